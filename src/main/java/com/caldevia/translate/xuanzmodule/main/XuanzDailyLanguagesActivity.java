/*
 * Shows built-in daily phrases grouped by scene, with their translations fetched when the screen
 * opens. loadLanguages reads the asset on a background thread into ordered scene names and phrase
 * arrays. startTranslating then sends one translator request per phrase, and onTranslated fills
 * the matching slot and counts down pendingCount. When the count reaches zero, showLanguages
 * builds the beans for each scene, hides the loading view and selects the current scene. Search
 * scans every scene on a background thread, keeps only the result for the latest text, and hands
 * it to SearchTask through searchResult.
 */
package com.caldevia.translate.xuanzmodule.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.NavigationClickListener;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.LanguageSource;
import com.caldevia.translate.R;
import com.caldevia.translate.StringCallback;
import com.caldevia.translate.TranslatorFactory;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzDailyLanguageBean;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzui.adapter.XuanzDailyLanguageAdapter;
import com.caldevia.translate.xuanzui.adapter.XuanzDailyScenesAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 每日用语：顶部是场景，下面是所选场景的用语及译文，可展开复制、分享、朗读，也可按文字搜索。
 * 用语随应用内置（assets/xuanzdailydata），由当前翻译引擎译成其默认源语言（英语）。
 */
public class XuanzDailyLanguagesActivity extends XuanzBaseActivity {
    public EditText searchInput;
    public RecyclerView scenesView;
    public RecyclerView languagesView;
    public XuanzDailyScenesAdapter scenesAdapter;
    public XuanzDailyLanguageAdapter languageAdapter;
    public XuanzProgressLoading loadingView;

    /**
     * 场景名，按数据文件中的顺序
     */
    public final ArrayList<String> scenes = new ArrayList<>();
    /**
     * 每个场景的用语，下标与 scenes 相同；全部译完后才填入
     */
    public final ArrayList<List<XuanzDailyLanguageBean>> sceneLanguages = new ArrayList<>();
    /**
     * 正在搜索的文字，空串表示显示所选场景
     */
    public volatile String searchingText = "";
    /**
     * Written by the search thread and read by SearchTask, hence volatile.
     */
    public volatile List<XuanzDailyLanguageBean> searchResult = Collections.emptyList();

    /**
     * phrases and translations are parallel arrays indexed by scene and then by phrase.
     * pendingCount is the number of requests that have not yet answered.
     */
    private String[][] phrases;
    private String[][] translations;
    private int pendingCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuanz_activity_daily_languages);

        findViewById(R.id.fl_back).setOnClickListener(new NavigationClickListener(this, 0));
        searchInput = findViewById(R.id.et_search);
        scenesView = findViewById(R.id.rv_scenes);
        languagesView = findViewById(R.id.rv_phrases);

        // The adapter shares the scenes list, so names added later appear after
        // notifyDataSetChanged.
        scenesAdapter = new XuanzDailyScenesAdapter(scenes, this, 0);
        scenesAdapter.setListener(position -> {
            selectScene(position);
            return Unit.INSTANCE;
        });
        scenesView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        scenesView.setAdapter(scenesAdapter);

        // Starts empty. setAdapterData later replaces the list with a scene or a search result.
        languageAdapter = new XuanzDailyLanguageAdapter(new ArrayList<>(), this);
        languagesView.setLayoutManager(new LinearLayoutManager(this));
        languagesView.setAdapter(languageAdapter);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so spaces alone count as an empty search and show the
                // selected scene.
                startSearching(s.toString().trim());
            }
        });

        loadingView = XuanzProgressLoading.Companion.create(this, false);
        // The loading view stays up until every translation has arrived.
        loadingView.showLoading();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                loadLanguages();
            }
        });
    }

    /**
     * 后台读取内置的场景和用语，再逐句交给翻译引擎；译文回到主线程后由 onTranslated 收集
     */
    public final void loadLanguages() {
        Map<String, List<String>> data;
        try (Reader reader = new InputStreamReader(getAssets().open("xuanzdailydata/xuanz_daily_language.json"), StandardCharsets.UTF_8)) {
            // The LinkedHashMap type keeps the JSON key order, so scenes appear in file order.
            data = new Gson().fromJson(reader, new TypeToken<LinkedHashMap<String, List<String>>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
            // A failed read leaves an empty map, which gives a total of 0 and a screen with no
            // scenes.
            data = new LinkedHashMap<>();
        }
        final List<String> names = new ArrayList<>(data.keySet());
        final String[][] texts = new String[names.size()][];
        int count = 0;
        for (int i = 0; i < names.size(); i++) {
            // Example: scene A with 3 phrases and scene B with 2 gives a total of 5, so five
            // requests are sent and five callbacks are awaited.
            texts[i] = data.get(names.get(i)).toArray(new String[0]);
            count += texts[i].length;
        }
        final int total = count;
        // Switches to the main thread, so the scene list and counters are set up there.
        BackgroundExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startTranslating(names, texts, total);
            }
        });
    }

    private void startTranslating(List<String> names, String[][] texts, int total) {
        scenes.addAll(names);
        phrases = texts;
        translations = new String[texts.length][];
        pendingCount = total;
        // With no phrases there are no requests to wait for. showLanguages then finds no scenes
        // and skips selectScene.
        if (total == 0) {
            showLanguages();
            return;
        }
        // 用语是中文，译成引擎的默认源语言（朗读时也按这个语言读）
        LanguageSource translator = TranslatorFactory.createTranslator(this);
        for (int scene = 0; scene < texts.length; scene++) {
            // The row is allocated before its requests go out, so any callback can fill its slot.
            translations[scene] = new String[texts[scene].length];
            for (int index = 0; index < texts[scene].length; index++) {
                // Final copies of the loop indexes are captured so the callback writes its own
                // slot.
                final int sceneIndex = scene;
                final int textIndex = index;
                // 与其他引擎调用方相同：译文经 onError 送回，失败信息经 onSuccess 送回
                translator.translateText(translator.getTargetLanguage(), translator.getSourceLanguage(), texts[scene][index], new StringCallback() {
                    @Override
                    public void onSuccess(String message) {
                        onTranslated(sceneIndex, textIndex, "");
                    }

                    @Override
                    public void onError(String translation) {
                        onTranslated(sceneIndex, textIndex, translation);
                    }
                });
            }
        }
    }

    private void onTranslated(int scene, int index, String translation) {
        // A null translation is stored as an empty string, so the search's contains calls never
        // see null.
        translations[scene][index] = translation == null ? "" : translation;
        pendingCount--;
        // Only the callback that brings the count to zero builds the lists.
        if (pendingCount == 0) {
            showLanguages();
        }
    }

    private void showLanguages() {
        for (int scene = 0; scene < phrases.length; scene++) {
            List<XuanzDailyLanguageBean> beans = new ArrayList<>();
            for (int index = 0; index < phrases[scene].length; index++) {
                // Each bean holds its translation as a one-element list, which the search reads
                // with get(0).
                beans.add(new XuanzDailyLanguageBean(phrases[scene][index], Collections.singletonList(translations[scene][index])));
            }
            sceneLanguages.add(beans);
        }
        // The loading view is hidden only while the screen is alive. The lists are still filled
        // either way.
        if (!isDestroyed()) {
            loadingView.hideLoading();
        }
        scenesAdapter.notifyDataSetChanged();
        if (!sceneLanguages.isEmpty()) {
            // Selects the adapter's current index, which starts at the 0 passed to its
            // constructor.
            selectScene(scenesAdapter.getIndex());
        }
    }

    /**
     * 选中一个场景：高亮它并列出它的用语，同时清空搜索
     */
    public final void selectScene(int position) {
        scenesAdapter.setIndex(position);
        scenesAdapter.notifyDataSetChanged();
        // Clearing the box fires afterTextChanged, which queues an empty search. That search lists
        // the scene at the adapter's index, already set above to position.
        if (!searchInput.getText().toString().isEmpty()) {
            searchInput.setText("");
        }
        searchingText = "";
        languageAdapter.setSearchingText("");
        // Shows the scene at once instead of waiting for that background search.
        languageAdapter.setAdapterData(sceneLanguages.get(position));
        languagesView.scrollToPosition(0);
    }

    /**
     * 后台在全部场景中找出原文或译文含有 text 的用语，结果由 SearchTask 在主线程显示；
     * text 为空时显示所选场景的用语
     */
    public final void startSearching(final String text) {
        // Set before the background work, so an older search that finishes later sees a different
        // searchingText and drops its result.
        searchingText = text;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<XuanzDailyLanguageBean> result = new ArrayList<>();
                // Before the translations are loaded, any search yields an empty list.
                if (sceneLanguages.isEmpty()) {
                    result = Collections.emptyList();
                } else if (text.isEmpty()) {
                    // Empty text lists the selected scene, the same list selectScene shows.
                    result = sceneLanguages.get(scenesAdapter.getIndex());
                } else {
                    for (List<XuanzDailyLanguageBean> beans : sceneLanguages) {
                        for (XuanzDailyLanguageBean bean : beans) {
                            // Case-sensitive substring match on the phrase or its single
                            // translation. For example, "tea" matches any phrase or translation
                            // containing "tea", and beans are collected in scene order.
                            if (bean.getText().contains(text) || bean.getTranslations().get(0).contains(text)) {
                                result.add(bean);
                            }
                        }
                    }
                }
                // 只显示最新一次输入的结果
                if (text.equals(searchingText)) {
                    searchResult = result;
                    BackgroundExecutor.runOnUiThread(new ActivityTaskRunnable(XuanzDailyLanguagesActivity.this, 0));
                }
            }
        });
    }

    public static void handleClick(XuanzDailyLanguagesActivity activity, View view) {
        // Closes the screen whichever view is passed.
        activity.finish();
    }

    /**
     * Shows the phrases that match the search text, run by ActivityTaskRunnable 0.
     */
    public static final class SearchTask {

        public static void run(XuanzDailyLanguagesActivity activity) {
            // Results that arrive after the screen is destroyed are dropped.
            if (activity.isDestroyed()) {
                return;
            }
            // The search text is passed as well as the list, so the adapter can mark matches.
            activity.languageAdapter.setSearchingText(activity.searchingText);
            activity.languageAdapter.setAdapterData(activity.searchResult);
            // 结果相同而搜索词变了时，也要重画高亮
            activity.languageAdapter.notifyDataSetChanged();
        }
    }
}
