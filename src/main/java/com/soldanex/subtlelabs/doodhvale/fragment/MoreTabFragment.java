/*
 * Builds the "More" tab screen: it inflates the layout, shows its own bottom-bar tab as active,
 * and sends every tapped row through the single onClick switch. Most rows choose a destination
 * fragment that replaceFragment swaps into activity_content on the back stack. Rows reserved for
 * registered users first compare the stored user_id with the guest id and show a sign-up bottom
 * sheet instead. The two test-report rows and the call row start Retrofit calls, and their
 * callbacks open a report fragment or a call-confirmation sheet. Confirming the call checks the
 * CALL_PHONE permission and dials AppConstants.mobileNumber, either at once or after the
 * permission is granted.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.Manifest;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MySubscriptionsFragment;
import com.soldanex.subtlelabs.doodhvale.model.CallByCustomer;
import com.soldanex.subtlelabs.doodhvale.model.GetTestingBannerResponse;
import com.soldanex.subtlelabs.doodhvale.model.ResponseTestingBanner;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreTabFragment extends Fragment implements View.OnClickListener {

    /**
     * Bottom tab bar items; each one, including the separate payment_iv icon, uses this fragment
     * as its click listener.
     */
    private LinearLayout home_ll, prime_ll, manage_delivery_ll, payment_ll, more_ll;
    /**
     * Feature rows of the tab; their clicks are routed through the same onClick switch by view id.
     */
    private LinearLayout cart_offer_ll, recharge_offer_ll, orders_ll, my_subscription_ll,
            refer_earn_ll, products_ll, accounts_summary_ll, milk_daily_test_ll, nabl_test_ll;
    private TextView more_tv;
    private ImageView more_iv, payment_iv;
    /**
     * Account and support rows, also dispatched by onClick.
     */
    private RelativeLayout my_profile_rl, del_pref_rl, faqs_rl, feedback_rl, tac_rl, call_db_rl;
    /**
     * Filled by each successful getTestingLink response, replacing the previous list; entries are
     * read by position (index 0 and index 1), not searched by action.
     */
    private List<ResponseTestingBanner> responseTestingBanners;
    /**
     * Static, so it keeps the most recently created profile-update fragment after this tab
     * instance is gone; assigned only in the my_profile_rl branch of onClick.
     */
    public static UpdateProfileFragment updateProfileFragment;
    /**
     * Static reference to the last DeliveryLocationFragment opened from the profile row, set in
     * the same branch when profileStatus is 1.
     */
    public static DeliveryLocationFragment deliveryLocationFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_tab_layout, container, false);
        // Registers this fragment for options-menu callbacks from the host activity.
        setHasOptionsMenu(true);

        home_ll = view.findViewById(R.id.home_ll);
        prime_ll = view.findViewById(R.id.prime_ll);
        manage_delivery_ll = view.findViewById(R.id.manage_delivery_ll);
        payment_ll = view.findViewById(R.id.payment_ll);
        more_ll = view.findViewById(R.id.more_ll);
        more_iv = view.findViewById(R.id.more_iv);
        payment_iv = view.findViewById(R.id.payment_iv);

        home_ll.setOnClickListener(this);
        prime_ll.setOnClickListener(this);
        manage_delivery_ll.setOnClickListener(this);
        payment_ll.setOnClickListener(this);
        more_ll.setOnClickListener(this);
        payment_iv.setOnClickListener(this);

        // Paints the More icon and label in the active colour, because this screen is the More tab
        // itself.
        more_iv.setImageDrawable(getResources().getDrawable(R.drawable.tab_more));
        more_tv = view.findViewById(R.id.more_tv);
        more_tv.setTextColor(getResources().getColor(R.color.indicator_color));

        products_ll = view.findViewById(R.id.products_ll);
        accounts_summary_ll = view.findViewById(R.id.accounts_summary_ll);
        orders_ll = view.findViewById(R.id.orders_ll);
        my_subscription_ll = view.findViewById(R.id.my_subscription_ll);
        refer_earn_ll = view.findViewById(R.id.refer_earn_ll);
        recharge_offer_ll = view.findViewById(R.id.recharge_offer_ll);
        cart_offer_ll = view.findViewById(R.id.cart_offer_ll);
        milk_daily_test_ll = view.findViewById(R.id.milk_daily_test_ll);
        nabl_test_ll = view.findViewById(R.id.nabl_test_ll);

        accounts_summary_ll.setOnClickListener(this);
        orders_ll.setOnClickListener(this);
        my_subscription_ll.setOnClickListener(this);
        products_ll.setOnClickListener(this);
        refer_earn_ll.setOnClickListener(this);
        recharge_offer_ll.setOnClickListener(this);
        cart_offer_ll.setOnClickListener(this);
        milk_daily_test_ll.setOnClickListener(this);
        nabl_test_ll.setOnClickListener(this);

        my_profile_rl = view.findViewById(R.id.my_profile_rl);
        del_pref_rl = view.findViewById(R.id.del_pref_rl);
        faqs_rl = view.findViewById(R.id.faqs_rl);
        feedback_rl = view.findViewById(R.id.feedback_rl);
        tac_rl = view.findViewById(R.id.tac_rl);
        call_db_rl = view.findViewById(R.id.call_db_rl);

        my_profile_rl.setOnClickListener(this);
        del_pref_rl.setOnClickListener(this);
        faqs_rl.setOnClickListener(this);
        feedback_rl.setOnClickListener(this);
        tac_rl.setOnClickListener(this);
        call_db_rl.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Stays null for branches that navigate on their own (home, terms, test reports, call) or
        // show the sign-up sheet; the null check after the switch then skips replaceFragment.
        Fragment fragment = null;
        switch (v.getId()) {
            case R.id.home_ll:
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack
                // entry, so after replacing with MilkManageFragment the stack holds only that one
                // entry.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                replaceFragment(new MilkManageFragment());
                break;
            case R.id.prime_ll:
                // The guest check repeated in several cases: if the stored "user_id" equals
                // AppConstants.GUEST_USER_ID (ignoring case), no fragment is chosen and the
                // sign-up sheet is shown instead.
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    fragment = new PrimeMembershipFragment();
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.manage_delivery_ll:
                // Records a screen tag in the static DashboardActivity.CURRENT_TAG before the new
                // fragment is committed.
                DashboardActivity.CURRENT_TAG = "delivery_calendar";
                fragment = new ManageDeliveryFragmentNew();
                break;
            case R.id.payment_iv:
                fragment = new PayTmPaymentFragment();
                break;
            case R.id.payment_ll:
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    DashboardActivity.CURRENT_TAG = "payment";
                    fragment = new PayTmPaymentFragment();
                } else {
                    showSingUpAlert();
                }
                break;
            // This row is the current tab, so the tap is ignored and fragment stays null.
            case R.id.more_ll:
                break;
            case R.id.accounts_summary_ll:
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    DashboardActivity.CURRENT_TAG = "billing";
                    fragment = new AccountStatementFragment();
                    // The account statement receives fromMoreTab=true as an argument, so it can
                    // tell it was opened from this tab.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromMoreTab", true);
                    fragment.setArguments(bundle);
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.orders_ll:
                fragment = new MyOrderFragment();
                break;
            case R.id.my_subscription_ll:
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    fragment = new MySubscriptionsFragment();
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.products_ll:
                fragment = new MySearchFragment();
                break;
            case R.id.refer_earn_ll:
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    fragment = new ReferEarnFragment();
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.recharge_offer_ll:
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    fragment = new WalletOffersTabFragment();
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.cart_offer_ll:
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    fragment = new CartOffersTabFragment();
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.milk_daily_test_ll:
                // The report rows do not choose a fragment here; getTestingLink decides after its
                // network call returns, passing the action name that must match the banner.
                getTestingLink("daily_milk_test_report");
                break;
            case R.id.nabl_test_ll:
                getTestingLink("cow_milk_test_report");
                break;
            case R.id.my_profile_rl:
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    Bundle bundle = new Bundle();
                    // Passes MainActivity.profileStatus through as is_profile_updated. A value of
                    // 1 opens DeliveryLocationFragment; any other value, for example 0, opens
                    // UpdateProfileFragment with is_profile_updated=0.
                    bundle.putInt("is_profile_updated", MainActivity.profileStatus);
                    if (MainActivity.profileStatus == 1) {
                        deliveryLocationFragment = new DeliveryLocationFragment();
                        fragment = deliveryLocationFragment;
                        fragment.setArguments(bundle);
                        // Removes any pending posts of MilkManageFragment.runnable from its
                        // handler before the delivery-location screen opens; the null check avoids
                        // passing a null runnable.
                        if (MilkManageFragment.runnable != null)
                            MilkManageFragment.handler.removeCallbacks(MilkManageFragment.runnable);
                    } else {
                        updateProfileFragment = new UpdateProfileFragment();
                        fragment = updateProfileFragment;
                        fragment.setArguments(bundle);
                    }
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.del_pref_rl:
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    fragment = new DeliveryPreferenceFragment();
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.faqs_rl:
                fragment = new FaqsFragment();
                break;
            case R.id.feedback_rl:
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    fragment = new MyFeedbackFragment();
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.tac_rl:
                // The terms row goes through openWebViewFragment, which handles the back stack
                // differently from replaceFragment.
                openWebViewFragment("https://www.milkshop.example/user-policy");
                break;
            case R.id.call_db_rl:
                // Starts the contact request; the confirmation sheet and the call only follow if
                // the server answers with the expected status.
                getContactUsApi();
                break;
        }
        if (fragment != null) {
            replaceFragment(fragment);

        }

    }

    /**
     * Opens the given URL in a WebViewFragment, passing it as the "url" argument (a String is
     * Serializable, so putSerializable accepts it).
     */
    private void openWebViewFragment(String linkURL) {
        Fragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putSerializable("url", linkURL);
        fragment.setArguments(args);
        FragmentTransaction getStatementFragment = getActivity().getSupportFragmentManager().
                beginTransaction();
        getStatementFragment.replace(R.id.activity_content, fragment);
        // popBackStackImmediate pops the top entry synchronously, before the replace is committed,
        // so the web view's new entry takes the place of the popped one rather than stacking on
        // top of it.
        getFragmentManager().popBackStackImmediate();
        getStatementFragment.addToBackStack(null);
        getStatementFragment.commit();
    }

    /**
     * Always requests the full "testing_banners" set for the stored user id; report_name only
     * selects which banner to use once the response arrives. Example: if the response holds one
     * banner whose action is daily_milk_test_report, the daily row opens it, while the cow-milk
     * row sees size 1 and does nothing.
     */
    private void getTestingLink(final String report_name) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetTestingBannerResponse> call = apiService.getTestingBanners(Util.getString(getActivity(), "user_id"), "testing_banners");
        call.enqueue(new Callback<GetTestingBannerResponse>() {
            @Override
            public void onResponse(Call<GetTestingBannerResponse> call, Response<GetTestingBannerResponse> response) {
                // The response can arrive after the fragment has detached; getActivity() is then
                // null, so the callback returns before touching the fragment manager.
                if (getActivity() == null) {
                    return;
                }
                // Proceeds only when a body exists and its status equals "000000"; any other
                // outcome opens nothing and shows nothing.
                if (response != null && response.body() != null && response.body().getStatus().equals("000000")) {
                    responseTestingBanners = response.body().getResponseTestingBanners();
                    if (responseTestingBanners.size() > 0) {
                        if (report_name.equals("daily_milk_test_report")) {
                            // The first banner must carry the daily action; if the server orders
                            // them differently, no report opens.
                            if (responseTestingBanners.get(0).getTestingAction().equalsIgnoreCase("daily_milk_test_report")) {
                                DailyTestReportFragment fragment = new DailyTestReportFragment();
                                // Shares the opened report through the static
                                // DashboardActivity.fragmentCurrent so the activity holds a
                                // reference to it.
                                DashboardActivity.fragmentCurrent = fragment;

                                Bundle args = new Bundle();
                                args.putSerializable("url", responseTestingBanners.get(0).getTestingLink());
                                fragment.setArguments(args);
                                FragmentTransaction getParamsFragment = getActivity().getSupportFragmentManager().
                                        beginTransaction();
                                // add, not replace: the report sits over the More tab, which stays
                                // in the container; the "responseTestingBanners" tag identifies
                                // it, and Back pops it off.
                                getParamsFragment.add(R.id.activity_content, fragment, "responseTestingBanners");
                                getParamsFragment.addToBackStack(null);
                                getParamsFragment.commit();
                            }
                        } else if (report_name.equals("cow_milk_test_report")) {
                            // The size check guards get(1) against a response holding only one
                            // banner.
                            if (responseTestingBanners.size() > 1 && responseTestingBanners.get(1).getTestingAction().equalsIgnoreCase("cow_milk_test_report")) {
                                MonthlyTestReportFragment fragment = new MonthlyTestReportFragment();
                                DashboardActivity.fragmentCurrent = fragment;
                                Bundle args = new Bundle();
                                args.putSerializable("url", responseTestingBanners.get(1).getTestingLink());
                                fragment.setArguments(args);
                                FragmentTransaction getParamsFragment = getActivity().getSupportFragmentManager().
                                        beginTransaction();
                                getParamsFragment.add(R.id.activity_content, fragment, "responseTestingBanners");
                                getParamsFragment.addToBackStack(null);
                                getParamsFragment.commit();
                            }
                        }
                    }
                }
            }

            // A failed request is ignored, so the tap has no visible result.
            @Override
            public void onFailure(Call<GetTestingBannerResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Shared navigation step: replaces whatever is in activity_content and records the change on
     * the back stack, so Back returns to this tab; commit is scheduled, not run immediately.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction getStatementFragment = getActivity().getSupportFragmentManager().
                beginTransaction();
        getStatementFragment.replace(R.id.activity_content, fragment);
        getStatementFragment.addToBackStack(null);
        getStatementFragment.commit();
    }

    /**
     * Shows a bottom sheet telling a guest to sign up. The close icon dismisses it; the sign-up
     * button starts MainActivity without dismissing the sheet.
     */
    private void showSingUpAlert() {
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.sing_up_alert_layout, null);
        final Dialog distanceDialog = new BottomSheetDialog(getActivity());
        distanceDialog.setContentView(popUpView);
        distanceDialog.show();

        TextView alert_msg = popUpView.findViewById(R.id.alert_msg);
        alert_msg.setText("Please sign up to proceed.");
        Button sing_up_btn = popUpView.findViewById(R.id.sing_up_btn);
        ImageView cancel_btn = popUpView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                distanceDialog.dismiss();
            }
        });

        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });
    }

    /**
     * Shows a progress dialog, then asks the server to arrange a call for the stored user id. The
     * progress dialog is hidden in both callbacks. On status "000000" the returned phone number is
     * saved and the confirmation sheet shows the server's message; any other status shows the
     * server's msg in an alert.
     */
    private void getContactUsApi() {
        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CallByCustomer> call = apiInterface.makeCallToCustomer(Util.getString(getActivity(),
                "user_id"));
        call.enqueue(new Callback<CallByCustomer>() {
            @Override
            public void onResponse(Call<CallByCustomer> call, Response<CallByCustomer> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        // Stored in a static field because callDeliveryBoy reads it later,
                        // possibly only after the permission prompt returns, when this callback's
                        // values are out of scope.
                        AppConstants.mobileNumber = response.body().getPhone() + "";
                        showCallingDailog(response.body().getCallMsg());
                    } else {
                        Util.showAlert(getContext(), response.body().getMsg() + "");
                    }
                }
            }

            @Override
            public void onFailure(Call<CallByCustomer> call, Throwable t) {
                t.printStackTrace();
                customProgress.hideProgress();
            }
        });
    }

    /**
     * Reuses the recharge alert layout as a Yes/No confirmation: it relabels the buttons and
     * centres the message. The two cancel controls only dismiss the sheet; Yes starts the
     * permission check and then dismisses the sheet.
     */
    private void showCallingDailog(String msg) {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.recharge_alert_dailog_layout, null);
        final Dialog distanceDialog = new BottomSheetDialog(getContext());
        distanceDialog.setContentView(popUpView);
        distanceDialog.setCancelable(true);
        distanceDialog.show();

        TextView alert_msg = popUpView.findViewById(R.id.alert_msg);
        // ActionBar.LayoutParams inherits WRAP_CONTENT and MATCH_PARENT from
        // ViewGroup.LayoutParams, so these are the usual -2 and -1 size values.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        alert_msg.setLayoutParams(layoutParams);
        alert_msg.setText(msg);
        Button sing_up_btn = popUpView.findViewById(R.id.sing_up_btn);
        sing_up_btn.setText("Yes");
        Button alert_cancel_btn = popUpView.findViewById(R.id.alert_cancel_btn);
        alert_cancel_btn.setText("No");
        ImageView cancel_btn = popUpView.findViewById(R.id.cancel_btn);
        alert_cancel_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                distanceDialog.dismiss();
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                distanceDialog.dismiss();
            }
        });
        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The boolean result is ignored; either the call starts now or the permission
                // request is shown, and the sheet closes in both cases.
                isPermissionGranted();
                distanceDialog.dismiss();
            }
        });
    }

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int PERMISSION_ALL = 1;

    /**
     * Dials immediately when CALL_PHONE is already held and returns true. Otherwise it requests
     * the permission through the activity and returns false, leaving the call to
     * onRequestPermissionsResult.
     */
    public boolean isPermissionGranted() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("TAG", "Permission is granted");
            callDeliveryBoy();
            return true;
        } else {
            Log.v("TAG", "Permission is revoked");
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_ALL);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //resume tasks needing this permission
        Log.v("code", "" + requestCode);
        switch (requestCode) {
            case PERMISSION_ALL: {
                // Only one permission was requested, so only the first result is checked; an empty
                // array means the request was interrupted, and nothing is dialled.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callDeliveryBoy();
                }
            }
        }
    }

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, which is why CALL_PHONE
     * is required first; the number comes from the last successful getContactUsApi response.
     */
    private void callDeliveryBoy() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + AppConstants.mobileNumber));
        startActivity(intent);
    }
}
