/*
 * Lists source languages for one switch mode in a RecyclerView. An optional block of recently used
 * languages comes first under a header, then every other language under a count title. The mode
 * comes from the arguments, the recent list from LocalHistoryStore and the current source language
 * from LanguageListManager. The current language is left out of the full block and marked selected
 * wherever its name appears. The built list goes to XuanzFromFragmentAdapter, which receives the
 * listener value held at creation time.
 */
package com.caldevia.translate.xuanzui.switchlanguage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldevia.translate.DataTitleBean;
import com.caldevia.translate.LanguageListManager;
import com.caldevia.translate.LocalHistoryStore;
import com.caldevia.translate.R;
import com.caldevia.translate.RecentLanguageHeaderItem;
import com.caldevia.translate.ToolFunctions;
import com.caldevia.translate.databinding.XuanzFragmentFromBinding;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;

import java.util.ArrayList;

public class XuanzFromFragment extends Fragment {
    public XuanzFragmentFromBinding binding;
    public ArrayList recentLanguages;
    public XuanzLanguageBean currentLanguage;
    public ArrayList languages;
    public ArrayList items;
    public XuanzFromFragmentAdapter adapter;
    public XuanzSwitchEnum switchType;
    public XuanzSwitchLanguageWidget.SwitchLanguageListener listener;

    /**
     * Case-sensitive substring match on names, for example "En" matches "English" but "en" does
     * not. An empty or null keyword gives an empty list, not every language. languages is filled
     * in onViewCreated, so this must not run earlier.
     */
    public final ArrayList filterLanguages(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return new ArrayList();
        }
        ArrayList filtered = new ArrayList();
        for (XuanzLanguageBean language : (ArrayList<XuanzLanguageBean>) languages) {
            if (language.getName().contains(keyword)) {
                filtered.add(language);
            }
        }
        return filtered;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.xuanz_fragment_from, container, false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_enum", switchType.ordinal());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            int index = savedInstanceState.getInt("key_enum");
            switchType = XuanzSwitchEnum.values()[index];
        }

        // After any restored value, the mode is set again here: key_enum from the arguments when
        // present, otherwise TEXT.
        if (getArguments() != null) {
            int index = getArguments().getInt("key_enum");
            switchType = XuanzSwitchEnum.values()[index];
        } else {
            switchType = XuanzSwitchEnum.TEXT;
        }


        recentLanguages = LocalHistoryStore.getHistoryList(getContext(), switchType, XuanzTargetEnum.FROM);
        currentLanguage = LanguageListManager.getSourceLanguage(getContext(), switchType);
        LanguageListManager.getTargetLanguage(getContext(), switchType);
        languages = new ArrayList(LanguageListManager.getLanguagesBySwitch(switchType));
        // Removes the current language by name from the copy only, so the list returned by
        // getLanguagesBySwitch is left unchanged; recent entries are not filtered.
        languages.removeIf(language -> ((XuanzLanguageBean) language).getName().equals(currentLanguage.getName()));
        ArrayList items = new ArrayList<>();
        // Each block and its heading are added only when the block is non-empty, so with no
        // history the list starts with the count title.
        if (recentLanguages.size() > 0) {
            RecentLanguageHeaderItem recentHeader = new RecentLanguageHeaderItem();
            items.add(recentHeader);
            items.addAll(recentLanguages);
        }
        if (languages.size() > 0) {
            DataTitleBean dataTitleBean = new DataTitleBean();
            // The title joins the remaining count with fixed text, so 120 remaining languages give
            // 全部120种语言.
            dataTitleBean.text = ToolFunctions.newBuilder("全部").append(languages.size()).append("种语言").toString();
            items.add(dataTitleBean);
            items.addAll(languages);
        }
        if (currentLanguage != null) {
            // Flags are cleared first because the beans may still be marked from earlier use. Then
            // every name match is marked, including a copy in the recent block.
            for (Object item : items) {
                if (item instanceof XuanzLanguageBean) {
                    ((XuanzLanguageBean) item).setSelected(false);
                }
            }

            for (Object item : items) {
                if (item instanceof XuanzLanguageBean && currentLanguage.getName().equals(((XuanzLanguageBean) item).getName())) {
                    ((XuanzLanguageBean) item).setSelected(true);
                }
            }
        }
        this.items = items;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        adapter = new XuanzFromFragmentAdapter(listener);
        binding.recyclerView.setAdapter(adapter);
        // Items are assigned after setAdapter, and notifyDataSetChanged makes the adapter bind
        // them.
        adapter.items = this.items;
        adapter.notifyDataSetChanged();
    }
}
