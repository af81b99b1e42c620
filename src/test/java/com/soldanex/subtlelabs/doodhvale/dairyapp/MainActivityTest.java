/*
 * Robolectric tests of MainActivity, the launch screen, against a Backend made fresh by
 * AppRun.backend() before each test. A test launches with AppRun.launch, types a number and an OTP
 * into the form and settles. It reads each issued OTP from the backend's "otps" map, keyed by
 * mobile number. It then checks which activity was started next and the user_id saved through
 * Util.getString. Returning users prepared by AppRun.returningUser skip the form, and their
 * best_seller_popup flag decides whether the best-seller popup shows over the launch screen.
 */
package com.soldanex.subtlelabs.doodhvale.dairyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.soldanex.subtlelabs.doodhvale.AppRun;
import com.soldanex.subtlelabs.doodhvale.HostApplication;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.utility.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;

/** The start, logging in by OTP, a returning user, guests and the best-seller popup. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Assigned anew by startBackend; tests read the OTPs and user records it holds.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.backend();
    }

    private static String nextActivity(Activity activity) {
        // Robolectric removes the intent it returns, so each call sees the next start. null means
        // nothing more was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        // The login form, the number field and the guest option are shown on a fresh start.
        Activity activity = AppRun.launch();
        assertTrue(activity instanceof MainActivity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.register_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mobileno).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_as_guest).getVisibility());
        // the banner above the form fills its band
        ImageView slide = (ImageView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.pager)).getChildAt(0)).getChildAt(0);
        AppRun.waitUntil(() -> slide.getDrawable() != null);
        // The image's natural width is at least the view's width, so the banner fills the band it
        // sits in.
        assertTrue(slide.getDrawable().getIntrinsicWidth() >= slide.getWidth());
    }

    @Test
    public void newNumberGetsAnOtpAndLogsIn() throws Exception {
        Activity activity = AppRun.launch();
        // a first number, then back to enter another one
        ((EditText) activity.findViewById(R.id.mobileno)).setText("9123456780");
        // Settling after the ten digits lets the app request an OTP for that number.
        AppRun.settle();
        // Back asks for confirmation, and the positive button returns to the number entry.
        activity.findViewById(R.id.back_img).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((EditText) activity.findViewById(R.id.mobileno)).setText("9000000001");
        AppRun.settle();
        // The OTP entry shows once the second number has been sent.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.otp_ll).getVisibility());
        // The OTP the backend issued for this number.
        String otp = backend.map("otps").get("9000000001").getAsString();

        // a wrong OTP is refused with the stand-in's message
        String wrong = otp.equals("0000") ? "1111" : "0000";
        ((EditText) activity.findViewById(R.id.otp_view)).setText(wrong);
        // The wrong code is whichever of "0000" and "1111" differs from the issued one: an issued
        // "0000" is tried as "1111".
        AppRun.settle();
        View alert = ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg).getRootView();
        assertEquals("Invalid OTP, please try again", ((TextView) alert.findViewById(R.id.alert_msg)).getText().toString());
        assertNotNull(((ImageView) alert.findViewById(R.id.cancel_btn)).getDrawable());
        assertEquals("OK", ((Button) alert.findViewById(R.id.sing_up_btn)).getText().toString());
        alert.findViewById(R.id.sing_up_btn).performClick();
        // Dismissing the alert starts nothing.
        assertEquals(null, nextActivity(activity));

        // resend works only after the two-minute countdown, and issues a new OTP
        backend.map("otps").addProperty("9000000001", "used");
        // A click during the countdown leaves the map entry unchanged, so no OTP was issued.
        activity.findViewById(R.id.resendOtp).performClick();
        AppRun.settle();
        assertEquals("used", backend.map("otps").get("9000000001").getAsString());
        // 121 seconds is one past the two-minute countdown, after which the label reads Resend
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("Resend", ((TextView) activity.findViewById(R.id.resendOtp)).getText().toString());
        activity.findViewById(R.id.resendOtp).performClick();
        AppRun.settle();
        otp = backend.map("otps").get("9000000001").getAsString();
        // The resend after the countdown replaced "used" with a new code.
        assertNotEquals("used", otp);

        ((EditText) activity.findViewById(R.id.otp_view)).setText(otp);
        AppRun.settle();
        // The correct code starts the Dashboard.
        assertEquals(DashboardActivity.class.getName(), nextActivity(activity));
        JsonObject user = backend.find("users", "mobile", "9000000001");
        // The log-in records this device's id and saves the user's id locally.
        assertEquals(HostApplication.DEVICE_ID, user.get("device_id").getAsString());
        assertEquals(user.get("user_id").getAsString(), Util.getString(activity, "user_id"));
        // the log-in holds: the next start goes straight to the Dashboard
        assertEquals(DashboardActivity.class.getName(), nextActivity(AppRun.launch()));
    }

    @Test
    public void otpReadFromTheSmsLogsIn() throws Exception {
        Activity activity = AppRun.launch();
        ((EditText) activity.findViewById(R.id.mobileno)).setText("9123456780");
        AppRun.settle();
        // A successful SMS retriever broadcast whose message carries the issued code inside other
        // text, from which the app reads the OTP itself.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + backend.map("otps").get("9123456780").getAsString() + " is your OTP");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        AppRun.settle();
        // one verification, one Dashboard
        assertEquals(DashboardActivity.class.getName(), nextActivity(activity));
        // A second null call shows the message was verified once and started a single Dashboard.
        assertNull(nextActivity(activity));
        // 102 is the seeded id of the user with this number.
        assertEquals("102", Util.getString(activity, "user_id"));
    }

    @Test
    public void aUserOfAnotherRoleLogsInFromTheRegisterButton() throws Exception {
        // A user with role_id 3 is let in from the register button once the OTP is entered.
        backend.find("users", "mobile", "9123456780").addProperty("role_id", 3);
        Activity activity = AppRun.launch();
        ((EditText) activity.findViewById(R.id.mobileno)).setText("9123456780");
        AppRun.settle();
        ((EditText) activity.findViewById(R.id.otp_view)).setText(backend.map("otps").get("9123456780").getAsString());
        AppRun.settle();
        activity.findViewById(R.id.register).performClick();
        AppRun.settle();
        assertEquals(DashboardActivity.class.getName(), nextActivity(activity));
    }

    private Activity launchAsReturningUser(int bestSellerPopup) throws Exception {
        // The flag is set on the user returned by AppRun.returningUser before the launch, so the
        // start reads it.
        AppRun.returningUser(backend, "9876543210").addProperty("best_seller_popup", bestSellerPopup);
        return AppRun.launch();
    }

    @Test
    public void returningUserGoesStraightToTheDashboard() throws Exception {
        Activity activity = launchAsReturningUser(0);
        assertEquals(DashboardActivity.class.getName(), nextActivity(activity));
        // The saved user_id is that of the returning user, 101.
        assertEquals("101", Util.getString(activity, "user_id"));
    }

    @Test
    public void guestContinuesToTheDashboard() throws Exception {
        Activity activity = AppRun.launch();
        // The guest option starts the Dashboard at once, with an empty access token saved.
        activity.findViewById(R.id.login_as_guest).performClick();
        assertEquals(DashboardActivity.class.getName(), nextActivity(activity));
        assertEquals("", Util.getString(activity, "access_token"));
    }

    @Test
    public void bestSellerPopupAddsToTheCart() throws Exception {
        Activity activity = launchAsReturningUser(1);
        // The popup is the latest dialog, and its views are searched through its window's decor
        // view.
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = popup.findViewById(R.id.product_recyclerView);
        // Rows appear once the best sellers load, so the test polls for them first.
        AppRun.waitUntil(() -> list.getChildCount() > 0);
        // The popup lists the 3 seeded best sellers.
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.buy_once_btn).performClick();
        AppRun.settle();
        // Buy once on the first row puts one unit of product 11 in the backend cart and updates
        // the popup's cart bar to "1 Item" at "₹32.0".
        assertEquals(1, backend.find("users", "user_id", "101").getAsJsonObject("cart").get("11").getAsInt());
        assertEquals("₹32.0", ((TextView) popup.findViewById(R.id.cart_price_text)).getText().toString());
        assertEquals("1 Item", ((TextView) popup.findViewById(R.id.total_item_text)).getText().toString());
        // View cart leaves the launch screen for the Dashboard.
        popup.findViewById(R.id.view_cart_tv).performClick();
        assertEquals(DashboardActivity.class.getName(), nextActivity(activity));
    }
}
