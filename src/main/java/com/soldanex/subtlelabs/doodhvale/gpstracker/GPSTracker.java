package com.soldanex.subtlelabs.doodhvale.gpstracker;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

/**
 * The device's position from LocationManager: the last known fix of the network provider, else of
 * GPS. When neither has one, a single fresh fix is requested once; it arrives on the main thread,
 * so a caller polling getLocation() sees it as soon as it comes.
 */
public class GPSTracker implements LocationListener {

    private final LocationManager locationManager;
    private volatile Location location;
    private volatile double latitude;
    private volatile double longitude;
    private boolean updateRequested = false;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        getLocation();
    }

    /**
     * Returns null while no fix is known, or when location permission is missing or both
     * providers are off.
     */
    public synchronized Location getLocation() {
        if (locationManager == null) {
            return location;
        }
        try {
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Location lastKnown = null;
            if (isNetworkEnabled) {
                lastKnown = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (lastKnown == null && isGPSEnabled) {
                lastKnown = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (lastKnown != null) {
                setLocation(lastKnown);
            } else if (location == null && !updateRequested && (isNetworkEnabled || isGPSEnabled)) {
                updateRequested = true;
                locationManager.requestSingleUpdate(
                        isNetworkEnabled ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER,
                        this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Log.w("GPSTracker", "Location permission not granted", e);
        }
        return location;
    }

    /**
     * 0.0 until a fix is known.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    private synchronized void setLocation(Location newLocation) {
        location = newLocation;
        latitude = newLocation.getLatitude();
        longitude = newLocation.getLongitude();
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        setLocation(newLocation);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
