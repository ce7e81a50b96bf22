/*
 * Application entry point. onCreate stores the instance as a static context, which helpers such as
 * PreferenceUtils and NetworkUtils read, and then initializes Fresco with its own disk cache.
 */
package com.belbelor.fitzero.global;

import android.app.Application;
import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class FitTvApp extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    private void initImagePipeline(Context context) {
        // The cache sits in the app cache directory under "v1". It is capped at 50 MiB, and the
        // cap drops to 10 MiB or 5 MiB as device storage runs low.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context).setBaseDirectoryPath(getCacheDir()).setBaseDirectoryName("v1").setMaxCacheSize(52428800L).setMaxCacheSizeOnLowDiskSpace(10485760L).setMaxCacheSizeOnVeryLowDiskSpace(5242880L).setVersion(1).build();
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context).setMainDiskCacheConfig(diskCacheConfig).build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the pipeline is initialized. getAppContext returns null until this line has
        // run.
        appContext = this;
        initImagePipeline(this);
    }
}
