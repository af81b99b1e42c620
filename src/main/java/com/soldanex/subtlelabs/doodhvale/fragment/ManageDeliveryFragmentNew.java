/*
 * Shows the user's subscribed products for one chosen day and lets them change that day's
 * quantities or pause its deliveries. onCreateView builds a horizontal calendar running from one
 * month back to one month ahead. Picking a date, flinging the product list or using the
 * date-picker menu moves the calendar, and getEditListData then reloads the product adapter, the
 * pause switch and an auto-rotating banner pager. The pause switch goes through singleClickPause,
 * and the adapter calls changeSubscriptionDayQuantity, which saves its arguments in fields so
 * OnPaymentSuccess can resend the same change after a recharge. A separate balance check shows a
 * recharge, payment or login bar, and the bottom tab row swaps fragments in activity_content.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.ImgBannersAdapter;
import com.soldanex.subtlelabs.doodhvale.adapter.SubscribedProductAdapterNew;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.PauseSupplyActivity;
import com.soldanex.subtlelabs.doodhvale.mmp.MmpManager;
import com.soldanex.subtlelabs.doodhvale.model.InfoBanners;
import com.soldanex.subtlelabs.doodhvale.model.SubscribeResponse;
import com.soldanex.subtlelabs.doodhvale.model.SubscribeResult;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionList;
import com.soldanex.subtlelabs.doodhvale.model.change_subscription_day_quantity_api.ChangeSubsDayQtyResponse;
import com.soldanex.subtlelabs.doodhvale.model.pause_subscription.PauseSubscriptionResponse;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.AppConstants;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This fragment is the click listener for the bottom tabs and buttons, the click target for the
 * banner adapter, and the success listener for the payment fragment, so all three routes come back
 * to this instance.
 */
public class ManageDeliveryFragmentNew extends Fragment implements View.OnClickListener, RecyclerViewClickListener, PayTmPaymentFragment.OnPaymentSuccessListeners {

    private LinearLayout main_linear, error_ll, home_ll, prime_ll, payment_ll, more_ll, msg_ll;
    private RelativeLayout pause_ll;
    private LinearLayout linearLayout, manage_delivery_ll;
    private Button rechargeBtn;
    /**
     * Holds the rows from the latest edit-list or pause response. changeSubscriptionDayQuantity
     * and the recharge dialog index into it by position, so it must stay the same list the adapter
     * is showing.
     */
    private List<SubscriptionList> editLists;
    private ListView product_list;
    private SubscribedProductAdapterNew subscribedProductAdapter;
    /**
     * These are the calendar bounds: startDate1 is one month before now and endDate1 one month
     * after, both set in onCreateView. They are reused as the fling limits and the date picker's
     * min and max.
     */
    public Calendar startDate1, endDate1;
    private TextView alertMsg, pause_txt, error_msg, msg_tv, manage_delivery_tv;
    private Switch sw;
    private Typeface typeface;
    private ImageView manage_delivery_iv;
    /**
     * This is the day whose deliveries are shown. Every request here formats it as yyyy-MM-dd.
     */
    public Date currentDate;
    private HorizontalCalendar horizontalCalendar;

    private ViewPager info_pager;
    private CircleIndicator info_indicator;
    /**
     * Banners from the latest successful edit-list response. Banner clicks look up entries in it
     * by pager position.
     */
    private List<InfoBanners> infoBanners = new ArrayList<>();//get info data
    private ImgBannersAdapter imgBannerAdapter;
    private RelativeLayout info_ll;
    /**
     * NUM_PAGES is the banner count. currentPage is the next page the timer will show and wraps
     * back to 0 once it reaches NUM_PAGES.
     */
    private int NUM_PAGES, currentPage = 0;
    /**
     * This timer advances the banner pager every 6 seconds. It is replaced on each successful
     * edit-list load and cancelled in onDestroyView.
     */
    private Timer swipeTimer;
    /**
     * True when a date came in the arguments. In that case the calendar preselects the day after
     * that date.
     */
    private boolean isUserSelect = false;
    /**
     * The edit date of the last quantity change, kept for OnPaymentSuccess together with the
     * fields declared further down.
     */
    String edit_date;

    public ManageDeliveryFragmentNew() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the calendar menu would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.delivery_calender_new, container, false);

        // Logs a manage_delivery event tagged with the stored user id each time the view is built.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", Util.getString(getContext(), "user_id"));
        MmpManager.trackEvent("manage_delivery", params);


        msg_ll = rootView.findViewById(R.id.msg_ll);
        msg_tv = rootView.findViewById(R.id.msg_tv);
        // One month before today; the calendar strip and the date picker cannot go earlier than
        // this.
        startDate1 = Calendar.getInstance();
        startDate1.add(Calendar.MONTH, -1);
        product_list = rootView.findViewById(R.id.product_list);
        pause_ll = rootView.findViewById(R.id.pause_ll);

        error_ll = rootView.findViewById(R.id.error_ll);
        error_msg = rootView.findViewById(R.id.error_msg);
        sw = rootView.findViewById(R.id.switch1);

        pause_txt = rootView.findViewById(R.id.pause_txt);
        main_linear = rootView.findViewById(R.id.main_linear);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        info_pager = rootView.findViewById(R.id.info_pager);
        // The banner pager is sized to the full screen width, with a height of 20 percent of that
        // width. For example, 1080 px wide gives 216 px tall.
        info_pager.getLayoutParams().height = ((width * 20) / 100);
        info_pager.getLayoutParams().width = width;
        info_indicator = rootView.findViewById(R.id.info_indicator);
        info_ll = rootView.findViewById(R.id.info_ll);


        // A "date" argument in yyyy-MM-dd format opens the screen on that day. If it fails to
        // parse, the exception is printed and currentDate is not assigned here.
        if (getArguments()!=null){
            isUserSelect = true;
            String date=getArguments().getString("date");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                currentDate = sdf.parse(date);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }else {
            isUserSelect = false;
            currentDate = new Date();
        }

        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Acts only when the user physically pressed the switch. The setChecked calls made
                // after server responses therefore do not fire another pause request.
                if (sw.isPressed()) {
                    if (b) {
                        // Checked shows the pause label and unchecked the unpause label. Both
                        // cases call singleClickPause for currentDate with the new switch state.
                        pause_txt.setText(getString(R.string.pause_label));
                        singleClickPause(currentDate, true);
                    } else {
                        pause_txt.setText(getString(R.string.un_pause_label));
                        singleClickPause(currentDate, false);
                    }
                }

            }
        });
        // One month after today; the upper bound for the strip, forward flings and the date
        // picker.
        endDate1 = Calendar.getInstance();
        endDate1.add(Calendar.MONTH, +1);

        // The day's list is loaded only when the stored cust_status is not "Yes". Date selection
        // in the calendar listener uses the same check.
        if (!Util.getString(getActivity(), "cust_status").equals("Yes")) {
            getEditListData(currentDate);
        }

        // Default selected date; the day after the passed date when one was given.
        Calendar defaultSelectedDate = Calendar.getInstance();
        defaultSelectedDate.setTime(currentDate);

        if (isUserSelect){
            defaultSelectedDate.add(Calendar.DATE,1);
        }

        // Calendar
        horizontalCalendar = new HorizontalCalendar.Builder(rootView, R.id.calendarView)
                .range(startDate1, endDate1)
                .datesNumberOnScreen(7)
                .configure()
                .formatTopText("MMM")
                .formatMiddleText("E")
                .formatBottomText("dd")
                .sizeMiddleText(13)
                .sizeBottomText(10)
                .colorTextTop(getResources().getColor(R.color.black), getResources().getColor(R.color.white))
                .colorTextMiddle(getResources().getColor(R.color.black), getResources().getColor(R.color.white))
                .colorTextBottom(getResources().getColor(R.color.black), getResources().getColor(R.color.white))
                .end()
                .defaultSelectedDate(defaultSelectedDate)
                .build();

        // Date selection is the common path for loading data. Flings, the menu's today item and
        // the date picker all call selectDate, which ends up here.
        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                // refresh redraws the strip. The chosen day then becomes currentDate and its list
                // is fetched.
                if (!Util.getString(getActivity(), "cust_status").equals("Yes")) {
                    horizontalCalendar.refresh();
                    currentDate = date.getTime();
                    getEditListData(currentDate);
                }

            }

            @Override
            public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {
            }

            @Override
            public boolean onDateLongClicked(Calendar date, int position) {
                // Returning true consumes long clicks, so they do nothing further.
                return true;
            }
        });

        // Turns horizontal flings on the product list into day steps. A rightward fling goes back
        // one day and a leftward fling goes forward one day.
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            private static final int SWIPE_THRESHOLD = 200;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                try {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    // Only mostly-horizontal flings count, and only when they travel more than 200
                    // px at over 100 px/s. For example, dx of -250 with dy of 40 at 300 px/s moves
                    // forward one day.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                Date minDate = null;
                                // Formatting startDate1 as yyyy-MM-dd and parsing it back drops
                                // the time of day, giving midnight of the earliest allowed day.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String formattedDate = sdf.format(startDate1.getTime());
                                try {
                                    minDate = sdf.parse(formattedDate);
                                } catch (ParseException ex) {
                                    ex.printStackTrace();
                                }
                                Calendar c = Calendar.getInstance();
                                c.setTime(currentDate);
                                c.add(Calendar.DATE, -1);
                                Date currentDate1 = c.getTime();
                                // Going back is allowed only while the previous day is at or after
                                // that midnight. selectDate with true then triggers
                                // onDateSelected, which loads the list.
                                if (currentDate1.equals(minDate) || currentDate1.after(minDate)) {
                                    horizontalCalendar.selectDate(c, true);
                                }
                            } else {
                                // Going forward stops once currentDate is no longer before
                                // endDate1.
                                if (currentDate.before(endDate1.getTime())) {
                                    Calendar c = Calendar.getInstance();
                                    c.setTime(currentDate);
                                    c.add(Calendar.DATE, 1);
                                    horizontalCalendar.selectDate(c, true);
                                    getEditListData(currentDate);
                                }
                            }
                            return true;
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return false;
            }
        });

        // Every touch on the list goes to the detector. The detector's result is returned, so a
        // recognised fling consumes the touch.
        product_list.setOnTouchListener(( v,  event) -> gestureDetector.onTouchEvent(event));

        // The balance status is requested here. The views its callback uses are looked up just
        // below, which works because Retrofit delivers the callback on the main thread after
        // onCreateView has returned.
        if (Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
            checkBalanceForCustomer();
        } else {
            checkBalanceForCustomer();
        }

        linearLayout = rootView.findViewById(R.id.recharge_alert);
        alertMsg = rootView.findViewById(R.id.warning_text);
        rechargeBtn = rootView.findViewById(R.id.recharge_btn);


        // For setting of calender icon and text dynamic on tabs
        manage_delivery_iv = rootView.findViewById(R.id.manage_delivery_iv);
        // The calendar icon is shown filled and its label is tinted with the indicator colour to
        // mark this tab as current.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_calendar_fill);
        manage_delivery_iv.setImageDrawable(drawable);
        manage_delivery_tv = rootView.findViewById(R.id.manage_delivery_tv);
        manage_delivery_tv.setTextColor(getResources().getColor(R.color.indicator_color));

        //Below the Code is for Bottom Tab
        home_ll = rootView.findViewById(R.id.home_ll);
        prime_ll = rootView.findViewById(R.id.prime_ll);
        manage_delivery_ll = rootView.findViewById(R.id.manage_delivery_ll);
        payment_ll = rootView.findViewById(R.id.payment_ll);
        more_ll = rootView.findViewById(R.id.more_ll);

        // The manage-delivery tab itself gets no click listener.
        home_ll.setOnClickListener(this);
        prime_ll.setOnClickListener(this);
        payment_ll.setOnClickListener(this);
        more_ll.setOnClickListener(this);
        rootView.findViewById(R.id.pause_btn).setOnClickListener(this);

        // Loaded once here and applied to the warning text in showLowBalanceWarning.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Calibri.ttf");

        // The recharge button's action depends on its label, which showLowBalanceWarning sets
        // later; see onClick.
        rechargeBtn.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Stops the banner timer so it does not keep posting page changes for a pager whose view
        // is gone.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Undoes a pause toggle that did not go through. b is the state that was requested, so the
     * switch returns to !b and the label follows it. For example, a requested pause (b true) goes
     * back to unchecked with un_pause_label.
     */
    private void revertPauseSwitch(boolean b) {
        sw.setChecked(!b);
        pause_txt.setText(getString(b ? R.string.un_pause_label : R.string.pause_label));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view must be focusable and focused for the key listener below to receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back clears the whole back stack and shows MilkManageFragment, instead of
                // returning to the previous entry.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    replaceFragment(new MilkManageFragment());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends a one-day pause request for currentDate, passing that date as both the start and the
     * end of the range. b, the state the switch was moved to, is not sent with the request. It is
     * used only to restore the switch on failure or as the adapter's paused flag on success.
     */
    private void singleClickPause(Date currentDate, boolean b) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        CustomProgress customProgress = new CustomProgress().getInstance();
        // Shows a progress dialog that cannot be cancelled. Every callback path hides it first.
        customProgress.showProgress(getActivity(), "Please wait...", false);
        Call<PauseSubscriptionResponse> call = ApiClient.getClient().create(ApiInterface.class).singleTapPause(Util.getString(getActivity(), "user_id"),
                format.format(currentDate), format.format(currentDate), Util.getString(getActivity(), "user_id"));
        call.enqueue(new Callback<PauseSubscriptionResponse>() {
            @Override
            public void onResponse(Call<PauseSubscriptionResponse> call, Response<PauseSubscriptionResponse> response) {
                customProgress.hideProgress();
                if (response.body() != null) {
                    if (response.body().getStatus() != null) {
                        // Either of these two statuses counts as success. The server message is
                        // shown and the list is rebuilt from the edit-list data inside the pause
                        // response.
                        if (response.body().getStatus().equals("000000") || response.body().getStatus().equals("000005")) {
                            Util.showAlert(getContext(), response.body().getMsg());
                            editLists = response.body().getEditListData().getSubscriptionList();
                            if (editLists.size() > 0) {
                                pause_ll.setVisibility(View.VISIBLE);
                                boolean isFuture;
                                // The switch is enabled only when currentDate is later than now.
                                // The adapter's isFuture argument gets the opposite value: false
                                // for such days and true for today or earlier.
                                if (new Date().before(currentDate)) {
                                    sw.setEnabled(true);
                                    isFuture = false;
                                } else {
                                    sw.setEnabled(false);
                                    isFuture = true;
                                }
                                product_list.setVisibility(View.VISIBLE);
                                error_ll.setVisibility(View.GONE);
                                // b is passed to the adapter as the paused flag.
                                subscribedProductAdapter = new SubscribedProductAdapterNew(getActivity(), editLists, isFuture, currentDate, response.body().getEditListData().getIsEditable(), ManageDeliveryFragmentNew.this, b);
                                product_list.setAdapter(subscribedProductAdapter);
                            } else {
                                // An empty list hides both the pause row and the products and
                                // shows error_ll; its text is not changed here.
                                pause_ll.setVisibility(View.GONE);
                                product_list.setVisibility(View.GONE);
                                error_ll.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any other status flips the switch back from its current checked
                            // state, sets the matching label, and shows the server message.
                            if (sw.isChecked()) {
                                sw.setChecked(false);
                                pause_txt.setText(getString(R.string.un_pause_label));
                            } else {
                                sw.setChecked(true);
                                pause_txt.setText(getString(R.string.pause_label));
                            }
                            Util.showAlert(getContext(), response.body().getMsg());
                        }

                    } else {
                        // A body without a status is treated like a failed call.
                        Log.d("ManageDelivery", "Response body status: null");
                        revertPauseSwitch(b);
                        Util.showAlert(getContext(), getString(R.string.some_error_occurred));

                    }
                } else {
                    Log.d("ManageDelivery", "Response body: null");
                    revertPauseSwitch(b);
                    Util.showAlert(getContext(), getString(R.string.some_error_occurred));
                }
            }

            @Override
            public void onFailure(Call<PauseSubscriptionResponse> call, Throwable t) {
                // A network failure restores the switch to its state before the press and shows
                // the generic error text.
                customProgress.hideProgress();
                t.printStackTrace();
                revertPauseSwitch(b);
                Util.showAlert(getContext(), getString(R.string.some_error_occurred));
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the calendar_picker and current_date items handled in onOptionsItemSelected.
        inflater.inflate(R.menu.calender_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // calendar_picker opens the date dialog. current_date jumps the strip to today, which
        // triggers onDateSelected and reloads the list.
        switch (item.getItemId()) {
            case R.id.calendar_picker:
                setStartDate();
                break;
            case R.id.current_date:
                Calendar selectedDate;
                selectedDate = Calendar.getInstance();
                horizontalCalendar.selectDate(selectedDate, true);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a date picker that starts at currentDate and is limited to the range from startDate1
     * to endDate1. The chosen day is passed to the calendar strip, whose listener does the
     * loading.
     */
    private void setStartDate() {
        final Calendar c = Calendar.getInstance();
        c.setTime(currentDate);
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        // Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Starts from now and overwrites the year, month and day, so the time of
                        // day stays the current time. The month is 0-based, as DatePicker reports
                        // it.
                        final Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DATE, dayOfMonth);
                        horizontalCalendar.selectDate(calendar, true);
                    }
                }, mYear, mMonth, mDay);

        // Any exception from setting the limits is ignored, and the dialog then opens without
        // them.
        try {
            dpd.getDatePicker().setMinDate(startDate1.getTime().getTime());
            dpd.getDatePicker().setMaxDate(endDate1.getTime().getTime());
        } catch (Exception e) {
        }
        dpd.show();

    }

    /**
     * Fetches the subscriptions for one day and rebuilds the banner pager, the pause switch and
     * the product list from the response. Status "000000" fills the list, or shows error_ll when
     * the list is empty. Any other status shows the server message in error_ll, and a network
     * failure shows the generic error text there.
     */
    private void getEditListData(Date currentDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);

        Call<SubscribeResult> call = ApiClient.getClient().create(ApiInterface.class).getEditList(Util.getString(getActivity(), "user_id"), format.format(currentDate));
        call.enqueue(new Callback<SubscribeResult>() {
            @Override
            public void onResponse(Call<SubscribeResult> call, Response<SubscribeResult> response) {
                customProgress.hideProgress();
                // A null body leaves the screen unchanged, apart from hiding the progress dialog.
                if (response.body() == null) return;
                if (response.body().getStatus().equals("000000")) {
                    //Set Banners Data
                    info_ll.setVisibility(View.VISIBLE);
                    infoBanners = response.body().getInfoBanners();

                    // Stops if the fragment was detached while the call was running, because the
                    // banner adapter needs a context. By this point info_ll has already been made
                    // visible.
                    if (!isAdded()||getContext()==null) return;
                    imgBannerAdapter = new ImgBannersAdapter(getContext(), infoBanners, ManageDeliveryFragmentNew.this, getActivity());

                    if (infoBanners.size() > 0) {
                        info_pager.setAdapter(imgBannerAdapter);
                        info_indicator.setViewPager(info_pager);
                        // Each tick shows currentPage and then increments it. With 3 banners the
                        // pages go 0, 1, 2, 0 and so on.
                        NUM_PAGES = infoBanners.size();
                        // The Handler is created here on the main thread, so Update runs there
                        // even though the Timer's own thread posts it.
                        final Handler handler = new Handler();
                        final Runnable Update = new Runnable() {
                            public void run() {
                                if (currentPage >= NUM_PAGES) {
                                    currentPage = 0;
                                }
                                info_pager.setCurrentItem(currentPage++, true);
                            }
                        };
                        // Any earlier timer is cancelled before a new one starts, so reloading a
                        // day does not stack several rotation timers.
                        if (swipeTimer != null) {
                            swipeTimer.cancel();
                        }
                        swipeTimer = new Timer();
                        // The first page change comes after 6 seconds, then one every 6 seconds.
                        swipeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(Update);
                            }
                        }, 6000, 6000);
                    } else {
                        info_ll.setVisibility(View.GONE);
                    }
                    //Till Here for banners
                    editLists = response.body().getSubscriptionList();
                    boolean isPaused;
                    // A getIsStartDatePaused value of 1 shows the day as paused. This setChecked
                    // does not send a request, because the switch listener only acts on presses.
                    if (response.body().getIsStartDatePaused() == 1) {
                        sw.setChecked(true);
                        pause_txt.setText(getString(R.string.pause_label));
                        isPaused = true;
                    } else {
                        sw.setChecked(false);
                        pause_txt.setText(getString(R.string.un_pause_label));
                        isPaused = false;
                    }
                    // Same visibility and enabled rules as in singleClickPause.
                    if (editLists.size() > 0) {
                        pause_ll.setVisibility(View.VISIBLE);
                        boolean isFuture;
                        if (new Date().before(currentDate)) {
                            sw.setEnabled(true);
                            isFuture = false;
                        } else {
                            sw.setEnabled(false);
                            isFuture = true;
                        }

                        product_list.setVisibility(View.VISIBLE);
                        error_ll.setVisibility(View.GONE);
                        // Here the adapter's paused flag comes from the server instead of from the
                        // switch.
                        subscribedProductAdapter = new SubscribedProductAdapterNew(getActivity(), editLists, isFuture, currentDate, response.body().getIsEditable(), ManageDeliveryFragmentNew.this, isPaused);
                        product_list.setAdapter(subscribedProductAdapter);
                    } else {
                        pause_ll.setVisibility(View.GONE);
                        product_list.setVisibility(View.GONE);
                        error_ll.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any status other than "000000" hides the list and puts the server message
                    // into error_msg.
                    pause_ll.setVisibility(View.GONE);
                    product_list.setVisibility(View.GONE);
                    error_ll.setVisibility(View.VISIBLE);
                    error_msg.setText(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<SubscribeResult> call, Throwable t) {
                // A network failure also hides the pause row and the list and shows the generic
                // error text.
                customProgress.hideProgress();
                pause_ll.setVisibility(View.GONE);
                product_list.setVisibility(View.GONE);
                error_ll.setVisibility(View.VISIBLE);
                error_msg.setText(R.string.some_error_occurred);
            }
        });
    }


    /**
     * Requests the user's balance status and shows a warning bar. Status "000000" with a balance
     * other than "0" shows that balance with the insufficient code and the delivery slot message.
     * "000099" shows the server message with a Login button. Failures are only printed.
     */
    private void checkBalanceForCustomer() {
        Call<SubscribeResponse> call = ApiClient.getClient().create(ApiInterface.class).checkBalanceStatus(Util.getString(getActivity(), "user_id"));
        call.enqueue(new Callback<SubscribeResponse>() {
            @Override
            public void onResponse(Call<SubscribeResponse> call, Response<SubscribeResponse> response) {


                if (response != null && response.body() != null) {
                    if (response.body().getStatus().equals("000000")) {
                        if (!response.body().getBalanceAmt().equals("0")) {
                            // The balance string is also passed as showLowBalanceWarning's first
                            // argument, which decides between the recharge bar and the delivery
                            // slot message.
                            String title = response.body().getBalanceAmt();
                            showLowBalanceWarning(title, response.body().getBalanceAmt(), response.body().getInsufficient(), response.body().getDeliveryTimeSlotMsg());
                        }
                    } else if (response.body().getStatus().equals("000099")) {
                        String title = "1";
                        // Integer.parseInt("000099") is 99, the same value showLowBalanceWarning
                        // compares against to switch the button to Login.
                        showLowBalanceWarning(title, response.body().getMsg(), Integer.parseInt("000099"), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscribeResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Shows the recharge bar when balanceAmt is not "0", and otherwise shows the delivery slot
     * message. It then sets the blinking button's label from insufficient: 2 gives Payment, 99
     * gives Login, and anything else gives Recharge.
     */
    private void showLowBalanceWarning(String balanceAmt, String msg, int insufficient, String deliveryTimeSlotMsg) {
        if (!balanceAmt.equals("0")) {
            linearLayout.setVisibility(View.VISIBLE);
            msg_ll.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.GONE);
            msg_ll.setVisibility(View.VISIBLE);
            msg_tv.setText(deliveryTimeSlotMsg);
        }
        // The button fades in from transparent over 1.2 seconds and repeats indefinitely.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1200);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        rechargeBtn.startAnimation(anim);
        alertMsg.setText(msg);
        alertMsg.setTypeface(typeface);

        if (insufficient == 2) {
            rechargeBtn.setText("Payment");
        } else {
            rechargeBtn.setText("Recharge");
        }
        // This check runs after the Payment/Recharge choice, so Login takes precedence for 99.
        if (insufficient == Integer.parseInt("000099")) {
            rechargeBtn.setText("Login");
        }

    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        FragmentManager fm;
        FragmentTransaction ft;
        switch (view.getId()) {
            case R.id.home_ll:
                // The home tab clears the back stack like the back key and shows
                // MilkManageFragment.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                replaceFragment(new MilkManageFragment());
                break;
            case R.id.prime_ll:
                // Guest users get the sign-up sheet instead of the prime and payment screens.
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    fragment = new PrimeMembershipFragment();
                    // isBackHome is set true before opening the prime or payment tab. The recharge
                    // dialog path in showRechargeAlert sets it false instead.
                    AppConstants.isBackHome = true;
                    fm = getActivity().getSupportFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.activity_content, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.payment_ll:
                if (!Util.getString(getActivity(), "user_id").equalsIgnoreCase(AppConstants.GUEST_USER_ID)) {
                    // The payment tab records "payment" as the dashboard's current tag and commits
                    // under the same tag.
                    DashboardActivity.CURRENT_TAG = "payment";
                    fragment = new PayTmPaymentFragment();
                    AppConstants.isBackHome = true;
                    fm = getActivity().getSupportFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.activity_content, fragment, "payment");
                    ft.addToBackStack(null);
                    ft.commit();
                } else {
                    showSingUpAlert();
                }
                break;
            case R.id.more_ll:
                fragment = new MoreTabFragment();
                fm = getActivity().getSupportFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.activity_content, fragment);
                ft.addToBackStack(null);
                ft.commit();
                break;
            case R.id.recharge_btn:
                // The button's label decides its action. "Login", set by showLowBalanceWarning,
                // opens MainActivity; any other label opens the payment screen.
                if (rechargeBtn.getText().toString().equalsIgnoreCase("Login")) {
                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                } else {
                    fragment = new PayTmPaymentFragment();
                    fm = getActivity().getSupportFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.activity_content, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }
                break;
            // Pauses chosen subscriptions on the day shown.
            case R.id.pause_btn:
                // currentDate goes to PauseSupplyActivity as a Serializable extra under "date".
                startActivity(new Intent(getActivity(), PauseSupplyActivity.class).putExtra("date", currentDate));
                break;
            default:
                break;
        }

    }

    /**
     * Replaces the content without adding to the back stack, so pressing back from the new screen
     * does not return here.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.activity_content, fragment);
        ft.commit();
    }

    /**
     * Shows a bottom sheet that asks guests to sign up. The close icon dismisses it, and the
     * sign-up button starts MainActivity without dismissing the sheet.
     */
    private void showSingUpAlert() {
        LayoutInflater layoutInflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.sing_up_alert_layout, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(popupView);

        bottomSheetDialog.show();
        TextView alert_msg = popupView.findViewById(R.id.alert_msg);
        // The message is set in code, so it overrides any text in the layout.
        alert_msg.setText("Please sign up to proceed.");

        Button sing_up_btn = popupView.findViewById(R.id.sing_up_btn);

        ImageView cancel_btn = popupView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        sing_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent si = new Intent(getActivity(), MainActivity.class);
                startActivity(si);
            }
        });
    }

    /**
     * Request code used when asking for the CALL_PHONE permission in isPermissionGranted.
     */
    public static final int PERMISSION_ALL = 1;

    /**
     * If CALL_PHONE is granted, calls the stored delivery number at once and returns true.
     * Otherwise it asks for the permission with request code PERMISSION_ALL and returns false
     * without placing a call.
     */
    public boolean isPermissionGranted() {
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("TAG", "Permission is granted");
            callDeliveryBoy();
            return true;
        } else {
            Log.v("TAG", "Permission is revoked");
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, PERMISSION_ALL);
            return false;
        }

    }

    /**
     * ACTION_CALL dials AppConstants.mobileNumber directly, which needs the CALL_PHONE permission
     * that isPermissionGranted checks first.
     */
    private void callDeliveryBoy() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + AppConstants.mobileNumber));
        startActivity(callIntent);
    }



    /**
     * Arguments of the last quantity change, kept so OnPaymentSuccess can resend the same request
     * after a recharge.
     */
    String subscription_id, quantity;
    long old_qty;int position;
    /**
     * Sends a new quantity for one subscription on editDate. position indexes editLists, and
     * old_quantity is the value put back when the server rejects the change, the call fails, or
     * the recharge dialog is cancelled. The user id is sent twice and "app" is passed as the last
     * argument.
     */
    public void changeSubscriptionDayQuantity(String subscription_id, String quantity, String editDate, int position, long old_quantity) {
        this.subscription_id = subscription_id;
        this.quantity = quantity;
        this.edit_date = editDate;
        this.position = position;
        this.old_qty = old_quantity;
        CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(getActivity(), "Please wait...", false);

        Call<ChangeSubsDayQtyResponse> call = ApiClient.getClient().create(ApiInterface.class).changeSubscriptionDayQuantity(Util.getString(getActivity(), "user_id"),
                subscription_id, quantity, editDate, Util.getString(getActivity(), "user_id"), "app");
        call.enqueue(new Callback<ChangeSubsDayQtyResponse>() {
            @Override
            public void onResponse(Call<ChangeSubsDayQtyResponse> call, Response<ChangeSubsDayQtyResponse> response) {
                customProgress.hideProgress();
                if (response != null && response.body() != null) {
                    // Any other status restores old_quantity. Inside "000000", errorCode "000001" restores
                    // old_quantity in the list and shows the message. Errorcode "000005" offers a
                    // recharge of getDefaultAmount. Any other code leaves the list showing the
                    // edited quantity.
                    if (response.body().getStatus().equals("000000")) {

                        if (response.body().getErrorCode().equals("000001")) {
                            // The quantity is stored as a string, so the long is turned into text
                            // before the adapter is redrawn.
                            editLists.get(position).setQuantity("" + old_quantity);
                            subscribedProductAdapter.updateListData(editLists);
                            Util.showAlert(getContext(), response.body().getMsg());
                        } else if (response.body().getErrorCode().equals("000005")) {
                            //go to the pay page
                            ManageDeliveryFragmentNew.this.showRechargeAlert(response.body().getMsg(), response.body().getDefaultAmount(), position, old_quantity);
                        }
                    } else {
                        editLists.get(position).setQuantity("" + old_quantity);
                        subscribedProductAdapter.updateListData(editLists);
                        Util.showAlert(getContext(), response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeSubsDayQtyResponse> call, Throwable t) {
                customProgress.hideProgress();
                t.printStackTrace();
                // A network failure also restores old_quantity in editLists, redraws the list, and
                // shows the generic error text.
                editLists.get(position).setQuantity("" + old_quantity);
                subscribedProductAdapter.updateListData(editLists);
                Util.showAlert(getContext(), getString(R.string.some_error_occurred));
            }
        });

    }


    /**
     * Offers a recharge after errorCode "000005". The sheet cannot be cancelled by back or by an
     * outside touch, so the user must either cancel, which restores old_quantity, or recharge,
     * which opens the payment screen with price as the preset amount.
     */
    private void showRechargeAlert(String msg, double price, int position, long old_quantity) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.custom_dialog_layout,
                getActivity().findViewById(android.R.id.content),
                false
        );
        RelativeLayout cancelRll = view.findViewById(R.id.cancel_rll);
        Button cancel_btn = view.findViewById(R.id.cancel);
        Button recharge_btn = view.findViewById(R.id.recharge);
        TextView message = view.findViewById(R.id.message);
        message.setText(msg);

        // The cancel area and the cancel button do the same thing: put back old_quantity at
        // position, redraw, and close the sheet.
        cancelRll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editLists.get(position).setQuantity("" + old_quantity);
                subscribedProductAdapter.updateListData(editLists);
                dialog.dismiss();
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editLists.get(position).setQuantity("" + old_quantity);
                subscribedProductAdapter.updateListData(editLists);
                dialog.dismiss();
            }
        });

        recharge_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Passing this fragment as the listener lets the payment screen call
                // OnPaymentSuccess, which resends the stored quantity change.
                PayTmPaymentFragment fragment = new PayTmPaymentFragment(ManageDeliveryFragmentNew.this);
                AppConstants.isBackHome = false;
                Bundle bundle = new Bundle();
                // prepaid_amount_manage carries the server's default amount, and from_prepaid
                // marks that the payment screen was opened from this flow.
                bundle.putDouble("prepaid_amount_manage", price);
                bundle.putBoolean("from_prepaid", true);
                fragment.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // add rather than replace keeps this fragment and its state underneath the payment
                // screen.
                ft.add(R.id.activity_content, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void OnPaymentSuccess(int from) {//programmatically communication with payment fragment
        //called when payment fragment successfully recharged amount
        FragmentManager fm;
        fm = getFragmentManager();
        if (fm != null&&!fm.isStateSaved()) {
            if(from==1){
                fm.popBackStack();
                fm.popBackStack();
                changeSubscriptionDayQuantity(subscription_id, quantity, edit_date, position, old_qty);
            }else {
                fm.popBackStack();
                changeSubscriptionDayQuantity(subscription_id, quantity, edit_date, position, old_qty);
            }
        }else{
            Log.w("ManageDeliveryFragment","Cannot perform fragment transaction after onSaveInstanceState");
        }

    }

    @Override
    public void recyclerViewListClicked(View v, int viewpagerPosition, int position) {

        if (infoBanners.get(viewpagerPosition).getNewInfoAction().equalsIgnoreCase(AppConstants.INFO_ACTION)) {
            Fragment fragment = new WebViewFragment();
            // The web fragment is recorded as the dashboard's current fragment before it is added
            // under the "responseInfoBanners" tag.
            DashboardActivity.fragmentCurrent=fragment;
            Bundle args = new Bundle();
            args.putSerializable("url", infoBanners.get(viewpagerPosition).getInfoLink());
            fragment.setArguments(args);
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.activity_content, fragment, "responseInfoBanners");
            ft.addToBackStack(null);
            ft.commit();
        } else if (infoBanners.get(viewpagerPosition).getNewInfoAction().equalsIgnoreCase(AppConstants.OPEN_PRIME_SCREEN)) {
            Fragment fragment = new PrimeMembershipFragment();
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.activity_content, fragment);
            ft.addToBackStack(null);
            ft.commit();
        } else if (infoBanners.get(viewpagerPosition).getNewInfoAction().equals("payment")) {
            // The payment screen opened from a banner uses the "subscribe" tag and sets isBackHome
            // to true.
            PayTmPaymentFragment payFragment = new PayTmPaymentFragment();
            AppConstants.isBackHome = true;
            FragmentManager fragmentManagerPay = getFragmentManager();
            FragmentTransaction fragmentTransactionPay = fragmentManagerPay.beginTransaction();
            fragmentTransactionPay.replace(R.id.activity_content, payFragment, "subscribe");
            fragmentTransactionPay.addToBackStack(null);
            fragmentTransactionPay.commit();
        }
    }


    /**
     * On a confirmed single tap, walks the banner list and, for each banner whose action is one of
     * the same three actions, opens the matching screen. The web link is taken from the pager's
     * current page rather than from the banner being checked.
     */
    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (int i = 0; i < infoBanners.size(); i++) {
                if (infoBanners.get(i).getNewInfoAction().equalsIgnoreCase(AppConstants.INFO_ACTION)) {
                    Fragment fragment = new WebViewFragment();
                    DashboardActivity.fragmentCurrent=fragment;
                    Bundle args = new Bundle();
                    args.putSerializable("url", infoBanners.get(info_pager.getCurrentItem()).getInfoLink());
                    fragment.setArguments(args);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.activity_content, fragment, "responseInfoBanners");
                    ft.addToBackStack(null);
                    ft.commit();
                } else if (infoBanners.get(i).getNewInfoAction().equalsIgnoreCase(AppConstants.OPEN_PRIME_SCREEN)) {
                    Fragment fragment = new PrimeMembershipFragment();
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.activity_content, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                } else if (infoBanners.get(i).getNewInfoAction().equals("payment")) {
                    PayTmPaymentFragment payFragment = new PayTmPaymentFragment();
                    AppConstants.isBackHome = true;
                    FragmentManager fragmentManagerPay = getFragmentManager();
                    FragmentTransaction fragmentTransactionPay = fragmentManagerPay.beginTransaction();
                    fragmentTransactionPay.replace(R.id.activity_content, payFragment, "subscribe");
                    fragmentTransactionPay.addToBackStack(null);
                    fragmentTransactionPay.commit();
                }
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}
