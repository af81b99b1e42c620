/*
 * Shows the sorting methods fetched from the server in a vertical list and stores the chosen one.
 * onCreateView builds an empty SortingListAdapter, starts getSortingMethod and wires the apply
 * button. That button copies the adapter's static sort_id into the "sort_id" preference and pops
 * the fragment off the back stack. The list fills in only when the server's reply arrives.
 */
package com.soldanex.subtlelabs.doodhvale.dairyapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.SortingListAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.customview.DividerItemDecoration;
import com.soldanex.subtlelabs.doodhvale.model.SortList;
import com.soldanex.subtlelabs.doodhvale.model.SortMethods;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SortingListActivity extends Fragment {

    private RecyclerView sortingView;
    private List<SortList> sortLists ;
    /**
     * Created over the empty sortLists, so the RecyclerView has an adapter before any data
     * arrives.
     */
    private SortingListAdapter sortingListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.sorting_list_layout, container,false);
        sortingView = view.findViewById(R.id.sorting_list);
        Button button = view.findViewById(R.id.apply_btn);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sortingView.setLayoutManager(linearLayoutManager);
        sortingView.setHasFixedSize(true);
        sortLists = new ArrayList<>();
        sortingListAdapter = new SortingListAdapter(getActivity(), sortLists);
        sortingView.setAdapter(sortingListAdapter);
        getSortingMethod();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the static field at tap time, so it stores whatever the adapter last set
                // there.
                Util.putString(getActivity(),"sort_id", SortingListAdapter.sort_id);
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        return view;
    }

    /**
     * Not an override of a Fragment method; it pops the back stack only when a caller invokes it.
     */
    public void onBackPressed() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void getSortingMethod() {

        final CustomProgress customProgress  = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);

        Call<SortMethods> call = ApiClient.getClient().create(ApiInterface.class).getSortingMethods();
        call.enqueue(new Callback<SortMethods>() {
            @Override
            public void onResponse(Call<SortMethods> call, Response<SortMethods> response) {

                customProgress.hideProgress();
                if (response!=null){

                    try {

                        // A reply without a body throws here and lands in the catch below, which
                        // empties the list.
                        if(response.body().getStatus().equals("000000")){
                            List<SortList> list =response.body().getSortList();
                            // An empty list from the server leaves the current rows as they are.
                            if (list.size() > 0){
                                sortingListAdapter.updatelist(list);
                                // A divider decoration is added with each successful load on this
                                // view.
                                sortingView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
                                sortingListAdapter.notifyDataSetChanged();
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        sortLists.clear();
                        sortingListAdapter.updatelist(sortLists);
                        sortingListAdapter.notifyDataSetChanged();
                    }


                }

            }

            @Override
            public void onFailure(Call<SortMethods> call, Throwable t) {

                // A failure only hides the progress, and the list stays empty.
                customProgress.hideProgress();

            }
        });

    }
}
