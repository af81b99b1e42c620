/*
 * Shows the user's order for one delivery date and lets the user step between dates, cancel that
 * order, or repeat it into the cart. onCreateView logs a view event and requests today's order;
 * each reply either fills the header, footer totals and product list, or hides them behind a
 * message, and in both cases the server's flags enable the next and previous arrows. dateString
 * keeps the order date of the last successful reply in yyyy-MM-dd: the arrows step it by one day
 * and repeat order hands it to the cart, while cancelling parses the displayed date label back
 * into that format. Back goes to MilkManageFragment when this is the only back stack entry, and
 * pops otherwise.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.MyOrderAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.CartActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.cancel_order_api.CancelOrderResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_customer_order_detail.CustomerOrderDetailResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderFragment extends Fragment implements View.OnClickListener {
    private TextView cancelOrder;
    private TextView cart_heading;
    /**
     * Set in onCreateView before initializeViews, which needs it to inflate the footer; the
     * dialogs and callbacks also use it.
     */
    private Context context;
    private TextView coupon_discount;
    private TextView delivery_charge;
    private TextView delivery_date_txt;
    /**
     * Empty until a successful reply; while it is empty, arrow taps send no request.
     */
    private String dateString = "";
    private TextView edit_date_icon;
    private TextView empty_list_text;
    /**
     * Today's date as dd-MM-yyyy, taken once in onCreateView; it is used for the first request and
     * shown in the date label whenever a load fails.
     */
    private String formattedCurrentDate;
    private TextView net_order_amount;
    private TextView previous_date_icon;
    private TextView price;
    private TextView price_label;
    private ListView product_list;
    private TextView repeat_order;
    private TextView status;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                FragmentManager supportFragmentManager = MyOrderFragment.this.getActivity().getSupportFragmentManager();
                // Only the key-down of the back key is handled; anything else returns false and
                // passes on.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || i != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // With a single entry left, the back key does not pop it; MilkManageFragment
                // replaces the content instead.
                if (supportFragmentManager.getBackStackEntryCount() == 1) {
                    MyOrderFragment.this.replaceFragment(new MilkManageFragment());
                    return true;
                }
                supportFragmentManager.popBackStack();
                return true;
            }
        });
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * No addToBackStack here, so the back key cannot return from the new fragment to this one.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction beginTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.activity_content, fragment);
        beginTransaction.commit();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.my_order_layout, viewGroup, false);
        this.context = getContext();
        initializeViews(inflate);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", Util.getString(getContext(),"user_id"));
        // A view_order_details event with the user id is logged each time the view is created.
        MmpManager.trackEvent("view_order_details", hashMap);

        Date time = Calendar.getInstance().getTime();
        formattedCurrentDate = new SimpleDateFormat("dd-MM-yyyy").format(time);
        // The first request sends a dd-MM-yyyy date with the flag 1, the same flag the next-day
        // arrow sends; the arrows send yyyy-MM-dd dates.
        getCustomerOrderDetail(formattedCurrentDate, 1);
        return inflate;
    }

    private void initializeViews(View view) {
        product_list = view.findViewById(R.id.product_list);
        // The footer holding price, discount, delivery fee and total is added here, before
        // handleSuccessResponse sets any adapter, and those four views are looked up inside the
        // footer, not the fragment root.
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.list_view_footer, null, false);
        product_list.addFooterView(inflate);
        price = inflate.findViewById(R.id.price);
        coupon_discount = inflate.findViewById(R.id.discount_tv);
        delivery_charge = inflate.findViewById(R.id.delivery_fee);
        net_order_amount = inflate.findViewById(R.id.total_amount);
        empty_list_text = view.findViewById(R.id.empty_list_text);
        cart_heading = view.findViewById(R.id.cart_heading);
        price_label = view.findViewById(R.id.price_label);
        delivery_date_txt = view.findViewById(R.id.delivery_date_txt);
        edit_date_icon = view.findViewById(R.id.edit_date_icon);
        edit_date_icon.setOnClickListener(this);
        previous_date_icon = view.findViewById(R.id.previous_date_icon);
        previous_date_icon.setOnClickListener(this);
        repeat_order = view.findViewById(R.id.repeat_order);
        repeat_order.setOnClickListener(this);
        cancelOrder = view.findViewById(R.id.cancel_order);
        cancelOrder.setOnClickListener(this);
        status = view.findViewById(R.id.status);
    }

    private void showConfirmationDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage(str);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("user_id",Util.getString(getContext(),"user_id"));
                MmpManager.trackEvent("cancel_order",hashMap);
                // If the label cannot be parsed, str stays empty and cancelOrder is still called
                // with an empty date.
                String str = "";
                try {
                    String deliveryDateText = delivery_date_txt.getText().toString();
                    // The label is written by formatOrderDate as dd MMM yyyy in the default
                    // locale; this parse also uses the default locale, so the month name
                    // round-trips back to yyyy-MM-dd.
                    Date parse = new SimpleDateFormat("dd MMM yyyy").parse(deliveryDateText);
                    str = new SimpleDateFormat("yyyy-MM-dd").format(parse);
                } catch (Exception unused) {
                }
                cancelOrder(str);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    private void getCustomerOrderDetail(String str, int i) {
        final CustomProgress instance = new CustomProgress().getInstance();
        instance.showProgress(getActivity(), "Please wait...", false);
        ApiClient.getClient().create(ApiInterface.class).getCustomerOrderDetail(Util.getString(getActivity(),"user_id"), str, "" + i).enqueue(new Callback<CustomerOrderDetailResponse>() {
            @Override
            public void onResponse(Call<CustomerOrderDetailResponse> call, Response<CustomerOrderDetailResponse> response) {
                instance.hideProgress();
                // Retrofit leaves the body null for non-2xx responses, so HTTP errors land here
                // together with empty replies.
                if (response.body() == null) {
                    showLoadError(context.getString(R.string.some_error_occurred));
                } else if (response.body().getStatus().equals("000000")) {
                    handleSuccessResponse(response.body());
                } else {
                    handleFailureResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<CustomerOrderDetailResponse> call, Throwable throwable) {
                instance.hideProgress();
                showLoadError(context.getString(R.string.some_error_occurred));
            }
        });
    }

    private void handleSuccessResponse(CustomerOrderDetailResponse response) {
        product_list.setVisibility(View.VISIBLE);
        empty_list_text.setVisibility(View.GONE);
        cart_heading.setVisibility(View.VISIBLE);

        // edit_date_icon is the next-day arrow; each arrow is enabled and coloured from its flag
        // in the reply.
        configureButtonState(edit_date_icon, response.ismNextButton(), R.color.greyed_out, R.color.indicator_color);
        configureButtonState(previous_date_icon, response.ismPrevButton(), R.color.greyed_out, R.color.indicator_color);

        status.setText(response.getmOrderStatus());

        cancelOrder.setVisibility(View.VISIBLE);

        configureCancelOrderButton(response);
        configureRepeatOrderButton(response);

        // Stored as the server sent it (yyyy-MM-dd), because the arrows and repeat order work from
        // this value, not from the display label.
        dateString = response.getOrderDate();
        price.setText("₹" + response.getTotalAmount());
        price_label.setText("Price (" + response.getItemCount() + " items)");
        coupon_discount.setText("₹" + response.getCouponDiscount());
        delivery_charge.setText("₹" + response.getDeliveryCharge());
        net_order_amount.setText("₹" + response.getNetOrderAmount());

        cart_heading.setText(response.getItemCount() + " Order Item");

        // The label takes dd MMM yyyy, the format showConfirmationDialog parses back when
        // cancelling.
        String deliveryDate = formatOrderDate(response.getOrderDate());
        delivery_date_txt.setText(deliveryDate);

        // A fresh adapter is created for every successful reply and replaces the previous one.
        MyOrderAdapter myOrderAdapter = new MyOrderAdapter(context, response.getItemList(), this);
        product_list.setAdapter(myOrderAdapter);
    }



    /**
     * dateString is left as it was, so after a failed date the arrows still step from the last
     * successfully loaded order date while the label shows today's date.
     */
    private void handleFailureResponse(CustomerOrderDetailResponse response) {
        cart_heading.setVisibility(View.GONE);
        product_list.setVisibility(View.GONE);
        repeat_order.setVisibility(View.GONE);
        cancelOrder.setVisibility(View.GONE);
        empty_list_text.setVisibility(View.VISIBLE);
        empty_list_text.setText(" " + response.getMsg());
        delivery_date_txt.setText(formattedCurrentDate);

        configureButtonState(edit_date_icon, response.ismNextButton(), R.color.greyed_out, R.color.indicator_color);
        configureButtonState(previous_date_icon, response.ismPrevButton(), R.color.greyed_out, R.color.indicator_color);
    }

    /**
     * Same hiding as handleFailureResponse, but with no reply flags the arrows keep whatever state
     * they had before.
     */
    private void showLoadError(String msg) {
        cart_heading.setVisibility(View.GONE);
        product_list.setVisibility(View.GONE);
        repeat_order.setVisibility(View.GONE);
        cancelOrder.setVisibility(View.GONE);
        empty_list_text.setVisibility(View.VISIBLE);
        empty_list_text.setText(" " + msg);
        delivery_date_txt.setText(formattedCurrentDate);
    }

    // Method to configure button state
    private void configureButtonState(View buttonView, boolean isEnabled, int disabledColorResId, int enabledColorResId) {
        buttonView.setEnabled(isEnabled);
        // The cast needs buttonView to be a TextView; both arrows passed in are TextViews.
        int textColor = ContextCompat.getColor(context, isEnabled ? enabledColorResId : disabledColorResId);
        ((TextView) buttonView).setTextColor(textColor);
    }

    // Handle Cancel Order button
    private void configureCancelOrderButton(CustomerOrderDetailResponse response) {
        if (cancelOrder != null) {
            cancelOrder.setText(response.getmCancelOrderButtonText());
            // Only the value 1 enables the button with the normal outline; any other value
            // disables it and uses the grey outline.
            boolean isEnabled = response.getmCancelOrderButton() == 1;
            cancelOrder.setEnabled(isEnabled);
            int backgroundResId = isEnabled ? R.drawable.change_button_outline : R.drawable.change_button_outline_grey;
            cancelOrder.setBackground(ContextCompat.getDrawable(context, backgroundResId));
        }
    }

    // Handle Repeat Order button
    private void configureRepeatOrderButton(CustomerOrderDetailResponse response) {
        repeat_order.setVisibility(View.VISIBLE);
        repeat_order.setText(response.getmRepeatOrderButtonText());
        // Repeat order is shown on every successful reply and is enabled only when its flag is 1;
        // unlike cancel, its background does not change.
        repeat_order.setEnabled(response.getmRepeatOrderButton() == 1);
    }

    // Helper method to format order date
    private String formatOrderDate(String orderDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        try {
            // Converts yyyy-MM-dd to dd MMM yyyy; a ParseException yields an empty label.
            return outputFormat.format(inputFormat.parse(orderDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }


    public void cancelOrder(String str) {
        final CustomProgress instance = new CustomProgress().getInstance();
        instance.showProgress(context, "Please wait...", false);
        ApiClient.getClient().create(ApiInterface.class).cancelOrder(Util.getString(context,"user_id"), "cancel_order", str).enqueue(new Callback<CancelOrderResponse>() {
            @Override
            public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response) {
                instance.hideProgress();
                // A null body or a transport failure only hides the progress; the user gets no
                // message.
                if (response != null && response.body() != null) {
                    // Success needs two codes: the outer status and the nested cancel error code
                    // must both be "000000"; otherwise the message from whichever level failed is
                    // shown.
                    if (response.body().getStatus().equals("000000")) {
                        if (response.body().getResponseCancelOrder().getErrorCode().equals("000000")) {
                            // home through the drawer's Home, so the Dashboard knows My orders is no longer shown
                            ((DashboardActivity) getActivity()).getNavigationView().getMenu().performIdentifierAction(R.id.home, 0);
                        } else {
                            MyOrderFragment.this.showAlertBox(response.body().getResponseCancelOrder().getMsg());
                        }
                    } else {
                        MyOrderFragment.this.showAlertBox(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CancelOrderResponse> call, Throwable th) {
                th.printStackTrace();
                instance.hideProgress();
            }
        });
    }

    private void showAlertBox(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so only the OK button closes it.
        builder.setCancelable(false);
        builder.setMessage(str);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }


    public void onClick(View view) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String str = "";
        switch (view.getId()) {
            case R.id.cancel_order:
                showConfirmationDialog("Are you sure you want to cancel this order.");
                return;
            case R.id.edit_date_icon:
                // Calendar.add rolls the month and year over, so the last day of a month plus one
                // becomes the first of the next month. If the stored date cannot be parsed, str
                // stays empty and the request is still sent.
                if (!this.dateString.isEmpty()) {
                    try {
                        Date parse = simpleDateFormat.parse(this.dateString);
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(parse);
                        instance.add(Calendar.DATE, 1);
                        str = simpleDateFormat.format(instance.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    getCustomerOrderDetail(str, 1);
                    return;
                }
                return;
            case R.id.previous_date_icon:
                if (!this.dateString.isEmpty()) {
                    try {
                        Date parse2 = simpleDateFormat.parse(this.dateString);
                        Calendar instance2 = Calendar.getInstance();
                        instance2.setTime(parse2);
                        instance2.add(Calendar.DATE, -1);
                        str = simpleDateFormat.format(instance2.getTime());
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                    // The previous-day request sends the flag 0, where the next-day request sends
                    // 1.
                    getCustomerOrderDetail(str, 0);
                    return;
                }
                return;
            case R.id.repeat_order:
                CartActivity cartActivity = new CartActivity();
                Bundle bundle = new Bundle();
                // The cart receives from = 1 and the delivery date in yyyy-MM-dd as stored in
                // dateString.
                bundle.putInt("from", 1);
                bundle.putString("delivery_date", this.dateString);
                cartActivity.setArguments(bundle);
                // DashboardActivity.fragmentCurrent is set to the cart before the transaction is
                // committed.
                DashboardActivity.fragmentCurrent = cartActivity;
                FragmentTransaction beginTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.activity_content, cartActivity);
                // Added to the back stack, so the back key from the cart returns to this fragment.
                beginTransaction.addToBackStack("CartActivity");
                beginTransaction.commit();
                return;
            default:
                return;
        }
    }
}
