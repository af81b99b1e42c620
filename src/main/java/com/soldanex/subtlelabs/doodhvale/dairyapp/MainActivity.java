/*
 * Runs the phone-number sign-in screen. On start it restores saved tokens, records
 * install-referrer or deep-link UTM values and registers an SMS Retriever receiver. When a token
 * is already stored, it calls checkRegister to resume the session instead of showing the form. A
 * ten-digit number sent through registerDevice returns a status string that chooses between
 * staying put, an alert, resendOtp, or switching straight to the four-digit OTP layout with a
 * 120-second resend countdown. The OTP, typed or read from an SMS, goes to verifyOtp, whose
 * success path calls updateDeviceToServer to open DashboardActivity and finish this screen. Most
 * methods share the number field's text, deviceId, userRoleId, the static profileStatus and the
 * cart views, which exist only after showProductDetails has built its dialog.
 */
package com.soldanex.subtlelabs.doodhvale.dairyapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnGoogleAdIdReadListener;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;
import com.soldanex.subtlelabs.doodhvale.Interface.OtpReceivedInterface;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.DialogNewProductAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.fragment.MilkManageFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.PayTmPaymentFragment;
import com.soldanex.subtlelabs.doodhvale.gpstracker.GPSTracker;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.Device;
import com.soldanex.subtlelabs.doodhvale.model.Product;
import com.soldanex.subtlelabs.doodhvale.model.ProductList;
import com.soldanex.subtlelabs.doodhvale.model.Result;
import com.soldanex.subtlelabs.doodhvale.model.add_update_cart_api.AddUpdateCartResponse;
import com.soldanex.subtlelabs.doodhvale.model.replace_subscription.ReplaceSubscriptionResponse;
import com.soldanex.subtlelabs.doodhvale.receiver.SmsBroadcastReceiver;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.AppSignatureHelper;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every view wired in onCreate. It receives OTP SMS text through
 * OtpReceivedInterface from SmsBroadcastReceiver. It implements the GoogleApiClient callbacks with
 * empty bodies, so those connection events change nothing here.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, OtpReceivedInterface,
        GoogleApiClient.OnConnectionFailedListener {

    public static final int PERMISSION_ALL = 1;
    private TextView bottom_msg_tv, header_tv, login_as_guest, cart_price_text, total_item_text;
    private RelativeLayout cart_layout;
    private ImageView back_img;
    private ImageView default_image;
    private Button next_Btn, register_btn;
    private EditText mobileNo;
    private OtpView otp_view;
    private RecyclerView subsListView;
    private String mob_no;
    /**
     * Null until startOtpExpiringTimer first runs. Each run stores a new timer here, and
     * showAlertDialog and onDestroy cancel whichever one the field holds at that moment.
     */
    private CountDownTimer cTimer = null;
    /**
     * Empty until a session or registration response supplies a URL. While it is empty, taps on
     * the terms link do nothing.
     */
    private String termsAndConditionsUrl = "";
    private TextView otp_text_note, tv_91;
    private ImageSlider sliderLayout;
    /**
     * Record which banner set the slider currently holds. The layout listener then swaps image
     * lists only when the slider crosses the 40 percent height threshold, not on every layout
     * pass.
     */
    private boolean isReached = false, isGreaterReached = false;
    /**
     * Images loaded with CENTER_INSIDE when the slider is at most 40 percent of the screen height.
     */
    private int[] landscapeBanner = new int[]{
            R.drawable.land_login_banner1,
            R.drawable.land_login_banner2,
            R.drawable.land_login_banner3
    };

    /**
     * Images loaded with CENTER_CROP when the slider is taller than 40 percent of the screen
     * height; they appear in the order listed here.
     */
    private int[] portratBanner = new int[]{
            R.drawable.login_banner1,
            R.drawable.login_banner3,
            R.drawable.login_banner2
    };

    /**
     * Best-seller products taken from a session response. showProductDetails assigns each one a
     * color type and builds the adapter over this list, and addUpdateCart edits matching entries
     * in place.
     */
    private List<ProductList> productsListArray;
    private DialogNewProductAdapter horizontalListAdapter;


    private LinearLayout mainLayout, mobileno_ll, otp_ll;
    private RelativeLayout otp_msg_resend_rl;
    private RelativeLayout guest_user_rl;
    private TextView termsAndConditions;
    private GPSTracker gpsTracker;
    private Toolbar toolbar;
    private FrameLayout slider_fl;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Static so other screens can read it after this one finishes. It is set from the
     * checkRegister, registerDeviceIfTokenEmpty and updateDeviceToServer responses.
     */
    public static String popupDisplayUrl;


    private View activityRootView;
    private Typeface typeface;

    SmsBroadcastReceiver mSmsBroadcastReceiver;
    private CredentialsClient credentialsClient;
    /**
     * True from smsReader until the first successful unregister. After that, a second call to
     * unregisterSmsReceiver skips the unregister.
     */
    private boolean isReceiverRegistered;

    /**
     * Starts at 2 and is overwritten from server responses. Every DashboardActivity launch here
     * passes its current value as the is_profile_updated extra, including the guest path, which
     * sends whatever value the last response left.
     */
    public static int profileStatus = 2;
    /**
     * Zero until a registerDevice response supplies a role. A value of 2 moves OTP verification
     * from the register button to the OTP completion listener.
     */
    private int userRoleId = 0;
    /**
     * checkRegister, resendOtp and updateDeviceToServer set this to ANDROID_ID, while
     * registerDevice and registerDeviceIfTokenEmpty set it to "0". verifyOtp sends whichever value
     * was written last: for example "0" right after registerDevice's fallback branch, or
     * ANDROID_ID once resendOtp has run.
     */
    private String deviceId = "";

    /**
     * Header lines for the number-entry state; setTextRandomly picks one of the two each time the
     * form is shown.
     */
    private String[] messages = {"Unlock exclusive offers for you! \uD83C\uDF81",
            "Register now for a chance to win \uD83C\uDFC6 one month of free milk! \uD83C\uDF81"};

    /**
     * Set only in registerDevice's fallback status branch. verifyOtp then also logs a
     * new_user_registration event with the ad id and the number.
     */
    private boolean isNewUser = false;

    private static final int RESOLVE_HINT = 1001;

    /**
     * Registered in onCreate, as the Activity Result API requires it to be registered before the
     * activity starts. Both phone-hint paths launch through it, and its callback fills the number
     * field.
     */
    ActivityResultLauncher<IntentSenderRequest> phoneNumberHintIntentResultLauncher;
    GetPhoneNumberHintIntentRequest getPhoneNumberHintIntentRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the Facebook SDK and app-event logging first in onCreate, ahead of the task-root
        // check that may finish this activity.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(getApplication());

        // Copies the stored tokens into the shared AppConstants fields, so code that reads them
        // sees the saved session before any request is made.
        AppConstants.access_token = Util.getString(MainActivity.this, "access_token");
        AppConstants.refresh_token = Util.getString(MainActivity.this, "refresh_token");

        // Built once and reused by both phone-hint requests, in checkRegister and in
        // registerDeviceIfTokenEmpty.
        getPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder().build();

        phoneNumberHintIntentResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                result -> {
                    // Only an OK result with data fills the field. A leading +91 is stripped, so
                    // "+919876543210" becomes "9876543210". Setting ten digits fires the
                    // TextWatcher, which then calls registerDevice without a button press.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String phoneNumber = data.getStringExtra("phone_number_hint_result");
                            mobileNo.setText(phoneNumber.replaceFirst("^\\+91", ""));
                            Log.e(AppSignatureHelper.TAG, "Phone Number is" + phoneNumber);
                        }
                    } else {
                        // Handle canceled or other results
                        Log.e(AppSignatureHelper.TAG, "User canceled the phone number picker");
                    }
                }
        );

        // Read asynchronously. registerDevice and the new-user event send whatever
        // AppConstants.googleAdId holds when they run, so if the read has not finished, the
        // earlier value is used.
        Adjust.getGoogleAdId(MainActivity.this, new OnGoogleAdIdReadListener() {
            @Override
            public void onGoogleAdIdRead(String value) {
                AppConstants.googleAdId = value;
            }
        });

        // Opens a Play install-referrer connection; onDestroy ends it.
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        if (utmSource != null && utmMedium != null && utmCampaign != null) {
                            if (utmSource.isEmpty() && utmMedium.isEmpty() && utmCampaign.isEmpty()) {
                                try {
                                    ReferrerDetails response = referrerClient.getInstallReferrer();
                                    String referrerUrl = response.getInstallReferrer(); // UTM Parameters
                                    long referrerClickTime = response.getReferrerClickTimestampSeconds();
                                    long installBeginTime = response.getInstallBeginTimestampSeconds();
                                    boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
                                    referrer = response.getInstallReferrer();
                                    // parseReferrer turns "utm_source=a&utm_medium=b" into source
                                    // "a", medium "b" and campaign null. Because not all three are
                                    // null, updateUserUTM sends them, including the null campaign.
                                    // A referrer with none of these keys resets the fields to
                                    // empty and sends nothing.
                                    Bundle bundle = parseReferrer(referrerUrl);
                                    utmSource = bundle.getString("utm_source");
                                    utmMedium = bundle.getString("utm_medium");
                                    utmCampaign = bundle.getString("utm_campaign");
                                    if (utmSource == null && utmMedium == null && utmCampaign == null) {
                                        utmSource = "";
                                        utmMedium = "";
                                        utmCampaign = "";
                                    } else {
                                        updateUserUTM(utmSource, utmMedium, utmCampaign);
                                    }
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            utmSource = "";
                            utmMedium = "";
                            utmCampaign = "";
                            Log.e("MainActivity", "onInstallReferrerSetupFinished: utm null");
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });

        // A launch URI overrides the UTM fields with its query parameters and reports them at once
        // through updateUserUTM, even when a parameter is absent and comes back null.
        Uri intentData = getIntent().getData();
        if (intentData != null) {
            // Retrieve UTM parameters
            utmSource = intentData.getQueryParameter("utm_source");
            utmMedium = intentData.getQueryParameter("utm_medium");
            utmCampaign = intentData.getQueryParameter("utm_campaign");
            updateUserUTM(utmSource, utmMedium, utmCampaign);
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.registration_layout);

        //Mandatory Code To Avoid App Relaunch.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        AppSignatureHelper sign = new AppSignatureHelper(this);
        sign.getAppSignatures();

        //Code To Initialize SMS Broadcast Receiver Class
        smsReader();

        // Loaded once and applied to the buttons, the number field and the resend text.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Calibri.ttf");

        slider_fl = findViewById(R.id.slider_fl);
        sliderLayout = findViewById(R.id.pager);


        otp_view = findViewById(R.id.otp_view);
        next_Btn = findViewById(R.id.next_btn);
        next_Btn.setTypeface(typeface);
        register_btn = findViewById(R.id.register);
        register_btn.setTypeface(typeface);
        tv_91 = findViewById(R.id.tv_91);

        back_img = findViewById(R.id.back_img);
        back_img.setOnClickListener(this);

        register_btn.setTypeface(typeface);
        otp_text_note = findViewById(R.id.resendOtp);

        otp_msg_resend_rl = findViewById(R.id.otp_msg_resend_rl);
        bottom_msg_tv = findViewById(R.id.bottom_msg_tv);

        otp_text_note.setTypeface(typeface);

        /*Initialize textview*/
        header_tv = findViewById(R.id.header_tv);
        // Starts with a random promotional header; showAlertDialog picks one again when the user
        // returns from the OTP layout.
        setTextRandomly(header_tv);

        mobileno_ll = findViewById(R.id.mobileno_ll);
        otp_ll = findViewById(R.id.otp_ll);

        mobileNo = findViewById(R.id.mobileno);
        mobileNo.setTypeface(typeface);
        mobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any typed character clears the red error styling that registerDevice's
                // validation sets. An empty field only turns the +91 prefix black.
                if (charSequence.length() > 0) {
                    tv_91.setTextColor(getResources().getColor(R.color.grey));
                    bottom_msg_tv.setText("We will send you OTP on this number");
                    bottom_msg_tv.setTextColor(getResources().getColor(R.color.grey));
                    mobileno_ll.setBackground(getResources().getDrawable(R.drawable.round_corner_shape_light_red_btn));
                } else {
                    tv_91.setTextColor(getResources().getColor(R.color.black));
                }
                // Reaching exactly ten characters sends registration automatically. Deleting a
                // digit and typing it again reaches ten once more and sends another request.
                if (charSequence.length() == 10) {
                    registerDevice();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mainLayout = findViewById(R.id.register_layout);
        guest_user_rl = findViewById(R.id.guest_user_rl);
        default_image = findViewById(R.id.default_screen);
        termsAndConditions = findViewById(R.id.terms_conditions);
        login_as_guest = findViewById(R.id.login_as_guest);

        activityRootView = findViewById(R.id.rl);
        // Runs on every layout pass of the root view and compares the slider's height with 40
        // percent of the screen height in integer pixels. On a 2000 px screen the threshold is
        // 800: a 900 px slider loads the portrait banners cropped, and a 700 px slider loads the
        // landscape banners fitted inside. The two flags stop repeated passes from resetting the
        // list.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int screenHeight = displayMetrics.heightPixels;
                int slideImageHeight = sliderLayout.getHeight();

                if (slideImageHeight > (screenHeight * 40 / 100)) {
                    isReached = false;
                    if (!isGreaterReached) {
                        isGreaterReached = true;
                        ArrayList<SlideModel> listImages = new ArrayList<>();
                        for (int i = 0; i < portratBanner.length; i++) {
                            listImages.add(new SlideModel(portratBanner[i], ScaleTypes.CENTER_CROP));
                        }
                        sliderLayout.setImageList(listImages, ScaleTypes.CENTER_CROP);
                    }

                } else {
                    isGreaterReached = false;
                    if (!isReached) {
                        isReached = true;
                        ArrayList<SlideModel> listImages = new ArrayList<>();
                        for (int i = 0; i < landscapeBanner.length; i++) {
                            listImages.add(new SlideModel(landscapeBanner[i], ScaleTypes.CENTER_INSIDE));

                        }
                        sliderLayout.setImageList(listImages, ScaleTypes.CENTER_INSIDE);
                    }
                }
            }
        });

        //Initialize Custom Toolbar
        toolbar = findViewById(R.id.mCustomToolbar);
        gpsTracker = new GPSTracker(this);


        //Set Toolbar
        setSupportActionBar(toolbar);

        //Hide title from toolbar, we are going to add a custom title
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);


        // Only the background changes here. The register button's enabled state is first set by
        // enableRegisterIfReady, once the OTP view reports completion.
        login_as_guest.setVisibility(View.VISIBLE);
        termsAndConditions.setPaintFlags(termsAndConditions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        register_btn.setBackground(getResources()
                .getDrawable(R.drawable.button_disabled));

        // When offline, only a snackbar appears: checkRegister is not called and the visibilities
        // from the layout file stay as they are. A later registerDevice call checks the network
        // again.
        if (Util.isNetworkAvailable(MainActivity.this)) {
            // A stored access token means a returning session, so checkRegister decides the
            // screen. Without one, the number form, slider and guest option are shown at once with
            // the toolbar hidden.
            if (!Util.getString(MainActivity.this, "access_token").isEmpty()) {
                //Get Guest Status
                checkRegister();
            } else {
                default_image.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                slider_fl.setVisibility(View.VISIBLE);
                guest_user_rl.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
            }
        } else {
            Snackbar.make(activityRootView, "No internet connection! Please try again.", Snackbar.LENGTH_LONG).show();

        }

        // Every listener routes to onClick, which switches on the view id.
        next_Btn.setOnClickListener(this);
        register_btn.setOnClickListener(this);
        otp_text_note.setOnClickListener(this);
        mobileNo.setOnClickListener(this);
        termsAndConditions.setOnClickListener(this);
        login_as_guest.setOnClickListener(this);

        // Each completed OTP re-checks the register button; for role id 2 this is also where
        // verification starts.
        otp_view.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                enableRegisterIfReady();
                Log.d("onOtpCompleted=>", otp);
            }
        });

        // Handled last, after all views are bound. A payment deep link opens DashboardActivity for
        // a result while this screen's own session flow keeps running.
        onUpdateBundle(getIntent().getExtras());

    }

    /**
     * A "payment" deep link, matched without regard to case, opens the Dashboard on its payment
     * screen with request code 202. Notifications are cleared only when no deep-link key is present. Any other
     * key value does nothing and keeps them.
     */
    private void onUpdateBundle(Bundle bundleExtra) {
        String deepLinkKey = AppConstants.DEEPLINK_TYPE;
        if (bundleExtra != null && bundleExtra.containsKey(deepLinkKey)) {
            String key = bundleExtra.getString(deepLinkKey);
            if (key != null && !key.isEmpty() && key.equalsIgnoreCase("payment")) {
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("notification", "OPEN PAYMENT");
                startActivityForResult(intent, 202);
            }
        } else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }

    // Method to parse referrer string and extract UTM parameters
    private Bundle parseReferrer(String referrerUrl) {
        // Splits on & and then on =, keeping only pieces that split into exactly two parts.
        // "utm_source=x" is kept, while "flag" and "k=a=b" are dropped. Values are not
        // URL-decoded, a repeated key keeps its last value, and a null referrer gives an empty
        // bundle.
        Bundle bundle = new Bundle();
        if (referrerUrl != null) {
            String[] params = referrerUrl.split("&");
            for (String param : params) {
                String[] keyValue = param.split("=");
                if (keyValue.length == 2) {
                    bundle.putString(keyValue[0], keyValue[1]);
                }
            }
        }
        return bundle;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Held as a field so onDestroy can end the connection opened in onCreate.
     */
    InstallReferrerClient referrerClient;

    /**
     * Empty strings mean no UTM data yet. The referrer callback reads the referrer only while all
     * three are empty, and verifyOtp reports them for the registered user only when utmSource is
     * non-empty.
     */
    String utmSource = "", utmMedium = "", utmCampaign = "";
    String referrer = "";

    /**
     * Registers the SMS receiver on the application context rather than the activity, so
     * unregisterSmsReceiver must use that same context. Android 13 and later require the explicit
     * not-exported flag. The registered flag is set before startSmsRetriever's task completes, and
     * the task's outcome is only logged.
     */
    private void smsReader() {
        //Initializing Broadcast Receiver For SMS
        mSmsBroadcastReceiver = new SmsBroadcastReceiver();
        //Set SMS Broadcast Receiver Listener
        mSmsBroadcastReceiver.setOnOtpListeners(this);
        //Register Broadcast Receiver For SMS Retriever
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplicationContext().registerReceiver(mSmsBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getApplicationContext().registerReceiver(mSmsBroadcastReceiver, intentFilter);
        }
        isReceiverRegistered = true;
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();

        // Handle success and failure
        task.addOnSuccessListener(aVoid -> {
            // Success! SMS Retriever has started, now it will listen for the OTP
            Log.d("SmsRetriever", "SMS Retriever started");
        });

        task.addOnFailureListener(e -> {
            // Failure! Handle the error
            Log.e("SmsRetriever", "Failed to start SMS Retriever", e);
        });
    }

    /**
     * Returns nothing. On a match it fills the OTP view and, for roles other than 2, calls
     * verifyOtp directly. The empty alternative in the pattern lets the four digits sit anywhere:
     * "OTP 4821 for login" yields "4821", and "Code 48213" yields its first four digits, "4821".
     * With no run of four digits, the OTP view is left as it was.
     */
    private void getOtpFromMessage(String message) {
        // This will match any 4-digit number in the message
        Pattern pattern = Pattern.compile("(|^)\\d{4}");
        Matcher matcher = pattern.matcher(message);

        if (matcher.find()) {
            String otpCode = matcher.group(0);
            otp_view.setText(""); // Clear existing OTP if any
            otp_view.setText(otpCode); // Set the OTP received from the SMS
            // For role id 2 the OTP view's completion listener has just verified it.
            if (userRoleId != 2) {
                verifyOtp(otpCode); // Automatically verify the OTP
            }
        }

    }

    /**
     * rand.nextInt(2) returns 0 or 1, so each call shows one of the two messages with equal
     * chance, in bold with the default typeface.
     */
    public void setTextRandomly(TextView tv) {
        Random rand = new Random();
        int index = rand.nextInt(messages.length);  // Generates a random index within the bounds of the array
        String randomMessage = messages[index];     // Get the message at that index
        tv.setText(randomMessage);                  // Set the text to the TextView
        tv.setTypeface(null, Typeface.BOLD);        // Make the text bold
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // code for back text
                showAlertDialog();
                break;
            case R.id.login_as_guest:
                // Clearing the stored token makes the next launch show the number form instead of
                // calling checkRegister. The guest then enters the dashboard with the current
                // profileStatus, and this screen finishes.
                Util.putString(this, "access_token", "");
                MmpManager.trackEvent("explore_app");
                Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                intent.putExtra("is_profile_updated", profileStatus);
                startActivity(intent);
                finish();
                break;

            case R.id.next_btn:
                // The number is validated inside registerDevice, so an invalid entry only shows
                // the error styling.
                registerDevice();
                break;
            case R.id.register:
                Util.hideSoftKeyboard(MainActivity.this);
                // Role id 2 is verified when the OTP is completed, so only other roles verify from
                // the button. An OTP read from SMS is verified regardless of role.
                if (userRoleId != 2) {
                    verifyOtp(otp_view.getText().toString());
                }
                break;

            case R.id.resendOtp:
                // The resend text reads "Wait Ns" during the countdown and "Resend" only after it
                // ends, so taps during the 120 seconds are ignored.
                if (otp_text_note.getText().toString().equalsIgnoreCase("Resend"))
                    resendOtp();
                break;
            case R.id.terms_conditions:
                // Ignored until a response sets the URL; after that the link opens in a browser
                // app through a VIEW intent.
                if (termsAndConditionsUrl.isEmpty())
                    break;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(termsAndConditionsUrl));
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(browserIntent);
                break;
        }
    }

    /**
     * Shown from the back arrow in the OTP layout. It cannot be cancelled, so the user must press
     * one of the two buttons. Yes restores the number-entry layout, unlocks the field and stops
     * the countdown; the entered OTP and userRoleId stay as they were.
     */
    private void showAlertDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
        dialog.setCancelable(false)
                .setMessage("Do you want to enter mobile number again?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        next_Btn.setVisibility(View.VISIBLE);
                        otp_ll.setVisibility(View.GONE);
                        mobileno_ll.setVisibility(View.VISIBLE);
                        bottom_msg_tv.setText("We will send you OTP on this number");
                        setTextRandomly(header_tv);
                        back_img.setVisibility(View.GONE);
                        register_btn.setVisibility(View.GONE);
                        guest_user_rl.setVisibility(View.VISIBLE);
                        otp_msg_resend_rl.setVisibility(View.GONE);
                        mobileNo.setEnabled(true);
                        cTimer.cancel();
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    //Android id is unique in the device basis of that we are using and getting user registered is
    public void checkRegister() {
        // Looks up the session for this device by ANDROID_ID, which is also stored under the
        // deviceId key.
        deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Util.putString(MainActivity.this, "deviceId", deviceId);
        Device d = new Device();
        d.setDeviceId(deviceId);
        /*Initializing the interface to use the method for register user*/
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The progress dialog is hidden first in both the success and the failure callback.
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(MainActivity.this, "Please wait...", false);
        Call<Result> call = apiService.checkRegister(deviceId);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                customProgress.hideProgress();

                // A missing body leaves the screen unchanged. A non-empty token in the reply
                // replaces the stored one; an empty or missing token leaves the stored one alone.
                if (null != response && null != response.body()) {
                    if (response.body().getAccessToken() != null && !response.body().getAccessToken().isEmpty()) {
                        AppConstants.access_token = response.body().getAccessToken();
                        Util.putString(MainActivity.this, "access_token", AppConstants.access_token);
                    }

                    // If no token is stored even after that, the device is registered silently
                    // with the mobile number the server returned. This response is passed along so
                    // registerDeviceIfTokenEmpty can run the same routing once it has tokens.
                    if (Util.getString(MainActivity.this, "access_token").isEmpty()) {
                        registerDeviceIfTokenEmpty(response.body().getMobile_no(), response);
                    } else {
                        // Stores session settings for later screens: guest id, popup URL, app
                        // version code and force-update flag.
                        AppConstants.GUEST_USER_ID = response.body().getGuestUserId();
                        popupDisplayUrl = response.body().getPopupDisplayUrl();
                        Util.putInt(MainActivity.this, "appVersionCode", response.body().getAppVersionCode());
                        Util.putInt(MainActivity.this, "force_update", response.body().getIsForceUpdate());
                        // Without a customization block, the defaults are calendar 1, referral
                        // banner 1, number auto-fill 0, address event "new_user_journey" and
                        // profile status "0". The same defaults appear in registerDevice and
                        // registerDeviceIfTokenEmpty and must stay in step.
                        if (response.body().getCustomization() != null) {
                            Util.putInt(MainActivity.this, "display_delivery_calender", response.body().getCustomization().getDisplayDeliveryCalender());
                            Util.putInt(MainActivity.this, "display_referal_banner", response.body().getCustomization().getDisplayReferalBanner());
                            Util.putInt(MainActivity.this, "is_auto_fill_mobile_number", response.body().getCustomization().getIsAutoFillMobileNumber());
                            Util.putString(MainActivity.this, "user_address_detail_event", response.body().getCustomization().getUserAddressDetailEvent());
                            Util.putString(MainActivity.this, "getProfile_status", response.body().getCustomization().getProfile_status());
                        } else {
                            Util.putInt(MainActivity.this, "display_delivery_calender", 1);
                            Util.putInt(MainActivity.this, "display_referal_banner", 1);
                            Util.putInt(MainActivity.this, "is_auto_fill_mobile_number", 0);
                            Util.putString(MainActivity.this, "user_address_detail_event", "new_user_journey");
                            Util.putString(MainActivity.this, "getProfile_status", "0");
                        }
                        // Cleared before any dashboard launch, so the milk fragment reads as not
                        // initialized for this session.
                        MilkManageFragment.isInitialized = false;
                        Util.putInt(MainActivity.this, "referral_policy_version", response.body().getReferralPolicyVersion());

                        // Both branches store a value equal to getUserId(): when the ids are
                        // equal, the guest id is that same string.
                        if (response.body().getGuestUserId().equals(response.body().getUserId())) {
                            Util.putString(MainActivity.this, "user_id", response.body().getGuestUserId());
                        } else {
                            Util.putString(MainActivity.this, "user_id", response.body().getUserId());
                        }
                        // Only one of four outcomes runs, in this order: a message sheet, the
                        // best-seller dialog, the popup flag, or the default branch. The first two
                        // wait until the user dismisses them and then repeat the dashboard routing
                        // of the last two.
                        if (response.body().getIsMsgDisplay() == 1) {
                            showAlertHeaderBody(MainActivity.this, response.body().getHeader(), response.body().getBody(), response);
                        } else if (response.body().getIsDisplay_best_seller_prods_popup_list() == 1) {
                            /*Show Best Sellers Active Popup*/
                            getDealOfDay();
                            productsListArray = response.body().getBestSellerProdsPopupList().getProductList();
                            showProductDetails(response.body().getPopupDisplayUrl(), response);
                        } else if (response.body().getIsPopUpDisplay() == 1) {
                            // In this branch, status "000001" registers the device silently with
                            // the server's number rather than showing the form. Any other status
                            // stores the video message and goes to the dashboard.
                            termsAndConditionsUrl = response.body().getTermsAndConditions();
                            profileStatus = response.body().getProfileStatus();
                            if (response.body().getStatus().equals("000001")) {
                                registerDeviceIfTokenEmpty(response.body().getMobile_no(), response);

                            } else {
                                Util.putString(MainActivity.this, "msg_over_video", response.body().getVideoMsg());
                                // Profile status 1 adds from_main to the dashboard intent; any
                                // other value leaves it out. Both paths store the user id, number
                                // and customer status, then finish this screen so Back does not
                                // return here.
                                if (response.body().getProfileStatus() == 1) {
                                    profileStatus = response.body().getProfileStatus();
                                    Util.putString(MainActivity.this, "user_id", response.body().getUserId());
                                    Util.putString(MainActivity.this, "mobile_no", response.body().getMobile_no());
                                    Util.putString(MainActivity.this, "cust_status", response.body().getCustomer_status());

                                    Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                                    intent.putExtra("from_main", true);
                                    intent.putExtra("is_profile_updated", profileStatus);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    profileStatus = response.body().getProfileStatus();
                                    Util.putString(MainActivity.this, "cust_status", response.body().getCustomer_status());
                                    Util.putString(MainActivity.this, "mobile_no", response.body().getMobile_no());
                                    Util.putString(MainActivity.this, "user_id", response.body().getUserId());
                                    /*Go on dashboard screen*/
                                    Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                                    intent.putExtra("is_profile_updated", profileStatus);
                                    startActivity(intent);
                                    finish();
                                }

                            }
                        } else {
                            termsAndConditionsUrl = response.body().getTermsAndConditions();
                            profileStatus = response.body().getProfileStatus();
                            // Here "000001" reveals the number form together with the toolbar and
                            // leaves the user on this screen to register.
                            if (response.body().getStatus().equals("000001")) {
                                default_image.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.VISIBLE);
                                slider_fl.setVisibility(View.VISIBLE);
                                guest_user_rl.setVisibility(View.VISIBLE);
                                toolbar.setVisibility(View.VISIBLE);

                            } else {
                                Util.putString(MainActivity.this, "msg_over_video", response.body().getVideoMsg());
                                if (response.body().getProfileStatus() == 1) {
                                    profileStatus = response.body().getProfileStatus();
                                    Util.putString(MainActivity.this, "user_id", response.body().getUserId());
                                    Util.putString(MainActivity.this, "mobile_no", response.body().getMobile_no());
                                    Util.putString(MainActivity.this, "cust_status", response.body().getCustomer_status());

                                    Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                                    intent.putExtra("from_main", true);
                                    intent.putExtra("is_profile_updated", profileStatus);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    profileStatus = response.body().getProfileStatus();
                                    Util.putString(MainActivity.this, "cust_status", response.body().getCustomer_status());
                                    Util.putString(MainActivity.this, "mobile_no", response.body().getMobile_no());
                                    Util.putString(MainActivity.this, "user_id", response.body().getUserId());
                                    /*Go on dashboard screen*/
                                    Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                                    intent.putExtra("is_profile_updated", profileStatus);
                                    startActivity(intent);
                                    finish();
                                }

                            }

                        }
                        // Offered only when the server enabled auto-fill, the form is showing and
                        // the field is empty. The hint result arrives in the launcher registered
                        // in onCreate; a failure to get or launch the hint is only logged, and the
                        // user types the number.
                        if (Util.getInt(MainActivity.this, "is_auto_fill_mobile_number") == 1 && mainLayout.getVisibility() == View.VISIBLE) {
                            if (mobileNo.getText().toString().isEmpty()) {
                                // Call getPhoneNumberHintIntent here
                                Identity.getSignInClient(MainActivity.this)
                                        .getPhoneNumberHintIntent(getPhoneNumberHintIntentRequest)
                                        .addOnSuccessListener(pendingIntent -> {
                                            // Launch the PendingIntent to show the phone number hint UI
                                            try {
                                                IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(pendingIntent).build();
                                                phoneNumberHintIntentResultLauncher.launch(intentSenderRequest);
                                            } catch (Exception e) {
                                                Log.e(AppSignatureHelper.TAG, "Launching the PendingIntent failed", e);
                                            }
                                        })
                                        .addOnFailureListener(e -> {
                                            Log.e(AppSignatureHelper.TAG, "Phone Number Hint failed", e);
                                        });
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    /**
     * Shows the server's header and body in a bottom sheet that cannot be cancelled, with its
     * close icon hidden, so OK is the only way out. OK then repeats the routing from the captured
     * response. Unlike the default branch in checkRegister, status "000001" here shows the form
     * without changing the toolbar.
     */
    public void showAlertHeaderBody(Context context, String header, String body, Response<Result> response) {
        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View alertDialogView = factory.inflate(R.layout.alert_dailog_layout, null);

        final Dialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(alertDialogView);
        dialog.setCancelable(false);
        dialog.show();

        TextView tvAlertMsg = alertDialogView.findViewById(R.id.alert_msg);
        TextView tvAlertHeader = alertDialogView.findViewById(R.id.header);
        tvAlertHeader.setVisibility(View.VISIBLE);
        tvAlertHeader.setText(header);
        tvAlertMsg.setText(body);
        final Button btnOK = alertDialogView.findViewById(R.id.sing_up_btn);
        ImageView cancel_btn = alertDialogView.findViewById(R.id.cancel_btn);
        cancel_btn.setVisibility(View.GONE);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                termsAndConditionsUrl = response.body().getTermsAndConditions();
                profileStatus = response.body().getProfileStatus();
                if (response.body().getStatus().equals("000001")) {
                    default_image.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    slider_fl.setVisibility(View.VISIBLE);
                    guest_user_rl.setVisibility(View.VISIBLE);

                } else {
                    Util.putString(MainActivity.this, "msg_over_video", response.body().getVideoMsg());
                    if (response.body().getProfileStatus() == 1) {
                        profileStatus = response.body().getProfileStatus();
                        Util.putString(MainActivity.this, "user_id", response.body().getUserId());
                        Util.putString(MainActivity.this, "mobile_no", response.body().getMobile_no());
                        Util.putString(MainActivity.this, "cust_status", response.body().getCustomer_status());
                        Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                        intent.putExtra("from_main", true);
                        intent.putExtra("is_profile_updated", profileStatus);
                        startActivity(intent);
                        finish();
                    } else {
                        profileStatus = response.body().getProfileStatus();
                        Util.putString(MainActivity.this, "cust_status", response.body().getCustomer_status());
                        Util.putString(MainActivity.this, "mobile_no", response.body().getMobile_no());
                        Util.putString(MainActivity.this, "user_id", response.body().getUserId());
                        Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                        intent.putExtra("is_profile_updated", profileStatus);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        });

    }

    /**
     * Rejects anything other than exactly ten characters, for example "98765", with red error text
     * and a red outline, and sends nothing. Only the length is checked here.
     */
    public void registerDevice() {
        if (mobileNo.getText().toString().equals("") || !(mobileNo.getText().toString().length() == 10)) {
            bottom_msg_tv.setText("Please enter valid number.");
            bottom_msg_tv.setTextColor(getResources().getColor(R.color.red_color));
            mobileno_ll.setBackground(getResources().getDrawable(R.drawable.round_corner_shape_light_red_btn_outline));
            return;
        }
        if (Util.isNetworkAvailable(MainActivity.this)) {
            // With a stored token, checkRegister is also started and the method continues, so both
            // the session check and the registration below are sent. Without a token, ANDROID_ID
            // is stored under deviceId.
            if (!Util.getString(MainActivity.this, "access_token").isEmpty()) {
                //Get Guest Status
                checkRegister();
            } else {
                deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                Util.putString(MainActivity.this, "deviceId", deviceId);
                Device d = new Device();
                d.setDeviceId(deviceId);
            }

        } else {
            // When offline, the method stops before any request or progress dialog.
            Snackbar.make(activityRootView, "No internet connection! Please try again.", Snackbar.LENGTH_LONG).show();
            return;
        }
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(MainActivity.this, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // mob_no keeps the number for the OTP message that resendOtp shows later; the event
        // records it before the request is sent.
        mob_no = mobileNo.getText().toString();
        HashMap<String, String> eventData = new HashMap<>();
        eventData.put("mobile_number", mob_no);
        MmpManager.trackEvent("enter_mobile_number", eventData);
        // The registration request sends "0" as the device id, together with whatever ad id
        // AppConstants holds at this point.
        deviceId = "0";
        Call<Result> call = apiService.registerDevice(deviceId, mobileNo.getText().toString(), "android", AppConstants.googleAdId);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, final Response<Result> response) {
                customProgress.hideProgress();
                if (null != response && null != response.body()) {
                    // Tokens and profile status from this reply are stored for every status,
                    // before the status is examined.
                    profileStatus = response.body().getProfileStatus();
                    Util.putString(MainActivity.this, "access_token", response.body().getAccessToken());
                    Util.putString(MainActivity.this, "refresh_token", response.body().getRefresh_token());
                    AppConstants.access_token = response.body().getAccessToken();
                    AppConstants.refresh_token = response.body().getRefresh_token();
                    if (response.body().getCustomization() != null) {
                        Util.putInt(MainActivity.this, "display_delivery_calender", response.body().getCustomization().getDisplayDeliveryCalender());
                        Util.putInt(MainActivity.this, "display_referal_banner", response.body().getCustomization().getDisplayReferalBanner());
                        Util.putInt(MainActivity.this, "is_auto_fill_mobile_number", response.body().getCustomization().getIsAutoFillMobileNumber());
                        Util.putString(MainActivity.this, "user_address_detail_event", response.body().getCustomization().getUserAddressDetailEvent());
                        Util.putString(MainActivity.this, "getProfile_status", response.body().getCustomization().getProfile_status());

                    } else {
                        Util.putInt(MainActivity.this, "display_delivery_calender", 1);
                        Util.putInt(MainActivity.this, "display_referal_banner", 1);
                        Util.putInt(MainActivity.this, "is_auto_fill_mobile_number", 0);
                        Util.putString(MainActivity.this, "user_address_detail_event", "new_user_journey");
                        Util.putString(MainActivity.this, "getProfile_status", "0");
                    }
                    // Routing by status: "000001" leaves the number form as it is. "000002"
                    // records the role, marks is_update_device and requests an OTP. "000007" and
                    // "000012" record the role and request an OTP. "000011" shows the server
                    // message. Any other status switches straight to the OTP layout, starts the
                    // countdown and marks the user as new.
                    if (response.body().getStatus().equals("000001")) {
                        // Nothing to do for this status
                    } else if (response.body().getStatus().equals("000002")) {
                        userRoleId = response.body().getRoleId();
                        // Set only for "000002"; updateDeviceToServer clears it after a "000000"
                        // reply.
                        Util.putBoolean(MainActivity.this, "is_update_device", true);
                        // resendOtp switches to the OTP layout itself, but only once its own
                        // request succeeds.
                        resendOtp();
                    } else if (response.body().getStatus().equals("000007")) {
                        userRoleId = response.body().getRoleId();
                        resendOtp();

                    } else if (response.body().getStatus().equals("000011")) {
                        Util.showAlert(MainActivity.this, response.body().getMeesage());

                    } else if (response.body().getStatus().equals("000012")) {
                        userRoleId = response.body().getRoleId();
                        resendOtp();
                    } else {
                        userRoleId = response.body().getRoleId();
                        next_Btn.setVisibility(View.GONE);
                        otp_ll.setVisibility(View.VISIBLE);
                        mobileno_ll.setVisibility(View.GONE);
                        // The OTP string resource is followed by the number in black, rendered
                        // through Html.fromHtml.
                        bottom_msg_tv.setText(Html.fromHtml(getResources().getString(R.string.otp_msg) + " <font color='#000000'>" + mob_no + "</font>"));
                        header_tv.setText("Enter 4 digit OTP");
                        back_img.setVisibility(View.VISIBLE);
                        register_btn.setVisibility(View.VISIBLE);
                        guest_user_rl.setVisibility(View.GONE);
                        otp_msg_resend_rl.setVisibility(View.VISIBLE);
                        // The number field is locked, so verifyOtp and updateDeviceToServer send
                        // the number the OTP was requested for; showAlertDialog unlocks it.
                        mobileNo.setEnabled(false);
                        startOtpExpiringTimer();
                        isNewUser = true;


                    }
                } else {
                    Log.v("in signup", "else part");
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    /**
     * Silent version of registerDevice, with no progress dialog and no status handling. It sends
     * the given number with device id "0" and stores the returned tokens. It then applies the
     * session data and routing from responseMsisdn, the earlier checkRegister reply, not from its
     * own reply. A failed request only prints the stack trace.
     */
    public void registerDeviceIfTokenEmpty(String mobileNumber, Response<Result> responseMsisdn) {
        HashMap<String, String> eventData = new HashMap<>();
        eventData.put("mobile_number", mobileNumber);
        MmpManager.trackEvent("enter_mobile_number", eventData);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        deviceId = "0";
        Call<Result> call = apiService.registerDevice(deviceId, mobileNumber, "android", AppConstants.googleAdId);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, final Response<Result> response) {
                if (null != response && null != response.body()) {
                    profileStatus = response.body().getProfileStatus();
                    Util.putString(MainActivity.this, "access_token", response.body().getAccessToken());
                    Util.putString(MainActivity.this, "refresh_token", response.body().getRefresh_token());
                    AppConstants.access_token = response.body().getAccessToken();
                    AppConstants.refresh_token = response.body().getRefresh_token();
                    // From here on, every value comes from responseMsisdn; only the tokens and the
                    // initial profileStatus come from this reply.
                    AppConstants.GUEST_USER_ID = responseMsisdn.body().getGuestUserId();
                    popupDisplayUrl = responseMsisdn.body().getPopupDisplayUrl();
                    Util.putInt(MainActivity.this, "appVersionCode", responseMsisdn.body().getAppVersionCode());
                    Util.putInt(MainActivity.this, "force_update", responseMsisdn.body().getIsForceUpdate());
                    if (responseMsisdn.body().getCustomization() != null) {
                        Util.putInt(MainActivity.this, "display_delivery_calender", responseMsisdn.body().getCustomization().getDisplayDeliveryCalender());
                        Util.putInt(MainActivity.this, "display_referal_banner", responseMsisdn.body().getCustomization().getDisplayReferalBanner());
                        Util.putInt(MainActivity.this, "is_auto_fill_mobile_number", responseMsisdn.body().getCustomization().getIsAutoFillMobileNumber());
                        Util.putString(MainActivity.this, "user_address_detail_event", responseMsisdn.body().getCustomization().getUserAddressDetailEvent());
                        Util.putString(MainActivity.this, "getProfile_status", responseMsisdn.body().getCustomization().getProfile_status());
                    } else {
                        Util.putInt(MainActivity.this, "display_delivery_calender", 1);
                        Util.putInt(MainActivity.this, "display_referal_banner", 1);
                        Util.putInt(MainActivity.this, "is_auto_fill_mobile_number", 0);
                        Util.putString(MainActivity.this, "user_address_detail_event", "new_user_journey");
                        Util.putString(MainActivity.this, "getProfile_status", "0");
                    }

                    MilkManageFragment.isInitialized = false;
                    Util.putInt(MainActivity.this, "referral_policy_version", responseMsisdn.body().getReferralPolicyVersion());

                    if (responseMsisdn.body().getGuestUserId().equals(responseMsisdn.body().getUserId())) {
                        Util.putString(MainActivity.this, "user_id", responseMsisdn.body().getGuestUserId());
                    } else {
                        Util.putString(MainActivity.this, "user_id", responseMsisdn.body().getUserId());
                    }
                    // Same four-way order as in checkRegister. The difference is that status
                    // "000001" in the popup branch shows the form here instead of registering
                    // again.
                    if (responseMsisdn.body().getIsMsgDisplay() == 1) {
                        showAlertHeaderBody(MainActivity.this, responseMsisdn.body().getHeader(), responseMsisdn.body().getBody(), responseMsisdn);
                    } else if (responseMsisdn.body().getIsDisplay_best_seller_prods_popup_list() == 1) {
                        /*Show Best Sellers Active Popup*/
                        getDealOfDay();
                        productsListArray = responseMsisdn.body().getBestSellerProdsPopupList().getProductList();
                        showProductDetails(responseMsisdn.body().getPopupDisplayUrl(), responseMsisdn);
                    } else if (responseMsisdn.body().getIsPopUpDisplay() == 1) {
                        termsAndConditionsUrl = responseMsisdn.body().getTermsAndConditions();
                        profileStatus = responseMsisdn.body().getProfileStatus();
                        if (responseMsisdn.body().getStatus().equals("000001")) {
                            default_image.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.VISIBLE);
                            slider_fl.setVisibility(View.VISIBLE);
                            guest_user_rl.setVisibility(View.VISIBLE);

                        } else {
                            Util.putString(MainActivity.this, "msg_over_video", responseMsisdn.body().getVideoMsg());
                            if (responseMsisdn.body().getProfileStatus() == 1) {
                                profileStatus = responseMsisdn.body().getProfileStatus();
                                Util.putString(MainActivity.this, "user_id", responseMsisdn.body().getUserId());
                                Util.putString(MainActivity.this, "mobile_no", responseMsisdn.body().getMobile_no());
                                Util.putString(MainActivity.this, "cust_status", responseMsisdn.body().getCustomer_status());

                                Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                                intent.putExtra("from_main", true);
                                intent.putExtra("is_profile_updated", profileStatus);
                                startActivity(intent);
                                finish();
                            } else {
                                profileStatus = responseMsisdn.body().getProfileStatus();
                                Util.putString(MainActivity.this, "cust_status", responseMsisdn.body().getCustomer_status());
                                Util.putString(MainActivity.this, "mobile_no", responseMsisdn.body().getMobile_no());
                                Util.putString(MainActivity.this, "user_id", responseMsisdn.body().getUserId());
                                /*Go on dashboard screen*/
                                Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                                intent.putExtra("is_profile_updated", profileStatus);
                                startActivity(intent);
                                finish();
                            }

                        }
                    } else {
                        termsAndConditionsUrl = responseMsisdn.body().getTermsAndConditions();
                        profileStatus = responseMsisdn.body().getProfileStatus();
                        if (responseMsisdn.body().getStatus().equals("000001")) {
                            default_image.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.VISIBLE);
                            slider_fl.setVisibility(View.VISIBLE);
                            guest_user_rl.setVisibility(View.VISIBLE);
                            toolbar.setVisibility(View.VISIBLE);

                        } else {
                            Util.putString(MainActivity.this, "msg_over_video", responseMsisdn.body().getVideoMsg());
                            if (responseMsisdn.body().getProfileStatus() == 1) {
                                profileStatus = responseMsisdn.body().getProfileStatus();
                                Util.putString(MainActivity.this, "user_id", responseMsisdn.body().getUserId());
                                Util.putString(MainActivity.this, "mobile_no", responseMsisdn.body().getMobile_no());
                                Util.putString(MainActivity.this, "cust_status", responseMsisdn.body().getCustomer_status());

                                Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                                intent.putExtra("from_main", true);
                                intent.putExtra("is_profile_updated", profileStatus);
                                startActivity(intent);
                                finish();
                            } else {
                                profileStatus = responseMsisdn.body().getProfileStatus();
                                Util.putString(MainActivity.this, "cust_status", responseMsisdn.body().getCustomer_status());
                                Util.putString(MainActivity.this, "mobile_no", responseMsisdn.body().getMobile_no());
                                Util.putString(MainActivity.this, "user_id", responseMsisdn.body().getUserId());
                                /*Go on dashboard screen*/
                                Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                                intent.putExtra("is_profile_updated", profileStatus);
                                startActivity(intent);
                                finish();
                            }

                        }

                    }
                    // Same phone-hint offer as in checkRegister, made after the routing above has
                    // settled what is on screen.
                    if (Util.getInt(MainActivity.this, "is_auto_fill_mobile_number") == 1 && mainLayout.getVisibility() == View.VISIBLE) {
                        if (mobileNo.getText().toString().isEmpty()) {
                            // Call getPhoneNumberHintIntent here
                            Identity.getSignInClient(MainActivity.this)
                                    .getPhoneNumberHintIntent(getPhoneNumberHintIntentRequest)
                                    .addOnSuccessListener(pendingIntent -> {
                                        // Launch the PendingIntent to show the phone number hint UI
                                        try {
                                            IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(pendingIntent).build();
                                            phoneNumberHintIntentResultLauncher.launch(intentSenderRequest);
                                        } catch (Exception e) {
                                            Log.e(AppSignatureHelper.TAG, "Launching the PendingIntent failed", e);
                                        }
                                    })
                                    .addOnFailureListener(e -> {
                                        Log.e(AppSignatureHelper.TAG, "Phone Number Hint failed", e);
                                    });
                        }
                    }
                } else {
                    Log.v("in signup", "else part");
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /*
    Methods for verify user
     */
    public void verifyOtp(String enteredOtp) {
        // Sends the current deviceId, the number in the field and the OTP. A missing body is
        // ignored, and a failed call only prints the stack trace, so the user can retry from the
        // register button.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Result> call = apiService.verifyOtp(deviceId, mobileNo.getText().toString(), enteredOtp);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, final Response<Result> response) {
                if (null == response.body())
                    return;
                // Status "000001" shows the server message and leaves the OTP layout in place;
                // every other status follows the success path.
                if (response.body().getStatus().equals("000001")) {
                    showAlert(MainActivity.this, response.body().getMeesage());
                } else {
                    // Success turns the OTP area green and stores the video message and the user
                    // id. The user id is stored first because the event and the UTM update below
                    // read it back from storage.
                    otp_ll.setBackground(getResources().getDrawable(R.drawable.round_corner_shape_light_green_btn));
                    otp_view.setItemBackgroundColor(getResources().getColor(R.color.product_color_2));
                    Util.putString(MainActivity.this, "msg_over_video", response.body().getVideoMsg());
                    Util.putString(MainActivity.this, "user_id", response.body().getUserId());
                    HashMap<String, String> eventData = new HashMap<>();
                    eventData.put("user_id", Util.getString(MainActivity.this, "user_id"));
                    MmpManager.trackEvent("enter_otp", eventData);

                    // Registered-user UTM data is sent only when a source was recorded; the medium
                    // and campaign may still be empty or null.
                    if (utmSource != null && !utmSource.isEmpty()) {
                        updateRegisteredUserUTM(utmSource, utmMedium, utmCampaign);
                    }

                    // Its request is asynchronous, so the new-user event below is logged before
                    // the dashboard opens and this screen finishes.
                    updateDeviceToServer();

                    if (isNewUser) {
                        HashMap<String, String> newUserEventData = new HashMap<>();
                        newUserEventData.put("user_id", Util.getString(MainActivity.this, "user_id"));
                        newUserEventData.put("advertisement_id", AppConstants.googleAdId);
                        newUserEventData.put("mobile_number", mobileNo.getText().toString());

                        MmpManager.trackEvent("new_user_registration", newUserEventData);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Shows the message in a cancelable bottom sheet, where both the close icon and the button
     * dismiss it. The context is cast to Activity, so callers must pass one. If that activity is
     * finishing, the views are still wired but the sheet is not shown.
     */
    public void showAlert(Context context, String alert) {
        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View alertDialogView = factory.inflate(R.layout.alert_dailog_layout, null);

        final Dialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(alertDialogView);
        dialog.setCancelable(true);

        if (!((Activity) context).isFinishing()) {
            //show dialog
            dialog.show();
        }

        TextView tvAlertMsg = alertDialogView.findViewById(R.id.alert_msg);
        tvAlertMsg.setText(alert);
        final Button btnOK = alertDialogView.findViewById(R.id.sing_up_btn);
        ImageView img = alertDialogView.findViewById(R.id.cancel_btn);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    public void getDealOfDay() {
        // Requests the deal-of-the-day data only for its cart totals, using the stored user id and
        // fixed arguments. With status "000000" and message "Success", 3 items worth 150 show
        // "₹150" and "3 Item", and zero items hides the cart bar. Failures and other replies
        // change nothing.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Product> call = apiService.getDealOfTheDay(Util.getString(this, "user_id"), "", "", "android", "1");
        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if (null != response) {
                    Product product = response.body();
                    if (product == null)
                        return;

                    if (product.getStatus().equals("000000")) {
                        if (product.getMsg().equals("Success")) {
                            if (product.getmTotalCartItems() > 0) {
                                cart_layout.setVisibility(View.VISIBLE);
                                cart_price_text.setText("₹" + product.getmTotalCartAmount());
                                total_item_text.setText(product.getmTotalCartItems() + " Item");
                            } else {
                                cart_layout.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
            }
        });
    }


    /*Show the best sellers popup*/
    private void showProductDetails(final String image, final Response<Result> responseMsisdn) {
        // Builds a dialog that cannot be cancelled and stores its views in fields, including the
        // cart bar and the list, so getDealOfDay and addUpdateCart can update them while it is
        // open. View cart and close both dismiss it and repeat the dashboard routing from
        // responseMsisdn.
        final android.app.AlertDialog alertBuilder = new android.app.AlertDialog.Builder(MainActivity.this).create();
        alertBuilder.setCancelable(false);
        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View dialogView = factory.inflate(R.layout.product_details_dialog, null);
        alertBuilder.setView(dialogView);
        /*Initialize list of products*/
        subsListView = dialogView.findViewById(R.id.product_recyclerView);
        TextView product_heading_tv = dialogView.findViewById(R.id.product_heading);
        cart_price_text = dialogView.findViewById(R.id.cart_price_text);
        total_item_text = dialogView.findViewById(R.id.total_item_text);

        cart_layout = dialogView.findViewById(R.id.cart_layout);

        TextView view_cart_tv = dialogView.findViewById(R.id.view_cart_tv);
        view_cart_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertBuilder.dismiss();
                termsAndConditionsUrl = responseMsisdn.body().getTermsAndConditions();
                profileStatus = responseMsisdn.body().getProfileStatus();
                if (responseMsisdn.body().getStatus().equals("000001")) {
                    default_image.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    slider_fl.setVisibility(View.VISIBLE);
                    guest_user_rl.setVisibility(View.VISIBLE);

                } else {
                    Util.putString(MainActivity.this, "msg_over_video", responseMsisdn.body().getVideoMsg());
                    // This marker is stored only on the View cart path, and only when leaving for
                    // the dashboard.
                    Util.putString(MainActivity.this, "View Cart", "View Cart");
                    if (responseMsisdn.body().getProfileStatus() == 1) {
                        profileStatus = responseMsisdn.body().getProfileStatus();
                        Util.putString(MainActivity.this, "user_id", responseMsisdn.body().getUserId());
                        Util.putString(MainActivity.this, "mobile_no", responseMsisdn.body().getMobile_no());
                        Util.putString(MainActivity.this, "cust_status", responseMsisdn.body().getCustomer_status());
                        Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                        intent.putExtra("from_main", true);
                        intent.putExtra("is_profile_updated", profileStatus);
                        startActivity(intent);
                        finish();
                    } else {
                        profileStatus = responseMsisdn.body().getProfileStatus();
                        Util.putString(MainActivity.this, "cust_status", responseMsisdn.body().getCustomer_status());
                        Util.putString(MainActivity.this, "mobile_no", responseMsisdn.body().getMobile_no());
                        Util.putString(MainActivity.this, "user_id", responseMsisdn.body().getUserId());
                        Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                        intent.putExtra("is_profile_updated", profileStatus);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        });
        subsListView.setHasFixedSize(true);

        /*Initialize textview*/

        product_heading_tv.setText(responseMsisdn.body().getBestSellerProdsPopupList().getmListHeader());

        // The count cycles 0, 1, 2, 3, so each color type equals the index modulo 4: six products
        // get 0, 1, 2, 3, 0, 1. An empty list skips the adapter and leaves the grid empty.
        if (productsListArray.size() > 0 & null != subsListView) {
            int count = 0;
            for (int i = 0; i < productsListArray.size(); i++) {
                if (count == 0) {
                    ProductList productList = productsListArray.get(i);
                    productList.setColor_type(0);
                    productsListArray.set(i, productList);
                } else if (count == 1) {
                    ProductList productList = productsListArray.get(i);
                    productList.setColor_type(1);
                    productsListArray.set(i, productList);
                } else if (count == 2) {
                    ProductList productList = productsListArray.get(i);
                    productList.setColor_type(2);
                    productsListArray.set(i, productList);
                }
                if (count == 3) {
                    ProductList productList = productsListArray.get(i);
                    productList.setColor_type(3);
                    productsListArray.set(i, productList);
                }
                count += 1;

                if (count == 4) {
                    count = 0;
                }
            }
            /*call for the list adapter*/
            horizontalListAdapter = new DialogNewProductAdapter(this, productsListArray, MainActivity.this);
            // Two columns, scrolling vertically.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(MainActivity.this, 2, GridLayoutManager.VERTICAL, false);
            subsListView.setLayoutManager(gridLayoutManager);
            subsListView.setAdapter(horizontalListAdapter);
        }
        final ImageView closeImage = dialogView.findViewById(R.id.close_image);
        // The close listener is attached after show(); both run on the main thread, so a tap
        // cannot be handled in between.
        alertBuilder.show();

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertBuilder.dismiss();
                termsAndConditionsUrl = responseMsisdn.body().getTermsAndConditions();
                profileStatus = responseMsisdn.body().getProfileStatus();
                if (responseMsisdn.body().getStatus().equals("000001")) {
                    default_image.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    slider_fl.setVisibility(View.VISIBLE);
                    guest_user_rl.setVisibility(View.VISIBLE);

                } else {
                    Util.putString(MainActivity.this, "msg_over_video", responseMsisdn.body().getVideoMsg());
                    if (responseMsisdn.body().getProfileStatus() == 1) {
                        profileStatus = responseMsisdn.body().getProfileStatus();
                        Util.putString(MainActivity.this, "user_id", responseMsisdn.body().getUserId());
                        Util.putString(MainActivity.this, "mobile_no", responseMsisdn.body().getMobile_no());
                        Util.putString(MainActivity.this, "cust_status", responseMsisdn.body().getCustomer_status());
                        Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                        intent.putExtra("from_main", true);
                        intent.putExtra("is_profile_updated", profileStatus);
                        startActivity(intent);
                        finish();
                    } else {
                        profileStatus = responseMsisdn.body().getProfileStatus();
                        Util.putString(MainActivity.this, "cust_status", responseMsisdn.body().getCustomer_status());
                        Util.putString(MainActivity.this, "mobile_no", responseMsisdn.body().getMobile_no());
                        Util.putString(MainActivity.this, "user_id", responseMsisdn.body().getUserId());
                        Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                        intent.putExtra("is_profile_updated", profileStatus);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        });


    }

    /*Method to add update data into the cart*/
    public void addUpdateCart(String productId, String quantity) {
        // Logs the add_to_cart and product_discovery events, then sends an update_cart request for
        // the product and quantity with the stored user id. The best-seller dialog must already
        // exist, because the reply writes to its cart bar and adapter.
        HashMap<String, String> eventData = new HashMap<>();
        eventData.put("product_id", productId);
        eventData.put("user_id", Util.getString(MainActivity.this, "user_id"));
        eventData.put("quantity", quantity);
        MmpManager.trackEvent("add_to_cart", eventData);

        HashMap<String, String> eventData1 = new HashMap<>();
        eventData1.put("product_id", productId);
        eventData1.put("user_id", Util.getString(MainActivity.this, "user_id"));
        MmpManager.trackEvent("product_discovery", eventData1);
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(MainActivity.this, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<AddUpdateCartResponse> call = apiService.addUpdateCart(Util.getString(MainActivity.this, "user_id"), "update_cart", productId, quantity, "", "");
        call.enqueue(new Callback<AddUpdateCartResponse>() {
            @Override
            public void onResponse(Call<AddUpdateCartResponse> call, Response<AddUpdateCartResponse> response) {
                customProgress.hideProgress();
                if (null != response && null != response.body()) {
                    if (response.body().getStatus().equals("000000")) {
                        if (response.body().getStatus().equals("000000")) {

                            // The cart bar shows the new totals, or hides at zero items, as in
                            // getDealOfDay.
                            if (response.body().getResponseUpdateCart().getTotalItems() > 0) {
                                cart_layout.setVisibility(View.VISIBLE);
                                cart_price_text.setText("₹" + response.body().getResponseUpdateCart().getTotalAmount());
                                total_item_text.setText(response.body().getResponseUpdateCart().getTotalItems() + " Item");
                            } else {
                                cart_layout.setVisibility(View.GONE);
                            }

                            /*Update View and the list Array*/
                            for (int i = 0; i < productsListArray.size(); i++) {
                                if (productsListArray.get(i).getProductId().equals(productId)) {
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

            @Override
            public void onFailure(Call<AddUpdateCartResponse> call, Throwable t) {
                // On failure the dialog stays as it was; only the progress dialog is hidden.
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    /*Update Device*/
    public void updateDeviceToServer() {

        // Sends ANDROID_ID with the number in the field. Status "000000" clears is_update_device,
        // stores the popup URL and opens the dashboard. Profile status 1 adds from_main; any other
        // value stores the returned user id first. Other statuses and failures only hide the
        // progress dialog and leave the OTP screen in place.
        deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(MainActivity.this, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Result> call = apiService.updateDevice(deviceId, mobileNo.getText().toString());
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, final Response<Result> response) {
                customProgress.hideProgress();
                if (null != response && null != response.body()) {
                    if (response.body().getStatus().equals("000000")) {
                        Util.putBoolean(MainActivity.this, "is_update_device", false);

                        if (response.body().getProfileStatus() == 1) {
                            profileStatus = response.body().getProfileStatus();
                            Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                            intent.putExtra("from_main", true);
                            popupDisplayUrl = response.body().getPopupDisplayUrl();
                            intent.putExtra("is_profile_updated", profileStatus);
                            startActivity(intent);
                            finish();
                        } else {
                            profileStatus = response.body().getProfileStatus();
                            Util.putString(MainActivity.this, "user_id", response.body().getUserId());
                            /*Go on dashboard screen*/

                            Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                            intent.putExtra("is_profile_updated", profileStatus);
                            popupDisplayUrl = response.body().getPopupDisplayUrl();

                            startActivity(intent);
                            finish();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                customProgress.hideProgress();
            }
        });
    }

    /*Check permission*/
    public boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission that is not granted. A null context, a null array
        // or an empty list of permissions all count as granted and return true.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void resendOtp() {
        // Asks the server to send an OTP to the number in the field, with ANDROID_ID as the device
        // id. Other statuses and failures only hide the progress dialog, and even that is skipped
        // while this screen is finishing.
        deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(MainActivity.this, "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Result> call = apiService.resendOtp(deviceId, mobileNo.getText().toString());
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, final Response<Result> response) {
                if (null != MainActivity.this && !MainActivity.this.isFinishing())
                    customProgress.hideProgress();
                if (null != response && null != response.body()) {
                    // On "000000" it logs the event, greys the resend text and restarts the
                    // 120-second countdown.
                    if (response.body().getStatus().equals("000000")) {
                        HashMap<String, String> eventData = new HashMap<>();
                        eventData.put("mobile_number", mobileNo.getText().toString());
                        MmpManager.trackEvent("resend_otp", eventData);
                        otp_text_note.setTextColor(getResources().getColor(R.color.grey));
                        startOtpExpiringTimer();
                        // If the OTP layout is already visible, as after a Resend tap, only the
                        // countdown restarts. Coming from the number form, this switches to the
                        // OTP layout and locks the number.
                        if (otp_ll.getVisibility() != View.VISIBLE) {
                            next_Btn.setVisibility(View.GONE);
                            otp_ll.setVisibility(View.VISIBLE);
                            mobileno_ll.setVisibility(View.GONE);
                            bottom_msg_tv.setText(Html.fromHtml(getResources().getString(R.string.otp_msg) + " <font color='#000000'>" + mob_no + "</font>"));
                            header_tv.setText("Enter 4 digit OTP");
                            back_img.setVisibility(View.VISIBLE);
                            register_btn.setVisibility(View.VISIBLE);
                            guest_user_rl.setVisibility(View.GONE);
                            otp_msg_resend_rl.setVisibility(View.VISIBLE);
                            mobileNo.setEnabled(false);

                        } else {
                            if (response.body().getStatus().equals("000001"))
                                resendOtp();

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                t.printStackTrace();
                if (null != MainActivity.this && !MainActivity.this.isFinishing())
                    customProgress.hideProgress();
            }
        });
    }

    /**
     * A complete four-digit OTP enables the register button. For role id 2 it is also verified at
     * once, so the button click calls verifyOtp only for the other roles.
     */
    private void enableRegisterIfReady() {
        // Any length other than four disables the button and restores the disabled background.
        if (otp_view.getText().toString().length() == 4) {
            register_btn.setEnabled(true);
            register_btn.setBackground(getResources()
                    .getDrawable(R.drawable.mybutton));
            Util.hideSoftKeyboard(MainActivity.this);
            if (userRoleId == 2) {
                verifyOtp(otp_view.getText().toString());
            }
        } else {

            register_btn.setEnabled(false);
            register_btn.setBackground(getResources()
                    .getDrawable(R.drawable.button_disabled));
        }
    }

    /**
     * GoogleApiClient callbacks with empty bodies; no connection state is kept.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    // Start Otp expiring timer for 120 seconds

    private void startOtpExpiringTimer() {
        // Counts 120000 ms down in 1000 ms steps. toSeconds truncates, so 45600 ms left shows
        // "Wait 45s". At the end the text becomes "Resend" in the indicator color, which is the
        // exact text onClick checks before allowing a resend.
        cTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                otp_text_note.setText("Wait " + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + "s");
            }

            public void onFinish() {
                otp_text_note.setText("Resend");
                otp_text_note.setTextColor(getResources().getColor(R.color.indicator_color));

            }
        };
        cTimer.start();
    }

    @Override
    public void onOtpTimeout() {
    }

    @Override
    public void onOtpReceived(String message) {
        // Unregister receiver before processing the OTP to avoid leaks
        unregisterSmsReceiver();
        getOtpFromMessage(message); // Process the received OTP
    }

    private void updateUserUTM(String utmSource, String utmMedium, String utmCampaign) {
        // Reports a first_open UTM event for the device without a user id. No reply status changes
        // any state, and a failure only prints the stack trace.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ReplaceSubscriptionResponse> call = apiInterface.updateUserUTM("first_open", "android", utmSource, utmMedium, utmCampaign);
        call.enqueue(new Callback<ReplaceSubscriptionResponse>() {
            @Override
            public void onResponse(Call<ReplaceSubscriptionResponse> call, Response<ReplaceSubscriptionResponse> response) {
                if (null != response && null != response.body()) {
                    String status = response.body().getStatus();
                    if (status.equals("000000")) {

                    }
                }
            }

            @Override
            public void onFailure(Call<ReplaceSubscriptionResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void updateRegisteredUserUTM(String utmSource, String utmMedium, String utmCampaign) {
        // Reports the UTM values again as user_register, together with the stored user id that
        // verifyOtp writes just before calling this.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ReplaceSubscriptionResponse> call = apiInterface.updateRegisteredUserUTM("user_register", "android", utmSource, utmMedium, utmCampaign, Util.getString(MainActivity.this, "user_id"));
        call.enqueue(new Callback<ReplaceSubscriptionResponse>() {
            @Override
            public void onResponse(Call<ReplaceSubscriptionResponse> call, Response<ReplaceSubscriptionResponse> response) {
                if (null != response && null != response.body()) {
                    String status = response.body().getStatus();
                    if (status.equals("000000")) {

                    }
                }
            }

            @Override
            public void onFailure(Call<ReplaceSubscriptionResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate acquired: the SMS receiver through the flag-guarded helper, any
        // running countdown, and the referrer connection. This also runs when onCreate returned
        // early at the task-root check; in that case no timer exists and the receiver was never
        // registered.
        super.onDestroy();

        // Unregister the receiver when the activity is destroyed
        unregisterSmsReceiver();
        if (cTimer != null) {
            cTimer.cancel();
        }
        if (referrerClient != null) {
            referrerClient.endConnection();
        }
    }

    private void unregisterSmsReceiver() {
        // Check if the receiver is registered and mSmsBroadcastReceiver is initialized
        if (isReceiverRegistered && mSmsBroadcastReceiver != null) {
            if (getApplicationContext() != null) {
                try {
                    getApplicationContext().unregisterReceiver(mSmsBroadcastReceiver);
                    isReceiverRegistered = false; // Update the flag after unregistration
                } catch (IllegalArgumentException e) {
                    Log.e("SMSReceiver", "Receiver not registered or already unregistered.", e);
                }
            }
        }
    }

}
