/*
 * Lets the user pick or type a coupon for the cart. On view creation it reads delivery_date and
 * cart_price from the arguments, then asks the server for the coupons that fit that cart price and
 * lists them. Tapping a row or the apply text sends that code to be verified. A verified code goes
 * into the static CartActivity.couponCode, and the response and a showDialog flag go into Util
 * storage before the fragment pops itself. A rejected code clears that static and shows the
 * server's message, and the back key also pops the fragment.
 */
package com.soldanex.subtlelabs.doodhvale.dairyapp;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.CouponListAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.CodeList;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.GetCouponListResponse;
import com.soldanex.subtlelabs.doodhvale.model.verify_coupon.VerifyCouponResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponListActivity extends Fragment implements View.OnClickListener, RecyclerViewClickListener {
    private TextView coupon_msg, apply_coupon_tv, no_coupon_available;
    private EditText coupon_et;
    private RecyclerView recyclerView;
    private CouponListAdapter couponListAdapter;
    /**
     * Filled only by a list fetch whose status is "000000"; recyclerViewListClicked indexes it by
     * adapter position, so it must stay the same list the adapter was given.
     */
    private List<CodeList> codeLists;
    private Context context;
    private String cart_price;
    private String delivery_date;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view must be focusable and hold focus, or the key listener below never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half is handled, so one press pops one entry instead of
                // reacting to both down and up.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    // Returning true consumes the press so the host activity does not also handle
                    // back.
                    getFragmentManager().popBackStackImmediate();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_coupon_list, container, false);
        context = getContext();
        // Views are bound before getCouponList starts, because its callback writes to recyclerView
        // and no_coupon_available.
        intilaizeView(v);
        // The caller must set arguments holding both keys; with no Bundle, getArguments() returns
        // null and this line throws.
        delivery_date = getArguments().getString("delivery_date");
        cart_price = getArguments().getString("cart_price");
        getCouponList();
        return v;
    }
    private void intilaizeView(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        coupon_et = v.findViewById(R.id.coupon_et);
        apply_coupon_tv = v.findViewById(R.id.apply_coupon_tv);
        coupon_msg = v.findViewById(R.id.coupon_msg);
        no_coupon_available = v.findViewById(R.id.no_coupon_available);
        apply_coupon_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_coupon_tv:
                verifyPromoCode(coupon_et.getText().toString());
                break;
        }
    }

    public void getCouponList() {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(context, "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The request carries the saved user id, the action "coupon" and the cart price read from
        // the arguments.
        Call<GetCouponListResponse> call = apiInterface.getCouponCodeList(Util.getString(context, "user_id"), "coupon", cart_price);
        call.enqueue(new Callback<GetCouponListResponse>() {
            @Override
            public void onResponse(Call<GetCouponListResponse> call, Response<GetCouponListResponse> response) {
                customProgress.hideProgress();
                if ((response != null && response.body() != null)) {
                    // Any other status leaves the screen unchanged, with no list and no message.
                    if (response.body().getStatus().equals("000000")) {
                        codeLists = response.body().getCodeList();
                        // A null or empty list shows the no-coupon text instead of a list.
                        if (codeLists != null && !codeLists.isEmpty()) {
                            no_coupon_available.setVisibility(View.GONE);
                            couponListAdapter = new CouponListAdapter(context, codeLists, CouponListActivity.this);
                            recyclerView.setAdapter(couponListAdapter);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        } else {
                            no_coupon_available.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCouponListResponse> call, Throwable t) {
                // A failed call only logs and hides the progress dialog.
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    @Override
    public void recyclerViewListClicked(View v, int position, int count) {
        // The row's promo string is verified just as if it had been typed and applied.
        verifyPromoCode(codeLists.get(position).getPromoStr());
    }

    private void verifyPromoCode(String PromoStr) {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The delivery date from the arguments is sent along with the code.
        Call<VerifyCouponResponse> call = apiInterface.VerifyCoupon(Util.getString(context, "user_id"), "verify_coupon", PromoStr, delivery_date);
        call.enqueue(new Callback<VerifyCouponResponse>() {
            @Override
            public void onResponse(Call<VerifyCouponResponse> call, Response<VerifyCouponResponse> response) {
                customProgress.hideProgress();
                new CartActivity();
                if ((response != null && response.body() != null)) {
                    if (response.body().getStatus().equals("000000")) {
                        // The outer status and the inner error code are checked separately; an
                        // outer "000000" with any other inner code takes the rejection branch.
                        if (response.body().getResponseVerifyCoupon().getErrorCode().equals("000000")) {
                            // The code, response and flag are all stored before the pop, so they
                            // are in place when the previous screen resumes.
                            CartActivity.couponCode = PromoStr;
                            Util.putVerifyCoupon(context, "response", response.body());
                            Util.putBoolean(context, "showDialog", true);
                            getFragmentManager().popBackStackImmediate();
                        } else {
                            // Clearing the static makes getCouponCode return an empty string after
                            // a rejection.
                            CartActivity.couponCode = "";
                            coupon_msg.setText(response.body().getResponseVerifyCoupon().getMsg());
                        }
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
    /**
     * Reads the static field, so every instance sees the same value.
     */
    public static String getCouponCode(){ return CartActivity.couponCode; }
    public static void setCouponCode(String coupon){ }
}
