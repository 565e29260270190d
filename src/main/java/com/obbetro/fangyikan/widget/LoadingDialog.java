/*
 * Shows the dialog_loading layout in a dialog of the given theme, and lets callers change its one
 * line of text at any time after construction.
 */
package com.obbetro.fangyikan.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.obbetro.fangyikan.R;

/**
 * A modal spinner with one line of text.
 */
public class LoadingDialog extends Dialog {
    private TextView loadingText;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        // Looked up only after setContentView, because the text view exists only once the layout
        // is inflated.
        loadingText = (TextView) findViewById(R.id.loading_dialog_text);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }
}
