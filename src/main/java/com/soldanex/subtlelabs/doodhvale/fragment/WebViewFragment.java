/*
 * Loads the URL passed in the "url" argument into a WebView with JavaScript and DOM storage on,
 * showing a progress dialog until a page finishes. The back key pops this fragment off the back
 * stack. MyWebClient sends http or https links containing "medcobox" to an external app through
 * ACTION_VIEW and loads every other link in the same WebView.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;

//Web view fragment, e.g. privacy policy
public class WebViewFragment extends Fragment {


    private WebView webView;
    CustomProgress customProgress;

    public WebViewFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.privacy_policy_fragment_layout, container, false);
        webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MyWebClient());

        // The arguments must hold a "url" string; the code has no fallback.
        String url = getArguments().getString("url");

        if (!url.contains("http")) {
            url = "http://" + url;
        }
        webView.loadUrl(url);

        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Acting on ACTION_UP only gives one pop per press; popBackStack runs asynchronously.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                requireActivity().getSupportFragmentManager().popBackStack();
                return true;
            }
            return false;
        });
        return view;
    }

    public class MyWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // For a "medcobox" link, http and https open outside the app; any other scheme is left
            // to the WebView's default handling.
            if( url.contains("medcobox"))
            {
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {

                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }
            else
            {
                // Every link without "medcobox" is loaded here explicitly, and returning true
                // stops the default handling from loading it again.
                view.loadUrl(url);
                return true;// then it is not handled by default action
            }
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The dialog is shown once in onCreateView and hidden after each page finishes
            // loading.
            customProgress.hideProgress();
        }
    }
}
