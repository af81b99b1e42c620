/*
 * Lists the wallet coupons the server returns for this user and a recharge amount of "1". Tapping
 * a coupon sends a verify request. If verification succeeds, the coupon and response are stored in
 * preferences and PayTmPaymentFragment opens with the coupon code and amount. If the server
 * reports a non-success result, the stored coupon is cleared and the server's message is shown.
 * Both requests run through Retrofit callbacks, with a progress dialog that each callback hides.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.WalletOffersTabAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.CodeList;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.GetCouponListResponse;
import com.soldanex.subtlelabs.doodhvale.model.verify_wallet_coupon.VerifyWalletCouponResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletOffersTabFragment extends Fragment implements View.OnClickListener, RecyclerViewClickListener {

    private RecyclerView recyclerView;
    private List<CodeList> codeLists;
    private WalletOffersTabAdapter walletOffersTabAdapter;
    /**
     * Fixed at "1"; it is sent with both the list and verify requests and passed to the payment
     * screen.
     */
    private String recharge_amount = "1";
    private TextView no_coupon_available;
    private EditText coupon_et;
    private TextView coupon_msg;
    private Context context;
    private boolean status =false;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view must be focusable and hold focus to receive key events. Only ACTION_DOWN of the
        // back key is handled, so each press pops the back stack once.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getFragmentManager().popBackStackImmediate();
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
    }

    public WalletOffersTabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_offers_tab, container, false);
        // Kept for the network callbacks, which read and write preferences through it.
        context = getContext();
        intilaizeView(view);

        // The coupon request starts as soon as the views are found.
        getCouponList();
        return view;
    }

    private void intilaizeView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        coupon_et = view.findViewById(R.id.coupon_et);
        coupon_msg = view.findViewById(R.id.coupon_msg);
        no_coupon_available = view.findViewById(R.id.no_coupon_available);
    }

    public void getCouponList() {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(context, "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetCouponListResponse> call =
                apiInterface.getWalletCouponCodeList(Util.getString(context, "user_id"), "wallet", recharge_amount);
        call.enqueue(new Callback<GetCouponListResponse>() {
            @Override
            public void onResponse(Call<GetCouponListResponse> call, Response<GetCouponListResponse> responses) {
                customProgress.hideProgress();
                // Only status "000000" updates the screen; any other status or a missing body just
                // hides the progress dialog.
                if (responses != null && responses.body() != null && responses.body().getStatus().equals("000000")) {
                    codeLists = responses.body().getCodeList();
                    // A null or empty list shows the no-coupon text instead of the list.
                    if (codeLists != null && !codeLists.isEmpty()) {
                        no_coupon_available.setVisibility(View.GONE);
                        walletOffersTabAdapter = new WalletOffersTabAdapter(context, codeLists, WalletOffersTabFragment.this);
                        recyclerView.setAdapter(walletOffersTabAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    } else {
                        no_coupon_available.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCouponListResponse> call, Throwable t) {
                // On a network failure the progress dialog is hidden and nothing else changes on
                // screen.
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void recyclerViewListClicked(View v, int position, int action) {
       // Position indexes codeLists, the same list given to the adapter, so the tapped row maps to
       // its coupon. The action value is ignored.
       verifyPromoCode(codeLists.get(position).getPromoStr());
    }
    private void verifyPromoCode(String promoStr) {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<VerifyWalletCouponResponse> call =
                apiInterface.VerifyWalletCoupon(Util.getString(context, "user_id"), promoStr, recharge_amount);
        call.enqueue(new Callback<VerifyWalletCouponResponse>() {
            @Override
            public void onResponse(Call<VerifyWalletCouponResponse> call, Response<VerifyWalletCouponResponse> response) {
                customProgress.hideProgress();
                // A screen left meanwhile applies nothing.
                if (!isAdded()) return;
                if (response != null && response.body() != null) {
                    // Both msgType "success" and errorCode "000000" are needed to proceed. A
                    // "success" with another code only hides the progress dialog.
                    if (response.body().getMsgType().equals("success")) {
                        if (response.body().getErrorCode().equals("000000")) {
                            // The coupon code is kept both in preferences and in the payment
                            // fragment's arguments, along with the full response and a flag to
                            // show the coupon dialog.
                            Util.putString(context, "WalletCouponCode", promoStr);
                            Util.putWalletObject(context, "response", response.body());
                            Util.putBoolean(context, "showWalletCouponDialog", true);

                            Fragment fragment = new PayTmPaymentFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("WalletCouponCode", promoStr);
                            bundle.putString("recharge_amount", recharge_amount);
                            AppConstants.isBackHome = false;
                            fragment.setArguments(bundle);
                            replaceFragment(fragment);
                        }
                    } else {
                        // A non-success result clears the stored coupon and dialog flag, then
                        // shows the server's message under the input.
                        Util.putString(context, "WalletCouponCode", "");
                        Util.putBoolean(context, "showWalletCouponDialog",false);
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
    /**
     * Replaces the activity_content container and adds the change to the back stack, so back
     * returns to this list.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.activity_content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
