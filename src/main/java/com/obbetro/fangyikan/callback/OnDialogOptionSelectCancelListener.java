/*
 * Callback that receives the tag of a cancelled dialog option selection.
 */
package com.obbetro.fangyikan.callback;

public interface OnDialogOptionSelectCancelListener {
    void OnDialogOptionSelectCancel(String tag);
}
