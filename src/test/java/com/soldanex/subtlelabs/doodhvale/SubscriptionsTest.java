/*
 * Runs Robolectric tests that drive the dashboard's subscription screens against an in-process
 * Backend, then check the Backend's JSON records, toasts and dialogs. Each test first calls logIn,
 * which sets the activity that every view helper reads. screen, view, text and click look up the
 * fragment currently in the content container on every call, so they follow the user through each
 * navigation. Clicks go through AppRun.settle, and conditions that load asynchronously are polled
 * with AppRun.waitUntil before the test asserts on them. Plans are read back by subscription id
 * with plan, and the newest plan is read with newest.
 */
package com.soldanex.subtlelabs.doodhvale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.PauseSupplyActivity;
import com.soldanex.subtlelabs.doodhvale.fragment.AddSubscriptionCustomFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.AddSubscriptionFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.CouponListFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.EditSubscriptionFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.FeedbackFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.ManageDeliveryFragmentNew;
import com.soldanex.subtlelabs.doodhvale.fragment.MilkManageFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.PayTmPaymentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import backend.Backend;

/** Subscribing, editing and leaving a plan, my subscriptions, the delivery calendar and pauses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SubscriptionsTest {

    /**
     * Set by startBackend before each test. Every assertion on saved data reads its collections.
     */
    private Backend backend;
    /**
     * Null until logIn runs, so any view helper called before logIn throws.
     */
    private DashboardActivity d;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.backend();
    }

    /** Logs the user in (Asha, 101: two plans, wallet 500; or Vikram, 102: no plans, wallet 40) and opens the Dashboard. */
    private void logIn(String mobile) throws Exception {
        // Opens the dashboard for the given mobile number and keeps it in d for all later helpers.
        d = AppRun.dashboard(backend, mobile);
    }

    /**
     * Re-read on every call because navigation swaps the fragment in this container.
     */
    private Fragment screen() {
        return d.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }

    /**
     * Fires the navigation menu item as if the user picked it in the drawer, then settles so the
     * new screen is in place.
     */
    private void drawer(int item) throws Exception {
        ((NavigationView) d.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        AppRun.settle();
    }

    private View view(int id) {
        // Searches only the current fragment's view. getView is null until that fragment has built
        // its view, which is why callers wait first.
        return screen().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) throws Exception {
        view(id).performClick();
        AppRun.settle();
    }

    /** A touch: the view is pressed while it clicks (the switch and checkboxes act only on touches). */
    private JsonObject plan(String id) {
        // Returns the Backend's subscriptions record whose subscription_id matches. The tests read
        // quantity, frequency, status and day_quantities from it after the UI saves.
        return backend.find("subscriptions", "subscription_id", id);
    }

    /** Drawer, My Subscriptions, then the row's subscribe button (the edit screen of a subscribed product). */
    private void openPlan(int row) throws Exception {
        // Row indexes follow the list order: row 0 is plan 501 (Cow Milk) and row 1 is plan 502
        // (Fresh Curd).
        drawer(R.id.my_susbcription);
        // Waiting for more than row children makes getChildAt(row) non-null below.
        AppRun.waitUntil(() -> ((RecyclerView) view(R.id.search_recyclerView)).getChildCount() > row);
        ((RecyclerView) view(R.id.search_recyclerView)).getChildAt(row).findViewById(R.id.subscribe_btn).performClick();
        AppRun.settle();
    }

    /** Whether the top of the add or edit screen shows its pictures: this many slides, the first one loaded. */
    private boolean pictured(int slides) {
        // The ViewPager is the first child of the pager container.
        ViewPager pager = (ViewPager) ((ViewGroup) view(R.id.pager)).getChildAt(0);
        // True only when the adapter has exactly this many slides, at least one page is attached,
        // and that page's image has a drawable. Waiting on it therefore waits for the first
        // picture to load.
        return pager.getAdapter().getCount() == slides && pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null;
    }

    @Test
    public void mySubscriptionsListsThePlansAndAddsToTheCart() throws Exception {
        // User 101, who has two plans.
        logIn("9876543210");
        drawer(R.id.my_susbcription);
        RecyclerView list = (RecyclerView) view(R.id.search_recyclerView);
        AppRun.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Fresh Curd", ((TextView) list.getChildAt(1).findViewById(R.id.pname)).getText().toString());
        // Buy-once on the first row puts one unit of product 11 into user 101's cart, keyed by
        // product id.
        list.getChildAt(0).findViewById(R.id.buy_once_btn).performClick();
        AppRun.settle();
        assertEquals(1, backend.find("users", "user_id", "101").getAsJsonObject("cart").get("11").getAsInt());
        assertEquals("1 Item", text(R.id.total_item_text));
    }

    @Test
    public void editAPlan() throws Exception {
        logIn("9876543210");
        // Row 0 is plan 501.
        openPlan(0);
        assertTrue(screen() instanceof EditSubscriptionFragment);
        // The start date fills in after the plan loads, so it is read only once it is non-empty.
        AppRun.waitUntil(() -> !text(R.id.delivery_date).isEmpty());
        assertEquals("01-01-2026", text(R.id.delivery_date));
        AppRun.waitUntil(() -> pictured(1));
        // Raises the quantity from 1 to 2, as the saved quantity shows.
        click(R.id.plus_btn);
        // Opens the frequency chooser so Alternate can be picked.
        click(R.id.subs_type_rl);
        click(R.id.alternate_ll);
        // The postpaid option must be visible before it is clicked.
        assertTrue(view(R.id.postpaid).isShown());
        click(R.id.postpaid);
        click(R.id.subscribe);
        // The toast signals that the save has returned, so the record is read only after it
        // appears.
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        JsonObject s = plan("501");
        assertEquals(2, s.get("quantity").getAsInt());
        assertEquals("Alternate", s.get("frequency").getAsString());
        assertFalse(s.get("prepaid").getAsBoolean());
        // The update adds exactly one history entry to the plan.
        assertEquals(1, s.getAsJsonArray("history").size());
        assertEquals("Updated your plan for Cow Milk from 1 Jan 2026", ShadowToast.getTextOfLatestToast());
    }

    /** The menu's Unsubscribe on the edit screen: the reasons, once loaded. */
    private ListView reasons() throws Exception {
        // The menu is used only after the plan has loaded its start date.
        AppRun.waitUntil(() -> ((TextView) view(R.id.delivery_date)).getText().length() > 0);
        shadowOf(d).clickMenuItem(R.id.menu_unsubscribe);
        // More than two rows are needed because the test picks the reason at index 2.
        AppRun.waitUntil(() -> screen() instanceof FeedbackFragment && ((ListView) view(R.id.listview_feedback)).getChildCount() > 2);
        return (ListView) view(R.id.listview_feedback);
    }

    @Test
    public void leaveAPlanWithAReasonOrStayForTheOffer() throws Exception {
        logIn("9876543210");
        openPlan(1);
        ListView reasons = reasons();
        // Submitting with no reason selected must be refused with a toast.
        click(R.id.submit);
        assertEquals("Please select any reason!", ShadowToast.getTextOfLatestToast());
        // Selecting reason 0 shows its button. Pressing it takes the offer: the plan stays, gets
        // promo code STAY4 and the app returns to the manage screen.
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        reasons.getChildAt(0).findViewById(R.id.btn).performClick();
        AppRun.waitUntil(() -> screen() instanceof MilkManageFragment);
        assertEquals("STAY4", plan("502").get("promo_code").getAsString());

        drawer(R.id.home); // the drawer ignores My Subscriptions picked twice in a row
        openPlan(1);
        reasons = reasons();
        // Reason 2 is selected and submitted, so plan 502 becomes unsubscribed and My
        // Subscriptions shrinks from two rows to one.
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        click(R.id.submit);
        AppRun.waitUntil(() -> plan("502").get("status").getAsString().equals("unsubscribed"));
        AppRun.waitUntil(() -> ((RecyclerView) view(R.id.search_recyclerView)).getAdapter().getItemCount() == 1);
    }

    /** The message of the dialog shown last. */
    private static String alert() {
        // Null when no dialog has been shown yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        // Returns an empty string when there is no dialog, no message view, or the last dialog is
        // no longer showing. Asserting an empty string therefore means no alert is up.
        return message == null || !dialog.isShowing() ? "" : message.getText().toString();
    }

    /** The home's Calendar tab, on the day picked in its strip of dates. */
    private void calendar(LocalDate day) throws Exception {
        // The home screen's manage-delivery tab holds the calendar.
        click(R.id.manage_delivery_ll);
        AppRun.waitUntil(() -> screen() instanceof ManageDeliveryFragmentNew);
        // Strip positions count days from one month before today. For tomorrow, the position is
        // the length of that past month plus one, for example 31 when the month back spans 30
        // days.
        int position = (int) ChronoUnit.DAYS.between(LocalDate.now().minusMonths(1), day);
        ((HorizontalCalendarView) view(R.id.calendarView)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void deliveryCalendarChangesAndPausesADay() throws Exception {
        logIn("9876543210");
        // A wallet of 100 lets two packs of milk at 30.40 (60.80) through but not five (152).
        backend.find("users", "user_id", "101").addProperty("wallet_balance", 100);
        // the next day the custom curd plan (Mon 1, Wed 2, Fri 1, Sun 2) delivers, from tomorrow on
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek() == DayOfWeek.TUESDAY || day.getDayOfWeek() == DayOfWeek.THURSDAY || day.getDayOfWeek() == DayOfWeek.SATURDAY) day = day.plusDays(1);
        // Tuesday, Thursday and Saturday are skipped above because the custom curd plan delivers
        // nothing on them, so both rows show.
        calendar(day);
        ListView rows = (ListView) view(R.id.product_list);
        // Waits for both plans' rows and for the day switch to become usable.
        AppRun.waitUntil(() -> rows.getChildCount() == 2 && view(R.id.switch1).isEnabled());
        // The ISO form produced by LocalDate.toString is the key under day_quantities.
        String date = day.toString();

        // milk (prepaid, Rs 30.40) is typed in: 2 fits the Rs 100 wallet, 5 does not, and cancelling puts 2 back
        EditText milk = rows.getChildAt(0).findViewById(R.id.quantity_value);
        milk.setText("2");
        // The Done action submits the typed quantity.
        milk.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The change is saved once the plan gains an entry for this day.
        AppRun.waitUntil(() -> plan("501").getAsJsonObject("day_quantities").has(date));
        ((EditText) rows.getChildAt(0).findViewById(R.id.quantity_value)).setText("5");
        ((EditText) rows.getChildAt(0).findViewById(R.id.quantity_value)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Five packs exceed the wallet, so a dialog with a cancel button appears instead of a
        // save.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        AppRun.settle();
        // Cancelling keeps the saved quantity at 2 and restores 2 in the field.
        assertEquals(2, plan("501").getAsJsonObject("day_quantities").get(date).getAsInt());
        assertEquals("2", ((EditText) rows.getChildAt(0).findViewById(R.id.quantity_value)).getText().toString());

        // curd takes the buttons: down to 0, and no further
        do {
            // A do-while clicks at least once and stops when the Backend records 0 for curd on
            // this day.
            rows.getChildAt(1).findViewById(R.id.decrement).performClick();
            AppRun.settle();
        } while (plan("502").getAsJsonObject("day_quantities").get(date).getAsInt() > 0);
        // One more decrement at 0 must do nothing and show no alert.
        rows.getChildAt(1).findViewById(R.id.decrement).performClick();
        AppRun.settle();
        assertEquals("", alert());

        // the switch pauses the whole day, and again resumes it
        AppRun.tap(screen().getView(), R.id.switch1);
        // Pausing the whole day writes one pause for each of the two plans.
        assertEquals(2, backend.list("pauses").size());
        assertTrue(alert().startsWith("Deliveries paused on"));
        // The second tap resumes the day and removes both pauses.
        AppRun.tap(screen().getView(), R.id.switch1);
        assertEquals(0, backend.list("pauses").size());
    }

    /** The pause screen started by this intent, with its subscriptions loaded. */
    private PauseSupplyActivity pauseScreen(Intent intent) throws Exception {
        // setup takes the activity through create, start and resume with the given intent.
        PauseSupplyActivity p = Robolectric.buildActivity(PauseSupplyActivity.class, intent).setup().get();
        // Both of user 101's subscriptions must be listed before the test acts on the screen.
        AppRun.waitUntil(() -> ((ListView) p.findViewById(R.id.listview)).getChildCount() == 2);
        return p;
    }

    /** Picks the date in the date picker the field opens. */
    private static void pick(View field, LocalDate date) {
        // Clicking the field opens the date picker, which becomes the latest dialog.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0 while LocalDate months start at 1, hence the minus one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the picker's date listener update the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pauseAllPlansOnTheDayShown() throws Exception {
        logIn("9876543210");
        // Three days ahead is the day shown and the end of the pause.
        calendar(LocalDate.now().plusDays(3));
        AppRun.waitUntil(() -> view(R.id.pause_btn).isShown());
        click(R.id.pause_btn);
        // The pause button starts the pause activity. Its intent is taken from the dashboard's
        // started activities and launched by hand.
        PauseSupplyActivity p = pauseScreen(shadowOf(d).getNextStartedActivity());
        // This checkbox chooses every plan, so both get a pause.
        p.findViewById(R.id.checkbox).performClick();
        p.findViewById(R.id.pause_btn).performClick();
        AppRun.settle();
        assertEquals(2, backend.list("pauses").size());
        // The pause for the second plan ends on the day shown in the calendar.
        assertEquals(LocalDate.now().plusDays(3).toString(), backend.list("pauses").get(1).getAsJsonObject().get("end_date").getAsString());
        assertTrue(alert().startsWith("Cow Milk, Fresh Curd paused from"));
    }

    @Test
    public void pauseOneDayOfTheChosenPlans() throws Exception {
        logIn("9876543210");
        calendar(LocalDate.now().plusDays(1));
        AppRun.waitUntil(() -> view(R.id.pause_btn).isShown());
        click(R.id.pause_btn);
        // The same intent starts two pause screens below, one while plan loading fails and one
        // after.
        Intent intent = shadowOf(d).getNextStartedActivity();
        // the server answers the plans with an error status: there is nothing to pause
        Backend.Route plans = backend.routeOf("subscriptions/product-for-pause");
        // Removing the route makes the plan request fail, so the screen has nothing listed.
        backend.route("subscriptions/product-for-pause", null);
        PauseSupplyActivity failed = Robolectric.buildActivity(PauseSupplyActivity.class, intent).setup().get();
        AppRun.settle();
        failed.findViewById(R.id.pause_btn).performClick();
        assertEquals("You don't have any subscription yet", alert());
        // The saved route is restored so the second screen loads both plans.
        backend.route("subscriptions/product-for-pause", plans);
        PauseSupplyActivity p = pauseScreen(intent);
        // With nothing checked, pausing is refused.
        p.findViewById(R.id.pause_btn).performClick();
        AppRun.settle();
        assertEquals("Please select a subscription to pause", alert());
        ShadowDialog.getLatestDialog().cancel();
        ListView rows = p.findViewById(R.id.listview);
        // Checks plan 501, then checks and unchecks plan 502, so only 501 is chosen.
        rows.getChildAt(0).findViewById(R.id.sbcheckbox).performClick();
        rows.getChildAt(1).findViewById(R.id.sbcheckbox).performClick();
        rows.getChildAt(1).findViewById(R.id.sbcheckbox).performClick();
        // the pause is answered with an error status: the screen stays, and the user can send it again
        Backend.Route pause = backend.routeOf("subscriptions/pause-subscription");
        // With the pause route removed, no pause is stored and the screen stays open for another
        // try.
        backend.route("subscriptions/pause-subscription", null);
        p.findViewById(R.id.pause_btn).performClick();
        AppRun.settle();
        assertEquals(0, backend.list("pauses").size());
        backend.route("subscriptions/pause-subscription", pause);
        p.findViewById(R.id.pause_btn).performClick();
        AppRun.settle();
        assertEquals(1, backend.list("pauses").size());
        assertEquals("501", backend.list("pauses").get(0).getAsJsonObject().get("subscription_id").getAsString());
        // One pause covers the chosen day only, ending tomorrow.
        assertEquals(LocalDate.now().plusDays(1).toString(), backend.list("pauses").get(0).getAsJsonObject().get("end_date").getAsString());
    }

    /** The home screen's product row's subscribe button (11 cow milk, 12 buffalo milk, 13 A2 milk, 21 curd, 22 paneer, 31 ghee), with prices loaded. */
    private void openProduct(int row) throws Exception {
        // The home screen's product list. Rows are the products in the listed order.
        RecyclerView products = (RecyclerView) view(R.id.product_recyclerView);
        AppRun.waitUntil(() -> products.getAdapter() != null);
        // Scrolling makes the row's view holder bind so it can be found.
        products.scrollToPosition(row);
        AppRun.waitUntil(() -> products.findViewHolderForAdapterPosition(row) != null);
        products.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.subscribe_btn).performClick();
        // The add screen is ready once its prepaid price has text.
        AppRun.waitUntil(() -> screen().getView() != null && view(R.id.prepaid_price) != null && text(R.id.prepaid_price).length() > 0);
    }

    /** The plan of the product the user took last. */
    private JsonObject newest() {
        // Takes the last record of the collection, on the assumption that new plans are appended.
        return backend.list("subscriptions").get(backend.list("subscriptions").size() - 1).getAsJsonObject();
    }

    @Test
    public void subscribeWithAPromo() throws Exception {
        // User 102 has no plans and a wallet of 40.
        logIn("9123456780");
        // Row 1 is buffalo milk, product 12.
        openProduct(1);
        assertTrue(screen() instanceof AddSubscriptionFragment);
        assertEquals("38.00 Rs/ml", text(R.id.price));
        // This product's screen has two slides.
        AppRun.waitUntil(() -> pictured(2));
        // prepaid, chosen before the promo list, gives way to the server's default on return
        AppRun.tap(screen().getView(), R.id.prepaid);
        click(R.id.promo_linear);
        // The coupon list has three entries: the first carries an error for this product, and the
        // second is applied.
        AppRun.waitUntil(() -> screen() instanceof CouponListFragment && ((RecyclerView) view(R.id.recyclerView)).getChildCount() == 3);
        RecyclerView promos = (RecyclerView) view(R.id.recyclerView);
        assertEquals("This promo code is not valid for Buffalo Milk", ((TextView) promos.getChildAt(0).findViewById(R.id.error_msg)).getText().toString());
        promos.getChildAt(1).findViewById(R.id.apply_tv).performClick();
        AppRun.waitUntil(() -> screen() instanceof AddSubscriptionFragment && text(R.id.promo_code).equals("Rs 10 off each pack of your first plan"));
        // the plan in force shows the start date again; the plan shown last is the plan saved
        click(R.id.subs_type_rl);
        click(R.id.daily_ll);
        // Picking Everyday shows the start-date row.
        assertTrue(view(R.id.date_rl).isShown());
        click(R.id.subs_type_rl);
        click(R.id.alternate_ll);
        click(R.id.subs_type_rl);
        // Frequency goes Everyday, then Alternate, then Everyday again. Only the last choice is
        // saved.
        click(R.id.daily_ll);
        assertEquals("Everyday", text(R.id.subs_type));
        click(R.id.plus_btn);
        click(R.id.subscribe);
        // Two existing plans plus the new one make three.
        AppRun.waitUntil(() -> backend.list("subscriptions").size() == 3);
        JsonObject s = newest();
        assertEquals("102", s.get("user_id").getAsString());
        assertEquals("12", s.get("product_id").getAsString());
        assertEquals(2, s.get("quantity").getAsInt());
        assertEquals("Everyday", s.get("frequency").getAsString());
        assertEquals("FIRST10", s.get("promo_code").getAsString());
        // Prepaid was tapped before the promo list, yet the plan is saved postpaid.
        assertFalse(s.get("prepaid").getAsBoolean());
        assertEquals(LocalDate.now().plusDays(1).toString(), s.get("start_date").getAsString());
    }

    @Test
    public void subscribingRefusesAPastStartAndAPrepaidPlanTheWalletCannotCover() throws Exception {
        logIn("9123456780");
        openProduct(1);
        // Yesterday as the start must raise an alert and create nothing.
        pick(view(R.id.date_rl2), LocalDate.now().minusDays(1));
        click(R.id.subscribe);
        assertTrue(alert().startsWith("The start date can't be before"));
        ShadowDialog.getLatestDialog().dismiss();
        pick(view(R.id.date_rl2), LocalDate.now().plusDays(1));
        // A prepaid plan the 40 wallet cannot cover sends the user to the recharge screen.
        AppRun.tap(screen().getView(), R.id.prepaid);
        click(R.id.subscribe);
        AppRun.waitUntil(() -> screen() instanceof PayTmPaymentFragment);
        // The subscription count stays at two, so no plan was created.
        assertEquals(2, backend.list("subscriptions").size());
    }

    /** Confirms the sheet the server's warning opened. */
    private void confirmWarning() throws Exception {
        // Waits until the warning sheet is showing with its message view in place.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString().startsWith("Your deliveries are paused on"));
        // sing_up_btn is the sheet's confirm button. Pressing it goes ahead with the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.sing_up_btn).performClick();
        AppRun.settle();
    }

    @Test
    public void orderOnceAndTakeACustomWeekOnAPausedDay() throws Exception {
        logIn("9876543210");
        // A one-day pause of plan 501 tomorrow is added directly to the Backend, so the server
        // warns on the next orders.
        JsonObject away = new JsonObject();
        away.addProperty("user_id", "101");
        away.addProperty("subscription_id", "501");
        away.addProperty("start_date", LocalDate.now().plusDays(1).toString());
        away.addProperty("end_date", LocalDate.now().plusDays(1).toString());
        backend.list("pauses").add(away);

        // Row 4 is paneer, product 22. Subscribing here places a one-time order.
        openProduct(4);
        click(R.id.subscribe);
        confirmWarning();
        assertEquals("22", newest().get("product_id").getAsString());
        assertEquals("One Time", newest().get("type").getAsString());
        assertEquals("You have ordered successfully", ShadowToast.getTextOfLatestToast());

        openProduct(1);
        // Customize is opened only after the product description has loaded.
        AppRun.waitUntil(() -> text(R.id.prod_desc_tv).length() > 0);
        click(R.id.customize_ll);
        assertTrue(screen() instanceof AddSubscriptionCustomFragment);
        // With no day chosen, the custom plan is refused with a toast.
        click(R.id.subscribe);
        assertEquals("Please enter quantity for at least one day", ShadowToast.getTextOfLatestToast());
        // Choosing a day sets it to 1 pack. The plus button raises Wednesday to 2, and unchosen
        // days stay at 0.
        click(R.id.mon_tv);
        click(R.id.wed_tv);
        click(R.id.wed_plus_btn);
        click(R.id.subscribe);
        confirmWarning();
        JsonObject s = newest();
        assertEquals("12", s.get("product_id").getAsString());
        assertEquals("Customize", s.get("frequency").getAsString());
        assertEquals(1, s.getAsJsonObject("quantities").get("monday").getAsInt());
        assertEquals(2, s.getAsJsonObject("quantities").get("wednesday").getAsInt());
        assertEquals(0, s.getAsJsonObject("quantities").get("friday").getAsInt());
    }
}
