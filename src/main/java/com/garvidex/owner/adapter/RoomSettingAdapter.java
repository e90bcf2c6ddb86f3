/*
 * Feeds a RecyclerView with one clickable label per RoomSettingBean, and each row's imageType
 * picks which icon pair and style it gets. The constructor stores the list, listener and limits,
 * then calls initDrawable so every icon is loaded and sized before any row is bound. During
 * binding, currentSelectedType decides which row is drawn with grey text, grey background and the
 * grey icon of its pair, while the other rows are drawn blue. Every row shares the caller's click
 * listener and carries its bean as the view tag. Changing currentSelectedType only affects rows
 * bound afterwards, so the caller has to refresh the adapter to redraw.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvidex.owner.R;
import com.garvidex.owner.entity.RoomSettingBean;

import java.util.List;

public class RoomSettingAdapter extends RecyclerView.Adapter<RoomSettingAdapter.MViewHolder> {
    private LayoutInflater inflater;
    private List<RoomSettingBean> mList;
    private View.OnClickListener onClickListener;
    private Context context;
    /**
     * Upper bound on the list size: once the list holds this many beans, the continue-upload row
     * shows its grey icon.
     */
    private int maxNum;
    /**
     * imageType of the row drawn in grey; it is public and also set through
     * setcurrentSelectedType, and is read only while rows are bound.
     */
    public int currentSelectedType;

    public void setcurrentSelectedType(int currentSelectedType) {
        this.currentSelectedType = currentSelectedType;
    }

    /**
     * These values are matched against RoomSettingBean.imageType in onBindViewHolder: -1 marks the
     * continue-upload row and 0 to 5 the other row types.
     */
    private static final int CONTINUE_UPLOAD = -1;
    private static final int TAKE_PHONE_COVER = 0;
    private static final int TAKE_PHONE_LIVING = 1;
    private static final int TAKE_PHONE_KITCHEN = 2;
    private static final int TAKE_PHONE_BED_ROOM = 3;
    private static final int TAKE_PHONE_BALCONG = 4;
    private static final int TAKE_PHONE_TOILET = 5;


    /**
     * Each pair holds a normal icon and its grey counterpart, loaded and sized once in
     * initDrawable so that binding never reloads them.
     */
    private Drawable coverDrawable, noCoverDrawable;
    private Drawable continueDrawable, noContinueDrawable;
    private Drawable chufangDrawable, chufanghuiDrawable;
    private Drawable ketingDrawable, ketinghuiDrawable;
    private Drawable weishengjianDrawable, weishengjianhuiDrawable;
    private Drawable yangtaiDrawable, yangtaihuiDrawable;
    private Drawable woshiDrawable, woshihuiDrawable;

    /**
     * The list is kept by reference, so later changes to it show up once the adapter is notified.
     * initDrawable must run here because onBindViewHolder expects every drawable field to be
     * non-null.
     */
    public RoomSettingAdapter(List<RoomSettingBean> list, int maxNum, int currentSelectedType, Context mContext, View.OnClickListener onClickListener) {
        inflater = LayoutInflater.from(mContext);
        mList = list;
        this.onClickListener = onClickListener;
        context = mContext;
        this.maxNum = maxNum;
        this.currentSelectedType = currentSelectedType;
        initDrawable(mContext);
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // parameters while leaving attachment to the RecyclerView.
        return new MViewHolder(inflater.inflate(R.layout.item_house_setting_image,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // The bean travels as the tag so the single shared listener can tell which row was
        // clicked.
        holder.tvSettingName.setTag(mList.get(position));
        holder.tvSettingName.setOnClickListener(onClickListener);
        if (mList == null || mList.size() <= 0) {
            return;
        }
        // imageType chooses the case below, and a value outside -1 to 5 falls to default, where
        // only the text set next is applied.
        int currentTye = mList.get(position).imageType;
        holder.tvSettingName.setText(mList.get(position).name);
        // The blue background and text colour are the look of every row that is not the current
        // selection.
        int blue = R.drawable.blue_bg;
        int tvBlue = R.color.color_change;
        switch (currentTye) {
            case CONTINUE_UPLOAD:
                // This icon depends on the list size, not the selection. With maxNum 9, a list of
                // 9 or more beans gets the grey icon and a list of 8 gets the normal one.
                // setCompoundDrawables draws using bounds already on the drawables, which
                // initDrawable set.
                holder.tvSettingName.setCompoundDrawables(mList.size() >= maxNum ? noContinueDrawable : continueDrawable, null, null, null);
                // The colour and background still follow the selection: grey when
                // currentSelectedType is -1, blue otherwise.
                holder.tvSettingName.setTextColor(context.getResources().getColor(currentSelectedType == CONTINUE_UPLOAD ? R.color.text_normal_grayc : tvBlue));
                holder.tvSettingName.setBackground(context.getResources().getDrawable(currentSelectedType == CONTINUE_UPLOAD ? R.drawable.gary_bg : blue));
                break;
            // Every row-type case follows one rule: the row whose type equals currentSelectedType
            // gets the grey icon of its pair, grey text and the grey background. For example, with
            // currentSelectedType 2 only the type-2 row turns grey and the rest stay blue.
            case TAKE_PHONE_COVER:
                holder.tvSettingName.setCompoundDrawables(currentSelectedType == TAKE_PHONE_COVER ? noCoverDrawable : coverDrawable, null, null, null);
                holder.tvSettingName.setTextColor(context.getResources().getColor(currentSelectedType == TAKE_PHONE_COVER ? R.color.text_normal_grayc : tvBlue));
                holder.tvSettingName.setBackground(context.getResources().getDrawable(currentSelectedType == TAKE_PHONE_COVER ? R.drawable.gary_bg : blue));
                break;
            case TAKE_PHONE_LIVING:
                holder.tvSettingName.setCompoundDrawables(currentSelectedType == TAKE_PHONE_LIVING ? ketinghuiDrawable : ketingDrawable, null, null, null);
                holder.tvSettingName.setTextColor(context.getResources().getColor(currentSelectedType == TAKE_PHONE_LIVING ? R.color.text_normal_grayc : tvBlue));
                holder.tvSettingName.setBackground(context.getResources().getDrawable(currentSelectedType == TAKE_PHONE_LIVING ? R.drawable.gary_bg : blue));
                break;
            case TAKE_PHONE_KITCHEN:
                holder.tvSettingName.setCompoundDrawables(currentSelectedType == TAKE_PHONE_KITCHEN ? chufanghuiDrawable : chufangDrawable, null, null, null);
                holder.tvSettingName.setTextColor(context.getResources().getColor(currentSelectedType == TAKE_PHONE_KITCHEN ? R.color.text_normal_grayc : tvBlue));
                holder.tvSettingName.setBackground(context.getResources().getDrawable(currentSelectedType == TAKE_PHONE_KITCHEN ? R.drawable.gary_bg : blue));
                break;
            case TAKE_PHONE_BED_ROOM:
                holder.tvSettingName.setCompoundDrawables(currentSelectedType == TAKE_PHONE_BED_ROOM ? woshihuiDrawable : woshiDrawable, null, null, null);
                holder.tvSettingName.setTextColor(context.getResources().getColor(currentSelectedType == TAKE_PHONE_BED_ROOM ? R.color.text_normal_grayc : tvBlue));
                holder.tvSettingName.setBackground(context.getResources().getDrawable(currentSelectedType == TAKE_PHONE_BED_ROOM ? R.drawable.gary_bg : blue));
                break;
            case TAKE_PHONE_BALCONG:
                holder.tvSettingName.setCompoundDrawables(currentSelectedType == TAKE_PHONE_BALCONG ? yangtaihuiDrawable : yangtaiDrawable, null, null, null);
                holder.tvSettingName.setTextColor(context.getResources().getColor(currentSelectedType == TAKE_PHONE_BALCONG ? R.color.text_normal_grayc : tvBlue));
                holder.tvSettingName.setBackground(context.getResources().getDrawable(currentSelectedType == TAKE_PHONE_BALCONG ? R.drawable.gary_bg : blue));
                break;
            case TAKE_PHONE_TOILET:
                holder.tvSettingName.setCompoundDrawables(currentSelectedType == TAKE_PHONE_TOILET ? weishengjianhuiDrawable : weishengjianDrawable, null, null, null);
                holder.tvSettingName.setTextColor(context.getResources().getColor(currentSelectedType == TAKE_PHONE_TOILET ? R.color.text_normal_grayc : tvBlue));
                holder.tvSettingName.setBackground(context.getResources().getDrawable(currentSelectedType == TAKE_PHONE_TOILET ? R.drawable.gary_bg : blue));
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called.
        if (mList == null) return 0;
        return mList.size();
    }

    /**
     * Holds one row's label. ButterKnife.bind fills tvSettingName from R.id.tv_setting_name, so
     * the row layout must contain that view.
     */
    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_setting_name)
        TextView tvSettingName;

        public MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Loads every icon and gives it bounds from its own minimum size. setCompoundDrawables needs
     * those bounds to draw, because a drawable without setBounds has zero size.
     */
    private void initDrawable(Context mContext) {
        //房屋封面
        coverDrawable = mContext.getResources().getDrawable(R.drawable.sheweifongmian);
        coverDrawable.setBounds(0, 0, coverDrawable.getMinimumWidth(), coverDrawable.getMinimumHeight());
        noCoverDrawable = mContext.getResources().getDrawable(R.drawable.sheweifongmianhui);
        // The grey cover icon takes its size from the normal cover icon, so both cover states draw
        // at the same size.
        noCoverDrawable.setBounds(0, 0, coverDrawable.getMinimumWidth(), coverDrawable.getMinimumHeight());
        //继续上传
        continueDrawable = mContext.getResources().getDrawable(R.drawable.jixushangchuan);
        continueDrawable.setBounds(0, 0, continueDrawable.getMinimumWidth(), continueDrawable.getMinimumHeight());
        noContinueDrawable = mContext.getResources().getDrawable(R.drawable.juxushangchuanhui);
        noContinueDrawable.setBounds(0, 0, noContinueDrawable.getMinimumWidth(), noContinueDrawable.getMinimumHeight());
        //厨房
        chufangDrawable = mContext.getResources().getDrawable(R.drawable.chufang);
        chufangDrawable.setBounds(0, 0, chufangDrawable.getMinimumWidth(), chufangDrawable.getMinimumHeight());
        chufanghuiDrawable = mContext.getResources().getDrawable(R.drawable.chufanghui);
        chufanghuiDrawable.setBounds(0, 0, chufanghuiDrawable.getMinimumWidth(), chufanghuiDrawable.getMinimumHeight());
        //客厅
        ketingDrawable = mContext.getResources().getDrawable(R.drawable.keting);
        ketingDrawable.setBounds(0, 0, ketingDrawable.getMinimumWidth(), ketingDrawable.getMinimumHeight());
        ketinghuiDrawable = mContext.getResources().getDrawable(R.drawable.ketinghui);
        ketinghuiDrawable.setBounds(0, 0, ketinghuiDrawable.getMinimumWidth(), ketinghuiDrawable.getMinimumHeight());
        //卫生间
        weishengjianDrawable = mContext.getResources().getDrawable(R.drawable.weishengjian);
        weishengjianDrawable.setBounds(0, 0, weishengjianDrawable.getMinimumWidth(), weishengjianDrawable.getMinimumHeight());
        weishengjianhuiDrawable = mContext.getResources().getDrawable(R.drawable.weishengjianhui);
        weishengjianhuiDrawable.setBounds(0, 0, weishengjianhuiDrawable.getMinimumWidth(), weishengjianhuiDrawable.getMinimumHeight());
        //阳台
        yangtaiDrawable = mContext.getResources().getDrawable(R.drawable.yangtai);
        yangtaiDrawable.setBounds(0, 0, yangtaiDrawable.getMinimumWidth(), yangtaiDrawable.getMinimumHeight());
        yangtaihuiDrawable = mContext.getResources().getDrawable(R.drawable.yangtaihui);
        yangtaihuiDrawable.setBounds(0, 0, yangtaihuiDrawable.getMinimumWidth(), yangtaihuiDrawable.getMinimumHeight());
        //卧室
        woshiDrawable = mContext.getResources().getDrawable(R.drawable.woshi);
        woshiDrawable.setBounds(0, 0, woshiDrawable.getMinimumWidth(), woshiDrawable.getMinimumHeight());
        woshihuiDrawable = mContext.getResources().getDrawable(R.drawable.woshihui);
        woshihuiDrawable.setBounds(0, 0, woshihuiDrawable.getMinimumWidth(), woshihuiDrawable.getMinimumHeight());
    }
}
