/*
 * Builds a RecyclerView in code and sets it as the AlertDialog's view. The dialog never changes
 * the rooms itself; it passes the opposite of the tapped room's isSelect to the host, which must
 * implement SelectRoomListener or the cast throws.
 */
package com.garvidex.owner.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garvidex.owner.adapter.HouseRoomAdapter;
import com.garvidex.owner.entity.auction.HouseRoom;

import java.util.ArrayList;

/**
 * Lists the house's rooms (argument "data"); tapping one reports it to the host with its new
 * selection state and closes the dialog.
 */
public class RoomDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<HouseRoom> rooms = getArguments().getParcelableArrayList("data");
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new HouseRoomAdapter(rooms, getActivity(), v -> {
            // The adapter's clicked view must carry its row position as an Integer tag, or this
            // unboxing cast fails.
            int position = (int) v.getTag();
            ((SelectRoomListener) getActivity()).onClickRoomComplete(position, !rooms.get(position).isSelect);
            dismiss();
        }));
        return new AlertDialog.Builder(getActivity()).setTitle("选择房间").setView(recyclerView).create();
    }

    public interface SelectRoomListener {
        void onClickRoomComplete(int position, boolean isSelect);
    }
}
