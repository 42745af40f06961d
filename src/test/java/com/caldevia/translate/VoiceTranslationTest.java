/*
 * Robolectric tests of voice translation that feed a synthesized phrase to the app's recorder
 * through ShadowAudioRecord, then check the translated bubbles, their playback, editing,
 * persistence, and the daily voice allowance. Before each test, the privacy agreement is stored
 * and the microphone permission is granted; after each test, the audio source is cleared. speech
 * turns the WAV file from standin.Speech into 16 kHz mono PCM, and Microphone hands that PCM out
 * at real-time speed. openVoiceScreen stores the main activity in main, which reopen then uses to
 * open the voice screen again, so reopen only works after openVoiceScreen has run.
 */
package com.caldevia.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.xuanzdb.XuanzSpeechTranslationDbHelper;
import com.caldevia.translate.xuanzmodule.main.XuanzSpeechTranslationActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.caldevia.translate.xuanzui.XuanzBottomInputDialogFragment;
import com.caldevia.translate.xuanzui.adapter.SpeechTranslationViewHolder;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Reflector;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * J5: voice translation. The microphone is Robolectric's AudioRecord source, fed with speech that
 * espeak-ng makes; pocketsphinx recognises it through the Youdao recognition stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTranslationTest {

    /**
     * Set by openVoiceScreen; reopen clicks the voice entry on this activity.
     */
    private Activity main;

    @BeforeClass
    public static void startServer() {
        // Started once for the class, before any test.
        standin.Server.start();
    }

    @Before
    public void grantMicrophone() {
        Context context = RuntimeEnvironment.getApplication();
        // With the privacy agreement already stored, the splash finishes without the dialog that
        // TextTranslationTest has to click.
        context.getSharedPreferences("app_configuration", 0).edit().putBoolean("sp_agree_privacy", true).commit();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void clearMicrophone() {
        // The source is static in ShadowAudioRecord, so it is cleared to keep one test's
        // microphone out of the next test.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void spokenPhraseBecomesBubbleThatIsReadAloudAndKeptAfterReopening() throws Exception {
        XuanzSpeechTranslationActivity voice = openVoiceScreen();
        assertEquals("英语", voice.binding.tvSpeakLeftLanguage.getText().toString());

        Microphone microphone = new Microphone(speech("hello world"));
        hold(voice.binding.llSpeakLeft, microphone);
        // One phrase gives exactly one bean once recognition and translation are done.
        assertTrue(AppHost.idleUntil(() -> voice.data.size() == 1, 20000));
        XuanzSpeechTranslationBean bean = voice.data.get(0);
        assertEquals("hello world", bean.getSrcText());
        assertEquals("你好世界", bean.getTargetText());
        assertTrue(bean.getLeft());
        SpeechTranslationViewHolder bubble = bubble(voice, 0);
        // Type 0 is a left bubble; the Youdao test expects 1 for a right bubble.
        assertEquals(0, bubble.getType());
        assertEquals("hello world", bubble.getSrcTextView().getText().toString());
        assertEquals("你好世界", bubble.getTargetTextView().getText().toString());
        assertEquals(View.VISIBLE, bubble.getDateTextView().getVisibility());
        // The recorded time counts against the daily voice allowance once the recorder has ended,
        // which may come after the bubble.
        int recordedSeconds = (int) ((microphone.read.get() + 31999) / 32000);
        // The result of this wait is ignored; the assertEquals that follows reports any mismatch.
        AppHost.idleUntil(() -> XuanzSpeechTranslationActivity.getUsedSeconds(voice) == recordedSeconds, 5000);
        assertEquals(recordedSeconds, XuanzSpeechTranslationActivity.getUsedSeconds(voice));

        AtomicInteger played = new AtomicInteger();
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, audio, format) -> played.addAndGet(audio.length);
        ShadowAudioTrack.addAudioDataListener(listener);
        try {
            bubble.getFlSpeech().performClick();
            // The speaker icon shows again once playback ends, and at least one byte must have
            // reached an AudioTrack.
            assertTrue(AppHost.idleUntil(() -> played.get() > 0 && bubble.getIvSpeech().getVisibility() == View.VISIBLE, 20000));
        } finally {
            // Removed in finally because the listener list is static.
            ShadowAudioTrack.removeAudioDataListener(listener);
        }

        voice.finish();
        XuanzSpeechTranslationActivity again = reopen();
        // The bubble comes back from storage after the screen is finished and opened again.
        assertTrue(AppHost.idleUntil(() -> again.data.size() == 1, 5000));
        assertEquals("hello world", bubble(again, 0).getSrcTextView().getText().toString());
        assertEquals("你好世界", bubble(again, 0).getTargetTextView().getText().toString());
    }

    @Test
    public void youdaoEngineTranslatesWhatIsSaidOnTheRightIntoARightBubble() throws Exception {
        XuanzSpeechTranslationActivity voice = openVoiceScreen("youdao");
        // English goes to the right side.
        voice.binding.switchLanguage.swapView.performClick();
        assertEquals("英语", voice.binding.tvSpeakRightLanguage.getText().toString());

        hold(voice.binding.llSpeakRight, new Microphone(speech("hello world")));
        assertTrue(AppHost.idleUntil(() -> voice.data.size() == 1, 20000));
        XuanzSpeechTranslationBean bean = voice.data.get(0);
        // Speech from the right button makes a right bubble (getLeft false, type 1), with the
        // Youdao codes en to zh-CHS.
        assertFalse(bean.getLeft());
        assertEquals("en", bean.getSrcLanguage());
        assertEquals("zh-CHS", bean.getTargetLanguage());
        assertEquals("你好世界", bean.getTargetText());
        assertEquals(1, bubble(voice, 0).getType());
    }

    @Test
    public void editingABubbleRetranslatesItAndEmptyingItDeletesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        XuanzSpeechTranslationDbHelper db = new XuanzSpeechTranslationDbHelper(context);
        // Two rows stored before the screen opens, at times 1000 and 2000; only the first is
        // marked left, and the 1000 row is expected at position 0.
        XuanzSpeechTranslationBean first = new XuanzSpeechTranslationBean(1000L, "en", "", "hello", "zh-Hans", "", "你好");
        first.setLeft(true);
        db.insertTranslation(first);
        db.insertTranslation(new XuanzSpeechTranslationBean(2000L, "en", "", "thank you", "zh-Hans", "", "谢谢"));
        XuanzSpeechTranslationActivity voice = openVoiceScreen();
        assertTrue(AppHost.idleUntil(() -> voice.data.size() == 2, 5000));
        assertEquals("hello", voice.data.get(0).getSrcText());

        // What is typed stays when the app is left and returned to while the box is open.
        bubble(voice, 0).getFlEdit().performClick();
        // The box counts as open only once its fragment is resumed.
        AppHost.idleUntil(() -> dialog(voice) != null, 2000);
        XuanzBottomInputDialogFragment box = dialog(voice);
        box.binding.editText.setText("good night");
        // The reflector drives pause, stop, restart and resume directly on the activity, which has
        // no ActivityController here because AppHost started it.
        ActivityReflector lifecycle = Reflector.reflector(ActivityReflector.class, voice);
        lifecycle.performPause();
        lifecycle.performStop(true, "stop");
        lifecycle.performRestart(true);
        lifecycle.performResume(false, "resume");
        assertEquals("good night", box.binding.editText.getText().toString());
        box.dismiss();
        // Gives the dismissal time to finish before the next edit opens a new box.
        AppHost.idleUntil(() -> false, 1000);

        // Editing the first bubble translates it again and updates its database row, found by time
        // 1000.
        edit(voice, 0, "good morning");
        assertTrue(AppHost.idleUntil(() -> "早上好".equals(bubble(voice, 0).getTargetTextView().getText().toString()), 10000));
        assertEquals("good morning", bubble(voice, 0).getSrcTextView().getText().toString());
        assertTrue(AppHost.idleUntil(() -> "早上好".equals(row(db, 1000L).getTargetText()), 5000));
        assertEquals("good morning", row(db, 1000L).getSrcText());

        // Empty text deletes the second bubble and its row, leaving only the row at time 1000.
        edit(voice, 1, "");
        assertTrue(AppHost.idleUntil(() -> voice.data.size() == 1 && db.queryTranslation().size() == 1, 5000));
        assertEquals(1000L, db.queryTranslation().get(0).getTime());
    }

    @Test
    public void usedUpAllowanceRefusesToListen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        XuanzSpeechTranslationActivity voice = openVoiceScreen();
        // Adds the whole daily allowance to the used seconds, so nothing is left.
        XuanzSpeechTranslationActivity.addUsedSeconds(context, TransTimesPrefs.getAllTimeCount(context, XuanzTimesEnum.TYPE_VOICE));

        Microphone microphone = new Microphone(speech("hello world"));
        ShadowAudioRecord.setSource(microphone);
        // Only a press, with no release: the refusal must come at press time.
        touch(voice.binding.llSpeakLeft, MotionEvent.ACTION_DOWN);
        assertEquals(context.getString(R.string.xuanz_voice_time_used_up), ShadowToast.getTextOfLatestToast());
        assertFalse(voice.isRecording);
        AppHost.idleUntil(() -> false, 500);
        // No byte was read, so the recorder never started.
        assertEquals(0, microphone.read.get());
        assertEquals(View.GONE, voice.binding.tvSpeechListening.getVisibility());
    }

    @Test
    public void silenceGivesNoBubbleAndAsksToSpeakAgain() throws Exception {
        XuanzSpeechTranslationActivity voice = openVoiceScreen();
        // 32000 zero bytes is one second of silence, added to Microphone's own padding.
        hold(voice.binding.llSpeakLeft, new Microphone(new byte[32000]));
        String hint = voice.getString(R.string.xuanz_speech_nothing_heard);
        String idle = voice.getString(R.string.xuanz_speech_hold_to_talk);
        // Both the toast and the button hint, set back to its idle text, must show before the wait
        // succeeds.
        assertTrue(AppHost.idleUntil(() -> hint.equals(ShadowToast.getTextOfLatestToast())
                && idle.equals(voice.binding.tvSpeakLeftHint.getText().toString()), 10000));
        assertTrue(voice.data.isEmpty());
        assertEquals(View.VISIBLE, voice.binding.tvSpeechEmpty.getVisibility());
    }

    private XuanzSpeechTranslationActivity openVoiceScreen() throws Exception {
        return openVoiceScreen(null);
    }

    /**
     * From the launcher to the home tab, where the engine is chosen (null keeps the default), then
     * the voice entry.
     */
    private XuanzSpeechTranslationActivity openVoiceScreen(String engine) throws Exception {
        Activity splash = AppHost.launch();
        // The splash finishes without a dialog because the privacy agreement was stored in
        // grantMicrophone.
        assertTrue(AppHost.idleUntil(splash::isFinishing, 5000));
        main = AppHost.next();
        assertNotNull(main);
        if (engine != null) {
            // The engine is stored before reopen, so the voice screen opens with it.
            main.getSharedPreferences("app_configuration", 0).edit().putString("translate_config", engine).commit();
        }
        return reopen();
    }

    private XuanzSpeechTranslationActivity reopen() throws Exception {
        main.findViewById(R.id.ll_voice).performClick();
        return (XuanzSpeechTranslationActivity) AppHost.next();
    }

    /**
     * Holds the button while the microphone plays its audio, then lets go.
     */
    private static void hold(View button, Microphone microphone) {
        // The source is set before the press so that the recorder reads this microphone from its
        // first byte.
        ShadowAudioRecord.setSource(microphone);
        touch(button, MotionEvent.ACTION_DOWN);
        // Waits until every byte, trailing quiet included, has been read before letting go.
        assertTrue(AppHost.idleUntil(microphone::done, 20000));
        touch(button, MotionEvent.ACTION_UP);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The press and the release each use their own current time as both down time and event
        // time, at (10,10) inside the view; each event is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10f, 10f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static SpeechTranslationViewHolder bubble(XuanzSpeechTranslationActivity activity, int position) {
        RecyclerView list = activity.binding.rvSpeech;
        // Gives the list time to lay out and bind the row; the helper still returns null if
        // nothing is bound at that position.
        AppHost.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return (SpeechTranslationViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void edit(XuanzSpeechTranslationActivity activity, int position, String text) {
        bubble(activity, position).getFlEdit().performClick();
        AppHost.idleUntil(() -> dialog(activity) != null, 2000);
        XuanzBottomInputDialogFragment dialog = dialog(activity);
        // A short pause after the box opens, before typing.
        AppHost.idleUntil(() -> false, 300);
        dialog.binding.editText.setText(text);
        // Clicking titleView is what submits the edited text in these tests.
        dialog.binding.titleView.performClick();
    }

    private static XuanzBottomInputDialogFragment dialog(XuanzSpeechTranslationActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a resumed box counts, so one that is dismissed but still held by the manager is
            // skipped.
            if (fragment instanceof XuanzBottomInputDialogFragment && fragment.isResumed()) {
                return (XuanzBottomInputDialogFragment) fragment;
            }
        }
        return null;
    }

    private static XuanzSpeechTranslationBean row(XuanzSpeechTranslationDbHelper db, long time) {
        List<XuanzSpeechTranslationBean> rows = db.queryTranslation();
        for (XuanzSpeechTranslationBean bean : rows) {
            if (bean.getTime() == time) {
                return bean;
            }
        }
        // null when no row has this time.
        return null;
    }

    /**
     * What espeak-ng says, as 16 kHz mono 16-bit PCM (linear resampling).
     */
    private static byte[] speech(String text) throws Exception {
        // A temporary file, deleted in finally whether or not audio is found.
        File wav = File.createTempFile("speech", ".wav");
        try {
            standin.Speech.synthesize(text, "en", wav);
            // WAV fields are little-endian.
            ByteBuffer file = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
            int rate = 0;
            int channels = 1;
            // Starts after the 12-byte RIFF header (id, size, "WAVE"); each chunk is an 8-byte
            // header (id, size) followed by its body.
            int position = 12;
            while (position + 8 <= file.limit()) {
                String id = new String(file.array(), position, 4, "US-ASCII");
                int size = file.getInt(position + 4);
                if (id.equals("fmt ")) {
                    // In the fmt chunk, channels are at offset 10 and the sample rate at offset 12
                    // from the chunk start.
                    channels = file.getShort(position + 10);
                    rate = file.getInt(position + 12);
                } else if (id.equals("data")) {
                    // The frame count is limited to the bytes actually present, at 2 bytes per
                    // channel per frame.
                    int frames = Math.min(size, file.limit() - position - 8) / (2 * channels);
                    // For example, 22,050 frames at 22,050 Hz become 22050 * 16000 / 22050 =
                    // 16,000 output frames.
                    int outFrames = (int) ((long) frames * 16000 / rate);
                    ByteBuffer out = ByteBuffer.allocate(outFrames * 2).order(ByteOrder.LITTLE_ENDIAN);
                    for (int i = 0; i < outFrames; i++) {
                        // Source position for output sample i; at 22,050 Hz, i = 1 gives 1.378,
                        // blending sample 1 with 0.378 of the step to sample 2, using only the
                        // first channel.
                        double at = (double) i * rate / 16000;
                        int index = (int) at;
                        // Clamped so the last frame pairs with itself instead of reading past the
                        // data.
                        int next = Math.min(index + 1, frames - 1);
                        double a = file.getShort(position + 8 + index * 2 * channels);
                        double b = file.getShort(position + 8 + next * 2 * channels);
                        out.putShort((short) Math.round(a + (b - a) * (at - index)));
                    }
                    return out.array();
                }
                // Chunk bodies are padded to an even length, so an odd size skips one extra byte.
                position += 8 + size + (size & 1);
            }
            // Reached when the file has no data chunk.
            throw new IllegalStateException("no audio in " + wav);
        } finally {
            wav.delete();
        }
    }

    /**
     * The microphone: a little quiet, the audio, then a second of quiet; it hands out audio as fast
     * as a real one records it.
     */
    private static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        /**
         * At 32000 bytes per second, 9600 bytes of leading quiet is 0.3 s and the 32000 trailing
         * bytes are 1 s.
         */
        final byte[] pcm;
        /**
         * Bytes handed out so far; an AtomicInteger because the recorder's thread adds to it while
         * the test thread reads it.
         */
        final AtomicInteger read = new AtomicInteger();

        Microphone(byte[] audio) {
            pcm = new byte[9600 + audio.length + 32000];
            System.arraycopy(audio, 0, pcm, 9600, audio.length);
        }

        boolean done() {
            return read.get() >= pcm.length;
        }

        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            int start = read.get();
            for (int i = 0; i < sizeInBytes; i++) {
                audioData[offsetInBytes + i] = start + i < pcm.length ? pcm[start + i] : 0;
            }
            try {
                // Sleeps one millisecond per 32 bytes, which matches 32000 bytes per second; for
                // example, 3200 bytes take 100 ms.
                Thread.sleep(sizeInBytes / 32);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The counter advances only after the sleep, so done turns true once the last chunk's
            // time has passed.
            read.addAndGet(sizeInBytes);
            return sizeInBytes;
        }
    }
}
