/*
 * Keeps a local SQLite copy of subscriptions, date-range pauses and single-day pauses, and answers
 * per-date questions about them. Every table stores dates as text. Range and order queries compare
 * these strings directly, and the date parsing assumes yyyy-MM-dd, so zero-padded year-month-day
 * text sorts the same as calendar order. Most methods open the database, do one job and close it
 * again. Callers fill tables with the add methods, clear them with the delete methods, and query
 * by date afterwards. A version bump wipes every table.
 */
package com.soldanex.subtlelabs.doodhvale.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.soldanex.subtlelabs.doodhvale.model.EditList;
import com.soldanex.subtlelabs.doodhvale.model.PauseList;
import com.soldanex.subtlelabs.doodhvale.model.SubscriptionList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {
    private Context context;

    // Database Version
    private static int DATABASE_VERSION = 4;
    // Database Name
    private static final String DATABASE_NAME = "Doodhvale.com";

    // Table Name
    private static final String SUBSCRIPTION_TABLE = "Subscription";
    private static final String PAUSE_TABLE = "Pause";
    private static final String SINGLE_PAUSE_TABLE = "Single_pause";

    // column name
    private static final String SUBSCRIPTION_ID = "subs_id";
    private static final String PRODUCT_NAME = "product_name";
    private static final String PRODUCT_ID = "product_id";
    private static final String QUANTITY = "quantity";
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";
    private static final String TYPE = "type";
    private static final String PAUSE_ID = "pause_id";
    private static final String KEY_ID = "id";

    // create subscription table
    private static final String CREATE_SUBSCRIBE_TABLE = " CREATE TABLE " + SUBSCRIPTION_TABLE + " ( " + SUBSCRIPTION_ID + " INTEGER PRIMARY KEY  ," +
            PRODUCT_ID + " TEXT ," +
            PRODUCT_NAME + " TEXT ," +
            QUANTITY + " TEXT ," +
            TYPE + " TEXT ," +
            START_DATE + " TEXT ," +
            END_DATE + " TEXT  ) ";

    //create pause table
    private static final String CREATE_PAUSE_TABLE = " CREATE TABLE " + PAUSE_TABLE + " ( " + PAUSE_ID + " INTEGER PRIMARY KEY  ," +
            SUBSCRIPTION_ID + " INTEGER ," +
            START_DATE + " TEXT ," +
            END_DATE + " TEXT  ) ";

    //create single_pause table
    private static final String CREATE_SINGLE_PAUSE_TABLE = " CREATE TABLE " + SINGLE_PAUSE_TABLE + " ( " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," +
            START_DATE + " TEXT  ) ";

    /**
     * No database is opened here; the file is created or upgraded on the first getWritableDatabase
     * or getReadableDatabase call.
     */
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SUBSCRIBE_TABLE);
        db.execSQL(CREATE_PAUSE_TABLE);
        db.execSQL(CREATE_SINGLE_PAUSE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Old and new version numbers are ignored; every upgrade discards all local rows and
        // starts from empty tables.
        db.execSQL("DROP TABLE IF EXISTS " + SUBSCRIPTION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + PAUSE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SINGLE_PAUSE_TABLE);

        onCreate(db);
    }

    //insert subscribe product into table
    public void addSubsCription(List<SubscriptionList> productLists) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Only subs_id, product_name, quantity and start_date are written, so product_id, type and
        // end_date stay null for these rows. If an id is already present, insert returns -1 and
        // that row is skipped while the loop continues.
        for (int i = 0; i < productLists.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(SUBSCRIPTION_ID, productLists.get(i).getSubscriptionId());
            values.put(PRODUCT_NAME, productLists.get(i).getProductName());
            values.put(QUANTITY, productLists.get(i).getQuantity());
            values.put(START_DATE, productLists.get(i).getStartDate());

            // inserting row
            db.insert(SUBSCRIPTION_TABLE, null, values);
        }
        db.close(); // Closing database connection
    }

    //insert pause product
    public void addPuaseProduct(List<PauseList> pauseLists){
        SQLiteDatabase db = this.getWritableDatabase();

        for (int i = 0; i < pauseLists.size(); i++) {
            ContentValues values = new ContentValues();
            // Inserted with the server's pause id as primary key, so a repeated pause id is
            // skipped the same way as in addSubsCription.
            values.put(PAUSE_ID, pauseLists.get(i).getPauseId());
            values.put(SUBSCRIPTION_ID, pauseLists.get(i).getSubscriptionId());
            values.put(START_DATE, pauseLists.get(i).getStartDate());
            values.put(END_DATE, pauseLists.get(i).getEndDate());

            // inserting row
            db.insert(PAUSE_TABLE, null, values);
        }

        db.close(); // Closing database connection
    }

    //insert single pause data
    public void addSinglePause(String date){

        // Stores the date without checking for an existing row, so repeated calls add duplicate
        // rows.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(START_DATE, date);

        // inserting row
        db.insert(SINGLE_PAUSE_TABLE, null, values);
        db.close(); // Closing database connection
    }

    //delete all rows of pause table
    public void deletePauseData(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table; deleteSubscribeData does the same for
        // subscriptions.
        db.execSQL(" delete from " + PAUSE_TABLE);
        db.close(); // Closing database connection
    }

    //delete all rows of subscription table
    public void deleteSubscribeData(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(" delete from " + SUBSCRIPTION_TABLE);
        db.close(); // Closing database connection
    }

    //get all subscribe list
    public List<SubscriptionList> getSubscriptionList() {
        List<SubscriptionList> subscriptionLists = new ArrayList<SubscriptionList>();
        SubscriptionList subscriptionList;
        // The text ordering gives oldest start first only while dates keep the zero-padded
        // year-month-day layout.
        String selectQuery = "SELECT  * FROM " + SUBSCRIPTION_TABLE + " ORDER BY " + START_DATE + " ASC " ;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                subscriptionList = new SubscriptionList();
                subscriptionList.setProductName(c.getString(c.getColumnIndex(PRODUCT_NAME)));
                subscriptionList.setQuantity(c.getString(c.getColumnIndex(QUANTITY)));
                subscriptionList.setStartDate(c.getString(c.getColumnIndex(START_DATE)));
                subscriptionList.setSubscriptionId(c.getString(c.getColumnIndex(SUBSCRIPTION_ID)));

                subscriptionLists.add(subscriptionList);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return subscriptionLists;
    }

    //get subscriptions starting on or after the given date
    public List<SubscriptionList> getSubsListByDate(String date) {
        List<SubscriptionList> subscriptionLists = new ArrayList<SubscriptionList>();
        SubscriptionList subscriptionList;
        // A string comparison: with yyyy-MM-dd text, a start date in a later month or year sorts
        // above the argument, so the result holds subscriptions starting on or after that day.
        String selectQuery = "SELECT  * FROM " + SUBSCRIPTION_TABLE + " WHERE " + START_DATE + " >= ?";
        Log.v("sql query",selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(date)});
        if (c.moveToFirst()) {
            do {
                subscriptionList = new SubscriptionList();
                subscriptionList.setProductName(c.getString(c.getColumnIndex(PRODUCT_NAME)));
                subscriptionList.setQuantity(c.getString(c.getColumnIndex(QUANTITY)));
                subscriptionList.setStartDate(c.getString(c.getColumnIndex(START_DATE)));
                subscriptionList.setSubscriptionId(c.getString(c.getColumnIndex(SUBSCRIPTION_ID)));

                subscriptionLists.add(subscriptionList);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return subscriptionLists;
    }

    //get data where only one day subscription
    public List<Date> getOneDaySubscription(){
        List<Date> dates = new ArrayList<Date>();
        String selectQuery = "SELECT  * FROM " + SUBSCRIPTION_TABLE + " WHERE " + TYPE + " >= 'One Time'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                // A new formatter is built for each row.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The add sits inside the try, so a start_date that fails to parse is left out
                    // of the result instead of adding a null.
                    dates.add(format.parse(c.getString(c.getColumnIndex(START_DATE))));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return dates;
    }

    //get all pause list
    public List<PauseList> getPauseList() {
        List<PauseList> pauseLists = new ArrayList<PauseList>();
        PauseList pauseList;
        String selectQuery = "SELECT  * FROM " + PAUSE_TABLE;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                pauseList = new PauseList();
                pauseList.setSubscriptionId(c.getString(c.getColumnIndex(SUBSCRIPTION_ID)));
                pauseList.setStartDate(c.getString(c.getColumnIndex(START_DATE)));
                pauseList.setPauseId(c.getString(c.getColumnIndex(PAUSE_ID)));
                pauseList.setEndDate(c.getString(c.getColumnIndex(END_DATE)));
                pauseLists.add(pauseList);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return pauseLists;
    }

    //get status of pause
    public boolean getPauseStatus(String date) {
        boolean flag = false;
        // Matches only a pause whose start date equals the argument; a day inside a range but
        // after its first day returns false.
        String selectQuery = "SELECT  * FROM " + PAUSE_TABLE + " WHERE " + START_DATE + " = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(date)});
        // True when at least one row matches; the rows themselves are not read.
        if (c.moveToFirst()) {
            flag = true;
        }
        c.close();
        return flag;

    }

    //delete pause rows with the given start date
    public void deletePauseRow(String startDate){

        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every pause with that start date, across all subscriptions.
        String deleteQuery = "DELETE FROM " + PAUSE_TABLE + " WHERE " + START_DATE + "= ?";
        db.execSQL(deleteQuery, new Object[]{String.valueOf(startDate)});
        db.close();
    }

    //update total product quantity of subscription table
    public void updateSubscriptionData(List<SubscriptionList> subscriptionLists) {
        SQLiteDatabase db = this.getWritableDatabase();
        // One ContentValues is reused; each put replaces QUANTITY, so each update writes only that
        // item's quantity.
        ContentValues cv = new ContentValues();
        for (int i = 0; i < subscriptionLists.size(); i++) {
            cv.put(QUANTITY, subscriptionLists.get(i).getQuantity());
            // Rows are matched by subscription id; an id not in the table updates nothing and
            // raises no error.
            db.update(SUBSCRIPTION_TABLE, cv, SUBSCRIPTION_ID + "=?", new String[]{String.valueOf(subscriptionLists.get(i).getSubscriptionId())});
        }


        db.close();
    }

    //check is selected date has single pause or not
    public boolean checkSinglePause(String startDate) {
        boolean flag = false;
        // Any stored row for the exact date counts, including duplicates added by addSinglePause.
        String selectQuery = "SELECT  * FROM " + SINGLE_PAUSE_TABLE + " WHERE " + START_DATE + " = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(startDate)});
        if (c.moveToFirst()) {
            flag = true;
        }
        c.close();
        return flag;

    }

    //update subscription table with updated product quantity
    public void updateSubscriptionWithEditList(List<EditList> editLists){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        for (int i = 0; i < editLists.size(); i++) {
            cv.put(QUANTITY,editLists.get(i).getQuantity());
            // Same per-id quantity update as updateSubscriptionData, fed from edit items instead
            // of subscription items.
            db.update(SUBSCRIPTION_TABLE, cv, SUBSCRIPTION_ID + "=?", new String[]{String.valueOf(editLists.get(i).getSubscriptionId())});
        }

        db.close();
    }

    //get all single pause dates
    public List<Date> getSinglePauseList(){
        List<Date> dates = new ArrayList<Date>();
        String selectQuery = "SELECT  * FROM " + SINGLE_PAUSE_TABLE;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date =  format.parse(c.getString(c.getColumnIndex(START_DATE)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Added outside the try, so a date that fails to parse puts a null entry in the
                // list.
                dates.add(date);
            } while (c.moveToNext());
        }
        c.close();
        return dates;
    }

    //check is selected date has one day delivery or not
    public boolean checkOneTimeDelivery(String startDate){
        boolean flag = false;
        // Matches rows whose start date equals the argument and whose type is exactly 'One Time'.
        String selectQuery = "SELECT  * FROM " + SUBSCRIPTION_TABLE + " WHERE " + START_DATE + " = ?" + " AND " + TYPE +" = 'One Time'";
        Log.v("select query ",selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(startDate)});
        // The result depends only on whether a first row exists; stepping through the remaining
        // rows leaves the flag unchanged.
        if (c.moveToFirst()) {
            while (c.moveToNext()) {
            }
            flag = true;
        }
        c.close();
        return flag;

    }

    //check is selected date has daily delivery or not
    public boolean checkRegularDelivery(String startDate){
        boolean flag = false;
        // Both placeholders take the same date, selecting Daily rows whose start date is at or
        // before it and whose end date is at or after it.
        String selectQuery = "SELECT  * FROM " + SUBSCRIPTION_TABLE + " WHERE " + START_DATE + " <= ?" + " AND " + TYPE +" = 'Daily'" + " AND " + END_DATE + " >= ?";
        Log.v("select query ",selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(startDate), String.valueOf(startDate)});
        if (c.moveToFirst()) {
            while (c.moveToNext()) {
            }
            flag = true;
        }
        c.close();
        return flag;

    }

    //delete single pause row
    public void deleteSinglePause(String deleteDate){
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "DELETE FROM " + SINGLE_PAUSE_TABLE + " WHERE " + START_DATE + "= ?";
        // Removes every single-pause row for that date, duplicates included.
        db.execSQL(deleteQuery, new Object[]{String.valueOf(deleteDate)});
        db.close();
    }

}
