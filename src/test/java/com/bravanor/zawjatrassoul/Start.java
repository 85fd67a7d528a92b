/*
 * main runs the launch test through JUnitCore and turns its result into the process exit status, 0
 * on success and 1 otherwise. launch finds the launcher activity from the manifest's launch
 * intent, loads that class by name and takes it through Robolectric's full setup with that intent.
 */
package com.bravanor.zawjatrassoul;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (see README.md): starts the app the way a phone's launcher does, under Robolectric,
 * and prints the app's Log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // This is set before any activity starts, so every Log line written during setup is
        // printed.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("launching " + intent.getComponent().getClassName());
        // asSubclass throws a ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, intent).setup();
    }
}
