/*
 * Fetches a monthly test report in two chained requests and shows its PDF inside a WebView.
 * onCreateView opens the progress dialog and passes the query part of the "url" argument to
 * fetchUrlInterfaceData. A "000000" reply hands the interface id and action name to
 * invokeUrlAction, which fills header and description and loads the PDF through Google's embedded
 * document viewer. The shared customProgress is hidden by whichever step fails or returns another
 * status; otherwise MyWebClient.onPageFinished hides it and swaps error_msg for the WebView.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.FetchUrlInterfaceDataResponse;
import com.soldanex.subtlelabs.doodhvale.model.InvokeUrlActionMonthlyReport;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.utility.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthlyTestReportFragment extends Fragment {

    private WebView webView;
    private String pdf;
    private TextView header, description;
    /**
     * Shared by both request callbacks and MyWebClient, so whichever stage ends the flow can hide
     * the same dialog.
     */
    CustomProgress customProgress;
    private TextView error_msg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.monthly_test_report_layout, container, false);
        webView = view.findViewById(R.id.web_view);
        // The WebView stays hidden and error_msg stays visible until a page finishes loading, so a
        // failed request leaves the error text on screen.
        webView.setVisibility(view.GONE);
        error_msg = view.findViewById(R.id.error_msg);
        error_msg.setVisibility(View.VISIBLE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        header = view.findViewById(R.id.header);
        description = view.findViewById(R.id.description);
        customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        webView.setWebViewClient(new MyWebClient());
        String url = getArguments().getString("url");
        // The query part of the url identifies the report to fetch
        String[] str = url.split("\\?");

        // String.split takes a regex, so the ? is escaped; for "report?id=7" the second element,
        // "id=7", is sent.
        fetchUrlInterfaceData(str[1]);

        return view;
    }

    private void fetchUrlInterfaceData(String str) {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<FetchUrlInterfaceDataResponse> call = apiInterface.fetchUrlInterfaceData(str);
        call.enqueue(new Callback<FetchUrlInterfaceDataResponse>() {
            @Override
            public void onResponse(Call<FetchUrlInterfaceDataResponse> call, Response<FetchUrlInterfaceDataResponse> response) {

                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {

                        // String concatenation converts the returned interface id to the String
                        // the API method takes.
                        invokeUrlAction("" + response.body().getUrlInterfaceId(), response.body().getActionName());
                        // Returning here keeps the dialog up for the next request; only the
                        // non-success paths fall through to hideProgress.
                        return;
                    }
                }
                customProgress.hideProgress();
            }

            @Override
            public void onFailure(Call<FetchUrlInterfaceDataResponse> call, Throwable throwable) {
                customProgress.hideProgress();
            }
        });
    }

    private void invokeUrlAction(String urlInterfaceId, String actionName) {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<InvokeUrlActionMonthlyReport> call = apiInterface.invokeUrlAction(urlInterfaceId, actionName);
        call.enqueue(new Callback<InvokeUrlActionMonthlyReport>() {
            @Override
            public void onResponse(Call<InvokeUrlActionMonthlyReport> call, Response<InvokeUrlActionMonthlyReport> response) {

                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {

                        header.setText(response.body().getActionResponse().getReportHeader());
                        description.setText(response.body().getActionResponse().getReportBody());
                        pdf = response.body().getActionResponse().getResourceNameWithPath();
                        // Uri.encode escapes the PDF path so its own ? and & characters stay
                        // inside the viewer's url parameter instead of ending it.
                        webView.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(pdf));
                        // The dialog stays up until MyWebClient.onPageFinished reports the viewer
                        // page loaded.
                        return;
                    }
                }
                customProgress.hideProgress();
            }

            @Override
            public void onFailure(Call<InvokeUrlActionMonthlyReport> call, Throwable throwable) {
                customProgress.hideProgress();
            }
        });
    }

    public class MyWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView; returning true tells the WebView
            // the app has handled the url itself.
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on each finished page: hides the dialog, then replaces error_msg with the
            // WebView.
            customProgress.hideProgress();
            error_msg.setVisibility(view.GONE);
            webView.setVisibility(view.VISIBLE);
        }

    }
}
