/*
 * Robolectric tests of the agreement screen. The first three rows each start the web screen. Each
 * loads a server agreement page whose URL carries the channel, the app id, and the static oaid and
 * timeout mode set on LCAppcation, and the served page carries the matching title. The fourth row
 * starts the sharing-list screen, and back finishes the activity. setUp resets the test server
 * before building the activity, and tearDown clears the two static fields the first test sets, so
 * later tests start with them unset.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.wode;

import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calbevik.common.activity.WebActivity;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
    private AgreementActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetServer();
        activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        LCAppcation.oaid = null;
        LCAppcation.agreementTimeoutMode = 0;
    }

    @Test
    public void eachAgreementRowLoadsItsPageFromTheServer() throws Exception {
        LCAppcation.oaid = "oaid-7";
        LCAppcation.agreementTimeoutMode = 1;
        // The three arrays are parallel: index i pairs a row with its linkFlag query value and
        // with the title expected both on the web screen and in the served page.
        int[] rows = {R.id.line_yfxy, R.id.line_ysxy, R.id.line_gxqd};
        String[] flags = {"UserAgreement", "PrivacyPolicy", "SDKAgreement"};
        String[] titles = {"用户协议", "隐私政策", "SDK共享清单"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // Under Robolectric a click only records the intent, so WebActivity is built from it
            // by hand to check the title and the URL it loads.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertTrue(texts(web.getWindow().getDecorView()).contains(titles[i]));
            String url = TestSupport.loadedUrl(web);
            assertEquals(TestSupport.SERVER + "/center-api/agreement/page?linkFlag=" + flags[i]
                    + "&channel=official&weishiAppId=10086&oaid=oaid-7&agreementTimeoutMode=1", url);
            // Fetching the URL shows that the test server really serves this page, not just that
            // the address is formed right.
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + titles[i] + "</title>"));
            }
        }
    }

    @Test
    public void fourthRowOpensTheSharingListAndBackCloses() throws Exception {
        TestSupport.multiClick(activity.findViewById(R.id.line_sjgrxx));
        assertEquals(SharingInformationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
