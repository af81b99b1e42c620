/*
 * Robolectric tests, with native graphics so bitmaps decode and pixels can be read, of the
 * delivery location, profile, delivery preference and logout screens inside DashboardActivity. A
 * Geocoder shadow turns a point into the address of the nearest place in the backend's "places"
 * list, or none when every place is farther than 0.1 degrees. map() builds a GoogleMap from
 * dynamic proxies: it keeps a camera target and calls the listeners the screen registered whenever
 * the camera is animated. pickPlace joins the place search to that map. Tests click, type and
 * settle through small helpers, then check the backend records the screens wrote.
 */
package com.soldanex.subtlelabs.doodhvale.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.internal.zzt;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldanex.subtlelabs.doodhvale.AppRun;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.Backend;

/** Delivery location, profile, delivery preferences and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProfileTest.DeviceGeocoder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * Assigned by startBackend before each test, and read afterwards for the saved user and
     * preference records.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.backend();
        // The geocoder shadow reads this backend's places, so lookups match what the search screen
        // offers.
        DeviceGeocoder.places = backend.list("places");
    }

    /** The device's geocoder (none under Robolectric): the address of the known place nearest the point, none far from all. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * A null list makes getFromLocation throw. An empty list leaves near null, and the
         * distance check then throws.
         */
        static JsonArray places;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            JsonObject near = null;
            for (JsonElement e : places) {
                JsonObject p = e.getAsJsonObject();
                // Keeps the place closest to the point. On equal distances the earlier place in
                // the list stays.
                if (near == null || distance(p, latitude, longitude) < distance(near, latitude, longitude)) near = p;
            }
            // Farther than 0.1 degrees from every place gives no address. The test's point at
            // 13.3, 77.4 relies on this for an empty location line.
            if (distance(near, latitude, longitude) > 0.1) return Collections.emptyList();
            Address address = new Address(Locale.ENGLISH);
            address.setFeatureName(near.get("name").getAsString());
            address.setSubLocality(near.get("sub_locality").getAsString());
            address.setLocality(near.get("city").getAsString());
            address.setAdminArea(near.get("state").getAsString());
            address.setPostalCode(near.get("pincode").getAsString());
            // The fixed country ends the address the screen composes, as in "… 560034, India".
            address.setCountryName("India");
            return Collections.singletonList(address);
        }

        private static double distance(JsonObject place, double latitude, double longitude) {
            // Straight-line distance in degrees: differences of 0.03 in latitude and 0.04 in
            // longitude give 0.05, within the 0.1 limit.
            return Math.hypot(place.get("lat").getAsDouble() - latitude, place.get("lng").getAsDouble() - longitude);
        }
    }

    private static Fragment shown(DashboardActivity d) {
        return d.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }

    private static void click(View root, int id) throws InterruptedException {
        // Every click is followed by a settle, so the work it starts has run before the next step.
        root.findViewById(id).performClick();
        AppRun.settle();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View dialog() {
        // The latest dialog's decor view, searched for the sheet's fields and buttons.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        // One-interface dynamic proxy whose every call goes to handler, used to fill the Play
        // services delegates.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /**
     * Play services' map cannot draw under Robolectric: this one moves its camera where the screen
     * tells it and then reports the moves and the idle camera to the listeners the screen set.
     */
    private static GoogleMap map() {
        // Every call on this camera-update delegate returns its first argument wrapped.
        // newLatLngZoom therefore yields an update wrapping just its LatLng, which animateCamera
        // below unwraps as the new target.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> ObjectWrapper.wrap(a[0])));
        // One-element arrays let the handler lambda change the camera target and keep the
        // listeners. The target starts at 0, 0 until the first animateCamera.
        LatLng[] target = {new LatLng(0, 0)};
        zzt[] moved = {null};
        zzp[] idle = {null};
        return new GoogleMap(proxy(IGoogleMapDelegate.class, (p, m, a) -> {
            switch (m.getName()) {
                case "getCameraPosition": return new CameraPosition(target[0], 13f, 0f, 0f);
                case "getProjection": return proxy(IProjectionDelegate.class, (q, n, b) -> ObjectWrapper.wrap(new Point(160, 240)));
                case "getUiSettings": return proxy(IUiSettingsDelegate.class, (q, n, b) -> null);
                // The listeners the screen registers are kept so animateCamera can call them.
                case "setOnCameraMoveListener": moved[0] = (zzt) a[0]; return null;
                case "setOnCameraIdleListener": idle[0] = (zzp) a[0]; return null;
                // Moving the camera sets the target, then calls zzb on the move listener and then
                // on the idle listener. The screen must have registered both first, or the call
                // throws.
                case "animateCamera":
                    target[0] = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    moved[0].zzb();
                    idle[0].zzb();
                    return null;
                default: return null;
            }
        }));
    }

    /** Searches a place on the delivery location screen, takes the first prediction and lets the map settle there. */
    private DeliveryLocationFragment pickPlace(DashboardActivity d, String typed, int predictions) throws Exception {
        // The search bar replaces the location screen with the search screen.
        click(shown(d).getView(), R.id.search_bar);
        View search = shown(d).getView();
        type(search, R.id.autoCompleteEditText, typed);
        ListView list = search.findViewById(R.id.place_name_listView);
        // Predictions arrive asynchronously. The list holds one row more than the predictions, so
        // "kora" with 2 predictions must show 3 rows.
        AppRun.waitUntil(() -> list.getAdapter().getCount() > 1);
        assertEquals(predictions + 1, list.getAdapter().getCount());
        // Row 0 is the first prediction.
        list.performItemClick(null, 0, 0);
        AppRun.settle();
        DeliveryLocationFragment location = (DeliveryLocationFragment) shown(d);
        // Settling returns to the location screen, and a fresh map is handed to it there.
        location.onMapReady(map());
        return location;
    }

    @Test
    public void deliveryLocationFromAPlaceSearch() throws Exception {
        DashboardActivity d = AppRun.dashboard(backend, "9876543210");
        // The profile is reached from update_profile, and its delivery address from
        // delivery_add_edit.
        click(d.getWindow().getDecorView(), R.id.update_profile);
        click(shown(d).getView(), R.id.delivery_add_edit);
        DeliveryLocationFragment location = pickPlace(d, "kora", 2);
        // The line is built from the geocoder's name, sub-locality, city, state, pincode and
        // country.
        assertEquals("Koramangala 4th Block, Koramangala, Bengaluru, Karnataka  560034, India", text(location.getView(), R.id.delivery_location));

        // the sheet asks for the name, house no. and landmark; an empty house no. is refused
        click(location.getView(), R.id.next_btn);
        View sheet = dialog();
        // The sheet starts with the user's first name filled in.
        assertEquals("Asha", text(sheet, R.id.name_et));
        type(sheet, R.id.address1, "");
        // An empty house number is refused with a toast, and the sheet closes, so Next on the
        // screen is pressed again to reopen it.
        click(sheet, R.id.next_btn);
        assertEquals("House No. can't be left empty", ShadowToast.getTextOfLatestToast());
        click(location.getView(), R.id.next_btn);
        sheet = dialog();
        type(sheet, R.id.address1, "Flat 21, Lake View");
        type(sheet, R.id.landmark, "Near the water tank");
        click(sheet, R.id.next_btn);
        // A valid sheet saves the address and returns to the home.
        assertTrue(shown(d) instanceof MilkManageFragment);
        JsonObject user = backend.find("users", "user_id", "101");
        assertEquals("560034", user.get("pincode").getAsString());
        assertEquals("Flat 21, Lake View", user.get("address1").getAsString());
        assertEquals("Near the water tank", user.get("area").getAsString());
        // The saved latitude is the chosen place's, compared within 1e-6.
        assertEquals(12.9332, user.get("latitude").getAsDouble(), 1e-6);

        // the pin dragged where the geocoder has no address: Ignore saves the typed house no. and landmark
        click(d.getWindow().getDecorView(), R.id.update_profile);
        click(shown(d).getView(), R.id.delivery_add_edit);
        location = (DeliveryLocationFragment) shown(d);
        // A fresh map is used. Animating it to 13.3, 77.4 runs the screen's move and idle
        // listeners, and the geocoder finds no address there.
        GoogleMap map = map();
        location.onMapReady(map);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(13.3, 77.4), 13f));
        assertEquals("", text(location.getView(), R.id.delivery_location));
        click(location.getView(), R.id.next_btn);
        sheet = dialog();
        type(sheet, R.id.address1, "House 7, Farm Road");
        type(sheet, R.id.landmark, "Past the temple");
        click(sheet, R.id.next_btn);
        // With no address found, the save first asks about the location. The negative button,
        // Ignore, saves what was typed.
        assertTrue(message().startsWith("We can't find your Gps location"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRun.settle();
        assertTrue(shown(d) instanceof MilkManageFragment);
        assertEquals("House 7, Farm Road", user.get("address1").getAsString());
        assertEquals("Past the temple", user.get("area").getAsString());
        // Even without an address the latitude comes from the map's camera target.
        assertEquals(13.3, user.get("latitude").getAsDouble(), 1e-6);

        // a place out of service is saved too, and the user is told
        click(d.getWindow().getDecorView(), R.id.update_profile);
        click(shown(d).getView(), R.id.delivery_add_edit);
        // "hosk" gives a single prediction, a place outside the delivery area.
        location = pickPlace(d, "hosk", 1);
        click(location.getView(), R.id.next_btn);
        // The sheet's Next is pressed with its prefilled values.
        click(dialog(), R.id.next_btn);
        View notServed = dialog();
        // The out-of-service notice shows its text in a web view, and its button leads home after
        // the address was saved.
        assertTrue(notServed.findViewById(R.id.web_view) != null);
        click(notServed, R.id.sing_up_btn);
        assertTrue(shown(d) instanceof MilkManageFragment);
        // The out-of-service place's pincode is saved anyway.
        assertEquals("562114", user.get("pincode").getAsString());
    }

    private static String message() {
        // The message view of the latest AlertDialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void firstProfileWithReferralAndPrimeTrial() throws Exception {
        // Without address1 the dashboard opens on the delivery location screen.
        JsonObject user = backend.find("users", "mobile", "9123456780");
        user.remove("address1");
        DashboardActivity d = AppRun.dashboard(backend, "9123456780");
        // no address yet: the Dashboard opens on the delivery location, then the profile form
        DeliveryLocationFragment location = pickPlace(d, "indira", 1);
        // On this first-address path the house number is typed on the location screen itself, and
        // Next leads on to the profile form.
        type(location.getView(), R.id.address1, "B-204 Palm Court");
        click(location.getView(), R.id.next_btn);
        View profile = shown(d).getView();
        type(profile, R.id.first_name, "Vikram");
        type(profile, R.id.email, "vikram.s@example.com");
        ((RadioButton) profile.findViewById(R.id.female_radio)).setChecked(true);
        // An unknown referral code blocks the submit with a message.
        type(profile, R.id.referral_code, "NOSUCH");
        click(profile, R.id.submit);
        assertEquals("This referral code is not valid", message());
        // A known code is accepted, and the user is recorded as referred by the code's owner, user
        // 101.
        type(profile, R.id.referral_code, "ASHA101");
        click(profile, R.id.submit);
        assertEquals("Profile has been updated successfully", message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppRun.settle();

        // the prime free trial is offered to a new member; the consent box enables the button
        View trial = dialog();
        // The trial's button stays disabled until the consent box is ticked.
        assertFalse(trial.findViewById(R.id.share_btn).isEnabled());
        click(trial, R.id.sbcheckbox);
        click(trial, R.id.share_btn);
        // Accepting the trial ends on the home with every onboarding value saved on the user.
        assertTrue(shown(d) instanceof MilkManageFragment);
        assertEquals("B-204 Palm Court", user.get("address1").getAsString());
        assertEquals("560038", user.get("pincode").getAsString());
        assertEquals("female", user.get("gender").getAsString());
        assertEquals("101", user.get("referred_by").getAsString());
        assertEquals(1, user.get("is_active_prime").getAsInt());
    }

    @Test
    public void profileEditSavesNameAndEmail() throws Exception {
        DashboardActivity d = AppRun.dashboard(backend, "9876543210");
        click(d.getWindow().getDecorView(), R.id.update_profile);
        View profile = shown(d).getView();
        // The profile shows the full saved name and keeps the field disabled until edit is
        // pressed.
        assertEquals("Asha Rao", text(profile, R.id.first_name));
        assertFalse(profile.findViewById(R.id.first_name).isEnabled());
        // The first edit press makes the fields editable, and the next press saves.
        click(profile, R.id.profile_edit);
        type(profile, R.id.first_name, "");
        click(profile, R.id.profile_edit);
        // An empty first name is refused with a toast.
        assertEquals("First name can't be left empty", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.first_name, "Asha Rao");
        type(profile, R.id.email, "asha.rao@example.com");
        click(profile, R.id.profile_edit);
        JsonObject user = backend.find("users", "user_id", "101");
        // The save wrote the new email to user 101.
        assertEquals("asha.rao@example.com", user.get("email").getAsString());

        // the form edits the whole name: reopened, it shows the name as saved
        d.getSupportFragmentManager().popBackStack();
        // After going back, the reopened profile shows the name as saved. trim ignores surrounding
        // whitespace.
        AppRun.settle();
        click(d.getWindow().getDecorView(), R.id.update_profile);
        assertEquals("Asha Rao", text(shown(d).getView(), R.id.first_name).trim());
    }

    /** A finger on a switch: the screen saves only switches that are pressed, not those it sets itself. */
    @Test
    public void deliveryPreferencesKeepDoorPhotoAndVoiceNote() throws Exception {
        // Opens user 101's dashboard for the delivery preference screen.
        DashboardActivity d = AppRun.dashboard(backend, "9876543210");
        // Camera and microphone permissions are granted up front, so the photo and voice flows
        // open their capture steps directly.
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(shown(d).getView(), R.id.more_ll);
        click(shown(d).getView(), R.id.del_pref_rl);
        DeliveryPreferenceFragment prefs = (DeliveryPreferenceFragment) shown(d);
        View v = prefs.getView();
        // AppRun.tap presses a switch as a finger would. setChecked would not count, since the
        // screen saves only pressed switches.
        AppRun.tap(v, R.id.callToggleButton);
        AppRun.tap(v, R.id.toggleBellRing);
        // Picks the first custom delivery slot.
        click(v, R.id.custom1_slot_ll);
        // The field gets focus before the text and loses it after, as when a user types and moves
        // on. The settle then runs what that triggers.
        v.findViewById(R.id.request_quote).requestFocus();
        type(v, R.id.request_quote, "Leave it with the guard");
        v.findViewById(R.id.request_quote).clearFocus();
        AppRun.settle();

        // the door photo: the camera writes the picture where the screen asked
        click(v, R.id.add_update_door_iv);
        // The photo dialog's camera option starts a capture into a file it creates under the app's
        // pictures folder.
        click(dialog(), R.id.camera_ll);
        // Index 0 takes the only file in that folder, the one the screen asked the camera to fill.
        File photo = d.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0];
        // An 80 by 60 solid red PNG plays the camera's picture. Its colour and width are checked
        // after upload.
        Bitmap door = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        door.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            door.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands RESULT_OK back for the pending camera request, as if the camera had finished.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppRun.settle();
        assertEquals("Your Door Image", text(v, R.id.door_img_text));
        // a photo already upright is sent upright, not turned
        assertEquals(80, BitmapFactory.decodeFile(photo.getPath()).getWidth());

        // the voice note: the microphone writes the recording where the screen asked
        click(v, R.id.voice_img);
        View recorder = dialog();
        // The first press starts recording and the second stops it.
        click(recorder, R.id.record_btn);
        click(recorder, R.id.record_btn);
        // Writes three bytes to the path the fragment keeps in audioFilePath, as the recorder
        // would.
        Files.write(Paths.get((String) ReflectionHelpers.getField(prefs, "audioFilePath")), new byte[]{1, 2, 3});
        click(recorder, R.id.upload_voice_btn);

        // a later change keeps both
        AppRun.tap(v, R.id.toggleBagHanging);
        // Tapping another switch saves the preferences again. The voice label shows the recording
        // is still attached.
        assertEquals("Your Voice Instructions", text(v, R.id.voice_tv));
        // Preferences are stored per user id. Calls were switched on to 1 and the bell switched
        // off to 0 by the earlier taps.
        JsonObject saved = backend.map("delivery_prefs").getAsJsonObject("101");
        assertEquals(1, saved.get("call_before_delivery").getAsInt());
        assertEquals(0, saved.get("ring_the_bell").getAsInt());
        assertEquals(1, saved.get("bag_hanging_to_door").getAsInt());
        assertEquals("delivery_slot_type_custom1", saved.get("user_delivery_slot").getAsString());
        assertEquals("Leave it with the guard", saved.get("delivery_instruction").getAsString());
        // The door image url ends with the photo's file name, and the voice note url ends with the
        // recording's "_audio.3gp" suffix.
        assertTrue(saved.get("door_image_url").getAsString().endsWith(photo.getName()));
        assertTrue(saved.get("voice_note").getAsString().endsWith("_audio.3gp"));

        // reopened, the screen shows the photo sent and plays the recording sent
        d.getSupportFragmentManager().popBackStack();
        // Settling after going back, before the preference screen is opened again.
        AppRun.settle();
        click(shown(d).getView(), R.id.del_pref_rl);
        // The door image loads asynchronously. A red pixel at 10, 10 proves the uploaded photo is
        // the one shown.
        ImageView doorImage = shown(d).getView().findViewById(R.id.your_door_iv);
        AppRun.waitUntil(() -> doorImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) doorImage.getDrawable()).getBitmap().getPixel(10, 10) == Color.rgb(200, 40, 40));
        // On reopening, audioFilePath holds the uploaded recording's URL, and reading it gives the
        // same three bytes.
        try (InputStream voice = new URL((String) ReflectionHelpers.getField(shown(d), "audioFilePath")).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, voice.readAllBytes());
        }
        // after a new start of the app, which empties the upload queue, a change keeps the voice note the screen loaded
        DeliveryPreferenceFragment.audioFiles.clear();
        // With the upload queue emptied, a tap must still save the voice note the screen loaded.
        AppRun.tap(shown(d).getView(), R.id.toggleBellRing);
        assertTrue(backend.map("delivery_prefs").getAsJsonObject("101").get("voice_note").getAsString().endsWith("_audio.3gp"));
    }

    @Test
    public void logoutAsksForLoginAgain() throws Exception {
        DashboardActivity d = AppRun.dashboard(backend, "9876543210");
        ((NavigationView) d.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.logout, 0);
        // The logout entry opens a screen showing the customer's full name.
        AppRun.settle();
        View logout = shown(d).getView();
        assertEquals("Asha Rao", text(logout, R.id.customer_name));
        // Logging out finishes the Dashboard and starts MainActivity.
        click(logout, R.id.log_out);
        assertTrue(d.isFinishing());
        // The login screen is built from the intent the Dashboard started.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        AppRun.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.register_layout).getVisibility());
        // With the log-in cleared, the start shows the form and forwards nowhere.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
