// Replacement of Android-PickerView's OptionsPickerView, written from the app's callers
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog with a cancel button, a title and a submit button above up to three linked wheels
 * (android NumberPickers): choosing in the first wheel refills the second from the second list's
 * entry at that index, and so on. Submit closes the dialog and calls the listener with the three
 * chosen indexes (0 for a wheel without a list). It always shows as a centred dialog; the content
 * text size and centre label are accepted and not applied.
 */
public class OptionsPickerView {
    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<String> options1;
    private List<List<String>> options2;
    private List<List<List<String>>> options3;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private OptionsPickerView(final Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(builder.titleBgColor);
        Button cancel = button(context, builder.cancelText, builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        Button submit = button(context, builder.submitText, builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
                }
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout body = new LinearLayout(context);
        body.setBackgroundColor(builder.bgColor);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            body.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird();
            }
        });
        root.addView(body);
        dialog.setContentView(root);
    }

    private Button button(Context context, String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    public void setPicker(List<String> options1Items, List<List<String>> options2Items,
                          List<List<List<String>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fill(0, options1, builder.cyclic1);
        fillSecond();
    }

    public void show() {
        dialog.show();
    }

    private void fillSecond() {
        int first = wheels[0].getValue();
        fill(1, options2 != null && first < options2.size() ? options2.get(first) : null, builder.cyclic2);
        fillThird();
    }

    private void fillThird() {
        int first = wheels[0].getValue();
        int second = wheels[1].getValue();
        List<String> third = null;
        if (options3 != null && first < options3.size() && options3.get(first) != null
                && second < options3.get(first).size()) {
            third = options3.get(first).get(second);
        }
        fill(2, third, builder.cyclic3);
    }

    /** Shows the items in the wheel at its first item; a null list hides the wheel. */
    private void fill(int index, List<String> items, boolean cyclic) {
        NumberPicker wheel = wheels[index];
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        String[] values = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(cyclic);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定";
        private String cancelText = "取消";
        private String titleText = "";
        private int subCalSize = 17;
        private int titleSize = 18;
        private int titleColor = Color.BLACK;
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.BLUE;
        private int titleBgColor = Color.LTGRAY;
        private int bgColor = Color.WHITE;
        private boolean cyclic1;
        private boolean cyclic2;
        private boolean cyclic3;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /** Text size, in sp, of the submit and cancel buttons. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        /**
         * The size is ignored in this stub, so the wheel items keep the platform NumberPicker's
         * own text size; in Android-PickerView it sets the text size of the wheel items.
         */
        public Builder setContentTextSize(int contentTextSize) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            this.cyclic3 = cyclic3;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /**
         * The argument is ignored in this stub, which always shows a centred dialog; in
         * Android-PickerView, false (its default) shows the picker as a panel at the bottom of the
         * screen, and only true makes it a dialog.
         */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
