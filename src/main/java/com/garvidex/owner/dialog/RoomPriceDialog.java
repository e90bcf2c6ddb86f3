/*
 * Builds three numeric EditTexts in code inside a vertical layout. The positive button reads them
 * and the negative button only closes the dialog. The host activity must implement
 * RoomPriceListener, since it is cast to that type.
 */
package com.garvidex.owner.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for a room's auction price, promotion price and auction number and hands them to the host.
 */
public class RoomPriceDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // The price fields allow a decimal point. The auction number gets no flag, so it accepts
        // whole digits only.
        final EditText etCampaignPrice = addInput(layout, "起拍价", InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final EditText etPromotePrice = addInput(layout, "一口价", InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final EditText etAuctionNo = addInput(layout, "拍卖数量", 0);
        return new AlertDialog.Builder(getActivity())
                .setTitle("房间价格")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Prices are passed on as trimmed strings that may be empty. The count is
                    // parsed: an empty field gives 0, and a value beyond int range makes parseInt
                    // throw NumberFormatException.
                    String auctionNo = etAuctionNo.getText().toString().trim();
                    ((RoomPriceListener) getActivity()).onInputRoomPriceComplete(
                            etCampaignPrice.getText().toString().trim(), etPromotePrice.getText().toString().trim(),
                            auctionNo.isEmpty() ? 0 : Integer.parseInt(auctionNo));
                })
                .create();
    }

    private EditText addInput(LinearLayout layout, String hint, int flags) {
        EditText editText = new EditText(getActivity());
        editText.setHint(hint);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | flags);
        // The fields appear top to bottom in the order addInput is called.
        layout.addView(editText);
        return editText;
    }

    public interface RoomPriceListener {
        void onInputRoomPriceComplete(String campaignPrice, String promotePrice, int auctionNo);
    }
}
