package com.soldanex.subtlelabs.doodhvale.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soldanex.subtlelabs.doodhvale.Interface.AutoTextSearchIntereface;
import com.soldanex.subtlelabs.doodhvale.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion list for the search field (an AutoCompleteTextView). The filter keeps the product
 * names that contain the typed text, ignoring case; tapping a suggestion hands its name to
 * productViewListClicked.
 */
public class SearchAdapter extends ArrayAdapter<String> implements Filterable {
    private Activity activity;
    /**
     * Every product name; the filter always searches this full list.
     */
    private ArrayList<String> itemList;
    /**
     * The names shown right now, replaced by each filter result.
     */
    private List<String> arrayList;
    private AutoTextSearchIntereface searchInterface;
    private ItemFilter mFilter;

    public SearchAdapter(Activity activity, ArrayList<String> itemList, AutoTextSearchIntereface searchInterface) {
        super(activity, R.layout.search_adapter);
        this.activity = activity;
        this.itemList = itemList;
        this.arrayList = itemList;
        this.searchInterface = searchInterface;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public String getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.search_adapter, parent, false);
            holder = new ViewHolder();
            holder.search_TV = view.findViewById(R.id.search_TV);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final String name = arrayList.get(position);
        holder.search_TV.setText(name);
        // The name is captured at bind time, so the click reports the text this row shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInterface.productViewListClicked(name);
            }
        });

        return view;
    }

    /**
     * Created on first use and reused after that.
     */
    @NonNull
    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    /**
     * performFiltering runs on a worker thread and publishResults on the UI thread.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                String filterPattern = constraint.toString().toLowerCase();
                List<String> list = new ArrayList<>();
                for (String name : itemList) {
                    if (name.toLowerCase().contains(filterPattern)) {
                        list.add(name);
                    }
                }
                results.values = list;
                results.count = list.size();
            } else {
                results.values = itemList;
                results.count = itemList.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            arrayList = (List<String>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    private static class ViewHolder {
        TextView search_TV;
    }
}
