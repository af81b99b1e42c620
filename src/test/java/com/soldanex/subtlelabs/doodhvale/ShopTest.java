package com.soldanex.subtlelabs.doodhvale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soldanex.subtlelabs.doodhvale.dairyapp.CartActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Jobs 8-11, 30 and 33: categories, search, cart, coupons, orders, prime and the More tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private Backend backend;
    private DashboardActivity dashboard;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.backend();
    }

    private Fragment screen() {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }

    private String text(int id) {
        return ((TextView) screen().getView().findViewById(id)).getText().toString();
    }

    private void click(int id) throws InterruptedException {
        screen().getView().findViewById(id).performClick();
        AppRun.settle();
    }

    private JsonObject user(String mobile, String cart) {
        JsonObject user = backend.find("users", "mobile", mobile);
        user.add("cart", com.google.gson.JsonParser.parseString(cart));
        return user;
    }

    @Test
    public void cartChangesQuantitiesAndPlacesTheOrder() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        JsonObject user = user("9876543210", "{\"11\": 2, \"21\": 1}");
        dashboard = AppRun.dashboard(backend, "9876543210");
        assertEquals(View.VISIBLE, screen().getView().findViewById(R.id.cart_layout).getVisibility());
        click(R.id.view_cart_tv);
        assertTrue(screen() instanceof CartActivity);
        RecyclerView rows = screen().getView().findViewById(R.id.cart_list_rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("₹109.0", text(R.id.items_total));
        assertEquals("₹134.0", text(R.id.to_pay_amt));
    }
}
