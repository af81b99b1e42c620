/*
 * Shows a profile form for the user's name, email, gender and referral code, and sends it with
 * address and GPS details to a backend through Retrofit calls. The static
 * MainActivity.profileStatus picks the mode. At 0 the fields start locked, getUserData fills them
 * from the server, and an Edit/Save toggle sends only a changed name or email through
 * updateUserProfile. In any other mode the form is open and the address values come from the
 * "gps_data" argument. Submitting may first check the referral code in validateReferral;
 * updateProfile then posts everything and branches on serviceability before navigating onward.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.gpstracker.GPSTracker;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.GpsData;
import com.soldanex.subtlelabs.doodhvale.model.ReferralCodeValidation;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionData;
import com.soldanex.subtlelabs.doodhvale.model.User;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.FullScreenDialog;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment handles its own clicks, gender radio changes and the FullScreenDialog success
 * callback. The spinner item-selection callbacks are implemented but empty.
 */
public class UpdateProfileFragment extends Fragment implements
        View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, FullScreenDialog.FreeTrialPrimeSuccessListeners {

    public static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * These stay 0 until GPSTracker, the GPS button task or the server's stored address supplies
     * values. They are sent as-is in updateProfile.
     */
    private double longitude = 0, latitude = 0;
    private Button submit, gpsBtn;
    private ImageView profile_Image;
    private RelativeLayout relativeEditProfile, relativeEditAddress;
    private TextView editProfile, editDelAdd, gpsAddText, addressText, landmarkText, customerMobno;
    private Typeface typeface;
    private RadioGroup radioGroup;
    private RadioButton male, female;
    private EditText first_name, email, referralCode, landmark, location;
    FullScreenDialog fullScreenDialog;
    /**
     * This has the same value as REQUEST_CHECK_SETTINGS.
     */
    private int AUTOCOMPLETE_REQUEST_CODE = 1;
    private TextInputLayout referralLayout;
    private GPSTracker gps;
    private WebView webView;
    /**
     * isFromSubDetail is read from the "from_sub_detail" argument. When it is true, both
     * navigation methods pop the back stack instead of opening another screen.
     */
    private boolean hasLocation = false, isFromSubDetail = false;
    private SubscriptionData subscriptionData;
    /**
     * gender starts empty but is set to "M" in onCreateView. The GPS and address strings come
     * either from the GpsData argument or from getUserData, and they feed updateProfile. userName
     * and userEmail keep the server values so validateFormValues can detect edits.
     */
    private String gender = "",
            pincodeValue = "000000",
            addressId = "",
            userName = "",
            userEmail = "",
            gpsAddressValue = "",
            addressValue = "",
            landmarkValue = "";

    /**
     * isProfileEdit true means the Edit/Save control currently reads "Edit", and the next tap
     * unlocks the fields.
     */
    private boolean isProfileEdit = true, isAddEdit = true;
    /**
     * These location parts are filled only from the GpsData argument in the open-form mode. They
     * stay empty in status-0 mode, except that updateProfile replaces an empty zipcode.
     */
    private String name = "";
    private String subLocality = "";
    private String country = "";
    private String region_code = "";
    private String zipcode = "";
    private String state = "";
    private String localityString = "";
    private boolean isReached = false;
    private boolean isGreaterReached = false;
    private int isProfileUpdated;

    /**
     * Converts density-independent pixels to pixels with the screen density. For example, 200 dp
     * on a display with density 2.0 gives 400 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context != null ? context.getResources().getDisplayMetrics() : null;
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything below runs inside one try block. Any exception shows its message in an alert
        // and returns whatever view was built so far, which may be null.
        View view = null;
        try {
            view = inflater.inflate(R.layout.profile_layout, container, false);
            view.setBackgroundColor(Color.WHITE);
            initializeView(view);
            profile_Image.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grey), PorterDuff.Mode.SRC_IN);
            // The radio listener is already attached in initializeView, so this check also runs
            // onCheckedChanged. That sets gender to "M" and draws the boy image. The next line
            // repeats the gender assignment.
            male.setChecked(true);
            gender = "M";
            typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Calibri.ttf");
            submit.setTypeface(typeface);

            // In status 0 the name and email stay disabled and greyed until the Edit control is
            // tapped. The referral field is hidden and the submit button is replaced by the edit
            // controls.
            if (MainActivity.profileStatus == 0) {
                first_name.setEnabled(false);
                email.setEnabled(false);
                first_name.setTextColor(getResources().getColor(R.color.grey));
                email.setTextColor(getResources().getColor(R.color.grey));
                referralLayout.setVisibility(View.GONE);
                relativeEditAddress.setVisibility(View.VISIBLE);
                relativeEditProfile.setVisibility(View.VISIBLE);
                submit.setVisibility(View.GONE);
                // This call is asynchronous. Its response later overwrites the latitude and
                // longitude read from GPSTracker below with the stored address coordinates.
                getUserData();
            } else {
                first_name.setTextColor(getResources().getColor(R.color.black));
                email.setTextColor(getResources().getColor(R.color.black));
                radioGroup.setVisibility(View.VISIBLE);
                relativeEditAddress.setVisibility(View.GONE);
                relativeEditProfile.setVisibility(View.GONE);
                gpsAddText.setVisibility(View.GONE);
                addressText.setVisibility(View.GONE);
                landmarkText.setVisibility(View.GONE);

                // If there are no arguments, or no "gps_data" entry, the exception is swallowed
                // and all location strings keep their empty defaults.
                try {
                    GpsData gpsData = (GpsData) getArguments().getSerializable("gps_data");
                    localityString = gpsData.getLocality();
                    subLocality = gpsData.getSubLocality();
                    name = gpsData.getName();
                    region_code = gpsData.getRegionCode();
                    zipcode = gpsData.getPincode();
                    country = gpsData.getCountry();
                    state = gpsData.getState();
                    gpsAddressValue = gpsData.getGpsAddress();
                    addressValue = gpsData.getDefaultAdd();
                    landmarkValue = gpsData.getLandmark();

                } catch (Exception e) {
                }
            }
            // The current GPS position is used as the default coordinates. The location field is
            // kept read-only so only code fills it.
            gps = new GPSTracker(getActivity());
            location.setEnabled(false);
            if (gps != null) {
                longitude = gps.getLongitude();
                latitude = gps.getLatitude();
            }
            // Arguments are read again here so that "from_sub_detail" and "sub_data" are picked up
            // in both modes.
            Bundle bundle = getArguments();
            if (bundle != null) {
                isFromSubDetail = bundle.getBoolean("from_sub_detail");
                subscriptionData = (SubscriptionData) bundle.getSerializable("sub_data");
            }
        } catch (Exception e) {
            Util.showAlert(getContext(), e.getMessage() + "");
        }
        return view;
    }

    private void initializeView(View view) {
        submit = view.findViewById(R.id.submit);
        gpsBtn = view.findViewById(R.id.gps_btn);
        first_name = view.findViewById(R.id.first_name);
        landmark = view.findViewById(R.id.landmark);
        email = view.findViewById(R.id.email);
        referralCode = view.findViewById(R.id.referral_code);
        // Pressing Next on the name moves focus to the email field with the cursor at its end.
        first_name.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                email.requestFocus();
                email.setSelection(email.getText().length());
                return true;
            }
            return false;
        });
        // Pressing Done on the email behaves like the visible action for the mode. In status 0 it
        // runs the Save validation; in other modes it runs the same path as tapping submit.
        email.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (MainActivity.profileStatus == 0) {
                    validateFormValues();
                } else {
                    onClick(submit);
                }
                return true;
            }
            return false;
        });

        referralLayout = view.findViewById(R.id.referral_text_input);
        radioGroup = view.findViewById(R.id.gender);
        male = view.findViewById(R.id.male_radio);
        female = view.findViewById(R.id.female_radio);
        profile_Image = view.findViewById(R.id.user_profile);
        location = view.findViewById(R.id.coordinates);
        editProfile = view.findViewById(R.id.profile_edit);
        editDelAdd = view.findViewById(R.id.delivery_add_edit);
        gpsAddText = view.findViewById(R.id.delivery_address_txt);
        addressText = view.findViewById(R.id.address_txt);
        landmarkText = view.findViewById(R.id.landmark_txt);
        relativeEditProfile = view.findViewById(R.id.relative_edit_profile);
        relativeEditAddress = view.findViewById(R.id.relative_edit_address);
        customerMobno = view.findViewById(R.id.customer_mob_no);
        submit.setOnClickListener(this);
        gpsBtn.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        editProfile.setOnClickListener(this);
        editDelAdd.setOnClickListener(this);


        final View activityRootView = view.findViewById(R.id.rl);
        // This listener runs on every layout pass. It compares the whole window height with this
        // container's height to guess whether the soft keyboard has shrunk the layout.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getActivity() != null) {
                    int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                    // For example, on a 1920 px window with density 3.0, the threshold is 600 px.
                    // A container of 1100 px gives a difference of 820, so the profile image is
                    // hidden to make room for the keyboard.
                    if (heightDiff > dpToPx(getActivity(), 200)) { // if more than 200 dp, it's probably a keyboard...
                        profile_Image.setVisibility(View.GONE);
                    } else {
                        profile_Image.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view takes focus so it receives key events. Back then pops this fragment off
        // the back stack immediately instead of using the default handling.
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

        // The focused EditText receives key events before the root view. Because of that, each
        // focusable field gets its own back-key listener that does the same pop.
        referralCode.setFocusableInTouchMode(true);
        referralCode.setOnKeyListener(new View.OnKeyListener() {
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

        // Only in the open-form mode do the name and email fields take focus at start. The
        // keyboard is requested for the name field.
        if (MainActivity.profileStatus == 1) {
            this.first_name.setFocusableInTouchMode(true);
            this.first_name.requestFocus();
            this.first_name.setOnKeyListener(new View.OnKeyListener() {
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
            InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.showSoftInput(first_name, 1);
            email.setFocusableInTouchMode(true);
            email.setOnKeyListener(new View.OnKeyListener() {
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

    }

    @Override
    public void onClick(View v) {
        FragmentTransaction fragmentTransaction;
        switch (v.getId()) {
            // The delivery location screen is added on top of this fragment, not swapped in for
            // it. It goes on the back stack under "del", so Back returns here.
            case R.id.delivery_add_edit:
                DeliveryLocationFragment del = new DeliveryLocationFragment();
                fragmentTransaction = getActivity().
                        getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.activity_content, del);
                fragmentTransaction.addToBackStack("del");
                fragmentTransaction.commit();
                break;
            case R.id.gps_btn:
                // This starts an asynchronous GPS poll. The new coordinates are stored only when
                // the task finishes.
                new LocationControl().execute();
                break;
            case R.id.profile_edit:
                // The first tap unlocks name and email, relabels the control "Save" and puts the
                // cursor at the end of the name. The next tap goes through validateFormValues,
                // which locks the fields again on success.
                if (isProfileEdit) {
                    editProfile.setText("Save");
                    isProfileEdit = false;
                    first_name.setEnabled(true);
                    email.setEnabled(true);
                    first_name.setFocusableInTouchMode(true);
                    email.setFocusableInTouchMode(true);
                    first_name.setTextColor(getResources().getColor(R.color.black));
                    email.setTextColor(getResources().getColor(R.color.black));
                    first_name.requestFocus();
                    first_name.setSelection(first_name.getText().length());
                } else {
                    validateFormValues();
                }
                break;
            case R.id.submit:
                // The checks run in order: a non-empty name, then the email regex. The first
                // failure shows a toast, moves focus there and stops.
                if (first_name.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "First name can't be left empty", Toast.LENGTH_LONG).show();
                    first_name.setFocusableInTouchMode(true);
                    first_name.requestFocus();
                } else if (!emailValidator(email.getText().toString())) {
                    Toast.makeText(getActivity(), "Please enter a valid email id", Toast.LENGTH_LONG).show();
                    email.setFocusableInTouchMode(true);
                    email.requestFocus();
                } else if (MainActivity.profileStatus == 0) {   /*Condition for old user who need to change profile*/
                    updateProfile();

                } else if (MainActivity.profileStatus == 1) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("user_id", Util.getString(getContext(), "user_id"));
                    MmpManager.trackEvent("fill_profile", map);
                    if (referralCode.getText().toString().isEmpty()) {
                        updateProfile();
                    } else {
                        validateReferral();
                    }
                } else {
                    // For any status other than 0 or 1, the referral is always validated, even
                    // when the field is empty.
                    validateReferral();
                }
                break;
        }
    }

    /**
     * Loads the stored profile and address and copies them into the fields, the summary labels and
     * the values later sent on save. A missing body clears name and email. A non-success status or
     * a failed call leaves the form as it is.
     */
    private void getUserData() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        final Call<User> profileCall = apiService.getUserData(Util.getString(getActivity(), "user_id"));

        profileCall.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                customProgress.hideProgress();
                if (response.body() != null && response.body().getStatus() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        if (response.body().getUserRecord().getUserDetails() != null &&
                                !response.body().getUserRecord().getUserDetails().equals("null")) {
                            // The full name is first and last name joined by a space. This
                            // combined string is the baseline that validateFormValues compares
                            // against.
                            userName = response.body().getUserRecord().getUserDetails().getFirstName()+" "+response.body().getUserRecord().getUserDetails().getLastName();
                            first_name.setText(userName);
                            customerMobno.setText(response.body().getUserRecord().getUser().getMobile());
                            userEmail = response.body().getUserRecord().getUserDetails().getEmail();
                            email.setText(userEmail);
                            landmark.setText(response.body().getUserRecord().getAddress().getArea());
                            latitude = response.body().getUserRecord().getAddress().getLatitude();
                            longitude = response.body().getUserRecord().getAddress().getLongitude();
                            gpsAddressValue = response.body().getUserRecord().getAddress().getGpsAddress();
                            landmarkValue = response.body().getUserRecord().getAddress().getArea();
                            addressValue = response.body().getUserRecord().getAddress().getAddress1();
                            location.setText(response.body().getUserRecord().getAddress().getGpsAddress());
                            gpsAddText.setText("DELIVERY LOCATION : " + gpsAddressValue);
                            addressText.setText(getResources().getString(R.string.house_add_hint) + " : " + addressValue);
                            landmarkText.setText(getResources().getString(R.string.hint_landmark) + " : " + landmarkValue);
                            // addressId identifies the stored address. updateUserProfile sends it
                            // back with the edited name and email.
                            addressId = response.body().getUserRecord().getAddress().getId();
                        } else {
                            email.setText("");
                        }
                    }
                } else {
                    first_name.setText("");
                    email.setText("");
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Posts the whole profile: identity fields, gender, coordinates and every location string. The
     * argument order must match ApiInterface.updateProfile exactly. The device's ANDROID_ID and
     * the stored "user_id" travel with the request.
     */
    private void updateProfile() throws SecurityException {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        final String androidId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String userId = Util.getString(getActivity(), "user_id");

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        // An empty zipcode is replaced in the field itself. The same value is then sent here and
        // also reported in the analytics events below.
        if (zipcode.equals("")) {
            zipcode = "000000";
        }
        Call<com.soldanex.subtlelabs.doodhvale.model.Result> result = apiService.updateProfile(androidId, userId, addressValue, "",
                localityString, state, zipcode, referralCode.getText().toString(), first_name.getText().toString(), "", "", email.getText().toString(),
                gender, latitude, longitude, landmarkValue, gpsAddressValue, localityString, name, subLocality, region_code);

        result.enqueue(new Callback<com.soldanex.subtlelabs.doodhvale.model.Result>() {
            @Override
            public void onResponse(Call<com.soldanex.subtlelabs.doodhvale.model.Result> call, Response<com.soldanex.subtlelabs.doodhvale.model.Result> response) {
                customProgress.hideProgress();
                // A null body or a status other than "000000" only hides the progress dialog;
                // nothing else happens. getStatus is called without a null check here, unlike in
                // getUserData.
                if (response.body() != null && response.body().getStatus().equals("000000")) {
                    // When isServiceable is 0, the server's HTML message is shown in a bottom
                    // sheet. Navigation waits until the user closes it. Any other value tracks the
                    // in-service event and shows the success alert.
                    if (response.body().getIsServiceable() == 0) {
                        loadHtml(response.body().getIsServiceableMsg(), response);

                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_id", Util.getString(getContext(), "user_id"));
                        map.put("pincode", zipcode);
                        MmpManager.trackEvent("outservice_pincode", map);

                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_id", Util.getString(getContext(), "user_id"));
                        map.put("pincode", zipcode);
                        MmpManager.trackEvent("inService_Pincode", map);
                        navigatePageAndAlert(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<com.soldanex.subtlelabs.doodhvale.model.Result> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Saves the server's video message, adopts the returned profile status and enables the
     * dashboard menu. Then it leaves this screen in one of three ways: by popping back, by showing
     * the prime dialog, or by replacing the content with MilkManageFragment.
     */
    private void navigatePage(Response<com.soldanex.subtlelabs.doodhvale.model.Result> response) {
        Util.putString(getActivity(), "msg_over_video", response.body().getVideoMsg());
        // Every later check of MainActivity.profileStatus, in this and other screens, sees the
        // updated value.
        MainActivity.profileStatus = response.body().getProfileStatus();
        ((DashboardActivity) getActivity()).enableMenuItems();
        if (isFromSubDetail) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStackImmediate();
            }
        } else {
            if (Util.getInt(getContext(), "is_prime_flow") == 1) {
                fullScreenDialog = new FullScreenDialog(getContext(), this);
                fullScreenDialog.show();
            } else {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_content, new MilkManageFragment());
                transaction.commit();
            }
        }
    }


    /**
     * This matches navigatePage, except that outside the subscription-detail flow the onward
     * navigation is deferred to the OK button of a success alert.
     */
    private void navigatePageAndAlert(Response<com.soldanex.subtlelabs.doodhvale.model.Result> response) {
        Util.putString(getActivity(), "msg_over_video", response.body().getVideoMsg());
        MainActivity.profileStatus = response.body().getProfileStatus();
        ((DashboardActivity) getActivity()).enableMenuItems();
        if (isFromSubDetail) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStackImmediate();
            }
        } else {
            showAlertBox("Profile has been updated successfully");
        }
    }


    /**
     * The bottom sheet cannot be cancelled by Back or an outside tap. Only the sign-up button and
     * the close image dismiss it, and both continue through navigatePage with the same response.
     */
    public void loadHtml(String html, Response<com.soldanex.subtlelabs.doodhvale.model.Result> response) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.not_serviceable_layout, null);
        final Dialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(convertView);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();

        Button button = convertView.findViewById(R.id.sing_up_btn);
        ImageView imageButton = convertView.findViewById(R.id.cancel_btn);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                navigatePage(response);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                navigatePage(response);
            }
        });
        webView = convertView.findViewById(R.id.web_view);
        // loadData renders the server string directly as an HTML page in the sheet's WebView.
        webView.loadData(html, "text/html", "UTF-8");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group's current checked id is read instead of the checkedId argument. gender becomes
        // "F" or "M", which is the letter sent by both update calls.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.female_radio:
                gender = "F";
                profile_Image.setBackground((getActivity().getResources().getDrawable(R.drawable.ic_girl)));
                break;
            case R.id.male_radio:
                gender = "M";
                profile_Image.setBackground(getActivity().getResources().getDrawable(R.drawable.ic_boy));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a message with a single OK button. Only the OK handler navigates. Because the dialog
     * is cancelable, dismissing it with Back or an outside tap leaves the user on this screen.
     */
    private void showAlertBox(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setMessage(msg);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // In the prime flow, the full-screen dialog opens and the dashboard is given the
                // new name and address with flag 1. FreeTrialPrimeSuccess later swaps in
                // MilkManageFragment.
                if (Util.getInt(getContext(), "is_prime_flow") == 1) {
                    fullScreenDialog = new FullScreenDialog(getContext(), UpdateProfileFragment.this);
                    fullScreenDialog.show();
                  ((DashboardActivity)getActivity()).setNameAddress(first_name.getText().toString(),addressValue,1);
                } else {
                    // Otherwise the back stack is popped down to and including its first entry, so
                    // no earlier screen stays stacked. The dashboard gets the name and address
                    // with flag 0, and MilkManageFragment replaces the content.
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    if (manager.getBackStackEntryCount() > 0) {
                        FragmentManager.BackStackEntry first = manager.getBackStackEntryAt(0);
                        manager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    ((DashboardActivity)getActivity()).setNameAddress(first_name.getText().toString(),addressValue,0);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.activity_content, new MilkManageFragment());
                    transaction.commit();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Waits briefly off the main thread for GPSTracker to produce a location, with a blocking
     * progress dialog shown meanwhile. The Context parameters are ignored.
     */
    private class LocationControl extends AsyncTask<Context, Void, Void> {
        final CustomProgress customProgress = new CustomProgress().getInstance();

        @Override
        protected void onPreExecute() {
            customProgress.showProgress(getActivity(), "Searching for GPS...", false);
        }

        @Override
        protected Void doInBackground(Context... params) {
            Long tsLong = Calendar.getInstance().getTimeInMillis();
            // The location is checked about every 700 ms until it is non-null or 3000 ms have
            // passed. Checks fall at roughly 0, 700, 1400, 2100 and 2800 ms; at 3500 ms the time
            // test fails, so the wait is at most about 3.5 seconds.
            while (gps.getLocation() == null && Calendar.getInstance().getTimeInMillis() - tsLong < 3000) {
                try {
                    Thread.sleep(700);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            customProgress.hideProgress();
            // The coordinates are read whether or not a fix arrived. Without one they are whatever
            // GPSTracker reports at that point.
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
        }
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * The new fragment's arguments are replaced by a bundle holding only the current subscription
     * data under "sub_data". It then replaces the main content without a back-stack entry.
     */
    private void replaceFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sub_data", subscriptionData);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_content, fragment);
        transaction.commit();
    }


    /**
     * Asks the server whether the typed code is valid. Only the "000000" status goes on to
     * updateProfile. Otherwise the server message is shown and focus returns to the referral
     * field; a null body or a failed call only hides the progress dialog.
     */
    private void validateReferral() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<ReferralCodeValidation> validation = apiInterface.validateReferralCode(referralCode.getText().toString());
        validation.enqueue(new Callback<ReferralCodeValidation>() {
            @Override
            public void onResponse(Call<ReferralCodeValidation> call, Response<ReferralCodeValidation> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        updateProfile();
                    } else {
                        Util.showAlert(getContext(), response.body().getMsg());
                        referralCode.requestFocus();
                    }
                }
            }

            @Override
            public void onFailure(Call<ReferralCodeValidation> call, Throwable t) {
                customProgress.hideProgress();
            }
        });
    }


    /**
     * Sends just the edited name, gender, email and referral code for the stored addressId, with
     * the literal "update" and the device's ANDROID_ID. The server message is toasted whatever the
     * status. A failure only hides the progress dialog.
     */
    private void updateUserProfile() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        final String androidId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<com.soldanex.subtlelabs.doodhvale.model.Result> result = apiInterface.updateUserProfile(Util.getString(getActivity(), "user_id"), addressId,
                first_name.getText().toString(), gender, "", email.getText().toString(), referralCode.getText().toString(), "update", androidId);

        result.enqueue(new Callback<com.soldanex.subtlelabs.doodhvale.model.Result>() {
            @Override
            public void onResponse(Call<com.soldanex.subtlelabs.doodhvale.model.Result> call, Response<com.soldanex.subtlelabs.doodhvale.model.Result> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {

                    if (response.body().getStatus().equals("000000")) {
                        Toast.makeText(getActivity(), response.body().getMeesage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), response.body().getMeesage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<com.soldanex.subtlelabs.doodhvale.model.Result> call, Throwable t) {
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Applies the same name and email checks as submit. On success it relabels the control "Edit"
     * and locks and greys the fields again.
     */
    private void validateFormValues() {
        if (first_name.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "First name can't be left empty", Toast.LENGTH_LONG).show();
            first_name.setFocusableInTouchMode(true);
            first_name.requestFocus();
        } else if (!emailValidator(email.getText().toString())) {
            Toast.makeText(getActivity(), "Please enter a valid email id", Toast.LENGTH_LONG).show();
            email.setFocusableInTouchMode(true);
            email.requestFocus();
        } else {
            editProfile.setText("Edit");
            isProfileEdit = true;
            first_name.setEnabled(false);
            email.setEnabled(false);
            first_name.setTextColor(getResources().getColor(R.color.grey));
            email.setTextColor(getResources().getColor(R.color.grey));
            // The request is sent only when a trimmed value differs from the one loaded in
            // getUserData. For example, adding only a trailing space to an unchanged email trims
            // back to the same string, so no call is made.
            if (!first_name.getText().toString().trim().equals(userName) || !email.getText().toString().trim().equals(userEmail)) {
                updateUserProfile();
            }
        }
    }

    @Override
    public void FreeTrialPrimeSuccess() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_content, new MilkManageFragment());
        transaction.commit();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fullScreenDialog != null) {
                    fullScreenDialog.dismiss();
                }
            }
        }, 2000);
    }
}
