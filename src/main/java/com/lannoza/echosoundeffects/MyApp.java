/*
 * Application subclass that sets up the app's private working directories at startup and builds a
 * ResourceLoader from the app's resources, ignoring SecurityException and NoSuchMethodException
 * from it.
 */
package com.lannoza.echosoundeffects;

import android.app.Application;

import com.galvolix.fmpegmediaconverter.service.MultiConvertService;
import com.galvolix.savefiledialog.ExportFileDialog;
import com.lannoza.echosoundeffects.activity.MainActivity;

import app.io.file.util.FileHelper;
import lib.res.util.loader.ResourceLoader;

import java.io.File;

public class MyApp extends Application {

    public static final Class<?> mainActivityClass = MainActivity.class;
    public static final File outputDirectory = new File(ExportFileDialog.externalStorageDir,"Echo Sound Effects");
    public static File appDir;
    public static File trimDir;

    @Override
    public void onCreate() {
        super.onCreate();
        // appDir and trimDir are set only here, so they are null until onCreate runs.
        appDir = new File(getFilesDir(), ".echoeffects");
        trimDir = new File(appDir, "trim/");
        if (!MultiConvertService.isServiceRunning())
            FileHelper.ensureDirectory(trimDir);
        try{
            new ResourceLoader(getResources());
        }catch (SecurityException | NoSuchMethodException ignored){
        }
    }

}
