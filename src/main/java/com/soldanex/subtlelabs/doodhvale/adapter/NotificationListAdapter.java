/*
 * Backs a ListView of notifications with recycled rows. getView inflates
 * notification_list_row_layout only when no row is offered for reuse. It keeps the two TextViews
 * in a ViewHolder on the view's tag and rewrites them from the item at the position each time.
 * Item ids are positions, so they shift when pages are inserted before a row.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.NotificationList;

import java.util.List;

/**
 * Rows of the user's notifications: the message and the time it was sent. The list is held by
 * reference, so pages the caller appends show after notifyDataSetChanged.
 */
public class NotificationListAdapter extends BaseAdapter {
    private Activity activity;
    private List<NotificationList> list;

    public NotificationListAdapter(Activity activity, List<NotificationList> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is built only when the ListView has none to recycle. Otherwise the tag gives
        // back the holder.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.notification_list_row_layout, parent, false);
            holder = new ViewHolder();
            holder.msg = view.findViewById(R.id.msg);
            holder.msg_time = view.findViewById(R.id.msg_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        NotificationList notification = list.get(position);
        holder.msg.setText(notification.getMessage());
        // The creation time appears exactly as the item holds it; nothing here parses or formats
        // it.
        holder.msg_time.setText(notification.getCreatedAt());

        return view;
    }

    private static class ViewHolder {
        TextView msg, msg_time;
    }
}
