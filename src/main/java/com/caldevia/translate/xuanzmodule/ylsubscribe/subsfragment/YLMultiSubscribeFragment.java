/*
 * Runs a multi-product subscription page. onViewCreated binds the views, starts an end-of-day
 * countdown and reads the launch arguments into productData. refreshProductItems then turns the
 * selected item into productId, discountPrice, price text, agreement text and payment-channel
 * visibility. startPurchase allows payment only once a product is selected, the agreement is
 * accepted for products 1 and 2, and a login account is stored; otherwise it falls back to one-key
 * phone login or SMS login. Payment results arrive through resultHandler on the main thread and
 * end in onSubscribeSuccess. handleExitAd chooses between an offer dialog, a rewarded-video dialog
 * or closing, and the shared exitDialogShown flag lets only one of those dialogs appear per
 * fragment instance.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldevia.translate.R;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.app.XuanzBaseAdsActivity;
import com.caldevia.translate.SubsClickListener;
import com.caldevia.translate.SubscribePageTask;
import com.caldevia.translate.AdConfigKeys;
import com.caldevia.translate.LocalHistoryStore;
import com.caldevia.translate.DelayedFragmentTask;
import com.caldevia.translate.FragmentPayTask;
import com.caldevia.translate.OfferCountDownTimer;
import com.caldevia.translate.SubscribeAgreementClickListener;
import com.caldevia.translate.OfferDialog;
import com.caldevia.translate.SubscribePayClickListener;
import com.caldevia.translate.CountDownTimerImpl;
import com.caldevia.translate.ItemSelectListener;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.OfferDialogDismissListener;
import com.caldevia.translate.AdConfigManager;
import com.caldevia.translate.ConfirmDialog;
import com.caldevia.translate.RewardAdLoadCallback;
import com.caldevia.translate.UiActionRunnable;
import com.caldevia.translate.BackPressCallback;
import com.caldevia.translate.WechatChannelClickListener;
import com.caldevia.translate.AlipayChannelClickListener;
import com.caldevia.translate.TargetPayloadClickListener;
import com.caldevia.translate.DateUtil;
import com.caldevia.translate.RewardedVideoDialog;
import com.caldevia.translate.SubscribeDialogClickListener;
import com.caldevia.translate.ExitDialogDismissListener;
import com.caldevia.translate.DialogKeyListener;
import com.caldevia.translate.StringUtils2;
import com.caldevia.translate.OtherLoginAction;
import com.caldevia.translate.AuthListener;
import com.caldevia.translate.ActivityResultListener;
import com.caldevia.translate.LoginClickHandler;
import com.caldevia.translate.CallbackRunnable;
import com.caldevia.translate.QuitPrivacyClickListener;
import com.caldevia.translate.ScreenMetrics;
import com.caldevia.translate.PhoneAuthManager;
import com.caldevia.translate.xuanzads.XuanzAdsEnum;
import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;
import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzMultiItemsAdapter;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzViewpagerEvaluateAdapter;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzMultiProductBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzPayResult;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSubsConfigProductBean;
import com.caldevia.translate.xuanzui.XuanzCountDownView;
import com.caldevia.translate.xuanzui.XuanzMarginPageTransformer;
import com.caldevia.translate.xuanzui.XuanzPayFlashView;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzutils.XuanzSpanUtils;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

public class YLMultiSubscribeFragment extends Fragment {
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_FLAG = 0;

    public ViewPager viewPager;
    public XuanzPayFlashView payFlashView;
    public TextView copyWritingView;
    public LinearLayoutCompat promoLayout;

    public FrameLayout tipLayout;
    public String fromSource;
    public TextView priceView;
    public TextView agreementView;
    public LinearLayout copyWritingLayout;
    public XuanzCountDownView countDownView;
    public LinearLayout wechatLayout;
    public ImageView wechatIconView;
    public ImageView alipayIconView;
    public LinearLayout alipayLayout;

    public XuanzProgressLoading loadingView;
    public View wechatSection;

    public XuanzMultiItemsAdapter multiItemsAdapter;

    public Context context;
    public ImageView agreementCheckbox;
    public TextView subtitleView;
    public ImageView badgeView;
    public ImageView headerImage;

    /**
     * Mirrors the on-screen agreement checkbox. It is seeded from the launch config in
     * onViewCreated, and startPurchase requires it only for product ids 1 and 2.
     */
    public boolean agreementChecked = false;
    /**
     * False only when the selected id is 4. It is passed to getShowItems to choose the item list,
     * and the badge is hidden while it is false.
     */
    public boolean showFullItems = true;
    /**
     * Set when either exit dialog is shown. After that, handleExitAd and showOfferDialog close the
     * page instead of showing another dialog.
     */
    public boolean exitDialogShown = false;

    public IWXAPI wxApi;
    public XuanzMultiProductBean.DataBean productData;
    /**
     * -1 means nothing is selected, which startPurchase rejects with a toast. It is set from the
     * selected item in refreshProductItems, or forced to 6 by the offer dialog's confirm button.
     */
    public int productId = -1;
    /**
     * Discount price of the selected item, sent with both the subscribe success report and the
     * failure report.
     */
    public int discountPrice;
    /**
     * Records the productId that was selected when the offer dialog opened, captured before its
     * confirm button switches productId to 6.
     */
    public int lastProductId = -1;
    /**
     * 0 selects WeChat and 1 selects Alipay. It defaults to 1, is restored from
     * selected_pay_channel in onViewCreated, and is forced back to 1 when the product has no
     * WeChat support.
     */
    public int payChannel = 1;
    public String pendingOrderId = null;

    /**
     * Delivers payment results on the main thread: a message whose what is 1 carries the result
     * map in obj. The getActivity and isAdded checks drop results that arrive after the fragment
     * is detached, when getString would throw.
     */
    @SuppressLint("HandlerLeak")
    public final Handler resultHandler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message message) {
                    if (message.what == 1
                            && getActivity() != null
                            && isAdded()) {
                        XuanzPayResult payResult = new XuanzPayResult((Map<String, String>) message.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // Status 9000 counts as success. Status 6001 picks the cancelled message,
                        // and every other status picks the failure message; for example, 4000
                        // reports and toasts xuanz_pay_failed.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            onSubscribeSuccess(payResult.getOderId());
                        } else {
                            int reasonRes =
                                    TextUtils.equals(resultStatus, "6001")
                                            ? R.string.xuanz_pay_cancelled
                                            : R.string.xuanz_pay_failed;
                            if (getActivity() != null && isAdded()) {
                                String errorMessageCancel = getString(reasonRes);
                                // The failure report carries the same localized message that is
                                // toasted.
                                XuanzUMReporter.reportSubscribeFailed("multiple_product_page", fromSource, productId, discountPrice, errorMessageCancel);
                                Toast toast = Toast.makeText(YLMultiSubscribeFragment.this.context ,
                                        errorMessageCancel, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    }
                }
            };

    /**
     * Marks the user as subscribed by writing sp_v_main into app_configuration and reports the
     * success with the current productId and discountPrice. It then queues two background tasks
     * built from LocalHistoryStore.getOaid: one also receives the order id, the other this
     * fragment.
     */
    public final void onSubscribeSuccess(String order) {
        SharedPreferences prefs =
                XuanzApp.context
                        .getSharedPreferences("app_configuration", 0);
        // apply writes asynchronously, so the flag is visible to later reads at once but may reach
        // disk later.
        prefs.edit()
                .putBoolean("sp_v_main", true)
                .apply();
        XuanzUMReporter.reportSubscribeSuccess("multiple_product_page", fromSource, productId, discountPrice);
        BackgroundExecutor.execute(
                new UiActionRunnable(
                        11,
                        LocalHistoryStore.getOaid(context),
                        order));
        BackgroundExecutor.execute(
                new CallbackRunnable(
                        19,
                        YLMultiSubscribeFragment.this,
                        LocalHistoryStore.getOaid(context)));
    }

    /**
     * Finishes the host activity, which also tears down this fragment; it does nothing once the
     * fragment is detached.
     */
    public final void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Entry point for paying. It checks, in order, that a product is chosen, that the agreement is
     * accepted for products 1 and 2, and that a login account is stored. Only when all three pass
     * is a FragmentPayTask queued; otherwise the loading view is hidden and a toast, a confirm
     * dialog or a login flow follows.
     */
    public final void startPurchase() {
        if (productId == -1) {
            loadingView.hideLoading();
            XuanzToastUtilKt.showToastShort(context, getString(R.string.xuanz_select_product_first));
        } else if (!agreementChecked && (productId == 1 || productId == 2)) {
            loadingView.hideLoading();
            // The confirm dialog's listener is a TargetPayloadClickListener with code 6 that is
            // handed this fragment and the dialog.
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            // Always true here, because this branch is entered only for products 1 and 2.
            boolean isCancelOnBack = productId == 1 || productId == 2;
            confirmDialog.canCancelOnClickBack = isCancelOnBack;
            confirmDialog.refreshView();
            confirmDialog.onConfirmListener =
                    new TargetPayloadClickListener(
                            6,
                            YLMultiSubscribeFragment.this,
                            confirmDialog);

            Window window = confirmDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.xuanz_dialog_fade_anim);
            }
            confirmDialog.show();
        } else {
            SharedPreferences prefs =
                    context.getSharedPreferences(
                            "app_configuration", 0);
            // An empty or missing login_account_id counts as not logged in and sends control to
            // the login branch below.
            String account = prefs.getString("login_account_id", "");
            if (!TextUtils.isEmpty(account)) {
                // The task receives 1 when payChannel is 0 and 0 for any other channel, so its
                // numbering is the reverse of payChannel's.
                if (payChannel == 0) {
                    BackgroundExecutor.execute(new FragmentPayTask(YLMultiSubscribeFragment.this, 1));
                } else {
                    BackgroundExecutor.execute(new FragmentPayTask(YLMultiSubscribeFragment.this, 0));
                }
            } else {
                loadingView.hideLoading();
                PhoneAuthManager authManager = PhoneAuthManager.instance;
                // When one-key login is enabled, the auth SDK is reconfigured and asked for a
                // token. Otherwise the SMS login page is opened with a fixed failure reason.
                if (authManager.enabled) {
                    final Context ctx = context;
                    // Fallback passed to LoginClickHandler and AuthListener, and run directly when
                    // no helper exists. It opens SMS login with request code 4098, then schedules
                    // DelayedFragmentTask through goToLogin.
                    OtherLoginAction onAction = new OtherLoginAction() {
                        @Override
                        public void onAction() {
                            if (getActivity() != null) {
                                getActivity().startActivityForResult(new Intent(getActivity(), XuanzSmsLoginActivity.class), 4098);
                                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                            goToLogin();
                        }
                    };

                    PhoneNumberAuthHelper authHelper = authManager.authHelper;
                    if (authHelper == null) {
                        onAction.onAction();
                    } else {
                        // Every previously registered XML, view and privacy config is removed
                        // first, so repeated purchase attempts do not stack duplicate custom views
                        // on the auth page.
                        authHelper.removeAuthRegisterXmlConfig();
                        authManager.authHelper.removeAuthRegisterViewConfig();
                        authManager.authHelper.removePrivacyAuthRegisterViewConfig();
                        authManager.authHelper.removePrivacyRegisterXmlConfig();
                        authManager.authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                                .setLayout(R.layout.xuanz_layout_one_key_login, new LoginClickHandler(onAction))
                                .build());
                        authHelper = authManager.authHelper;
                        // A custom 100 by 36 dp close label, placed 10 dp from the left and 20 dp
                        // from the top. It is registered on the privacy dialog under
                        // cancel_dialog, with QuitPrivacyClickListener as its handler.
                        AuthRegisterViewConfig.Builder closeViewBuilder = new AuthRegisterViewConfig.Builder();
                        TextView closeView = new TextView(ctx);
                        RelativeLayout.LayoutParams closeViewParams = new RelativeLayout.LayoutParams(StringUtils2.dpToPx(ctx, 100.0f), StringUtils2.dpToPx(ctx, 36.0f));
                        closeViewParams.setMargins(StringUtils2.dpToPx(ctx, 10.0f), StringUtils2.dpToPx(ctx, 20.0f), 0, 0);
                        closeViewParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);
                        closeView.setText(XuanzApp.context.getString(R.string.xuanz_dialog_close));
                        closeView.setTextColor(ctx.getResources().getColor(R.color.c_9999999));
                        closeView.setGravity(Gravity.CENTER);
                        closeView.setBackgroundResource(R.drawable.shape_r18_c_20999999);
                        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                        closeView.setLayoutParams(closeViewParams);
                        authHelper.addPrivacyAuthRegistViewConfig("cancel_dialog", closeViewBuilder.setView(closeView)
                                .setRootViewId(2)
                                .setCustomInterface(new QuitPrivacyClickListener())
                                .build());
                        authManager.authHelper.setActivityResultListener(new ActivityResultListener(7, authManager));
                        Context app = XuanzApp.context;
                        // Privacy alert width in dp: 80 percent of the screen width in pixels,
                        // divided by density and rounded by adding 0.5 before truncation. For
                        // example, 1080 px at density 3 gives 864 / 3 + 0.5 = 288.5, so 288. If
                        // the resource lookup throws, the unconverted pixel value is kept.
                        float screenWidth = ((float) ScreenMetrics.screenWidth) * 0.8f;
                        try {
                            screenWidth = (screenWidth / app.getResources().getDisplayMetrics().density) + 0.5f;
                        } catch (Exception e) {
                        }
                        int phoneWidthContent = (int) screenWidth;
                        authHelper = authManager.authHelper;
                        AuthUIConfig.Builder builderUI = new AuthUIConfig.Builder().setPageBackgroundPath("dialog_page_background").setStatusBarColor(0).setNavHidden(true).setNumFieldOffsetY(10).setNumberSizeDp(27).setNumberColor(Color.parseColor("#333333"));
                        int sloganOffsetY = 55;
                        AuthUIConfig.Builder builderSloganOffsetY = builderUI.setSloganOffsetY(sloganOffsetY);
                        int sloganSizeDp = 12;
                        AuthUIConfig.Builder builderSloganTextSizeDp = builderSloganOffsetY.setSloganTextSizeDp(sloganSizeDp);
                        int sloganColor = Color.parseColor("#97A9B2");
                        AuthUIConfig.Builder builderSloganColor = builderSloganTextSizeDp.setSloganTextColor(sloganColor);
                        int loginButtonOffsetY = 160;
                        AuthUIConfig.Builder builderLoginButton = builderSloganColor.setLogBtnOffsetY(loginButtonOffsetY);
                        String loginButtonText = XuanzApp.context.getString(R.string.xuanz_one_key_login);
                        AuthUIConfig.Builder builderLoginText = builderLoginButton
                                .setLogBtnText(loginButtonText)
                                .setLogBtnToastHidden(false)
                                .setPrivacyOffsetY(110)
                                .setSwitchAccHidden(true);

                        Context appContext = XuanzApp.context;
                        // The bottom dialog height uses the same px-to-dp rounding on 55 percent
                        // of the screen height. For example, 2340 px at density 3 gives 1287 / 3 +
                        // 0.5 = 429.5, so 429.
                        float dialogHeightDp = ((float) ScreenMetrics.screenHeight) * 0.55f;
                        try {
                            dialogHeightDp = (dialogHeightDp / appContext.getResources().getDisplayMetrics().density) + 0.5f;
                        } catch (Exception e2) {
                        }
                        int dialogHeight = (int) dialogHeightDp;
                        // The privacy alert is shown before login and logs in automatically after
                        // agreement. Its button X offset is the alert width minus 110, which is
                        // 178 for a 288-wide alert.
                        authHelper.setAuthUIConfig(builderLoginText.setDialogHeight(dialogHeight).setTapAuthPageMaskClosePage(true).setDialogBottom(true).setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》").setAppPrivacyOne("《用户协议》", "https://legal.app.example/translate/user_terms_cn.html").setAppPrivacyTwo("《隐私政策》", "https://legal.app.example/translate/privacy_policy_cn.html").setCheckedImgDrawable(XuanzApp.context.getDrawable(R.drawable.icon_subs_member_agreement_agree)).setUncheckedImgDrawable(XuanzApp.context.getDrawable(R.drawable.icon_subs_member_agreement_no_agree)).setWebNavReturnImgDrawable(XuanzApp.context.getDrawable(R.drawable.icon_back)).setWebNavTextColor(XuanzApp.context.getColor(R.color.black)).setWebNavColor(XuanzApp.context.getColor(R.color.white)).setBottomNavColor(XuanzApp.context.getColor(R.color.white)).setPrivacyAlertIsNeedShow(true).setPrivacyAlertIsNeedAutoLogin(true).setPrivacyAlertMaskIsNeedShow(true).setPrivacyAlertAlignment(Gravity.CENTER).setPrivacyAlertBackgroundColor(Color.WHITE).setPrivacyAlertWidth(phoneWidthContent).setPrivacyAlertHeight(200).setPrivacyAlertTitleOffsetY(5).setPrivacyAlertBtnTextColor(XuanzApp.context.getColor(R.color.white)).setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10}).setPrivacyAlertTitleTextSize(16).setPrivacyAlertTitleColor(XuanzApp.context.getColor(R.color.c_ff333333)).setPrivacyAlertContentTextSize(14).setPrivacyAlertContentColor(XuanzApp.context.getColor(R.color.c_157aff)).setPrivacyAlertContentBaseColor(XuanzApp.context.getColor(R.color.c_ff333333)).setPrivacyAlertContentHorizontalMargin(15).setPrivacyAlertContentVerticalMargin(5).setPrivacyAlertContentAlignment(Gravity.START).setPrivacyAlertBtnTextColor(Color.WHITE).setPrivacyAlertBtnHeigth(36).setPrivacyAlertBtnTextSize(15).setPrivacyAlertBtnBackgroundImgDrawable(XuanzApp.context.getDrawable(R.drawable.shape_r18_c_157aff)).setPrivacyAlertBtnOffsetX((phoneWidthContent - 10) - 100).setPrivacyAlertBtnOffsetY(20).setPrivacyAlertTitleContent(XuanzApp.context.getString(R.string.xuanz_privacy_alert_title)).setPrivacyAlertBtnContent(XuanzApp.context.getString(R.string.xuanz_agree_and_login)).setPrivacyAlertBtnVerticalMargin(0).setCheckBoxMarginTop(0).create());
                        AuthListener authListener = new AuthListener(ctx, onAction);
                        authManager.authHelper.setAuthListener(authListener);
                        // Requests a login token with a timeout argument of 5000. The outcome is
                        // handled by AuthListener, which holds onAction.
                        authManager.authHelper.getLoginToken(ctx, 5000);
                    }
                    // Posted to the UI thread whether or not an auth helper existed.
                    BackgroundExecutor.executeOnUi(new SubscribePageTask(YLMultiSubscribeFragment.this, 0));
                } else {
                    // Clears any earlier auth listener before falling back to the SMS page.
                    authManager.authHelper.setAuthListener(null);
                    redirectToLogin("环境检测失败");
                }
            }
        }
    }

    /**
     * Posts DelayedFragmentTask with code 0 to the UI thread. onAction calls this right after
     * starting the SMS login activity.
     */
    public final void goToLogin() {
        BackgroundExecutor.executeOnUi(
                new DelayedFragmentTask(
                        YLMultiSubscribeFragment.this,
                        0));
    }

    /**
     * Chooses what leaving the page shows. The first call on a calendar day shows the offer
     * dialog. Later calls that day show the rewarded-video dialog when that ad is switched on and
     * under its daily cap, and the offer dialog otherwise. Once exitDialogShown is set, every
     * route closes the page instead.
     */
    public final void handleExitAd() {
        Context ctx = context;
        Boolean sameDay =
                DateUtil.isSameDay(
                        System.currentTimeMillis(),
                        Long.valueOf(
                                ctx.getSharedPreferences(
                                                "ads_configuration", 0)
                                        .getLong(
                                                "vip_click_exit_date",
                                                -1L)));
        // Defaults to true, so a new day counts as the first click without reading the stored
        // flag.
        Boolean isFirstClick = true;
        // Same day: reuse the stored first-click flag, which stays true until today's first click
        // has been recorded.
        if (Boolean.valueOf(sameDay).booleanValue()) {
            SharedPreferences prefs =
                    ctx.getSharedPreferences(
                            "ads_configuration",
                            0);
            isFirstClick =
                    Boolean.valueOf(
                            prefs.getBoolean(
                                    "vip_click_exit_first",
                                    Boolean.valueOf(true).booleanValue()));
        } else {
            // Different day: restamp the date and reset the flag to true, so this call is treated
            // as the day's first click.
            SharedPreferences.Editor editor1 =
                    ctx.getSharedPreferences(
                                    "ads_configuration",
                                    0)
                            .edit();
            editor1.putLong(
                    "vip_click_exit_date",
                    System.currentTimeMillis());
            editor1.apply();
            SharedPreferences.Editor editor2 =
                    ctx.getSharedPreferences(
                                    "ads_configuration",
                                    0)
                            .edit();
            editor2.putBoolean(
                    "vip_click_exit_first",
                    true);
            editor2.apply();
        }
        boolean skipAd = false;
        if (isFirstClick) {
            // Records that today's first click is used, so the next call on the same day goes on
            // to the ad checks.
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(
                                    "ads_configuration",
                                    0)
                            .edit();
            editor.putBoolean(
                    "vip_click_exit_first",
                    false);
            editor.apply();
            SharedPreferences.Editor editorTime =
                    context.getSharedPreferences(
                                    "ads_configuration",
                                    0)
                            .edit();
            editorTime.putLong(
                    "vip_click_exit_date",
                    System.currentTimeMillis());
            editorTime.apply();
            showOfferDialog();
            return;
        }
        Context ctxAd = context;
        XuanzAdsEnum adsEnum = XuanzAdsEnum.AD_REWARDED_VIDEO;
        // The rewarded-video switch is read from ads_configuration under a key built from the ad
        // type, defaulting to the enum's own switch value.
        if (ctxAd.getSharedPreferences(
                                "ads_configuration",
                                0)
                        .getBoolean(
                                AdConfigKeys.buildKey(adsEnum.getAdType(), "_ad_switch_suffix"),
                                adsEnum.isSwitchOn())) {
            Context ctxAds = context;
            XuanzAdsEnum adsEnumReward = XuanzAdsEnum.AD_REWARDED_VIDEO;
            Boolean isSameDayReward =
                    DateUtil.isSameDay(
                            System.currentTimeMillis(),
                            Long.valueOf(
                                    ctxAds.getSharedPreferences(
                                                    "ads_configuration",
                                                    0)
                                            .getLong(
                                                    adsEnumReward.getAdType()
                                                            + "_ad_last_show_times_data_suffix",
                                                    -1L)));
            // Same day: skip the ad once today's show count reaches the maximum; for example, 3
            // shows against a maximum of 3 skips it. New day: the count and last-show time are
            // reset first, and a negative maximum disables the ad.
            if (isSameDayReward.booleanValue()) {
                if (AdConfigManager.getShowCount(ctxAds, adsEnumReward)
                        >= AdConfigManager.getMaxShowCount(ctxAds, adsEnumReward)) {
                    skipAd = true;
                }
            } else {
                AdConfigManager.setShowCount(0, ctxAds, adsEnumReward);
                AdConfigManager.resetLastShowTime(ctxAds, adsEnumReward);
                if (AdConfigManager.getMaxShowCount(ctxAds, adsEnumReward) < 0) {
                    skipAd = true;
                }
            }
            if (!skipAd) {
                // Only the first eligible call shows this dialog. Its cancel, ok and close
                // listeners each receive this fragment and the dialog, and the flag is set before
                // show.
                if (!exitDialogShown) {
                    final RewardedVideoDialog dialog = new RewardedVideoDialog(getContext());
                    dialog.onCancelClickListener = new SubscribeDialogClickListener(YLMultiSubscribeFragment.this, dialog);
                    dialog.onOkClickListener = new TargetPayloadClickListener(7, YLMultiSubscribeFragment.this, dialog);
                    dialog.closeOnClickListener = new ExitDialogDismissListener(YLMultiSubscribeFragment.this, dialog);
                    dialog.setOnKeyListener(new DialogKeyListener());
                    exitDialogShown = true;
                    dialog.show();
                } else {
                    closePage();
                }
            } else {
                // When the ad is capped, fall back to the offer dialog. That dialog itself closes
                // the page if a dialog was already shown or no product data was loaded.
                showOfferDialog();
            }
        } else {
            showOfferDialog();
        }
    }

    /**
     * Opens the SMS login page with request code 4097, distinct from the 4098 used by onAction. It
     * reports a failed one-key login with the given reason, or "unknown" when the reason is null,
     * and does nothing once the fragment is detached.
     */
    public final void redirectToLogin(String extra) {
        if (getActivity() != null) {
            getActivity().startActivityForResult(new Intent(getActivity(), XuanzSmsLoginActivity.class), 4097);
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            XuanzUMReporter.reportLogin("fail", "type_one_key", extra != null ? extra : "unknown");
        }
    }

    /**
     * Offer for product 6, counting down to the end of the day. Without product data, or after a
     * dialog was already shown, it just closes the page.
     */
    public final void showOfferDialog() {
        if (exitDialogShown || productData == null) {
            closePage();
            return;
        }

        final OfferDialog dialog =
                new OfferDialog(getContext());

        // The offer price is the origin price of item 5 minus 210, so the string must parse as a
        // whole number; for example, "298" gives 88.
        int price =
                Integer.valueOf(productData.getLifeLongItem(5).getOriginPriceString()) - 200 - 10;
        XuanzSpanUtils spanUtils = new XuanzSpanUtils(dialog.priceTextView);
        spanUtils.append("现在下单仅需");
        spanUtils.isBold = true;
        spanUtils.append(price + "元");
        spanUtils.isBold = true;
        spanUtils.fontSize = 16;
        spanUtils.fontSizeIsDp = true;
        spanUtils.foregroundColor = Color.parseColor("#F93435");
        spanUtils.append("/永久会员");
        spanUtils.isBold = true;
        spanUtils.fontSize = 10;
        spanUtils.fontSizeIsDp = true;
        spanUtils.create();

        // time left until the end of the current day
        long nowMillis = Calendar.getInstance().getTimeInMillis();
        Calendar cal = Calendar.getInstance();
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the target
        // is 23:59:59.999 today. At 22:00:00.000 the timer gets 7,199,999 ms.
        cal.set(11, 23);
        cal.set(12, 59);
        cal.set(13, 59);
        cal.set(14, 999);
        long timeLeft = cal.getTimeInMillis() - nowMillis;

        CountDownTimer timer = new OfferCountDownTimer(dialog, timeLeft);
        dialog.countDownTimer = timer;
        timer.start();

        Animation anim =
                AnimationUtils.loadAnimation(
                        dialog.getContext(),
                        R.anim.xuanz_scale_pro);
        dialog.animatedView.startAnimation(anim);
        // Confirm buys product 6. updateWechatVisibility runs first, so an unsupported WeChat
        // choice is switched to channel 1 before startPurchase runs. startPurchase does not ask
        // for agreement here, because 6 is neither 1 nor 2.
        dialog.confirmListener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        productId = 6;
                        updateWechatVisibility();
                        startPurchase();
                        dialog.dismiss();
                    }
                };

        dialog.closeListener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        closePage();
                    }
                };

        dialog.setOnDismissListener(new OfferDialogDismissListener(dialog));
        // The back key cannot dismiss this dialog; its close button dismisses it and also closes
        // the page.
        dialog.setOnKeyListener(new BackKeyListener());
        // Set before show, so a later exit attempt closes the page. lastProductId keeps the
        // selection made before confirm changes productId.
        exitDialogShown = true;
        lastProductId = productId;
        dialog.show();
    }

    /**
     * Rebuilds the agreement line for the current productId. Products 1 and 2 show the tip layout,
     * start-aligned text and two links, for the member and auto-renew agreements. Every other
     * product hides the tip, centres the text and links only the member agreement, through a
     * different click handler.
     */
    public final void updateAgreementText() {
        if (productId == 1 || productId == 2) {
            tipLayout.setVisibility(View.VISIBLE);
            agreementView.setGravity(Gravity.START);
            XuanzSpanUtils spanUtils = new XuanzSpanUtils(agreementView);
            spanUtils.append(getString(R.string.xuanz_subscribe_agreement_prefix));
            spanUtils.append(getString(R.string.xuanz_member_agreement_link));
            spanUtils.foregroundColor = context.getColor(R.color.c_ff5e33);
            spanUtils.setClickSpan(
                    context.getColor(R.color.c_ff5e33),
                    true,
                    new SubscribeAgreementClickListener(YLMultiSubscribeFragment.this, 1));
            spanUtils.append(getString(R.string.xuanz_and));
            spanUtils.append(getString(R.string.xuanz_auto_renew_agreement));
            spanUtils.foregroundColor = context.getColor(R.color.c_ff5e33);
            spanUtils.setClickSpan(
                    context.getColor(R.color.c_ff5e33),
                    true,
                    new SubscribePayClickListener(YLMultiSubscribeFragment.this, 1));
            spanUtils.create();
        } else {
            tipLayout.setVisibility(View.GONE);
            agreementView.setGravity(Gravity.CENTER);
            XuanzSpanUtils spanUtils = new XuanzSpanUtils(agreementView);
            spanUtils.append(getString(R.string.xuanz_subscribe_agreement_prefix));
            spanUtils.append(getString(R.string.xuanz_member_agreement_link));
            spanUtils.foregroundColor = context.getColor(R.color.c_ff5e33);
            spanUtils.setClickSpan(
                    context.getColor(R.color.c_ff5e33),
                    true,
                    new SubsClickListener(YLMultiSubscribeFragment.this, 2));
            spanUtils.create();
        }
    }

    public final void updateAgreementCheckbox() {
        agreementCheckbox.setImageResource(
                agreementChecked ? R.drawable.icon_subs_member_agreement_agree : R.drawable.icon_subs_member_agreement_no_agree);
    }

    public final void updatePayChannelIcons() {
        // Channel 0 is WeChat and 1 is Alipay; R.drawable.icon_pay_selected is the selected icon.
        if (payChannel == 0) {
            alipayIconView.setImageResource(R.drawable.icon_pay_un_selected);
            wechatIconView.setImageResource(R.drawable.icon_pay_selected);
        } else {
            alipayIconView.setImageResource(R.drawable.icon_pay_selected);
            wechatIconView.setImageResource(R.drawable.icon_pay_un_selected);
        }
    }

    /**
     * Shows the WeChat rows only when productData says the current product supports WeChat.
     * Otherwise it switches payChannel to 1 and redraws the icons, so a hidden channel cannot stay
     * selected. The forced channel is not written back to selected_pay_channel.
     */
    public final void updateWechatVisibility() {
        if (productData != null && productData.isSupportWx(productId)) {
            wechatSection.setVisibility(View.VISIBLE);
            wechatLayout.setVisibility(View.VISIBLE);
        } else {
            payChannel = 1;
            wechatSection.setVisibility(View.GONE);
            wechatLayout.setVisibility(View.GONE);
            updatePayChannelIcons();
        }
    }

    /**
     * Pushes productData into the item list. When the selected id is among the shown items, that
     * item becomes the current product and the agreement, channel, copy, price and promo views are
     * updated. If the selected id is not in the shown list, only the adapter changes and productId
     * keeps its earlier value.
     */
    public final void refreshProductItems() {
        if (productData == null) {
            return;
        }

        int selectedId = productData.getSelectedItem();
        // A selected id of 4 switches to the reduced item list; any other id shows the full list.
        showFullItems = selectedId != 4;

        ArrayList<XuanzMultiProductBean.ItemBean> itemList = new ArrayList<>();
        itemList.addAll(productData.getShowItems(showFullItems));

        multiItemsAdapter.items = itemList;
        multiItemsAdapter.selectedId = selectedId;
        multiItemsAdapter.notifyDataSetChanged();

        XuanzMultiProductBean.ItemBean selectedItem = null;
        for (XuanzMultiProductBean.ItemBean item : itemList) {
            if (item.getId() == selectedId) {
                selectedItem = item;
                break;
            }
        }

        if (selectedItem == null) {
            return;
        }

        productId = selectedItem.getId();
        updateAgreementText();
        updateWechatVisibility();
        discountPrice = selectedItem.getDiscountPrice();
        int unit = selectedItem.getUnit();

        // Empty copy hides the copy text and gives its container a 15 dp bottom margin; non-empty
        // copy shows the text and sets the margin to 0.
        if (TextUtils.isEmpty(selectedItem.getCopyWriting())) {
            copyWritingView.setVisibility(View.GONE);
            LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) copyWritingLayout.getLayoutParams();
            lp.bottomMargin = ScreenMetrics.dpToPx(XuanzApp.context, 15.0f);
        } else {
            copyWritingView.setVisibility(View.VISIBLE);
            LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) copyWritingLayout.getLayoutParams();
            lp.bottomMargin = ScreenMetrics.dpToPx(XuanzApp.context, 0f);
        }
        copyWritingView.setText(selectedItem.getCopyWriting());
        // Unit 2 shows the lifetime price tip; any other unit formats the renew tip with the
        // item's price string.
        if (unit == 2) {
            priceView.setText(getString(R.string.xuanz_price_tip_lifetime));
        } else {
            priceView.setText(getString(R.string.xuanz_price_tip_renew, selectedItem.getPriceString()));
        }

        // The promo layout appears for products 4 and 5, and the badge only while the full list is
        // shown, so with selected id 4 the badge stays hidden.
        if (productId == 4 || productId == 5) {
            promoLayout.setVisibility(View.VISIBLE);
            badgeView.setVisibility(showFullItems ? View.VISIBLE : View.GONE);
        } else {
            promoLayout.setVisibility(View.GONE);
            badgeView.setVisibility(View.GONE);
        }


    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xuanz_fragment_multi_subscribe, container, false);
    }

    /**
     * Cancels the header countdown, so its timer stops ticking once the fragment is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CountDownTimer timer = countDownView.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Order matters here. context is assigned first because the loader, adapters, countdown and
     * preferences all use it, and every view is bound before refreshProductItems reads the launch
     * arguments into them.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        this.wxApi = WXAPIFactory.createWXAPI(context, "", true);
        wxApi.registerApp("");
        loadingView = XuanzProgressLoading.Companion.create(context, false);
        payFlashView = view.findViewById(R.id.multi_purchase_flash);
        viewPager = view.findViewById(R.id.view_pager);
        copyWritingView = view.findViewById(R.id.copy_writing);
        priceView = view.findViewById(R.id.price);
        agreementView = view.findViewById(R.id.agreement);
        agreementCheckbox = view.findViewById(R.id.agreement_checkbox);
        tipLayout = view.findViewById(R.id.tip_layout);
        headerImage = view.findViewById(R.id.header_bg);
        subtitleView = view.findViewById(R.id.down_hint_text);

        // The pager keeps three offscreen pages and opens on page 1, with 5 dp page spacing set by
        // the transformer.
        viewPager.setOffscreenPageLimit(3);
        final XuanzViewpagerEvaluateAdapter evaluateAdapter = new XuanzViewpagerEvaluateAdapter(context);
        viewPager.setAdapter(evaluateAdapter);
        viewPager.setCurrentItem(1);
        viewPager.setPageTransformer(false, new XuanzMarginPageTransformer(ScreenMetrics.dpToPx(context, 5.0f)));
        RecyclerView itemsRecyclerView = view.findViewById(R.id.recycler_view);
        multiItemsAdapter = new XuanzMultiItemsAdapter();
        LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        itemsRecyclerView.setLayoutManager(llm);
        itemsRecyclerView.setAdapter(multiItemsAdapter);
        multiItemsAdapter.listener = new ItemSelectListener(this);
        badgeView = view.findViewById(R.id.badge);
        TextView promoTextView = view.findViewById(R.id.promo_text);
        promoLayout = view.findViewById(R.id.promo_layout);
        ImageView promoArrowView = view.findViewById(R.id.promo_arrow);
        copyWritingLayout = view.findViewById(R.id.txt_layout);
        countDownView = view.findViewById(R.id.count_down_view);
        countDownView.setBackGround(R.drawable.shape_r4_c_e84c4df);
        countDownView.setSeparateColor(R.color.c_e84c4d);

        // count down until the end of the current day
        long startMillis = Calendar.getInstance().getTimeInMillis();
        Calendar endOfDay = Calendar.getInstance();
        // Same 23:59:59.999 target as showOfferDialog. The timer is stored on the view so
        // onDestroy can cancel it.
        endOfDay.set(11, 23);
        endOfDay.set(12, 59);
        endOfDay.set(13, 59);
        endOfDay.set(14, 999);
        long remaining = endOfDay.getTimeInMillis() - startMillis;
        CountDownTimer countDownTimer = new CountDownTimerImpl(countDownView, remaining);
        countDownView.countDownTimer = countDownTimer;
        countDownTimer.start();

        promoLayout.setOnClickListener(new SubsClickListener(YLMultiSubscribeFragment.this, 0));
        alipayLayout = view.findViewById(R.id.alipay_layout);
        wechatLayout = view.findViewById(R.id.wechat_layout);
        wechatIconView = view.findViewById(R.id.wechat_checkbox);
        alipayIconView = view.findViewById(R.id.alipay_chectbox);
        wechatSection = view.findViewById(R.id.wechat_section);
        View agreementCheckLayout = view.findViewById(R.id.agreement_check_layout);
        agreementCheckLayout.setOnClickListener(new SubscribeAgreementClickListener(YLMultiSubscribeFragment.this,0));
        payFlashView.setOnClickListener(new SubscribePayClickListener(YLMultiSubscribeFragment.this, 0));
        tipLayout.setOnClickListener(new SubsClickListener(YLMultiSubscribeFragment.this, 1));

        // The callback is tied to the view lifecycle owner, so it stops intercepting back presses
        // once this view is destroyed.
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        dispatcher.addCallback(
                getViewLifecycleOwner(),
                new BackPressCallback(YLMultiSubscribeFragment.this));

        wechatLayout.setOnClickListener(new WechatChannelClickListener(YLMultiSubscribeFragment.this));
        alipayLayout.setOnClickListener(new AlipayChannelClickListener(YLMultiSubscribeFragment.this));

        XuanzViewExtensionsKt.addTouchChildTransparencyListenerV(alipayLayout, Collections.singletonList(alipayLayout), 0.8f);
        XuanzViewExtensionsKt.addTouchChildTransparencyListenerV(wechatLayout, Collections.singletonList(wechatLayout), 0.8f);
        payFlashView.start();
        priceView.setText(R.string.xuanz_price_tip_lifetime);

        // Arguments are optional: "from" is the report source and "data" is the parcelled config.
        // Without them no product is loaded and productId stays -1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromSource = bundle.getString("from");
            XuanzUMReporter.reportSubscribeShow("multiple_product_page", fromSource);
            XuanzSubsConfigProductBean data = bundle.getParcelable("data");
            if (data != null) {
                agreementChecked = data.getData().isAgreementStatus();
                updateAgreementCheckbox();
                productData = data.getData().getMultiContent();
                refreshProductItems();
            }
        }
        // Runs after refreshProductItems, so the promo layout starts hidden even for products 4
        // and 5.
        promoLayout.setVisibility(View.GONE);
        BackgroundExecutor.execute(new SubscribePageTask(YLMultiSubscribeFragment.this, 1));
        updatePayChannelIcons();

        SharedPreferences prefs =
                context.getSharedPreferences(
                            "app_configuration",
                            0);
        // A stored 1, or no stored value, gives channel 1; any other stored value gives channel 0.
        payChannel =
                prefs.getInt(
                        "selected_pay_channel",
                        1) == 1
                        ? 1
                        : 0;
        updatePayChannelIcons();
        // The rewarded video is preloaded only when the host is a XuanzBaseAdsActivity whose
        // canLoadRewardAd returns true.
        if (getActivity() != null && getActivity() instanceof XuanzBaseAdsActivity &&
                ((XuanzBaseAdsActivity)getActivity()).canLoadRewardAd(context)) {
            ((XuanzBaseAdsActivity)getActivity()).loadRewardVideoAd(new RewardAdLoadCallback());
        }
    }
}
