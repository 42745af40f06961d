/*
 * Bundles deferred work for many screens into one Runnable. The constructor stores an action type
 * and two untyped arguments, and run casts those arguments to the types that action expects. The
 * actions finish camera setup, report OCR failure, apply document-translation, login and account
 * results, forward messages to callbacks and save remote configuration to shared preferences.
 * Several actions chain: network actions 7, 10 and 11 pass successful results to further tasks
 * through BackgroundExecutor.post, and action 7 posts this same class with type 8. A mismatched
 * pair of type and arguments fails with ClassCastException when run executes.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Size;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.xuanzads.XuanzAdsEnum;
import com.caldevia.translate.xuanzcamera.XuanzCameraActivity;
import com.caldevia.translate.xuanzcamera.XuanzMicroSoftCameraPreviewActivity;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentHistoryActivity;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentResultPreviewActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;
import com.caldevia.translate.xuanzmodule.main.XuanzSpeechTranslationActivity;
import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;
import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzAccountInfoBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzLoginBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzQueryTransBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSignResult;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzTranslateConfigBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;
import com.youdao.sdk.ydonlinetranslate.SpeechTranslateHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs one of several deferred actions, selected by the action type, on the two given arguments.
 */
public final class UiActionRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 15 have their own cases, and any other value runs the
     * default branch, which joins translations.
     */
    public final int actionType;
    /**
     * Argument whose type depends on actionType, cast without checks in run; action 0 ignores it.
     */
    public final Object first;
    /**
     * Second argument, also cast per action; it usually carries the result, error or payload for
     * the first.
     */
    public final Object second;

    public UiActionRunnable(int actionType, Object first, Object second) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }


    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                // Library callback: re-check whether the list fills the page.
                ((BaseLoadMoreModule) this.second).checkDisableLoadMoreIfNotFullPage();
                return;
            case 1:
                final XuanzCameraActivity xuanzCameraActivity = (XuanzCameraActivity) this.first;
                final Future future = (Future) this.second;
                try {
                    // get blocks until the provider future completes; a failed or interrupted wait
                    // returns quietly and leaves the camera unbound.
                    final ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) future.get();
                    // Preview and capture both target the preview view's current width and height
                    // in pixels.
                    Preview build = new Preview.Builder().setTargetResolution(new Size(xuanzCameraActivity.previewView.getWidth(), xuanzCameraActivity.previewView.getHeight())).build();
                    build.setSurfaceProvider(xuanzCameraActivity.previewView.getSurfaceProvider());
                    xuanzCameraActivity.imageCapture = new ImageCapture.Builder().setTargetResolution(new Size(xuanzCameraActivity.previewView.getWidth(), xuanzCameraActivity.previewView.getHeight())).build();
                    // Capture flash follows the activity's flashOn flag at the moment this action
                    // runs.
                    xuanzCameraActivity.imageCapture.setFlashMode(xuanzCameraActivity.flashOn ? ImageCapture.FLASH_MODE_ON : ImageCapture.FLASH_MODE_OFF);
                    CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                    // Clearing earlier bindings first means a repeated run starts with no use
                    // cases bound.
                    processCameraProvider.unbindAll();
                    // Grouping preview and capture binds both to the back camera under the
                    // activity's lifecycle, so CameraX starts and stops them together with it.
                    processCameraProvider.bindToLifecycle(xuanzCameraActivity, cameraSelector, new UseCaseGroup.Builder().addUseCase(build).addUseCase(xuanzCameraActivity.imageCapture).build());
                    return;
                } catch (ExecutionException | InterruptedException e) {
                    return;
                }
            case 2:
                XuanzMicroSoftCameraPreviewActivity xuanzMicroSoftCameraPreviewActivity = (XuanzMicroSoftCameraPreviewActivity) this.first;
                // Hides the result panel and the animated view and stops the animation before the
                // failure toast; toast duration 0 is LENGTH_SHORT.
                ScreenMetrics.hideView(xuanzMicroSoftCameraPreviewActivity.panelLayout);
                ScreenMetrics.hideView(xuanzMicroSoftCameraPreviewActivity.animatedView);
                xuanzMicroSoftCameraPreviewActivity.animatedView.clearAnimation();
                Toast.makeText(xuanzMicroSoftCameraPreviewActivity, R.string.ocr_failed_hint, 0).show();
                return;
            case 3:
                // Deleting the listed records is handed to the history activity's static helper.
                XuanzDocumentHistoryActivity.confirmDeleteFromDb((List) this.first, (XuanzDocumentHistoryActivity) this.second);
                return;
            case 4:
                XuanzDocumentFragment xuanzDocumentFragment = (XuanzDocumentFragment) this.first;
                XuanzQueryTransBean xuanzQueryTransBean = (XuanzQueryTransBean) this.second;
                // The fragment returns to its initial state and redraws before the result is
                // checked, so both outcomes start from the same view.
                xuanzDocumentFragment.state = XuanzDocumentFragment.StatusEnum.STATE_INIT;
                xuanzDocumentFragment.refreshView();
                if (xuanzQueryTransBean.isSuccessful()) {
                    // On success the steps are a short toast, a background TaskRunnable of type 7,
                    // the preview screen opened with the source, target and export URLs plus the
                    // file name, then state task 2.
                    Toast.makeText(xuanzDocumentFragment.context, xuanzDocumentFragment.getString(R.string.doc_transloading_tips), 0).show();
                    // The thread is started before the preview activity opens and is not joined.
                    new Thread(new TaskRunnable(7, xuanzDocumentFragment, xuanzQueryTransBean)).start();
                    Intent intent = new Intent(xuanzDocumentFragment.context, (Class<?>) XuanzDocumentResultPreviewActivity.class);
                    intent.putExtra("sourceUrl", xuanzQueryTransBean.getData().getSourceHtmlUrl());
                    intent.putExtra("targetUrl", xuanzQueryTransBean.getData().getTargetHtmlUrl());
                    intent.putExtra("filename", xuanzDocumentFragment.fileName);
                    intent.putExtra("exportUrl", xuanzQueryTransBean.getData().getExportUrl());
                    xuanzDocumentFragment.startActivity(intent);
                    // The one-second delay moves the fragment to state 2 only after the preview
                    // screen has been launched.
                    BackgroundExecutor.postDelayed(new DocumentFragmentStateTask(xuanzDocumentFragment, 2), 1000L);
                    return;
                }
                // On failure only state task 0 is posted, with no delay.
                BackgroundExecutor.post(new DocumentFragmentStateTask(xuanzDocumentFragment, 0));
                return;
            case 5:
                XuanzSpeechTranslationActivity.AudioTranslateListener.handleResult((SpeechTranslateHelper.Translate) this.first, (XuanzSpeechTranslationActivity) this.second);
                return;
            case 6:
                XuanzSmsLoginActivity xuanzSmsLoginActivity = (XuanzSmsLoginActivity) this.first;
                XuanzLoginBean xuanzLoginBean = (XuanzLoginBean) this.second;
                // Code 200 marks a successful login; any other code shows the retry toast and
                // reports the server message.
                if (xuanzLoginBean.getCode() == 200) {
                    String string = xuanzLoginBean.getData().getUserAccount().getId();
                    // Mode 0 is MODE_PRIVATE; apply writes the account id to disk asynchronously,
                    // while later reads in this process see it at once.
                    SharedPreferences.Editor editor = xuanzSmsLoginActivity.getSharedPreferences("app_configuration", 0).edit();
                    editor.putString("login_account_id", string);
                    editor.apply();
                    XuanzToastUtilKt.showToastShort(xuanzSmsLoginActivity, R.string.login_success);
                    XuanzUMReporter.reportLogin("success", "type_sms", "");
                    // -1 is RESULT_OK, which tells the caller the login succeeded before this
                    // screen closes.
                    xuanzSmsLoginActivity.setResult(-1);
                    xuanzSmsLoginActivity.finish();
                    // The shared one-key login helper is skipped when null; otherwise its login
                    // page is closed as well.
                    PhoneNumberAuthHelper phoneNumberAuthHelper = PhoneAuthManager.instance.authHelper;
                    if (phoneNumberAuthHelper != null) {
                        phoneNumberAuthHelper.quitLoginPage();
                        return;
                    }
                    return;
                }
                XuanzToastUtilKt.showToastShort(xuanzSmsLoginActivity, R.string.login_failed_pls_retry);
                XuanzUMReporter.reportLogin("fail", "type_sms", xuanzLoginBean.getMsg());
                return;
            case 7:
                XuanzSettingsActivity xuanzSettingsActivity = (XuanzSettingsActivity) this.first;
                String str = (String) this.second;
                try {
                    // getAccountInfo performs the network request on the thread running this
                    // action; an IOException is only logged, and a non-200 code is ignored.
                    XuanzAccountInfoBean account_info = XuanzSubsApi.getAccountInfo(str);
                    if (account_info.getCode() == 200) {
                        // The successful result is applied by action 8 of this class, posted
                        // through BackgroundExecutor.
                        BackgroundExecutor.post(new UiActionRunnable(8, xuanzSettingsActivity, account_info));
                        return;
                    }
                    return;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 8:
                XuanzSettingsActivity xuanzSettingsActivity2 = (XuanzSettingsActivity) this.first;
                XuanzAccountInfoBean xuanzAccountInfoBean = (XuanzAccountInfoBean) this.second;
                boolean vipFlag = xuanzAccountInfoBean.getData().isVipFlag();
                // The VIP flag goes into the same "app_configuration" file through the application
                // context rather than through the activity.
                XuanzApp.context.getSharedPreferences("app_configuration", 0).edit().putBoolean("sp_v_main", vipFlag).apply();
                boolean cyclePayment = xuanzAccountInfoBean.getData().isCyclePayment();
                // The cycle-payment flag is stored, then read back at once to set the payment
                // row's visibility. apply updates the in-memory copy immediately, so the read sees
                // the new value; 0 is VISIBLE and 8 is GONE.
                SharedPreferences.Editor editor2 = xuanzSettingsActivity2.getSharedPreferences("app_configuration", 0).edit();
                editor2.putBoolean("pay_success_cycle_payment", cyclePayment);
                editor2.apply();
                xuanzSettingsActivity2.paymentItem.setVisibility(xuanzSettingsActivity2.getSharedPreferences("app_configuration", 0).getBoolean("pay_success_cycle_payment", false) ? 0 : 8);
                xuanzSettingsActivity2.updateLoginState();
                // Unit 5 clears the version text and sets interstitialShown. Other units keep any
                // earlier version text unless an expiry time is present.
                if (xuanzAccountInfoBean.getData().getItem().getUnit() == 5) {
                    xuanzSettingsActivity2.interstitialShown = true;
                    xuanzSettingsActivity2.versionView.setText("");
                } else {
                    if (xuanzAccountInfoBean.getData().getItem().getExpireTime() > 0) {
                        // The expiry is treated as epoch milliseconds and formatted as
                        // year-month-day in the default time zone; an expiry of 0 or less leaves
                        // the text unchanged.
                        String format = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(xuanzAccountInfoBean.getData().getItem().getExpireTime()));
                        xuanzSettingsActivity2.versionView.setText(xuanzSettingsActivity2.getString(R.string.version_expired_at, new Object[]{format}));
                    }
                    xuanzSettingsActivity2.interstitialShown = false;
                }
                // The language row shows only when a login account id is stored, and the same
                // check then gates the profile update below.
                xuanzSettingsActivity2.languageItem.setVisibility(!TextUtils.isEmpty(LocalHistoryStore.getLoginAccountId(xuanzSettingsActivity2)) ? 0 : 8);
                if (!TextUtils.isEmpty(LocalHistoryStore.getLoginAccountId(xuanzSettingsActivity2))) {
                    XuanzAccountInfoBean.UserAccountBean userAccount = xuanzAccountInfoBean.getData().getUserAccount();
                    // With an account, the email row is hidden and only non-empty name and avatar
                    // values replace what is shown; without one, the email row is shown.
                    if (userAccount != null) {
                        xuanzSettingsActivity2.emailView.setVisibility(8);
                        String name = userAccount.getName();
                        if (name != null && !name.isEmpty()) {
                            xuanzSettingsActivity2.nicknameView.setText(name);
                        }
                        String avatar = userAccount.getAvatar();
                        if (avatar != null && !avatar.isEmpty()) {
                            xuanzSettingsActivity2.loadAvatar(avatar);
                            return;
                        }
                        return;
                    }
                    xuanzSettingsActivity2.emailView.setVisibility(0);
                    return;
                }
                return;
            case 9:
                XuanzSubscribeActivity xuanzSubscribeActivity = (XuanzSubscribeActivity) this.first;
                String str2 = (String) this.second;
                // Shows the given message as a short toast on the subscribe screen.
                Toast.makeText(xuanzSubscribeActivity, str2, 0).show();
                return;
            case 10:
                PushAliasManager pushAliasManager = (PushAliasManager) this.first;
                final String str3 = (String) this.second;
                try {
                    // Same account lookup as action 7, here for the push alias manager; on code
                    // 200 the result goes to TaskRunnable 14.
                    XuanzAccountInfoBean accountInfo = XuanzSubsApi.getAccountInfo(str3);
                    if (accountInfo.getCode() == 200) {

                        // The account result is posted before the payment flag below is written,
                        // so the posted task may run before or after that write.
                        BackgroundExecutor.post(new TaskRunnable(14, pushAliasManager, accountInfo));

                        // Both branches store isCyclePayment under "pay_success_cycle_payment", so
                        // the flag matches the latest code-200 lookup.
                        if (accountInfo.getData().isCyclePayment()) {
                            SharedPreferences.Editor edit = XuanzApp.context.getSharedPreferences("app_configuration", 0).edit();
                            edit.putBoolean("pay_success_cycle_payment", true);
                            edit.apply();
                        } else {
                            SharedPreferences.Editor edit2 = XuanzApp.context.getSharedPreferences("app_configuration", 0).edit();
                            edit2.putBoolean("pay_success_cycle_payment", false);
                            edit2.apply();
                        }
                    }
                    return;
                } catch (IOException e3) {
                    e3.printStackTrace();
                    return;
                }
            case 11:
                String str4 = (String) this.first;
                String str5 = (String) this.second;
                try {
                    // Requests a payment report for the two strings. Only code 200 continues, to
                    // TargetActionRunnable 15, and an IOException is dropped without logging.
                    XuanzSignResult paymentReport = XuanzSubsApi.getPaymentReport(str4, str5);
                    if (paymentReport.getCode() == 200) {

                        BackgroundExecutor.post(new TargetActionRunnable(15, paymentReport));
                        return;
                    }
                    return;
                } catch (IOException unused) {
                    return;
                }
            case 12:
                YLMultiSubscribeFragment yLMultiSubscribeFragment = (YLMultiSubscribeFragment) this.first;
                IOException iOException = (IOException) this.second;
                // redirectToLogin receives the exception's message, which Throwable allows to be
                // null.
                yLMultiSubscribeFragment.redirectToLogin(iOException.getMessage());
                return;
            case 13:
                StringCallback stringCallback = (StringCallback) this.first;
                String str6 = (String) this.second;
                // Actions 13 and 14 pass the message to onError only when a callback was supplied.
                if (stringCallback != null) {
                    stringCallback.onError(str6);
                    return;
                }
                return;
            case 14:
                MediaCallback mediaCallback = (MediaCallback) this.first;
                String str7 = (String) this.second;
                if (mediaCallback != null) {
                    mediaCallback.onError(str7);
                    return;
                }
                return;
            case 15:
                ActivityRouter.ApiErrorHandler apiErrorHandler = (ActivityRouter.ApiErrorHandler) this.first;
                XuanzTranslateConfigBean xuanzTranslateConfigBean = (XuanzTranslateConfigBean) this.second;
                // A null handler skips the whole update. Otherwise the handler must also be a
                // ContextHolder, whose context every write below uses.
                if (apiErrorHandler != null) {
                    XuanzTranslateConfigBean.DataBean data = xuanzTranslateConfigBean.getData();
                    Context context = ((ContextHolder) apiErrorHandler).context;
                    String translateApi = data.getTranslateApi();
                    // The translate API and the selected pay channel go to "app_configuration";
                    // the ad settings below go to "ads_configuration".
                    SharedPreferences.Editor edit3 = context.getSharedPreferences("app_configuration", 0).edit();
                    edit3.putString("get_remote_config", translateApi);
                    edit3.apply();
                    Context context2 = ((ContextHolder) apiErrorHandler).context;
                    int selectedPayChannel = data.getSelectedPayChannel();
                    SharedPreferences.Editor edit4 = context2.getSharedPreferences("app_configuration", 0).edit();
                    edit4.putInt("selected_pay_channel", selectedPayChannel);
                    edit4.apply();

                    // Each ad block is optional, and a null block leaves its stored settings
                    // untouched. The splash block stores its load time and first-launch switch,
                    // then interval, times and switch.
                    if (data.getOpenScreenAd() != null) {
                        Context context3 = ((ContextHolder) apiErrorHandler).context;
                        int waitingTime = data.getOpenScreenAd().getWaitingTime();
                        SharedPreferences.Editor edit5 = context3.getSharedPreferences("ads_configuration", 0).edit();
                        edit5.putInt("ad_splash_load_time", waitingTime);
                        edit5.apply();
                        Context context4 = ((ContextHolder) apiErrorHandler).context;
                        boolean isFirstSwitchOn = data.getOpenScreenAd().isFirstSwitchOn();
                        SharedPreferences.Editor edit6 = context4.getSharedPreferences("ads_configuration", 0).edit();
                        edit6.putBoolean("first_splash_ad_switch_on", isFirstSwitchOn);
                        edit6.apply();
                        Context context5 = ((ContextHolder) apiErrorHandler).context;
                        int intervalTime = data.getOpenScreenAd().getIntervalTime();
                        XuanzAdsEnum xuanzAdsEnum = XuanzAdsEnum.AD_SPLASH;
                        // AdConfigManager stores interval, times and switch keyed by the ad type,
                        // here AD_SPLASH.
                        AdConfigManager.setIntervalTime(intervalTime, context5, xuanzAdsEnum);
                        AdConfigManager.setTimes(data.getOpenScreenAd().getTimes(), ((ContextHolder) apiErrorHandler).context, xuanzAdsEnum);
                        AdConfigManager.setSwitchOn(((ContextHolder) apiErrorHandler).context, data.getOpenScreenAd().isSwitchOn(), xuanzAdsEnum);
                    }

                    // The interstitial block stores only interval, times and switch.
                    if (data.getWipingScreenAd() != null) {
                        Context context6 = ((ContextHolder) apiErrorHandler).context;
                        int intervalTime2 = data.getWipingScreenAd().getIntervalTime();
                        XuanzAdsEnum xuanzAdsEnum2 = XuanzAdsEnum.AD_INTERSTITIAL;
                        AdConfigManager.setIntervalTime(intervalTime2, context6, xuanzAdsEnum2);
                        AdConfigManager.setTimes(data.getWipingScreenAd().getTimes(), ((ContextHolder) apiErrorHandler).context, xuanzAdsEnum2);
                        AdConfigManager.setSwitchOn(((ContextHolder) apiErrorHandler).context, data.getWipingScreenAd().isSwitchOn(), xuanzAdsEnum2);
                    }

                    // Rewarded video adds its dialog button text and its free-times count to the
                    // common three settings.
                    if (data.getRewardVideoAd() != null) {
                        Context context7 = ((ContextHolder) apiErrorHandler).context;
                        int intervalTime3 = data.getRewardVideoAd().getIntervalTime();
                        XuanzAdsEnum xuanzAdsEnum3 = XuanzAdsEnum.AD_REWARDED_VIDEO;
                        AdConfigManager.setIntervalTime(intervalTime3, context7, xuanzAdsEnum3);
                        AdConfigManager.setTimes(data.getRewardVideoAd().getTimes(), ((ContextHolder) apiErrorHandler).context, xuanzAdsEnum3);
                        AdConfigManager.setSwitchOn(((ContextHolder) apiErrorHandler).context, data.getRewardVideoAd().isSwitchOn(), xuanzAdsEnum3);
                        Context context8 = ((ContextHolder) apiErrorHandler).context;
                        String rewardBtnText = data.getRewardVideoAd().getRewardBtnText();
                        SharedPreferences.Editor edit7 = context8.getSharedPreferences("ads_configuration", 0).edit();
                        edit7.putString("ad_rewarded_video_dialog_btn_text", rewardBtnText);
                        edit7.apply();
                        Context context9 = ((ContextHolder) apiErrorHandler).context;
                        int freeTimes = data.getRewardVideoAd().getFreeTimes();
                        SharedPreferences.Editor edit8 = context9.getSharedPreferences("ads_configuration", 0).edit();
                        edit8.putInt("ad_rewarded_free_times", freeTimes);
                        edit8.apply();
                    }

                    // Text and photo limits are daily counts stored with setAllTimesCount; voice
                    // and simultaneous limits are daily durations stored with setAllTimeCount.
                    if (data.getTranslateConf() != null) {
                        Context context10 = ((ContextHolder) apiErrorHandler).context;
                        TransTimesPrefs.setAllTimesCount(data.getTranslateConf().getTextTransDayTimesLimit(), context10, XuanzTimesEnum.TYPE_TEXT);
                        Context context11 = ((ContextHolder) apiErrorHandler).context;
                        TransTimesPrefs.setAllTimesCount(data.getTranslateConf().getImageTransDayTimesLimit(), context11, XuanzTimesEnum.TYPE_PHOTO);
                        Context context12 = ((ContextHolder) apiErrorHandler).context;
                        TransTimesPrefs.setAllTimeCount(data.getTranslateConf().getVoiceTransDayDurationLimit(), context12, XuanzTimesEnum.TYPE_VOICE);
                        Context context13 = ((ContextHolder) apiErrorHandler).context;
                        TransTimesPrefs.setAllTimeCount(data.getTranslateConf().getSyncTransDayDurationLimit(), context13, XuanzTimesEnum.TYPE_SIMULTANEOUS);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reached for any action type outside 0 to 15.
                SpeechTranslateHelper.Translate translate = (SpeechTranslateHelper.Translate) this.first;
                StringCallback stringCallback2 = (StringCallback) this.second;
                // getTranslations must return a list here, because the loop iterates it directly.
                List<String> translations = translate.getTranslations();
                // Every item is followed by "; ". For example, ["a", "b"] builds "a; b; " and the
                // trim below leaves "a; b"; an empty list gives "".
                StringBuilder sb = new StringBuilder();
                for (String str8 : translations) {
                    sb.append(str8);
                    sb.append("; ");
                }
                // drop the trailing "; " separator
                StringBuilder sb2 = new StringBuilder(sb.substring(0, Math.max(sb.length() - 2, 0)));
                // The joined translations go to the callback's onError; a null callback drops
                // them.
                if (stringCallback2 != null) {
                    stringCallback2.onError(sb2.toString());
                    return;
                }
                return;
        }
    }
}
