package com.soldanex.subtlelabs.doodhvale.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldanex.subtlelabs.doodhvale.AppRun;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.Backend;

/** Jobs 20-23: delivery location, profile, delivery preferences and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProfileTest.DeviceGeocoder.class)
public class ProfileTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.backend();
        DeviceGeocoder.places = backend.list("places");
    }

    /** The device's geocoder (none under Robolectric): the address of the known place nearest the point. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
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
                if (near == null || distance(p, latitude, longitude) < distance(near, latitude, longitude)) near = p;
            }
            Address address = new Address(Locale.ENGLISH);
            address.setFeatureName(near.get("name").getAsString());
            address.setSubLocality(near.get("sub_locality").getAsString());
            address.setLocality(near.get("city").getAsString());
            address.setAdminArea(near.get("state").getAsString());
            address.setPostalCode(near.get("pincode").getAsString());
            address.setCountryName("India");
            return Collections.singletonList(address);
        }

        private static double distance(JsonObject place, double latitude, double longitude) {
            return Math.hypot(place.get("lat").getAsDouble() - latitude, place.get("lng").getAsDouble() - longitude);
        }
    }

    private static Fragment shown(DashboardActivity d) {
        return d.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }

    private static void click(View root, int id) throws InterruptedException {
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
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /**
     * Play services' map cannot draw under Robolectric: this one moves its camera where the screen
     * tells it and then reports the moves and the idle camera to the listeners the screen set.
     */
    private static GoogleMap map() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> ObjectWrapper.wrap(a[0])));
        LatLng[] target = {new LatLng(0, 0)};
        zzt[] moved = {null};
        zzp[] idle = {null};
        return new GoogleMap(proxy(IGoogleMapDelegate.class, (p, m, a) -> {
            switch (m.getName()) {
                case "getCameraPosition": return new CameraPosition(target[0], 13f, 0f, 0f);
                case "getProjection": return proxy(IProjectionDelegate.class, (q, n, b) -> ObjectWrapper.wrap(new Point(160, 240)));
                case "getUiSettings": return proxy(IUiSettingsDelegate.class, (q, n, b) -> null);
                case "setOnCameraMoveListener": moved[0] = (zzt) a[0]; return null;
                case "setOnCameraIdleListener": idle[0] = (zzp) a[0]; return null;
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
        click(shown(d).getView(), R.id.search_bar);
        View search = shown(d).getView();
        type(search, R.id.autoCompleteEditText, typed);
        ListView list = search.findViewById(R.id.place_name_listView);
        AppRun.waitUntil(() -> list.getAdapter().getCount() > 1);
        assertEquals(predictions + 1, list.getAdapter().getCount());
        assertEquals("Current Location", ((TextView) list.getAdapter().getView(predictions, null, list).findViewById(R.id.place_name_tv)).getText());
        list.performItemClick(null, 0, 0);
        AppRun.settle();
        DeliveryLocationFragment location = (DeliveryLocationFragment) shown(d);
        location.onMapReady(map());
        return location;
    }

    @Test
    public void deliveryLocationFromAPlaceSearch() throws Exception {
        DashboardActivity d = AppRun.dashboard(backend, "9876543210");
        click(d.getWindow().getDecorView(), R.id.update_profile);
        click(shown(d).getView(), R.id.delivery_add_edit);
        DeliveryLocationFragment location = pickPlace(d, "kora", 2);
        assertEquals("Koramangala 4th Block, Koramangala, Bengaluru, Karnataka  560034, India", text(location.getView(), R.id.delivery_location));

        // the sheet asks for the name, house no. and landmark; an empty house no. is refused
        click(location.getView(), R.id.next_btn);
        View sheet = dialog();
        assertEquals("Asha", text(sheet, R.id.name_et));
        type(sheet, R.id.address1, "");
        click(sheet, R.id.next_btn);
        assertEquals("House No. can't be left empty", ShadowToast.getTextOfLatestToast());
        click(location.getView(), R.id.next_btn);
        sheet = dialog();
        type(sheet, R.id.address1, "Flat 21, Lake View");
        type(sheet, R.id.landmark, "Near the water tank");
        click(sheet, R.id.next_btn);
        assertTrue(shown(d) instanceof MilkManageFragment);
        JsonObject user = backend.find("users", "user_id", "101");
        assertEquals("560034", user.get("pincode").getAsString());
        assertEquals("Flat 21, Lake View", user.get("address1").getAsString());
        assertEquals("Near the water tank", user.get("area").getAsString());
        assertEquals(12.9332, user.get("latitude").getAsDouble(), 1e-6);

        // a place out of service is saved too, and the user is told
        click(d.getWindow().getDecorView(), R.id.update_profile);
        click(shown(d).getView(), R.id.delivery_add_edit);
        location = pickPlace(d, "hosk", 1);
        click(location.getView(), R.id.next_btn);
        click(dialog(), R.id.next_btn);
        View notServed = dialog();
        assertTrue(notServed.findViewById(R.id.web_view) != null);
        click(notServed, R.id.sing_up_btn);
        assertTrue(shown(d) instanceof MilkManageFragment);
        assertEquals("562114", user.get("pincode").getAsString());
    }
}
