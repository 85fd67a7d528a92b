/*
 * Checks that the MainActivity splash, run under Robolectric's package name, logs "not worked"
 * under the "secure" tag, hides the action bar, sets the fullscreen flag, finishes and calls
 * System.exit(0) without starting another activity. A real exit would end the test JVM, so a
 * temporary SecurityManager turns it into an exception and records the status.
 */
package com.bravanor.zawjatrassoul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashExitsWhenThePackageNameDiffers() {
        final int[] exitStatus = {-1};
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything so that only exit is blocked; from Java 18,
        // setSecurityManager throws unless the JVM runs with java.security.manager=allow.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            // fail throws an AssertionError, which the SecurityException catch does not swallow,
            // so the test fails if setup returns without exiting.
            controller.setup();
            fail("the splash did not exit");
        } catch (SecurityException e) {
            // System.exit was called and stopped here.
        } finally {
            System.setSecurityManager(before);
        }

        MainActivity activity = controller.get();
        // exitStatus starts at -1, so 0 here proves that exit was reached and was called with
        // status 0.
        assertEquals(0, exitStatus[0]);
        assertEquals("not worked", ShadowLog.getLogsForTag("secure").get(0).msg);
        assertTrue(activity.isFinishing());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
