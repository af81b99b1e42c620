/*
 * Opens the user-policy page in a WebViewFragment as soon as its view is created, replacing itself
 * in the activity content and adding that change to the back stack. Its own view handles Back by
 * popping the back stack.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldanex.subtlelabs.doodhvale.R;

public class PoliciesFragment extends Fragment {

    /**
     * Set before the first open, so a view recreated on the same instance does not push the page a
     * second time.
     */
    private boolean webViewOpened;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.policies_layout,container,false);
        // The view must be focusable in touch mode and hold focus to receive the key events the
        // listener below handles.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Acts on key-up only, so one Back press pops the stack once, and consumes the event.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                getFragmentManager().popBackStack();
                return true;
            }
            return false;
        });

        String url="https://www.shop.example/user-policy";
        // A non-null saved state marks a restore, and then nothing is opened.
        if (savedInstanceState == null && !webViewOpened) {
            webViewOpened = true;
            openWebViewFragment(url);
        }

        return view;
    }
    private void openWebViewFragment(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        FragmentManager fm=getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fm.beginTransaction();
        fragmentTransaction.replace(R.id.activity_content, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

}
