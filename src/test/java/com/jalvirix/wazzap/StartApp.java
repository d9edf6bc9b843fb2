/*
 * Launches the app in Robolectric the way the launcher would, then reports what is on screen.
 * launch can first record notification access. It resolves the MAIN/LAUNCHER activity and keeps
 * following the activity that each finished one started, so it returns the first activity that
 * stays open. start prints every visible, non-empty text through printTexts and renders the decor
 * view to a PNG file.
 */
package com.jalvirix.wazzap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirix.wazzap.services.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as Android would: the application class, then the MAIN/LAUNCHER
 * activity of the manifest, following each activity that the shown one starts and finishes for.
 * Prints the texts on screen and writes target/screen.png. -Dstart.granted=true marks notification
 * access granted first. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static Activity launch(boolean accessGranted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (accessGranted) {
            // The secure setting holds "package/service class". Writing it before any activity is
            // built means an activity that checks access in onCreate already sees it granted.
            Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                    app.getPackageName() + "/" + NotificationService.class.getName());
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // If the manifest has no matching launcher activity, launcher is null and the next line
        // throws.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity activity;
        do {
            // As on a device, an activity that finishes in onCreate is neither started nor shown.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
            activity = controller.get();
            // Only a live activity goes through start, postCreate, resume and visible(), which
            // attaches its window so the decor view can be drawn later.
            if (!activity.isFinishing()) controller.start().postCreate(null).resume().visible();
            // getNextStartedActivity removes and returns the intent this activity started. The
            // loop reads its component, so every hop must name its class explicitly. The loop also
            // stops when a finished activity started nothing, and then that finishing activity is
            // returned.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (activity.isFinishing() && intent != null);
        return activity;
    }

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean is true only when the system property reads "true", ignoring case.
        // Leaving out -Dstart.granted therefore launches without access.
        Activity activity = launch(Boolean.getBoolean("start.granted"));
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // FileOutputStream does not create folders, so a target folder must already exist under
        // the working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to target/screen.png");
    }

    private static void printTexts(View view) {
        // A hidden view, or one clipped fully off screen, is skipped together with its whole
        // subtree, so only text a user could see is printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        // Buttons and edit fields are TextViews too, so their labels print as well. Empty texts
        // are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited depth-first in index order, so parent text prints before the text
        // of its children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
