/*
 * Drives language choice end to end under Robolectric: tests start the app from the launcher with
 * startMain, tap the switch widgets on the home or text screen, and work the picker dialog through
 * its search field and list pages. A choice is checked three ways: by the widget labels and codes,
 * by what LanguageListManager stores as each mode's source and target, and, for swaps, by a
 * listener that records each callback in order. clickRow taps a row by sending a real touch at its
 * centre, so the view that receives it is whatever lies on top. The last test calls
 * LocalHistoryStore directly, with no screen, to pin down its recent-language ring.
 */
package com.caldevia.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzFromFragment;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzHomeSwitchLanguageWidget;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageDialogFragment;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzTargetEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzToFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * J4: language selection through the switch widgets and the picker dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionTest {

    @BeforeClass
    public static void startServer() {
        // Runs once, before any test in the class, so the server is already up when each test
        // starts the app.
        standin.Server.start();
    }

    @Test
    public void languagesPickedOnTheTextScreenAreShownSwappedAndKeptAfterARestart() throws Exception {
        XuanzNewMainActivity main = startMain();
        Activity text = openTextScreen(main);
        XuanzSwitchLanguageWidget widget = text.findViewById(R.id.switch_language);
        // Before any choice the text-mode source reads 英语, the same value the last two assertions
        // expect the photo and voice modes to keep.
        assertEquals("英语", widget.fromLabel.getText().toString());

        widget.toContainer.performClick();
        // The condition never holds, so this call only waits for queued work, here until the
        // dialog fragment has been created and can be read.
        AppHost.idleUntil(() -> false, 500);
        XuanzSwitchLanguageDialogFragment dialog = widget.dialogFragment;
        // Tapping the target side opens the picker on page index 1, the target list, rather than
        // the source page.
        assertEquals(1, dialog.binding.viewPager.getCurrentItem());
        // Searching 日 leaves exactly one entry on the target page, which is the row clickRow taps
        // next.
        dialog.binding.searchInput.setText("日");
        AppHost.idleUntil(() -> false, 200);
        XuanzToFragment page = dialog.adapter.getToFragment();
        assertEquals(1, page.adapter.items.size());
        clickRow(page.binding.recyclerView, "日语");
        AppHost.idleUntil(() -> false, 500);
        // Picking a row closes the picker, changes only the target side and sets its code to ja.
        assertFalse(dialog.isAdded());
        assertEquals("英语", widget.fromLabel.getText().toString());
        assertEquals("日语", widget.toLabel.getText().toString());
        assertEquals("ja", widget.getCodeTo());

        // Swap takes effect at once: labels and codes are read straight after the click, with no
        // wait.
        widget.swapView.performClick();
        assertEquals("日语", widget.fromLabel.getText().toString());
        assertEquals("英语", widget.toLabel.getText().toString());
        assertEquals("ja", widget.getCodeFrom());
        assertEquals("en", widget.getCodeTo());

        // leave, start again from the launcher: the home widget and the text screen keep the choice
        text.onBackPressed();
        // Backing out of the text screen and finishing main is a full exit, so the next startMain
        // runs through the splash again and has to read the saved pair.
        main.finish();
        XuanzNewMainActivity again = startMain();
        // The home widget shows the text-mode pair, so it reflects the swap made on the text
        // screen.
        XuanzHomeSwitchLanguageWidget home = again.homeFragment.binding.translationSwitch;
        assertEquals("日语", home.fromText.getText().toString());
        assertEquals("英语", home.toText.getText().toString());
        XuanzSwitchLanguageWidget reopened = openTextScreen(again).findViewById(R.id.switch_language);
        assertEquals("日语", reopened.fromLabel.getText().toString());
        assertEquals("英语", reopened.toLabel.getText().toString());
        // the other modes keep their own choice
        assertEquals("英语", LanguageListManager.getSourceLanguage(again, XuanzSwitchEnum.PHOTO).getName());
        assertEquals("英语", LanguageListManager.getSourceLanguage(again, XuanzSwitchEnum.VOICE).getName());
    }

    @Test
    public void searchMatchesNamesOnlyShowsTheEmptyItemAndClearingRestoresTheList() throws Exception {
        XuanzNewMainActivity main = startMain();
        XuanzHomeSwitchLanguageWidget widget = main.homeFragment.binding.translationSwitch;
        // The home widget's source side opens the picker on the From page; page.items holds that
        // page's full list, while page.adapter.items holds what is shown, which search narrows.
        widget.fromContainer.performClick();
        AppHost.idleUntil(() -> false, 500);
        XuanzSwitchLanguageDialogFragment dialog = widget.dialogFragment;
        XuanzFromFragment page = dialog.adapter.getFromFragment();
        // the current source is listed once, among the recent languages, and not again in the full list
        assertEquals(1, names(page.items).stream().filter("英语"::equals).count());
        // 英语 is still in the full language list, so the single count above means the picker drops
        // the repeat instead of leaving 英语 out.
        assertTrue(LanguageListManager.textLanguages.stream().anyMatch(language -> language.getName().equals("英语")));

        // Filtering happens with no wait: every shown name contains 语, and more than ten do.
        dialog.binding.searchInput.setText("语");
        assertTrue(page.adapter.items.size() > 10);
        assertTrue(names(page.adapter.items).stream().allMatch(name -> name.contains("语")));
        // ja is a language code but not part of any name, so nothing matches and the list holds
        // only a SearchEmptyItem while the clear button shows.
        dialog.binding.searchInput.setText("ja");
        assertEquals(1, page.adapter.items.size());
        assertTrue(page.adapter.items.get(0) instanceof SearchEmptyItem);
        assertEquals(View.VISIBLE, dialog.binding.clearButton.getVisibility());

        // Clearing empties the field and puts back the full list, compared by equality with
        // page.items.
        dialog.binding.clearButton.performClick();
        assertEquals("", dialog.binding.searchInput.getText().toString());
        assertEquals(page.items, page.adapter.items);

        // back closes the picker, not the main screen
        ShadowToast.reset();
        // The toast shadow was reset just before, so a null latest toast means the back press
        // caused none, and main is not finishing because the picker took the press.
        main.onBackPressed();
        AppHost.idleUntil(() -> false, 500);
        assertFalse(dialog.isAdded());
        assertEquals(null, ShadowToast.getLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void swapExchangesBothSidesOnceAndIsOffWhileTheSourceIsAutoDetect() throws Exception {
        XuanzNewMainActivity main = startMain();
        XuanzHomeSwitchLanguageWidget widget = main.homeFragment.binding.translationSwitch;
        // Callbacks are collected in order, so the assertions check both which sides were reported
        // and how many times.
        List<String> heard = new ArrayList<>();
        widget.setListener(new XuanzSwitchLanguageWidget.SwitchLanguageListener() {
            @Override
            public void onFromListener(XuanzLanguageBean from) {
                heard.add("from " + from.getName());
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onToListener(XuanzLanguageBean to) {
                heard.add("to " + to.getName());
            }

            @Override
            public void onClose() {
            }
        });
        // From the home defaults, swap reports the new source, then the new target, once each, and
        // the stored text-mode pair becomes 中文 (简体) to 英语.
        widget.swapButton.performClick();
        assertEquals(List.of("from 中文 (简体)", "to 英语"), heard);
        assertEquals("中文 (简体)", LanguageListManager.getSourceLanguage(main, XuanzSwitchEnum.TEXT).getName());
        assertEquals("英语", LanguageListManager.getTargetLanguage(main, XuanzSwitchEnum.TEXT).getName());

        widget.fromContainer.performClick();
        AppHost.idleUntil(() -> false, 500);
        XuanzSwitchLanguageDialogFragment dialog = widget.dialogFragment;
        // Searching 自动 brings the auto-detect entry onto the From page so clickRow can find it
        // among the laid-out rows.
        dialog.binding.searchInput.setText("自动");
        AppHost.idleUntil(() -> false, 200);
        clickRow(dialog.adapter.getFromFragment().binding.recyclerView, "自动检测");
        AppHost.idleUntil(() -> false, 500);
        // Cleared so that only callbacks from the next swap are counted.
        heard.clear();
        // With auto-detect as source the swap does nothing: both labels stay and no callback
        // fires.
        widget.swapButton.performClick();
        assertEquals("自动检测", widget.fromText.getText().toString());
        assertEquals("英语", widget.toText.getText().toString());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void recentRingKeepsTheNewestFiveNewestFirstWithoutRepeats() {
        Context context = RuntimeEnvironment.getApplication();
        // A repeat leaves the ring as it was: after 俄语 the ring is 俄语, 法语, 法语 (加拿大), 德语; the
        // second 德语 changes nothing; 西班牙语 fills the fifth slot; 意大利语 then pushes out the oldest,
        // 德语.
        for (String name : new String[]{"德语", "法语 (加拿大)", "法语", "俄语", "德语", "西班牙语", "意大利语"}) {
            LocalHistoryStore.addToHistory(context, new XuanzLanguageBean(name, name, "", false),
                    XuanzSwitchEnum.VOICE, XuanzTargetEnum.FROM);
        }
        assertEquals(List.of("意大利语", "西班牙语", "俄语", "法语", "法语 (加拿大)"),
                names(LocalHistoryStore.getHistoryList(context, XuanzSwitchEnum.VOICE, XuanzTargetEnum.FROM)));
        // each mode and side keeps its own ring
        assertTrue(LocalHistoryStore.getHistoryList(context, XuanzSwitchEnum.VOICE, XuanzTargetEnum.TO).isEmpty());
        assertTrue(LocalHistoryStore.getHistoryList(context, XuanzSwitchEnum.SIMULTANEOUS, XuanzTargetEnum.FROM).isEmpty());
    }

    private static XuanzNewMainActivity startMain() throws Exception {
        // commit writes at once, so the stored agreement is in place before the splash reads it
        // and the splash finishes with no tap from this test.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_configuration", 0).edit()
                .putBoolean("sp_agree_privacy", true).commit();
        Activity splash = AppHost.launch();
        // Waits up to 5 s for the splash to finish; the next activity it started is then taken as
        // main.
        assertTrue(AppHost.idleUntil(splash::isFinishing, 5000));
        XuanzNewMainActivity main = (XuanzNewMainActivity) AppHost.next();
        AppHost.idleUntil(() -> false, 300);
        return main;
    }

    private static Activity openTextScreen(XuanzNewMainActivity main) throws Exception {
        // ll_text on main starts the text screen, which AppHost.next returns once it has started.
        main.findViewById(R.id.ll_text).performClick();
        Activity text = AppHost.next();
        AppHost.idleUntil(() -> false, 300);
        return text;
    }

    /**
     * Taps the row that shows the name, as a finger would: the touch goes to whatever view lies on
     * top at that point of the window.
     */
    private static void clickRow(RecyclerView list, String name) {
        // Only rows that are laid out are children, so a name scrolled out of view fails the test
        // instead of being tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(R.id.name_text);
            if (label != null && label.getText().toString().equals(name)) {
                // Row centre in window coordinates; for example, a 1080 by 144 row at (0, 120)
                // gives the point (540, 192).
                int[] at = new int[2];
                row.getLocationInWindow(at);
                float x = at[0] + row.getWidth() / 2f;
                float y = at[1] + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // The UP comes 50 ms after the DOWN at the same point, so the two events make a
                // tap.
                row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        // Reached only when no laid-out row shows the name.
        fail(name + " not shown");
    }

    /**
     * Keeps only XuanzLanguageBean entries, in order, so a SearchEmptyItem or any other item type
     * in a mixed list is skipped.
     */
    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof XuanzLanguageBean) {
                names.add(((XuanzLanguageBean) item).getName());
            }
        }
        return names;
    }
}
