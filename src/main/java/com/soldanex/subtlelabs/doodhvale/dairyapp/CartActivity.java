/*
 * A cart screen built as a Fragment: it loads the user's cart, or a repeat order when the "from"
 * argument is 1, plus a horizontal list of suggested products, then fills in the charges, savings,
 * coupon and delivery-date views from each Retrofit response. Each response handler rewrites the
 * shared fields price, itemPrice, delivery_date, minDate, maxDate, payment_mode, delivery_slot and
 * delivery_charge, and placeOrder sends whatever values they hold at that moment. Views must be
 * looked up by intilaizeView before any request starts, because every callback writes straight
 * into them. The coupon code is held in the static couponCode and in CouponListActivity, and both
 * are cleared when the view is destroyed. Placing an order can branch to address sheets, a payment
 * fragment or an error sheet; a finished payment and a saved address both call placeOrder again.
 */
package com.soldanex.subtlelabs.doodhvale.dairyapp;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.CartAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.CartProductAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.fragment.DeliveryLocationFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.DeliveryPreferenceFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.PayTmPaymentFragment;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.Product;
import com.soldanex.subtlelabs.doodhvale.model.ProductList;
import com.soldanex.subtlelabs.doodhvale.model.Result;
import com.soldanex.subtlelabs.doodhvale.model.add_update_cart_api.AddUpdateCartResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_cart_list.GetCartListResponse;
import com.soldanex.subtlelabs.doodhvale.model.order_info_api.OrderInfoResponse;
import com.soldanex.subtlelabs.doodhvale.model.place_order_api.PlaceOrderResponse;
import com.soldanex.subtlelabs.doodhvale.model.place_order_api.ResponsePlaceOrder;
import com.soldanex.subtlelabs.doodhvale.model.repeat_order_api.RepeatOrderResponse;
import com.soldanex.subtlelabs.doodhvale.model.verify_coupon.VerifyCouponResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements three callbacks: View.OnClickListener for the six views registered in intilaizeView,
 * DatePickerDialog.OnDateSetListener, whose onDateSet only rewrites the displayed date, and
 * PayTmPaymentFragment.OnPaymentSuccessListeners, whose OnPaymentSuccess places the order again.
 * The instance is passed to the payment fragments' constructors so that they can call back into
 * it.
 */
public class CartActivity extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, PayTmPaymentFragment.OnPaymentSuccessListeners {
    /**
     * Public and static, so its value outlives any one instance of this fragment and can be read
     * from other classes. Inside this class it is only ever reset to "", in onDestroyView and when
     * the cross icon is pressed. It is sent by verifyPromoCode and getOrderInfo, and it is shown
     * in the "Code … Applied" label that setData writes.
     */
    public static String couponCode = "";
    /**
     * Display fields for the cart's messages, amounts and labels. The network callbacks overwrite
     * them, so whichever response arrives last decides what the screen shows.
     */
    private TextView header_info_tv, address_tv, delivery_charge_amt, delivery_charge_note_tv,
            footer_info_tv, cart_price_text, total_item_text, place_order_tv, delivery_date_txt,
            coupon_et, coupon_msg, cart_heading, cart_cross_price_text, cart_product_list_heading,
            packaging_charge_amt, items_total, to_pay_amt, prime_savings_note_tv, add_prime, coupon_discount_amt,
            prime_membership_text, handling_charge_amt, df_saving_amt, default_savings_heading;
    private RecyclerView cart_list_rv, cart_product_list_recyclerView;
    private ImageView edit_add_icon, edit_date_icon, coupon_arrrow_img, cross_img;
    private RelativeLayout coupon_rl, prime_savings_ll, coupon_discount_ll, cart_layout;
    private CartAdapter cartAdapter;
    /**
     * delivery_date holds "yyyy-MM-dd" text and is the date sent with cart updates, coupon checks
     * and the order. minDate and maxDate bound the choices in the date picker. payment_mode,
     * delivery_slot and delivery_charge are copied from the latest cart response and passed
     * unchanged to placeOrder. order_date is set to today's date only when an order is placed.
     */
    private String order_date, payment_mode, delivery_slot, delivery_charge, delivery_date,
            minDate, maxDate;
    private Context context;
    View divider;
    /**
     * Holds the label of the radio button chosen in the date sheet, in the form "EEEE,
     * dd-MMM-yyyy". It is seeded from delivery_date_txt, so confirming without picking a date
     * keeps the date already shown.
     */
    String selectedDate = "";
    /**
     * Read from the fragment arguments in onCreateView. The value 1 loads a repeat order for the
     * passed date; any other value, or a missing key (which reads as 0), loads the normal cart.
     */
    private int from = 0;
    private CartProductAdapter cartProdAdapter;
    private LinearLayout cart_product_list_ll, prime_membership;
    private LottieAnimationView animationView, orderAnimationView;
    /**
     * The list of suggested products. getCartViewProdList replaces it wholesale, and addUpdateCart
     * searches it by product id to decide whether that list needs refreshing.
     */
    private List<ProductList> cartListArray = new ArrayList<>();
    /**
     * couponApplied becomes true when the coupon arrow opens the coupon list. isUpdateAddress
     * becomes true when the update button in the profile sheet is pressed.
     */
    private boolean couponApplied = false, isUpdateAddress = false;

    /**
     * A public no-argument constructor, which the fragment framework needs in order to recreate
     * the fragment. All input reaches it through setArguments rather than through constructor
     * parameters.
     */
    public CartActivity() {
    }

    /**
     * Returns every calendar day from dateString1 through dateString2, both ends included, with
     * both strings in "yyyy-MM-dd" form. For example, a minimum of day 3 and a maximum of day 5 of
     * the same month gives three Dates. If the maximum is earlier than the minimum, the list is
     * empty.
     */
    private static List<Date> getDates(String dateString1, String dateString2) {
        ArrayList<Date> dates = new ArrayList<Date>();
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");

        Date date1 = null;
        Date date2 = null;

        // A parse failure is only printed, and the matching Date stays null.
        try {
            date1 = df1.parse(dateString1);
            date2 = df1.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        // The loop compares with after() instead of before() so that the last day is included.
        // Calendar.getTime builds a new Date on each pass, so every list entry is a separate
        // object even though cal1 is reused.
        while (!cal1.after(cal2)) {
            dates.add(cal1.getTime());
            cal1.add(Calendar.DATE, 1);
        }
        return dates;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the ACTION_DOWN of the back key is consumed, and only while cart_layout is
                // visible; in that case the confirmation sheet opens instead of the screen
                // closing. Returning false in every other case leaves back handling to the
                // activity. For example, after checkPlaceOrderVisibility(false) hides an emptied
                // cart, back leaves the screen without a prompt.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (cart_layout.getVisibility() == View.VISIBLE)) {
                        showBackAlert();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        couponCode = "";
        CouponListActivity.setCouponCode(couponCode);
    }

    /**
     * Shows a bottom sheet that cannot be cancelled by tapping outside it. The cross and the
     * sing_up_btn button only close the sheet, so the user stays on the cart. The no_btn button
     * pops the back stack, which leaves the cart, and then closes the sheet.
     */
    private void showBackAlert() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.back_alert_dailog_layout, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        TextView textView12 = view.findViewById(R.id.alert_msg);
        textView12.setText("Your order is not placed yet. Press Yes to continue place order.");
        Button sing_up_btn = view.findViewById(R.id.sing_up_btn);
        Button alert_cancel_btn = view.findViewById(R.id.no_btn);
        ImageView cross_img = view.findViewById(R.id.cancel_btn);
        cross_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        alert_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popBackStackImmediate runs the pop synchronously, before the dismiss on the next
                // line.
                getFragmentManager().popBackStackImmediate();
                dialog.dismiss();
            }
        });
        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enabling the options menu makes the framework call onCreateOptionsMenu. That method adds
        // nothing beyond what the superclass does.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_layout, container, false);
        HashMap<String, String> map = new HashMap<String, String>();
        String id = Util.getString(getContext(), "user_id");
        map.put("user_id", id);
        MmpManager.trackEvent("view_cart", map);
        // Saved once here, this context is reused by later requests and callbacks for reading
        // preferences, resources and inflaters.
        context = getContext();
        intilaizeView(view);
        from = getArguments().getInt("from");
        if (from == 1) {
            delivery_date = getArguments().getString("delivery_date");
            getRepeatOrder(delivery_date);
        } else {
            getCartList();
        }
        getCartViewProdList();
        return view;
    }

    private void intilaizeView(View view) {
        // Looks up every view used by this class. It registers this fragment as the click listener
        // for exactly the six ids handled in onClick: edit_add_icon, edit_date_icon,
        // place_order_tv, coupon_rl, coupon_arrrow_img and cross_img.
        header_info_tv = view.findViewById(R.id.header_info_tv);
        address_tv = view.findViewById(R.id.address_tv);
        delivery_charge_amt = view.findViewById(R.id.delivery_charge_amt);
        delivery_charge_note_tv = view.findViewById(R.id.delivery_charge_note_tv);
        footer_info_tv = view.findViewById(R.id.footer_info_tv);
        cart_price_text = view.findViewById(R.id.cart_price_text);
        total_item_text = view.findViewById(R.id.total_item_text);
        cart_list_rv = view.findViewById(R.id.cart_list_rv);
        // setHasFixedSize tells the RecyclerView that its own size does not depend on the
        // adapter's contents, so a data change does not trigger a new layout pass for the list's
        // bounds.
        cart_list_rv.setHasFixedSize(true);

        edit_add_icon = view.findViewById(R.id.edit_add_icon);
        edit_add_icon.setOnClickListener(this);
        edit_date_icon = view.findViewById(R.id.edit_date_icon);
        edit_date_icon.setOnClickListener(this);
        place_order_tv = view.findViewById(R.id.place_order_tv);
        place_order_tv.setOnClickListener(this);
        delivery_date_txt = view.findViewById(R.id.delivery_date_txt);
        coupon_rl = view.findViewById(R.id.coupon_rl);
        coupon_rl.setOnClickListener(this);
        coupon_et = view.findViewById(R.id.coupon_et);
        coupon_arrrow_img = view.findViewById(R.id.coupon_arrrow_img);
        coupon_arrrow_img.setOnClickListener(this);
        coupon_msg = view.findViewById(R.id.coupon_msg);
        cart_heading = view.findViewById(R.id.cart_heading);
        cart_cross_price_text = view.findViewById(R.id.cart_cross_price_text);
        divider = view.findViewById(R.id.divider);
        cross_img = view.findViewById(R.id.cross_img);
        cross_img.setOnClickListener(this);
        animationView = view.findViewById(R.id.animationView);
        orderAnimationView = view.findViewById(R.id.orderAnimationView);
        cart_product_list_recyclerView = view.findViewById(R.id.cart_product_list_recyclerView);
        cart_product_list_recyclerView.setHasFixedSize(true);
        cart_product_list_ll = view.findViewById(R.id.cart_product_list_ll);
        cart_product_list_heading = view.findViewById(R.id.cart_product_list_heading);
        packaging_charge_amt = view.findViewById(R.id.packaging_charge_amt);
        items_total = view.findViewById(R.id.items_total);
        to_pay_amt = view.findViewById(R.id.to_pay_amt);
        prime_savings_note_tv = view.findViewById(R.id.prime_savings_note_tv);
        add_prime = view.findViewById(R.id.add_prime);
        prime_membership = view.findViewById(R.id.prime_membership);
        prime_membership_text = view.findViewById(R.id.prime_membership_text);
        prime_savings_ll = view.findViewById(R.id.prime_savings_ll);
        coupon_discount_ll = view.findViewById(R.id.coupon_discount_ll);
        coupon_discount_amt = view.findViewById(R.id.coupon_discount_amt);
        handling_charge_amt = view.findViewById(R.id.handling_charge_amt);
        df_saving_amt = view.findViewById(R.id.df_saving_amt);
        default_savings_heading = view.findViewById(R.id.default_savings_heading);
        cart_layout = view.findViewById(R.id.cart_layout);
    }

    /**
     * Fetches a repeat order for the given date and fills the same views as getCartList. Unlike
     * getCartList, it does not set itemPrice, so the items total shown here is worked out from
     * price. The dialog's "false" argument and the "Please wait..." text are passed to
     * CustomProgress as given.
     */
    public void getRepeatOrder(String date) {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(context, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<RepeatOrderResponse> call = apiService.repeatOrder(Util.getString(context, "user_id"), "repeat_order", date);
        call.enqueue(new Callback<RepeatOrderResponse>() {
            @Override
            public void onResponse(Call<RepeatOrderResponse> call, Response<RepeatOrderResponse> response) {
                customProgress.hideProgress();
                // Views are filled only when a body exists and its status equals "000000". In
                // every other case the callback only hides the progress indicator, and the screen
                // keeps its previous contents.
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        String status = response.body().getStatus();
                        if (status.equals("000000")) {
                            header_info_tv.setText(response.body().getResponseRepeatOrder().getHeaderMsg());
                            address_tv.setText(response.body().getResponseRepeatOrder().getDeliveryAddress());
                            final long delCharge = response.body().getResponseRepeatOrder().getDeliveryCharge();
                            delivery_charge_note_tv.setText(response.body().getResponseRepeatOrder().getDeliveryChargeMsg());
                            cartAdapter = new CartAdapter(context, response.body().getResponseRepeatOrder().getCartItemList(),
                                    CartActivity.this);
                            cart_list_rv.setAdapter(cartAdapter);
                            cart_list_rv.setLayoutManager(new LinearLayoutManager(context));

                            // Shows the add-prime prompt only when getIsPrime is not 1 and a
                            // recommended prime product id is present. For example, isPrime 0 with
                            // id 12 takes the first branch. isPrime 1, or isPrime 0 with id 0,
                            // shows the prime savings amount instead.
                            if (response.body().getResponseRepeatOrder().getIsPrime() !=1 &&
                                    response.body().getResponseRepeatOrder().getRecommendedPrimeProductId() != 0) {
                                primeSavingNotApplied(response.body().getResponseRepeatOrder().getRecommendedPrimeProductId(),
                                        response.body().getResponseRepeatOrder().getPrimeMsgBgColor());
                            } else {
                                primeSavingApplied(response.body().getResponseRepeatOrder().getPrimeSavingAmount());
                            }

                            prime_savings_note_tv.setText(response.body().getResponseRepeatOrder().getPrimeMsg());
                            // The colour strings go through Color.parseColor, which throws
                            // IllegalArgumentException if a string is not in a form it accepts,
                            // such as "#RRGGBB".
                            prime_savings_note_tv.setTextColor(Color.parseColor(response.body().getResponseRepeatOrder().getPrimeMsgTextColor()));
                            prime_savings_ll.setBackgroundColor(Color.parseColor(response.body().getResponseRepeatOrder().getPrimeMsgBgColor()));

                            price = response.body().getResponseRepeatOrder().getTotalAmount();
                            float packagingCharge = response.body().getResponseRepeatOrder().getPackagingCharge();
                            float handlingCharge = response.body().getResponseRepeatOrder().getHandlingCharge();
                            setCharges(delCharge, packagingCharge, handlingCharge);

                            // The items total is the amount to pay minus all three charges. For
                            // example, a total of 250 with packaging 10, delivery 20 and handling
                            // 5 shows "₹215.0", because the Double is turned into text by string
                            // concatenation.
                            Double value = price - (packagingCharge + delCharge + handlingCharge);
                            items_total.setText("₹" + value);
                            to_pay_amt.setText("₹" + price);

                            footer_info_tv.setText(response.body().getResponseRepeatOrder().getFooterMsg());
                            cart_price_text.setText("₹" + price);
                            total_item_text.setText(response.body().getResponseRepeatOrder().getTotalItems() + " Item");
                            cart_heading.setText("" + response.body().getResponseRepeatOrder().getTotalItems() + " Cart Item(s)");
                            payment_mode = response.body().getResponseRepeatOrder().getPaymentMode();
                            delivery_slot = response.body().getResponseRepeatOrder().getDeliverySlot();
                            delivery_charge = "" + response.body().getResponseRepeatOrder().getDeliveryCharge();
                            // delivery_date is reset to the server's earliest start date before
                            // the date row is drawn. Any date picked earlier in the picker is
                            // therefore replaced by this reload.
                            delivery_date = response.body().getResponseRepeatOrder().getMinStartDate();

                            minDate = response.body().getResponseRepeatOrder().getMinStartDate();
                            maxDate = response.body().getResponseRepeatOrder().getMaxStartDate();
                            checkEditDateEnable(minDate, maxDate, delivery_date);
                            // Applies a stored coupon check, if one is waiting, after the totals
                            // above are set, so that setData can overwrite price with the
                            // discounted amount.
                            checkCouponDialog();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RepeatOrderResponse> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });

    }

    /**
     * Loads the current cart and fills the header, address, item list, prime note, charges,
     * totals, payment fields and date row. It also sets itemPrice to the same total as price;
     * later coupon and date changes then split the two values.
     */
    public void getCartList() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(context, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetCartListResponse> call = apiService.getCartList(Util.getString(context, "user_id"), "cart_list");
        call.enqueue(new Callback<GetCartListResponse>() {
            @Override
            public void onResponse(Call<GetCartListResponse> call, Response<GetCartListResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        String status = response.body().getStatus();
                        if (status.equals("000000")) {
                            header_info_tv.setText(response.body().getResponseCartList().getHeaderMsg());
                            address_tv.setText(response.body().getResponseCartList().getDeliveryAddress());
                            final long delCharge = response.body().getResponseCartList().getDeliveryCharge();
                            delivery_charge_note_tv.setText(response.body().getResponseCartList().getDeliveryChargeMsg());
                            cartAdapter = new CartAdapter(context, response.body().getResponseCartList().getCartItemList(), CartActivity.this);
                            cart_list_rv.setAdapter(cartAdapter);
                            // The adapter was attached on the line above, and this call asks the
                            // list to draw it in full.
                            cartAdapter.notifyDataSetChanged();
                            cart_list_rv.setLayoutManager(new LinearLayoutManager(context));

                            if (response.body().getResponseCartList().getIsPrime() !=1 &&
                                    response.body().getResponseCartList().getRecommendedPrimeProductId() != 0) {
                                primeSavingNotApplied(response.body().getResponseCartList().getRecommendedPrimeProductId(),
                                        response.body().getResponseCartList().getPrimeMsgBgColor());
                            } else {
                                primeSavingApplied(response.body().getResponseCartList().getPrimeSavingAmount());
                            }

                                prime_savings_note_tv.setText(response.body().getResponseCartList().getPrimeMsg());
                                prime_savings_note_tv.setTextColor(Color.parseColor(response.body().getResponseCartList().getPrimeMsgTextColor()));
                                prime_savings_ll.setBackgroundColor(Color.parseColor(response.body().getResponseCartList().getPrimeMsgBgColor()));

                            price = response.body().getResponseCartList().getTotalAmount();
                            // Before a coupon is applied, price and itemPrice are equal.
                            // addUpdateCart and getOrderInfo later separate them by the discount.
                            itemPrice = response.body().getResponseCartList().getTotalAmount();
                            float packagingCharge = response.body().getResponseCartList().getPackagingCharge();
                            float handlingCharge = (response.body().getResponseCartList().getHandlingCharge());
                            setCharges(delCharge, packagingCharge, handlingCharge);

                            // For example, a total of 300 with charges of 20, 10 and 5 gives an
                            // items total of 265.0.
                            Double value = itemPrice - (packagingCharge + delCharge + handlingCharge);
                            items_total.setText("₹" + value);
                            to_pay_amt.setText("₹" + price);

                            footer_info_tv.setText(response.body().getResponseCartList().getFooterMsg());
                            cart_price_text.setText("₹" + price);
                            total_item_text.setText(response.body().getResponseCartList().getTotalItems() + " Item");
                            cart_heading.setText("" + response.body().getResponseCartList().getTotalItems() + " Cart Item(s)");
                            payment_mode = response.body().getResponseCartList().getPaymentMode();
                            delivery_slot = response.body().getResponseCartList().getDeliverySlot();
                            delivery_charge = "" + response.body().getResponseCartList().getDeliveryCharge();
                            delivery_date = response.body().getResponseCartList().getMinStartDate();

                            minDate = response.body().getResponseCartList().getMinStartDate();
                            maxDate = response.body().getResponseCartList().getMaxStartDate();
                            checkEditDateEnable(minDate, maxDate, delivery_date);
                        }
                        // This call sits outside the inner check on the status. It still runs only
                        // when the outer status test has already matched "000000".
                        checkCouponDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCartListResponse> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_date_icon:
                // The picker opens only after a response has set minDate, and only when the range
                // covers more than one day. If minDate equals maxDate, checkEditDateEnable has
                // already disabled and greyed this icon.
                if (minDate != null && !minDate.equalsIgnoreCase(maxDate)) {
                    showDatePicker();
                }
                break;
            case R.id.edit_add_icon:
                // Adds DeliveryLocationFragment on top of the cart, rather than replacing it, with
                // from_cart set to true. Because the transaction is on the back stack, pressing
                // back returns to the cart that is still in place underneath.
                DeliveryLocationFragment deliverLocationFragment = new DeliveryLocationFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("from_cart", true);
                deliverLocationFragment.setArguments(bundle);
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.activity_content, deliverLocationFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.place_order_tv:
                HashMap<String, String> map = new HashMap<String, String>();
                String id = Util.getString(getContext(), "user_id");
                map.put("user_id", id);
                MmpManager.trackEvent("place_order", map);
                try {
                    // Converts the shown date to "yyyy-MM-dd" using the pattern "dd-MMM-yyyy" and
                    // the default locale. If the text does not parse, the exception is swallowed
                    // and delivery_date keeps the value from the last response or from the date
                    // picker.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
                    String text = delivery_date_txt.getText().toString();
                    Date date = formatter.parse(text);
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String date2 = format.format(date);
                    delivery_date = date2;
                } catch (Exception e) {
                }
                // The order date is today's date by the device clock, formatted in the default
                // time zone as "yyyy-MM-dd".
                Date date = Calendar.getInstance().getTime();
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String date2 = formatter.format(date);
                order_date = date2;
                placeOrder(order_date);
                break;
            case R.id.cross_img:
                // Clears the coupon everywhere and then checks again with an empty code, so the
                // server returns totals without a discount. The label is reset at once, while
                // price only changes when verifyPromoCode's response arrives.
                couponCode = "";
                CouponListActivity.setCouponCode(couponCode);
                verifyPromoCode();
                coupon_arrrow_img.setVisibility(View.VISIBLE);
                cross_img.setVisibility(View.GONE);
                coupon_arrrow_img.setVisibility(View.VISIBLE);
                cross_img.setVisibility(View.GONE);
                coupon_msg.setVisibility(View.INVISIBLE);
                coupon_et.setText("Avail Offers / Coupons");
                coupon_et.setTextColor(getResources().getColor(R.color.black));
                coupon_et.setPadding(20, 10, 10, 10);
                break;
            case R.id.coupon_arrrow_img:
                // Replaces the cart with the coupon list and passes the delivery date and the
                // current price as text, for example "260.0". Because this is a replace kept on
                // the back stack, the cart's view is destroyed, with onDestroyView clearing the
                // coupon code, and onCreateView rebuilds it and reloads the cart on return.
                Fragment couponListActivity = new CouponListActivity();
                Bundle b = new Bundle();
                b.putString("delivery_date", delivery_date);
                b.putString("cart_price", "" + price);
                couponListActivity.setArguments(b);
                FragmentManager couponManager = getActivity().getSupportFragmentManager();
                FragmentTransaction couponTransaction = couponManager.beginTransaction();
                couponTransaction.replace(R.id.activity_content, couponListActivity);
                couponTransaction.addToBackStack(null);
                couponTransaction.commit();
                couponApplied = true;
                break;
            case R.id.coupon_rl:
                // Opens the same coupon list as the arrow, with the same arguments, but leaves
                // couponApplied as it is.
                Fragment couponListActivity2 = new CouponListActivity();
                Bundle bundle2 = new Bundle();
                bundle2.putString("delivery_date", delivery_date);
                bundle2.putString("cart_price", "" + price);
                couponListActivity2.setArguments(bundle2);
                FragmentManager couponManager2 = getActivity().getSupportFragmentManager();
                FragmentTransaction couponTransaction2 = couponManager2.beginTransaction();
                couponTransaction2.replace(R.id.activity_content, couponListActivity2);
                couponTransaction2.addToBackStack(null);
                couponTransaction2.commit();
                break;
        }
    }

    private void showCouponAppliedDialog(String msg) {
        // Shows and plays the Lottie animation that is already in the layout. No dialog is built
        // here.
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    /**
     * Shows a bottom sheet that cannot be cancelled by tapping outside it, with the server's
     * message and button labels. The negative button is hidden when its label is "NO_BUTTON",
     * compared without regard to case. All three controls only close the sheet and start no
     * further action.
     */
    private void showErrorDialog(String msg, String positiveButtonText, String negativeButtonText) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.recharge_alert_dailog_layout, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        TextView alert_msg = view.findViewById(R.id.alert_msg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        alert_msg.setLayoutParams(params);
        alert_msg.setText(msg);
        Button sing_up_btn = view.findViewById(R.id.sing_up_btn);
        sing_up_btn.setText(positiveButtonText);
        Button alert_cancel_btn = view.findViewById(R.id.alert_cancel_btn);
        if (negativeButtonText.equalsIgnoreCase("NO_BUTTON")) {
            alert_cancel_btn.setVisibility(View.GONE);
        }

        alert_cancel_btn.setText(negativeButtonText);
        ImageView cross_img = view.findViewById(R.id.cancel_btn);
        alert_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cross_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * price is the amount to pay after any coupon discount; itemPrice is the total before the
     * discount. Every response handler writes them, and requests are not queued one after another,
     * so the response that arrives last sets both. price is passed on to the coupon list and the
     * payment fragment.
     */
    double price, itemPrice;

    /**
     * Sends a product id and quantity together with the current delivery date and coupon code,
     * then redraws the coupon state, the discount and, when the response includes one, the whole
     * cart section. When FromRecommendedAdapter is false and the product is one of the
     * suggestions, the suggestion list is also reloaded. The add-prime button calls this with
     * quantity "1".
     */
    public void addUpdateCart(String productId, String quantity, Boolean FromRecommendedAdapter) {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(context, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<AddUpdateCartResponse> call = apiService.addUpdateCartView(Util.getString(context,
                "user_id"), "update_cart", productId, quantity, delivery_date, CouponListActivity.getCouponCode(), AppConstants.USER_ACTION_SOURCE_CART);
        call.enqueue(new Callback<AddUpdateCartResponse>() {
            @Override
            public void onResponse(Call<AddUpdateCartResponse> call, Response<AddUpdateCartResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        // Coupon messages and the discount row are updated only while the cart
                        // still has items; when total items is 0, this block is skipped.
                        if (response.body().getResponseUpdateCart().getTotalItems() > 0) {
                            if (response.body().getResponseUpdateCart().getCouponErrorCode().equals("000000")) {
                                couponSuccessFunc(response.body().getResponseUpdateCart().getCouponMsg());
                            } else {
                                couponFailedFunc(response.body().getResponseUpdateCart().getCouponMsg());
                            }
                            // A non-zero discount shows the total with a strike-through line, a "-
                            // ₹" discount row and the applied-code label. A zero discount hides
                            // both rows and resets the label and its padding.
                            if (response.body().getResponseUpdateCart().getDiscount() != 0.0) {
                                cart_cross_price_text.setVisibility(View.VISIBLE);
                                cart_cross_price_text.setText("₹" + response.body().getResponseUpdateCart().getTotalAmount());
                                cart_cross_price_text.setPaintFlags(cart_cross_price_text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                coupon_discount_ll.setVisibility(View.VISIBLE);
                                coupon_discount_amt.setText("- ₹" + response.body().getResponseUpdateCart().getDiscount());
                                coupon_et.setVisibility(View.VISIBLE);
                                coupon_et.setText("Code " + CouponListActivity.getCouponCode() + " Applied");
                                coupon_et.setTextColor(getResources().getColor(R.color.indicator_color));
                            } else {
                                cart_cross_price_text.setVisibility(View.GONE);
                                coupon_discount_ll.setVisibility(View.GONE);
                                coupon_et.setText("Avail Offers / Coupons");
                                coupon_et.setTextColor(getResources().getColor(R.color.black));
                                coupon_et.setPadding(20, 10, 10, 10);
                            }
                        }
                        // For each suggestion whose id matches productId, the same element is put
                        // back unchanged and the list is given to cartProdAdapter again to be
                        // redrawn.
                        for (int i = 0; i < cartListArray.size(); i++) {
                            if (cartListArray.get(i).getProductId().equals(productId)) {
                                ProductList productList = cartListArray.get(i);
                                cartListArray.set(i, productList);
                                cartProdAdapter.updateListData(cartListArray);
                                cartProdAdapter.notifyDataSetChanged();
                            }
                        }
                        // The cart section is rebuilt only when the response includes a cart list.
                        // Otherwise the item list, charges and totals keep their old values.
                        if (response.body().getResponseCartList() != null) {
                            header_info_tv.setText(response.body().getResponseCartList().getHeaderMsg());
                            address_tv.setText(response.body().getResponseCartList().getDeliveryAddress());
                            long delCharge = response.body().getResponseCartList().getDeliveryCharge();
                            delivery_charge_note_tv.setText(response.body().getResponseCartList().getDeliveryChargeMsg());
                            cartAdapter = new CartAdapter(context, response.body().getResponseCartList().getCartItemList(),
                                    CartActivity.this);
                            cart_list_rv.setAdapter(cartAdapter);

                            if (response.body().getResponseCartList().getIsPrime() !=1 &&
                                    response.body().getResponseCartList().getRecommendedPrimeProductId() != 0) {
                                primeSavingNotApplied(response.body().getResponseCartList().getRecommendedPrimeProductId(),
                                        response.body().getResponseCartList().getPrimeMsgBgColor());
                            } else {
                                primeSavingApplied(response.body().getResponseCartList().getPrimeSavingAmount());
                            }

                            prime_savings_note_tv.setText(response.body().getResponseCartList().getPrimeMsg());
                            prime_savings_note_tv.setTextColor(Color.parseColor(response.body().getResponseCartList().getPrimeMsgTextColor()));
                            prime_savings_ll.setBackgroundColor(Color.parseColor(response.body().getResponseCartList().getPrimeMsgBgColor()));

                            // itemPrice takes the update's total and price takes that total minus
                            // the discount. For example, 300 and 40 give itemPrice 300 and price
                            // 260, and the items total is 300 minus the three charges.
                            itemPrice = response.body().getResponseUpdateCart().getTotalAmount();
                            price = response.body().getResponseUpdateCart().getTotalAmount()
                                    - response.body().getResponseUpdateCart().getDiscount();
                            float packagingCharge = response.body().getResponseCartList().getPackagingCharge();
                            float handlingCharge = response.body().getResponseCartList().getHandlingCharge();
                            setCharges(delCharge, packagingCharge, handlingCharge);

                            Double value = itemPrice - (packagingCharge + delCharge + handlingCharge);
                            items_total.setText("₹" + value);
                            to_pay_amt.setText("₹" + price);

                            footer_info_tv.setText(response.body().getResponseCartList().getFooterMsg());
                            cart_price_text.setText("₹" + price);
                            total_item_text.setText(response.body().getResponseCartList().getTotalItems() + " Item");
                            cart_heading.setText("" + response.body().getResponseCartList().getTotalItems() + " Cart Item(s)");
                            payment_mode = response.body().getResponseCartList().getPaymentMode();
                            delivery_slot = response.body().getResponseCartList().getDeliverySlot();
                            delivery_charge = "" + response.body().getResponseCartList().getDeliveryCharge();
                            delivery_date = response.body().getResponseCartList().getMinStartDate();

                            minDate = response.body().getResponseCartList().getMinStartDate();
                            maxDate = response.body().getResponseCartList().getMaxStartDate();
                            checkEditDateEnable(minDate, maxDate, delivery_date);

                            // An empty cart shows a toast and hides cart_layout. With that layout
                            // hidden, the back key no longer opens the confirmation sheet.
                            if (response.body().getResponseCartList().getCartItemList().size() == 0) {
                                Toast.makeText(context, "Empty cart", Toast.LENGTH_SHORT).show();
                                checkPlaceOrderVisibility(false);
                            }
                        }
                        checkCouponDialog();
                        // Reloads the suggestions once for each matching entry in cartListArray,
                        // and only for calls that did not come from the recommended adapter.
                        if(!FromRecommendedAdapter) {
                            for (int i = 0; i < cartListArray.size(); i++) {
                                if (cartListArray.get(i).getProductId().equals(productId)) {
                                    getCartViewProdList();
                                }
                            }
                        }
                        // If the response had no cart list, this refreshes the adapter built by an
                        // earlier load.
                        cartAdapter.notifyDataSetChanged();
                    }


                }
            }

            @Override
            public void onFailure(Call<AddUpdateCartResponse> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });

    }

    /**
     * Sends the order using the shared fields as they are now. The response's error code selects
     * what happens next. A successful order plays an animation before leaving the screen.
     */
    public void placeOrder(String order_date) {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(context, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PlaceOrderResponse> call = apiService.placeOrder(Util.getString(context, "user_id"),
                "place_order", order_date, payment_mode, delivery_slot,
                delivery_charge, delivery_date, CouponListActivity.getCouponCode());
        call.enqueue(new Callback<PlaceOrderResponse>() {
            @Override
            public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        // "000002" opens the profile sheet, which leads to
                        // DeliveryLocationFragment. "000007" opens the inline address form, and
                        // saving it places the order again. "000005" opens the payment fragment
                        // with this response. "000006" shows the server's message with its own
                        // button labels. Any other code is handled as a placed order.
                        if (response.body().getResponsePlaceOrder().getErrorCode().equals("000002")) {
                            showProfileBottomSheet(response.body().getResponsePlaceOrder().getMsg());
                        } else if (response.body().getResponsePlaceOrder().getErrorCode().equals("000007")) {
                            showAddressBottomSheet(response.body().getResponsePlaceOrder().getMsg());
                        } else if (response.body().getResponsePlaceOrder().getErrorCode().equals("000005")) {
                            replaceToRecharge(response.body().getResponsePlaceOrder());
                        } else if (response.body().getResponsePlaceOrder().getErrorCode().equals("000006")) {
                            showErrorDialog(response.body().getResponsePlaceOrder().getMsg(), response.body().
                                    getResponsePlaceOrder().getOfferAlertButton1(), response.body().getResponsePlaceOrder().
                                    getOfferAlertButton2());
                        } else {
                            orderAnimationView.setVisibility(View.VISIBLE);
                            orderAnimationView.playAnimation();
                            // The Handler is created inside a Retrofit callback, which on Android
                            // runs on the main thread, so the delayed block also runs there, 1200
                            // ms later, after the animation has had time to play. If
                            // showDeliveryScreen is 1, the whole back stack is popped and
                            // DeliveryPreferenceFragment is added; otherwise only the top entry is
                            // popped and a toast is shown.
                            final Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                if (response.body().getResponsePlaceOrder().getShowDeliveryScreen() == 1) {
                                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    replaceFragment(new DeliveryPreferenceFragment());
                                } else {
                                    getFragmentManager().popBackStackImmediate();
                                    Toast.makeText(context, "Order Placed Successfully!", Toast.LENGTH_SHORT).show();
                                }
                            }, 1200);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });

    }

    /**
     * Shows a sheet titled "Update Address" with the server's message. Its button opens
     * DeliveryLocationFragment in the same way as the edit icon does. This sheet does not place
     * the order again by itself.
     */
    private void showProfileBottomSheet(String msg) {
        BottomSheetDialog profileBottomSheetDialog;
        View profileBottomSheetDialogView;
        profileBottomSheetDialog = new BottomSheetDialog(getContext());
        profileBottomSheetDialogView = LayoutInflater.from(getContext()).inflate(R.layout.address_update_bottom_sheet_layout,
                getActivity().findViewById(android.R.id.content),
                false);
        TextView title_tv, msgTv;
        title_tv = profileBottomSheetDialogView.findViewById(R.id.title);
        title_tv.setText("Update Address");
        msgTv = profileBottomSheetDialogView.findViewById(R.id.message_tv);
        msgTv.setText(msg);
        Button continue_btn = profileBottomSheetDialogView.findViewById(R.id.next_btn);
        continue_btn.setText("Update Address");
        continue_btn.setOnClickListener(v -> {
            isUpdateAddress = true;
            DeliveryLocationFragment deliverLocationFragment = new DeliveryLocationFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_cart", true);
            deliverLocationFragment.setArguments(bundle);
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.activity_content, deliverLocationFragment);
            transaction.addToBackStack(null);
            transaction.commit();
            profileBottomSheetDialog.dismiss();
        });
        profileBottomSheetDialog.setContentView(profileBottomSheetDialogView);
        profileBottomSheetDialog.show();
    }
    /**
     * A sheet for typing the address directly. The server message is set but kept hidden. The
     * keyboard's Next action moves focus from name to address1 and from address1 to landmark, and
     * Done on landmark runs the same checks as the Save button.
     */
    private void showAddressBottomSheet(String errorMsg) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.update_location_bottom_sheet_layout,
                getActivity().findViewById(android.R.id.content),
                false);
        TextView title_tv, messagetv;
        title_tv = sheetView.findViewById(R.id.title);
        title_tv.setText("Update Address");
        messagetv = sheetView.findViewById(R.id.message_tv);
        messagetv.setText(errorMsg);
        messagetv.setVisibility(View.GONE);
        Button continue_btn = sheetView.findViewById(R.id.next_btn);

        EditText landmark = sheetView.findViewById(R.id.landmark);
        EditText address1 = sheetView.findViewById(R.id.address1);
        EditText name_et = sheetView.findViewById(R.id.name_et);

        continue_btn.setText("Save Address");

        address1.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                landmark.requestFocus();
                return true;
            }
            return false;
        });

        landmark.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                // A house number and a name are required, and the first empty one gets focus.
                // Landmark may be left empty.
                if (address1.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "House No. can't be left empty", Toast.LENGTH_LONG).show();
                    address1.requestFocus();
                } else if (name_et.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Name can't be left empty", Toast.LENGTH_LONG).show();
                    name_et.requestFocus();
                } else {
                    // The sheet closes as soon as the request is sent. Any later error from the
                    // server appears only as a toast.
                    updateDeliveryLocation(address1.getText().toString(), landmark.getText().toString(),
                            name_et.getText().toString());
                    dialog.dismiss();
                }
                return true;
            }
            return false;
        });

        name_et.setOnEditorActionListener((v, actionId, event) -> {
            if( actionId == EditorInfo.IME_ACTION_NEXT){
                address1.requestFocus();
                return true;
            }
           return false;
        });
        continue_btn.setOnClickListener(v -> {
            if (address1.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "House No. can't be left empty", Toast.LENGTH_LONG).show();
                address1.requestFocus();
            } else if (name_et.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Name can't be left empty", Toast.LENGTH_LONG).show();
                name_et.requestFocus();
            } else {
                updateDeliveryLocation(address1.getText().toString(), landmark.getText().toString(),
                        name_et.getText().toString());
                dialog.dismiss();
            }

        });
        dialog.setContentView(sheetView);
        dialog.show();
    }

    /**
     * Saves the typed address, landmark and name with the action "update" and the device's
     * ANDROID_ID. When the status matches "000000", the order is placed again. Any other status
     * shows the server's message. A network failure only hides the progress indicator.
     */
    private void updateDeliveryLocation(String address, String landmark, String name) {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        String id = Util.getString(getActivity(), "user_id");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Call<Result> call = apiInterface.updateAddressLocality(id, address, landmark,
                name, "update", android_id);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        // Reuses the order_date set by the order attempt that asked for an
                        // address, so the retry keeps that date.
                        placeOrder(order_date);
                    } else {
                        Toast.makeText(getActivity(), response.body().getMeesage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Adds the payment fragment over the cart and passes the whole place-order response, which
     * must be Serializable for putSerializable to accept it. AppConstants.isBackHome is cleared
     * before the fragment is shown. When the payment succeeds, the fragment calls OnPaymentSuccess
     * on this instance.
     */
    private void replaceToRecharge(ResponsePlaceOrder response) {
        PayTmPaymentFragment payTmPaymentFragment = new PayTmPaymentFragment(this);
        AppConstants.isBackHome = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable("prepaid_amount_cart", response);
        bundle.putBoolean("from_prepaid", true);
        payTmPaymentFragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.activity_content, payTmPaymentFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Works like replaceToRecharge but passes only the current price as "prepaid_amount", not the
     * whole order response.
     */
    private void ReplaceToPaymentFragment() {
        PayTmPaymentFragment payTmPaymentFragment = new PayTmPaymentFragment(this);
        AppConstants.isBackHome = false;
        Bundle bundle = new Bundle();
        bundle.putDouble("prepaid_amount", price);
        bundle.putBoolean("from_prepaid", true);
        payTmPaymentFragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.activity_content, payTmPaymentFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Checks the static couponCode for the current delivery date and updates the coupon label, the
     * discount rows and price. If the call fails, only a stack trace is printed.
     */
    private void verifyPromoCode() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<VerifyCouponResponse> call = apiService.VerifyCoupon(Util.getString(context,
                "user_id"), "verify_coupon", couponCode, delivery_date);
        call.enqueue(new Callback<VerifyCouponResponse>() {
            @Override
            public void onResponse(Call<VerifyCouponResponse> call, Response<VerifyCouponResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        // When the coupon's error code matches, the message is shown in green and
                        // price becomes total minus discount, even when the discount is 0. The
                        // strike-through price, the discount row and the cross icon appear only
                        // for a non-zero discount.
                        if (response.body().getResponseVerifyCoupon().getErrorCode().equals("000000")) {
                            coupon_msg.setVisibility(View.VISIBLE);
                            coupon_msg.setText(response.body().getResponseVerifyCoupon().getMsg());
                            if (response.body().getResponseVerifyCoupon().getDiscount() != 0) {
                                cart_cross_price_text.setVisibility(View.VISIBLE);
                                cart_cross_price_text.setText("₹" + response.body().getResponseVerifyCoupon().getTotalAmount());
                                cart_cross_price_text.setPaintFlags(cart_cross_price_text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                coupon_discount_ll.setVisibility(View.VISIBLE);
                                coupon_discount_amt.setText("- ₹" + response.body().getResponseVerifyCoupon().getDiscount());
                                coupon_arrrow_img.setVisibility(View.GONE);
                                cross_img.setVisibility(View.VISIBLE);
                                coupon_et.setVisibility(View.VISIBLE);
                                coupon_et.setText("Code " + couponCode + " Applied");
                                coupon_et.setPadding(20, 0, 10, 10);
                                coupon_et.setTextColor(getResources().getColor(R.color.indicator_color));
                            }
                            price = response.body().getResponseVerifyCoupon().getTotalAmount()
                                    - response.body().getResponseVerifyCoupon().getDiscount();
                            to_pay_amt.setText("₹" + price);
                            cart_price_text.setText("₹" + price);
                            total_item_text.setText(response.body().getResponseVerifyCoupon().getTotalItems() + " Item");
                            coupon_msg.setTextColor(getResources().getColor(R.color.green));
                        } else {
                            cart_cross_price_text.setVisibility(View.GONE);
                            price = response.body().getResponseVerifyCoupon().getTotalAmount();
                            to_pay_amt.setText("₹" + price);
                            cart_price_text.setText("₹" + price);
                            coupon_msg.setVisibility(View.VISIBLE);
                            coupon_msg.setText(response.body().getResponseVerifyCoupon().getMsg());
                            coupon_msg.setTextColor(getResources().getColor(R.color.light_red));
                            coupon_discount_ll.setVisibility(View.GONE);
                        }
                    } else {
                        // A status other than "000000" hides the coupon rows and leaves price and
                        // the shown totals unchanged.
                        cart_cross_price_text.setVisibility(View.GONE);
                        coupon_msg.setVisibility(View.GONE);
                        coupon_discount_ll.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<VerifyCouponResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = "EEEE, dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        delivery_date_txt.setText(sdf.format(cal.getTime()));
    }

    /**
     * Builds one radio button per day from minDate to maxDate and marks the day now shown as
     * selected. Confirming writes the chosen label, converts it back to "yyyy-MM-dd" and asks the
     * server for prices for that date.
     */
    private void showDatePicker() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.date_picker_dailog_layout, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.show();

        final RadioGroup radioGroup = view.findViewById(R.id.radiogroup);

        radioGroup.setOrientation(RadioGroup.VERTICAL);
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd-MMM-yyyy", Locale.US);

        List<Date> dates = getDates(minDate, maxDate);
        // Starting from the date already shown means that confirming without touching a button
        // keeps the current date.
        selectedDate = delivery_date_txt.getText().toString();
        for (Date date : dates) {
            RadioButton rdbtn = new RadioButton(context);
            // generateViewId gives each button a unique id, which radioGroup.check needs in order
            // to select it.
            rdbtn.setId(View.generateViewId());
            rdbtn.setText(sdf.format(date));
            rdbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedDate = "" + ((RadioButton) view).getText();
                }
            });
            radioGroup.addView(rdbtn);
            // Preselects the button whose label equals the displayed text, ignoring case.
            if (delivery_date_txt.getText().toString().equalsIgnoreCase(sdf.format(date))) {
                radioGroup.check(rdbtn.getId());
            }
        }

        Button sing_up_btn = view.findViewById(R.id.sing_up_btn);
        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delivery_date_txt.setText(selectedDate);
                try {
                    Date a;
                    SimpleDateFormat s = sdf;
                    // If the label does not parse, delivery_date keeps its old value, but
                    // getOrderInfo still runs with that value.
                    a = s.parse(selectedDate);
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    delivery_date = df.format(a);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Passes the static couponCode, so the new prices include any coupon still
                // applied.
                getOrderInfo(delivery_date, couponCode);
                dialog.dismiss();

            }
        });
    }

    /**
     * Prices the order again for a given date and coupon. Totals, discount and delivery charge
     * come from the order-info part of the response, while the packaging and handling charges and
     * the item list come from its cart-list part. The savings row is set directly here, so the
     * add-prime and membership views keep their previous state.
     */
    public void getOrderInfo(String deliveryDate, String couponCode) {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(context, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<OrderInfoResponse> call = apiService.getOrderInfo(Util.getString(context, "user_id"), "order_info", deliveryDate, couponCode);
        call.enqueue(new Callback<OrderInfoResponse>() {
            @Override
            public void onResponse(Call<OrderInfoResponse> call, Response<OrderInfoResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null
                        && response.body().getStatus().equals("000000")) {
                    // Shows the coupon message in green or red. On success, the arrow is also
                    // swapped for the cross icon.
                    if (response.body().getResponseOrderInfo().getCouponErrorCode().
                            equals("000000")) {
                        couponSuccessFunc(response.body().getResponseOrderInfo().
                                getCouponMsg());
                    } else {
                        couponFailedFunc(response.body().getResponseOrderInfo().
                                getCouponMsg());
                    }

                    if (response.body().getResponseOrderInfo().getDiscount() != 0) {
                        cart_cross_price_text.setVisibility(View.VISIBLE);
                        cart_cross_price_text.setText("₹" + response.body().
                                getResponseOrderInfo().getmTotalAmount());
                        cart_cross_price_text.setPaintFlags(cart_cross_price_text.getPaintFlags()
                                | Paint.STRIKE_THRU_TEXT_FLAG);
                        coupon_discount_ll.setVisibility(View.VISIBLE);
                        coupon_discount_amt.setText("- ₹" + response.body().
                                getResponseOrderInfo().getDiscount());
                    } else {
                        cart_cross_price_text.setVisibility(View.GONE);
                        coupon_discount_ll.setVisibility(View.GONE);
                    }

                    delivery_charge_note_tv.setText(response.body().getResponseOrderInfo().getDeliveryChargeMsg());

                    // For example, a total of 300 with a discount of 40 sets itemPrice to 300 and
                    // price to 260. With delivery 20, packaging 10 and handling 5, the items total
                    // is 265.0.
                    itemPrice = response.body().
                            getResponseOrderInfo().getmTotalAmount();
                    price = response.body().
                            getResponseOrderInfo().getmTotalAmount()
                            - response.body().
                            getResponseOrderInfo().getDiscount();
                    long delCharge = response.body().getResponseOrderInfo().getDeliveryCharge();
                    // Updated here so that the next placeOrder sends the delivery charge for the
                    // newly chosen date.
                    delivery_charge = "" + delCharge;
                    float packagingCharge = response.body().getResponseCartList().getPackagingCharge();
                    float handlingCharge = response.body().getResponseCartList().getHandlingCharge();
                    setCharges(delCharge, packagingCharge, handlingCharge);


                    cartAdapter = new CartAdapter(context, response.body().getResponseCartList().getCartItemList(),
                            CartActivity.this);
                    cart_list_rv.setAdapter(cartAdapter);
                    cart_list_rv.setLayoutManager(new LinearLayoutManager(context));

                    // Uses the same prime test as the cart loads. Default savings are read from
                    // the adapter built just above.
                    if (response.body().getResponseCartList().getIsPrime() !=1 &&
                            response.body().getResponseCartList().getRecommendedPrimeProductId() != 0) {
                        default_savings_heading.setText("Your Savings");
                        df_saving_amt.setText("₹" + cartAdapter.getDefaultSavings());
                    } else {
                        default_savings_heading.setText("Your Prime Savings");
                        df_saving_amt.setText("₹" + response.body().getResponseCartList().getPrimeSavingAmount());
                    }

                    Double value = itemPrice - (packagingCharge + delCharge + handlingCharge);
                    items_total.setText("₹" + value);
                    to_pay_amt.setText("₹" + price);

                    cart_price_text.setText("₹" + price);
                    total_item_text.setText(response.body().getResponseOrderInfo().getmTotalItems() + " Item");

                }
            }

            @Override
            public void onFailure(Call<OrderInfoResponse> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Applies a stored coupon-check response; checkCouponDialog supplies it. Null checks protect
     * the response, its status and the nested coupon object before they are read. On success,
     * price becomes the discounted amount. On failure, the current price is shown again unchanged.
     */
    public void setData(VerifyCouponResponse response1) {
        if (response1 != null && response1.getStatus() != null) {
            if (response1.getStatus().equals("000000")) {
                if (response1.getResponseVerifyCoupon() != null &&
                        response1.getResponseVerifyCoupon().getErrorCode().
                                equals("000000")) {
                    // Plays the applied animation. The coupon label uses the static couponCode,
                    // not a code taken from the response.
                    showCouponAppliedDialog(response1.getResponseVerifyCoupon().getMsg());
                    coupon_msg.setVisibility(View.VISIBLE);
                    coupon_et.setVisibility(View.VISIBLE);
                    coupon_msg.setText(response1.getResponseVerifyCoupon().getMsg());
                    coupon_et.setText("Code " + couponCode + " Applied");
                    cross_img.setVisibility(View.VISIBLE);
                    coupon_arrrow_img.setVisibility(View.GONE);
                    coupon_et.setPadding(20, 0, 10, 10);
                    if (response1.getResponseVerifyCoupon().getDiscount() != 0) {
                        cart_cross_price_text.setVisibility(View.VISIBLE);
                        cart_cross_price_text.setText("₹" + response1.getResponseVerifyCoupon().getTotalAmount());
                        cart_cross_price_text.setPaintFlags(cart_cross_price_text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        coupon_discount_ll.setVisibility(View.VISIBLE);
                        coupon_discount_amt.setText("- ₹" + response1.getResponseVerifyCoupon().getDiscount());
                        coupon_arrrow_img.setVisibility(View.GONE);
                        cross_img.setVisibility(View.VISIBLE);
                    }


                    // For example, a total of 300 with a discount of 40 shows 260.0. It is kept
                    // in price, as the other coupon paths do.
                    double discountedPrice = price = response1.getResponseVerifyCoupon().getTotalAmount() - response1.
                            getResponseVerifyCoupon().getDiscount();
                    to_pay_amt.setText("₹" + discountedPrice);
                    cart_price_text.setText("₹" + discountedPrice);
                    total_item_text.setText(response1.getResponseVerifyCoupon().getTotalItems() + " Item");

                    coupon_msg.setTextColor(getResources().getColor(R.color.green));
                    coupon_et.setTextColor(getResources().getColor(R.color.indicator_color));
                } else {
                    // When the coupon is rejected, or the coupon object is missing, the
                    // struck-through price and the discount row are hidden. The message is set
                    // only if the coupon object exists.
                    cart_cross_price_text.setVisibility(View.GONE);
                    if (response1.getResponseVerifyCoupon() != null) {
                        coupon_msg.setText(response1.getResponseVerifyCoupon().getMsg());
                    }
                    to_pay_amt.setText("₹" + price);
                    cart_price_text.setText("₹" + price);
                    coupon_msg.setVisibility(View.VISIBLE);
                    coupon_msg.setTextColor(getResources().getColor(R.color.light_red));
                    coupon_discount_ll.setVisibility(View.GONE);
                    coupon_et.setPadding(20, 10, 10, 10);
                }
            } else {
                // A status other than "000000" hides the coupon rows without touching price.
                cart_cross_price_text.setVisibility(View.GONE);
                coupon_msg.setVisibility(View.GONE);
                coupon_discount_ll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the suggested products with the fixed arguments "", "", "android" and "1". The list is
     * used only when the status is "000000" and the message is exactly "Success". The heading
     * appears only when the header text is not empty, and an empty list hides the section.
     */
    public void getCartViewProdList() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Product> call = apiService.getCartViewProductList(Util.getString(getActivity(), "user_id"),
                "", "", "android", "1");
        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                // The progress indicator is hidden on both success and failure, so it never stays
                // on screen after the call ends.
                if (customProgress != null)
                    customProgress.hideProgress();

                if (response != null && response.body() != null &&
                        response.body().getStatus().equals("000000") && response.body().getMsg().equals("Success")) {
                    cartListArray = response.body().getProductList();
                    if (!response.body().getmListHeader().isEmpty()) {
                        cart_product_list_heading.setText(response.body().getmListHeader());
                        cart_product_list_ll.setVisibility(View.VISIBLE);
                    }
                    if (cartListArray.size() > 0) {
                        // Gives the items a colour type that repeats 0, 1, 2, 3 by position. For
                        // example, six items get 0, 1, 2, 3, 0, 1.
                        int colorType = 0;
                        for (int i = 0; i < cartListArray.size(); i++) {
                            if (colorType == 0) {
                                ProductList productList = cartListArray.get(i);
                                productList.setColor_type(0);
                                cartListArray.set(i, productList);
                            } else if (colorType == 1) {
                                ProductList productList = cartListArray.get(i);
                                productList.setColor_type(1);
                                cartListArray.set(i, productList);
                            } else if (colorType == 2) {
                                ProductList productList = cartListArray.get(i);
                                productList.setColor_type(2);
                                cartListArray.set(i, productList);
                            }
                            if (colorType == 3) {
                                ProductList productList = cartListArray.get(i);
                                productList.setColor_type(3);
                                cartListArray.set(i, productList);
                            }
                            colorType++;

                            if (colorType == 4) {
                                colorType = 0;
                            }
                        }

                        // The first load creates the adapter and a horizontal layout manager.
                        // Later loads reuse that adapter and give it the new list.
                        if (cart_product_list_recyclerView.getAdapter() == null) {
                            cartProdAdapter = new CartProductAdapter(getActivity(), cartListArray, CartActivity.this);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                            if (cartListArray.size() > 0 & cart_product_list_recyclerView != null) {
                                cart_product_list_recyclerView.setAdapter(cartProdAdapter);
                            }
                            cart_product_list_recyclerView.setLayoutManager(layoutManager);

                        } else {
                            cartProdAdapter.updateListData(cartListArray);
                            cartProdAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty suggestion list hides the whole section, including its heading.
                        cart_product_list_ll.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                if (customProgress != null)
                    customProgress.hideProgress();
            }
        });

    }

    @Override
    public void OnPaymentSuccess(int from) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
            String text = delivery_date_txt.getText().toString();
            Date date = formatter.parse(text);
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String date2 = format.format(date);
            delivery_date = date2;
        } catch (Exception e) {
        }
        Date date = Calendar.getInstance().getTime();
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date2 = formatter.format(date);
        order_date = date2;
        placeOrder(order_date);
    }

    /**
     * Adds newFragment on top of the current content, rather than replacing it, and puts it on the
     * back stack. The bundle passes the button label "View My Order" and the redirect target
     * "MyOrderFragment", replacing any arguments the fragment already had.
     */
    private void replaceFragment(Fragment newFragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("del_pref_custom_btn_txt", "View My Order");
        bundle.putString("Fragment_redirect", "MyOrderFragment");
        newFragment.setArguments(bundle);

        fragmentTransaction.add(R.id.activity_content, newFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Shows or hides the whole cart layout. While it is hidden, the back-key listener lets back
     * leave the screen without asking.
     */
    public void checkPlaceOrderVisibility(Boolean isVisible) {
        if (isVisible) {
            cart_layout.setVisibility(View.VISIBLE);
        } else {
            cart_layout.setVisibility(View.GONE);
        }
    }

    private void checkCouponDialog() {
        // Logs the current "showDialog" flag.
        Log.i("", "val=== " + Util.getBoolean(context, "showDialog"));
        // The flag is cleared whether or not a stored response exists, so a stored coupon result
        // is applied at most once per setting of the flag.
        if (Util.getBoolean(context, "showDialog")) {
            if (Util.getVerifyCoupon(context, "response") != null) {
                VerifyCouponResponse response = Util.getVerifyCoupon(context, "response");
                // Apply the stored coupon verification result
                setData(response);
            }
            Util.putBoolean(context, "showDialog", false);
        }
    }

    /**
     * Shows delivery_date in the form "EEEE, dd-MMM-yyyy" using the default locale; if it does not
     * parse, the label is left unchanged. When minDate equals maxDate there is only one possible
     * day, so the edit icon is disabled and greyed; otherwise it is enabled and tinted.
     */
    private void checkEditDateEnable(String minDate, String maxDate, String delivery_date) {
        try {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = inputFormatter.parse(delivery_date);
            DateFormat formatter = new SimpleDateFormat("EEEE, dd-MMM-yyyy");
            String delDate = formatter.format(date);
            delivery_date_txt.setText(delDate);
        } catch (Exception e) {
        }

        if (minDate.equals(maxDate)) {
            edit_date_icon.setEnabled(false);
            edit_date_icon.setColorFilter(context.getResources().getColor(R.color.greyed_out), PorterDuff.Mode.SRC_IN);
        } else {
            edit_date_icon.setColorFilter(context.getResources().getColor(R.color.indicator_color), PorterDuff.Mode.SRC_IN);
            edit_date_icon.setEnabled(true);
        }

    }

    /**
     * Each charge shows as "Free" in green when it is zero, or as its amount in grey. For example,
     * delivery 0 shows "Free" and packaging 10.0 shows "₹10.0". The boxed arguments are unboxed
     * for each comparison with 0.
     */
    private void setCharges(Long delCharge, Float packagingCharge, Float handlingCharge) {
        if (delCharge != 0) {
            delivery_charge_amt.setText("₹" + delCharge);
            delivery_charge_amt.setTextColor(getResources().getColor(R.color.greyed_out));
        } else {
            delivery_charge_amt.setText("Free");
            delivery_charge_amt.setTextColor(getResources().getColor(R.color.green));
        }
        if (packagingCharge != 0) {
            packaging_charge_amt.setText("₹" + packagingCharge);
            packaging_charge_amt.setTextColor(getResources().getColor(R.color.greyed_out));
        } else {
            packaging_charge_amt.setText("Free");
            packaging_charge_amt.setTextColor(getResources().getColor(R.color.green));
        }
        if (handlingCharge != 0) {
            handling_charge_amt.setText("₹" + handlingCharge);
            handling_charge_amt.setTextColor(getResources().getColor(R.color.greyed_out));
        } else {
            handling_charge_amt.setText("Free");
            handling_charge_amt.setTextColor(getResources().getColor(R.color.green));
        }
    }

    /**
     * Shows the message in green and swaps the arrow icon for the cross icon, which clears the
     * coupon when pressed.
     */
    private void couponSuccessFunc(String msg) {
        coupon_msg.setVisibility(View.VISIBLE);
        coupon_msg.setText(msg);
        coupon_msg.setTextColor(getResources().getColor(R.color.green));

        coupon_arrrow_img.setVisibility(View.GONE);
        cross_img.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the message in red and leaves the arrow and cross icons as they were.
     */
    private void couponFailedFunc(String msg) {
        coupon_msg.setVisibility(View.VISIBLE);
        coupon_msg.setText(msg);
        coupon_msg.setTextColor(getResources().getColor(R.color.light_red));
    }

    /**
     * Removes the start alignment from the note, shows the membership line with the saved amount,
     * hides the add-prime button, and labels the savings row as prime savings.
     */
    private void primeSavingApplied(Float primeSavingAmount) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) prime_savings_note_tv.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_START);
        prime_savings_note_tv.setLayoutParams(params);
        prime_membership.setVisibility(View.VISIBLE);
        prime_membership_text.setText("You have saved  ₹" + primeSavingAmount + " extra on this order as a PRIME member");
        add_prime.setVisibility(View.GONE);
        default_savings_heading.setText("Your Prime Savings");
        df_saving_amt.setText("₹" + primeSavingAmount);
    }

    /**
     * Aligns the note to the start, shows the add-prime button in the server's colour and hides
     * the membership line. Default savings are read from cartAdapter, which every caller assigns
     * just before calling this method.
     */
    private void primeSavingNotApplied(int productId, String color) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) prime_savings_note_tv.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        prime_savings_note_tv.setLayoutParams(params);
        add_prime.setVisibility(View.VISIBLE);
        add_prime.setTextColor(Color.parseColor(color));
        prime_membership.setVisibility(View.GONE);
        default_savings_heading.setText("Your Savings");
        df_saving_amt.setText("₹" + cartAdapter.getDefaultSavings());

        // Each call replaces the listener, so the button always adds the latest recommended
        // product id with quantity "1", and then shows the cart layout again.
        add_prime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addUpdateCart("" + productId, "1", false);
            checkPlaceOrderVisibility(true);}
        });
    }
}
