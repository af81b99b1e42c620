/*
 * Shows a fixed screen: onCreateView only inflates items_fragment_layout into the container, with
 * no arguments, state or listeners, and the public no-argument constructor lets the system
 * recreate the fragment.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;

public class ItemsFragment extends Fragment {

    public ItemsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.items_fragment_layout, container, false);
    }
}
