/*
 * Shows a two-column grid of products for one category and tag, loaded from the server when the
 * view is created, and lets the user filter it from a search box in the options menu and change
 * cart quantities. getProducts fills the shared productList and either builds the adapter or
 * refreshes it. The adapter calls back into addUpdateCart, which posts the change, copies the
 * reply's button fields onto the matching products and rebuilds the grid while keeping the scroll
 * position. The host must be a DashboardActivity, whose logo is hidden while searching and shown
 * again on close or pause. Balance and address warnings go through showLowBalanceWarning, which
 * the balance-check call feeds.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.NewSubcriptionProductAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.Product;
import com.soldanex.subtlelabs.doodhvale.model.ProductList;
import com.soldanex.subtlelabs.doodhvale.model.SubscribeResponse;
import com.soldanex.subtlelabs.doodhvale.model.add_update_cart_api.AddUpdateCartResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves as the search view's text, click and close listener, so all search handling
 * is in this class.
 */
public class NewSubscriptionFragment extends Fragment implements SearchView.OnQueryTextListener , View.OnClickListener , SearchView.OnCloseListener {

    /**
     * Product rows from the last successful fetch, set by getProducts and edited in place by
     * addUpdateCart, which expects it to be set already.
     */
    private List<ProductList> productList;
    private RecyclerView subsListView;
    private NewSubcriptionProductAdapter productListAdapter;
    private TextView alertMsg ,empty_list_msg , addUpdateMsg , msg_tv;
    private Button rechargeBtn;
    private TextView updateAddBtn;
    private  RelativeLayout mainLayout,updateAddAlertLayout;
    private ImageView logo_image;


    private LinearLayout linearLayout;
    private String category_id="";
    /**
     * Layout manager state saved just before addUpdateCart rebuilds the grid and restored onto the
     * new layout manager.
     */
    private Parcelable recyclerViewState;
    private String categoryName="";
    /**
     * Request code matched in onActivityResult to pick out the Places autocomplete result.
     */
    private int AUTOCOMPLETE_REQUEST_CODE = 1;
    private String tag_name;

    public NewSubscriptionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search box never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View subView=inflater.inflate(R.layout.newsubscription_layout,container,false);
        alertMsg=subView.findViewById(R.id.warning_text);
        rechargeBtn=subView.findViewById(R.id.recharge_btn);
        updateAddBtn=subView.findViewById(R.id.update_address);
        linearLayout=subView.findViewById(R.id.recharge_alert);
        mainLayout=subView.findViewById(R.id.product_list_main);
        updateAddAlertLayout =subView.findViewById(R.id.update_add_alert_layout);
        addUpdateMsg=subView.findViewById(R.id.update_add_text);
        msg_tv=subView.findViewById(R.id.msg_tv);

        // The cast assumes the host is a DashboardActivity; any other host throws
        // ClassCastException here.
        logo_image =((DashboardActivity)getActivity()).getLogoImageView();

        // Arguments must be set with these keys; category_name is only used in the empty-list
        // message.
        category_id=getArguments().getString("category_id");
        tag_name=getArguments().getString("tag_id");
        categoryName=getArguments().getString("category_name");

        // Resets seven per-day preference values to 1 each time the view is created.
        Util.putInt(getActivity(),"editTextMon",1);
        Util.putInt(getActivity(),"editTextTue",1);
        Util.putInt(getActivity(),"editTextWed",1);
        Util.putInt(getActivity(),"editTextThr",1);
        Util.putInt(getActivity(),"editTextFri",1);
        Util.putInt(getActivity(),"editTextSat",1);
        Util.putInt(getActivity(),"editTextSun",1);
        subsListView=subView.findViewById(R.id.subscriptList);
        empty_list_msg=subView.findViewById(R.id.empty_list_msg);
        // Called last, after every view the response callback touches has been bound.
        getProducts(category_id , tag_name);
        return subView;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the chosen place or the error status; no field or view is changed.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.i("", "Place: " + place.getName() + ", " + place.getId());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("", status.getStatusMessage());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shows again the logo that the search box may have hidden, so it is visible when the user
        // leaves this screen.
        logo_image.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items added by the host or by earlier fragments so the search item is not
        // duplicated.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        // Inner views of the search view are found by resource id to recolour the text and hint
        // and to swap the close and search icons.
        EditText searchEditText = searchView.findViewById(com.mukesh.R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.black));
        searchEditText.setHintTextColor(getResources().getColor(R.color.black));
        ImageView closeBtn = searchView.findViewById(com.mukesh.R.id.search_close_btn);
        closeBtn.setImageResource(R.drawable.ic_close);
        ImageView searchIcon = searchView.findViewById(com.mukesh.R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search);
        searchView.setOnQueryTextListener(this);
        searchView.setOnClickListener(this);
        searchView.setOnSearchClickListener(this);
        searchView.setOnCloseListener(this);
    }

    /**
     * Shows a blocking progress dialog, then loads products for the stored user, the category and
     * the tag asynchronously; the dialog is hidden on every reply and on failure. When the status
     * or message is not the success pair nothing on screen changes, and a network failure only
     * hides the dialog.
     */
    public void getProducts(final String category_id, String tag_name) {
        final CustomProgress customProgress=new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(),"Please wait...",false);



        ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
        Call<Product> call=apiInterface.getProducts(Util.getString(getActivity(),"user_id"),category_id,tag_name,"android");

        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    // Both the status code and the message text must match for the list to be
                    // used.
                    if (response.body().getStatus().equals("000000") && response.body().getMsg().equals("Success")) {

                        productList = response.body().getProductList();
                        if (productList.size() > 0) {
                            subsListView.setVisibility(View.VISIBLE);
                            empty_list_msg.setVisibility(View.GONE);
                            // i runs 0, 1, 2, 3 and wraps at 4, so item j gets colour type j % 4;
                            // six items get 0, 1, 2, 3, 0, 1.
                            int i=0;

                            // cycle the colour type 0..3 across the items
                            for (int j=0;j<productList.size();j++ )
                            {

                                if (i==0){
                                    ProductList productList2= productList.get(j);
                                    productList2.setColor_type(0);
                                    productList.set(j,productList2);
                                }
                                else if (i==1){
                                    ProductList productList2= productList.get(j);
                                    productList2.setColor_type(1);
                                    productList.set(j,productList2);
                                }
                                else if (i==2){
                                    ProductList productList2= productList.get(j);
                                    productList2.setColor_type(2);
                                    productList.set(j,productList2);
                                }

                                if (i==3){
                                    ProductList productList2= productList.get(j);
                                    productList2.setColor_type(3);
                                    productList.set(j,productList2);
                                }

                                i++;

                                if (i==4)
                                    i=0;
                            }

                            // The first load builds the adapter with a two-column vertical grid
                            // and resets the saved Index and Top values to 0; later loads only
                            // hand the new list to the existing adapter.
                            if (subsListView.getAdapter() == null) {
                                productListAdapter = new NewSubcriptionProductAdapter(getActivity(), productList ,NewSubscriptionFragment.this);
                                subsListView.setAdapter(productListAdapter);
                                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
                                subsListView.setLayoutManager(layoutManager);
                                FragmentActivity activity=getActivity();
                                if (activity!=null) {
                                    Util.putInt(activity, "Index", 0);
                                    Util.putInt(activity, "Top", 0);
                                }else {
                                    Log.e("NewSubscriptionFragment","Activity is null, cannot save preferences");
                                }
                            } else {
                                productListAdapter.updateListData(productList);
                                productListAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // An empty list hides the grid and shows a message naming the
                            // category.
                            subsListView.setVisibility(View.GONE);
                            empty_list_msg.setVisibility(View.VISIBLE);
                            empty_list_msg.setText("No product found for "+categoryName);
                        }
                    }
                } else {
                    // Also reached for HTTP error replies, because Retrofit gives a null body when
                    // the response is not successful.
                    Toast.makeText(getContext(), "Failed to load data. Please try again.", Toast.LENGTH_SHORT).show();
                    Log.e("NewSubscriptionFragment", "Response or response body is null");
                }

            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                customProgress.hideProgress();
            }


        });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the search view's default handling; the filter already
        // runs on every text change.
        return false;
    }

    @Override
    public boolean onClose() {
        // Returning false lets the search view finish its normal close after the logo is shown.
        logo_image.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The adapter is null until the first successful fetch, so typing before then filters
        // nothing; returning true marks the change as handled.
        if (productListAdapter != null) {
            productListAdapter.getFilter().filter(newText);
            productListAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only a click on a view with the search item's id hides the logo; onClose and onPause
        // show it again.
        if (v.getId()==R.id.action_search){
            logo_image.setVisibility(View.GONE);
        }
    }


    /**
     * Bottom sheet asking the user to sign up; the cancel icon dismisses it and the sign-up button
     * starts MainActivity.
     */
    private void showSingUpAlert(){
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.sing_up_alert_layout, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());

        dialog.setContentView(layout);
        dialog.show();

        TextView text=layout.findViewById(R.id.alert_msg);
        text.setText("Please sign up to proceed.");
        Button signUpBtn=layout.findViewById(R.id.sing_up_btn);
        ImageView imageView=layout.findViewById(R.id.cancel_btn);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        signUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });

    }

    /**
     * Replaces the activity content without adding to the back stack, so Back does not return to
     * this fragment.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fm=getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fm.beginTransaction();
        fragmentTransaction.replace(R.id.activity_content, fragment);
        fragmentTransaction.commit();
    }



    /**
     * Asks the server for the user's balance state and hands the reply to showLowBalanceWarning.
     * The caller must already have shown the given progress dialog; it is hidden on any reply or
     * failure, and statuses other than 000000 and 000099 change nothing else.
     */
    private void checkBalanceForCustomer(final CustomProgress customProgress ){
        ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
        Call<SubscribeResponse> call=apiInterface.checkBalanceStatus(Util.getString(getActivity(),"user_id"));

        call.enqueue(new Callback<SubscribeResponse>() {
            @Override
            public void onResponse(Call<SubscribeResponse> call, Response<SubscribeResponse> response) {
                customProgress.hideProgress();
                if (response!=null && response.body()!=null){
                    if (response.body().getStatus().equals("000000")){
                        showLowBalanceWarning(response.body().getBalanceAmt(),response.body().getBalanceAmt(),response.body().getInsufficient(),response.body().getIsUpdateAddress(),response.body().getAddUpdateMsg(),response.body().getDeliveryTimeSlotMsg());
                    }
                    else if (response.body().getStatus().equals("000099")){
                        // For status 000099 the balance is passed as "1" so the alert shows, the
                        // server message becomes the alert text, and Integer.parseInt("000099")
                        // gives 99, which makes the button read Login.
                        showLowBalanceWarning("1",response.body().getMsg(),Integer.parseInt("000099"),0,"",response.body().getDeliveryTimeSlotMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscribeResponse> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }
    /**
     * Shows the recharge alert unless the balance string is exactly "0", sets the delivery
     * time-slot text and makes the recharge button blink.
     */
    private void showLowBalanceWarning(String balaneAmt, String msg , int insuffient , int isUpdateAddress ,String addMsg , String deliveryTimeSlotText){
        if (!balaneAmt.equals("0")){
            linearLayout.setVisibility(View.VISIBLE);
        }
        else {
            linearLayout.setVisibility(View.GONE);
        }
        msg_tv.setText(deliveryTimeSlotText);
        // One fade from transparent to opaque over 1200 ms, repeated forever, drives both the
        // recharge and the update-address buttons, so they blink together.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1200); // You can manage the blinking time with this parameter
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        rechargeBtn.startAnimation(animation);
        alertMsg.setText(msg);

        // The address alert appears only when the flag is exactly 1, with the server's message;
        // any other value hides it.
        if (isUpdateAddress==1){
            addUpdateMsg.setText(addMsg);
            updateAddAlertLayout.setVisibility(View.VISIBLE);
            updateAddBtn.startAnimation(animation);
        }
        else
            updateAddAlertLayout.setVisibility(View.GONE);
        // The insufficient value sets the button text: 2 gives Payment, 99 gives Login, anything
        // else Recharge; the Login check runs last so it overrides Recharge for 99.
        if (insuffient==2)
            rechargeBtn.setText("Payment");
        else
            rechargeBtn.setText("Recharge");

        if (insuffient==Integer.parseInt("000099"))
            rechargeBtn.setText("Login");

    }


    /**
     * Records add-to-cart and product-discovery events, then sends the new quantity as an
     * update_cart request under a blocking progress dialog. On status 000000 it refreshes the cart
     * through TabLayoutFragment, copies the reply's button texts, statuses and colour onto every
     * product with the same id and rebuilds the grid. Other statuses and failures only hide the
     * dialog.
     */
    public void addUpdateCart(String productId , String productQuantity) {

        /*analytics tracking*/
        HashMap<String, String> eventP = new HashMap<>();
        eventP.put("product_id", productId);
        eventP.put("user_id", Util.getString(getContext(), "user_id"));
        eventP.put("quantity", productQuantity);
        MmpManager.trackEvent("add_to_cart", eventP);

        HashMap<String, String> eventP2 = new HashMap<>();
        eventP2.put("product_id", productId);
        eventP2.put("user_id", Util.getString(getContext(), "user_id"));
        MmpManager.trackEvent("product_discovery", eventP2);


        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getContext(), "Please wait...", false);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AddUpdateCartResponse> call = apiInterface.addUpdateCart(Util.getString(getContext(), "user_id"), "update_cart", productId, productQuantity , "" , "");

        call.enqueue(new Callback<AddUpdateCartResponse>() {
            @Override
            public void onResponse(Call<AddUpdateCartResponse> call, Response<AddUpdateCartResponse> response) {
                customProgress.hideProgress();

                if (response != null && response.body() != null){
                    if (response.body().getStatus().equals("000000")) {
                        TabLayoutFragment.getInstance().updateCart(response);

                        for (int i=0;i<productList.size();i++){
                            // Ids are compared as integers, so "07" and "7" match; an id that is
                            // not a number throws NumberFormatException.
                            if (Integer.parseInt(productList.get(i).getProductId())==Integer.parseInt(productId)){
                                ProductList productList1=productList.get(i);
                                productList1.setBtnText1(response.body().getResponseUpdateCart().getBtnText1());
                                productList1.setBtnText2(response.body().getResponseUpdateCart().getBtnText2());
                                productList1.setBtnStatus1(response.body().getResponseUpdateCart().getBtnStatus1());
                                productList1.setBtnStatus2(response.body().getResponseUpdateCart().getBtnStatus2());
                                productList1.setBtnBgColor(response.body().getResponseUpdateCart().getButtonColor());
                                productList.set(i,productList1);
                            }
                        }
                        // The scroll state is read from the old layout manager before a new
                        // adapter and layout manager replace it, then applied to the new one, so
                        // the grid stays where the user was instead of jumping to the top.
                        recyclerViewState = subsListView.getLayoutManager().onSaveInstanceState();
                        productListAdapter = new NewSubcriptionProductAdapter(getActivity(), productList ,NewSubscriptionFragment.this);
                        subsListView.setAdapter(productListAdapter);
                        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
                        subsListView.setLayoutManager(layoutManager);
                        subsListView.getLayoutManager().onRestoreInstanceState(recyclerViewState);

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

}
