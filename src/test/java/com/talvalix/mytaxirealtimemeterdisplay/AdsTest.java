/*
 * Checks when the app shows ads and reports them: splash screens after launch, interstitials on
 * tab switches and the add button, the native ad on the tools tab, and the reward video that gates
 * saving a fare rule. Each test turns on static switches in LCAppcation or pushes settings through
 * TestSupport, drives the activities under Robolectric, and counts the entries received returns
 * for the show-report path, one per ad shown. Replies and posted ad callbacks only reach the views
 * once the main looper runs, so every check goes through waitFor or idle.
 */
package com.talvalix.mytaxirealtimemeterdisplay;

import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.received;
import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calbevik.common.util.SPUtils;
import com.tencent.mmkv.MMKV;
import com.talvalix.mytaxirealtimemeterdisplay.ui.UIValue;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Each entry received returns for this path counts as one reported ad show, and its body
     * carries ecpm and publisherRevenue.
     */
    private static final String SHOWS = "/center-api/appUser/saveOaIdInfo";

    @Before
    public void setUp() throws Exception {
        TestSupport.resetServer();
        // Every slot switch starts off, so each test enables only the slots it checks.
        LCAppcation.splash_frist1_Ad = LCAppcation.splash_frist2_Ad = 0;
        LCAppcation.interstitial_tab1_Ad = LCAppcation.interstitial_tab2_Ad = LCAppcation.interstitial_tab3_Ad = 0;
        LCAppcation.interstitial_tab4_Ad = LCAppcation.interstitial_tab5_Ad = 0;
        LCAppcation.navite_tool_Ad = LCAppcation.rewardVideo_info_Ad = 0;
    }

    /**
     * Turns any exception from received into an AssertionError, so the count can sit inside a
     * waitFor condition without a checked exception.
     */
    private static int shows() {
        try {
            return received(SHOWS).size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper's clock on by the given seconds, letting posted callbacks and replies in. */
    private static void idle(int seconds) throws InterruptedException {
        // Ten 100 ms steps per second: idle(3) moves looper time on by 3 s in 30 steps and sleeps
        // about 0.6 s of real time, giving other threads room to deliver replies between steps.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private Intent launchedSplash(String settings) throws Exception {
        // With consent marked as given, StartActivity skips its consent dialog and moves straight
        // on, as the returning-user case in StartActivityTest checks.
        SPUtils.setParam("isAgree", true);
        TestSupport.settings(settings);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The returned intent is the first activity StartActivity starts after applying the
        // settings; each test then builds that activity itself.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void launchWithOneSplashShowsItThenMain() throws Exception {
        Intent intent = launchedSplash("{\"adOpen\":1,\"splash_frist1_Ad\":1}");
        // With only the first splash switch on, StartActivity routes to the single-splash screen.
        assertEquals(SplashAdShowSingleActivity.class.getName(), intent.getComponent().getClassName());
        SplashAdShowSingleActivity splash = Robolectric.buildActivity(SplashAdShowSingleActivity.class, intent).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The container's text shows the ad view was attached before the splash moved on to
        // MainActivity.
        assertEquals("AD\n", TestSupport.texts(splash.findViewById(R.id.splash_ad_container)));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        waitFor(() -> shows() == 1);
        JSONObject report = received(SHOWS).getJSONObject(0).getJSONObject("body");
        // A revenue of 0.001 is the 1.0 ecpm spread over a thousand impressions, that is, one
        // show.
        assertEquals("1.0", report.getString("ecpm"));
        assertEquals("0.001", report.getString("publisherRevenue"));
    }

    @Test
    public void launchWithTwoSplashesShowsBothThenMain() throws Exception {
        Intent intent = launchedSplash("{\"adOpen\":1,\"splash_frist1_Ad\":1,\"splash_frist2_Ad\":1}");
        // With both splash switches on, StartActivity routes to the first of two splash screens,
        // and two reports follow, one per splash.
        assertEquals(SplashAdShow1Activity.class.getName(), intent.getComponent().getClassName());
        SplashAdShow1Activity splash = Robolectric.buildActivity(SplashAdShow1Activity.class, intent).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> shows() == 2);
    }

    @Test
    public void tabSwitchWithItsInterstitialOnReportsOneShow() throws Exception {
        LCAppcation.adOpen = 1;
        LCAppcation.interstitial_tab2_Ad = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_navigation_bottom_pssb).performClick();
        waitFor(() -> shows() > 0);
        // Idling three more seconds after the first report checks that the interstitial is
        // reported once and not again as later callbacks run.
        idle(3);
        assertEquals(1, shows());
    }

    @Test
    public void launchShowsTheFirstTabInterstitialOnce() throws Exception {
        LCAppcation.adOpen = 1;
        LCAppcation.interstitial_tab1_Ad = 1;
        // Only building MainActivity, with no tab click, is expected to show the first tab's
        // interstitial.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shows() > 0);
        idle(3);
        assertEquals(1, shows());
    }

    @Test
    public void addButtonShowsTheFifthInterstitialAndOpensTheForm() throws Exception {
        LCAppcation.adOpen = 1;
        LCAppcation.interstitial_tab5_Ad = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_tab_add).performClick();
        // The form opens at once on click, while the interstitial's report arrives later and still
        // counts as one.
        assertEquals(TaxiFeeAddActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> shows() > 0);
        idle(3);
        assertEquals(1, shows());
    }

    @Test
    public void blockedDeviceGetsNoAdsWithEverySwitchOn() throws Exception {
        // The deviceMode preference marks a blocked device, so neither the native ad view nor any
        // report appears, even with every switch on.
        SPUtils.setParam("deviceMode", true);
        LCAppcation.adOpen = 1;
        LCAppcation.interstitial_tab1_Ad = LCAppcation.interstitial_tab2_Ad = LCAppcation.navite_tool_Ad = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_navigation_bottom_pssb).performClick();
        idle(4);
        assertFalse(main.findViewById(R.id.native_ad_view).isShown());
        assertEquals(0, shows());
    }

    @Test
    public void toolsNativeAdAppearsAndCloses() throws Exception {
        LCAppcation.adOpen = 1;
        LCAppcation.navite_tool_Ad = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_navigation_bottom_pssb).performClick();
        ViewGroup ad = main.findViewById(R.id.native_ad_view);
        // The native ad view is filled asynchronously, so the test waits for it to show before
        // reading its title.
        waitFor(ad::isShown);
        assertEquals("Stand-in ad", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        waitFor(() -> shows() == 1);
        ad.findViewById(R.id.native_ad_close).performClick();
        // Closing both hides the container and removes the ad's views from it.
        assertFalse(ad.isShown());
        assertEquals(0, ad.getChildCount());
    }

    /**
     * Builds the add form, fills the name and the five numeric fields with 3, and presses save,
     * leaving the reward gate to decide when the rule is stored.
     */
    private TaxiFeeAddActivity filledRuleForm() {
        TaxiFeeAddActivity add = Robolectric.buildActivity(TaxiFeeAddActivity.class).setup().get();
        ((TextView) add.findViewById(R.id.et_name)).setText("北京");
        for (int id : new int[]{R.id.et_price_start, R.id.et_distance_start, R.id.et_price_mileage, R.id.et_time_free, R.id.et_time_price}) {
            ((TextView) add.findViewById(id)).setText("3");
        }
        add.findViewById(R.id.tv_save).performClick();
        return add;
    }

    private static String storedRules() {
        // Rules are kept as one string under UIValue.PARAM_HOME, and an empty string means nothing
        // has been saved yet.
        return MMKV.defaultMMKV().getString(UIValue.PARAM_HOME, "");
    }

    @Test
    public void rewardGateStoresTheRuleOnlyAfterTheVideo() throws Exception {
        LCAppcation.adOpen = 1;
        LCAppcation.rewardVideo_info_Ad = 1;
        TaxiFeeAddActivity add = filledRuleForm();
        // Right after save nothing is stored yet: the save waits for the reward video, whose end
        // finishes the form and writes the rule.
        assertEquals("", storedRules());
        waitFor(add::isFinishing);
        assertTrue(storedRules().contains("北京"));
        waitFor(() -> shows() == 1);
    }

    @Test
    public void demoButtonPlaysTheRewardVideo() throws Exception {
        LCAppcation.adOpen = 1;
        LCAppcation.rewardVideo_info_Ad = 1;
        RewardVideoDemoActivity demo = Robolectric.buildActivity(RewardVideoDemoActivity.class).setup().get();
        // The demo button is expected to play the reward video and report exactly one show.
        TestSupport.multiClick(demo.findViewById(R.id.tv_reward_video));
        waitFor(() -> shows() == 1);
    }
}
