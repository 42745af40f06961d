/*
 * Adapts the mixed list built by XuanzFromFragment to a RecyclerView by mapping each item's class
 * to a view type: 1 recent header, 2 language, 3 count title, 4 empty search result. Only language
 * and title rows get data at bind time. A language row shows its name, a highlight colour and a
 * check icon when selected, and a background chosen from its neighbours, so each run of
 * consecutive languages forms one grouped block. Taps on a language row go through a
 * TargetPayloadClickListener built with this adapter and that row's bean.
 */
package com.caldevia.translate.xuanzui.switchlanguage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.DataTitleBean;
import com.caldevia.translate.TargetPayloadClickListener;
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

public class XuanzFromFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The owner replaces this list as a whole and must call a notify method after changing it.
     */
    public List<Object> items = new ArrayList<>();
    public XuanzSwitchLanguageWidget.SwitchLanguageListener listener;

    public XuanzFromFragmentAdapter(XuanzSwitchLanguageWidget.SwitchLanguageListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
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
        // Each type inflates its own data-binding layout without attaching it to parent, because
        // RecyclerView attaches rows itself.
        switch (viewType) {
            case 1:
                return new RecentTitleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.xuanz_item_recent_title, parent, false));
            case 2:
                return new NormalViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.xuanz_item_normal, parent, false));
            case 3:
                return new DataTitleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.xuanz_item_data_title, parent, false));
            case 4:
                return new SearchEmptyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.xuanz_item_search_empty, parent, false));
        }
        return null;
    }

    // 最近使用标题ViewHolder
    public class RecentTitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps no binding, since nothing is bound into the header row.
         */
        public RecentTitleViewHolder(XuanzItemRecentTitleBinding binding) {
            super(binding.getRoot());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Types 1 and 4 receive no data here.
        int itemType = getItemViewType(position);
        Object item = items.get(position);
        switch (itemType) {
            case 2:
                XuanzLanguageBean languageBean = (XuanzLanguageBean) item;
                ((NormalViewHolder) holder).binding.nameText.setText(languageBean.getName());

                ((NormalViewHolder) holder).binding.getRoot().setOnClickListener(new TargetPayloadClickListener(9, this, languageBean));
                // Both branches set the colour and the icon, because recycled holders keep the
                // previous row's state.
                if (languageBean.isSelected()) {
                    ((NormalViewHolder) holder).binding.nameText.setTextColor(((NormalViewHolder) holder).binding.getRoot().getContext().getResources().getColor(R.color.c_1));
                    ((NormalViewHolder) holder).binding.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    ((NormalViewHolder) holder).binding.nameText.setTextColor(((NormalViewHolder) holder).binding.getRoot().getContext().getResources().getColor(R.color.c_ff333333));
                    ((NormalViewHolder) holder).binding.selectedIcon.setVisibility(View.GONE);
                }
                // 按在连续语言项中的位置选择背景
                if (getItemCount() == 1) {
                    holder.itemView.setBackgroundResource(R.drawable.item_language);
                } else {
                    // Bottom is checked before top, so a language with no language on either side
                    // gets the bottom shape. For [header, A, B, C, title, D], A gets top, B mid, C
                    // bottom because the title follows it, and D bottom because it is last. The
                    // plain item_language shape applies only when the whole list has one row.
                    if (position == getItemCount() - 1 || getItemViewType(position + 1) != 2) {
                        holder.itemView.setBackgroundResource(R.drawable.item_language_bottom);
                    } else if (position == 0 || getItemViewType(position - 1) != 2) {
                        holder.itemView.setBackgroundResource(R.drawable.item_language_top);
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.item_language_mid);
                    }
                }
                break;

            case 3:

                ((DataTitleViewHolder) holder).binding.titleText.setText(((DataTitleBean) item).text);
                break;
        }

    }


    // 普通语言项ViewHolder
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        public XuanzItemNormalBinding binding;

        public NormalViewHolder(@NonNull XuanzItemNormalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // 标题项ViewHolder
    public class DataTitleViewHolder extends RecyclerView.ViewHolder {
        public XuanzItemDataTitleBinding binding;

        public DataTitleViewHolder(@NonNull XuanzItemDataTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // 搜索空状态ViewHolder
    public class SearchEmptyViewHolder extends RecyclerView.ViewHolder {
        public SearchEmptyViewHolder(@NonNull XuanzItemSearchEmptyBinding binding) {
            super(binding.getRoot());
        }
    }


}
