/*
 * Drives the shop screens of the app end to end under Robolectric, against a fake backend whose
 * JSON records the tests both seed and inspect. Each test gets a fresh backend, edits a user's
 * cart or the order list directly, opens the dashboard as that user through AppRun, and then
 * clicks through fragments shown in the dashboard's content container. After each click,
 * AppRun.settle runs before anything is read, so pending work and answers have landed. Results are
 * checked twice: once in the views, and once in the backend records the app changed, such as the
 * cart, wallet balance, orders and notify requests.
 */
package com.soldanex.subtlelabs.doodhvale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldanex.subtlelabs.doodhvale.dairyapp.CartActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.fragment.CartOffersTabFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MoreTabFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MySearchFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.PayTmPaymentFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.PrimeMembershipFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.TabLayoutFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import backend.Backend;

/** Categories, search, cart, coupons, orders, prime and the More tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Replaced before every test, so the seeded users and the single existing order are the same
     * at each test's start, whatever an earlier test changed.
     */
    private Backend backend;
    /**
     * Set by each test once its seeding is done, because the dashboard reads the backend as it
     * opens.
     */
    private DashboardActivity dashboard;

    /**
     * Runs before each test; a test that edits the backend must do so before calling
     * AppRun.dashboard.
     */
    @Before
    public void startBackend() throws Exception {
        backend = AppRun.backend();
    }

    /**
     * The fragment currently in the dashboard's content container; after a navigation this
     * changes, so helpers look it up on every call.
     */
    private Fragment screen() {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }

    /**
     * Reads text from a view of the current screen and fails with a ClassCastException if the id
     * is not a TextView.
     */
    private String text(int id) {
        return ((TextView) screen().getView().findViewById(id)).getText().toString();
    }

    /**
     * Clicks, then settles, so the next lookup sees the screen and data that the click produced.
     */
    private void click(int id) throws InterruptedException {
        screen().getView().findViewById(id).performClick();
        AppRun.settle();
    }

    /**
     * Replaces the stored user's cart with the parsed JSON, keyed by product id. The returned
     * object is the backend's own record, which is why later assertions on it see what the app
     * changed.
     */
    private JsonObject user(String mobile, String cart) {
        JsonObject user = backend.find("users", "mobile", mobile);
        user.add("cart", JsonParser.parseString(cart));
        return user;
    }

    /**
     * Cart 11×2 + 21×1 gives items ₹109 and to-pay ₹134, so charges are 25. A third 11 brings
     * to-pay to ₹166, so item 11 costs 32 (and item 21 costs 109 − 64 = 45). The first listed
     * coupon then takes 17 off, leaving ₹149.
     */
    @Test
    public void cartChangesQuantitiesAndPlacesTheOrder() throws Exception {
        JsonObject user = user("9876543210", "{\"11\": 2, \"21\": 1}");
        dashboard = AppRun.dashboard(backend, "9876543210");
        assertEquals(View.VISIBLE, screen().getView().findViewById(R.id.cart_layout).getVisibility());
        click(R.id.view_cart_tv);
        assertTrue(screen() instanceof CartActivity);
        RecyclerView rows = screen().getView().findViewById(R.id.cart_list_rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Cow Milk 500 ml", ((TextView) rows.getChildAt(0).findViewById(R.id.productName)).getText().toString());
        assertEquals("₹109.0", text(R.id.items_total));
        assertEquals("₹134.0", text(R.id.to_pay_amt));
        rows.getChildAt(0).findViewById(R.id.plus).performClick();
        AppRun.settle();
        // The plus button writes the new quantity into the backend cart, not only the view.
        assertEquals(3, user.getAsJsonObject("cart").get("11").getAsInt());
        assertEquals("₹166.0", text(R.id.to_pay_amt));

        // the coupon list: an unknown code is refused, a listed one is applied to the cart
        click(R.id.coupon_rl);
        ((EditText) screen().getView().findViewById(R.id.coupon_et)).setText("FREEMILK");
        click(R.id.apply_coupon_tv);
        // The typed code is refused, and the list of offered coupons stays on screen.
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
        // The second coupon is now out of reach by ₹11, because the amount it is measured against
        // has dropped with the first coupon.
        assertEquals("Add ₹11.0 more to use this code", ((TextView) coupons.getChildAt(1).findViewById(R.id.error_msg)).getText().toString());
        coupons.getChildAt(0).findViewById(R.id.apply_tv).performClick();
        AppRun.settle();

        // a later delivery date from the ones offered, then the order is paid from the wallet
        click(R.id.edit_date_icon);
        // Child 1 of the sheet's radio group is the second date offered, which the order later
        // shows as today plus two days.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.radiogroup);
        ((ViewGroup) sheet).getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sing_up_btn).performClick();
        AppRun.settle();
        click(R.id.place_order_tv);
        // Advances the main looper's clock by 1.3 s, so work posted with a delay after placing the
        // order runs before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals("Order Placed Successfully!", ShadowToast.getTextOfLatestToast());
        // 351 + 149 paid = 500; the cancel test's 601 − 101 implies the same starting balance for
        // this user.
        assertEquals(351.0, user.get("wallet_balance").getAsDouble(), 0.001);
        assertEquals(0, user.getAsJsonObject("cart").size());
        // Index 1 because the backend already holds one order, so the new one is second.
        JsonObject order = backend.list("orders").get(1).getAsJsonObject();
        assertEquals(LocalDate.now().plusDays(2).toString(), order.get("delivery_date").getAsString());
        assertEquals(17.0, order.get("discount").getAsDouble(), 0.001);
    }

    /**
     * This user's wallet holds 40, below the cart's amount. The order button opens the payment
     * screen instead, and the wallet, cart and order count stay as they were.
     */
    @Test
    public void shortWalletAsksForARecharge() throws Exception {
        JsonObject user = user("9123456780", "{\"31\": 1, \"11\": 1}");
        dashboard = AppRun.dashboard(backend, "9123456780");
        click(R.id.view_cart_tv);
        click(R.id.place_order_tv);
        assertTrue(screen() instanceof PayTmPaymentFragment);
        assertEquals(40.0, user.get("wallet_balance").getAsDouble(), 0.001);
        assertEquals(2, user.getAsJsonObject("cart").size());
        assertEquals(1, backend.list("orders").size());
    }

    /** A view of the dialog shown last that holds it (a progress dialog may show after a sheet). */
    private static View sheet(int id) {
        // Walks every dialog shown, not only the latest, and keeps the last one holding the view;
        // it returns null if none does.
        View found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(id) != null) found = d.findViewById(id);
        return found;
    }

    /**
     * Fires the navigation menu item's action directly, without opening the drawer.
     */
    private void drawer(int id) throws InterruptedException {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        AppRun.settle();
    }

    /**
     * Seeds order 901 for tomorrow (2×38 + 25 charges = 101 net) next to the user's earlier
     * delivered order. It then steps back a day and checks that a delivered order cannot be
     * cancelled but can be repeated into the cart.
     */
    @Test
    public void ordersStepByDateCancelAndRepeat() throws Exception {
        JsonObject user = user("9876543210", "{}");
        backend.list("orders").add(JsonParser.parseString("{\"order_id\": \"901\", \"user_id\": \"101\", \"delivery_date\": \""
                + LocalDate.now().plusDays(1) + "\", \"status\": \"Confirmed\", \"items\": [{\"product_id\": \"12\", \"quantity\": 2, "
                + "\"price\": 38}], \"item_total\": 76, \"discount\": 0, \"charges\": 25, \"net_amount\": 101}"));
        dashboard = AppRun.dashboard(backend, "9876543210");
        drawer(R.id.my_order);
        assertEquals("Confirmed", text(R.id.status));
        ListView items = screen().getView().findViewById(R.id.product_list);
        // The adapter's row 1 is the footer after the order's one item row, and it carries the
        // total.
        View footer = items.getAdapter().getView(1, null, items);
        assertEquals("₹101.0", ((TextView) footer.findViewById(R.id.total_amount)).getText().toString());
        click(R.id.cancel_order);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        // Cancelling refunds the 101 net amount: 500 + 101 = 601.
        assertEquals(601.0, user.get("wallet_balance").getAsDouble(), 0.001);

        // the cancel went home; the drawer opens My orders again
        drawer(R.id.my_order);
        assertEquals("Cancelled", text(R.id.status));
        click(R.id.previous_date_icon);
        assertEquals("Delivered", text(R.id.status));
        // The footer adds one row to the adapter, so count − 1 is the delivered order's two items.
        assertEquals(2, ((ListView) screen().getView().findViewById(R.id.product_list)).getAdapter().getCount() - 1);
        assertFalse(screen().getView().findViewById(R.id.cancel_order).isEnabled());
        click(R.id.repeat_order);
        assertTrue(screen() instanceof CartActivity);
        // Repeating copies the old order's quantities into the cart, replacing the empty one
        // seeded above.
        assertEquals("{\"11\":2,\"21\":1}", user.get("cart").toString());
        assertEquals("2 Cart Item(s)", text(R.id.cart_heading));
    }

    /**
     * With 1000 in the wallet and product 31 already in the cart, buying the first plan makes two
     * items. The order that follows sets is_active_prime and shows 30 days left.
     */
    @Test
    public void primePlanBoughtThroughTheCart() throws Exception {
        JsonObject user = user("9876543210", "{\"31\": 1}");
        user.addProperty("wallet_balance", 1000);
        dashboard = AppRun.dashboard(backend, "9876543210");
        click(R.id.prime_ll);
        assertTrue(screen() instanceof PrimeMembershipFragment);
        // The membership description stays hidden while the user is not prime, and shows after the
        // order.
        assertEquals(View.GONE, screen().getView().findViewById(R.id.prime_desc_ll).getVisibility());
        RecyclerView plans = screen().getView().findViewById(R.id.membership_recyclerView);
        assertEquals(2, plans.getAdapter().getItemCount());
        plans.getChildAt(0).findViewById(R.id.buy_once_btn).performClick();
        AppRun.settle();
        assertEquals("1", ((TextView) plans.getChildAt(0).findViewById(R.id.product_quantity)).getText().toString());
        assertEquals("2 Item", text(R.id.total_item_text));

        click(R.id.faq_heading);
        // FAQ and terms open as dialogs, so they are found through sheet() rather than the screen.
        assertEquals(2, ((ExpandableListView) sheet(R.id.lvExp)).getExpandableListAdapter().getGroupCount());
        click(R.id.tac_heading);
        assertEquals(2, ((ListView) sheet(R.id.tac_list)).getAdapter().getCount());

        // the cart prices the prime product at its prime price, and the order starts the membership
        click(R.id.view_cart_tv);
        assertEquals("₹503.0", text(R.id.to_pay_amt));
        click(R.id.place_order_tv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(1, user.get("is_active_prime").getAsInt());
        click(R.id.prime_ll);
        assertEquals(View.VISIBLE, screen().getView().findViewById(R.id.prime_desc_ll).getVisibility());
        assertEquals("30 days", text(R.id.days_left_tv));
        // the payment icon opens one payment screen
        int stack = dashboard.getSupportFragmentManager().getBackStackEntryCount();
        click(R.id.payment_iv);
        assertEquals(stack + 1, dashboard.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void moreTabListsCartAndWalletOffers() throws Exception {
        // The More tab's call, cart-offer and recharge-offer entries; the recharge list is checked
        // for which coupons can be applied.
        dashboard = AppRun.dashboard(backend, "9876543210");
        click(R.id.more_ll);
        assertTrue(screen() instanceof MoreTabFragment);
        click(R.id.call_db_rl);
        assertEquals("Call Ramesh, your delivery partner?", ((TextView) sheet(R.id.alert_msg)).getText().toString());
        click(R.id.cart_offer_ll);
        assertTrue(screen() instanceof CartOffersTabFragment);
        assertEquals(2, ((RecyclerView) screen().getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        dashboard.getSupportFragmentManager().popBackStackImmediate();
        click(R.id.recharge_offer_ll);
        RecyclerView offers = screen().getView().findViewById(R.id.recyclerView);
        // Row 0 is disabled and row 1 is enabled, which the comment below ties to a used-up coupon
        // and to a minimum above the amount.
        assertEquals(3, offers.getAdapter().getItemCount());
        // a coupon whose minimum is above the list's amount can be applied; a used-up one cannot
        assertFalse(offers.getChildAt(0).findViewById(R.id.apply_tv).isEnabled());
        assertTrue(offers.getChildAt(1).findViewById(R.id.apply_tv).isEnabled());
        // left before the coupon is verified: nothing opens over the screen shown
        synchronized (backend) {
            offers.getChildAt(1).findViewById(R.id.apply_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            dashboard.getSupportFragmentManager().popBackStackImmediate();
        }
        AppRun.settle();
        assertTrue(screen() instanceof MoreTabFragment);
        // Opening the list again and applying row 1 without interruption reaches the payment
        // screen with the coupon text and an amount of 1000.
        click(R.id.recharge_offer_ll);
        offers = screen().getView().findViewById(R.id.recyclerView);
        offers.getChildAt(1).findViewById(R.id.apply_tv).performClick();
        AppRun.settle();
        assertTrue(screen() instanceof PayTmPaymentFragment);
        assertEquals("MILK10 applied: Rs 100 cashback", text(R.id.payu_wallet_coupon_et));
        assertEquals("1000", text(R.id.payu_amount_to_pay));
    }

    /**
     * Finds the tab page whose tag_id argument matches; the All tab's tag is the empty string. It
     * returns null when no page with that tag exists among the child fragments.
     */
    private RecyclerView page(String tag) {
        for (Fragment f : screen().getChildFragmentManager().getFragments()) {
            if (tag.equals(f.getArguments().getString("tag_id"))) return f.getView().findViewById(R.id.subscriptList);
        }
        return null;
    }

    /**
     * Tile 0 is Milk; the All tab lists 3 products and Cow lists 2. Buying the first Cow product
     * puts 11×1 in the cart. The second is out of stock, so its button opens a sheet that records
     * a notify request for product 13 under user id 101.
     */
    @Test
    public void categoryTagsListProductsToBuyOrBeNotifiedOf() throws Exception {
        JsonObject user = user("9876543210", "{}");
        dashboard = AppRun.dashboard(backend, "9876543210");
        GridView tiles = screen().getView().findViewById(R.id.category_rv);
        View milk = tiles.getAdapter().getView(0, null, tiles);
        assertEquals("Milk", ((TextView) milk.findViewById(R.id.cat_name)).getText().toString());
        milk.performClick();
        AppRun.settle();
        assertTrue(screen() instanceof TabLayoutFragment);
        TabLayout tabs = screen().getView().findViewById(R.id.tag_tabLayout);
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals(3, page("").getAdapter().getItemCount());
        tabs.getTabAt(1).select();
        AppRun.settle();
        RecyclerView cow = page("Cow");
        assertEquals(2, cow.getAdapter().getItemCount());
        cow.getChildAt(0).findViewById(R.id.buy_once_btn).performClick();
        AppRun.settle();
        assertEquals("{\"11\":1}", user.get("cart").toString());
        assertEquals("1 Item", text(R.id.total_item_text));
        // the out-of-stock milk offers to tell the user when it is back
        page("Cow").getChildAt(1).findViewById(R.id.buy_once_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sing_up_btn).performClick();
        AppRun.settle();
        // The whole list is compared, so it must hold exactly this one request.
        assertEquals("[{\"user_id\":\"101\",\"product_id\":\"13\"}]", backend.list("notify_requests").toString());
    }

    /**
     * An empty search reports zero results with an empty term. "milk" finds 3 products, and buying
     * the first sets its row quantity and the item total to 1.
     */
    @Test
    public void searchFindsProductsToAddToTheCart() throws Exception {
        dashboard = AppRun.dashboard(backend, "9876543210");
        click(R.id.search_rl);
        assertTrue(screen() instanceof MySearchFragment);
        // Two deals show before any search is made.
        assertEquals(2, ((RecyclerView) screen().getView().findViewById(R.id.deal_recyclerView)).getAdapter().getItemCount());
        AutoCompleteTextView field = screen().getView().findViewById(R.id.search_Et);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.settle();
        assertEquals("Showing 0 result for ", text(R.id.empty_list_msg));
        field.setText("milk");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.settle();
        RecyclerView found = screen().getView().findViewById(R.id.search_recyclerView);
        assertEquals(3, found.getAdapter().getItemCount());
        found.getChildAt(0).findViewById(R.id.buy_once_btn).performClick();
        AppRun.settle();
        assertEquals("1", ((TextView) found.getChildAt(0).findViewById(R.id.product_quantity)).getText().toString());
        assertEquals("1 Item", text(R.id.total_item_text));
    }
}
