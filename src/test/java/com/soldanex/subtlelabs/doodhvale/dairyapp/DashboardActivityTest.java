package com.soldanex.subtlelabs.doodhvale.dairyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
        org.robolectric.shadows.ShadowLog.stream = System.out;
        DashboardActivity dashboard = AppRun.dashboard(backend, "9876543210");
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.activity_content) instanceof MilkManageFragment);
        assertEquals("Asha", ((TextView) dashboard.findViewById(R.id.name)).getText().toString());
    }
}
