/*
 * Drives a single walk from the launcher activity to the screen it leads to, for viewing rather
 * than asserting. launch resolves the launcher intent from the package manager and starts that
 * class through TestSupport.start. It then gives the splash time with idleFor(3000), takes the
 * next activity, and passes each screen to show. show prints the texts and writes a PNG of the
 * decor view.
 */
package com.alvetro.reviewdatalibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts the app as a device would: the manifest's launcher activity with the App class, served by
 * the server stand-in. Prints each screen's texts and saves its screenshot under target/screenshots.
 * Run by the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        System.out.println("server stand-in at " + TestSupport.HOST);
        // The launcher activity comes from the manifest's launch intent, not from a hard-coded
        // class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        show("splash", TestSupport.start(activityClass(launcher), launcher));

        // The splash must be given time before the activity it started can be taken with
        // startNext.
        TestSupport.idleFor(3000);
        Activity next = TestSupport.startNext();
        TestSupport.idleFor(500);
        show("next", next);
    }

    /**
     * The cast is unchecked because Class.forName yields Class<?>; the component named by the
     * launch intent is an Activity.
     */
    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void show(String name, Activity activity) throws IOException {
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
        System.out.print(TestSupport.texts(activity));
        // The decor must already be laid out: a zero width or height makes Bitmap.createBitmap
        // throw.
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode, set on the class, makes this draw put real pixels into the bitmap.
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        // Creates target/screenshots if it is missing, so the first run can write its file.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
