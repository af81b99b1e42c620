/*
 * Lets the user pause deliveries for several subscriptions at once. onCreate reads an optional
 * "date" extra. With it, the date rows are hidden and that single day is sent as the start.
 * Without it, the user picks a start and an end through date pickers that check each choice.
 * getData loads the subscriptions into a PauseListAdapter, and the checkbox rebuilds that adapter
 * with a different flag. The pause button turns the adapter's ids and quantities into a JSON array
 * and posts it with the dates and the stored user id, then shows the server's message in a dialog
 * whose OK closes the screen.
 */
package com.soldanex.subtlelabs.doodhvale.dairyapp;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.adapter.PauseListAdapter;
import com.soldanex.subtlelabs.doodhvale.customview.CustomProgress;
import com.soldanex.subtlelabs.doodhvale.database.DataBaseHelper;
import com.soldanex.subtlelabs.doodhvale.model.MultiplePauseData;
import com.soldanex.subtlelabs.doodhvale.model.Result;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionList;
import com.soldanex.subtlelabs.doodhvale.requests.ApiInterface;
import com.soldanex.subtlelabs.doodhvale.utility.Util;
import com.soldanex.subtlelabs.utility.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both listeners, so onCheckedChanged handles the checkbox and onClick routes the pause
 * button and both date fields.
 */
public class PauseSupplyActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {

    private ListView listView;
    /**
     * Null until getData gets a successful reply; pauseMultipleProducts treats null as having no
     * subscriptions.
     */
    private PauseListAdapter pauseListAdapter ;
    private CheckBox checkBox;
    private Button pauseBtn;
    /**
     * Starts empty so onCheckedChanged can call size() before the network reply arrives; a
     * successful reply replaces it with the server's list.
     */
    private List<SubscriptionList> lists ;
    /**
     * Filled from the adapter in pauseMultipleProducts, where entry i of this list and entry i of
     * quantityArray form one id/qty pair in the request.
     */
    private ArrayList<String> subsIdArraylist;
    private ArrayList<Integer> quantityArray;
    private DataBaseHelper dataBaseHelper;
    private EditText startDate , endDate ;
    private LinearLayout date_selection_layout , to_date_selection_layout;
    /**
     * Optional pause day from the launching intent; when set, the start and end fields are hidden
     * and not checked before sending.
     */
    private Date date ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pause_supply);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setContentInsetStartWithNavigation(0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        date_selection_layout = findViewById(R.id.date_selection_layout);
        to_date_selection_layout = findViewById(R.id.to_date_selection_layout);
        listView = findViewById(R.id.listview);
        checkBox = findViewById(R.id.checkbox);
        pauseBtn = findViewById(R.id.pause_btn);
        startDate = findViewById(R.id.start);
        endDate = findViewById(R.id.end);
        // A missing extra gives null, which selects the two-date mode below.
        date = (Date) getIntent().getSerializableExtra("date");

        if (date != null){
            date_selection_layout.setVisibility(View.GONE);
            to_date_selection_layout.setVisibility(View.GONE);
        }else {
            date_selection_layout.setVisibility(View.VISIBLE);
            to_date_selection_layout.setVisibility(View.VISIBLE);
        }

        checkBox.setOnCheckedChangeListener(this);
        pauseBtn.setOnClickListener(this);
        startDate.setOnClickListener(this);
        endDate.setOnClickListener(this);
        lists = new ArrayList<>();
        // Runs asynchronously, so until its reply arrives the list is empty and pauseListAdapter
        // stays null.
        getData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case android.R.id.home :
                // The toolbar's home button goes through the same back path, so both end the
                // activity.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Fetches the subscriptions for "user_id" and builds the list. The list and adapter are
     * replaced only when the status equals "000000". Any other status, a reply without body or a
     * failed call leaves pauseListAdapter null, and pausing then shows the no-subscription alert.
     */
    private void getData() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        final CustomProgress customProgress = new CustomProgress().getInstance();
        customProgress.showProgress(this, "Please wait...", false);

        Call<MultiplePauseData> call = ApiClient.getClient().create(ApiInterface.class).getMultiplePauseData(Util
                .getString(this , "user_id"));
        call.enqueue(new Callback<MultiplePauseData>() {
            @Override
            public void onResponse(Call<MultiplePauseData> call, Response<MultiplePauseData> response) {

                customProgress.hideProgress();

                if (response.body() != null && response.body().getStatus().equals("000000")){

                    lists = response.body().getSubscriptionList();
                    pauseListAdapter = new PauseListAdapter(PauseSupplyActivity.this, lists , false);
                    listView.setAdapter(pauseListAdapter);
                    // Stored here, but pauseMultipleProducts reads the list again from the adapter
                    // before sending.
                    subsIdArraylist = pauseListAdapter.getIdList();

                }
            }

            @Override
            public void onFailure(Call<MultiplePauseData> call, Throwable t) {

                customProgress.hideProgress();
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // Both branches build a new adapter over the same lists and differ only in the third
        // argument; with an empty list nothing changes and the adapter may stay null.
        if (!isChecked){
            if (lists.size() > 0){
                pauseListAdapter = new PauseListAdapter(this, lists , false);
                listView.setAdapter(pauseListAdapter);
                pauseListAdapter.notifyDataSetChanged();
            }


        }else {
            if(lists.size()>0){
                pauseListAdapter = new PauseListAdapter(this, lists, true);
                listView.setAdapter(pauseListAdapter);
                pauseListAdapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.pause_btn :
                // Dates are required only when no date came with the intent; the start is checked
                // first, so an empty start is reported before an empty end.
                if (date == null && startDate.getText().toString().equals(""))
                    Toast.makeText(this, "Start date can't be left empty", Toast.LENGTH_LONG).show();
                else if (date == null && endDate.getText().toString().equals(""))
                    Toast.makeText(this, "End date can't be left empty", Toast.LENGTH_LONG).show();
                else
                    pauseMultipleProducts();
                break;

            case R.id.start :
                startDatePicker();
                break;

            case R.id.end :
                endDatePicker();
                break;
        }
    }

    private void pauseMultipleProducts() {


        if (pauseListAdapter != null) {

            // Read at tap time from the current adapter, so ids and quantities come from whichever
            // adapter getData or the checkbox set last.
            subsIdArraylist = pauseListAdapter.getIdList();
            quantityArray = pauseListAdapter.getQntyArray();

            JSONArray jsonArray = new JSONArray();

            // With no ids the array stays empty and the request still goes out with "[]" as the
            // quantity list.
            if (subsIdArraylist.size() > 0) {

                for(int i =0; i < subsIdArraylist.size(); i++){
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Ids are held as strings and sent as numbers; for example, ids "12" and
                        // "15" with quantities 1 and 2 become two objects, id 12 with qty 1 and id
                        // 15 with qty 2.
                        jsonObject.put("id", Integer.parseInt(subsIdArraylist.get(i)));
                        jsonObject.put("qty", quantityArray.get(i));
                        jsonArray.put(i, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            String startDateS, endDateS;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            // With an intent date, that day is the start and the end goes out as an empty string;
            // otherwise the field texts, which the pickers write as yyyy-MM-dd, are sent
            // unchanged.
            if (date != null) {
                startDateS = format.format(date);
                endDateS = "";
            }else {
                startDateS = startDate.getText().toString();
                endDateS = endDate.getText().toString();
            }


            final CustomProgress customProgress = new CustomProgress().getInstance();
            customProgress.showProgress(this, "Unpausing products...", false);

            String setQuantity = jsonArray.toString();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<Result> call = apiInterface.multiProductPause(
                    setQuantity, startDateS, endDateS , Util.getString(this,"user_id"));

            call.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {

                        customProgress.hideProgress();
                        // A reply without a body only hides the progress, and the screen stays
                        // open.
                        if (response.body() == null) return;
                        Log.v("response value", response.body().getMeesage());
                        // Both status outcomes show the server's message, and the dialog's OK
                        // closes the screen either way.
                        if (response.body().getStatus().equals("000000")) {
                            showAlertBox(response.body().getMeesage());
                        }
                        else
                            showAlertBox(response.body().getMeesage());

                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // A network failure shows nothing to the user, and the screen stays open.
                        t.printStackTrace();
                        customProgress.hideProgress();
                    }
                });

        }else {
            // Reached whenever getData has not produced an adapter, including a load that failed
            // or has not finished yet.
            showAlertBox("You don't have any subscription yet");
        }

    }

    private void startDatePicker() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog
                .OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int selectedYear, int selectedMonth, int selectedDay) {

                updateStartDate(selectedYear, selectedMonth, selectedDay);
            }
        }, year,month,day);

        // Days before today are disabled in the picker, and updateStartDate checks the chosen day
        // again by string comparison.
        datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePicker.show();

    }

    private void endDatePicker() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog
                .OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int selectedYear, int selectedMonth, int selectedDay) {

                updateEndDate(selectedYear, selectedMonth, selectedDay);
            }
        }, year,month,day);

        // Same lower bound as the start picker; the order against the start date is checked in
        // updateEndDate.
        datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePicker.show();

    }

    private void updateStartDate(int selectedYear, int selectedMonth, int selectedDay) {

        Calendar calendar = Calendar.getInstance();
        // The picker month is 0-based, and padding then reparsing keeps the same number, so month
        // holds the 1-based value used only for the text; for example, picker month 2 gives month
        // 3 and "03".
        selectedMonth = Integer.parseInt(checkDigit(selectedMonth));
        int month = selectedMonth + 1;

        calendar.set(selectedYear ,selectedMonth,selectedDay);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String endDate;

        // With no end chosen yet, the end defaults to the picked day itself, so the order check
        // below passes.
        if (this.endDate.getText().toString().length() != 0)
            endDate = this.endDate.getText().toString();
        else
            endDate = simpleDateFormat.format(calendar.getTime());


        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(selectedYear ,selectedMonth,selectedDay);

        String selectedStartDate = simpleDateFormat.format(calendar1.getTime());

        Date startDate = null;
        Date endDateParsed = null;

        try {
            startDate = simpleDateFormat.parse(selectedStartDate);
            endDateParsed = simpleDateFormat.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // yyyy-MM-dd strings sort in the same order as the dates, so a result of zero or more
        // means today or later.
        if (selectedStartDate.compareTo(simpleDateFormat.format(new Date())) >= 0) {

            // Rejects only a start strictly after the end; a start on the same day as the end is
            // accepted.
            if (startDate.after(endDateParsed) && !startDate.equals(endDateParsed))
                this.startDate.setError("Start date can't be after end date");
            else {
                this.startDate.setError(null);
                // Builds the text from the parts instead of the formatter, padding month and day
                // to two digits.
                this.startDate.setText(selectedYear + "-" + checkDigit(month) + "-" + checkDigit(selectedDay));
            }

        }else {
            this.startDate.setError("Past dates not allowed");
        }


    }

    /**
     * Pads 0 to 9 with a leading zero: 7 gives "07", and 12 stays "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    private void updateEndDate(int selectedYear, int selectedMonth, int selectedDay) {

        Calendar calendar = Calendar.getInstance();
        selectedMonth = Integer.parseInt(checkDigit(selectedMonth));
        int month = selectedMonth + 1;
        calendar.set(selectedYear ,selectedMonth,selectedDay);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String startDate;

        // With no start chosen yet, today is used as the start for the order check.
        if (this.startDate.getText().toString().length() != 0)
            startDate = this.startDate.getText().toString();
        else
            startDate = simpleDateFormat.format(Calendar.getInstance().getTime());

        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(selectedYear ,selectedMonth,selectedDay);

        String selectedEndDate = simpleDateFormat.format(calendar1.getTime());

        Date startDateParsed = null;
        Date endDate = null;

        try {
            startDateParsed = simpleDateFormat.parse(startDate);
            endDate = simpleDateFormat.parse(selectedEndDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (selectedEndDate.compareTo(simpleDateFormat.format(new Date())) >= 0) {


            // Accepts an end on or after the start; an earlier end keeps the old text and shows
            // the error.
            if (endDate.after(startDateParsed) || endDate.equals(startDateParsed)) {
                this.endDate.setError(null);
                this.endDate.setText(selectedYear + "-" + checkDigit(month) + "-" + checkDigit(selectedDay));
            }
            else
                this.endDate.setError("End date can't be after before start date");

        }else {
            this.endDate.setError("Past dates not allowed");
        }


    }

    private void showAlertBox(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancelable, so dismissing with back or an outside tap leaves the screen open; only OK
        // calls finish().
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
