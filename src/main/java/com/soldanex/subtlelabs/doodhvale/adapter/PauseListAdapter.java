/*
 * Shows subscriptions as rows of product names with checkboxes and keeps the ticked ones in two
 * parallel lists: subscription ids, and their quantities parsed as integers. Entries at the same
 * index in both lists describe the same subscription. The constructor can pre-tick every row.
 * After that, checkbox changes in getView add to or remove from both lists together, and callers
 * read the current selection through getIdList and getQntyArray.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionList;

import java.util.ArrayList;
import java.util.List;

public class PauseListAdapter extends BaseAdapter {

    private Context pContext;
    private List<SubscriptionList> dataList;
    private boolean flag;

    public ArrayList<String> subsIdArray=null;
    public ArrayList<Integer> qntyArray=null;

    public PauseListAdapter(Context context, List<SubscriptionList> data_list, boolean flag){
        this.pContext=context;
        this.dataList=data_list;
        this.flag=flag;
        subsIdArray=new ArrayList<>();
        qntyArray=new ArrayList<>();
        // flag: select all rows
        for (int i = 0; flag && i < data_list.size(); i++) {
            subsIdArray.add(data_list.get(i).getSubscriptionId());
            // Integer.parseInt throws NumberFormatException if a quantity is not a whole number,
            // so construction fails on such data.
            qntyArray.add(Integer.parseInt(data_list.get(i).getQuantity()));
        }
    }
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        LayoutInflater mInflator = (LayoutInflater)
                pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = mInflator.inflate(R.layout.pause_supply_adapter_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.product_name = convertView.findViewById(R.id.sbproduct_name);
            viewHolder.checkBox = convertView.findViewById(R.id.sbcheckbox);
            convertView.setTag(viewHolder);
        } else {
            // Get the ViewHolder back to get fast access to the TextViews.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.product_name.setText(dataList.get(position).getProductName());

        // A recycled row still carries the listener bound to its previous position; clearing it
        // stops setChecked below from firing that old listener and changing the wrong
        // subscription.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        // The tick comes from the id list, not the view, so a row scrolled back into view shows
        // its stored selection.
        viewHolder.checkBox.setChecked(subsIdArray.contains(dataList.get(position).getSubscriptionId()));
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if(isChecked)
               {
                   // For example, ticking a row with quantity "2" appends its id and 2 at the same
                   // new index in both lists.
                   subsIdArray.add(dataList.get(position).getSubscriptionId());
                   qntyArray.add(Integer.parseInt(dataList.get(position).getQuantity()));
               }else
               {
                   // indexOf gives the first match, or -1 if the id was never stored. remove(int)
                   // on qntyArray removes by position, not value, so the pair stays aligned.
                   int i = subsIdArray.indexOf(dataList.get(position).getSubscriptionId());
                   if (i >= 0) {
                       subsIdArray.remove(i);
                       qntyArray.remove(i);
                   }
               }
            }
        });


        return convertView;
    }

    /**
     * Returns the live list rather than a copy, so later checkbox changes show up in it.
     */
    public ArrayList<String> getIdList() {
        return subsIdArray;
    }

    public ArrayList<Integer> getQntyArray() {
        return qntyArray;
    }

    private class ViewHolder {
        TextView product_name;
        CheckBox checkBox;
    }
}
