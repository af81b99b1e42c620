/*
 * Lets a user give a reason before ending a subscription or a one-time order, then ends it on the
 * server. onCreateView reads the product_list, sub_data and from_dashboard arguments and starts
 * the reason fetch. When that fetch succeeds, the reasons fill the list; tapping one stores its id
 * and may reveal an offer button in that row. Submitting sends the feedback, and only after it
 * succeeds does the unsubscribe call run, reusing the same progress dialog and closing it. The
 * offer button takes a different path: it replaces the subscription and returns to a fresh
 * MilkManageFragment.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.FeedbackAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.ProductList;
import com.soldanex.subtlelabs.doodhvale.model.Result;
import com.soldanex.subtlelabs.doodhvale.model.SubmitFeedback;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionData;
import com.soldanex.subtlelabs.doodhvale.model.feedback_reason_api.FeedbackReasonResponse;
import com.soldanex.subtlelabs.doodhvale.model.feedback_reason_api.PopupOfferFeedbacklist;
import com.soldanex.subtlelabs.doodhvale.model.replace_subscription.ReplaceSubscriptionResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackFragment extends Fragment implements View.OnClickListener {


    private ListView listv;
    private Button submitBtn;
    private List<PopupOfferFeedbacklist> list;
    private TextView txtwhatswrong, txtActionBar;
    private FeedbackAdapter adapter;
    /**
     * Id of the last tapped reason; the empty string means none has been picked, and onClick then
     * refuses to submit.
     */
    private String selectedReasonId = "";
    private Typeface typeface, typefaceBold;
    private SubscriptionData subscribedData;
    private Context context;
    private ProductList productList;
    private TextView uncsubscribeMsg;
    /**
     * Toast text shown after a successful unsubscribe; onCreateView sets it to match the button
     * label, so a one-time order reads as cancelled.
     */
    private String successMsg = "";
    /**
     * Read from the from_dashboard argument; it decides whether a successful unsubscribe pops a
     * few back stack entries or clears the stack and opens MilkManageFragment.
     */
    private boolean fromDashBoard = false;

    public FeedbackFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view must be focusable in touch mode and hold focus, or it would not receive
        // the back key events handled below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN ) {
                    if (keyCode == KeyEvent.KEYCODE_BACK )
                    {
                        // Back pops this fragment manager's top entry at once and consumes the
                        // event; key-up events and all other keys fall through.
                        getFragmentManager().popBackStackImmediate();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that later callbacks, such as the adapter creation and the error alerts, use the
        // context captured at creation.
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.feedback_layout, container, false);
        rootview.setBackgroundColor(Color.WHITE);
        initializeViews(rootview);

        // All three values come from the arguments bundle, so arguments must be set before the
        // fragment is shown; getFeedbackData reads productList, so these lines must run before it.
        productList = (ProductList) getArguments().getSerializable("product_list");
        subscribedData = (SubscriptionData) getArguments().getSerializable("sub_data");
        fromDashBoard = getArguments().getBoolean("from_dashboard");
        getFeedbackData();

        // A one-time order turns the button into Cancel Order; any other type, and a missing
        // sub_data argument, keep Unsubscribe with its matching success text.
        if (subscribedData != null)
            {
                if (subscribedData.getType().equals("One Time"))
                {
                    submitBtn.setText("Cancel Order");
                    successMsg = "You have canceled the order successfully";
                }
                else
                    {
                        submitBtn.setText("Unsubscribe");
                        successMsg = "You have unsubscribed the product successfully";
                    }
            }
        else
            {
                submitBtn.setText("Unsubscribe");
                successMsg = "You have unsubscribed the product successfully";
            }

        return rootview;
    }



    @Override
    public void onResume() {
        super.onResume();
        // While this screen is resumed, the fragment it was opened from, if any, hides its menu
        // items; onStop shows them again, so the two calls stay paired.
        if (getTargetFragment() != null)
            getTargetFragment().setMenuVisibility(false ); // previous fragment instance

    }

    @Override
    public void onStop() {
        super.onStop();
        if (getTargetFragment() != null)
            getTargetFragment().setMenuVisibility(true ); // previous fragment instance

    }

    private void initializeViews(View rootview) {

        // Both faces are loaded from the app assets each time the views are built, and are reused
        // for the headings and, after the fetch, for the adapter rows.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Calibri.ttf");
        typefaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Calibri Bold.ttf");

        listv = rootview.findViewById(R.id.listview_feedback);
        txtActionBar = rootview.findViewById(R.id.textActionBar_feedback);
        txtwhatswrong = rootview.findViewById(R.id.txt_heading);
        txtwhatswrong.setTypeface(typefaceBold);

        TextView txtuns = rootview.findViewById(R.id.msg1);
        txtuns.setTypeface(typeface);

        TextView txtwt = rootview.findViewById(R.id.msg2);
        txtwt.setTypeface(typeface);

        uncsubscribeMsg = rootview.findViewById(R.id.unsubscribe_msg);
        uncsubscribeMsg.setTypeface(typeface);

        submitBtn = rootview.findViewById(R.id.submit);
        submitBtn.setOnClickListener(this);

        listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {

                // Rows can only be tapped once the adapter exists, which happens after list is
                // assigned in getFeedbackData, so list is non-null here and position indexes
                // straight into it.
                selectedReasonId = list.get(position).getId();
                final LinearLayout layout = view.findViewById(R.id.popup_ll);

                // Only a popup offer flag of exactly 1 shows the offer panel in the tapped row;
                // any other value hides it.
                if (list.get(position).getPopupOfferEnable() == 1)
                    {
                        layout.setVisibility(View.VISIBLE);
                    }
                else
                    {
                        layout.setVisibility(View.GONE);
                    }

                final Button btn = view.findViewById(R.id.btn);
                btn.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Both ids are turned into strings by concatenating them with the empty
                        // string, so numeric values are sent as their decimal text.
                        replaceSubscription(""+list.get(position).getPopupOfferPromoId(), ""+list.get(position).getId());
                    }
                });

            }
        });

        // The message is built from a code point through getEmojiByUnicode and set once, whichever
        // button label is chosen later.
        String emoji = getEmojiByUnicode(0x1F612);
        String message = "Unsubscribed Successfully " + emoji;
        uncsubscribeMsg.setText(message);
    }

    // Loads the feedback reasons from the server
    private void getFeedbackData() {

        // The dialog is not cancelable, so the screen stays blocked until one of the callbacks
        // below hides it.
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        String userId = Util.getString(getActivity(), "user_id");
        // Reasons are requested for the user id held in local storage and for the subscription of
        // the product passed in.
        String subscriptionId = productList.getSubscriptionId();

        Call<FeedbackReasonResponse> getFeedbackResponse = apiInterface.getFeedbackData(userId, subscriptionId);
        getFeedbackResponse.enqueue(new Callback<FeedbackReasonResponse>() {


            @Override
            public void onResponse(Call<FeedbackReasonResponse> call, Response<FeedbackReasonResponse> response) {
                if (response != null) {
                    customProgress.hideProgress();
                    if (response.body() == null) {
                        return;
                    }
                    // "000000" is the only success status. Any other status shows the server's
                    // msg. A null body shows nothing.
                    if (response.body().getStatus().equals("000000")) {

                        list = response.body().getPopupOfferFeedbacklist();
                        // An empty list leaves the list view without an adapter, so no reason can
                        // be tapped and submission stays blocked by the empty selection.
                        if (list.size() > 0) {
                            adapter = new FeedbackAdapter(context, list, typeface);
                            listv.setAdapter(adapter);
                        }

                    } else {
                        Util.showAlert(getContext(), response.body().getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call<FeedbackReasonResponse> call, Throwable t) {
                // A network failure only closes the dialog; the list stays empty and the user sees
                // no message.
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });

    }

    /**
     * Accepts the popup offer for the tapped reason: the server swaps the subscription using
     * promoId and receives reason_id in the same call, with no separate feedback request.
     */
    private void replaceSubscription(String promoId, String reason_id)
    {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        String userId = Util.getString(getActivity(), "user_id");
        String subscriptionId = productList.getSubscriptionId();

        Call<ReplaceSubscriptionResponse> getFeedbackResponse = apiInterface.replaceSubscription(userId, subscriptionId, promoId, reason_id);
        getFeedbackResponse.enqueue(new Callback<ReplaceSubscriptionResponse>() {

            @Override
            public void onResponse(Call<ReplaceSubscriptionResponse> call, Response<ReplaceSubscriptionResponse> response) {
                if (response != null) {
                    customProgress.hideProgress();
                    if (response.body() == null) {
                        return;
                    }
                    if (response.body().getStatus().equals("000000")) {

                        // The answer can arrive after the fragment has left its activity;
                        // returning here avoids using a missing fragment manager.
                        if (getActivity() == null) {
                            return;
                        }
                        // Clearing the whole back stack before replacing the content leaves
                        // MilkManageFragment as the only screen, with nothing to go back to.
                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        replaceFragment(new MilkManageFragment());

                    } else {
                        Util.showAlert(getContext(), response.body().getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call<ReplaceSubscriptionResponse> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    // Submits the user's feedback against report_reason_id, then unsubscribes
    private void submitFeedback(String report_reason_id) {
        // The dialog opened here stays up across both requests: this callback hides it on any
        // non-success outcome, and unsubscribeProduct hides it otherwise.
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Log.e("", "" + Util.getString(getActivity(), "user_id"));
        Call<SubmitFeedback> submitFeedbackResponse = apiInterface.submitFeedback(Util.getString(getActivity(), "user_id")
                , productList.getSubscriptionId(), productList.getProductId(), report_reason_id);

        submitFeedbackResponse.enqueue(new Callback<SubmitFeedback>() {
            @Override
            public void onResponse(Call<SubmitFeedback> call, Response<SubmitFeedback> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {

                        // The unsubscribe runs only after the server accepts the feedback, and it
                        // takes over the open dialog instead of opening a new one.
                        unsubscribeProduct(productList.getSubscriptionId(), customProgress);

                    } else {
                        customProgress.hideProgress();
                        Util.showAlert(context, response.body().getMsg());
                    }

                } else {
                    // A missing body hides the dialog without any message.
                    customProgress.hideProgress();
                }

            }

            @Override
            public void onFailure(Call<SubmitFeedback> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // In the shown code only the submit button is registered with this listener, so any other
        // id falls through silently.
        switch (v.getId()) {
            case R.id.submit:

                // The tracking event is recorded before the feedback request, so it is sent even
                // if the server later rejects the feedback.
                if (!selectedReasonId.equals("")) {

                    HashMap<String, String> params = new HashMap<>();
                    params.put("user_id", Util.getString(getContext(), "user_id"));
                    params.put("product_id", productList.getProductId());
                    MmpManager.trackEvent("unsubscribe_subscription", params);
                    submitFeedback(selectedReasonId);

                } else {
                    Toast.makeText(context, "Please select any reason!",
                            Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    /**
     * Swaps the content container without a back stack entry, so back cannot reach the replaced
     * screen.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_content, fragment);
        transaction.commit();
    }

    /**
     * Turns a Unicode code point into a String; code points above the basic plane produce two
     * chars.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    private void unsubscribeProduct(String subscriptionId, final CustomProgress customProgress)
    {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<Result> unsubscribeAPIResponse = apiInterface.unsubscribeProduct(subscriptionId);
        unsubscribeAPIResponse.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {

                // The dialog from submitFeedback is closed as soon as any response arrives, before
                // the status is checked.
                customProgress.hideProgress();


                if (response != null && response.body() != null) {
                    // A non-success status or an empty body closes the dialog but shows no
                    // message, and the screen stays open.
                    if (response.body().getStatus().equals("000000")) {

                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), successMsg, Toast.LENGTH_SHORT).show();

                        if (!fromDashBoard)
                        {
                            // Pop at most two back stack entries
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            // For example, with five entries the loop pops at i = 0 and i = 1 and
                            // then stops, leaving three; with one entry it pops once and ends.
                            int count = fm.getBackStackEntryCount();
                            for (int i = 0; i < count; ++i) {
                                fm.popBackStackImmediate();
                                if (i == 1)
                                {
                                    break;
                                }
                            }
                        }
                        else
                        {
                            // Coming from the dashboard, the whole stack is cleared and
                            // MilkManageFragment becomes the only screen, as after a replaced
                            // subscription.
                            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            replaceFragment(new MilkManageFragment());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Closes the dialog without a message; by this point the feedback request has
                // already succeeded.
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

}
