/*
 * Gathers title, items, wrap and cancel settings through setters, and builds a fresh NumberPicker
 * inside an AlertDialog on each show. Only the positive button reports a choice: it passes the
 * picked index as the first argument and 0 for the other two.
 */
package com.garvidex.owner.view.pickerview;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 单列选项滚轮：在对话框里滚动选择，点"确定"回调所选下标
 */
public class OptionsPickerView<T> {

    private final Context context;
    /**
     * Defaults to false, so back presses and outside taps do not close the dialog unless this is
     * set.
     */
    private boolean cancelable;
    private String title;
    private List<T> items;
    private boolean cyclic;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final NumberPicker picker = new NumberPicker(context);
        // show needs at least one item set through setPicker; each row shows the item's
        // String.valueOf text.
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        // With a minimum of 0, the picker's value is the list index; for example, the third item
        // yields 2.
        picker.setMaxValue(values.length - 1);
        picker.setWrapSelectorWheel(cyclic);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The listener is read when the button is pressed, so a listener set after
                    // show still receives the choice.
                    if (listener != null) {
                        listener.onOptionsSelect(picker.getValue(), 0, 0);
                    }
                })
                .show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
