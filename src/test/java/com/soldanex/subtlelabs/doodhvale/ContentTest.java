package com.soldanex.subtlelabs.doodhvale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.fragment.MyFeedbackImageFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MyNotificationFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.ServiceFeedbackFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

/** Jobs 24-29, 31, 32, 34, 37, 38: FAQs, web pages and reports, recipes, referrals, loyalty, notifications, feedback, video, sorting, tracking. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    private Backend backend;
    private DashboardActivity d;

    @Before
    public void startBackend() throws Exception {
        backend = AppRun.backend();
    }

    @After
    public void unpauseFrames() {
        ShadowChoreographer.setPaused(false);
    }

    private Fragment drawer(int item) throws Exception {
        ((NavigationView) d.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        AppRun.settle();
        return shown();
    }

    private Fragment shown() {
        return d.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }

    private String text(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    private static boolean progressShows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    @Test
    public void faqsListTheQuestionsAndOpenAnAnswer() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        ExpandableListView list = drawer(R.id.faqs).getView().findViewById(R.id.lvExp);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(1);
        AppRun.settle();
        assertEquals("How do I pause my deliveries?", ((TextView) list.getChildAt(1).findViewById(R.id.lblListHeader)).getText());
        assertTrue(((TextView) list.getChildAt(2).findViewById(R.id.lblListItem)).getText().toString().startsWith("Open the delivery calendar"));
    }

    @Test
    public void drawerPagesLoadThePolicyAndTheNewestReports() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        WebView web = drawer(R.id.policy).getView().findViewById(R.id.web_view);
        assertEquals("https://www.milkshop.example/privacy-policy", shadowOf(web).getLastLoadedUrl());
        assertTrue(progressShows());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(progressShows());
        web = drawer(R.id.daily_report).getView().findViewById(R.id.web_view);
        assertEquals("https://www.milkshop.example/report?dt-2026-12-15", shadowOf(web).getLastLoadedUrl());
        web = drawer(R.id.monthly_report).getView().findViewById(R.id.web_view);
        assertEquals("https://www.milkshop.example/report?cm-2026-11", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aFailedRequestClosesTheProgress() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        System.setProperty("doodhvale.api.url", "http://127.0.0.1:1/api/");
        drawer(R.id.policy);
        AppRun.waitUntil(() -> !progressShows());
        drawer(R.id.service_feedback);
        AppRun.waitUntil(() -> !progressShows());
    }

    @Test
    public void referralShowsThePolicyTablesTotalsAndSharesTheCode() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        drawer(R.id.referal);
        assertEquals("Friend signs up", text(R.id.row1_c1));
        assertEquals("50", text(R.id.row1_c2));
        assertEquals("Meena", text(R.id.table2_row1_c1));
        assertEquals("300", text(R.id.table2_row1_c4));
        assertEquals("Kiran", text(R.id.table2_row2_c1));
        assertEquals("50", text(R.id.table2_row2_c4));
        shown().getView().findViewById(R.id.share_btn).performClick();
        AppRun.settle();
        Intent chooser = shadowOf(d).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ASHA101"));

        // user 102 is on the first policy: the totals of the points the friends brought
        d = AppRun.dashboard(backend, "9123456780");
        drawer(R.id.referal);
        assertEquals("650", text(R.id.total_earn_points));
        assertEquals("200", text(R.id.total_redeem_points));
        assertEquals("450", text(R.id.balance_earned_points));
    }

    @Test
    public void loyaltyShowsTheTierAndHoldingTheButtonRedeemsTheCoins() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        drawer(R.id.loyalty);
        assertEquals("Gold member", text(R.id.title1_tv));
        assertEquals("1400 coins to redeem", text(R.id.title2_tv));
        View button = shown().getView().findViewById(R.id.text_view_button);

        // let go too early: nothing is redeemed
        ShadowChoreographer.setPaused(true);
        touch(button, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        touch(button, MotionEvent.ACTION_UP);
        AppRun.settle();
        assertEquals("1400 coins to redeem", text(R.id.title2_tv));

        touch(button, MotionEvent.ACTION_DOWN);
        for (int frames = 0; frames < 30; frames++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRun.settle();
        assertEquals("1400 coins redeemed", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText());
        assertEquals("0 coins to redeem", text(R.id.title2_tv));
        assertFalse(button.isEnabled());
    }

    @Test
    public void notificationsComePageByPageAndAreThenRead() throws Exception {
        for (int i = 4; i <= 5; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("notification_id", "" + i);
            n.addProperty("user_id", "101");
            n.addProperty("message", "Older news " + i);
            n.addProperty("created_at", "2026-12-0" + i + " 10:00:00");
            n.addProperty("read", false);
            backend.list("notifications").add(n);
        }
        d = AppRun.dashboard(backend, "9876543210");
        assertEquals("4", ((TextView) d.findViewById(R.id.notification_count)).getText().toString());
        d.findViewById(R.id.notification_fl).performClick();
        AppRun.settle();
        MyNotificationFragment list = (MyNotificationFragment) shown();
        ListView rows = list.getView().findViewById(R.id.notification_list);
        assertEquals(2, rows.getAdapter().getCount());
        for (int pages = 2; pages <= 3; pages++) {
            list.onScrollStateChanged(rows, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            AppRun.settle();
        }
        assertEquals(5, rows.getAdapter().getCount());
        assertEquals("Your order for tomorrow is confirmed", ((com.soldanex.subtlelabs.doodhvale.model.NotificationList) rows.getAdapter().getItem(0)).getMessage());

        d = AppRun.dashboard(backend, "9876543210");
        assertEquals(View.GONE, d.findViewById(R.id.notification_count).getVisibility());
    }

    @Test
    public void serviceFeedbackListsTheCasesAndSendsANewOneWithPhotos() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        ListView cases = drawer(R.id.service_feedback).getView().findViewById(R.id.notification_list);
        assertEquals(2, cases.getAdapter().getCount());
        shadowOf(cases).performItemClick(1);
        AppRun.settle();
        assertTrue(shown() instanceof MyFeedbackImageFragment);
        assertEquals("Status: Resolved", text(R.id.case_status));
        assertEquals(2, ((ViewPager) shown().getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        d.getSupportFragmentManager().popBackStack();
        AppRun.settle();

        shown().getView().findViewById(R.id.add_feedback_btn).performClick();
        AppRun.settle();
        assertTrue(shown() instanceof ServiceFeedbackFragment);
        View form = shown().getView();
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals("Please rate quality and service", ShadowToast.getTextOfLatestToast());

        ((RatingBar) form.findViewById(R.id.quality_rating)).setRating(2);
        ((RatingBar) form.findViewById(R.id.service_rating)).setRating(4);
        ((EditText) form.findViewById(R.id.suggstn_edit_txt)).setText("The milk came late");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int photo = 0; photo < 2; photo++) {
            form.findViewById(R.id.choose_image_ll).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.camera_ll).performClick();
            Intent camera = shadowOf(d).getNextStartedActivityForResult().intent;
            shadowOf(d).receiveResult(camera, Activity.RESULT_OK, null);
        }
        form.findViewById(R.id.submit_btn).performClick();
        AppRun.settle();
        cases = shown().getView().findViewById(R.id.notification_list);
        assertEquals(3, cases.getAdapter().getCount());
        shadowOf(cases).performItemClick(0);
        AppRun.settle();
        assertEquals("Description: The milk came late", text(R.id.msg));
        assertEquals("Type: Complaint", text(R.id.case_type));
        assertEquals(2, ((ViewPager) shown().getView().findViewById(R.id.view_pager)).getAdapter().getCount());
    }
}
