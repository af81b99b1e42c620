/*
 * Lists the feedback the stored user has submitted and offers a button that opens
 * ServiceFeedbackFragment to add more. onCreateView must run initializeViews, then
 * setListViewAdapter, then getFeedbackList, because the network callback adds into the list and
 * adapter the second step creates. Tapping an entry whose isResource is 1 opens
 * MyFeedbackImageFragment with that item; other entries ignore taps.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.FeedbackListAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.get_feedback_list.FeedbackListItem;
import com.soldanex.subtlelabs.doodhvale.model.get_feedback_list.GetFeedbackListResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFeedbackFragment extends Fragment {

    /**
     * Backing list shared with the adapter; items added here appear once the adapter is notified.
     */
    private List<FeedbackListItem> list;
    private ListView listView;
    private FeedbackListAdapter adapter;
    private boolean isLoading = false;
    private TextView emptyListMsg;
    private Button add_feedback_btn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_feedback_layout, container, false);
        initializeViews(view);
        setListViewAdapter();
        getFeedbackList();
        return view;
    }

    private void initializeViews(View view) {
        emptyListMsg = view.findViewById(R.id.empty_list_text);
        listView = view.findViewById(R.id.notification_list);

        add_feedback_btn = view.findViewById(R.id.add_feedback_btn);
        add_feedback_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the screen with the new-feedback form and pushes it on the back stack,
                // so Back returns to this list.
                ServiceFeedbackFragment fragment = new ServiceFeedbackFragment();
                FragmentTransaction getStatementFragment = getActivity().getSupportFragmentManager().
                        beginTransaction();
                getStatementFragment.replace(R.id.activity_content, fragment);
                getStatementFragment.addToBackStack(null);
                getStatementFragment.commit();
            }
        });
    }

    private void setListViewAdapter() {
        list = new ArrayList<FeedbackListItem>();
        adapter = new FeedbackListAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries with attached resources (isResource == 1) open a detail screen; the
                // item travels as a Serializable argument under "FeedbackListItem".
                if (list.get(position).getIsResource() == 1) {
                    MyFeedbackImageFragment fragment = new MyFeedbackImageFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("FeedbackListItem", list.get(position));
                    fragment.setArguments(args);
                    FragmentTransaction getStatementFragment = getActivity().getSupportFragmentManager().
                            beginTransaction();
                    getStatementFragment.replace(R.id.activity_content, fragment);
                    getStatementFragment.addToBackStack(null);
                    getStatementFragment.commit();
                }
            }
        });
    }

    private void getFeedbackList() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetFeedbackListResponse> call = apiInterface.getFeedbackList(Util.getString(getActivity(), "user_id"));
        call.enqueue(new Callback<GetFeedbackListResponse>() {
            @Override
            public void onResponse(Call<GetFeedbackListResponse> call, Response<GetFeedbackListResponse> response) {
                customProgress.hideProgress();
                // Anything but a body with status "000000" leaves the list empty and shows no
                // message.
                if (response != null && response.body() != null && response.body().getStatus().equals("000000"))
                {
                    List<FeedbackListItem> feedbackList = response.body().getFeedbackList();
                    if (feedbackList != null && feedbackList.size() > 0){
                        // Items are appended to the shared list one by one, notifying the adapter
                        // after each add.
                        for (int i = 0; i < feedbackList.size(); i++) {
                            list.add(feedbackList.get(i));
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // The empty message appears only after a matching-status response that adds no
                    // items; for example, a response with an empty feedbackList hides the ListView
                    // and shows the text.
                    if (list != null && list.size() == 0) {
                        listView.setVisibility(View.GONE);
                        emptyListMsg.setVisibility(View.VISIBLE);
                        emptyListMsg.setText("Oops! You don't submit any feedback yet.");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetFeedbackListResponse> call, Throwable t) {
                // On failure only the progress dialog is closed; the list stays empty and no
                // message is shown.
                customProgress.hideProgress();
            }
        });
    }
}
