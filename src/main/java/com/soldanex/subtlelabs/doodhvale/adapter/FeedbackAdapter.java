package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.feedback_reason_api.PopupOfferFeedbacklist;

import java.util.List;

/**
 * Rows of unsubscribe reasons. Each row carries a hidden offer panel (popup_ll) with a button
 * (btn); FeedbackFragment shows the panel and wires the button when the row is tapped.
 */
public class FeedbackAdapter extends BaseAdapter {
    private Context context;
    private List<PopupOfferFeedbacklist> list;
    private Typeface typeface;

    public FeedbackAdapter(Context context, List<PopupOfferFeedbacklist> list, Typeface typeface) {
        this.context = context;
        this.list = list;
        this.typeface = typeface;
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.feedback_layout_row, parent, false);
            holder = new ViewHolder();
            holder.reason_text = view.findViewById(R.id.reason_text);
            holder.popup_ll = view.findViewById(R.id.popup_ll);
            holder.title = view.findViewById(R.id.title);
            holder.description = view.findViewById(R.id.description);
            holder.btn = view.findViewById(R.id.btn);
            // A focusable button inside a row stops the ListView from delivering item clicks
            // once the panel is visible, so the button takes clicks without taking focus.
            holder.btn.setFocusable(false);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PopupOfferFeedbacklist feedback = list.get(position);
        holder.reason_text.setText(feedback.getValue());
        holder.reason_text.setTypeface(typeface);
        holder.title.setText(feedback.getPopupOfferTitle());
        holder.title.setTypeface(typeface);
        holder.description.setText(feedback.getPopupOfferDescription());
        holder.description.setTypeface(typeface);
        holder.btn.setText(feedback.getPopupOfferButtonText());
        // The offer panel starts hidden; only a tap on the row, handled by the fragment, opens it.
        holder.popup_ll.setVisibility(View.GONE);

        return view;
    }

    private static class ViewHolder {
        TextView reason_text, title, description;
        LinearLayout popup_ll;
        Button btn;
    }
}
