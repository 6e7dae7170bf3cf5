/*
 * Backs a ListView with the message list passed in. getView inflates item_msg only when there is
 * no recycled row, caches the row's views in a MessageViewHolder kept as the view tag, then shows
 * the message's time and title and colours the sender line by read status. getNextPage computes a
 * paging value from the number of messages loaded, using NumberFormats.calcPageCount.
 */
package com.jalnotro.zundai.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.bean.MessageInfo;
import com.jalnotro.zundai.util.NumberFormats;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {
    Context context;
    ArrayList<MessageInfo> messages;

    public MessageAdapter(Context context, ArrayList<MessageInfo> messages) {
        this.context = context;
        this.messages = messages;
    }

    public MessageInfo getMessageAt(int position) {
        return messages.get(position);
    }

    /**
     * The page after the messages loaded so far, for pages of pageSize.
     */
    public int getNextPage(int pageSize) {
        // This reads messages.size() without a null check, unlike getCount, so it needs a non-null
        // list.
        return NumberFormats.calcPageCount(this.messages.size(), pageSize);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never asks getView for a row.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. Rows are identified by position, which is what
        // MessageItemClickListener passes on.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        // A row is inflated only when the ListView has none to recycle. Its views are found once
        // and kept in the tag for later reuse.
        if (convertView == null) {
            holder = new MessageViewHolder();
            // Inflating with a null parent ignores the layout params on item_msg's root view.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_msg, null);
            holder.fromView = (TextView) convertView.findViewById(R.id.from);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.msg_date);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.msg_content);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        MessageInfo msg = messages.get(position);

        // status "2" marks a message that has been read
        if (msg.getStatus().equals("2")) {
            holder.fromView.setTextColor(context.getResources().getColor(R.color.txt_gray));
        } else {
            // Any status other than "2" gives black. Both branches set a colour because a recycled
            // row may still carry the previous message's colour.
            holder.fromView.setTextColor(context.getResources().getColor(android.R.color.black));
        }
        // Only the date and content get text here. The sender view only gets a colour and keeps
        // whatever text the layout gives it.
        holder.dateView.setText(msg.getTime());
        holder.contentView.setText(msg.getTitle());
        return convertView;
    }

}
