/*
 * Lists promo codes for the product named by the "product_id" argument and lets the user apply
 * one, either by typing it and tapping apply_coupon_tv or by tapping a row. Both paths end in
 * verifyPromoCode. When the server accepts the code, the code goes into the static
 * AddSubscriptionFragment.promoCode1, the response and a "showDialog" flag are saved through Util,
 * and the fragment pops itself. When the server rejects it, promoCode1 is cleared and the server
 * message is shown. product_id must be read from the arguments before either request is sent,
 * because both requests include it.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.CouponListAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.PromoCode;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.CodeList;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.GetCouponListResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks on the apply button through View.OnClickListener and row taps through
 * RecyclerViewClickListener.
 */
public class CouponListFragment extends Fragment implements View.OnClickListener, RecyclerViewClickListener {

    private RecyclerView recyclerView;
    private Context context;
    private CouponListAdapter couponListAdapter;
    /**
     * The list from the last accepted response. recyclerViewListClicked indexes into it, so it
     * must be the same list the adapter displays.
     */
    private List<CodeList> codeLists;
    private EditText coupon_et;
    private TextView apply_coupon_tv;
    private TextView coupon_msg, no_coupon_available;
    private TextView txt_avCoupon;
    /**
     * Read once in onCreateView and then sent with both the list request and every verify request.
     */
    private String product_id;

    public CouponListFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view is made focusable and focused so the Back-key listener receives events.
        // Only the key-down of Back is consumed.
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
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_coupon_list, container, false);
        context = getContext();
        intilaizeView(view);
        // getArguments() must be non-null here. The fragment has to be created with a Bundle, or
        // this line throws.
        product_id = getArguments().getString("product_id");
        getCouponList();
        return view;
    }

    private void intilaizeView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        coupon_et = view.findViewById(R.id.coupon_et);
        apply_coupon_tv = view.findViewById(R.id.apply_coupon_tv);
        txt_avCoupon = view.findViewById(R.id.txt_avCoupon);
        coupon_msg = view.findViewById(R.id.coupon_msg);
        no_coupon_available = view.findViewById(R.id.no_coupon_available);
        // Only the apply button is wired to this listener. onClick still checks the id before
        // acting.
        apply_coupon_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.apply_coupon_tv) {
            // The text box contents are sent exactly as typed, with no trimming and no check for
            // an empty string.
            verifyPromoCode(coupon_et.getText().toString());
        }
    }

    public void getCouponList() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(context, "Please wait...", false);
        Call<GetCouponListResponse> getCouponListResponseCall = ApiClient.getClient().create(ApiInterface.class)
                .getProductCouponCodeList(Util.getString(context, "user_id"), "promo", product_id);
        getCouponListResponseCall.enqueue(new Callback<GetCouponListResponse>() {
            @Override
            public void onResponse(Call<GetCouponListResponse> call, Response<GetCouponListResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    codeLists = response.body().getCodeList();
                    // The hint and heading are only set after an accepted response. Otherwise the
                    // layout defaults remain.
                    coupon_et.setHint("Enter Promo Code");
                    txt_avCoupon.setText("Available Promos");
                    if (codeLists != null && !codeLists.isEmpty()) {
                        no_coupon_available.setVisibility(View.GONE);
                        couponListAdapter = new CouponListAdapter(context, codeLists, CouponListFragment.this);
                        recyclerView.setAdapter(couponListAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    } else {
                        no_coupon_available.setVisibility(View.VISIBLE);
                        // The empty-list label's text is replaced here, so its layout text only
                        // shows before a response arrives.
                        no_coupon_available.setText("No Promos are available");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCouponListResponse> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }


    private void verifyPromoCode(final String promoStr) {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        Call<PromoCode> promoCodeCall;
        promoCodeCall = ApiClient.getClient().create(ApiInterface.class)
                .verifyPromoCode(Util.getString(context, "user_id"), product_id, promoStr);
        promoCodeCall.enqueue(new Callback<PromoCode>() {
            @Override
            public void onResponse(Call<PromoCode> call, Response<PromoCode> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        // These three writes happen before popping the stack, so they are already
                        // stored when this fragment leaves.
                        AddSubscriptionFragment.promoCode1 = promoStr;
                        // The whole PromoCode body is saved under "response", and "showDialog" is
                        // set to true next to it.
                        Util.putPromoCode(context, "response", response.body());
                        Util.putBoolean(context, "showDialog", true);
                        getFragmentManager().popBackStackImmediate();
                    } else {
                        // Clearing promoCode1 on rejection drops any code accepted earlier. The
                        // screen stays open and shows the server's message.
                        AddSubscriptionFragment.promoCode1 = "";
                        coupon_msg.setText(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<PromoCode> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }


    @Override
    public void recyclerViewListClicked(View v, int position, int id) {
        // A row tap verifies that row's code straight away, without copying it into coupon_et. The
        // position maps directly onto codeLists.
        verifyPromoCode(codeLists.get(position).getPromoStr());
    }
}
