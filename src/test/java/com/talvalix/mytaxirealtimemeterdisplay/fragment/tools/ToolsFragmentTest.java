/*
 * Opens the tools tab of a real MainActivity and checks how it shows the answer to its tools
 * request. The happy-path tests read the local server, with the groups compared against the same
 * data file that server serves. The other tests point the app at a one-route HttpServer that gives
 * a fixed body, or at an address with no server. openTools waits until no dialog is still showing
 * and the list has finished layout, and only then reads it. resetServer in setUp restores the
 * server address property, so each test's redirection stays within that test.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.tools;

import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.texts;
import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbevik.common.activity.WebActivity;
import com.sun.net.httpserver.HttpServer;
import com.talvalix.mytaxirealtimemeterdisplay.MainActivity;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {
    private MainActivity activity;
    /**
     * Set only by answer() and stopped after the test, which frees its port.
     */
    private HttpServer fake;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetServer();
    }

    @After
    public void tearDown() {
        if (fake != null) {
            fake.stop(0);
        }
    }

    /** The tools tab as the user opens it, once the tools request has been answered. */
    private RecyclerView openTools() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_navigation_bottom_pssb).performClick();
        RecyclerView groups = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ToolsFragment).findFirst().get().getView().findViewById(R.id.rv);
        // Waits for two things: the request's loading dialog, if one was shown, must be closed,
        // and no layout may be pending. This ensures the rows in the list match the latest data.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing) && !groups.isLayoutRequested());
        return groups;
    }

    /**
     * A screen 1000dp tall lets every group be laid out. texts sees only views that exist, and
     * RecyclerView creates views just for visible rows.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void listsEachGroupWithItsToolsInTwoColumns() throws Exception {
        RecyclerView groups = openTools();
        StringBuilder expected = new StringBuilder();
        // Builds the expected text in file order: each group's type, then its tool names, one per
        // line. This matches the depth-first walk of texts.
        for (Object group : JSON.parseArray(new String(Files.readAllBytes(Paths.get("stubs/server/data/tools.json")), StandardCharsets.UTF_8))) {
            expected.append(((JSONObject) group).getString("type")).append('\n');
            for (Object tool : ((JSONObject) group).getJSONArray("tools")) {
                expected.append(((JSONObject) tool).getString("name")).append('\n');
            }
        }
        assertEquals(expected.toString(), texts(groups));
        RecyclerView grid = groups.getChildAt(0).findViewById(R.id.rv);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void toolTapOpensItsPageUnderItsName() throws Exception {
        RecyclerView groups = openTools();
        // Position 1 in the groups list, then position 1 in its grid, is the second tool of the
        // second group, which the test expects to be the units page.
        RecyclerView grid = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertTrue(texts(web.getWindow().getDecorView()).contains("单位换算"));
        assertEquals(TestSupport.SERVER + "/tools/units.html", TestSupport.loadedUrl(web));
    }

    @Test
    public void emptyAnswerShowsTheEmptyView() throws Exception {
        answer("{\"code\":200,\"msg\":\"success\",\"data\":[]}");
        assertTrue(texts(openTools()).contains("暂无数据"));
    }

    @Test
    public void failureOrAnotherCodeShowsItsMessageAndNoTools() throws Exception {
        answer("{\"code\":500,\"msg\":\"服务繁忙\",\"data\":[{\"type\":\"出行工具\",\"tools\":[]}]}");
        // With code 500 and a non-empty data array, no tools are listed, and msg becomes the
        // toast.
        assertEquals(0, openTools().getAdapter().getItemCount());
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        // No server of the test listens here, so the request fails. The new activity from the
        // second openTools makes the request again.
        System.setProperty("app.server", "http://127.0.0.1:9");
        assertEquals(0, openTools().getAdapter().getItemCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:9"));
    }

    /** Sends the app's requests to a server that gives every one this answer. */
    private void answer(String body) throws Exception {
        // Port 0 makes the system pick a free port, which is read back below.
        fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fake.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is counted in UTF-8 bytes, not characters: 服务繁忙 is 4 characters but 12
            // bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fake.start();
        System.setProperty("app.server", "http://127.0.0.1:" + fake.getAddress().getPort());
    }
}
