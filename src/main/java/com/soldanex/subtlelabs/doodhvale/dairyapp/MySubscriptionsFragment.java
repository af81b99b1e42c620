/*
 * Shows the user's subscription products in a two-column grid with a cart summary bar.
 * onCreateView starts the list fetch, logs a tracking event and binds the views; the fetch
 * callback tags each product with a colour type and then either builds the grid or refreshes the
 * existing adapter. addUpdateCart sends a quantity change and updates the cart bar. It copies the
 * returned button texts, statuses and colour into each product with that id and redraws the grid.
 * The back key leads to MilkManageFragment when one back-stack entry remains and pops otherwise,
 * and the buttons open MySearchFragment or CartActivity.
 */
package com.soldanex.subtlelabs.doodhvale.dairyapp;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.MySubscriptionsListAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.ProductAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.fragment.MilkManageFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MySearchFragment;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.ProductList;
import com.soldanex.subtlelabs.doodhvale.model.add_update_cart_api.AddUpdateCartResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_product_list.GetProductListResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySubscriptionsFragment extends Fragment {
    /**
     * Starts empty so the matching loop in addUpdateCart runs zero times if it is called before a
     * fetch has filled the list.
     */
    private List<ProductList> productsListArray = new ArrayList<>();
    private ProductAdapter horizontalListAdapter;
    private MySubscriptionsListAdapter productListsAdapter;
    RecyclerView search_recyclerView;
    private TextView view_cart_tv, cart_price_text, total_item_text, subs_heading, empty_list_msg, empty_list_msg_2, empty_list_msg_btn;
    private RelativeLayout cart_layout;
    private LottieAnimationView animationView;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured from the activity in onCreate and later used by addUpdateCart for the progress
        // dialog and the saved user id.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.my_subscriptions_layout, container, false);
        // Starting the fetch before the views are bound works because enqueue is asynchronous and
        // its callback runs on the main thread only after this method has returned, by which time
        // every field below is set.
        getSubscriptionList();


        /*************************** mmp event for tracking ***********************/
        HashMap<String, String> mmp_event = new HashMap<>();
        // The screen-view event carries only the saved user id.
        mmp_event.put("user_id", Util.getString(getContext(), "user_id"));
        MmpManager.trackEvent("view_subscription_screen", mmp_event);

        cart_layout = rootView.findViewById(R.id.cart_layout);
        view_cart_tv = rootView.findViewById(R.id.view_cart_tv);
        empty_list_msg = rootView.findViewById(R.id.empty_list_msg);
        cart_price_text = rootView.findViewById(R.id.cart_price_text);
        total_item_text = rootView.findViewById(R.id.total_item_text);
        subs_heading = rootView.findViewById(R.id.subs_heading);
        search_recyclerView = rootView.findViewById(R.id.search_recyclerView);
        animationView = rootView.findViewById(R.id.animationView);
        empty_list_msg_2 = rootView.findViewById(R.id.empty_list_msg_2);
        empty_list_msg_btn = rootView.findViewById(R.id.empty_list_msg_btn);

        empty_list_msg_btn.setOnClickListener(view -> {
            MySearchFragment mySearchFragment = new MySearchFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The search screen replaces this one without a back-stack entry, so back from it does
            // not return here.
            transaction.replace(R.id.activity_content, mySearchFragment);
            transaction.commit();
        });

        search_recyclerView.setVisibility(View.VISIBLE);
        // Fixed size tells RecyclerView that item changes do not resize the list itself.
        search_recyclerView.setHasFixedSize(true);


        view_cart_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment shoppingFragment = new CartActivity();
                Bundle args = new Bundle();
                // The cart fragment is opened with from = 0 and recorded in
                // DashboardActivity.fragmentCurrent before the transaction.
                args.putInt("from", 0);
                shoppingFragment.setArguments(args);
                DashboardActivity.fragmentCurrent = shoppingFragment;
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_content, shoppingFragment);
                // Added to the back stack under "CartActivity", so back from the cart pops to this
                // screen.
                transaction.addToBackStack("CartActivity");
                transaction.commit();
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    // With exactly one entry left, this screen is swapped for MilkManageFragment
                    // instead of popped; with more entries it pops one. Either way the press is
                    // consumed.
                    if (fragmentManager.getBackStackEntryCount() == 1) {
                        Fragment milkManageFragment = new MilkManageFragment();
                        replaceFragment(milkManageFragment);
                    } else {
                        fragmentManager.popBackStack();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Replaces the content without adding a back-stack entry, so existing entries stay as they
     * were.
     */
    private void replaceFragment(Fragment nextFragment){
        FragmentTransaction transaction =getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_content, nextFragment);
        transaction.commit();
    }

    public void getSubscriptionList() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Asks for the subscription list for the saved user id, with 1 and "android" as fixed
        // arguments.
        Call<GetProductListResponse> call = apiInterface.getSubscriptionProductList(Util.getString(getActivity(), "user_id"), 1, "android");
        call.enqueue(new Callback<GetProductListResponse>() {
            @Override
            public void onResponse(Call<GetProductListResponse> call, Response<GetProductListResponse> response) {
                customProgress.hideProgress();
                if ((response != null && response.body() != null)) {
                    // Both the status "000000" and the message "Success" must match; otherwise
                    // nothing on screen changes.
                    if (response.body().getStatus().equals("000000") && response.body().getMsg().equals("Success")) {
                        response.body().getProductList();
                        // The grid receives this list, kept in the field that the cart updates
                        // refresh.
                        productsListArray = response.body().getProductList();
                        if (productsListArray.size() > 0) {
                            subs_heading.setVisibility(View.VISIBLE);
                            search_recyclerView.setVisibility(View.VISIBLE);
                            empty_list_msg.setVisibility(View.GONE);
                            empty_list_msg_2.setVisibility(View.GONE);
                            empty_list_msg_btn.setVisibility(View.GONE);
                            animationView.setVisibility(View.GONE);
                            // The totals come from the list response, e.g. amount 120 and 3 items
                            // show "₹120" and "3 Item".
                            cart_price_text.setText("\u20b9" + response.body().getTotalCartAmount());
                            total_item_text.setText(response.body().getTotalCartItems() + " Item");
                            // cycle the four card colours over the list
                            int j = 0;
                            for (int i = 0; i < productsListArray.size(); i++) {
                                if (j == 0) {
                                    ProductList productList = productsListArray.get(i);
                                    productList.setColor_type(0);
                                    productsListArray.set(i, productList);
                                } else if (j == 1) {
                                    ProductList productList = productsListArray.get(i);
                                    productList.setColor_type(1);
                                    productsListArray.set(i, productList);
                                } else if (j == 2) {
                                    ProductList productList = productsListArray.get(i);
                                    productList.setColor_type(2);
                                    productsListArray.set(i, productList);
                                }
                                if (j == 3) {
                                    ProductList productList = productsListArray.get(i);
                                    productList.setColor_type(3);
                                    productsListArray.set(i, productList);
                                }
                                j = j + 1;
                                if (j == 4) {
                                    j = 0;
                                }
                            }
                            // The first successful fetch creates the adapter and a two-column
                            // vertical grid; later fetches reuse that adapter and hand it the new
                            // list.
                            if (search_recyclerView.getAdapter() == null) {
                                productListsAdapter = new MySubscriptionsListAdapter(getActivity(), productsListArray, MySubscriptionsFragment.this);
                                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
                                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                if (productsListArray.size() > 0 & search_recyclerView != null) {
                                    search_recyclerView.setAdapter(productListsAdapter);
                                }
                                search_recyclerView.setLayoutManager(layoutManager);
                            } else {
                                // This branch depends on productListsAdapter having been set when
                                // the adapter was first attached.
                                productListsAdapter.updateListData(productsListArray);
                                productListsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty list hides the grid, cart bar and heading and shows the
                            // empty-state messages, button and animation.
                            search_recyclerView.setVisibility(View.GONE);
                            empty_list_msg.setVisibility(View.VISIBLE);
                            empty_list_msg_2.setVisibility(View.VISIBLE);
                            empty_list_msg_btn.setVisibility(View.VISIBLE);
                            animationView.setVisibility(View.VISIBLE);
                            cart_layout.setVisibility(View.GONE);
                            subs_heading.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProductListResponse> call, Throwable t) {
                // A failed call only logs and hides the progress dialog; the grid keeps its
                // earlier state.
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Takes the product id and the new quantity as strings; they go into both tracking events and
     * the cart request.
     */
    public void addUpdateCart(String Product_id, String qty) {

       /********************* mmp event for tracking ********************************/
       HashMap<String, String> mmp_event = new HashMap<>();
       mmp_event.put("product_id", Product_id);
       mmp_event.put("user_id", Util.getString(getContext(), "user_id"));
       mmp_event.put("quantity", qty);
       MmpManager.trackEvent("add_to_cart", mmp_event);

       /********************* mmp event for tracking discovery source feature ***********************/

       HashMap<String, String> event = new HashMap<>();
       event.put("product_id", Product_id);
       event.put("user_id",Util.getString(getContext(), "user_id"));
       MmpManager.trackEvent("product_discovery", event);

        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(context, "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Uses the action "update_cart" with the two trailing arguments left empty.
        Call<AddUpdateCartResponse> call = apiInterface.addUpdateCart(Util.getString(context, "user_id"), "update_cart",
                Product_id, qty, "", "");
        call.enqueue(new Callback<AddUpdateCartResponse>() {
            @Override
            public void onResponse(Call<AddUpdateCartResponse> call, Response<AddUpdateCartResponse> response) {
                customProgress.hideProgress();
                if ((response != null && response.body() != null)) {
                    if (response.body().getStatus().equals("000000")) {
                        if (response.body().getStatus().equals("000000")) {
                            // A positive item count shows the cart bar with the returned amount
                            // and count; zero items hide it.
                            if(response.body().getResponseUpdateCart().getTotalItems() > 0){
                                cart_layout.setVisibility(View.VISIBLE);
                                cart_price_text.setText("\u20b9" + response.body().getResponseUpdateCart().getTotalAmount());
                                total_item_text.setText(response.body().getResponseUpdateCart().getTotalItems() + " Item");
                            } else{
                                cart_layout.setVisibility(View.GONE);
                            }
                            // Each product whose id equals Product_id gets the returned button
                            // texts, statuses and colour, and the adapter is refreshed after each
                            // match.
                            for (int i = 0; i < productsListArray.size(); i++) {
                                if (productsListArray.get(i).getProductId().equals(Product_id)) {
                                    ProductList list = productsListArray.get(i);
                                    list.setBtnText1(response.body().getResponseUpdateCart().getBtnText1());
                                    list.setBtnText2(response.body().getResponseUpdateCart().getBtnText2());
                                    list.setBtnStatus1(response.body().getResponseUpdateCart().getBtnStatus1());
                                    list.setBtnStatus2(response.body().getResponseUpdateCart().getBtnStatus2());
                                    list.setBtnBgColor(response.body().getResponseUpdateCart().getButtonColor());
                                    productsListArray.set(i, list);
                                    productListsAdapter.updateListData(productsListArray);
                                    productListsAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddUpdateCartResponse> call, Throwable t) {
                // A failed call only logs and hides the progress dialog; the cart bar and buttons
                // stay as they were.
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }
}
