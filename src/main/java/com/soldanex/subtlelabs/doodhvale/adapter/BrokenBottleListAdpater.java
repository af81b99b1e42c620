/*
 * Lists broken-bottle charges, one row per BillingDetail, with date, unit charge, bottle count and
 * amount. The per-bottle charge is passed once to the constructor and applies to every row.
 * getView reuses row views through a ViewHolder kept in the view tag.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.BillingDetail;

import java.text.DecimalFormat;
import java.util.List;

public class BrokenBottleListAdpater extends BaseAdapter {

    private Context mContext;
    private List<BillingDetail> arrayList;
    /**
     * Whole-number charge per bottle, formatted as a two-decimal price on every row.
     */
    private int bottleCharge;
    DecimalFormat formatter = new DecimalFormat("#0.00");

    public BrokenBottleListAdpater(Context context, List<BillingDetail> brokenBottleList, int bCharge){

        mContext = context;
        arrayList = brokenBottleList;
        bottleCharge = bCharge;

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a fresh view inflates the layout; a recycled one takes its holder from the tag.
        if (view == null) {

            view = layoutInflater.inflate(R.layout.broken_bottle_detail_row, viewGroup, false);
            holder = new ViewHolder();
            holder.date = view.findViewById(R.id.broken_bottle_date);
            holder.unitPrice = view.findViewById(R.id.bottle_unit_price);
            holder.quantity = view.findViewById(R.id.bottle_number);
            holder.amnt = view.findViewById(R.id.bottle_amt);
            view.setTag(holder);


        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rows with zero or fewer bottles show all fields blank.
        if(arrayList.get(i).getBottleNo() > 0) {
            // The date is shown as stored, with no reformatting.
            holder.date.setText(arrayList.get(i).getDeliveryDate());
            holder.unitPrice.setText("\u20B9 " + formatter.format(bottleCharge));
            holder.quantity.setText("" + arrayList.get(i).getBottleNo());
            // The amount is bottle count times charge in int arithmetic before formatting: 3
            // bottles at 10 give 30, shown as 30.00.
            holder.amnt.setText("\u20B9 " + formatter.format((arrayList.get(i).getBottleNo() * bottleCharge)));
        } else {
            // Clearing all four fields keeps a recycled view from showing another row's values.
            holder.date.setText("");
            holder.unitPrice.setText("");
            holder.quantity.setText("");
            holder.amnt.setText("");
        }
        return view;
    }

    public class ViewHolder {
        TextView date;
        TextView unitPrice;
        TextView quantity;
        TextView amnt;
    }
}
