/*
 * Shows one row per message type, each with an icon loaded from a URL, the type name and an unread
 * count. The constructor keeps a reference to the caller's list and click listener rather than a
 * copy. Each holder binds its views through ButterKnife when it is created. Each bind attaches the
 * one shared listener to the row and tags the row with its position, so the listener can tell
 * which item was tapped.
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
import com.garvidex.owner.entity.MessageDataBean;
import com.garvidex.owner.utils.StringUtil;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MViewHolder> {

  private LayoutInflater inflater;
  private List<MessageDataBean> mList;
  private Context mContext;
  private View.OnClickListener onClickListener;
  public MessageAdapter(List<MessageDataBean> list, Context context, View.OnClickListener onClickListener){
    inflater=LayoutInflater.from(context);
    this.mList=list;
    this.mContext=context;
    this.onClickListener=onClickListener;
  }


  @NonNull
  @Override
  public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new MViewHolder(inflater.inflate(R.layout.item_message_type,parent,false));
  }

  @Override
  public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
    // A null entry is skipped, so nothing on that row is rebound.
    MessageDataBean bean = mList.get(position);
    if (bean != null) {
      String typeName = bean.typeName;

      Glide.with(mContext)
          .load(bean.imgUrl)
          .into(holder.iv_icon);
      holder.tv_msg_type.setText(StringUtil.isNotEmpty(typeName) ? typeName : "");
      // INVISIBLE hides the badge but keeps its space: a count of 0 hides it, while a count of 3
      // shows "3". The text is set in both cases.
      holder.tv_unread_count.setVisibility(bean.notReadNo==0?View.INVISIBLE:View.VISIBLE);
      holder.tv_unread_count.setText(bean.notReadNo+"");
      holder.item.setOnClickListener(onClickListener);
      holder.item.setTag(position);
    }

  }

  @Override
  public int getItemCount() {
    // A null list counts as empty instead of failing.
    return mList==null?0:mList.size();
  }

  static class MViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_msg_type)
    TextView tv_msg_type;
    @BindView(R.id.tv_unread_count)
    TextView tv_unread_count;
    @BindView(R.id.item)
    View item;
    public MViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }

}
