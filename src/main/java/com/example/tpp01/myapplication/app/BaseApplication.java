/*
 * Application subclass that, on creation, stores itself and the application context in statics. It
 * then builds a DbUtils DAO config and initialises the global ImageLoader singleton. The static
 * getters return null until onCreate has run, so callers such as getScreenWidth must come after
 * application start. getInstance and getBaseApplication return the same object, the first typed as
 * DemoApplication.
 */
package com.example.tpp01.myapplication.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.WindowManager;

import com.easemob.chatuidemo.DemoApplication;
import com.example.tpp01.myapplication.config.MyConfig;
import com.lidroid.xutils.DbUtils;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.util.Map;

public class BaseApplication extends DemoApplication {

    /**
     * Process-wide flag, true by default, changed only through setTest.
     */
    private static boolean Test = true;
    public static Map<String, Long> map;

    private static Context mContext;
    private static BaseApplication app;

    public static DemoApplication getInstance() {
        return getBaseApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init steps, so static getters already work while they run.
        app = this;
        mContext = getApplicationContext();
        initDb();
        // Must finish before any displayImage call, since the adapters use the ImageLoader
        // singleton configured here.
        initBitmapUtils();
    }

    public static void setTest(boolean test) {
        Test = test;
    }

    public static boolean isTest() {
        return Test;
    }

    public static BaseApplication getBaseApplication() {
        return app;
    }

    private void initBitmapUtils() {
        // Images are cached in memory and on disk, EXIF orientation is honoured, and the view is
        // cleared before each load. Images are decoded without downscaling at 4 bytes per pixel
        // (ARGB_8888).
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                                .cacheOnDisc(true)
                                .considerExifParams(true)
                                .resetViewBeforeLoading(true)
                                .imageScaleType(ImageScaleType.NONE)
                                .displayer(new RoundedBitmapDisplayer(20))
                                .displayer(new FadeInBitmapDisplayer(100))// 图片加载好后渐入的动画时间
                                .bitmapConfig(Bitmap.Config.ARGB_8888)
                                .build();
        // Three loader threads take tasks last-in-first-out, so the most recently requested images
        // load first. Memory cache is 2 * 1024 * 1024 = 2,097,152 bytes, with one decoded size
        // kept per image URI. Downloads time out after 5 s to connect and 30 s to read.
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .threadPriority(3)
                                .denyCacheImageMultipleSizesInMemory()
                                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                                .memoryCacheSize(2 * 1024 * 1024)
                                .tasksProcessingOrder(QueueProcessingType.LIFO)
                                .defaultDisplayImageOptions(displayImageOptions)
                                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000)) // connect / read timeout in ms
                                .writeDebugLogs() // Remove for release app
                                .build();
        ImageLoader.getInstance().init(imageLoaderConfiguration);
    }

    private void initDb() {
        // Points the database at MyConfig.DB_CACHE ("TaoPaiPaiAPP/db") with MyConfig.DB_NAME and
        // schema version 2.
        DbUtils.DaoConfig dc = new DbUtils.DaoConfig(this);
        dc.setDbDir(MyConfig.DB_CACHE);
        dc.setDbName(MyConfig.DB_NAME);// 数据库名称
        dc.setDbVersion(2);
        dc.setDbUpgradeListener(new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
            }
        });
    }

    public static Context getContext() {
        // Null before onCreate.
        return mContext;
    }

    public static int getScreenWidth() {
        // Dereferences mContext, so calling it before onCreate throws NullPointerException; the
        // result is the default display width in pixels.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
}
