package com.caldevia.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.databinding.XuanzItemDailyLanguageBinding;
import com.caldevia.translate.xuanzmodule.main.XuanzDailyLanguagesActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzui.adapter.XuanzDailyLanguageAdapter;
import com.caldevia.translate.xuanzui.adapter.XuanzDailyScenesAdapter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicLong;

/**
 * J14: the daily phrases, opened from the settings screen (mine → settings → daily phrases).
 */
@RunWith(RobolectricTestRunner.class)
public class DailyLanguagesTest {
    private final AtomicLong played = new AtomicLong();
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, audio, format) -> played.addAndGet(audio.length);

    @BeforeClass
    public static void startServer() {
        standin.Server.start();
    }

    @After
    public void removeSpeaker() {
        ShadowAudioTrack.removeAudioDataListener(speaker);
    }

    @Test
    public void scenesPhrasesExpandCopyShareAndReadAloud() throws Exception {
        XuanzDailyLanguagesActivity screen = open("microsoft");

        assertEquals("问候", sceneText(screen, 0));
        assertEquals("你好", row(screen, 0).tvTitle.getText().toString());
        assertEquals("Hello", row(screen, 0).tvMore.getText().toString());
        assertEquals(View.GONE, row(screen, 0).flExpand.getVisibility());
        assertEquals(R.drawable.xuanz_recycle_arrow_down, Shadows.shadowOf(row(screen, 0).ivArrow.getDrawable()).getCreatedFromResId());

        row(screen, 0).llHeader.performClick();
        assertTrue(AppHost.idleUntil(() -> row(screen, 0) != null && row(screen, 0).flExpand.getVisibility() == View.VISIBLE, 3000));
        assertEquals(R.drawable.xuanz_recycle_arrow_up, Shadows.shadowOf(row(screen, 0).ivArrow.getDrawable()).getCreatedFromResId());

        row(screen, 0).flCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen.getString(R.string.xuanz_copied_to_clipboard), ShadowToast.getTextOfLatestToast());

        row(screen, 0).flShare.performClick();
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hello", share.getStringExtra(Intent.EXTRA_TEXT));

        ShadowAudioTrack.addAudioDataListener(speaker);
        XuanzItemDailyLanguageBinding playing = row(screen, 0);
        playing.flSpeak.performClick();
        assertEquals(View.VISIBLE, playing.progressBar.getVisibility());
        assertTrue(AppHost.idleUntil(() -> played.get() > 0 && playing.ivSpeak.getVisibility() == View.VISIBLE
                && playing.progressBar.getVisibility() == View.GONE, 20000));

        // another scene shows its own phrases
        sceneView(screen, 2).performClick();
        assertTrue(AppHost.idleUntil(() -> row(screen, 0) != null && "洗手间在哪里".equals(row(screen, 0).tvTitle.getText().toString()), 3000));
        assertEquals("Where is the bathroom", row(screen, 0).tvMore.getText().toString());
        assertEquals(2, screen.scenesAdapter.getIndex());
        assertEquals(6, screen.languagesView.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsPhrasesOfEveryScene() throws Exception {
        XuanzDailyLanguagesActivity screen = open("youdao");
        assertEquals("Hello", row(screen, 0).tvMore.getText().toString());

        screen.searchInput.setText("Thank you");
        assertTrue(AppHost.idleUntil(() -> screen.languagesView.getAdapter().getItemCount() == 2, 3000));
        assertTrue(AppHost.idleUntil(() -> row(screen, 1) != null && "非常感谢".equals(row(screen, 1).tvTitle.getText().toString()), 3000));
        assertEquals("谢谢", row(screen, 0).tvTitle.getText().toString());
        Spanned shown = (Spanned) row(screen, 1).tvMore.getText();
        ForegroundColorSpan[] marks = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("Thank you", shown.subSequence(shown.getSpanStart(marks[0]), shown.getSpanEnd(marks[0])).toString());

        screen.searchInput.setText("出");
        assertTrue(AppHost.idleUntil(() -> row(screen, 0) != null && "出租车".equals(row(screen, 0).tvTitle.getText().toString()), 3000));
        assertEquals(1, screen.languagesView.getAdapter().getItemCount());

        // a scene tap ends the search
        sceneView(screen, 1).performClick();
        assertTrue(AppHost.idleUntil(() -> row(screen, 0) != null && "谢谢".equals(row(screen, 0).tvTitle.getText().toString())
                && screen.languagesView.getAdapter().getItemCount() == 6, 3000));
        assertEquals("", screen.searchInput.getText().toString());
    }

    /**
     * From the launcher (consent given earlier): mine tab → settings → daily phrases; returns once
     * the phrases are shown.
     */
    private static XuanzDailyLanguagesActivity open(String engine) throws Exception {
        Activity main = SimultaneousTest.main(engine);
        main.findViewById(R.id.mine_layout).performClick();
        assertTrue(AppHost.idleUntil(() -> main.findViewById(R.id.llAccountSettings) != null, 5000));
        main.findViewById(R.id.llAccountSettings).performClick();
        Activity settings = AppHost.next();
        assertTrue(settings instanceof XuanzSettingsActivity);
        settings.findViewById(R.id.ll_daily_languages).performClick();
        XuanzDailyLanguagesActivity screen = (XuanzDailyLanguagesActivity) AppHost.next();
        assertNotNull(screen);
        assertTrue(AppHost.idleUntil(() -> row(screen, 0) != null && sceneText(screen, 0) != null, 20000));
        return screen;
    }

    private static XuanzItemDailyLanguageBinding row(XuanzDailyLanguagesActivity screen, int position) {
        RecyclerView.ViewHolder holder = screen.languagesView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((XuanzDailyLanguageAdapter.DailyLanguageHolder) holder).getBinding();
    }

    private static View sceneView(XuanzDailyLanguagesActivity screen, int position) {
        RecyclerView.ViewHolder holder = screen.scenesView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String sceneText(XuanzDailyLanguagesActivity screen, int position) {
        RecyclerView.ViewHolder holder = screen.scenesView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        TextView text = ((XuanzDailyScenesAdapter.ScenesHolder) holder).getBinding().tvScene;
        return text.getText().toString();
    }
}
