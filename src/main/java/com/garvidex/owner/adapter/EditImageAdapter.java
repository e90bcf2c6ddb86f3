package com.garvidex.owner.adapter;

import android.content.Context;
import android.view.View;

import com.garvidex.owner.body.ImagesBean;

import java.util.List;

/**
 * The commodity editor's image row: the same grid as AddImageAdapter.
 */
public class EditImageAdapter extends AddImageAdapter {

    public EditImageAdapter(int maxSize, List<ImagesBean> list, Context context, View.OnClickListener listener) {
        super(maxSize, list, context, listener);
    }
}
