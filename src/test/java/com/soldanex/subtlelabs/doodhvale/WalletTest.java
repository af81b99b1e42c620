/*
 * Runs Robolectric tests for wallet recharge, the account statement and bills, driving the
 * dashboard against an in-process Backend. openPayment writes the user's payment_gateway into the
 * Backend before logging in, which routes each recharge to PayU, Paytm, HDFC smart or HDFC web.
 * The static testPaid flags on PaytmPGService, HyperCheckoutLite and Wallet decide in these tests
 * whether a payment goes through, and unpaid clears them after each test. Balances are checked
 * both on screen and in the user's wallet_balance record.
 */
package com.soldanex.subtlelabs.doodhvale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.paytm.pgsdk.PaytmPGService;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.fragment.BillDataFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.HdfcPaymentFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.HdfcStatusFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.PayTmPaymentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import backend.Wallet;
import in.dortarix.hypercheckoutlite.HyperCheckoutLite;

/** Wallet recharge, the account statement and bills. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Set by startBackend before each test.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.backend();
    }

    @After
    public void unpaid() {
        PaytmPGService.testPaid = false;
        HyperCheckoutLite.testPaid = false;
        Wallet.testPaid = false;
    }

    /**
     * Takes the activity as a parameter because the statement tests use their own local dashboard
     * rather than the field.
     */
    private static Fragment screen(DashboardActivity d) {
        return d.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Fires the account statement drawer item, settles, then returns the statement fragment's
     * view.
     */
    private static View openStatement(DashboardActivity d) throws Exception {
        ((NavigationView) d.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.account_stm, 0);
        AppRun.settle();
        return screen(d).getView();
    }

    /** The home screen's Payment tab, for a user whose gateway the back office set. */
    private View openPayment(String mobile, String gateway) throws Exception {
        // Set before the dashboard opens, so the app gets this gateway when the user logs in.
        backend.find("users", "mobile", mobile).addProperty("payment_gateway", gateway);
        // Both the field and the returned view refer to this activity.
        d = AppRun.dashboard(backend, mobile);
        screen(d).getView().findViewById(R.id.payment_ll).performClick();
        AppRun.settle();
        return screen(d).getView();
    }

    /**
     * Set by openPayment. Later screen(d) calls in a test depend on it.
     */
    private DashboardActivity d;

    private double wallet(String mobile) {
        // Read as a double so balances such as 2500 compare with a delta of 0.
        return backend.find("users", "mobile", mobile).get("wallet_balance").getAsDouble();
    }

    private static View submit(View pay, int amountChip) throws Exception {
        // Clicking the amount chip sets the amount that pay_submit sends.
        pay.findViewById(amountChip).performClick();
        pay.findViewById(R.id.pay_submit).performClick();
        AppRun.settle();
        // Returns the same view so a second recharge can be chained on it.
        return pay;
    }

    private static View row(RecyclerView list, int position) {
        // A measure and layout pass at 320 by up to 2000 pixels binds the rows, so the view holder
        // lookup below can return one.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void couponRulesThenAPayURechargeThatPayUCannotTake() throws Exception {
        View pay = openPayment("9876543210", "payu");
        // User 101's wallet of 500 is shown as the pending amount.
        assertEquals("\u20b9 500.00", text(pay, R.id.pending_amnt));
        ((EditText) pay.findViewById(R.id.payu_amount_to_pay)).setText("1234");
        pay.findViewById(R.id.payu_wallet_coupon_rl).performClick();
        AppRun.settle();
        View coupons = screen(d).getView();
        ((EditText) coupons.findViewById(R.id.coupon_et)).setText("FREE100");
        // Applying the typed code FREE100 is refused on the coupon screen.
        coupons.findViewById(R.id.apply_coupon_tv).performClick();
        AppRun.settle();
        assertEquals("Invalid coupon code", text(coupons, R.id.coupon_msg));
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        // Row 0 is a coupon this user already used. Row 1 is applied next.
        assertEquals("You have already used this coupon", text(row(list, 0), R.id.error_msg));
        row(list, 1).findViewById(R.id.apply_tv).performClick();
        AppRun.settle();
        pay = screen(d).getView();
        // the coupon is verified for the typed amount, which stays
        assertEquals("MILK10 applied: Rs 123 cashback", text(pay, R.id.payu_wallet_coupon_et));
        assertEquals("1234", text(pay, R.id.payu_amount_to_pay));
        // Paying with PayU starts PayU's checkout activity, and the wallet stays at 500.
        pay.findViewById(R.id.pay_submit).performClick();
        AppRun.settle();
        // the payment goes to PayU's own checkout screen (the real SDK, not run here: it would call PayU)
        Intent checkout = shadowOf(d).getNextStartedActivity();
        assertTrue(checkout.getComponent().getClassName().startsWith("com.payu."));
        assertEquals(500, wallet("9876543210"), 0);
        // The cross clears the applied coupon.
        pay.findViewById(R.id.payu_cross_img).performClick();
        AppRun.settle();
        assertEquals("Coupon removed", text(pay, R.id.payu_wallet_coupon_msg));
        // autopay asks for a limit within the server's range
        pay.findViewById(R.id.setup_autopay_ll).performClick();
        ((EditText) pay.findViewById(R.id.amount_auto_et)).setText("200");
        // A limit of 200 is below the allowed range, so a toast refuses it.
        pay.findViewById(R.id.pay_submit).performClick();
        assertEquals("Please enter amount between Rs.500 to Rs.10000. ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paytmRechargeFailsUntilPaidThenTheWalletGrows() throws Exception {
        // With testPaid false the Paytm payment fails and the wallet stays at 500.
        View pay = submit(openPayment("9876543210", "paytm"), R.id.payu_pay_1500);
        assertEquals("Payment Transaction Failed ", ShadowToast.getTextOfLatestToast());
        assertEquals(500, wallet("9876543210"), 0);
        PaytmPGService.testPaid = true;
        // With payment on, 2000 credits the wallet: 500 + 2000 = 2500. The failed 1500 was never
        // credited.
        submit(pay, R.id.payu_pay_2000);
        assertEquals(2500, wallet("9876543210"), 0);
        assertEquals("\u20b9 2500.00", text(pay, R.id.pending_amnt));
    }

    @Test
    public void hdfcSmartRechargeIsAbortedUntilPaidThenTheStatusScreenShows() throws Exception {
        // User 102 starts at 40. With payment off, the app stays on the payment screen with the
        // wallet unchanged.
        View pay = submit(openPayment("9123456780", "hdfcsg"), R.id.payu_pay_500);
        assertTrue(screen(d) instanceof PayTmPaymentFragment);
        assertEquals(40, wallet("9123456780"), 0);
        HyperCheckoutLite.testPaid = true;
        // Both flags must be on for the HDFC smart recharge to succeed and the wallet to be
        // credited.
        Wallet.testPaid = true;
        // with a coupon: the status screen shows the cashback the wallet gets
        pay.findViewById(R.id.payu_pay_1000).performClick();
        pay.findViewById(R.id.payu_wallet_coupon_rl).performClick();
        AppRun.settle();
        row(screen(d).getView().findViewById(R.id.recyclerView), 1).findViewById(R.id.apply_tv).performClick();
        AppRun.settle();
        screen(d).getView().findViewById(R.id.pay_submit).performClick();
        AppRun.settle();
        assertTrue(screen(d) instanceof HdfcStatusFragment);
        assertEquals("Rs 1000", text(screen(d).getView(), R.id.recharge_tv));
        assertEquals("Rs 100", text(screen(d).getView(), R.id.cashback_tv));
        // 40 + 1000 recharge + 100 cashback = 1140.
        assertEquals(1140, wallet("9123456780"), 0);
        // The status screen also opens a dialog with this title.
        assertEquals("A gift from our partner", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void hdfcWebFailureReturnsToThePaymentScreenWithTheAmount() throws Exception {
        // HDFC web opens the bank page in a WebView inside HdfcPaymentFragment.
        submit(openPayment("9876543210", "hdfcweb"), R.id.payu_pay_1500);
        assertTrue(screen(d) instanceof HdfcPaymentFragment);
        // the system rebuilds the screen (a rotation, or the app brought back): the bank's page is rebuilt too
        d = (DashboardActivity) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(d), "controller")).recreate().get();
        // After the activity is recreated, the payment fragment is restored in the new activity.
        AppRun.settle();
        assertTrue(screen(d) instanceof HdfcPaymentFragment);
        // the bank's page (not loaded here) ends on the response handler
        String handler = "https://shop.example/dv/app/api/modules/v4/controllers/ccavResponseHandler.php";
        // Finishing a load on the response handler address makes the app ask the Backend for the
        // payment status.
        WebView page = screen(d).getView().findViewById(R.id.pay_web_view);
        // the status cannot be asked: the user is told
        System.setProperty("doodhvale.api.url", "http://127.0.0.1:1/api/");
        // With the API pointed at a closed local port, the status request fails and the user gets
        // the error toast.
        shadowOf(page).getWebViewClient().onPageFinished(page, handler);
        AppRun.waitUntil(() -> "Some error occurred, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // Restores the API address so later requests reach the Backend again.
        System.setProperty("doodhvale.api.url", backend.url() + "api/");
        // left before the status comes: nothing is put back over the screen shown
        synchronized (backend) {
            // The back-stack pop runs straight after the page finishes, in the same block, so the
            // payment screen is already left when the status answer is handled.
            shadowOf(page).getWebViewClient().onPageFinished(page, handler);
            d.getSupportFragmentManager().popBackStackImmediate();
        }
        // After settling, the status answer must not put a screen back over the one shown.
        AppRun.settle();
        // A new 1500 recharge starts from the screen now shown.
        submit(screen(d).getView(), R.id.payu_pay_1500);
        page = screen(d).getView().findViewById(R.id.pay_web_view);
        shadowOf(page).getWebViewClient().onPageFinished(page, handler);
        AppRun.settle();
        // The unpaid status returns the user to the payment screen with the amount kept and the
        // wallet unchanged at 500.
        assertTrue(screen(d) instanceof PayTmPaymentFragment);
        assertEquals("1500", text(screen(d).getView(), R.id.payu_amount_to_pay));
        assertEquals(500, wallet("9876543210"), 0);
    }

    @Test
    public void statementOpensAMonthsBillAndSortsItsRows() throws Exception {
        // A local dashboard is used instead of the d field.
        DashboardActivity d = AppRun.dashboard(backend, "9876543210");
        View statement = openStatement(d);
        assertEquals("Wallet Balance", text(statement, R.id.total_pending_txt));
        assertEquals("\u20a8. 500.00", text(statement, R.id.pending_balance_amnt));
        ListView rows = statement.findViewById(R.id.statement_list);
        // Stays -1 if no row is the November bill.
        int november = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Building each row from the adapter with a null convertView checks every row, not
            // only those laid out on screen.
            View row = rows.getAdapter().getView(i, null, rows);
            if (text(row, R.id.mode).equals("Bill Nov 2026")) {
                november = i;
                assertEquals("Closing Balance: \u20a8. 328.00", text(row, R.id.closing_balance_tv));
            }
        }
        // Opening that row shows its bill.
        rows.performItemClick(null, november, 0);
        AppRun.settle();
        View bill = screen(d).getView();
        assertTrue(screen(d) instanceof BillDataFragment);
        assertEquals(": 202611", text(bill, R.id.bill_no));
        assertEquals("\u20b9 384.00", text(bill, R.id.amount));
        assertEquals("\u20b9 10.00", text(bill, R.id.broken_bottle_amt));
        ListView details = bill.findViewById(R.id.bill_list);
        // Sorting by amount puts the 64.00 row first.
        bill.findViewById(R.id.amt_block).performClick();
        assertEquals("\u20b9 64.00", text(details.getAdapter().getView(0, null, details), R.id.milk_prod_amt));
        // Sorting by date puts 30/11/26 first.
        bill.findViewById(R.id.date_block).performClick();
        assertEquals("30/11/26", text(details.getAdapter().getView(0, null, details), R.id.bill_date));
    }

    @Test
    public void lowWalletShowsRechargeAndAnEmptyCurrentBillIsRefused() throws Exception {
        // User 102's wallet of 40 is low enough that the statement shows the recharge alert.
        DashboardActivity d = AppRun.dashboard(backend, "9123456780");
        View statement = openStatement(d);
        assertEquals(View.VISIBLE, statement.findViewById(R.id.recharge_alert).getVisibility());
        assertEquals("Recharge", text(statement, R.id.recharge_btn));
        // The current bill has no deliveries yet, so opening it gives an alert instead of a bill.
        statement.findViewById(R.id.current_bill_ll).performClick();
        AppRun.settle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Nothing has been delivered in this bill cycle yet", text(alert.getWindow().getDecorView(), android.R.id.message));
    }
}
