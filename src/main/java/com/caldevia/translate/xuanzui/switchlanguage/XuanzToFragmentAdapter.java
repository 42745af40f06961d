/*
 * Renders a mixed list of rows for choosing a target language. items holds objects of four kinds.
 * getItemViewType maps each kind to a code, onCreateViewHolder inflates one layout per code, and
 * onBindViewHolder fills the language and group-title rows. Tapping a language row passes that
 * language to listener.onToListener. The adapter calls no notify method itself when items changes.
 */
package com.caldevia.translate.xuanzui.switchlanguage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.DataTitleBean;
import com.caldevia.translate.R;
import com.caldevia.translate.RecentLanguageHeaderItem;
import com.caldevia.translate.SearchEmptyItem;
import com.caldevia.translate.databinding.XuanzItemDataTitleBinding;
import com.caldevia.translate.databinding.XuanzItemNormalBinding;
import com.caldevia.translate.databinding.XuanzItemRecentTitleBinding;
import com.caldevia.translate.databinding.XuanzItemSearchEmptyBinding;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标语言列表，行类型与 XuanzFromFragmentAdapter 相同：1 最近标题，2 语言，3 分组标题，4 搜索无结果。
 * 点中一种语言时交给监听器的 onToListener。
 */
public class XuanzToFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The row order here is the display order, and each language row's background shape depends on
     * its neighbours in this list.
     */
    public List<Object> items = new ArrayList<>();
    public XuanzSwitchLanguageWidget.SwitchLanguageListener listener;

    public XuanzToFragmentAdapter(XuanzSwitchLanguageWidget.SwitchLanguageListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // An item of any other class falls through to the base type 0, which inflates the
        // search-empty layout and binds nothing.
        Object item = items.get(position);
        if (item instanceof RecentLanguageHeaderItem) return 1;
        if (item instanceof XuanzLanguageBean) return 2;
        if (item instanceof DataTitleBean) return 3;
        if (item instanceof SearchEmptyItem) return 4;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Codes 1 and 4 use PlainViewHolder and drop their binding, since those rows show only
        // fixed layout content.
        switch (viewType) {
            case 1:
                return new PlainViewHolder(((XuanzItemRecentTitleBinding) DataBindingUtil.inflate(inflater, R.layout.xuanz_item_recent_title, parent, false)).getRoot());
            case 2:
                return new NormalViewHolder(DataBindingUtil.inflate(inflater, R.layout.xuanz_item_normal, parent, false));
            case 3:
                return new DataTitleViewHolder(DataBindingUtil.inflate(inflater, R.layout.xuanz_item_data_title, parent, false));
            default:
                return new PlainViewHolder(((XuanzItemSearchEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.xuanz_item_search_empty, parent, false)).getRoot());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The code is recomputed from the item, so each cast below matches the holder that
        // onCreateViewHolder built for the same code.
        switch (getItemViewType(position)) {
            case 2:
                XuanzLanguageBean languageBean = (XuanzLanguageBean) item;
                NormalViewHolder normalHolder = (NormalViewHolder) holder;
                normalHolder.binding.nameText.setText(languageBean.getName());
                // The listener field is read when the row is tapped, not when it is bound, so a
                // listener assigned later still takes effect.
                normalHolder.binding.getRoot().setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onToListener(languageBean);
                    }
                });
                // 选中项换色并显示勾
                if (languageBean.isSelected()) {
                    // Both branches set the color and the icon, because a recycled holder keeps
                    // whatever an earlier row set.
                    normalHolder.binding.nameText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.c_1));
                    normalHolder.binding.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    normalHolder.binding.nameText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.c_ff333333));
                    normalHolder.binding.selectedIcon.setVisibility(View.GONE);
                }
                // 按在连续语言项中的位置选择背景，与源语言列表相同
                if (getItemCount() == 1) {
                    // Only a list of exactly one row gets the all-round shape; a lone language row
                    // between headers falls to the bottom case.
                    holder.itemView.setBackgroundResource(R.drawable.item_language);
                } else if (position == getItemCount() - 1 || getItemViewType(position + 1) != 2) {
                    holder.itemView.setBackgroundResource(R.drawable.item_language_bottom);
                } else if (position == 0 || getItemViewType(position - 1) != 2) {
                    holder.itemView.setBackgroundResource(R.drawable.item_language_top);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.item_language_mid);
                }
                break;
            case 3:
                ((DataTitleViewHolder) holder).binding.titleText.setText(((DataTitleBean) item).text);
                break;
            default:
                break;
        }
    }

    // 标题与搜索无结果行，不绑定数据
    public static class PlainViewHolder extends RecyclerView.ViewHolder {
        public PlainViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps the binding so that onBindViewHolder can reach the name and icon views.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public XuanzItemNormalBinding binding;

        public NormalViewHolder(@NonNull XuanzItemNormalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the binding so that onBindViewHolder can set the title text.
     */
    public static class DataTitleViewHolder extends RecyclerView.ViewHolder {
        public XuanzItemDataTitleBinding binding;

        public DataTitleViewHolder(@NonNull XuanzItemDataTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
