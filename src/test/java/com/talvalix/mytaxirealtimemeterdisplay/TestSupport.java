package com.talvalix.mytaxirealtimemeterdisplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Runs the server replacement of stubs/server (started here when it is not up yet), changes its
 * settings, reads what it received, and lets the main looper run until something happens.
 */
public final class TestSupport {
    public static final String SERVER = System.getProperty("app.server", "http://127.0.0.1:8765");

    private TestSupport() {
    }

    /** Server up, its settings and received list back to the start, the app's ads off. */
    public static void resetServer() throws Exception {
        System.setProperty("app.server", SERVER);
        if (!ping()) {
            String port = SERVER.substring(SERVER.lastIndexOf(':') + 1);
            Process process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", port)
                    .directory(new File(System.getProperty("user.dir"))).redirectErrorStream(true).start();
            new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        }
        call("POST", "/_admin/reset", "");
        LCAppcation.adOpen = 0;
    }

    /** Merges the JSON object into the server's ad switches and block modes. */
    public static void settings(String json) throws Exception {
        call("POST", "/_admin/settings", json);
    }

    public static JSONArray received(String path) throws Exception {
        return JSON.parseArray(call("GET", "/_admin/received?path=" + path, null));
    }

    private static boolean ping() {
        try {
            return "ok".equals(call("GET", "/_admin/ping", null));
        } catch (Exception e) {
            return false;
        }
    }

    private static String call(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder text = new StringBuilder();
            for (String line; (line = in.readLine()) != null; ) {
                text.append(line);
            }
            return text.toString();
        }
    }

    /** Runs the main looper (its clock too) until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Every text shown below the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The address the page of a WebActivity (title bar, then its WebView) last loaded. */
    public static String loadedUrl(Activity web) {
        ViewGroup root = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl();
    }

    /** Clicks the view once the app's one-second guard against double clicks (OnMultiClickListener) has passed. */
    public static void multiClick(View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
    }

    /** Puts the fragment on a plain activity, as a screen that opens it would, and returns it. */
    public static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
