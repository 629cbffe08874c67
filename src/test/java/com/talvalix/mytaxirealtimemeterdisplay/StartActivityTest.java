/*
 * Tests the launch screen: the consent dialog on first run, what agreeing or quitting does, the
 * direct path for a returning user, and how a down server or a blocked device leaves ads off. Each
 * test resets TestSupport's server first and builds StartActivity itself, and server calls are
 * checked by counting the entries received returns for each path.
 */
package com.talvalix.mytaxirealtimemeterdisplay;

import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.received;
import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private StartActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetServer();
    }

    private Dialog launch() {
        // The activity is kept in a field so tests can check what it started and whether it is
        // finishing.
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The latest dialog is the consent dialog, or null when none is shown, as for a returning
        // user.
        return ShadowDialog.getLatestDialog();
    }

    private Intent startedAfterAgreeing() throws Exception {
        launch().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsConsentWithAgreeAndQuit() {
        Dialog dialog = launch();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
        // The consent text names the app and contains the link to the user agreement.
        assertTrue(text.contains(LCAppcation.packageName) && text.contains("《用户协议》"));
        assertTrue(dialog.findViewById(R.id.btn_confirm).isShown());
        assertTrue(dialog.findViewById(R.id.tv_quit).isShown());
    }

    @Test
    public void agreeReportsTheUserAndOpensMain() throws Exception {
        Intent next = startedAfterAgreeing();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing is stored under isAgree, which lets later launches skip the dialog.
        assertTrue((boolean) SPUtils.getParam("isAgree", false));
        // Agreeing is followed by exactly one user-info report and exactly one ad-config request.
        waitFor(() -> size("/center-api/appUser/v2/saveAppUserInfo") == 1);
        assertEquals(1, size("/center-api/appSwitch/getAdConfig"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitClosesTheApp() {
        launch().findViewById(R.id.tv_quit).performClick();
        assertTrue(activity.isFinishing());
        // Quitting leaves isAgree false, so the dialog shows again on the next launch.
        assertFalse((boolean) SPUtils.getParam("isAgree", false));
    }

    @Test
    public void returningUserGoesStraightOn() throws Exception {
        SPUtils.setParam("isAgree", true);
        assertNull(launch());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverDownStillReachesMainWithAdsOff() throws Exception {
        TestSupport.settings("{\"adOpen\":1,\"interstitial_tab1_Ad\":1}");
        // Nothing answers at this address, so settings that would turn ads on never arrive. Launch
        // must still reach MainActivity, with isShowAd(0) false.
        System.setProperty("app.server", "http://127.0.0.1:9");
        Intent next = startedAfterAgreeing();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LCAppcation.getInstance().isShowAd(0));
    }

    @Test
    public void blockedDeviceIsReportedAndGetsNoAds() throws Exception {
        TestSupport.settings("{\"adOpen\":1,\"interstitial_tab1_Ad\":1,\"developerMode\":1}");
        // Both the server's developerMode flag and the device's development setting are switched
        // on.
        Settings.Global.putInt(activityContext().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        startedAfterAgreeing();
        waitFor(() -> (boolean) SPUtils.getParam("deviceMode", false));
        // The block report lists a single block type. adOpen stays 1, so it is the blocked device
        // and not the switch that keeps isShowAd(0) false.
        assertEquals("[\"4\"]", received("/center-api/appBlockArea/blockUpUser").getJSONObject(0)
                .getJSONObject("body").getJSONArray("blockType").toJSONString());
        assertEquals(1, LCAppcation.adOpen);
        assertFalse(LCAppcation.getInstance().isShowAd(0));
    }

    @Test
    public void consentLinkOpensTheAgreementPage() {
        TextView text = launch().findViewById(R.id.tv_title);
        android.text.Spanned spanned = (android.text.Spanned) text.getText();
        android.text.style.ClickableSpan[] links = spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class);
        // The second clickable span in the consent text is the privacy-policy link.
        links[1].onClick(text);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("PrivacyPolicy", web.getStringExtra("linkFlag"));
        assertEquals(LCAppcation.channelName, web.getStringExtra("channel"));
    }

    private static android.content.Context activityContext() {
        // The application serves as the context for writing the global setting.
        return LCAppcation.getInstance();
    }

    private static int size(String path) {
        // Exceptions are wrapped in AssertionError so the count can be used inside waitFor
        // conditions.
        try {
            return received(path).size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
