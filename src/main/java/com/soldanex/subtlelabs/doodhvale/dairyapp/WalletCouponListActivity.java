/*
 * Shows the wallet coupons the server offers for a given recharge amount and lets the user pick
 * one from the list or type a code, then verifies it with the server. onCreateView binds the
 * views, reads the amount from the fragment arguments and starts the list request. A tap on a list
 * row or on the apply text both lead to verifyPromoCode. A verified coupon is handed back only
 * through values saved with Util (code, response object and a dialog flag), after which the
 * fragment pops itself off the back stack.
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
import com.soldanex.subtlelabs.doodhvale.adapter.WalletCouponListAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.CodeList;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.GetCouponListResponse;
import com.soldanex.subtlelabs.doodhvale.model.verify_wallet_coupon.VerifyWalletCouponResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletCouponListActivity extends Fragment implements View.OnClickListener, RecyclerViewClickListener {

    private RecyclerView recyclerView;
    /**
     * Set only by a successful list load; the adapter is built from this same list, so row clicks
     * index into it.
     */
    private List<CodeList> codeLists;
    private WalletCouponListAdapter couponListAdapter;
    private Context context;
    private EditText coupon_et;
    private TextView apply_coupon_tv,coupon_msg,no_coupon_available;
    /**
     * Read once from the "recharge_amount" argument and sent unchanged with both the list request
     * and every verify request.
     */
    private String recharge_amount;
    private boolean status = false;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // handle back button's click listener
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of back pops this fragment and consumes the event; any
                // other key returns false so normal handling continues.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_coupon_list, container, false);
        context = getContext();
        intilaizeView(view);
        // getArguments() must be non-null here; a missing key gives a null amount that is still
        // passed to both requests.
        recharge_amount = getArguments().getString("recharge_amount");
        // Runs after intilaizeView because the response callback writes to recyclerView and
        // no_coupon_available.
        getCouponList();
        return view;
    }

    private void intilaizeView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        coupon_et = view.findViewById(R.id.coupon_et);
        apply_coupon_tv = view.findViewById(R.id.apply_coupon_tv);
        coupon_msg = view.findViewById(R.id.coupon_msg);
        no_coupon_available = view.findViewById(R.id.no_coupon_available);
        apply_coupon_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.apply_coupon_tv) {
            // The typed text is sent as-is, including an empty string.
            verifyPromoCode(coupon_et.getText().toString());
        }
    }

    public void getCouponList(){
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(context, "Please wait...", false);
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        Call<GetCouponListResponse> call = service.getWalletCouponCodeList(Util.getString(context, "user_id"),"wallet",recharge_amount);
        call.enqueue(new Callback<GetCouponListResponse>() {
            @Override
            public void onResponse(Call<GetCouponListResponse> call, Response<GetCouponListResponse> response) {
                customProgress.hideProgress();
                // Only status "000000" fills the list; other statuses and error bodies leave the
                // screen as inflated, with no message shown.
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    codeLists = response.body().getCodeList();
                    if(codeLists != null && !codeLists.isEmpty()){
                        no_coupon_available.setVisibility(View.GONE);
                        couponListAdapter = new WalletCouponListAdapter(context, codeLists, WalletCouponListActivity.this);
                        recyclerView.setAdapter(couponListAdapter);
                        // An empty or null code list shows the no-coupon text instead of building
                        // an adapter.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    } else {
                        no_coupon_available.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCouponListResponse> call, Throwable t) {
                // A network failure only hides the progress dialog; the list stays empty.
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    @Override
    public void recyclerViewListClicked(View view, int transactionType, int productPosition) {
        // The second callback argument is used as the row index into codeLists; the third is
        // ignored.
        verifyPromoCode(codeLists.get(transactionType).getPromoStr());
    }

    private void verifyPromoCode(final String coupon_code) {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        Call<VerifyWalletCouponResponse> call = service.VerifyWalletCoupon(Util.getString(context,"user_id"), coupon_code,recharge_amount);
        call.enqueue(new Callback<VerifyWalletCouponResponse>() {
            @Override
            public void onResponse(Call<VerifyWalletCouponResponse> call, Response<VerifyWalletCouponResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    // Both msgType "success" and errorCode "000000" are needed to accept the
                    // coupon; success with any other error code changes nothing and shows no
                    // message.
                    if (response.body().getMsgType().equals("success")) {
                        if (response.body().getErrorCode().equals("000000")) {
                            // These three stored values are the only result this screen hands back
                            // before closing itself.
                            Util.putString(context,"WalletCouponCode",coupon_code);
                            Util.putWalletObject(context,"response", response.body());
                            Util.putBoolean(context,"showWalletCouponDialog",true);
                            getFragmentManager().popBackStackImmediate();
                        }
                    } else {
                        // Any non-success reply clears the stored coupon code, turns the dialog
                        // flag off and shows the server's message under the input.
                        Util.putString(context,"WalletCouponCode","");
                        Util.putBoolean(context,"showWalletCouponDialog",false);
                        coupon_msg.setText(response.body().getMsg());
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
}
