/*
 * Shows one bill read from the fragment arguments: header labels, totals, a list of delivery rows,
 * and optional discount, delivery, tax, GST and broken-bottle rows that are hidden when their
 * amount does not apply. The typeface is loaded before initializeViews because that method applies
 * it to the labels it binds. Tapping one of the three column headers re-sorts the rows with a
 * merge sort. The direction comes from the shared fields isAscendingOrder, lastSortedField and
 * isFirstTimeSortingDate, and the header arrows are recolored and rotated to match. Tapping the
 * broken-bottle title opens a dialog with the rows that had bottles, and the back key pops the
 * fragment back stack.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.BillDataAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.BrokenBottleListAdpater;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.model.BillList;
import com.soldanex.subtlelabs.doodhvale.model.BillingDetail;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for the broken-bottle title and the date, product-name and amount
 * header blocks, so every tap goes through onClick.
 */
public class BillDataFragment extends Fragment implements View.OnClickListener {
    private ListView bill_view;
    private TextView total_qnty, amount, delivery_charge, referal_discount, voucher_discount, tax, previous_balance,
            total_bill_amount, bill_no, bill_duration, bill_date, brokenBottleno, brokenBottleCharge, brokenBottleTitle,delivery_date_txt,pr_name_txt,amt_txt;
    private LinearLayout brokenBottleLayout, tax_layout, referral_disc_layout, voucher_disc_layout,delivery_charge_layout,date_block,pr_name_block,amt_block;
    private LinearLayout top_layout;
    private FrameLayout bottom_layout;
    private BillList billList;
    private Typeface typeface;
    private BillDataAdapter billDataAdapter;
    private ImageView line_image_total, line_image_referral, line_image_voucher, line_image_delivery_charge, line_image_tax,down_arrow_date,down_arrow_pr_name,down_arrow_amt;

    private LinearLayout gstLayout;
    private TextView gstNumber,igstAmnt,cgstAmnt,sgstAmnt;
    private int device_height = 0, actionBarSize = 0;
    /**
     * Always gives two decimals and at least one integer digit, e.g. 5 becomes "5.00", 0.5 becomes
     * "0.50" and 1234.567 becomes "1234.57".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");
    /**
     * Sort direction read by merge, so it must be updated by toggleSortingOrder before a sort
     * runs.
     */
    private boolean isAscendingOrder = true;
    /**
     * Field label of the previous sort ("Date", "Name" or "Amount"); the empty start value matches
     * none of them, so the first tap never counts as a repeat.
     */
    private String lastSortedField = "";
    /**
     * Only cleared when Date becomes the sorted field, so only that one switch to Date sorts
     * descending.
     */
    private boolean isFirstTimeSortingDate=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View myFragmentView = inflater.inflate(R.layout.bill_data_layout, container, false);
        // Must be loaded before initializeViews, which applies it to the bill-number, duration and
        // date labels.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Calibri.ttf");
        initializeViews(myFragmentView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        device_height = displayMetrics.heightPixels;
        // The cast needs the host to be a DashboardActivity; any other activity throws
        // ClassCastException here.
        ActionBar actionBar = ((DashboardActivity) getActivity()).getSupportActionBar();
        actionBarSize = actionBar.getHeight();

        Bundle args = getArguments();
        if (args != null) {
            // The bill arrives as a Serializable under the key "billing_list"; without it only the
            // empty layout is returned and an error is logged.
            billList = (BillList) args.getSerializable("billing_list");
            if (billList != null) {
                List<BillingDetail> detailsList = billList.getBillingDetail();
                // An empty detail list leaves the ListView with no adapter, so no rows are drawn.
                if (detailsList.size() > 0) {
                    billDataAdapter = new BillDataAdapter(getActivity(), detailsList);
                    bill_view.setAdapter(billDataAdapter);
                }
                // With one row sorting changes nothing (onClick also needs more than one row), so
                // the arrows are hidden and the date header is set to black.
                if(detailsList.size()==1){
                    down_arrow_date.setVisibility(View.GONE);
                    down_arrow_pr_name.setVisibility(View.GONE);
                    down_arrow_amt.setVisibility(View.GONE);
                    delivery_date_txt.setTextColor(getResources().getColor(R.color.black));
                }
                total_qnty.setText(billList.getDeliveredQuantity() + "");
                amount.setText("\u20B9" + " " + formatter.format(billList.getSubTotal()));
                bill_duration.setText(": " + billList.getBillCycle());
                // The bill date is reparsed from year-first "yy-MM-dd" into day-first "dd/MM/yy";
                // if parsing fails the label shows just ": ".
                bill_date.setText(": " + formateDateFromstring("yy-MM-dd", "dd/MM/yy", billList.getBillingGenDate()));
                previous_balance.setText("\u20B9" + " " + formatter.format(billList.getPreviousDueAmount()));

                gstNumber.setText(": "+ billList.getGstNumber());

                total_bill_amount.setText("\u20B9" + " " + formatter.format(billList.getNetPayableAmount()));

                // Any non-zero referral discount is shown, negative values included; only exactly
                // zero hides the row and the divider hidden with it.
                if (billList.getReferralDiscount() != 0) {
                    referal_discount.setText(formatter.format(billList.getReferralDiscount()) + "");
                } else {
                    line_image_total.setVisibility(View.GONE);
                    referral_disc_layout.setVisibility(View.GONE);
                }
                if (billList.getVoucherDiscount() != 0) {
                    voucher_discount.setText(formatter.format(billList.getVoucherDiscount()) + "");
                } else {
                    voucher_disc_layout.setVisibility(View.GONE);
                    line_image_voucher.setVisibility(View.GONE);
                }
                // Unlike the discounts, delivery charge and tax are shown only when positive, so
                // zero or negative values hide the row.
                if (billList.getDeliveryCharge() > 0) {
                    delivery_charge.setText(formatter.format(billList.getDeliveryCharge()) + "");
                } else {
                    delivery_charge_layout.setVisibility(View.GONE);
                    line_image_delivery_charge.setVisibility(View.GONE);
                }
                if (billList.getTax() > 0) {
                    tax.setText(formatter.format(billList.getTax()) + "");
                } else {
                    line_image_tax.setVisibility(View.GONE);
                    tax_layout.setVisibility(View.GONE);
                }
                // The shown charge is the per-bottle charge times the bottle count, e.g. 3 bottles
                // at 10.5 gives "₹ 31.50". The title is underlined because it is clickable and
                // opens the details dialog.
                if (billList.getBrokenBottle() > 0) {
                    brokenBottleno.setText(billList.getBrokenBottle() + "");
                    brokenBottleCharge.setText(("\u20B9 " + formatter.format(billList.getBrokenBottleCharge() * billList.getBrokenBottle())));
                    brokenBottleTitle.setText(getResources().getString(R.string.broken_bottle_txt) + "@ Rs" + formatter.format(billList.getBrokenBottleCharge()));
                    brokenBottleTitle.setPaintFlags(brokenBottleTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    brokenBottleLayout.setVisibility(View.GONE);
                }
                // A bill number of 0 is shown as "NA" rather than as a number.
                if (billList.getBill_no() == 0) {
                    bill_no.setText(": NA");
                } else {
                    bill_no.setText(": " + billList.getBill_no());
                }

                // The GST block is set visible or gone explicitly in both branches, so the
                // layout's default visibility does not matter.
                if (billList.isGstDisplay()){
                    gstLayout.setVisibility(View.VISIBLE);
                    igstAmnt.setText("\u20B9" + " " + formatter.format(billList.getGstAmnt()));
                    cgstAmnt.setText("\u20B9" + " " + formatter.format(billList.getCgstAmnt()));
                    sgstAmnt.setText("\u20B9" + " " + formatter.format(billList.getSgstAmnt()));
                }else{
                    gstLayout.setVisibility(View.GONE);
                }

            } else {
                Log.e("BillDataFragment", "billList is null");
            }
        } else {
            Log.e("BillDataFragment", "Bundle is null");
        }
        return myFragmentView;
    }

    /**
     * Binds every view the fragment uses and registers this fragment as click listener on the four
     * clickable views. It must run before onCreateView fills in any label, and after typeface is
     * set.
     */
    private void initializeViews(View myFragmentView) {
        bill_view = myFragmentView.findViewById(R.id.bill_list);
        total_qnty = myFragmentView.findViewById(R.id.total_qnty);
        amount = myFragmentView.findViewById(R.id.amount);
        referal_discount = myFragmentView.findViewById(R.id.referal_discount);
        voucher_discount = myFragmentView.findViewById(R.id.voucher_discount);
        delivery_charge_layout = myFragmentView.findViewById(R.id.delivery_charge_layout);
        delivery_charge = myFragmentView.findViewById(R.id.delivery_charge);
        tax = myFragmentView.findViewById(R.id.tax);
        previous_balance = myFragmentView.findViewById(R.id.previous_bill_amt);
        total_bill_amount = myFragmentView.findViewById(R.id.total_bill_amnt);
        bill_no = myFragmentView.findViewById(R.id.bill_no);
        bill_no.setTypeface(typeface);
        bill_duration = myFragmentView.findViewById(R.id.bill_duration);
        bill_duration.setTypeface(typeface);
        bill_date = myFragmentView.findViewById(R.id.bill_date);
        bill_date.setTypeface(typeface);

        brokenBottleTitle = myFragmentView.findViewById(R.id.broken_bottle_title);
        brokenBottleTitle.setOnClickListener(this);
        brokenBottleno = myFragmentView.findViewById(R.id.broken_bottle_no);
        brokenBottleCharge = myFragmentView.findViewById(R.id.broken_bottle_amt);

        tax_layout = myFragmentView.findViewById(R.id.tax_layout);
        referral_disc_layout = myFragmentView.findViewById(R.id.referral_layout);
        voucher_disc_layout = myFragmentView.findViewById(R.id.voucher_disc_layout);
        brokenBottleLayout = myFragmentView.findViewById(R.id.broken_bottle_layout);
        line_image_referral = myFragmentView.findViewById(R.id.line_image_referral);
        line_image_total = myFragmentView.findViewById(R.id.line_image_total);
        line_image_voucher = myFragmentView.findViewById(R.id.line_image_voucher);
        line_image_delivery_charge = myFragmentView.findViewById(R.id.line_image_delivery_charge);
        line_image_tax = myFragmentView.findViewById(R.id.line_image_tax);

        date_block=myFragmentView.findViewById(R.id.date_block);
        date_block.setOnClickListener(this);
        pr_name_block=myFragmentView.findViewById(R.id.pr_name_block);
        pr_name_block.setOnClickListener(this);
        amt_block=myFragmentView.findViewById(R.id.amt_block);
        amt_block.setOnClickListener(this);

        down_arrow_date=myFragmentView.findViewById(R.id.down_arrow_date);
        down_arrow_pr_name=myFragmentView.findViewById(R.id.down_arrow_pr_name);
        down_arrow_amt=myFragmentView.findViewById(R.id.down_arrow_amt);

        top_layout = myFragmentView.findViewById(R.id.top_layout);
        bottom_layout = myFragmentView.findViewById(R.id.frame);

        gstLayout=myFragmentView.findViewById(R.id.gst_layout);
        gstNumber=myFragmentView.findViewById(R.id.gst_no);
        igstAmnt=myFragmentView.findViewById(R.id.igst_value);
        cgstAmnt=myFragmentView.findViewById(R.id.cgst_value);
        sgstAmnt=myFragmentView.findViewById(R.id.sgst_value);

        TextView bill_no_txt = myFragmentView.findViewById(R.id.bill_no_txt);
        bill_no_txt.setTypeface(typeface);
        TextView bill_duration_txt = myFragmentView.findViewById(R.id.bill_duration_txt);
        bill_duration_txt.setTypeface(typeface);
        TextView date_txt = myFragmentView.findViewById(R.id.date_txt);
        date_txt.setTypeface(typeface);

        delivery_date_txt=myFragmentView.findViewById(R.id.delivery_date_txt);
        delivery_date_txt.setTypeface(typeface);
        pr_name_txt=myFragmentView.findViewById(R.id.pr_name_txt);
        pr_name_txt.setTypeface(typeface);
        amt_txt=myFragmentView.findViewById(R.id.amt_txt);
        amt_txt.setTypeface(typeface);
    }

    /**
     * Parses inputDate with inputFormat, then formats the result with outputFormat, both in the
     * default locale. A ParseException is logged and turns into an empty string, so callers never
     * get an exception for bad text.
     */
    public String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());
        String outputDate = "";
        try {
            Date date = inputDateFormat.parse(inputDate);
            outputDate = outputDateFormat.format(date);
        } catch (ParseException e) {
            Log.v("TAG", "ParseException - dateFormat");
        }
        return outputDate;
    }

    /**
     * Measures each row with unconstrained width and height, sums the heights and adds one divider
     * between each pair of rows. The total is written into the ListView's layout params and also
     * returned, e.g. 3 rows of 100 px with 2 px dividers give 300 + 2 × 2 = 304. A missing adapter
     * gives 0.
     */
    private int getListviewHeight(ListView listview) {
        BillDataAdapter adapter = (BillDataAdapter) listview.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listview);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        params.height = totalHeight + (listview.getDividerHeight() * (adapter.getCount() - 1));
        return params.height;
    }

    @Override
    public void onClick(View view) {
        resetColors();
        switch (view.getId()) {
            case R.id.broken_bottle_title:
                showBrokenBottleDetailsAlert();
                break;

            case R.id.date_block:
                // The order matters: the direction is toggled before sorting because merge reads
                // isAscendingOrder, and the arrow rotation after it uses the same value. The other
                // two arrows are turned back to 0°.
                if (billList != null && billList.getBillingDetail().size() > 1) {
                    toggleSortingOrder("Date");
                    sortByFieldAndSetAdapter(billList.getBillingDetail(), "getDate");
                    setArrowColor(down_arrow_date, R.color.blueish);
                    setTextColor(delivery_date_txt, R.color.blueish);
                    rotateArrow(down_arrow_date);
                    resetArrowRotation(down_arrow_pr_name, down_arrow_amt);
                }
                break;

            case R.id.pr_name_block:
                if (billList != null && billList.getBillingDetail().size() > 1) {
                    toggleSortingOrder("Name");
                    sortByFieldAndSetAdapter(billList.getBillingDetail(), "getProdName");
                    setArrowColor(down_arrow_pr_name, R.color.blueish);
                    setTextColor(pr_name_txt, R.color.blueish);
                    rotateArrow(down_arrow_pr_name);
                    resetArrowRotation(down_arrow_date, down_arrow_amt);
                }
                break;

            case R.id.amt_block:
                if (billList != null && billList.getBillingDetail().size() > 1) {
                    toggleSortingOrder("Amount");
                    sortByFieldAndSetAdapter(billList.getBillingDetail(), "getRowAmount");
                    setArrowColor(down_arrow_amt, R.color.blueish);
                    setTextColor(amt_txt, R.color.blueish);
                    rotateArrow(down_arrow_amt);
                    resetArrowRotation(down_arrow_date, down_arrow_pr_name);
                }
                break;
        }
    }

    /**
     * Tapping the same field again flips the direction. Switching to Name or Amount always starts
     * ascending. Switching to Date starts descending only the first time, then ascending after
     * that. Example sequence: Date gives descending, Date again ascending, Amount ascending, then
     * Date ascending, since the first-time flag is already cleared.
     */
    private void toggleSortingOrder(String fieldName) {
        if (lastSortedField.equals(fieldName)) {
            isAscendingOrder = !isAscendingOrder;
        } else if(fieldName.equals("Date")){
            // The very first date sort is descending, later ones start ascending
            if(isFirstTimeSortingDate) {
                isAscendingOrder = false;
                isFirstTimeSortingDate=false;
            }else {
                isAscendingOrder = true;
            }
    } else {
            isAscendingOrder = true;
        }
        lastSortedField = fieldName;
    }
    /**
     * Animates over 300 ms from the current angle to 0° for ascending or 180° for descending, so
     * repeated taps on one header swing the arrow back and forth.
     */
    private void rotateArrow(ImageView arrow) {
        float startAngle = arrow.getRotation();
        float endAngle = isAscendingOrder ? 0 : 180;
        ObjectAnimator rotation = ObjectAnimator.ofFloat(arrow, "rotation", startAngle, endAngle);
        rotation.setDuration(300);
        rotation.start();
    }
    /**
     * Animates each given arrow back to 0° and skips null entries; an arrow already at 0° animates
     * from 0 to 0.
     */
    private void resetArrowRotation(ImageView... arrows) {
        for (ImageView arrow : arrows) {
            if (arrow != null) {
                ObjectAnimator rotation = ObjectAnimator.ofFloat(arrow, "rotation", arrow.getRotation(), 0);
                rotation.setDuration(300);
                rotation.start();
            }
        }
    }
    /**
     * mergeSort copies before reordering, so the bill's own detail list keeps its original order.
     * Each sort therefore starts from that order. A new adapter is built and set each time instead
     * of updating the existing one.
     */
    private void sortByFieldAndSetAdapter(List<BillingDetail> details, String methodName) {
        List<BillingDetail> sortedList = mergeSort(details, methodName);
        billDataAdapter = new BillDataAdapter(getActivity(), sortedList);
        bill_view.setAdapter(billDataAdapter);
    }
    /**
     * Returns lists of size 0 or 1 as they are. Longer lists are split into copied halves, e.g. 5
     * items into 2 and 3, sorted recursively and merged.
     */
    private List<BillingDetail> mergeSort(List<BillingDetail> list, String methodName) {
        if (list.size() <= 1) {
            return list;
        }
        int mid = list.size() / 2;
        List<BillingDetail> left = new ArrayList<>(list.subList(0, mid));
        List<BillingDetail> right = new ArrayList<>(list.subList(mid, list.size()));

        left = mergeSort(left, methodName);
        right = mergeSort(right, methodName);

        return merge(left, right, methodName);
    }
    /**
     * Ties take the left element in both directions, so the sort is stable and equal keys keep
     * their original order. Once one side runs out, the rest of the other side is appended
     * unchanged. Ascending example: [1, 4] and [2, 3] merge to [1, 2, 3, 4].
     */
    private List<BillingDetail> merge(List<BillingDetail> left, List<BillingDetail> right, String methodName) {
        List<BillingDetail> result = new ArrayList<>();
        int i = 0, j = 0;
        while (i < left.size() && j < right.size()) {
            // The fields are raw Comparables, so both sides must hold the same kind of value;
            // getFieldValue returns one kind per methodName.
            Comparable leftField = getFieldValue(left.get(i), methodName);
            Comparable rightField = getFieldValue(right.get(j), methodName);

            if ((isAscendingOrder && leftField.compareTo(rightField) <= 0) ||
                    (!isAscendingOrder && leftField.compareTo(rightField) >= 0)) {
                result.add(left.get(i));
                i++;
            } else {
                result.add(right.get(j));
                j++;
            }
        }
        while (i < left.size()) result.add(left.get(i++));
        while (j < right.size()) result.add(right.get(j++));
        return result;
    }
    private Comparable getFieldValue(BillingDetail item, String methodName) {
        switch (methodName) {
            case "getDate":
                // Year-first so that string order matches chronological order
                return formateDateFromstring("yy-MM-dd", "yyyyMMdd", item.getDeliveryDate());
            case "getProdName":
                return item.getProduct_name();
            case "getRowAmount":
                return item.getRowAmount();
            default:
                // onClick only passes "getDate", "getProdName" and "getRowAmount"; any other name
                // fails here during the first merge comparison.
                throw new IllegalArgumentException("Invalid field name: " + methodName);
        }
    }
    /**
     * Greys all three arrows and sets all three header labels to black, before onClick highlights
     * the tapped one.
     */
    private void resetColors() {
        setArrowColor(down_arrow_amt, R.color.grey);
        setArrowColor(down_arrow_pr_name, R.color.grey);
        setArrowColor(down_arrow_date, R.color.grey);
        setTextColor(delivery_date_txt, R.color.black);
        setTextColor(pr_name_txt, R.color.black);
        setTextColor(amt_txt, R.color.black);
    }
    private void setArrowColor(ImageView arrow, int colorResId) {
        // Tints the arrow image through a color filter instead of swapping the drawable.
        arrow.setColorFilter(ContextCompat.getColor(getActivity(), colorResId));
    }
    private void setTextColor(TextView textView, int colorResId) {
        textView.setTextColor(getResources().getColor(colorResId));
    }
    /**
     * Builds a dialog from its own layout; the close icon dismisses it. Only rows with a bottle
     * count above zero are listed, and the adapter also gets the per-bottle charge. The dialog is
     * shown only when a bill is loaded; otherwise an error is logged and nothing appears.
     */
    private void showBrokenBottleDetailsAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.broken_bottle_details_layout, null);
        alert.setView(view);
        final AlertDialog alertDialog = alert.create();
        ListView bottleList=view.findViewById(R.id.bottle_list);
        TextView total_bottle_no=view.findViewById(R.id.total_bottle_no);
        TextView bottle_charge=view.findViewById(R.id.bottle_charge);
        TextView total_bottle_amt=view.findViewById(R.id.total_bottle_amt);
        ImageView close=view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        List<BillingDetail>list=new ArrayList<>();
        if(billList!=null) {
            for (int i = 0; i < billList.getBillingDetail().size(); i++) {
                if (billList.getBillingDetail().get(i).getBottleNo() > 0) {
                    list.add(billList.getBillingDetail().get(i));
                }
            }
            BrokenBottleListAdpater adapter=new BrokenBottleListAdpater(getContext(),list,billList.getBrokenBottleCharge());
            bottleList.setAdapter(adapter);

            total_bottle_no.setText(billList.getBrokenBottle()+"");
            // The charge and the total both show bottle count times per-bottle charge, the same
            // product as the broken-bottle row on the main screen.
            bottle_charge.setText("₹"+" "+formatter.format(billList.getBrokenBottle()*billList.getBrokenBottleCharge()));
            total_bottle_amt.setText("₹"+" "+formatter.format(billList.getBrokenBottle()*billList.getBrokenBottleCharge()));
            alertDialog.show();
        }else{
            Log.e("BillDataFragment", "bill list is null");
        }
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view must be focusable and focused, or it will not receive the key events
        // handled below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is consumed: it pops the back stack at once and
                // returns true. All other keys, and the key-up, return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getFragmentManager().popBackStackImmediate();
                        return true;
                    }

                }

                return false;
            }
        });
    }

}
