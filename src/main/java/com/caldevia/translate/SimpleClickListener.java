/*
 * The action number fixed at construction routes each click. Action 0 goes to the test screen's
 * click handler, and anything else to the news screen's no-op handler.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.main.test.YLTestActivity;
import com.caldevia.translate.xuanzmodule.news.XuanzNewsActivity;

public final class SimpleClickListener implements View.OnClickListener {
    public final int action;

    public SimpleClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch(this.action) {
            case 0:
                YLTestActivity.onTestClick(v);
                break;
            default:
                XuanzNewsActivity.onNoOpClick(v);
        }

    }
}
