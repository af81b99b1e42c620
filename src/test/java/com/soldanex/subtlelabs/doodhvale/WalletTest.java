package com.soldanex.subtlelabs.doodhvale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.fragment.BillDataFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Jobs 18 and 19: wallet recharge, the account statement and bills. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.backend();
    }

    private static Fragment screen(DashboardActivity d) {
        return d.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View openStatement(DashboardActivity d) throws Exception {
        ((NavigationView) d.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.account_stm, 0);
        AppRun.settle();
        return screen(d).getView();
    }

    @Test
    public void statementOpensAMonthsBillAndSortsItsRows() throws Exception {
        DashboardActivity d = AppRun.dashboard(backend, "9876543210");
        View statement = openStatement(d);
        assertEquals("Wallet Balance", text(statement, R.id.total_pending_txt));
        assertEquals("\u20a8. 500.00", text(statement, R.id.pending_balance_amnt));
        ListView rows = statement.findViewById(R.id.statement_list);
        int november = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (text(row, R.id.mode).equals("Bill Nov 2026")) {
                november = i;
                assertEquals("Closing Balance: \u20a8. 328.00", text(row, R.id.closing_balance_tv));
            }
        }
        rows.performItemClick(null, november, 0);
        AppRun.settle();
        View bill = screen(d).getView();
        assertTrue(screen(d) instanceof BillDataFragment);
        assertEquals(": 202611", text(bill, R.id.bill_no));
        assertEquals("\u20b9 384.00", text(bill, R.id.amount));
        assertEquals("\u20b9 10.00", text(bill, R.id.broken_bottle_amt));
        ListView details = bill.findViewById(R.id.bill_list);
        bill.findViewById(R.id.amt_block).performClick();
        assertEquals("\u20b9 64.00", text(details.getAdapter().getView(0, null, details), R.id.milk_prod_amt));
        bill.findViewById(R.id.date_block).performClick();
        assertEquals("30/11/26", text(details.getAdapter().getView(0, null, details), R.id.bill_date));
    }

    @Test
    public void lowWalletShowsRechargeAndAnEmptyCurrentBillIsRefused() throws Exception {
        DashboardActivity d = AppRun.dashboard(backend, "9123456780");
        View statement = openStatement(d);
        assertEquals(View.VISIBLE, statement.findViewById(R.id.recharge_alert).getVisibility());
        assertEquals("Recharge", text(statement, R.id.recharge_btn));
        statement.findViewById(R.id.current_bill_ll).performClick();
        AppRun.settle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Nothing has been delivered in this bill cycle yet", text(alert.getWindow().getDecorView(), android.R.id.message));
    }
}
