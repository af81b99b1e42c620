/*
 * Hosts the main home screen for signed-in and guest users. It has a navigation drawer whose items
 * swap fragments into the content container, a toolbar with an unread-notification badge, and a
 * drawer header showing the user's name, address and prime icon. onCreate wires the views and
 * starts several independent async calls: store update check, product cache, FCM token upload,
 * user profile and notification count. The user-profile callback picks the first fragment from
 * saved state, launch extras, a deep-link URI or a notification extra. Fragments are shown through
 * addFragment (no back stack) or replaceFragment (back stack). Public static fields hold the
 * current fragment and tag across instances, and back presses, the contact-us call flow and
 * permission results all read and write that shared state.
 */
package com.soldanex.subtlelabs.doodhvale.dairyapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customfont.CustomTypefaceSpan;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.fragment.AccountStatementFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.DailyReportFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.DeliveryLocationFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.FaqsFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.LogoutFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.LoyaltyFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MilkManageFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MonthlyReportFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MyFeedbackFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MyNotificationFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MyOrderFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.PayTmPaymentFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.PrimeMembershipFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.PrivacyPolicyFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.ReferEarnFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.UpdateProfileFragment;
import com.soldanex.subtlelabs.doodhvale.gpstracker.GPSTracker;
import com.soldanex.subtlelabs.doodhvale.model.ContactUsApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.UpdateUserFcmTokenResponse;
import com.soldanex.subtlelabs.doodhvale.model.User;
import com.soldanex.subtlelabs.doodhvale.model.get_notification_count.ResponseGetNotificationCount;
import com.soldanex.subtlelabs.doodhvale.model.get_product_list.GetProductListResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.AppSignatureHelper;
import com.soldanex.subtlelabs.doodhvale.utility.FullScreenDialog;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the drawer's item-selection listener and FullScreenDialog's free-trial success
 * callback; both lead into the same addFragment and replaceFragment helpers used by the startup
 * routing.
 */
public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, FullScreenDialog.FreeTrialPrimeSuccessListeners {

    private static final String TAG_HOME = "home";
    /**
     * Being static, this tag is shared by every instance. It starts as "home", and the header
     * click and the contact item set it to "profile" or "contact". onNavigationItemSelected
     * short-circuits a repeated selection only while the tag still equals "home".
     */
    public static String CURRENT_TAG = TAG_HOME;
    public static int navItemIndex;
    public static boolean isDrawerItem = true;
    /**
     * These static fragment references outlive the activity instance. fragmentCurrent records
     * whatever addFragment or replaceFragment last showed, and onBackPressed compares it by equals
     * against milkManageFragment and updateProfileFragment to choose its branch.
     */
    public static DeliveryLocationFragment deliveryLocationFragment;
    public static Fragment fragmentCurrent;
    public static MilkManageFragment milkManageFragment;
    public static UpdateProfileFragment updateProfileFragment;
    private FrameLayout notification_fl;
    private TextView notification_count;
    AppUpdateManager appUpdateManager;
    /**
     * Request code passed to startUpdateFlowForResult for both the immediate and the flexible
     * update flow.
     */
    private static final int APP_UPDATE_REQ_CODE = 124;

    /**
     * Looks the logo up in the toolbar on every call, so it works only after onCreate has assigned
     * toolbar.
     */
    public ImageView getLogoImageView() {
        return toolbar.findViewById(R.id.logo);
    }

    public NavigationView getNavigationView() {
        return navigationView;
    }

    private Toolbar toolbar;

    private DrawerLayout drawer;
    private NavigationView navigationView;
    private View navHeader;
    private TextView txtName, txtWebsite;
    private Context context;
    private FullScreenDialog fullScreenDialog;
    /**
     * currentMenuItem holds the drawer id last selected or routed to, and is used to ignore a
     * repeated tap on the same item. tapCount counts back presses for the press-again-to-exit rule
     * and is only ever incremented.
     */
    private int currentMenuItem, tapCount = 0;
    private Intent intent;
    private boolean isFromMain;
    private LinearLayout update_profile;
    private Typeface typeface;
    private ImageView prime_icon;
    /**
     * True between onSaveInstanceState and the next onResume. addFragment refuses to commit in
     * that window, while replaceFragment does not check it and relies on commitAllowingStateLoss.
     */
    private boolean isStateSaved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_layout);


        setSupportActionBar(toolbar);
        context = this;

        // Setting update Version App

        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // The in-app update check runs only when the stored appVersionCode preference is greater
        // than 112. The stored force_update preference chooses between the immediate and the
        // flexible flow, and appUpdateManager must be created first because checkUpdate uses it.
        if (112 < Util.getInt(DashboardActivity.this, "appVersionCode")){
            checkUpdate(Util.getInt(DashboardActivity.this,"force_update"));
        }

        // Starts the product-list download right away; its callback only caches the response, so
        // it does not depend on the views set up below.
        GetSearchList();

        typeface = Typeface.createFromAsset(getAssets(), "fonts/Calibri.ttf");

        // The toolbar view is looked up here, and the action bar setup further down uses it.
        toolbar = findViewById(R.id.mCustomToolbar);

        toolbar.setContentInsetStartWithNavigation(0);
        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // Clearing the scroll flags pins the toolbar, so it does not collapse when the content
        // scrolls.
        toolbarLayoutParams.setScrollFlags(0); // this disable the AppBarLayout scroll
        notification_count = toolbar.findViewById(R.id.notification_count);
        notification_fl = toolbar.findViewById(R.id.notification_fl);
        notification_fl.setVisibility(View.VISIBLE);
        // Tapping the bell opens the notification list through replaceFragment, so back returns to
        // the previous screen. It also records the list as the current drawer item and hides the
        // badge at once, without waiting for a new count.
        notification_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentMenuItem = R.id.my_notifications;
                replaceFragment(new MyNotificationFragment());
                notification_count.setVisibility(View.GONE);
            }
        });

        gpsTracker = new GPSTracker(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // from_main defaults to false; getUserData's callback reads it to send a user with
        // profileStatus 1 straight to DeliveryLocationFragment.
        isFromMain = getIntent().getBooleanExtra("from_main", false);

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        // Set Dynamic Token Generation
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // The token request completes asynchronously. Only a successful result is uploaded
                // through updateToken; a failure is just logged with the task's exception.
                if (task.isSuccessful()) {
                    String token = task.getResult();
                    Log.w(AppSignatureHelper.TAG, "Fetching FCM registration token succeeded");
                    updateToken(token);
                } else {
                    Log.w(AppSignatureHelper.TAG, "Fetching FCM registration token failed", task.getException());
                }
            }
        });

        // The drawer header is the NavigationView's first header view. Its name, address, prime
        // icon and profile row are cached here because setNameAddress and updateUI write to them
        // later.
        navHeader = navigationView.getHeaderView(0);
        txtName = navHeader.findViewById(R.id.name);
        prime_icon = navHeader.findViewById(R.id.prime_icon);
        txtWebsite = navHeader.findViewById(R.id.website);
        update_profile = navHeader.findViewById(R.id.update_profile);
        // milkManageFragment must exist before getUserData and updateUI run, since the user-data
        // callback and the back-press logic add and compare this same instance.
        milkManageFragment = new MilkManageFragment();
        // getUserData only enqueues a request, so updateUI finishes first and the fragment routing
        // in the callback happens afterwards on the main thread.
        getUserData(savedInstanceState);
        updateUI(savedInstanceState);

    }

    /**
     * Wires the drawer in this order: the header's profile row, the custom font on every item and
     * submenu item, the hamburger toggle, the item listener, the guest-only menu layout, and
     * finally the unread-count request.
     */
    public void updateUI(Bundle savedInstanceState) {
        update_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                CURRENT_TAG = "profile";
                final Bundle bundle = new Bundle();
                bundle.putInt("is_profile_updated", MainActivity.profileStatus);
                // profileStatus 1 sends the user to DeliveryLocationFragment with addFragment,
                // which adds no back-stack entry. Any other value goes to UpdateProfileFragment
                // with replaceFragment. Both fragments receive the status under
                // is_profile_updated.
                if (MainActivity.profileStatus == 1) {
                    deliveryLocationFragment = new DeliveryLocationFragment();
                    deliveryLocationFragment.setArguments(bundle);
                    // Unlike replaceFragment, addFragment does not cancel MilkManageFragment's
                    // pending runnable, so the runnable is removed here before adding.
                    if (MilkManageFragment.runnable != null)
                        MilkManageFragment.handler.removeCallbacks(MilkManageFragment.runnable);

                    addFragment(deliveryLocationFragment);
                } else {
                    updateProfileFragment = new UpdateProfileFragment();
                    updateProfileFragment.setArguments(bundle);
                    replaceFragment(updateProfileFragment);
                }
            }
        });

        // set font
        Menu m = navigationView.getMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            // apply the font to the submenu items
            SubMenu subMenu = mi.getSubMenu();
            // Submenu items are styled separately because styling a parent item's title does not
            // reach its children; each item gets a new span over its whole title.
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    setFontToMenuItem(subMenuItem);
                }
            }

            setFontToMenuItem(mi);
        }

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // The toggle is registered as the drawer listener, and syncState makes the toolbar icon
        // match whether the drawer is currently open or closed.
        drawer.setDrawerListener(actionBarDrawerToggle);

        actionBarDrawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        // If guest account
        if (Util.getString(this, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {

            MenuItem home = m.findItem(R.id.home);
            MenuItem referal = m.findItem(R.id.referal);
            MenuItem service_feedback = m.findItem(R.id.service_feedback);
            MenuItem my_susbcription = m.findItem(R.id.my_susbcription);
            MenuItem prime_members = m.findItem(R.id.prime_members);
            MenuItem my_notifications = m.findItem(R.id.my_notifications);
            MenuItem my_order = m.findItem(R.id.my_order);
            MenuItem account_statement = m.findItem(R.id.account_stm);
            MenuItem loyalty = m.findItem(R.id.loyalty);
            MenuItem logout = m.findItem(R.id.logout);
            MenuItem login = m.findItem(R.id.login);

            // A guest sees Login instead of Logout and loses the account-only items. The header
            // shows "Guest User" with an empty address, and passing 1 makes setNameAddress show
            // the prime icon.
            logout.setVisible(false);
            login.setVisible(true);
            referal.setVisible(false);
            service_feedback.setVisible(false);
            my_susbcription.setVisible(false);
            prime_members.setVisible(false);
            account_statement.setVisible(false);
            loyalty.setVisible(false);
            my_notifications.setVisible(false);
            my_order.setVisible(false);
            update_profile.setVisibility(View.GONE);
            setNameAddress("Guest User", "", 1);

        }

        // Runs for guests and signed-in users alike, and shows its own progress dialog separate
        // from getUserData's.
        getNotificationCount();
    }

    /**
     * Loads the user profile and acts as the main startup router. On any non-null body, a guest
     * with no saved state gets MilkManageFragment added and the menu disabled. When the status is
     * "000000", the prime and profile fields are copied into MainActivity statics and preferences,
     * the first fragment is chosen, notification extras are honoured and the drawer header is
     * filled. savedInstanceState is captured so the callback can skip routing after a recreation.
     */
    private void getUserData(Bundle savedInstanceState) {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(DashboardActivity.this, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<User> call = apiService.getUserData(Util.getString(DashboardActivity.this, "user_id"));
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                customProgress.hideProgress();

                if (response != null && response.body() != null) {

                    // A guest on a fresh start gets the home fragment added and the drawer locked
                    // before the status is checked, so this happens even when the status is not
                    // "000000".
                    if ((savedInstanceState == null) && (Util.getString(DashboardActivity.this, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID))) {
                        fragmentCurrent = milkManageFragment;
                        currentMenuItem = R.id.home;
                        addFragment(milkManageFragment);
                        disableMenuItems();
                    }

                    // Only a status of "000000" counts as success. The profile values stored below
                    // are read later by updateUI's header click and by onBackPressed through
                    // MainActivity.profileStatus.
                    if ((response.body().getStatus() != null) && (response.body().getStatus().equals("000000"))) {
                        AppConstants.IS_SHOW_RATE_US = response.body().getIs_show_rate_us();
                        MainActivity.popupDisplayUrl = response.body().getUserRecord().getFreeTrialPrimeInfo().getPopupDisplayUrl();
                        MainActivity.profileStatus = response.body().getUserRecord().getFreeTrialPrimeInfo().getProfileStatus();
                        Util.putInt(DashboardActivity.this, "is_prime_flow", response.body().getUserRecord().getFreeTrialPrimeInfo().getFreeTrialPrimeInfo().getIsPrimeFlow());
                        Util.putString(DashboardActivity.this, "baseScreenHTML", response.body().getUserRecord().getFreeTrialPrimeInfo().getFreeTrialPrimeInfo().getBaseScreenHTML());

                        // Routing runs only on a fresh start. After a recreation the fragment
                        // manager restores the previous fragments itself, and adding again would
                        // stack a second copy.
                        if (savedInstanceState == null) {
                            if ((isFromMain) && (MainActivity.profileStatus == 1)) {
                                final Bundle bundle = new Bundle();
                                bundle.putInt("is_profile_updated", MainActivity.profileStatus);
                                if (MainActivity.profileStatus == 1) {
                                    deliveryLocationFragment = new DeliveryLocationFragment();
                                    deliveryLocationFragment.setArguments(bundle);
                                    fragmentCurrent = deliveryLocationFragment;
                                    replaceFragment(deliveryLocationFragment);
                                } else {
                                    updateProfileFragment = new UpdateProfileFragment();
                                    replaceFragment(updateProfileFragment);
                                }
                            } else {
                                // Without from_main, the launch URI is matched against the
                                // patterns in order and the first match wins. For example, a link
                                // containing "order" but neither payment pattern opens
                                // MilkManageFragment("dairy"). An unmatched link or a missing URI
                                // falls back to the home fragment, which only signed-in users get
                                // added here, since guests already got it above.
                                Uri data = getIntent().getData();
                                if (data != null) {
                                    String host = data.getHost();
                                    String path = data.getPath();
                                    String link = data.toString();
                                    if (link.contains("/#/a/p") || link.contains("/#/a/pp")) {
                                        replaceFragment(new PayTmPaymentFragment());
                                        enableMenuItems();
                                    } else if (host.contains("live.milkdelivery.example")) {
                                        replaceFragment(new MilkManageFragment("dairy"));
                                        enableMenuItems();
                                    } else if (link.contains("order")) {
                                        replaceFragment(new MilkManageFragment("dairy"));
                                        enableMenuItems();
                                    } else if (link.contains("/#/a/Location")) {
                                        replaceFragment(new DeliveryLocationFragment());
                                        enableMenuItems();
                                    } else {
                                        fragmentCurrent = milkManageFragment;
                                        currentMenuItem = R.id.home;
                                        if (!Util.getString(DashboardActivity.this, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID))
                                            addFragment(milkManageFragment);
                                    }
                                } else {
                                    fragmentCurrent = milkManageFragment;
                                    currentMenuItem = R.id.home;
                                    if (!Util.getString(DashboardActivity.this, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID))
                                        addFragment(milkManageFragment);
                                }
                            }
                            // Rebuilds the options menu after the first fragment has been chosen.
                            invalidateOptionsMenu();
                        }

                        // Applied after routing, so a guest or a user with profileStatus 1 ends
                        // with the drawer disabled even if a deep link above enabled it; a
                        // notification extra below enables it again.
                        if ((MainActivity.profileStatus == 1) || (Util.getString(DashboardActivity.this, "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID))) {
                            disableMenuItems();
                        }

                        intent = getIntent();
                        // A notification extra overrides the screen chosen above. Each recognised
                        // value replaces the content with its fragment and re-enables the drawer;
                        // unknown values are ignored.
                        if (intent != null && intent.hasExtra("notification")) {
                            if (intent.getStringExtra("notification").equals("OPEN MY NOTIFICATION")) {
                                replaceFragment(new MyNotificationFragment());
                                enableMenuItems();
                            } else if (intent.getStringExtra("notification").equals("OPEN LOYALTY")) {
                                replaceFragment(new LoyaltyFragment());
                                enableMenuItems();
                            } else if (intent.getStringExtra("notification").equals("OPEN ACCOUNTS")) {
                                replaceFragment(new AccountStatementFragment());
                                enableMenuItems();
                            } else if (intent.getStringExtra("notification").equals("OPEN ORDER")) {
                                replaceFragment(new MyOrderFragment());
                                enableMenuItems();
                            } else if (intent.getStringExtra("notification").equals("OPEN PAYMENT")) {
                                replaceFragment(new PayTmPaymentFragment());
                                enableMenuItems();
                            } else if (intent.getStringExtra("notification").equals("OPEN DASHBOARD")) {
                                replaceFragment(new MilkManageFragment());
                                enableMenuItems();
                            }
                        }

                        // The header gets the first name and first address line when both are
                        // present, otherwise whichever one is non-null with the other blank, plus
                        // the active-prime flag. If neither is set, the header keeps its existing
                        // text.
                        if (response.body().getUserRecord().getUserDetails() != null && !response.body().getUserRecord().getUserDetails().equals("null")) {
                            if ((response.body().getUserRecord().getUserDetails().getFirstName()) != null && (response.body().getUserRecord().getAddress().getAddress1()) != null) {
                                setNameAddress(response.body().getUserRecord().getUserDetails().getFirstName(), response.body().getUserRecord().getAddress().getAddress1(),
                                        response.body().getIs_active_prime());

                            } else if ((response.body().getUserRecord().getUserDetails().getFirstName()) != null) {
                                setNameAddress(response.body().getUserRecord().getUserDetails().getFirstName(), "",
                                        response.body().getIs_active_prime());

                            } else if (response.body().getUserRecord().getAddress().getAddress1() != null) {
                                setNameAddress("", response.body().getUserRecord().getAddress().getAddress1(),
                                        response.body().getIs_active_prime());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                customProgress.hideProgress();

                // Logs the failure message, and adds an extra hint when the message mentions an
                // empty string.
                if (t != null) {
                    Log.e("API Failure", "Error occurred: " + t.getMessage());
                    if (t.getMessage() != null && t.getMessage().contains("empty String")) {
                        Log.e("API Failure", "NumberFormatException detected. Review your parsing logic.");
                    }
                } else {
                    Log.e("API Failure", "Failure occurred, but no details are available.");
                }

                t.printStackTrace();
            }
        });
    }

    /**
     * Uploads the FCM token paired with the stored user_id; nothing in the UI depends on the
     * reply.
     */
    public void updateToken(String fcm_token) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<UpdateUserFcmTokenResponse> call = apiService.UpdateFCMToken(Util.getString(getApplicationContext(), "user_id"), fcm_token);
        call.enqueue(new Callback<UpdateUserFcmTokenResponse>() {
            @Override
            public void onResponse(Call<UpdateUserFcmTokenResponse> call, Response<UpdateUserFcmTokenResponse> response) {
                if (response != null) {
                    final UpdateUserFcmTokenResponse resp = response.body();
                }
            }

            @Override
            public void onFailure(Call<UpdateUserFcmTokenResponse> call, Throwable t) {
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles notification taps that arrive while the activity already exists, using the same
        // extra values and fragments as the startup path in getUserData.
        if (intent != null && intent.hasExtra("notification")) {
            if (intent.getStringExtra("notification").equals("OPEN MY NOTIFICATION")) {
                replaceFragment(new MyNotificationFragment());
                enableMenuItems();
            } else if (intent.getStringExtra("notification").equals("OPEN LOYALTY")) {
                replaceFragment(new LoyaltyFragment());
                enableMenuItems();
            } else if (intent.getStringExtra("notification").equals("OPEN ACCOUNTS")) {
                replaceFragment(new AccountStatementFragment());
                enableMenuItems();
            } else if (intent.getStringExtra("notification").equals("OPEN ORDER")) {
                replaceFragment(new MyOrderFragment());
                enableMenuItems();
            } else if (intent.getStringExtra("notification").equals("OPEN PAYMENT")) {
                replaceFragment(new PayTmPaymentFragment());
                enableMenuItems();
            } else if (intent.getStringExtra("notification").equals("OPEN DASHBOARD")) {
                replaceFragment(new MilkManageFragment());
                enableMenuItems();
            }
        }
    }

    /**
     * Resolves a back press in priority order. A user with profileStatus 1 can only exit;
     * otherwise an open drawer closes, then the fragment back stack pops, and only with an empty
     * stack does the press-again rule apply. tapCount is never reset, so after the first warning
     * any later qualifying press exits. For example, press 1 on home shows the toast and sets
     * tapCount to 1, and press 2 calls finishAffinity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (MainActivity.profileStatus == 1) {
            if (tapCount != 0) {
                finishAffinity();
            } else {
                Toast.makeText(DashboardActivity.this, "Press again to close doodhvale.", Toast.LENGTH_SHORT).show();
                tapCount++;
            }
        } else if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Fragments shown through replaceFragment sit on the back stack, so this pops to the
            // previous screen; fragmentCurrent is not updated here.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else if (fragmentCurrent != null && fragmentCurrent.equals(milkManageFragment)) {
                if (tapCount != 0) {
                    currentMenuItem = R.id.home;
                    finishAffinity();
                } else {
                    Toast.makeText(DashboardActivity.this, "Press again to close doodhvale.", Toast.LENGTH_SHORT).show();
                    tapCount++;
                }
            } else if ((MainActivity.profileStatus == 0) && (fragmentCurrent != null && fragmentCurrent.equals(updateProfileFragment))) {
                fragmentCurrent = milkManageFragment;
                Toast.makeText(DashboardActivity.this, "Press again to close doodhvale.", Toast.LENGTH_SHORT).show();
                tapCount++;
                getSupportFragmentManager().popBackStack();
            } else {
                // Any other fragment clears the whole back stack down to the base home fragment,
                // resets the tracking fields to home, and counts as the first exit press.
                currentMenuItem = R.id.home;
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentCurrent = milkManageFragment;
                Toast.makeText(DashboardActivity.this, "Press again to close doodhvale.", Toast.LENGTH_SHORT).show();
                tapCount++;
            }
        }
    }

    /**
     * Writes both header lines only when neither argument is null. is_prime 1 shows the prime
     * icon, 0 hides it, and any other value leaves its visibility unchanged.
     */
    public void setNameAddress(String name, String address, int is_prime) {
        if (name != null && address != null) {
            txtName.setText(name);
            txtName.setTypeface(typeface);
            txtWebsite.setText(address);
            txtWebsite.setTypeface(typeface);

            if (is_prime == 1) {
                prime_icon.setVisibility(View.VISIBLE);
            } else if (is_prime == 0) {
                prime_icon.setVisibility(View.GONE);
            }
        }
    }

    //the Method Applies the font to your menu
    private void setFontToMenuItem(MenuItem mi) {
        // Loads the Calibri asset again for every item and wraps the entire title in a
        // CustomTypefaceSpan; with INCLUSIVE_INCLUSIVE the span also covers text inserted at
        // either end.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Calibri.ttf");
        SpannableString styledTitle = new SpannableString(mi.getTitle());
        styledTitle.setSpan(new CustomTypefaceSpan("", tf), 0, styledTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(styledTitle);
    }

    /**
     * Locks the drawer for guests and users with profileStatus 1. Most account items are disabled
     * but stay visible, the account statement is hidden instead, and logout is left as it is.
     */
    public void disableMenuItems() {
        Menu m = navigationView.getMenu();
        MenuItem home = m.findItem(R.id.home);
        MenuItem referal = m.findItem(R.id.referal);
        MenuItem service_feedback = m.findItem(R.id.service_feedback);
        MenuItem my_susbcription = m.findItem(R.id.my_susbcription);
        MenuItem prime_members = m.findItem(R.id.prime_members);
        MenuItem my_notifications = m.findItem(R.id.my_notifications);
        MenuItem account_statement = m.findItem(R.id.account_stm);
        MenuItem loyalty = m.findItem(R.id.loyalty);
        MenuItem my_order = m.findItem(R.id.my_order);
        MenuItem logout = m.findItem(R.id.logout);

        home.setEnabled(false);
        referal.setEnabled(false);
        service_feedback.setEnabled(false);
        my_order.setEnabled(false);
        loyalty.setEnabled(false);
        my_susbcription.setEnabled(false);
        prime_members.setEnabled(false);
        account_statement.setVisible(false);
        my_notifications.setEnabled(false);
    }

    /**
     * Re-enables the items that disableMenuItems turns off, and logout as well.
     */
    public void enableMenuItems() {
        Menu m = navigationView.getMenu();
        MenuItem home = m.findItem(R.id.home);
        MenuItem referal = m.findItem(R.id.referal);
        MenuItem loyalty = m.findItem(R.id.loyalty);
        MenuItem service_feedback = m.findItem(R.id.service_feedback);
        MenuItem my_susbcription = m.findItem(R.id.my_susbcription);
        MenuItem prime_members = m.findItem(R.id.prime_members);
        MenuItem my_notifications = m.findItem(R.id.my_notifications);
        MenuItem account_statement = m.findItem(R.id.account_stm);
        MenuItem my_order = m.findItem(R.id.my_order);
        MenuItem logout = m.findItem(R.id.logout);

        home.setEnabled(true);
        referal.setEnabled(true);
        service_feedback.setEnabled(true);
        my_susbcription.setEnabled(true);
        prime_members.setEnabled(true);
        // Account statement stays hidden here too.
        account_statement.setVisible(false);
        loyalty.setEnabled(true);
        logout.setEnabled(true);
        my_order.setEnabled(true);
        my_notifications.setEnabled(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isStateSaved = true;
    }

    /**
     * Clearing the flag here lets addFragment commit again once the activity is back in the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isStateSaved = false;
    }

    /**
     * Adds on top of the container without a back-stack entry, so back does not undo it. While
     * state is saved it is skipped entirely, which also leaves fragmentCurrent unchanged.
     */
    private void addFragment(Fragment fragment) {
        if (isStateSaved) return;

        fragmentCurrent = fragment;
        getSupportFragmentManager().beginTransaction().
                add(R.id.activity_content, fragment).commitAllowingStateLoss();
    }

    private void replaceFragment(Fragment fragment) {
        // updating the main content by replacing new fragment
        fragmentCurrent = fragment;

        // Removes MilkManageFragment's pending runnable from its handler before swapping, so the
        // runnable no longer fires after the replacement.
        if (MilkManageFragment.runnable != null)
            MilkManageFragment.handler.removeCallbacks(MilkManageFragment.runnable);

        // Each replace is pushed onto the back stack that onBackPressed pops;
        // commitAllowingStateLoss lets it commit even after state was saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_content, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Maps a drawer id to a fragment and shows it with replaceFragment. The contact item triggers
     * the contact-us request and the login item leaves for MainActivity, so neither of those two
     * replaces the content.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Fragment fragment = null;
        int id = item.getItemId();

        // Re-selecting the current item only closes the drawer and returns false, and only while
        // CURRENT_TAG is "home".
        if ((id == currentMenuItem) && CURRENT_TAG.equals("home")) {
            drawer.closeDrawer(GravityCompat.START);
            return false;
        }

        // Home is checked in its own if, so the else-if chain below leaves its MilkManageFragment
        // in place.
        if (id == R.id.home) {
            fragment = new MilkManageFragment();
        }

        if (id == R.id.account_stm) {
            fragment = new AccountStatementFragment();

        } else if (id == R.id.my_susbcription) {
            fragment = new MySubscriptionsFragment();

        } else if (id == R.id.my_order) {
            fragment = new MyOrderFragment();

        } else if (id == R.id.prime_members) {
            fragment = new PrimeMembershipFragment();

        } else if (id == R.id.my_notifications) {
            fragment = new MyNotificationFragment();

        } else if (id == R.id.service_feedback) {
            fragment = new MyFeedbackFragment();

        } else if (id == R.id.daily_report) {
            fragment = new DailyReportFragment();

        } else if (id == R.id.monthly_report) {
            fragment = new MonthlyReportFragment();

        } else if (id == R.id.referal) {
            fragment = new ReferEarnFragment();

        } else if (id == R.id.contact) {
            // The contact item shows no fragment; the dialog opens from getContactUsApi's
            // callback.
            CURRENT_TAG = "contact";
            getContactUsApi();

        } else if (id == R.id.faqs) {
            fragment = new FaqsFragment();

        } else if (id == R.id.policy) {
            fragment = new PrivacyPolicyFragment();

        } else if (id == R.id.logout) {
            fragment = new LogoutFragment();

        } else if (id == R.id.login) {
            Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.loyalty) {
            fragment = new LoyaltyFragment();

        } else if (id == R.id.loyalty) {
            fragment = milkManageFragment;
        }

        // Stored even for contact and login, so the next tap on the same item is treated as a
        // repeat.
        currentMenuItem = id;

        if (id != R.id.contact) {
            if (id != R.id.login) {
                replaceFragment(fragment);
            }
        }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Bottom-sheet confirmation showing the contact message. Yes checks the call permission and
     * may dial; No and the close icon just dismiss. It relies on AppConstants.mobileNumber having
     * been set by getContactUsApi beforehand.
     */
    private void showCallingDailog(String contact) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View deleteDialogView = inflater.inflate(R.layout.recharge_alert_dailog_layout, null);
        final Dialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(deleteDialogView);
        dialog.setCancelable(true);
        dialog.show();

        final TextView alert_msg = deleteDialogView.findViewById(R.id.alert_msg);

        // Wrap-content width with centre gravity centres the message horizontally in the sheet.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        alert_msg.setLayoutParams(layoutParams);
        alert_msg.setText(contact);

        Button sing_up_btn = deleteDialogView.findViewById(R.id.sing_up_btn);
        sing_up_btn.setText("Yes");

        Button alert_cancel_btn = deleteDialogView.findViewById(R.id.alert_cancel_btn);
        alert_cancel_btn.setText("No");

        ImageView cance_btn = deleteDialogView.findViewById(R.id.cancel_btn);
        alert_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cance_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // isPermissionGranted dials immediately when allowed; otherwise the call is placed later
        // from onRequestPermissionsResult.
        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPermissionGranted();
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the contact details. On status "000000" the contact number is stored as a string for
     * callDeliveryBoy and the contact message is shown in the dialog; on failure only the progress
     * is hidden.
     */
    private void getContactUsApi() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(DashboardActivity.this, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ContactUsApiResponse> call = apiService.contactUs("contact_us");
        call.enqueue(new Callback<ContactUsApiResponse>() {
            @Override
            public void onResponse(Call<ContactUsApiResponse> call, Response<ContactUsApiResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    AppConstants.mobileNumber = "" + response.body().getContact();
                    showCallingDailog(response.body().getContactMsg());
                }
            }

            @Override
            public void onFailure(Call<ContactUsApiResponse> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    private void getNotificationCount() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(DashboardActivity.this, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseGetNotificationCount> call = apiService.getNotificationCount("get_unread_notification_count", Util.getString(getApplicationContext(), "user_id"));
        call.enqueue(new Callback<ResponseGetNotificationCount>() {
            @Override
            public void onResponse(Call<ResponseGetNotificationCount> call, Response<ResponseGetNotificationCount> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    int unread_count = response.body().getResponseGetUnreadNotificationCount().getUnreadNotificationCount();
                    // A positive count shows the badge with the number, so 3 shows "3"; zero or
                    // less hides it.
                    if (unread_count > 0) {
                        notification_count.setVisibility(View.VISIBLE);
                        notification_count.setText("" + response.body().getResponseGetUnreadNotificationCount().getUnreadNotificationCount());
                    } else {
                        notification_count.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseGetNotificationCount> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    private GPSTracker gpsTracker;
    public static final int PERMISSION_ALL = 1;
    String[] PERMISSIONS = {android.Manifest.permission.CALL_PHONE};

    /**
     * Dials straight away when CALL_PHONE is already granted and returns true. Otherwise it
     * requests the permission under PERMISSION_ALL and returns false, leaving the dial to
     * onRequestPermissionsResult.
     */
    public boolean isPermissionGranted() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("TAG", "Permission is granted");
            callDeliveryBoy();
            return true;
        } else {
            Log.v("TAG", "Permission is revoked");
            requestPermissions(PERMISSIONS, PERMISSION_ALL);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's own request code dials, and only when the first result is a grant;
        // a denial does nothing.
        if (requestCode == PERMISSION_ALL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callDeliveryBoy();
            }
        } else {
            // forward other results to the attached fragments
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    // Other request codes are masked to their low 16 bits before going to each
                    // fragment, so 0x10005 becomes 5.
                    int hash_code = requestCode & 0xffff;
                    fragment.onRequestPermissionsResult(hash_code, permissions, grantResults);
                }
            }
        }
    }

    /**
     * Places the call directly with ACTION_CALL to the number stored by getContactUsApi. It needs
     * CALL_PHONE, which is why both callers check for or wait on the grant first.
     */
    private void callDeliveryBoy() throws SecurityException {
        Intent in = new Intent(Intent.ACTION_CALL);
        in.setData(Uri.parse("tel:" + AppConstants.mobileNumber));
        startActivity(in);
    }

    /**
     * Downloads the product list for the stored user_id and, on status "000000", caches the whole
     * response through Util under the key "response".
     */
    private void GetSearchList() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetProductListResponse> call = apiService.getSearchListArray(Util.getString(DashboardActivity.this, "user_id"));
        call.enqueue(new Callback<GetProductListResponse>() {
            @Override
            public void onResponse(Call<GetProductListResponse> call, Response<GetProductListResponse> response) {
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    Util.putSearchProducts(context, "response", response.body());
                    try {
                        // Pops the platform fragment manager, not the support one used elsewhere
                        // here; any exception is swallowed, so the cached list above still stands.
                        getFragmentManager().popBackStack();
                    } catch (Exception e) {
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
     * Called by FullScreenDialog after a successful free trial. The home fragment is added without
     * a back-stack entry, and the dialog is dismissed if this activity holds one.
     */
    @Override
    public void FreeTrialPrimeSuccess() {
        fragmentCurrent = milkManageFragment;
        currentMenuItem = R.id.home;
        addFragment(milkManageFragment);

        if (fullScreenDialog != null) {
            fullScreenDialog.dismiss();
        }
    }

    /**
     * Asks Google Play for update info. With force_update 1, an immediate flow starts only when an
     * update is available, its priority is at least 5 and immediate updates are allowed. Otherwise
     * a flexible flow starts when flexible updates are allowed. In both modes an update already in
     * progress is resumed.
     */
    private void checkUpdate(int force_update) {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        Log.e("", "herew");

                        if (force_update == 1) {
                            // Check if Immediate update is available
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                                    // For a flexible update, use AppUpdateType.FLEXIBLE
                                    appUpdateInfo.updatePriority() >= 5 //its depending what priority you give in google play console
                                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                startUpdateFlow(appUpdateInfo, force_update);
                            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                // If an in-app update is already running, resume the update.
                                startUpdateFlow(appUpdateInfo, force_update);
                            }
                        } else {
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                startUpdateFlow(appUpdateInfo, force_update);
                            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                // If an in-app update is already running, resume the update.
                                startUpdateFlow(appUpdateInfo, force_update);
                            }
                        }
                    }
                }).addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("UpdateCheck", "Failed to retrieve update info", e);
                    }
                });
    }

    /**
     * Chooses the flow type from the same flag as checkUpdate, so a resumed update uses the
     * immediate flow when force_update is 1 and the flexible flow otherwise; a failed launch is
     * only printed.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo, int force_update) {
        try {
            if (force_update == 1)
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, APP_UPDATE_REQ_CODE);
            else
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }


}
