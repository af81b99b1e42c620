/*
 * Shows detailed bill rows for a list of BillingDetail entries, with product, unit price, quantity
 * and line amount on each row. The first row also gets the formatted delivery date, and the last
 * row shows a sub-total block with the sum of all line amounts. That sum lives in the
 * totalAmountForDate field and is rebuilt from the whole list inside every getView call, so it
 * reflects the list as it is when the last row is drawn.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.BillingDetail;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BillDetailListAdapter extends BaseAdapter {

    private List<BillingDetail> arrayList;
    private Context mContext;
    /**
     * Float running sum of getRowAmount over all rows, reset to 0 and recomputed on every getView
     * call.
     */
    private float totalAmountForDate;
    DecimalFormat formatter = new DecimalFormat("#0.00");

    public BillDetailListAdapter(Context aContext, List<BillingDetail> billingDetails) {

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

        if (view == null) {

            view = layoutInflater.inflate(R.layout.bill_detailed_layout_row, viewGroup, false);

            holder = new ViewHolder();
            holder.d_bill_date = view.findViewById(R.id.d_bill_date);
            holder.detailed_milk_prod_name = view.findViewById(R.id.detailed_milk_prod_name);
            holder.detailed_unit_price = view.findViewById(R.id.detailed_unit_price);
            holder.detailed_milk_qnty = view.findViewById(R.id.detailed_milk_qnty);
            holder.detailed_milk_prod_amt = view.findViewById(R.id.detailed_milk_prod_amt);
            holder.detailed_prod_total = view.findViewById(R.id.detailed_prod_total);
            holder.sub_total_block = view.findViewById(R.id.sub_total_block);
            view.setTag(holder);

        } else {

            holder = (ViewHolder) view.getTag();
        }

        BillingDetail billingDetail = arrayList.get(i);
        totalAmountForDate = 0;

        // Every row is summed, not just this one, so the total does not depend on which rows were
        // drawn before; line amounts 10.5 and 20 give 30.5, which shows as 30.50.
        for(BillingDetail b:arrayList){
            // The cast keeps the running sum a float, so each step is rounded to float precision.
            totalAmountForDate = (float) (totalAmountForDate + b.getRowAmount());
        }

        holder.detailed_milk_prod_name.setText(billingDetail.getProduct_name());
        holder.detailed_unit_price.setText("\u20B9 " + formatter.format(billingDetail.getMrp()));
        holder.detailed_milk_qnty.setText(String.valueOf(billingDetail.getDelivered()));
        holder.detailed_milk_prod_amt.setText("\u20B9 " + formatter.format(billingDetail.getRowAmount()));

        // Only position 0 sets the date text, so a single date heads the rows.
        if(i==0){
            holder.d_bill_date.setText(formateDateFromstring("yy-MM-dd", "dd/MM/yy", billingDetail.getDeliveryDate()));
        }

        // The last position, size minus one, makes the sub-total block visible with the summed
        // total; with a single row, that row is both first and last.
        if(i== arrayList.size()-1){

            holder.sub_total_block.setVisibility(View.VISIBLE);
            holder.detailed_prod_total.setText("\u20B9 " + formatter.format(totalAmountForDate));
        }

        return view;
    }

    public class ViewHolder {

        TextView d_bill_date;
        TextView detailed_milk_prod_name;
        TextView detailed_unit_price;
        TextView detailed_milk_qnty;
        TextView detailed_milk_prod_amt;
        TextView detailed_prod_total;
        LinearLayout sub_total_block;
    }

    /**
     * Same conversion as the other adapters' helper: default locale on both sides, and the empty
     * string after a logged ParseException.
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
