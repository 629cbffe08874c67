/*
 * Hosts WeatherFragment with a location fix simulated on the network provider. It expects today's
 * weather and a seven-day list, both fetched from the local server with the fix's coordinates. The
 * tests cover three cases: permission granted in advance, permission first denied then granted,
 * and an unreachable server. Permission answers are sent back the way the system returns its
 * request activity's result. The text checks go through texts in view order, so they also fix the
 * order of the on-screen fields.
 */
package com.talvalix.mytaxirealtimemeterdisplay.fragment.weather;

import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.host;
import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.received;
import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.texts;
import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;
import com.talvalix.mytaxirealtimemeterdisplay.R;
import com.talvalix.mytaxirealtimemeterdisplay.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class WeatherFragmentTest {
    /**
     * Lists the two location permissions in the same order as the names array in the handed-back
     * result.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private WeatherFragment fragment;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetServer();
        // Enables the network provider before any fragment exists, so the fragment can ask it for
        // updates.
        shadowOf((LocationManager) LCAppcation.getInstance().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    private void giveFix() {
        LocationManager locations = (LocationManager) fragment.requireActivity().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.17);
        shadowOf(locations).simulateLocation(fix);
    }

    /** The user's answer to the system's permission request, handed back the way the system does. */
    private void answer(int result) {
        ShadowActivity activity = shadowOf(fragment.requireActivity());
        // The fragment's permission request shows up as an activity started for a result. That
        // same intent is answered, with one result per requested permission.
        Intent asked = activity.getNextStartedActivityForResult().intent;
        activity.receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", LOCATION)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result}));
    }

    /**
     * Returns the month and day without leading zeros, joined by a slash, counted from the current
     * date as the rows show it.
     */
    private static String day(int plus) {
        LocalDate day = LocalDate.now().plusDays(plus);
        return day.getMonthValue() + "/" + day.getDayOfMonth();
    }

    private void showsTheWeatherOfTheFix() throws Exception {
        giveFix();
        RecyclerView list = fragment.requireView().findViewById(R.id.rv);
        // Waits for both answers: seven day rows and the city name.
        waitFor(() -> list.getChildCount() == 7 && texts(fragment.requireView()).contains("杭州市"));
        String shown = texts(fragment.requireView());
        assertTrue(shown, shown.contains("杭州市\n" + LocalDate.now() + "\n23℃\n多云\n空气良\n64%\n东南风\n3级\n今天多云"));
        assertTrue(shown, shown.contains("今天   \n" + day(0) + "\n多云\n17℃ - 25℃\n明天   \n" + day(1) + "\n晴\n16℃ - 27℃\n后天   \n" + day(2) + "\n晴\n"));
        // endsWith means the seventh day (offset 6) is the last text on the screen.
        assertTrue(shown, shown.endsWith(day(6) + "\n多云\n15℃ - 22℃\n"));
        for (String path : new String[]{"/laidian/api/weather/today", "/laidian/api/weather/sevenDay"}) {
            JSONObject body = received(path).getJSONObject(0).getJSONObject("body");
            // Exact equality (delta 0) holds, because the fix's coordinates are expected to be
            // sent unchanged in both requests.
            assertEquals(30.25, body.getDoubleValue("lat"), 0);
            assertEquals(120.17, body.getDoubleValue("lon"), 0);
        }
    }

    @Test
    public void withLocationAFixShowsTodayAndTheSevenDays() throws Exception {
        shadowOf(LCAppcation.getInstance()).grantPermissions(LOCATION);
        fragment = host(new WeatherFragment());
        showsTheWeatherOfTheFix();
        LocationManager locations = (LocationManager) fragment.requireActivity().getSystemService(Context.LOCATION_SERVICE);
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Once the fragment is removed, it must have unregistered its location listener.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withoutLocationItExplainsAsksAndTappingThePlaceAsksAgain() throws Exception {
        fragment = host(new WeatherFragment());
        // Without the permission, the explanation dialog is already showing once the fragment is
        // hosted.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("需要您允许位置信息访问"));
        answer(PackageManager.PERMISSION_DENIED);
        fragment.requireView().findViewById(R.id.tv_location).performClick();
        // The tap on the place name asks again, so a second dialog is shown after the first.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // The permission is granted in the shadow application as well as in the result, so the
        // granted state and the answer agree.
        shadowOf(LCAppcation.getInstance()).grantPermissions(LOCATION);
        answer(PackageManager.PERMISSION_GRANTED);
        showsTheWeatherOfTheFix();
    }

    @Test
    public void serverDownShowsTheErrorAndDropsTheSpinner() throws Exception {
        shadowOf(LCAppcation.getInstance()).grantPermissions(LOCATION);
        System.setProperty("app.server", "http://127.0.0.1:9");
        fragment = host(new WeatherFragment());
        giveFix();
        // Waits for two toasts; the latest one must name the unreachable address.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:9"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The location label still shows its prompt instead of a city name.
        assertEquals("点击定位", ((TextView) fragment.requireView().findViewById(R.id.tv_location)).getText().toString());
    }
}
