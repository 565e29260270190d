/*
 * Single callback that receives the dialog option chosen, as a string.
 */
package com.obbetro.fangyikan.callback;

public interface OnDialogOptionSelectListener {
    void onDialogOptionSelect(String option);
}
