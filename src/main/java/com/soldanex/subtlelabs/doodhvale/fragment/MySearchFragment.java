/*
 * Search screen fragment. On open it fetches a default product list with an empty query and shows
 * it in a horizontal strip, while the AutoCompleteTextView suggests product names from a
 * GetProductListResponse obtained through Util. Picking a suggestion or pressing the keyboard's
 * done action goes through productViewListClicked to getSearchList, which hides the strip and
 * fills a two-column grid with results. Both request callbacks give each item a repeating color
 * type from 0 to 3 and refresh the cart bar from the totals in the response, and addUpdateCart
 * does the same after a quantity change by patching productsListArray in place. The bottom
 * navigation rows, the clear icon and the view-cart text all route to onClick, which swaps
 * fragments in activity_content.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.Interface.AutoTextSearchIntereface;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.ProductAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.SearchAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.SearchProductAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.SearchProductArrayAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.CartActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.Product;
import com.soldanex.subtlelabs.doodhvale.model.ProductList;
import com.soldanex.subtlelabs.doodhvale.model.add_update_cart_api.AddUpdateCartResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_product_list.GetProductListResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySearchFragment extends Fragment implements AutoTextSearchIntereface {

    private LinearLayout home_ll, prime_ll, manage_delivery_ll, payment_ll, more_ll;
    private LinearLayout deal_ll;
    private TextView deal_heading;
    RecyclerView deal_recyclerView;
    RecyclerView search_recyclerView;
    /**
     * Set to the hosting activity in onCreate; addUpdateCart uses it for the progress dialog and
     * the user id, so it is valid only after onCreate has run.
     */
    private Context context;
    /**
     * Items of the last successful default-list response, replaced wholesale by each getDealOfDay
     * callback and handed to dealListAdapter.
     */
    private List<ProductList> dealListArray = new ArrayList<>();
    private AutoCompleteTextView search_Et;
    private SearchProductAdapter dealListAdapter;
    private SearchProductArrayAdapter productListAdapter;

    /**
     * Source of the autocomplete suggestion names, read once in onCreate; when it is null no
     * adapter is attached and the field shows no suggestions.
     */
    GetProductListResponse getProductListResponse;
    private ImageView cross_img;
    private ProductAdapter horizontalListAdapter;
    private TextView cart_price_text, total_item_text, view_cart_tv;

    private RelativeLayout cart_layout;
    /**
     * Items of the last non-empty search result. addUpdateCart looks up products here only, so a
     * cart change for a product that is not in it updates the cart bar and nothing else.
     */
    private List<ProductList> productsListArray = new ArrayList<>();
    private TextView empty_list_msg;
    SearchAdapter adapter;
    Activity view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Loads the suggestion data under the key "response"; onCreateView checks it for null
        // before building the SearchAdapter.
        getProductListResponse = Util.getSearchProducts(getActivity(), "response");
        // Applies to the whole activity window and not only this fragment, so the keyboard
        // overlays the layout without resizing or panning it, and the setting stays after leaving
        // this screen.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_search_layout, container, false);
        home_ll = view.findViewById(R.id.home_ll);
        prime_ll = view.findViewById(R.id.prime_ll);
        manage_delivery_ll = view.findViewById(R.id.manage_delivery_ll);
        payment_ll = view.findViewById(R.id.payment_ll);
        more_ll = view.findViewById(R.id.more_ll);

        deal_heading = view.findViewById(R.id.deal_heading);
        deal_ll = view.findViewById(R.id.deal_ll);
        // Both lists start visible; getSearchList later hides the deal section, and the clear
        // action hides the search grid.
        deal_ll.setVisibility(View.VISIBLE);
        deal_recyclerView = view.findViewById(R.id.deal_recyclerView);
        deal_recyclerView.setVisibility(View.VISIBLE);
        deal_recyclerView.setHasFixedSize(true);
        search_recyclerView = view.findViewById(R.id.search_recyclerView);
        search_recyclerView.setVisibility(View.VISIBLE);
        search_recyclerView.setHasFixedSize(true);
        search_Et = view.findViewById(R.id.search_Et);

        empty_list_msg = view.findViewById(R.id.empty_list_msg);

        // onClick is declared with @Override and Fragment has no such method, so it comes from
        // AutoTextSearchIntereface; every clickable view here is routed through it by id.
        home_ll.setOnClickListener(this:: onClick);
        prime_ll.setOnClickListener(this::onClick);
        manage_delivery_ll.setOnClickListener(this::onClick);
        payment_ll.setOnClickListener(this::onClick);
        more_ll.setOnClickListener(this::onClick);

        if (getProductListResponse != null) {
            // The adapter gets this fragment as its callback, which lets a tapped suggestion reach
            // productViewListClicked.
            adapter = new SearchAdapter(getActivity(), getProductListResponse.getProductsNameArray(),this);
            search_Et.setThreshold(1);//will start working from first character
            search_Et.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
        }
        // cross_img is only assigned further down, but this watcher runs only once the text
        // changes, which happens after onCreateView has finished; the clear icon shows whenever
        // the field holds at least one character.
        search_Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    cross_img.setVisibility(View.VISIBLE);
                } else {
                    cross_img.setVisibility(View.GONE);

                }
            }
        });

        search_Et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action runs a search and consumes the event. Any other action
                // returns false, so the system applies its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    search(search_Et.getText().toString());
                    return true;
                }
                return false;
            }
        });
        cart_price_text = view.findViewById(R.id.cart_price_text);
        total_item_text = view.findViewById(R.id.total_item_text);
        cart_layout = view.findViewById(R.id.cart_layout);
        view_cart_tv = view.findViewById(R.id.view_cart_tv);
        cross_img = view.findViewById(R.id.cross_img);
        cross_img.setOnClickListener(this:: onClick);
        ImageView backSearch = view.findViewById(R.id.backSearch);
        backSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops this fragment's back-stack entry synchronously instead of queuing the pop.
                getFragmentManager().popBackStackImmediate();
            }
        });
        view_cart_tv.setOnClickListener(this::onClick);
        // An empty search string loads the default list each time the view is created.
        getDealOfDay("");
        return view;
    }

    /**
     * Reuses the suggestion-click path, so typing and pressing done behaves the same as picking a
     * suggestion.
     */
    private void search(String query) {
        productViewListClicked(query);
    }

    /**
     * Fetches the product list for string s, shown with a blocking progress dialog, and fills the
     * horizontal deal strip. The callback hides the dialog on both success and failure. On a
     * failed call nothing else changes.
     */
    public void getDealOfDay(String s) {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // User id from Util, an empty second argument, the search string, and the fixed values
        // "android" and "1".
        Call<Product> call = apiService.getSearchDealOfTheDay(Util.getString(getActivity(), "user_id"), "", s, "android", "1");
        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                customProgress.hideProgress();
                // The body is used only when its status equals "000000" and its msg equals
                // "Success"; any other reply only closes the progress dialog.
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")
                        && response.body().getMsg().equals("Success")) {
                    dealListArray = response.body().getProductList();
                    // The header text from the layout is kept when the server sends an empty
                    // header.
                    if (!response.body().getmListHeader().isEmpty()) {
                        deal_heading.setText(response.body().getmListHeader());
                    }
                    deal_ll.setVisibility(View.VISIBLE);
                    // Example: 3 items totalling 120 shows the cart bar with "₹120" and "3 Item";
                    // a count of 0 hides the bar.
                    if (response.body().getmTotalCartItems() > 0) {
                        cart_layout.setVisibility(View.VISIBLE);
                        cart_price_text.setText("₹" + response.body().getmTotalCartAmount());
                        total_item_text.setText(response.body().getmTotalCartItems() + " Item");
                    } else {
                        cart_layout.setVisibility(View.GONE);
                    }
                    if (dealListArray.size() > 0) {
                        empty_list_msg.setVisibility(View.GONE);
                        // colorCheck cycles 0,1,2,3 and then wraps, so six items get color types
                        // 0,1,2,3,0,1. The nested ifs are exclusive because colorCheck holds
                        // exactly one value per pass.
                        int colorCheck = 0;
                        for (int i = 0; i < dealListArray.size(); i++) {
                            if (colorCheck == 0) {
                                ProductList productListRes = dealListArray.get(i);
                                productListRes.setColor_type(0);
                                dealListArray.set(i, productListRes);
                            } else {
                                if (colorCheck == 1) {
                                    ProductList productListRes = dealListArray.get(i);
                                    productListRes.setColor_type(1);
                                    dealListArray.set(i, productListRes);
                                } else {
                                    if (colorCheck == 2) {
                                        ProductList productListRes = dealListArray.get(i);
                                        productListRes.setColor_type(2);
                                        dealListArray.set(i, productListRes);
                                    }
                                }
                                if (colorCheck == 3) {
                                    ProductList productListRes = dealListArray.get(i);
                                    productListRes.setColor_type(3);
                                    dealListArray.set(i, productListRes);
                                }
                            }
                            colorCheck++;
                            if (colorCheck == 4) {
                                colorCheck = 0;
                            }
                        }
                        // The first response creates the adapter and a horizontal
                        // LinearLayoutManager. Later responses keep that adapter and swap its
                        // data, so dealListAdapter is non-null whenever the RecyclerView already
                        // has an adapter.
                        if (deal_recyclerView.getAdapter() == null) {
                            dealListAdapter = new SearchProductAdapter(getActivity(), dealListArray, MySearchFragment.this);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                            if (dealListArray.size() > 0 & deal_recyclerView != null) {
                                deal_recyclerView.setAdapter(dealListAdapter);
                            }
                            deal_recyclerView.setLayoutManager(mLayoutManager);
                        } else {
                            dealListAdapter.updateListData(dealListArray);
                            dealListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty result hides the whole deal section, heading included.
                        deal_ll.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                customProgress.hideProgress();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cross_img:
                // Clearing the text also fires the watcher with length 0, and the default list is
                // then fetched again while the search grid is hidden.
                cross_img.setVisibility(View.GONE);
                search_Et.setText(null);
                getDealOfDay("");
                search_recyclerView.setVisibility(View.GONE);
                break;
            case R.id.home_ll:
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is
                // asynchronous, and the replace is queued after it and not added to the back
                // stack.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                replaceFragment(new MilkManageFragment());
                break;
            case R.id.prime_ll:
                PrimeMembershipFragment primeMembershipFragment = new PrimeMembershipFragment();
                // Static flag shared with other screens, set before opening the membership
                // fragment.
                AppConstants.isBackHome = true;
                FragmentTransaction transaction4 = getActivity().getSupportFragmentManager()
                        .beginTransaction();
                transaction4.replace(R.id.activity_content, primeMembershipFragment);
                transaction4.addToBackStack(null);
                transaction4.commit();
                break;
            case R.id.manage_delivery_ll:
                // DashboardActivity.CURRENT_TAG is set to the same tag used in the replace, so the
                // static and the fragment tag agree.
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                ManageDeliveryFragmentNew myNewFrag2 = new ManageDeliveryFragmentNew();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_content, myNewFrag2, "delivery_calendar");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.payment_ll:
                // Compares the stored user id case-insensitively with AppConstants.GUEST_USER_ID;
                // a guest gets the sign-up sheet and the payment fragment is not opened.
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    DashboardActivity.CURRENT_TAG = "payment";
                    PayTmPaymentFragment myNewFrag1 = new PayTmPaymentFragment();
                    AppConstants.isBackHome = true;
                    FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction1.replace(R.id.activity_content, myNewFrag1, "payment");
                    transaction1.addToBackStack(null);
                    transaction1.commit();
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.more_ll:
                MoreTabFragment moreTabFrag = new MoreTabFragment();
                FragmentTransaction transaction3 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction3.replace(R.id.activity_content, moreTabFrag);
                transaction3.addToBackStack(null);
                transaction3.commit();
                break;
            case R.id.view_cart_tv:
                // CartActivity is passed to replace, so it is a Fragment. It gets "from" = 0 as an
                // argument and is published as DashboardActivity.fragmentCurrent before the
                // transaction.
                CartActivity cartFragment = new CartActivity() ;
                Bundle args = new Bundle();
                args.putInt("from", 0);
                cartFragment.setArguments(args);
                DashboardActivity.fragmentCurrent = cartFragment;
                FragmentTransaction transaction5 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction5.replace(R.id.activity_content, cartFragment);
                // Named back-stack entry, so the cart can later be popped by the name
                // "CartActivity".
                transaction5.addToBackStack("CartActivity");
                transaction5.commit();
                break;
        }
    }

    private void callDeliveryBoy() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + AppConstants.mobileNumber));
        startActivity(callIntent);
    }

    /**
     * Shows a bottom sheet asking the guest to sign up, and its button starts MainActivity. The
     * layout is inflated without a parent because the dialog supplies its own container.
     */
    private void showSingUpAlert() {
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.sing_up_alert_layout, null);
        Dialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        TextView alert_msg = view.findViewById(R.id.alert_msg);
        alert_msg.setText("Please sign up to proceed.");
        Button sing_up_btn = view.findViewById(R.id.sing_up_btn);
        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), MainActivity.class);
                startActivity(i);
            }
        });

    }

    /**
     * Replaces the content without adding to the back stack, so pressing back will not return to
     * this fragment.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.activity_content, fragment);
        ft.commit();
    }

    /**
     * Runs the typed search without a progress dialog. On success it hides the deal strip and
     * shows the results in a two-column grid, and a failure only prints the stack trace.
     */
    public void getSearchList(String s) {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<GetProductListResponse> call = api.searchProductList(Util.getString(getActivity(), "user_id"), "1", "android", s);
        call.enqueue(new Callback<GetProductListResponse>() {
            @Override
            public void onResponse(Call<GetProductListResponse> call, Response<GetProductListResponse> response) {
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")
                        && response.body().getMsg().equals("Success")) {
                    List<ProductList> mListArray = response.body().getProductList();
                    // Any successful reply hides the deal strip and shows the clear icon, even
                    // when the result list is empty.
                    deal_ll.setVisibility(View.GONE);
                    cross_img.setVisibility(View.VISIBLE);
                    if (mListArray.size() > 0) {
                        productsListArray = mListArray;
                        search_recyclerView.setVisibility(View.VISIBLE);
                        empty_list_msg.setVisibility(View.GONE);
                        // Same cart-bar rule as getDealOfDay, but read through getTotalCartItems
                        // and getTotalCartAmount of this response type; it runs only for a
                        // non-empty result.
                        if (response.body().getTotalCartItems() > 0) {
                            cart_layout.setVisibility(View.VISIBLE);
                            cart_price_text.setText("₹" + response.body().getTotalCartAmount());
                            total_item_text.setText(response.body().getTotalCartItems() + " Item");
                        } else {
                            cart_layout.setVisibility(View.GONE);
                        }
                        // Same repeating 0 to 3 color typing as the deal strip. Because
                        // productsListArray is the same list object, the tags show there as well.
                        int colorCheck = 0;
                        for (int i = 0; i < mListArray.size(); i++) {
                            if (colorCheck == 0) {
                                ProductList productListRes = mListArray.get(i);
                                productListRes.setColor_type(0);
                                mListArray.set(i, productListRes);
                            } else {
                                if (colorCheck == 1) {
                                    ProductList productListRes = mListArray.get(i);
                                    productListRes.setColor_type(1);
                                    mListArray.set(i, productListRes);
                                } else {
                                    if (colorCheck == 2) {
                                        ProductList productListRes = mListArray.get(i);
                                        productListRes.setColor_type(2);
                                        mListArray.set(i, productListRes);
                                    }
                                }
                                if (colorCheck == 3) {
                                    ProductList productListRes = mListArray.get(i);
                                    productListRes.setColor_type(3);
                                    mListArray.set(i, productListRes);
                                }
                            }
                            colorCheck++;
                            if (colorCheck == 4) {
                                colorCheck = 0;
                            }
                        }

                        // The first non-empty result creates productListAdapter with a two-column
                        // vertical GridLayoutManager, and later results reuse it. This keeps
                        // productListAdapter non-null whenever productsListArray has items.
                        if (search_recyclerView.getAdapter() == null) {
                            productListAdapter = new SearchProductArrayAdapter(getActivity(), mListArray, MySearchFragment.this);
                            GridLayoutManager mLayoutManager1 = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
                            mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                            if (mListArray.size() > 0 & search_recyclerView != null) {
                                search_recyclerView.setAdapter(productListAdapter);
                            }
                            search_recyclerView.setLayoutManager(mLayoutManager1);
                        } else {
                            productListAdapter.updateListData(mListArray);
                            productListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // For an empty result the message uses the field's current text, for
                        // example "Showing 0 result for paneer"; productsListArray and the grid
                        // keep their previous contents.
                        empty_list_msg.setVisibility(View.VISIBLE);
                        empty_list_msg.setText("Showing 0 result for "+search_Et.getText().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProductListResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Records two events through MmpManager, then sends an "update_cart" request for productId
     * with the quantity string. On success it redraws the cart bar and copies the returned button
     * texts, statuses and color onto every matching item in productsListArray.
     */
    public void addUpdateCart(final String productId, String quantity) {

        HashMap<String, String> key = new HashMap<>();
        key.put("product_id", productId);
        key.put("user_id", Util.getString(getContext(), "user_id"));
        key.put("quantity", quantity);
        MmpManager.trackEvent("add_to_cart", key);
        HashMap<String, String> selectedKey = new HashMap<>();
        selectedKey.put("product_id", productId);
        selectedKey.put("user_id", Util.getString(getActivity(), "user_id"));
        MmpManager.trackEvent("product_discovery", selectedKey);
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(context, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<AddUpdateCartResponse> call = apiService.addUpdateCart(Util.getString(context, "user_id"), "update_cart",
                productId, quantity, "", "");
        call.enqueue(new Callback<AddUpdateCartResponse>() {
            @Override
            public void onResponse(Call<AddUpdateCartResponse> call, Response<AddUpdateCartResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")
                        && response.body().getStatus().equals("000000")) {
                    // Example: a total of 2 items and an amount of 90 show "₹90" and "2 Item"; a
                    // total of 0 hides the cart bar.
                    int totalItem = response.body().getResponseUpdateCart().getTotalItems();
                    if (totalItem > 0) {
                        cart_layout.setVisibility(View.VISIBLE);
                        cart_price_text.setText("₹" + response.body().getResponseUpdateCart().getTotalAmount());
                        total_item_text.setText(response.body().getResponseUpdateCart().getTotalItems() + " Item");
                    } else {
                        cart_layout.setVisibility(View.GONE);
                    }
                    // Products are matched by string equality of their ids. The adapter is
                    // refreshed once for each match found, and when nothing matches the grid is
                    // left untouched.
                    for (int i = 0; i < productsListArray.size(); i++) {
                        if (productsListArray.get(i).getProductId().equals(productId)) {
                            ProductList productListRes = productsListArray.get(i);
                            productListRes.setBtnText1(response.body().getResponseUpdateCart().getBtnText1());
                            productListRes.setBtnText2(response.body().getResponseUpdateCart().getBtnText2());
                            productListRes.setBtnStatus1(response.body().getResponseUpdateCart().getBtnStatus1());
                            productListRes.setBtnStatus2(response.body().getResponseUpdateCart().getBtnStatus2());
                            productListRes.setBtnBgColor(response.body().getResponseUpdateCart().getButtonColor());
                            productsListArray.set(i, productListRes);
                            productListAdapter.updateListData(productsListArray);
                            productListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddUpdateCartResponse> call, Throwable t) {
                t.printStackTrace();
                // The progress dialog closes on failure as well, so it never stays open after the
                // call ends.
                customProgress.hideProgress();
            }
        });
    }

    @Override
    public void productViewListClicked(String searchText) {
        getSearchList(searchText);
        search_Et.setText(searchText);
        // Closes the suggestion list that setting new text can open.
        search_Et.dismissDropDown();
        // Moves the cursor to the end of the new text, for example to position 4 for "milk".
        search_Et.setSelection(searchText.length());
        Util.hideSoftKeyboard(getActivity());

    }
}
