/*
 * Fetches the signed-in user's coupon list from the server when the view is created, and shows it
 * in a RecyclerView or, if the list is empty, in a "no coupon" label. onCreateView must look up
 * the views and cache the Context before getCouponList runs, because the asynchronous callback
 * writes to those fields. Pressing Back or tapping any row pops this fragment off the back stack.
 * A row tap does nothing else here.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.CartOffersTabAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.CodeList;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.GetCouponListResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own row-click listener by passing itself to CartOffersTabAdapter, so every row tap
 * reaches recyclerViewListClicked.
 */
public class CartOffersTabFragment extends Fragment implements RecyclerViewClickListener {

    private TextView no_coupon_available;
    private RecyclerView recyclerView;
    private Context context;
    private CartOffersTabAdapter cartOffersTabAdapter;
    /**
     * Holds the list from the last accepted response. The adapter is built on this same list
     * object.
     */
    private List<CodeList> codeLists;

    public CartOffersTabFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view has to be focusable in touch mode and hold focus, or the key listener
        // below never gets key events. requireNonNull throws if the fragment has no view yet.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Back is consumed (returns true) and pops the stack. Every
                // other key, and the key-up of Back, returns false so normal handling goes on.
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
        View view = inflater.inflate(R.layout.activity_offers_tab, container, false);
        // Cached here because getCouponList and its callback read this field rather than calling
        // getContext again.
        context = getContext();
        intilaizeView(view);
        // The request starts before the view is returned. Its callback touches recyclerView and
        // no_coupon_available, so intilaizeView must already have run.
        getCouponList();
        return view;
    }

    private void intilaizeView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        no_coupon_available = view.findViewById(R.id.no_coupon_available);
    }

    public void getCouponList() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(context, "Please wait...", false);
        // The user id is read through Util under the key "user_id". The literals "coupon" and "0"
        // are passed as they are.
        Call<GetCouponListResponse> getCouponListResponseCall = ApiClient.getClient().create(ApiInterface.class)
                .getCouponCodeList(Util.getString(context, "user_id"), "coupon", "0");
        getCouponListResponseCall.enqueue(new Callback<GetCouponListResponse>() {
            @Override
            public void onResponse(Call<GetCouponListResponse> call, Response<GetCouponListResponse> response) {
                customProgress.hideProgress();
                // When the body is missing or the status is not "000000", nothing besides the
                // progress dialog changes, so the label keeps its layout default.
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    codeLists = response.body().getCodeList();
                    // A null list and an empty list are treated the same: the label is shown and
                    // no adapter is set.
                    if (codeLists != null && !codeLists.isEmpty()) {
                        no_coupon_available.setVisibility(View.GONE);
                        cartOffersTabAdapter = new CartOffersTabAdapter(context, codeLists, CartOffersTabFragment.this);
                        recyclerView.setAdapter(cartOffersTabAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    } else {
                        no_coupon_available.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCouponListResponse> call, Throwable t) {
                // Failure only logs and hides the dialog. The list and label stay as they were.
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    @Override
    public void recyclerViewListClicked(View v, int position, int id) {
        getFragmentManager().popBackStackImmediate();
    }
}
