/*
 * Robolectric tests that drive DashboardActivity against a Backend made by AppRun.backend() before
 * each test. Each test first seeds that backend, then opens the dashboard for a mobile number with
 * AppRun.dashboard. It then clicks views or sends broadcasts and calls AppRun.settle or
 * AppRun.waitUntil before it asserts on the views and on the backend records the app wrote.
 * Helpers find a view inside a dialog that is on screen, the fragment in the content container,
 * and a day in the home's seven-day strip. A Geocoder shadow answers every reverse lookup with the
 * static place a test sets. Dynamic proxies build the GoogleMap handed to the location screen.
 */
package com.soldanex.subtlelabs.doodhvale.dairyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.soldanex.subtlelabs.doodhvale.AppRun;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.fragment.DeliveryLocationFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.FaqsFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MilkManageFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.ReferEarnFragment;
import com.soldanex.subtlelabs.doodhvale.utility.BottomSheetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.Backend;

/** The Dashboard, its drawer and the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DashboardActivityTest.DeviceGeocoder.class)
public class DashboardActivityTest {

    /**
     * Assigned by startBackend before every test. Tests change its records before opening the
     * dashboard and read them afterwards to check what the app saved.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.backend();
    }

    /** The view with this id in a dialog that shows, or null. */
    private static View shown(int id) {
        // The isShowing check skips dialogs in the list that are no longer on screen. The first
        // dialog that is showing and holds the id wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        }
        // Returning null instead of failing lets callers poll with AppRun.waitUntil until a dialog
        // with the view appears.
        return null;
    }

    /**
     * One row per weekday, Monday to Sunday. The columns are the day-name TextView, the date
     * TextView and the indicator ImageView, and stripDay's which parameter indexes them.
     */
    private static final int[][] STRIP = {
            {R.id.mon_tv, R.id.mon_date_tv, R.id.mon_indicator_iv}, {R.id.tue_tv, R.id.tue_date_tv, R.id.tue_indicator_iv},
            {R.id.wed_tv, R.id.wed_date_tv, R.id.wed_indicator_iv}, {R.id.thr_tv, R.id.thr_date_tv, R.id.thr_indicator_iv},
            {R.id.fri_tv, R.id.fri_date_tv, R.id.fri_indicator_iv}, {R.id.sat_tv, R.id.sat_date_tv, R.id.sat_indicator_iv},
            {R.id.sun_tv, R.id.sun_date_tv, R.id.sun_indicator_iv}};

    /** The day's view in the home's seven-day strip: 0 its name, 2 its delivery mark. */
    private static View stripDay(View home, LocalDate day, int which) {
        for (int[] ids : STRIP) {
            // A day is matched by its two-digit day of month in the date column, so the 5th is
            // looked up as "05" and the 23rd as "23".
            if (((TextView) home.findViewById(ids[1])).getText().toString().equals(String.format("%02d", day.getDayOfMonth()))) {
                return home.findViewById(ids[which]);
            }
        }
        // A day the strip does not show fails the test with the date in the message.
        throw new AssertionError("no " + day + " in the strip");
    }

    private static Fragment content(DashboardActivity dashboard) {
        // Tests compare this fragment's type to learn which screen a click or drawer item opened.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }

    @Test
    public void drawerHeaderBellNavigationAndContactUs() throws Exception {
        // The header shows the user's name, the address in the view whose id is website, and the
        // unread notification count, all read from the seeded backend.
        DashboardActivity dashboard = AppRun.dashboard(backend, "9876543210");
        assertTrue(content(dashboard) instanceof MilkManageFragment);
        assertEquals("Asha", ((TextView) dashboard.findViewById(R.id.name)).getText().toString());
        assertEquals("12 Lake Road", ((TextView) dashboard.findViewById(R.id.website)).getText().toString());
        assertEquals("2", ((TextView) dashboard.findViewById(R.id.notification_count)).getText().toString());

        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer's item handler as a tap would, and settle lets
        // the fragment transaction finish before the content is checked.
        drawer.getMenu().performIdentifierAction(R.id.faqs, 0);
        AppRun.settle();
        assertTrue(content(dashboard) instanceof FaqsFragment);
        // leaving home reports how much of the intro video was watched
        assertTrue(backend.find("users", "user_id", "101").has("video_seen_time"));

        // CALL_PHONE is granted before Contact us, so the confirm button can start the ACTION_CALL
        // intent checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        drawer.getMenu().performIdentifierAction(R.id.contact, 0);
        AppRun.settle();
        // The sheet is found through its message view and getRootView, so its button can be looked
        // up in the same window.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg).getRootView();
        assertEquals("Call customer care on 18001234567?", ((TextView) sheet.findViewById(R.id.alert_msg)).getText().toString());
        sheet.findViewById(R.id.sing_up_btn).performClick();
        // getNextStartedActivity hands back the intent the confirm button started.
        Intent call = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18001234567", call.getData().toString());
    }

    @Test
    public void homeShowsTheCatalogueAndTheCartBarFollowsAdds() throws Exception {
        // A pause for subscription 501 whose start and end are both tomorrow, which makes a
        // one-day pause. It is added before the dashboard opens so the home strip loads it.
        JsonObject pause = new JsonObject();
        pause.addProperty("subscription_id", "501");
        pause.addProperty("start_date", LocalDate.now().plusDays(1).toString());
        pause.addProperty("end_date", LocalDate.now().plusDays(1).toString());
        backend.list("pauses").add(pause);
        DashboardActivity dashboard = AppRun.dashboard(backend, "9876543210");
        View home = content(dashboard).getView();
        // no intro video for this user: the banner slider shows the banners the stand-in serves
        assertEquals(View.GONE, home.findViewById(R.id.video_rl).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.slider_fl).getVisibility());
        // The first ImageView under the pager is polled because the banner image arrives
        // asynchronously.
        ImageView slide = AppRun.find(home.findViewById(R.id.pager), ImageView.class);
        AppRun.waitUntil(() -> slide.getDrawable() != null);
        assertTrue(slide.getDrawable() instanceof BitmapDrawable);
        // The counts are those of the seeded catalogue: 3 categories, 2 deals, 6 products and 2
        // recipes.
        assertEquals(3, ((GridView) home.findViewById(R.id.category_rv)).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.deal_recyclerView)).getAdapter().getItemCount());
        RecyclerView products = home.findViewById(R.id.product_recyclerView);
        assertEquals(6, products.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recipes_rv)).getAdapter().getItemCount());
        // The cart bar stays hidden while the cart is empty.
        assertEquals(View.GONE, home.findViewById(R.id.cart_layout).getVisibility());
        // the delivery strip follows the plans: today is pending, tomorrow paused
        int pausedColor = dashboard.getResources().getColor(R.color.pause_date_color);
        assertEquals(View.VISIBLE, stripDay(home, LocalDate.now(), 2).getVisibility());
        assertTrue(((TextView) stripDay(home, LocalDate.now(), 0)).getCurrentTextColor() != pausedColor);
        assertEquals(pausedColor, ((TextView) stripDay(home, LocalDate.now().plusDays(1), 0)).getCurrentTextColor());

        // getChildAt(0) is the first product row laid out. Buy once adds one unit of it.
        products.getChildAt(0).findViewById(R.id.buy_once_btn).performClick();
        AppRun.settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.cart_layout).getVisibility());
        // One unit at 32 rupees gives "1 Item" and "₹32.0". The backend cart maps product id "11"
        // to its quantity, 1.
        assertEquals("1 Item", ((TextView) home.findViewById(R.id.total_item_text)).getText().toString());
        assertEquals("₹32.0", ((TextView) home.findViewById(R.id.cart_price_text)).getText().toString());
        assertEquals(1, backend.find("users", "user_id", "101").getAsJsonObject("cart").get("11").getAsInt());
    }

    @Test
    public void introVideoPlaysOnHomeUntilSkipped() throws Exception {
        // a new customer is shown the intro video instead of the banners
        backend.find("users", "mobile", "9123456780").addProperty("customer_status", "new");
        // This number's user has just been marked as a new customer, which switches the home from
        // banners to the intro video.
        DashboardActivity dashboard = AppRun.dashboard(backend, "9123456780");
        View home = content(dashboard).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.video_rl).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.slider_fl).getVisibility());
        View skip = home.findViewById(R.id.skip_btn);
        // Skip stays hidden while the video is still in its unskippable start.
        assertEquals(View.GONE, skip.getVisibility());
        // the device tells the player it is online: the player then loads its page
        dashboard.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.settle();
        // AppRun.find digs the player's WebView out of the player view.
        WebView player = AppRun.find(home.findViewById(R.id.youtube_player_view), WebView.class);
        // The player library registers this bridge as the page's JavaScript interface. Calling its
        // API-ready and player-ready methods reproduces what the page would report, so the player
        // goes on to load the video.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        AppRun.settle();
        // The expected id is what follows the last "v=" in the backend's video_url: a url ending
        // in v=abc123 must lead to loadVideo('abc123'.
        assertTrue(shadowOf(player).getLastLoadedUrl().contains("loadVideo('" + backend.data.getAsJsonObject("intro_video")
                .get("video_url").getAsString().replaceFirst(".*v=", "") + "'"));
        // skip shows after the stand-in's seconds, and brings back the banners
        AppRun.waitUntil(() -> skip.getVisibility() == View.VISIBLE);
        // Skipping hides the video block and shows the banner slider again.
        skip.performClick();
        assertEquals(View.GONE, home.findViewById(R.id.video_rl).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.slider_fl).getVisibility());
    }

    @Test
    public void profileSheetAsksForNameAndEmail() throws Exception {
        // Opens user 101's dashboard; its home asks for the profile only when reopened.
        DashboardActivity dashboard = AppRun.dashboard(backend, "9876543210");
        // the home opened after the first start asks for the profile
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // Going to FAQs and then back to Home reopens MilkManageFragment, and the profile sheet
        // appears after that. waitUntil polls until the dialog holding name_et shows.
        drawer.getMenu().performIdentifierAction(R.id.faqs, 0);
        AppRun.settle();
        drawer.getMenu().performIdentifierAction(R.id.home, 0);
        AppRun.waitUntil(() -> shown(R.id.name_et) != null);
        View sheet = shown(R.id.name_et).getRootView();
        ((EditText) sheet.findViewById(R.id.name_et)).setText("Asha R");
        ((EditText) sheet.findViewById(R.id.email_et)).setText("not-an-email");
        // An address without a valid email form is refused with the error text under the field.
        sheet.findViewById(R.id.next_btn).performClick();
        assertEquals("Please enter a valid email.", ((TextView) sheet.findViewById(R.id.email_error_tv)).getText().toString());
        ((EditText) sheet.findViewById(R.id.email_et)).setText("asha.r@example.com");
        // The second attempt with a valid email saves both fields on user 101.
        sheet.findViewById(R.id.next_btn).performClick();
        AppRun.settle();
        assertEquals("Asha R", backend.find("users", "user_id", "101").get("first_name").getAsString());
        assertEquals("asha.r@example.com", backend.find("users", "user_id", "101").get("email").getAsString());
    }

    /** The device's geocoder (none under Robolectric): the address of the place the map stands over. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Must be set before the screen does a lookup. getFromLocation reads it without a null
         * check, so a null place throws.
         */
        static JsonObject place;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available on the device.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.ENGLISH);
            address.setFeatureName(place.get("name").getAsString());
            address.setSubLocality(place.get("sub_locality").getAsString());
            address.setLocality(place.get("city").getAsString());
            address.setAdminArea(place.get("state").getAsString());
            address.setPostalCode(place.get("pincode").getAsString());
            return Collections.singletonList(address);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // Builds an object of one interface whose every call goes to handler. The tests use it to
        // fill the Play services map delegates.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    @Test
    public void referralSheetAfterTheFirstAddress() throws Exception {
        // a new user of the journey that skips the profile form, past the prime trial
        backend.data.getAsJsonObject("customization").addProperty("user_address_detail_event", "new_user_onboarding_skip_profile_flow");
        // The onboarding and the reverse lookup both use the seeded place with id pl-indiranagar.
        DeviceGeocoder.place = backend.find("places", "place_id", "pl-indiranagar");
        JsonObject user = backend.find("users", "mobile", "9123456780");
        // Without address1 the dashboard opens on DeliveryLocationFragment, which the cast below
        // requires.
        user.remove("address1");
        // A prime trial already taken means the onboarding does not offer the trial dialog.
        user.addProperty("prime_trial_taken", true);
        DashboardActivity dashboard = AppRun.dashboard(backend, "9123456780");
        DeliveryLocationFragment location = (DeliveryLocationFragment) content(dashboard);
        // Play services' map cannot draw under Robolectric: this one stands over the place, and
        // the idle callback the screen set follows
        LatLng over = new LatLng(DeviceGeocoder.place.get("lat").getAsDouble(), DeviceGeocoder.place.get("lng").getAsDouble());
        // The map delegate answers getCameraPosition with the place at zoom 13. It maps every
        // projection call to Point(160, 240), answers null for every UI-settings call, and answers
        // null for every other method.
        location.onMapReady(new GoogleMap(proxy(IGoogleMapDelegate.class, (p, m, a) -> {
            switch (m.getName()) {
                case "getCameraPosition": return new CameraPosition(over, 13f, 0f, 0f);
                case "getProjection": return proxy(IProjectionDelegate.class, (q, n, b) -> ObjectWrapper.wrap(new Point(160, 240)));
                case "getUiSettings": return proxy(IUiSettingsDelegate.class, (q, n, b) -> null);
                default: return null;
            }
        })));
        // The idle callback makes the screen read the camera position and look up its address. The
        // geocoder then gives the place's pincode.
        location.onCameraIdle();
        location.getView().findViewById(R.id.next_btn).performClick();
        AppRun.settle();
        // 560038 is the seeded place's pincode, saved on the user by Next.
        assertEquals("560038", user.get("pincode").getAsString());
        assertTrue(content(dashboard) instanceof MilkManageFragment);

        // the home's first popup, then the referral sheet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Closing the first popup is what lets the referral sheet follow. shown returns null if
        // that popup is missing, and the click then fails the test.
        shown(R.id.close_image).performClick();
        // The referral sheet is a BottomSheetFragment, so the test waits for one in the fragment
        // manager rather than in the dialog list.
        AppRun.waitUntil(() -> dashboard.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BottomSheetFragment));
        Dialog sheet = ((BottomSheetFragment) dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottomSheetFragment).findFirst().get()).getDialog();
        assertNotNull(((ImageView) sheet.findViewById(R.id.close_iv)).getDrawable());
        Button invite = sheet.findViewById(R.id.invite_now_btn);
        assertEquals("Invite now", invite.getText().toString());
        // Invite now dismisses the sheet and opens ReferEarnFragment in the content container.
        invite.performClick();
        AppRun.settle();
        assertTrue(dashboard.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BottomSheetFragment));
        assertTrue(content(dashboard) instanceof ReferEarnFragment);
    }
}
