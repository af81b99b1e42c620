/*
 * Fills the rows of an account statement list, one row per AccountList entry. getView reuses a row
 * view and its ViewHolder of looked-up child views, then sets colours, text and a font from the
 * assets for the entry at that position. Dates go through formateDateFromstring from year-first to
 * day-first form, and the arrow icon depends on the entry's bill id. The adapter keeps the
 * caller's list reference, so getCount reports that list's size at each call.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.AccountList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AccountStatementAdapter extends BaseAdapter {

    private List<AccountList> accountLists;
    private Context accContext;


    /**
     * Both arguments are stored as given; getCount calls size on the list, so the list must not be
     * null.
     */
    public AccountStatementAdapter(Context context, List<AccountList> alist) {

        this.accountLists = alist;
        this.accContext = context;
    }


    @Override
    public int getCount() {
        return accountLists.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        LayoutInflater layoutInflater = (LayoutInflater) accContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // A new row inflates the layout once and caches its child views in the tag; a recycled row
        // reads them back, so the tag must always hold this ViewHolder.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.account_stmt_adapter, viewGroup, false);
            holder = new ViewHolder();
            holder.accountId = view.findViewById(R.id.accountid);
            holder.transactionDate = view.findViewById(R.id.tran_date);
            holder.amount = view.findViewById(R.id.amount);
            holder.paymentMode = view.findViewById(R.id.mode);
            holder.right_arrow_iv = view.findViewById(R.id.right_arrow_iv);
            holder.closing_balance_tv = view.findViewById(R.id.closing_balance_tv);

            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }

        // The font is loaded from the assets on every getView call and applied to each text field
        // below.
        Typeface typeface = Typeface.createFromAsset(accContext.getAssets(), "fonts/Calibri.ttf");

        String trType = accountLists.get(i).getTransactiion_type();
        // A type equal to Cr. in any case shows id and amount in green, and every other type shows
        // them in black; both branches set the colour, so a recycled row does not keep the
        // previous row's colour.
        if (trType.equalsIgnoreCase("Cr.")) {

            holder.accountId.setTextColor(accContext.getResources().getColor(R.color.green));
            holder.amount.setTextColor(accContext.getResources().getColor(R.color.green));
        } else {
            holder.accountId.setTextColor(accContext.getResources().getColor(R.color.black));
            holder.amount.setTextColor(accContext.getResources().getColor(R.color.black));
        }
        holder.accountId.setText(" " + accountLists.get(i).getTransactiion_type());
        holder.accountId.setTypeface(typeface);
        // Any exception here leaves the date text as it was, while a parse failure inside the
        // helper sets an empty string.
        try {
            String newDate = formateDateFromstring("yyyy-MM-dd", "dd/MM/yyyy", accountLists.get(i).getTransactionDate());
            holder.transactionDate.setText(newDate);
            holder.transactionDate.setTypeface(typeface);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The arrow shows only for a positive bill id. An empty or non-numeric id hides it.
        boolean showArrow = false;
        try {
            // A null id short-circuits before parsing, so only NumberFormatException needs
            // catching; "12" shows the arrow, while "0" and "-3" hide it.
            showArrow = accountLists.get(i).getBill_id() != null && Integer.parseInt(accountLists.get(i).getBill_id()) > 0;
        } catch (NumberFormatException e) {
            showArrow = false;
        }
        if (showArrow) {
            holder.right_arrow_iv.setVisibility(View.VISIBLE);
        } else {
            holder.right_arrow_iv.setVisibility(View.GONE);

        }
        // Amount and closing balance follow a currency sign and a dot, with no number formatting
        // applied here.
        holder.amount.setText("\u20A8" + ". " + accountLists.get(i).getAmount());
        holder.amount.setTypeface(typeface);
        holder.closing_balance_tv.setText("Closing Balance: " + "\u20A8" + ". " + accountLists.get(i).getClosing_balance());
        holder.closing_balance_tv.setTypeface(typeface);
        holder.paymentMode.setText(accountLists.get(i).getPaymentMode());
        holder.paymentMode.setTypeface(typeface);

        return view;
    }

    /**
     * Parses inputDate with the first pattern and writes it with the second, both in the default
     * locale, making new formatters on each call; a ParseException is logged and the empty string
     * is returned.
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

    private class ViewHolder {

        TextView accountId;
        TextView transactionDate;
        TextView amount;
        TextView paymentMode;
        ImageView right_arrow_iv;
        TextView closing_balance_tv;

    }


}
