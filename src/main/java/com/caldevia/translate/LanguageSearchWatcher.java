/*
 * Filters the language lists of the language switch dialog as the user types in its search box.
 * After each edit it first updates the clear button and search icon for empty or non-empty text.
 * It then picks the page the dialog's adapter reports as current: index 0 filters the from
 * fragment's list, and any other index filters the to fragment's list. An empty query restores
 * that page's full list. A non-empty query replaces the adapter's items with the filtered result,
 * or with a single SearchEmptyItem when nothing matches.
 */
package com.caldevia.translate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.caldevia.translate.xuanzui.switchlanguage.XuanzFromFragment;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageDialogFragment;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzToFragment;

import java.util.ArrayList;

public final class LanguageSearchWatcher implements TextWatcher {
    public final XuanzSwitchLanguageDialogFragment fragment;

    public LanguageSearchWatcher(XuanzSwitchLanguageDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String query = editable.toString();
        if (!TextUtils.isEmpty(query)) {
            this.fragment.binding.clearButton.setVisibility(View.VISIBLE);
            this.fragment.binding.searchIcon.setImageResource(R.drawable.icon_after_search);
            this.fragment.binding.searchMask.setVisibility(View.VISIBLE);
            // When the text is cleared, the branch below resets only the clear button and the
            // icon; the mask stays visible and paging stays disabled.
            this.fragment.binding.viewPager.setUserInputEnabled(false);
        } else {
            this.fragment.binding.clearButton.setVisibility(View.GONE);
            this.fragment.binding.searchIcon.setImageResource(R.drawable.icon_before_search);
        }
        if (this.fragment.adapter.getCurrentIndex() == 0) {
            XuanzFromFragment fromFragment = this.fragment.adapter.getFromFragment();
            // Restoring assigns the fragment's full list itself to the adapter, so both refer to
            // the same list object.
            if (TextUtils.isEmpty(query)) {
                fromFragment.adapter.items = fromFragment.items;
                fromFragment.adapter.notifyDataSetChanged();
                return;
            }
            ArrayList filterLanguages = fromFragment.filterLanguages(query);
            // The placeholder keeps the list from going blank, letting the adapter show a single
            // no-results row.
            if (filterLanguages.isEmpty()) {
                filterLanguages.add(new SearchEmptyItem());
            }
            fromFragment.adapter.items = filterLanguages;
            fromFragment.adapter.notifyDataSetChanged();
            return;
        }
        XuanzToFragment toFragment = this.fragment.adapter.getToFragment();
        if (TextUtils.isEmpty(query)) {
            toFragment.adapter.items = toFragment.listItems;
            toFragment.adapter.notifyDataSetChanged();
            return;
        }
        ArrayList filterLanguages2 = toFragment.filterLanguages(query);
        if (filterLanguages2.isEmpty()) {
            filterLanguages2.add(new SearchEmptyItem());
        }
        toFragment.adapter.items = filterLanguages2;
        toFragment.adapter.notifyDataSetChanged();
    }
}
