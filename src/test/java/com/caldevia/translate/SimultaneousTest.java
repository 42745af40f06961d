/*
 * Drives the simultaneous interpretation screen end to end under Robolectric. main() goes from the
 * launcher to the home screen and picks an engine, open() enters the screen, and the tests press
 * its start button and read the recognised and translated lines back from its list. Microphone
 * installs a source on ShadowAudioRecord that gives each AudioRecord its own Speaker, which
 * repeats a synthesised utterance from speech() as 16 kHz PCM with silence between. The daily
 * allowance is set up and read through TransTimesPrefs and the "trans_times_configuration"
 * preferences.
 */
package com.caldevia.translate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.xuanzmodule.main.SimultaneousTranslatedActivity;
import com.caldevia.translate.xuanzui.adapter.XuanzSimultaneousAdapter;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * J6: simultaneous interpretation from the home screen, with the microphone fed by speech that
 * espeak-ng makes, through each engine's provider.
 */
@RunWith(RobolectricTestRunner.class)
public class SimultaneousTest {

    /**
     * Starts standin.Server once, before the first test of the class; every test goes through
     * main(), which waits for the remote config fetched at start.
     */
    @BeforeClass
    public static void startServer() {
        standin.Server.start();
    }

    /**
     * The source provider that a Microphone sets is static in ShadowAudioRecord, so clearing it
     * after each test keeps a later test from reading an earlier test's speakers.
     */
    @After
    public void quietMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    /**
     * The same scenario runs once per engine name, which main() writes as translate_config.
     */
    @Test
    public void youdaoShowsLinesPausesAndResumes() throws Exception {
        recognisesPausesAndResumes("youdao");
    }

    @Test
    public void microsoftShowsLinesPausesAndResumes() throws Exception {
        recognisesPausesAndResumes("microsoft");
    }

    /**
     * Each start opens the microphone anew: the first time it says "hello world" every four
     * seconds, the second time "see you tomorrow". Pause stops the listening.
     */
    private void recognisesPausesAndResumes(String engine) throws Exception {
        // The first recorder read hears "hello world", the second and any later one "see you
        // tomorrow", so lines from the resumed run can be told apart from the first run by their
        // text.
        Microphone microphone = new Microphone(speech("hello world"), speech("see you tomorrow"));
        SimultaneousTranslatedActivity screen = open(main(engine));

        // the microphone was never granted: start asks for it and hears nothing until it is
        screen.startButton.performClick();
        // The request must name only RECORD_AUDIO; its requestCode is handed back below with the
        // answer.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // Waits one second on a condition that never holds; in that time no AudioRecord may be
        // read and the screen must not be running, since the permission is still missing.
        AppHost.idleUntil(() -> false, 1000);
        assertEquals(0, microphone.opened());
        assertFalse(screen.running);
        // The permission is granted on the shadow application and the result delivered by hand,
        // because Robolectric shows no system dialog that would call onRequestPermissionsResult.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // text() returns null until row 0 has a view holder, so the condition stays false until
        // the first line is on screen with its translation, for up to 60 s.
        assertTrue(AppHost.idleUntil(() -> "你好世界".equals(target(screen, 0)), 60000));
        assertEquals("hello world", source(screen, 0));
        assertEquals(screen.getString(R.string.xuanz_simultaneous_pause), screen.startButton.getText().toString());

        screen.startButton.performClick();
        // A second click pauses: the hint shows the paused text and the button offers start again.
        assertTrue(AppHost.idleUntil(() -> screen.getString(R.string.xuanz_simultaneous_paused).equals(screen.hintView.getText().toString()), 60000));
        assertEquals(screen.getString(R.string.xuanz_simultaneous_start), screen.startButton.getText().toString());
        // Half a second lets reads and results already under way settle before the counters are
        // taken; three more seconds must then add no bytes read and no lines, which shows the
        // recorder is no longer read after pause.
        AppHost.idleUntil(() -> false, 500);
        long heard = microphone.heard();
        int lines = lineCount(screen);
        AppHost.idleUntil(() -> false, 3000);
        assertEquals(heard, microphone.heard());
        assertEquals(lines, lineCount(screen));

        // While the list is empty, lineCount(screen) - 1 is -1, which text() answers with null, so
        // the wait simply keeps polling.
        screen.startButton.performClick();
        assertTrue(AppHost.idleUntil(() -> "see you tomorrow".equals(source(screen, lineCount(screen) - 1)), 60000));
        assertEquals("明天见", target(screen, lineCount(screen) - 1));
        // Two recorders: one from the first run and one from the resume; the start refused for
        // lack of permission opened none.
        assertEquals(2, microphone.opened());
        // Stopping again must leave some used time saved for the simultaneous type.
        screen.startButton.performClick();
        assertTrue(TransTimesPrefs.getHasUsedTimeCount(screen, XuanzTimesEnum.TYPE_SIMULTANEOUS) > 0);
    }

    @Test
    public void usedUpDayRefusesToStart() throws Exception {
        Microphone microphone = new Microphone(speech("hello world"));
        Activity main = main("youdao");
        // The used count equals the day's total and the last use is stamped now, so today's
        // allowance is already spent.
        TransTimesPrefs.setHasUsedTimeCount(TransTimesPrefs.getAllTimeCount(main, XuanzTimesEnum.TYPE_SIMULTANEOUS), main, XuanzTimesEnum.TYPE_SIMULTANEOUS);
        TransTimesPrefs.saveLastUseTime(main, XuanzTimesEnum.TYPE_SIMULTANEOUS);
        SimultaneousTranslatedActivity screen = open(main);

        // The used-up toast must be there straight after the click, with no idling, and this test
        // never grants the microphone permission.
        screen.startButton.performClick();
        assertEquals(screen.getString(R.string.xuanz_simultaneous_used_up), ShadowToast.getTextOfLatestToast());
        // After 1.5 s the screen must still not run, no recorder may have been read and the button
        // must still offer start.
        AppHost.idleUntil(() -> false, 1500);
        assertFalse(screen.running);
        assertEquals(0, microphone.opened());
        assertEquals(screen.getString(R.string.xuanz_simultaneous_start), screen.startButton.getText().toString());
    }

    @Test
    public void runningPausesWhenTheDayRunsOutAndYesterdayDoesNotCount() throws Exception {
        Activity main = main("microsoft");
        int all = TransTimesPrefs.getAllTimeCount(main, XuanzTimesEnum.TYPE_SIMULTANEOUS);
        // used up yesterday: today starts afresh
        TransTimesPrefs.setHasUsedTimeCount(all, main, XuanzTimesEnum.TYPE_SIMULTANEOUS);
        // Backdates the last use by 86400000 ms, one day, through the preference key itself; with
        // a full count dated yesterday the start must still be allowed.
        main.getSharedPreferences("trans_times_configuration", 0).edit()
                .putLong("simultaneous_trans_last_use_time_data_suffix", System.currentTimeMillis() - 86400000L).commit();
        SimultaneousTranslatedActivity screen = open(main);
        // Granting before the click lets the start go ahead without a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.startButton.performClick();
        // countingSince turns non-zero once the screen counts used time; one second later a click
        // pauses it.
        assertTrue(AppHost.idleUntil(() -> screen.countingSince != 0, 10000));
        AppHost.idleUntil(() -> false, 1000);
        screen.startButton.performClick();
        assertTrue(AppHost.idleUntil(() -> !screen.running, 10000));
        int used = TransTimesPrefs.getHasUsedTimeCount(main, XuanzTimesEnum.TYPE_SIMULTANEOUS);
        // The saved count must have been reset for today and then grown by the short run, so it
        // lies above 0 and below all.
        assertTrue("used " + used, used > 0 && used < all);

        // two seconds left
        TransTimesPrefs.setHasUsedTimeCount(all - 2, main, XuanzTimesEnum.TYPE_SIMULTANEOUS);
        // With all - 2 used, the screen must stop by itself within 10 s, show the used-up toast
        // and save a count of at least all.
        screen.startButton.performClick();
        assertTrue(AppHost.idleUntil(() -> screen.countingSince != 0, 10000));
        assertTrue(AppHost.idleUntil(() -> !screen.running, 10000));
        assertEquals(screen.getString(R.string.xuanz_simultaneous_used_up), ShadowToast.getTextOfLatestToast());
        assertTrue(TransTimesPrefs.getHasUsedTimeCount(main, XuanzTimesEnum.TYPE_SIMULTANEOUS) >= all);
    }

    /**
     * From the launcher (consent given earlier) to the main screen, once the remote config that
     * the start fetches is in; then the engine is chosen as the settings do.
     */
    static Activity main(String engine) throws Exception {
        // Consent is stored before launch, so the splash shows no privacy dialog and finishes on
        // its own.
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("app_configuration", 0).edit().putBoolean("sp_agree_privacy", true).commit();
        Activity splash = AppHost.launch();
        assertTrue(AppHost.idleUntil(splash::isFinishing, 10000));
        Activity main = AppHost.next();
        // The StartTest engine case shows the fetched config can replace translate_config, so the
        // engine is written only after the all-time key, which appears with that config, is
        // present; translate_config_use_local is set with it.
        assertTrue(AppHost.idleUntil(() -> context.getSharedPreferences("trans_times_configuration", 0)
                .contains("simultaneous_trans_times_all_time_suffix"), 20000));
        context.getSharedPreferences("app_configuration", 0).edit()
                .putBoolean("translate_config_use_local", true)
                .putString("translate_config", engine)
                .commit();
        return main;
    }

    /** The home screen's simultaneous entry; returns once the screen can start. */
    private static SimultaneousTranslatedActivity open(Activity main) throws Exception {
        // AppHost.next() returns the activity that this click started.
        main.findViewById(R.id.ll_simultaneous).performClick();
        SimultaneousTranslatedActivity screen = (SimultaneousTranslatedActivity) AppHost.next();
        // An enabled start button is what marks the screen as ready.
        assertTrue(AppHost.idleUntil(screen.startButton::isEnabled, 10000));
        return screen;
    }

    /**
     * Counts every adapter item, including rows not laid out, while text() sees only rows that
     * have a view holder.
     */
    private static int lineCount(SimultaneousTranslatedActivity screen) {
        return screen.recyclerView.getAdapter().getItemCount();
    }

    private static String source(SimultaneousTranslatedActivity screen, int position) {
        return text(screen, position, true);
    }

    private static String target(SimultaneousTranslatedActivity screen, int position) {
        return text(screen, position, false);
    }

    /** The text that the list shows on a line, null while the line is not on the screen. */
    private static String text(SimultaneousTranslatedActivity screen, int position, boolean source) {
        if (position < 0) {
            return null;
        }
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so such a
        // line reads as null instead of throwing.
        RecyclerView.ViewHolder holder = screen.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        TextView view = source ? ((XuanzSimultaneousAdapter.SimultaneousHolder) holder).getBinding().sourceText
                : ((XuanzSimultaneousAdapter.SimultaneousHolder) holder).getBinding().targetText;
        return view.getText().toString();
    }

    /**
     * The microphone: the n-th AudioRecord opened hears the n-th utterance (the last one again for
     * later ones).
     */
    static final class Microphone {
        /**
         * Keyed by the AudioRecord instance, so each recorder keeps one Speaker and its read
         * position from one read to the next.
         */
        private final Map<AudioRecord, Speaker> speakers = new HashMap<>();

        Microphone(byte[]... utterances) {
            // asked on every read
            ShadowAudioRecord.setSourceProvider(record -> {
                // The index is taken before the insert: the first record gets min(0, n - 1) = 0,
                // the second 1; with two utterances a third gets min(2, 1) = 1, the last one
                // again. The lock keeps two reads of a new record from making two speakers.
                synchronized (speakers) {
                    return speakers.computeIfAbsent(record,
                            r -> new Speaker(utterances[Math.min(speakers.size(), utterances.length - 1)]));
                }
            });
        }

        /**
         * Counts recorders that have been read from, since entries are only added on a read.
         */
        int opened() {
            synchronized (speakers) {
                return speakers.size();
            }
        }

        /** Bytes read so far, by all recorders. */
        long heard() {
            // Each Speaker::position also locks its speaker, so the sum never includes a read
            // halfway through.
            synchronized (speakers) {
                return speakers.values().stream().mapToLong(Speaker::position).sum();
            }
        }
    }

    /** Says its utterance after 0.3 s of quiet, then every 4 s. */
    static final class Speaker implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Byte counts at 16 kHz mono 16-bit, 32000 bytes a second: PERIOD is 128000 bytes (4 s),
         * LEAD 9600 bytes (0.3 s); both even, so a sample's two bytes never fall on either side of
         * the switch between silence and speech.
         */
        private static final int PERIOD = 4 * 32000;
        private static final int LEAD = 32000 * 3 / 10;
        private final byte[] speech;
        /**
         * Total bytes handed out; it only grows, and the period is applied to each byte as it is
         * read.
         */
        private long position;

        Speaker(byte[] speech) {
            this.speech = speech;
        }

        synchronized long position() {
            return position;
        }

        @Override
        public synchronized int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            // Each byte's stream index position + i is taken modulo PERIOD and shifted by LEAD:
            // index 9600 maps to speech[0], 128000 to -9600 (silence), 137600 to speech[0] again.
            // Indexes outside the utterance give zero, and speech longer than PERIOD - LEAD is cut
            // at the next period.
            for (int i = 0; i < sizeInBytes; i++) {
                long at = (position + i) % PERIOD - LEAD;
                audioData[offsetInBytes + i] = at >= 0 && at < speech.length ? speech[(int) at] : 0;
            }
            // Always fills and reports the whole requested size.
            position += sizeInBytes;
            return sizeInBytes;
        }
    }

    /** text spoken by espeak-ng as 16 kHz mono 16-bit PCM. */
    static byte[] speech(String text) throws Exception {
        // The temporary file is deleted in finally, whether synthesis and parsing succeed or
        // throw.
        File wav = File.createTempFile("speech", ".wav");
        try {
            standin.Speech.synthesize(text, "en", wav);
            // WAV fields are little-endian; byte 24 is the sample rate in a header whose fmt chunk
            // comes first after the 12-byte RIFF/WAVE start.
            ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
            int rate = in.getInt(24);
            // The chunk walk starts after those 12 bytes; each chunk is a 4-byte id and a 4-byte
            // length followed by its body, so the next one begins 8 + length further on, until the
            // id reads "data".
            int data = 12;
            while (!new String(in.array(), data, 4, "US-ASCII").equals("data")) {
                data += 8 + in.getInt(data + 4);
            }
            int start = data + 8;
            // The declared data length is clamped to the bytes actually in the file, then halved
            // because each sample is 16 bits; the data is read as mono.
            int samples = Math.min(in.getInt(data + 4), in.capacity() - start) / 2;
            // Output length at 16000 Hz, with the product in long so it cannot overflow int: 22050
            // samples at 22050 Hz give 16000.
            int count = (int) ((long) samples * 16000 / rate);
            ByteBuffer out = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < count; i++) {
                // Linear interpolation: output i reads input position i * rate / 16000; with rate
                // 22050 and i = 1 that is about 1.378, giving s1 + (s2 - s1) * 0.378. The
                // neighbour index is clamped to the last sample so the final outputs never read
                // past the data.
                double at = (double) i * rate / 16000;
                int j = (int) at;
                short a = in.getShort(start + 2 * j);
                short b = in.getShort(start + 2 * Math.min(j + 1, samples - 1));
                out.putShort((short) Math.round(a + (b - a) * (at - j)));
            }
            return out.array();
        } finally {
            wav.delete();
        }
    }
}
