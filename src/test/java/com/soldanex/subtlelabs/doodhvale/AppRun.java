package com.soldanex.subtlelabs.doodhvale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.utility.Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** Runs the app as the start does (backend stand-in, then the launcher) and waits for its network answers. */
public final class AppRun {

    private AppRun() {
    }

    /** Launches the launcher activity the manifest names. */
    public static Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        settle();
        return activity;
    }

    /** The first view of this type in a view's tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Backend backend;

    /** Runs the main looper until the stand-in has been quiet for a while and its answers are handled. */
    public static void settle() throws InterruptedException {
        // quiet counts from the last time the main looper had work too: that work may have just sent a request
        long busy = System.currentTimeMillis(), end = busy + 10000;
        while (System.currentTimeMillis() - Math.max(busy, backend.lastActivity) <= 250) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                busy = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }

    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        if (!waitUntil(done, 10000)) throw new AssertionError("timed out");
    }

    private static boolean waitUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** Presses and clicks a control as a finger does (handlers that check isPressed see a user), then settles. */
    public static void tap(View root, int id) throws InterruptedException {
        View control = root.findViewById(id);
        control.setPressed(true);
        control.performClick();
        control.setPressed(false);
        settle();
    }

    /** Makes the seeded user with this mobile number logged in on this device, as after an OTP log-in. */
    public static JsonObject returningUser(Backend backend, String mobile) {
        JsonObject user = backend.find("users", "mobile", mobile);
        user.addProperty("device_id", HostApplication.DEVICE_ID);
        user.addProperty("verified", true);
        user.addProperty("access_token", "token-" + mobile);
        user.addProperty("refresh_token", "refresh-" + mobile);
        Util.putString(RuntimeEnvironment.getApplication(), "access_token", "token-" + mobile);
        return user;
    }

    /** Logs that user in and follows the launcher to the Dashboard and its first screen. */
    public static DashboardActivity dashboard(Backend backend, String mobile) throws Exception {
        returningUser(backend, mobile);
        Intent next = shadowOf(launch()).getNextStartedActivity();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        settle();
        return dashboard;
    }

    /** The stand-in, started fresh for a test. */
    public static Backend backend() throws Exception {
        if (backend != null) backend.stop();
        DashboardActivity.CURRENT_TAG = "home"; // as in a new process: an earlier test's screens may have changed it
        backend = Backend.start();
        return backend;
    }
}
