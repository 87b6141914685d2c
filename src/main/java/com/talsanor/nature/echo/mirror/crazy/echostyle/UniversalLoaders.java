/*
 * Configures the process-wide ImageLoader at application start with a five-thread pool, MD5-named
 * disk cache files and default display options, after initialising the ads library's debug
 * settings.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Runs once per process before any activity, so the loader from ImageLoader.getInstance() is configured before
 * StickerAdapter uses it. 10 * 1024 * 1024 is 10485760 bytes.
 */
public class UniversalLoaders extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        com.facebook.samples.ads.debugsettings.DebugSettings.initialize(this);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Of the two memoryCache calls, the later one, the LRU cache, is what the built
        // configuration keeps. denyCacheImageMultipleSizesInMemory keeps one decoded size per URI,
        // and thread priority 4 is one below Thread.NORM_PRIORITY. The default options apply only
        // to displayImage calls that pass no options of their own. They show stub_loader while
        // loading, cache images in memory and on disk, and scale them exactly to the target view.
        imageLoader.init(new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(5).threadPriority(4)
                .denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache())
                .memoryCache(new LruMemoryCache(10 * 1024 * 1024))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .showStubImage(R.drawable.stub_loader).cacheInMemory()
                        .cacheOnDisc()
                        .imageScaleType(ImageScaleType.EXACTLY)
                        .build()).build());
    }
}
