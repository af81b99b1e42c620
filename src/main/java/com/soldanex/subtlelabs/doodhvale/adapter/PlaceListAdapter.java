/*
 * Feeds place predictions into a list. Each row shows the prediction's main and secondary text
 * from its structured formatting, plus an icon chosen by its icon type. Rows are recycled through
 * a ViewHolder stored as each row view's tag.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.Prediction;

import java.util.List;

public class PlaceListAdapter extends BaseAdapter {
    private Context pContext;
    private List<Prediction> dataList;

    public PlaceListAdapter(Context context, List<Prediction> data_list){
        this.pContext=context;
        this.dataList=data_list;
    }
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Prediction itself, so code handling a row click can read the chosen place
        // back from the adapter.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        LayoutInflater mInflator = (LayoutInflater)
                pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null convertView means there is no row to reuse. A new row is inflated and its child
        // views are looked up once and cached in the tag for later reuse.
        if (convertView == null) {
            convertView = mInflator.inflate(R.layout.place_list_adpater, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.place_name_tv = convertView.findViewById(R.id.place_name_tv);
            viewHolder.place_desc_tv = convertView.findViewById(R.id.place_desc_tv);
            viewHolder.icon_imageView = convertView.findViewById(R.id.icon_imageView);
            convertView.setTag(viewHolder);
        } else {
            // Get the ViewHolder back to get fast access to the TextViews.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.place_name_tv.setText(dataList.get(position).getStructuredFormatting().getMainText());
        viewHolder.place_desc_tv.setText(dataList.get(position).getStructuredFormatting().getSecondaryText());

        // Icon type 0 shows the GPS icon and 1 the place icon. Any other value sets nothing, so a
        // recycled ImageView keeps whatever drawable it already had.
        if(dataList.get(position).getIcon_type()==0)
        {
            viewHolder.icon_imageView.setImageDrawable(pContext.getResources().getDrawable(R.drawable.ic_gps));
        }else if(dataList.get(position).getIcon_type()==1)
        {
            viewHolder.icon_imageView.setImageDrawable(pContext.getResources().getDrawable(R.drawable.ic_place));
        }

        return convertView;
    }

    private class ViewHolder {
        TextView place_name_tv,place_desc_tv;
        ImageView icon_imageView;
    }
}
