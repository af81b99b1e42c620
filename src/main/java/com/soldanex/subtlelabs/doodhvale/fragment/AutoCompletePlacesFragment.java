/*
 * Lets the user pick a delivery place, either by typing a search or by choosing a fixed "Current
 * Location" row, and then opens DeliveryLocationFragment with arguments describing that choice.
 * Text longer than two characters is debounced for one second and then sent through Retrofit to a
 * Google Places autocomplete endpoint. On success the shared predictions list is replaced with the
 * results, each marked icon type 1, and the current-location row (icon type 0) is appended last.
 * Choosing current location first checks the GPS provider; if it is off, Play services location
 * settings are asked to turn it on, and navigation waits for onActivityResult. An OVER_QUERY_LIMIT
 * reply shows a bottom sheet that offers current location instead.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.PlaceListAdapter;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.model.GooglePlaceAutoCompleteResponse;
import com.soldanex.subtlelabs.doodhvale.model.Prediction;
import com.soldanex.subtlelabs.doodhvale.model.StructuredFormatting;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ConnectionCallbacks only so it can be handed to the GoogleApiClient builder in
 * enableLocation; both callbacks are empty.
 */
public class AutoCompletePlacesFragment extends Fragment implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks {


    /**
     * Backing list for the list view. A click position indexes this field directly, so every path
     * that reassigns or refills it also rebuilds the adapter over it.
     */
    private List<Prediction> predictions = new ArrayList<>();
    private ListView place_name_listView;

    private EditText autoCompleteEditText;
    private PlaceListAdapter placeListAdapter;
    private ImageView close_iv;
    private ProgressBar progressBar;

    private boolean isWaitingForResponse;

    /**
     * Read from the arguments and forwarded to DeliveryLocationFragment only when a searched
     * place, not current location, is picked.
     */
    private boolean isFromSubDetail;
    private boolean isFromCart;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Ties the startIntentSenderForResult call in enableLocation to the matching case in
     * onActivityResult.
     */
    public static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Static, so it holds the last fragment passed to replaceFragment or addFragment beyond this
     * instance's lifetime.
     */
    public static Fragment fragmentCurrent;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view must be focusable and focused to receive key events. On a back key down it
        // pops the back stack immediately and consumes the event; every other key and the back
        // key's up event return false.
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
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isWaitingForResponse = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.autocomplete_support_fragment, container, false);
        // Arguments are optional; when absent, both flags keep their default false, and getBoolean
        // also gives false for a missing key.
        if (getArguments() != null) {
            isFromSubDetail = getArguments().getBoolean("from_sub_detail");
            isFromCart = getArguments().getBoolean("from_cart");

        }
        autoCompleteEditText = rootView.findViewById(R.id.autoCompleteEditText);
        autoCompleteEditText.requestFocus();
        place_name_listView = rootView.findViewById(R.id.place_name_listView);
        close_iv = rootView.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(this);

        progressBar = rootView.findViewById(R.id.progressBar);


        // Seeds the list with only the current-location row so something can be picked before any
        // search. Its icon type 0 is what onItemClick uses to tell it apart, since it carries no
        // place id.
        predictions.clear();
        Prediction prediction=new Prediction();
        StructuredFormatting structuredFormatting=new StructuredFormatting();
        structuredFormatting.setMainText("Current Location");
        structuredFormatting.setSecondaryText("Using GPS");
        prediction.setStructuredFormatting(structuredFormatting);
        prediction.setDescription("");
        prediction.setIcon_type(0);
        predictions.add(prediction);

        placeListAdapter = new PlaceListAdapter(getActivity(), predictions);
        place_name_listView.setAdapter(placeListAdapter);

        place_name_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Util.hideKeyboard(getActivity());
                // Valid only because the adapter always shows this same list object, e.g. position
                // 0 is the seeded current-location row before any search.
                Prediction predictionPlace = predictions.get(position);
                DeliveryLocationFragment deliveryLocationFragment = null;
                Bundle bundle = new Bundle();
                bundle.putInt("is_profile_updated", MainActivity.profileStatus);
                // Current location sends calling_condition 1. With GPS on, checkEnableLocation
                // returns false and navigation happens now; with GPS off it starts a settings
                // request and returns true, and the screen opens later from onActivityResult if
                // the user agrees.
                if (predictionPlace.getIcon_type() == 0) {
                    bundle.putInt("calling_condition", 1);
                    if (!checkEnableLocation()) {
                        deliveryLocationFragment = new DeliveryLocationFragment();
                        deliveryLocationFragment.setArguments(bundle);
                        profileStatus = MainActivity.profileStatus;
                        replaceFragment(deliveryLocationFragment);
                    }
                } else {
                    // A searched place sends calling_condition 2 with its place id and both origin
                    // flags, so the next screen can look the place up and know where it was opened
                    // from.
                    bundle.putInt("calling_condition", 2);
                    bundle.putString("place_id", predictionPlace.getPlaceId());
                    bundle.putBoolean("from_autocomplete", true);
                    bundle.putBoolean("from_cart", isFromCart);
                    bundle.putBoolean("from_sub_detail", isFromSubDetail);
                    deliveryLocationFragment = new DeliveryLocationFragment();
                    deliveryLocationFragment.setArguments(bundle);
                    profileStatus = MainActivity.profileStatus;
                    replaceFragment(deliveryLocationFragment);

                }
            }
        });

        autoCompleteEditText.addTextChangedListener(new TextWatcher() {
            // Debounce window: a search runs only after this long with no further qualifying
            // change.
            private final long DELAY = 1000; // Delay in milliseconds
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // No-op
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only text longer than two characters schedules a search, so "Pun" does and "Pu"
                // does not. Each qualifying change cancels the pending timer and starts a new one,
                // since a cancelled Timer cannot be reused, so typing "Pune" quickly sends one
                // request 1000 ms after the last key. Shorter text cancels nothing, so an already
                // scheduled search still runs, and it reads whatever the field holds at that
                // moment.
                if (charSequence.length() > 2) {
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's own thread, and callGooglePlaceAPI
                            // touches views, so it is posted to the UI thread. A fragment left
                            // meanwhile has no activity and searches nothing.
                            Activity activity = getActivity();
                            if (activity != null) activity.runOnUiThread(() -> {
                                callGooglePlaceAPI();
                            });
                        }
                    }, DELAY);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty field restores the single current-location row; shorter non-empty
                // text leaves the last results shown.
                if (editable.length() == 0) {
                    resetPredictions();
                }
            }

            // Rebuilds the seeded one-row list and a new adapter over it, the same state
            // onCreateView starts with.
            private void resetPredictions() {
                predictions.clear();
                Prediction prediction = new Prediction();
                StructuredFormatting structuredFormatting = new StructuredFormatting();
                structuredFormatting.setMainText("Current Location");
                structuredFormatting.setSecondaryText("Using GPS");
                prediction.setStructuredFormatting(structuredFormatting);
                prediction.setDescription("");
                prediction.setIcon_type(0);
                predictions.add(prediction);
                placeListAdapter = new PlaceListAdapter(getActivity(), predictions);
                place_name_listView.setAdapter(placeListAdapter);
            }
        });


        return rootView;
    }


    /**
     * The query text is read when this runs, not when it was scheduled, and "geocode" is passed as
     * the type filter. The progress bar stays visible until either callback hides it.
     */
    public void callGooglePlaceAPI() {
        progressBar.setVisibility(View.VISIBLE);

        ApiInterface apiService =
                ApiClient.getGoogleClient().create(ApiInterface.class);
        Call<GooglePlaceAutoCompleteResponse> call = apiService.getAutoCompleteByPlaces(autoCompleteEditText.getText().toString(), "geocode");
        call.enqueue(new Callback<GooglePlaceAutoCompleteResponse>() {
            @Override
            public void onResponse(Call<GooglePlaceAutoCompleteResponse> call, Response<GooglePlaceAutoCompleteResponse> response) {
                progressBar.setVisibility(View.INVISIBLE);
                isWaitingForResponse = false;

                // There are three outcomes. An HTTP success whose body status is "OK" replaces the
                // list. A body with another status, such as "ZERO_RESULTS", goes to handleApiError
                // and leaves the previous rows shown. An HTTP failure passes a string such as "403
                // Forbidden", which can only be logged because it never equals OVER_QUERY_LIMIT.
                if (response.isSuccessful() && response.body() != null) {
                    GooglePlaceAutoCompleteResponse googlePlaceAutoCompleteResponse = response.body();

                    if ("OK".equalsIgnoreCase(googlePlaceAutoCompleteResponse.getStatus())) {
                        predictions.clear();
                        // The field now points at the response's own list. Marking each entry type
                        // 1 routes its click to the place-id branch, and the current-location row
                        // is then appended, so 5 results give 6 rows with current location at
                        // position 5.
                        predictions = googlePlaceAutoCompleteResponse.getPredictions();
                        for (Prediction prediction : predictions) {
                            prediction.setIcon_type(1);
                        }
                        addCurrentLocationPrediction();
                        updatePlaceListAdapter();
                    } else {
                        handleApiError(googlePlaceAutoCompleteResponse.getStatus());
                    }
                } else {
                    handleApiError(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<GooglePlaceAutoCompleteResponse> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                isWaitingForResponse = false;
                Log.e("AutoCompletePlaces", "API call failed", t);
            }
        });
    }

    private void addCurrentLocationPrediction() {
        Prediction prediction = new Prediction();
        StructuredFormatting structuredFormatting = new StructuredFormatting();
        structuredFormatting.setMainText("Current Location");
        structuredFormatting.setSecondaryText("Using GPS");
        prediction.setStructuredFormatting(structuredFormatting);
        prediction.setDescription("");
        prediction.setIcon_type(0);
        predictions.add(prediction);
    }

    /**
     * A new adapter is needed because the field may now refer to a different list object than the
     * one the old adapter was built over.
     */
    private void updatePlaceListAdapter() {
        placeListAdapter = new PlaceListAdapter(getActivity(), predictions);
        place_name_listView.setAdapter(placeListAdapter);
    }

    /**
     * Keeps repeated OVER_QUERY_LIMIT replies from stacking alert sheets; only the alert's two
     * buttons clear it.
     */
    private boolean isDialogVisable;

    private void handleApiError(String status) {
        if ("OVER_QUERY_LIMIT".equalsIgnoreCase(status)) {
            if (!isDialogVisable) {
                isDialogVisable = true;
                showCurrentLocationAlert();
            }
        } else {
            Log.e("AutoCompletePlaces", "API error: " + status);
        }
    }
    /**
     * Pops the entry named "del" and everything above it, then replaces the content container and
     * pushes a fresh "del" entry, so repeated picks leave one such entry rather than piling them
     * up. The pop and the commit are both queued and run in that order.
     */
    private void replaceFragment(Fragment fragment) {
        fragmentCurrent = fragment;
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.popBackStack("del", FragmentManager.POP_BACK_STACK_INCLUSIVE);

        FragmentTransaction transaction_add = fragmentManager.beginTransaction();
        transaction_add.replace(R.id.activity_content, fragment).addToBackStack("del");
        transaction_add.commit();
    }


    @Override
    public void onClick(View view) {
        // setText("") also fires the watcher, whose afterTextChanged sees length 0 and resets the
        // list too. The lines below then leave the same single current-location row and a new
        // adapter over it.
        if (view.getId() == R.id.close_iv) {
            autoCompleteEditText.setText("");
            predictions.clear();
            Prediction prediction=new Prediction();
            StructuredFormatting structuredFormatting=new StructuredFormatting();
            structuredFormatting.setMainText("Current Location");
            structuredFormatting.setSecondaryText("Using GPS");
            prediction.setStructuredFormatting(structuredFormatting);
            prediction.setDescription("");
            prediction.setIcon_type(0);
            predictions.add(prediction);

            placeListAdapter = new PlaceListAdapter(getActivity(), predictions);
            place_name_listView.setAdapter(placeListAdapter);
        }


    }

    private int profileStatus;
    /**
     * Unlike replaceFragment, this adds on top of the content container, leaving the current view
     * beneath, and pushes an unnamed back stack entry.
     */
    private void addFragment(Fragment fragment) {
        fragmentCurrent = fragment;
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_content, fragment)
                .addToBackStack(null) // Add to back stack
                .commit();
    }

    /**
     * The sheet is not cancelable, so it can close only through its two buttons. Both clear
     * isDialogVisable; otherwise the flag would stay set and block every later alert.
     */
    private void showCurrentLocationAlert() {
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertView = layoutInflaterAndroid.inflate(R.layout.alert_dailog_layout, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(alertView);
        dialog.setCancelable(false);
        dialog.show();
        TextView msg = alertView.findViewById(R.id.alert_msg);
        TextView header = alertView.findViewById(R.id.header);
        header.setVisibility(View.VISIBLE);
        header.setText("Warning");
        msg.setText("Oops! we are facing some issue in getting location. Please try with current location...");
        // Reuses a shared alert layout and relabels its primary button as the current-location
        // action.
        Button save = alertView.findViewById(R.id.sing_up_btn);
        save.setText("Current Location");
        ImageView cancelIB = alertView.findViewById(R.id.cancel_btn);
        cancelIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDialogVisable = false;
                dialog.dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the list's current-location row: navigate now if GPS is on, or wait
                // for onActivityResult if a settings request was started. The sheet closes either
                // way.
                DeliveryLocationFragment deliveryLocationFragment = null;
                Bundle bundle = new Bundle();

                bundle.putInt("is_profile_updated", MainActivity.profileStatus);
                bundle.putInt("calling_condition", 1);
                if (!checkEnableLocation()) {
                    deliveryLocationFragment = new DeliveryLocationFragment();
                    deliveryLocationFragment.setArguments(bundle);
                    profileStatus = MainActivity.profileStatus;
                    replaceFragment(deliveryLocationFragment);
                }
                isDialogVisable = false;
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds and connects the client only once per fragment, then checks the settings against a
     * high-accuracy request with a 3000 ms interval. Only RESOLUTION_REQUIRED is handled; any
     * other status code, success included, does nothing, so the caller, which already skipped
     * navigating, opens nothing further.
     */
    private void enableLocation() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {

                        }
                    }).build();
            mGoogleApiClient.connect();
        }
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(3000);
        locationRequest.setFastestInterval(3000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Ask the user to turn location on; the answer arrives in onActivityResult().
                            startIntentSenderForResult(status.getResolution().getIntentSender(),
                                    REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });
    }

    /**
     * Returns true when the GPS provider is off and a settings request has been started, which
     * tells callers not to navigate yet. It returns false when GPS is on, and callers then open
     * the next screen themselves.
     */
    private boolean checkEnableLocation() {
        boolean isLocationEnabled = false;
        final LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            enableLocation();
            isLocationEnabled = true;

        }
        return isLocationEnabled;

    }

    /**
     * Only RESULT_OK for REQUEST_CHECK_SETTINGS opens DeliveryLocationFragment with
     * calling_condition 1. A cancel, or any other request code, leaves the user on this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        DeliveryLocationFragment deliveryLocationFragment = null;
                        Bundle bundle = new Bundle();
                        bundle.putInt("calling_condition", 1);
                        bundle.putInt("is_profile_updated", MainActivity.profileStatus);
                        deliveryLocationFragment = new DeliveryLocationFragment();
                        deliveryLocationFragment.setArguments(bundle);
                        profileStatus = MainActivity.profileStatus;
                        replaceFragment(deliveryLocationFragment);
                        break;
                    case Activity.RESULT_CANCELED:
                        break;
                }
                break;
        }
    }


    /**
     * Both connection callbacks are empty; enableLocation issues its settings check right after
     * connect() rather than from here.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

}
