/*
 * Checks the native ad on two hosted screens, HomeFragment and LiLvFragment, each with its own
 * static switch in LCAppcation. The master switch adOpen must also be on. Each screen's ad view is
 * expected to appear only when its own switch is on, and the ad's appearance is expected to send
 * one report to the local server. Time is advanced on the main looper clock rather than waited
 * out. A screen removed before its delay ends is expected to stay blank.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment;

import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.host;
import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.received;
import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.texts;
import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.TestSupport;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.HomeFragment;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv.LiLvFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NativeAdScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetServer();
        // This is set after resetServer, because resetServer turns ads off again.
        LCAppcation.adOpen = 1;
    }

    @After
    public void tearDown() {
        // These switches are static, so they are cleared here to keep them from carrying over into
        // other tests in the same run.
        LCAppcation.adOpen = 0;
        LCAppcation.navite_home_Ad = 0;
        LCAppcation.navite_second_Ad = 0;
    }

    private static View ad(Fragment screen) {
        return screen.requireView().findViewById(R.id.native_ad_view);
    }

    /**
     * Wraps the checked exception so the count can be used inside a waitFor condition.
     */
    private static int reports() {
        try {
            return received("/center-api/appUser/saveOaIdInfo").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachScreenShowsTheNativeAdOnlyWhenItsOwnSwitchIsOn() throws Exception {
        LCAppcation.navite_home_Ad = 0;
        LCAppcation.navite_second_Ad = 1;
        HomeFragment home = host(new HomeFragment());
        LiLvFragment second = host(new LiLvFragment());
        waitFor(() -> ad(second).isShown());
        assertTrue(texts(second.requireView()).contains("Stand-in ad"));
        waitFor(() -> reports() == 1);

        // Moves the looper clock five seconds forward, so a delayed ad on the home screen would
        // already have been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, ad(home).getVisibility());

        LCAppcation.navite_home_Ad = 1;
        // A screen left before its delay ends shows nothing afterwards.
        HomeFragment left = host(new HomeFragment());
        // The ad view is looked up before removal, because requireView throws once the fragment no
        // longer has a view.
        View leftAd = ad(left);
        left.getParentFragmentManager().beginTransaction().remove(left).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, leftAd.getVisibility());
        HomeFragment homeOn = host(new HomeFragment());
        waitFor(() -> ad(homeOn).isShown());
    }
}
