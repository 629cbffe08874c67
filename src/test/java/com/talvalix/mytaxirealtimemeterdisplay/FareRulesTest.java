/*
 * Drives the fare-rule screens end to end: the add form's field checks, saving day or night rules,
 * the home list's order and number format, edit, delete, starting the meter from a row and picking
 * a city from the letter-grouped list. Each test works on a fresh MainActivity built in setUp and
 * destroyed in tearDown, and adds rules through the real add button and form. Results are checked
 * both on the home page's text and in the JSON list stored in MMKV under home. Home refreshes
 * asynchronously after a form closes, so checks on its text go through waitFor.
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
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.net.JsonUtil;
import com.tencent.mmkv.MMKV;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.bean.HomeBean;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeAddActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeCityListActivity;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeStartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FareRulesTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetServer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        // Running the activity through pause, stop and destroy after each test ends its lifecycle
        // instead of leaving it running.
        controller.pause().stop().destroy();
    }

    private View home() {
        // f0 is the tag of the page-0 fragment, the same f-plus-page scheme MainActivityTest uses.
        return main.getSupportFragmentManager().findFragmentByTag("f0").requireView();
    }

    private static List<HomeBean> stored() {
        // Storage keeps rules in the order they were added, oldest first, while home lists them
        // newest first.
        return JsonUtil.jsonToList(MMKV.defaultMMKV().getString("home", ""), HomeBean.class);
    }

    private static Intent started(Activity activity, Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the intent it returns, so each call sees the next
        // activity started after the last one checked.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static TaxiFeeAddActivity form(Intent intent) {
        return Robolectric.buildActivity(TaxiFeeAddActivity.class, intent).setup().get();
    }

    /** Fills name, start price, start distance, price per km, free minutes, price per minute. */
    private static void fill(TaxiFeeAddActivity form, String... values) {
        // Fills only the first values.length fields, in this order, and leaves the rest as they
        // are, so a shorter list stands for a partly filled form.
        int[] ids = {R.id.et_name, R.id.et_price_start, R.id.et_distance_start, R.id.et_price_mileage, R.id.et_time_free, R.id.et_time_price};
        for (int i = 0; i < values.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
    }

    private void addRule(String city, boolean night) throws Exception {
        main.findViewById(R.id.rl_tab_add).performClick();
        TaxiFeeAddActivity form = form(started(main, TaxiFeeAddActivity.class));
        // Start price 10, 3 km included, 2.3 a km, 5 free minutes and 0.5 a minute; the day or
        // night choice is stored as dayType, 1 for night.
        fill(form, city, "10", "3", "2.3", "5", "0.5");
        form.findViewById(night ? R.id.rb_night : R.id.rb_day).performClick();
        form.findViewById(R.id.tv_save).performClick();
        assertTrue(form.isFinishing());
        // Home updates only after the form finishes, so the helper waits for the city to appear
        // before the test goes on.
        waitFor(() -> texts(home()).contains(city));
    }

    private View row(int position) throws Exception {
        RecyclerView recycler = home().findViewById(R.id.recycler);
        // A row's view holder exists only once the list has laid that row out, so the helper waits
        // for it.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private View popupAction(int position, int action) throws Exception {
        row(position).findViewById(R.id.iv_more).performClick();
        // The row menu is a PopupWindow, and the action views are taken from the latest one the
        // application showed.
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(action);
    }

    @Test
    public void formChecksFieldsInOrderThenHomeListsRulesNewestFirst() throws Exception {
        assertTrue(texts(home()).contains("还没有计价规则"));
        home().findViewById(R.id.tv_add_taxi_fee).performClick();
        TaxiFeeAddActivity form = form(started(main, TaxiFeeAddActivity.class));
        String[] toasts = {"请输入城市", "请输入起步价", "请输入起步里数", "请输入里程价", "请输入免费候车时长", "请输入候车费"};
        String[] values = {"北京", "10", "3", "2.3", "5", "0.5"};
        // Each pass fills one more field than the last. Pass 0 fills nothing and expects the city
        // toast, pass 1 fills only the city and expects the start-price toast, and so on up to
        // pass 5, which leaves only the waiting fee empty. Each toast names the first empty field
        // in form order.
        for (int i = 0; i < toasts.length; i++) {
            fill(form, Arrays.copyOf(values, i));
            form.findViewById(R.id.tv_save).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // After six failed saves nothing is stored and the form is still open.
        assertTrue(stored().isEmpty());
        assertFalse(form.isFinishing());

        addRule("北京", false);
        addRule("上海", true);
        String shown = texts(home());
        // Newest first, 上海 (added second) comes before 北京, and amounts show two decimals, so 2.3
        // reads as 2.30.
        assertTrue(shown, shown.indexOf("上海-夜晚") < shown.indexOf("北京-白天"));
        assertTrue(shown.contains("起步价：10.00元\n里程价：2.30元\n起步里程：3.00公里"));
        // Storage keeps the order of adding: index 0 is 北京, index 1 is the night rule with dayType
        // 1, and the two ids differ.
        assertEquals("北京", stored().get(0).cityName);
        assertEquals(1, stored().get(1).dayType);
        assertTrue(stored().get(0).id != stored().get(1).id);
    }

    @Test
    public void editKeepsTheIdAndReplacesTheRule() throws Exception {
        addRule("北京", false);
        addRule("上海", true);
        long id = stored().get(1).id;
        // Row 0 is the newest rule, 上海, which sits at index 1 in storage.
        popupAction(0, R.id.tv_edit).performClick();
        TaxiFeeAddActivity form = form(started(main, TaxiFeeAddActivity.class));
        assertEquals("上海", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        assertTrue(((RadioButton) form.findViewById(R.id.rb_night)).isChecked());
        ((EditText) form.findViewById(R.id.et_price_start)).setText("12");
        form.findViewById(R.id.tv_save).performClick();
        waitFor(() -> texts(home()).contains("起步价：12.00元"));
        assertEquals(2, stored().size());
        // An edit replaces the rule in place, keeping the same count, id and index and the night
        // setting, with only the new start price changed.
        assertEquals(id, stored().get(1).id);
        assertEquals(12, stored().get(1).priceStart, 0);
        assertEquals(1, stored().get(1).dayType);
    }

    @Test
    public void deleteOfTheTopRuleKeepsTheOther() throws Exception {
        addRule("北京", false);
        addRule("上海", false);
        // Deleting the top row, 上海, changes the list only after the confirm dialog's OK is
        // pressed.
        popupAction(0, R.id.tv_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认删除？"));
        confirm.findViewById(com.calbevik.common.R.id.tv_dialog_ok).performClick();
        waitFor(() -> !texts(home()).contains("上海"));
        assertTrue(texts(home()).contains("北京"));
        assertEquals(1, stored().size());
        assertEquals("北京", stored().get(0).cityName);
    }

    @Test
    public void startOnARuleOpensTheMeterWithIt() throws Exception {
        addRule("北京", false);
        row(0).findViewById(R.id.tv_start).performClick();
        Intent meter = started(main, TaxiFeeStartActivity.class);
        // The meter receives the chosen rule as the Serializable extra named bean.
        assertEquals("北京", ((HomeBean) meter.getSerializableExtra("bean")).cityName);
    }

    @Test
    public void nameFieldPicksACityFromTheLetterGroups() throws Exception {
        main.findViewById(R.id.rl_tab_add).performClick();
        TaxiFeeAddActivity form = form(started(main, TaxiFeeAddActivity.class));
        form.findViewById(R.id.et_name).performClick();
        Intent pick = started(form, TaxiFeeCityListActivity.class);
        TaxiFeeCityListActivity cities = Robolectric.buildActivity(TaxiFeeCityListActivity.class, pick).setup().get();
        RecyclerView recycler = cities.findViewById(R.id.recycler);
        // The list opens with the A group, its header letter followed by its cities, and then the
        // B group.
        assertTrue(texts(recycler).startsWith("A\n安庆\n鞍山\n安阳\n安顺\n阿克苏\nB\n北京\n"));

        View index = cities.findViewById(R.id.city_index);
        // The letter index is treated as 22 equal slots, so y = height × 2.5 / 22 is the middle of
        // slot 2. Touching there scrolls the list until the group at position 2, headed C, is the
        // first one visible.
        float y = index.getHeight() * (2 + 0.5f) / 22;
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        waitFor(() -> ((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition() == 2);
        RecyclerView group = recycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycler);
        assertEquals("C", texts(recycler.findViewHolderForAdapterPosition(2).itemView).split("\n")[0]);

        // Each letter group holds its own nested list of cities. Tapping the group's second city
        // finishes the picker with RESULT_OK and puts that city's name in the city extra.
        group.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        String city = shadowOf(cities).getResultIntent().getStringExtra("city");
        assertEquals(texts(group).split("\n")[1], city);
        // The two activities were built separately, so the test hands the picker's result to the
        // form itself, and the form then puts the city in its name field.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals(city, ((EditText) form.findViewById(R.id.et_name)).getText().toString());
    }
}
