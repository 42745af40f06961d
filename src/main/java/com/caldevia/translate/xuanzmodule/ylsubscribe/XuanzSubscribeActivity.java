/*
 * Hosts the subscription screen. onCreate reads the "from" source and queues a background action
 * with code 14. showSubscribeFragment puts that source and the product config into a
 * YLMultiSubscribeFragment and swaps it into the container. The activity then forwards payment
 * outcomes to that fragment: a paySuccess extra on a new intent, or an OK result for request codes
 * 4097 or 4098.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.caldevia.translate.R;
import com.caldevia.translate.TargetActionRunnable;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.SubscribePageTask;
import com.caldevia.translate.app.XuanzBaseAdsActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSubsConfigProductBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;

public class XuanzSubscribeActivity extends XuanzBaseAdsActivity {
    public static final int DEFAULT_MODE = 0;

    public YLMultiSubscribeFragment subscribeFragment;
    public String fromSource;

    @Override
    public final boolean useDefaultStatusBar() {
        return false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only a true paySuccess extra triggers success, and only once a fragment exists; a null
        // pending order id is replaced by an empty string first.
        boolean paySuc = intent.getBooleanExtra("paySuccess", false);
        if (paySuc) {
            if (subscribeFragment != null) {
                if (subscribeFragment.pendingOrderId == null) {
                    subscribeFragment.pendingOrderId = "";
                }
                subscribeFragment.onSubscribeSuccess(subscribeFragment.pendingOrderId);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyleAndFullScreen(true);
        setContentView(com.caldevia.translate.R.layout.ac_pro);
        fromSource = getIntent().getStringExtra("from");
        // onCreate reads fromSource first, because showSubscribeFragment copies it into the
        // fragment arguments.
        BackgroundExecutor.execute(new TargetActionRunnable(14, this));
    }


    public final void showSubscribeFragment(XuanzSubsConfigProductBean bean) {
        // finish() marks the activity as finishing, so the check below returns for a null bean
        // before any fragment is built.
        if (bean == null) {
            finish();
        }
        if (isDestroyed() || isFinishing()) { // 如果 activity不处于激活状态
            return;
        }

        subscribeFragment = new YLMultiSubscribeFragment();
        Bundle args = new Bundle();
        args.putString("from", fromSource);
        args.putParcelable("data", bean);
        subscribeFragment.setArguments(args);

        // commitAllowingStateLoss lets the swap go through even after state is saved, at the cost
        // of the swap possibly not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, subscribeFragment).commitAllowingStateLoss();
    }


    /**
     * 响应 activity返回结果
     * @param requestCode 请求码
     * @param resultCode 响应码
     * @param data 返回数据
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes need RESULT_OK. The page task is posted to the executor, and
        // startPurchase is then called directly.
        if ((requestCode == 4097
                || requestCode == 4098)
                && Activity.RESULT_OK == resultCode) {
            if (subscribeFragment != null) {
                BackgroundExecutor.post(new SubscribePageTask(subscribeFragment, 0));
                subscribeFragment.startPurchase();
            }
        }
    }

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, XuanzSubscribeActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
