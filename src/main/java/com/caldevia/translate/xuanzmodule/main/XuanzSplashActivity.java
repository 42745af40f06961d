/*
 * Start screen that decides whether to show a splash ad before moving on. onCreate goes straight
 * to checkAndShowSplash when launched with from set to app_backstage or when privacy consent is
 * stored; otherwise it shows a consent dialog first. checkAndShowSplash picks a delayed
 * SplashTask, a delayed TargetActionRunnable, the retry loop in tryLoadSplashAd or an immediate ad
 * load. When retries run out, exitSplash opens the subscribe screen for backstage launches or
 * posts SplashTask id 1. Back presses do nothing, and onDestroy empties the shared list of splash
 * ads.
 */
package com.caldevia.translate.xuanzmodule.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.caldevia.translate.TargetActionRunnable;
import com.caldevia.translate.NavigationClickListener;
import com.caldevia.translate.AdHolder;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.ClickActionListener;
import com.caldevia.translate.MessageDialog;
import com.caldevia.translate.PhoneAuthManager;
import com.caldevia.translate.PrivacyLinkClickListener;
import com.caldevia.translate.R;
import com.caldevia.translate.SplashAdCallback;
import com.caldevia.translate.SplashTask;
import com.caldevia.translate.UserAgreementClickListener;
import com.caldevia.translate.app.XuanzBaseAdsActivity;
import com.caldevia.translate.xuanzads.XuanzAdsEnum;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity;
import com.caldevia.translate.xuanzutils.XuanzSpanUtils;

import java.util.Iterator;

public class XuanzSplashActivity extends XuanzBaseAdsActivity {
    /**
     * With these defaults tryLoadSplashAd retries at most three times, one second apart, before
     * calling exitSplash; ActivityTaskRunnable increments retryCount, not this class.
     */
    public int maxRetryCount = 3;
    public int retryDelayMillis = 1000;
    public int retryCount = 0;
    public String fromSource;
    public FrameLayout splashContainer;

    /**
     * When the ad SDK is not ready, each pass posts ActivityTaskRunnable id 2, which increments
     * retryCount and calls back here. Trace: counts 0, 1 and 2 schedule retries. At count 3, if
     * the SDK is still not ready, exitSplash runs about three seconds after the first attempt.
     */
    public final void tryLoadSplashAd() {
        if (TTAdSdk.isSdkReady()) {
            loadAndShowSplashAd(this, new SplashAdCallback(this));
            return;
        }
        if (this.retryCount < this.maxRetryCount) {
            BackgroundExecutor.postDelayed(new ActivityTaskRunnable(this, 2), (long) this.retryDelayMillis);
        } else {
            exitSplash();
        }
    }

    public final boolean isFromBackstage() {
        // TextUtils.isEmpty also covers null, so an intent without the from extra counts as a
        // normal launch.
        return !TextUtils.isEmpty(this.fromSource) && this.fromSource.equals("app_backstage");
    }

    public final void checkAndShowSplash() {
        // First branch: the stored first-splash switch is off (its default comes from
        // XuanzAdsEnum.AD_SPLASH) and sp_first_start_main is not set, so SplashTask id 0 runs
        // after 800 ms with no ad. Next, when canShowSplashAd is false, TargetActionRunnable id 10
        // runs after 800 ms, or at once for a backstage launch. Otherwise the ad loads now or
        // through the retry loop.
        if (!getSharedPreferences("ads_configuration", 0).getBoolean("first_splash_ad_switch_on", XuanzAdsEnum.AD_SPLASH.isFirstSwitchOn()) && !getSharedPreferences("app_configuration", 0).getBoolean("sp_first_start_main", false)) {
            BackgroundExecutor.postDelayed(new SplashTask(this, 0), 800);
        } else if (!canShowSplashAd()) {
            long delayMs = 800;
            if (isFromBackstage()) {
                delayMs = 0;
            }
            BackgroundExecutor.postDelayed(new TargetActionRunnable(10, this), delayMs);
        } else if (!TTAdSdk.isSdkReady()) {
            tryLoadSplashAd();
        } else {
            loadAndShowSplashAd(this, new SplashAdCallback(this));
        }
    }

    /**
     * Backstage launches go to the subscribe screen and close this one; other launches hand off to
     * SplashTask id 1.
     */
    public final void exitSplash() {
        if (isFromBackstage()) {
            XuanzSubscribeActivity.start(this, "app_backstage");
            finish();
            return;
        }
        BackgroundExecutor.post(new SplashTask(this, 1));
    }

    public final void openMainActivity() {
        startActivity(new Intent(this, XuanzNewMainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // finish takes the splash off the back stack after the main screen starts with a fade.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuanz_activity_start_ad);
        setStatusBarStyleAndFullScreen(true);
        // Failures while setting window flags are only printed, so the splash flow still goes on.
        try {
            getWindow().getDecorView().setSystemUiVisibility(3842);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.splashContainer = findViewById(R.id.splash_container);
        FrameLayout flFlashAdContainer = findViewById(R.id.fl_flash_ad_container);
        this.fromSource = getIntent().getStringExtra("from");
        // Backstage launches skip the consent check entirely.
        if (isFromBackstage()) {
            checkAndShowSplash();
            return;
        }
        // With stored consent, PhoneAuthManager is initialised before the splash flow. Without it
        // this method never starts that flow, and the dialog's buttons take over.
        if (getSharedPreferences("app_configuration", 0).getBoolean("sp_agree_privacy", false)) {
            PhoneAuthManager.instance.init(this);
            checkAndShowSplash();
            return;
        }
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setTitle(R.string.privacy_policy_service_agreement);
        messageDialog.messageView.setVisibility(View.VISIBLE);
        // The message joins an intro string, the agreement title, a joining word, the privacy
        // title and a closing string; each title is coloured with colorRed and given its own click
        // listener built from the dialog.
        XuanzSpanUtils spanUtils = new XuanzSpanUtils(messageDialog.messageView);
        spanUtils.append(messageDialog.getContext().getString(R.string.service_privacy_text_1));
        spanUtils.append(messageDialog.getContext().getString(R.string.title_eula));
        spanUtils.foregroundColor = ContextCompat.getColor(messageDialog.getContext(), R.color.colorRed);
        UserAgreementClickListener userAgreementClickListener = new UserAgreementClickListener(messageDialog);
        spanUtils.prepareClickSpan();
        spanUtils.clickSpan = userAgreementClickListener;
        spanUtils.append(messageDialog.getContext().getString(R.string.and));
        spanUtils.append(messageDialog.getContext().getString(R.string.title_ppa));
        spanUtils.foregroundColor = ContextCompat.getColor(messageDialog.getContext(), R.color.colorRed);
        PrivacyLinkClickListener privacyLinkClickListener = new PrivacyLinkClickListener(messageDialog);
        spanUtils.prepareClickSpan();
        spanUtils.clickSpan = privacyLinkClickListener;
        spanUtils.append(messageDialog.getContext().getString(R.string.service_privacy_text_2));
        spanUtils.create();
        messageDialog.setNegativeButton(R.string.cancel, new NavigationClickListener(this, 2));
        messageDialog.setPositiveButton(R.string.agree, new ClickActionListener(5, this));
        messageDialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Every entry is removed, null ones too, so the shared list is empty afterwards; a
        // mediation manager is destroyed only when present.
        Iterator<CSJSplashAd> iterator = AdHolder.splashAds.iterator();
        while (iterator.hasNext()) {
            CSJSplashAd splashAd = iterator.next();
            if (!(splashAd == null || splashAd.getMediationManager() == null)) {
                splashAd.getMediationManager().destroy();
            }
            iterator.remove();
        }
    }

    // back presses are ignored on the splash screen
    @Override
    public final void onBackPressed() {
    }
}
