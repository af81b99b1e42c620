/*
 * Fetches a delivery location from the API for the stored user id and today's date, then
 * rebroadcasts it as latitude and longitude extras on a trackAction intent. onCreate builds the
 * outgoing intent, and onHandleIntent starts the request. The Retrofit callback fills the intent
 * and sends it. The request is enqueued asynchronously, so onHandleIntent returns before the
 * response arrives.
 */
package com.soldanex.subtlelabs.doodhvale.service;

import android.app.IntentService;
import android.content.Intent;

import com.soldanex.subtlelabs.doodhvale.model.DeliveryBoyLocUpdateResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackDeliveryBoyService extends IntentService {
    Intent intent;
    public static final String BROADCAST_ACTION = "trackAction";
    private double latitude = 0.0;
    private double longitude = 0.0;
    public TrackDeliveryBoyService() {
        super ("namevalue");
    }
    @Override
    public void onCreate () {
        super.onCreate ();
        // Built once per service instance and reused by the callback; its extras are overwritten
        // on each successful response.
        intent = new Intent(BROADCAST_ACTION);
    }
    @Override
    protected void onHandleIntent (Intent intent) {
        getDeliveryBoyLocation();
    }
    private void getDeliveryBoyLocation () {
        Calendar now = Calendar.getInstance ();
        // Formats the current date in the default time zone and locale as year-month-day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat ("yyyy-MM-dd");
        ApiClient.getClient ().create (ApiInterface.class).
                getDeliveryBoyLocation (Util.getString (getApplicationContext (), "user_id"), simpleDateFormat.format (now.getTime()))
                .enqueue (new Callback<DeliveryBoyLocUpdateResponse> () {
                    @Override
                    public void onResponse (Call<DeliveryBoyLocUpdateResponse> call, Response<DeliveryBoyLocUpdateResponse> response) {
                        // Broadcasts only when the body's status equals this string; other
                        // statuses and failed calls send nothing.
                        if (response != null && response.body () != null && "000000".equals (response.body ().getStatus ())) {
                            // The location text is split at the comma into latitude, then
                            // longitude, so "18.52,73.85" gives 18.52 and 73.85.
                            String[] latlng = response.body ().getLocation ().split (",");
                            latitude = Double.parseDouble (latlng[0]);
                            longitude = Double.parseDouble (latlng[1]);
                            intent.putExtra ("latitude", latitude);
                            intent.putExtra ("longitude", longitude);
                            sendBroadcast (intent);
                        }
                    }
                    @Override
                    public void onFailure (Call<DeliveryBoyLocUpdateResponse> call, Throwable t) {
                        t.printStackTrace ();
                    }
                });
    }
}
