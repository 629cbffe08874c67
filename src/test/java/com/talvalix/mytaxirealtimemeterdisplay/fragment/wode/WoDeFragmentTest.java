/*
 * One Robolectric test of the tab opened by the bottom-navigation button in MainActivity. Its
 * version row shows the package's version name after a "V", and two of its rows start
 * AgreementActivity and FeedBackActivity.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.wode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.talvalix.mytaxirealtimemeterdisplay.MainActivity;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WoDeFragmentTest {
    @Test
    public void showsTheVersionAndOpensPrivacyAndFeedback() throws Exception {
        TestSupport.resetServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_navigation_bottom_wode).performClick();
        // The expected text comes from the installed package's versionName, so the test holds for
        // whatever version the build sets.
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals("V" + version, ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        activity.findViewById(R.id.line_ysgl).performClick();
        // Each click only records an intent, which getNextStartedActivity removes, so the next
        // check sees the second row's intent.
        assertEquals(AgreementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.line_yjfk).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
