/*
 * Shows a map that marks the delivery boy's latest position, plus a call button the user can drag
 * around inside the main layout. Between onResume and onPause, an alarm broadcasts to
 * TrackDeliveryBoyReceiver every minute, and a local receiver listens for
 * TrackDeliveryBoyService.BROADCAST_ACTION. Each broadcast replaces the stored position and
 * redraws the marker. Drawing needs both the map and a position, so it runs from whichever arrives
 * last: onMapReady or the broadcast.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.gpstracker.GPSTracker;
import com.soldanex.subtlelabs.doodhvale.receiver.TrackDeliveryBoyReceiver;
import com.soldanex.subtlelabs.doodhvale.service.TrackDeliveryBoyService;

/**
 * Shows a map with a call button that the user can drag within the main layout. While it shows,
 * an alarm starts TrackDeliveryBoyReceiver every minute and the delivery boy's broadcast position
 * is marked on the map.
 */
public class TrackDeliveryBoyFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener, View.OnTouchListener {
    /**
     * Offset from the raw touch point to the button's position, recorded on ACTION_DOWN; adding it
     * to later raw coordinates keeps the button under the same point of the finger.
     */
    float dX;
    float dY;
    private GoogleMap mMap;
    private TextView callBtn;
    private View view;
    private GPSTracker gpsTracker;
    private RelativeLayout itemsLayout;
    /**
     * Cleared by any ACTION_MOVE and set again by the next ACTION_DOWN or click.
     */
    private boolean isClickable = true;
    /**
     * Null until the first broadcast arrives, so nothing is drawn before then.
     */
    private LatLng deliveryBoy;
    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast missing either extra gives 0 for that coordinate.
            deliveryBoy = new LatLng(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0));
            showDeliveryBoy();
        }
    };

    public TrackDeliveryBoyFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view kept from an earlier call is detached from its old parent before this call
        // returns a view again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        // If inflation throws InflateException, the view from the earlier call stays in use.
        try {
            view = inflater.inflate(R.layout.track_del_boy, container, false);
        } catch (InflateException ex) {
            /* map is already there, just return view as it is */
        }

        gpsTracker = new GPSTracker(getActivity());
        callBtn = view.findViewById(R.id.call_btn);
        itemsLayout = view.findViewById(R.id.main_relative);

        callBtn.setOnClickListener(this);
        callBtn.setOnTouchListener(this);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady fires later on its own, so mMap stays null until then.
        mapFragment.getMapAsync(this);

        return view;
    }

    @Override
    public void onResume() {
        // The receiver and alarm are set up here and torn down in onPause, so they are active only
        // while the fragment is resumed. The alarm first fires at once, then every 60000 ms (one
        // minute) of elapsed time since boot, and ELAPSED_REALTIME does not wake a sleeping
        // device.
        super.onResume();
        IntentFilter filter = new IntentFilter(TrackDeliveryBoyService.BROADCAST_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up the receiver is registered as not exported, so only broadcasts from
            // this app reach it.
            requireContext().registerReceiver(locationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(locationReceiver, filter);
        }
        ((AlarmManager) requireContext().getSystemService(Context.ALARM_SERVICE))
                .setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 60000, tracking());
    }

    /**
     * Cancelling works because tracking() builds a PendingIntent equal to the one passed to
     * setRepeating: same request code and same explicit intent.
     */
    @Override
    public void onPause() {
        ((AlarmManager) requireContext().getSystemService(Context.ALARM_SERVICE)).cancel(tracking());
        requireContext().unregisterReceiver(locationReceiver);
        super.onPause();
    }

    /**
     * Each call yields a matching PendingIntent (request code 0, same target class), so the alarm
     * set in onResume can be cancelled in onPause.
     */
    private PendingIntent tracking() {
        return PendingIntent.getBroadcast(requireContext(), 0, new Intent(requireContext(), TrackDeliveryBoyReceiver.class), PendingIntent.FLAG_IMMUTABLE);
    }

    private void showDeliveryBoy() {
        if (mMap == null || deliveryBoy == null) return;
        // Clearing first leaves only the newest marker on the map.
        mMap.clear();
        mMap.addMarker(new MarkerOptions().position(deliveryBoy).title("Your delivery boy"));
        // The camera jumps without animation to the position at zoom level 15.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(deliveryBoy, 15f));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        showDeliveryBoy();
    }

    @Override
    public void onClick(View v) {
        if (!isClickable) {
            isClickable = true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The vertical clamp's upper limit is measured from the layout's top edge.
        float parentTop = itemsLayout.getTop();
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                if (!isClickable) {
                    isClickable = true;
                }
                // Example: with the button at x=100 and a touch at raw x=300, dX is -200; a later
                // move to raw x=350 places the button at x=150.
                dX = v.getX() - event.getRawX();
                dY = v.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                isClickable = false;
                float X = event.getRawX() + dX;
                float Y = event.getRawY() + dY;

                // X is kept between the layout's x and its width minus the button's width.
                // Example: a layout 1080 wide and a button 200 wide give a maximum X of 880.
                float left = itemsLayout.getX();
                float top = itemsLayout.getTop();
                float right = itemsLayout.getWidth();
                float bottom = itemsLayout.getHeight();

                // keep the dragged button inside the layout bounds
                if (X > (right - callBtn.getWidth())) {
                    X = right - callBtn.getWidth();
                } else if (X < left) {
                    X = left;
                }
                // Y is kept between the layout's top and top plus height minus the button's
                // height.
                if (Y > (parentTop + bottom - callBtn.getHeight())) {
                    Y = (parentTop + bottom - callBtn.getHeight());
                } else if (Y < top) {
                    Y = top;
                }


                // A duration of 0 moves the button at once, following the finger.
                v.animate().x(X).y(Y).setDuration(0).start();

                break;
            default:
                return false;
        }
        // Returning false leaves the event unconsumed, so the click listener can still fire.
        return false;
    }
}
