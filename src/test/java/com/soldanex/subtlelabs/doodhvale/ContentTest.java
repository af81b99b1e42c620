/*
 * Robolectric tests that drive the logged-in Dashboard through its content screens (drawer pages,
 * home banners, referrals, loyalty, notifications, feedback, video, sorting and delivery tracking)
 * against a fresh Backend for each test. Each test first logs a seeded user in with
 * AppRun.dashboard, which fills the field d that the drawer, shown and text helpers read. It then
 * acts on views and calls AppRun.settle so the backend's replies reach the screen. Assertions read
 * the fragment in activity_content, the latest dialog or toast, the intents the shadows record,
 * and the backend's own lists and maps. Frames paused by the loyalty tests are resumed after every
 * test.
 */
package com.soldanex.subtlelabs.doodhvale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.soldanex.subtlelabs.doodhvale.dairyapp.DashboardActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.SortingListActivity;
import com.soldanex.subtlelabs.doodhvale.dairyapp.VideoActivity;
import com.soldanex.subtlelabs.doodhvale.fragment.DailyTestReportFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MilkManageFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MonthlyTestReportFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MyFeedbackImageFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.MyNotificationFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.RecipeFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.ServiceFeedbackFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.TrackDeliveryBoyFragment;
import com.soldanex.subtlelabs.doodhvale.fragment.WebViewFragment;
import com.soldanex.subtlelabs.doodhvale.model.NotificationList;
import com.soldanex.subtlelabs.doodhvale.service.TrackDeliveryBoyService;
import com.soldanex.subtlelabs.doodhvale.utility.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** FAQs, web pages and reports, recipes, referrals, loyalty, notifications, feedback, video, sorting, tracking. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Replaced in each test by AppRun.backend, which stops the previous one; tests add to its
     * lists before logging in and read its maps afterwards to check what was saved.
     */
    private Backend backend;
    /**
     * Set by each test through AppRun.dashboard, and set again when a test logs in a second user.
     */
    private DashboardActivity d;

    @Before
    public void startBackend() throws Exception {
        // Must run before AppRun.dashboard or settle: both use the backend that AppRun.backend
        // stores, and settle reads its lastActivity.
        backend = AppRun.backend();
    }

    @After
    public void unpauseFrames() {
        // Runs even when a test fails, so a test that paused frames and never resumed them does
        // not leave the next test without frames.
        ShadowChoreographer.setPaused(false);
    }

    /**
     * Fires the menu item's action by its id, which reaches the navigation view's item listener.
     * It then settles, so the new screen's requests are answered, and returns the fragment now in
     * activity_content.
     */
    private Fragment drawer(int item) throws Exception {
        ((NavigationView) d.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        AppRun.settle();
        return shown();
    }

    /**
     * Every screen in these tests is placed in activity_content, so this is the screen the user
     * sees.
     */
    private Fragment shown() {
        return d.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }

    /**
     * Fails with a NullPointerException when the id is not in the shown screen's view.
     */
    private String text(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    /**
     * Only the most recent dialog is checked, so an alert opened after a progress dialog would
     * hide whether that progress is still showing.
     */
    private static boolean progressShows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /**
     * Both times are "now" and the position is (0,0). The tests send DOWN, advance looper time,
     * then send UP or CANCEL to the same view, as a held finger would.
     */
    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    @Test
    public void faqsListTheQuestionsAndOpenAnAnswer() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        ExpandableListView list = drawer(R.id.faqs).getView().findViewById(R.id.lvExp);
        // Group 0 stays collapsed, so after expanding group 1 its header is list child 1 and its
        // answer is child 2.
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
        // The progress opened with the page is still up, because nothing is loaded under
        // Robolectric until the next line.
        assertTrue(progressShows());
        // Robolectric's WebView loads nothing, so the test calls the client's onPageFinished
        // itself; that callback is what closes the progress.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(progressShows());
        web = drawer(R.id.daily_report).getView().findViewById(R.id.web_view);
        // The daily and monthly report pages build their URLs from the backend's data, so each
        // asserted URL also checks that the report request was answered.
        assertEquals("https://www.milkshop.example/report?dt-2026-12-15", shadowOf(web).getLastLoadedUrl());
        web = drawer(R.id.monthly_report).getView().findViewById(R.id.web_view);
        assertEquals("https://www.milkshop.example/report?cm-2026-11", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aFailedRequestClosesTheProgress() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        // Points the backend client at a local port with nothing listening. getClient builds a new
        // Retrofit when this property changes, so the next requests fail with a refused connection
        // rather than an unknown host.
        System.setProperty("doodhvale.api.url", "http://127.0.0.1:1/api/");
        drawer(R.id.policy);
        // The failure arrives on a network thread without reaching the backend. waitUntil
        // therefore idles the looper until the dialog itself is gone, or fails after 10 s.
        AppRun.waitUntil(() -> !progressShows());
        drawer(R.id.service_feedback);
        AppRun.waitUntil(() -> !progressShows());
        drawer(R.id.monthly_report);
        AppRun.waitUntil(() -> !progressShows());
    }

    @Test
    public void referralShowsThePolicyTablesTotalsAndSharesTheCode() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        drawer(R.id.referal);
        // Rows of the first table come from the referral policy; rows of the second come from the
        // referred friends, with each friend's points in column 4.
        assertEquals("Friend signs up", text(R.id.row1_c1));
        assertEquals("50", text(R.id.row1_c2));
        assertEquals("Meena", text(R.id.table2_row1_c1));
        assertEquals("300", text(R.id.table2_row1_c4));
        assertEquals("Kiran", text(R.id.table2_row2_c1));
        assertEquals("50", text(R.id.table2_row2_c4));
        shown().getView().findViewById(R.id.share_btn).performClick();
        AppRun.settle();
        // The share button starts a chooser. The share intent itself travels as the chooser's
        // EXTRA_INTENT, and its text must carry the user's referral code.
        Intent chooser = shadowOf(d).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ASHA101"));

        // user 102 is on the first policy: the totals of the points the friends brought
        d = AppRun.dashboard(backend, "9123456780");
        drawer(R.id.referal);
        // With 650 points earned and 200 redeemed, the balance shown is 650 − 200 = 450.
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
        // 800 ms of holding is too short: after the release, the balance is unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        touch(button, MotionEvent.ACTION_UP);
        AppRun.settle();
        assertEquals("1400 coins to redeem", text(R.id.title2_tv));
        // a parent scroll takes the gesture: nothing is redeemed either
        touch(button, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // CANCEL is what a child view gets when a parent scroll takes over the gesture. The 3 s
        // idled afterwards show that a cancelled hold does not finish on its own.
        touch(button, MotionEvent.ACTION_CANCEL);
        for (int frames = 0; frames < 30; frames++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRun.settle();
        assertEquals("1400 coins to redeem", text(R.id.title2_tv));

        touch(button, MotionEvent.ACTION_DOWN);
        // Thirty 100 ms steps make 3 s of holding without a release, long enough for the redeem to
        // fire. The alert then shows the redeemed count, the balance drops to 0, and the button is
        // disabled.
        for (int frames = 0; frames < 30; frames++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRun.settle();
        assertEquals("1400 coins redeemed", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText());
        assertEquals("0 coins to redeem", text(R.id.title2_tv));
        assertFalse(button.isEnabled());
    }

    /** Does this, then leaves the screen before the stand-in answers what it asked. */
    private void leaveBeforeTheReply(Runnable action) throws Exception {
        // The action's requests wait on the backend's lock, which is held here until the screen
        // has been popped, so each reply reaches a screen that is already gone.
        synchronized (backend) {
            action.run();
            // Runs the work the action posted, so its request is sent while the screen still
            // exists.
            shadowOf(Looper.getMainLooper()).idle();
            // The immediate pop removes the screen inside the lock. popBackStack would only run at
            // a later idle, possibly after the reply.
            d.getSupportFragmentManager().popBackStackImmediate();
        }
        // Once the lock is released, the replies arrive at detached screens. Any crash while they
        // are handled fails the test here.
        AppRun.settle();
    }

    @Test
    public void screensLeftBeforeTheirReplyIgnoreIt() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        Fragment home = shown();
        // The three actions are: loyalty opened from the drawer, the first testing banner opening
        // the daily report, and the referral share button.
        leaveBeforeTheReply(() -> ((NavigationView) d.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.loyalty, 0));
        leaveBeforeTheReply(() -> ((RecyclerView) home.getView().findViewById(R.id.testing_rv)).getChildAt(0).performClick());
        drawer(R.id.referal);
        leaveBeforeTheReply(() -> shown().getView().findViewById(R.id.share_btn).performClick());
        // The share reply came after its screen was gone, so no chooser was started.
        assertNull(shadowOf(d).getNextStartedActivity());
        // the coins are redeemed, though the screen is gone when the answer comes
        View button = drawer(R.id.loyalty).getView().findViewById(R.id.text_view_button);
        ShadowChoreographer.setPaused(true);
        leaveBeforeTheReply(() -> {
            touch(button, MotionEvent.ACTION_DOWN);
            for (int frames = 0; frames < 30; frames++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Frames are resumed inside the action, before the lock is released, so the settle
            // after the pop runs with a normal frame clock.
            ShadowChoreographer.setPaused(false);
        });
        // The backend's redeemed total for the record changed even though the screen was gone when
        // the reply came.
        assertEquals(1700, backend.map("loyalty_coins").getAsJsonObject("101").get("redeemed").getAsLong());
        // Each popped screen led straight back to the home screen captured at the start.
        assertEquals(home, shown());
    }

    @Test
    public void notificationsComePageByPageAndAreThenRead() throws Exception {
        // Two older unread notifications for the user are added before logging in, so the list has
        // more than one page to load.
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
        // The badge counts the user's unread notifications, including the two added above.
        assertEquals("4", ((TextView) d.findViewById(R.id.notification_count)).getText().toString());
        d.findViewById(R.id.notification_fl).performClick();
        AppRun.settle();
        MyNotificationFragment list = (MyNotificationFragment) shown();
        ListView rows = list.getView().findViewById(R.id.notification_list);
        // The first page holds 2 rows. Each idle scroll-state change asks for the next page, and
        // two more pages add 3 rows, for 5 in all.
        assertEquals(2, rows.getAdapter().getCount());
        for (int pages = 2; pages <= 3; pages++) {
            list.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            AppRun.settle();
        }
        assertEquals(5, rows.getAdapter().getCount());
        // Newest first: the two older notifications added above end up at the bottom.
        assertEquals("Your order for tomorrow is confirmed", ((NotificationList) rows.getAdapter().getItem(0)).getMessage());

        // A new login reads the badge from the backend again. Opening the list marked every
        // notification read, so the count is hidden.
        d = AppRun.dashboard(backend, "9876543210");
        assertEquals(View.GONE, d.findViewById(R.id.notification_count).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void serviceFeedbackListsTheCasesAndSendsANewOneWithPhotos() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        ListView cases = drawer(R.id.service_feedback).getView().findViewById(R.id.notification_list);
        assertEquals(2, cases.getAdapter().getCount());
        // Item 1 is a resolved case with two photos. Its detail screen shows the status and one
        // pager page per photo.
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
        // Submitting without both ratings only shows this toast and sends nothing.
        assertEquals("Please rate quality and service", ShadowToast.getTextOfLatestToast());

        ((RatingBar) form.findViewById(R.id.quality_rating)).setRating(2);
        ((RatingBar) form.findViewById(R.id.service_rating)).setRating(4);
        ((EditText) form.findViewById(R.id.suggstn_edit_txt)).setText("The milk came late");
        // With the permission already granted, the camera option starts the capture intent
        // directly instead of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int photo = 0; photo < 2; photo++) {
            form.findViewById(R.id.choose_image_ll).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.camera_ll).performClick();
            Intent camera = shadowOf(d).getNextStartedActivityForResult().intent;
            // the camera writes the picture where the screen asked
            Bitmap picture = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(40, 40, 200));
            // imagePath is the private file path the screen gave the camera. The test writes an
            // 80×60 image in one color there, then returns RESULT_OK as a camera would; the loop
            // repeats this for two photos.
            try (FileOutputStream out = new FileOutputStream((String) ReflectionHelpers.getField(shown(), "imagePath"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(d).receiveResult(camera, Activity.RESULT_OK, null);
        }
        form.findViewById(R.id.submit_btn).performClick();
        AppRun.settle();
        cases = shown().getView().findViewById(R.id.notification_list);
        // The 2 earlier cases plus the new one make 3, and the new case is listed first.
        assertEquals(3, cases.getAdapter().getCount());
        shadowOf(cases).performItemClick(0);
        AppRun.settle();
        assertEquals("Description: The milk came late", text(R.id.msg));
        assertEquals("Type: Complaint", text(R.id.case_type));
        assertEquals(2, ((ViewPager) shown().getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        ImageView sent = shown().getView().findViewById(R.id.pro_image);
        // The photo loads asynchronously. Waiting for pixel (10,10) to match the color written
        // above shows that the screen displays the uploaded picture.
        AppRun.waitUntil(() -> sent.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) sent.getDrawable()).getBitmap().getPixel(10, 10) == Color.rgb(40, 40, 200));
    }

    @Test
    public void homeTestingBannersOpenTheDailyAndMonthlyTestReports() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        RecyclerView banners = shown().getView().findViewById(R.id.testing_rv);
        // The testing banners are, in order: the daily report, the monthly report and the video
        // (child 2, used by the video test).
        banners.getChildAt(0).performClick();
        AppRun.settle();
        assertTrue(shown() instanceof DailyTestReportFragment);
        assertEquals("15-12-2026", text(R.id.description));
        assertEquals("4.1 %", text(R.id.cow_fat_tv));
        // Each test result text starts with a space, because the screen shows it right after a
        // value.
        assertEquals(" (Non-Adulterated)", text(R.id.cow_urea_tv));
        assertEquals(" (Not-Fresh)", text(R.id.cow_acidity_tv));
        assertEquals("6.8 %", text(R.id.buffalo_fat_tv));
        assertEquals(" (Fresh)", text(R.id.buffalo_acidity_tv));
        d.getSupportFragmentManager().popBackStack();
        AppRun.settle();

        banners.getChildAt(1).performClick();
        AppRun.settle();
        assertTrue(shown() instanceof MonthlyTestReportFragment);
        assertEquals("Cow milk test report: November 2026", text(R.id.header));
        WebView web = shown().getView().findViewById(R.id.web_view);
        // The monthly PDF opens in an embedded document viewer, with the file's URL
        // percent-encoded as the url parameter.
        assertEquals("https://docs.google.com/viewer?embedded=true&url=https%3A%2F%2Fwww.milkshop.example%2Freports%2Fcow-milk-2026-11.pdf",
                shadowOf(web).getLastLoadedUrl());
        // The WebView stays hidden until the page has finished, then shows with the error message
        // still hidden.
        assertEquals(View.GONE, web.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, shown().getView().findViewById(R.id.error_msg).getVisibility());
    }

    @Test
    public void aWebPageFromAHomeBannerGoesBackOneScreen() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        // Visiting another screen first leaves an earlier entry on the back stack. Back from the
        // banner's page must then return one step, to home, and not to that screen.
        drawer(R.id.faqs);
        drawer(R.id.home);
        ViewPager info = shown().getView().findViewById(R.id.info_pager);
        info.getChildAt(0).performClick();
        AppRun.settle();
        assertTrue(shown() instanceof WebViewFragment);
        WebView web = shown().getView().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.milkshop.example/"));
        View page = shown().getView();
        // Back is sent as a key down/up pair to the page's own view, so the fragment's key
        // handling decides where to go.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRun.settle();
        assertTrue(shown() instanceof MilkManageFragment);
    }

    @Test
    public void aRecipeShowsItsIngredientsYieldAndSteps() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        ((RecyclerView) shown().getView().findViewById(R.id.recipes_rv)).getChildAt(0).performClick();
        AppRun.settle();
        assertTrue(shown() instanceof RecipeFragment);
        assertEquals("Paneer Tikka", text(R.id.recipe_name));
        TabLayout tabs = shown().getView().findViewById(R.id.tabLayout);
        assertEquals("Directions", tabs.getTabAt(2).getText());
        ViewPager pages = shown().getView().findViewById(R.id.viewPager);
        ListView ingredients = pages.getChildAt(0).findViewById(R.id.list_view);
        assertEquals(3, ingredients.getAdapter().getCount());
        // Ingredients are marked with a bullet in step_no, while directions are numbered ("2." for
        // the second step).
        assertEquals("\u2022", ((TextView) ingredients.getChildAt(0).findViewById(R.id.step_no)).getText());
        assertEquals("200 g paneer", ((TextView) ingredients.getChildAt(0).findViewById(R.id.description)).getText());

        tabs.getTabAt(2).select();
        AppRun.settle();
        // The ViewPager keeps only the pages near the selected one as children; after selecting
        // tab 2, its page is the last child.
        ListView steps = pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.list_view);
        assertEquals("2.", ((TextView) steps.getChildAt(1).findViewById(R.id.step_no)).getText());
        assertEquals("\"Serve hot\"", ((TextView) steps.findViewById(R.id.recipe_footer_note)).getText());
        // The next button under the directions leaves the recipe and returns to the home screen.
        steps.findViewById(R.id.next_btn).performClick();
        AppRun.settle();
        assertTrue(shown() instanceof MilkManageFragment);
    }

    @Test
    public void theVideoBannerPlaysItsVideoAndClosesAtTheEnd() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        ((RecyclerView) shown().getView().findViewById(R.id.testing_rv)).getChildAt(2).performClick();
        // Robolectric only records started activities, so the test builds the VideoActivity from
        // the recorded intent.
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // the device tells the player it is online: the player then loads its page
        video.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.settle();
        WebView player = AppRun.find(video.findViewById(R.id.youtube_player_view), WebView.class);
        // The player's JavaScript interface. The test calls its callbacks in the order a page
        // script would: API ready, player ready, then ENDED.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        AppRun.settle();
        assertTrue(shadowOf(player).getLastLoadedUrl().contains("loadVideo('abc123XYZ00'"));
        bridge.sendStateChange("ENDED");
        AppRun.settle();
        assertTrue(video.isFinishing());
        // The end of the video finishes the activity and stores is_video_finished as true.
        assertTrue(Util.getBoolean(video, "is_video_finished"));
    }

    @Test
    public void theSortListKeepsThePickedOrder() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        // Although its name says activity, SortingListActivity is a Fragment, so it is placed in
        // activity_content.
        d.getSupportFragmentManager().beginTransaction().replace(R.id.activity_content, new SortingListActivity()).addToBackStack(null).commit();
        AppRun.settle();
        RecyclerView methods = shown().getView().findViewById(R.id.sorting_list);
        assertEquals(3, methods.getAdapter().getItemCount());
        assertEquals("Popularity", ((TextView) methods.getChildAt(0).findViewById(R.id.sorting_method_name)).getText());
        assertTrue(((RadioButton) methods.getChildAt(0).findViewById(R.id.radio_btn)).isChecked());
        methods.getChildAt(2).findViewById(R.id.radio_btn).performClick();
        // The radio buttons act as a single choice: picking the third unchecks the first.
        assertFalse(((RadioButton) methods.getChildAt(0).findViewById(R.id.radio_btn)).isChecked());
        shown().getView().findViewById(R.id.apply_btn).performClick();
        AppRun.settle();
        // Apply stores the picked method's id under sort_id and returns to the home screen.
        assertEquals("3", Util.getString(d, "sort_id"));
        assertTrue(shown() instanceof MilkManageFragment);
    }

    @Test
    public void trackingMarksTheDeliveryBoyOnTheMapUntilTheScreenGoes() throws Exception {
        d = AppRun.dashboard(backend, "9876543210");
        shown().getView().findViewById(R.id.track_del_boy).performClick();
        AppRun.settle();
        TrackDeliveryBoyFragment tracking = (TrackDeliveryBoyFragment) shown();
        // Play services' map cannot draw under Robolectric: this one keeps the markers put on it
        List<LatLng> marked = new ArrayList<>();
        // The screen builds camera updates, which need a delegate to be installed. This proxy
        // returns each call's first argument wrapped, so those calls succeed without the map
        // service.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ICameraUpdateFactoryDelegate.class}, (p, m, a) -> ObjectWrapper.wrap(a[0])));
        // Each addMarker call records its position, and every other map call returns null.
        tracking.onMapReady(new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (p, m, a) -> {
                    if (m.getName().equals("addMarker")) marked.add(((MarkerOptions) a[0]).getPosition());
                    return null;
                })));

        // the screen's alarm starts the receiver, the receiver the service, whose broadcast the screen marks
        ShadowAlarmManager alarms = shadowOf((AlarmManager) d.getSystemService(Context.ALARM_SERVICE));
        // Cleared so the next started service is the one started by this alarm.
        shadowOf(d.getApplication()).clearStartedServices();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(d.getApplication()).getNextStartedService();
        assertEquals(TrackDeliveryBoyService.class.getName(), start.getComponent().getClassName());
        // The IntentService is run directly on this thread; settling then delivers its broadcast
        // to the screen.
        Robolectric.buildIntentService(TrackDeliveryBoyService.class, start).create().handleIntent();
        AppRun.settle();
        // Exactly one marker, at the position the backend reports for the delivery boy.
        assertEquals(List.of(new LatLng(12.9784, 77.6408)), marked);

        d.getSupportFragmentManager().popBackStack();
        AppRun.settle();
        // Leaving the tracking screen cancels its alarm, so no further updates are scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
