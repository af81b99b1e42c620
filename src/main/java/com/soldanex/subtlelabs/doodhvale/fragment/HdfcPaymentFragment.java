/*
 * Runs a card payment in a WebView. It asks the server for a unique order id, posts a form with
 * the order, amount, promo and delivery details to the request handler page, and then watches the
 * pages the WebView loads. When a page under the response handler path finishes loading, it
 * queries the order status. A completed order goes to the success listener if one was given, and
 * to HdfcStatusFragment otherwise; any other status shows a toast and opens PayTmPaymentFragment
 * with the order and amount. orderId, amount, the prepaid values and userData are set during
 * creation and shared by these steps.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.util.EncodingUtils;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.CheckOrderStatusResponse;
import com.soldanex.subtlelabs.doodhvale.model.User;
import com.soldanex.subtlelabs.doodhvale.model.generate_unique_order_id.GenerateOrderIDResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HdfcPaymentFragment extends Fragment {

    private User userData;
    private WebView payment_web_view;
    /**
     * payment_url is the form target, orderId is set once the id request succeeds, and amount is
     * the string argument posted in the form and passed on after a failed payment.
     */
    public String payment_url, orderId, amount;
    /**
     * Captured in onCreateView and used by the status check, which runs from WebView callbacks
     * after the view exists.
     */
    private Activity activity;
    private PayTmPaymentFragment.OnPaymentSuccessListeners onPaymentSuccessListeners;
    private boolean isFromPrepaid;
    private double prepaidPrice;

    /**
     * Package-private constructor that supplies the success listener; an instance made through the
     * no-arg constructor has none, so a completed payment opens HdfcStatusFragment instead.
     */
    HdfcPaymentFragment(PayTmPaymentFragment.OnPaymentSuccessListeners onPaymentSuccessListeners) {
        this.onPaymentSuccessListeners = onPaymentSuccessListeners;
    }

    public HdfcPaymentFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View rootview = inflater.inflate(R.layout.payment_fragment_layout, container, false);
        // Adjust-nothing keeps the window from resizing when the keyboard opens over the payment
        // pages.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        rootview.setBackgroundColor(Color.WHITE);
        payment_url = "https://shop.example/dv/app/api/modules/v4/controllers/ccavRequestHandler.php";
        amount = getArguments().getString("amount");
        // from_prepaid defaults to false and prepaid_amount to 0.0 when absent; both are only
        // passed on to PayTmPaymentFragment after a failed payment.
        isFromPrepaid = getArguments().getBoolean("from_prepaid",false);
        prepaidPrice = getArguments().getDouble("prepaid_amount");
        userData = (User) getArguments().getSerializable("userData");
        payment_web_view = rootview.findViewById(R.id.pay_web_view);
        // JavaScript and DOM storage are turned on for the payment pages loaded into this view.
        payment_web_view.getSettings().setJavaScriptEnabled(true);
        payment_web_view.getSettings().setDomStorageEnabled(true);
        payment_web_view.setWebViewClient(new MyWebClient());
        // The form cannot be posted until an order id exists, so the id request comes first; the
        // web view stays empty until it answers.
        getOrderId();
        return rootview;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved
    }

    private void getOrderId() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The order id is requested for the stored user and tagged with the HDFC gateway constant.
        Call<GenerateOrderIDResponse> orderIDResponseCall = apiInterface.getOrderID(Util.getString(getActivity(), "user_id"), AppConstants.HDFC_PAYMENT_GATEWAY);

        orderIDResponseCall.enqueue(new Callback<GenerateOrderIDResponse>() {
            @Override
            public void onResponse(Call<GenerateOrderIDResponse> call, Response<GenerateOrderIDResponse> response) {
                // Hidden on every response before the checks below, so a rejected or empty answer
                // leaves a blank page with no message.
                customProgress.hideProgress();

                // A screen left meanwhile posts no form.
                if (response != null && response.body() != null && isAdded()) {
                    orderId = response.body().getUniqueOrderId();

                    HashMap<String, String> params = new HashMap<>();
                    params.put("order_id", orderId);
                    params.put("user_id", Util.getString(getContext(), "user_id"));
                    // The tracked amount is read from PayTmPaymentFragment's static amount field,
                    // while the form below posts this fragment's own amount argument.
                    params.put("amount", PayTmPaymentFragment.amount);
                    MmpManager.trackEvent("payment_initiate", params);

                    // Current time in milliseconds, sent as the tid field of the form.
                    long tid=System.currentTimeMillis();
                    // The user's own texts are form-encoded, so "&", "=", "#" or "+" in them stay
                    // inside their field; a null one becomes the text "null". merchant_param3 is
                    // always 2.
                    String urlData="promo_code_str="+ Uri.encode(getArguments().getString("promo_code_str"))+
                            "&promo_code_id="+getArguments().getString("promo_code_id")+"&cashback_amount="+
                            getArguments().getString("cashback_amount")+"&tid="+tid+
                            "&merchant_id=YOUR_MERCHANT_ID&order_id="+orderId+"&amount="+amount+"&currency=INR&" +
                            "redirect_url=https://shop.example/dv/app/api/modules/v4/controllers/ccavResponseHandler.php&" +
                            "cancel_url=https://shop.example/dv/app/api/modules/v4/controllers/ccavResponseHandler.php&language=EN&" +
                            "delivery_name="+Uri.encode(userData.getUserRecord().getUserDetails().getFirstName())+
                            "&delivery_address="+Uri.encode(userData.getUserRecord().getAddress().getGpsAddress())+
                            "&delivery_city="+Uri.encode(userData.getUserRecord().getAddress().getCity())+
                            "&delivery_state="+Uri.encode(userData.getUserRecord().getAddress().getState())+
                            "&delivery_zip="+Uri.encode(userData.getUserRecord().getAddress().getPincode())+
                            "&delivery_country=India"+
                            "&delivery_tel="+Uri.encode(userData.getUserRecord().getUser().getMobile())+
                            "&merchant_param1="+userData.getUserRecord().getUser().getUserId()+
                            "&merchant_param2="+PayTmPaymentFragment.vuePaymentUrl+
                            "&merchant_param3=2"+
                            "&merchant_param4=https://shop.example/dv/app/api/web/v4/accounts/payment-gateway-transaction";

                    // postUrl sends the fields as a POST body to the request handler, encoded as
                    // UTF-8 bytes.
                    payment_web_view.postUrl(payment_url, EncodingUtils.getBytes(urlData, "utf-8"));
                }
            }

            @Override
            public void onFailure(Call<GenerateOrderIDResponse> call, Throwable t) {
                customProgress.hideProgress();
                // On failure no form is posted and the WebView stays blank.
                t.printStackTrace();

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back clears the activity's entire back stack, then pops immediately
                        // through the fragment manager, and consumes the key; key-up events and
                        // other keys pass through.
                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getFragmentManager().popBackStackImmediate();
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
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void replaceFragment(Fragment fragment) {
        // Nothing is committed without an activity; otherwise the next screen is added on top with
        // a back stack entry rather than replacing this one, and the commit is allowed after state
        // is saved, so it does not throw then.
        if (getActivity() != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_content, fragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }
    }

    class MyWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // ccavResponseHandler.php is reached once the payment is completed.
            if(!url.contains("/ccavResponseHandler.php"))
                view.loadUrl(url);
            // Returning true means the WebView takes no default action: other URLs are loaded into
            // this same view, while a response handler URL is not loaded from here.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Any finished page whose URL contains the response handler path starts a status
            // check, so it can run more than once if several such pages finish.
            if (url.contains("/ccavResponseHandler.php")){
                checkHDFCOrderStatus();
            }
        }
    }

    private void checkHDFCOrderStatus() {
        // Uses the activity captured at creation, so the check is skipped when none was captured.
        if(activity != null) {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<CheckOrderStatusResponse> checkOrderStatusResponseCall = apiInterface.checkHDFCOrderStatus(Util.getString(activity, "user_id"), orderId);
            checkOrderStatusResponseCall.enqueue(new Callback<CheckOrderStatusResponse>() {
                @Override
                public void onResponse(Call<CheckOrderStatusResponse> call, Response<CheckOrderStatusResponse> response) {
                    if (response != null && response.body() != null) {

                        Bundle bundle = new Bundle();
                        // A missing order status, like a missing body, ends the check with no
                        // navigation and no message.
                        if (response.body().getOrderStatus() != null) {
                            if (response.body().getOrderStatus().getStatus().equalsIgnoreCase("Completed")) {
                                // With a listener present, the caller handles success and this
                                // fragment opens nothing further.
                                if(onPaymentSuccessListeners != null) {
                                    onPaymentSuccessListeners.OnPaymentSuccess(1);
                                    return;
                                }
                                Fragment fragment = new HdfcStatusFragment();
                                bundle.putString("order_id", orderId);
                                bundle.putString("from", "HdfcPaymentFragment");
                                fragment.setArguments(bundle);
                                replaceFragment(fragment);
                            } else {
                                // A screen left meanwhile is not brought back.
                                if (!isAdded()) return;
                                // A custom toast layout is inflated here; this code sets nothing
                                // on it, so its content comes from the layout.
                                View layout = getLayoutInflater().inflate(R.layout.toast_layout, null);
                                Toast toast = new Toast(getContext());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();

                                Fragment fragment = new PayTmPaymentFragment();
                                bundle.putString("order_id", orderId);
                                bundle.putBoolean("from_prepaid", isFromPrepaid);
                                bundle.putDouble("prepaid_amount_manage", prepaidPrice);
                                bundle.putString("recharge_amt", amount);
                                // couponApplied is only added when the promo_code_id argument is
                                // some text other than 0.
                                if (!getArguments().getString("promo_code_id").equals("0")) {
                                    bundle.putBoolean("couponApplied", true);
                                }
                                fragment.setArguments(bundle);
                                replaceFragment(fragment);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CheckOrderStatusResponse> call, Throwable t) {
                    t.printStackTrace();
                    // A failed status request only shows the generic error toast, and the user
                    // stays on the payment page.
                    Toast.makeText(activity, R.string.some_error_occurred, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

}
