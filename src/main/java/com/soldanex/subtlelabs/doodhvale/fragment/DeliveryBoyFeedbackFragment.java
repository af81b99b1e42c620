/*
 * Shows the delivery-boy feedback screen by inflating its layout without attaching it to the
 * container; no data is loaded or bound and no state is kept.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;

public class DeliveryBoyFeedbackFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.del_boy_feedback_layout, container, false);
        return v;
    }
}
