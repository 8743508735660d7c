/*
 * Extracts an asset into a private directory with NativeLoader and checks the returned codes. A
 * good extraction returns 0 and writes a non-empty file named after the reported ABI,
 * "armeabi-v7a". A missing asset returns 2, and a null asset manager returns 7.
 */
package com.galvolix.fmpegmediaconverter.ffmpeg.archextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NativeLoaderTest {

    @Test
    public void extractsTheLauncherAndReportsFailuresAsSevenZipCodes() {
        Context context = RuntimeEnvironment.getApplication();
        File dir = context.getDir("extract", Context.MODE_PRIVATE);
        assertEquals(0, NativeLoader.extractFromAssets(context.getAssets(), "lcodecs.so", dir.getPath()));
        // The extracted file is named after the ABI, not after the asset.
        assertTrue(new File(dir, "armeabi-v7a").length() > 0);
        assertEquals("armeabi-v7a", NativeLoader.getCPUABI());

        assertEquals(2, NativeLoader.extractFromAssets(context.getAssets(), "missing.so", dir.getPath()));
        assertEquals(7, NativeLoader.extractFromAssets(null, "lcodecs.so", dir.getPath()));
    }
}
