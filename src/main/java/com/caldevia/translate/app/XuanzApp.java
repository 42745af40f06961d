/*
 * Sets up process-wide state at application start. It stores the application context in a static
 * field, records the screen size in ScreenMetrics, and queues a configuration task unless the
 * local translate config flag is set. It calls initSdks only when the privacy agreement flag is
 * already stored. A registered lifecycle callback counts started activities and, each time the
 * count goes from zero to one, clears the interstitial ad's last-show time. initSdks reads the
 * static context, so it depends on onCreate having assigned it first.
 */
package com.caldevia.translate.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alipay.sdk.app.H5PayActivity;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.caldevia.translate.AdHolder;
import com.caldevia.translate.TypedTask;
import com.caldevia.translate.AppLogConfig;
import com.caldevia.translate.AppLogConstants;
import com.caldevia.translate.AppLogEventListener;
import com.caldevia.translate.AppLogHolder;
import com.caldevia.translate.AppLogInstance;
import com.caldevia.translate.AppLogger;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.BackgroundTask;
import com.caldevia.translate.ContextHolder;
import com.caldevia.translate.R;
import com.caldevia.translate.ScreenMetrics;
import com.caldevia.translate.StringUtils2;
import com.caldevia.translate.xuanzads.XuanzAdsEnum;
import com.caldevia.translate.xuanzmodule.main.XuanzSplashActivity;
import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity;
import com.youdao.sdk.app.YouDaoApplication;

import java.util.LinkedHashSet;

public class XuanzApp extends Application {
    /**
     * Assigned in onCreate from getApplicationContext() and null until then, so getContext() and
     * initSdks must not run before Application.onCreate.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before every other step because the config check and initSdks below read it through
        // getContext() and the static field.
        context = getApplicationContext();

        {
            // 屏幕尺寸信息
            DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
            // Pixel size of the display as it is at process start; nothing in this class updates
            // it later.
            ScreenMetrics.screenWidth = metrics.widthPixels;
            ScreenMetrics.screenHeight = metrics.heightPixels;
        }

        {
            // 状态栏高度（读取结果未使用）
            int statusBarHeightId = getResources().getIdentifier("status_bar_height",
                    "dimen", "android");

            // getIdentifier returns 0 when no such resource exists, so only a positive id is
            // looked up.
            if (statusBarHeightId > 0) {
                getResources().getDimensionPixelSize(statusBarHeightId);
            }
        }

        {
            Context context = getContext();

            // 未设置使用本地翻译配置时，在后台执行配置任务
            if (!context.getSharedPreferences("app_configuration", 0)
                    .getBoolean("translate_config_use_local", false)) {
                // A missing preference reads as false, so on a fresh install this branch runs and
                // hands task 18 to BackgroundExecutor with the context wrapped in a ContextHolder.
                ContextHolder contextHolder = new ContextHolder(context);
                BackgroundExecutor.execute(new TypedTask(18, contextHolder));
            }
        }

        {
            // 用户已同意隐私协议时，初始化三方 SDK
            SharedPreferences sharedPreferences = getSharedPreferences("app_configuration", 0);
            // Without the stored flag, nothing in initSdks runs during this launch.
            if (sharedPreferences.getBoolean("sp_agree_privacy", false)) {
                XuanzApp.initSdks();
            }
        }

        {
            /*
             * 注册 Activity 生命周期回调，统计处于 started 状态的页面数。
             */

            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

                // Started activities minus stopped ones. Lifecycle callbacks run on the main
                // thread, so the counter is changed without locking.
                public int startedCount;

                @Override
                public void onActivityStarted(Activity activity) {
                    // Incremented before the checks, so the first started activity sees a count of
                    // 1.
                    startedCount++;

                    if (previewActivity(activity)) {
                        watchActivity(activity);
                    }

                    // A count of 1 right after the increment means no other activity is started. A
                    // cold launch goes 0 to 1 and resets, and a return from the background (count
                    // 0) also resets. Moving from A to B gives 2 on B's start and then 1 on A's
                    // stop, so no reset happens.
                    if (startedCount == 1) {
                        // 回到前台时，重置插屏广告的上次展示时间
                        Context appContext = XuanzApp.context;
                        String adType = XuanzAdsEnum.AD_INTERSTITIAL.getAdType();
                        SharedPreferences.Editor editor = appContext
                                .getSharedPreferences("ads_configuration", 0).edit();
                        // Stores -1 under a key built from the interstitial ad type. apply()
                        // writes asynchronously, so the callback does not block on disk.
                        editor.putLong(adType + "_ad_last_show_interval_time_suffix", -1L);
                        editor.apply();
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    startedCount--;
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }

                // 排除支付、登录、授权等页面，其余页面返回 true
                private boolean previewActivity(Activity activity) {
                    boolean shouldShowAdv;

                    // The pay check stands apart from the chain below, whose branches can only
                    // clear the flag, so a false result is never turned back to true.
                    if (activity instanceof H5PayActivity) {
                        shouldShowAdv = false;
                    } else {
                        shouldShowAdv = true;
                    }

                    // 未登录时的网页页面和设置页面也排除在外
                    if (activity instanceof XuanzWebViewActivity) {
                        // A missing login_account_id defaults to an empty string, which
                        // TextUtils.isEmpty treats as not logged in.
                        String accountId = activity.getSharedPreferences("app_configuration", 0).getString("login_account_id", "");
                        if (TextUtils.isEmpty(accountId)) {
                            shouldShowAdv = false;
                        }
                    } else if (activity instanceof XuanzSmsLoginActivity) {
                        shouldShowAdv = false;
                    } else if (activity instanceof AuthWebVeiwActivity) {
                        shouldShowAdv = false;
                    } else if (activity instanceof XuanzSettingsActivity) {
                        String accountId = activity.getSharedPreferences("app_configuration", 0).getString("login_account_id", "");
                        if (TextUtils.isEmpty(accountId)) {
                            shouldShowAdv = false;
                        }
                    }
                    else if (activity instanceof LoginAuthActivity) {
                        shouldShowAdv = false;
                    }

                    // False for the pay, SMS login, auth web and login auth pages, and for the web
                    // view and settings pages only while no account id is stored.
                    return shouldShowAdv;
                }


                private void watchActivity(Activity activity) {
                    if (startedCount == 1 && !(activity instanceof XuanzSubscribeActivity)) {
                        boolean isSplash = activity instanceof XuanzSplashActivity;
                    }
                }
            });
        }
    }

    /**
     * Initialises each SDK in turn with the static context. A second call repeats every step
     * except the AppLog init, which guards itself.
     */
    public static void initSdks() {

        {
            YouDaoApplication.init(context, "YOUR_YOUDAO_APP_KEY",
                    "YOUR_YOUDAO_APP_SECRET");
        }

        {
            // 友盟统计
            UMConfigure.preInit(XuanzApp.context, "YOUR_UMENG_APP_KEY", "Xiaomi");
            UMConfigure.init(XuanzApp.context, "YOUR_UMENG_APP_KEY", "Xiaomi",
                    UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
            // 隐私权限同意
            UMConfigure.submitPolicyGrantResult(context, true);
        }

        {
            BackgroundExecutor.execute(new BackgroundTask(0));

            /*
             * 初始化 AppLog，默认实例只允许初始化一次。
             */
            {
                AppLogConfig config = new AppLogConfig();
                config.uriConfig = AppLogConstants.DEFAULT;
                // The default instance is shared, so these field writes take effect even when init
                // below is skipped.
                AppLogInstance appLog = AppLogHolder.instance;
                appLog.reportEnabled = true;
                config.trackEnabled = true;
                appLog.stringUtils = new StringUtils2();
                appLog.addEventListener(new AppLogEventListener());
                config.autoStart = true;
                config.logEnabled = false;

                Context appContext = context;
                // Locking the holder class makes the check and the set of initialized one step, so
                // two threads cannot both reach init.
                synchronized (AppLogHolder.class) {
                    boolean alreadyInitialized;
                    if (!AppLogHolder.initialized) {
                        alreadyInitialized = false;
                    } else {
                        // A repeated call only logs this assertion and leaves the already
                        // initialised instance in place.
                        AppLogger.getInstance().error("[Assert failed] {}", null,
                                "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`");
                        alreadyInitialized = true;
                    }
                    if (!alreadyInitialized) {
                        AppLogHolder.initialized = true;
                        // storeName is only filled in when config left it empty.
                        if (TextUtils.isEmpty(config.storeName) && !TextUtils.isEmpty("applog_stats")) {
                            config.storeName = "applog_stats";
                        }
                        appLog.init(appContext, config);
                    }
                }

                // Runs outside the lock whether or not init ran above, so each call of initSdks
                // activates again.
                appLog.activate(1, "csj_attribution");
            }
        }

        {
            // 腾讯 Bugly 崩溃上报
            // 上报地址指向配置的服务器
            CrashReport.setServerUrl(context.getString(R.string.xuanz_server_base_url) + "bugly");
            // The server URL is set before initCrashReport, so the address is in place when crash
            // reporting starts.
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
        }

        {
            BackgroundExecutor.execute(new BackgroundTask(2));
        }

        {
            // 读取开屏广告集合，使 AdHolder 完成类加载
            LinkedHashSet<CSJSplashAd> splashAds = AdHolder.splashAds;
        }
    }
}
