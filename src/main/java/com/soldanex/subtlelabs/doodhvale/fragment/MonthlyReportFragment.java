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
import com.soldanex.subtlelabs.doodhvale.model.MonthlyReportUrlApiResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.utility.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the monthly cow milk test report in a WebView. Same shape as DailyReportFragment, but it
 * requests "cow_milk_test_report", whose reply carries "cow_milk_test_report_url".
 */
public class MonthlyReportFragment extends Fragment {
    private WebView webView;
    CustomProgress customProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privacy_policy_fragment_layout, container, false);
        webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        customProgress = new CustomProgress().getInstance();
        // One dialog covers both the URL fetch and the page load; onPageFinished (or a failed
        // fetch) hides it.
        customProgress.showProgress(getActivity(), "Please wait...", false);
        MyWebClient myWebClient = new MyWebClient();
        webView.setWebViewClient(myWebClient);
        getMonthlyReportUrl();
        return view;
    }

    private void getMonthlyReportUrl() {
        ApiClient.getClient().create(ApiInterface.class).getMonthlyReportUrl("cow_milk_test_report").enqueue(new Callback<MonthlyReportUrlApiResponse>() {
            @Override
            public void onResponse(Call<MonthlyReportUrlApiResponse> call, Response<MonthlyReportUrlApiResponse> response) {
                // A URL is loaded only for a non-null body with the success status.
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    webView.loadUrl(response.body().getPrivacyPolicyUrl());
                } else {
                    // No page will finish loading, so the dialog is closed here.
                    customProgress.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<MonthlyReportUrlApiResponse> call, Throwable t) {
                // No page will finish loading, so the dialog is closed here.
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }

    public class MyWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Keeps followed links inside this WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            customProgress.hideProgress();
        }
    }
}
