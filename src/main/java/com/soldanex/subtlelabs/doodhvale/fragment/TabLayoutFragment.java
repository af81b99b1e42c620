/*
 * Shows one product category as a row of tag tabs over a ViewPager, with a cart summary bar,
 * balance and address alert banners, and a bottom navigation row. The fragment arguments supply
 * either a category list or a slider item, and that choice decides the tags, the category id and
 * the starting tab. After the tabs are built, getProducts fetches products and passes the response
 * to changeCart. changeCart updates the cart bar and then calls checkBalanceForCustomer, whose
 * response drives showLowBalanceWarning. One progress dialog is opened at the start of this chain
 * and closed at whichever step ends it. onCreate stores the fragment in a static field so other
 * classes can call methods such as updateCart through getInstance.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.PagerAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.CartActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.model.CallByCustomer;
import com.soldanex.subtlelabs.doodhvale.model.Product;
import com.soldanex.subtlelabs.doodhvale.model.SliderImage;
import com.soldanex.subtlelabs.doodhvale.model.SubscribeResponse;
import com.soldanex.subtlelabs.doodhvale.model.add_update_cart_api.AddUpdateCartResponse;
import com.soldanex.subtlelabs.doodhvale.model.category_list.CatList;
import com.soldanex.subtlelabs.doodhvale.model.category_list.Tag;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the click listener for the bottom navigation items and the view-cart link;
 * onClick chooses the action by view id.
 */
public class TabLayoutFragment extends Fragment implements View.OnClickListener {


    private TabLayout tag_tabLayout;
    private CatList catLists;
    private String category_id="";
    private String categoryName="";
    /**
     * Tabs in display order: entry i matches tab i and pager page i. When the list is non-empty,
     * position 0 holds a tag with id 0.
     */
    private List<Tag> tagList;
    /**
     * Tab selected when the view is built. It stays 0 unless the slider arguments name a current
     * tag that is found in tagList.
     */
    private int selectedTab=0;
    private LinearLayout manage_delivery_ll, payment_ll, more_ll,home_ll,prime_ll;

    /**
     * Set in onCreate to the most recently created fragment. It is null before the first onCreate
     * and is not cleared in this class.
     */
    private static TabLayoutFragment instance;
    private TextView cart_price_text, total_item_text,msg_tv,view_cart_tv,alertMsg,addUpdateMsg;
    private RelativeLayout cart_layout,mainLayout,updateAddAlertLayout;

    private ImageView product_iv, logo_image;
    private TextView product_tv;
    private LinearLayout linearLayout;
    private Button rechargeBtn;
    private TextView updateAddBtn;
    private Context context;
    /**
     * Loaded from assets in onCreateView and applied to the alert texts in showLowBalanceWarning.
     */
    private Typeface typeface;



    /**
     * Lets other classes reach public methods such as updateCart without holding their own
     * reference; the result may be null.
     */
    public static TabLayoutFragment getInstance() {
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores this object as the shared instance before any view exists.
        instance=this;
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view=inflater.inflate(R.layout.tab_layout, container, false);
        tag_tabLayout = view.findViewById(R.id.tag_tabLayout);
        alertMsg= view.findViewById(R.id.warning_text);
        rechargeBtn= view.findViewById(R.id.recharge_btn);
        updateAddBtn= view.findViewById(R.id.update_address);
        linearLayout= view.findViewById(R.id.recharge_alert);
        cart_price_text= view.findViewById(R.id.cart_price_text);
        total_item_text= view.findViewById(R.id.total_item_text);
        cart_layout= view.findViewById(R.id.cart_layout);
        msg_tv=view.findViewById(R.id.msg_tv);
        mainLayout=view.findViewById(R.id.product_list_main);
        updateAddAlertLayout=view.findViewById(R.id.update_add_alert_layout);
        addUpdateMsg=view.findViewById(R.id.update_add_text);
        // The logo belongs to the host activity, so the cast requires a DashboardActivity host.
        // onPause makes the logo visible again.
        DashboardActivity activity = (DashboardActivity) getActivity();
        logo_image = activity.getLogoImageView();
        view_cart_tv= view.findViewById(R.id.view_cart_tv);
        home_ll= view.findViewById(R.id.home_ll);
        prime_ll= view.findViewById(R.id.prime_ll);
        manage_delivery_ll= view.findViewById(R.id.manage_delivery_ll);
        payment_ll= view.findViewById(R.id.payment_ll);
        more_ll= view.findViewById(R.id.more_ll);
        home_ll.setOnClickListener(this);
        prime_ll.setOnClickListener(this);
        manage_delivery_ll.setOnClickListener(this);
        payment_ll.setOnClickListener(this);
        more_ll.setOnClickListener(this);
        view_cart_tv.setOnClickListener(this);

        // getArguments must be non-null here. If both a category list and a slider item are
        // present, the slider block below runs second and overwrites tagList, category_id and
        // categoryName.
        catLists= (CatList) getArguments().getSerializable("category_list");
        tagList= new ArrayList<>();

        if (catLists!=null){
            tagList=catLists.getTags();
            category_id=catLists.getCatId();
            categoryName=catLists.getCatName();
            // Inserts an "All" tag with id 0 at the front unless the first tag already has id 0,
            // so the same list never gets it twice. Example: [5 Milk, 7 Curd] becomes [0 All, 5
            // Milk, 7 Curd]. The stored Index is reset to 0.
            if (tagList.size()>0){
                if (tagList.get(0).getId()!=0){
                    Tag tag= new Tag();
                    tag.setId(0);
                    tag.setName("All");
                    tagList.add(0,tag);
                    Util.putInt(getContext(), "Index", 0);
                }

            }
        }


        SliderImage currentList= (SliderImage) getArguments().getSerializable("slider_list");

        if (currentList!=null){
            // Slider items carry no category name, so categoryName is set to empty and only the id
            // is passed on.
            tagList=currentList.getTags().getTagList();
            category_id=""+currentList.getCatId();
            categoryName="";
            if (tagList.size()>0){
                if (tagList.get(0).getId()!=0){
                    Tag tag= new Tag();
                    tag.setId(0);
                    tag.setName("All");
                    tagList.add(0,tag);

                }

            }

            // Finds the slider's current tag by comparing ids with the first entry of
            // getCurrentTag. The last match wins and is stored as Index. Example: [0 All, 5, 7]
            // with current tag 7 gives selectedTab 2. If getCurrentTag is empty, selectedTab stays
            // 0.
            for (int i=0; i<tagList.size(); i++){
                if (currentList.getTags().getCurrentTag().size()>0){
                    if (tagList.get(i).getId()==currentList.getTags().getCurrentTag().get(0).getId()){
                        Util.putInt(getContext(), "Index", i);
                        selectedTab=i;
                    }
                }


            }
        }

        // Creates one tab per tag in list order, so the tab count equals the page count given to
        // the adapter.
        for (int i=0; i<tagList.size(); i++){
            TabLayout.Tab tab1 = tag_tabLayout.newTab();
            tab1.setText(tagList.get(i).getName());
            tag_tabLayout.addTab(tab1);
        }

        final ViewPager viewPager = view.findViewById(R.id.pager);
        // The adapter gets the same tagList and count, so page i belongs to tag i of this
        // category.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), tag_tabLayout.getTabCount(),category_id, categoryName, tagList);
        viewPager.setAdapter(adapter);
        // Swipes move the tab indicator, and the tab listener added below moves the pager, so the
        // two stay in step either way.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tag_tabLayout));
        // The indicator and the page both start at selectedTab. The tab listener is attached
        // afterwards, so this first selection does not go through onTabSelected.
        tag_tabLayout.setScrollPosition(selectedTab,0.0f,true);
        viewPager.setCurrentItem(selectedTab);
        tag_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Resets all seven per-weekday preference values to 1 every time the view is built.
        Util.putInt(getActivity(), "editTextMon", 1);
        Util.putInt(getActivity(), "editTextTue", 1);
        Util.putInt(getActivity(), "editTextWed", 1);
        Util.putInt(getActivity(), "editTextThr", 1);
        Util.putInt(getActivity(), "editTextFri", 1);
        Util.putInt(getActivity(), "editTextSat", 1);
        Util.putInt(getActivity(), "editTextSun", 1);

        // Initial fetch for the starting tab. Position 0 ("All") sends an empty tag name; any
        // other position sends that tag's name. Example: selectedTab 2 with tag "Curd" calls
        // getProducts(id, "Curd").
        if (category_id!=null){
            int index= selectedTab;
            if (index!=0){
                getProducts(category_id,""+tagList.get(index).getName());
            }else {
                getProducts(category_id,"");
            }

        }

        // Loaded here, before showLowBalanceWarning uses it. The Retrofit callbacks queued above
        // run on the main thread, after onCreateView returns.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Calibri.ttf");


        rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The action depends on the label. showLowBalanceWarning sets "Login" for the 99
                // result, which opens MainActivity. "Recharge" or "Payment" pushes the payment
                // screen onto the back stack with isBackHome false.
                if(rechargeBtn.getText().toString().equalsIgnoreCase("Login")){

                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));

                }else{
                    PayTmPaymentFragment paymentFragment = new PayTmPaymentFragment();
                    AppConstants.isBackHome = false;
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.activity_content, paymentFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }

            }
        });

        updateAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the delivery location screen under back-stack name "del", so Back returns
                // here after the address is edited.
                DeliveryLocationFragment fragment = new DeliveryLocationFragment();
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.activity_content, fragment);
                ft.addToBackStack("del");
                ft.commit();
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes the activity logo visible again; the search case in onClick hides it.
        logo_image.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view must be focusable and focused for the key listener to receive Back. On key
        // down, Back pops the fragment back stack immediately and consumes the event; other keys
        // pass through.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    getFragmentManager().popBackStackImmediate();
                    return true;
                }
                return false;
            }
        } );
    }

    // method to call product lists
    public void getProducts(String cat_id, String tagName) {
        // Opens a blocking progress dialog that stays up through changeCart and
        // checkBalanceForCustomer. Each callback path in the chain closes it.
        final CustomProgress mCustomProgress = new CustomProgress().getInstance();
        mCustomProgress.showProgress(getActivity(), "Please wait...", false);


        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The user id comes from stored preferences, and the platform argument is always
        // "android".
        Call<Product> call = apiService.getProducts(Util.getString(getActivity(), "user_id"), cat_id, tagName, "android");


        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(@NonNull Call<Product> call, @NonNull Response<Product> response)
            {

                if (response != null && response.body()!= null) {
                    // Only a body whose status and message both match goes on to the cart and
                    // balance steps. Any other body just closes the dialog without showing a
                    // message.
                    if(response.body().getStatus().equals("000000") && response.body().getMsg().equals("Success")){
                        changeCart(response,mCustomProgress);
                    }else {
                        mCustomProgress.hideProgress();
                    }

                }else {
                    mCustomProgress.hideProgress();
                    Toast.makeText(getContext(), "Failed to load data. Please try again.", Toast.LENGTH_SHORT).show();
                    Log.e("NewSubscriptionFragment", "Response or response body is null");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Product> call, @NonNull Throwable t) {
                mCustomProgress.hideProgress();

            }
        });

    }

    /**
     * Shows the cart bar when the product response reports items; for example, 3 items totalling
     * 120 show "₹120" and "3 Item". With zero items the bar is hidden. The still-open progress
     * dialog is then passed to the balance check, which closes it.
     */
    public void changeCart(Response<Product> response, CustomProgress progress){

        if (response.body().getmTotalCartItems()>0){
            cart_layout.setVisibility(View.VISIBLE);
            cart_price_text.setText("₹"+response.body().getmTotalCartAmount());
            total_item_text.setText(response.body().getmTotalCartItems()+" Item");
        }else {
            cart_layout.setVisibility(View.GONE);
        }

        checkBalanceForCustomer(progress);
    }

    /**
     * Updates the same cart bar from an add/update-cart response. It is public so other screens
     * can refresh the bar, and it does not touch any progress dialog.
     */
    public void updateCart(Response<AddUpdateCartResponse> response){

        if (response.body().getResponseUpdateCart().getTotalItems()>0){
            cart_layout.setVisibility(View.VISIBLE);
            cart_price_text.setText("₹"+response.body().getResponseUpdateCart().getTotalAmount());
            total_item_text.setText(response.body().getResponseUpdateCart().getTotalItems()+" Item");
        }else {
            cart_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        Fragment fragment = null;
        FragmentManager fragmentManager = null;
        FragmentTransaction fragmentTransaction = null;
        // Each case builds its own transaction into activity_content. The shared fragment, manager
        // and transaction locals are used only by the manage delivery and view cart cases.
        switch (v.getId()) {


            case R.id.action_search:
                logo_image.setVisibility(View.GONE);
                break;

            case R.id.home_ll:
                // Clears the whole back stack first, then swaps in the home fragment without
                // adding it to the stack, so Back from home does not return here.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                replaceFragment(new MilkManageFragment());
                break;
            case R.id.prime_ll:
                PrimeMembershipFragment primeMembershipFragment = new PrimeMembershipFragment();
                AppConstants.isBackHome=true;
                FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.activity_content, primeMembershipFragment);
                fragmentTransaction1.addToBackStack(null);
                fragmentTransaction1.commit();
                break;
            case R.id.manage_delivery_ll:
                // The static CURRENT_TAG is set before the replace, so the new fragment is added
                // under that tag.
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                ManageDeliveryFragmentNew aboutFragment = new ManageDeliveryFragmentNew();
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.activity_content, aboutFragment, DashboardActivity.CURRENT_TAG);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
            case R.id.payment_ll:
                // A user whose stored id equals GUEST_USER_ID gets the sign-up sheet instead of
                // the payment screen.
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)){
                    DashboardActivity.CURRENT_TAG = "payment";
                    PayTmPaymentFragment payTmPaymentFragment = new PayTmPaymentFragment();
                    AppConstants.isBackHome=true;
                    FragmentManager fragmentManager2 = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                    fragmentTransaction2.replace(R.id.activity_content, payTmPaymentFragment, DashboardActivity.CURRENT_TAG);
                    fragmentTransaction2.addToBackStack(null);
                    fragmentTransaction2.commit();
                }else {
                    showSingUpAlert();
                }


                break;
            case R.id.more_ll:
                Fragment moreTabFragment = new MoreTabFragment();

                FragmentManager fragmentManager3 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
                fragmentTransaction3.replace(R.id.activity_content, moreTabFragment);
                fragmentTransaction3.addToBackStack(null);
                fragmentTransaction3.commit();

                break;

            case R.id.view_cart_tv:
                // CartActivity is placed as a fragment with argument "from" set to 0 and recorded
                // in DashboardActivity.fragmentCurrent. Its back-stack entry is named
                // "CartActivity".
                fragment = new CartActivity();
                Bundle bundle = new Bundle();
                bundle.putInt("from", 0);
                fragment.setArguments(bundle);
                DashboardActivity.fragmentCurrent = fragment;
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.activity_content, fragment);
                fragmentTransaction.addToBackStack("CartActivity");
                fragmentTransaction.commit();
                break;
        }
    }


    /**
     * Asks the server for a number to call. On status "000000" it stores the phone in
     * AppConstants.mobileNumber and shows a confirmation sheet; otherwise it shows the server
     * message. The progress dialog is closed before the body is checked.
     */
    private void getContactUsApi() {
        final CustomProgress mCustomProgress = new CustomProgress().getInstance();
        mCustomProgress.showProgress(getActivity(), "Please wait...", false);


        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<CallByCustomer> call = apiService.makeCallToCustomer(Util.getString(getActivity(), "user_id"));
        call.enqueue(new Callback<CallByCustomer>() {
            @Override
            public void onResponse(@NonNull Call<CallByCustomer> call, @NonNull Response<CallByCustomer> response)
            {
                mCustomProgress.hideProgress();
                if (response != null && response.body()!= null) {
                    if(response.body().getStatus().equals("000000")) {
                        AppConstants.mobileNumber = "" + response.body().getPhone();
                        showCallingDailog(response.body().getCallMsg());
                    }else {
                        Util.showAlert(TabLayoutFragment.this.getContext(), ""+response.body().getMsg());
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<CallByCustomer> call, @NonNull Throwable t) {
                t.printStackTrace();
                mCustomProgress.hideProgress();

            }
        });
    }

    /**
     * Turns the recharge alert layout into a Yes/No sheet. Yes runs the permission check, which
     * places the call only if CALL_PHONE is already granted, and then dismisses. No and the close
     * icon only dismiss.
     */
    private void showCallingDailog(String callMsg){
        LayoutInflater inflater =  (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View subview=inflater.inflate(R.layout.recharge_alert_dailog_layout,null);
        final BottomSheetDialog bsDailog= new BottomSheetDialog(context);
        bsDailog.setContentView(subview);
        bsDailog.setCancelable(true);
        bsDailog.show();

        TextView alert_msg= subview.findViewById(R.id.alert_msg);
        // Centers the message by wrapping its width and setting centered gravity inside the
        // parent.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity= Gravity.CENTER;
        alert_msg.setLayoutParams(lp);
        alert_msg.setText(callMsg);

        Button sing_up_btn= subview.findViewById(R.id.sing_up_btn);
        sing_up_btn.setText("Yes");


        Button alert_cancel_btn= subview.findViewById(R.id.alert_cancel_btn);
        alert_cancel_btn.setText("No");
        ImageView cancel_btn=subview.findViewById(R.id.cancel_btn);

        alert_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bsDailog.dismiss();
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bsDailog.dismiss();
            }
        });

        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             //call delivery boy
                isPermissionGranted();

                bsDailog.dismiss();
            }
        });
    }

    /**
     * When CALL_PHONE is granted, dials at once and returns true. Otherwise it requests the
     * permission with request code 1 and returns false; in that case this method places no call.
     */
    public boolean isPermissionGranted() {
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Log.v("TAG", "Permission is granted");
            callDeliveryBoy();
            return true;
        } else {

            Log.v("TAG", "Permission is revoked");
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
            return false;
        }
    }

    /**
     * ACTION_CALL places the call directly to the number saved by getContactUsApi, with no dialer
     * confirmation step, so CALL_PHONE must already be granted.
     */
    private void callDeliveryBoy(){
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + AppConstants.mobileNumber));
        startActivity(callIntent);
    }
    /**
     * Sign-up prompt for guests. The sign-up button starts MainActivity without dismissing the
     * sheet; only the close icon dismisses it.
     */
    private void showSingUpAlert(){
        LayoutInflater inflater =  (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View subview=inflater.inflate(R.layout.sing_up_alert_layout,null);
        final BottomSheetDialog bsDailog= new BottomSheetDialog(getActivity());
        bsDailog.setContentView(subview);
        bsDailog.show();

        TextView alert_msg= subview.findViewById(R.id.alert_msg);
        alert_msg.setText("Please sign up to proceed.");

        Button sing_up_btn= subview.findViewById(R.id.sing_up_btn);
        ImageView cancel_btn=subview.findViewById(R.id.cancel_btn);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bsDailog.dismiss();
            }
        });

        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });
    }

    /**
     * Unlike the other navigation paths, this transaction is not added to the back stack.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.activity_content, fragment);
        fragmentTransaction.commit();
    }

//  check balance of customer
        private void checkBalanceForCustomer(final CustomProgress mCustomProgress){
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<SubscribeResponse> call = apiService.checkBalanceStatus(Util.getString(getActivity(), "user_id"));
            call.enqueue(new Callback<SubscribeResponse>() {
                @Override
                public void onResponse(@NonNull Call<SubscribeResponse> call, @NonNull Response<SubscribeResponse> response)
                {
                    mCustomProgress.hideProgress();
                    if (response != null && response.body()!= null) {
                        if(response.body().getStatus().equals("000000")){
                            showLowBalanceWarning(response.body().getBalanceAmt(), response.body().getBalanceAmt(), response.body().getInsufficient(),response.body().getIsUpdateAddress(),response.body().getAddUpdateMsg(), response.body().getDeliveryTimeSlotMsg());
                        }else if(response.body().getStatus().equals("000099")){
                            showLowBalanceWarning("1", response.body().getMsg(), Integer.parseInt("000099"),0,"", response.body().getDeliveryTimeSlotMsg());
                        }


                    }
                }

                @Override
                public void onFailure(@NonNull Call<SubscribeResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    mCustomProgress.hideProgress();
                }
            });

        }

    /**
     * balance only controls visibility: any string other than "0" shows the recharge banner,
     * including the "1" sent on the 99 path. msg becomes the banner text.
     */
    private void showLowBalanceWarning(String balance, String msg, int insufficient, int is_updated, String add_msg, String delivery_msg){

        if (!balance.equals("0")){
            linearLayout.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setVisibility(View.GONE);
        }
        msg_tv.setText(delivery_msg);
        // A fade from transparent to opaque over 1200 ms, repeated without end. The same Animation
        // object runs on the recharge button and, when an address update is requested, on the
        // address button too, so both blink in step.
        Animation blinkAnimation = new AlphaAnimation(0.0f, 1.0f);

        blinkAnimation.setDuration(1200); // Set the duration of the animation in milliseconds

        blinkAnimation.setInterpolator(new LinearInterpolator());
        blinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat the animation forever
        // Start the animation

        rechargeBtn.startAnimation(blinkAnimation);

        alertMsg.setText(msg);
        alertMsg.setTypeface(typeface);

       // is_updated equal to 1 shows the address prompt with add_msg; any other value hides it.
       if (is_updated==1){
           addUpdateMsg.setText(add_msg);
           addUpdateMsg.setTypeface(typeface);
           updateAddAlertLayout.setVisibility(View.VISIBLE);
           updateAddBtn.startAnimation(blinkAnimation);
       }else {
           updateAddAlertLayout.setVisibility(View.GONE);
       }

        // insufficient 2 labels the button "Payment" and any other value "Recharge". The check
        // below then overrides the label with "Login" for 99; for example, 99 first sets
        // "Recharge" and then "Login".
        if (insufficient==2){
            rechargeBtn.setText("Payment");
        }else {
            rechargeBtn.setText("Recharge");
        }

        if (insufficient==Integer.parseInt("000099")){
            rechargeBtn.setText("Login");
        }
    }

}
