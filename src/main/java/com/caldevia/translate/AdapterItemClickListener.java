package com.caldevia.translate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldevia.translate.databinding.XuanzItemDailyLanguageBinding;
import com.caldevia.translate.xuanztranslation.language.XuanzDailyLanguageBean;
import com.caldevia.translate.xuanzui.adapter.XuanzDailyLanguageAdapter;

/**
 * 列表 item 点击监听实现类
 */
public final class AdapterItemClickListener implements View.OnClickListener {

    /**
     * kind 0 runs the binder's child click with holder, adapter and item as view holder, adapter and
     * item binder. Any other kind plays a daily-language translation, where holder is the bean and
     * item is the item binding. Types must match the kind or the casts throw.
     */
    public final int kind;
    public final Object holder;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public AdapterItemClickListener(Object holder, RecyclerView.Adapter adapter, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {
                // The library's child-click handler: the binder gets the row's data item.
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                BaseBinderAdapter binderAdapter = (BaseBinderAdapter) adapter;
                int position = viewHolder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                position -= binderAdapter.getHeaderLayoutCount();
                if (position < 0 || position >= binderAdapter.getData().size()) {
                    return;
                }
                ((BaseItemBinder) item).onChildClick(viewHolder, v, binderAdapter.getData().get(position), position);
            }
            default ->
                    XuanzDailyLanguageAdapter.playTranslation((XuanzDailyLanguageBean) holder,
                            (XuanzDailyLanguageAdapter) adapter, (XuanzItemDailyLanguageBinding) item, v);
        }
    }

}
