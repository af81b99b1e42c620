/*
 * Asks the server for the URL of the daily milk test report and loads that page in a WebView with
 * JavaScript enabled. onCreateView wires the WebView and its client before the request is sent, so
 * the callback can load the returned URL straight away. MyWebClient keeps link navigation inside
 * the same WebView and ends the progress display when a page finishes. The method name
 * getPrivacyPolicyUrl and the reused layout both belong to this report screen.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.DailyReportUrlApiResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.utility.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyReportFragment extends Fragment {
    private WebView webView;
    /**
     * Package-private and shared by onCreateView, the request callback and MyWebClient, which all
     * show or hide this same dialog instance.
     */
    CustomProgress customProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the privacy_policy_fragment_layout layout. Only its web_view child is used.
        View view = inflater.inflate(R.layout.privacy_policy_fragment_layout, container, false);
        webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        customProgress = new CustomProgress().getInstance();
        // Shown before the URL is fetched and hidden in onPageFinished, or when the fetch yields no
        // page, so one dialog covers both the fetch and the page load.
        customProgress.showProgress(getActivity(), "Please wait...", false);
        MyWebClient myWebClient = new MyWebClient();
        webView.setWebViewClient(myWebClient);
        getPrivacyPolicyUrl();
        return view;
    }

    private void getPrivacyPolicyUrl() {
        // The request key "daily_milk_test_report" picks which URL the server returns.
        ApiClient.getClient().create(ApiInterface.class).getDailyReportUrl("daily_milk_test_report").enqueue(new Callback<DailyReportUrlApiResponse>() {
            @Override
            public void onResponse(Call<DailyReportUrlApiResponse> call, Response<DailyReportUrlApiResponse> response) {
                // The page loads only when the body is present and its status is "000000". In that
                // case the dialog stays up until onPageFinished.
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    webView.loadUrl(response.body().getPrivacyPolicyUrl());
                } else {
                    customProgress.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<DailyReportUrlApiResponse> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    public class MyWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only calls super, so page starts do not touch the dialog.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL into the same view keeps followed links inside
            // this WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This runs after every finished page load, including links followed later, so
            // hideProgress can be called more than once.
            customProgress.hideProgress();
        }
    }
}
