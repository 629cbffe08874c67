/*
 * Drives each of the app's dialogs on a bare FragmentActivity under Robolectric. Each dialog is
 * shown, checked for the text it was given, and then its buttons are clicked. Every listener call
 * is added to one shared list. The final assertion compares that list with the exact order of
 * clicks, so each button must reach its own callback and no other. Views guarded by
 * OnMultiClickListener are clicked through clickLater, because the guard drops a second click
 * within one second anywhere in the app.
 */
package com.talvalix.mytaxirealtimemeterdisplay.dialog;

import static com.talvalix.mytaxirealtimemeterdisplay.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.talvalix.mytaxirealtimemeterdisplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * A new activity is built for each test method, because JUnit creates a new instance every
     * time; every dialog below is attached to it.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Holds listener calls in the order they arrive. It is compared whole at the end, so a
     * missing, extra or misplaced callback fails the test.
     */
    private final List<String> got = new ArrayList<>();

    /**
     * Returns the latest dialog Robolectric has recorded, and fails right away if show() left it
     * hidden.
     */
    private static Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Views with OnMultiClickListener take one click a second, app-wide. */
    private static void clickLater(View view) throws InterruptedException {
        // 1010 ms is just past the one-second guard, which counts from the previous guarded click,
        // even one in another dialog.
        Thread.sleep(1010);
        view.performClick();
    }

    @Test
    public void eachDialogShowsItsTextAndHandsTheAnswerToItsListener() throws Exception {
        CommonDialog common = new CommonDialog(activity, "确定删除这条记录吗？");
        common.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            public void onSureClickListener() { got.add("sure"); }
            public void onQuitClickListener() { got.add("quit"); }
        });
        common.show();
        Dialog dialog = shown();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定删除这条记录吗？"));
        dialog.findViewById(R.id.btn_confirm).performClick();
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Close is guarded, so it waits before clicking; it also calls the quit callback, which is
        // the second "quit" in the expected list.
        clickLater(dialog.findViewById(R.id.tv_close));

        ModflyNameDialog name = new ModflyNameDialog(activity);
        name.setOnDialogClickListener(new ModflyNameDialog.OnDialogClickListener() {
            public void onSureClickListener(String typed) { got.add("name " + typed); }
            public void onQuitClickListener() { got.add("name quit"); }
        });
        name.show();
        dialog = shown();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("夜间规则");
        dialog.findViewById(R.id.btn_confirm).performClick();
        dialog.findViewById(R.id.btn_cancel).performClick();

        WheelViewDialog wheel = new WheelViewDialog(activity, Arrays.asList("08:00", "09:00", "10:00"), "开始时间");
        wheel.setOnDialogClickListener(new WheelViewDialog.OnDialogClickListener() {
            public void onSureClickListener(String picked) { got.add("wheel " + picked); }
            public void onCancelClickListener() { got.add("wheel cancel"); }
        });
        wheel.show();
        dialog = shown();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("开始时间"));
        ((WheelView) dialog.findViewById(R.id.wheel_view)).setValue(1);
        // setValue(1) selected index 1 of the three items, so confirm hands back "09:00".
        clickLater(dialog.findViewById(R.id.tv_confirm));
        clickLater(dialog.findViewById(R.id.tv_cancel));

        assertEquals(Arrays.asList("sure", "quit", "quit", "name 夜间规则", "name quit", "wheel 09:00", "wheel cancel"), got);

        // Only the message is checked here, because this dialog has no listener to record.
        new PermissionDialog(activity, "需要相机权限以拍照").show();
        assertTrue(texts(shown().getWindow().getDecorView()).contains("需要相机权限以拍照"));
    }
}
