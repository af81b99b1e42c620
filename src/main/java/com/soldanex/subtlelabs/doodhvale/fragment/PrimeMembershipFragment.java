/*
 * Shows the prime membership screen. Creating the view starts two requests. One loads the prime
 * product list into a two-column grid, along with a cart summary bar and a banner image. The other
 * loads the user's membership details into a description panel. The loaded products stay in
 * productssListArray, which addUpdateCart later searches by product id to refresh each item's
 * button state from the cart update response. Bottom-bar clicks swap the content container to
 * other fragments, the FAQ and terms headings open bottom sheets filled by further membership
 * detail requests, and every request shows a blocking progress dialog that both callbacks dismiss.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.FaqExpandableListAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.PrimeMembershipAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.ProductAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.TacAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.CartActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.FaqPrimeList;
import com.soldanex.subtlelabs.doodhvale.model.ProductList;
import com.soldanex.subtlelabs.doodhvale.model.ResponseInfoBanner;
import com.soldanex.subtlelabs.doodhvale.model.TncList;
import com.soldanex.subtlelabs.doodhvale.model.add_update_cart_api.AddUpdateCartResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_product_list.GetProductListResponse;
import com.soldanex.subtlelabs.doodhvale.model.get_product_list.Prime;
import com.soldanex.subtlelabs.doodhvale.model.membership_details_api.UserMembershipDetailsResponse;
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

/**
 * Acts as its own click listener for the bottom navigation items and the FAQ and terms headings.
 * It is also the RecyclerViewClickListener handed to PrimeMembershipAdapter, but its list-click
 * and group-expand callbacks have empty bodies.
 */
public class PrimeMembershipFragment extends Fragment implements View.OnClickListener, RecyclerViewClickListener, ExpandableListView.OnGroupExpandListener {

    RecyclerView membership_recyclerView;
    /**
     * After a successful list load this is the very list object the adapter was built with,
     * because of the chained assignment in getMembershipList. addUpdateCart edits its entries in
     * place and hands it back to the adapter.
     */
    private List<ProductList> productssListArray = new ArrayList<ProductList>();
    private LinearLayout home_ll, manage_delivery_ll, payment_ll, more_ll, prime_ll, prime_desc_ll;
    private TextView start_date_tv, valid_till_tv, savings_tv, days_left_tv, msg_tv;
    private Context context;
    private int currentPage = 0;
    private int NUM_PAGES;
    private int imgHeight, imgWidth;
    private ImageView prime_iv;
    private TextView prime_tv, empty_list_msg, view_cart_tv, cart_price_text, total_item_text, prime_heading;
    private TacAdapter tacAdapter;
    private ImageView info_pager;
    private RelativeLayout info_ll, video_rl, cart_layout;
    private FrameLayout slider_fl;
    private List<ResponseInfoBanner> responseInfoBanners = new ArrayList<>();
    private List<Prime> prime = new ArrayList<Prime>();
    private ImageView payment_iv, faq_heading, tac_heading, down;
    private ListView tac_view;
    private TextView is_prime_tv;
    private FaqExpandableListAdapter expandableListAdapter;
    private ExpandableListView expandableListView;
    private List<FaqPrimeList> faqLists;
    private List<TncList> tncLists;
    /**
     * Parallel lists in which index i of listQues is the question whose answer sits at index i of
     * listAnswer. They are filled only by getFaqsList and are read when building
     * FaqExpandableListAdapter.
     */
    private List<String> listQues, listAnswer;
    private final CustomProgress customProgress = new CustomProgress().getInstance();
    private ProgressBar progressBar;
    private Handler handler = new Handler();
    private PrimeMembershipAdapter productListsAdapter;
    private ProductAdapter horizontalListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that Glide and the cart request can use the hosting activity as their context
        // from inside asynchronous callbacks.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prime_membership, container, false);

        // Logs a screen-view analytics event keyed by the user id read from the stored "user_id"
        // string.
        HashMap<String, String> moduleNameInfo = new HashMap<>();
        moduleNameInfo.put("user_id", Util.getString(getContext(), "user_id"));
        MmpManager.trackEvent("view_prime_membership_screen", moduleNameInfo);

        // Started before the views below are looked up, even though its callback writes to those
        // fields. Retrofit on Android posts callbacks to the main thread, so the callback can only
        // run after this method has returned.
        getMembershipList();
        cart_layout = view.findViewById(R.id.cart_layout);

        view_cart_tv = view.findViewById(R.id.view_cart_tv);
        empty_list_msg = view.findViewById(R.id.empty_list_msg);
        cart_price_text = view.findViewById(R.id.cart_price_text);
        total_item_text = view.findViewById(R.id.total_item_text);
        prime_heading = view.findViewById(R.id.prime_heading);
        membership_recyclerView = view.findViewById(R.id.membership_recyclerView);
        membership_recyclerView.setVisibility(View.VISIBLE);
        // With nested scrolling off, the grid does not take part in nested scrolling with an
        // enclosing scrolling view.
        membership_recyclerView.setNestedScrollingEnabled(false);

        info_pager = view.findViewById(R.id.info_page);
        info_ll = view.findViewById(R.id.info_ll);
        video_rl = view.findViewById(R.id.video_rl);

        slider_fl = view.findViewById(R.id.slider_fl);
        prime_iv = view.findViewById(R.id.prime_iv);
        // Gives the prime tab in the bottom bar its highlighted icon and indicator colour, marking
        // this screen as the active tab.
        prime_iv.setImageDrawable(getResources().getDrawable(R.drawable.prime_bottom));
        prime_tv = view.findViewById(R.id.prime_tv);
        prime_tv.setTextColor(getResources().getColor(R.color.indicator_color));
        payment_iv = view.findViewById(R.id.payment_iv);
        home_ll = view.findViewById(R.id.home_ll);
        prime_ll = view.findViewById(R.id.prime_ll);
        manage_delivery_ll = view.findViewById(R.id.manage_delivery_ll);
        payment_ll = view.findViewById(R.id.payment_ll);
        more_ll = view.findViewById(R.id.more_ll);

        payment_iv.setOnClickListener(this);
        home_ll.setOnClickListener(this);
        prime_ll.setOnClickListener(this);
        manage_delivery_ll.setOnClickListener(this);
        payment_ll.setOnClickListener(this);
        more_ll.setOnClickListener(this);

        faq_heading = view.findViewById(R.id.faq_heading);
        tac_heading = view.findViewById(R.id.tac_heading);

        faq_heading.setOnClickListener(this);
        tac_heading.setOnClickListener(this);

        // The lists are created only when null, so FAQ entries fetched earlier survive when the
        // view is rebuilt while this fragment instance lives on.
        if (listQues == null) {
            listQues = new ArrayList<>();
            listAnswer = new ArrayList<>();
        }

        // Reset on every view creation; getTacList replaces it wholesale with the server's terms
        // list.
        tncLists = new ArrayList<>();
        start_date_tv = view.findViewById(R.id.start_date_tv);
        valid_till_tv = view.findViewById(R.id.valid_till_tv);
        savings_tv = view.findViewById(R.id.savings_tv);
        days_left_tv = view.findViewById(R.id.days_left_tv);
        prime_desc_ll = view.findViewById(R.id.prime_desc_ll);

        // Opens CartActivity, which is used here as a Fragment, passing "from" = 0. The new
        // fragment is recorded in DashboardActivity.fragmentCurrent and pushed onto the back stack
        // under "CartActivity", so back returns to this screen.
        view_cart_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                Fragment fragment = new CartActivity();
                bundle.putInt("from", 0);
                fragment.setArguments(bundle);
                DashboardActivity.fragmentCurrent = fragment;
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.activity_content, fragment);
                fragmentTransaction.addToBackStack("CartActivity");
                fragmentTransaction.commit();

            }
        });

        msg_tv = view.findViewById(R.id.msg_tv);
        // This second request also shows its own progress dialog, so two dialogs may be requested
        // at nearly the same time while the screen opens.
        getPrimeMembershipInfo();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The root view must be focusable in touch mode and must hold focus, or key events would
        // not reach the OnKeyListener set below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_DOWN is acted on, so one press of back navigates once rather than
                // again on the matching ACTION_UP.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every
                            // back stack entry. MilkManageFragment then replaces the content
                            // without being added to the stack, and returning true consumes the
                            // key so the activity does not also handle it.
                            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            Fragment fragment = new MilkManageFragment();
                            replaceFragment(fragment);
                            return true;
                        default:
                            break;
                    }

                }
                // Any other key, or back with a non-down action, is left for the system to handle.
                return false;
            }
        });

    }


    /**
     * Requests the user's membership details with the stored user id and a second argument of 0,
     * then shows or hides the prime description panel based on the membership name.
     */
    private void getPrimeMembershipInfo() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<UserMembershipDetailsResponse> call1 = apiService.getUserMembershipDetailResponse(Util.getString(getActivity(), "user_id"), 0);
        call1.enqueue(new Callback<UserMembershipDetailsResponse>() {
            @Override
            public void onResponse(Call<UserMembershipDetailsResponse> call, Response<UserMembershipDetailsResponse> response) {
                customProgress.hideProgress();
                // The panel is touched only when there is a body, its message is exactly "Success"
                // and it carries membership data. In any other case, including failure, the panel
                // keeps the visibility set in the layout.
                if (response != null && response.body() != null) {
                    if (response.body().getMsg().equals("Success")) {
                        if (response.body().getResponseMembershipData() != null) {
                            if (response.body().getResponseMembershipData() != null) {
                                // A case-sensitive exact match. Only the name "Prime Member" fills
                                // in the start date, expiry date, savings and remaining days; any
                                // other name hides the panel.
                                if (response.body().getResponseMembershipData().getMembershipName().equals("Prime Member")) {
                                    prime_desc_ll.setVisibility(View.VISIBLE);
                                    start_date_tv.setText(response.body().getResponseMembershipData().getMembershipPurchasedDate());
                                    valid_till_tv.setText(response.body().getResponseMembershipData().getMembershipExpireDate());
                                    savings_tv.setText(response.body().getResponseMembershipData().getMembershipSavings());
                                    days_left_tv.setText(response.body().getResponseMembershipData().getMembershipRemainingDays());
                                } else {
                                    prime_desc_ll.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserMembershipDetailsResponse> call, Throwable t) {
                // A network failure only dismisses the dialog and shows no message to the user.
                customProgress.hideProgress();
            }
        });


    }

    /**
     * Fetches the prime product list for the stored user id, passing 1 and "android" as the other
     * arguments. The response is used only when its status equals "000000" and its message equals
     * "Success".
     */
    public void getMembershipList() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetProductListResponse> call1 = apiService.getPrimeSkuList(Util.getString(getActivity(), "user_id"), 1, "android");
        call1.enqueue(new Callback<GetProductListResponse>() {
            @Override
            public void onResponse(Call<GetProductListResponse> call, Response<GetProductListResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        if (response.body().getMsg().equals("Success")) {
                            response.body().getProductList();
                            // The chained assignment makes the local list and the field the same
                            // object. Colour types set below are therefore seen by addUpdateCart,
                            // which searches the field.
                            List<ProductList> productLists = productssListArray = response.body().getProductList();

                            // An empty list shows the empty message and hides both the grid and
                            // the cart bar. A non-empty list shows the grid and sets the heading
                            // from the response's list header.
                            if (productLists.size() > 0) {
                                membership_recyclerView.setVisibility(View.VISIBLE);
                                empty_list_msg.setVisibility(View.GONE);
                                String header_text = response.body().getListHeader();
                                prime_heading.setText(header_text + "");

                                // The cart bar appears only when the server reports at least one
                                // item. For example, 3 items totalling 150 read "₹150" and "3
                                // Item", since the label is never pluralised.
                                if (response.body().getTotalCartItems() > 0) {
                                    cart_layout.setVisibility(View.VISIBLE);
                                    cart_price_text.setText("\u20B9" + response.body().getTotalCartAmount());
                                    total_item_text.setText(response.body().getTotalCartItems() + " Item");
                                } else {
                                    cart_layout.setVisibility(View.GONE);
                                }
                                // An empty banner string loads the bundled default image.
                                // Otherwise the banner URL loads with the default image as both
                                // placeholder and error image, and DiskCacheStrategy.ALL caches
                                // both the source and the transformed result.
                                if (response.body().getPrime().getPrime_banner().isEmpty()){
                                    Glide.with(context)
                                            .load(R.drawable.default_image)
                                            .placeholder(R.drawable.default_image)
                                            .error(R.drawable.default_image)
                                            .into(info_pager);
                                }else {
                                    Glide.with(context)
                                            .load(response.body().getPrime().getPrime_banner())
                                            .placeholder(R.drawable.default_image)
                                            .error(R.drawable.default_image)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(info_pager);
                                }

                                ///set the color type
                                int counter = 0;
                                // Assigns colour types in a repeating cycle of four, taken from
                                // the counter and not from the product. For example, six products
                                // get 0, 1, 2, 3, 0, 1.
                                for (int i = 0; i < productLists.size(); i++) {
                                    if (counter == 0) {
                                        ProductList productList = productLists.get(i);
                                        productList.setColor_type(0);
                                        productLists.set(i, productList);
                                    } else if (counter == 1) {
                                        ProductList productList = productLists.get(i);
                                        productList.setColor_type(1);
                                        productLists.set(i, productList);
                                    } else if (counter == 2) {
                                        ProductList productList = productLists.get(i);
                                        productList.setColor_type(2);
                                        productLists.set(i, productList);
                                    }
                                    if (counter == 3) {
                                        ProductList productList = productLists.get(i);
                                        productList.setColor_type(3);
                                        productLists.set(i, productList);
                                    }
                                    counter++;
                                    // Wrapping the counter at 4 keeps it within the four values
                                    // the branches above handle.
                                    if (counter == 4) {
                                        counter = 0;
                                    }
                                }

                                // The first load builds the adapter and a two-column vertical
                                // grid. Later loads keep the existing adapter and layout manager
                                // and only swap in the new list data.
                                if (membership_recyclerView.getAdapter() == null) {
                                    productListsAdapter = new PrimeMembershipAdapter(getActivity(), productLists, PrimeMembershipFragment.this);
                                    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
                                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                                    boolean flagForAdapter = productLists.size() > 0 & membership_recyclerView != null ? true : false;
                                    if (flagForAdapter) {
                                        membership_recyclerView.setAdapter(productListsAdapter);
                                    }
                                    membership_recyclerView.setLayoutManager(layoutManager);
                                } else {
                                    // notifyDataSetChanged redraws every cell because the whole
                                    // list may have changed.
                                    productListsAdapter.updateListData(productLists);
                                    productListsAdapter.notifyDataSetChanged();
                                }
                            } else {
                                membership_recyclerView.setVisibility(View.GONE);
                                empty_list_msg.setVisibility(View.VISIBLE);
                                cart_layout.setVisibility(View.GONE);

                            }

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<GetProductListResponse> call, Throwable t) {
                // On failure the grid, heading and cart bar keep whatever state they had before.
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    /**
     * Records add-to-cart and product-discovery analytics events, then sends an "update_cart"
     * request with the product id, the quantity and two empty trailing arguments. It takes both
     * the product id and the quantity as strings.
     */
    public void addUpdateCart(final String proId, final String quantity) {

        HashMap<String, String> moduleNameInfo = new HashMap<>();
        moduleNameInfo.put("product_id", proId);
        moduleNameInfo.put("user_id", Util.getString(getContext(), "user_id"));
        moduleNameInfo.put("quantity", quantity);
        MmpManager.trackEvent("add_to_cart", moduleNameInfo);

        HashMap<String, String> moduleNameInfo1 = new HashMap<>();
        moduleNameInfo1.put("product_id", proId);
        moduleNameInfo1.put("user_id", Util.getString(getContext(), "user_id"));
        MmpManager.trackEvent("product_discovery", moduleNameInfo1);


        final CustomProgress customProgress = new CustomProgress().getInstance();
        // Uses the context stored in onCreate rather than getActivity(), unlike the other requests
        // in this class.
        customProgress.showProgress(context, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<AddUpdateCartResponse> call1 = apiService.addUpdateCart(Util.getString(context, "user_id"), "update_cart", proId, quantity, "","");
        call1.enqueue(new Callback<AddUpdateCartResponse>() {
            @Override
            public void onResponse(Call<AddUpdateCartResponse> call, Response<AddUpdateCartResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        if (response.body().getStatus().equals("000000")) {
                            // The cart bar follows the totals in the update response, so it hides
                            // once the cart has no items left. The price is prefixed with the
                            // rupee sign, as in getMembershipList.
                            if (response.body().getResponseUpdateCart().getTotalItems() > 0) {
                                cart_layout.setVisibility(View.VISIBLE);
                                cart_price_text.setText("\u20B9" + response.body().getResponseUpdateCart().getTotalAmount());
                                total_item_text.setText(response.body().getResponseUpdateCart().getTotalItems() + " Item");
                            } else {
                                cart_layout.setVisibility(View.GONE);
                            }

                            // A linear scan compares product ids as strings. Every matching entry
                            // takes the button texts, statuses and background colour from the
                            // response, and the adapter is refreshed once per match.
                            for (int i = 0; i < productssListArray.size(); i++) {
                                if (productssListArray.get(i).getProductId().equals(proId)) {
                                    ProductList productList = productssListArray.get(i);
                                    productList.setBtnText1(response.body().getResponseUpdateCart().getBtnText1());
                                    productList.setBtnText2(response.body().getResponseUpdateCart().getBtnText2());
                                    productList.setBtnStatus1(response.body().getResponseUpdateCart().getBtnStatus1());
                                    productList.setBtnStatus2(response.body().getResponseUpdateCart().getBtnStatus2());
                                    productList.setBtnBgColor(response.body().getResponseUpdateCart().getButtonColor());
                                    productssListArray.set(i, productList);
                                    // Relies on productListsAdapter having been created by a
                                    // successful getMembershipList response.
                                    productListsAdapter.updateListData(productssListArray);
                                    productListsAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AddUpdateCartResponse> call, Throwable t) {
                // A failure leaves the cart bar and the item buttons as they were.
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        FragmentTransaction fragmentTransaction;
        // Each branch swaps the content container or opens a bottom sheet. Every branch except
        // home pushes the swap onto the back stack, so back returns here.
        switch (v.getId()) {
            // Opens the payment screen without the guest-user check that the payment tab below
            // applies.
            case R.id.payment_iv:
                fragment = new PayTmPaymentFragment();
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.activity_content, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            case R.id.payment_ll:
                // A guest is detected by a case-insensitive comparison of the stored user id with
                // AppConstants.GUEST_USER_ID. Guests get the sign-up sheet instead of the payment
                // screen.
                boolean isGuestUser = (Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID));
                if (!isGuestUser) {
                    // CURRENT_TAG and isBackHome are static flags shared with other screens. The
                    // "payment" tag given to the transaction lets the fragment be found later with
                    // findFragmentByTag.
                    DashboardActivity.CURRENT_TAG = "payment";
                    fragment = new PayTmPaymentFragment();
                    AppConstants.isBackHome = true;
                    fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.activity_content, fragment, "payment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } else {
                    showSingUpAlert();
                }
                break;

            case R.id.manage_delivery_ll:
                // Sets the shared current tag before opening the delivery calendar, which is also
                // tagged "delivery_calendar".
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                fragment = new ManageDeliveryFragmentNew();
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.activity_content, fragment, "delivery_calendar");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            case R.id.home_ll:
                // Behaves like the back key: it clears the whole back stack and shows
                // MilkManageFragment without a back stack entry.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragment = new MilkManageFragment();
                replaceFragment(fragment);
                break;

            case R.id.more_ll:
                fragment = new MoreTabFragment();
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.activity_content, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            // Inflates the FAQ sheet without a parent, so layout size comes only from the window
            // size set below.
            case R.id.faq_heading:
                Context mContext = getContext();
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View popUpView = inflater.inflate(R.layout.prime_faqs_layout, null);


                final Dialog mBottomSheetDialog = new BottomSheetDialog(getContext());
                mBottomSheetDialog.setContentView(popUpView);
                mBottomSheetDialog.setCancelable(true);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                (getActivity()).getWindowManager()
                        .getDefaultDisplay()
                        .getMetrics(displayMetrics);

                // The sheet spans the full screen width and 40% of its height. For example, a 1080
                // by 2000 pixel display gives a sheet of 1080 by 800 pixels.
                int width = (int) (displayMetrics.widthPixels * 1);
                int height = (int) (displayMetrics.heightPixels * .40);
                // The window size and bottom gravity are set after the content view is attached
                // and before show, so the first display already uses them.
                mBottomSheetDialog.getWindow()
                        .setLayout(width, height);
                mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                mBottomSheetDialog.show();


                // The list view field is reassigned on every open, so a pending getFaqsList
                // callback fills the list inside the sheet opened most recently.
                expandableListView = popUpView.findViewById(R.id.lvExp);
                // On the first open there is no adapter yet, so the FAQs are fetched and the
                // callback builds the adapter. On later opens a new adapter is built from the
                // cached question and answer lists without a request.
                if (expandableListAdapter == null) {
                    getFaqsList();
                } else {
                    expandableListAdapter = new FaqExpandableListAdapter(getActivity(), listQues, listAnswer);
                    expandableListView.setAdapter(expandableListAdapter);
                }
                break;


            case R.id.tac_heading:
                Context mContext1 = getContext();
                LayoutInflater inflater1 = (LayoutInflater) mContext1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View popUpView1 = inflater1.inflate(R.layout.tac_layout, null);


                final Dialog mBottomSheetDialog1 = new BottomSheetDialog(getContext());
                mBottomSheetDialog1.setContentView(popUpView1);
                mBottomSheetDialog1.setCancelable(true);
                DisplayMetrics displayMetrics1 = new DisplayMetrics();
                (getActivity()).getWindowManager()
                        .getDefaultDisplay()
                        .getMetrics(displayMetrics1);

                int width1 = (int) (displayMetrics1.widthPixels * 1);
                int height1 = (int) (displayMetrics1.heightPixels * .40);
                mBottomSheetDialog1.getWindow()
                        .setLayout(width1, height1);
                mBottomSheetDialog1.getWindow().setGravity(Gravity.BOTTOM);
                mBottomSheetDialog1.show();

                // The terms are fetched again on every open and are not cached, unlike the FAQs.
                tac_view = popUpView1.findViewById(R.id.tac_list);
                getTacList();

                break;

        }
    }

    /**
     * Uses the same membership details request as getPrimeMembershipInfo but reads only the terms
     * list. It builds a TacAdapter from that list and binds it to the sheet's list view.
     */
    private void getTacList() {

        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<UserMembershipDetailsResponse> call1 = apiService.getUserMembershipDetailResponse(Util.getString(context, "user_id"), 0);

        call1.enqueue(new Callback<UserMembershipDetailsResponse>() {
            @Override
            public void onResponse(Call<UserMembershipDetailsResponse> call, Response<UserMembershipDetailsResponse> response) {
                customProgress.hideProgress();
                // Needs a body with status "000000" and message "Success"; otherwise the sheet
                // stays empty and only the dialog is dismissed.
                if (response.body() != null && response.body().getStatus().equals("000000")) {
                    if (response.body().getMsg().equals("Success")) {
                        // The new list replaces the old one wholesale, so each open shows only the
                        // latest server copy.
                        tncLists = response.body().getResponseMembershipData().getTncList();
                        tacAdapter = new TacAdapter(context, tncLists);
                        tac_view.setAdapter(tacAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserMembershipDetailsResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches membership details and copies each FAQ's question and answer into the parallel lists
     * in server order, then binds a new FaqExpandableListAdapter to the sheet's list view.
     */
    private void getFaqsList() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<UserMembershipDetailsResponse> call1 = apiService.getUserMembershipDetailResponse(Util.getString(context, "user_id"), 0);
        call1.enqueue(new Callback<UserMembershipDetailsResponse>() {
            @Override
            public void onResponse(Call<UserMembershipDetailsResponse> call, Response<UserMembershipDetailsResponse> response) {
                customProgress.hideProgress();
                if (response.body() != null && response.body().getStatus().equals("000000")) {
                    if (response.body().getMsg().equals("Success")) {
                        faqLists = response.body().getResponseMembershipData().getFaqList();
                        // Entries are added to whatever the lists already hold, keeping question i
                        // and answer i at the same index in both lists.
                        for (FaqPrimeList faqPrimeList : faqLists) {
                            listQues.add(faqPrimeList.getQuestion());
                            listAnswer.add(faqPrimeList.getAnswer());
                        }
                        expandableListAdapter = new FaqExpandableListAdapter(getActivity(), listQues, listAnswer);
                        expandableListView.setAdapter(expandableListAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserMembershipDetailsResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    // shows the given fragment in the content area
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // There is no addToBackStack here, so back does not lead to the replaced fragment. Both
        // callers clear the back stack before calling this.
        fragmentTransaction.replace(R.id.activity_content, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Shows a bottom sheet asking a guest to sign up. Cancel dismisses the sheet, and the sign-up
     * button starts MainActivity while leaving the sheet and this screen as they are.
     */
    private void showSingUpAlert() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View subView = inflater.inflate(R.layout.sing_up_alert_layout, null);

        // The sheet keeps its default cancel behaviour, so tapping outside it or pressing back
        // also closes it.
        final Dialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(subView);
        mBottomSheetDialog.show();

        TextView alertMessageTV = subView.findViewById(R.id.alert_msg);
        alertMessageTV.setText("Please sign up to proceed.");

        Button singUpBtn = subView.findViewById(R.id.sing_up_btn);
        ImageView cancel_btn = subView.findViewById(R.id.cancel_btn);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        singUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });
    }

    @Override
    public void recyclerViewListClicked(View v, int position, int fromWhere) {

    }

    @Override
    public void onGroupExpand(int groupPosition) {

    }
}
