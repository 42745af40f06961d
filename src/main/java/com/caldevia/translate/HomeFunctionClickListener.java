/*
 * Handles a click for one of two actions chosen by mode. Mode 0 starts XuanzDocumentActivity from
 * the fragment. Any other value starts SimultaneousTranslatedActivity, which needs the fragment's
 * context to be the main activity.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzHomeFragment;
import com.caldevia.translate.xuanzmodule.main.SimultaneousTranslatedActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;

public final class HomeFunctionClickListener implements View.OnClickListener {
    public final int mode;
    public final XuanzHomeFragment fragment;

    public HomeFunctionClickListener(XuanzHomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.startActivity(new Intent(fragment.context, XuanzDocumentActivity.class));
                break;
            default:
                Context context = fragment.context;
                // If the context is not a XuanzNewMainActivity, including when it is null, the
                // click does nothing.
                if (context instanceof XuanzNewMainActivity) {
                    SimultaneousTranslatedActivity.start((XuanzNewMainActivity) context);
                }
                break;
        }
    }
}
