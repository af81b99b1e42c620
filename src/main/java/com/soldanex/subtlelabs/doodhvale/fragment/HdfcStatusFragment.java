/*
 * Shows the result screen after a payment: it reads the order id, cashback amount and origin from
 * its arguments, shows them with the amount kept in a static field of the payment fragment, and
 * logs a payment event. On creation it starts a vendor cashback query and a referral data request,
 * and it starts the Play in-app review flow when a global flag equals 1. The cashback reply
 * decides whether an offer dialog or a reminder dialog appears. Applying the offer calls the same
 * endpoint with a different first argument and then closes the dialog. The back key and the
 * continue button follow the same navigation rules, driven by a global back-home flag and the
 * origin argument.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.ReferalData;
import com.soldanex.subtlelabs.doodhvale.model.ReferralMessage;
import com.soldanex.subtlelabs.doodhvale.model.vender_cashback_offer_api.VenderCashbackResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.GlideApp;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.HashMap;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HdfcStatusFragment extends Fragment {

    private Activity activity;
    private Context context;
    private TextView continue_btn;
    private TextView transaction_tv, cashback_tv, recharge_tv, refer_btn;
    private String from;
    private String status;
    private static boolean isShowing;
    private Button success_order_btn;


    /**
     * Review state filled in by rateUSInApp once the Play review request completes; all three stay
     * null until then, and the manager is created on the first call.
     */
    ReviewInfo reviewInfo = null;
    Task<Void> flow = null;
    ReviewManager manager=null;

    /**
     * Takes over the back key for this screen, so its navigation matches the continue button
     * rather than a plain single pop.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view must be focusable in touch mode and hold focus, or its key listener would
        // not receive the back key at all.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down event is handled; every other action, and every key other than
                // back, returns false so normal handling goes on.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // With the back-home flag set, the whole back stack is cleared first and a
                        // new payment fragment is then added on top of it through replaceFragment.
                        if (AppConstants.isBackHome) {

                            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            replaceFragment(new PayTmPaymentFragment());

                        } else if (from.equalsIgnoreCase("HdfcPaymentFragment")) {
                            // When the origin argument matches this literal, ignoring case, four
                            // pops are queued; any other origin queues two. popBackStack is
                            // asynchronous, so the calls run in order after this handler returns.
                            getFragmentManager().popBackStack();
                            getFragmentManager().popBackStack();
                            getFragmentManager().popBackStack();
                            getFragmentManager().popBackStack();
                        } else {
                            getFragmentManager().popBackStack();
                            getFragmentManager().popBackStack();

                        }

                        // Returning true consumes the back key, so the activity's default back
                        // handling does not pop one more entry.
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });



    }

    /**
     * Inflates the status layout, reads the arguments, logs the payment event, wires the three
     * buttons, and then starts the network requests and, optionally, the review flow.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hdfc_success_status_layout, container, false);
        // With ADJUST_NOTHING the window does not resize or pan when a soft keyboard opens over
        // this screen.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Context and activity are kept in fields because the asynchronous callbacks, the dialogs
        // and the review flow below use them after this method has returned.
        context = getContext();
        activity = getActivity();



        continue_btn = view.findViewById(R.id.continue_btn);
        // The origin argument is read here and used later by both the back key handler and the
        // continue button to decide how many entries to pop.
        from = getArguments().getString("from");


        transaction_tv = view.findViewById(R.id.transaction_tv);
        recharge_tv = view.findViewById(R.id.recharge_tv);
        cashback_tv = view.findViewById(R.id.cashback_tv);
        success_order_btn = view.findViewById(R.id.success_order_btn);
        refer_btn = view.findViewById(R.id.refer_btn);
        // The same order id is shown as the transaction id and sent as the order_id attribute of
        // the analytics event.
        String order = getArguments().getString("order_id");
        transaction_tv.setText(order);

        // Track the successful payment
        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("order_id", order);
        eventAttributes.put("user_id", Util.getString(getContext(), "user_id"));
        // The amount comes from a static field of the payment fragment, not from this fragment's
        // arguments, so it holds whatever value was last stored there.
        eventAttributes.put("amount", PayTmPaymentFragment.amount);
        MmpManager.trackEvent("payment_success", eventAttributes);



        recharge_tv.setText("Rs " + PayTmPaymentFragment.amount);

        // When no cashback_amount argument was passed, the label reads "Rs 0" rather than "Rs
        // null".
        if (getArguments().getString("cashback_amount") != null) {
            cashback_tv.setText("Rs " + getArguments().getString("cashback_amount"));
        } else {
            cashback_tv.setText("Rs " + 0);
        }



        // Uses replace without addToBackStack, so the search screen takes the content area and a
        // back press does not return to this status screen.
        success_order_btn.setOnClickListener(view1 -> {
                    FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.activity_content, new MySearchFragment());
                    fragmentTransaction.commit();
                }
        );

        // Opens the refer-and-earn screen the same way as the order button: a replace that is not
        // recorded on the back stack.
        refer_btn.setOnClickListener(view12 -> {
            FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.activity_content, new ReferEarnFragment());
            fragmentTransaction.commit();
        });


        continue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the back-home flag set, the stack is cleared and the delivery preference
                // fragment is added on top. Its arguments set its button text to "Continue
                // Shopping" and name MySearchFragment as the screen to redirect to. The add is
                // recorded on the back stack.
                if (AppConstants.isBackHome) {
                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Bundle bundle = new Bundle();
                    bundle.putString("del_pref_custom_btn_txt", "Continue Shopping");
                    bundle.putString("Fragment_redirect", "MySearchFragment");
                    DeliveryPreferenceFragment changeAddressFragment = new DeliveryPreferenceFragment();
                    changeAddressFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.activity_content, changeAddressFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } else if (from.equalsIgnoreCase("HdfcPaymentFragment")) {
                    getFragmentManager().popBackStack();
                    getFragmentManager().popBackStack();
                    getFragmentManager().popBackStack();
                    getFragmentManager().popBackStack();
                } else {
                    getFragmentManager().popBackStack();
                    getFragmentManager().popBackStack();

                }



            }
        });

        // Both requests start at once without waiting for each other; each shows a progress
        // indicator and hides it in its own response and failure callbacks.
        vendorCashBackOffer();


        getReferralData();

        // The review flow runs only when IS_SHOW_RATE_US equals exactly 1; any other value skips
        // it.
        if(AppConstants.IS_SHOW_RATE_US == 1){
        rateUSInApp();
        }



        return view;
    }



    /**
     * Adds the fragment over activity_content, leaving the current one underneath, and records the
     * transaction on the back stack, so a back press removes it again.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        fTransaction.add(R.id.activity_content, fragment);
        fTransaction.addToBackStack(null);
        fTransaction.commit();
    }



    /**
     * Requests referral data for the stored user id; the progress indicator is hidden on a
     * response, whatever its content, and on failure.
     */
    private void getReferralData() {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(activity, "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ReferalData> call = apiInterface.getReferalData(Util.getString(activity, "user_id"));
        call.enqueue(new Callback<ReferalData>() {
            @Override
            public void onResponse(Call<ReferalData> call, Response<ReferalData> response) {
                customProgress.hideProgress();

                if (response != null) {
                    if (response.body() != null) {

                        if (response.body().getStatus().equals("000000")) {


                        }
                    }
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
     * Sends the stored user id as an int, parsing it from the saved string before the request is
     * built.
     */
    private void getReferralMsg() {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(activity, "Please wait...", false);
        int ruser_id = 0;
        String user_id = Util.getString(activity, "user_id");
        ruser_id = Integer.parseInt(user_id);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ReferralMessage> call = apiInterface.getReferralMessage(ruser_id);
        call.enqueue(new Callback<ReferralMessage>() {
            @Override
            public void onResponse(Call<ReferralMessage> call, Response<ReferralMessage> response) {
                customProgress.hideProgress();

                if (response != null) {
                    if (response.body() != null) {

                        if (response.body().getStatus().equals("000000")) {

                            // A non-empty share text opens the system share sheet. An empty one
                            // shows the server's msg as a toast, where duration 1 is the value of
                            // Toast.LENGTH_LONG.
                            if (!response.body().getMsgToShare().equals("")) {
                                shareTextMsg(response.body().getMsgToShare());
                            } else {
                                Toast.makeText(activity, response.body().getMsg(), 1).show();
                            }

                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ReferralMessage> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Asks the cashback endpoint about the offer for the stored user. The arguments match
     * applyCashBackOffer except the first, which is "1" here and "0" there.
     */
    private void vendorCashBackOffer() {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(activity, "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<VenderCashbackResponse> call = apiInterface.vendorCashBackOffer("1", Util.getString(activity, "user_id"), "100", "medcobox");
        call.enqueue(new Callback<VenderCashbackResponse>() {
            @Override
            public void onResponse(Call<VenderCashbackResponse> call, Response<VenderCashbackResponse> response) {
                customProgress.hideProgress();
                if (response != null) {
                    if (response.body() != null) {

                        // Nothing is shown unless the status string equals "000000" exactly, with
                        // case counted.
                        if (response.body().getStatus().equals("000000")) {
                            // The applicable-offer dialog takes precedence. The reminder appears
                            // only when the offer is not applicable and the reminder flag is true.
                            // When both flags are false, or vendor or data is null, no dialog
                            // appears.
                            if (response.body().getVendor() != null && response.body().getVendor().getData() != null && response.body().getVendor().getData().isIsOfferApplicable()) {
                                // if offer applicable
                                showCashbackAlert(response);
                            } else if (response.body().getVendor() != null && response.body().getVendor().getData() != null && response.body().getVendor().getData().isOfferReminder()) {
                                //offer remainder

                                showRemainderAlert(response);
                            }

                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<VenderCashbackResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
            }
        });
    }


    /**
     * Builds and shows the offer dialog from the cashback layout. The dialog is shown before its
     * views are filled, so if a nested getter throws, the catch prints the trace and views filled
     * before the throw keep their content.
     */
    public void showCashbackAlert(Response<VenderCashbackResponse> response) {
        try {
            LayoutInflater inflaterLoyalty = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflaterLoyalty.inflate(R.layout.cashback_dailog_layout, null);
            Dialog dialog = new Dialog(context);
            dialog.setContentView(view);
            // A transparent window background lets the layout's own background shape show in place
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
            dialog.setCancelable(true);
            dialog.show();
            TextView alertMsgTv = view.findViewById(R.id.alert_msg);
            TextView cashbackTv = view.findViewById(R.id.cashback);

            ImageView logoIv = view.findViewById(R.id.logo_iv);
            TextView appLinkTv = view.findViewById(R.id.app_link);
            // The link label becomes visible, with the server's caption, only when the URL string
            // is non-empty; otherwise it keeps the visibility set in the layout.
            if (!response.body().getVendor().getData().getMedcoboxUrl().isEmpty()) {
                appLinkTv.setVisibility(View.VISIBLE);
                String buttonCaption = response.body().getVendor().getData().getButtonCaption();
                appLinkTv.setText(buttonCaption);
            }

            // Tapping the link opens the URL in a viewing activity and also applies the offer;
            // applyCashBackOffer closes the dialog once the request answers or fails.
            appLinkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(response.body().getVendor().getData().getMedcoboxUrl() + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    applyCashBackOffer(dialog);
                }
            });


            // The logo is loaded only when every step of the chain is present: offer details, a
            // non-empty image list, and a first image whose document has non-empty upload details.
            // Glide resizes it to 297 by 86 and shows default_image while loading and on error.
            if (response.body().getVendor().getData().getOfferDetails() != null && response.body().getVendor().getData().getOfferDetails().getMobImages() != null && response.body().getVendor().getData().getOfferDetails().getMobImages().size() > 0 && response.body().getVendor().getData().getOfferDetails().getMobImages().get(0).getDocument() != null && !response.body().getVendor().getData().getOfferDetails().getMobImages().get(0).getDocument().getUploadDetails().isEmpty()) {
                GlideApp.with(getContext()).load(
                        response.body().getVendor().getData().getOfferDetails().getMobImages().get(0).getDocument().getUploadDetails())
                        .placeholder(R.drawable.default_image).error(R.drawable.default_image).override(297, 86).into(logoIv);
            }

            // Cashback value and popup message are set only when offer details exist; otherwise
            // both views keep their layout text.
            if (response.body().getVendor().getData().getOfferDetails() != null) {
                cashbackTv.setText("Rs. " + response.body().getVendor().getData().getOfferDetails().getCashbackValue());
                alertMsgTv.setText(response.body().getVendor().getData().getOfferDetails().getPopupMessage());
            }

            TextView titleTv = view.findViewById(R.id.title);
            TextView subTitleTv = view.findViewById(R.id.sub_title);
            // Title, subtitle and button caption come from the top level of the response body, not
            // from the vendor data.
            titleTv.setText(response.body().getTitle());
            subTitleTv.setText(response.body().getSub_title());

            TextView signUpBtnTv = view.findViewById(R.id.sing_up_btn);
            signUpBtnTv.setText(response.body().getButton_caption());
            ImageView closeIv = view.findViewById(R.id.cancel_btn);
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The sign-up button applies the offer directly, without opening the link.
            signUpBtnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    applyCashBackOffer(dialog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the reminder dialog from the same cashback layout, with its own background, the
     * cashback_amount and cashback_statement fields in place of cashback value and popup message,
     * and the sign-up button hidden.
     */
    public void showRemainderAlert(Response<VenderCashbackResponse> response) {
        try {
            LayoutInflater inflaterLoyalty = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflaterLoyalty.inflate(R.layout.cashback_dailog_layout, null);
            Dialog dialog = new Dialog(getContext());
            dialog.setContentView(view);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
            dialog.setCancelable(true);
            dialog.show();
            TextView alertMsgTv = view.findViewById(R.id.alert_msg);
            RelativeLayout cashbackContentLayout = view.findViewById(R.id.cashback_rl);
            TextView appLinkTv = view.findViewById(R.id.app_link);
            if (!response.body().getVendor().getData().getMedcoboxUrl().isEmpty()) {
                appLinkTv.setVisibility(View.VISIBLE);
                String buttonCaption = response.body().getVendor().getData().getButtonCaption();
                appLinkTv.setText(buttonCaption);
            }

            // In the reminder dialog, the link only opens the URL and dismisses the dialog; no
            // apply request is sent.
            appLinkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(response.body().getVendor().getData().getMedcoboxUrl() + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            // Swaps the content background to the reminder theme drawable, so the reminder looks
            // different from the offer dialog built from the same layout.
            cashbackContentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.remainder_dialog_bg_theme));
            TextView cashbackTv = view.findViewById(R.id.cashback);

            ImageView logoIv = view.findViewById(R.id.logo_iv);
            if (response.body().getVendor().getData().getOfferDetails() != null && response.body().getVendor().getData().getOfferDetails().getMobImages() != null && response.body().getVendor().getData().getOfferDetails().getMobImages().size() > 0 && response.body().getVendor().getData().getOfferDetails().getMobImages().get(0).getDocument() != null && !response.body().getVendor().getData().getOfferDetails().getMobImages().get(0).getDocument().getUploadDetails().isEmpty()) {
                GlideApp.with(getContext()).load(response.body().getVendor().getData().getOfferDetails().getMobImages().get(0).getDocument().getUploadDetails()).placeholder(R.drawable.default_image).error(R.drawable.default_image).override(297, 86).into(logoIv);
            }

            if (response.body().getVendor().getData().getOfferDetails() != null) {

                // A null or empty amount or statement leaves that view's layout text in place
                // rather than showing "Rs. " alone or a blank message.
                if (response.body().getVendor().getData().getOfferDetails().getCashback_amount() != null && !response.body().getVendor().getData().getOfferDetails().getCashback_amount().isEmpty()) {
                    cashbackTv.setText("Rs. " + response.body().getVendor().getData().getOfferDetails().getCashback_amount());

                }

                if (response.body().getVendor().getData().getOfferDetails().getCashback_statement() != null && !response.body().getVendor().getData().getOfferDetails().getCashback_statement().isEmpty()) {

                    alertMsgTv.setText(response.body().getVendor().getData().getOfferDetails().getCashback_statement());
                }
            }

            TextView titleTv = view.findViewById(R.id.title);
            TextView subTitleTv = view.findViewById(R.id.sub_title);
            titleTv.setText(response.body().getTitle());
            subTitleTv.setText(response.body().getSub_title());

            TextView signUpBtnTv = view.findViewById(R.id.sing_up_btn);
            // With the sign-up button gone, the close icon and the link are the only controls left
            // in this dialog.
            signUpBtnTv.setVisibility(View.GONE);
            ImageView closeIv = view.findViewById(R.id.cancel_btn);
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            signUpBtnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    applyCashBackOffer(dialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the cashback request with "0" as its first argument. The dialog is dismissed whatever
     * the outcome, and the server's msg appears as a long toast only when the status matches
     * "000000", here ignoring case.
     */
    private void applyCashBackOffer(Dialog dialog) {
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(activity, "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<VenderCashbackResponse> call = apiInterface.vendorCashBackOffer("0", Util.getString(activity, "user_id"), "100", "medcobox");
        call.enqueue(new Callback<VenderCashbackResponse>() {
            @Override
            public void onResponse(Call<VenderCashbackResponse> call, Response<VenderCashbackResponse> response) {
                customProgress.hideProgress();
                dialog.dismiss();
                if (response != null) {
                    if (response.body() != null) {

                        if (response.body().getStatus().equalsIgnoreCase("000000")) {

                            Toast.makeText(getContext(), "" + response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<VenderCashbackResponse> call, Throwable t) {
                customProgress.hideProgress();
                dialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Shares plain text through a chooser titled "Share Message". FLAG_ACTIVITY_NEW_DOCUMENT lets
     * the chosen app open as a separate entry in recents.
     */
    private void shareTextMsg(String msg) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Download Doodhvale.com app");
        startActivity(Intent.createChooser(intent, "Share Message"));

    }

    /**
     * Requests review info from the Play review manager and, once that succeeds and the activity
     * field is set, launches the review flow over it. Success and failure both end in a log line
     * only; nothing on this screen depends on the outcome.
     */
    public void rateUSInApp() {
         manager = ReviewManagerFactory.create(getContext());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    if (activity != null) {
                        reviewInfo = task.getResult();
                        flow = manager.launchReviewFlow(activity, reviewInfo);
                        flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                // The flow has finished; continue regardless of the result.
                                Log.e("Complete", "Inside complete");
                            }
                        });

                    }
                } else {
                    // There was some problem, continue regardless of the result.
                    Log.e("error", "Error was there");
                }
            }
        });
    }


}
