/*
 * Shows the user's notifications in a list that loads further pages as the user scrolls to its
 * end. onCreateView binds the list, attaches an adapter over the shared list field, and requests
 * page pageNo, starting at 0; each successful reply appends its items to that list. Scroll
 * callbacks record the visible window, and when scrolling stops with the last row in view,
 * isScrollCompleted raises pageNo and requests the next page. isLoading and isLastPage gate those
 * requests, and an empty result while the list is still empty replaces the list with a message.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.NotificationListAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.NotificationApiResponse;
import com.soldanex.subtlelabs.doodhvale.model.NotificationList;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyNotificationFragment extends Fragment implements AbsListView.OnScrollListener {
    private NotificationListAdapter adapter;
    public int currentFirstVisibleItem;
    public int currentScrollState;
    public int currentVisibleItemCount;
    private TextView emptyListMsg;
    /**
     * True from a scroll-triggered request until its callback runs; the first request from
     * onCreateView does not set it.
     */
    private boolean isLoading = false;
    /**
     * Set once a successful reply carries no items; from then on scrolling requests no more pages.
     */
    private boolean isLastPage = false;
    private List<NotificationList> list;
    private ListView listView;
    /**
     * Page index sent to the server; it is raised by one before each scroll-triggered request.
     */
    public int pageNo = 0;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.my_notification_layout, container, false);
        initializeViews(inflate);
        setListViewAdapter();
        getNotificationData();
        return inflate;
    }

    private void initializeViews(View view) {
        this.emptyListMsg = view.findViewById(R.id.empty_list_text);
        ListView listView2 = view.findViewById(R.id.notification_list);
        this.listView = listView2;
        // This fragment is the scroll listener, and its callbacks drive the paging.
        listView2.setOnScrollListener(this);
    }

    private void setListViewAdapter() {
        // The adapter holds this same list object, so items added to it later appear after
        // notifyDataSetChanged.
        this.list = new ArrayList<>();
        NotificationListAdapter notificationListAdapter = new NotificationListAdapter(getActivity(), this.list);
        this.adapter = notificationListAdapter;
        this.listView.setAdapter(notificationListAdapter);
    }

    private void getNotificationData() {
        final CustomProgress instance = new CustomProgress().getInstance();
        instance.showProgress(getActivity(), "Please wait...", false);
        ApiClient.getClient().create(ApiInterface.class).getUserNotification("notification",
                Util.getString(getActivity(), "user_id"), this.pageNo).enqueue(new Callback<NotificationApiResponse>() {
            @Override
            public void onResponse(Call<NotificationApiResponse> call, Response<NotificationApiResponse> response) {
                instance.hideProgress();
                // Cleared before the status check, so a failed or rejected reply still lets the
                // next idle scroll try again.
                isLoading = false;
                // "000000" is the success status; a null body or any other status leaves the list
                // and isLastPage unchanged.
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    List<NotificationList> notificationList = response.body().getNotificationList();
                    if (notificationList != null && notificationList.size() > 0) {
                        for (int i = 0; i < notificationList.size(); i++) {
                            MyNotificationFragment.this.list.add(notificationList.get(i));
                            MyNotificationFragment.this.adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page marks the end of the notifications.
                        isLastPage = true;
                    }
                    // This holds only while nothing has been loaded yet: an empty first page shows
                    // the message, but an empty later page after, say, 40 items leaves the list
                    // visible.
                    if (MyNotificationFragment.this.list != null && MyNotificationFragment.this.list.size() == 0) {
                        MyNotificationFragment.this.listView.setVisibility(View.GONE);
                        MyNotificationFragment.this.emptyListMsg.setVisibility(View.VISIBLE);
                        MyNotificationFragment.this.emptyListMsg.setText("Oops! You don't have any notification yet.");
                    }
                }
            }

            public void onFailure(Call<NotificationApiResponse> call, Throwable th) {
                instance.hideProgress();
                isLoading = false;
            }
        });
    }

    /**
     * Paging is decided only on scroll-state changes, using the window recorded by the last
     * onScroll.
     */
    public void onScrollStateChanged(AbsListView absListView, int i) {
        this.currentScrollState = i;
        isScrollCompleted();
    }

    /**
     * i is the first visible row and i2 the visible row count; the total count i3 is not kept, and
     * list.size() is used instead.
     */
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        this.currentFirstVisibleItem = i;
        this.currentVisibleItemCount = i2;
    }

    /**
     * Example: with 20 loaded items, first visible row 12 and 8 rows visible, 12 + 8 = 20 >= 20,
     * so the next page is requested once scrolling goes idle. A visible count of 0 means the list
     * has not been laid out yet, so nothing is requested.
     */
    private void isScrollCompleted() {
        // isLoading is set before the request, and cleared by its answer, so further idle events
        // do not start another one meanwhile.
        if (currentVisibleItemCount > 0 && currentScrollState == ListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading
                && !isLastPage && currentFirstVisibleItem + currentVisibleItemCount >= this.list.size()) {
            isLoading = true;
            this.pageNo++;
            getNotificationData();
        }
    }
}
