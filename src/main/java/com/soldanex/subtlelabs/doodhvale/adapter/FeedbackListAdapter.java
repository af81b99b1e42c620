/*
 * Backs a ListView with recycled rows, one per feedback case. getView inflates
 * feedback_list_row_layout only when there is no row to recycle. It caches the row's four
 * TextViews in a ViewHolder stored as the view's tag, then fills them from the item at that
 * position on every call. Item ids are plain positions, so an id points to a different case once
 * the list changes.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.get_feedback_list.FeedbackListItem;

import java.util.List;

/**
 * Rows of the user's service feedback cases: description, follow-up date, status and type. The
 * list is held by reference, so items the caller adds show after notifyDataSetChanged.
 */
public class FeedbackListAdapter extends BaseAdapter {
    private Activity activity;
    private List<FeedbackListItem> list;

    public FeedbackListAdapter(Activity activity, List<FeedbackListItem> list) {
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
        // A null view means the ListView has no row to recycle. Otherwise the holder from the tag
        // is reused, which saves the four findViewById lookups on every scroll.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.feedback_list_row_layout, parent, false);
            holder = new ViewHolder();
            holder.msg = view.findViewById(R.id.msg);
            holder.msg_time = view.findViewById(R.id.msg_time);
            holder.case_status = view.findViewById(R.id.case_status);
            holder.case_type = view.findViewById(R.id.case_type);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Same labels as the case detail screen (MyFeedbackImageFragment).
        FeedbackListItem item = list.get(position);
        // Values are concatenated as they come, so a null suggestion shows as "Description: null".
        holder.msg.setText("Description: " + item.getSuggestion());
        // The follow-up date is shown as the raw string from the item, with no formatting.
        holder.msg_time.setText(item.getCaseFollowupDate());
        holder.case_status.setText("Status: " + item.getCaseStatus());
        holder.case_type.setText("Type: " + item.getCaseType());

        return view;
    }

    private static class ViewHolder {
        TextView msg, msg_time, case_status, case_type;
    }
}
