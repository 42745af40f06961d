package com.caldevia.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.caldevia.translate.xuanzmodule.main.XuanzSplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
    }
}
