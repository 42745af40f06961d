package com.caldevia.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.xuanzads.XuanzAdsEnum;
import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzSplashActivity;
import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J11 sign in, J12 subscribe (every payment ends unpaid), J15 ads that never fill.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInSubscribeTest {

    /**
     * Set by startToMain, so a test can pause and resume the main screen after coming back from
     * another screen.
     */
    private ActivityController<XuanzNewMainActivity> mainController;

    @BeforeClass
    public static void startServer() {
        // There is no catch here, so any failure to start the server fails the whole class.
        standin.Server.start();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // Returns null when no toast has been shown, so comparing with equals never throws.
        return text == null ? null : text.toString();
    }

    private static Intent nextIntent() {
        // The application's shadow records activity starts from every activity, including the
        // splash.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits for the remote config that the app fetches when it starts to be stored, so that a test
     * can then store the ad switches as another config would.
     */
    private static void awaitRemoteConfig() {
        assertTrue(AppHost.idleUntil(() -> !prefs("app_configuration").getString("get_remote_config", "").isEmpty(), 8000));
    }

    /** A later start (consent given): launcher, splash, main screen kept with its controller. */
    private XuanzNewMainActivity startToMain() throws Exception {
        // apply writes asynchronously, but reads in the same process already see the new value, so
        // the splash finds consent given.
        prefs("app_configuration").edit().putBoolean("sp_agree_privacy", true).apply();
        Activity splash = AppHost.launch();
        assertTrue(AppHost.idleUntil(splash::isFinishing, 8000));
        Intent intent = nextIntent();
        // The splash must hand off to the main screen and not to any other screen.
        assertEquals(XuanzNewMainActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen is built from that intent instead of through AppHost.next, so this class
        // owns its controller.
        mainController = Robolectric.buildActivity(XuanzNewMainActivity.class, intent).setup();
        return mainController.get();
    }

    private XuanzSmsLoginActivity openSmsLoginFromMine(XuanzNewMainActivity main) throws Exception {
        // Tab index 2 is the one whose mineFragment the helpers wait for.
        main.switchTab(2);
        // The wait's result is ignored; a fragment that never resumes fails later, at the row tap.
        AppHost.idleUntil(() -> main.mineFragment != null && main.mineFragment.isResumed(), 3000);
        // 切换账号
        main.mineFragment.logoutRow.performClick();
        Activity next = AppHost.next();
        assertTrue(next instanceof XuanzSmsLoginActivity);
        return (XuanzSmsLoginActivity) next;
    }

    private static void requestCode(XuanzSmsLoginActivity login, String phone) {
        login.binding.phoneInput.setText(phone);
        // The submit button is enabled only for a phone number the screen accepts.
        assertTrue(login.binding.submitButton.isEnabled());
        login.binding.submitButton.performClick();
        // Both flags must flip: sending is locked and the countdown is running.
        assertTrue(AppHost.idleUntil(() -> !login.canSendCode && login.isCounting, 5000));
    }

    private XuanzSubscribeActivity openSubscribeFromMine(XuanzNewMainActivity main) throws Exception {
        main.switchTab(2);
        AppHost.idleUntil(() -> main.mineFragment != null && main.mineFragment.isResumed(), 3000);
        main.mineFragment.settingsRow.performClick();
        Activity next = AppHost.next();
        assertTrue(next instanceof XuanzSubscribeActivity);
        XuanzSubscribeActivity subscribe = (XuanzSubscribeActivity) next;
        assertTrue(AppHost.idleUntil(() -> subscribe.subscribeFragment != null
                && subscribe.subscribeFragment.getView() != null
                && subscribe.subscribeFragment.multiItemsAdapter.getItemCount() > 0, 8000));
        // productCard looks only at laid-out child views, so the list gets a further 300 ms after
        // its items arrive.
        AppHost.idleUntil(() -> false, 300);
        return subscribe;
    }

    private static View productCard(YLMultiSubscribeFragment fragment, String title) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // Only attached children are scanned, so a card scrolled out of view is reported as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (title.equals(((TextView) child.findViewById(R.id.title_text)).getText().toString())) {
                return child.findViewById(R.id.item_card);
            }
        }
        throw new AssertionError("no product " + title);
    }

    private static int iconOf(ImageView view) {
        // Returns the resource id the drawable was inflated from, which tells the selected pay
        // icon from the unselected one.
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void smsSignInFromMineTabStoresTheAccountAndShowsIt() throws Exception {
        XuanzNewMainActivity main = startToMain();
        XuanzSmsLoginActivity login = openSmsLoginFromMine(main);
        login.binding.passwordLoginButton.performClick();
        requestCode(login, "13900001111");
        assertEquals(login.getString(R.string.xuanz_sms_code_sent), toast());
        // The title masks the middle of the number after a +86 prefix: 13900001111 becomes
        // 1390****111.
        assertEquals(login.getString(R.string.xuanz_onekeyloginsdk_code_tip, "+861390****111"),
                login.binding.titleText.getText().toString());
        // Once the code is sent, the button shows a countdown whose text ends in "s".
        assertTrue(login.binding.getCodeButton.getText().toString().endsWith("s"));

        String code = standin.Server.lastSmsCode("13900001111");
        assertNotNull(code);
        login.binding.codeInput.setText(code);
        assertTrue(login.binding.codeLoginButton.isEnabled());
        login.binding.codeLoginButton.performClick();
        assertTrue(AppHost.idleUntil(login::isFinishing, 5000));
        // Signing in finishes the login screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertEquals(login.getString(R.string.login_success), toast());
        String accountId = prefs("app_configuration").getString("login_account_id", "");
        assertFalse(accountId.isEmpty());

        // back on the mine tab, the account of this device is shown
        mainController.pause().resume();
        // The name uses a different mask from the title: 13900001111 becomes 139****1111.
        assertTrue(AppHost.idleUntil(() -> "139****1111".equals(main.mineFragment.nameText.getText().toString()), 5000));
        assertTrue(main.mineFragment.nameText.isShown());
        assertEquals(View.GONE, main.mineFragment.phoneText.getVisibility());
    }

    @Test
    public void badPhoneUntickedAgreementAndWrongCodeAreRefused() throws Exception {
        XuanzNewMainActivity main = startToMain();
        XuanzSmsLoginActivity login = openSmsLoginFromMine(main);

        login.binding.phoneInput.setText("12900001111");
        // The invalid number disables submit and shows a toast as soon as it is typed, with no tap
        // needed.
        assertFalse(login.binding.submitButton.isEnabled());
        assertEquals(login.getString(R.string.xuanz_phone_invalid), toast());

        // agreement not ticked: the agreement dialog, and no code is sent while it is declined
        login.binding.phoneInput.setText("13700002222");
        login.binding.submitButton.performClick();
        SmsLoginAgreementDialog dialog = (SmsLoginAgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.cancelButton.performClick();
        AppHost.idleUntil(() -> false, 1000);
        assertFalse(dialog.isShowing());
        // passwordVisible stays false while the agreement is declined and becomes true once the
        // dialog's login button is tapped.
        assertFalse(login.passwordVisible);
        assertNull(standin.Server.lastSmsCode("13700002222"));

        // ticked in the dialog: the code is sent
        login.binding.submitButton.performClick();
        ((SmsLoginAgreementDialog) ShadowDialog.getLatestDialog()).loginButton.performClick();
        assertTrue(login.passwordVisible);
        assertTrue(AppHost.idleUntil(() -> login.isCounting, 5000));
        String code = standin.Server.lastSmsCode("13700002222");

        // Whichever code the server sent, the code entered here is certain to differ from it.
        login.binding.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        login.binding.codeLoginButton.performClick();
        assertTrue(AppHost.idleUntil(() -> login.getString(R.string.login_failed_pls_retry).equals(toast()), 5000));
        assertFalse(login.isFinishing());
        // A failed sign-in stores no account.
        assertEquals("", prefs("app_configuration").getString("login_account_id", ""));
    }

    @Test
    public void subscribeSignsInOneKeyAndEachChannelEndsUnpaid() throws Exception {
        XuanzNewMainActivity main = startToMain();
        XuanzSubscribeActivity subscribe = openSubscribeFromMine(main);
        YLMultiSubscribeFragment fragment = subscribe.subscribeFragment;
        // The subscribe list has exactly three products.
        assertEquals(3, fragment.multiItemsAdapter.getItemCount());

        // renewing products show the renewal line with their price, the lifetime one says one-time
        productCard(fragment, "永久会员").performClick();
        assertEquals(subscribe.getString(R.string.xuanz_price_tip_lifetime), fragment.priceView.getText().toString());
        productCard(fragment, "连续包周").performClick();
        // Selecting a card sets productId: 1 for the weekly renewal and 8 for the annual one.
        assertEquals(1, fragment.productId);
        assertEquals(subscribe.getString(R.string.xuanz_price_tip_renew, "12"), fragment.priceView.getText().toString());
        // WeChat is hidden for the weekly renewal but shown for the annual product.
        assertEquals(View.GONE, fragment.wechatLayout.getVisibility());
        productCard(fragment, "年度会员").performClick();
        assertEquals(8, fragment.productId);
        assertEquals(subscribe.getString(R.string.xuanz_price_tip_renew, "68"), fragment.priceView.getText().toString());
        assertEquals(View.VISIBLE, fragment.wechatLayout.getVisibility());

        fragment.alipayLayout.performClick();
        assertEquals(R.drawable.icon_pay_selected, iconOf(fragment.alipayIconView));
        assertEquals(R.drawable.icon_pay_un_selected, iconOf(fragment.wechatIconView));
        assertEquals("", prefs("app_configuration").getString("login_account_id", ""));

        // not signed in: one-key login signs this device in, then Alipay is asked to pay
        fragment.payFlashView.performClick();
        String failed = subscribe.getString(R.string.xuanz_pay_failed);
        assertTrue(AppHost.idleUntil(() -> failed.equals(toast()), 20000));
        // The one-key login stored an account even though the payment failed.
        assertFalse(prefs("app_configuration").getString("login_account_id", "").isEmpty());
        // sp_v_main stays false after each failed channel.
        assertFalse(prefs("app_configuration").getBoolean("sp_v_main", false));

        ShadowToast.reset();
        fragment.wechatLayout.performClick();
        // Choosing WeChat sets payChannel to 0 and swaps the selected icon.
        assertEquals(0, fragment.payChannel);
        assertEquals(R.drawable.icon_pay_selected, iconOf(fragment.wechatIconView));
        assertEquals(R.drawable.icon_pay_un_selected, iconOf(fragment.alipayIconView));
        fragment.payFlashView.performClick();
        assertTrue(AppHost.idleUntil(() -> failed.equals(toast()), 10000));
        assertFalse(prefs("app_configuration").getBoolean("sp_v_main", false));
        assertFalse(subscribe.isFinishing());
    }

    @Test
    public void purchaseNeedsAgreementAndSignInBeforeAnyOrder() throws Exception {
        XuanzNewMainActivity main = startToMain();
        XuanzSubscribeActivity subscribe = openSubscribeFromMine(main);
        YLMultiSubscribeFragment fragment = subscribe.subscribeFragment;
        productCard(fragment, "连续包周").performClick();
        // The agreement starts unticked, so the first pay tap shows the confirm dialog instead of
        // placing an order.
        assertFalse(fragment.agreementChecked);

        // an auto-renewing product asks for the agreement first
        fragment.payFlashView.performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());

        // one-key login unavailable: agreeing leads to the SMS sign-in, not to an order
        PhoneAuthManager.instance.enabled = false;
        try {
            confirm.findViewById(R.id.dialog_message_tv_confirm).performClick();
        } finally {
            PhoneAuthManager.instance.enabled = true;
        }
        assertTrue(fragment.agreementChecked);
        // Agreeing starts SMS sign-in for a result, with request code 4097, and places no order.
        ShadowActivity.IntentForResult forLogin = Shadows.shadowOf(subscribe).getNextStartedActivityForResult();
        assertEquals(XuanzSmsLoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
        assertEquals(4097, forLogin.requestCode);
        assertEquals("", prefs("app_configuration").getString("login_account_id", ""));

        // The shadow only records the start, so the test builds the login activity itself from the
        // recorded intent.
        XuanzSmsLoginActivity login = Robolectric.buildActivity(XuanzSmsLoginActivity.class, forLogin.intent).setup().get();
        login.binding.passwordLoginButton.performClick();
        requestCode(login, "13600003333");
        login.binding.codeInput.setText(standin.Server.lastSmsCode("13600003333"));
        login.binding.codeLoginButton.performClick();
        assertTrue(AppHost.idleUntil(login::isFinishing, 5000));

        // signed in: the purchase goes on and ends unpaid
        ShadowToast.reset();
        // Passing the login's own result code back resumes the pending purchase, which then ends
        // unpaid.
        Shadows.shadowOf(subscribe).receiveResult(forLogin.intent, Shadows.shadowOf(login).getResultCode(), null);
        String failed = subscribe.getString(R.string.xuanz_pay_failed);
        assertTrue(AppHost.idleUntil(() -> failed.equals(toast()), 20000));
        assertFalse(prefs("app_configuration").getBoolean("sp_v_main", false));
    }

    @Test
    public void leavingSubscribeShowsTheOfferThenTheRewardDialogWithoutAReward() throws Exception {
        // the rewarded-video switch on, as a stored config says
        awaitRemoteConfig();
        // These are set after the fetched config is stored, so the ad switches come from the
        // stored config, as a later config would set them.
        AdConfigManager.setSwitchOn(app(), true, XuanzAdsEnum.AD_REWARDED_VIDEO);
        AdConfigManager.setTimes(3, app(), XuanzAdsEnum.AD_REWARDED_VIDEO);
        XuanzNewMainActivity main = startToMain();

        XuanzSubscribeActivity first = openSubscribeFromMine(main);
        // On the first exit, going back shows the offer dialog.
        first.getOnBackPressedDispatcher().onBackPressed();
        OfferDialog offer = (OfferDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // lifelong price 368 less the offer's 210
        assertTrue(offer.priceTextView.getText().toString().contains("158元"));
        offer.findViewById(R.id.offer_close_button).performClick();
        // Closing the offer finishes the subscribe screen.
        assertTrue(first.isFinishing());

        XuanzSubscribeActivity second = openSubscribeFromMine(main);
        second.getOnBackPressedDispatcher().onBackPressed();
        // On the second visit, going back shows the reward dialog instead of the offer.
        RewardedVideoDialog reward = (RewardedVideoDialog) ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        reward.actionText.performClick();
        // With no ad loaded, the action shows the unavailable toast, leaves rewardAd null and the
        // remaining count at 0, and the screen stays open.
        assertEquals(second.getString(R.string.xuanz_reward_ad_unavailable), toast());
        assertNull(AdHolder.rewardAd);
        assertEquals(0, StringUtils2.getRemainingCount(second));
        assertFalse(second.isFinishing());
    }

    @Test
    public void splashAdSwitchedOnStillReachesTheMainScreen() throws Exception {
        // off by default and in the fetched config; then a config turns the splash on
        awaitRemoteConfig();
        assertFalse(AdConfigManager.isSwitchOn(app(), XuanzAdsEnum.AD_SPLASH));
        prefs("app_configuration").edit().putBoolean("sp_agree_privacy", true).apply();
        // The first-splash flag in ads_configuration is also turned on, alongside the switch and
        // times held by AdConfigManager.
        prefs("ads_configuration").edit().putBoolean("first_splash_ad_switch_on", true).apply();
        AdConfigManager.setSwitchOn(app(), true, XuanzAdsEnum.AD_SPLASH);
        AdConfigManager.setTimes(3, app(), XuanzAdsEnum.AD_SPLASH);

        Activity splash = AppHost.launch();
        assertTrue(splash instanceof XuanzSplashActivity);
        // Even with the splash ad allowed, the splash still finishes within 10 s.
        assertTrue(((XuanzSplashActivity) splash).canShowSplashAd());
        assertTrue(AppHost.idleUntil(splash::isFinishing, 10000));
        // no ad was shown: the SDK was tried once and then three more times
        assertEquals(3, ((XuanzSplashActivity) splash).retryCount);
        // No splash ad counts as shown, and the app still reaches the main screen.
        assertEquals(0, AdConfigManager.getShownTimes(app(), XuanzAdsEnum.AD_SPLASH));
        assertTrue(AppHost.next() instanceof XuanzNewMainActivity);
    }
}
