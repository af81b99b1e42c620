/*
 * Shows one feedback entry passed in the fragment arguments: its description, follow-up date,
 * status, type, two star ratings, and a swipeable pager of its resources with a dot indicator.
 * onCreateView inflates the layout, reads the entry, binds the views and then fills them, in that
 * order. onActivityCreated gives the root view key focus so the back key pops this fragment off
 * the back stack.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.FeedbackListAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.ZoomableCustomPagerAdapter;
import com.soldanex.subtlelabs.doodhvale.model.get_feedback_list.FeedbackListItem;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class MyFeedbackImageFragment extends Fragment {
    private FeedbackListAdapter adapter;
    private List<FeedbackListItem> list;
    private TextView case_status;
    private TextView case_type;
    private FeedbackListItem feedbackListItem;
    private TextView message;
    private TextView messageTime;
    private RatingBar qualityRating;
    private RatingBar serviceRating;
    private ViewPager view_pager;
    ZoomableCustomPagerAdapter zoomableCustomPagerAdapter;
    CircleIndicator pageIndicator;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view must be focusable and focused to receive key events; without this the key
        // listener below never sees the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so the matching ACTION_UP does not pop a second
                // time; returning true stops the back press from also reaching the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().popBackStackImmediate();
                    return true;
                }
                return false;
            }
        });
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.feedback_image_fragment_layout, container, false);
        // The arguments must hold a Serializable FeedbackListItem under this key, because
        // setListViewAdapter reads it without a null check.
        feedbackListItem = (FeedbackListItem) getArguments().getSerializable("FeedbackListItem");
        initializeViews(inflate);
        // Runs after initializeViews because it writes into the views bound there.
        setListViewAdapter();
        return inflate;
    }

    private void initializeViews(View view) {
        message = view.findViewById(R.id.msg);
        messageTime = view.findViewById(R.id.msg_time);
        case_status = view.findViewById(R.id.case_status);
        case_type = view.findViewById(R.id.case_type);
        qualityRating = view.findViewById(R.id.quality_rating);
        serviceRating = view.findViewById(R.id.service_rating);
        view_pager = view.findViewById(R.id.view_pager);
        pageIndicator = view.findViewById(R.id.indicator);
    }

    private void setListViewAdapter() {
        message.setText("Description: " + feedbackListItem.getSuggestion());
        messageTime.setText(feedbackListItem.getCaseFollowupDate());
        case_status.setText("Status: " + feedbackListItem.getCaseStatus());
        case_type.setText("Type: " + feedbackListItem.getCaseType());

        qualityRating.setRating(feedbackListItem.getQuality());
        serviceRating.setRating(feedbackListItem.getService());

        // The pager adapter is built from the entry's resources, and the indicator is attached
        // only after the adapter is set so it can count the pages.
        zoomableCustomPagerAdapter = new ZoomableCustomPagerAdapter(getContext(), feedbackListItem.getResources());
        view_pager.setAdapter(zoomableCustomPagerAdapter);
        pageIndicator.setViewPager(view_pager);
    }
}
