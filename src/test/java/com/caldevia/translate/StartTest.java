package com.caldevia.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzSplashActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * J1: the start of the app and the privacy consent.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        standin.Server.start();
    }

    @Test
    public void firstStartShowsPrivacyDialog() throws Exception {
        Activity activity = AppHost.launch();
        assertTrue(activity instanceof XuanzSplashActivity);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.privacy_policy_service_agreement), dialog.titleView.getText().toString());
        Spanned message = (Spanned) dialog.messageView.getText();
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals(activity.getString(R.string.title_eula),
                message.subSequence(message.getSpanStart(links[0]), message.getSpanEnd(links[0])).toString());
        assertEquals(activity.getString(R.string.title_ppa),
                message.subSequence(message.getSpanStart(links[1]), message.getSpanEnd(links[1])).toString());
        assertEquals(activity.getString(R.string.cancel), dialog.negativeButton.getText().toString());
        assertEquals(activity.getString(R.string.agree), dialog.positiveButton.getText().toString());

        links[1].onClick(dialog.messageView);
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XuanzWebViewActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void agreeStoresConsentAndOpensMainAndLaterStartsSkipTheDialog() throws Exception {
        Activity splash = AppHost.launch();
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        assertTrue(splash.getSharedPreferences("app_configuration", 0).getBoolean("sp_agree_privacy", false));
        assertTrue(AppHost.idleUntil(splash::isFinishing, 5000));
        Activity main = AppHost.next();
        assertTrue(main instanceof XuanzNewMainActivity);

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
        assertTrue(splash.isFinishing());
        assertFalse(splash.getSharedPreferences("app_configuration", 0).getBoolean("sp_agree_privacy", false));
    }
}
