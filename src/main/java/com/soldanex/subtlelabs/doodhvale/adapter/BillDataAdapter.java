/*
 * Fills bill rows, one per BillingDetail, with delivery date, quantity, product name, line amount
 * and unit price. getView reuses row views through a ViewHolder kept in the view tag. Both money
 * fields go through a two-decimal DecimalFormat. The delivery date is rewritten by
 * formateDateFromstring from a year-first form with two-digit years to a day-first one.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.BillingDetail;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BillDataAdapter extends BaseAdapter {

    private List<BillingDetail> arrayList;
    private Context mContext;
    /**
     * Pattern #0.00 always prints two decimals and at least one integer digit: 5 becomes 5.00 and
     * 0.5 becomes 0.50.
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");

    public BillDataAdapter(Context aContext, List<BillingDetail> billingDetails) {

        mContext = aContext;
        arrayList = billingDetails;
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

        ViewHolder holder = null;

        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a fresh view inflates the layout and looks up its children; a recycled view reuses
        // the holder stored in its tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.bill_data_adapter_layout, viewGroup, false);
            holder = new ViewHolder();
            holder.milk_qnty = view.findViewById(R.id.milk_qnty);
            holder.bill_Date = view.findViewById(R.id.bill_date);
            holder.prod_name = view.findViewById(R.id.milk_prod_name);
            holder.bill_amnt = view.findViewById(R.id.milk_prod_amt);
            holder.unit_price = view.findViewById(R.id.unit_price);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String oldDate = arrayList.get(i).getDeliveryDate();
        // A date that does not parse in this pattern shows as an empty field.
        String newDate = formateDateFromstring("yy-MM-dd", "dd/MM/yy", oldDate);
        holder.bill_Date.setText(newDate);
        holder.milk_qnty.setText("" + arrayList.get(i).getDelivered());
        holder.prod_name.setText(arrayList.get(i).getProduct_name());
        holder.bill_amnt.setText("\u20B9 " + formatter.format(arrayList.get(i).getRowAmount()));
        holder.unit_price.setText("\u20B9 " + formatter.format(arrayList.get(i).getMrp()));
        return view;
    }

    private class ViewHolder {

        TextView bill_Date;
        TextView milk_qnty;
        TextView prod_name;
        TextView bill_amnt;
        TextView unit_price;
    }

    /**
     * Parses with inputFormat and prints with outputFormat, both in the default locale; after
     * logging a ParseException it returns the empty string.
     */
    public String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {

        String value = "";
        SimpleDateFormat inputFormatter = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat outputFormatter = new SimpleDateFormat(outputFormat, Locale.getDefault());
        Date date;

        try {
            date = inputFormatter.parse(inputDate);
            String formattedDate = outputFormatter.format(date);
            value = formattedDate;

        } catch (ParseException e) {
            Log.v("TAG", "ParseException - dateFormat");
        }

        return value;
    }

}
