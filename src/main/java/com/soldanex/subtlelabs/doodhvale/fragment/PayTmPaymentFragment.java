/*
 * Shows the wallet recharge screen and takes an amount either as a one-time top-up or as an
 * autopay (standing instruction) mandate, then runs the payment through one of several gateways.
 * When the view is built, invokeUrlAction loads the account view settings, picks the default card,
 * banners and quick amounts, reads the fragment arguments and chains getUserData and
 * getPendingAmnt. The submit button validates the amount, and proceedToPayment routes it by the
 * gateway string from the server to the Paytm, PayU, HyperCheckoutLite or HdfcPaymentFragment
 * flow. Each flow fetches an order id into the shared orderId field and ends in a server
 * verification or status check. Results go to the OnPaymentSuccessListeners callback when one was
 * given, otherwise to a HdfcStatusFragment added over this one, and coupon data is read from
 * stored preferences only while isCouponApplied is true.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUBillingCycle;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.base.models.PayuBillingLimit;
import com.payu.base.models.PayuBillingRule;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.WalletCouponListActivity;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.AccountStatement;
import com.soldanex.subtlelabs.doodhvale.model.AppAccountViewResponse;
import com.soldanex.subtlelabs.doodhvale.model.ChecksumData;
import com.soldanex.subtlelabs.doodhvale.model.PaymentInitiateResponse;
import com.soldanex.subtlelabs.doodhvale.model.PostValue;
import com.soldanex.subtlelabs.doodhvale.model.User;
import com.soldanex.subtlelabs.doodhvale.model.VerifyTransactionResponse;
import com.soldanex.subtlelabs.doodhvale.model.VuePaymentUrl;
import com.soldanex.subtlelabs.doodhvale.model.add_edit_subscription.AddEditSubscriptionResponse;
import com.soldanex.subtlelabs.doodhvale.model.generate_unique_order_id.GenerateOrderIDResponse;
import com.soldanex.subtlelabs.doodhvale.model.place_order_api.ResponsePlaceOrder;
import com.soldanex.subtlelabs.doodhvale.model.verify_wallet_coupon.VerifyWalletCouponResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import in.dortarix.hypercheckoutlite.HyperCheckoutLite;
import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that one onClick switch serves the quick-pick amounts, the
 * autopay amounts, the coupon row, the banner, the info icon, the statement link and the bottom
 * navigation items. The submit button and the two payment cards use their own anonymous listeners
 * instead.
 */
public class PayTmPaymentFragment extends Fragment implements View.OnClickListener {
    /**
     * Optional receiver of success results. When it is null, successes add a HdfcStatusFragment
     * instead, as doOnSuccess and getHDFCPayment show.
     */
    private OnPaymentSuccessListeners onPaymentSuccessListeners;

    /**
     * Banner image. Once a listener is attached, its click goes to onClick, which opens the coupon
     * list like the coupon row does.
     */
    private ImageView image_ll;

    /**
     * Callback for a finished payment. Every call in this file passes 0 as the flag.
     */
    public interface OnPaymentSuccessListeners{
        public void OnPaymentSuccess(int PayUStatusFlag);
    }

    /**
     * Success and failure redirect addresses that preparePayUBizParams hands to the PayU builder.
     */
    private final String surl = "https://cbjs.payu.in/sdk/success";
    private final String furl = "https://cbjs.payu.in/sdk/failure";

    private LottieAnimationView animationView;

    /**
     * Set in doPayment from the production Paytm service. It is null until the first Paytm
     * payment.
     */
    private PaytmPGService service = null;

    /**
     * Account view settings from invokeUrlAction: gateway choice, banners, marquee texts, autopay
     * defaults and the info dialog text. Null until that call returns a body, and proceedToPayment
     * shows an error toast while it is null.
     */
    private AppAccountViewResponse urlActionResponse;

    /**
     * Filled from the "prepaid_amount" argument and supplies a minimum-recharge rule and its
     * messages. This and responsePlaceOrder can both be present; wherever both are checked,
     * responsePlaceOrder is applied second, so its value wins.
     */
    private AddEditSubscriptionResponse addEditSubscriptionResponse;

    /**
     * Filled from the "prepaid_amount_cart" argument. It carries the same kind of minimum-recharge
     * rule and messages as addEditSubscriptionResponse.
     */
    private ResponsePlaceOrder responsePlaceOrder;

    /**
     * Profile loaded by getUserData. getOrderIdHDFC, getOrderIdPAYu and preparePayUBizParams read
     * it for name, address and phone, and doHDFCPayment passes it on. It stays null until that
     * call returns a matching status.
     */
    private User userData;


    /**
     * Autopay limits taken from the SI parameters in getPendingAmnt, and all three stay 0 until
     * that response arrives. The first two bound the autopay amount at submit. paymentInvokeAction
     * sends all three with the mandate.
     */
    private int maxAutoAmount, minAutoAmount, siMinWalletAmount;

    private WebView payment_web_view;

    private ImageView info_iv;

    private TextView payu_pay_500, payu_pay_1000, payu_pay_1500, payu_pay_2000;

    private TextView si_message;

    private Button auto_1, auto_2, auto_3;

    private LinearLayout setup_autopay_ll, recharge_once_ll;

    /**
     * Label of the coupon row: either the default prompt or the applied coupon's message written
     * by setWalletData.
     */
    private TextView payu_wallet_coupon_et;

    private EditText payu_amountEditText, amount_auto_et;

    private RelativeLayout payu_wallet_coupon_rl;
    private ImageView payu_coupon_arrrow_img;
    private TextView payu_coupon_msg;

    /**
     * True while the autopay card is selected. It picks which amount field the submit button
     * validates and whether preparePayUBizParams builds standing-instruction parameters. The PayU
     * callbacks report a mandate only while it is true.
     */
    private boolean isSI = false;

    /**
     * checkSum and postValue are filled by generateCheckSumHash. orderId is overwritten by every
     * getOrderId* response and read later by the HyperCheckoutLite callback, doOnSuccess and
     * getHDFCPayment, so a newer order replaces an older one.
     */
    private String checkSum = "";
    private String orderId = "";
    /**
     * Amount typed when the coupon list was opened. invokeUrlAction puts it back into the amount
     * field when the fragment has no arguments, and falls back to 500 if it is null.
     */
    String recharge_amount;
    private Button submitBtn;
    /**
     * Thresholds for the amount warning. An amount below defaultMinRechargeAmount shows a red
     * error, and an amount below prepaidPrice shows a grey warning. Both come from the arguments
     * and stay 0 without them, so no warning appears.
     */
    private double prepaidPrice, defaultMinRechargeAmount;
    private String recharge_amt;
    ImageView payu_cross_img;

    /**
     * Amount handed to the gateways. It is static, so every instance of this fragment shares it,
     * and each submit path writes it before a payment starts.
     */
    public static String amount;

    /**
     * isError tracks whether error_msg is showing a minimum error or a warning. isFromPrepaid
     * comes from the "from_prepaid" argument. It enables prefilling the required amount and
     * notifying the listener after a Paytm verification.
     */
    private boolean isError, isFromPrepaid = false;

    private TextView recharge_tv, recharge_alert_msg, amount_msg1, amount_msg2, cashback_msg;

    private ImageView recharge_msg_down_arrow;

    private LinearLayout recharge_msg_ll, alert_msg_ll;
    private String wallet_recharge_alert_msg, default_recharge_str;

    private String alertMsg;

    /**
     * Request code used when isPermissionGranted asks for CALL_PHONE.
     */
    public static final int PERMISSION_ALL = 1;

    private TextView accountStatement;

    private TextView pendingAmnt;

    private TextView error_msg;

    private TextView amount_msg;

    private TextView pendingDuesText;

    private ScrollView scrollView;

    /**
     * Formats the dues amount with at least one integer digit and exactly two decimals. For
     * example, 1230.5 becomes 1230.50 and 7 becomes 7.00.
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");
    private PostValue postValue;

    /**
     * isCouponApplied gates every read of the stored coupon response. Without it, all payment
     * paths send promo id "0" and cashback "0".
     */
    private Boolean isCouponApplied = false;
    /**
     * One-shot flag set by a PayU success, so that onResume runs doOnSuccess once the checkout
     * screen has closed and this fragment is resumed.
     */
    private Boolean isResumed = false;

    private LinearLayout home_ll, prime_ll;

    /**
     * Static payment URL from getVuePaymentUrl, sent as merchant_param2. It keeps the last fetched
     * value across instances.
     */
    public static String vuePaymentUrl;
    private LinearLayout manage_delivery_ll, more_ll;
    private ImageView payment_iv;
    private TextView payment_tv;

    /**
     * Becomes true once the pre-draw listener has validated a non-empty amount, and then that
     * listener removes itself.
     */
    private boolean updatesCompleted = false;

    /**
     * The watcher currently attached to the autopay amount field. It is kept so the autopay radio
     * listener can remove it before adding a new one, which leaves at most one of these watchers
     * attached.
     */
    private TextWatcher autoAmountWatcher;


    /**
     * No-argument constructor the framework uses when it recreates the fragment. The listener is
     * then null, so results go to HdfcStatusFragment.
     */
    public PayTmPaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the listener in a field only, not in the arguments, so the listener is lost if the
     * system recreates the fragment through the empty constructor.
     */
    public PayTmPaymentFragment(OnPaymentSuccessListeners paymentSuccessListeners)
    {
        this.onPaymentSuccessListeners=paymentSuccessListeners;
    }


    /**
     * Builds the event handler that startPayment passes to HyperCheckoutLite.openPaymentPage. Only
     * the "process_result" event leads to work. Unless the status is a back press or a user abort,
     * it asks the server for the order's final state through getHDFCPayment, using the shared
     * orderId. Any JSON error or exception from that call is caught and dropped.
     */
    private HyperPaymentsCallbackAdapter createHyperPaymentsCallbackAdapter() {
        return new HyperPaymentsCallbackAdapter() {
            @Override
            public void onEvent(JSONObject jsonObject, DortarixResponseHandler responseHandler) {
                try {
                    String event = jsonObject.getString("event");
                    if (event.equals("hide_loader")) {
                        // Callback from HyperSDK to hide loader
                        getActivity().runOnUiThread(() -> {
                        });

                    } else if (event.equals("process_result")) {
                        // If the event has no payload, optJSONObject gives null and the next line
                        // throws; the outer catch absorbs that, so nothing happens.
                        JSONObject payload = jsonObject.optJSONObject("payload");
                        String status = payload.optString("status");

                        switch (status) {
                            case "backpressed":
                            case "user_aborted":
                                // User canceled the payment
                                Log.e("", "User Aborted");
                                break;
                            // Any other status, including success and failure, is settled by the
                            // server status check rather than taken from the payload.
                            default:
                                Log.e("", "User Aborted");
                                getHDFCPayment(orderId);
                                break;
                        }
                    }
                } catch (Exception e) {

                }

            }
        };
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("PaytmPaymentFragment","on Attach");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.payment_fragment_new_layout,container,false);
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens.
        // isKeyboardVisible compares root and view heights to guess whether the keyboard is
        // showing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        cashback_msg = view.findViewById(R.id.cashback_msg);
        // Selecting a TextView is what lets a marquee-ellipsized label scroll. The same is done
        // below for amount_msg, amount_msg1 and amount_msg2.
        cashback_msg.setSelected(true);
        amount_msg = view.findViewById(R.id.amount_msg);
        amount_msg.setSelected(true);

        scrollView = view.findViewById(R.id.scroller);

        payment_web_view = view.findViewById(R.id.payment_web_view);

        // JavaScript and DOM storage are turned on before the client is set, so any page loaded
        // into payment_web_view can run scripts and use web storage.
        payment_web_view.getSettings().setJavaScriptEnabled(true);
        payment_web_view.getSettings().setDomStorageEnabled(true);
        payment_web_view.setWebViewClient(new MyWebClient());

        info_iv = view.findViewById(R.id.info_iv);
        info_iv.setOnClickListener(this);

        submitBtn = view.findViewById(R.id.pay_submit);

        pendingAmnt = view.findViewById(R.id.pending_amnt);

        accountStatement = view.findViewById(R.id.acnt_stamnt);

        payment_iv = view.findViewById(R.id.payment_iv);
        // Marks the wallet tab as current in the bottom navigation bar that is part of this
        // layout.
        payment_iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_wallet_new_fill));

        payment_tv = view.findViewById(R.id.payment_tv);
        payment_tv.setTextColor(getResources().getColor(R.color.indicator_color));

        home_ll = view.findViewById(R.id.home_ll);
        prime_ll = view.findViewById(R.id.prime_ll);

        error_msg = view.findViewById(R.id.payu_error_msg);

        manage_delivery_ll = view.findViewById(R.id.manage_delivery_ll);
        more_ll = view.findViewById(R.id.more_ll);

        image_ll = view.findViewById(R.id.image_ll);

        // The four bottom-bar items all go to onClick, which swaps in the matching fragment.
        home_ll.setOnClickListener(this);
        prime_ll.setOnClickListener(this);
        manage_delivery_ll.setOnClickListener(this);
        more_ll.setOnClickListener(this);


        animationView = view.findViewById(R.id.animationView);
        recharge_msg_down_arrow = view.findViewById(R.id.recharge_msg_down_arrow);
        recharge_msg_ll = view.findViewById(R.id.recharge_msg_ll);
        recharge_alert_msg = view.findViewById(R.id.recharge_alert_msg);
        alert_msg_ll = view.findViewById(R.id.alert_msg_ll);

        recharge_tv = view.findViewById(R.id.recharge_tv);
        amount_msg1 = view.findViewById(R.id.amount_msg1);
        amount_msg1.setSelected(true);
        amount_msg2 = view.findViewById(R.id.amount_msg2);
        amount_msg2.setSelected(true);

        setup_autopay_ll = view.findViewById(R.id.setup_autopay_ll);

        // Local views captured by the card and radio listeners below. The two radio buttons are
        // kept exclusive by hand, because each listener unchecks the other one.
        RadioButton rb_recharge_once = view.findViewById(R.id.rb_recharge_once);
        RadioButton rb_setup_autopay = view.findViewById(R.id.rb_setup_autopay);

        LinearLayout setup_autopay_layout = view.findViewById(R.id.setup_autopay_layout);
        LinearLayout recharge_once_layout = view.findViewById(R.id.recharge_once_layout);
        recharge_once_ll = view.findViewById(R.id.recharge_once_ll);



        payu_pay_500 = view.findViewById(R.id.payu_pay_500);
        payu_pay_500.setOnClickListener(this);

        payu_pay_1000 = view.findViewById(R.id.payu_pay_1000);
        payu_pay_1000.setOnClickListener(this);

        payu_pay_1500 = view.findViewById(R.id.payu_pay_1500);
        payu_pay_1500.setOnClickListener(this);

        payu_pay_2000 = view.findViewById(R.id.payu_pay_2000);
        payu_pay_2000.setOnClickListener(this);

        si_message = view.findViewById(R.id.si_message);

        auto_1 = view.findViewById(R.id.auto_1);
        auto_1.setOnClickListener(this);
        auto_2 = view.findViewById(R.id.auto_2);
        auto_2.setOnClickListener(this);
        auto_3 = view.findViewById(R.id.auto_3);
        auto_3.setOnClickListener(this);

        // Two amount fields: payu_amountEditText for a one-time recharge and amount_auto_et for
        // the autopay amount. isSI decides which one the submit button reads.
        payu_amountEditText = view.findViewById(R.id.payu_amount_to_pay);
        amount_auto_et = view.findViewById(R.id.amount_auto_et);

        payu_wallet_coupon_rl = view.findViewById(R.id.payu_wallet_coupon_rl);
        payu_wallet_coupon_rl.setOnClickListener(this);
        payu_wallet_coupon_et = view.findViewById(R.id.payu_wallet_coupon_et);

        payu_coupon_arrrow_img = view.findViewById(R.id.payu_coupon_arrrow_img);
        payu_coupon_arrrow_img.setOnClickListener(this);
        payu_coupon_msg = view.findViewById(R.id.payu_wallet_coupon_msg);

        payu_cross_img = view.findViewById(R.id.payu_cross_img);
        payu_cross_img.setOnClickListener(this);

        // Both requests run asynchronously. The response to invokeUrlAction starts getUserData and
        // getPendingAmnt, so the screen fills in over several callbacks after this method returns.
        invokeUrlAction(view);
        getVuePaymentUrl();

        // Hides the keyboard on any touch of the scroll area or the web view. Returning false lets
        // the same touch still scroll or reach the page.
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Util.hideSoftKeyboard(getActivity());
                return false;
            }
        };

        scrollView.setOnTouchListener(touchListener);
        payment_web_view.setOnTouchListener(touchListener);

        accountStatement.setOnClickListener(this);

        // Validates the amount for the selected card and starts payment. Checks run in order, and
        // the first one that fails shows a toast: the field is empty, the amount is not positive,
        // or the amount is below a strict minimum from either argument response.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so a quick double tap cannot start two payments. The
                // postDelayed at the end turns it back on 2 seconds later.
                submitBtn.setEnabled(false);
                Util.hideSoftKeyboard(getActivity());

                if (!isSI) {
                    if (payu_amountEditText.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_LONG).show();
                    }
                    else if (Float.parseFloat(payu_amountEditText.getText().toString()) <= 0) {
                        Toast.makeText(getActivity(), "Please enter a valid amount",
                                Toast.LENGTH_LONG).show();
                    }
                    else if (addEditSubscriptionResponse != null && addEditSubscriptionResponse.getStrictMinAmountRecharge() == 1 &&
                            (Float.parseFloat(payu_amountEditText.getText().toString()) < addEditSubscriptionResponse.getDefaultMinRechargeAmount())) {
                        Toast.makeText(getActivity(), addEditSubscriptionResponse.getErrorMsgForMinAmount() + "", Toast.LENGTH_LONG).show();
                    }
                    else if (responsePlaceOrder != null && responsePlaceOrder.getStrictMinAmountRecharge() == 1 &&
                            (Float.parseFloat(payu_amountEditText.getText().toString()) < responsePlaceOrder.getDefaultMinRechargeAmount())) {
                        Toast.makeText(getActivity(), responsePlaceOrder.getErrorMsgForMinAmount() + "", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // With a coupon applied, the stored coupon response decides what happens.
                        // If it has an offer minimum and the amount reaches it, payment proceeds.
                        // If the amount is below it, the min-recharge sheet opens instead. If it
                        // has no minimum, payment proceeds directly. Example: minimum "500" with
                        // amount 400 opens the sheet, which asks for more than Rs 500.
                        if (isCouponApplied) {

                            VerifyWalletCouponResponse verifyWalletCouponResponse = Util.getWalletObject(getContext(), "response");
                            if (verifyWalletCouponResponse == null) {
                                Toast.makeText(getActivity(), getString(R.string.some_error_occurred), Toast.LENGTH_LONG).show();
                            } else if (verifyWalletCouponResponse.getOriginalOfferMinRechargeAmount() != null) {
                                Float amount_selected = Float.parseFloat(payu_amountEditText.getText().toString());
                                Float amount_required = Float.parseFloat(verifyWalletCouponResponse.getOriginalOfferMinRechargeAmount());

                                if (amount_selected >= amount_required) {
                                    Context context = getContext();
                                    // Returns without a payment when the fragment has no context
                                    // or no user_id is stored.
                                    if (context == null) return;

                                    if (Util.getString(context, "user_id") == null) return;

                                    // The shared static amount is written before proceedToPayment,
                                    // which reads the field again anyway.
                                    amount = payu_amountEditText.getText().toString();
                                    proceedToPayment();
                                } else {
                                    showMinRechargeAlertDialog(amount_required);
                                }
                            } else {
                                proceedToPayment();
                            }
                        } else {
                            Context context = getContext();
                            if (context == null) return;

                            if (Util.getString(context, "user_id") == null) return;
                            amount = payu_amountEditText.getText().toString();
                            proceedToPayment();
                        }

                    }
                }
                else
                {
                    // Autopay path. The amount must lie between minAutoAmount and maxAutoAmount,
                    // both limits included. With limits 500 and 5000, 499 and 5001 are rejected
                    // and 500 passes. This branch then goes to getOrderIdPAYu directly, whatever
                    // gateway proceedToPayment would have picked.
                    if (amount_auto_et.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_LONG).show();
                    }
                    else if (Float.parseFloat(amount_auto_et.getText().toString()) < minAutoAmount || Float.parseFloat(amount_auto_et.getText().toString()) > maxAutoAmount) {
                        Toast.makeText(getActivity(), "Please enter amount between Rs." + minAutoAmount + " to Rs." + maxAutoAmount + ". ",
                                Toast.LENGTH_LONG).show();
                    }
                    else if (addEditSubscriptionResponse != null && addEditSubscriptionResponse.getStrictMinAmountRecharge() == 1 &&
                            (Float.parseFloat(amount_auto_et.getText().toString()) < addEditSubscriptionResponse.getDefaultMinRechargeAmount())) {
                        Toast.makeText(getActivity(), addEditSubscriptionResponse.getErrorMsgForMinAmount() + "", Toast.LENGTH_LONG).show();
                    }
                    else if (responsePlaceOrder != null && responsePlaceOrder.getStrictMinAmountRecharge() == 1 &&
                            (Float.parseFloat(amount_auto_et.getText().toString()) < responsePlaceOrder.getDefaultMinRechargeAmount())) {
                        Toast.makeText(getActivity(), responsePlaceOrder.getErrorMsgForMinAmount() + "", Toast.LENGTH_LONG).show();
                    }
                    else {
                        Context context = getContext();
                        if (context == null) return;

                        if (Util.getString(context, "user_id") == null) return;

                        // The autopay amount goes into the shared static amount, and
                        // preparePayUBizParams uses it as both the payment amount and the billing
                        // amount.
                        amount = amount_auto_et.getText().toString();
                        getOrderIdPAYu();
                    }
                }
                // Runs when the synchronous part of the handler ends. Network calls it started may
                // still be running when the button comes back.
                submitBtn.postDelayed(() -> submitBtn.setEnabled(true), 2000L);
            }
        });

        // Tapping a card checks its radio button. setChecked fires that button's
        // OnCheckedChangeListener when the state actually changes, and that listener also updates
        // the banner and the button label.
        recharge_once_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_recharge_once.setChecked(true);
                rb_setup_autopay.setChecked(false);

                setup_autopay_layout.setVisibility(View.GONE);

                setup_autopay_ll.setBackground(getResources().getDrawable(R.drawable.payu_card_unselected_outline));
                recharge_once_ll.setBackground(getResources().getDrawable(R.drawable.payu_card_outline));
                recharge_once_layout.setVisibility(View.VISIBLE);

                // isSI is set here as well as in the radio listener. It stays correct even when
                // the radio was already checked and its listener does not fire.
                isSI = false;
            }
        });

        setup_autopay_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_setup_autopay.setChecked(true);
                rb_recharge_once.setChecked(false);
                setup_autopay_layout.setVisibility(View.VISIBLE);
                setup_autopay_ll.setBackground(getResources().getDrawable(R.drawable.payu_card_outline));
                recharge_once_layout.setVisibility(View.GONE);
                recharge_once_ll.setBackground(getResources().getDrawable(R.drawable.payu_card_unselected_outline));

                isSI = true;
            }
        });

        // Instant recharge selected: shows the instant banner (remote image through Glide, or the
        // bundled drawable), swaps the marquee lines, and relabels the submit button from the
        // one-time amount field.
        rb_recharge_once.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    rb_setup_autopay.setChecked(false);
                    setup_autopay_layout.setVisibility(View.GONE);
                    if (getContext() != null) {
                        setup_autopay_ll.setBackground(getContext().getResources().getDrawable(R.drawable.payu_card_unselected_outline));
                        recharge_once_ll.setBackground(getContext().getResources().getDrawable(R.drawable.payu_card_outline));
                    }
                    recharge_once_layout.setVisibility(View.VISIBLE);

                    isSI = false;


                    if (urlActionResponse != null && !urlActionResponse.getInstantPaymentBannerUrl().isEmpty()) {
                        // The banner's click goes to onClick, which opens the coupon list after
                        // checking the amount.
                        image_ll.setOnClickListener(PayTmPaymentFragment.this);
                        Glide.with(getContext())
                                .load(urlActionResponse.getInstantPaymentBannerUrl())
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.default_image)
                                .into(image_ll);
                    }
                    else {
                        image_ll.setOnClickListener(PayTmPaymentFragment.this);
                        if (getContext() != null) {
                            image_ll.setImageDrawable(getContext().getResources().getDrawable(R.drawable.payment_payu_no_si));
                        }
                    }

                    // Only the instant marquee, amount_msg2, is shown here, and only if it has
                    // text. The autopay marquee is hidden.
                    amount_msg1.setVisibility(View.GONE);
                    if (!amount_msg2.getText().toString().isEmpty())
                    amount_msg2.setVisibility(View.VISIBLE);


                    // Label from the field: empty gives "Pay Now", and a positive whole number N
                    // gives "Pay Rs. N/-", so 750 gives "Pay Rs. 750/-". Empty text is treated as
                    // "0" so parseInt has something to parse. A typed 0 leaves the label as it
                    // was.
                    String amountText = payu_amountEditText.getText().toString();
                    String amountStr = amountText;
                    if (amountStr.isEmpty()) {
                        amountStr = "0"; // Default to "0" if the text is empty
                    }

                    if (amountText.equals(""))
                        submitBtn.setText("Pay Now");

                    if (Integer.parseInt(amountStr) > 0)
                    submitBtn.setText("Pay Rs. " + amountStr + "/-");


                }
            }
        });

        // Autopay selected. This mirrors the instant listener, and it also attaches
        // autoAmountWatcher so the autopay quick-pick highlight and the button label follow the
        // autopay field.
        rb_setup_autopay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    rb_recharge_once.setChecked(false);
                    setup_autopay_layout.setVisibility(View.VISIBLE);
                    recharge_once_layout.setVisibility(View.GONE);
                    if (getContext() != null) {
                        setup_autopay_ll.setBackground(getContext().getResources().getDrawable(R.drawable.payu_card_outline));
                        recharge_once_ll.setBackground(getContext().getResources().getDrawable(R.drawable.payu_card_unselected_outline));
                    }

                    isSI = true;

                    if (!amount_msg1.getText().toString().isEmpty()) {
                        amount_msg1.setVisibility(View.VISIBLE);
                    }
                        amount_msg2.setVisibility(View.GONE);



                    // Unlike the instant branch, this one attaches no click listener to the
                    // banner, so a listener attached earlier by the instant branch stays on the
                    // view.
                    if (urlActionResponse != null && !urlActionResponse.getSiBannerUrl().isEmpty()) {
                        Glide.with(getContext())
                                .load(urlActionResponse.getSiBannerUrl())
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.default_image)
                                .into(image_ll);

                    }

                    else {
                        if (getContext() != null) {
                            image_ll.setImageDrawable(getContext().getResources().getDrawable(R.drawable.payment_payu));
                        }
                    }

                    String amountText = amount_auto_et.getText().toString();
                    String amountStr = amountText;
                    if (amountStr.isEmpty()) {
                        amountStr = "0"; // Default to "0" if the text is empty
                    }

                    if (amountText.equals(""))
                        submitBtn.setText("Pay Now");

                    if (Integer.parseInt(amountStr) > 0)
                        submitBtn.setText("Pay Rs. " + amountStr + "/-");

                    if (amount_auto_et != null) {
                        if (isSI) {
                            // Removing the previous watcher first means choosing autopay several
                            // times leaves one watcher on the field, not one per selection.
                            amount_auto_et.removeTextChangedListener(autoAmountWatcher);
                            amount_auto_et.addTextChangedListener(autoAmountWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    // Resets all three autopay buttons, then highlights the one
                                    // whose label, stripped of everything except digits and dots,
                                    // equals the text. Label "₹ 1000" strips to "1000", so it
                                    // matches a typed 1000 but not 1000.0.
                                    String amountText = amount_auto_et.getText().toString();
                                    String amountStr = amountText;
                                    if (amountStr.isEmpty()) {
                                        amountStr = "0"; // Default to "0" if the text is empty
                                    }

                                    if (getContext() != null) {
                                        auto_1.setBackground(getContext().getResources().getDrawable(R.drawable.rect_shape));
                                        auto_2.setBackground(getContext().getResources().getDrawable(R.drawable.rect_shape));
                                        auto_3.setBackground(getContext().getResources().getDrawable(R.drawable.rect_shape));
                                        auto_1.setTextColor(getContext().getResources().getColor(R.color.grey_font));
                                        auto_2.setTextColor(getContext().getResources().getColor(R.color.grey_font));
                                        auto_3.setTextColor(getContext().getResources().getColor(R.color.grey_font));
                                    }

                                    String auto1Amount = auto_1.getText().toString().replaceAll("[^\\d.]", ""); // Removes non-numeric characters
                                    String auto2Amount = auto_2.getText().toString().replaceAll("[^\\d.]", ""); // Removes non-numeric characters
                                    String auto3Amount = auto_3.getText().toString().replaceAll("[^\\d.]", ""); // Removes non-numeric characters

                                    if (getContext() != null) {
                                        // The checks run in order, so if two labels held the same
                                        // amount, only the first of them would be highlighted.
                                        if (Objects.equals(amountStr, auto1Amount)) {
                                            auto_1.setBackground(getContext().getResources().getDrawable(R.drawable.rect_shape_cyan));
                                            auto_1.setTextColor(getContext().getResources().getColor(R.color.white));

                                        } else if (Objects.equals(amountStr, auto2Amount)) {
                                            auto_2.setBackground(getContext().getResources().getDrawable(R.drawable.rect_shape_cyan));
                                            auto_2.setTextColor(getContext().getResources().getColor(R.color.white));

                                        } else if (Objects.equals(amountStr, auto3Amount)) {
                                            auto_3.setBackground(getContext().getResources().getDrawable(R.drawable.rect_shape_cyan));
                                            auto_3.setTextColor(getContext().getResources().getColor(R.color.white));
                                        }
                                    }


                                    if (amountText.equals(""))
                                        submitBtn.setText("Pay Now");

                                    if (Integer.parseInt(amountStr) > 0)
                                        submitBtn.setText("Pay Rs. " + amountStr + "/-");
                                }
                            });
                        }
                    }
                }
            }
        });

        pendingDuesText = view.findViewById(R.id.pending_text);

        // Checks a prefilled amount once, before a draw in which the keyboard is hidden. Below
        // defaultMinRechargeAmount it shows a red error, below prepaidPrice a grey warning,
        // otherwise nothing. With minimum 300 and prepaid price 450: 250 gives red, 400 gives
        // grey, 500 hides the message. While the field is empty or the keyboard is up, the
        // listener stays and checks again on the next draw.
        ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // After detach there is no context to read resources from, so drawing continues
                // without checks.
                if (getContext() == null) {
                    return true; // Allow drawing.
                }

                // Check if the keyboard is visible.
                boolean isKeyboardVisible = isKeyboardVisible(view);

                // Only proceed if the keyboard is not visible.
                if (!isKeyboardVisible) {
                    String amountString = payu_amountEditText.getText().toString();
                    if (!amountString.isEmpty()) {
                        try {
                            double enteredAmount = Double.parseDouble(amountString);
                            if (enteredAmount < defaultMinRechargeAmount) {
                                isError = true;
                                error_msg.setVisibility(View.VISIBLE);
                                // When both argument responses exist, the second setText wins, so
                                // responsePlaceOrder's message is shown. When neither exists,
                                // error_msg keeps its previous text.
                                if (addEditSubscriptionResponse != null) {
                                    error_msg.setText(addEditSubscriptionResponse.getErrorMsgForMinAmount());
                                }
                                if (responsePlaceOrder != null) {
                                    error_msg.setText(responsePlaceOrder.getErrorMsgForMinAmount());
                                }
                                error_msg.setTextColor(getResources().getColor(R.color.light_red));
                            } else if (enteredAmount < prepaidPrice) {
                                isError = true;
                                error_msg.setVisibility(View.VISIBLE);
                                if (addEditSubscriptionResponse != null) {
                                    error_msg.setText(addEditSubscriptionResponse.getWarningMsgForDefaultAmount());
                                }
                                if (responsePlaceOrder != null) {
                                    error_msg.setText(responsePlaceOrder.getWarningMsgForDefaultAmount());
                                }
                                error_msg.setTextColor(getResources().getColor(R.color.grey_font));
                            } else {
                                isError = false;
                                error_msg.setVisibility(View.GONE);
                            }
                            updatesCompleted = true;
                        } catch (NumberFormatException e) {
                            error_msg.setText("Invalid amount.");
                            error_msg.setVisibility(View.VISIBLE);
                            updatesCompleted = true;
                        }
                    }
                }

                // Once the amount has been validated, remove the listener.
                if (updatesCompleted) {
                    // Removing the listener inside onPreDraw stops further checks, so typing later
                    // is handled by the text watchers instead.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                }

                // Return true so the drawing process continues.
                return true;
            }
        };


        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);






        payu_amountEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                }
            }
        });


        if (payu_amountEditText != null) {
            // The first of two watchers on this field; invokeUrlAction adds a second. On each
            // change it hides the warning, then highlights the matching quick pick, runs
            // checkError and relabels the button.
            payu_amountEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // No implementation needed for beforeTextChanged in this case
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Because the warning is cleared on every keystroke, what shows afterwards is
                    // what checkError decides for the new text, or nothing for an empty field.
                    isError = false;
                    error_msg.setVisibility(View.GONE);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String amountText = payu_amountEditText.getText().toString();
                    String amountStr = amountText;
                    if (amountStr.isEmpty()) {
                        amountStr = "0"; // Default to "0" if the text is empty
                    }

                    payu_pay_500.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                    payu_pay_1000.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                    payu_pay_1500.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                    payu_pay_2000.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                    payu_pay_500.setTextColor(getResources().getColor(R.color.grey_font));
                    payu_pay_1000.setTextColor(getResources().getColor(R.color.grey_font));
                    payu_pay_1500.setTextColor(getResources().getColor(R.color.grey_font));
                    payu_pay_2000.setTextColor(getResources().getColor(R.color.grey_font));

                    // Button labels such as "₹ 1500" strip to "1500" and are compared with the
                    // typed text as strings, so 1500 matches but 01500 does not.
                    String payu_pay_500_Amount = payu_pay_500.getText().toString().replaceAll("[^\\d.]", ""); // Removes non-numeric characters
                    String payu_pay_1000_Amount = payu_pay_1000.getText().toString().replaceAll("[^\\d.]", ""); // Removes non-numeric characters
                    String payu_pay_1500_Amount = payu_pay_1500.getText().toString().replaceAll("[^\\d.]", ""); // Removes non-numeric characters
                    String payu_pay_2000_Amount = payu_pay_2000.getText().toString().replaceAll("[^\\d.]", ""); // Removes non-numeric characters

                    if (Objects.equals(amountStr, payu_pay_500_Amount)) {
                        payu_pay_500.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                        payu_pay_500.setTextColor(getResources().getColor(R.color.white));
                    } else if (Objects.equals(amountStr, payu_pay_1000_Amount)) {
                        payu_pay_1000.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                        payu_pay_1000.setTextColor(getResources().getColor(R.color.white));
                    } else if (Objects.equals(amountStr, payu_pay_1500_Amount)) {
                        payu_pay_1500.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                        payu_pay_1500.setTextColor(getResources().getColor(R.color.white));
                    } else if (Objects.equals(amountStr, payu_pay_2000_Amount)) {
                        payu_pay_2000.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                        payu_pay_2000.setTextColor(getResources().getColor(R.color.white));
                    }
                    checkError();
                    if (amountText.equals(""))
                        submitBtn.setText("Pay Now");

                    if (Integer.parseInt(amountStr) > 0)
                        submitBtn.setText("Pay Rs. " + amountStr + "/-");
                }
            });
        }



        // Done runs the same three-level check as checkError after hiding the keyboard. Returning
        // true consumes the action, so the input method's default Done handling does not run.
        payu_amountEditText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Util.hideSoftKeyboard(getActivity());
                    if (Double.parseDouble(((EditText) textView).getText().toString()) < defaultMinRechargeAmount) {
                        isError = true;
                        error_msg.setVisibility(View.VISIBLE);
                        if (addEditSubscriptionResponse != null)
                            error_msg.setText(addEditSubscriptionResponse.getErrorMsgForMinAmount());
                        if (responsePlaceOrder != null)
                            error_msg.setText(responsePlaceOrder.getErrorMsgForMinAmount());

                        error_msg.setTextColor(getResources().getColor(R.color.light_red));
                    } else if (Double.parseDouble(((EditText) textView).getText().toString()) < prepaidPrice) {
                        isError = true;
                        error_msg.setVisibility(View.VISIBLE);
                        if (addEditSubscriptionResponse != null)
                            error_msg.setText(addEditSubscriptionResponse.getWarningMsgForDefaultAmount());
                        if (responsePlaceOrder != null)
                            error_msg.setText(responsePlaceOrder.getWarningMsgForDefaultAmount());
                        error_msg.setTextColor(getResources().getColor(R.color.grey_font));
                    } else {
                        isError = false;
                        error_msg.setVisibility(View.GONE);
                    }

                    return true;
                }
                return false;
            }
        });
        return view;
    }
    /**
     * Final dispatch for a one-time payment. It needs a context, a stored user_id and the loaded
     * account view. It reads the amount field into the shared amount again, because the ignore
     * button of the min-recharge sheet reaches this method without setting it. Then it branches on
     * the gateway string from the server. An unknown gateway does nothing.
     */
    private void proceedToPayment() {
        Context context = getContext();
        if (context == null) return;

        if (Util.getString(context, "user_id") == null) return;

        amount = payu_amountEditText.getText().toString();

        if (urlActionResponse == null) {
            Toast.makeText(context, getString(R.string.some_error_occurred), Toast.LENGTH_LONG).show();
            return;
        }

        // For example, "payu" fetches a PayU order id and opens checkout, while "hdfcweb" fetches
        // no order id here and hands the amount straight to HdfcPaymentFragment.
        switch (urlActionResponse.getmAppPaymentGatewayV2()) {
            case "paytm":
                getOrderId();
                break;
            case "payu":
                getOrderIdPAYu();
                break;
            case "hdfcsg":
                getOrderIdHDFC();
                break;
            case "hdfcweb":
                doHDFCPayment(amount);
                break;
            default:
                break;
        }
    }
    /**
     * Information dialog for the info icon. It shows alertMsg, which invokeUrlAction fills from
     * getAppPaymentCCInfo.
     */
    private void showDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Information")
                .setMessage(alertMsg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Starts a Paytm transaction with the post values and checksum that generateCheckSumHash
     * received from the server. Only onTransactionResponse continues the flow: it sends the
     * amount, transaction id, order id and the whole response bundle as JSON to verifyTransaction.
     * The other callbacks only log or show a toast.
     */
    public void doPayment(PostValue value, String checkSum) {
        service = PaytmPGService.getProductionService();

        HashMap<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("MID" , value.getMID());
        paramMap.put("ORDER_ID", value.getORDERID());
        paramMap.put("CUST_ID", value.getCUSTID());
        paramMap.put("INDUSTRY_TYPE_ID", value.getINDUSTRYTYPEID());
        paramMap.put("EMAIL", value.getEMAIL());
        paramMap.put("MOBILE_NO", value.getMOBILENO());
        paramMap.put("CHANNEL_ID" , value.getCHANNELID());
        paramMap.put("TXN_AMOUNT", value.getTXNAMOUNT());
        paramMap.put("WEBSITE", value.getWEBSITE());
        paramMap.put("CALLBACK_URL" , value.getCALLBACKURL());
        // The checksum comes from the same server response as the other values in this map, so
        // they go to Paytm as received.
        paramMap.put("CHECKSUMHASH" , checkSum);

        //creating a order object which contains all the parameters and checkSum
        PaytmOrder order = new PaytmOrder(paramMap);
        //intializing the paytm service
        service.initialize(order,null);
        service.startPaymentTransaction(getActivity(), true, true,
                new PaytmPaymentTransactionCallback() {
                    @Override
                    public void onTransactionResponse(Bundle bundle) {
                        Log.d("LOG", "Payment Transaction : " + bundle);
                        // Verification uses the amount, transaction id and order id reported back
                        // in the bundle, not the local amount or orderId fields. getBundleJson
                        // adds every bundle entry as the raw payload.
                        Double amount = Double.parseDouble(bundle.getString("TXNAMOUNT"));
                        String tid = bundle.getString("TXNID");
                        String orderId = bundle.getString("ORDERID");

                        JSONObject jsonObject = getBundleJson(bundle);
                        verifyTransaction(amount, tid, orderId, jsonObject.toString());
                    }

                    @Override
                    public void networkNotAvailable() {
                        Log.d("LOG", "UI Error Occur.");
                        Toast.makeText(getActivity(), " UI Error Occur. ", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void clientAuthenticationFailed(String s) {
                        Log.d("LOG", "UI Error Occur.");
                        Toast.makeText(getActivity(), " Severside Error " + s, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void someUIErrorOccurred(String inErrorMessage) {
                        Log.d("LOG", "UI Error Occur.");
                        Toast.makeText(getActivity(), " UI Error Occur. ", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                        Log.v("error code", iniErrorCode + "");
                    }

                    @Override
                    public void onBackPressedCancelTransaction() {
                    }

                    @Override
                    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                        Log.d("LOG", "Payment Transaction Failed " + inErrorMessage);
                        Toast.makeText(getActivity(), "Payment Transaction Failed ", Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Web gateway path. It hands the amount, user profile, prepaid flag and prepaid price, plus
     * the coupon values, to HdfcPaymentFragment, which gets the same success listener. Without an
     * applied and stored coupon, the coupon values default to promo id "0", cashback "0" and an
     * empty code.
     */
    public void doHDFCPayment(String amount) {
        HdfcPaymentFragment  fragment_2 = new HdfcPaymentFragment(onPaymentSuccessListeners);
        Bundle recharge = new Bundle();

        recharge.putString ("amount", amount);
        recharge.putSerializable("userData", userData);
        recharge.putBoolean("from_prepaid", isFromPrepaid);
        recharge.putDouble ("prepaid_amount", prepaidPrice);


        String promo_code_id = "0";
        String cashback_amount = "0";
        String promo_code_str = "";


        VerifyWalletCouponResponse verifyWalletCouponResponse;
        if (isCouponApplied) {
            verifyWalletCouponResponse = Util.getWalletObject(getContext(), "response");
            if (verifyWalletCouponResponse != null) {
                promo_code_id = verifyWalletCouponResponse.getPromoCodeId();
                cashback_amount = verifyWalletCouponResponse.getCashback();
                promo_code_str = verifyWalletCouponResponse.getPromoCodeStr();
            }
        }


        recharge.putString ("promo_code_id", promo_code_id);
        recharge.putString("cashback_amount", cashback_amount);
        recharge.putString("promo_code_str", promo_code_str);
        fragment_2.setArguments(recharge);
        // Added on top of this fragment with a back-stack entry (see replaceFragment), so back
        // returns here.
        replaceFragment(fragment_2);
    }

    /**
     * Smart gateway path. It fetches a new order id, stores it in orderId, logs a payment_initiate
     * analytics event, builds the request map and calls startPayment. The coupon values are read
     * before the request and copied into final locals so the callback can use them.
     */
    private void getOrderIdHDFC() {
        String promo_code_id = "0";
        String cashback_amount = "0";
        String promo_code_str = "";

        VerifyWalletCouponResponse verifyWalletCouponResponse;
        if (isCouponApplied) {
            verifyWalletCouponResponse = Util.getWalletObject(getContext(), "response");
            if (verifyWalletCouponResponse != null) {
                promo_code_id = verifyWalletCouponResponse.getPromoCodeId();
                cashback_amount = verifyWalletCouponResponse.getCashback();
                promo_code_str = verifyWalletCouponResponse.getPromoCodeStr();
            }
        }

        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        String finalPromoCodeId = promo_code_id;
        String finalCashbackAmount = cashback_amount;
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Order ids are requested per gateway by passing that gateway's AppConstants key along
        // with the user id.
        Call<GenerateOrderIDResponse> call = apiInterface.getOrderID(Util.getString(getActivity(), "user_id"), AppConstants.HDFC_SMART_PAYMENT_GATEWAY);
        call.enqueue(new Callback<GenerateOrderIDResponse>() {
            @Override
            public void onResponse(Call<GenerateOrderIDResponse> call, Response<GenerateOrderIDResponse> response) {
                customProgress.hideProgress();
                // A response without a body only hides the progress, and no payment starts.
                if (response != null && response.body() != null) {

                    // Stored in the field because later callbacks read it: the HyperCheckoutLite
                    // result handler and the status fragment.
                    orderId = response.body().getUniqueOrderId();

                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("order_id", orderId);
                    hashMap.put("user_id", Util.getString(getContext(), "user_id"));
                    hashMap.put("amount", amount);
                    MmpManager.trackEvent("payment_initiate", hashMap);

                    long timeMillis = System.currentTimeMillis();
                    Map<String, String> params = new HashMap<>();
                    // All the userData getter chains run inside this try. If the profile has not
                    // loaded, or any part of it is null, the exception is logged and no payment
                    // starts.
                    try {

                        params.put("promo_code_id", finalPromoCodeId);
                        params.put("cashback_amount", finalCashbackAmount);

                        // tid is the current time in milliseconds, turned into a string.
                        params.put("tid", timeMillis + "");
                        params.put("merchant_id", "YOUR_HDFC_MERCHANT_ID");
                        params.put("order_id", orderId);
                        params.put("amount", amount);
                        params.put("currency", "INR");
                        params.put("redirect_url", "https://dairy-api.example/api/web/v4/hdfcsmartpayments/response-handler");
                        params.put("cancel_url", "https://dairy-api.example/api/web/v4/hdfcsmartpayments/response-handler");
                        params.put("language", "EN");
                        params.put("delivery_name", userData.getUserRecord().getUserDetails().getFirstName());
                        params.put("delivery_address", userData.getUserRecord().getAddress().getGpsAddress());
                        params.put("delivery_city", userData.getUserRecord().getAddress().getCity());
                        params.put("delivery_state", userData.getUserRecord().getAddress().getState());
                        params.put("delivery_zip", userData.getUserRecord().getAddress().getPincode());
                        params.put("delivery_country", "India");
                        params.put("delivery_tel", userData.getUserRecord().getUser().getMobile());
                        params.put("merchant_param1", userData.getUserRecord().getUser().getUserId() + "");
                        params.put("merchant_param2", vuePaymentUrl);
                        params.put("merchant_param3", "2");
                        params.put("merchant_param4", "https://dairy-api.example/api/web/v4/accounts/payment-gateway-transaction");

                    } catch (Exception e) {
                        Log.d("EXCEPTION: ", e.toString());
                        return;
                    }
                    try {
                        startPayment(params);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerateOrderIDResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });

    }
    /**
     * PayU path. It builds the same request map as getOrderIdHDFC, except for an empty merchant id
     * and no promo code string, under the PayU gateway key, then sends it to startPayuPayment to
     * get the payment parameters.
     */
    private void getOrderIdPAYu() {
        String promo_code_id = "0";
        String cashback_amount = "0";

        VerifyWalletCouponResponse verifyWalletCouponResponse;
        if (isCouponApplied) {
            verifyWalletCouponResponse = Util.getWalletObject(getContext(), "response");
            if (verifyWalletCouponResponse != null) {
                promo_code_id = verifyWalletCouponResponse.getPromoCodeId();
                cashback_amount = verifyWalletCouponResponse.getCashback();
            }
        }

        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        String finalPromoCodeId = promo_code_id;
        String finalCashbackAmount = cashback_amount;
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GenerateOrderIDResponse> call = apiInterface.getOrderID(Util.getString(getActivity(), "user_id"), AppConstants.PAYU_PAYMENT_GATEWAY);
        call.enqueue(new Callback<GenerateOrderIDResponse>() {
            @Override
            public void onResponse(Call<GenerateOrderIDResponse> call, Response<GenerateOrderIDResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {

                    // orderId has to be set before startPayuPayment runs, because
                    // preparePayUBizParams uses it as the PayU transaction id.
                    orderId = response.body().getUniqueOrderId();

                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("order_id", orderId);
                    hashMap.put("user_id", Util.getString(getContext(), "user_id"));
                    hashMap.put("amount", amount);
                    MmpManager.trackEvent("payment_initiate", hashMap);

                    long timeMillis = System.currentTimeMillis();
                    Map<String, String> params = new HashMap<>();
                    try {

                        params.put("promo_code_id", finalPromoCodeId);
                        params.put("cashback_amount", finalCashbackAmount);

                        params.put("tid", timeMillis + "");
                        params.put("merchant_id", "");
                        params.put("order_id", orderId);
                        params.put("amount", amount);
                        params.put("currency", "INR");
                        params.put("redirect_url", "https://dairy-api.example/api/web/v4/hdfcsmartpayments/response-handler");
                        params.put("cancel_url", "https://dairy-api.example/api/web/v4/hdfcsmartpayments/response-handler");
                        params.put("language", "EN");
                        params.put("delivery_name", userData.getUserRecord().getUserDetails().getFirstName());
                        params.put("delivery_address", userData.getUserRecord().getAddress().getGpsAddress());
                        params.put("delivery_city", userData.getUserRecord().getAddress().getCity());
                        params.put("delivery_state", userData.getUserRecord().getAddress().getState());
                        params.put("delivery_zip", userData.getUserRecord().getAddress().getPincode());
                        params.put("delivery_country", "India");
                        params.put("delivery_tel", userData.getUserRecord().getUser().getMobile());
                        params.put("merchant_param1", userData.getUserRecord().getUser().getUserId() + "");
                        params.put("merchant_param2", vuePaymentUrl);
                        params.put("merchant_param3", "2");
                        params.put("merchant_param4", "https://dairy-api.example/api/web/v4/accounts/payment-gateway-transaction");

                    } catch (Exception e) {
                        Log.d("EXCEPTION: ", e.toString());
                        return;
                    }
                    try {
                        startPayuPayment(params);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerateOrderIDResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    /**
     * Turns the server's payment-initiate response and the shared fields into PayU parameters. The
     * coupon id goes into udf1, which initUiSdk reads back. For autopay it also builds
     * standing-instruction parameters. Their cycle, limit and rule strings must match enum
     * constant names exactly, or valueOf throws; the catch in startPayuPayment then logs the error
     * and checkout does not open.
     */
    private PayUPaymentParams preparePayUBizParams(PaymentInitiateResponse paymentInitiateResponse) {
        HashMap<String, Object> additionalParams = new HashMap<>();

        PayUSIParams payUSIParams = null;

        // udf1 is set for one-time and autopay payments alike, so the coupon id travels with every
        // PayU checkout.
        additionalParams.put("udf1", paymentInitiateResponse.getSiParams().getCouponCodeId());

        if (isSI) {

            // A free-trial value of 0 means no trial, and any other value means trial, so 1 and 2
            // both give true.
            payUSIParams = new PayUSIParams.Builder()
                    .setIsFreeTrial(paymentInitiateResponse.getSiParams().getSiFreeTrial() == 0 ? false : true)
                    .setBillingAmount(amount)
                    .setBillingCycle(PayUBillingCycle.valueOf(paymentInitiateResponse.getSiParams().getSiBillingCycle()))
                    .setBillingInterval(paymentInitiateResponse.getSiParams().getSiBillingInterval())
                    .setPaymentStartDate(paymentInitiateResponse.getSiParams().getSiStartDate())
                    .setPaymentEndDate(paymentInitiateResponse.getSiParams().getSiEndDate())
                    .setRemarks(paymentInitiateResponse.getSiParams().getSiRemarks())
                    .setBillingLimit(PayuBillingLimit.valueOf(paymentInitiateResponse.getSiParams().getSiBillingLimit()))
                    .setBillingRule(PayuBillingRule.valueOf(paymentInitiateResponse.getSiParams().getSiBillingRule()))
                    .build();
        }

        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();

        // The amount and the transaction id come from the shared amount and orderId fields, so
        // both must be set before this runs.
        builder.setAmount(amount)
                .setIsProduction(true)
                .setProductInfo("P0")
                .setKey("YOUR_PAYU_KEY")
                .setPhone(userData.getUserRecord().getUser().getMobile())
                .setTransactionId(orderId)
                .setFirstName(userData.getUserRecord().getUserDetails().getFirstName())
                .setEmail("email@dairy-api.example")
                .setSurl(surl)
                .setFurl(furl)
                .setUserCredential(paymentInitiateResponse.getSiParams().getUserEmailId())
                .setAdditionalParams(additionalParams)
                .setPayUSIParams(payUSIParams);

        PayUPaymentParams payUPaymentParams = builder.build();

        return payUPaymentParams;

    }


    /**
     * Sends the request map to the server. When a body comes back, it builds the PayU parameters
     * and opens checkout; any exception while building is logged and stops the flow.
     */
    private void startPayuPayment(Map<String, String> params) throws IOException {

        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<PaymentInitiateResponse> call = apiInterface.getPayuPaymentHash(params.get("promo_code_id"),
                params.get("cashback_amount"),
                params.get("tid"),
                params.get("merchant_id"),
                params.get("order_id"),
                params.get("amount"),
                params.get("currency"),
                params.get("redirect_url"),
                params.get("cancel_url"),
                params.get("language"),
                params.get("delivery_name"),
                params.get("delivery_address"),
                params.get("delivery_city"),
                params.get("delivery_state"),
                params.get("delivery_zip"),
                params.get("delivery_country"),
                params.get("delivery_tel"),
                params.get("merchant_param1"),
                params.get("merchant_param2"),
                params.get("merchant_param3"),
                params.get("merchant_param4"));
        call.enqueue(new Callback<PaymentInitiateResponse>() {
            @Override
            public void onResponse(Call<PaymentInitiateResponse> call, Response<PaymentInitiateResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    try {
                        initUiSdk(preparePayUBizParams(response.body()));
                    } catch (Exception e) {
                        Log.d("EXCEPTATION:", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentInitiateResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });


    }

    /**
     * Opens PayU CheckoutPro and handles its callbacks. The progress shown here is hidden by the
     * first callback that arrives, setWebViewProperties included. Success sets isResumed so
     * onResume runs doOnSuccess after checkout returns. For autopay, both success and failure
     * report the mandate to the server through paymentInvokeAction.
     */
    private void initUiSdk(PayUPaymentParams payUPaymentParams) {

        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        PayUCheckoutPro.open(
                getActivity(),
                payUPaymentParams,
                getCheckoutProConfig(),
                new PayUCheckoutProListener() {

                    @Override
                    public void onPaymentSuccess(Object response) {
                        customProgress.hideProgress();
                        isResumed = true;
                        if (isSI) {
                            // udf1 is used as the coupon id only if it was stored as an Integer.
                            // Any other type, null included, gives 0.
                            int coupon = payUPaymentParams.getAdditionalParams().get("udf1") instanceof Integer ? (Integer) payUPaymentParams.getAdditionalParams().get("udf1") : 0;

                            paymentInvokeAction(response.toString(), payUPaymentParams.getPayUSIParams(), payUPaymentParams.getAmount(), coupon);
                        }
                    }

                    @Override
                    public void onPaymentFailure(Object response) {
                        customProgress.hideProgress();
                        if (isSI) {
                            int coupon = payUPaymentParams.getAdditionalParams().get("udf1") instanceof Integer ? (Integer) payUPaymentParams.getAdditionalParams().get("udf1") : 0;
                            paymentInvokeAction(response.toString(), payUPaymentParams.getPayUSIParams(), payUPaymentParams.getAmount(), coupon);
                        }
                        // The failure toast uses the custom layout and appears for one-time and
                        // autopay payments alike.
                        View layout = getLayoutInflater().inflate(R.layout.toast_layout,null);
                        Toast toast=new Toast(getContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);//setting the view of custom toast layout
                        toast.show();
                    }

                    @Override
                    public void onPaymentCancel(boolean isTxnInitiated) {
                        customProgress.hideProgress();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        customProgress.hideProgress();
                        String errorMessage = errorResponse.getErrorMessage();
                        // Falls back to the generic error string when the SDK gives no message.
                        if (TextUtils.isEmpty(errorMessage))
                            errorMessage = getResources().getString(R.string.some_error_occurred);
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void setWebViewProperties(@Nullable WebView webView, @Nullable Object o) {
                        customProgress.hideProgress();
                    }

                    // The server answers hash requests from the SDK. The result goes back as a
                    // one-entry map keyed by hashName. The listener is not called if hashName or
                    // hashString is empty, or if the server returns no hash.
                    @Override
                    public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
                        String hashName = valueMap.get("hashName");
                        String hashData = valueMap.get("hashString");
                        String postSalt = valueMap.get("hashType");

                        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {

                            // The server holds the salt and makes the hash
                            ApiClient.getClient().create(ApiInterface.class).getPayuPaymentHashNew(hashName, hashData, postSalt).enqueue(new Callback<PaymentInitiateResponse>() {
                                @Override
                                public void onResponse(Call<PaymentInitiateResponse> call, Response<PaymentInitiateResponse> response) {
                                    if (response.body() != null && response.body().getmHash() != null) {
                                        HashMap<String, String> dataMap = new HashMap<>();
                                        dataMap.put(hashName, response.body().getmHash());

                                        hashGenerationListener.onHashGenerated(dataMap);
                                    }
                                }

                                @Override
                                public void onFailure(Call<PaymentInitiateResponse> call, Throwable t) {
                                    t.printStackTrace();
                                }
                            });

                        }
                    }
                });
    }

    /**
     * Success handling after PayU. It notifies the listener with 0 when there is one; otherwise it
     * adds HdfcStatusFragment with the order id and, when a coupon was applied, its cashback.
     */
    public void doOnSuccess()
    {
        if(onPaymentSuccessListeners!=null)
        {
            onPaymentSuccessListeners.OnPaymentSuccess(0);
        }
        else
        {
            Bundle data = new Bundle();
            HdfcStatusFragment statusFragment = new HdfcStatusFragment();
            data.putString("order_id", orderId);
            data.putString("from", "HdfcPaymentFragment");
            // Reads the cashback from the stored coupon response, so that response must still be
            // stored whenever isCouponApplied is true.
            if (isCouponApplied) data.putString("cashback_amount", Util.getWalletObject(getContext(), "response").getCashback());
            statusFragment.setArguments(data);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_content, statusFragment);
            transaction.addToBackStack(null);
            // commitAllowingStateLoss avoids the IllegalStateException that a plain commit throws
            // once the activity has saved its state.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Reports an autopay mandate to the server. It sends the user, the PayU response text as the
     * payment id, the standing-instruction dates, cycle, interval, amount, currency, remarks, rule
     * and limit, plus the checkout amount, the three autopay limits and the coupon id. The reply
     * is not acted on beyond hiding the progress.
     */
    private void paymentInvokeAction(String paymentId, PayUSIParams payUSIParams, String billingAmount, int udf1) {

        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getContext(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<PaymentInitiateResponse> call = apiInterface.paymentInvokeAction(
                Util.getString(getActivity(),
                "user_id"),
                "si_mandate",
                paymentId,
                payUSIParams.getPaymentStartDate(),
                payUSIParams.getPaymentEndDate(),
                payUSIParams.getBillingCycle().name(),
                payUSIParams.getBillingInterval(),
                payUSIParams.getBillingAmount(),
                payUSIParams.getBillingCurrency(),
                "0",
                payUSIParams.getRemarks(),
                payUSIParams.getBillingRule().toString(),
                payUSIParams.getBillingLimit().toString(),
                billingAmount,
                minAutoAmount,
                maxAutoAmount,
                siMinWalletAmount,
                udf1);
        call.enqueue(new Callback<PaymentInitiateResponse>() {
            @Override
            public void onResponse(Call<PaymentInitiateResponse> call, Response<PaymentInitiateResponse> response) {
                customProgress.hideProgress();
                if (response != null) {
                    PaymentInitiateResponse paymentInitiateResponse = response.body();
                }
            }

            @Override
            public void onFailure(Call<PaymentInitiateResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    /**
     * Checkout settings: the custom order of payment modes, no CB toolbar, no OTP auto-select and
     * no auto-approve, zero SurePay retries, an exit confirmation on both screens, and 30000 ms
     * for both the waiting time and the merchant response timeout.
     */
    private PayUCheckoutProConfig getCheckoutProConfig() {
        PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
        checkoutProConfig.setPaymentModesOrder(getCheckoutOrderList());
        checkoutProConfig.setShowCbToolbar(false);
        checkoutProConfig.setAutoSelectOtp(false);
        checkoutProConfig.setAutoApprove(false);
        checkoutProConfig.setSurePayCount(0);
        checkoutProConfig.setShowExitConfirmationOnPaymentScreen(true);
        checkoutProConfig.setShowExitConfirmationOnCheckoutScreen(true);
        checkoutProConfig.setMerchantName("DairyCo");
        checkoutProConfig.setMerchantLogo(R.drawable.d_logo);
        checkoutProConfig.setWaitingTime(30000);
        checkoutProConfig.setMerchantResponseTimeout(30000);
        return checkoutProConfig;
    }

    /**
     * Three payment modes shown first in checkout: one UPI app followed by two wallets, named by
     * the strings below.
     */
    private ArrayList<PaymentMode> getCheckoutOrderList() {
        ArrayList<PaymentMode> oneTapOrderList = new ArrayList<>();
        oneTapOrderList.add(new PaymentMode(PaymentType.UPI, "Google Pay"));
        oneTapOrderList.add(new PaymentMode(PaymentType.WALLET, "PhonePe"));
        oneTapOrderList.add(new PaymentMode(PaymentType.WALLET, "PAYTM"));
        return oneTapOrderList;
    }


    /**
     * Posts the request map through the client from getHDFCClient and expects a JSON string body
     * holding an "sdkPayload" object, which opens the HyperCheckoutLite payment page. A missing
     * key or a parse error is logged, and nothing opens. The result comes back through
     * createHyperPaymentsCallbackAdapter.
     */
    private void startPayment(Map<String, String> params) throws IOException {

        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getHDFCClient().create(ApiInterface.class);
        Call<String> call = apiInterface.callHDFC(params.get("promo_code_id"),
                params.get("cashback_amount"),
                params.get("tid"),
                params.get("merchant_id"),
                params.get("order_id"),
                params.get("amount"),
                params.get("currency"),
                params.get("redirect_url"),
                params.get("cancel_url"),
                params.get("language"),
                params.get("delivery_name"),
                params.get("delivery_address"),
                params.get("delivery_city"),
                params.get("delivery_state"),
                params.get("delivery_zip"),
                params.get("delivery_country"),
                params.get("delivery_tel"),
                params.get("merchant_param1"),
                params.get("merchant_param2"),
                params.get("merchant_param3"),
                params.get("merchant_param4"));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    try {
                        String res = response.body().toString();
                        Log.d("RESPONSE", res);
                        final JSONObject jsonObject = new JSONObject(res);
                        if (!jsonObject.has("sdkPayload")) {
                            Log.d("ERROR", "'sdkPayload' key not found in JSON response.");
                            return;
                        }
                        // The payload object is passed to openPaymentPage as is, without reading
                        // any of its fields here.
                        JSONObject sdkPayload = jsonObject.getJSONObject("sdkPayload");

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Opens the DortaRix payment page
                                HyperCheckoutLite.openPaymentPage(getActivity(), sdkPayload, createHyperPaymentsCallbackAdapter());
                            }
                        });

                    } catch (Exception e) {
                        Log.d("EXCEPTATION:", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("EXCEPTATION:", "herer");
            }
        });


    }

    /**
     * Fetches the final status of an order from the server. "CHARGED" takes the success path: the
     * listener if there is one, otherwise HdfcStatusFragment with the order id and any cashback.
     * "PENDING_VBV" does nothing, and every other status shows the failure toast. The order_Id
     * argument is what the request sends, while the status fragment gets the orderId field.
     */
    private void getHDFCPayment(String order_Id) throws IOException {

        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getHDFCClient().create(ApiInterface.class);
        Call<String> call = apiInterface.getHDFCResponse(order_Id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    try {

                        String responseJson = response.body().toString();
                        JSONObject jsonObject = new JSONObject(responseJson);


                        String status = jsonObject.getString("order_status");
                        // getString throws if "message" is missing; the catch then logs the error
                        // and no status handling runs.
                        String msg = jsonObject.getString("message");
                        Bundle scheduleDay = new Bundle();
                        switch (status) {
                            case "CHARGED":

                                if (onPaymentSuccessListeners != null) {
                                    onPaymentSuccessListeners.OnPaymentSuccess(0);
                                }
                                else {
                                    HdfcStatusFragment fragment_3 = new HdfcStatusFragment();
                                    scheduleDay.putString("order_id", orderId);
                                    scheduleDay.putString("from", "HdfcPaymentFragment");
                                    if (isCouponApplied) scheduleDay.putString("cashback_amount", Util.getWalletObject(getContext(), "response").getCashback());
                                    fragment_3.setArguments(scheduleDay);
                                    replaceFragment(fragment_3);
                                }

                                break;
                            case "PENDING_VBV":
                                break;
                            default:
                                View layout = getLayoutInflater().inflate(R.layout.toast_layout, null);
                                Toast toast = new Toast(getContext());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);//setting the view of custom toast layout
                                toast.show();
                                break;
                        }
                    } catch (Exception e) {
                        Log.d("EXCEPTATION:", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("EXCEPTATION:", t.toString());
            }
        });

    }


    /**
     * Asks the server for a Paytm checksum and post values for the order. Only a response whose
     * status equals "000000" goes on to doPayment; any other response, or a failure, stops the
     * flow without a message.
     */
    private void generateCheckSumHash(String order_id, String user_id, String amount, String promo_code_id, String cashback_amount, String promo_code_str) {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ChecksumData> call = apiInterface.generateCheckSum(order_id, user_id, amount, Util.getString(getActivity(), "mobile_no"), "contact@dairy-api.example", promo_code_id, cashback_amount, promo_code_str);
        call.enqueue(new Callback<ChecksumData>() {
            @Override
            public void onResponse(Call<ChecksumData> call, Response<ChecksumData> response) {
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    checkSum = response.body().getCheckSum();
                    postValue = response.body().getPostValue();
                    doPayment(postValue, checkSum);
                }
            }

            @Override
            public void onFailure(Call<ChecksumData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Server-side check of a Paytm result. On a passing status, and only in the prepaid flow, it
     * marks the wallet balance as available in AddSubscriptionFragment and notifies the listener.
     * A failing status shows the failure toast. Whenever a response arrives, getPendingAmnt
     * refreshes the dues and quick amounts.
     */
    private void verifyTransaction(double  amount, String transactionId, String orderId, String bundleData) {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<VerifyTransactionResponse> call = apiInterface.verifyTransaction(amount, transactionId, bundleData, orderId, Util.getString(getActivity(), "user_id"));
        call.enqueue(new Callback<VerifyTransactionResponse>() {
            @Override
            public void onResponse(Call<VerifyTransactionResponse> call, Response<VerifyTransactionResponse> response) {
                customProgress.hideProgress();

                Bundle scheduleDay = new Bundle();

                if (response != null) {
                    if (response.body() != null && "000000".equals(response.body().getStatus())) {

                        if (isFromPrepaid) {
                            AddSubscriptionFragment.isWalletBalanceAvailable = true;
                            if (onPaymentSuccessListeners != null)
                                onPaymentSuccessListeners.OnPaymentSuccess(0);
                        }
                    }
                    else {
                        View layout = getLayoutInflater().inflate(R.layout.toast_layout,null);
                        Toast toast=new Toast(getContext());
                        toast.setDuration(Toast.LENGTH_LONG); //setting how long toast stays
                        toast.setView(layout);  //setting the view of custom toast layout
                        toast.show();

                    }
                    getPendingAmnt();
                }



            }

            @Override
            public void onFailure(Call<VerifyTransactionResponse> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        payu_amountEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getFragmentManager().popBackStackImmediate();
                        return true;
                    }
                }
                return false;
            }
        });

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (AppConstants.isBackHome) {
                            if(!HyperCheckoutLite.onBackPressed()) {
                                // Clears the whole back stack, then adds MilkManageFragment as the
                                // new base, which is the same thing the home tab does.
                                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                replaceFragment(new MilkManageFragment());
                            }
                        } else {
                            if (!HyperCheckoutLite.onBackPressed()) {
                                getFragmentManager().popBackStackImmediate();
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isResumed) {
            isResumed = false;
            doOnSuccess();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

}

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {

    }

    /**
     * Loads the account statement: dues title and amount, autopay limits and the current mandate
     * amount, and the autopay offer and message. When the title is "pending dues" in any letter
     * case, it also recomputes the four quick-pick amounts from the dues.
     */
    private void getPendingAmnt() {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AccountStatement> call = apiInterface.getAccountData(Util.getString(getActivity(), "user_id"));
        call.enqueue(new Callback<AccountStatement>() {
            @Override
            public void onResponse(Call<AccountStatement> call, Response<AccountStatement> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {

                        pendingDuesText.setText(response.body().getDisplay_title());
                        pendingAmnt.setText("₹ " + formatter.format(response.body().getTitle_amount()));

                        minAutoAmount = response.body().getSiParams().getSiMinAmount();
                        maxAutoAmount = response.body().getSiParams().getSiMaxAmount();
                        siMinWalletAmount = response.body().getSiParams().getSiMinWalletAmount();
                        // Setting the autopay field fires autoAmountWatcher if autopay was
                        // selected, which re-highlights the autopay buttons and relabels submit.
                        amount_auto_et.setText(response.body().getSiParams().getCurrentSiMandateAmount() + "");

                        // With offer text, the cashback label shows it and gets an animator that
                        // repeats every 3 seconds without end. Without offer text, the label is
                        // hidden.
                        if (response.body().getSiParams().getSiOffer() != null && !response.body().getSiParams().getSiOffer().isEmpty()) {
                            cashback_msg.setText(response.body().getSiParams().getSiOffer());

                            ObjectAnimator animator = ObjectAnimator.ofFloat(cashback_msg, "translationX", 0f, -500f);
                            animator.setDuration(3000);
                            animator.setRepeatCount(ObjectAnimator.INFINITE);
                            animator.setInterpolator(new TimeInterpolator() {
                                @Override
                                public float getInterpolation(float input) {
                                    return 0;
                                }
                            });
                            animator.start();
                        } else
                            cashback_msg.setVisibility(View.GONE);
                        si_message.setText(response.body().getSiParams().getCurrentSiDisplayMsg());

                        if (pendingDuesText.getText().toString().equalsIgnoreCase("pending dues")) {

                            // The quick picks start at the next multiple of 500 strictly above the
                            // dues and go up in steps of 500. Dues 1230 give divisor 2 and buttons
                            // 1500, 2000, 2500, 3000. Dues 1000 also give divisor 2 and the same
                            // buttons. Dues 400 give divisor 0 and buttons 500, 1000, 1500, 2000.
                            int divisor = (int) (response.body().getTitle_amount() / 500);
                            payu_pay_500.setText("₹ " + ((divisor * 500) + 500));
                            payu_pay_1000.setText("₹ " + (((divisor + 1) * 500) + 500));
                            payu_pay_1500.setText("₹ " + (((divisor + 2) * 500) + 500));
                            payu_pay_2000.setText("₹ " + (((divisor + 3) * 500) + 500));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountStatement> call, Throwable t) {
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Copies every bundle entry into JSON through JSONObject.wrap. An entry that put rejects is
     * skipped, so the result can miss keys but the method does not throw on them.
     */
    private JSONObject getBundleJson(Bundle bundle) {
        JSONObject jsonObject = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                jsonObject.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {

            }
        }
        return jsonObject;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info_iv:
                showDialog(getContext());
                break;

            case R.id.auto_1:
                String s1 = auto_1.getText().toString();
                String[] split1 = s1.split(" ");
                // A label without a space, or one that starts with a space, gives a different
                // second word or throws ArrayIndexOutOfBoundsException here; labels set in this
                // file follow the "₹ N" form.
                amount_auto_et.setText(split1[1]);
                amount_auto_et.setSelection(amount_auto_et.getText().length());
                // Highlights auto_1 directly. If the autopay watcher is attached, it also resets
                // and re-highlights by matching the text, which gives the same result.
                auto_1.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                auto_1.setTextColor(getResources().getColor(R.color.white));
                auto_2.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                auto_3.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                auto_2.setTextColor(getResources().getColor(R.color.grey_font));
                auto_3.setTextColor(getResources().getColor(R.color.grey_font));
                break;

            case R.id.auto_2:
                String s2 = auto_2.getText().toString();
                String[] split2 = s2.split(" ");
                amount_auto_et.setText(split2[1]);
                amount_auto_et.setSelection(amount_auto_et.getText().length());
                auto_2.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                auto_2.setTextColor(getResources().getColor(R.color.white));
                auto_1.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                auto_3.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                auto_1.setTextColor(getResources().getColor(R.color.grey_font));
                auto_3.setTextColor(getResources().getColor(R.color.grey_font));
                break;

            case R.id.auto_3:
                String s3 = auto_3.getText().toString();
                String[] split3 = s3.split(" ");
                amount_auto_et.setText(split3[1]);
                amount_auto_et.setSelection(amount_auto_et.getText().length());
                auto_3.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                auto_3.setTextColor(getResources().getColor(R.color.white));
                auto_2.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                auto_1.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                auto_2.setTextColor(getResources().getColor(R.color.grey_font));
                auto_1.setTextColor(getResources().getColor(R.color.grey_font));
                break;

            case R.id.payu_pay_500:
                String s4 = payu_pay_500.getText().toString();
                String[] split4 = s4.split(" ");
                // Only this button is highlighted here. Resetting the other buttons is left to the
                // amount field's watchers, which fire on setText and highlight by matching the
                // text.
                payu_amountEditText.setText(split4[1]);
                payu_amountEditText.setSelection(payu_amountEditText.getText().length());
                payu_pay_500.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                payu_pay_500.setTextColor(getResources().getColor(R.color.white));
                checkError();
                break;

            case R.id.payu_pay_1000:
                String s5 = payu_pay_1000.getText().toString();
                String[] split5 = s5.split(" ");
                payu_amountEditText.setText(split5[1]);
                payu_amountEditText.setSelection(payu_amountEditText.getText().length());
                payu_pay_1000.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                payu_pay_1000.setTextColor(getResources().getColor(R.color.white));
                checkError();
                break;

            case R.id.payu_pay_1500:
                String s6 = payu_pay_1500.getText().toString();
                String[] split6 = s6.split(" ");
                payu_amountEditText.setText(split6[1]);
                payu_amountEditText.setSelection(payu_amountEditText.getText().length());
                payu_pay_1500.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                payu_pay_1500.setTextColor(getResources().getColor(R.color.white));
                checkError();
                break;

            case R.id.payu_pay_2000:
                String s7 = payu_pay_2000.getText().toString();
                String[] split7 = s7.split(" ");
                payu_amountEditText.setText(split7[1]);
                payu_amountEditText.setSelection(payu_amountEditText.getText().length());
                payu_pay_2000.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                payu_pay_2000.setTextColor(getResources().getColor(R.color.white));
                checkError();
                break;

            case R.id.acnt_stamnt:
                replaceFragment(new AccountStatementFragment());
                break;

            // The coupon row, its arrow and the banner all open the coupon list, but only for a
            // positive amount. The amount is saved to recharge_amount so it can be restored when
            // this view is rebuilt, and it is also passed as the recharge_amount argument.
            case R.id.payu_wallet_coupon_rl:
            case R.id.image_ll:
            case R.id.payu_coupon_arrrow_img:
                Util.hideSoftKeyboard(getActivity());
                if (payu_amountEditText.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_LONG).show();
                    return;
                } else if (Float.parseFloat(payu_amountEditText.getText().toString()) <= 0) {
                    Toast.makeText(getActivity(), "Please enter a valid amount",
                            Toast.LENGTH_LONG).show();
                    return;
                } else {
                    WalletCouponListActivity fragment_1 = new WalletCouponListActivity();
                    Bundle wallet_data = new Bundle();
                    recharge_amount = payu_amountEditText.getText().toString();
                    wallet_data.putString("recharge_amount", payu_amountEditText.getText().toString());
                    fragment_1.setArguments(wallet_data);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.activity_content, fragment_1);
                    transaction.addToBackStack(null);
                    // replace removes this fragment's view, and onCreateView builds it again when
                    // the back stack is popped.
                    transaction.commit();
                }
                break;

            case R.id.payu_cross_img:
                // Removing a coupon clears the stored code and response and asks the server to
                // verify the now empty code. That request updates payu_coupon_msg when it returns,
                // after the reset below.
                Util.putString(getContext(), "WalletCouponCode", "");
                Util.putWalletObject(getContext(), "response", null);
                verifyPromoCode();
                isCouponApplied = false;
                payu_coupon_arrrow_img.setVisibility(View.VISIBLE);
                payu_cross_img.setVisibility(View.GONE);
                payu_coupon_msg.setVisibility(View.INVISIBLE);
                payu_wallet_coupon_et.setText("Avail Offers / Coupons");
                payu_wallet_coupon_et.setTextColor(getResources().getColor(R.color.black));
                payu_wallet_coupon_et.setPadding(20, 10, 10, 10);
                break;

            case R.id.home_ll:
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                replaceFragment(new MilkManageFragment());
                break;

            case R.id.prime_ll:
                PrimeMembershipFragment primeFragment = new PrimeMembershipFragment();
                // With isBackHome set, a later back press on this screen goes home instead of
                // popping one entry.
                AppConstants.isBackHome = true;
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_content, primeFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;


            case R.id.manage_delivery_ll:
                // The tag stored in DashboardActivity.CURRENT_TAG is the same one given to the
                // transaction.
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                ManageDeliveryFragmentNew deliveryFragment = new ManageDeliveryFragmentNew();
                FragmentTransaction delivery_transaction = getActivity().getSupportFragmentManager().beginTransaction();
                delivery_transaction.replace(R.id.activity_content, deliveryFragment, "delivery_calendar");
                delivery_transaction.addToBackStack(null);
                delivery_transaction.commit();
                break;

            case R.id.more_ll:
                MoreTabFragment moreTabFragment = new MoreTabFragment();
                FragmentTransaction more_transaction = getActivity().getSupportFragmentManager().beginTransaction();
                more_transaction.replace(R.id.activity_content, moreTabFragment);
                more_transaction.addToBackStack(null);
                more_transaction.commit();
                break;
        }
    }

    /**
     * Checks the stored coupon code against the current amount. A "success" message type shows the
     * server's message, in green when the error code is "000000" and in red otherwise; any other
     * type hides the message.
     */
    private void verifyPromoCode() {

        recharge_amount = payu_amountEditText.getText().toString();
        String walletCoupon = Util.getString(getContext(), "WalletCouponCode");

        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<VerifyWalletCouponResponse> call = apiInterface.VerifyWalletCoupon(Util.getString(getContext(), "user_id"), walletCoupon, payu_amountEditText.getText().toString());


        call.enqueue(new Callback<VerifyWalletCouponResponse>() {
            @Override
            public void onResponse(Call<VerifyWalletCouponResponse> call, Response<VerifyWalletCouponResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {

                    if (response.body().getMsgType().equals("success")) {
                        if (response.body().getErrorCode().equals("000000")) {
                            payu_coupon_msg.setVisibility(View.VISIBLE);
                            payu_coupon_msg.setText(response.body().getMsg());
                            payu_coupon_msg.setTextColor(getResources().getColor(R.color.green));
                        }
                        else {
                            payu_coupon_msg.setVisibility(View.VISIBLE);
                            payu_coupon_msg.setText(response.body().getMsg());
                            payu_coupon_msg.setTextColor(getResources().getColor(R.color.light_red));
                        }
                    }
                    else
                    {
                        payu_coupon_msg.setVisibility(View.INVISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<VerifyWalletCouponResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }



    /**
     * Three-level amount check shared by the quick picks and the amount watcher. Below
     * defaultMinRechargeAmount it shows a red error, below prepaidPrice a grey warning, otherwise
     * it hides the message. An empty field leaves error_msg as it is.
     */
    public void checkError()
    {
        if(!payu_amountEditText.getText().toString().isEmpty()) {

            double payment = Double.parseDouble(payu_amountEditText.getText().toString());

            if (payment < defaultMinRechargeAmount) {
                isError = true;
                error_msg.setVisibility(View.VISIBLE);
                if (addEditSubscriptionResponse != null)
                    error_msg.setText(addEditSubscriptionResponse.getErrorMsgForMinAmount());

                // When both argument responses exist, this overwrites the text set just above, so
                // responsePlaceOrder's message is the one shown.
                if (responsePlaceOrder != null)
                    error_msg.setText(responsePlaceOrder.getErrorMsgForMinAmount());

                error_msg.setTextColor(getResources().getColor(R.color.light_red));
            }
            else if ((payment < prepaidPrice))  {
                isError = true;
                error_msg.setVisibility(View.VISIBLE);
                if (addEditSubscriptionResponse != null)
                    error_msg.setText(addEditSubscriptionResponse.getWarningMsgForDefaultAmount());
                if (responsePlaceOrder != null)
                    error_msg.setText(responsePlaceOrder.getWarningMsgForDefaultAmount());

                error_msg.setTextColor(getResources().getColor(R.color.grey_font));

            } else {
                isError = false;
                error_msg.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Guesses whether the keyboard is up from view heights: the gap between the root view and this
     * view must exceed 200 dp. At density 2.75 the threshold is 550 px, and a 2400 px root over a
     * 1700 px view leaves 700 px, so the keyboard counts as visible. Returns false when detached.
     */
    private boolean isKeyboardVisible(View rootView) {
        if (getContext()!=null)
        {
            int keypadHeight = rootView.getRootView().getHeight() - rootView.getHeight();
            float density = getContext().getResources().getDisplayMetrics().density;
            float minKeyboardHeight = 200 * density; // Minimum keyboard height in pixels
            return keypadHeight > minKeyboardHeight;
        }
        return false;
    }

    /**
     * Adds the fragment on top of this one instead of replacing it. This fragment's view stays
     * underneath, and the back-stack entry lets back remove the new fragment.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.activity_content, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }



    /**
     * Fetches the payment URL into the static vuePaymentUrl, which is sent later as
     * merchant_param2. A payment started before this returns sends whatever the field held before.
     */
    private void getVuePaymentUrl() {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Log.e("UserID = ",Util.getString(getActivity(), "user_id"));
        Call<VuePaymentUrl> call = apiInterface.getPaymentGatewayUrl(Util.getString(getActivity(), "user_id"));

        call.enqueue(new Callback<VuePaymentUrl>() {
            @Override
            public void onResponse(Call<VuePaymentUrl> call, Response<VuePaymentUrl> response) {
                if (response != null && response.body() != null) {
                    vuePaymentUrl = response.body().getPaymentUrl();
                }
            }

            @Override
            public void onFailure(Call<VuePaymentUrl> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }


    /**
     * WebViewClient for payment_web_view. Each override only calls the superclass, so pages are
     * handled the default way.
     */
    public class MyWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    }

    /**
     * Paytm path. It fetches an order id under the Paytm gateway key, logs payment_initiate,
     * collects the coupon values and asks generateCheckSumHash for the checksum, which then calls
     * doPayment.
     */
    private void getOrderId() {

        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GenerateOrderIDResponse> call = apiInterface.getOrderID(Util.getString(getActivity(), "user_id"), AppConstants.PAYTM_PAYMENT_GATEWAY);
        call.enqueue(new Callback<GenerateOrderIDResponse>() {
            @Override
            public void onResponse(Call<GenerateOrderIDResponse> call, Response<GenerateOrderIDResponse> response) {
                customProgress.hideProgress();

                if (response != null && response.body() != null) {

                    orderId = response.body().getUniqueOrderId();

                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("order_id", orderId);
                    hashMap.put("user_id", Util.getString(getContext(), "user_id"));
                    hashMap.put("amount", amount);
                    MmpManager.trackEvent("payment_initiate", hashMap);


                    String promo_code_id = "0";
                    String cashback_amount = "0";
                    String promo_code_str = "";


                    VerifyWalletCouponResponse verifyWalletCouponResponse;
                    if (isCouponApplied) {
                        verifyWalletCouponResponse = Util.getWalletObject(getContext(), "response");
                        if (verifyWalletCouponResponse != null) {
                            promo_code_id = verifyWalletCouponResponse.getPromoCodeId();
                            cashback_amount = verifyWalletCouponResponse.getCashback();
                            promo_code_str = verifyWalletCouponResponse.getPromoCodeStr();
                        }
                    }

                    // The checksum request uses the field text as typed. amount is refreshed from
                    // the field, trimmed, only after that request has been sent.
                    generateCheckSumHash(orderId, Util.getString(getActivity(), "user_id"), payu_amountEditText.getText().toString(), promo_code_id, cashback_amount, promo_code_str);
                    amount = payu_amountEditText.getText().toString().trim();
                }
            }

            @Override
            public void onFailure(Call<GenerateOrderIDResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    /**
     * Marks the coupon as applied and plays the Lottie animation.
     */
    private void showCouponAppliedDialog(VerifyWalletCouponResponse response) {

        isCouponApplied = true;
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    /**
     * Loads the account view and applies it. It stores the response, starts getUserData and
     * getPendingAmnt, sets the marquee texts, selects the default card, loads the banners, labels
     * the autopay picks, shows or hides the autopay card, adds a second amount watcher, and then
     * reads the fragment arguments for thresholds, messages and the starting amount. It runs on
     * every onCreateView, so each rebuild of the view repeats all of it.
     */
    private void invokeUrlAction(View view) {

        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AppAccountViewResponse> call = apiInterface.invokeUrlAction(Util.getString(getActivity(), "user_id"));
        call.enqueue(new Callback<AppAccountViewResponse>() {
            @Override
            public void onResponse(Call<AppAccountViewResponse> call, Response<AppAccountViewResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    urlActionResponse = response.body();
                    // alertMsg feeds the info dialog, so before this response the dialog has no
                    // message to show.
                    alertMsg = urlActionResponse.getAppPaymentCCInfo();
                    getUserData();
                    getPendingAmnt();
                    if (urlActionResponse.getSiExternalMarqueeText() != null && !urlActionResponse.getSiExternalMarqueeText().isEmpty())
                        amount_msg2.setText(urlActionResponse.getSiExternalMarqueeText());

                    if (urlActionResponse.getInstantPaymentMarqueeText() != null && !urlActionResponse.getInstantPaymentMarqueeText().isEmpty())
                        amount_msg1.setText(urlActionResponse.getInstantPaymentMarqueeText());

                    // Default card from the server, matched without regard to letter case.
                    // Selecting it through callOnClick runs the card listener and, through
                    // setChecked, the radio listener. This is skipped while the
                    // showWalletCouponDialog preference is true; getUserData clears that
                    // preference after applying a coupon brought back from the coupon list.
                    if (urlActionResponse.getSelectDefaultPaymentOption().equalsIgnoreCase("autopay")) {
                        if (!Util.getBoolean(getContext(), "showWalletCouponDialog"))
                            setup_autopay_ll.callOnClick();

                        if (urlActionResponse.getSiBannerUrl().isEmpty())
                            image_ll.setImageDrawable(getResources().getDrawable(R.drawable.payment_payu));
                        else {
                            Glide.with(getContext())
                                    .load(urlActionResponse.getSiBannerUrl())
                                    .placeholder(R.drawable.default_image)
                                    .error(R.drawable.default_image)
                                    .into(image_ll);
                        }

                        if (!amount_msg1.getText().toString().isEmpty())
                            amount_msg1.setVisibility(View.VISIBLE);

                            amount_msg2.setVisibility(View.GONE);

                    } else {
                        if (!Util.getBoolean(getContext(), "showWalletCouponDialog"))
                            recharge_once_ll.callOnClick();

                        if (urlActionResponse.getInstantPaymentBannerUrl().isEmpty()) {
                            image_ll.setOnClickListener(PayTmPaymentFragment.this);
                            image_ll.setImageDrawable(getResources().getDrawable(R.drawable.payment_payu_no_si));
                        }
                        else {
                            image_ll.setOnClickListener(PayTmPaymentFragment.this);
                            Glide.with(getContext())
                                    .load(urlActionResponse.getInstantPaymentBannerUrl())
                                    .placeholder(R.drawable.default_image)
                                    .error(R.drawable.default_image)
                                    .into(image_ll);
                        }

                        if (!amount_msg2.getText().toString().isEmpty())
                            amount_msg2.setVisibility(View.VISIBLE);

                            amount_msg1.setVisibility(View.GONE);
}

                    // The autopay picks are relabelled only when at least three default amounts
                    // arrive. Otherwise they keep their layout text.
                    if (urlActionResponse.getSiDefaultAmounts().size() > 2) {
                        auto_1.setText("₹ " + urlActionResponse.getSiDefaultAmounts().get(0));
                        auto_2.setText("₹ " + urlActionResponse.getSiDefaultAmounts().get(1));
                        auto_3.setText("₹ " + urlActionResponse.getSiDefaultAmounts().get(2));
                    }


                    // Only the value 1 shows the autopay card. Any other value hides it, leaving
                    // instant recharge as the only visible choice.
                    if (urlActionResponse.getIsSIEnabled() == 1)
                        setup_autopay_ll.setVisibility(View.VISIBLE);
                    else
                        setup_autopay_ll.setVisibility(View.GONE);

                    // Added on every account view response, next to the watcher from onCreateView.
                    // It does the same highlighting and labelling, but puts the padding back after
                    // each setBackground, because a new background drawable can replace a view's
                    // padding with its own.
                    payu_amountEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String amountText = payu_amountEditText.getText().toString();
                            String amountStr = amountText;
                            if (amountStr.isEmpty()) {
                                amountStr = "0"; // Default to "0" if the text is empty
                            }

                            // Padding is read once from payu_pay_500 and applied to all four
                            // buttons, so they all end up with that padding.
                            int paddingLeft = payu_pay_500.getPaddingLeft();
                            int paddingTop = payu_pay_500.getPaddingTop();
                            int paddingRight = payu_pay_500.getPaddingRight();
                            int paddingBottom = payu_pay_500.getPaddingBottom();

                            payu_pay_500.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                            payu_pay_1000.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                            payu_pay_1500.setBackground(getResources().getDrawable(R.drawable.rect_shape));
                            payu_pay_2000.setBackground(getResources().getDrawable(R.drawable.rect_shape));

                            payu_pay_500.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                            payu_pay_1000.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                            payu_pay_1500.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                            payu_pay_2000.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

                            payu_pay_500.setTextColor(getResources().getColor(R.color.grey_font));
                            payu_pay_1000.setTextColor(getResources().getColor(R.color.grey_font));
                            payu_pay_1500.setTextColor(getResources().getColor(R.color.grey_font));
                            payu_pay_2000.setTextColor(getResources().getColor(R.color.grey_font));

                            String payu_pay_500_Amount = payu_pay_500.getText().toString().replaceAll("[^\\d.]", ""); // Removes non-numeric characters
                            String payu_pay_1000_Amount = payu_pay_1000.getText().toString().replaceAll("[^\\d.]", ""); // Removes non-numeric characters
                            String payu_pay_1500_Amount = payu_pay_1500.getText().toString().replaceAll("[^\\d.]", ""); // Removes non-numeric characters
                            String payu_pay_2000_Amount = payu_pay_2000.getText().toString().replaceAll("[^\\d.]", ""); // Removes non-numeric characters

                            if (Objects.equals(amountStr, payu_pay_500_Amount)) {
                                payu_pay_500.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                                payu_pay_500.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                                payu_pay_500.setTextColor(getResources().getColor(R.color.white));
                            } else if (Objects.equals(amountStr, payu_pay_1000_Amount)) {
                                payu_pay_1000.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                                payu_pay_1000.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                                payu_pay_1000.setTextColor(getResources().getColor(R.color.white));
                            } else if (Objects.equals(amountStr, payu_pay_1500_Amount)) {
                                payu_pay_1500.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                                payu_pay_1500.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                                payu_pay_1500.setTextColor(getResources().getColor(R.color.white));
                            } else if (Objects.equals(amountStr, payu_pay_2000_Amount)) {
                                payu_pay_2000.setBackground(getResources().getDrawable(R.drawable.rect_shape_cyan));
                                payu_pay_2000.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                                payu_pay_2000.setTextColor(getResources().getColor(R.color.white));
                            }
                            if (amountText.equals(""))
                                submitBtn.setText("Pay Now");

                            if (Integer.parseInt(amountStr) > 0)
                                submitBtn.setText("Pay Rs. " + amountStr + "/-");
                        }
                    });
                }


                // The arguments set the thresholds. "prepaid_amount" and "prepaid_amount_cart" are
                // read in that order, so the cart response overrides the price, minimum and
                // messages when both exist. "prepaid_amount_manage" then overrides prepaidPrice
                // alone.
                Bundle myBundle = getArguments();
                if (myBundle != null) {

                    addEditSubscriptionResponse = (AddEditSubscriptionResponse) myBundle.getSerializable("prepaid_amount");
                    isFromPrepaid = myBundle.getBoolean("from_prepaid");
                    if (addEditSubscriptionResponse != null) {

                        // For the subscription response, the required amount becomes the price
                        // used for the grey warning.
                        prepaidPrice = addEditSubscriptionResponse.getRequiredAmnt();
                        defaultMinRechargeAmount = addEditSubscriptionResponse.getDefaultMinRechargeAmount();
                        wallet_recharge_alert_msg = addEditSubscriptionResponse.getMsg();
                        default_recharge_str = addEditSubscriptionResponse.getDefaultRechargeStr();

                    }

                    responsePlaceOrder = (ResponsePlaceOrder) myBundle.getSerializable("prepaid_amount_cart");
                    if (responsePlaceOrder != null) {
                        prepaidPrice = responsePlaceOrder.getmDefaultAmount();
                        defaultMinRechargeAmount = responsePlaceOrder.getDefaultMinRechargeAmount();
                        wallet_recharge_alert_msg = responsePlaceOrder.getMsg();
                        default_recharge_str = responsePlaceOrder.getDefaultRechargeStr();
                    }

                    if (myBundle.containsKey("prepaid_amount_manage")) {
                        prepaidPrice = myBundle.getDouble("prepaid_amount_manage");
                    }

                    // The default-recharge hint shows only when the response that was applied last
                    // gave non-empty text.
                    if (default_recharge_str != null && !default_recharge_str.isEmpty()) {
                        amount_msg.setVisibility(View.VISIBLE);
                        amount_msg.setText(default_recharge_str + "");
                    } else {
                        amount_msg.setVisibility(View.GONE);
                    }
                    recharge_amt = myBundle.getString("recharge_amt");

                    // A non-empty alert message shows the insufficient-balance banner. Its arrow
                    // opens the full message (arrow rotated 180) and closes it again (rotation 0).
                    if (wallet_recharge_alert_msg != null && !wallet_recharge_alert_msg.equals("")) {
                        recharge_tv.setText("Insufficient Wallet Balance");
                        alert_msg_ll.setVisibility(View.VISIBLE);

                        recharge_msg_down_arrow.setOnClickListener(view1 -> {
                            // disable button for debounce
                            recharge_msg_down_arrow.setAlpha(.5f);
                            recharge_msg_down_arrow.setEnabled(false);
                            // The arrow is turned back on 300 ms later, so taps within that time
                            // are ignored.
                            view.postDelayed(() -> {
                                // enable after delay
                                recharge_msg_down_arrow.setAlpha(1f);
                                recharge_msg_down_arrow.setEnabled(true);
                            }, 300L);


                            if (recharge_msg_ll.getVisibility() == View.GONE) {
                                recharge_msg_ll.setVisibility(View.VISIBLE);
                                recharge_alert_msg.setText(wallet_recharge_alert_msg);
                                recharge_msg_down_arrow.setRotation(180);
                            } else {
                                recharge_msg_ll.setVisibility(View.GONE);
                                recharge_msg_down_arrow.setRotation(0);
                            }
                        });

                    }

                    // In the prepaid flow, an empty field is filled with the required price
                    // rounded up, so 437.20 becomes 438, and that value is also stored in the
                    // arguments as recharge_amount. Otherwise recharge_amt takes priority over
                    // recharge_amount.
                    if ((isFromPrepaid) && (payu_amountEditText.getText().toString().equals(""))) {

                        int prepaidRequiredAmount = (int) Math.ceil(prepaidPrice);
                    payu_amountEditText.setText(String.valueOf(prepaidRequiredAmount));

                    myBundle.putString("recharge_amount", String.valueOf(prepaidRequiredAmount));

                    } else {
                        if (recharge_amt != null) {
                            payu_amountEditText.setText(recharge_amt);
                        } else
                            payu_amountEditText.setText(myBundle.getString("recharge_amount"));
                    }

                } else {
                    // Without arguments, the flow is not prepaid and prepaidPrice is 0, so only
                    // the minimum can cause a warning. The field gets the amount saved when the
                    // coupon list was opened, or 500.
                    isFromPrepaid = false;
                    prepaidPrice = 0;
                    // back from the coupon list: the amount typed before it opened
                    payu_amountEditText.setText(recharge_amount != null ? recharge_amount : "500");
                }
            }

            @Override
            public void onFailure(Call<AppAccountViewResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }


    /**
     * Loads the user profile into userData when the status matches. Then, if the
     * showWalletCouponDialog preference is set, it applies the stored coupon response to the
     * screen and clears the preference so this happens only once.
     */
    private void getUserData() {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<User> call = apiInterface.getUserData(Util.getString(getActivity(), "user_id"));
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                customProgress.hideProgress();
                if (response.body() != null && response.body().getStatus() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        userData = response.body();
                    }
                    // This check runs even when the status does not match, so a coupon brought
                    // back from the list is still applied.
                    if (Util.getBoolean(getContext(), "showWalletCouponDialog")) {
                        showCouponAppliedDialog(Util.getWalletObject(getContext(), "response"));
                        setWalletData(Util.getWalletObject(getContext(), "response"));
                        Util.putBoolean(getContext(), "showWalletCouponDialog", false);
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Shows an applied coupon. On success with error code "000000", the coupon message goes into
     * the row in green, the arrow is swapped for the remove cross, and a lower amount is raised to
     * the offer minimum rounded up: 400 with minimum "499.5" becomes 500. Other success codes show
     * payu_coupon_msg in red, a non-success type hides it, and a null response changes nothing.
     */
    public void setWalletData(VerifyWalletCouponResponse verifyWalletCouponResponse) {
        if (verifyWalletCouponResponse != null) {
            if (verifyWalletCouponResponse.getMsgType() != null &&
                    verifyWalletCouponResponse.getMsgType().equals("success")) {
                if (verifyWalletCouponResponse.getErrorCode().equals("000000")) {
                    // payu_coupon_msg receives the cashback text but stays hidden; the coupon row
                    // itself shows the message.
                    payu_coupon_msg.setVisibility(View.GONE);
                    payu_coupon_msg.setText("Rs " + verifyWalletCouponResponse.getCashback() + "/- cashback applied.");
                    String walletCoupon = Util.getString(getContext(), "WalletCouponCode");
                    payu_wallet_coupon_et.setText(verifyWalletCouponResponse.getMsg());
                    payu_cross_img.setVisibility(View.VISIBLE);
                    payu_coupon_arrrow_img.setVisibility(View.GONE);
                    payu_coupon_msg.setTextColor(getResources().getColor(R.color.green));
                    payu_wallet_coupon_et.setTextColor(getResources().getColor(R.color.green_color_pdp));
                    payu_wallet_coupon_et.setPadding(20, 10, 10, 10);
                    if (verifyWalletCouponResponse.getOriginalOfferMinRechargeAmount() != null && payu_amountEditText.getText().toString() != null) {
                        Float amount_selected = Float.parseFloat(payu_amountEditText.getText().toString());
                        Float amount_required = Float.parseFloat(verifyWalletCouponResponse.getOriginalOfferMinRechargeAmount());
                        // The raised amount goes through setText, so the amount watchers rerun the
                        // highlight, checkError and the button label.
                        if (amount_selected < amount_required) {
                            String amount_required_string = String.valueOf((int) Math.ceil(amount_required));
                            payu_amountEditText.setText(amount_required_string);
                        }
                    }
                }
                else {
                    payu_coupon_msg.setVisibility(View.VISIBLE);
                    payu_coupon_msg.setTextColor(getResources().getColor(R.color.light_red));
                }
            }
            else
            {
                payu_coupon_msg.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Non-cancelable bottom sheet shown when a coupon's minimum is not met. The header and the
     * message name the stored coupon code and the minimum rounded up, so 499.5 is shown as 500.
     * Retry puts focus back on the amount and scrolls to the top; ignore drops the coupon and
     * pays.
     */
    private void showMinRechargeAlertDialog(Float amount_required){
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.min_recharge_alert_dialog_layout,null);

        Dialog diag = new BottomSheetDialog(getContext());
        diag.setContentView(layout);

        diag.setCancelable(false);

        diag.show();

        TextView min_header = layout.findViewById(R.id.min_header);
        TextView min_alert_msg = layout.findViewById(R.id.min_alert_msg);
        // Centres the message with wrap-content width and match-parent height. These LinearLayout
        // parameters only take effect if the message's parent is a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        params.gravity = Gravity.CENTER;
        min_alert_msg.setLayoutParams(params);
String walletCoupon = Util.getString(getContext(), "WalletCouponCode");
        min_header.setText(walletCoupon +" Coupon");
        min_alert_msg.setText("You have applied " + walletCoupon + " Coupon. Please enter Recharge Amount more than Rs " + (int) Math.ceil(amount_required) + "/-");

        Button min_alert_ignore_btn = layout.findViewById(R.id.min_alert_ignore_btn);
        Button min_alert_retry_btn = layout.findViewById(R.id.min_alert_retry_btn);

        min_alert_retry_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diag.dismiss();
                payu_amountEditText.requestFocus();
                // Scrolling is posted so it runs after the sheet has been dismissed and focus has
                // moved.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });

        min_alert_ignore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diag.dismiss();
                // Only isCouponApplied and the row's look are reset, and the stored coupon stays.
                // Every payment path reads the stored coupon only when isCouponApplied is true, so
                // this payment goes out with promo id "0" and cashback "0".
                isCouponApplied = false;
                payu_coupon_arrrow_img.setVisibility(View.VISIBLE);
                payu_cross_img.setVisibility(View.GONE);
                payu_coupon_msg.setVisibility(View.INVISIBLE);
                payu_wallet_coupon_et.setText("Avail Offers / Coupons");
                payu_wallet_coupon_et.setTextColor(getResources().getColor(R.color.black));
                payu_wallet_coupon_et.setPadding(20, 10, 10, 10);
                // proceed with the payment without the coupon
                proceedToPayment();
            }
        });
    }
    /**
     * Places the call at once and returns true when CALL_PHONE is already granted. Otherwise it
     * requests the permission with PERMISSION_ALL and returns false without calling.
     */
    public boolean isPermissionGranted() {
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("TAG", "Permission is granted");
            callDeliveryBoy();
            return true;
        }
        Log.v("TAG", "Permission is revoked");
        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, PERMISSION_ALL);
        return false;
    }
    /**
     * ACTION_CALL dials AppConstants.mobileNumber straight away, without the dialer screen, which
     * is why CALL_PHONE must be granted first. Without it, startActivity throws a
     * SecurityException.
     */
    private void callDeliveryBoy() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + AppConstants.mobileNumber));
        startActivity(intent);
    }
}
