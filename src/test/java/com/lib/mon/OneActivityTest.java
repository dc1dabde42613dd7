/*
 * Robolectric test of the one-pixel activity. After setup its window must be 1 by 1 and still
 * open, and the finish broadcast must close it.
 */
package com.lib.mon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The one-pixel keep-alive activity sits in the corner until the app's finish broadcast closes it. */
@RunWith(RobolectricTestRunner.class)
public class OneActivityTest {

    @Test
    public void theOnePixelActivityClosesOnTheFinishBroadcast() {
        OneActivity pixel = Robolectric.buildActivity(OneActivity.class).setup().get();
        WindowManager.LayoutParams params = pixel.getWindow().getAttributes();
        assertEquals(1, params.width);
        assertEquals(1, params.height);
        assertFalse(pixel.isFinishing());
        // setPackage keeps the broadcast inside the app; the main looper is idled so the receiver
        // runs before the check.
        pixel.sendBroadcast(new Intent("finish_onepixel_activity").setPackage(pixel.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertTrue(pixel.isFinishing());
    }
}
