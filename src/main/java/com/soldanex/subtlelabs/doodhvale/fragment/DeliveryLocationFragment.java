/*
 * Lets the user pick a delivery point by panning a Google Map under a fixed pin image, and
 * reverse-geocodes each camera stop into address parts held in shared fields. Start positions come
 * from launch arguments, a place-id lookup, the user record, or fused and platform location fixes,
 * and the map is centred on them through drawMarker, whose camera move leads to onCameraIdle.
 * Permission, settings and location-off dialogs loop back into checkPermissionStatus or
 * fetchUpdatedLocation. On submit, profileStatus and a stored preference choose a profile save, an
 * address save or a name sheet, and the reply picks the next screen through the back stack.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.CartActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.GpsData;
import com.soldanex.subtlelabs.doodhvale.model.PlaceDetailsResponse;
import com.soldanex.subtlelabs.doodhvale.model.Result;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionData;
import com.soldanex.subtlelabs.doodhvale.model.User;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.FullScreenDialog;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the map, camera, click and dialog callbacks itself, so the map, the next button and
 * FullScreenDialog all call back into this one object, which keeps the picked coordinates and
 * address parts as shared fields.
 */
public class DeliveryLocationFragment extends Fragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, View.OnClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveStartedListener, FullScreenDialog.FreeTrialPrimeSuccessListeners {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Holds the same text that the checks below compare against the stored
     * "user_address_detail_event" preference; those checks use the literal, not this field.
     */
    public final String USER_ADDRESS_DETAIL_EVENT = "new_user_onboarding_skip_profile_flow";
    /**
     * Request code for the permission prompt raised in onMapReady; onRequestPermissionsResult
     * answers it by going on to a fix or, on denial, by the profileStatus-dependent fallback.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 101;
    /**
     * Request code given to startResolutionForResult in enableLocation; onActivityResult fetches a
     * fix when that dialog returns RESULT_OK.
     */
    public static final int REQUEST_CHECK_SETTINGS = 1;
    BottomSheetDialog bottomLocationOffSheetDialog;
    private boolean isFromCart;
    /**
     * Coordinates of the point being picked, written by every location source and by onCameraIdle
     * and sent with each save; onMapReady and getUserData treat 0.0 for both as no position yet.
     */
    private double longitude = 0.0, latitude = 0.0;
    private GoogleMap map;
    private RelativeLayout map_rl,search_bar;
    private LinearLayout bottomSheet;
    /**
     * Downward pin offset, computed once in onMapReady.
     */
    private float positionTillAnimate;
    /**
     * Copy of MainActivity.profileStatus taken in onCreateView. Some checks read the static value
     * directly and navigatePageAndAlert overwrites it after a save, so the two can differ while
     * this fragment lives.
     */
    private int profileStatus = 2;
    private ImageView marker_iv;
    private TextView deliveryLocation, locality_tv,change_location,autoCompleteEditText;
    private String firstName;
    private EditText address, landmark;
    private Button nextBtn;
    /**
     * Address parts from the last reverse geocode. A part the geocoder leaves null keeps its
     * earlier value, and all of them are copied into GpsData and into the save requests.
     */
    private String name = "", subLocality = "", country = "", region_code = "", zipcode = "", state = "", localityString = "";
    /**
     * Launch mode from the "calling_condition" argument: 2 looks up a place id, 1 starts the
     * permission check, and 0, also the default, relies on saved values or the user record.
     */
    private int CALLING_CONDITION = 0;
    private Context context;
    /**
     * gpsAddress is the composed one-line address; addressValue and landmarkValue hold the house
     * number and landmark from the arguments or the user record and prefill the name sheet.
     */
    private String gpsAddress = "", addressValue = "", landmarkValue = "";
    /**
     * Set by OK in alertBox so that later validations stop checking for an empty location line.
     */
    private boolean isAddressfilled = false, isFromSubDetail;
    private SubscriptionData subscriptionData;
    /**
     * Two clients from the same factory. mFusedLocationClient serves getLastLocation and
     * requestNewLocationData, fusedLocationProviderClient serves fetchUpdatedLocation and
     * requestLocationUpdates, and onDestroyView removes a callback only from the second.
     */
    FusedLocationProviderClient mFusedLocationClient, fusedLocationProviderClient;
    private GPSTrackerLocation gpsTracker;
    private WebView webView;
    private LinearLayout close_ll;
    FullScreenDialog fullScreenDialog;
    /**
     * Set when the user leaves the location-off sheet for search; onCreateOptionsMenu consumes it
     * to rerun the permission check once.
     */
    private boolean isBackFromAutoComplete;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 10001;
    /**
     * From the "from_autocomplete" argument; together with isFromCart it makes navigatePage
     * rebuild the cart screen instead of popping one entry.
     */
    private boolean fromAutocomplte;
    /**
     * Callback of the update request made in requestLocationUpdates, kept so onDestroyView can
     * remove it.
     */
    private LocationCallback locationUpdateCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // checkPermissionStatus reads this field, and it can be reached from onCreateView in mode
        // 1, so it is set here first.
        context = getActivity();
        // The options-menu callback serves as a re-entry hook: onCreateOptionsMenu reruns the
        // permission check after a return from search.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.map_layout_bottomsheet, container, false);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        view.setBackgroundColor(Color.WHITE);
        // Building the tracker starts platform location updates at once and may write latitude and
        // longitude; any coordinates in the arguments, read below, overwrite them.
        gpsTracker = new GPSTrackerLocation(getActivity());
        if (getArguments() != null) {
            isFromSubDetail = getArguments().getBoolean("from_sub_detail");
            isFromCart = getArguments().getBoolean("from_cart");
            fromAutocomplte = getArguments().getBoolean("from_autocomplete");
        }
        // Must run before initializeview, which uses profileStatus to hide the address fields in
        // the skip-profile flow.
        profileStatus = MainActivity.profileStatus;
        initializeview(view);
        bottomSheet = view.findViewById(R.id.bottom_sheet);
        Bundle bundle = getArguments();
        if (bundle != null) {
            CALLING_CONDITION = bundle.getInt("calling_condition");
            // The place lookup is asynchronous, so even though the saved coordinates are read
            // after this call, the place's coordinates replace them when the response arrives.
            if (CALLING_CONDITION==2){
                String placeId = bundle.getString("place_id");
                callGooglePlaceAPI(placeId);
            }else if(CALLING_CONDITION==1){
                checkPermissionStatus();
            }
            // A missing key gives a null string or 0.0 coordinates, and a 0.0 pair is later
            // treated as no position.
            gpsAddress = bundle.getString("gps_address");
            addressValue = bundle.getString("address");
            landmarkValue = bundle.getString("landmark");
            longitude = bundle.getDouble("longitude");
            latitude = bundle.getDouble("latitude");
            deliveryLocation.setText(gpsAddress);
            address.setText(addressValue);
            landmark.setText(landmarkValue);
        }
        // With profileStatus 0 the stored user record prefills the form; the button text set here
        // overrides the one initializeview chose.
        if (profileStatus == 0) {
            getUserData();
            nextBtn.setText("ConFirm Location");
        }
        map_rl = view.findViewById(R.id.map_rl);
        change_location = view.findViewById(R.id.change_location);
        autoCompleteEditText = view.findViewById(R.id.autoCompleteEditText);
        // From the cart, the search screen replaces this one; elsewhere it is added on top, so
        // this fragment and its map stay alive underneath.
        autoCompleteEditText.setOnClickListener(v->{
            if (isFromCart) {
                replaceFragment(new AutoCompletePlacesFragment());
            } else {
                addFragment(new AutoCompletePlacesFragment());
            }
        });
        close_ll = view.findViewById(R.id.close_ll);
        close_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStackImmediate();
            }
        });
        search_bar = view.findViewById(R.id.search_bar);
        search_bar.setOnClickListener(v->{
            if (isFromCart) {
                replaceFragment(new AutoCompletePlacesFragment());
            } else {
                addFragment(new AutoCompletePlacesFragment());
            }
        });
        // Apart from the cart rule, profileStatus 1 just goes back, 0 adds the search screen on
        // top, and any other value replaces this screen.
        change_location.setOnClickListener(v->{
            if (isFromCart) {
                replaceFragment(new AutoCompletePlacesFragment());
            } else {
                if (profileStatus != 1) {
                    if (profileStatus == 0) {
                        addFragment(new AutoCompletePlacesFragment());
                    } else {
                        replaceFragment(new AutoCompletePlacesFragment());
                    }
                } else {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
            }
        });
        marker_iv = view.findViewById(R.id.marker_iv);
        // The map is a child fragment of the inflated layout and onMapReady runs later, so
        // drawMarker calls made before then only leave coordinates in the fields.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        Bundle arg1 = getArguments();
        // sub_data is read whenever the arguments contain the from_sub_detail key, whatever its
        // value.
        if (arg1 != null) {
            if (arg1.containsKey("from_sub_detail")) {
                subscriptionData = (SubscriptionData) bundle.getSerializable("sub_data");
            }
        }
        return view;
    }

    /**
     * Platform LocationManager tracker, created directly as a plain object. As an inner class it
     * writes the enclosing fragment's latitude and longitude and calls drawMarker, and the
     * fragment stops its updates in onDestroyView.
     */
    public class GPSTrackerLocation extends Service implements LocationListener {
        private final Context mContext;
        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;
        public boolean canGetLocation = false;
        Location location;
        private String currentLoc;
        /**
         * Together with MIN_TIME_BW_UPDATES, updates need at least 10 metres of movement and at
         * least 1000 * 60 * 1 = 60000 ms between them.
         */
        private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

        private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;
        protected LocationManager locationManager;


        public GPSTrackerLocation(Context mContext) {
            this.mContext = mContext;
            getLocation();
        }

        /**
         * Registers for updates and reads the last known fix, preferring the network provider; GPS
         * is tried only when the network gave no last fix. canGetLocation becomes true as soon as
         * either provider is enabled, even if no fix is found. Any exception, including a missing
         * permission, is swallowed, and the stored location, possibly null, is returned.
         */
        public Location getLocation() throws SecurityException {
            try {
                locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


                // With both providers off nothing is registered and canGetLocation stays false,
                // which keeps onMapReady from reading this tracker.
                if (!isGPSEnabled && !isNetworkEnabled) {

                } else {
                    this.canGetLocation = true;
                    if (isNetworkEnabled) {
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        Log.d("Network", "Network");
                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                // When reached from the constructor during onCreateView the map is
                                // not ready, so this only leaves the coordinates set.
                                drawMarker(new LatLng(latitude, longitude));
                            }
                        }
                    }
                    if (isGPSEnabled) {
                        if (location == null) {
                            locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    MIN_TIME_BW_UPDATES,
                                    MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                            Log.d("GPS Enabled", "GPS Enabled");
                            if (locationManager != null) {
                                location = locationManager
                                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if (location != null) {

                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();
                                    drawMarker(new LatLng(latitude, longitude));

                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
            }

            return location;
        }

        public void stopUsingGPS() {
            if (locationManager != null) {
                locationManager.removeUpdates(DeliveryLocationFragment.GPSTrackerLocation.this);
            }
        }

        /**
         * Falls back to the fragment's latitude when no fix has been stored.
         */
        public double getLatitude() {
            if (location != null) {
                return location.getLatitude();
            }
            return latitude;
        }

        /**
         * Falls back to the fragment's longitude when no fix has been stored.
         */
        public double getLongitude() {
            if (location != null) {
                return location.getLongitude();
            }
            return longitude;
        }

        public boolean canGetLocation() {
            return this.canGetLocation;
        }


        /**
         * Only stores the fix and does not move the map, so later fixes are seen only through the
         * getters.
         */
        @Override
        public void onLocationChanged(Location location) {
            this.location = location;
            getLatitude();
            getLongitude();
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    }

    /**
     * The camera target is the map's centre point, which onMapReady converts to screen pixels to
     * place the pin.
     */
    private LatLng getMapCenter(GoogleMap map) {
        CameraPosition cameraPosition = map.getCameraPosition();
        return cameraPosition.target;
    }

    /**
     * Checks fine location only, so coarse permission alone counts as not granted.
     */
    private boolean isLocationPermissionNotGranted() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }


    /**
     * True when either GPS or network location is on, unlike checkMapEnableLocation, which tests
     * GPS alone.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Needs both coarse and fine permission. A null last fix falls back to one fresh high-accuracy
     * fix through requestNewLocationData; with location off it opens the system location settings,
     * and without permission it asks through the activity with PERMISSION_ID.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                mFusedLocationClient.getLastLocation().addOnCompleteListener(
                        new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(Task<Location> task) {
                                Location location = task.getResult();
                                if (location == null) {
                                    requestNewLocationData();
                                } else {
                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();
                                    drawMarker(new LatLng(latitude, longitude));
                                }
                            }
                        }
                );
            } else {
                Toast.makeText(getActivity(), "Turn on location", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            requestPermissions();
        }
    }

    /**
     * Receives the single fix asked for by requestNewLocationData and centres the map on it.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location mLastLocation = locationResult.getLastLocation();
            latitude = mLastLocation.getLatitude();
            longitude = mLastLocation.getLongitude();
            drawMarker(new LatLng(latitude, longitude));
        }
    };

    /**
     * Interval 0 with numUpdates 1 asks for one fix as soon as possible, after which the request
     * ends by itself; the callback runs on the calling thread's looper.
     */
    @SuppressLint("MissingPermission")
    private void requestNewLocationData() {
        // Initializing LocationRequest
        // object with appropriate methods
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(0);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);

        // setting LocationRequest
        // on FusedLocationClient
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        mFusedLocationClient.requestLocationUpdates(
                mLocationRequest, mLocationCallback,
                Looper.myLooper()
        );
    }

    /**
     * Request code for getLastLocation's prompt; onRequestPermissionsResult has branches only for
     * 101 and 10001.
     */
    int PERMISSION_ID = 44;

    private boolean checkPermissions() {

        return ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }

    private void requestPermissions() {

        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_ID);
    }

    /**
     * Moves the pin image down by posTillAnimate pixels over 300 ms. A view animation does not
     * move the view itself, so fill-after is what keeps the pin drawn at the offset once it ends.
     */
    public void SlideToDown(Float posTillAnimate) {
        Animation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, posTillAnimate);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        marker_iv.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }


        });
    }

    /**
     * Binds the form views and picks the form mode from the skip-profile preference and
     * profileStatus, so profileStatus must already be set.
     */
    private void initializeview(View view) {
        deliveryLocation = view.findViewById(R.id.delivery_location);
        address = view.findViewById(R.id.address1);
        locality_tv = view.findViewById(R.id.locality_tv);
        landmark = view.findViewById(R.id.landmark);
        nextBtn = view.findViewById(R.id.next_btn);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
        Button myLocationBtn = view.findViewById(R.id.btnMyLocation);
        myLocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkMapEnableLocation();
            }
        });
        // Skip-profile flow with profileStatus 1: the house number and landmark fields are hidden,
        // and the button only saves the picked point through updateProfile.
        if (Util.getString(getActivity(), "user_address_detail_event").equals("new_user_onboarding_skip_profile_flow") && profileStatus == 1) {
            address.setVisibility(View.GONE);
            landmark.setVisibility(View.GONE);
            nextBtn.setText(getResources().getString(R.string.continue_txt));
            nextBtn.setEnabled(true);
        } else {
            address.setVisibility(View.VISIBLE);
            landmark.setVisibility(View.VISIBLE);
            nextBtn.setEnabled(true);
            nextBtn.setText(getResources().getString(R.string.btn_txt));
        }
        address.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                landmark.requestFocus();
                return true;
            }
            return false;
        });
        // Done on the landmark field submits like the button, except that outside the skip flow
        // both inner branches call validateValues, so this path never opens the name sheet.
        landmark.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (Util.getString(getActivity(), "user_address_detail_event").equals("new_user_onboarding_skip_profile_flow") && profileStatus == 1) {
                    updateProfile();
                } else {
                    if (MainActivity.profileStatus == 1) {
                        validateValues(address, deliveryLocation, landmark);
                    } else {
                        validateValues(address, deliveryLocation, landmark);
                    }
                }
                return true;
            }
            return false;
        });
        // The location line is display only; onCameraIdle or saved data fills it, and it is
        // cleared while the camera moves.
        deliveryLocation.setFocusable(false);
        nextBtn.setOnClickListener(this);
    }

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment starts. Whatever the settings screen returns, the permission check runs
     * again, so a still-missing permission reopens the location-off sheet.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                checkPermissionStatus();
            });

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The pin offset is the map centre's screen y minus the pin height; for example, a centre
        // at y 400 and a 100 px pin give 300 px.
        map = googleMap;
        LatLng mapCenter = getMapCenter(map);
        Point p = map.getProjection().toScreenLocation(mapCenter);
        SlideToDown(positionTillAnimate = p.y - marker_iv.getHeight());
        // Tracker coordinates are used only in mode 1 and only when no other source has set a
        // position.
        if (gpsTracker.canGetLocation && latitude == 0.0 && longitude == 0.0 && CALLING_CONDITION == 1) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
        }
        map.setOnCameraIdleListener(this);
        map.setOnCameraMoveListener(this);
        // The built-in button is hidden just below; the layout's btnMyLocation button goes through
        // checkMapEnableLocation instead.
        map.setOnMyLocationButtonClickListener(() -> {
            checkEnableLocation();
            return false;
        });
        // Both coordinates must be non-zero; the camera move started here reaches onCameraIdle,
        // which fills the address from the new centre.
        if (latitude != 0.0 && longitude != 0.0) {
            LatLng loc = new LatLng(latitude, longitude);
            drawMarker(loc);
        }
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // The blue-dot layer needs fine or coarse permission. When neither is granted the prompt
        // goes out with REQUEST_LOCATION_PERMISSION and setMyLocationEnabled is skipped.
        if (ActivityCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
            return;
        }
        map.setMyLocationEnabled(true);
    }

    /**
     * Opens this app's details page in system settings; settingsLauncher reruns
     * checkPermissionStatus on return.
     */
    private void redirectToAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        settingsLauncher.launch(intent);
    }


    /**
     * With fine permission it goes on to the GPS check and a fix; otherwise it shows the
     * non-cancelable location-off sheet offering settings or manual search.
     */
    private void checkPermissionStatus() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            checkMapEnableLocation();
        } else {
            showLocationOffBottomSheet();
        }
    }

    /**
     * Request 101 comes from onMapReady; 10001 leads straight to a fix. grantResults[0] is the
     * first permission in the request, which for 101 is fine location.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                checkMapEnableLocation();
            } else {
                // On denial, profileStatus 1 saves a placeholder profile and moves on; otherwise
                // only mode 0 shows the location-off sheet, and only if fine permission is still
                // missing.
                if (profileStatus == 1) {
                    updateProfileWhenPermissionDenied();
                } else {
                    if (CALLING_CONDITION == 0) {
                        if (isLocationPermissionNotGranted()) {
                            showLocationOffBottomSheet();
                        }
                    }
                }
            }
        }
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                fetchUpdatedLocation();
            }
        }
    }

    /**
     * Asks Play services whether the current settings allow high-accuracy updates every 3000 ms.
     * If they do, a fix is fetched; a resolvable failure shows the system dialog, whose answer
     * comes back with REQUEST_CHECK_SETTINGS; any other failure is dropped.
     */
    private void enableLocation() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(3000);
        locationRequest.setFastestInterval(3000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(getActivity()).checkLocationSettings(builder.build());
        task.addOnSuccessListener(locationSettingsResponse -> {
            fetchUpdatedLocation();
        });
        task.addOnFailureListener(e -> {
            if (e instanceof ResolvableApiException) {
                ResolvableApiException resolvable = (ResolvableApiException) e;
                try {
                    resolvable.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sendIntentException) {
                    sendIntentException.printStackTrace();
                }
            }
        });
    }

    /**
     * Tests the GPS provider only: with GPS off it starts the settings flow and returns true,
     * otherwise it fetches a fix and returns false. The callers here ignore the result.
     */
    private boolean checkMapEnableLocation() {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            enableLocation();
            return true;
        }
        fetchUpdatedLocation();
        return false;
    }

    /**
     * Same GPS test, but with GPS already on it does nothing more.
     */
    private boolean checkEnableLocation() {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            enableLocation();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                // Skip flow with profileStatus 1 saves at once; MainActivity.profileStatus 1
                // validates the house number form; any other value asks for name, house number and
                // landmark in a sheet.
                if (Util.getString(getActivity(), "user_address_detail_event").equals("new_user_onboarding_skip_profile_flow") && profileStatus == 1) {
                    updateProfile();
                } else {
                    if (MainActivity.profileStatus == 1) {
                        validateValues(address, deliveryLocation, landmark);
                    } else {
                        showBottomSheet();
                    }
                }
                break;
        }
    }


    /**
     * Builds a fresh sheet on each call with its own fields, prefilled from the stored values
     * rather than the fragment's form, and saves through validateValuesNew.
     */
    private void showBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.location_bottom_sheet_layout, getActivity().findViewById(android.R.id.content), false);
        EditText landmark = sheetView.findViewById(R.id.landmark);
        EditText address = sheetView.findViewById(R.id.address1);
        EditText nameEt = sheetView.findViewById(R.id.name_et);
        TextView locality = sheetView.findViewById(R.id.locality_tv);
        TextView deliveryLocation = sheetView.findViewById(R.id.delivery_location);
        deliveryLocation.setText(this.deliveryLocation.getText());
        locality.setText(subLocality);
        if (landmarkValue != null && !landmarkValue.isEmpty()) {
            landmark.setText(landmarkValue);
        }
        // A stored house number equal to "invalid address" or "<invalid address>", ignoring case,
        // is not prefilled.
        if (addressValue != null && !addressValue.isEmpty() && !addressValue.equalsIgnoreCase("<invalid address>") &&
                !addressValue.equalsIgnoreCase("invalid address")) {
            address.setText(addressValue);
        }
        if (firstName != null && !firstName.isEmpty()) {
            nameEt.setText(firstName);
        }
        Button nextBtn = sheetView.findViewById(R.id.next_btn);
        address.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                landmark.requestFocus();
                return true;
            }
            return false;
        });
        landmark.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The sheet is dismissed only when house number and name are filled. This path
                // validates against the sheet's copy of the location text, while the button below
                // uses the fragment's own view.
                validateValuesNew(address, deliveryLocation, landmark, nameEt);
                if (!address.getText().toString().equals("") && !nameEt.getText().toString().equals("")) {
                    bottomSheetDialog.dismiss();
                }
                return true;
            }
            return false;
        });
        nameEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                address.requestFocus();
                return true;
            }
            return false;
        });
        // After validateValuesNew, the sheet closes whenever house number and name are non-empty,
        // including when the location check opened alertBox instead of saving.
        nextBtn.setOnClickListener(v -> {
            validateValuesNew(address, this.deliveryLocation, landmark, nameEt);
            if (!address.getText().toString().equals("") && !nameEt.getText().toString().equals("")) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    /**
     * Not cancelable, so the user must pick settings or search. Both search views do the same
     * thing and set isBackFromAutoComplete so the permission check reruns on return.
     */
    private void showLocationOffBottomSheet() {
        bottomLocationOffSheetDialog = new BottomSheetDialog(getContext());
        bottomLocationOffSheetDialog.setCancelable(false);
        View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.location_off_bottom_sheet_layout, getActivity().findViewById(android.R.id.content), false);
        TextView enableLocationBtn = sheetView.findViewById(R.id.enable_btn);
        LinearLayout searchBtn = sheetView.findViewById(R.id.search_manually_ll);
        TextView searchTv = sheetView.findViewById(R.id.search_tv);
        enableLocationBtn.setOnClickListener(v -> {
            redirectToAppSettings();
            bottomLocationOffSheetDialog.dismiss();
        });
        searchTv.setOnClickListener(v -> {
            isBackFromAutoComplete = true;
            if (isFromCart) {
                replaceFragment(new AutoCompletePlacesFragment());
            } else {
                addFragment(new AutoCompletePlacesFragment());
            }
            bottomLocationOffSheetDialog.dismiss();
        });
        searchBtn.setOnClickListener(v -> {
            isBackFromAutoComplete = true;
            if (isFromCart) {
                replaceFragment(new AutoCompletePlacesFragment());
            } else {
                addFragment(new AutoCompletePlacesFragment());
            }
            bottomLocationOffSheetDialog.dismiss();
        });
        bottomLocationOffSheetDialog.setContentView(sheetView);
        bottomLocationOffSheetDialog.show();
    }

    /**
     * Reverse-geocodes the camera target and fills the parts, the locality label and the location
     * line; the coordinates update even when no address comes back, but the button is re-enabled
     * only when one does. For example, "Tower 5", "Sector 9", "Pune", "Maharashtra", postal code
     * "411001" and "India" give "Tower 5, Sector 9, Pune, Maharashtra  411001, India", with two
     * spaces before the code; without a postal code the state is followed by " , ".
     */
    @Override
    public void onCameraIdle() {
        LatLng midLatLng = map.getCameraPosition().target;
        Geocoder gcd = new Geocoder(getActivity());
        List<Address> addresses;
        try {
            // Blocks until the lookup returns and asks for at most one result; on IOException only
            // the stack trace is printed, and the location line stays as onCameraMove left it.
            addresses = gcd.getFromLocation(midLatLng.latitude, midLatLng.longitude, 1);
            latitude = midLatLng.latitude;
            longitude = midLatLng.longitude;
            if (Geocoder.isPresent() && addresses.size() > 0) {
                Address currentLocation = addresses.get(0);
                if (currentLocation.getLocality() != null)
                    localityString = currentLocation.getLocality();
                if (currentLocation.getFeatureName() != null)
                    name = currentLocation.getFeatureName();
                if (currentLocation.getSubLocality() != null)
                    subLocality = currentLocation.getSubLocality();
                if (currentLocation.getCountryName() != null)
                    country = currentLocation.getCountryName();
                if (currentLocation.getCountryCode() != null)
                    region_code = currentLocation.getCountryCode();
                String zip = "";
                if (currentLocation.getPostalCode() != null) {
                    zipcode = currentLocation.getPostalCode();
                    zip = " " + zipcode;
                }
                if (currentLocation.getAdminArea() != null)
                    state = currentLocation.getAdminArea();
                gpsAddress = name + ", " + subLocality + ", " + localityString + ", " + state + " " + zip + ", " + country;
                locality_tv.setText(subLocality);
                deliveryLocation.setText(gpsAddress);
                nextBtn.setEnabled(true);
                nextBtn.setBackground(getResources().getDrawable(R.drawable.mybutton));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs repeatedly while the camera moves and greys the button without disabling it; the
     * cleared location line makes validation treat the point as unknown until the next idle.
     */
    @Override
    public void onCameraMove() {
        locality_tv.setText("Locating...");
        deliveryLocation.setText("");
        nextBtn.setBackground(getResources().getDrawable(R.drawable.button_disable));

    }


    /**
     * Disables the button as well as greying it; onCameraIdle re-enables it once an address is
     * found.
     */
    @Override
    public void onCameraMoveStarted(int i) {
        locality_tv.setText("Locating...");
        deliveryLocation.setText("");
        nextBtn.setEnabled(false);
        nextBtn.setBackground(getResources().getDrawable(R.drawable.button_disable));
    }

    /**
     * Jumps the camera to zoom 13 and then animates to the same target; once the camera settles,
     * onCameraIdle geocodes the point. The visible pin is the fixed image, not a map marker, and
     * before the map is ready the call does nothing.
     */
    private void drawMarker(LatLng point) {
        // Creating an instance of MarkerOptions
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(point);

        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 13f));
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 13f));
        }
    }

    /**
     * The root view takes focus so its key listener sees back presses. Back is always consumed: in
     * the skip flow with profileStatus 1 it does nothing, elsewhere it pops one back-stack entry.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (Util.getString(getActivity(), "user_address_detail_event").equals("new_user_onboarding_skip_profile_flow") && profileStatus == 1) {
                        } else {
                            getFragmentManager().popBackStackImmediate();
                        }
                        return true;

                    }
                }
                return false;
            }
        });
        // With MainActivity.profileStatus 1, back while the house number field has focus closes
        // the whole activity, and the keyboard is requested for that field.
        if (MainActivity.profileStatus == 1) {
            address.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (MainActivity.profileStatus == 1) {
                                getActivity().finish();
                            } else getFragmentManager().popBackStackImmediate();
                            return true;
                        }
                    }
                    return false;
                }
            });
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(address, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Focus is taken again on each resume so the root key listener keeps getting back presses; the
     * house number listener and keyboard request repeat what onActivityCreated set up.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        if (MainActivity.profileStatus==1){
        address.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (MainActivity.profileStatus==1){
                            getActivity().finish();
                        }else
                            getFragmentManager().popBackStackImmediate();
                        return true;
                    }
                }
                return false;
            }
        });
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(address, InputMethodManager.SHOW_IMPLICIT);
    }}

    /**
     * Packs the current address parts and typed fields into GpsData under "gps_data" and swaps the
     * target in for this screen with a back-stack entry. A null gpsAddress leaves the GPS address
     * unset, and an empty one falls back to the displayed location line.
     */
    private void replaceFragment(Fragment fragment) {
        GpsData gpsData = new GpsData();
        gpsData.setCountry(country);
        gpsData.setLocality(localityString);
        gpsData.setName(name);
        gpsData.setPincode(zipcode);
        gpsData.setRegionCode(region_code);
        gpsData.setState(state);
        gpsData.setSubLocality(subLocality);
        gpsData.setDefaultAdd(address.getText().toString());
        if (gpsAddress!=null){
            if (gpsAddress.equals("")) {
                gpsData.setGpsAddress(deliveryLocation.getText().toString());
            } else gpsData.setGpsAddress(gpsAddress);
        }
        gpsData.setLandmark(landmark.getText().toString());
        Bundle args = new Bundle();
        args.putSerializable("gps_data", gpsData);
        args.putBoolean("from_cart", isFromCart);
        fragment.setArguments(args);
        FragmentManager fragmentManager = (getActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_content, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }


    /**
     * Same packing and replace as replaceFragment; navigatePage uses it to open a new cart screen.
     */
    private void replaceCartFragment(Fragment fragment) {
        GpsData gpsData = new GpsData();
        gpsData.setCountry(country);
        gpsData.setLocality(localityString);
        gpsData.setName(name);
        gpsData.setPincode(zipcode);
        gpsData.setRegionCode(region_code);
        gpsData.setState(state);
        gpsData.setSubLocality(subLocality);
        gpsData.setDefaultAdd(address.getText().toString());
        if (gpsAddress!=null){
            if (gpsAddress.equals("")) {
                gpsData.setGpsAddress(deliveryLocation.getText().toString());
            } else gpsData.setGpsAddress(gpsAddress);
        }
        gpsData.setLandmark(landmark.getText().toString());
        Bundle args = new Bundle();
        args.putSerializable("gps_data", gpsData);
        args.putBoolean("from_cart", isFromCart);
        fragment.setArguments(args);
        FragmentManager fragmentManager = (getActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_content, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Like replaceFragment but also passes from_sub_detail and adds the target over this fragment,
     * so this view and its state stay alive beneath it.
     */
    private void addFragment(Fragment fragment) {
        GpsData gpsData = new GpsData();
        gpsData.setCountry(country);
        gpsData.setLocality(localityString);
        gpsData.setName(name);
        gpsData.setPincode(zipcode);
        gpsData.setRegionCode(region_code);
        gpsData.setState(state);
        gpsData.setSubLocality(subLocality);
        gpsData.setDefaultAdd(address.getText().toString());
        if (gpsAddress!=null){
            if (gpsAddress.equals("")) {
                gpsData.setGpsAddress(deliveryLocation.getText().toString());
            } else gpsData.setGpsAddress(gpsAddress);
        }
        gpsData.setLandmark(landmark.getText().toString());
        Bundle args = new Bundle();
        args.putSerializable("gps_data", gpsData);
        args.putBoolean("from_sub_detail", isFromSubDetail);
        args.putBoolean("from_cart", isFromCart);
        fragment.setArguments(args);
        FragmentManager fragmentManager = (getActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.activity_content, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Saves house number, location line and landmark for the stored user id behind a spinner. Only
     * status "000000" reaches the serviceability check: 0 shows the server's HTML message and
     * records an outservice_pincode event through MmpManager, any other value records
     * inService_Pincode and navigates. Other statuses toast the server message; a null body or a
     * network failure only hides the spinner. Parameter order is address, location, landmark.
     */
    private void updateDeliveryLocation(String address, String location, String landmark) {
        CustomProgress progress = new CustomProgress().getInstance();
        progress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        String deviceId = Settings.Secure.getString(
                getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // localityString goes in two positions, and the coordinates are whatever the last camera
        // idle or location fix left.
        Call<Result> call = apiInterface.updateDeliveryLocation(Util.getString(getActivity(), "user_id"), location, address, localityString, name, subLocality, region_code, latitude, longitude, localityString, state, zipcode, landmark, "update", deviceId);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progress.hideProgress();
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("000000")) {
                            if (response.body().getIsServiceable() == 0) {
                                loadHtml(response.body().getIsServiceableMsg(), response);
                                HashMap<String, String> params = new HashMap<>();
                                params.put("user_id", Util.getString(getContext(), "user_id"));
                                params.put("pincode", zipcode);
                                MmpManager.trackEvent("outservice_pincode", params);
                            } else {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("user_id", Util.getString(getContext(), "user_id"));
                                params.put("pincode", zipcode);
                                MmpManager.trackEvent("inService_Pincode", params);
                                navigatePage();
                            }
                        } else {
                            Toast.makeText(getActivity(), response.body().getMeesage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progress.hideProgress();
            }
        });
    }

    /**
     * Same flow as updateDeliveryLocation with a name added, but the parameter order is location,
     * address, landmark, name. The dashboard header gets the typed name before the request is
     * sent, and the host must be a DashboardActivity.
     */
    private void updateDeliveryLocationNew(String location, String address, String landmark, String name) {

        CustomProgress progress = new CustomProgress().getInstance();
        progress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        String deviceId = Settings.Secure.getString(
                getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        ((DashboardActivity) getActivity()).setNameAddress(name, address, 0);
        Call<Result> call = apiInterface.updateDeliveryLocationNew(Util.getString(getActivity(), "user_id"), location, address, localityString, name, subLocality, region_code, latitude, longitude, localityString, state, zipcode, landmark, name, "update", deviceId);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progress.hideProgress();
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("000000")) {
                            if (response.body().getIsServiceable() == 0) {
                                loadHtml(response.body().getIsServiceableMsg(), response);
                                HashMap<String, String> params = new HashMap<>();
                                params.put("user_id", Util.getString(getContext(), "user_id"));
                                params.put("pincode", zipcode);
                                MmpManager.trackEvent("outservice_pincode", params);
                            } else {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("user_id", Util.getString(getContext(), "user_id"));
                                params.put("pincode", zipcode);
                                MmpManager.trackEvent("inService_Pincode", params);
                                navigatePage();
                            }
                        } else {
                            Toast.makeText(getActivity(), response.body().getMeesage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progress.hideProgress();
            }
        });
    }

    /**
     * From the cart it pops one entry, or, when reached from search, pops back to the
     * "CartActivity" entry and opens a new cart screen. With isFromSubDetail it pops one entry.
     * Otherwise the dashboard header is reset and MilkManageFragment replaces the content with no
     * back-stack entry.
     */
    private void navigatePage() {
        if (isFromCart) {
            if (fromAutocomplte){
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the named entry goes too; if no entry has
                // that name, nothing is popped.
                getParentFragmentManager().popBackStack("CartActivity",1);
                replaceCartFragment(new CartActivity());
            } else{
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        }else if (isFromSubDetail) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        } else {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Popping the first entry inclusively empties the whole stack, so back cannot return
            // to this screen.
            if (fm.getBackStackEntryCount() > 0) {
                FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
                fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            ((DashboardActivity) getActivity()).setNameAddress("User", addressValue, 0);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.activity_content, new MilkManageFragment());
            transaction.commit();
        }
    }

    /**
     * Every caller here passes getIsServiceableMsg() as videoUrl, and it is loaded as HTML text.
     * The sheet cannot be cancelled, and both buttons dismiss it and continue through
     * navigatePage, so the flow moves on even for an address the server marks unserviceable.
     */
    public void loadHtml(String videoUrl, Response<Result> response) {

        // inflate the layout of the popup window
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.not_serviceable_layout, null);
        final Dialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(layout);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
        Button sing_up_btn = layout.findViewById(R.id.sing_up_btn);
        ImageView cancel_btn = layout.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                navigatePage();
            }
        });
        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                navigatePage();
            }
        });
        webView = layout.findViewById(R.id.web_view);
        // loadData takes the markup itself, not an address to fetch.
        webView.loadData(videoUrl, "text/html", "UTF-8");


    }

    /**
     * Checks run in order: an empty house number stops with a toast; an empty location line stops
     * with alertBox unless its OK was pressed earlier; otherwise profileStatus 1 opens
     * UpdateProfileFragment with the packed address, and any other value saves through
     * updateDeliveryLocation. Each pass that gets through records an event through MmpManager.
     */
    private void validateValues(EditText address, TextView deliveryLocation, EditText landmark) {
        if (address.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "House No. can't be left empty", Toast.LENGTH_LONG).show();
            address.requestFocus();
        } else if ((deliveryLocation.getText().toString().equals("") || deliveryLocation.getText().toString() == null)
                && !isAddressfilled) {
            deliveryLocation.setEnabled(true);
            alertBox("We can't find your Gps location. Please check your GPS or type your complete address", address, deliveryLocation, landmark);
        } else {
            if (profileStatus == 1) {
                replaceFragment(new UpdateProfileFragment());
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", Util.getString(getContext(), "user_id"));
                MmpManager.trackEvent("set_delivery_location");
            } else {
                updateDeliveryLocation(address.getText().toString(), deliveryLocation.getText().toString(), landmark.getText().toString());
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", Util.getString(getContext(), "user_id"));
                MmpManager.trackEvent("change_delivery_location", params);
            }
        }
    }

    /**
     * Same as validateValues with an empty-name check after the house number check; it saves
     * through updateDeliveryLocationNew and passes the name along.
     */
    private void validateValuesNew(EditText address, TextView deliveryLocation, EditText landmark, EditText nameET) {
        if (address.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "House No. can't be left empty", Toast.LENGTH_LONG).show();
            address.requestFocus();
        } else if (nameET.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Name can't be left empty", Toast.LENGTH_LONG).show();
            nameET.requestFocus();
        } else if ((deliveryLocation.getText().toString().equals("") || deliveryLocation.getText().toString() == null)
                && !isAddressfilled) {
            deliveryLocation.setEnabled(true);
            alertBox("We can't find your Gps location. Please check your GPS or type your complete address", address, deliveryLocation, landmark);
        } else {
            if (profileStatus == 1) {
                replaceFragment(new UpdateProfileFragment());
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", Util.getString(getContext(), "user_id"));
                MmpManager.trackEvent("set_delivery_location");
            } else {
                updateDeliveryLocationNew(deliveryLocation.getText().toString(), address.getText().toString(), landmark.getText().toString(), nameET.getText().toString());
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", Util.getString(getContext(), "user_id"));
                MmpManager.trackEvent("change_delivery_location", params);
            }
        }
    }

    /**
     * Loads the user record and prefills house number, landmark, location line and first name.
     * Stored coordinates and location line are applied only in mode 0, so a point chosen from
     * search or GPS is kept. The button is enabled on any response, and failures are ignored.
     */
    private void getUserData() {
        ApiInterface api_interface = ApiClient.getClient().create(ApiInterface.class);
        Call<User> call = api_interface.getUserData(Util.getString(getActivity(), "user_id"));
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                nextBtn.setEnabled(true);
                nextBtn.setBackground(getResources().getDrawable(R.drawable.mybutton));
                if (response.body() != null && response.body().getStatus() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        if (response.body().getUserRecord().getUserDetails() != null && !response.body().getUserRecord().getUserDetails().equals("null")) {
                            landmarkValue = response.body().getUserRecord().getAddress().getArea();
                            addressValue = response.body().getUserRecord().getAddress().getAddress1();
                            gpsAddress = response.body().getUserRecord().getAddress().getGpsAddress();
                            firstName = response.body().getUserRecord().getUserDetails().getFirstName();
                            if (CALLING_CONDITION == 0) {
                                latitude = response.body().getUserRecord().getAddress().getLatitude();
                                longitude = response.body().getUserRecord().getAddress().getLongitude();
                                if (latitude != 0.0 && longitude != 0.0) {
                                    LatLng loc = new LatLng(latitude, longitude);
                                    drawMarker(loc);
                                }
                                deliveryLocation.setText(gpsAddress);
                            }
                            address.setText(addressValue);
                            landmark.setText(landmarkValue);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
            }
        });
    }


    /**
     * OK sets isAddressfilled and closes, so the next submit skips the location check; Ignore
     * saves at once with the current fields, through UpdateProfileFragment for profileStatus 1 or
     * updateDeliveryLocation otherwise. Closing by tapping outside changes nothing.
     */
    private void alertBox(String txt, final EditText address, final TextView deliveryLocation, final EditText landmark) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setMessage(txt);
        builder.setPositiveButton("OK",
                (dialog, id) -> {
                    isAddressfilled = true;
                    dialog.dismiss();
                });
        builder.setNegativeButton("Ignore",
                (dialog, id) -> {
                    if (profileStatus == 1) {
                        replaceFragment(new UpdateProfileFragment());
                    } else {
                        updateDeliveryLocation(address.getText().toString(), deliveryLocation.getText().toString(), landmark.getText().toString());
                    }
                    dialog.dismiss();
                });
        builder.create().show();
    }

    /**
     * Receives the answer to enableLocation's settings dialog; a declined dialog leaves the map
     * where it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                fetchUpdatedLocation();
            }
        }

    }

    /**
     * Centres on the last known fused fix, or starts updates when there is none. The locals shadow
     * the fields, so latitude and longitude change only later, when the camera move reaches
     * onCameraIdle.
     */
    private void fetchUpdatedLocation() {
        try {
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    drawMarker(new LatLng(latitude, longitude));
                } else {
                    requestLocationUpdates();
                }
            }).addOnFailureListener(e -> {
                e.printStackTrace();
            });
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for high-accuracy updates every 3000 ms on the main looper; without fine or coarse
     * permission it returns without requesting anything.
     */
    private void requestLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(3000);
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationUpdateCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                // Results without any location are skipped, and the request stays active for the
                // next one.
                if (locationResult == null || locationResult.getLocations().size() <= 0) {
                    return;
                }
                Location location = locationResult.getLastLocation();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                drawMarker(new LatLng(latitude, longitude));
                // one fix is enough, stop listening
                fusedLocationProviderClient.removeLocationUpdates(this);
            }
        }, Looper.getMainLooper());
    }

    /**
     * Stops both update sources that can outlive the view: the tracker's LocationManager updates
     * and any fused request still waiting for its first fix.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (gpsTracker != null) {
            gpsTracker.stopUsingGPS();
        }
        if (locationUpdateCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationUpdateCallback);
            locationUpdateCallback = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.d("FragmentVisibility", "Fragment is now visible");
        } else {
            Log.d("FragmentVisibility", "Fragment is hidden");
        }
    }

    /**
     * Fetches details for a place id from search through the Google client and centres on its
     * coordinates. If the map is not ready yet the fields are still set, and onMapReady centres
     * there. Failures only print the trace.
     */
    public void callGooglePlaceAPI(String placeId) {
        ApiInterface apiInterface = ApiClient.getGoogleClient().create(ApiInterface.class);
        Call<PlaceDetailsResponse> call = apiInterface.getLocationByPlaceID(placeId);
        call.enqueue(new Callback<PlaceDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<PlaceDetailsResponse> call, @NonNull Response<PlaceDetailsResponse> response) {
                if (response != null) {
                    if (response.body() != null) {
                        latitude = response.body().getResult().getGeometry().getLocation().getLat();
                        longitude = response.body().getResult().getGeometry().getLocation().getLng();
                        LatLng loc = new LatLng(latitude, longitude);
                        drawMarker(loc);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PlaceDetailsResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Skip-flow save: sends the stored addressValue and landmarkValue rather than the hidden form
     * fields, together with the geocoded parts, the fixed name "User" and the coordinates. A
     * non-serviceable answer shows the HTML sheet, whose buttons lead to navigatePage; a
     * serviceable one goes to navigatePageAndAlert.
     */
    private void updateProfile() {
        CustomProgress progress = new CustomProgress().getInstance();
        progress.showProgress(getActivity(), "Please wait...", false);
        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        String user_id = Util.getString(getActivity(), "user_id");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        ((DashboardActivity) getActivity()).setNameAddress("User", addressValue, 0);
        // For example, a point whose geocode had no postal code sends "000000", and the field
        // keeps that value for the event parameters afterwards.
        if (zipcode.equals("")) zipcode = "000000";
        Call<Result> call = apiInterface.updateProfile(android_id, user_id, addressValue, "", localityString, state, zipcode, "",
                "User", "", "", "", "", latitude, longitude,
                landmarkValue, "", localityString, name, subLocality, region_code);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progress.hideProgress();
                if (response.body() != null && response.body().getStatus().equals("000000")) {
                    if (response.body().getIsServiceable() == 0) {
                        loadHtml(response.body().getIsServiceableMsg(), response);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("user_id", Util.getString(getContext(), "user_id"));
                        params.put("pincode", zipcode);
                        MmpManager.trackEvent("outservice_pincode", params);
                    } else {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("user_id", Util.getString(getContext(), "user_id"));
                        params.put("pincode", zipcode);
                        MmpManager.trackEvent("inService_Pincode", params);
                        navigatePageAndAlert(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                t.printStackTrace();
                progress.hideProgress();
            }
        });
    }

    /**
     * Runs whenever the menu is built, which includes returning from search; the flag limits the
     * permission check to once per return from the location-off sheet.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if(isBackFromAutoComplete){
            checkPermissionStatus();
            isBackFromAutoComplete = false;
        }
    }
    /**
     * Used when permission is denied with profileStatus 1: saves a placeholder profile with no
     * location and, unlike updateProfile, goes to navigatePageAndAlert whatever the
     * serviceability. The "000000" zipcode fallback here affects only the event parameters.
     */
    private void updateProfileWhenPermissionDenied(){
        CustomProgress progress = new CustomProgress().getInstance();
        progress.showProgress(getActivity(), "Please wait...", false);
        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        String user_id = Util.getString(getActivity(), "user_id");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        if (zipcode.equals("")) zipcode = "000000";
        Call<Result> call = apiInterface.updateProfileEmpty(android_id, user_id,"111111",
                "User");
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progress.hideProgress();
                if (response.body() != null && response.body().getStatus().equals("000000")) {
                    if (response.body().getIsServiceable() == 0) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("user_id", Util.getString(getContext(), "user_id"));
                        params.put("pincode", zipcode);
                        MmpManager.trackEvent("outservice_pincode", params);
                    } else {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("user_id", Util.getString(getContext(), "user_id"));
                        params.put("pincode", zipcode);
                        MmpManager.trackEvent("inService_Pincode", params);
                    }
                    navigatePageAndAlert(response);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                t.printStackTrace();
                progress.hideProgress();
            }
        });
    }
    /**
     * Stores the server's video message, overwrites the shared MainActivity.profileStatus and
     * enables the dashboard menu. With isFromSubDetail one entry is popped; when the stored
     * is_prime_flow is 1 the full-screen dialog opens and FreeTrialPrimeSuccess continues;
     * otherwise the back stack is cleared and MilkManageFragment opens.
     */
    private void navigatePageAndAlert(Response<Result> response) {
        Util.putString(getActivity(), "msg_over_video", response.body().getVideoMsg());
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
                ((DashboardActivity) getActivity()).setNameAddress("User", addressValue, 1);
            } else {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
                    fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                ((DashboardActivity) getActivity()).setNameAddress("User", addressValue, 0);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Bundle args = new Bundle();
                // profileStatus is this fragment's copy from onCreateView, not the value just
                // stored, so the referral flag follows the status the screen was opened with.
                if (Util.getString(getActivity(), "user_address_detail_event").equals("new_user_onboarding_skip_profile_flow") && profileStatus == 1) {
                    args.putBoolean("show_referral_naz",true);
                }
                Fragment milkManageFragment = new MilkManageFragment();
                milkManageFragment.setArguments(args);
                transaction.replace(R.id.activity_content, milkManageFragment);
                transaction.commit();
            }
        }
    }

    /**
     * Called by FullScreenDialog: puts MilkManageFragment into the content area under the dialog
     * and dismisses the dialog 2000 ms later through a Handler bound to the calling thread's
     * looper.
     */
    @Override
    public void FreeTrialPrimeSuccess() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_content, new MilkManageFragment());
        transaction.commit();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (fullScreenDialog != null)
                    fullScreenDialog.dismiss();
            }
        }, 2000);
    }
}
