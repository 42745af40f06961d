/*
 * Runs the app's main screen: a bottom menu above a content frame that holds four fragments (home,
 * history, mine, document), and switchTab shows one of them at a time. onCreate works in a fixed
 * order. It records a first-open timestamp, then refills the shared static language lists in
 * LanguageListManager for the configured translation engine. Next it builds the view binding by
 * hand, starts the push-alias binding and one more delayed task, then adds or looks up the
 * fragments, shows home and wires the menu buttons. Leaving by the back key takes two presses,
 * counted in backPressCount, and onDestroy releases the two ads that AdHolder keeps in static
 * fields.
 */
package com.caldevia.translate.xuanzmodule.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.umeng.analytics.MobclickAgent;
import com.caldevia.translate.R;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.app.XuanzBaseAdsActivity;
import com.caldevia.translate.LocalHistoryStore;
import com.caldevia.translate.databinding.XuanzActivityHomeBinding;
import com.caldevia.translate.NavigationClickListener;
import com.caldevia.translate.AdHolder;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.ClickActionListener;
import com.caldevia.translate.TargetActionRunnable;
import com.caldevia.translate.MultiClickListener;
import com.caldevia.translate.PushAliasManager;
import com.caldevia.translate.TaskRunnable2;
import com.caldevia.translate.LanguageListManager;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzDocumentFragment;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzHistoryFragment;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzHomeFragment;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzMineFragment;
import com.caldevia.translate.xuanztransengine.XuanzTranslateConfigEnum;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageMicrosoft;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.caldevia.translate.xuanzui.XuanzBottomMenu;
import com.caldevia.translate.CallbackRunnable;
import com.youdao.sdk.app.Language;

/**
 * Every fragment field and binding stays null until onCreate has run, so switchTab and the
 * bottom-menu listeners depend on onCreate having finished. currentTab and backPressCount start
 * again from their initial values each time the activity is recreated.
 */
public class XuanzNewMainActivity extends XuanzBaseAdsActivity {

    /**
     * Index of the home tab and the only tab index given a name; onCreate always opens on it,
     * while indexes 1 to 3 appear only as literals in switchTab.
     */
    public static final int TAB_HOME = 0;

    /****fragment***/
    public XuanzHomeFragment homeFragment;
    /**
     * Like homeFragment, each fragment field is either newly built or looked up by its tag in
     * onCreate, and switchTab uses all four in every committed transaction.
     */
    public XuanzHistoryFragment historyFragment;
    public XuanzMineFragment mineFragment;
    public XuanzDocumentFragment documentFragment;

    /**
     * -1 means no tab has been committed yet, and no case in switchTab matches it. The first
     * switchTab(TAB_HOME) call therefore always commits. Example: on a fresh start currentTab is
     * -1, switchTab(0) shows home and sets it to 0, and a second switchTab(0) commits nothing.
     */
    public int currentTab = -1;

    /**
     * Assembled by hand in onCreate from the inflated root and the bottom menu; switchTab and the
     * listener setup reach the menu through it.
     */
    public XuanzActivityHomeBinding binding;
    /**
     * Starts at 0 for each activity instance, and onBackPressed is the only method here that
     * changes it, always by adding one; the runnable scheduled after the first press receives this
     * activity.
     */
    public int backPressCount = 0;//双击退出，计数

    /**
     * Passes every touch straight to the superclass unchanged; being final, subclasses cannot add
     * their own handling at this point.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Tab indexes: 0 shows home, 1 shows history, 2 shows mine, 3 the document tab, and the others
     * are hidden. The bottom menu is updated first for any index, even the current one or one outside 0..3. In
     * those cases nothing is committed and currentTab keeps its value.
     */
    public final void switchTab(int position) {
        binding.bottomMenu.setCurrentIndex(position);
        binding.bottomMenu.updateUI();
        // A transaction is begun on every call but committed only inside a matching case; an
        // uncommitted transaction is simply dropped and changes nothing on screen.
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Queuing this hide before the switch means every committed move to tabs 0 to 2 also hides
        // the document tab, so those cases never list it themselves.
        transaction.hide(documentFragment);
        switch (position) {
            case TAB_HOME: {
                // Returning here has the same effect as the break used in the other cases, since
                // no code follows the switch.
                if (currentTab == position) return;
                // commitAllowingStateLoss lets a switch triggered after the activity's state was
                // saved go through without an IllegalStateException; such a change may not survive
                // if the activity is later restored.
                transaction.show(homeFragment).hide(historyFragment).hide(mineFragment).commitAllowingStateLoss();
                currentTab = position;
                break;
            }
            case 1: {
                // Selecting the tab that is already open commits nothing, so its fragment is
                // neither re-shown nor re-hidden.
                if (currentTab == position) break;
                transaction.hide(homeFragment).show(historyFragment).hide(mineFragment).commitAllowingStateLoss();
                currentTab = position;
                break;
            }
            case 2: {
                if (currentTab == position) break;
                transaction.hide(homeFragment).hide(historyFragment).show(mineFragment).commitAllowingStateLoss();
                currentTab = position;
                break;
            }
            case 3: {
                if (currentTab == position) break;
                // This show comes after the hide queued before the switch, in the same
                // transaction; operations apply in order, so the document fragment ends up
                // visible.
                transaction.hide(homeFragment).hide(historyFragment).hide(mineFragment).show(documentFragment).commitAllowingStateLoss();
                currentTab = position;
                break;
            }
        }
    }

    /**
     * Leaving takes two presses. The first press, with the count at 0, shows a toast, raises the
     * count to 1 and schedules a runnable for 2000 ms later. A press while the count is 1 or more
     * goes on to super and exits.
     */
    @Override
    public final void onBackPressed() {
        // 语言选择弹窗打开时，返回键先关闭弹窗（它的 DialogBackPressedCallback）
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            // super hands the press to the enabled callback, so only that popup reacts and
            // backPressCount keeps its value; the exit counting is skipped entirely.
            super.onBackPressed();
            return;
        }
        if (backPressCount >= 1) {
            // No enabled callback remains at this point, so the default handling finishes the
            // activity, and then the Umeng analytics SDK is notified through onKillProcess that
            // the process is ending.
            super.onBackPressed();
            MobclickAgent.onKillProcess(XuanzApp.context);
        } else {
            Toast.makeText(this, R.string.xuanz_press_again_exit, Toast.LENGTH_SHORT).show();
            backPressCount += 1;
            // TargetActionRunnable receives code 8 and this activity;
            // BackgroundExecutor.runDelayed starts it 2000 ms after this press.
            BackgroundExecutor.runDelayed(new TargetActionRunnable(8, this), 2000);
        }
    }

    /**
     * The language lists are refilled before any fragment is created or shown in this method, and
     * the binding is built before switchTab, which dereferences it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 serves as the marker for a missing key; a stored value is a System.currentTimeMillis
        // reading in epoch milliseconds, which is never -1 for any current clock.
        long lastOpenedDay = getSharedPreferences("app_configuration", MODE_PRIVATE).getLong("lastOpenedDay", -1);
        if (lastOpenedDay == -1) {
            // This is written only when the key is missing, so it keeps the first launch's open
            // time and later launches leave it unchanged; apply() writes to disk asynchronously.
            SharedPreferences.Editor edit = getSharedPreferences("app_configuration", MODE_PRIVATE).edit();
            edit.putLong("lastOpenedDay", System.currentTimeMillis());
            edit.apply();
        }

        // These four lists are static and outlive this activity; clearing them first keeps a
        // recreated or relaunched activity from appending a second copy of every entry.
        LanguageListManager.voiceLanguages.clear();
        LanguageListManager.photoLanguages.clear();
        LanguageListManager.textLanguages.clear();
        LanguageListManager.recentLanguages.clear();


        // Fill the language lists for the configured translation engine
        XuanzTranslateConfigEnum translateConfig = XuanzTranslateConfigEnum.fromConfig(XuanzApp.context.getSharedPreferences("app_configuration",
                MODE_PRIVATE).getString("translate_config", XuanzTranslateConfigEnum.MICROSOFT_API.getConfig()));
        // Only the two cases below fill the lists; an engine value matched by neither leaves all
        // four lists empty after the clears above.
        switch (translateConfig) {
            case YOU_DAO_API: {
                // Both branches seed recentLanguages with the same five languages in the same
                // order: French, Korean, Japanese, English, Chinese.
                LanguageListManager.recentLanguages.add(XuanzLanguageBean.createByYouDao(Language.FRENCH));
                LanguageListManager.recentLanguages.add(XuanzLanguageBean.createByYouDao(Language.KOREAN));
                LanguageListManager.recentLanguages.add(XuanzLanguageBean.createByYouDao(Language.JAPANESE));
                LanguageListManager.recentLanguages.add(XuanzLanguageBean.createByYouDao(Language.ENGLISH));
                LanguageListManager.recentLanguages.add(XuanzLanguageBean.createByYouDao(Language.CHINESE));

                // The YouDao text list gets 112 entries, added in the order of these calls, with
                // AUTO as the last one.
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.ARABIC));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.GERMAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.ENGLISH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SPANISH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.FRENCH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.HINDI));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.INDONESIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.ITALIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.JAPANESE));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.KOREAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.DUTCH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.PORTUGUESE));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.RUSSIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.THAI));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.VIETNAMESE));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.CHINESE));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.AFRIKAANS));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.AMHARIC));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.AZEERBAIJANI));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.BELARUSIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.BULGARIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.BANGLA));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.BOSNIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.CATALAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.CEBUANO));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.CORSICAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.CZECH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.WELSH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.DANISH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.GREEK));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.ESPERANTO));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.ESTONIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.BASQUE));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.PERSIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.FINNISH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.FIJIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.FRISIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.IRISH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SCOTSGAELIC));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.GALICIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.GUJARATI));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.HAUSA));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.HAWAIIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.HEBREW));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.CROATIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.HAITIAN_CREOLE));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.HUNGARIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.ARMENIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.IGBO));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.ICELANDIC));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.JAVANESE));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.GEORGIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.KAZAKH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.KHMER));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.KANNADA));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.KURDISH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.KYRGYZ));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.LATIN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.LUXEMBOURGISH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.LAO));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.LITHUANIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.LATVIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.MALAGASY));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.MAORI));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.MACEDONIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.MALAYALAM));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.MONGOLIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.MARATHI));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.MALAY));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.MALTESE));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.HMONGDAW));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.MYANMAR));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.NEPALI));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.NORWEGIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.NYANJA));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.QUERÉTARO_OTOMI));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.PUNJABI));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.POLISH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.PASHTO));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.ROMANIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SINDHI));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SINHALA));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SLOVAK));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SLOVENIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SAMOAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SHONA));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SOMALI));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.ALBANIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SERBIAN_CYRILLIC));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SERBIAN_LATIN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SESOTHO));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SUNDANESE));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.SWEDISH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.KISWAHILI));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.TAMIL));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.TELUGU));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.TAJIK));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.FILIPINO));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.KLINGON));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.TONGAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.TURKISH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.TAHITIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.UKRAINIAN));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.URDU));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.UZBEK));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.XHOSA));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.YIDDISH));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.YORUBA));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.CANTONESE));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.ZULU));
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.YUCATECMAYA));
                // AUTO closes both the text list and the photo list but is never added to the
                // voice list in this branch.
                LanguageListManager.textLanguages.add(XuanzLanguageBean.createByYouDao(Language.AUTO));

                // The voice list is a separate, shorter set of 21 languages and includes Cantonese
                // as its own entry.
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.CHINESE));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.ENGLISH));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.JAPANESE));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.KOREAN));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.PORTUGUESE));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.CANTONESE));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.ARABIC));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.CATALAN));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.CZECH));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.DANISH));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.DUTCH));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.FINNISH));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.GERMAN));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.FRENCH));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.GREEK));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.HEBREW));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.HINDI));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.HUNGARIAN));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.ITALIAN));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.RUSSIAN));
                LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByYouDao(Language.SPANISH));

                // The photo list is the text list minus nine entries: Amharic, Fijian, Hmong Daw,
                // Querétaro Otomi, Klingon, Tongan, Tahitian, Xhosa and Yucatec Maya. That leaves
                // 112 - 9 = 103 entries, in the same order.
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.ARABIC));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.GERMAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.ENGLISH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SPANISH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.FRENCH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.HINDI));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.INDONESIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.ITALIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.JAPANESE));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.KOREAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.DUTCH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.PORTUGUESE));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.RUSSIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.THAI));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.VIETNAMESE));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.CHINESE));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.AFRIKAANS));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.AZEERBAIJANI));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.BELARUSIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.BULGARIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.BANGLA));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.BOSNIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.CATALAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.CEBUANO));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.CORSICAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.CZECH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.WELSH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.DANISH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.GREEK));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.ESPERANTO));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.ESTONIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.BASQUE));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.PERSIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.FINNISH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.FRISIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.IRISH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SCOTSGAELIC));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.GALICIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.GUJARATI));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.HAUSA));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.HAWAIIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.HEBREW));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.CROATIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.HAITIAN_CREOLE));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.HUNGARIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.ARMENIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.IGBO));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.ICELANDIC));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.JAVANESE));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.GEORGIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.KAZAKH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.KHMER));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.KANNADA));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.KURDISH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.KYRGYZ));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.LATIN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.LUXEMBOURGISH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.LAO));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.LITHUANIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.LATVIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.MALAGASY));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.MAORI));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.MACEDONIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.MALAYALAM));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.MONGOLIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.MARATHI));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.MALAY));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.MALTESE));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.MYANMAR));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.NEPALI));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.NORWEGIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.NYANJA));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.PUNJABI));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.POLISH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.PASHTO));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.ROMANIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SINDHI));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SINHALA));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SLOVAK));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SLOVENIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SAMOAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SHONA));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SOMALI));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.ALBANIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SERBIAN_CYRILLIC));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SERBIAN_LATIN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SESOTHO));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SUNDANESE));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.SWEDISH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.KISWAHILI));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.TAMIL));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.TELUGU));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.TAJIK));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.FILIPINO));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.TURKISH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.UKRAINIAN));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.URDU));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.UZBEK));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.YIDDISH));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.YORUBA));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.CANTONESE));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.ZULU));
                LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByYouDao(Language.AUTO));
                break;
            }
            // Unlike the YouDao branch, this branch builds the text, voice and photo lists from
            // the constants of XuanzLanguageMicrosoft rather than from hand-written calls.
            case MICROSOFT_API: {
                LanguageListManager.recentLanguages.add(XuanzLanguageBean.createByMicrosoft(XuanzLanguageMicrosoft.FR));
                LanguageListManager.recentLanguages.add(XuanzLanguageBean.createByMicrosoft(XuanzLanguageMicrosoft.KO));
                LanguageListManager.recentLanguages.add(XuanzLanguageBean.createByMicrosoft(XuanzLanguageMicrosoft.JA));
                LanguageListManager.recentLanguages.add(XuanzLanguageBean.createByMicrosoft(XuanzLanguageMicrosoft.EN));
                LanguageListManager.recentLanguages.add(XuanzLanguageBean.createByMicrosoft(XuanzLanguageMicrosoft.ZH_HANS));
                // values() yields the constants in declaration order, so that order becomes the
                // order of all three lists.
                XuanzLanguageMicrosoft[] values = XuanzLanguageMicrosoft.values();
                for (XuanzLanguageMicrosoft value : values) {
                    // Each constant is added to the text list, and every list add calls
                    // createByMicrosoft again instead of sharing one result between lists.
                    LanguageListManager.textLanguages.add(XuanzLanguageBean.createByMicrosoft(value));
                    // TextUtils.isEmpty is true for null as well as for an empty string, so a
                    // constant without a voice code of either kind stays out of the voice list.
                    if (!TextUtils.isEmpty(value.getVoiceCode())) {
                        LanguageListManager.voiceLanguages.add(XuanzLanguageBean.createByMicrosoft(value));
                    }
                    // MY is the only constant kept out of the photo list; every other constant is
                    // added to it.
                    if (value != XuanzLanguageMicrosoft.MY) {
                        LanguageListManager.photoLanguages.add(XuanzLanguageBean.createByMicrosoft(value));
                    }
                }
                break;
            }
        }


        setStatusBarStyleAndFullScreen(true);
        // The layout is inflated with a null parent and attachToRoot false, so the view has no
        // parent until setContentView attaches it below.
        View view = getLayoutInflater().inflate(R.layout.xuanz_activity_home, null, false);
        // Both required children are searched for among the root's descendants, and a missing one
        // fails at once with a NullPointerException naming its resource id, before switchTab could
        // reach a null.
        XuanzBottomMenu bottomMenu = ViewBindings.findChildViewById(view, R.id.bottom_menu);
        if (bottomMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bottom_menu)));
        }
        // content is only checked for presence and is not kept in the binding; the fragments reach
        // the same container through R.id.content.
        FrameLayout content = ViewBindings.findChildViewById(view, R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.content)));
        }
        // This cast requires the layout's root element to be a LinearLayoutCompat; a root of any
        // other type throws ClassCastException here.
        LinearLayoutCompat root = (LinearLayoutCompat) view;
        // binding must be set before switchTab and the listener calls below, since both read
        // binding.bottomMenu.
        binding = new XuanzActivityHomeBinding(root, bottomMenu);
        setContentView(root);

        final PushAliasManager pushAliasManager = PushAliasManager.InstanceHolder.INSTANCE;
        // An empty or missing sp_oaid defers the work by 1000 ms to a CallbackRunnable that
        // receives the manager and this activity. Otherwise the alias is bound at once with the id
        // from LocalHistoryStore.
        if (TextUtils.isEmpty(getSharedPreferences("app_configuration", MODE_PRIVATE).getString("sp_oaid", ""))) {
            BackgroundExecutor.runDelayed(new CallbackRunnable(18, pushAliasManager, this), 1000);
        } else {
            pushAliasManager.bindAlias(LocalHistoryStore.getOaid(this));
        }

        // A missing or false sp_first_start_main gives 3000 ms, and true gives 500 ms. Example: on
        // a device where the flag was never written, TaskRunnable2 with code 10 runs 3 s after
        // this line.
        final int delay = !getSharedPreferences("app_configuration", MODE_PRIVATE).getBoolean("sp_first_start_main", false) ? 3000 : 500;
        BackgroundExecutor.runDelayed(new TaskRunnable2(10, this), delay);

        // On a fresh creation the fragments are built here. After recreation the FragmentManager
        // has already restored them, and adding new ones would place duplicates in the same
        // container.
        if (savedInstanceState == null) {
            homeFragment = new XuanzHomeFragment();
            historyFragment = new XuanzHistoryFragment();
            mineFragment = new XuanzMineFragment();
            documentFragment = new XuanzDocumentFragment();
            // All four fragments are added hidden in one transaction, so none is visible until
            // switchTab shows one. Plain commit() is used here because the state has not been
            // saved yet during onCreate.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, homeFragment, "homeFragment")
                    .add(R.id.content, historyFragment, "historyFragment")
                    .add(R.id.content, mineFragment, "mineFragment")
                    .add(R.id.content, documentFragment, "documentFragment").hide(documentFragment)
                    .hide(homeFragment).hide(historyFragment).hide(mineFragment)
                    .commit();
        } else {
            // The lookup tags must match the ones used in the add calls above; these return the
            // restored instances, so fragment state carried over by the FragmentManager is kept.
            homeFragment = (XuanzHomeFragment) getSupportFragmentManager().findFragmentByTag("homeFragment");
            historyFragment = (XuanzHistoryFragment) getSupportFragmentManager().findFragmentByTag("historyFragment");
            mineFragment = (XuanzMineFragment) getSupportFragmentManager().findFragmentByTag("mineFragment");
            documentFragment = (XuanzDocumentFragment) getSupportFragmentManager().findFragmentByTag("documentFragment");
        }
        // currentTab is -1 on both branches here, because fields start fresh on recreation. This
        // call therefore always commits, and home is shown even if another tab was open before the
        // activity was recreated.
        switchTab(TAB_HOME);

        //底部按钮监听，切换Tab
        binding.bottomMenu.setHomeListener(new NavigationClickListener(this, 1));
        // Each menu button gets its own listener built with this activity; home and document both
        // use NavigationClickListener with different integer arguments, while mine and history use
        // other listener classes. All are attached only after the fragment fields are set.
        binding.bottomMenu.setMineListener(new MultiClickListener(5, this));
        binding.bottomMenu.setHistoryListener(new ClickActionListener(3, this));
        binding.bottomMenu.setDocumentListener(new NavigationClickListener(this, 3));
    }

    /**
     * The two ads live in static AdHolder fields, so they outlive this activity unless they are
     * released here.
     */
    @Override
    public final void onDestroy() { // 释放全屏视频广告和激励视频广告
        super.onDestroy();
        if (AdHolder.fullScreenAd != null && AdHolder.fullScreenAd.getMediationManager() != null) {
            // The static reference is cleared only after its mediation manager has been destroyed;
            // an ad whose mediation manager is null keeps its reference.
            AdHolder.fullScreenAd.getMediationManager().destroy();
            AdHolder.fullScreenAd = null;
        }
        if (AdHolder.rewardAd != null && AdHolder.rewardAd.getMediationManager() != null) {
            // The rewarded ad follows the same release rule as the full-screen ad above.
            AdHolder.rewardAd.getMediationManager().destroy();
            AdHolder.rewardAd = null;
        }
    }

    /**
     * This screen is singleTask, so a tapped history row arrives here with its translation as
     * "bean"; it opens in the prefilled translation screen.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getParcelableExtra returns null when the extra is absent, so an intent without a bean
        // does nothing here beyond the super call.
        XuanzSpeechTranslationBean bean = intent.getParcelableExtra("bean");
        if (bean != null) {
            Bundle bundle = new Bundle();
            // The bean is nested in a Bundle under bean_key, and that Bundle travels under
            // bundle_key, so whoever reads it has to unwrap bundle_key first and then bean_key.
            bundle.putParcelable("bean_key", bean);
            startActivity(new Intent(this, XuanzCameraTranslationActivity.class).putExtra("bundle_key", bundle));
        }
    }
}
