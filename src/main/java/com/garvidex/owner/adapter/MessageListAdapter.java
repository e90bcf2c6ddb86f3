/*
 * Lists the messages of one type; each row shows an icon, a red unread marker, the message content
 * and its send time. The icon URL comes from the constructor and is the same for every row, while
 * each row's text comes from its own bean. Every row gets the shared click listener and its
 * position as tag, so one listener can serve the whole list.
 */
package com.garvidex.owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.entity.MessageListBean;
import com.garvidex.owner.utils.DateUtil;
import com.garvidex.owner.utils.StringUtil;

import java.util.Date;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MViewHolder> {

  private LayoutInflater inflater;
  private List<MessageListBean> mList;
  private Context mContext;
  private View.OnClickListener onClickListener;
  private String mImageUrl,mTypeName;

  public MessageListAdapter(List<MessageListBean> list, Context context, View.OnClickListener onClickListener,String imageUrl,String typeName) {
    inflater = LayoutInflater.from(context);
    this.mList = list;
    this.mContext = context;
    this.onClickListener = onClickListener;
    this.mImageUrl=imageUrl;
    this.mTypeName=typeName;
  }

  @NonNull
  @Override
  public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new MViewHolder(inflater.inflate(R.layout.item_message_list, parent,false));
  }

  @Override
  public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
    MessageListBean bean=mList.get(position);
    if (bean != null) {
      String msgContent = bean.content;
      int readStatus = bean.read;
      // createDate is taken as epoch milliseconds and formatted by DateUtil with the pattern
      // yyyy-MM-dd HH:mm.
      long dateSend = bean.createDate;
      String date = DateUtil.formatDate(new Date(dateSend), "yyyy-MM-dd HH:mm");
      Glide.with(mContext)
          .load(mImageUrl)
          .into(holder.iv_icon);
      // A read value of 0 marks the message as unread and shows the red icon. Any other value
      // hides the icon but keeps its space.
      holder.iv_red_icon.setVisibility(readStatus==0?View.VISIBLE:View.INVISIBLE);
      holder.tv_msg_content.setText(StringUtil.isNotEmpty(msgContent)?msgContent:"");
      // When StringUtil.isNotEmpty rejects the text, an empty string is set, so a recycled row
      // does not keep the previous message's content or time.
      holder.tv_time.setText(StringUtil.isNotEmpty(date)?date:"");
      holder.item.setOnClickListener(onClickListener);
      holder.item.setTag(position);
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return mList==null?0:mList.size();
  }


  static class MViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_icon)
     ImageView iv_icon;
    @BindView(R.id.iv_red_icon)
    ImageView iv_red_icon;  //未读图标
    @BindView(R.id.tv_msg_content)
    TextView tv_msg_content;  //消息内容
    @BindView(R.id.tv_time)
    TextView tv_time;  //时间
    @BindView(R.id.item)
    View item;  //点击事件
    public MViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }
}
