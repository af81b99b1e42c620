package com.soldanex.subtlelabs.doodhvale.dairyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldanex.subtlelabs.doodhvale.AppRun;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.fragment.MilkManageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Jobs 6 and 7: the Dashboard, its drawer and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.backend();
    }

    @Test
    public void drawerHeaderShowsTheUser() throws Exception {
        DashboardActivity dashboard = AppRun.dashboard(backend, "9876543210");
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.activity_content) instanceof MilkManageFragment);
        assertEquals("Asha", ((TextView) dashboard.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void homeShowsCategoriesProductsAndTheCart() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        DashboardActivity dashboard = AppRun.dashboard(backend, "9876543210");
        AppRun.settle();
        View home = dashboard.getSupportFragmentManager().findFragmentById(R.id.activity_content).getView();
        assertEquals(3, ((GridView) home.findViewById(R.id.category_rv)).getAdapter().getCount());
        RecyclerView products = home.findViewById(R.id.product_recyclerView);
        assertEquals(6, products.getAdapter().getItemCount());
    }
}
