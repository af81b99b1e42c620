/*
 * Shows the user's loyalty club standing and lets them redeem coins by holding a button until a
 * progress bar fills. onCreateView binds the views through initializeView, then
 * getLoyaltyClubDetails fetches the club details and writes the header, sub-header, three titles,
 * button state and five tier images into the shared view fields. A completed hold reads the coin
 * amount from the first word of title2_tv and calls redeemLoyaltyCoins, whose reply refreshes the
 * same fields and then opens showAlert with the server's message. Both requests show a progress
 * dialog before enqueueing and hide it in every callback.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.model.get_loyalty_club.LoyaltyClubDetailResponse;
import com.soldanex.subtlelabs.doodhvale.model.redeem_loyalty_coins.RedeemLoyaltyCoinsResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyFragment extends Fragment implements View.OnClickListener{

    /**
     * View references written by both network callbacks; initializeView fills them, so they must
     * be bound before any request can complete.
     */
    private TextView balanceEarnedPoints, loyalty_header, title2_tv,title3_tv, title1_tv, loyalty_sub_header, btn;
    /**
     * Five images that always show one picture together; each callback sets all five to the same
     * drawable, chosen by club name.
     */
    private ImageView club_image1,club_image2, club_image3, club_image4, club_image5;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.loyalty_layout, container, false);
        // Binding comes first because the request started on the next line writes into these
        // fields from its callback.
        initializeView(view);
        getLoyaltyClubDetails();
        return view;
    }

    private void getLoyaltyClubDetails() {
        // The progress object obtained here is captured by both callbacks below, which hide it
        // when the request ends either way.
        CustomProgress  customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The user id is read through Util.getString under the key "user_id"; the second argument
        // names the server action.
        Call<LoyaltyClubDetailResponse> call  = apiInterface.getLoyaltyClubDetails(Util.getString(getActivity(), "user_id"), "loyalty_club_detail");
        call.enqueue(new Callback<LoyaltyClubDetailResponse>() {
            @Override
            public void onResponse(Call<LoyaltyClubDetailResponse> call, Response<LoyaltyClubDetailResponse> response) {
                // The progress dialog is hidden before any checks, so it goes away for every
                // response, including ones that change nothing. A screen left meanwhile is not
                // filled.
                customProgress.hideProgress();
                if (!isAdded()) return;
                if(response != null && response.body() != null){
                    // Only a non-null body with status "000000" updates the screen; any other
                    // status leaves the views as the layout inflated them.
                    if(response.body().getStatus().equals("000000")){
                        loyalty_header.setText(response.body().getResponseLoyaltyClubDetail().getHeader());
                        loyalty_sub_header.setText(response.body().getResponseLoyaltyClubDetail().getSubHeader());
                        title1_tv.setText(response.body().getResponseLoyaltyClubDetail().getTitle1());
                        title2_tv.setText(response.body().getResponseLoyaltyClubDetail().getTitle2());
                        title3_tv.setText(response.body().getResponseLoyaltyClubDetail().getTitle3());
                        // Only the disabled case changes the background; an enabled reply leaves
                        // the button's current colour as it is.
                        if(response.body().getResponseLoyaltyClubDetail().getIsRedeemedButtonEnable() == false){
                            btn.setBackgroundColor(getResources().getColor(R.color.light_grey));
                        }
                        // Android delivers touch-listener events only to an enabled view, so
                        // disabling btn here also stops the hold-to-redeem gesture.
                        btn.setEnabled(response.body().getResponseLoyaltyClubDetail().getIsRedeemedButtonEnable());


                        // The name is compared ignoring case, so "GOLD" and "gold" both pick
                        // ic_golden_01; a name outside the five listed leaves the images
                        // unchanged.
                        if(response.body().getResponseLoyaltyClubDetail().getClubName().equalsIgnoreCase("Copper")){
                            club_image1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_copper_01));
                            club_image2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_copper_01));
                            club_image3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_copper_01));
                            club_image4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_copper_01));
                            club_image5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_copper_01));
                        }else if(response.body().getResponseLoyaltyClubDetail().getClubName().equalsIgnoreCase("Silver")){
                            club_image1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_silver_01));
                            club_image2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_silver_01));
                            club_image3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_silver_01));
                            club_image4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_silver_01));
                            club_image5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_silver_01));
                        }else if(response.body().getResponseLoyaltyClubDetail().getClubName().equalsIgnoreCase("Platinum")){
                            club_image1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_platinium_01));
                            club_image2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_platinium_01));
                            club_image3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_platinium_01));
                            club_image4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_platinium_01));
                            club_image5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_platinium_01));
                        }else if(response.body().getResponseLoyaltyClubDetail().getClubName().equalsIgnoreCase("Gold")){
                            club_image1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_golden_01));
                            club_image2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_golden_01));
                            club_image3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_golden_01));
                            club_image4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_golden_01));
                            club_image5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_golden_01));
                        }else if(response.body().getResponseLoyaltyClubDetail().getClubName().equalsIgnoreCase("Diamond")){
                            club_image1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_diamond));
                            club_image2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_diamond));
                            club_image3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_diamond));
                            club_image4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_diamond));
                            club_image5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_diamond));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoyaltyClubDetailResponse> call, Throwable throwable) {
                // A network or conversion failure only hides the dialog and logs the stack trace;
                // the user sees no message and the views keep their layout values.
                customProgress.hideProgress();
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Binds the view fields and builds the hold-to-redeem gesture: one ObjectAnimator that drives
     * progress_bar, and a touch listener on btn that starts and cancels it.
     */
    private void initializeView(View itemView) {
        loyalty_header = itemView.findViewById(R.id.loyalty_header);
        title1_tv = itemView.findViewById(R.id.title1_tv);
        title2_tv = itemView.findViewById(R.id.title2_tv);
        title3_tv = itemView.findViewById(R.id.title3_tv);
        club_image1 = itemView.findViewById(R.id.club_image1);
        club_image2 = itemView.findViewById(R.id.club_image2);
        club_image3 = itemView.findViewById(R.id.club_image3);
        club_image4 = itemView.findViewById(R.id.club_image4);
        club_image5 = itemView.findViewById(R.id.club_image5);
        loyalty_sub_header  = itemView.findViewById(R.id.loyalty_sub_header);
        final ProgressBar progressBar = itemView.findViewById(R.id.progress_bar);
        // The animator runs from the bar's progress at this moment to 100 over 2000 ms; start()
        // always begins again from that captured start value, so each new press fills the whole
        // bar.
        final ObjectAnimator  objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), 100);
        objectAnimator.setDuration(2000);
        // Holding the button until the bar is full redeems the coins
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                progressBar.setProgress(animatedValue);
                // The last update of a run that is not cancelled delivers the end value 100, so a
                // redeem is sent only after a full two-second hold. The amount is the first
                // space-separated word of title2_tv: "150 coins" sends "150".
                if(animatedValue == 100){
                    String[] str  = title2_tv.getText().toString().split(" ");
                     redeemLoyaltyCoins(str[0]);

                }
            }
        });

        // btn is held as a TextView and looked up by the text_view_button id.
        btn  = itemView.findViewById(R.id.text_view_button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // DOWN starts the fill; UP, or CANCEL when a parent takes the gesture, resets it.
                // Any other action leaves the animation running.
                switch(motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        objectAnimator.start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The bar is zeroed so it visibly empties, and cancel stops further
                        // updates, so a press released early never reaches 100 and sends nothing.
                        progressBar.setProgress(0);
                        objectAnimator.cancel();
                        break;
                }
                // Returning true consumes every event of the gesture, so the view's own touch
                // handling does not run for it.
                return true;
            }
        });

    }

    /**
     * Redeems the first space-separated word of title2_tv, the same amount a completed hold sends.
     */
    @Override
    public void onClick(View view) {
            String[] str  = title2_tv.getText().toString().split(" ");
             redeemLoyaltyCoins(str[0]);

    }

    /**
     * Shows msg in a bottom sheet built from alert_dailog_layout. setCancelable(true) lets the
     * back key and outside taps close it, and both the cancel image and sing_up_btn only dismiss
     * it.
     */
    public void showAlert(Context context, String msg) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View alert_dailog_view = inflater.inflate(R.layout.alert_dailog_layout, null);
        final BottomSheetDialog buttomSheetDialog = new BottomSheetDialog(context);
        buttomSheetDialog.setContentView(alert_dailog_view);
        buttomSheetDialog.setCancelable(true);
        buttomSheetDialog.show();
        TextView alert_msg = alert_dailog_view.findViewById(R.id.alert_msg);
        alert_msg.setText(msg);
        Button sing_up_btn = alert_dailog_view.findViewById(R.id.sing_up_btn);
        ImageView cancel_btn = alert_dailog_view.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttomSheetDialog.dismiss();
            }
        });
        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Sends coins, the amount text taken from title2_tv, together with the stored user id and the
     * action name, then updates the screen from the reply.
     */
    private void redeemLoyaltyCoins(String coins) {
        CustomProgress  customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RedeemLoyaltyCoinsResponse> call  = apiInterface.redeemLoyaltyCoins(Util.getString(getActivity(), "user_id"), "redeem_loyalty_coins", coins);
        call.enqueue(new Callback<RedeemLoyaltyCoinsResponse>() {
            @Override
            public void onResponse(Call<RedeemLoyaltyCoinsResponse> call, Response<RedeemLoyaltyCoinsResponse> response) {

                // The dialog is hidden first so it disappears for every response. A screen left
                // meanwhile shows nothing.
                customProgress.hideProgress();
                if (!isAdded()) return;
                if(response != null && response.body() != null){
                    // The redeem status sits in a nested object; when that object is null, nothing
                    // is shown, not even an alert.
                    if(response.body().getResponseRedeemLoyaltyCoins() != null){
                        if(response.body().getResponseRedeemLoyaltyCoins().getStatus().equals("000000")){
                            // A successful redeem carries fresh club details in the same body,
                            // read through getResponseLoyaltyClubDetail. They overwrite the screen
                            // exactly as getLoyaltyClubDetails does, so the next redeem reads its
                            // amount from the refreshed title2_tv.
                            loyalty_header.setText(response.body().getResponseLoyaltyClubDetail().getHeader());
                            loyalty_sub_header.setText(response.body().getResponseLoyaltyClubDetail().getSubHeader());
                            title1_tv.setText(response.body().getResponseLoyaltyClubDetail().getTitle1());
                            title2_tv.setText(response.body().getResponseLoyaltyClubDetail().getTitle2());
                            title3_tv.setText(response.body().getResponseLoyaltyClubDetail().getTitle3());
                            if(response.body().getResponseLoyaltyClubDetail().getIsRedeemedButtonEnable() == false){
                                btn.setBackgroundColor(getResources().getColor(R.color.light_grey));
                            }
                            btn.setEnabled(response.body().getResponseLoyaltyClubDetail().getIsRedeemedButtonEnable());

                            if(response.body().getResponseLoyaltyClubDetail().getClubName().equalsIgnoreCase("Copper")){
                                club_image1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_copper_01));
                                club_image2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_copper_01));
                                club_image3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_copper_01));
                                club_image4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_copper_01));
                                club_image5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_copper_01));
                            }else if(response.body().getResponseLoyaltyClubDetail().getClubName().equalsIgnoreCase("Silver")){
                                club_image1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_silver_01));
                                club_image2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_silver_01));
                                club_image3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_silver_01));
                                club_image4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_silver_01));
                                club_image5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_silver_01));
                            }else if(response.body().getResponseLoyaltyClubDetail().getClubName().equalsIgnoreCase("Platinum")){
                                club_image1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_platinium_01));
                                club_image2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_platinium_01));
                                club_image3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_platinium_01));
                                club_image4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_platinium_01));
                                club_image5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_platinium_01));
                            }else if(response.body().getResponseLoyaltyClubDetail().getClubName().equalsIgnoreCase("Gold")){
                                club_image1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_golden_01));
                                club_image2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_golden_01));
                                club_image3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_golden_01));
                                club_image4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_golden_01));
                                club_image5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_golden_01));
                            }else if(response.body().getResponseLoyaltyClubDetail().getClubName().equalsIgnoreCase("Diamond")){
                                club_image1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_diamond));
                                club_image2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_diamond));
                                club_image3.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_diamond));
                                club_image4.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_diamond));
                                club_image5.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_diamond));
                            }

                            // The alert opens after the views are refreshed, so it sits over the
                            // updated screen.
                            showAlert(getContext(), response.body().getResponseRedeemLoyaltyCoins().getMsg());

                        }else{
                            // Any other status shows only the server's message and leaves every
                            // view untouched.
                            showAlert(getContext(), response.body().getResponseRedeemLoyaltyCoins().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RedeemLoyaltyCoinsResponse> call, Throwable throwable) {
                // As in the detail request, a failure only hides the dialog and logs the stack
                // trace.
                customProgress.hideProgress();
                throwable.printStackTrace();
            }
        });

    }
}
