/*
 * Robolectric tests of the feedback screen against the test server. A blank field is answered with
 * a toast and no request. A filled form posts its content, contact, channel and app id to PATH and
 * closes the screen. A refusal or an unreachable server leaves the screen open with the message
 * shown. submit fills both fields and presses the submit button, and setUp resets the server so
 * received counts only this test's requests.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.wode;

import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.received;
import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private static final String PATH = "/center-api/appUserFeedback/add";
    private FeedBackActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetServer();
        activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    private void submit(String content, String contact) throws Exception {
        ((EditText) activity.findViewById(R.id.et_feedback)).setText(content);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(contact);
        TestSupport.multiClick(activity.findViewById(R.id.btn_submit));
    }

    @Test
    public void anEmptyFieldIsToldAndNothingIsSent() throws Exception {
        submit("", "13800000000");
        assertEquals("请先输入反馈内容~", ShadowToast.getTextOfLatestToast());
        submit("计价准确", "");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // This is checked after both attempts, so neither the empty content nor the empty contact
        // produced a request.
        assertEquals(0, received(PATH).size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void filledFeedbackReachesTheServerAndCloses() throws Exception {
        submit("计价准确", "13800000000");
        // The send completes asynchronously, so the test waits for the activity to finish before
        // reading the toast and the recorded request.
        waitFor(activity::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JSONObject body = received(PATH).getJSONObject(0).getJSONObject("body");
        assertEquals("计价准确", body.getString("feedbackContent"));
        assertEquals("13800000000", body.getString("tel"));
        assertEquals("official", body.getString("channel"));
        assertEquals("10086", body.getString("weishiAppId"));
    }

    @Test
    public void refusalOrNoServerKeepsTheScreenWithTheMessage() throws Exception {
        // Whitespace-only content is not caught by the local empty check; its message differs from
        // that toast and arrives only after a wait.
        submit("  ", "13800000000");
        waitFor(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // With app.server pointed at this address the send fails and the toast names the address,
        // while the typed content stays in the field.
        System.setProperty("app.server", "http://127.0.0.1:9");
        submit("计价准确", "13800000000");
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("127.0.0.1:9"));
        assertFalse(activity.isFinishing());
        assertTrue(((EditText) activity.findViewById(R.id.et_feedback)).getText().length() > 0);
    }
}
