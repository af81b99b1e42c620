/*
 * Fetches the privacy-policy address from the server and shows it in a WebView with JavaScript
 * turned on. A progress dialog stays up from view creation until a page finishes loading or the
 * fetch fails. MyWebClient keeps every followed link inside the WebView and hides the dialog when
 * a page finishes, while getPrivacyPolicyUrl hides it itself only when no page will load.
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
import com.soldanex.subtlelabs.doodhvale.model.PrivacyPolicyUrlApiResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.utility.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyPolicyFragment extends Fragment {

    private WebView webView;
    /**
     * Created with the fragment and shown when the view is created. It is hidden when a page
     * finishes loading or when the URL request fails or returns no page to load.
     */
    final CustomProgress customProgress=new CustomProgress().getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.privacy_policy_fragment_layout,container,false);
        webView =view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Shown before the request starts and kept up across both the request and the page load.
        customProgress.showProgress(getActivity(),"Please wait...",false);
        // The client is set before the address is fetched, so its onPageFinished hides the dialog
        // for the first page.
        webView.setWebViewClient(new MyWebClient());
        getPrivacyPolicyUrl();
        return view;
    }

    public class MyWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Loads every link in this WebView and returns true, so links never leave for another app.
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
    private void getPrivacyPolicyUrl(){
        ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
        Call<PrivacyPolicyUrlApiResponse> call=apiInterface.getPrivacyPolicyUrl("privacy_policy");

        call.enqueue(new Callback<PrivacyPolicyUrlApiResponse>() {
            @Override
            public void onResponse(Call<PrivacyPolicyUrlApiResponse> call, Response<PrivacyPolicyUrlApiResponse> response) {

                // A missing body or a status other than 000000 falls through to hide the dialog,
                // because no page will finish loading to do it.
                if (response!=null && response.body()!=null){
                    if (response.body().getStatus().equals("000000")){
                        webView.loadUrl(response.body().getPrivacyPolicyUrl());
                        return;
                    }
                }
                customProgress.hideProgress();

            }

            @Override
            public void onFailure(Call<PrivacyPolicyUrlApiResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }
}
