/*
 * Builds the home dashboard screen. onCreate starts a user-data request, and onCreateView sizes
 * the header areas from the screen width, seeds placeholder rows and lays out a seven-day delivery
 * strip. It then starts independent Retrofit requests, and each callback fills, shows or hides its
 * own section: products, deals, categories, banners, offers, recipes, the balance alert, the intro
 * video and the subscription strip. The lists those callbacks store are kept in fields, so
 * recyclerViewListClicked and onClick can index into them later and open the next screen by
 * replacing or adding a fragment in R.id.activity_content. The static fields isInitialized,
 * handler and runnable carry the one-time popup across instances, while timers drive the info
 * pager and the delayed video buttons until onDestroyView and onDestroy stop them.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.CategoryAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.InfoBannerAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.OffersAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.ProductAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.RecipesAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.ReferralBannerAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.TestingBannerAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.CartActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.VideoActivity;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.BannerApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.GetInfoBannersResponse;
import com.soldanex.subtlelabs.doodhvale.model.GetReferralBannersResponse;
import com.soldanex.subtlelabs.doodhvale.model.GetTestingBannerResponse;
import com.soldanex.subtlelabs.doodhvale.model.MyRecipesResponse;
import com.soldanex.subtlelabs.doodhvale.model.PauseList;
import com.soldanex.subtlelabs.doodhvale.model.Product;
import com.soldanex.subtlelabs.doodhvale.model.ProductList;
import com.soldanex.subtlelabs.doodhvale.model.RecipeList;
import com.soldanex.subtlelabs.doodhvale.model.ResponseInfoBanner;
import com.soldanex.subtlelabs.doodhvale.model.ResponseReferralBanner;
import com.soldanex.subtlelabs.doodhvale.model.ResponseTestingBanner;
import com.soldanex.subtlelabs.doodhvale.model.Result;
import com.soldanex.subtlelabs.doodhvale.model.SliderImage;
import com.soldanex.subtlelabs.doodhvale.model.SubscribeResponse;
import com.soldanex.subtlelabs.doodhvale.model.SubscribeResult;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionList;
import com.soldanex.subtlelabs.doodhvale.model.User;
import com.soldanex.subtlelabs.doodhvale.model.VideoDurationApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.VideoLinkApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.add_update_cart_api.AddUpdateCartResponse;
import com.soldanex.subtlelabs.doodhvale.model.category_list.CatList;
import com.soldanex.subtlelabs.doodhvale.model.category_list.GetCategoryListResponse;
import com.soldanex.subtlelabs.doodhvale.naz.NazNotificationModel;
import com.soldanex.subtlelabs.doodhvale.naz.NotificationWrapper;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for its own tabs, date cells and buttons. It is also the
 * RecyclerViewClickListener that the adapters built here receive as MilkManageFragment.this; they
 * report taps with a position and a which code, and recyclerViewListClicked dispatches on that
 * code.
 */
@SuppressLint("UseRequireInsteadOfGet")
public class MilkManageFragment extends Fragment implements View.OnClickListener, RecyclerViewClickListener {

    /**
     * Static, so it outlives any one instance; in this class it is only assigned true, when the
     * product reply carries is_active_prime equal to 1.
     */
    public static boolean isActive;
    private Context context;
    private Typeface typeface;
    private ImageSlider sliderLayout;
    private CircleIndicator info_indicator;
    /**
     * subsListView shows the recommended products and deal_recyclerView the deal list. The
     * product, deal, offer, testing, referral and recipe rows get horizontal LinearLayoutManagers
     * as their data arrives.
     */
    private RecyclerView recipes_rv, testing_rv, subsListView, offers_rv, info_rv, deal_recyclerView, referral_rv;
    private LinearLayout more_ll, home_ll, msg_ll, deal_ll, recipe_ll, testing_ll, referral_ll,
            prime_ll, manage_delivery_ll, payment_ll, delivery_calender;
    private ImageView home_iv, sat_indicator_iv;
    private TextView home_textview, addUpdateMsg, cart_price_text, total_item_text, product_heading, msg_tv,
            deal_heading, view_cart_tv;
    private FrameLayout slider_fl;

    /**
     * Starts with three placeholder items whose image URL is "empty", bound to the adapter in
     * onCreateView so the row is drawn before the network reply. getProducts swaps in the server
     * list, and addUpdateCart searches it by product id for any list type other than
     * "deal_of_the_day".
     */
    private List<ProductList> productsListArray = new ArrayList<>();
    /**
     * Filled by getDealOfDay; addUpdateCart searches it by product id when the list type is
     * "deal_of_the_day".
     */
    private List<ProductList> dealListArray = new ArrayList<>();
    /**
     * Holds the slider entries whose action is neither "normal_subscription" nor "payment"; which
     * code 3 copies one of them into a ProductList for the subscription screen.
     */
    private List<SliderImage> offerArray = new ArrayList<>();
    /**
     * Holds the slider entries with action "normal_subscription" or "payment", in server order.
     * Slider taps and which code 0 use the tapped position as an index into it, so it must stay in
     * step with the images handed to the slider.
     */
    private ArrayList<SliderImage> bannerArray = new ArrayList<>();
    /**
     * Seeded in onCreateView with one "empty" item so the pager and its indicator have a page
     * before the network reply. getInfoBanner replaces it, and which codes 4 and 10 and
     * TapGestureListener read links and actions from it.
     */
    private List<ResponseInfoBanner> responseInfoBanners = new ArrayList<>();
    /**
     * Replaced by the category reply; which code 7 and the "dairy" start path pass one of its
     * items to TabLayoutFragment.
     */
    private List<CatList> catLists = new ArrayList<>();
    private RelativeLayout relativeLayout, updateLocationAlertLayout, cart_layout, video_rl ;
    private LinearLayout product_ll;
    private Button rechargeBtn;
    private TextView alertMsg, updateAddBtn;

    /**
     * Static and created when the class loads, so it binds to the looper of the thread that loads
     * the class. The popup runnable is posted here with a one-second delay and removed by the
     * search click and by onDestroy.
     */
    public static Handler handler = new Handler(); //so we can remove if necessary
    /**
     * Holds the pending showImage call made by the first showStartupPrompts; both removal sites
     * act only when it has been set.
     */
    public static Runnable runnable = null;
    /**
     * Static flag that makes the first showStartupPrompts() call schedule the popup image. Every later
     * call in the same process takes the other branch.
     */
    public static boolean isInitialized = false;

    /**
     * horizontalListAdapter is first created in onCreateView over the placeholders and then
     * updated in place by getProducts. dealListAdapter is created on the first deal reply that has
     * items, and addUpdateCart uses it for deal rows.
     */
    private ProductAdapter horizontalListAdapter, dealListAdapter;
    private OffersAdapter offersAdapter;
    //referral interface
    private List<ResponseReferralBanner> responseReferralBanners;
    /**
     * Rebuilt on every successful referral reply with banners; taps come back as which code 5 and
     * index responseReferralBanners, which stays null until such a reply arrives.
     */
    private ReferralBannerAdapter referralBannerAdapter;
    // Testing report Interface
    private List<ResponseTestingBanner> responseTestingBanners;
    /**
     * Rebuilt on each successful testing-banner reply with items; taps come back as which code 6
     * and index responseTestingBanners.
     */
    private TestingBannerAdapter testingBannerAdapter;
    // recipe interface
    private List<RecipeList> recipeList;

    /**
     * Rebuilt for each recipe reply with items; taps come back as which code 1 and index
     * recipeList.
     */
    private RecipesAdapter recipesAdapter;
    // Subscribe details
    private TextView mon_date_tv, tue_date_tv, wed_date_tv, thr_date_tv, fri_date_tv, sat_date_tv, sun_date_tv;
    /**
     * Found and wired only when showIntroVideo decides to play the video; the delayed timer there
     * makes both visible after the stored number of seconds.
     */
    Button cancelButton, skipButton;
    /**
     * Indicators over the seven date slots, made visible by getSubscriptionData when a delivery or
     * a pause falls on that slot's date; sat_indicator_iv is declared with the home views above
     * but is used the same way.
     */
    private ImageView mon_indicator_iv, tue_indicator_iv,
            wed_indicator_iv, thr_indicator_iv, fri_indicator_iv, sun_indicator_iv;
    /**
     * mon_tv through sun_tv take the three-letter day name of their slot's date. msgOverVideo
     * shows a stored message over the video until the skip and cancel buttons appear.
     */
    private TextView mon_tv, tue_tv, wed_tv, thr_tv, fri_tv, sat_tv, sun_tv, msgOverVideo;
    /**
     * Wraps the info banner pager. It is shown only for non-guest users when the stored
     * "display_delivery_calender" flag is 1, and hidden when the info banner reply has no items.
     */
    private RelativeLayout info_ll;
    /**
     * image_ll gets its height from the screen width in onCreateView; offer_ll and category_ll are
     * toggled by their request callbacks.
     */
    private LinearLayout offer_ll, category_ll, image_ll;


    private Activity activity;
    /**
     * Both hold seven entries filled by the loop in onCreateView. days holds the two-digit day of
     * month shown in each slot, and dateDays holds the matching yyyy-MM-dd string that
     * getSubscriptionData compares against and the date cells pass on.
     */
    private String[] days, dateDays;
    /**
     * The first and last of the seven slot dates, captured in the same loop and sent as the range
     * of the subscription request.
     */
    private String calStartDate, calEndDate;
    /**
     * dateFormat gives yyyy-MM-dd and format gives only the two-digit day of month; both are set
     * in onCreateView before the date loop uses them.
     */
    private DateFormat dateFormat, format;
    /**
     * Subscription and pause entries from the last subscription reply, matched against dateDays by
     * start date.
     */
    private List<SubscriptionList> subscriptionLists;
    private List<PauseList> upDatedpauseLists;
    private LinearLayout sat_date_ll, sun_date_ll, fri_date_ll, thr_date_ll, wed_date_ll, tue_date_ll, mon_date_ll;
    /**
     * Set to "2" late in onCreateView and passed on as "category_id" when a slider banner or an
     * offer opens the next screen.
     */
    public String category_id = "";
    private GridView category_rv;
    private CategoryAdapter categoryAdapter;
    private LinearLayout search_rl;
    /**
     * Index of the next info page to show, shared by the swipe runnable in onCreateView and the
     * one made in getInfoBanner. It is not reset when a new list arrives; the wrap check before
     * each use brings it back to 0 once it reaches the page count.
     */
    private int currentPage = 0;
    /**
     * Page count the swipe runnables wrap at: 1 for the placeholder, then the size of the server
     * list.
     */
    private int NUM_PAGES;
    private ViewPager info_pager;
    /**
     * Drives automatic paging. getInfoBanner cancels the previous timer before scheduling a new
     * one, so only one is kept, and onDestroyView cancels the current one.
     */
    private Timer swipeTimer;
    private ImageView prime_icon;
    /**
     * Popup image size, 90 percent of screen width and 80 percent of screen height; the same
     * values size the dialog window.
     */
    private int imgWidth, imgHeight;
    private YouTubePlayerView youTubePlayerView;
    /**
     * Last playback second reported by the player, as a float. It starts at 0 and is sent to the
     * server from onPause.
     */
    private float watchedVideoDuration;
    /**
     * Request code for the call-phone permission; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    public static final int PERMISSION_ALL = 1;
    /**
     * First name from the user reply, used to prefill the profile sheet. It stays empty if the
     * reply has no first name or has not arrived yet.
     */
    private String userName = "";
    /**
     * Set in onAttach, before onCreate, and used by the balance request to read the user id.
     */
    private Context mContext;
    /**
     * Registered while the fragment is being constructed, because AndroidX requires
     * registerForActivityResult to run before the fragment is created. askNotificationPermission
     * launches it, and its callback takes no action on the result.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {

            });



    public static Fragment fragmentCurrent;


    /**
     * A non-empty "from" tells the fragment where it was opened from. "Location" is handled in
     * onCreate; "dairy" is handled when the category list arrives.
     */
    public MilkManageFragment(String from) {
        // Stores the origin before onCreate reads it. The caller must pass a non-null value,
        // because onCreate calls equals on it.
        this.from = from;
        if (alertBuilder != null){
            if (alertBuilder.isShowing()){
                alertBuilder.dismiss();
            }
        }
    }

    /**
     * The framework uses this no-argument constructor when it recreates the fragment. from is set
     * to an empty string, so the equals check in onCreate matches neither origin.
     */
    public MilkManageFragment() {
        this.from = "";
    }

    /**
     * Created once in onCreate and reused by showImage for the popup image, which also makes it
     * non-cancelable.
     */
    Dialog alertBuilder;
    /**
     * Origin marker, read in onCreate for "Location" and in the category callback for "dairy".
     */
    public String from;


    /**
     * Starts the user-data request before any view exists. Its reply can trigger showStartupPrompts(),
     * which posts the popup dialog created below.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The context and activity are taken here so the user-data callback and the dialog
        // creation below have them; onCreateView sets them again.
        context = getActivity();
        activity = getActivity();
        // Opens the delivery location screen straight away on the "del" back stack entry and then
        // clears from, so the redirect happens at most once per instance.
        if (this.from.equals("Location")){
            DeliveryLocationFragment deliveryLocationFragment = new DeliveryLocationFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.activity_content, deliveryLocationFragment);
            transaction.addToBackStack("del");
            transaction.commit();
            this.from = "";
        }
        // Starting the request before the dialog below is created still works, because Retrofit on
        // Android delivers callbacks on the main thread, which cannot run them until onCreate has
        // returned.
        getUserData();


        // The null check keeps an existing dialog if onCreate runs again on this instance.
        if (alertBuilder == null) {
            alertBuilder = new Dialog(context);
        }
    }

    /**
     * In the first call, the referral notification, the profile sheet and the notification request
     * wait for the popup's close icon in showImage; later calls run them at once. For example, if
     * the home screen is opened twice in one process with a popup URL set, the first visit shows
     * the image and the second goes straight to these prompts.
     */
    public void showStartupPrompts() {
        if (!isInitialized) {
            // showImage is a method reference bound to this instance, so the static runnable keeps
            // this fragment reachable until it runs or is removed.
            runnable = this::showImage;
            handler.postDelayed(runnable, 1000);
            isInitialized = true;
        } else {
            // getBoolean yields false when the key is missing, so no notification is shown unless
            // the caller set show_referral_naz to true.
            if (getArguments() != null) {
                boolean showReferralNaz = getArguments().getBoolean("show_referral_naz");
                if (showReferralNaz) {
                    NotificationWrapper notificationWrapper = new NotificationWrapper(context);
                    NazNotificationModel model = new NazNotificationModel();
                    model.setPriority(1);
                    model.setDelayMillis(1000);
                    model.setShowed(false);
                    notificationWrapper.showNotification(model, getParentFragmentManager());
                }
            }
            // A null status skips the sheet. Any other value that is not "complete" is overwritten
            // with "complete" before the sheet opens, so the sheet appears at most once even if
            // the user closes it without saving.
            String getProfileStatus = Util.getString(getContext(), "getProfile_status");
            if (getProfileStatus != null){
                if (!getProfileStatus.equals("complete")){
                    Util.putString(getContext(), "getProfile_status", "complete");
                    showProfileBottomSheet();
                }
            }

            // Runs whether or not arguments exist, unlike the same call in showImage's close
            // handler.
            askNotificationPermission();
        }
    }

    /**
     * Builds the views and then starts the section requests. Order matters for the delivery strip:
     * its dates must be computed before getSubscriptionData reads calStartDate and calEndDate.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.milk_manage_layout, container, false);
        rootView.setBackgroundColor(Color.WHITE);
        context = getActivity();
        activity = getActivity();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen size in pixels, used for the header height, the info pager size and the log line.
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;


        // A stored "View Cart" flag, matched ignoring case, is cleared before the cart fragment
        // replaces this one, so the redirect fires once. The rest of this method still runs, and
        // its requests still start.
        if (Util.getString(context, "View Cart").equalsIgnoreCase("View Cart")) {
            Util.putString(context, "View Cart", "");
            Fragment fragment = new CartActivity();
            Bundle bundle = new Bundle();
            bundle.putInt("from", 0);
            fragment.setArguments(bundle);
            DashboardActivity.fragmentCurrent = fragment;
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.activity_content, fragment);
            transaction.addToBackStack("CartActivity");
            transaction.commit();
        }
        image_ll = rootView.findViewById(R.id.image_ll);
        // Header height is 45 percent of the screen width, using integer division. On a 1080 px
        // wide screen that is 1080 * 45 / 100 = 486 px.
        int imageHeight = width * 45 / 100;
        image_ll.getLayoutParams().height = imageHeight;
        //youtube player view declaration
        video_rl = rootView.findViewById(R.id.video_rl);
        slider_fl = rootView.findViewById(R.id.slider_fl);
        msg_ll = rootView.findViewById(R.id.msg_ll);
        msg_tv = rootView.findViewById(R.id.msg_tv);

        subsListView = rootView.findViewById(R.id.product_recyclerView);
        subsListView.setHasFixedSize(true);
        deal_recyclerView = rootView.findViewById(R.id.deal_recyclerView);
        deal_recyclerView.setHasFixedSize(true);

        category_rv = rootView.findViewById(R.id.category_rv);

        offers_rv = rootView.findViewById(R.id.offers_rv);
        offers_rv.setHasFixedSize(true);

        info_rv = rootView.findViewById(R.id.info_rv);
        info_rv.setHasFixedSize(true);

        testing_rv = rootView.findViewById(R.id.testing_rv);
        testing_rv.setHasFixedSize(true);

        referral_rv = rootView.findViewById(R.id.referral_rv);
        referral_rv.setHasFixedSize(true);

        recipes_rv = rootView.findViewById(R.id.recipes_rv);
        recipes_rv.setHasFixedSize(true);

        offer_ll = rootView.findViewById(R.id.offer_ll);
        category_ll = rootView.findViewById(R.id.category_ll);
        referral_ll = rootView.findViewById(R.id.referral_ll);
        deal_ll = rootView.findViewById(R.id.deal_ll);
        testing_ll = rootView.findViewById(R.id.testing_ll);
        info_ll = rootView.findViewById(R.id.info_ll);
        recipe_ll = rootView.findViewById(R.id.recipe_ll);

        home_ll = rootView.findViewById(R.id.home_ll);
        prime_ll = rootView.findViewById(R.id.prime_ll);
        manage_delivery_ll = rootView.findViewById(R.id.manage_delivery_ll);
        payment_ll = rootView.findViewById(R.id.payment_ll);
        more_ll = rootView.findViewById(R.id.more_ll);
        info_pager = rootView.findViewById(R.id.info_pager);


        Log.e("val", "height" + height + " width" + width);
        // The info pager is full width and 20 percent of the width tall; for 1080 px that gives
        // 216 px.
        int heightSet  = width * 20 / 100;
        info_pager.getLayoutParams().height = heightSet;
        info_pager.getLayoutParams().width = width;
        info_indicator = rootView.findViewById(R.id.info_indicator);

        view_cart_tv = rootView.findViewById(R.id.view_cart_tv);
        view_cart_tv.setOnClickListener(this);

        product_ll = rootView.findViewById(R.id.product_ll);
        prime_icon = rootView.findViewById(R.id.prime_icon);


        delivery_calender = rootView.findViewById(R.id.delivery_calender);
        // The delivery strip shows only when the stored flag is 1 and the user is not the guest
        // id; the info section below uses the same two tests.
        if (Util.getInt(getContext(), "display_delivery_calender") == 1 && !Util.getString(getContext(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)){
            delivery_calender.setVisibility(View.VISIBLE);
        } else {
            delivery_calender.setVisibility(View.GONE);
        }

        if (!Util.getString(getContext(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID) && Util.getInt(getContext(), "display_delivery_calender") == 1){
            info_ll.setVisibility(View.VISIBLE);
        } else {
            info_ll.setVisibility(View.GONE);
        }

        search_rl = rootView.findViewById(R.id.search_rl);
        // Removing the pending popup runnable first keeps the popup from opening over the search
        // screen when search is tapped within the first second.
        search_rl.setOnClickListener(view -> {
            if (runnable != null){
                handler.removeCallbacks(runnable);
            }
        Fragment fragment = new MySearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", 0);
        fragment.setArguments(bundle);
        DashboardActivity.fragmentCurrent = fragment;
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_content, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    });

        // A single "empty" info banner gives the pager one page and lets the indicator bind before
        // getInfoBanner brings the real list, so NUM_PAGES is 1 until then.
        ResponseInfoBanner responseTestingBanner  = new ResponseInfoBanner();
        responseTestingBanner.setInfoBanner("empty");
        responseInfoBanners.add(responseTestingBanner);
        info_pager.setAdapter(new InfoBannerAdapter(context, responseInfoBanners, MilkManageFragment.this, getActivity()));
        info_indicator.setViewPager(info_pager);

        NUM_PAGES = responseInfoBanners.size();
        // This local handler shadows the static one. It is built here on the main thread, so
        // Update runs there even though the timer thread is the one posting it.
        final Handler handler = new Handler();


        // Wraps before use and then post-increments. With 3 pages the pager is sent to 0, 1, 2, 0,
        // 1 on successive ticks; with the single placeholder it stays on page 0.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage >= NUM_PAGES) {
                    currentPage = 0;
                }
                info_pager.setCurrentItem(currentPage++, true);
            }
        };

        // TimerTask runs on a background thread, so the page change is posted to a main-thread
        // handler. The first swipe comes after 6 s and then one every 6 s. getInfoBanner() replaces
        // this timer with a new one that advances the same currentPage.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 6000, 6000);

        home_iv = rootView.findViewById(R.id.home_iv);
        // Highlights the home tab icon and label, since this screen is the home tab.
        Drawable d = getResources().getDrawable(R.drawable.ic_home_fill);
        home_iv.setImageDrawable(d);
        home_textview = rootView.findViewById(R.id.home_textview);
        home_textview.setTextColor(getResources().getColor(R.color.indicator_color));
        // From here on, each section's request callback updates only its own section, so the
        // replies may finish in any order.
        getTestingBanner();

        // Referral banners are fetched only for non-guest users when the stored flag is 1.
        // Otherwise referral_ll keeps its layout visibility and responseReferralBanners stays
        // null.
        if (Util.getInt(getContext(), "display_referal_banner") == 1 && !Util.getString(getContext(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)){
            getReferralBanner();
        }

        getInfoBanner();
        getCategoryList();


        // The intro video or the image slider, once the user's video settings are in.
        getVideoLink(rootView);




        // Marks the registration status true whenever this view is built.
        Util.putBoolean(getActivity(), "cus_reg_status", true);
        TextView payment_tv = rootView.findViewById(R.id.payment_tv);

        cart_price_text = rootView.findViewById(R.id.cart_price_text);
        total_item_text = rootView.findViewById(R.id.total_item_text);
        product_heading = rootView.findViewById(R.id.product_heading);
        deal_heading = rootView.findViewById(R.id.deal_heading);
        cart_layout = rootView.findViewById(R.id.cart_layout);
        updateAddBtn = rootView.findViewById(R.id.update_address);
        relativeLayout = rootView.findViewById(R.id.low_blnce_alert);
        updateLocationAlertLayout = rootView.findViewById(R.id.update_add_alert_layout);
        addUpdateMsg = rootView.findViewById(R.id.update_add_text);
        alertMsg = rootView.findViewById(R.id.warning_text);
        rechargeBtn = rootView.findViewById(R.id.recharge_btn);

        mon_date_tv = rootView.findViewById(R.id.mon_date_tv);
        tue_date_tv = rootView.findViewById(R.id.tue_date_tv);
        wed_date_tv = rootView.findViewById(R.id.wed_date_tv);
        thr_date_tv = rootView.findViewById(R.id.thr_date_tv);
        fri_date_tv = rootView.findViewById(R.id.fri_date_tv);
        sat_date_tv = rootView.findViewById(R.id.sat_date_tv);
        sun_date_tv = rootView.findViewById(R.id.sun_date_tv);

        mon_date_ll = rootView.findViewById(R.id.mon_date_ll);
        mon_date_ll.setOnClickListener(this);

        tue_date_ll = rootView.findViewById(R.id.tue_date_ll);
        tue_date_ll.setOnClickListener(this);
        wed_date_ll = rootView.findViewById(R.id.wed_date_ll);
        wed_date_ll.setOnClickListener(this);
        thr_date_ll = rootView.findViewById(R.id.thr_date_ll);
        thr_date_ll.setOnClickListener(this);
        fri_date_ll = rootView.findViewById(R.id.fri_date_ll);
        fri_date_ll.setOnClickListener(this);
        sat_date_ll = rootView.findViewById(R.id.sat_date_ll);
        sat_date_ll.setOnClickListener(this);
        sun_date_ll = rootView.findViewById(R.id.sun_date_ll);
        sun_date_ll.setOnClickListener(this);

        mon_indicator_iv = rootView.findViewById(R.id.mon_indicator_iv);
        tue_indicator_iv = rootView.findViewById(R.id.tue_indicator_iv);
        wed_indicator_iv = rootView.findViewById(R.id.wed_indicator_iv);
        thr_indicator_iv = rootView.findViewById(R.id.thr_indicator_iv);
        fri_indicator_iv = rootView.findViewById(R.id.fri_indicator_iv);
        sat_indicator_iv = rootView.findViewById(R.id.sat_indicator_iv);
        sun_indicator_iv = rootView.findViewById(R.id.sun_indicator_iv);

        mon_tv = rootView.findViewById(R.id.mon_tv);
        tue_tv = rootView.findViewById(R.id.tue_tv);
        wed_tv = rootView.findViewById(R.id.wed_tv);
        thr_tv = rootView.findViewById(R.id.thr_tv);
        fri_tv = rootView.findViewById(R.id.fri_tv);
        sat_tv = rootView.findViewById(R.id.sat_tv);
        sun_tv = rootView.findViewById(R.id.sun_tv);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        format = new SimpleDateFormat("dd");
        // cal1 is moved back two days and then adjusted by the first-day-of-week and day-of-week
        // calls. The loop below walks seven consecutive days from wherever that leaves it.
        Calendar cal1 = Calendar.getInstance();
        cal1.add(Calendar.DAY_OF_MONTH, -2);
        cal1.setFirstDayOfWeek(cal1.getTime().getDay());
        cal1.set(Calendar.DAY_OF_WEEK, cal1.getTime().getDay());
        // Day names come from the dates themselves. The slot views named mon_tv through sun_tv
        // therefore show whatever weekday falls in their slot, cut to three letters by
        // substring(0, 3) in the default locale.
        SimpleDateFormat format1 = new SimpleDateFormat("EEEE");

        days = new String[7];
        dateDays = new String[7];
        for (int i = 0; i < 7; i++) {
            // Start and end are read before cal1 advances, so calStartDate is the first slot's
            // date and calEndDate the seventh's.
            if (i == 0) {
                calStartDate = dateFormat.format(cal1.getTime());
            } else if (i == 6) {
                calEndDate = dateFormat.format(cal1.getTime());
            }
            switch (i) {
                case 0:
                    mon_tv.setText("" + format1.format(cal1.getTime()).substring(0, 3));
                    break;
                case 1:
                    tue_tv.setText("" + format1.format(cal1.getTime()).substring(0, 3));
                    break;
                case 2:
                    wed_tv.setText("" + format1.format(cal1.getTime()).substring(0, 3));
                    break;
                case 3:
                    thr_tv.setText("" + format1.format(cal1.getTime()).substring(0, 3));
                    break;
                case 4:
                    fri_tv.setText("" + format1.format(cal1.getTime()).substring(0, 3));
                    break;
                case 5:
                    sat_tv.setText("" + format1.format(cal1.getTime()).substring(0, 3));
                    break;
                case 6:
                    sun_tv.setText("" + format1.format(cal1.getTime()).substring(0, 3));
                    break;
            }
            // The same date feeds both arrays, so days[k] and dateDays[k] always describe the same
            // slot.
            days[i] = format.format(cal1.getTime());
            dateDays[i] = dateFormat.format(cal1.getTime());
            cal1.add(Calendar.DATE, 1);
        }
        // Called only after the loop, because the request sends calStartDate and calEndDate and
        // the callback matches entries against dateDays.
        getSubscriptionData();

        mon_date_tv.setText(days[0]);
        tue_date_tv.setText(days[1]);
        wed_date_tv.setText(days[2]);
        thr_date_tv.setText(days[3]);
        fri_date_tv.setText(days[4]);
        sat_date_tv.setText(days[5]);
        sun_date_tv.setText(days[6]);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(10);
        drawable.setColor(Color.WHITE);

        // The font is loaded before the balance request starts, so it is set by the time
        // showLowBalanceWarning runs.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Calibri.ttf");

        payment_tv.setTypeface(typeface);
        rechargeBtn.setOnClickListener(this);
        updateAddBtn.setOnClickListener(this);

        home_ll.setOnClickListener(this);
        prime_ll.setOnClickListener(this);
        manage_delivery_ll.setOnClickListener(this);
        payment_ll.setOnClickListener(this);
        more_ll.setOnClickListener(this);
        rootView.findViewById(R.id.track_del_boy).setOnClickListener(this);

        // Fixed category sent with slider and offer navigation.
        category_id = "2";

        // Products
        ProductList productList = new ProductList();
        // Three placeholders with "empty" image URLs stand in for products until getProducts
        // replies.
        productList.setmProductImageS3Url("empty");
        productsListArray.add(productList);

        productList = new ProductList();
        productList.setmProductImageS3Url("empty");
        productsListArray.add(productList);

        productList = new ProductList();
        productList.setmProductImageS3Url("empty");
        productsListArray.add(productList);

        horizontalListAdapter = new ProductAdapter(context, productsListArray, MilkManageFragment.this, "recommended_products");
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);

        // With the placeholders present this sets the adapter, so getProducts later takes its
        // update branch instead of building a new adapter.
        if (productsListArray.size() > 0 & subsListView != null) {
            subsListView.setAdapter(horizontalListAdapter);
        }
        subsListView.setLayoutManager(horizontalLayoutManagaer);

        // The cast assumes the host is DashboardActivity; the first navigation item is checked to
        // match the home screen.
        if (((DashboardActivity) getActivity()).getNavigationView() != null && ((DashboardActivity) getActivity()).getNavigationView().getMenu() != null) {
            ((DashboardActivity) getActivity()).getNavigationView().getMenu().getItem(0).setChecked(true);
        }
        // The remaining requests start in this order but complete independently.
        getProducts();

        // Deals
        getDealOfDay();

        /*Check balance for customer*/
        checkBalanceForCustomer();

        /*get Image Array*/
        getImageArray(rootView) ;

        // Recipes
        getRecipies();

        return rootView;
    }

    /**
     * Shows a non-cancelable progress dialog and fetches the user record. On a reply whose status
     * is "000000", it passes the name and address to the host's header through setNameAddress.
     * Both callbacks hide the progress.
     */
    private void getUserData() {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<User> userCall = apiInterface.getUserData(Util.getString(getActivity(), "user_id"));
        userCall.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                customProgress.hideProgress();
                if (response.body() != null){
                    if (response.body().getStatus() != null){
                        if (response.body().getStatus().equals("000000")){
                            if (response.body().getUserRecord().getUserDetails() != null && !response.body().getUserRecord().getUserDetails().equals("null")){
                                // The fragment may be detached by the time the reply arrives.
                                // Without an activity the header is not updated, but the popup
                                // check below still runs.
                                if (getActivity() != null){
                                        if (response.body().getUserRecord().getUserDetails() != null && !response.body().getUserRecord().getUserDetails().equals("null")){
                                            if (response.body().getUserRecord().getUserDetails().getFirstName() != null && response.body().getUserRecord().getAddress().getAddress1() != null){
                                                // An address equal to "<invalid address>" or
                                                // "invalid address", ignoring case, is shown as "No
                                                // Address"; any other first address line is shown as
                                                // is.
                                                if (response.body().getUserRecord().getAddress().getAddress1().equalsIgnoreCase("<invalid address>") || response.body().getUserRecord().getAddress().getAddress1().equalsIgnoreCase("invalid address")){
                                                    ((DashboardActivity)getActivity()).setNameAddress(response.body().getUserRecord().getUserDetails().getFirstName(), "No Address", response.body().getIs_active_prime());
                                                } else {
                                                    ((DashboardActivity)getActivity()).setNameAddress(response.body().getUserRecord().getUserDetails().getFirstName(),response.body().getUserRecord().getAddress().getAddress1(), response.body().getIs_active_prime());
                                                }
                                                userName = response.body().getUserRecord().getUserDetails().getFirstName();
                                            } else if (response.body().getUserRecord().getUserDetails().getFirstName() != null){
                                                ((DashboardActivity)getActivity()).setNameAddress(response.body().getUserRecord().getUserDetails().getFirstName(), "", response.body().getIs_active_prime());
                                                userName = response.body().getUserRecord().getUserDetails().getFirstName();
                                            } else if (response.body().getUserRecord().getAddress().getAddress1() != null){
                                                if (response.body().getUserRecord().getAddress().getAddress1().equalsIgnoreCase("<invalid address>") || response.body().getUserRecord().getAddress().getAddress1().equalsIgnoreCase("invalid address")){
                                                    ((DashboardActivity)getActivity()).setNameAddress("", "No Address", response.body().getIs_active_prime());
                                                } else {
                                                    ((DashboardActivity)getActivity()).setNameAddress("", response.body().getUserRecord().getAddress().getAddress1(), response.body().getIs_active_prime());
                                                }

                                            }

                                        }

                                }
                                // The startup prompts run only when MainActivity has a popup URL.
                                // Without one, this screen starts neither the popup nor the
                                // profile sheet nor the notification request.
                                if (MainActivity.popupDisplayUrl != null){
                                    showStartupPrompts();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                customProgress.hideProgress();
            }
        });
    }

    /**
     * The bottom sheet asks for a name and an email, with the name prefilled from userName. The
     * keyboard's done action and the next button run the same three checks in order: empty name,
     * empty email, then email format. The first failure shows its error and focuses its field;
     * otherwise updateUserProfile saves both values and the sheet is dismissed.
     */
    private void showProfileBottomSheet() {
        BottomSheetDialog ft = new BottomSheetDialog(getContext());
        // The content view is the inflation parent only for layout parameters; passing false
        // leaves the sheet unattached until setContentView.
        View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.profile_bottom_sheet_layout, getActivity().findViewById(android.R.id.content), false);
        TextView message_tv = sheetView.findViewById(R.id.message_tv);
        TextView name_error_tv = sheetView.findViewById(R.id.name_error_tv);
        TextView email_error_tv = sheetView.findViewById(R.id.email_error_tv);

        message_tv.setText(getResources().getString(R.string.profile_not_complete_txt));
        EditText name_et = sheetView.findViewById(R.id.name_et);
        name_et.setText(userName);
        EditText email_et = sheetView.findViewById(R.id.email_et);

        // Next on the keyboard moves focus to the email field; other actions return false so their
        // default handling runs.
        name_et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                email_et.requestFocus();
                return true;
            }
            return false;
        });
        name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An error is cleared as soon as the field has any text; the format check runs
                // again only on submit.
                if (!charSequence.toString().isEmpty()) {
                    name_error_tv.setVisibility(View.GONE);
                    name_et.setBackground(getResources().getDrawable(R.drawable.round_corner_shape_light_red_btn));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        email_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty()) {
                    email_error_tv.setVisibility(View.GONE);
                    email_et.setBackground(getResources().getDrawable(R.drawable.round_corner_shape_light_red_btn));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        email_et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (name_et.getText().toString().equals("")) {
                    name_error_tv.setVisibility(View.VISIBLE);
                    // The padding is saved and restored because setBackground takes the padding of
                    // the new drawable, which would shift the text.
                    int paddingStart = name_et.getPaddingLeft();
                    int paddingTop = name_et.getPaddingTop();
                    int paddingEnd = name_et.getPaddingRight();
                    int paddingBottom = name_et.getPaddingBottom();
                    name_et.setBackground(getResources().getDrawable(R.drawable.error_rect_shape));
                    name_et.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
                    name_error_tv.setText("Name can't be left empty. ");
                    name_et.requestFocus();
                } else if (email_et.getText().toString().equals("")) {
                    email_error_tv.setVisibility(View.VISIBLE);
                    int paddingStart = email_et.getPaddingLeft();
                    int paddingTop = email_et.getPaddingTop();
                    int paddingEnd = email_et.getPaddingRight();
                    int paddingBottom = email_et.getPaddingBottom();
                    email_et.setBackground(getResources().getDrawable(R.drawable.error_rect_shape));
                    email_et.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
                    email_error_tv.setText("Email can't be left empty. ");
                    email_et.requestFocus();
                } else if (!emailValidator(email_et.getText().toString())){
                    email_error_tv.setVisibility(View.VISIBLE);
                    int paddingStart = email_et.getPaddingLeft();
                    int paddingTop = email_et.getPaddingTop();
                    int paddingEnd = email_et.getPaddingRight();
                    int paddingBottom = email_et.getPaddingBottom();
                    email_et.setBackground(getResources().getDrawable(R.drawable.error_rect_shape));
                    email_et.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
                    email_error_tv.setText("Please enter a valid email.");
                    email_et.requestFocus();
                } else {
                    updateUserProfile(name_et.getText().toString(), email_et.getText().toString());
                    ft.dismiss();
                }
                // Returning true consumes the done action whether or not validation passed, so the
                // default done handling does not run.
                return true;
            }
            return false;
        });
        // Same checks and order as the done action above.
        sheetView.findViewById(R.id.next_btn).setOnClickListener(view -> {

            if (name_et.getText().toString().equals("")) {
                name_error_tv.setVisibility(View.VISIBLE);
                int paddingStart = name_et.getPaddingLeft();
                int paddingTop = name_et.getPaddingTop();
                int paddingEnd = name_et.getPaddingRight();
                int paddingBottom = name_et.getPaddingBottom();
                name_et.setBackground(getResources().getDrawable(R.drawable.error_rect_shape));
                name_et.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
                name_error_tv.setText("Name can't be left empty. ");
                name_et.requestFocus();
            } else if (email_et.getText().toString().equals("")) {
                email_error_tv.setVisibility(View.VISIBLE);
                int paddingStart = email_et.getPaddingLeft();
                int paddingTop = email_et.getPaddingTop();
                int paddingEnd = email_et.getPaddingRight();
                int paddingBottom = email_et.getPaddingBottom();
                email_et.setBackground(getResources().getDrawable(R.drawable.error_rect_shape));
                email_et.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
                email_error_tv.setText("Email can't be left empty. ");
                email_et.requestFocus();
            } else if (!emailValidator(email_et.getText().toString())){
                email_error_tv.setVisibility(View.VISIBLE);
                int paddingStart = email_et.getPaddingLeft();
                int paddingTop = email_et.getPaddingTop();
                int paddingEnd = email_et.getPaddingRight();
                int paddingBottom = email_et.getPaddingBottom();
                email_et.setBackground(getResources().getDrawable(R.drawable.error_rect_shape));
                email_et.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
                email_error_tv.setText("Please enter a valid email.");
                email_et.requestFocus();
            } else {
                updateUserProfile(name_et.getText().toString(), email_et.getText().toString());
                ft.dismiss();
            }
        });
        ft.setContentView(sheetView);
        ft.show();
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Sends the name, the email, the "update" action and the device's ANDROID_ID; a "000000" reply
     * stores the profile status as "complete".
     */
    private void updateUserProfile(String name, String email) {
        CustomProgress customProgress = new CustomProgress().getInstance();
        String uniqueID = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Result> resultCall = apiInterface.updateUserProfile(Util.getString(getActivity(), "user_id"), name, email, "update", uniqueID);
        resultCall.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null){
                    if (response.body().getStatus().equals("000000")){
                        Util.putString(getContext(), "getProfile_status", "complete");
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the deal list and also refreshes the cart bar from the same reply, which carries the
     * cart item count and amount.
     */
    public void getDealOfDay() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Product> item = apiInterface.getDealOfTheDay(Util.getString(getActivity(), "user_id"), "", "", "android", "1");
        item.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if (customProgress != null) {
                    customProgress.hideProgress();
                }

                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        if (response.body().getMsg().equals("Success")) {
                            // The whole list is replaced, so earlier colour assignments and button
                            // states are dropped.
                            dealListArray = response.body().getProductList();
                            // The heading and the section are shown only for a non-empty header;
                            // with an empty header the section keeps its current visibility.
                            if (!response.body().getmListHeader().isEmpty()) {
                                deal_heading.setText(response.body().getmListHeader());
                                deal_ll.setVisibility(View.VISIBLE);
                            }

                            // The cart bar appears only with at least one item. The amount and
                            // count come straight from the reply; 3 items show "3 Item".
                            if (response.body().getmTotalCartItems() > 0) {
                                cart_layout.setVisibility(View.VISIBLE);
                                cart_price_text.setText("\u20B9" + response.body().getmTotalCartAmount());
                                total_item_text.setText(response.body().getmTotalCartItems() + " Item");
                            } else {
                                cart_layout.setVisibility(View.GONE);
                            }

                            if (dealListArray.size() > 0) {
                                // cycle the colour type 0..3 over the items
                                int categoryId = 0;
                                // The counter runs 0, 1, 2, 3 and wraps, so item i gets colour
                                // type i % 4; six deals get 0, 1, 2, 3, 0, 1.
                                for (int i = 0; i < dealListArray.size(); i++) {
                                    if (categoryId == 0) {
                                        ProductList productDetail = dealListArray.get(i);
                                        productDetail.setColor_type(0);
                                        dealListArray.set(i, productDetail);
                                    } else if (categoryId == 1) {
                                        ProductList productDetail = dealListArray.get(i);
                                        productDetail.setColor_type(1);
                                        dealListArray.set(i, productDetail);
                                    } else if (categoryId == 2) {
                                        ProductList productDetail = dealListArray.get(i);
                                        productDetail.setColor_type(2);
                                        dealListArray.set(i, productDetail);
                                    }
                                    if (categoryId == 3) {
                                        ProductList productDetail = dealListArray.get(i);
                                        productDetail.setColor_type(3);
                                        dealListArray.set(i, productDetail);

                                    }
                                    categoryId++;
                                    if (categoryId == 4) {
                                        categoryId = 0;
                                    }
                                }
                                // The first non-empty reply builds the adapter and layout manager;
                                // later replies hand the new list to the same adapter and refresh
                                // it.
                                if (deal_recyclerView.getAdapter() == null) {
                                    dealListAdapter = new ProductAdapter(getActivity(), dealListArray, MilkManageFragment.this, "deal_of_the_day");
                                    LinearLayoutManager horizontalLayoutManagaer
                                            = new LinearLayoutManager(getActivity());
                                    horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);


                                    if (dealListArray.size() > 0 & deal_recyclerView != null) {
                                        deal_recyclerView.setAdapter(dealListAdapter);
                                    }
                                    deal_recyclerView.setLayoutManager(horizontalLayoutManagaer);
                                } else {
                                    dealListAdapter.updateListData(dealListArray);
                                    dealListAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // An empty list hides the whole deal section.
                                deal_ll.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                if (customProgress != null) {
                    customProgress.hideProgress();
                }
            }
        });
    }


    // Getting Product List Here
    public void getProducts() {
        // Follows the same flow as getDealOfDay for the recommended list, plus the prime flag. The
        // heading is set and the section shown before the list is checked, and an empty list then
        // hides the section again.
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        String user_Id = Util.getString(getActivity(), "user_id");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Product> item = apiInterface.getProducts(user_Id, "", "", "android");
        item.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        if (response.body().getMsg().equals("Success")) {
                            productsListArray = response.body().getProductList();
                            product_heading.setText(response.body().getmListHeader());


                            product_ll.setVisibility(View.VISIBLE);
                            // Only a value of 1 sets the static flag; other values leave it as it
                            // was.
                            if (response.body().getIs_active_prime() == 1) {
                                isActive = true;
                            }
                            if (response.body().getmTotalCartItems() > 0) {
                                cart_layout.setVisibility(View.VISIBLE);
                                cart_price_text.setText("\u20B9" + response.body().getmTotalCartAmount());
                                total_item_text.setText(response.body().getmTotalCartItems() + " Item");
                            } else {
                                cart_layout.setVisibility(View.GONE);
                            }


                            if (productsListArray.size() > 0) {
                                // cycle the colour type 0..3 over the items
                                int categoryId = 0;
                                for (int i = 0; i < productsListArray.size(); i++) {
                                    if (categoryId == 0) {
                                        ProductList productDetail = productsListArray.get(i);
                                        productDetail.setColor_type(0);
                                        productsListArray.set(i, productDetail);
                                    } else if (categoryId == 1) {
                                        ProductList productDetail = productsListArray.get(i);
                                        productDetail.setColor_type(1);
                                        productsListArray.set(i, productDetail);
                                    } else if (categoryId == 2) {
                                        ProductList productDetail = productsListArray.get(i);
                                        productDetail.setColor_type(2);
                                        productsListArray.set(i, productDetail);
                                    }
                                    if (categoryId == 3) {
                                        ProductList productDetail = productsListArray.get(i);
                                        productDetail.setColor_type(3);
                                        productsListArray.set(i, productDetail);

                                    }
                                    categoryId++;
                                    if (categoryId == 4) {
                                        categoryId = 0;
                                    }
                                }
                                // onCreateView already set an adapter over the placeholders, so
                                // this branch is normally skipped and the else branch passes the
                                // server list to that adapter.
                                if (subsListView.getAdapter() == null) {

                                    horizontalListAdapter = new ProductAdapter(getActivity(), productsListArray, MilkManageFragment.this, "recommended_products");

                                    LinearLayoutManager horizontalLayoutManagaer
                                            = new LinearLayoutManager(getActivity());
                                    horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);

                                    if (productsListArray.size() > 0 & subsListView != null) {
                                        subsListView.setAdapter(horizontalListAdapter);
                                    }
                                    subsListView.setLayoutManager(horizontalLayoutManagaer);
                                } else {
                                    horizontalListAdapter.updateListData(productsListArray);
                                    horizontalListAdapter.notifyDataSetChanged();
                                }

                            } else {
                                product_ll.setVisibility(View.GONE);
                            }

                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                customProgress.hideProgress();
            }
        });
    }

    /**
     * mContext is set here, before onCreate, and is the context the balance request reads the user
     * id with.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Asks for the user's intro video and stores its flag, link and seconds before skip and
     * cancel show, where showIntroVideo reads them.
     */
    private void getVideoLink(View rootView) {
        // On failure nothing is changed, so video_rl and slider_fl keep their layout visibility.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<VideoLinkApiResponse> videoLinkApiResponseCall = apiInterface.getVideoLink("get_video_link", Util.getString(context, "user_id"));
        videoLinkApiResponseCall.enqueue(new Callback<VideoLinkApiResponse>() {
            @Override
            public void onResponse(Call<VideoLinkApiResponse> call, Response<VideoLinkApiResponse> response) {
                // The activity check guards the preference writes and showIntroVideo against a
                // reply that arrives after the fragment has left its activity.
                if (response != null && response.body() != null && getActivity() != null) {
                    Util.putString(context, "is_video_display", response.body().getIsVideoDisplay());
                    Util.putString(context, "video_url", response.body().getVideoUrl());
                    // The key is written as "visiblity_time" and must be read back with the same
                    // spelling.
                    Util.putInt(context, "visiblity_time", response.body().getVisiblityTime());
                    showIntroVideo(rootView);
                }
            }

            @Override
            public void onFailure(Call<VideoLinkApiResponse> call, Throwable t) {

            }
        });
    }

    private void showIntroVideo(View rootView) {
        // The video plays only when the stored display flag is exactly "true" and no skip, cancel,
        // end or pause has yet set is_video_finished. onPause sets that flag, so after the user
        // first leaves this screen the slider is shown instead.
        if (Util.getString(getActivity(), "is_video_display").equals("true") && !Util.getBoolean(context, "is_video_finished")){
            // The video area and the image slider share the header space, so one is shown while
            // the other is hidden.
            video_rl.setVisibility(View.VISIBLE);
            slider_fl.setVisibility(View.GONE);

            msgOverVideo = rootView.findViewById(R.id.msg_over_video);
            msgOverVideo.setText(Util.getString(context, "msg_over_video"));
            skipButton = rootView.findViewById(R.id.skip_btn);
            // Skip and cancel do the same thing: mark the video finished, release the player and
            // swap the header back to the slider.
            skipButton.setOnClickListener(view -> {
                Util.putBoolean(context, "is_video_finished", true);
                youTubePlayerView.release();
                video_rl.setVisibility(View.GONE);
                slider_fl.setVisibility(View.VISIBLE);
            });
            cancelButton = rootView.findViewById(R.id.cancel_btn) ;
            cancelButton.setOnClickListener(view -> {
                Util.putBoolean(context, "is_video_finished", true);
                youTubePlayerView.release();
                video_rl.setVisibility(View.GONE);
                slider_fl.setVisibility(View.VISIBLE);
            });

            youTubePlayerView = rootView.findViewById(R.id.youtube_player_view);
            youTubePlayerView.initialize(new YouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    // The video id comes from extractYTId, which returns "error" when the stored
                    // URL holds no recognized id; playback starts at 0 seconds.
                    youTubePlayer.loadVideo(extractYTId(Util.getString(context, "video_url")), 0);
                }


                @Override
                public void onStateChange(@NonNull YouTubePlayer youTubePlayer, PlayerConstants.PlayerState playerState) {
                    // When the video ends it counts as finished and the slider returns. The player
                    // itself is released later, on pause, on destroy or by a navigation tap.
                    if (playerState == PlayerConstants.PlayerState.ENDED){
                        Log.v("Tag", "Ended");
                        Util.putBoolean(context, "is_video_finished", true);
                        video_rl.setVisibility(View.GONE);
                        slider_fl.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {

                }

                @Override
                public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {

                }

                @Override
                public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {
                    Log.v("Player error", "" + playerError.toString());
                }

                @Override
                public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                    // Called repeatedly while the video plays; the latest second is what onPause
                    // uploads.
                    watchedVideoDuration = second;
                }

                @Override
                public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {

                }

                @Override
                public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {

                }

                @Override
                public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {

                }

                @Override
                public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {

                }
            });

            // A one-shot timer fires after the stored seconds times 1000 ms, so 5 gives 5000 ms.
            // It then hides the message and shows skip and cancel through runOnUiThread, because a
            // TimerTask runs on the timer's own thread. Timer.schedule throws
            // IllegalArgumentException for a negative delay, which the catch absorbs, leaving the
            // buttons hidden.
            try {
                Timer mTimer = new Timer();

                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside the task ends the timer's thread after this single
                        // run.
                        mTimer.cancel();
                        if (getActivity() != null){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    msgOverVideo.setVisibility(View.GONE);
                                    skipButton.setVisibility(View.VISIBLE);
                                    cancelButton.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                },Util.getInt(context, "visiblity_time") * 1000);

            } catch (Exception e) {

            }

        } else {
            // In this case the player is never initialized, so youTubePlayerView stays null and
            // the null checks elsewhere skip releasing it.
            video_rl.setVisibility(View.GONE);
            slider_fl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // Marks the video finished even if it was never shown, before super.onPause, and then
        // uploads the watched seconds, which are 0 if nothing played.
        Util.putBoolean(context, "is_video_finished", true);
        super.onPause();
        if (youTubePlayerView != null){
            youTubePlayerView.release();
        }

        uploadVideoDuration();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Any tap handled here first switches the stored video display flag off. When the view is
     * built again, showIntroVideo will not play the video until getVideoLink stores a new value.
     */
    @Override
    public void onClick(View view) {
        // Stored as the string "false", which the check in showIntroVideo compares against "true".
        Util.putString(context, "is_video_display", "false");
        int id = view.getId();

        // Each date cell opens the delivery calendar for its slot's yyyy-MM-dd date, dateDays[0]
        // through dateDays[6]. The screen is tagged "delivery_calendar", added to the back stack,
        // and CURRENT_TAG is set to the same tag.
        if (id == R.id.mon_date_ll) {
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                ManageDeliveryFragmentNew calenderFragment = new ManageDeliveryFragmentNew();
                Bundle bundle1 = new Bundle();
                bundle1.putString("date",dateDays[0]);
                calenderFragment.setArguments(bundle1);
                FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction1.replace(R.id.activity_content, calenderFragment,"delivery_calendar");
                transaction1.addToBackStack(null);
                transaction1.commit();

        } else if (id == R.id.tue_date_ll) {
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                ManageDeliveryFragmentNew calenderFragment2 = new ManageDeliveryFragmentNew();
                Bundle bundle2 = new Bundle();
                bundle2.putString("date",dateDays[1]);
                calenderFragment2.setArguments(bundle2);
                FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction2.replace(R.id.activity_content, calenderFragment2,"delivery_calendar");
                transaction2.addToBackStack(null);
                transaction2.commit();

        } else if (id == R.id.wed_date_ll) {
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                ManageDeliveryFragmentNew calenderFragment3 = new ManageDeliveryFragmentNew();
                Bundle bundle3 = new Bundle();
                bundle3.putString("date",dateDays[2]);
                calenderFragment3.setArguments(bundle3);
                FragmentTransaction transaction3 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction3.replace(R.id.activity_content, calenderFragment3,"delivery_calendar");
                transaction3.addToBackStack(null);
                transaction3.commit();

        } else if (id == R.id.thr_date_ll) {
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                ManageDeliveryFragmentNew calenderFragment4 = new ManageDeliveryFragmentNew();
                Bundle bundle4 = new Bundle();
                bundle4.putString("date",dateDays[3]);
                calenderFragment4.setArguments(bundle4);
                FragmentTransaction transaction4 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction4.replace(R.id.activity_content, calenderFragment4,"delivery_calendar");
                transaction4.addToBackStack(null);
                transaction4.commit();

        } else if (id == R.id.fri_date_ll) {
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                ManageDeliveryFragmentNew calenderFragment5 = new ManageDeliveryFragmentNew();
                Bundle bundle5 = new Bundle();
                bundle5.putString("date",dateDays[4]);
                calenderFragment5.setArguments(bundle5);
                FragmentTransaction transaction5 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction5.replace(R.id.activity_content, calenderFragment5,"delivery_calendar");
                transaction5.addToBackStack(null);
                transaction5.commit();

        } else if (id == R.id.sat_date_ll) {
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                ManageDeliveryFragmentNew calenderFragment6 = new ManageDeliveryFragmentNew();
                Bundle bundle6 = new Bundle();
                bundle6.putString("date",dateDays[5]);
                calenderFragment6.setArguments(bundle6);
                FragmentTransaction transaction6 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction6.replace(R.id.activity_content, calenderFragment6,"delivery_calendar");
                transaction6.addToBackStack(null);
                transaction6.commit();

        } else if (id == R.id.sun_date_ll) {
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                ManageDeliveryFragmentNew calenderFragment7 = new ManageDeliveryFragmentNew();
                Bundle bundle7 = new Bundle();
                bundle7.putString("date",dateDays[6]);
                calenderFragment7.setArguments(bundle7);
                FragmentTransaction transaction7 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction7.replace(R.id.activity_content, calenderFragment7,"delivery_calendar");
                transaction7.addToBackStack(null);
                transaction7.commit();

        } else if (id == R.id.clander_ll || id == R.id.manage_delivery_ll) {
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                ManageDeliveryFragmentNew mdfn = new ManageDeliveryFragmentNew();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_content, mdfn,"delivery_calendar");
                transaction.addToBackStack(null);
                transaction.commit();

        } else if (id == R.id.more_ll) {
                MoreTabFragment fragment1 = new MoreTabFragment();
                FragmentTransaction transaction5 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction5.replace(R.id.activity_content, fragment1);
                transaction5.addToBackStack(null);
                transaction5.commit();

        } else if (id == R.id.action_search) {
                MySearchFragment mySearchFragment = new MySearchFragment();
                FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction1.replace(R.id.activity_content, mySearchFragment);
                transaction1.addToBackStack(null);
                transaction1.commit();

        } else if (id == R.id.prime_ll) {
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    Fragment primeMembershipFragment = new PrimeMembershipFragment();
                    AppConstants.isBackHome = true;
                    FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
                    t.replace(R.id.activity_content, primeMembershipFragment);
                    t.addToBackStack(null);
                    t.commit();
                }else {
                    showSingUpAlert();
                }

        } else if (id == R.id.track_del_boy) {
                Fragment fr = new TrackDeliveryBoyFragment();
                FragmentTransaction f = getActivity().getSupportFragmentManager().beginTransaction();
                f.replace(R.id.activity_content, fr);
                f.addToBackStack(null);
                f.commit();

        } else if (id == R.id.payment_ll) {
                if (!Util.getString(context, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    DashboardActivity.CURRENT_TAG = "payment";
                    Fragment payFragment = new PayTmPaymentFragment();
                    AppConstants.isBackHome = true;
                    FragmentTransaction pf = getActivity().getSupportFragmentManager().beginTransaction();
                    pf.replace(R.id.activity_content, payFragment, "payment");
                    pf.addToBackStack(null);
                    pf.commit();
                } else {
                    showSingUpAlert();
                }

        } else if (id == R.id.recharge_btn) {
                if (rechargeBtn.getText().toString().equalsIgnoreCase("Login")){
                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                } else {
                    PayTmPaymentFragment payTmPaymentFragment = new PayTmPaymentFragment();
                    AppConstants.isBackHome = true;
                    FragmentTransaction payfTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    payfTransaction.replace(R.id.activity_content, payTmPaymentFragment);
                    payfTransaction.addToBackStack(null);
                    payfTransaction.commit();
                }

        } else if (id == R.id.update_address) {
                DeliveryLocationFragment deliveryLocationFragment = new DeliveryLocationFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.activity_content, deliveryLocationFragment);
                fragmentTransaction.addToBackStack("del");
                fragmentTransaction.commit();

        } else if (id == R.id.view_cart_tv) {
                Fragment fragment2 = new CartActivity();
                Bundle bundle = new Bundle();
                bundle.putInt("from", 0);
                fragment2.setArguments(bundle);
                DashboardActivity.fragmentCurrent = fragment2;
                FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction2.replace(R.id.activity_content, fragment2);
                transaction2.addToBackStack("CartActivity");
                transaction2.commit();
        }
    }

    /**
     * Shows a bottom sheet with a fixed sign-up message. The close icon dismisses it, while the
     * sign-up button starts MainActivity and leaves the sheet open.
     */
    private void showSingUpAlert() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout root's layout parameters are not applied
        // before setContentView.
        View singInAlertView = inflater.inflate(R.layout.sing_up_alert_layout, null);
        final Dialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(singInAlertView);
        dialog.show();
        TextView alertMsg = singInAlertView.findViewById(R.id.alert_msg);
        alertMsg.setText("Please sign up to proceed.");
        Button singupBtn = singInAlertView.findViewById(R.id.sing_up_btn);
        ImageView cancelIV = singInAlertView.findViewById(R.id.cancel_btn);
        cancelIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        singupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, MainActivity.class));
            }
        });
    }

    /**
     * value decides which banner shows: anything other than "0" shows the balance alert and hides
     * the time slot message, while "0" does the opposite. insufficent then picks the button text:
     * 2 gives "Payment" and anything else "Recharge". The value 99, which is what
     * Integer.parseInt("000099") yields, overrides the text with "Login" and hides the alert
     * again.
     */
    @SuppressLint({"ResourceAsColor", "UseCompatLoadingForDrawables"})
    private void showLowBalanceWarning(String value, String msg, int insufficent, int isUpdateAddress, String addUpdateMsg, String timeslotMsg ) {
        // value must not be null, since equals is called on it.
        if (!value.equals("0")) {
            relativeLayout.setVisibility(View.VISIBLE);
            msg_ll.setVisibility(View.GONE);

        }
        else {
            relativeLayout.setVisibility(View.GONE);
            msg_ll.setVisibility(View.VISIBLE);
            msg_tv.setText(timeslotMsg);

        }

        // One fade-in from transparent to opaque over 1200 ms, repeating indefinitely, is shared
        // by the recharge button and, when shown, the address button.
        Animation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(1200);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.setRepeatCount(Animation.INFINITE);
        rechargeBtn.startAnimation(alphaAnim);

        alertMsg.setText(msg);
        alertMsg.setTypeface(typeface);
        // The address alert and its animation appear only when isUpdateAddress is 1.
        if (isUpdateAddress == 1) {
            this.addUpdateMsg.setText(addUpdateMsg);
            this.addUpdateMsg.setTypeface(typeface);
            updateLocationAlertLayout.setVisibility(View.VISIBLE);
            updateAddBtn.startAnimation(alphaAnim);
        }else {
            updateLocationAlertLayout.setVisibility(View.GONE);
        }
        if (insufficent == 2){
            rechargeBtn.setText("Payment");
        }else {
            rechargeBtn.setText("Recharge");
        }
        if (insufficent == Integer.parseInt("000099")) {
            rechargeBtn.setText("Login");
            relativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * On "000000" the balance amount is passed both as the visibility value and as the alert text.
     * On "000099" the value "1" and the code 99 are passed: the alert is first shown, then hidden
     * with the button set to "Login", and the time slot message stays hidden.
     */
    private void checkBalanceForCustomer() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Reads the user id through mContext, set in onAttach.
        Call<SubscribeResponse> item = apiInterface.checkBalanceStatus(Util.getString(mContext, "user_id"));
        item.enqueue(new Callback<SubscribeResponse>() {
            @Override
            public void onResponse(Call<SubscribeResponse> call, Response<SubscribeResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        showLowBalanceWarning(response.body().getBalanceAmt(), response.body().getBalanceAmt(), response.body().getInsufficient()
                                ,response.body().getIsUpdateAddress(), response.body().getAddUpdateMsg(), response.body().getDeliveryTimeSlotMsg());
                    }
                    else if (response.body().getStatus().equals("000099")) {
                        showLowBalanceWarning("1", response.body().getMsg(), Integer.parseInt("000099")
                                , 0, "","");
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscribeResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Replaces the list and builds a new adapter and manager on every successful reply with
     * banners; an empty list hides the referral section.
     */
    private void getReferralBanner() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetReferralBannersResponse> getReferralBannersResponseCall = apiInterface.getReferralBanners(Util.getString(getActivity(), "user_id"), "referral_banners");
        getReferralBannersResponseCall.enqueue(new Callback<GetReferralBannersResponse>() {
            @Override
            public void onResponse(Call<GetReferralBannersResponse> call, Response<GetReferralBannersResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        responseReferralBanners = response.body().getResponseReferralBanners();
                        if (responseReferralBanners.size() > 0) {
                            referral_ll.setVisibility(View.VISIBLE);
                            referralBannerAdapter = new ReferralBannerAdapter(getActivity(), responseReferralBanners, MilkManageFragment.this, getActivity());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            if (responseReferralBanners.size() > 0 & referral_rv != null) {
                                referral_rv.setAdapter(referralBannerAdapter);
                            }
                            referral_rv.setLayoutManager(linearLayoutManager);
                        } else {
                            referral_ll.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetReferralBannersResponse> call, Throwable t) {
            }
        });
    }

    /**
     * The guest and flag checks that decide info_ll's visibility in onCreateView are not repeated
     * here, so a non-empty reply fills the pager but does not change whether the section is shown.
     */
    private void getInfoBanner() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetInfoBannersResponse> getReferralBannersResponseCall = apiInterface.getInfoBanners(Util.getString(getActivity(), "user_id"), "info_banners");
        getReferralBannersResponseCall.enqueue(new Callback<GetInfoBannersResponse>() {
            @Override
            public void onResponse(Call<GetInfoBannersResponse> call, Response<GetInfoBannersResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        // which codes 4 and 10 and TapGestureListener read positions in this new
                        // list, so it must match the adapter set below.
                        responseInfoBanners = response.body().getResponseInfoBanners();
                        // A new adapter, a new page count and a new swipe timer on every
                        // success. The previous timer is cancelled first, so pages advance
                        // once per 6 s.
                        if (responseInfoBanners.size()>0) {
                            // A new adapter resets the pager's pages, while currentPage keeps its
                            // value and the wrap check copes with a shorter list.
                            info_pager.setAdapter(new InfoBannerAdapter(context, responseInfoBanners, MilkManageFragment.this, getActivity()));
                            NUM_PAGES = responseInfoBanners.size();
                            final Handler handler = new Handler();


                            final Runnable Update = new Runnable() {
                                public void run() {
                                    if (currentPage >= NUM_PAGES) {
                                        currentPage = 0;
                                    }
                                    info_pager.setCurrentItem(currentPage++, true);
                                }
                            };

                            if (swipeTimer != null) {
                                swipeTimer.cancel();
                            }
                            swipeTimer = new Timer();
                            swipeTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.post(Update);
                                }
                            }, 6000, 6000);
                        }
                        else {

                            // An empty list hides the info section; the pager keeps its
                            // placeholder page and the timer already running.
                            info_ll.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetInfoBannersResponse> call, Throwable t) {
            }
        });
    }

    /**
     * On a non-empty reply, fills the category grid, sizes it to its content and, when from is
     * "dairy", opens the first category's product tabs at once.
     */
    private void getCategoryList() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetCategoryListResponse> getCategoryListResponseCall = apiInterface.getCategoryList(Util.getString(context, "user_id"));
        getCategoryListResponseCall.enqueue(new Callback<GetCategoryListResponse>() {
            @Override
            public void onResponse(Call<GetCategoryListResponse> call, Response<GetCategoryListResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        catLists = response.body().getCatList();
                        if (catLists.size() > 0) {
                            category_ll.setVisibility(View.VISIBLE);
                            if (catLists.size() > 0 & category_rv != null) {
                                category_rv.setVisibility(View.VISIBLE);
                                categoryAdapter = new CategoryAdapter(context, catLists, MilkManageFragment.this, activity);
                                category_rv.setAdapter(categoryAdapter);
                                // The grid's height is set from its items; 3 is the column count
                                // the measurement divides by.
                                setGridViewHeightBasedOnChildren(category_rv, 3);
                                if (from != null){
                                    if (!from.isEmpty()){
                                        // The "dairy" origin replaces the home screen with the
                                        // first category's tabs, tagged "subscribe" and added to
                                        // the back stack; catLists has at least one item here, so
                                        // get(0) exists.
                                        if (from.equals("dairy")) {
                                            DashboardActivity.CURRENT_TAG = "subscribe";
                                            Fragment fragment = new TabLayoutFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("category_list", catLists.get(0));

                                            fragment.setArguments(bundle);
                                            if (getActivity() != null){
                                                FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
                                                t.replace(R.id.activity_content,fragment, "subscribe");
                                                t.addToBackStack(null);
                                                t.commit();
                                            }



                                        }
                                    }
                                }

                            } else {
                                category_rv.setVisibility(View.GONE);
                            }
                        } else {
                            category_ll.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCategoryListResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Sets a grid's height to fit its rows. The number of rows is the item count divided by
     * columns, rounded up: 7 items in 3 columns give 3 rows. The view at each position 0 to rows -
     * 1 is measured at the grid's exact width with unlimited height, its height is taken as that
     * row's height, and the heights are summed with the spacing between rows. A grid without an
     * adapter is left unchanged, and callers here pass grids with at least one item.
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView, int columns) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // The cast to double keeps the division from truncating before ceil; 7 / 3 becomes 2.33,
        // which rounds up to 3.
        int rows = (int) Math.ceil((double) listAdapter.getCount() / columns);
        int totalHeight = 0;

        for (int i = 0; i < rows; i++) {
            View view = listAdapter.getView(i, null, gridView);
            view.measure(View.MeasureSpec.makeMeasureSpec(gridView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Spacing is added once between each pair of rows; three 120 px rows with 10 px spacing
        // give 360 + 20 = 380 px.
        params.height = totalHeight + gridView.getVerticalSpacing() * (rows - 1);
        gridView.setLayoutParams(params);
        gridView.requestLayout();
    }

    /**
     * Follows the referral pattern: a successful reply with items gets a new adapter and a
     * horizontal manager, and an empty list hides the testing section.
     */
    private void getTestingBanner() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetTestingBannerResponse> getTestingBannerResponseCall = apiInterface.getTestingBanners(Util.getString(getActivity(), "user_id"), "testing_banners");
        getTestingBannerResponseCall.enqueue(new Callback<GetTestingBannerResponse>() {
            @Override
            public void onResponse(Call<GetTestingBannerResponse> call, Response<GetTestingBannerResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        responseTestingBanners = response.body().getResponseTestingBanners();
                        if (responseTestingBanners.size() > 0) {
                            testing_ll.setVisibility(View.VISIBLE);
                            testingBannerAdapter = new TestingBannerAdapter(context, responseTestingBanners, MilkManageFragment.this);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            if (responseTestingBanners.size() > 0 & testing_rv != null) {
                                testing_rv.setAdapter(testingBannerAdapter);
                            }
                            testing_rv.setLayoutManager(linearLayoutManager);
                        } else {
                            testing_ll.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTestingBannerResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });


    }

    // getting recipes from server
    private void getRecipies() {
        // The recipe request takes no user id.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<MyRecipesResponse> item = apiInterface.getRecipes();
        item.enqueue(new Callback<MyRecipesResponse>() {
            @Override
            public void onResponse(Call<MyRecipesResponse> call, Response<MyRecipesResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        // which code 1 indexes this list by the tapped position.
                        recipeList = response.body().getRecipeList();
                        if (recipeList.size() > 0) {
                            recipe_ll.setVisibility(View.VISIBLE);
                            recipesAdapter = new RecipesAdapter(getActivity(), recipeList, MilkManageFragment.this, getActivity());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            if (recipeList.size() > 0 & recipes_rv != null) {
                                recipes_rv.setAdapter(recipesAdapter);
                            }
                            recipes_rv.setLayoutManager(linearLayoutManager);

                            HashMap<String, RecipeList> url_maps = new HashMap<String, RecipeList>();
                            HashMap<String, String> file_maps = new HashMap<String, String>();

                            for (int i = 0; i < recipeList.size(); i++) {
                                file_maps.put("Img" + i, recipeList.get(i).getRecipeBanner());
                                url_maps.put("Img" + i, recipeList.get(i));
                            }
                        } else {
                            recipe_ll.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyRecipesResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Splits the slider reply by action name, ignoring case: "normal_subscription" and "payment"
     * go to the image slider, and everything else goes to the offers row. For the actions payment,
     * combo and normal_subscription, bannerArray gets two entries and offerArray one.
     */
    private void getImageArray(View rootView) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<BannerApiResponse> getImagesArrayResponseCall = apiInterface.getBannerImages(Util.getString(getActivity(), "user_id"));
        getImagesArrayResponseCall.enqueue(new Callback<BannerApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<BannerApiResponse> call, @NonNull Response<BannerApiResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        List<SliderImage> mAllArrays = response.body().getSliderImage();
                        // Both lists are rebuilt on each reply, so a repeated reply does not add
                        // duplicates.
                        bannerArray = new ArrayList<>();
                        offerArray = new ArrayList<>();
                        for (int i = 0; i < mAllArrays.size(); i++) {
                            if (mAllArrays.get(i).getActionName().equalsIgnoreCase("normal_subscription") || mAllArrays.get(i).getActionName().equalsIgnoreCase("payment")) {
                                bannerArray.add(mAllArrays.get(i));
                            } else {
                                offerArray.add(mAllArrays.get(i));
                            }
                        }

                        // The slider is looked up here through the rootView passed in, not in
                        // onCreateView.
                        sliderLayout = rootView.findViewById(R.id.pager);
                        // The offers row is filled only when it has no adapter yet and there is at
                        // least one offer; otherwise the section is hidden.
                        if (offers_rv.getAdapter() == null && offerArray.size() > 0) {
                            offer_ll.setVisibility(View.VISIBLE);
                            offersAdapter = new OffersAdapter(getActivity(), offerArray, MilkManageFragment.this, getActivity());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            if (offerArray.size() > 0 & offers_rv != null) {
                                offers_rv.setAdapter(offersAdapter);
                            }
                            offers_rv.setLayoutManager(linearLayoutManager);
                        } else {
                            offer_ll.setVisibility(View.GONE);
                        }

                        HashMap<String, String> url_maps = new HashMap<String, String>();
                        HashMap<String, SliderImage> url_maps1 = new HashMap<String, SliderImage>();
                        ArrayList<SlideModel> imageList = new ArrayList<SlideModel>(); // Create image list
                        // Slide i shows bannerArray[i]'s image, so the index the slider reports on
                        // a tap is also the index into bannerArray.
                        for (int i = 0; i < bannerArray.size(); i++) {
                            url_maps.put("Img" + i, bannerArray.get(i).getBannerImage());
                            url_maps1.put("Img" + i, bannerArray.get(i));
                            imageList.add(new SlideModel(bannerArray.get(i).getBannerImage(), ScaleTypes.FIT));

                        }

                        sliderLayout.setImageList(imageList, ScaleTypes.FIT);
                        sliderLayout.setItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemSelected(int i) {
                                // Guest taps do nothing. For other users, the action, compared
                                // here case-sensitively, picks either the subscription tabs with
                                // the tapped banner or the payment screen.
                                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                                    if (bannerArray.get(i).getActionName().equals("normal_subscription")) {
                                        Fragment fragment = new TabLayoutFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("slider_list", bannerArray.get(i));

                                        fragment.setArguments(bundle);
                                        fragment.setArguments(bundle);
                                        // This branch uses getFragmentManager(), the manager that
                                        // holds this fragment, while most other navigation here
                                        // goes through the activity's manager.
                                        FragmentTransaction t = getFragmentManager().beginTransaction();
                                        t.replace(R.id.activity_content, fragment, "subscribe");
                                        t.addToBackStack(null);
                                        t.commit();
                                    } else if (bannerArray.get(i).getActionName().equals("payment")) {

                                        PayTmPaymentFragment payTmPaymentFragment = new PayTmPaymentFragment();
                                        AppConstants.isBackHome = true;
                                        FragmentTransaction t = getFragmentManager().beginTransaction();
                                        t.replace(R.id.activity_content, payTmPaymentFragment, "subscribe");
                                        t.addToBackStack(null);
                                        t.commit();

                                    }
                                }
                            }

                            @Override
                            public void doubleClick(int i) {

                            }
                        });
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<BannerApiResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Runs from the handler one second after the first showStartupPrompts and needs the context
     * and dialog set up in onCreate. The dialog is not cancelable, so only the close icon ends it.
     * The image and the window are 90 percent of screen width by 80 percent of screen height; on a
     * 1080 by 2340 px screen that is 972 by 1872 px.
     */
    private void showImage() {
        if(context != null){
            if(alertBuilder != null) {
                alertBuilder.setCancelable(false);
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.image_dialog, null);
                alertBuilder.setContentView(view);
                ImageView imageView = view.findViewById(R.id.product_image);
                alertBuilder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                imgWidth = width * 90 / 100;
                imgHeight = height * 80 / 100;

                imageView.getLayoutParams().width = imgWidth;
                imageView.getLayoutParams().height = imgHeight;

                // Glide loads the popup URL tied to this fragment's lifecycle. It shows the
                // default image while loading and on error, and uses a 20000 ms timeout.
                Glide.with(this)
                        .load(MainActivity.popupDisplayUrl)
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .timeout(20000)
                        .into(imageView);

                ImageView imageCancel = view.findViewById(R.id.close_image);
                alertBuilder.show();
                // The window is sized to the image box after show().
                alertBuilder.getWindow().setLayout(imgWidth, imgHeight);
                imageCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertBuilder.dismiss();
                        // The referral notification, the profile sheet and the notification
                        // request all wait for this tap, and all three sit inside the arguments
                        // check here.
                        if (getArguments() != null){
                            boolean showReferralNaz = getArguments().getBoolean("show_referral_naz");
                            if (showReferralNaz){
                                NotificationWrapper notificationWrapper = new NotificationWrapper(context);
                                NazNotificationModel model = new NazNotificationModel();
                                model.setPriority(1);
                                model.setDelayMillis(1000);
                                model.setShowed(false);
                                notificationWrapper.showNotification(model, getParentFragmentManager());
                            }
                            // Same once-only profile sheet as in showStartupPrompts: the status is
                            // written as "complete" before the sheet opens.
                            if (!Util.getString(getContext(), "getProfile_status").equals("complete")){
                                Util.putString(getContext(), "getProfile_status", "complete");
                                showProfileBottomSheet();
                            }
                            askNotificationPermission();
                        }

                    }
                });

            }

        }
    }


    /**
     * If call permission is held, the call starts at once and true is returned. Otherwise the
     * system request is made through ActivityCompat with PERMISSION_ALL, and false is returned.
     */
    public boolean isPermissionGranted() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("TAG", "Permission is granted");
            callDeliveryBoy();
            return true;
        } else {
            Log.v("TAG", "Permission is revoked");
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_ALL);
            return false;
        }
    }

    /**
     * Any other request code is ignored. The call starts only when the first result is granted,
     * and an empty result array counts as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        Log.v("code",""+requestCode);
        if (requestCode != PERMISSION_ALL) {
            return;
        }
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callDeliveryBoy();
        }
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE, which is why the permission check
     * comes first.
     */
    private void callDeliveryBoy() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + AppConstants.mobileNumber));
        startActivity(callIntent);
    }

    /**
     * Returns the text after youtu.be/, watch?v=, /videos/ or embed/, stopping at the first #, &
     * or ?. A string containing watch?v=abc123&t=5 gives abc123. With no match the result is
     * "error".
     */
    public String extractYTId(String ytUrl) {
        String vId = "error";
        Pattern pattern = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = pattern.matcher(ytUrl);
        if (matcher.find()){
            vId = matcher.group();
        }
        return vId;
    }

    /**
     * Requests the slot range and marks the seven date cells. A subscription entry whose start
     * date equals a slot's yyyy-MM-dd date makes that slot's indicator visible. Its icon is
     * checked, signs or watch for Delivered, NotDelivered or Pending, ignoring case; other
     * statuses keep the layout background. An entry dated dateDays[2] with status pending shows
     * the watch icon on wed_indicator_iv.
     */
    private void getSubscriptionData() {
        String userId = Util.getString(getActivity(), "user_id");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<SubscribeResult> item = apiInterface.getSubscriptionData(userId, calStartDate, calEndDate);
        item.enqueue(new Callback<SubscribeResult>() {
            @Override
            public void onResponse(Call<SubscribeResult> call, Response<SubscribeResult> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        // Any exception in the marking, such as a null date or status from the
                        // server, is swallowed, and cells already marked keep their state.
                        try {
                            if (response.body().getSubscriptionList() != null && response.body().getSubscriptionList().size() != 0) {
                                subscriptionLists = response.body().getSubscriptionList();
                                for (int i = 0; i < subscriptionLists.size(); i++) {
                                    // days.length is 7, matching the seven slots.
                                    for (int k = 0; k < days.length; k++) {
                                        if (subscriptionLists.get(i).getStartDate().equals(dateDays[k])) {
                                            switch (k) {
                                                case 0:
                                                    mon_indicator_iv.setVisibility(View.VISIBLE);
                                                    if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Delivered")) {
                                                        mon_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_checked));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("NotDelivered")) {
                                                        mon_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_signs));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Pending")) {
                                                        mon_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_watch));
                                                    }
                                                    break;
                                                case 1:
                                                    tue_indicator_iv.setVisibility(View.VISIBLE);
                                                    if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Delivered")) {
                                                        tue_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_checked));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("NotDelivered")) {
                                                        tue_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_signs));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Pending")) {
                                                        tue_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_watch));
                                                    }
                                                    break;
                                                case 2:
                                                    wed_indicator_iv.setVisibility(View.VISIBLE);
                                                    if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Delivered")) {
                                                        wed_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_checked));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("NotDelivered")) {
                                                        wed_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_signs));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Pending")) {
                                                        wed_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_watch));
                                                    }
                                                    break;
                                                case 3:
                                                    thr_indicator_iv.setVisibility(View.VISIBLE);
                                                    if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Delivered")) {
                                                        thr_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_checked));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("NotDelivered")) {
                                                        thr_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_signs));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Pending")) {
                                                        thr_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_watch));
                                                    }
                                                    break;
                                                case 4:
                                                    fri_indicator_iv.setVisibility(View.VISIBLE);
                                                    if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Delivered")) {
                                                        fri_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_checked));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("NotDelivered")) {
                                                        fri_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_signs));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Pending")) {
                                                        fri_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_watch));
                                                    }
                                                    break;
                                                case 5:
                                                    sat_indicator_iv.setVisibility(View.VISIBLE);
                                                    if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Delivered")) {
                                                        sat_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_checked));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("NotDelivered")) {
                                                        sat_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_signs));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Pending")) {
                                                        sat_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_watch));
                                                    }
                                                    break;
                                                case 6:
                                                    sun_indicator_iv.setVisibility(View.VISIBLE);
                                                    if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Delivered")) {
                                                        sun_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_checked));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("NotDelivered")) {
                                                        sun_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_signs));
                                                    } else if (subscriptionLists.get(i).getStatus().equalsIgnoreCase("Pending")) {
                                                        sun_indicator_iv.setBackground(getResources().getDrawable(R.drawable.ic_watch));
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }

                            // Pauses are applied after subscriptions, so a date with both keeps
                            // its delivery icon and also gets the pause colour on its date and day
                            // name.
                            if (response.body().getPauseList() != null && response.body().getPauseList().size() != 0) {
                                upDatedpauseLists = response.body().getPauseList();
                                for (int i = 0; i < upDatedpauseLists.size(); i++) {
                                    for (int k = 0; k < days.length; k++) {
                                        if (upDatedpauseLists.get(i).getStartDate().equals(dateDays[k])) {
                                            switch (k) {
                                                case 0:
                                                    mon_indicator_iv.setVisibility(View.VISIBLE);
                                                    mon_date_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    mon_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    break;
                                                case 1:
                                                    tue_indicator_iv.setVisibility(View.VISIBLE);
                                                    tue_date_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    tue_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    break;
                                                case 2:
                                                    wed_indicator_iv.setVisibility(View.VISIBLE);
                                                    wed_date_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    wed_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    break;
                                                case 3:
                                                    thr_indicator_iv.setVisibility(View.VISIBLE);
                                                    thr_date_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    thr_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    break;
                                                case 4:
                                                    fri_indicator_iv.setVisibility(View.VISIBLE);
                                                    fri_date_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    fri_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    break;
                                                case 5:
                                                    sat_indicator_iv.setVisibility(View.VISIBLE);
                                                    sat_date_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    sat_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    break;
                                                case 6:
                                                    sun_indicator_iv.setVisibility(View.VISIBLE);
                                                    sun_date_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    sun_tv.setTextColor(getResources().getColor(R.color.pause_date_color));
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscribeResult> call, Throwable t) {

            }
        });
    }


    /**
     * The which code tells which adapter reported the tap, and position indexes that adapter's
     * list. The codes are 0 slider banners, 1 recipes, 3 offers, 4 info banners by link, 5
     * referral banners, 6 testing banners, 7 categories and 10 info banners by action; any other
     * code does nothing. Branches that add a screen over this one first release the video player
     * and show the slider.
     */
    @Override
    public void recyclerViewListClicked(View v, int position, int which) {
        if (which == 0) {
            // The subscription banner passes the fixed category_id, not the banner itself as the
            // slider's own tap handler does.
            if (bannerArray.get(position).getActionName().equals("normal_subscription")) {

                Fragment fragment = new TabLayoutFragment();
                Bundle bundle = new Bundle();
                bundle.putString("category_id", category_id);

                fragment.setArguments(bundle);
                FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
                t.replace(R.id.activity_content, fragment, "subscribe");
                t.addToBackStack(null);
                t.commit();
            } else if (bannerArray.get(position).getActionName().equals("payment")) {
                PayTmPaymentFragment payTmPaymentFragment = new PayTmPaymentFragment();
                AppConstants.isBackHome = true;
                FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
                t.replace(R.id.activity_content, payTmPaymentFragment, "subscribe");
                t.addToBackStack(null);
                t.commit();
            }
        } else if (which == 1) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("user_id", Util.getString(getContext(), "user_id"));
            MmpManager.trackEvent("view_recipes");
            Fragment recipeFragment = new RecipeFragment();
            Bundle b = new Bundle();
            // add keeps this fragment and its views beneath the recipe screen, unlike replace in
            // the slider, offer and category branches.
            b.putSerializable("recipeList", recipeList.get(position));
            recipeFragment.setArguments(b);
            if (youTubePlayerView != null){
                youTubePlayerView.release();
                video_rl.setVisibility(View.GONE);
                slider_fl.setVisibility(View.VISIBLE);

            }
            FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
            t.add(R.id.activity_content, recipeFragment, "subscribe");
            t.addToBackStack(null);
            t.commit();
        }else if (which == 3) {
            // The tapped offer is copied field by field into a ProductList, the shape
            // AddSubscriptionFragment reads from "product_list". Concatenating with "" turns the
            // product id into a string.
            ProductList offerList = new ProductList();
            offerList.setProductId(offerArray.get(position).getProductId() + "");
            offerList.setProductName(offerArray.get(position).getProductName());
            offerList.setDescription(offerArray.get(position).getDescription());
            offerList.setProductDescription(offerArray.get(position).getmProductDescription());
            offerList.setSubscriptionType(offerArray.get(position).getSubscriptionType());
            offerList.setOfferId(offerArray.get(position).getOfferId()) ;
            offerList.setPromocodeId(offerArray.get(position).getPromocodeId());
            offerList.setProductImageUrl(offerArray.get(position).getmProductImageUrl());
            offerList.setmProductImageS3Url(offerArray.get(position).getmProductImageS3Url());
            Bundle bundle = new Bundle();
            bundle.putString("category_id", category_id);
            bundle.putSerializable("product_list", offerList);
            Fragment addSubscriptionFragment = new AddSubscriptionFragment();
            addSubscriptionFragment.setArguments(bundle);
            if (getActivity().getSupportFragmentManager() != null){
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_content, addSubscriptionFragment,"subscribe");
                transaction.addToBackStack(null);
                transaction.commit();
            }


        } else if (which == 4) {
            Fragment fragment = new WebViewFragment();
            DashboardActivity.fragmentCurrent = fragment;
            Bundle bundle = new Bundle();
            // The link is passed under "url" through putSerializable.
            bundle.putSerializable("url", responseInfoBanners.get(position).getInfoLink());
            fragment.setArguments(bundle);
            if (youTubePlayerView != null){
                youTubePlayerView.release();
                video_rl.setVisibility(View.GONE);
                slider_fl.setVisibility(View.VISIBLE);
            }

            FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
            t.add(R.id.activity_content, fragment, "responseInfoBanners");
            t.addToBackStack(null);
            t.commit();
        } else if (which == 5) {
            Fragment fragment = new ReferEarnFragment();
            DashboardActivity.fragmentCurrent = fragment;
            Bundle bundle = new Bundle();
            bundle.putSerializable("url", responseReferralBanners.get(position).getReferralLink());
            fragment.setArguments(bundle);
            if (youTubePlayerView != null){
                youTubePlayerView.release();
                video_rl.setVisibility(View.GONE);
                slider_fl.setVisibility(View.VISIBLE);
            }
            FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
            t.add(R.id.activity_content, fragment, "responseReferralBanners");
            t.addToBackStack(null);
            t.commit();
        } else if (which == 6) {
            // A testing link containing "youtube" opens VideoActivity. Otherwise the testing
            // action, ignoring case, picks the monthly report, the daily report or a web view.
            if (responseTestingBanners.get(position).getTestingLink().contains("youtube")){
                if (youTubePlayerView != null){
                    youTubePlayerView.release();
                    video_rl.setVisibility(View.GONE);
                    slider_fl.setVisibility(View.VISIBLE);
                }
                Intent i = new Intent(getContext(), VideoActivity.class);
                i.putExtra("url", responseTestingBanners.get(position).getTestingLink());
                startActivity(i);
            }
            else {
                if (responseTestingBanners.get(position).getTestingAction().equalsIgnoreCase("cow_milk_test_report")) {
                    HashMap<String, String> eventMap1 = new HashMap<>();
                    eventMap1.put("user_id", Util.getString(getContext(), "user_id"));
                    // Both report branches log view_test_reports with the user id before opening.
                    MmpManager.trackEvent("view_test_reports", eventMap1);
                    Fragment fragment = new MonthlyTestReportFragment();
                    DashboardActivity.fragmentCurrent = fragment;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("url", responseTestingBanners.get(position).getTestingLink());
                    fragment.setArguments(bundle);
                    if (youTubePlayerView != null){
                        youTubePlayerView.release();
                        video_rl.setVisibility(View.GONE);
                        slider_fl.setVisibility(View.VISIBLE);
                    }
                    FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
                    t.add(R.id.activity_content, fragment, "responseTestingBanners");
                    t.addToBackStack(null);
                    t.commit();
                } else if (responseTestingBanners.get(position).getTestingAction().equalsIgnoreCase("daily_milk_test_report")) {

                    HashMap<String, String> eventMap1 = new HashMap<>();
                    eventMap1.put("user_id", Util.getString(getContext(), "user_id"));
                    MmpManager.trackEvent("view_test_reports", eventMap1);
                    Fragment fragment = new DailyTestReportFragment();
                    DashboardActivity.fragmentCurrent = fragment;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("url", responseTestingBanners.get(position).getTestingLink());
                    fragment.setArguments(bundle);
                    if (youTubePlayerView != null){
                        youTubePlayerView.release();
                        video_rl.setVisibility(View.GONE);
                        slider_fl.setVisibility(View.VISIBLE);
                    }
                    FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
                    t.add(R.id.activity_content, fragment, "responseTestingBanners");
                    t.addToBackStack(null);
                    t.commit();
                } else {
                    Fragment fragment = new WebViewFragment();
                    DashboardActivity.fragmentCurrent = fragment;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("url", responseTestingBanners.get(position).getTestingLink());
                    fragment.setArguments(bundle);
                    if (youTubePlayerView != null){
                        youTubePlayerView.release();
                        video_rl.setVisibility(View.GONE);
                        slider_fl.setVisibility(View.VISIBLE);
                    }
                    FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
                    t.add(R.id.activity_content, fragment, "responseTestingBanners");
                    t.addToBackStack(null);
                    t.commit();
                }
            }


        }
        else if (which == 7){
            // Logs the category id and user id before opening that category's tabs.
            DashboardActivity.CURRENT_TAG = "subscribe";
            Fragment fragment = new TabLayoutFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("category_list", catLists.get(position));

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("cat_id", catLists.get(position).getCatId());
            hashMap.put("user_id", Util.getString(getContext(), "user_id"));
            MmpManager.trackEvent("view_category_product_screen", hashMap);
            fragment.setArguments(bundle);
            if (getActivity() != null){
                FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
                t.replace(R.id.activity_content,fragment, "subscribe");
                t.addToBackStack(null);
                t.commit();
            }
        }
        else if (which == 10){
            // The action is read from the tapped position, while the web view link is read from
            // the pager's current page; the two agree when the tapped page is the one on screen.
            if (responseInfoBanners.get((position)).getmNewInfoAction().equalsIgnoreCase(AppConstants.INFO_ACTION)) {
                Fragment fragment = new WebViewFragment();
                DashboardActivity.fragmentCurrent = fragment;
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", responseInfoBanners.get(info_pager.getCurrentItem()).getInfoLink());
                fragment.setArguments(bundle);

                if (youTubePlayerView != null){
                    youTubePlayerView.release();
                    video_rl.setVisibility(View.GONE);
                    slider_fl.setVisibility(View.VISIBLE);
                }
                FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
                t.add(R.id.activity_content, fragment, "responseInfoBanners");
                t.addToBackStack(null);
                t.commit();
            } else if (responseInfoBanners.get((position)).getmNewInfoAction().equalsIgnoreCase(AppConstants.OPEN_PRIME_SCREEN)) {
                Fragment fr = new PrimeMembershipFragment();
                FragmentTransaction f = getActivity().getSupportFragmentManager().beginTransaction();
                f.replace(R.id.activity_content, fr);
                f.addToBackStack(null);
                f.commit();

            }else if (responseInfoBanners.get(position).getmNewInfoAction().equals("payment")) {
                Fragment payFragment = new PayTmPaymentFragment();
                AppConstants.isBackHome = true;
                FragmentTransaction pf = getFragmentManager().beginTransaction();
                pf.replace(R.id.activity_content, payFragment, "subscribe");
                pf.addToBackStack(null);
                pf.commit();
            }

        }

    }

    /**
     * Cancelling here stops the timer thread from posting page changes to a pager whose view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    /**
     * Removes the pending popup so it cannot run after this fragment is destroyed, then releases
     * the player if it was ever initialized.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (runnable != null){
            handler.removeCallbacks(runnable);
        }
        if (youTubePlayerView != null){
            youTubePlayerView.release();
        }

    }

    /**
     * Sends the last reported playback second without a progress dialog; the reply is only logged,
     * and only on success.
     */
    private void uploadVideoDuration() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<VideoDurationApiResponse> videoDurationApiResponseCall = apiInterface.uploadVideoDuration("save_video_response",Util.getString(context, "user_id"), watchedVideoDuration);
        videoDurationApiResponseCall.enqueue(new Callback<VideoDurationApiResponse>() {
            @Override
            public void onResponse(Call<VideoDurationApiResponse> call, Response<VideoDurationApiResponse> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        Log.v("Video Duration", "Uploaded");
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoDurationApiResponse> call, Throwable t) {

            }
        });
    }

        // adds or updates a product's quantity in the cart and refreshes the matching list item
        public void addUpdateCart(String productId, String quantity, String listType) {
            // Logs add_to_cart with product, user and quantity, and product_discovery with product
            // and user, then sends the update behind a progress dialog. On success the cart bar
            // follows the reply. Every item with the same product id in the chosen list gets the
            // reply's button texts, statuses and colour; "deal_of_the_day" picks the deal list and
            // any other listType picks the product list.
            HashMap<String, String> params = new HashMap<>();
            params.put("product_id",productId );
            params.put("user_id", Util.getString(getContext(), "user_id"));
            params.put("quantity", quantity);

            MmpManager.trackEvent("add_to_cart", params);

            HashMap<String, String> params1 = new HashMap<>();
            params1.put("product_id",productId );
            params1.put("user_id", Util.getString(getContext(), "user_id"));

            MmpManager.trackEvent("product_discovery", params1);

            CustomProgress customProgress = new CustomProgress().getInstance();
            customProgress.showProgress(context, "Please wait...", false);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<AddUpdateCartResponse> responseCall = apiInterface.addUpdateCart(Util.getString(context, "user_id"), "update_cart", productId,  quantity, "", "");
            responseCall.enqueue(new Callback<AddUpdateCartResponse>() {
                @Override
                public void onResponse(Call<AddUpdateCartResponse> call, Response<AddUpdateCartResponse> response) {
                    customProgress.hideProgress();
                    if (response != null && response.body() != null){
                        if (response.body().getStatus().equals("000000")){
                            if (response.body().getStatus().equals("000000")){
                                if (response.body().getResponseUpdateCart().getTotalItems() > 0){
                                    cart_layout.setVisibility(View.VISIBLE);
                                    cart_price_text.setText("\u20B9" + response.body().getResponseUpdateCart().getTotalAmount());
                                    total_item_text.setText(response.body().getResponseUpdateCart().getTotalItems() + " Item");
                                } else {
                                    cart_layout.setVisibility(View.GONE);
                                }
                                // The list type strings are those given to the two ProductAdapter
                                // instances, "deal_of_the_day" and "recommended_products".
                                if (listType.equals("deal_of_the_day")){
                                    for (int i = 0; i < dealListArray.size(); i++){
                                        if (dealListArray.get(i).getProductId().equals(productId)){
                                            ProductList productList = dealListArray.get(i);
                                            productList.setBtnText1(response.body().getResponseUpdateCart().getBtnText1());
                                            productList.setBtnText2(response.body().getResponseUpdateCart().getBtnText2());
                                            productList.setBtnStatus1(response.body().getResponseUpdateCart().getBtnStatus1());
                                            productList.setBtnStatus2(response.body().getResponseUpdateCart().getBtnStatus2());
                                            productList.setBtnBgColor(response.body().getResponseUpdateCart().getButtonColor());
                                            dealListArray.set(i, productList);
                                            // The adapter is refreshed inside the loop, once for
                                            // each matching item.
                                            dealListAdapter.updateListData(dealListArray);
                                            dealListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < productsListArray.size(); i++){
                                        if (productsListArray.get(i).getProductId().equals(productId)){
                                            ProductList productList = productsListArray.get(i);
                                            productList.setBtnText1(response.body().getResponseUpdateCart().getBtnText1());
                                            productList.setBtnText2(response.body().getResponseUpdateCart().getBtnText2());
                                            productList.setBtnStatus1(response.body().getResponseUpdateCart().getBtnStatus1());
                                            productList.setBtnStatus2(response.body().getResponseUpdateCart().getBtnStatus2());
                                            productList.setBtnBgColor(response.body().getResponseUpdateCart().getButtonColor());
                                            productsListArray.set(i, productList);
                                            horizontalListAdapter.updateListData(productsListArray);
                                            horizontalListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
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


        /**
         * On a confirmed single tap, walks the info banners and opens the web view, prime or
         * payment screen for each banner whose action matches. The web view link is always taken
         * from the pager's current page, and the superclass result is returned.
         */
        private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (int i = 0; i < responseInfoBanners.size(); i++){
                    if (responseInfoBanners.get((i)).getmNewInfoAction().equalsIgnoreCase(AppConstants.INFO_ACTION)) {
                        Fragment fragment = new WebViewFragment();
                        DashboardActivity.fragmentCurrent = fragment;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("url", responseInfoBanners.get(info_pager.getCurrentItem()).getInfoLink());
                        fragment.setArguments(bundle);

                        if (youTubePlayerView != null){
                            youTubePlayerView.release();
                            video_rl.setVisibility(View.GONE);
                            slider_fl.setVisibility(View.VISIBLE);
                        }
                        FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
                        t.add(R.id.activity_content, fragment, "responseInfoBanners");
                        t.addToBackStack(null);
                        t.commit();
                    } else if (responseInfoBanners.get((i)).getmNewInfoAction().equalsIgnoreCase(AppConstants.OPEN_PRIME_SCREEN)) {
                        Fragment fr = new PrimeMembershipFragment();
                        FragmentTransaction f = getActivity().getSupportFragmentManager().beginTransaction();
                        f.replace(R.id.activity_content, fr);
                        f.addToBackStack(null);
                        f.commit();

                    }else if (responseInfoBanners.get(i).getmNewInfoAction().equals("payment")) {
                        Fragment payFragment = new PayTmPaymentFragment();
                        AppConstants.isBackHome = true;
                        FragmentTransaction pf = getFragmentManager().beginTransaction();
                        pf.replace(R.id.activity_content, payFragment, "subscribe");
                        pf.addToBackStack(null);
                        pf.commit();
                    }
                }
                return super.onSingleTapConfirmed(e);
            }
        }

    /**
     * Asks only when notifications are not already allowed; the launcher's callback takes no
     * action on the answer.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // checkSelfPermission uses getContext, so this must run while the fragment is
            // attached.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }
}
