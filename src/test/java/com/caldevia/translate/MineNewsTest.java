/*
 * Covers the history tab, the mine tab with its settings, about, subscription and sign-out flows,
 * and the notices list, including opening it from a push click. startApp sets the shared
 * controller field main, and some tests then pause, restart or hand intents to main through it, so
 * startApp must come first. newDevice stores a fresh random sp_oaid and signIn logs in by SMS code
 * through XuanzSubsApi with the code standin.Server recorded. Unread counts are then read back
 * from the server for that id. The @Before step clears PushAgent's static instance before each
 * test.
 */
package com.caldevia.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.databinding.XuanzActivityTranslationHistoryBinding;
import com.caldevia.translate.xuanzdb.XuanzTranslationDbHelper;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzMineFragment;
import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzSplashActivity;
import com.caldevia.translate.xuanzmodule.news.XuanzExpandableTextView;
import com.caldevia.translate.xuanzmodule.news.XuanzNewsActivity;
import com.caldevia.translate.xuanzmodule.news.XuanzNewsAdapter;
import com.caldevia.translate.xuanzmodule.settings.XuanzAboutActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzManageSubsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzNewsItemBean;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * J9 history tab, J10 mine tab and settings, J13 notices and push, run from the launcher through
 * the stand-in server. Each test is a new device (its own device id), so read states do not mix.
 */
@RunWith(RobolectricTestRunner.class)
public class MineNewsTest {

    /**
     * Controller of the main activity from the latest startApp; null until startApp runs, so tests
     * that use it must call startApp first.
     */
    private ActivityController<XuanzNewMainActivity> main;

    @BeforeClass
    public static void startServer() {
        // Once per class, so every test's app start and XuanzSubsApi calls have the server
        // running.
        standin.Server.start();
    }

    /** The push agent is one per process; a test is a new process, so it gets a new agent. */
    @Before
    public void newPushAgent() throws Exception {
        // Sets the private static field instance to null by reflection, so the next
        // PushAgent.getInstance builds a new agent with no click handler left from an earlier
        // test.
        java.lang.reflect.Field instance = PushAgent.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    // ---------------------------------------------------------------- jobs, from the launcher

    @Test
    public void mineTabShowsTheSignedInAccountAndManageSubscriptionShowsNone() throws Exception {
        // Signing in before the app starts means the mine tab can load the account the first time
        // it is shown.
        newDevice();
        signIn("13800138000");
        XuanzMineFragment mine = openMine(startApp());
        // The name shows the masked phone: 13800138000 keeps its first three and last four digits
        // and becomes 138****8000.
        assertTrue(AppHost.idleUntil(() -> "138****8000".equals(mine.nameText.getText().toString()), 5000));
        assertTrue(mine.nameText.isShown());
        assertEquals(View.VISIBLE, mine.termsRow.getVisibility());
        // The phone line is hidden while signed in; the sign-out test sees it again once signed
        // out.
        assertEquals(View.GONE, mine.phoneText.getVisibility());
        // the stand-in never completes a payment: no expiry date, no auto-renew row
        assertEquals("", mine.versionText.getText().toString());
        assertEquals(View.GONE, mine.vipRow.getVisibility());
        // The user id line is the history-query string formatted with the device id from
        // LocalHistoryStore.getOaid.
        assertEquals(app().getString(R.string.xuanz_query_translate_history, LocalHistoryStore.getOaid(app())),
                mine.userIdText.getText().toString());

        // With no active subscription the manage screen shows only its empty layout.
        mine.getView().findViewById(R.id.ll_payment_settings).performClick();
        XuanzManageSubsActivity manage = (XuanzManageSubsActivity) AppHost.next();
        assertEquals(View.VISIBLE, manage.binding.noSubsLayout.getVisibility());
        assertEquals(View.GONE, manage.binding.activeSubsLayout.getVisibility());
    }

    @Test
    public void noticesListUnreadDotExpandMarksReadAndReadAllClearsTheDot() throws Exception {
        String oaid = newDevice();
        XuanzMineFragment mine = openMine(startApp());
        // The promo image shows once the mine tab has loaded unread notices for this fresh device;
        // the last step expects it gone after all are read.
        assertTrue(AppHost.idleUntil(() -> mine.promoImage.getVisibility() == View.VISIBLE, 5000));

        mine.promoFrame.performClick();
        // main is moved through its lifecycle only by its controller, so it is paused and stopped
        // here by hand, and later restarted and resumed to refresh the mine tab.
        main.pause().stop();
        XuanzNewsActivity news = (XuanzNewsActivity) AppHost.next();
        XuanzNewsAdapter adapter = (XuanzNewsAdapter) news.binding.rvNews.getAdapter();
        // The first page holds 20 notices out of 25, the total the paging test reaches, with the
        // welcome notice first.
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() == 20, 5000));
        assertEquals("欢迎使用", adapter.getData().get(0).getTitle());
        assertFalse(adapter.getData().get(1).hasRead());

        // Row 1 is still unread; expanding it marks it read in the adapter at once, and the server
        // count drops from 25 to 24 shortly after.
        RecyclerView.ViewHolder row = news.binding.rvNews.findViewHolderForAdapterPosition(1);
        XuanzExpandableTextView content = row.itemView.findViewById(R.id.contentTV);
        content.getExpandButton().performClick();
        assertTrue(content.getExpanded());
        assertTrue(adapter.getData().get(1).hasRead());
        assertTrue(AppHost.idleUntil(() -> unread(oaid) == 24, 5000));

        // Read-all is checked three ways: its toast, every loaded notice marked read, and a server
        // unread count of zero.
        news.binding.flMessageReadall.performClick();
        assertTrue(AppHost.idleUntil(() -> app().getString(R.string.xuanz_news_all_read).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() == 20 && adapter.getData().stream().allMatch(XuanzNewsItemBean::hasRead), 5000));
        assertEquals(0, unread(oaid));

        // Back finishes the notices screen; bringing main back refreshes the mine tab, whose promo
        // image is gone now that nothing is unread.
        news.binding.flBack.performClick();
        assertTrue(news.isFinishing());
        main.restart().resume();
        assertTrue(AppHost.idleUntil(() -> mine.promoImage.getVisibility() == View.GONE, 5000));
    }

    @Test
    public void historyListsPastTranslationsChecksAllAndDeletes() throws Exception {
        // The three rows are written before start, so the history tab lists them the first time it
        // opens.
        XuanzTranslationDbHelper db = insertHistory();
        XuanzNewMainActivity activity = startApp();
        activity.findViewById(R.id.history_layout).performClick();
        XuanzActivityTranslationHistoryBinding history = activity.historyFragment.binding;
        assertTrue(AppHost.idleUntil(() -> history.rvHistory.getAdapter().getItemCount() == 3, 5000));
        assertEquals(View.GONE, history.includeEmpty.getRoot().getVisibility());

        history.flEdit.performClick();
        assertEquals(View.VISIBLE, history.llCheckMode.getVisibility());
        history.flCheckAll.performClick();
        assertEquals(app().getString(R.string.xuanz_selected_count, 3), history.tvCheckedCount.getText().toString());
        history.flDelete.performClick();

        // The list empties at once, but the database delete finishes later, so the table is polled
        // until empty.
        assertEquals(0, history.rvHistory.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.includeEmpty.getRoot().getVisibility());
        assertEquals(app().getString(R.string.xuanz_delete_success), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.idleUntil(() -> db.queryTranslation().isEmpty(), 5000));
    }

    @Test
    public void aboutShowsTheVersionAndOpensPrivacyAndTermsPagesWithTheirUrls() throws Exception {
        XuanzMineFragment mine = openMine(startApp());
        // Page addresses are built on the base URL from resources; each expected URL appends a
        // path to it.
        String base = app().getString(R.string.xuanz_server_base_url);

        mine.privacyRow.performClick();
        Activity privacy = AppHost.next();
        assertEquals(base + "translate/privacy_policy_cn.html", loadedUrl(privacy));
        // A page asking for the location is refused.
        boolean[] allowed = {true};
        // The test callback records the allow flag; it starts true, so only an explicit refusal
        // passes the next assertion.
        shadowOf(((XuanzWebViewActivity) privacy).webView).getWebChromeClient()
                .onGeolocationPermissionsShowPrompt(base, (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);

        mine.aboutRow.performClick();
        XuanzAboutActivity about = (XuanzAboutActivity) AppHost.next();
        // The version line is app_version formatted with 1.0.0.
        assertEquals(app().getString(R.string.app_version, "1.0.0"), about.versionText.getText().toString());
        // The agreement text carries two clickable spans, the privacy policy first and the terms
        // second, each opening a web page with its own URL.
        ClickableSpan[] links = links(about.agreementText);
        assertEquals(2, links.length);
        links[0].onClick(about.agreementText);
        assertEquals(base + "translate/privacy_policy_cn.html", loadedUrl(AppHost.next()));
        links[1].onClick(about.agreementText);
        assertEquals(base + "translate/user_terms_cn.html", loadedUrl(AppHost.next()));
    }

    @Test
    public void settingsCopiesIdsAndChangesTheEngineForTheNextTranslation() throws Exception {
        XuanzMineFragment mine = openMine(startApp());
        mine.accountRow.performClick();
        XuanzSettingsActivity settings = (XuanzSettingsActivity) AppHost.next();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The profile row copies the device id to the clipboard, and the header copies the
        // um_token stored in app_configuration.
        settings.profileItem.performClick();
        assertEquals(LocalHistoryStore.getOaid(app()), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        settings.headerContainer.performClick();
        assertEquals(prefs().getString("um_token", ""), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The stored engine value starts as the default before the dialog changes it.
        assertEquals("microsoft", LocalHistoryStore.getTranslateConfig(app()));
        links(settings.accountView)[0].onClick(settings.accountView);
        AlertDialog engines = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling the main looper lays out the dialog's ListView, so getChildAt(0) returns a row
        // for the click below.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = engines.getListView();
        assertEquals(1, list.getCheckedItemPosition());
        // The dialog opens with position 1 checked; choosing position 0 and confirming brings up a
        // second dialog asking to restart.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        engines.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the restart starts the splash activity, checked through the next started
        // intent.
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The engine change also turns on local translation in LocalHistoryStore.
        assertTrue(LocalHistoryStore.isLocalTranslationEnabled(app()));
        Intent restarted = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XuanzSplashActivity.class.getName(), restarted.getComponent().getClassName());
        // the restart it asks for keeps the choice, and so does a later start
        for (int start = 0; start < 2; start++) {
            // Each pass waits for the splash to finish before reading the stored engine, so a
            // start that reset it would fail here.
            Activity splash = AppHost.launch();
            assertTrue(AppHost.idleUntil(splash::isFinishing, 5000));
            assertEquals("youdao", LocalHistoryStore.getTranslateConfig(app()));
        }
        // The factory builds its translator from the stored engine, so the new choice reaches the
        // next translation.
        assertTrue(TranslatorFactory.createTranslator(app()) instanceof YouDaoTranslationService);
    }

    @Test
    public void pushClickOpensTheNoticesWithTheNewestExpandedAndRead() throws Exception {
        String oaid = newDevice();
        startApp();
        PushAgent push = PushAgent.getInstance(app());
        // The click handler is installed during app start, not at once, so the test waits before
        // using it.
        assertTrue(AppHost.idleUntil(() -> push.getNotificationClickHandler() != null, 5000));

        // A blank UMessage is enough for the handler to start the notices screen.
        push.getNotificationClickHandler().launchApp(app(), new UMessage());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XuanzNewsActivity.class.getName(), opened.getComponent().getClassName());
        // The screen is built from the exact intent the push click produced, so the newest notice
        // comes up expanded and read while the next stays unread.
        XuanzNewsActivity news = Robolectric.buildActivity(XuanzNewsActivity.class, opened).setup().get();
        XuanzNewsAdapter adapter = (XuanzNewsAdapter) news.binding.rvNews.getAdapter();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() == 20, 5000));
        assertTrue(AppHost.idleUntil(() -> Boolean.TRUE.equals(adapter.getData().get(0).getExpand()), 5000));
        assertTrue(adapter.getData().get(0).hasRead());
        assertFalse(adapter.getData().get(1).hasRead());
        // One of 25 notices read leaves 24 unread on the server.
        assertTrue(AppHost.idleUntil(() -> unread(oaid) == 24, 5000));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void noticesPagingEndsAfterTheLastNotice() throws Exception {
        newDevice();
        openMine(startApp()).promoFrame.performClick();
        XuanzNewsActivity news = (XuanzNewsActivity) AppHost.next();
        XuanzNewsAdapter adapter = (XuanzNewsAdapter) news.binding.rvNews.getAdapter();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() == 20, 5000));

        // At most five scrolls to the bottom, each waiting up to 3 s for more rows or the End
        // status; with 25 notices, one more page of 5 brings the list to its end.
        for (int i = 0; i < 5 && adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.End; i++) {
            news.binding.rvNews.scrollToPosition(adapter.getItemCount() - 1);
            int before = adapter.getData().size();
            AppHost.idleUntil(() -> adapter.getData().size() > before
                    || adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End, 3000);
        }
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        // A set of ids as large as the list shows that no notice appears twice across pages.
        Set<Integer> ids = new HashSet<>();
        for (XuanzNewsItemBean item : adapter.getData()) {
            ids.add(item.getId());
        }
        assertEquals(25, adapter.getData().size());
        assertEquals(25, ids.size());
    }

    @Test
    public void noticesServerErrorShowsTheErrorPageAndRetryLoads() throws Exception {
        newDevice();
        XuanzMineFragment mine = openMine(startApp());
        XuanzNewsActivity news;
        // The server is stopped before the notices screen opens, so its first load fails; finally
        // restarts it even if an assertion fails, so the retry below and later tests have a
        // server.
        standin.Server.stop();
        try {
            mine.promoFrame.performClick();
            news = (XuanzNewsActivity) AppHost.next();
            XuanzNewsActivity shown = news;
            assertTrue(AppHost.idleUntil(() -> shown.binding.includeEmptyError.mLayoutStatusError.getVisibility() == View.VISIBLE, 5000));
            // The failure toast begins with the prefix Http异常.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Http异常"));
        } finally {
            standin.Server.start();
        }
        // Retry runs after the server is back, loads the first 20 notices and hides the status
        // container.
        news.binding.includeEmptyError.mTextStatusRetryButton.performClick();
        XuanzNewsAdapter adapter = (XuanzNewsAdapter) news.binding.rvNews.getAdapter();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() == 20, 5000));
        assertEquals(View.GONE, news.binding.flStatusContainer.getVisibility());
    }

    @Test
    public void signOutAsksFirstThenShowsTheSignedOutState() throws Exception {
        newDevice();
        signIn("13800138001");
        XuanzMineFragment mine = openMine(startApp());
        // The terms row only shows while signed in, so its appearing marks that the account has
        // loaded.
        assertTrue(AppHost.idleUntil(() -> mine.termsRow.getVisibility() == View.VISIBLE, 5000));

        // Waits 1.5 s after sign-out so the mine tab can refresh to the signed-out state before it
        // is checked.
        signOutAfterAsking(mine.termsRow);
        AppHost.idleUntil(() -> false, 1500);
        assertEquals(app().getString(R.string.xuanz_not_signed_in), mine.nameText.getText().toString());
        assertEquals(View.VISIBLE, mine.phoneText.getVisibility());
        assertEquals(View.GONE, mine.termsRow.getVisibility());
    }

    @Test
    public void settingsSignOutRowShowsOnlyWhileSignedInAndAsksFirst() throws Exception {
        newDevice();
        XuanzNewMainActivity activity = startApp();
        // Two rounds with different phones check that the row appears and sign-out works more than
        // once in the same app run.
        for (String phone : new String[] {"13800138003", "13800138004"}) {
            openMine(activity).accountRow.performClick();
            XuanzSettingsActivity settings = (XuanzSettingsActivity) AppHost.next();
            // Waits so the settings screen has had time to load the sign-in state before the row
            // is checked as hidden.
            AppHost.idleUntil(() -> false, 1000);
            assertFalse(settings.languageItem.isShown());
            settings.finish();

            signIn(phone);
            // mineFragment is used directly because the mine tab is still the one shown from the
            // openMine above.
            activity.mineFragment.accountRow.performClick();
            XuanzSettingsActivity signedIn = (XuanzSettingsActivity) AppHost.next();
            assertTrue(AppHost.idleUntil(signedIn.languageItem::isShown, 5000));
            // The row's first child is its label, which reads the sign-out string.
            assertEquals(app().getString(R.string.xuanz_row_sign_out),
                    ((TextView) signedIn.languageItem.getChildAt(0)).getText().toString());
            signOutAfterAsking(signedIn.languageItem);
            assertFalse(signedIn.languageItem.isShown());
            signedIn.finish();
        }
    }

    @Test
    public void pushAndLocalTranslationSwitchesPersistAcrossStarts() throws Exception {
        XuanzMineFragment mine = openMine(startApp());
        assertTrue(mine.messageSwitch.isShown());
        assertTrue(mine.messageSwitch.isChecked());
        mine.messageSwitch.performClick();
        assertFalse(prefs().getBoolean("settings_message", true));
        assertFalse(app().getSharedPreferences("umeng_push", 0).getBoolean("enabled", true));
        assertFalse(mine.autoLoginSwitch.isChecked());
        mine.autoLoginSwitch.performClick();
        assertTrue(LocalHistoryStore.isLocalTranslationEnabled(app()));

        Activity splash = AppHost.launch();
        assertTrue(AppHost.idleUntil(splash::isFinishing, 5000));
        XuanzMineFragment again = ((XuanzNewMainActivity) AppHost.next()).mineFragment;
        assertFalse(again.messageSwitch.isChecked());
        assertTrue(again.autoLoginSwitch.isChecked());
    }

    @Test
    public void cancelSubscriptionShowsTheServerAnswerAndANetworkError() throws Exception {
        newDevice();
        signIn("13800138002");
        // left from an earlier subscription on this phone; the server has no agreement
        prefs().edit().putBoolean("pay_success_cycle_payment", true).apply();
        // Built directly from its class rather than from the app; with the stored flag set it
        // opens on the active-subscription layout.
        XuanzManageSubsActivity manage = Robolectric.buildActivity(XuanzManageSubsActivity.class).setup().get();
        assertEquals(View.VISIBLE, manage.binding.activeSubsLayout.getVisibility());

        // The server answers the cancel with an error message, which appears as a toast; the
        // screen stays open and the stored flag is kept.
        manage.binding.cancelSubsButton.performClick();
        assertTrue(AppHost.idleUntil(() -> "当前账号没有支付宝自动续费签约".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(manage.isFinishing());
        assertTrue(prefs().getBoolean("pay_success_cycle_payment", false));

        // With the server down, cancel shows the no-network toast; finally restarts the server for
        // the tests that follow.
        standin.Server.stop();
        try {
            manage.binding.cancelSubsButton.performClick();
            assertTrue(AppHost.idleUntil(() -> app().getString(R.string.xuanz_tv_no_active_network).equals(ShadowToast.getTextOfLatestToast()), 5000));
        } finally {
            standin.Server.start();
        }
    }

    @Test
    public void historyDeletesOnlyTheCheckedRowAndTappingOneOpensIt() throws Exception {
        XuanzTranslationDbHelper db = insertHistory();
        XuanzNewMainActivity activity = startApp();
        activity.findViewById(R.id.history_layout).performClick();
        XuanzActivityTranslationHistoryBinding history = activity.historyFragment.binding;
        RecyclerView rows = history.rvHistory;
        assertTrue(AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 3, 5000));

        // newest first: "thank you", "good morning", "hello"
        rows.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // Long-pressing position 1, good morning, enters check mode with only that row checked.
        assertEquals(app().getString(R.string.xuanz_selected_count, 1), history.tvCheckedCount.getText().toString());
        history.flDelete.performClick();
        // The list drops the row at once, while the database delete is polled; the two rows left
        // keep newest-first order.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(AppHost.idleUntil(() -> db.queryTranslation().size() == 2, 5000));
        List<XuanzSpeechTranslationBean> left = db.queryTranslation();
        assertEquals("thank you", left.get(0).getSrcText());
        assertEquals("hello", left.get(1).getSrcText());

        // Position 1 is now hello; the intent its tap starts goes to main through its controller,
        // and the camera translation screen that opens shows hello as its source.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        main.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Activity opened = AppHost.next();
        assertTrue(opened instanceof XuanzCameraTranslationActivity);
        assertEquals("hello", ((XuanzCameraTranslationActivity) opened).binding.etSource.getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // The same app_configuration file that the language tests write their privacy flag to.
        return app().getSharedPreferences("app_configuration", Context.MODE_PRIVATE);
    }

    /** A device id of its own, so that the server's read state is this test's alone. */
    private static String newDevice() {
        // A random UUID stored as sp_oaid; apply writes it in the background.
        String oaid = UUID.randomUUID().toString();
        prefs().edit().putString("sp_oaid", oaid).apply();
        return oaid;
    }

    /** Signs this device in by SMS code at the stand-in server, as the sign-in screen does. */
    private static void signIn(String phone) throws IOException {
        // Sends the code, logs in with the code the server recorded for this phone, and stores the
        // returned account id as login_account_id so the app sees this device as signed in.
        XuanzSubsApi.postCaptchaSend(phone);
        String id = XuanzSubsApi.postCaptchaLogin(phone, standin.Server.lastSmsCode(phone)).getData().getUserAccount().getId();
        prefs().edit().putString("login_account_id", id).apply();
    }

    /** First start: the privacy dialog is agreed to, then the main screen opens. */
    private XuanzNewMainActivity startApp() throws Exception {
        // On the first start the splash shows the privacy dialog; its positive button agrees,
        // after which the splash finishes.
        Activity splash = AppHost.launch();
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        assertTrue(AppHost.idleUntil(splash::isFinishing, 5000));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs create, start and resume on main, built from the intent the splash started;
        // the controller is kept in the main field.
        main = Robolectric.buildActivity(XuanzNewMainActivity.class, next).setup();
        return main.get();
    }

    private static XuanzMineFragment openMine(XuanzNewMainActivity activity) {
        // Taps the mine tab and waits 500 ms so mineFragment is set and shown before it is
        // returned.
        activity.findViewById(R.id.mine_layout).performClick();
        AppHost.idleUntil(() -> false, 500);
        return activity.mineFragment;
    }

    private static XuanzTranslationDbHelper insertHistory() {
        XuanzTranslationDbHelper db = new XuanzTranslationDbHelper(app());
        // Times of 1000, 2000 and 3000 ms put the rows, newest first, in the order thank you, good
        // morning, hello.
        db.insertTranslation(new XuanzSpeechTranslationBean(1000L, "en", "", "hello", "zh-Hans", "", "你好"));
        db.insertTranslation(new XuanzSpeechTranslationBean(2000L, "en", "", "good morning", "zh-Hans", "", "早上好"));
        db.insertTranslation(new XuanzSpeechTranslationBean(3000L, "en", "", "thank you", "zh-Hans", "", "谢谢"));
        return db;
    }

    private static int unread(String oaid) {
        try {
            // An IOException becomes an AssertionError, so callers, lambdas included, need not
            // handle a checked exception.
            return XuanzSubsApi.getNoticeUnreadCount("", oaid).getData();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static ClickableSpan[] links(TextView view) {
        // The cast needs the view's text to be Spanned; every ClickableSpan over the whole text is
        // returned, and callers read them by index.
        Spanned text = (Spanned) view.getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    /** Tapping the row asks first: cancel keeps the account, submit signs out and says so. */
    private static void signOutAfterAsking(View row) {
        // Cancel must keep the account id; a second tap then confirms, which clears the id to an
        // empty string and shows the signed-out toast.
        row.performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        assertFalse(LocalHistoryStore.getLoginAccountId(app()).isEmpty());
        row.performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        assertEquals("", LocalHistoryStore.getLoginAccountId(app()));
        assertEquals(app().getString(R.string.xuanz_signed_out), ShadowToast.getTextOfLatestToast());
    }

    private static String loadedUrl(Activity page) {
        assertNotNull(page);
        // The URL is the last one the page's WebView was asked to load, read through its
        // Robolectric shadow.
        return shadowOf(((XuanzWebViewActivity) page).webView).getLastLoadedUrl();
    }
}
