/*
 * Callback that receives the chosen option and a list of strings.
 */
package com.obbetro.fangyikan.callback;

import java.util.ArrayList;

public interface OnInSurveyOptionSelectListener {
    void onInSurveyOptionSelect(String option , ArrayList<String> arrayList);
}
