/*
 * Robolectric tests that drive the app from the launcher, through the splash privacy dialog and
 * the home screen, into text translation and history, and compare every result with what
 * standin.Dictionary gives for the same text. startApp stores the main activity's controller in
 * mainController; openText pauses it before leaving, and the history test resumes it and hands it
 * a new intent, so openText must come after startApp in the same test. The translate helper is the
 * usual way to reach a result. Use counts are read and written through TransTimesPrefs, and waits
 * use the boolean that AppHost.idleUntil returns within its timeout in milliseconds.
 */
package com.caldevia.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.xuanzdb.XuanzTranslationDbHelper;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzCameraTranslationActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzTextTranslateFullScreen;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * J3 text translation and J9 history, from the launcher: home → text entry → XuanzTextActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TextTranslationTest {

    /**
     * Every SharedPreferences file and system service in these tests is read through this
     * application context.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set anew by each startApp call, so it always refers to the main activity of the current
     * test.
     */
    private ActivityController<XuanzNewMainActivity> mainController;

    /**
     * Started once for the whole class, before any test; all expected translations below come from
     * standin.Dictionary for the same input and language pair.
     */
    @BeforeClass
    public static void startServer() {
        standin.Server.start();
    }

    @Test
    public void translatesWithMicrosoftThenCopiesReadsAloudAndOpensFullScreen() throws Exception {
        XuanzTextActivity text = openText(startApp());
        // getString falls back to "microsoft" when nothing is stored, so this passes whether the
        // default was written or not, but fails if any other engine was stored.
        assertEquals("microsoft", prefs().getString("translate_config", "microsoft"));

        translate(text, "hello world");
        // The Microsoft path uses the target code "zh-Hans"; the Youdao test below expects
        // "zh-CHS" for the same text.
        String expected = standin.Dictionary.translate("hello world", "en", "zh-Hans");
        assertEquals(expected, text.binding.outputText.getText().toString());
        // Once a result shows, the input panel is hidden; the other tests check that it stays
        // visible when a request is refused.
        assertEquals(View.GONE, text.binding.inputPanel.getVisibility());
        // One successful translation counts as exactly one text use.
        assertEquals(1, TransTimesPrefs.getHasUsedTimesCount(app, XuanzTimesEnum.TYPE_TEXT));

        // outputToolLayout acts as the copy button: the clipboard and a success toast are checked
        // right after the click.
        text.binding.outputToolLayout.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.xuanz_copy_success), ShadowToast.getTextOfLatestToast());

        // Microsoft speech: the synthesized stream is written to an AudioTrack
        AtomicInteger bytes = new AtomicInteger();
        // Adds up the bytes written to any AudioTrack, so the wait below can tell that speech was
        // actually played.
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> bytes.addAndGet(data.length);
        ShadowAudioTrack.addAudioDataListener(listener);
        try {
            text.binding.outputSpeakLayout.performClick();
            // The progress bar shows straight after the click, before any audio arrives.
            assertEquals(View.VISIBLE, text.binding.progressBar.getVisibility());
            // played to the end: the speak icon is back
            assertTrue(AppHost.idleUntil(() -> bytes.get() > 1000
                    && text.binding.outputSpeakImage.getVisibility() == View.VISIBLE, 15000));
        } finally {
            // The listener list is static in ShadowAudioTrack, so it is removed in finally to keep
            // it from counting audio in later tests.
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
        // When playback ends, the progress bar is gone and the speak icon is back.
        assertEquals(View.GONE, text.binding.progressBar.getVisibility());

        text.binding.outputMoreLayout.performClick();
        // AppHost.next gives the activity that the click started.
        Activity full = AppHost.next();
        assertTrue(full instanceof XuanzTextTranslateFullScreen);
        assertEquals(expected, ((TextView) full.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void translatesWithYoudaoWhenTheRemoteConfigNamesItAndReportsItsErrors() throws Exception {
        // the app's own config request at its start has landed; the server's answer names Youdao
        assertTrue(AppHost.idleUntil(() -> !prefs().getString("get_remote_config", "").isEmpty(), 5000));
        // Written only after the wait, so this value is the last write before the app starts again
        // below.
        prefs().edit().putString("get_remote_config", "youdao").commit();
        List<DataSource> played = new ArrayList<>();
        List<Thread> players = new ArrayList<>();
        // Records each data source handed to a MediaPlayer and the thread that handed it over;
        // MediaInfo(500, 0) gives a 500 ms clip with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            players.add(Thread.currentThread());
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        XuanzTextActivity text = openText(startApp());
        // The stored remote choice is copied into translate_config when the app starts, which
        // selects the Youdao engine.
        assertEquals("youdao", prefs().getString("translate_config", ""));

        translate(text, "hello world");
        String expected = standin.Dictionary.translate("hello world", "en", "zh-CHS");
        assertEquals(expected, text.binding.outputText.getText().toString());

        // Youdao speech: a file is synthesized and handed to the media player
        text.binding.outputSpeakLayout.performClick();
        // The animation shows while playing, and the speak icon comes back when playback ends;
        // both waits must pass in this order.
        assertTrue(AppHost.idleUntil(() -> text.binding.lottieView.getVisibility() == View.VISIBLE, 15000));
        assertTrue(AppHost.idleUntil(() -> text.binding.outputSpeakImage.getVisibility() == View.VISIBLE, 15000));
        File speech = new File(app.getExternalCacheDir(), "tts/tts");
        byte[] head = Files.readAllBytes(speech.toPath());
        // The synthesized file begins with a RIFF header, so it is WAV audio.
        assertEquals("RIFF", new String(head, 0, 4, StandardCharsets.US_ASCII));
        assertEquals(DataSource.toDataSource("file://" + speech.getAbsolutePath()), played.get(0));
        // the thread that handed it over ends with its task
        assertTrue(AppHost.idleUntil(() -> !players.get(0).isAlive(), 5000));

        // an engine error is shown and counts no use
        text.binding.hintText.performClick();
        // Whitespace-only input still enables the button, so the request reaches the engine, which
        // answers with an error whose toast starts with "翻译错误".
        text.binding.inputEdit.setText("   ");
        text.binding.actionTranslate.contentLayout.performClick();
        assertTrue(AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("翻译错误"), 8000));
        assertEquals(View.VISIBLE, text.binding.inputPanel.getVisibility());
        // Still 1, from the first translation: a failed request adds no use.
        assertEquals(1, TransTimesPrefs.getHasUsedTimesCount(app, XuanzTimesEnum.TYPE_TEXT));
    }

    @Test
    public void historyListsOpensAndDeletesTranslations() throws Exception {
        XuanzNewMainActivity main = startApp();
        XuanzTextActivity text = openText(main);
        translate(text, "thank you");
        // Tapping the hint text reopens the input panel so a second text can be translated on the
        // same screen.
        text.binding.hintText.performClick();
        translate(text, "good morning");
        // back
        text.binding.inputClearLayout.performClick();
        assertTrue(text.isFinishing());
        // openText paused the main activity, so it is resumed before its history tab is used.
        mainController.resume();

        main.findViewById(R.id.history_layout).performClick();
        RecyclerView list = main.historyFragment.binding.rvHistory;
        // One record per translation; the two translations above give exactly two rows.
        assertTrue(AppHost.idleUntil(() -> list.getChildCount() == 2, 5000));
        // newest first
        assertEquals("good morning", ((TextView) list.getChildAt(0).findViewById(R.id.tv_src)).getText().toString());
        // The second row is the older "thank you" record and shows its stored translation.
        assertEquals(standin.Dictionary.translate("thank you", "en", "zh-Hans"),
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_target)).getText().toString());

        // tapping a record opens it, prefilled and translated again
        list.getChildAt(1).performClick();
        // Tapping a record starts XuanzNewMainActivity again; passing that intent to the existing
        // controller makes main open the camera translation screen.
        Intent tapped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XuanzNewMainActivity.class.getName(), tapped.getComponent().getClassName());
        mainController.newIntent(tapped);
        XuanzCameraTranslationActivity opened = (XuanzCameraTranslationActivity) AppHost.next();
        assertEquals("thank you", opened.sourceEditText.getText().toString());
        // The record's source is filled in and translated again without any tap.
        assertTrue(AppHost.idleUntil(() -> opened.targetTextView.getText().length() > 0, 8000));
        assertTrue(opened.targetTextView.isShown());
        // Shown and hidden here are checked with isShown, which also takes parent visibility into
        // account.
        assertFalse(opened.resultPanel.isShown());
        // editing the source shows the tap-to-translate panel; tapping it translates the edit
        opened.sourceEditText.requestFocus();
        // Focusing the source field shows the tap-to-translate panel.
        assertTrue(opened.emptyHintView.isShown());
        opened.sourceEditText.setText("good morning");
        // A bare ACTION_UP at (0,0) with zero times is enough for the panel to start translating
        // the edited text.
        opened.emptyHintView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(AppHost.idleUntil(() -> standin.Dictionary.translate("good morning", "en", "zh-Hans")
                .equals(opened.targetTextView.getText().toString()), 8000));
        assertFalse(opened.resultPanel.isShown());
        assertTrue(opened.targetTextView.isShown());
        opened.finish();

        // long press enters check mode, select all, delete
        list.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, main.historyFragment.binding.llCheckMode.getVisibility());
        main.historyFragment.binding.flCheckAll.performClick();
        // Select all fills the selection counter, whose total reads "/2" for two records.
        assertEquals("/2", main.historyFragment.binding.tvTotalCount.getText().toString());
        main.historyFragment.binding.flDelete.performClick();
        assertEquals(app.getString(R.string.xuanz_delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.historyFragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, main.historyFragment.binding.includeEmpty.getRoot().getVisibility());
        // Try-with-resources closes the helper; deleting from the database may finish after the
        // list is emptied, hence the wait.
        try (XuanzTranslationDbHelper db = new XuanzTranslationDbHelper(app)) {
            assertTrue(AppHost.idleUntil(() -> db.queryTranslation().isEmpty(), 5000));
        }
    }

    @Test
    public void emptyInputAndSensitiveWordsAreRefused() throws Exception {
        XuanzNewMainActivity main = startApp();
        // Waits until the sensitive word list under key_sensible is stored, so the check below
        // runs with the list present.
        assertTrue(AppHost.idleUntil(() -> !EasyTranslatorPrefs.getInstance().prefs.getString("key_sensible", "").isEmpty(), 5000));
        XuanzTextActivity text = openText(main);

        // With empty input the translate button is disabled.
        assertFalse(text.binding.actionTranslate.contentLayout.isEnabled());
        // The toast record is cleared first, so assertNull checks only what the click on the
        // disabled button produced.
        ShadowToast.reset();
        text.binding.actionTranslate.contentLayout.performClick();
        // A condition that is always false just runs the app for 500 ms; the result is ignored on
        // purpose.
        AppHost.idleUntil(() -> false, 500);
        assertEquals(View.VISIBLE, text.binding.inputPanel.getVisibility());
        assertNull(ShadowToast.getLatestToast());

        text.binding.inputEdit.setText("赌博");
        assertTrue(text.binding.actionTranslate.contentLayout.isEnabled());
        text.binding.actionTranslate.contentLayout.performClick();
        // A listed word is refused with a toast: no output, and no use is counted.
        assertEquals(app.getString(R.string.xuanz_text_not_allowed), ShadowToast.getTextOfLatestToast());
        AppHost.idleUntil(() -> false, 500);
        assertEquals(View.VISIBLE, text.binding.inputPanel.getVisibility());
        assertEquals("", text.binding.outputText.getText().toString());
        assertEquals(0, TransTimesPrefs.getHasUsedTimesCount(app, XuanzTimesEnum.TYPE_TEXT));

        // a black word inside a white-listed phrase passes
        translate(text, "反诈骗");
        assertEquals("反诈骗", text.binding.outputText.getText().toString());
    }

    @Test
    public void dailyTextQuotaStopsTheNextTranslationAndRestartsNextDay() throws Exception {
        XuanzTextActivity text = openText(startApp());
        // The daily text limit, read from TransTimesPrefs.
        int limit = TransTimesPrefs.getAllTimesCount(app, XuanzTimesEnum.TYPE_TEXT);
        SharedPreferences times = app.getSharedPreferences("trans_times_configuration", 0);
        // limit - 1 uses so far today
        TransTimesPrefs.setHasUsedTimesCount(limit - 1, app, XuanzTimesEnum.TYPE_TEXT);
        TransTimesPrefs.saveLastUseTimes(app, XuanzTimesEnum.TYPE_TEXT);

        translate(text, "thank you");
        // The last allowed translation brings the count to exactly the limit.
        assertEquals(limit, TransTimesPrefs.getHasUsedTimesCount(app, XuanzTimesEnum.TYPE_TEXT));

        text.binding.hintText.performClick();
        text.binding.inputEdit.setText("good morning");
        text.binding.actionTranslate.contentLayout.performClick();
        // With the limit reached, the next request is refused with a toast and the count stays
        // where it was.
        assertEquals(app.getString(R.string.xuanz_text_times_used_up), ShadowToast.getTextOfLatestToast());
        AppHost.idleUntil(() -> false, 1000);
        assertEquals(View.VISIBLE, text.binding.inputPanel.getVisibility());
        assertEquals(limit, TransTimesPrefs.getHasUsedTimesCount(app, XuanzTimesEnum.TYPE_TEXT));

        // the quota was used up yesterday: today counts from the start again
        times.edit().putLong("text_trans_last_use_times_data_suffix", System.currentTimeMillis() - 86_400_000L).commit();
        translate(text, "good morning");
        assertEquals(standin.Dictionary.translate("good morning", "en", "zh-Hans"), text.binding.outputText.getText().toString());
        assertEquals(1, TransTimesPrefs.getHasUsedTimesCount(app, XuanzTimesEnum.TYPE_TEXT));
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return app.getSharedPreferences("app_configuration", 0);
    }

    /**
     * First start from the launcher: agree to the privacy dialog, then the main screen opens.
     */
    private XuanzNewMainActivity startApp() throws Exception {
        // On a first start the splash shows the privacy dialog, and agreeing lets the splash
        // finish.
        Activity splash = AppHost.launch();
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        assertTrue(AppHost.idleUntil(splash::isFinishing, 5000));
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XuanzNewMainActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, and the controller is kept for openText and the
        // history test.
        mainController = Robolectric.buildActivity(XuanzNewMainActivity.class, intent).setup();
        return mainController.get();
    }

    /**
     * Home → text entry.
     */
    private XuanzTextActivity openText(XuanzNewMainActivity main) throws Exception {
        // Pauses main before the next screen opens, as a real transition would.
        mainController.pause();
        main.homeFragment.binding.translationFactory.performClick();
        Activity next = AppHost.next();
        assertNotNull(next);
        return (XuanzTextActivity) next;
    }

    /**
     * Types the text, taps translate and waits for the result panel.
     */
    private void translate(XuanzTextActivity text, String input) {
        // The translate button is enabled by text in the field, so the text is set before the
        // click.
        text.binding.inputEdit.setText(input);
        text.binding.actionTranslate.contentLayout.performClick();
        // Waits for both the visible panel and non-empty output, since the panel may appear before
        // the text arrives.
        assertTrue(AppHost.idleUntil(() -> text.binding.outputPanel.getVisibility() == View.VISIBLE
                && text.binding.outputText.getText().length() > 0, 8000));
    }
}
