/*
 * Drives the taxi meter through a whole trip: location permission, counting service time and
 * distance from simulated fixes, pricing against a fare rule, pause and continue, finishing into a
 * stored record, correcting a trip and showing records. Every test uses the same rule: 11 covering
 * the first 3 km, 2.5 per started km beyond that, and 0.5 per started waiting minute. Fixes move
 * only in latitude, at longitude 120. The tests move the meter's clock on with real sleeps as well
 * as looper idling, so time readings are checked against ranges. Trips are read back as the JSON
 * list stored under record in MMKV.
 */
package com.talvalix.mytaxirealtimemeterdisplay;

import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.texts;
import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.net.JsonUtil;
import com.calbevik.common.util.DateUtil;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.HomeNewFragment;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.bean.HomeBean;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv.RecordFragment;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv.bean.RecordBean;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeCorrectionActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeRecordDetailActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeStartActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaxiMeterTest {
    /**
     * runningMeter grants both permissions together, so the meter starts without asking.
     */
    private static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * Default MMKV store, where the app keeps rules under home and trips under record.
     */
    private final MMKV kv = MMKV.defaultMMKV();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetServer();
    }

    /** Start 11, 3 km included, 2.5 a km beyond, no free minutes, 0.5 a waiting minute. */
    private static HomeBean rule() {
        HomeBean rule = new HomeBean();
        rule.cityName = "杭州";
        rule.priceStart = 11;
        rule.distanceStart = 3;
        rule.priceMileage = 2.5;
        rule.timePrice = 0.5;
        return rule;
    }

    private static RecordBean record(double price) {
        RecordBean record = new RecordBean();
        // The two times are 3725 s apart, which matches serviceTime: 1 h 2 min 5 s, shown as
        // 01:02:05.
        record.startTime = "2024-05-01 08:00:00";
        record.endTime = "2024-05-01 09:02:05";
        record.priceTotal = price;
        record.serviceTime = 3725;
        // Distance is in metres, so 2500 shows as 2.5 km.
        record.distanceTotal = 2500;
        record.speed = 2;
        record.waitPrice = 31;
        record.otherPrice = 4;
        record.homeBean = rule();
        return record;
    }

    private TaxiFeeStartActivity meter(Intent intent) {
        return Robolectric.buildActivity(TaxiFeeStartActivity.class, intent).setup().get();
    }

    private TaxiFeeStartActivity runningMeter(Intent intent) {
        // Granting up front lets the start click run the meter without any permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        TaxiFeeStartActivity meter = meter(intent);
        meter.findViewById(R.id.tv_start).performClick();
        return meter;
    }

    /** Answers the system's permission request the way the user does. */
    private static void answer(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        if (grant) {
            // The grant or denial is applied first, so the results built next from
            // checkSelfPermission match the answer.
            app.grantPermissions(request.requestedPermissions);
        } else {
            app.denyPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        }
        // The result is delivered with the request's own code, then the looper is idled so the
        // activity acts on it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** A network fix at the latitude, longitude 120, the given seconds into the trip. */
    private static void fix(Activity activity, double latitude, int second) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(120);
        // Fix time and elapsed-realtime time both come from the same second, so fixes 4 s apart
        // are 4 s apart by either clock.
        location.setTime(second * 1000L);
        location.setElapsedRealtimeNanos(second * 1000000000L);
        // The shadow LocationManager delivers the fix to any listener the meter has registered,
        // and idling lets it be handled.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString();
    }

    private List<RecordBean> records() {
        // When nothing is stored the string is empty, and the denied-permission test expects an
        // empty list in that case.
        return JsonUtil.jsonToList(kv.getString("record", ""), RecordBean.class);
    }

    private static RecyclerView list(MainActivity main, Class<? extends Fragment> page) throws Exception {
        // The fragment is found by type rather than tag, and the helper waits until its list has
        // rows.
        Fragment fragment = main.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get();
        RecyclerView recycler = fragment.requireView().findViewById(R.id.recycler);
        waitFor(() -> recycler.getChildCount() > 0);
        return recycler;
    }

    @Test
    public void grantedMeterCountsTimeAndDistanceAndPricesThem() throws Exception {
        TaxiFeeStartActivity meter = meter(new Intent().putExtra("bean", rule()));
        meter.findViewById(R.id.tv_start).performClick();
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        // The first start click shows an explanation dialog before the permission request.
        assertTrue(popup.isShowing() && popup.findViewById(R.id.tv_permission_description_message).isShown());
        // before and after bracket the start, so the stored record's startTime must fall between
        // them. Strings in this format compare in time order.
        String before = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        answer(meter, true);
        String after = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        assertFalse(popup.isShowing());
        // After granting, the start button reads pause and the finish button reads end.
        assertEquals("暂停", text(meter, R.id.tv_start));
        assertEquals("结束", text(meter, R.id.tv_finish));
        fix(meter, 30.0, 1);
        fix(meter, 30.04, 5);
        fix(meter, 30.08, 9);
        // The three fixes are 4 s apart, and each adds 0.04° of latitude.
        waitFor(() -> text(meter, R.id.tv_service_time).startsWith("00:02"));

        meter.findViewById(R.id.tv_start).performClick();
        assertEquals("继续", text(meter, R.id.tv_start));
        Thread.sleep(1100);
        idle();
        String time = text(meter, R.id.tv_service_time);
        // The reading taken after pausing at about 2 s and sleeping 1.1 s may be 2, 3 or 4 s
        // because of timing slack; the later check that it stays fixed while paused is the strict
        // one.
        assertTrue(time, time.matches("00:0[2-4]\n服务时长"));
        // 0.08° of latitude there is 8.87 km: 6 started km beyond the 3 included, and one started minute.
        assertEquals("8.87\n里程(km)", text(meter, R.id.tv_service_distance));
        // Mileage is 6 × 2.5 = 15.0, and the total is 11 + 15.0 + 0.5 = 26.5.
        assertEquals("15.0元", text(meter, R.id.tv_price_mileage));
        assertEquals("0.5元", text(meter, R.id.tv_price_waite));
        assertEquals("26.5元", text(meter, R.id.tv_price));
        // Neither time nor a ride while paused counts.
        fix(meter, 30.2, 12);
        Thread.sleep(1100);
        idle();
        assertEquals(time, text(meter, R.id.tv_service_time));

        meter.findViewById(R.id.tv_start).performClick();
        assertEquals("暂停", text(meter, R.id.tv_start));
        fix(meter, 30.3, 14);
        waitFor(() -> !text(meter, R.id.tv_service_time).equals(time));
        // Neither the fix at 30.2 during the pause nor the one at 30.3 after continuing adds
        // distance, so no distance is counted across the pause.
        assertEquals("8.87\n里程(km)", text(meter, R.id.tv_service_distance));
        meter.findViewById(R.id.tv_finish).performClick();
        // Finishing asks for confirmation, and pressing OK stores the trip.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // The record starts at the first start, not at the later pause or continue.
        String start = records().get(0).startTime;
        assertTrue(start, start.compareTo(before) >= 0 && start.compareTo(after) <= 0);
    }

    @Test
    public void pauseAndContinueWithinASecondKeepsOneCount() throws Exception {
        TaxiFeeStartActivity meter = runningMeter(new Intent().putExtra("bean", rule()));
        waitFor(() -> text(meter, R.id.tv_service_time).startsWith("00:01"));
        meter.findViewById(R.id.tv_start).performClick();
        idle();
        meter.findViewById(R.id.tv_start).performClick();
        idle();
        assertEquals("暂停", text(meter, R.id.tv_start));
        // A reading of 1 s plus a 2.5 s sleep allows 2 or 3 s. A second ticking clock left running
        // by the pause and continue would push the reading past that range.
        Thread.sleep(2500);
        idle();
        String time = text(meter, R.id.tv_service_time);
        assertTrue(time, time.matches("00:0[23]\n服务时长"));
    }

    @Test
    public void deniedLocationStartsNothingAndQuitLeaves() {
        TaxiFeeStartActivity meter = meter(new Intent().putExtra("bean", rule()));
        meter.findViewById(R.id.tv_start).performClick();
        idle();
        answer(meter, false);
        // After a denial the button stays on start, the clock stays at 00:00 and no location
        // listener is registered.
        assertEquals("开始", text(meter, R.id.tv_start));
        assertEquals("00:00\n服务时长", text(meter, R.id.tv_service_time));
        assertTrue(shadowOf((LocationManager) meter.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
        // A meter that was never started closes at once on finish and stores no record.
        meter.findViewById(R.id.tv_finish).performClick();
        assertTrue(meter.isFinishing());
        assertTrue(records().isEmpty());
    }

    @Test
    public void finishStoresTheTripAndTheRecordsTabListsItFirst() throws Exception {
        // One stored rule feeds the home list, and one older trip of 20.0 feeds the records list.
        kv.putString("home", JsonUtil.toJson(Arrays.asList(rule())));
        kv.putString("record", JsonUtil.toJson(Arrays.asList(record(20))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list(main, HomeNewFragment.class).getChildAt(0).findViewById(R.id.tv_start).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TaxiFeeStartActivity.class.getName(), started.getComponent().getClassName());

        TaxiFeeStartActivity meter = runningMeter(started);
        // No fix comes: the started minute of waiting is charged all the same.
        waitFor(() -> text(meter, R.id.tv_service_time).startsWith("00:01"));
        // One started minute of waiting is charged 0.5, so the finish dialog shows 11 + 0.5 =
        // 11.5.
        assertEquals("0.5元", text(meter, R.id.tv_price_waite));
        meter.findViewById(R.id.tv_finish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals("金额：11.5元", dialogText());
        // The new trip is appended after the older one in storage, at index 1, yet the records tab
        // lists it first.
        assertEquals(2, records().size());
        assertEquals(0.5, records().get(1).waitPrice, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertTrue(meter.isFinishing());

        main.findViewById(R.id.tab_navigation_bottom_lilv).performClick();
        RecyclerView trips = list(main, RecordFragment.class);
        waitFor(() -> trips.getChildCount() == 2);
        // No fix came, so the new trip shows 0.0km, while the older trip's 2500 m shows as 2.5km.
        assertTrue(texts(trips.getChildAt(0)).matches("杭州-白天\n.*\n金额：11.5元\n里程：0.0km\n"));
        assertTrue(texts(trips.getChildAt(1)).contains("金额：20.0元\n里程：2.5km"));
    }

    @Test
    public void correctionRecomputesSavesASecondRecordAndClosesTheMeter() throws Exception {
        kv.putString("record", JsonUtil.toJson(Arrays.asList(record(20))));
        TaxiFeeStartActivity meter = runningMeter(new Intent().putExtra("bean", rule()));
        fix(meter, 30.0, 1);
        fix(meter, 30.1, 5);
        meter.findViewById(R.id.tv_travel_correction).performClick();
        Intent intent = shadowOf(meter).getNextStartedActivityForResult().intent;
        TaxiFeeCorrectionActivity correction = Robolectric.buildActivity(TaxiFeeCorrectionActivity.class, intent).setup().get();
        // The correction form is prefilled with the meter's distance: 0.1° of latitude, about
        // 11.09 km.
        assertEquals("11.09", text(correction, R.id.et_distance_total));

        ((TextView) correction.findViewById(R.id.et_service_time)).setText("30");
        ((TextView) correction.findViewById(R.id.et_distance_total)).setText("15");
        ((TextView) correction.findViewById(R.id.et_wait_price)).setText("2");
        ((TextView) correction.findViewById(R.id.et_other_price)).setText("5");
        assertEquals("30:00\n服务时长", text(correction, R.id.tv_service_time));
        assertEquals("15.00\n里程(km)", text(correction, R.id.tv_service_distance));
        // Speed follows from the edits: 15 km in 30 minutes is 30 km/h.
        assertEquals("30\n速度(km/h)", text(correction, R.id.tv_service_speed));
        correction.findViewById(R.id.tv_save).performClick();
        // 11 + 12 km beyond the start at 2.5 + waiting 2 + other 5
        assertEquals("金额：48.0元", dialogText());
        RecordBean saved = records().get(1);
        assertEquals(2, records().size());
        // Service time is saved in seconds (30 × 60 = 1800) and distance in metres (15 × 1000 =
        // 15000).
        assertEquals(48.0, saved.priceTotal, 0);
        assertEquals(1800, saved.serviceTime);
        assertEquals(15000, saved.distanceTotal, 0);

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertTrue(correction.isFinishing());
        // The correction's result code is handed back to the meter, which then finishes as well.
        shadowOf(meter).receiveResult(intent, shadowOf(correction).getResultCode(), null);
        assertTrue(meter.isFinishing());
    }

    @Test
    public void correctionWithinTheStartDistanceChargesNoMileage() {
        RecordBean record = record(40);
        // The record starts at 18600 m, well beyond the 3 km included, and the edit down to 2.4 km
        // brings it within that range.
        record.distanceTotal = 18600;
        Intent intent = new Intent().putExtra("bean", record);
        TaxiFeeCorrectionActivity correction = Robolectric.buildActivity(TaxiFeeCorrectionActivity.class, intent).setup().get();
        ((TextView) correction.findViewById(R.id.et_distance_total)).setText("2.4");
        correction.findViewById(R.id.tv_save).performClick();
        // 11 + waiting 31 + other 4; the 18.6 km mileage price is gone
        assertEquals("金额：46.0元", dialogText());
        // The stored distance price is 0, matching the missing mileage part of the total.
        assertEquals(0, records().get(0).distancePrice, 0);
    }

    @Test
    public void recordTapOpensItsStoredValues() throws Exception {
        // 47.5 is not 11 + 0 + 31 + 4 = 46, so the detail screen must show the stored total rather
        // than work it out again.
        kv.putString("record", JsonUtil.toJson(Arrays.asList(record(47.5))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_navigation_bottom_lilv).performClick();
        list(main, RecordFragment.class).getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        View detail = Robolectric.buildActivity(TaxiFeeRecordDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(texts(detail).contains("47.5元\n计价开始时间：2024-05-01 08:00:00\n计价结束时间：2024-05-01 09:02:05\n"
                + "01:02:05\n服务时长\n2.50\n里程(km)\n2\n速度(km/h)\n"));
        // The mileage fee shows 0.0 because the record sets no distance price.
        assertTrue(texts(detail).contains("起步价\n11.0元\n里程费\n0.0元\n候车费\n31.0元\n其他费用\n4.0元\n"));
    }
}
