/*
 * Shows the subscription management screen. onCreate checks the layout's views through bindViews,
 * attaches listeners to the back, cancel and renew controls, and then picks which status layout to
 * show. That choice depends only on a boolean stored in the "app_configuration" shared
 * preferences. The activity writes nothing back, so the screen reflects whatever other code last
 * stored under "pay_success_cycle_payment".
 */
package com.caldevia.translate.xuanzmodule.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.ActivityClickListener;
import com.caldevia.translate.ClickActionListener;
import com.caldevia.translate.MultiClickListener;
import com.caldevia.translate.R;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.databinding.XuanzActivityMangeSubsBinding;

public class XuanzManageSubsActivity extends XuanzBaseActivity {


    public XuanzActivityMangeSubsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.xuanz_activity_mange_subs, null, false);
        binding = bindViews(view);
        setContentView(view);

        // Each control gets a listener built from an integer and this activity. The integer is the
        // only thing that tells instances of the same listener class apart.
        binding.backButton.setOnClickListener(new ClickActionListener(8,this));
        binding.cancelSubsButton.setOnClickListener(new ActivityClickListener(7,this));
        binding.renewButton.setOnClickListener(new MultiClickListener(9, this));

        // A private preferences file shared by name. Any code writing "pay_success_cycle_payment"
        // to "app_configuration" controls what this screen shows.
        final SharedPreferences preferences = getSharedPreferences("app_configuration", MODE_PRIVATE);

        // If the key is missing, it defaults to false, so a fresh install shows the
        // no-subscription layout.
        final boolean paySuccessCyclePayment = preferences.getBoolean("pay_success_cycle_payment", false);

        // Each branch makes exactly one status layout visible. The renew button and the expired
        // layout are hidden in both branches, so only the flag chooses between the active and none
        // states.
        if (paySuccessCyclePayment){
            binding.renewButton.setVisibility(View.GONE);
            binding.activeSubsLayout.setVisibility(View.VISIBLE);
            binding.noSubsLayout.setVisibility(View.GONE);
            binding.expiredSubsLayout.setVisibility(View.GONE);
        }else {
            binding.renewButton.setVisibility(View.GONE);
            binding.activeSubsLayout.setVisibility(View.GONE);
            binding.noSubsLayout.setVisibility(View.VISIBLE);
            binding.expiredSubsLayout.setVisibility(View.GONE);

        }

    }

    // 绑定视图，缺少必需视图时抛出异常
    private static XuanzActivityMangeSubsBinding bindViews(View view) {
        // id is set before each lookup, so if a view is missing the labelled block exits with that
        // view's id still set for the error message.
        int id;
        missingId:
        {
            id = R.id.back_button;
            FrameLayout backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.renew_button;
            FrameLayout renewButton = ViewBindings.findChildViewById(view, id);
            if (renewButton == null) {
                break missingId;
            }
            id = R.id.back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(view, id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.active_subs_layout;
            LinearLayoutCompat activeSubsLayout = ViewBindings.findChildViewById(view, id);
            if (activeSubsLayout == null) {
                break missingId;
            }
            id = R.id.no_subs_layout;
            LinearLayoutCompat noSubsLayout = ViewBindings.findChildViewById(view, id);
            if (noSubsLayout == null) {
                break missingId;
            }
            id = R.id.expired_subs_layout;
            LinearLayoutCompat expiredSubsLayout = ViewBindings.findChildViewById(view, id);
            if (expiredSubsLayout == null) {
                break missingId;
            }
            id = R.id.cancel_subs_button;
            TextView cancelSubsButton = ViewBindings.findChildViewById(view, id);
            if (cancelSubsButton == null) {
                break missingId;
            }
            id = R.id.subs_tip_text;
            TextView subsTipText = ViewBindings.findChildViewById(view, id);
            if (subsTipText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, which requires the layout's top element to be that
            // type. The backIcon, subsTipText and titleText lookups still have to succeed for
            // binding to complete.
            return new XuanzActivityMangeSubsBinding((LinearLayout) view, backButton, renewButton, activeSubsLayout,
                    noSubsLayout, expiredSubsLayout, cancelSubsButton);
        }
        // Only reached through a break. It names the first required view that was not found and
        // stops onCreate before setContentView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
