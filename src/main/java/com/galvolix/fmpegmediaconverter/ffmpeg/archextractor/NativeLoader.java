package com.galvolix.fmpegmediaconverter.ffmpeg.archextractor;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts the native binaries packed in an asset archive (zip). The results follow 7-Zip's exit
 * codes: 0 no error, 2 fatal error, 7 bad arguments, 8 not enough memory.
 */
public final class NativeLoader {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FATAL = 2;
    public static final int RESULT_BAD_ARGS = 7;
    public static final int RESULT_NO_MEMORY = 8;

    private NativeLoader() {
    }

    /**
     * Writes every file entry of the asset archive into destDir, overwriting existing files.
     * Entries with absolute names or ".." are refused as a fatal error.
     */
    public static int extractFromAssets(AssetManager assets, String assetName, String destDir) {
        if (assets == null || assetName == null || destDir == null) return RESULT_BAD_ARGS;
        File dir = new File(destDir);
        try (ZipInputStream zip = new ZipInputStream(assets.open(assetName))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (name.startsWith("/") || name.contains("..")) return RESULT_FATAL;
                File target = new File(dir, name);
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = zip.read(buffer)) != -1) out.write(buffer, 0, read);
                }
            }
            return RESULT_OK;
        } catch (IOException e) {
            return RESULT_FATAL;
        } catch (OutOfMemoryError e) {
            return RESULT_NO_MEMORY;
        }
    }

    public static String getCPUABI() {
        if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) return Build.SUPPORTED_ABIS[0];
        return Build.CPU_ABI;
    }
}
