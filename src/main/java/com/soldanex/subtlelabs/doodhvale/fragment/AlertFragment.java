/*
 * Displays a fixed alert screen: onCreateView inflates alert_layout against the container without
 * attaching it, leaving attachment to the fragment manager, and keeps no state or listeners.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;

public class AlertFragment extends Fragment {



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alert_layout, container, false);
    }
}
