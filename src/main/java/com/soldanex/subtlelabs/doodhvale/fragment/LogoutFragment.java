/*
 * Shows the signed-in customer's name and a logout button. Creating the view fetches user data for
 * the stored user id and fills in the name. Pressing the button sends a logout request; when the
 * reply's status matches, the app starts MainActivity, finishes every activity in the task
 * affinity, and cancels the notification posted with id 100.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.model.Result;
import com.soldanex.subtlelabs.doodhvale.model.User;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutFragment extends Fragment implements View.OnClickListener {

    private Button logoutBtn;
    private TextView customerName;

    public LogoutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.logout_layout, container, false);

        customerName = view.findViewById(R.id.customer_name);
        logoutBtn = view.findViewById(R.id.log_out);
        // The fragment itself is the click listener, and onClick ignores which view was clicked,
        // so any view given this listener triggers logout.
        logoutBtn.setOnClickListener(this);
        getUserData();
        return view;
    }

    @Override
    public void onClick(View v) {
        customerLogout();

    }

    private void getUserData() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<User> call = apiInterface.getUserData(Util.getString(getActivity(), "user_id"));
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                customProgress.hideProgress();
                if (response.body() != null && response.body().getStatus() != null) {
                    // The name is set only when the status equals "000000" and user details are
                    // present; otherwise the label keeps its layout text. First and last name are
                    // joined with one space.
                    if (response.body().getStatus().equals("000000") && response.body().getUserRecord().getUserDetails() != null && !response.body().getUserRecord().getUserDetails().equals("null")) {
                         customerName.setText(response.body().getUserRecord().getUserDetails().getFirstName() +" "+response.body().getUserRecord().getUserDetails().getLastName());
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // On failure only the progress indicator is hidden, and the name label stays as
                // inflated.
                customProgress.hideProgress();
            }
        });
    }

    private void customerLogout() {
        // The notification manager is fetched before the request is sent, so the response callback
        // can cancel the notification without looking up the service again.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Result> call = apiInterface.doLogout(Util.getString(getActivity(), "user_id"));
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {

                customProgress.hideProgress();
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("000000")) {
                            // Order matters: MainActivity is started first, then finishAffinity
                            // closes this activity and the ones below it in the same affinity, so
                            // MainActivity is left as the only screen.
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                            getActivity().finishAffinity();
                            notificationManager.cancel(100);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // A failed logout request only hides the progress indicator and prints the trace;
                // no navigation happens and the notification stays.
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }


}
