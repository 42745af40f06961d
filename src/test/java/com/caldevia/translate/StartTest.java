/*
 * Checks the app's start and its main shell under Robolectric. Each test launches the launcher
 * activity through AppHost, either answers the privacy dialog or stores consent in
 * "app_configuration" beforehand, and follows the splash to the main screen with AppHost.next().
 * The start-up tests check what agreeing writes (consent, push token, sensitive words, fetched
 * engine) and that every recorded connection goes to the loopback address; one test seeds an
 * engine, a language and translation rows to see a changed engine from the server clear them. The
 * shell tests go through startMain() and check the tabs, the double back press and where each home
 * button leads.
 */
package com.caldevia.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.caldevia.translate.xuanzcamera.XuanzCameraActivity;
import com.caldevia.translate.xuanzdb.XuanzSpeechTranslationDbHelper;
import com.caldevia.translate.xuanzdb.XuanzTranslationDbHelper;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;
import com.caldevia.translate.xuanzmodule.main.SimultaneousTranslatedActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzSpeechTranslationActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzSplashActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzHomeSwitchLanguageWidget;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzTargetEnum;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * J1: the start of the app and the privacy consent; J2: the main shell.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Starts standin.Server once before the first test; the consent and engine tests wait on
     * values fetched during start.
     */
    @BeforeClass
    public static void startServer() {
        standin.Server.start();
    }

    @Test
    public void firstStartShowsPrivacyDialog() throws Exception {
        // With no consent stored, the splash shows its dialog during the launch itself, with no
        // idling.
        Activity activity = AppHost.launch();
        assertTrue(activity instanceof XuanzSplashActivity);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.privacy_policy_service_agreement), dialog.titleView.getText().toString());
        Spanned message = (Spanned) dialog.messageView.getText();
        // Exactly two links, in order: the first must cover the EULA title, the second the privacy
        // policy title.
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals(activity.getString(R.string.title_eula),
                message.subSequence(message.getSpanStart(links[0]), message.getSpanEnd(links[0])).toString());
        assertEquals(activity.getString(R.string.title_ppa),
                message.subSequence(message.getSpanStart(links[1]), message.getSpanEnd(links[1])).toString());
        assertEquals(activity.getString(R.string.cancel), dialog.negativeButton.getText().toString());
        assertEquals(activity.getString(R.string.agree), dialog.positiveButton.getText().toString());

        // Clicking the privacy link opens the web page screen; its intent is taken from the shadow
        // application.
        links[1].onClick(dialog.messageView);
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XuanzWebViewActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void agreeStoresConsentAndOpensMainAndLaterStartsSkipTheDialog() throws Exception {
        Activity splash = AppHost.launch();
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        // The click itself writes consent, checked before any idling; the splash then finishes
        // within 5 s and the next activity is the main screen.
        assertTrue(splash.getSharedPreferences("app_configuration", 0).getBoolean("sp_agree_privacy", false));
        assertTrue(AppHost.idleUntil(splash::isFinishing, 5000));
        Activity main = AppHost.next();
        assertTrue(main instanceof XuanzNewMainActivity);

        // Clears the dialog left by the first launch, so the null check sees only what the second
        // launch shows; with consent stored it shows none and goes straight on.
        ShadowDialog.reset();
        Activity again = AppHost.launch();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(AppHost.idleUntil(again::isFinishing, 5000));
        assertTrue(AppHost.next() instanceof XuanzNewMainActivity);
    }

    @Test
    public void cancelClosesTheApp() throws Exception {
        Activity splash = AppHost.launch();
        ((MessageDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        // Cancel finishes the splash at once and stores no consent.
        assertTrue(splash.isFinishing());
        assertFalse(splash.getSharedPreferences("app_configuration", 0).getBoolean("sp_agree_privacy", false));
    }

    @Test
    public void agreeStartsTheSdksThroughTheStandInsAndFetchesTheRemoteConfig() throws Exception {
        // Removes any stored sensitive words, so the check below can only pass on a list fetched
        // during this test.
        EasyTranslatorPrefs.getInstance().prefs.edit().remove("key_sensible").commit();
        // every address that the app and its SDKs connect to
        Set<String> hosts = ConcurrentHashMap.newKeySet();
        // Kept both to delegate to and to put back afterwards.
        ProxySelector system = ProxySelector.getDefault();
        // Every URI routed through the default ProxySelector adds its host to the set, and the
        // connection still uses the system selector's answer; connectFailed records nothing.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                hosts.add(uri.getHost());
                return system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        Activity splash = AppHost.launch();
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        // All three must hold together within 8 s: a non-empty um_token, stored sensitive words
        // containing a word from the server's list, and get_remote_config equal to "microsoft".
        SharedPreferences config = splash.getSharedPreferences("app_configuration", 0);
        // push registration, the sensitive words from the server, the translate config
        assertTrue(AppHost.idleUntil(() -> !config.getString("um_token", "").isEmpty()
                && EasyTranslatorPrefs.getInstance().prefs.getString("key_sensible", "").contains("赌博")
                && config.getString("get_remote_config", "").equals("microsoft"), 8000));
        assertTrue(AppHost.idleUntil(splash::isFinishing, 5000));
        // Once the main screen is up, sp_oaid must get a value and a PushTagCallback log line must
        // report the alias set to exactly that value.
        assertTrue(AppHost.next() instanceof XuanzNewMainActivity);
        // the main screen binds the push alias to the device id
        assertTrue(AppHost.idleUntil(() -> !config.getString("sp_oaid", "").isEmpty() && ShadowLog.getLogsForTag("PushTagCallback")
                .stream().anyMatch(log -> log.msg.equals("alias set: " + config.getString("sp_oaid", ""))), 5000));
        // Put back before the host check, so a failing assertion does not leave the recording
        // selector in place; allMatch is true on an empty set, so the check proves that no other
        // host was seen, not that any connection was.
        ProxySelector.setDefault(system);
        // a client built by an earlier test keeps the selector it was given, so this may see only some of them
        assertTrue(hosts.toString(), hosts.stream().allMatch("127.0.0.1"::equals));
    }

    @Test
    public void aChangedEngineFromTheServerClearsLanguageHistoryAndTranslations() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences config = context.getSharedPreferences("app_configuration", 0);
        // Sets "youdao" as the engine, Japanese as the saved text target and one row in each
        // translation table, everything a changed engine should clear.
        config.edit().putBoolean("sp_agree_privacy", true).putString("translate_config", "youdao").commit();
        LocalHistoryStore.saveLastLanguage(context, new XuanzLanguageBean("日语", "ja", "", false),
                XuanzSwitchEnum.TEXT, XuanzTargetEnum.TO);
        new XuanzTranslationDbHelper(context).insertTranslation(new XuanzSpeechTranslationBean(1L, "en", "", "hello", "ja", "", "こんにちは"));
        new XuanzSpeechTranslationDbHelper(context).insertTranslation(new XuanzSpeechTranslationBean(2L, "en", "", "hello", "ja", "", "こんにちは"));

        Activity splash = AppHost.launch();
        // the config fetched at start (the server says microsoft) arrives before the splash goes on
        while (config.getString("get_remote_config", "").isEmpty()) {
            // Idles the main looper every 20 ms so callbacks posted to it can run and write
            // get_remote_config; the loop has no time limit of its own.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(AppHost.idleUntil(splash::isFinishing, 5000));
        XuanzNewMainActivity main = (XuanzNewMainActivity) AppHost.next();
        AppHost.idleUntil(() -> false, 300);

        // The fetched engine has replaced "youdao"; get_remote_config is read with a null default,
        // so "" means the key was left as an empty string, not removed.
        assertEquals("microsoft", config.getString("translate_config", ""));
        assertEquals("", config.getString("get_remote_config", null));
        // Both translation tables must now be empty.
        assertTrue(new XuanzTranslationDbHelper(context).queryTranslation().isEmpty());
        assertTrue(new XuanzSpeechTranslationDbHelper(context).queryTranslation().isEmpty());
        // the language lists and the home widget follow the new engine
        assertTrue(LanguageListManager.textLanguages.stream().anyMatch(language -> language.getCode().equals("zh-Hans")));
        XuanzHomeSwitchLanguageWidget widget = main.homeFragment.binding.translationSwitch;
        // The widget shows English to Simplified Chinese, not the Japanese target saved above.
        assertEquals("英语", widget.fromText.getText().toString());
        assertEquals("中文 (简体)", widget.toText.getText().toString());
    }

    @Test
    public void bottomMenuSwitchesTheTabs() throws Exception {
        // Tabs are 0 home, 1 history, 2 mine; each click is followed by 200 ms of idling so the
        // fragment change is applied before the check.
        XuanzNewMainActivity main = startMain();
        assertTabShown(main, 0);
        main.findViewById(R.id.history_layout).performClick();
        AppHost.idleUntil(() -> false, 200);
        assertTabShown(main, 1);
        main.findViewById(R.id.mine_layout).performClick();
        AppHost.idleUntil(() -> false, 200);
        assertTabShown(main, 2);
        main.findViewById(R.id.home_layout).performClick();
        AppHost.idleUntil(() -> false, 200);
        assertTabShown(main, 0);
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        XuanzNewMainActivity main = startMain();
        // A first press only shows the press-again toast.
        main.onBackPressed();
        assertEquals(main.getString(R.string.xuanz_press_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waiting 2.5 s lets the two-second window lapse, so the next press counts as a first
        // press again; the toast record is reset so the check sees a fresh toast.
        AppHost.idleUntil(() -> false, 2500);
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(main.getString(R.string.xuanz_press_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press within the window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndPhotoAsksForTheCameraFirst() throws Exception {
        XuanzNewMainActivity main = startMain();
        ShadowActivity shadow = Shadows.shadowOf(main);
        // Each opened() call consumes the intent it reads, so every button is checked against its
        // own click.
        assertEquals(XuanzTextActivity.class.getName(), opened(main, R.id.ll_text));
        assertEquals(XuanzSpeechTranslationActivity.class.getName(), opened(main, R.id.ll_voice));
        assertEquals(XuanzDocumentActivity.class.getName(), opened(main, R.id.ll_document));
        assertEquals(SimultaneousTranslatedActivity.class.getName(), opened(main, R.id.ll_simultaneous));

        // Photo starts nothing at first but shows a camera-permission dialog; refusing closes it
        // and no permission is requested.
        ShadowDialog.reset();
        assertEquals(null, opened(main, R.id.ll_photo));
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.xuanz_home_camera_permission_title), dialog.titleView.getText().toString());
        dialog.negativeButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadow.getLastRequestedPermission());

        // Accepting requests CAMERA; once it is granted on the shadow and the result delivered
        // with 0, the value of PackageManager.PERMISSION_GRANTED, the camera screen is started.
        main.findViewById(R.id.ll_photo).performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        AppHost.idleUntil(() -> false, 300);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadow.grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        AppHost.idleUntil(() -> false, 300);
        assertEquals(XuanzCameraActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A later start (consent stored) from the launcher to the main screen.
     */
    private static XuanzNewMainActivity startMain() throws Exception {
        // With consent stored no dialog appears; the 300 ms idle lets the main screen finish its
        // start-up before returning.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_configuration", 0).edit()
                .putBoolean("sp_agree_privacy", true).commit();
        Activity splash = AppHost.launch();
        assertTrue(AppHost.idleUntil(splash::isFinishing, 5000));
        XuanzNewMainActivity main = (XuanzNewMainActivity) AppHost.next();
        AppHost.idleUntil(() -> false, 300);
        return main;
    }

    private static void assertTabShown(XuanzNewMainActivity main, int tab) {
        // Only the fragment of the given tab may be visible; the other two must be hidden.
        assertEquals(tab, main.currentTab);
        assertEquals(tab != 0, main.homeFragment.isHidden());
        assertEquals(tab != 1, main.historyFragment.isHidden());
        assertEquals(tab != 2, main.mineFragment.isHidden());
    }

    private static String opened(Activity main, int button) {
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // click started, and null when it started nothing, as for the photo button.
        main.findViewById(button).performClick();
        AppHost.idleUntil(() -> false, 100);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
