/*
 * Target-language page of the picker. onViewCreated reads the category from the arguments and
 * builds one mixed list: a recent header with the target history, then a count title with every
 * language for the category. It marks each entry whose name equals the current target and hands
 * the list to an XuanzToFragmentAdapter. listItems keeps that full list so the dialog's
 * resetSearch can put it back after a search. listener must be assigned before the view is
 * created, because the adapter receives it there.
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
import com.caldevia.translate.databinding.XuanzFragmentToBinding;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;

import java.util.ArrayList;

public class XuanzToFragment extends Fragment
{
    public XuanzFragmentToBinding binding;
    public XuanzToFragmentAdapter adapter;
    /**
     * Raw list expected to hold only XuanzLanguageBean objects, since filterLanguages casts every
     * element.
     */
    public ArrayList allLanguages; // 所有可用语言列表
    public ArrayList toLanguages; // 最近使用过的目标语言列表
    public XuanzLanguageBean selectedBean; // 当前选定的目标语言
    /**
     * Mixes header objects with language beans, so code reading it has to check each element's
     * type.
     */
    public ArrayList listItems; // 列表显示的数据清单
    public XuanzSwitchLanguageWidget.SwitchLanguageListener listener;
    public XuanzSwitchEnum switchEnum;

    /**
     * 根据搜索关键词过滤语言列表。
     * <p>
     * 当传入的搜索关键词不为空时，从所有语言中筛选出名称包含该关键词的语言，
     * 并返回一个新的列表。这通常用于实现语言列表的搜索功能。
     * 若搜索关键词为空，则直接返回空的ArrayList。
     *
     * @param search 搜索关键词，用于匹配语言名称。可以为null或空字符串，在此情况下返回空列表。
     * @return 返回一个新的ArrayList，其中仅包含名称中包含搜索关键词的语言，
     * 或在搜索关键词为空时返回一个新的空ArrayList。
     */
    public ArrayList filterLanguages(String search) {
        // Matching is a case-sensitive substring test on the display name that keeps the order of
        // allLanguages, so "ng" matches "English" but "eng" does not. It requires onViewCreated to
        // have filled allLanguages.
        ArrayList filtered = new ArrayList();
        // 检查搜索关键词是否为空，为空则直接返回初始化的空列表
        if (TextUtils.isEmpty(search)) {
            return filtered;
        }

        // 遍历所有可用语言
        for (Object obj : allLanguages) {
            XuanzLanguageBean lang = (XuanzLanguageBean) obj;
            // 如果语言名称包含搜索关键词，则将其添加到过滤后的列表中
            if (lang.getName().contains(search)) {
                filtered.add(lang);
            }
        }

        // 返回经过搜索关键词过滤后的语言列表
        return filtered;
    }

    /**
     * 在Fragment的视图创建阶段，初始化并返回Fragment所需的视图层次结构。
     * 此方法是Fragment生命周期中的一个关键回调，负责加载布局文件并返回根视图。
     * <p>
     * 使用DataBindingUtil来绑定视图与布局，简化了视图与数据的绑定过程。
     *
     * @param inflater           用于加载XML布局文件的LayoutInflater。
     * @param container          父视图，当前Fragment的视图将被添加到此容器中。
     * @param savedInstanceState 如果非空，表示Fragment被重新创建，此参数包含之前保存的状态信息。
     * @return 返回Fragment的根视图。
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 使用DataBindingUtil加载并绑定布局，简化视图与数据的绑定过程
        binding = DataBindingUtil.inflate(inflater, R.layout.xuanz_fragment_to, container, false);

        // 返回根视图，完成视图创建
        return binding.getRoot();
    }

    /**
     * Written to the saved-state Bundle, while onViewCreated decodes the category from
     * getArguments.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_enum", switchEnum.ordinal()); // 将枚举值（转为整数）存入Bundle，用于Fragment参数传递或状态保存
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // 从参数Bundle中读取切换类别枚举
        if (getArguments() != null) { // 安全地检查非空
            // A missing key reads as 0 and decodes to the first constant; an out-of-range ordinal
            // throws ArrayIndexOutOfBoundsException.
            int enumValue = getArguments().getInt("key_enum"); // 从 Bundle 中读取一个整数值，并将其转换为枚举常量
            switchEnum = XuanzSwitchEnum.values()[enumValue];
        } else {
            switchEnum = XuanzSwitchEnum.TEXT; // 或者设置一个默认值
        }

        // 1. 初始化数据源
        // 获取目标语言的历史记录
        toLanguages = LocalHistoryStore.getHistoryList(getContext(), switchEnum, XuanzTargetEnum.TO);
        // 获取当前选定的目标语言
        selectedBean = LanguageListManager.getTargetLanguage(getContext(), switchEnum);
        // 获取当前选定的源语言
        XuanzLanguageBean fromBean = LanguageListManager.getSourceLanguage(getContext(), switchEnum);
        // 获取当前类别下的全部语言
        allLanguages = LanguageListManager.getLanguagesBySwitch(switchEnum);

        // 2. 组装列表数据
        // 初始化对象列表，用于存储处理后的对象列表
        ArrayList items = new ArrayList();

        // 3. 创建最近使用语言的选择列表
        // 判断是否需要添加最近使用语言的标题（如果有内容）
        if (toLanguages.size() > 0) {
            // 初始化最近使用语言标题对象，并将其添加到列表中
            items.add(new RecentLanguageHeaderItem());
            // 将最近使用的语言列表添加到对象列表中
            items.addAll(toLanguages);
        }

        // 4. 创建全部语言的选择列表
        // 判断是否需要添加全部语言的标题（如果有内容）
        if (allLanguages.size() > 0) {
            // 初始化数据表头对象，并设置标题文本
            DataTitleBean titleItem = new DataTitleBean();
            // The header text is built from the fixed prefix, the language count and the fixed
            // suffix.
            titleItem.text = ToolFunctions.newBuilder("全部").append(allLanguages.size()).append("种语言").toString();
            // 将表头和全部语言列表添加到对象列表中
            items.add(titleItem);
            items.addAll(allLanguages);
        }

        // 5. 设置选中状态
        if (selectedBean != null) {
            // 遍历对象列表，将所有语言选择项的选中状态设为false
            for (Object obj : items) {
                // Clearing every flag first ensures that only name matches end up selected, even
                // when a bean arrives already flagged.
                if (obj instanceof XuanzLanguageBean) {
                    ((XuanzLanguageBean) obj).setSelected(false);
                }
            }

            // 找到当前选择的目标语言在列表中的位置，并将其选中状态设为true
            for (Object obj : items) {
                // Matching is by name rather than identity, so a language present in both the
                // history and the full list is marked in both rows.
                if (obj instanceof XuanzLanguageBean && selectedBean.getName().equals(((XuanzLanguageBean) obj).getName())) {
                    ((XuanzLanguageBean) obj).setSelected(true);
                }
            }
        }

        listItems = items; // 将列表保存到类成员变量中，供其他方法使用

        // 6. 配置RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));

        // The adapter receives the listener at construction, so it must be set on this fragment
        // beforehand.
        adapter = new XuanzToFragmentAdapter(listener);
        binding.recyclerView.setAdapter(adapter);
        // adapter.items and listItems refer to the same list object, which is what the dialog's
        // resetSearch reassigns to undo a filter.
        adapter.items = listItems;

        // 7. 通知数据更新
        adapter.notifyDataSetChanged();
    }
}
