/*
 * Lets a user pick the delivery weekdays and a quantity for each one for a single product
 * subscription, then sends it as a new subscription or as an edit of an existing one. onCreateView
 * reads the request model, product details and subscription id from the arguments and seeds the
 * day selectors. onClick then edits the model through setQuantityValueForDay, and the subscribe
 * button runs validateValues and then addEditSubscription. The server reply either navigates away
 * or opens a follow-up step: a profile or address sheet, a warning sheet, a header alert, or the
 * payment fragment. The address update, the warning OK and the payment callback send the same
 * mutated subscriptionData again with date conversion turned off, because the first send already
 * rewrote the start date.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.Result;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionData;
import com.soldanex.subtlelabs.doodhvale.model.add_edit_subscription.AddEditSubscriptionResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list.GetPDPProductListResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list.ProductPriceList;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.GlideApp;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also registered as the payment listener: replaceToRecharge passes this instance to
 * PayTmPaymentFragment, which later calls OnPaymentSuccess.
 */
public class AddSubscriptionCustomFragment extends Fragment implements View.OnClickListener,
        PayTmPaymentFragment.OnPaymentSuccessListeners {
    private TextView mon_tv, tue_tv, wed_tv, thr_tv, fri_tv, sat_tv, sun_tv, date_tv, pname;
    private Button subscribe;
    private LottieAnimationView animationView, orderAnimationView;

    private ImageView arrow_img;
    /**
     * Id of the subscription being edited, taken from the "Sub_id" argument. It stays 0 in add
     * mode and is sent with every add or edit request.
     */
    int subsId = 0;
    /**
     * Becomes 1 only when a non-zero Sub_id arrives, which switches the screen to update mode. It
     * is sent to the server together with subsId.
     */
    int updateStatus = 0;
    private EditText sun_qunty, mon_qunty, tue_qunty, wed_qunty, thu_qunty, fri_qunty, sat_qunty;
    RelativeLayout sun_rl, mon_rl, tue_rl, wed_rl, thu_rl, fri_rl, sat_rl,
            selected_date_rl;
    private TextView pre_price_value, sun_plus_btn, sun_minus_btn, mon_plus_btn, mon_minus_btn,
            tue_plus_btn, tue_minus_btn, wed_plus_btn, wed_minus_btn, thu_plus_btn, thu_minus_btn,
            fri_plus_btn, fri_minus_btn, sat_plus_btn, sat_minus_btn, pre_price_value_wid_discount,
            dis_text, desc_one;
    private ImageView image;
    private TextView date_title;
    private RelativeLayout tag1_rl;
    private TextView tag1_tv;
    private GetPDPProductListResponse getPDPProductListResponse;

    /**
     * Per-day counters used by the plus and minus buttons. They are seeded from subscriptionData
     * in onCreateView, and any change reaches the request model only through
     * setQuantityValueForDay.
     */
    private int sun_qnty = 0;
    private int mon_qnty = 0;
    private int tue_qnty = 0;
    private int wed_qnty = 0;
    private int thu_qnty = 0;
    private int fri_qnty = 0;
    private int sat_qnty = 0;

    /**
     * Request model shared by every step. The day selectors, the date label and the subscribe
     * handler write into it, and each send to the server reads from it.
     */
    private SubscriptionData subscriptionData;

    /**
     * Day offset read from the start date when the screen opens in add mode. Null in update mode.
     */
    private Integer startDayOffset;

    /**
     * Upper bound for a single day's quantity. The plus buttons stop at 20, and the minus buttons
     * stop at 0.
     */
    private int quantityLimit = 20;

    /**
     * Reply held from the payment-needed error so replaceToRecharge can pass it to the payment
     * screen as its "prepaid_amount" argument.
     */
    private AddEditSubscriptionResponse addEditSubscriptionResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything below, including the day seeding, runs each time the view is rebuilt, while
        // the fields above keep their values on the same fragment instance.
        View view = inflater.inflate(R.layout.subscription_custom_layout, container, false);

        // subscriptionData and getPDPProductListResponse are dereferenced later in this method
        // with no null check. Callers must therefore supply both "from_sub_detail" with "sub_data"
        // and "product_info".
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "from_sub_detail" key only acts as a flag. The model itself is read from
            // "sub_data".
            if (bundle.containsKey("from_sub_detail")) {
                subscriptionData = (SubscriptionData) bundle.getSerializable("sub_data");
            }

            if (bundle.containsKey("product_info")) {
                getPDPProductListResponse =
                        (GetPDPProductListResponse) bundle.getSerializable("product_info");
            }

            // "Sub_id" is a string parsed to an int, so it must be numeric. For example, "42"
            // gives subsId 42 and update mode, while "0" leaves the screen in add mode.
            if (bundle.containsKey("Sub_id")) {
                subsId = Integer.parseInt(bundle.getString("Sub_id"));
                if (subsId != 0) {
                    updateStatus = 1;
                }
            }

        }

        image = view.findViewById(R.id.image);
        tag1_rl = view.findViewById(R.id.tag1_rl);
        tag1_tv = view.findViewById(R.id.tag1_tv);

        // The promotional tag row is shown only when the first product has a non-empty usp tag. A
        // null or empty tag hides the row. The product list must hold at least one entry, because
        // get(0) is used throughout this method.
        if (getPDPProductListResponse.getProduct_list() != null && getPDPProductListResponse.getProduct_list().get(0).getUsp_tag1() != null
                && !getPDPProductListResponse.getProduct_list().get(0).getUsp_tag1().isEmpty()) {
            tag1_rl.setVisibility(View.VISIBLE);
            tag1_tv.setText("" + getPDPProductListResponse.getProduct_list().get(0).getUsp_tag1());
        }else {
            tag1_rl.setVisibility(View.GONE);
        }

        loadProductImage();

        pre_price_value = view.findViewById(R.id.pre_price_value);
        pre_price_value_wid_discount = view.findViewById(R.id.pre_price_value_wid_discount);
        // The displayed price comes from the subscription model, not from the product list.
        pre_price_value.setText("₹ " + subscriptionData.getPrice());

        // When the flat-discount flag is set, the MRP before discount is shown struck through next
        // to the price. It uses the "#0.00" formatter, so 45 shows as "45.00". The formatter field
        // is initialised at construction, before this method runs.
        if ((getPDPProductListResponse.getProduct_list().get(0)).isFlat_discount_mrp_applicable()) {
            pre_price_value_wid_discount.setVisibility(View.VISIBLE);
            pre_price_value_wid_discount.setText("₹ " + formatter.format((getPDPProductListResponse.getProduct_list().get(0)).getMrp_without_discount()));
            pre_price_value_wid_discount.setPaintFlags(pre_price_value_wid_discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            pre_price_value_wid_discount.setVisibility(View.GONE);
        }

        dis_text = view.findViewById(R.id.dis_text);
        desc_one = view.findViewById(R.id.desc_one);

        dis_text.setText((getPDPProductListResponse.getProduct_list().get(0)).getOffer_tag_str());

        // The pack size line joins the first price entry's quantity and unit with a space. This
        // requires the product's price list to be non-empty.
        desc_one.setText(((ProductPriceList) getPDPProductListResponse.getProduct_list().get(0).getProduct_price_list().get(0)).getQuantity() + " " +
                ((ProductPriceList) getPDPProductListResponse.getProduct_list().get(0).getProduct_price_list().get(0)).getUnit());

        mon_tv = view.findViewById(R.id.mon_tv);
        tue_tv = view.findViewById(R.id.tue_tv);
        wed_tv = view.findViewById(R.id.wed_tv);
        thr_tv = view.findViewById(R.id.thu_tv);
        fri_tv = view.findViewById(R.id.fri_tv);
        sat_tv = view.findViewById(R.id.sat_tv);
        sun_tv = view.findViewById(R.id.sun_tv);
        // Each day label's tag holds a drawable id that marks whether it is selected. Grey means
        // unselected, and button_outline_theme means selected. onClick compares the tag, not the
        // background, which is button_outline_theme_fill when selected.
        sun_tv.setTag(R.drawable.button_outline_grey);
        mon_tv.setTag(R.drawable.button_outline_grey);
        tue_tv.setTag(R.drawable.button_outline_grey);
        wed_tv.setTag(R.drawable.button_outline_grey);
        thr_tv.setTag(R.drawable.button_outline_grey);
        fri_tv.setTag(R.drawable.button_outline_grey);
        sat_tv.setTag(R.drawable.button_outline_grey);

        date_tv = view.findViewById(R.id.date_tv);
        date_title = view.findViewById(R.id.date_title);
        arrow_img = view.findViewById(R.id.arrow_img);
        pname = view.findViewById(R.id.pname);
        pname.setText(subscriptionData.getName());
        animationView = view.findViewById(R.id.animationView);
        orderAnimationView = view.findViewById(R.id.orderAnimationView);

        selected_date_rl = view.findViewById(R.id.selected_date_rl);
        sun_rl = view.findViewById(R.id.sun_rl);
        mon_rl = view.findViewById(R.id.mon_rl);
        tue_rl = view.findViewById(R.id.tue_rl);
        wed_rl = view.findViewById(R.id.wed_rl);
        thu_rl = view.findViewById(R.id.thu_rl);
        fri_rl = view.findViewById(R.id.fri_rl);
        sat_rl = view.findViewById(R.id.sat_rl);

        sun_tv.setOnClickListener(this);
        mon_tv.setOnClickListener(this);
        tue_tv.setOnClickListener(this);
        wed_tv.setOnClickListener(this);
        thr_tv.setOnClickListener(this);
        fri_tv.setOnClickListener(this);
        sat_tv.setOnClickListener(this);
        date_title.setOnClickListener(this);
        arrow_img.setOnClickListener(this);

        sun_minus_btn = view.findViewById(R.id.sun_minus_btn);
        sun_minus_btn.setOnClickListener(this);
        mon_minus_btn = view.findViewById(R.id.mon_minus_btn);
        mon_minus_btn.setOnClickListener(this);
        tue_minus_btn = view.findViewById(R.id.tue_minus_btn);
        tue_minus_btn.setOnClickListener(this);
        wed_minus_btn = view.findViewById(R.id.wed_minus_btn);
        wed_minus_btn.setOnClickListener(this);
        thu_minus_btn = view.findViewById(R.id.thu_minus_btn);
        thu_minus_btn.setOnClickListener(this);
        fri_minus_btn = view.findViewById(R.id.fri_minus_btn);
        fri_minus_btn.setOnClickListener(this);
        sat_minus_btn = view.findViewById(R.id.sat_minus_btn);
        sat_minus_btn.setOnClickListener(this);

        sun_plus_btn = view.findViewById(R.id.sun_plus_btn);
        sun_plus_btn.setOnClickListener(this);
        mon_plus_btn = view.findViewById(R.id.mon_plus_btn);
        mon_plus_btn.setOnClickListener(this);
        tue_plus_btn = view.findViewById(R.id.tue_plus_btn);
        tue_plus_btn.setOnClickListener(this);
        wed_plus_btn = view.findViewById(R.id.wed_plus_btn);
        wed_plus_btn.setOnClickListener(this);
        thu_plus_btn = view.findViewById(R.id.thu_plus_btn);
        thu_plus_btn.setOnClickListener(this);
        fri_plus_btn = view.findViewById(R.id.fri_plus_btn);
        fri_plus_btn.setOnClickListener(this);
        sat_plus_btn = view.findViewById(R.id.sat_plus_btn);
        sat_plus_btn.setOnClickListener(this);

        sun_qunty = view.findViewById(R.id.sun_qunty);
        mon_qunty = view.findViewById(R.id.mon_qunty);
        tue_qunty = view.findViewById(R.id.tue_qunty);
        wed_qunty = view.findViewById(R.id.wed_qunty);
        thu_qunty = view.findViewById(R.id.thu_qunty);
        fri_qunty = view.findViewById(R.id.fri_qunty);
        sat_qunty = view.findViewById(R.id.sat_qunty);

        subscribe = view.findViewById(R.id.subscribe);
        subscribe.setOnClickListener(this);

        // In update mode the start date is shown in grey as stored and date_tv gets no click
        // listener. The date title and arrow still open the picker, but without a minimum date,
        // because startDayOffset stays null.
        if (updateStatus == 1) {
            subscribe.setText("Update");
            date_tv.setTextColor(getResources().getColor(R.color.grey_font));
            date_tv.setText(subscriptionData.getStartDate());
        } else {
            // In add mode the start date in the model must be an integer day offset at this point,
            // which setCurrentDate turns into a dd-MM-yyyy label.
            setCurrentDate();
            subscribe.setText("Subscribe");
            date_tv.setOnClickListener(this);
            date_tv.setTextColor(getResources().getColor(R.color.black));
        }

        getProductList();

        // Each day with a stored quantity above zero is marked selected, its row is shown, and its
        // counter and text field are filled. The value is then written back to the model. Days at
        // 0 keep the grey tag set above.
        if (subscriptionData.getSunValue() > 0) {
            sun_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
            sun_tv.setTag(R.drawable.button_outline_theme);
            sun_rl.setVisibility(View.VISIBLE);
            sun_qnty = subscriptionData.getSunValue();
            sun_qunty.setText("" + sun_qnty);
            // Recomputed after each seeded day so the date header appears as soon as any day row
            // is visible.
            hideHeader();
            setQuantityValueForDay("Sun", sun_qnty);
        }
        if (subscriptionData.getMonValue() > 0) {
            mon_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
            mon_tv.setTag(R.drawable.button_outline_theme);
            mon_rl.setVisibility(View.VISIBLE);
            mon_qnty = subscriptionData.getMonValue();
            mon_qunty.setText("" + mon_qnty);
            setQuantityValueForDay("Mon", mon_qnty);
            hideHeader();
        }
        if (subscriptionData.getTueValue() > 0) {
            tue_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
            tue_tv.setTag(R.drawable.button_outline_theme);
            tue_rl.setVisibility(View.VISIBLE);
            tue_qnty = subscriptionData.getTueValue();
            tue_qunty.setText("" + tue_qnty);
            setQuantityValueForDay("Tue", tue_qnty);
            hideHeader();

        }
        if (subscriptionData.getWedValue() > 0) {

            wed_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
            wed_tv.setTag(R.drawable.button_outline_theme);
            wed_rl.setVisibility(View.VISIBLE);
            wed_qnty = subscriptionData.getWedValue();
            wed_qunty.setText("" + wed_qnty);
            tue_qunty.setText("" + tue_qnty);
            setQuantityValueForDay("Wed", wed_qnty);
            hideHeader();

        }
        if (subscriptionData.getThuValue() > 0) {
            thr_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
            thr_tv.setTag(R.drawable.button_outline_theme);
            thu_rl.setVisibility(View.VISIBLE);
            thu_qnty = subscriptionData.getThuValue();
            thu_qunty.setText("" + thu_qnty);
            setQuantityValueForDay("Thu", thu_qnty);
            hideHeader();

        }
        if (subscriptionData.getFriValue() > 0) {
            fri_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
            fri_tv.setTag(R.drawable.button_outline_theme);
            fri_rl.setVisibility(View.VISIBLE);
            fri_qnty = subscriptionData.getFriValue();
            fri_qunty.setText("" + fri_qnty);
            setQuantityValueForDay("Fri", fri_qnty);
            hideHeader();

        }
        if (subscriptionData.getSatValue() > 0) {
            sat_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
            sat_tv.setTag(R.drawable.button_outline_theme);
            sat_rl.setVisibility(View.VISIBLE);
            sat_qnty = subscriptionData.getSatValue();
            sat_qunty.setText("" + sat_qnty);
            setQuantityValueForDay("Sat", sat_qnty);
            hideHeader();
        }

        return view;
    }
    private void getProductList(){
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetPDPProductListResponse> call = apiInterface.getProductList(Util.getString(getActivity(), "user_id"),"1","1");
        call.enqueue(new Callback<GetPDPProductListResponse>() {
            @Override
            public void onResponse(Call<GetPDPProductListResponse> call, Response<GetPDPProductListResponse> response) {
                if (response != null) {
                    GetPDPProductListResponse getPDPProductListResponse = response.body();
                }
            }

            @Override
            public void onFailure(Call<GetPDPProductListResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    /**
     * Loads the first product's image URL into the header image with Glide. The default image is
     * used both while loading and if the load fails.
     */
    private void loadProductImage() {

        GlideApp.with(getContext())
                .load((getPDPProductListResponse.getProduct_list().get(0)).getProduct_image_s3_url())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(image);

    }

    /**
     * A single handler serves the date controls, the seven day toggles, the fourteen plus and
     * minus buttons and the subscribe button, told apart by view id.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // The title, the arrow and the date text all open the same picker. date_tv only has a
            // listener in add mode.
            case R.id.date_title:
            case R.id.arrow_img:
            case R.id.date_tv:
                setStartDate();
                break;

            case R.id.sun_tv:
                // The view tag decides the toggle direction. Selected days become grey with
                // quantity 0. Unselected days become selected with quantity 1. The same pattern
                // repeats for every weekday below.
                if ((int) sun_tv.getTag() == R.drawable.button_outline_theme) {
                    sun_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    sun_tv.setTag(R.drawable.button_outline_grey);
                    sun_rl.setVisibility(View.GONE);
                    // Setting the quantity to 0 also writes 0 into the model, so a deselected day
                    // drops out of the request and out of the at-least-one-day check.
                    sun_qnty = 0;
                    setQuantityValueForDay("Sun", sun_qnty);
                } else {
                    sun_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
                    sun_tv.setTag(R.drawable.button_outline_theme);
                    sun_rl.setVisibility(View.VISIBLE);
                    // A newly selected day always starts at quantity 1, whatever it held before it
                    // was deselected.
                    sun_qnty = 1;
                    sun_qunty.setText(sun_qnty + "");
                    setQuantityValueForDay("Sun", sun_qnty);
                }
                // Runs after either branch so the date header follows the final set of visible day
                // rows.
                hideHeader();
                break;

            case R.id.mon_tv:
                if ((int) mon_tv.getTag() == R.drawable.button_outline_theme) {
                    mon_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    mon_tv.setTag(R.drawable.button_outline_grey);
                    mon_rl.setVisibility(View.GONE);
                    mon_qnty = 0;
                    setQuantityValueForDay("Mon", mon_qnty);
                } else {
                    mon_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
                    mon_tv.setTag(R.drawable.button_outline_theme);
                    mon_rl.setVisibility(View.VISIBLE);
                    mon_qnty = 1;
                    mon_qunty.setText("" + mon_qnty);
                    setQuantityValueForDay("Mon", mon_qnty);
                }
                hideHeader();
                break;
            case R.id.tue_tv:
                if ((int) tue_tv.getTag() == R.drawable.button_outline_theme) {
                    tue_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    tue_tv.setTag(R.drawable.button_outline_grey);
                    tue_rl.setVisibility(View.GONE);
                    tue_qnty = 0;
                    setQuantityValueForDay("Tue", tue_qnty);

                } else {
                    tue_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
                    tue_tv.setTag(R.drawable.button_outline_theme);
                    tue_rl.setVisibility(View.VISIBLE);
                    tue_qnty = 1;
                    tue_qunty.setText("" + tue_qnty);
                    setQuantityValueForDay("Tue", tue_qnty);
                }
                hideHeader();
                break;
            case R.id.wed_tv:
                if ((int) wed_tv.getTag() == R.drawable.button_outline_theme) {
                    wed_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    wed_tv.setTag(R.drawable.button_outline_grey);
                    wed_rl.setVisibility(View.GONE);
                    wed_qnty = 0;
                    setQuantityValueForDay("Wed", wed_qnty);
                } else {
                    wed_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
                    wed_tv.setTag(R.drawable.button_outline_theme);
                    wed_rl.setVisibility(View.VISIBLE);
                    wed_qnty = 1;
                    wed_qunty.setText("" + wed_qnty);
                    setQuantityValueForDay("Wed", wed_qnty);
                }
                hideHeader();
                break;
            case R.id.thu_tv:
                if ((int) thr_tv.getTag() == R.drawable.button_outline_theme) {
                    thr_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    thr_tv.setTag(R.drawable.button_outline_grey);
                    thu_rl.setVisibility(View.GONE);
                    thu_qnty = 0;
                    setQuantityValueForDay("Thu", thu_qnty);
                } else {
                    thr_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
                    thr_tv.setTag(R.drawable.button_outline_theme);
                    thu_rl.setVisibility(View.VISIBLE);
                    thu_qnty = 1;
                    thu_qunty.setText("" + thu_qnty);
                    setQuantityValueForDay("Thu", thu_qnty);
                }
                hideHeader();
                break;
            case R.id.fri_tv:
                if ((int) fri_tv.getTag() == R.drawable.button_outline_theme) {
                    fri_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    fri_tv.setTag(R.drawable.button_outline_grey);
                    fri_rl.setVisibility(View.GONE);
                    fri_qnty = 0;
                    setQuantityValueForDay("Fri", fri_qnty);
                } else {
                    fri_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
                    fri_tv.setTag(R.drawable.button_outline_theme);
                    fri_rl.setVisibility(View.VISIBLE);
                    fri_qnty = 1;
                    fri_qunty.setText("" + fri_qnty);
                    setQuantityValueForDay("Fri", fri_qnty);
                }
                hideHeader();
                break;
            case R.id.sat_tv:
                if ((int) sat_tv.getTag() == R.drawable.button_outline_theme) {
                    sat_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    sat_tv.setTag(R.drawable.button_outline_grey);
                    sat_rl.setVisibility(View.GONE);
                    sat_qnty = 0;
                    setQuantityValueForDay("Sat", sat_qnty);

                } else {
                    sat_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_theme_fill));
                    sat_tv.setTag(R.drawable.button_outline_theme);
                    sat_rl.setVisibility(View.VISIBLE);
                    sat_qnty = 1;
                    sat_qunty.setText("" + sat_qnty);
                    setQuantityValueForDay("Sat", sat_qnty);
                }
                hideHeader();


                break;
            // Logs an analytics event with the product id and stored user id before validation, so
            // the event fires even if validation later rejects the input.
            case R.id.subscribe:
                HashMap<String, String> eventReqParams = new HashMap<String, String>();
                eventReqParams.put("product_id", subscriptionData.getProductId());
                eventReqParams.put("user_id", Util.
                        getString(getActivity(), "user_id"));
                MmpManager.trackEvent("add_new_subscription", eventReqParams);
                // The start date is copied from the label text here. In the first send it is still
                // in day-month-year form, which addEditSubscription(true) converts.
                subscriptionData.setStartDate(date_tv.getText().toString());
                // Overall quantity is fixed at 1. Per-day amounts travel in the separate day
                // values.
                subscriptionData.setQuantity(1);
                validateValues();
                break;


            // Increments up to quantityLimit. At 20 the counter stays at 20 and the same value is
            // written again.
            case R.id.sun_plus_btn:
                if (sun_qnty < quantityLimit) {
                    sun_qnty++;
                }
                // The field and the model are updated only when the frequency name is exactly
                // "Customize". For other frequencies the counter changes but neither the text
                // field nor the model does.
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Sun", sun_qnty);
                }

                break;

            // Decrements down to 0. Going from 1 to 0 passes 0 to setQuantityValueForDay, which
            // deselects the day and hides its row.
            case R.id.sun_minus_btn:
                if (sun_qnty >= 1) {
                    sun_qnty--;
                }
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Sun", sun_qnty);
                }
                break;

            case R.id.mon_plus_btn:
                if (mon_qnty < quantityLimit) {
                    mon_qnty++;
                }
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Mon", mon_qnty);
                }
                break;
            case R.id.mon_minus_btn:
                if (mon_qnty >= 1) {
                    mon_qnty--;
                }
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Mon", mon_qnty);
                }
                break;
            case R.id.tue_plus_btn:
                if (tue_qnty < quantityLimit) {
                    tue_qnty++;
                }
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Tue", tue_qnty);
                }
                break;
            case R.id.tue_minus_btn:
                if (tue_qnty >= 1) {
                    tue_qnty--;
                }
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Tue", tue_qnty);
                }
                break;
            case R.id.wed_plus_btn:
                if (wed_qnty < quantityLimit) {
                    wed_qnty++;
                }
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Wed", wed_qnty);
                }
                break;
            case R.id.wed_minus_btn:
                if (wed_qnty >= 1) {
                    wed_qnty--;
                }
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Wed", wed_qnty);
                }
                break;
            case R.id.thu_plus_btn:

                if (thu_qnty < quantityLimit) {
                    thu_qnty++;
                }
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Thu", thu_qnty);
                }
                break;
            case R.id.thu_minus_btn:
                if (thu_qnty >= 1) {
                    thu_qnty--;
                }
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Thu", thu_qnty);
                }
                break;
            case R.id.fri_plus_btn:
                if (fri_qnty < quantityLimit) {
                    fri_qnty++;
                }
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Fri", fri_qnty);
                }
                break;
            case R.id.fri_minus_btn:
                if (fri_qnty >= 1) {
                    fri_qnty--;
                }
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Fri", fri_qnty);
                }
                break;
            case R.id.sat_plus_btn:
                if (sat_qnty < quantityLimit) {
                    sat_qnty++;
                }

                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Sat", sat_qnty);
                }
                break;
            case R.id.sat_minus_btn:
                if (sat_qnty >= 1) {
                    sat_qnty--;
                }
                if (subscriptionData.getFrequencyName().equals("Customize")) {
                    setQuantityValueForDay("Sat", sat_qnty);
                }
                break;


        }
    }

    /**
     * Shows the selected-date header while at least one weekday row is visible and hides it when
     * none are. Callers run it after any change to row visibility.
     */
    public void hideHeader() {

        if (sun_rl.getVisibility() == View.VISIBLE ||
                mon_rl.getVisibility() == View.VISIBLE ||
                tue_rl.getVisibility() == View.VISIBLE ||
                wed_rl.getVisibility() == View.VISIBLE ||
                thu_rl.getVisibility() == View.VISIBLE ||
                fri_rl.getVisibility() == View.VISIBLE ||
                sat_rl.getVisibility() == View.VISIBLE) {

            selected_date_rl.setVisibility(View.VISIBLE);
        } else {
            selected_date_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Central writer for one day. It shows qty in that day's field and then parses the field text
     * back into the matching day value of subscriptionData. A qty of 0 also resets the day label
     * to grey and hides its row.
     */
    private void setQuantityValueForDay(String day, int qty) {
        switch (day) {
            case "Sun":
                // The zero case duplicates the deselect done in onClick, so the minus buttons can
                // deselect a day on their own.
                if (qty == 0) {
                    sun_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    sun_tv.setTag(R.drawable.button_outline_grey);
                    sun_rl.setVisibility(View.GONE);
                    hideHeader();
                }
                // The field is set first and then read back, so the model receives exactly the
                // number shown. For example, qty 3 gives the text "3" and a Sunday value of 3.
                sun_qunty.setText("" + qty);
                if (sun_qunty.getText().toString().equals("")) {
                    subscriptionData.setSunValue(1);
                } else {
                    subscriptionData.setSunValue(Integer.parseInt(sun_qunty.getText().toString()));
                }
                break;
            case "Mon":
                if (qty == 0) {
                    mon_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    mon_tv.setTag(R.drawable.button_outline_grey);
                    mon_rl.setVisibility(View.GONE);
                    hideHeader();
                }
                mon_qunty.setText("" + qty);
                if (mon_qunty.getText().toString().equals("")) {
                    subscriptionData.setSunValue(1);
                } else {
                    subscriptionData.setMonValue(Integer.parseInt(mon_qunty.getText().toString()));
                }
                break;
            case "Tue":
                if (qty == 0) {
                    tue_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    tue_tv.setTag(R.drawable.button_outline_grey);
                    tue_rl.setVisibility(View.GONE);
                    hideHeader();
                }
                tue_qunty.setText("" + qty);
                if (tue_qunty.getText().toString().equals("")) {
                    subscriptionData.setSunValue(1);
                } else {
                    subscriptionData.setTueValue(Integer.parseInt(tue_qunty.getText().toString()));
                }
                // Tuesday's value is also stored through Util.putInt under the key "editTextTue"
                // each time it changes.
                Util.putInt(getActivity(), "editTextTue", Integer.parseInt(tue_qunty.getText().toString()));
                break;
            case "Wed":
                if (qty == 0) {
                    wed_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    wed_tv.setTag(R.drawable.button_outline_grey);
                    wed_rl.setVisibility(View.GONE);
                    hideHeader();
                }
                wed_qunty.setText("" + qty);
                if (wed_qunty.getText().toString().equals("")) {
                    subscriptionData.setSunValue(1);
                } else {
                    subscriptionData.setWedValue(Integer.parseInt(wed_qunty.getText().toString()));
                }
                break;
            case "Thu":
                if (qty == 0) {
                    thr_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    thr_tv.setTag(R.drawable.button_outline_grey);
                    thu_rl.setVisibility(View.GONE);
                    hideHeader();
                }
                thu_qunty.setText("" + qty);
                if (thu_qunty.getText().toString().equals("")) {
                    subscriptionData.setSunValue(1);
                } else {
                    subscriptionData.setThuValue(Integer.parseInt(thu_qunty.getText().toString()));
                }
                break;
            case "Fri":
                if (qty == 0) {
                    fri_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    fri_tv.setTag(R.drawable.button_outline_grey);
                    fri_rl.setVisibility(View.GONE);
                    hideHeader();
                }
                fri_qunty.setText("" + qty);
                if (fri_qunty.getText().toString().equals("")) {
                    subscriptionData.setSunValue(1);
                } else {
                    subscriptionData.setFriValue(Integer.parseInt(fri_qunty.getText().toString()));
                }
                break;
            case "Sat":
                if (qty == 0) {
                    sat_tv.setBackground(getContext().getDrawable(R.drawable.button_outline_grey));
                    sat_tv.setTag(R.drawable.button_outline_grey);
                    sat_rl.setVisibility(View.GONE);
                    hideHeader();
                }
                sat_qunty.setText("" + qty);
                if (sat_qunty.getText().toString().equals("")) {
                    subscriptionData.setSunValue(1);
                } else {
                    subscriptionData.setSatValue(Integer.parseInt(sat_qunty.getText().toString()));
                }
                break;
        }
    }

    /**
     * Checks run in order: an empty date label stops with a toast first. Then, for "Customize"
     * only, all seven model day values at 0 stop with a second toast. Otherwise the request is
     * sent with date conversion on.
     */
    private void validateValues() {
        if (date_tv.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please select start date", Toast.LENGTH_LONG).show();
        } else if (subscriptionData.getFrequencyName().equals("Customize") &&
                subscriptionData.getSunValue() == 0 && subscriptionData.getMonValue() == 0
                && subscriptionData.getTueValue() == 0 && subscriptionData.getWedValue() == 0
                && subscriptionData.getThuValue() == 0 && subscriptionData.getFriValue() == 0
                && subscriptionData.getSatValue() == 0) {
            Toast.makeText(getActivity(), "Please enter quantity for at least one day",
                    Toast.LENGTH_LONG).show();
        } else {
            // true here because the model still holds the label text copied in the subscribe
            // handler.
            addEditSubscription(true);
        }
    }

    /**
     * Sends the add or edit request. Pass true only while the start date still holds the
     * day-month-year text from the date label. That text is parsed as dd-MM-yyyy and rewritten as
     * yyyy-MM-dd. The retries after an address update, a payment or a warning pass false because
     * the date is already converted.
     */
    private void addEditSubscription(boolean isDateConversionNeeded) {
        // A blocking progress dialog is shown before the request and hidden in both onResponse and
        // onFailure.
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Converts the model's start date in place. The label set by the picker uses unpadded day
        // and month numbers, which the lenient dd-MM-yyyy parse still accepts. After this the
        // model holds yyyy-MM-dd, which is why later sends pass false.
        if (isDateConversionNeeded) {
            String dateString = subscriptionData.getStartDate();
            SimpleDateFormat original = new SimpleDateFormat("dd-MM-yyyy");
            Date date = null;
            try {
                date = original.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat conv = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = conv.format(date).toString();
            subscriptionData.setStartDate(strDate);
        }
        // Day values are passed Monday to Sunday. updateStatus and subsId go together, so a
        // non-zero id with status 1 marks the call as an edit.
        Call<AddEditSubscriptionResponse> call = apiService.addEditSubscription(
                subscriptionData.getUserId(),
                subscriptionData.getProductId(),
                subscriptionData.getStartDate(),
                subscriptionData.getType(),
                subscriptionData.getQuantity(),
                subscriptionData.getSubType(),
                subscriptionData.getFrequency(),
                subscriptionData.getMonValue(),
                subscriptionData.getTueValue(),
                subscriptionData.getWedValue(),
                subscriptionData.getThuValue(),
                subscriptionData.getFriValue(),
                subscriptionData.getSatValue(),
                subscriptionData.getSunValue(),
                subscriptionData.getAlternateValue(),
                subscriptionData.getPromoCode(),
                updateStatus,
                subsId,
                subscriptionData.getBellStatus(),
                subscriptionData.getNiceToHaveRequest(),
                subscriptionData.getProductPriceId());
        // The reply is handled in one of two modes chosen by isMsgDisplay. Mode 1 shows a header
        // and body alert for any status other than 000000. Otherwise the status and message type
        // pick the follow-up.
        call.enqueue(new Callback<AddEditSubscriptionResponse>() {
            @Override
            public void onResponse(Call<AddEditSubscriptionResponse> call, Response<AddEditSubscriptionResponse> response) {
                // Hidden first so that no later branch leaves the progress dialog on screen.
                customProgress.hideProgress();
                if (response != null) {
                    if (response.body() != null) {
                        // With isMsgDisplay 1, only the 000000 status takes the navigation path.
                        // Every other status goes through showAlertHeaderBody.
                        if (response.body().getIsMsgDisplay() == 1) {
                            if (response.body().getStatus() != null
                                    && response.body().getStatus().equals("000000")) {
                                // balanceAmt is compared as text. Any value other than the exact
                                // string "0" plays the order animation, shows the server message
                                // and then navigates.
                                if (!response.body().getBalanceAmt().equals("0")) {

                                    orderAnimationView.setVisibility(View.VISIBLE);
                                    orderAnimationView.playAnimation();
                                    // The 1200 ms delay lets the order animation play before the
                                    // back stack is cleared. The lambda reads response.body()
                                    // again when it runs.
                                    Handler handler = new Handler();
                                    handler.postDelayed(() -> {
                                        // Pops every back-stack entry, then either opens the
                                        // delivery preference screen when showDeliveryScreen is 1
                                        // or adds MilkManageFragment on a fresh back stack.
                                        getActivity().getSupportFragmentManager().
                                                popBackStack(null,
                                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        if (response.body().getShowDeliveryScreen() == 1)
                                            replaceToDeliveryPref();
                                        else {
                                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                            ft.add(R.id.activity_content, new MilkManageFragment());
                                            ft.addToBackStack(null);
                                            ft.commit();
                                        }
                                    }, 1200);
                                    // Shown right away, while the animation is still playing and
                                    // before the delayed navigation.
                                    Toast.makeText(getActivity(), response.body().getMsg(),
                                            Toast.LENGTH_LONG).show();
                                } else {
                                    // With a balance of "0", a "Daily" type gets the same delayed
                                    // animated navigation but no toast. Any other type navigates
                                    // at once and shows a fixed success message.
                                    if (subscriptionData.getType().equals("Daily")) {
                                        orderAnimationView.setVisibility(View.VISIBLE);
                                        orderAnimationView.playAnimation();
                                        Handler handler = new Handler();
                                        handler.postDelayed(() -> {
                                            getActivity().getSupportFragmentManager().
                                                    popBackStack(null,
                                                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                            if (response.body().getShowDeliveryScreen() == 1)
                                                replaceToDeliveryPref();
                                            else {
                                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                                ft.add(R.id.activity_content, new MilkManageFragment());
                                                ft.addToBackStack(null);
                                                ft.commit();
                                            }
                                        }, 1200);
                                    } else {
                                        // This path skips the animation and never opens the
                                        // delivery preference screen, whatever showDeliveryScreen
                                        // holds.
                                        getActivity().getSupportFragmentManager().
                                                popBackStack(null,
                                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                        ft.add(R.id.activity_content, new MilkManageFragment());
                                        ft.addToBackStack(null);
                                        ft.commit();
                                        Toast.makeText(getActivity(), "You have ordered successfully", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else {
                                // The alert passes the whole response on, so its OK button can
                                // apply the message-type rules after the user reads the header and
                                // body.
                                showAlertHeaderBody(getContext(), response.body().getHeader(),
                                        response.body().getBody(), response);
                            }
                        } else {
                            // Without the display flag, the 000000 status follows the same
                            // navigation rules as above. Other results are matched in order on
                            // status 000002, status 000007, then the message type and error code.
                            // A reply matching none of them changes nothing on screen.
                            if (response.body().getStatus() != null
                                    && response.body().getStatus().equals("000000")) {
                                if (!response.body().getBalanceAmt().equals("0")) {

                                    orderAnimationView.setVisibility(View.VISIBLE);
                                    orderAnimationView.playAnimation();
                                    Handler handler = new Handler();
                                    handler.postDelayed(() -> {
                                        getActivity().getSupportFragmentManager().
                                                popBackStack(null,
                                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        if (response.body().getShowDeliveryScreen() == 1)
                                            replaceToDeliveryPref();
                                        else {
                                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                            ft.add(R.id.activity_content, new MilkManageFragment());
                                            ft.addToBackStack(null);
                                            ft.commit();
                                        }
                                    }, 1200);
                                    Toast.makeText(getActivity(), response.body().getMsg(),
                                            Toast.LENGTH_LONG).show();
                                } else {
                                    if (subscriptionData.getType().equals("Daily")) {
                                        orderAnimationView.setVisibility(View.VISIBLE);
                                        orderAnimationView.playAnimation();
                                        Handler handler = new Handler();
                                        handler.postDelayed(() -> {
                                            getActivity().getSupportFragmentManager().
                                                    popBackStack(null,
                                                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                            if (response.body().getShowDeliveryScreen() == 1)
                                                replaceToDeliveryPref();
                                            else {
                                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                                ft.add(R.id.activity_content, new MilkManageFragment());
                                                ft.addToBackStack(null);
                                                ft.commit();
                                            }
                                        }, 1200);
                                    } else {
                                        getActivity().getSupportFragmentManager().
                                                popBackStack(null,
                                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                        ft.add(R.id.activity_content, new MilkManageFragment());
                                        ft.addToBackStack(null);
                                        ft.commit();
                                        Toast.makeText(getActivity(), "You have ordered successfully", Toast.LENGTH_LONG).show();

                                    }
                                }
                            } else if (response.body().getStatus() != null
                                    && response.body().getStatus().equals("000002")) {
                                // Status 000002 opens the sheet that sends the user to
                                // DeliveryLocationFragment.
                                showProfileBottomSheet(response.body().getMsg());
                            } else if (response.body().getStatus() != null
                                    && response.body().getStatus().equals("000007")) {
                                // Status 000007 opens the inline address form. Saving it updates
                                // the address and then sends the subscription again.
                                showAddressBottomSheet(response.body().getMsg());
                            } else if (response.body().getMsgType().equals("msg_info")) {
                                // An info message is shown as a plain alert, and nothing is sent
                                // again.
                                Util.showAlert(getContext(), response.body().getMsg());
                            } else if (response.body().getMsgType().equals("msg_warning")) {
                                // A warning opens the replan sheet, whose OK button sends the same
                                // request again.
                                showReplanAlert(response.body().getMsg());
                            } else if (response.body().getMsgType().equals("msg_error")
                                    && response.body().getErrorCode().equals("000005")) {
                                // For error code 000005 the reply is kept before navigating,
                                // because replaceToRecharge reads it from the field.
                                addEditSubscriptionResponse = response.body();
                                replaceToRecharge();
                            } else if (response.body().getMsgType().equals("msg_error")
                                    && response.body().getErrorCode().equals("000004")) {
                                // Error code 000004 only shows the server message as a toast.
                                Toast.makeText(getActivity(), response.body().getMsg(),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddEditSubscriptionResponse> call, Throwable t) {
                // A network failure only hides the progress dialog and logs the stack trace. The
                // user gets no message and stays on this screen.
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    /**
     * Bottom-sheet alert with a header and a body. It cannot be cancelled and its close icon is
     * hidden, so OK is the only way out. OK dismisses it and then routes by message type with the
     * same rules as the non-display branch, but without the status 000002 and 000007 cases.
     */
    public void showAlertHeaderBody(Context context, String header, String body,
                                    Response<AddEditSubscriptionResponse> response) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View top = inflater.inflate(R.layout.alert_dailog_layout, null);
        final Dialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(top);
        // Not cancellable, so tapping outside or pressing back does not bypass the follow-up done
        // on OK.
        dialog.setCancelable(false);
        TextView msg = top.findViewById(R.id.alert_msg);
        TextView headerView = top.findViewById(R.id.header);
        headerView.setVisibility(View.VISIBLE);
        headerView.setText(header);
        msg.setText(body);
        dialog.show();
        Button ok = top.findViewById(R.id.sing_up_btn);
        ImageView cancel = top.findViewById(R.id.cancel_btn);
        cancel.setVisibility(View.GONE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reads the response captured when the alert was built, so the follow-up matches
                // the reply that opened this alert.
                if (response.body().getMsgType().equals("msg_info")) {
                    Util.showAlert(getContext(), response.body().getMsg());
                } else if (response.body().getMsgType().equals("msg_warning")) {
                    showReplanAlert(response.body().getMsg());
                } else if (response.body().getMsgType().equals("msg_error")
                        && response.body().getErrorCode().equals("000005")) {
                    addEditSubscriptionResponse = response.body();
                    replaceToRecharge();
                } else if (response.body().getMsgType().equals("msg_error")
                        && response.body().getErrorCode().equals("000004")) {
                    Toast.makeText(getActivity(), response.body().getMsg(),
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Despite the sheet's title, this opens no form. Its button swaps the content area to
     * DeliveryLocationFragment and does not send the subscription again.
     */
    private void showProfileBottomSheet(String msg) {

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext());
        View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.address_update_bottom_sheet_layout,
                getActivity().findViewById(android.R.id.content), false);
        TextView header = sheetView.findViewById(R.id.title);
        TextView message = sheetView.findViewById(R.id.message_tv);
        header.setText("Update Address");
        message.setText(msg);
        Button nextButton = sheetView.findViewById(R.id.next_btn);
        nextButton.setText("Update Address");
        nextButton.setOnClickListener(v -> {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            // replace swaps the container content and hide(this) keeps this fragment hidden. The
            // transaction goes on the back stack under "del", so back returns here.
            ft.replace(R.id.activity_content, new DeliveryLocationFragment());
            ft.hide(this);
            ft.addToBackStack("del");
            ft.commit();
            mBottomSheetDialog.dismiss();
        });
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /**
     * Inline address form. House number and name are required, while landmark may be empty. A
     * valid save calls updateDeliveryLocation, which sends the subscription again on success.
     */
    private void showAddressBottomSheet(String msg) {

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext());
        View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.update_location_bottom_sheet_layout,
                getActivity().findViewById(android.R.id.content), false);
        TextView header = sheetView.findViewById(R.id.title);
        TextView message = sheetView.findViewById(R.id.message_tv);
        header.setText("Update Address");
        message.setText(msg);
        Button nextButton = sheetView.findViewById(R.id.next_btn);
        EditText landmark_et = sheetView.findViewById(R.id.landmark);
        EditText address1_et = sheetView.findViewById(R.id.address1);
        EditText name_et = sheetView.findViewById(R.id.name_et);
        nextButton.setText("Save Address");
        nextButton.setOnClickListener(v -> {
            // Checks run in order and stop at the first empty field, focusing it so the user can
            // fix it.
            if (address1_et.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "House No. can't be left empty",
                        Toast.LENGTH_LONG).show();
                address1_et.requestFocus();
            } else if (name_et.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Name can't be left empty",
                        Toast.LENGTH_LONG).show();
                name_et.requestFocus();
            } else {
                updateDeliveryLocation(address1_et.getText().toString(),
                        landmark_et.getText().toString(), name_et.getText().toString());
                // Dismissed right after the update call is queued, without waiting for the server
                // result.
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /**
     * Sends the address fields with the stored user id, the action "update" and the device's
     * ANDROID_ID. On status 000000 it sends the subscription again with the start date already
     * converted. Any other status shows the server message.
     */
    private void updateDeliveryLocation(String locality, String landmark, String name) {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        String device_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        Call<Result> call = apiService.updateAddressLocality(Util.
                getString(getActivity(), "user_id"), locality, landmark, name, "update", device_id);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                customProgress.hideProgress();
                if (response != null) {
                    if (response.body() != null) {

                        if (response.body().getStatus().equals("000000")) {

                            // false because the first send already rewrote the model's start date
                            // to yyyy-MM-dd.
                            addEditSubscription(false);
                        } else
                            Toast.makeText(getActivity(), response.body().getMeesage(),
                                    Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // A failure only hides the progress dialog, with no message and no retry.
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Two-decimal price formatter used for the struck-through MRP, for example 0.5 formats as
     * "0.50".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");

    /**
     * Fills the date label in add mode with today plus the stored day offset. For example, offset
     * 1 shows tomorrow as dd-MM-yyyy.
     */
    private void setCurrentDate() {
        Calendar c = Calendar.getInstance();
        // the start date holds the number of days to offset from today
        if (startDayOffset == null)
            startDayOffset = Integer.parseInt(subscriptionData.getStartDate());
        // Parsing happens only the first time. After a send, the model's start date holds a
        // converted date, so a rebuilt view reuses the cached offset from the field.
        c.add(Calendar.DAY_OF_YEAR, startDayOffset);
        // Zero-padded dd-MM-yyyy, the format that addEditSubscription(true) parses.
        date_tv.setText(new SimpleDateFormat("dd-MM-yyyy").format(c.getTimeInMillis()));
    }


    /**
     * Opens a date picker preset to today. The picked date replaces the label text, which the
     * subscribe handler later copies into the model.
     */
    private void setStartDate() {
        try {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            // The year, month and day are read from c before the offset is added below, so the
            // dialog opens on today even when today cannot be picked.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {

                            // DatePicker months are zero-based, hence the +1. Day and month are
                            // not zero-padded, so a single-digit day and month give text like
                            // "7-3-" followed by the year.
                            date_tv.setText((dayOfMonth)
                                    + "-" + (monthOfYear + 1) + "-" + year);
                        }
                    }, mYear, mMonth, mDay);
            // The earliest selectable day is today plus the day offset read from getStartDate()
            // when the screen opened in add mode. An offset of 1 therefore blocks today and allows
            // tomorrow onward.
            if (startDayOffset != null) {
                // Reuses c, which still holds the current time, so the minimum is the offset date
                // at the current time of day.
                c.add(Calendar.DAY_OF_YEAR, startDayOffset);
                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            }
            datePickerDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Warning sheet that cannot be cancelled. The close icon only dismisses it, while OK sends the
     * subscription again with the start date as already converted.
     */
    private void showReplanAlert(String msg) {
        // Built from the activity rather than getContext(). The layout is the same alert layout
        // used by showAlertHeaderBody, but here the close icon stays visible.
        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View top = inflater.inflate(R.layout.alert_dailog_layout, null);
        final Dialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(top);
        dialog.setCancelable(false);
        dialog.show();
        TextView alertMsg = top.findViewById(R.id.alert_msg);
        alertMsg.setText(msg);
        Button ok = top.findViewById(R.id.sing_up_btn);
        ImageView cancel = top.findViewById(R.id.cancel_btn);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resend shows its own progress dialog before this sheet is dismissed.
                addEditSubscription(false);
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the payment screen on top of this fragment with this as its listener. The stored error
     * reply is passed as "prepaid_amount" and "from_prepaid" is set to true, and the transaction
     * is added to the back stack so OnPaymentSuccess can pop it.
     */
    private void replaceToRecharge() {
        PayTmPaymentFragment fragment = new PayTmPaymentFragment(this);
        AppConstants.isBackHome = false;
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_prepaid", true);
        bundle.putSerializable("prepaid_amount",
                addEditSubscriptionResponse);
        fragment.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Added rather than replaced, so this fragment and its state stay in place underneath for
        // the resend after payment.
        ft.add(R.id.activity_content, fragment, "AddSubscriptionFragment");
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Clears the whole back stack and adds the delivery preference screen. Its arguments set the
     * custom button text and name MySubscriptionsFragment as the redirect target.
     */
    private void replaceToDeliveryPref() {
        // Callers in the success path have already popped everything. This second inclusive pop
        // keeps the method correct when it is called on its own.
        getActivity().getSupportFragmentManager().
                popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        DeliveryPreferenceFragment fragment = new DeliveryPreferenceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("del_pref_custom_btn_txt",
                "View My Subscription");
        bundle.putString("Fragment_redirect",
                "MySubscriptionsFragment");
        fragment.setArguments(bundle);
        ft.add(R.id.activity_content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Called by the payment fragment. Status 1 pops two back-stack entries, and any other status
     * pops one. Both cases then send the subscription again with the already converted start date.
     */
    @Override
    public void OnPaymentSuccess(int status) {
        FragmentManager fragmentManager = getFragmentManager();
        // Back-stack changes after the state has been saved would throw, so in that case the
        // callback only logs a warning and no resend happens.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            if (status == 1) {
                fragmentManager.popBackStack();
                fragmentManager.popBackStack();
                addEditSubscription(false);
            } else {
                // Only the payment screen's own entry is popped here before the resend.
                fragmentManager.popBackStack();
                addEditSubscription(false);
            }
        } else {
            Log.w("AddSubscriptionFragment", "Cannot perform fragment transaction after onSaveInstanceState");
        }
    }
}
