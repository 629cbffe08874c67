/*
 * Clicks each bottom tab in turn and checks the pager's page, the type and visibility of that
 * page's fragment, and that only the clicked tab's label is black. Last, it checks that the add
 * button opens the fare form.
 */
package com.talvalix.mytaxirealtimemeterdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.talvalix.mytaxirealtimemeterdisplay.fragment.home.HomeNewFragment;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.lilv.RecordFragment;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.tools.ToolsFragment;
import com.talvalix.mytaxirealtimemeterdisplay.fragment.wode.WoDeFragment;
import com.talvalix.mytaxirealtimemeterdisplay.ui.activity.TaxiFeeAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsShowTheirPageAndColourTheirLabelAndAddOpensTheForm() throws Exception {
        TestSupport.resetServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.id_viewpager);
        int[] tabs = {R.id.tab_navigation_bottom_pssb, R.id.tab_navigation_bottom_lilv, R.id.tab_navigation_bottom_wode, R.id.tab_navigation_bottom_rili};
        // Tab i shows page pages[i], and because the rili tab is page 0, clicking it last brings
        // the pager back to the start.
        int[] pages = {1, 2, 3, 0};
        Class<?>[] fragments = {ToolsFragment.class, RecordFragment.class, WoDeFragment.class, HomeNewFragment.class};
        int[] labels = {R.id.tv_pssb, R.id.tv_lilv, R.id.tv_wode, R.id.tv_rili};
        int black = main.getColor(R.color.black);
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Idling the main looper lets the pager settle and the fragment resume before the
            // checks run.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
            // Pager fragments are found by the tag f followed by the page number.
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + pages[i]);
            assertEquals(fragments[i], shown.getClass());
            assertTrue(shown.isResumed() && shown.requireView().isShown());
            for (int label : labels) {
                int colour = ((TextView) main.findViewById(label)).getCurrentTextColor();
                // Only the clicked tab's label is black, and every other label has some other
                // colour.
                assertEquals(label == labels[i], colour == black);
            }
        }
        main.findViewById(R.id.rl_tab_add).performClick();
        assertEquals(TaxiFeeAddActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
