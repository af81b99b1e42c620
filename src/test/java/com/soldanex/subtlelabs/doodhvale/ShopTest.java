package com.soldanex.subtlelabs.doodhvale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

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
        rows.getChildAt(0).findViewById(R.id.plus).performClick();
        AppRun.settle();
        assertEquals(3, user.getAsJsonObject("cart").get("11").getAsInt());
        assertEquals("₹166.0", text(R.id.to_pay_amt));

        // the coupon list: an unknown code is refused, a listed one is applied to the cart
        click(R.id.coupon_rl);
        ((EditText) screen().getView().findViewById(R.id.coupon_et)).setText("FREEMILK");
        click(R.id.apply_coupon_tv);
        assertEquals("Invalid coupon code", text(R.id.coupon_msg));
        RecyclerView coupons = screen().getView().findViewById(R.id.recyclerView);
        assertEquals(2, coupons.getAdapter().getItemCount());
        coupons.getChildAt(0).findViewById(R.id.apply_tv).performClick();
        AppRun.settle();
        assertTrue(screen() instanceof CartActivity);
        assertEquals("₹149.0", text(R.id.to_pay_amt));
        // the list opened again offers the coupons for the amount to pay now
        click(R.id.coupon_rl);
        coupons = screen().getView().findViewById(R.id.recyclerView);
        assertEquals("Add ₹11.0 more to use this code", ((TextView) coupons.getChildAt(1).findViewById(R.id.error_msg)).getText().toString());
        coupons.getChildAt(0).findViewById(R.id.apply_tv).performClick();
        AppRun.settle();

        // a later delivery date from the ones offered, then the order is paid from the wallet
        click(R.id.edit_date_icon);
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.radiogroup);
        ((ViewGroup) sheet).getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sing_up_btn).performClick();
        AppRun.settle();
        click(R.id.place_order_tv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals("Order Placed Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(351.0, user.get("wallet_balance").getAsDouble(), 0.001);
        assertEquals(0, user.getAsJsonObject("cart").size());
        JsonObject order = backend.list("orders").get(1).getAsJsonObject();
        assertEquals(LocalDate.now().plusDays(2).toString(), order.get("delivery_date").getAsString());
        assertEquals(17.0, order.get("discount").getAsDouble(), 0.001);
    }
}
