/*
 * Runs the app's launcher activity for five seconds of looper time against TestSupport.SERVER. It
 * then dumps the on-screen text and a picture of the activity with any showing dialogs drawn over
 * it.
 */
package com.talvalix.mytaxirealtimemeterdisplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command of the README: launches the manifest's launcher activity, lets it run, prints
 * what the screen shows and saves a picture of it to target/app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        // The property is set before the activity is built, so the app uses this server address
        // from its first request on.
        System.setProperty("app.server", TestSupport.SERVER);
        LCAppcation app = ApplicationProvider.getApplicationContext();
        // The launcher activity is looked up from the manifest, so the run follows whichever
        // activity the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Fifty steps of 100 ms give 5 s of looper time, and the short real sleeps let background
        // threads answer in between.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("== activity: " + activity.getClass().getName());
        System.out.print(TestSupport.texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                System.out.println("== dialog");
                System.out.print(TestSupport.texts(window));
                canvas.save();
                // Each dialog is centred over the screen: a 1080 px screen and an 800 px dialog
                // give a left offset of 140 px. The save and restore keep one dialog's shift from
                // adding to the next.
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        // The target directory must already exist or FileOutputStream throws, and because PNG is
        // lossless the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/app.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/app.png");
    }
}
