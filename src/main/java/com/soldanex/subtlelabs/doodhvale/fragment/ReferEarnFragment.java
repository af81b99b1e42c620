/*
 * Shows the user's referral screen and lets them share a referral message. onCreateView binds
 * every view and then reads the stored "referral_policy_version". For 1 it fetches the earned,
 * redeemed and balance point totals; for 2 it fetches captions and cells for two tables; any other
 * value sends no request and the layout keeps its default text. Each request shows a progress
 * dialog that both its success and failure callbacks hide, and fills views only when the body's
 * status is "000000". Tapping the share button logs a tracking event, fetches the message and
 * opens the share chooser, or shows a toast when there is no message.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.ReferalData;
import com.soldanex.subtlelabs.doodhvale.model.ReferralMessage;
import com.soldanex.subtlelabs.doodhvale.model.policy2_description_to_display.Policy2DescriptionToDisplayResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only shareBtn registers this fragment as its click listener, so onClick does not check which
 * view was tapped.
 */
public class ReferEarnFragment extends Fragment implements View.OnClickListener {

/**
 * Header, description and terms link are filled by both request versions; the three point totals
 * are filled only by the version 1 request.
 */
private TextView referralHeader,referralDescription,termsAndConditionLink,totalEarnedPoints;
/**
 * Table 1 is a caption, three column headers and a 4-row by 3-column grid of cells named
 * row<r>_c<c>, all filled only by the version 2 request.
 */
private TextView totalRedeemPoints,balanceEarnedPoints,table1_heading,header1_T1,header2_T1,header3_T1;
private TextView row1_c1,row1_c2,row1_c3,row2_c1,row2_c2,row2_c3,row3_c1,row3_c2,row3_c3,row4_c1,row4_c2,row4_c3;
/**
 * Table 2 adds a fourth column: a caption, four headers and a 4-by-4 grid named
 * table2_row<r>_c<c>.
 */
private TextView table2_heading,header1_T2,header2_T2,header3_T2,header4_T2,table2_row1_c1,table2_row1_c2,table2_row1_c3;
private TextView table2_row1_c4,table2_row2_c1,table2_row2_c2,table2_row2_c3,table2_row2_c4,table2_row3_c1,table2_row3_c2;
private TextView table2_row3_c3,table2_row3_c4,table2_row4_c1,table2_row4_c2,table2_row4_c3,table2_row4_c4;
private Button shareBtn;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.refer_earn_new_layout, container, false);
                initializeView(view);
                // The two branches exclude each other, so at most one request starts per view
                // creation.
                if(Util.getInt(getActivity(),"referral_policy_version") == 1) {
                        getReferralData();
                }else if(Util.getInt(getActivity(),"referral_policy_version") == 2) {
                        getNewReferralData();
                }
                return view;
        }

private void getReferralData() {
        // The dialog is captured by both callbacks below, so it is dismissed whichever way the
        // call ends.
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        // The stored user_id string is sent as it is. enqueue runs the call asynchronously, and
        // Retrofit on Android delivers the callbacks on the main thread, so views can be updated
        // directly inside them.
        Call<ReferalData> call = ApiClient.getClient().create(ApiInterface.class).getReferalData(Util.getString(getActivity(),"user_id"));
        call.enqueue(new Callback<ReferalData>() {
        @Override
        public void onResponse(Call<ReferalData> call, Response<ReferalData> response) {

        customProgress.hideProgress();

        // A missing body, as with an HTTP error status, or any status other than "000000" leaves
        // the views untouched.
        if(response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                referralHeader.setText(response.body().getHeader());
                referralDescription.setText(response.body().getDescription());
                // The terms text is wrapped in an HTML anchor that points at the URL the server
                // returned. LinkMovementMethod makes that rendered link tappable inside the
                // TextView.
                String text = "<a href ='" + response.body().getTcUrl() +"' > " + response.body().getReferralText() + "</a>";

                termsAndConditionLink.setMovementMethod(LinkMovementMethod.getInstance());
                termsAndConditionLink.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));

        // Concatenating with an empty string turns each point value into text, so setText receives
        // a string whatever type the getter returns.
        totalEarnedPoints.setText(""+response.body().getTotalEarnedPoint());
        totalRedeemPoints.setText(""+response.body().getTotalRedeemPoint());
        balanceEarnedPoints.setText(""+response.body().getBalanceEarnedPoint());

        }
        }
        @Override
        public void onFailure(Call<ReferalData> call, Throwable t) {
        customProgress.hideProgress();
        t.printStackTrace();
        }
        });
        }

/**
 * Same flow as getReferralData, but against the version 2 endpoint, and it also fills both tables.
 */
private void getNewReferralData() {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        Call<Policy2DescriptionToDisplayResponse> call = ApiClient.getClient().create(ApiInterface.class).getNewReferalData(Util.getString(getActivity(),"user_id"));
        call.enqueue(new Callback<Policy2DescriptionToDisplayResponse>() {
        @Override
        public void onResponse(Call<Policy2DescriptionToDisplayResponse> call, Response<Policy2DescriptionToDisplayResponse> response) {

        customProgress.hideProgress();

        if(response != null && response.body() != null && response.body().getStatus().equals("000000")) {

                referralHeader.setText(response.body().getHeader());
                referralDescription.setText(response.body().getDescription());
                String text = "<a href ='" + response.body().getTcUrl() +"' > " + response.body().getReferral_text() + "</a>";

                termsAndConditionLink.setMovementMethod(LinkMovementMethod.getInstance());
                termsAndConditionLink.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));

                // Each caption, header and cell is converted to text by concatenation, so a null
                // field shows as the text "null".
                table1_heading.setText(""+response.body().getTable1_caption());
                header1_T1.setText(""+response.body().getTable1Headercol1());
                header2_T1.setText(""+response.body().getTable1Headercol2());
                header3_T1.setText(""+response.body().getTable1Headercol3());

                row1_c1.setText(""+response.body().getTable1Row1col1());
                row1_c2.setText(""+response.body().getTable1Row1col2());
                row1_c3.setText(""+response.body().getTable1Row1col3());

                row2_c1.setText(""+response.body().getTable1Row2col1());
                row2_c2.setText(""+response.body().getTable1Row2col2());
                row2_c3.setText(""+response.body().getTable1Row2col3());

                row3_c1.setText(""+response.body().getTable1Row3col1());
                row3_c2.setText(""+response.body().getTable1Row3col2());
                row3_c3.setText(""+response.body().getTable1Row3col3());

                row4_c1.setText(""+response.body().getTable1Row4col1());
                row4_c2.setText(""+response.body().getTable1Row4col2());
                row4_c3.setText(""+response.body().getTable1Row4col3());

                table2_heading.setText(""+response.body().getTable2Caption());

                header1_T2.setText(""+response.body().getTable2HeaderCol1());
                header2_T2.setText(""+response.body().getTable2HeaderCol2());
                header3_T2.setText(""+response.body().getTable2HeaderCol3());
                header4_T2.setText(""+response.body().getTable2HeaderCol4());

                table2_row1_c1.setText(""+response.body().getTable2Row1Col1());
                table2_row1_c2.setText(""+response.body().getTable2Row1Col2());
                table2_row1_c3.setText(""+response.body().getTable2Row1Col3());
                table2_row1_c4.setText(""+response.body().getTable2Row1Col4());

                table2_row2_c1.setText(""+response.body().getTable2Row2Col1());
                table2_row2_c2.setText(""+response.body().getTable2Row2Col2());
                table2_row2_c3.setText(""+response.body().getTable2Row2Col3());
                table2_row2_c4.setText(""+response.body().getTable2Row2Col4());

                table2_row3_c1.setText(""+response.body().getTable2Row3Col1());
                table2_row3_c2.setText(""+response.body().getTable2Row3Col2());
                table2_row3_c3.setText(""+response.body().getTable2Row3Col3());
                table2_row3_c4.setText(""+response.body().getTable2Row3Col4());

                table2_row4_c1.setText(""+response.body().getTable2Row4Col1());
                table2_row4_c2.setText(""+response.body().getTable2Row4Col2());
                table2_row4_c3.setText(""+response.body().getTable2Row4Col3());
                table2_row4_c4.setText(""+response.body().getTable2Row4Col4());
        }

        }
        @Override
        public void onFailure(Call<Policy2DescriptionToDisplayResponse> call, Throwable t) {
        customProgress.hideProgress();
        t.printStackTrace();
        }
        });
        }
private void initializeView(View view){

        referralHeader = view.findViewById(R.id.referal_header);
        referralDescription = view.findViewById(R.id.referal_desc);
        termsAndConditionLink = view.findViewById(R.id.terms_and_condition);

        // This listener opens a fixed web page through ACTION_VIEW. That page does not depend on
        // the terms URL returned by the server.
        termsAndConditionLink.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://v.dairyapp.example/#/a/referral2"));
        startActivity(intent);
        }
        });
        totalEarnedPoints = view.findViewById(R.id.total_earn_points);
        totalRedeemPoints = view.findViewById(R.id.total_redeem_points);
        balanceEarnedPoints = view.findViewById(R.id.balance_earned_points);
        table1_heading = view.findViewById(R.id.table1_heading);
        header1_T1 = view.findViewById(R.id.header1_T1);
        header2_T1 = view.findViewById(R.id.header2_T1);
        header3_T1 = view.findViewById(R.id.header3_T1);
        row1_c1 = view.findViewById(R.id.row1_c1);
        row1_c2 = view.findViewById(R.id.row1_c2);
        row1_c3 = view.findViewById(R.id.row1_c3);
        row2_c1 = view.findViewById(R.id.row2_c1);
        row2_c2 = view.findViewById(R.id.row2_c2);
        row2_c3 = view.findViewById(R.id.row2_c3);
        row3_c1 = view.findViewById(R.id.row3_c1);
        row3_c2 = view.findViewById(R.id.row3_c2);
        row3_c3 = view.findViewById(R.id.row3_c3);
        row4_c1 = view.findViewById(R.id.row4_c1);
        row4_c2 = view.findViewById(R.id.row4_c2);
        row4_c3 = view.findViewById(R.id.row4_c3);
        table2_heading = view.findViewById(R.id.table2_heading);
        header1_T2 = view.findViewById(R.id.header1_T2);
        header2_T2 = view.findViewById(R.id.header2_T2);
        header3_T2 = view.findViewById(R.id.header3_T2);
        header4_T2 = view.findViewById(R.id.header4_T2);
        table2_row1_c1 = view.findViewById(R.id.table2_row1_c1);
        table2_row1_c2 = view.findViewById(R.id.table2_row1_c2);
        table2_row1_c3 = view.findViewById(R.id.table2_row1_c3);
        table2_row1_c4 = view.findViewById(R.id.table2_row1_c4);
        table2_row2_c1 = view.findViewById(R.id.table2_row2_c1);
        table2_row2_c2 = view.findViewById(R.id.table2_row2_c2);
        table2_row2_c3 = view.findViewById(R.id.table2_row2_c3);
        table2_row2_c4 = view.findViewById(R.id.table2_row2_c4);
        table2_row3_c1 = view.findViewById(R.id.table2_row3_c1);
        table2_row3_c2 = view.findViewById(R.id.table2_row3_c2);
        table2_row3_c3 = view.findViewById(R.id.table2_row3_c3);
        table2_row3_c4 = view.findViewById(R.id.table2_row3_c4);
        table2_row4_c1 = view.findViewById(R.id.table2_row4_c1);
        table2_row4_c2 = view.findViewById(R.id.table2_row4_c2);
        table2_row4_c3 = view.findViewById(R.id.table2_row4_c3);
        table2_row4_c4 = view.findViewById(R.id.table2_row4_c4);
        shareBtn = view.findViewById(R.id.share_btn);
        // The share button is forced visible whatever the layout sets, and wired to this
        // fragment's onClick.
        shareBtn.setVisibility(View.VISIBLE);
        shareBtn.setOnClickListener(this);

}

@Override
public void onClick(View view) {
        // The tracking event carries the stored user_id under "user_id". It is sent before the
        // message request starts.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", Util.getString(getContext(), "user_id"));
        MmpManager.trackEvent("refer_friends", map);
        getReferralMsg();
}

private void getReferralMsg(){
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        // This endpoint takes an int, so user_id must be stored as a base-10 integer string.
        // Integer.parseInt throws NumberFormatException for anything else.
        int user_id  = Integer.parseInt(Util.getString(getActivity(),"user_id"));
        Call<ReferralMessage> call = ApiClient.getClient().create(ApiInterface.class).getReferralMessage(user_id);
        call.enqueue(new Callback<ReferralMessage>() {
        @Override
        public void onResponse(Call<ReferralMessage> call, Response<ReferralMessage> response) {
        // Hiding comes before the isAdded check, so the dialog is dismissed even when the fragment
        // has been detached.
        customProgress.hideProgress();
        // Nothing happens on a screen left meanwhile, or unless the status is "000000".
        if (!isAdded()) return;
        if(response != null && response.body() != null && response.body().getStatus().equals("000000")) {

        // A non-empty share message opens the share chooser; an empty one shows the server's msg
        // text as a long toast instead.
        if(!response.body().getMsgToShare().equals("")){
        shareTextMsg(response.body().getMsgToShare());
        }else{
        Toast.makeText(getActivity(),response.body().getMsg(),Toast.LENGTH_LONG).show();
        }
        }
        }

        @Override
        public void onFailure(Call<ReferralMessage> call, Throwable t) {
        customProgress.hideProgress();
        t.printStackTrace();
        }
        });
        }

        private void shareTextMsg(String message){

        // ACTION_SEND with text/plain offers the message to any app that accepts plain text.
        // FLAG_ACTIVITY_NEW_DOCUMENT opens the chosen app as its own document task. createChooser
        // makes the system show the app picker on every share.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sharingIntent.putExtra(Intent.EXTRA_TEXT,message);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download dairyapp.example app");
        startActivity(Intent.createChooser(sharingIntent, "Share Message"));
        }
}
