/*
 * Shows the logged-in customer's account statement: header totals, a list of statement entries,
 * the current bill, a blinking low-balance banner and a bottom tab bar. onCreateView binds the
 * views and starts getAccountStatement. That call fills the header and list and then chains into
 * checkBalanceForCustomer, which may show the warning banner. Tapping an entry or the current-bill
 * panel calls getBillingData, which opens BillDataFragment. The loaded list, the saved list scroll
 * state and one progress dialog carried across the two chained requests are shared between these
 * steps. Every screen change swaps the fragment inside R.id.activity_content.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.AccountStatementAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.AccountList;
import com.soldanex.subtlelabs.doodhvale.model.AccountStatement;
import com.soldanex.subtlelabs.doodhvale.model.BillData;
import com.soldanex.subtlelabs.doodhvale.model.SubscribeResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountStatementFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    private TextView error_msg, alertMsg;
    private RelativeLayout acntMain;
    private ListView accoutnList;
    private LinearLayout bottomview, linearLayout, home_ll, prime_ll, manage_delivery_ll, payment_ll, more_ll;
    private TextView outstandingAmnt, bill_amount, empty_view_msg, current_bill_amount_tv, callBtn, last_bill_txt, total_pending_txt;
    private List<AccountList> list;
    private ImageView payment_iv;
    /**
     * Offset between the dragged view's position and the finger's raw screen position, captured on
     * ACTION_DOWN so that each move keeps that same offset.
     */
    private float dX, dY;
    private boolean isClickable = true, fromMoreTab;
    private Typeface typeface;
    private Button rechargeBtn;
    /**
     * List scroll position saved in onPause and reapplied after the adapter is rebuilt, so that
     * returning to this screen does not jump back to the top.
     */
    Parcelable state;
    /**
     * Request code passed with the CALL_PHONE permission request in isPermissionGranted.
     */
    public final static int PERMISSION_ALL = 1;
    /**
     * Formats amounts to exactly two decimals with at least one integer digit, for example 1234.5
     * gives "1234.50" and 0.5 gives "0.50".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");
    /**
     * One payment fragment is created per instance of this screen and reused each time the
     * recharge button opens it.
     */
    PayTmPaymentFragment fragment = new PayTmPaymentFragment();


    @Override
    public void onPause() {
        // The list's own scroll state is captured before pausing because the adapter is replaced
        // on the next load, and a new adapter would otherwise start at the top.
        state = accoutnList.onSaveInstanceState();
        super.onPause();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_statement_layout, container, false);
        error_msg = view.findViewById(R.id.error_msg);
        HashMap<String, String> param = new HashMap<>();
        // Passes the screen-view event name and a map holding the stored user id to
        // MmpManager.trackEvent.
        param.put("user_id", Util.getString(getContext(), "user_id"));
        MmpManager.trackEvent("view_account_screen", param);
        view.setBackgroundColor(Color.WHITE);
        accoutnList = view.findViewById(R.id.statement_list);
        outstandingAmnt = view.findViewById(R.id.pending_balance_amnt);
        bill_amount = view.findViewById(R.id.bill_amnt);
        bottomview = view.findViewById(R.id.bottom_view);
        RelativeLayout currentBillLayout = view.findViewById(R.id.current_bill_ll);
        current_bill_amount_tv = view.findViewById(R.id.current_bill_amount_tv);
        empty_view_msg = view.findViewById(R.id.empty_view_msg);
        payment_iv = view.findViewById(R.id.payment_iv);
        alertMsg = view.findViewById(R.id.warning_text);
        rechargeBtn = view.findViewById(R.id.recharge_btn);
        linearLayout = view.findViewById(R.id.recharge_alert);
        acntMain = view.findViewById(R.id.acnt_main);
        home_ll = view.findViewById(R.id.home_ll);
        prime_ll = view.findViewById(R.id.prime_ll);
        manage_delivery_ll = view.findViewById(R.id.manage_delivery_ll);
        payment_ll = view.findViewById(R.id.payment_ll);
        more_ll = view.findViewById(R.id.more_ll);

        home_ll.setOnClickListener(this);
        prime_ll.setOnClickListener(this);
        payment_ll.setOnClickListener(this);
        more_ll.setOnClickListener(this);

        // The same loaded font is kept in a field because showLowBalanceWarning applies it to the
        // alert text later.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Calibri.ttf");
        outstandingAmnt.setTypeface(typeface);
        bill_amount.setTypeface(typeface);
        last_bill_txt = view.findViewById(R.id.last_bill_txt);
        total_pending_txt = view.findViewById(R.id.total_pending_txt);

        // A user whose stored id equals the guest id sees only the login message, with the totals
        // panel, current-bill panel and list hidden. The statement request below is still sent for
        // every user.
        if (Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
            error_msg.setVisibility(View.VISIBLE);
            bottomview.setVisibility(View.GONE);
            currentBillLayout.setVisibility(View.GONE);
            accoutnList.setVisibility(View.GONE);
            error_msg.setText("Sorry! You are not logged in, please login to proceed.");
        } else {
            error_msg.setVisibility(View.GONE);
            bottomview.setVisibility(View.VISIBLE);
            currentBillLayout.setVisibility(View.VISIBLE);
            accoutnList.setVisibility(View.VISIBLE);
        }
        getAccountStatement();
        accoutnList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only entries with a positive numeric bill id open a bill, so for example "12"
                // fetches bill 12 while null or "0" is ignored. The current-bill panel, by
                // contrast, asks for id "0" directly.
                if (list.get(i).getBill_id() != null && Integer.parseInt(list.get(i).getBill_id()) > 0) {
                    getBillingData(list.get(i).getBill_id());
                }
            }
        });
        rechargeBtn.setOnClickListener(this);
        payment_iv.setOnClickListener(this);
        currentBillLayout.setOnClickListener(this);
        if (getArguments() != null) {
            // Decides the back-key behaviour set up in onActivityCreated. The flag stays false
            // when no arguments are supplied.
            fromMoreTab = getArguments().getBoolean("fromMoreTab", false);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view has to be focusable in touch mode and hold focus, or it never receives the
        // key events that the listener below handles.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // When opened from the More tab, back pops one entry immediately.
                        // Otherwise the whole back stack is cleared and MilkManageFragment
                        // replaces this screen without a back-stack entry, so a further back press
                        // does not return here.
                        if (fromMoreTab) {
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                        } else {
                            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            replaceFragment(new MilkManageFragment());
                        }
                        // Returning true consumes the back press, so the activity's default back
                        // handling does not also run.
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Fetches the statement for the stored user id under a non-cancelable progress dialog. When
     * the status is "000000" it fills the header texts, the amounts and the list.
     */
    private void getAccountStatement() {
        CustomProgress progress = new CustomProgress().getInstance();
        progress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AccountStatement> call = apiInterface.getAccountData(Util.getString(getActivity(), "user_id"));
        call.enqueue(new Callback<AccountStatement>() {
            @Override
            public void onResponse(Call<AccountStatement> call, Response<AccountStatement> response) {
                // With any non-null body, whatever its status, the balance check runs next and
                // takes over hiding the progress dialog. Only a null body or a failure hides it
                // here.
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        total_pending_txt.setText(response.body().getDisplay_title());
                        outstandingAmnt.setText("\u20a8. " + formatter.format(response.body().getTitle_amount()));
                        last_bill_txt.setText(response.body().getDisplay_subtitle());
                        current_bill_amount_tv.setText("\u20a8. " + formatter.format(response.body().getCurrent_bill_amount()));
                        bill_amount.setText("\u20a8. " + formatter.format(response.body().getSubtitle_amount()));
                        // The list field is kept because the item-click listener indexes into it
                        // by position.
                        list = response.body().getAccountList();
                        if (list.size() > 0) {
                            empty_view_msg.setVisibility(View.GONE);
                            accoutnList.setVisibility(View.VISIBLE);
                            accoutnList.setAdapter(new AccountStatementAdapter(getActivity(), list));
                            // The saved scroll state is applied only after setAdapter, because
                            // setting a new adapter resets the position.
                            if (state != null) {
                                accoutnList.onRestoreInstanceState(state);
                            }
                        } else {
                            // An empty list swaps the ListView for the empty-state message.
                            empty_view_msg.setVisibility(View.VISIBLE);
                            accoutnList.setVisibility(View.GONE);
                        }
                    }
                    checkBalanceForCustomer(progress);
                } else {
                    progress.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<AccountStatement> call, Throwable t) {
                progress.hideProgress();
            }
        });

    }

    private int getListviewHeight(ListView myListView) {
        AccountStatementAdapter myListAdapter = (AccountStatementAdapter) accoutnList.getAdapter();
        if (myListAdapter == null) {
            return 0;
        }
        // measure every item to get the total height
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, accoutnList);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = accoutnList.getLayoutParams();
        params.height = totalHeight + (accoutnList.getDividerHeight() * (myListAdapter.getCount() - 1));
        return params.height;
    }

    /**
     * Second request in the chain: asks for the user's balance status and hides the progress
     * dialog received from getAccountStatement as soon as any response or failure arrives.
     */
    private void checkBalanceForCustomer(final CustomProgress progress) {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<SubscribeResponse> call = apiService.checkBalanceStatus(Util.getString(getContext(), "user_id"));

        call.enqueue(new Callback<SubscribeResponse>() {
            @Override
            public void onResponse(Call<SubscribeResponse> call, Response<SubscribeResponse> response) {
                progress.hideProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        // On status "000000" the banner is shown unless the balance string is
                        // exactly "0". The balance string is passed both as the visibility flag
                        // and as the message text.
                        if (!response.body().getBalanceAmt().equals("0")) {
                            showLowBalanceWarning(response.body().getBalanceAmt(), response.body().getBalanceAmt(), response.body().getInsufficient());
                        }
                    } else if (response.body().getStatus().equals("000099")) {
                        // Status "000099" forces the banner visible by passing "1" as the balance,
                        // shows the server message and passes 99 as the code, which turns the
                        // button into a Login button.
                        showLowBalanceWarning("1", response.body().getMsg(), Integer.parseInt("000099"));
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscribeResponse> call, Throwable t) {
                t.printStackTrace();
                progress.hideProgress();
            }
        });
    }

    /**
     * Configures the low-balance banner. A balance of "0" hides it and any other value shows it.
     * The button then blinks, and its label depends on the code: 2 gives "Payment", 99 gives
     * "Login", and anything else gives "Recharge".
     */
    private void showLowBalanceWarning(String balanceAmt, String warningMsg, int responseCode) {

        if (!balanceAmt.equals("0")) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        // animate rechargeBtn
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1200); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        rechargeBtn.startAnimation(anim);

        alertMsg.setText(warningMsg);
        alertMsg.setTypeface(typeface);
        if (responseCode == 2) {
            rechargeBtn.setText("Payment");
        } else {
            rechargeBtn.setText("Recharge");
        }

        // Checked after the Payment/Recharge choice so that the Login label overrides it. The
        // recharge click handler relies on this exact label.
        if (responseCode == Integer.parseInt("000099")) {
            rechargeBtn.setText("Login");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.home_ll:
                // Home tab: clears the whole back stack, then shows MilkManageFragment without
                // adding it to the back stack.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                replaceFragment(new MilkManageFragment());
                break;
            case R.id.payment_ll:
                // Guests get the sign-up bottom sheet instead of the payment screen. Signed-in
                // users get the payment fragment under the tag "payment", with
                // DashboardActivity.CURRENT_TAG set to match.
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    DashboardActivity.CURRENT_TAG = "payment";
                    PayTmPaymentFragment paymentFragment = new PayTmPaymentFragment();
                    // The payment and prime tabs set isBackHome to true, while the recharge button
                    // sets it to false for the same payment fragment type.
                    AppConstants.isBackHome = true;
                    FragmentManager paymentFragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction paymentFragmentTransaction = paymentFragmentManager.beginTransaction();
                    paymentFragmentTransaction.replace(R.id.activity_content, paymentFragment, "payment");
                    paymentFragmentTransaction.addToBackStack(null);
                    paymentFragmentTransaction.commit();
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.prime_ll:
                PrimeMembershipFragment primeFragment = new PrimeMembershipFragment();
                AppConstants.isBackHome = true;
                FragmentManager catalogFragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction catalogFragmentTransaction = catalogFragmentManager.beginTransaction();
                catalogFragmentTransaction.replace(R.id.activity_content, primeFragment);
                catalogFragmentTransaction.addToBackStack(null);
                catalogFragmentTransaction.commit();
                break;
            case R.id.more_ll:
                MoreTabFragment moreTabFragment = new MoreTabFragment();
                FragmentManager moreFragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction moreFragmentTransaction = moreFragmentManager.beginTransaction();
                moreFragmentTransaction.replace(R.id.activity_content, moreTabFragment);
                moreFragmentTransaction.addToBackStack(null);
                moreFragmentTransaction.commit();
                break;
            case R.id.recharge_btn:

                // The action is chosen by the label that showLowBalanceWarning set. "Login" opens
                // MainActivity, and any other label opens the payment fragment with a back-stack
                // entry.
                if (rechargeBtn.getText().toString().equalsIgnoreCase("Login")) {
                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                } else {
                    if (fragment != null) {
                        AppConstants.isBackHome = false;
                        FragmentManager params = getActivity().getSupportFragmentManager();
                        FragmentTransaction param1 = params.beginTransaction();
                        param1.replace(R.id.activity_content, fragment);
                        param1.addToBackStack(null);
                        param1.commit();
                    }
                }
                break;
            case R.id.current_bill_ll:
                HashMap<String, String> param = new HashMap<>();
                param.put("user_id", Util.getString(getContext(), "user_id"));
                MmpManager.trackEvent("view_bill", param);
                // Id "0" requests the current bill rather than a specific past bill taken from the
                // list.
                getBillingData("0");
                break;
        }
    }

    /**
     * Places the call at once and returns true when CALL_PHONE is already granted. Otherwise it
     * asks for the permission with request code PERMISSION_ALL through the activity, so the result
     * goes to the activity's callback, and it returns false without calling.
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


    private void callDeliveryBoy() {
        // Use format with "tel:" and phone number to create phoneIntent.
        Intent phoneIntent = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL dials straight away instead of opening the dialer, which is why it needs the
        // CALL_PHONE permission checked in isPermissionGranted.
        phoneIntent.setData(Uri.parse("tel:" + AppConstants.mobileNumber));

        startActivity(phoneIntent);
    }

    /**
     * Swaps the content container without a back-stack entry, so back cannot return to this
     * fragment.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.activity_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //   limits the view for moving in specified range
        float maxLeft = acntMain.getX();
        float width = acntMain.getWidth();
        float minTop = acntMain.getTop();
        float maxBottom = acntMain.getBottom();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Each new touch resets isClickable, and any move sets it false, so a drag can be
                // told apart from a tap.
                if (!isClickable) {
                    isClickable = true;
                }
                // Stores the offset between the view's position and the finger, for example a view
                // at x 100 touched at raw x 130 gives dX -30. A later move to raw x 200 then
                // places the view at x 170.
                dX = v.getX() - event.getRawX();
                dY = v.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                isClickable = false;
                float left = event.getRawX() + dX;
                float right = event.getRawY() + dY;

                if (left > (width - callBtn.getWidth()))
                    left = width - callBtn.getWidth();
                else if (left < maxLeft) left = maxLeft;
                if (right > (maxBottom - callBtn.getHeight())) {
                    right = maxBottom - callBtn.getHeight() - bottomview.getHeight();
                } else if (right < minTop) {
                    right = minTop;
                }

                v.animate().x(left).y(right).setDuration(0).start();
                break;
            default:
                return false;
        }
        // Returns false in every case, so the event is never consumed here and other handlers
        // still see it.
        return false;
    }

    /**
     * Loads one bill for the stored user by id. With status "000000" it passes the first bill in
     * the returned list to BillDataFragment under "billing_list" and adds the screen to the back
     * stack. Any other status shows the server message in an alert. The progress dialog is hidden
     * on every branch and on failure.
     */
    private void getBillingData(String id) {
        CustomProgress progress = new CustomProgress().getInstance();
        progress.showProgress(getActivity(), "Please wait...", false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<BillData> call = apiInterface.getCustomerBillData(Util.getString(getActivity(), "user_id"), id);
        call.enqueue(new Callback<BillData>() {
            @Override
            public void onResponse(Call<BillData> call, Response<BillData> response) {
                if (response == null || response.body() == null)
                    progress.hideProgress();
                else if (response.body().getStatus().equals("000000")) {
                        progress.hideProgress();
                        Bundle bundleData = new Bundle();
                        bundleData.putSerializable("billing_list", (Serializable) response.body().getBillList().get(0));
                        BillDataFragment billDataFragment = new BillDataFragment();
                        billDataFragment.setArguments(bundleData);
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.activity_content, billDataFragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else {
                        progress.hideProgress();
                        Util.showAlert(getContext(), response.body().getMsg());
                    }
            }

            @Override
            public void onFailure(Call<BillData> call, Throwable t) {
                t.printStackTrace();
                progress.hideProgress();
            }
        });


    }

    /**
     * Shows a bottom sheet asking the user to sign up. The cross button dismisses it, and the
     * sign-up button opens MainActivity without dismissing the sheet first.
     */
    private void showSingUpAlert() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.sing_up_alert_layout, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        TextView messageText = view.findViewById(R.id.alert_msg);
        messageText.setText("Please sign up to proceed.");
        Button singUpBtn = view.findViewById(R.id.sing_up_btn);

        ImageView crossImg = view.findViewById(R.id.cancel_btn);

        crossImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        singUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });
    }
}
