package com.soldanex.subtlelabs.doodhvale;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Jobs 12-17: subscribing, editing and leaving a plan, my subscriptions, the delivery calendar and pauses. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    private Backend backend;
    private DashboardActivity d;

    @Before
    public void logIn() throws Exception {
        backend = AppRun.backend();
        d = AppRun.dashboard(backend, "9876543210");
    }

    private Fragment screen() {
        return d.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }

    private void drawer(int item) throws Exception {
        ((NavigationView) d.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        AppRun.settle();
    }

    @Test
    public void mySubscriptionsListsThePlans() throws Exception {
        drawer(R.id.my_susbcription);
        RecyclerView list = screen().getView().findViewById(R.id.search_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Fresh Curd 400 g", ((TextView) list.getChildAt(1).findViewById(R.id.pname)).getText().toString());
    }
}
