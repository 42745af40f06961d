/*
 * Opens a translation screen from a home tile. Type 0 starts text translation and any other value
 * starts speech translation, with the fragment's context used for the intent.
 */
package com.caldevia.translate;

import android.content.Intent;
import android.view.View;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzHomeFragment;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzSpeechTranslationActivity;

/**
 * 首页入口：0 文本翻译，其他 语音翻译。
 */
public final class HomeClickListener implements View.OnClickListener {
    public final XuanzHomeFragment fragment;
    public final int type;

    public HomeClickListener(XuanzHomeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0, negative ones included, falls through to the speech screen.
        switch (type) {
            case 0:
                fragment.startActivity(new Intent(fragment.context, XuanzTextActivity.class));
                // The return keeps case 0 from running on into the default branch.
                return;
            default:
                fragment.startActivity(new Intent(fragment.context, XuanzSpeechTranslationActivity.class));
        }
    }
}
