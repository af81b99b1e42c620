/*
 * Shows one daily milk test report for cow and buffalo milk, loaded through two chained network
 * calls. onCreateView binds every label and indicator view, takes the part of the "url" argument
 * after its first '?' and passes it to fetchUrlInterfaceData. That call's successful reply
 * supplies an interface id and an action name, which invokeUrlAction sends with the action "load".
 * Its reply fills the test date, the fat and SNF percentages, and a pass or fail label with a
 * green or red dot for each test. Each call shows its own progress dialog and hides it when the
 * reply or failure arrives.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.FetchUrlInterfaceDataResponse;
import com.soldanex.subtlelabs.doodhvale.model.InvokeUrlActionDailyReport;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyTestReportFragment extends Fragment {
    CustomProgress customProgress;
    /**
     * Text views for the report header and the date line, and, for each milk type, the fat and SNF
     * values and the six test verdicts.
     */
    private TextView header, description, cow_fat_tv,cow_snf_tv, cow_urea_tv, cow_starch_tv, cow_detergent_tv, cow_antibiotics_tv, cow_acidity_tv, cow_soda_tv,
            buffalo_fat_tv, buffalo_snf_tv, buffalo_urea_tv, buffalo_starch_tv, buffalo_detergent_tv, buffalo_antibiotics_tv, buffalo_acidity_tv, buffalo_soda_tv;
    /**
     * Dots that invokeUrlAction colours green or red, one for each adulteration or freshness test
     * of each milk type; fat and SNF have no dot.
     */
    private View indicator_cow_urea, indicator_cow_starch, indicator_cow_detergent, indicator_cow_antibiotics, indicator_cow_acidity, indicator_cow_soda,
            indicator_buffalo_urea, indicator_buffalo_starch, indicator_buffalo_detergent, indicator_buffalo_antibiotics, indicator_buffalo_acidity, indicator_buffalo_soda;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.daily_test_report_layout, container, false);

        // All views are looked up before any request starts, so the fields are already set when a
        // reply callback writes to them.
        header = v.findViewById(R.id.header);
        description = v.findViewById(R.id.description);
        cow_fat_tv = v.findViewById(R.id.cow_fat_tv);
        cow_snf_tv = v.findViewById(R.id.cow_snf_tv);
        cow_urea_tv = v.findViewById(R.id.cow_urea_tv);
        cow_starch_tv = v.findViewById(R.id.cow_starch_tv);
        cow_detergent_tv = v.findViewById(R.id.cow_detergent_tv);
        cow_antibiotics_tv = v.findViewById(R.id.cow_antibiotics_tv);
        cow_acidity_tv = v.findViewById(R.id.cow_acidity_tv);
        cow_soda_tv = v.findViewById(R.id.cow_soda_tv);
        buffalo_fat_tv = v.findViewById(R.id.buffalo_fat_tv);
        buffalo_snf_tv = v.findViewById(R.id.buffalo_snf_tv);
        buffalo_urea_tv = v.findViewById(R.id.buffalo_urea_tv);
        buffalo_starch_tv = v.findViewById(R.id.buffalo_starch_tv);
        buffalo_detergent_tv = v.findViewById(R.id.buffalo_detergent_tv);
        buffalo_antibiotics_tv = v.findViewById(R.id.buffalo_antibiotics_tv);
        buffalo_acidity_tv = v.findViewById(R.id.buffalo_acidity_tv);
        buffalo_soda_tv = v.findViewById(R.id.buffalo_soda_tv);

        indicator_cow_urea = v.findViewById(R.id.indicator_cow_urea);
        indicator_cow_starch = v.findViewById(R.id.indicator_cow_starch);
        indicator_cow_detergent = v.findViewById(R.id.indicator_cow_detergent);
        indicator_cow_antibiotics = v.findViewById(R.id.indicator_cow_antibiotics);
        indicator_cow_acidity = v.findViewById(R.id.indicator_cow_acidity);
        indicator_cow_soda = v.findViewById(R.id.indicator_cow_soda);
        indicator_buffalo_urea = v.findViewById(R.id.indicator_buffalo_urea);
        indicator_buffalo_starch = v.findViewById(R.id.indicator_buffalo_starch);
        indicator_buffalo_detergent = v.findViewById(R.id.indicator_buffalo_detergent);
        indicator_buffalo_antibiotics = v.findViewById(R.id.indicator_buffalo_antibiotics);
        indicator_buffalo_acidity = v.findViewById(R.id.indicator_buffalo_acidity);
        indicator_buffalo_soda = v.findViewById(R.id.indicator_buffalo_soda);

        // The id is whatever follows the first '?' and stops at a second one: "report?17" gives
        // "17", and "a?b?c" gives "b". Without a '?' the split has one element and index 1 throws
        // ArrayIndexOutOfBoundsException. A missing argument bundle or key throws
        // NullPointerException.
        String mUrlDescription = getArguments().getString("url");
        String[] mUrlSplitDescription = mUrlDescription.split("\\?");
        String mUrlId= mUrlSplitDescription[1];
        // Starts the first of the two requests; the view is returned at once and is filled later
        // from the callbacks.
        fetchUrlInterfaceData(mUrlId);

        return v;
    }

    private void fetchUrlInterfaceData(String urlId) {
        // Created for each request and captured by the callback below, which hides this same
        // instance on both reply and failure.
        CustomProgress customProgress  = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        // Retrofit builds the ApiInterface implementation from the shared client; enqueue runs the
        // request off the main thread and delivers the callbacks on it.
        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<FetchUrlInterfaceDataResponse> mFetchUrlInterfaceDataResponseCall = mApiInterface.fetchUrlInterfaceData(urlId);
        // execute the call asynchronously. Get a positive or negative callback.
        mFetchUrlInterfaceDataResponseCall.enqueue(new Callback<FetchUrlInterfaceDataResponse>() {
            @Override
            public void onResponse(Call<FetchUrlInterfaceDataResponse> call, Response<FetchUrlInterfaceDataResponse> response) {
                // Hidden before the status check, so a rejected or empty reply does not leave the
                // dialog up.
                customProgress.hideProgress();
                // Only a body whose status is the string "000000" goes on to the second request;
                // any other reply ends the flow silently with the views unfilled. A null status
                // throws NullPointerException here.
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    // Prefixing "" turns the returned id into the String that invokeUrlAction
                    // takes, so 42 becomes "42".
                    String url_id = "" + response.body().getUrlInterfaceId();
                    String action_name = response.body().getActionName();
                    // Chains the second request, which opens its own dialog after this one has
                    // been hidden.
                    invokeUrlAction(url_id, action_name);
                }
            }

            @Override
            public void onFailure(Call<FetchUrlInterfaceDataResponse> call, Throwable t) {
                // A network or conversion failure only hides the dialog and logs the stack trace;
                // the screen stays unfilled.
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }


    /**
     * Sends the interface id and action name with the action "load", and on a successful reply
     * writes the daily report into the views bound in onCreateView.
     */
    private void invokeUrlAction(String url_id, String action_name) {
        CustomProgress customProgress  = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<InvokeUrlActionDailyReport> mInvokeUrlActionDailyReportCall = mApiInterface.invokeUrlAction(url_id, action_name, "load");
        // execute the call asynchronously. Get a positive or negative callback.
        mInvokeUrlActionDailyReportCall.enqueue(new Callback<InvokeUrlActionDailyReport>() {
            @Override
            public void onResponse(Call<InvokeUrlActionDailyReport> call, Response<InvokeUrlActionDailyReport> response) {
                // Hidden first for the same reason as in fetchUrlInterfaceData, so the dialog
                // never stays up after a reply. A screen left meanwhile is not filled.
                customProgress.hideProgress();
                // getResources() below throws IllegalStateException once the fragment is detached,
                // so this check must stay ahead of any view update.
                if (!isAdded()) return;
                // Uses the same status rule as the first reply; any other reply leaves the views
                // as inflated.
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    try {
                        // The server date in yyyy-MM-dd is parsed and shown again as dd-MM-yyyy,
                        // so only the order of the three fields changes. A date that does not
                        // match throws ParseException, which the empty catch swallows; the
                        // description text then stays unchanged, while the test values below are
                        // still filled.
                        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                        Date newDate = spf.parse(response.body().getActionResponseDaily().getTestDate());
                        spf = new SimpleDateFormat("dd-MM-yyyy");
                        String strdate = spf.format(newDate);
                        description.setText(strdate);
                    }
                    catch (Exception e){}

                    // String concatenation appends the unit, so a fat value of 4.5 shows as "4.5
                    // %", and a null value shows as "null %".
                    cow_fat_tv.setText(response.body().getActionResponseDaily().getCowTestFat()+" %");
                    cow_snf_tv.setText(response.body().getActionResponseDaily().getCowTestSnf()+" %");

                    // --------------------------Cow milk analysis--------------------------------------------------
                    if (response.body().getActionResponseDaily().getCowTestUrea().doubleValue() == 0) {
                        cow_urea_tv.setText(" (Non-Adulterated)");
                        indicator_cow_urea.setBackground(getResources().getDrawable(R.drawable.circle_shape_green));
                    } else {
                        cow_urea_tv.setText(" (Adulterated)");
                        indicator_cow_urea.setBackground(getResources().getDrawable(R.drawable.circle_shape_red));
                    }
                    if (response.body().getActionResponseDaily().getCowTestStarch().doubleValue() == 0) {
                        cow_starch_tv.setText(" (Non-Adulterated)");
                        indicator_cow_starch.setBackground(getResources().getDrawable(R.drawable.circle_shape_green));
                    } else {
                        cow_starch_tv.setText(" (Adulterated)");
                        indicator_cow_starch.setBackground(getResources().getDrawable(R.drawable.circle_shape_red));
                    }
                    if (response.body().getActionResponseDaily().getCowTestDetergent().doubleValue() == 0) {
                        cow_detergent_tv.setText(" (Non-Adulterated)");
                        indicator_cow_detergent.setBackground(getResources().getDrawable(R.drawable.circle_shape_green));
                    } else {
                        cow_detergent_tv.setText(" (Adulterated)");
                        indicator_cow_detergent.setBackground(getResources().getDrawable(R.drawable.circle_shape_red));
                    }
                    if (response.body().getActionResponseDaily().getCowTestAntibiotic().doubleValue() == 0) {
                        indicator_cow_antibiotics.setBackground(getResources().getDrawable(R.drawable.circle_shape_green));
                        cow_antibiotics_tv.setText(" (Non-Adulterated)");
                    } else{
                        cow_antibiotics_tv.setText(" (Adulterated)");
                        indicator_cow_antibiotics.setBackground(getResources().getDrawable(R.drawable.circle_shape_red));
                    }
                    // The alcohol result drives the acidity views and uses freshness labels
                    // instead: 0 shows "(Fresh)" and anything else shows "(Not-Fresh)".
                    if (response.body().getActionResponseDaily().getCowTestAlcohol().doubleValue() == 0) {
                        cow_acidity_tv.setText(" (Fresh)");
                        indicator_cow_acidity.setBackground(getResources().getDrawable(R.drawable.circle_shape_green));
                    } else{
                        cow_acidity_tv.setText(" (Not-Fresh)");
                        indicator_cow_acidity.setBackground(getResources().getDrawable(R.drawable.circle_shape_red));
                    }
                    // The caustic result fills the soda views.
                    if (response.body().getActionResponseDaily().getCowTestCaustic().doubleValue() == 0) {
                        cow_soda_tv.setText(" (Non-Adulterated)");
                        indicator_cow_soda.setBackground(getResources().getDrawable(R.drawable.circle_shape_green));
                    } else {
                        cow_soda_tv.setText(" (Adulterated)");
                        indicator_cow_soda.setBackground(getResources().getDrawable(R.drawable.circle_shape_red));
                    }
                    // --------------------------Cow milk analysis--------------------------------------------------

                    //--------------------------Buffalo milk analysis--------------------------------------------------
                    buffalo_fat_tv.setText(response.body().getActionResponseDaily().getBuffTestFat()+" %");
                    // Buffalo fat and SNF are formatted like the cow values, so 6.5 shows as "6.5
                    // %".
                    buffalo_snf_tv.setText(response.body().getActionResponseDaily().getBuffTestSnf()+" %");

                    // The buffalo tests use the same zero-means-pass rule, labels and drawables as
                    // the cow tests, so a change to one block needs the matching change in the
                    // other.
                    if (response.body().getActionResponseDaily().getBuffTestUrea().doubleValue() == 0) {
                        buffalo_urea_tv.setText(" (Non-Adulterated)");
                        indicator_buffalo_urea.setBackground(getResources().getDrawable(R.drawable.circle_shape_green));
                    } else {
                        buffalo_urea_tv.setText(" (Adulterated)");
                        indicator_buffalo_urea.setBackground(getResources().getDrawable(R.drawable.circle_shape_red));
                    }
                    if (response.body().getActionResponseDaily().getBuffTestStarch().doubleValue() == 0) {
                        buffalo_starch_tv.setText(" (Non-Adulterated)");
                        indicator_buffalo_starch.setBackground(getResources().getDrawable(R.drawable.circle_shape_green));
                    } else {
                        buffalo_starch_tv.setText(" (Adulterated)");
                        indicator_buffalo_starch.setBackground(getResources().getDrawable(R.drawable.circle_shape_red));
                    }
                    if (response.body().getActionResponseDaily().getBuffTestDetergent().doubleValue() == 0) {
                        buffalo_detergent_tv.setText(" (Non-Adulterated)");
                        indicator_buffalo_detergent.setBackground(getResources().getDrawable(R.drawable.circle_shape_green));
                    } else {
                        buffalo_detergent_tv.setText(" (Adulterated)");
                        indicator_buffalo_detergent.setBackground(getResources().getDrawable(R.drawable.circle_shape_red));
                    }

                    if (response.body().getActionResponseDaily().getBuffTestAntibiotic().doubleValue() == 0) {
                        buffalo_antibiotics_tv.setText(" (Non-Adulterated)");
                        indicator_buffalo_antibiotics.setBackground(getResources().getDrawable(R.drawable.circle_shape_green));
                    } else {
                        buffalo_antibiotics_tv.setText(" (Adulterated)");
                        indicator_buffalo_antibiotics.setBackground(getResources().getDrawable(R.drawable.circle_shape_red));
                    }
                    // As for cow milk, the alcohol result drives the acidity views with the
                    // freshness labels.
                    if (response.body().getActionResponseDaily().getBuffTestAlcohol().doubleValue() == 0) {
                        buffalo_acidity_tv.setText(" (Fresh)");
                        indicator_buffalo_acidity.setBackground(getResources().getDrawable(R.drawable.circle_shape_green));
                    } else{
                        buffalo_acidity_tv.setText(" (Not-Fresh)");
                        indicator_buffalo_acidity.setBackground(getResources().getDrawable(R.drawable.circle_shape_red));
                    }
                    // The caustic result fills the buffalo soda views.
                    if (response.body().getActionResponseDaily().getBuffTestCaustic().doubleValue() == 0) {
                        buffalo_soda_tv.setText(" (Non-Adulterated)");
                        indicator_buffalo_soda.setBackground(getResources().getDrawable(R.drawable.circle_shape_green));
                    } else {
                        buffalo_soda_tv.setText(" (Adulterated)");
                        indicator_buffalo_soda.setBackground(getResources().getDrawable(R.drawable.circle_shape_red));
                    }
                    //--------------------------Buffalo milk analysis--------------------------------------------------
               }
            }

            @Override
            public void onFailure(Call<InvokeUrlActionDailyReport> call, Throwable t) {
                // A failure, including a dropped connection, hides this call's dialog and logs the
                // error; the views keep their layout text.
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }
}
