/*
 * Loads the FAQ list from the server each time the view is created and shows each question with
 * its answer in an expandable list. onCreateView sets up two empty lists and the list view, then
 * getFaqsList enqueues the request. The reply splits each entry into a question and an answer at
 * the same index and hands both lists to the adapter. The pending call is kept in a field so
 * onDestroyView can cancel it.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.ExpandableListAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.Faq;
import com.soldanex.subtlelabs.doodhvale.model.FaqList;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqsFragment extends Fragment implements ExpandableListView.OnGroupExpandListener {

    private ExpandableListView expandableListView;
    private ExpandableListAdapter expandableListAdapter;
    private List<String> listQues, listAnswer;
    private List<FaqList> faqLists;
    /**
     * Kept so onDestroyView can cancel a request that is still in flight.
     */
    private Call<Faq> mFaqCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.faqs_layout, container, false);

        // New lists on every view creation, so a rebuilt view does not append a second copy of the
        // entries to the old ones.
        listQues = new ArrayList<>();
        listAnswer = new ArrayList<>();

        expandableListView = v.findViewById(R.id.lvExp);
        expandableListView.setOnGroupExpandListener(this);
        getFaqsList();

        return v;
    }

    private void getFaqsList() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        mFaqCall = mApiInterface.getFaqs();
        mFaqCall.enqueue(new Callback<Faq>() {
            @Override
            public void onResponse(Call<Faq> call, Response<Faq> response) {
                customProgress.hideProgress();
                // The adapter is set only when the status is "000000"; otherwise the list stays
                // empty. Index i of listQues and listAnswer always refer to the same entry,
                // because both lists are appended in the same loop pass.
                if (response.body() != null && response.body().getStatus().equals("000000")) {
                    faqLists = response.body().getFaqList();
                    for (int i = 0; i < faqLists.size(); i++) {
                        listQues.add(faqLists.get(i).getQuestion());
                        listAnswer.add(faqLists.get(i).getAnswer());
                    }
                    expandableListAdapter = new ExpandableListAdapter(getActivity(), listQues, listAnswer);
                    expandableListView.setAdapter(expandableListAdapter);
                }
            }

            @Override
            public void onFailure(Call<Faq> call, Throwable t) {
                // A failure only hides the dialog and leaves the list empty.
                customProgress.hideProgress();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps a late reply from filling a view that is gone; Retrofit reports a
        // cancelled call to onFailure, which only hides the dialog.
        if (mFaqCall != null) {
            mFaqCall.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onGroupExpand(int i) {

    }
}
