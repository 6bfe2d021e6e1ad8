/*
 * Sets up the app process before any screen runs. onCreate publishes the instance as a static
 * singleton, sets a StrictMode VM policy, hands the application to the utilcode library, runs the
 * ad and analytics initializers, configures logging and queues a background init task. It then
 * makes sure three working directories under internal storage exist and records their absolute
 * paths. Other code reaches these paths through getInstance() and the getters, which return null
 * until onCreate has assigned them.
 */
package com.image.photoslideshow.photovideomaker;

import android.os.StrictMode;

import com.facebook.ads.AdSettings;

import java.io.File;

import unnamed.AnalyticsInitializer;
import unnamed.AppInitializer;
import unnamed.AppStateManager;
import unnamed.BackgroundTasks;
import unnamed.BaseApplication;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.FileUtils;
import unnamed.InitTask;
import com.blankj.utilcode.util.Utils;

public class MyApplication extends BaseApplication {
    /**
     * Assigned in onCreate, so getInstance() returns null for any code that runs before
     * Application.onCreate.
     */
    public static MyApplication instance;
    public String tempPath;
    public String effectPath;
    public String framePath;
    public String audioTempPath;

    public static MyApplication getInstance() {
        return instance;
    }

    public String getAudioTempPath() {
        return audioTempPath;
    }

    public String getEffectPath() {
        return effectPath;
    }

    public String getFramePath() {
        return framePath;
    }

    /**
     * Runs from onCreate after Utils.init; each initializer receives this application as its
     * context.
     */
    public final void initLibraries() {
        AdSettings.setDataProcessingOptions(new String[0]);
        AppInitializer.initialize(this);
        AppStateManager.getInstance().initialize(this);
        AnalyticsInitializer.getInstance().initialize(this);
    }

    /**
     * Turns on console logging with a border and header, and leaves file logging off; LogUtils.V
     * is the lowest level, so both filters let every level through.
     */
    public void initConfig() {
        LogUtils.Config config = LogUtils.getConfig();
        config.setLogSwitch(true);
        config.setConsoleSwitch(true);
        config.setGlobalTag(null);
        config.setLogHeadSwitch(true);
        config.setLog2FileSwitch(false);
        config.setDir("");
        config.setFilePrefix("");
        config.setBorderSwitch(true);
        config.setConsoleFilter(LogUtils.V);
        config.setFileFilter(LogUtils.V);
        config.setStackDeep(1);
        // Prints the resulting configuration once at startup so the active settings show up in the
        // log.
        LogUtils.d(config.toString());
    }

    public final void initBackgroundTasks() {
        BackgroundTasks.execute(new InitTask(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate so every init step below, and anything it starts, can
        // already call getInstance().
        instance = this;

        // An empty builder gives a VM policy with no checks enabled, and it replaces any VM policy
        // set before it.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Must come before initConfig and the FileUtils calls below, since those helpers work
        // through the application that Utils.init stores.
        Utils.init(this);

        initLibraries();
        initConfig();

        // The task is queued before the path fields below are assigned, so work it starts cannot
        // rely on those fields being set yet.
        initBackgroundTasks();

        // Each working directory sits under the internal files directory, e.g. getFilesDir() +
        // "/temp". The path is stored only after createOrExistsDir has been called on it.
        File tempDir = new File(getFilesDir() + File.separator + "temp");
        FileUtils.createOrExistsDir(tempDir);
        tempPath = tempDir.getAbsolutePath();

        File effectDir = new File(getFilesDir() + File.separator + "effect");
        FileUtils.createOrExistsDir(effectDir);
        effectPath = effectDir.getAbsolutePath();

        File frameDir = new File(getFilesDir() + File.separator + "frame");
        FileUtils.createOrExistsDir(frameDir);
        framePath = frameDir.getAbsolutePath();

        // A file path in the cache directory, not a directory, and nothing creates the file here;
        // a caller that writes it each time overwrites the last copy.
        audioTempPath = getCacheDir().getAbsolutePath() + "/audio_temp.mp3";
    }
}
