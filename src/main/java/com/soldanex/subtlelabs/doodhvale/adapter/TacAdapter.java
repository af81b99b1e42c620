/*
 * Shows a list of terms text rows, one TextView per TncList entry, reusing recycled row views
 * together with their holders.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.TncList;

import java.util.List;

public class TacAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Public and read directly by getCount, getItem and getView, so changing its contents changes
     * what the list shows after the next redraw.
     */
    public List<TncList> tncList;

    @Override
    public int getCount() {
        return tncList.size();
    }

    @Override
    public Object getItem(int position) {
        return tncList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public TacAdapter(Context tacContext, List<TncList> tacList){
        this.mContext = tacContext;
        tncList = tacList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated only when no recycled view is offered. A recycled view brings its
        // holder through the tag, and only the text is rebound.
        if (convertView == null) {
            convertView =  inflater.inflate(R.layout.tac_adapter_layout, parent, false);

            holder = new ViewHolder();
            holder.tac_text = convertView.findViewById(R.id.tac_text);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.tac_text.setText(tncList.get(position).getTncText());

        return convertView;

    }

    private class ViewHolder{
        TextView tac_text;
    }
}
