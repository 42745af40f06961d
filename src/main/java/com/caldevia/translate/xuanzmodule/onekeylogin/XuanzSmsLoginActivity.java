/*
 * Runs the SMS-code login screen. onCreate inflates the layout, checks the required views in
 * bindViews, sizes two panels from the screen metrics, attaches listeners to every control and
 * builds the clickable agreement text. Listener, watcher and task objects get this activity, and
 * several of them share a class that is told apart only by an integer argument, so they act
 * through the public binding, flags and helper methods. The binding must be assigned before any of
 * those objects run, because every helper method dereferences it. onDestroy cancels the countdown
 * timer if one was created.
 */
package com.caldevia.translate.xuanzmodule.onekeylogin;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.DelayedSmsFocusTask;
import com.caldevia.translate.KeyboardLayoutListener;
import com.caldevia.translate.LeadingZeroInputFilter;
import com.caldevia.translate.LoginClickListener;
import com.caldevia.translate.NoOpClickableSpan;
import com.caldevia.translate.PhoneNumberWatcher;
import com.caldevia.translate.R;
import com.caldevia.translate.ScreenMetrics;
import com.caldevia.translate.SmsCodeWatcher;
import com.caldevia.translate.SmsLoginClickListener;
import com.caldevia.translate.SmsLoginNavListener;
import com.caldevia.translate.SmsLoginTask;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.databinding.XuanzActivitySmsLoginBinding;
import com.caldevia.translate.xuanzui.XuanzNoScrollHorizontalScrollView;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzutils.XuanzSpanUtils;

public class XuanzSmsLoginActivity extends XuanzBaseActivity {
    public static final int missingViewId = 0;


    public XuanzActivitySmsLoginBinding binding;

    /**
     * Read only by updateEyeIcon. True selects the open-eye drawable and false selects the
     * crossed-out one, so flip this field first and then call updateEyeIcon.
     */
    public boolean passwordVisible = false;

    /**
     * 55% of the screen height, truncated by the int cast. For example, a screen height of 2000
     * gives 1100. Both panels get this same height in onCreate.
     */
    public final int panelHeight = (int) (ScreenMetrics.screenHeight * 0.55f);
    /**
     * Each panel is set to the full screen width, so one panel fills the visible width of the
     * horizontal scroll view.
     */
    public final int panelWidth = ScreenMetrics.screenWidth;

    public XuanzProgressLoading loadingDialog;



    /**
     * Null until some other code starts a countdown. onDestroy checks for null before it cancels.
     */
    public CountDownTimer countDownTimer;

    public boolean canSendCode = true;
    public boolean isCounting = false;
    /**
     * 更新眼睛图标方法
     * 根据当前密码可见状态设置眼睛图标
     */
    public final void updateEyeIcon() {
        binding.eyeIcon.setImageResource(passwordVisible ? R.drawable.xuanz_ic_eye_line : R.drawable.xuanz_ic_eye_off_line);
    }

    /**
     * 设置顶部面板高度
     * @param height 目标高度值
     */
    public final void setTopPanelHeight(int height) {
        // The cast assumes topPanel sits directly inside a LinearLayoutCompat parent. With any
        // other parent this throws ClassCastException.
        LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) binding.topPanel.getLayoutParams();
        // setLayoutParams requests a new layout, so it is skipped when the height already matches.
        // This matters because the method may be called again and again, for example from layout
        // callbacks.
        if (lp.height != height){
            lp.height = height;
            binding.topPanel.setLayoutParams(lp);
        }
    }

    /**
     * 设置底部面板高度
     * @param height 目标高度值
     */
    public final void setBottomPanelHeight(int height) {
        // Works the same way as setTopPanelHeight, but on bottomPanel. Its parent must also be a
        // LinearLayoutCompat.
        LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) binding.bottomPanel.getLayoutParams();
        if (lp.height != height){
            lp.height = height;
            binding.bottomPanel.setLayoutParams(lp);
        }
    }

    /**
     * Enabling or disabling the button does not change this drawable by itself. Call this after
     * every setEnabled on submitButton, or the button will look active while it is disabled, or
     * the other way round.
     */
    public final void updateSubmitBackground() {
        if (binding.submitButton.isEnabled()){
            binding.submitButton.setBackgroundResource(R.drawable.xuanz_shape_btn_sub);
        }else {
            binding.submitButton.setBackgroundResource(R.drawable.xuanz_shape_btn_sub_disable);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Inflated without a parent so bindViews can check the tree before setContentView attaches
        // it. If a view is missing, the screen fails here with an exception rather than showing a
        // partial layout.
        View view = getLayoutInflater().inflate(R.layout.xuanz_activity_sms_login, null, false);
        binding = bindViews(view);
        setContentView(view);
        //创建自定义进度dialog
        loadingDialog = XuanzProgressLoading.Companion.create(this, false);

        //初始化面板高度
        setTopPanelHeight(panelHeight);
        setBottomPanelHeight(panelHeight);

        //初始化面板宽度
        LinearLayoutCompat.LayoutParams lpBottom = (LinearLayoutCompat.LayoutParams) binding.bottomPanel.getLayoutParams();
        lpBottom.width = panelWidth;
        binding.bottomPanel.setLayoutParams(lpBottom);

        LinearLayoutCompat.LayoutParams lpTop = (LinearLayoutCompat.LayoutParams) binding.topPanel.getLayoutParams();
        lpTop.width = panelWidth;
        binding.topPanel.setLayoutParams(lpTop);

        //禁用水平滚动条
        binding.panelScrollView.setHorizontalScrollBarEnabled(false);

        // The same listener classes serve several controls. The integer argument (0, 1, 2, 3 for
        // SmsLoginClickListener) is the only difference between those instances, so keep the
        // numbers matched to their controls.
        binding.passwordLoginButton.setOnClickListener(new SmsLoginClickListener(this, 0));
        binding.agreementText.setOnClickListener(new LoginClickListener(this, 0));

        binding.backButton.setOnClickListener(new SmsLoginNavListener(this, 0));

        binding.codeLoginButton.setOnClickListener(new SmsLoginClickListener(this, 1));

        final LeadingZeroInputFilter phoneFilter = new LeadingZeroInputFilter();
        binding.phoneBar.setOnClickListener(new SmsLoginNavListener(this, 1));
        // Replaces any filters defined in the layout. Only this leading-zero filter stays on the
        // phone field.
        binding.phoneInput.setFilters(new InputFilter[]{phoneFilter});
        binding.phoneInput.addTextChangedListener(new PhoneNumberWatcher(this));

        binding.getCodeButton.setOnClickListener(new SmsLoginClickListener(this, 2));

        //设置验证码输入改变监听
        binding.codeInput.addTextChangedListener(new SmsCodeWatcher(this));

        //提交按钮
        binding.submitButton.setOnClickListener(new LoginClickListener(this, 1));

        // 获取根视图
        final View decorView = getWindow().getDecorView();
        // A global layout listener on the decor view fires after every layout pass of the whole
        // window, including when the soft keyboard opens or closes. It gets decorView so it can
        // measure the window itself.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener(this, decorView)
        );
        binding.otherLoginText.setOnClickListener(new SmsLoginClickListener(this, 3));

        /*
         *初始化隐私协议界面
         * */
        final TextView agreementText = binding.agreementText;
        XuanzSpanUtils spanUtils = new XuanzSpanUtils(agreementText);
        spanUtils.append(getString(R.string.xuanz_agree_prefix));

        spanUtils.append(getString(R.string.xuanz_agreement_content));

        final NoOpClickableSpan colorSpan = new NoOpClickableSpan();
        spanUtils.setMovementMethodIfNeeded();
        spanUtils.clickSpan = colorSpan;
        spanUtils.setClickSpan(getColor(R.color.xuanz_color_blue_1978d5), false, new LoginClickListener(this, 2));

        spanUtils.append(getString(R.string.xuanz_agreement_comma));

        spanUtils.append(getString(R.string.xuanz_privacy_content));

        spanUtils.setClickSpan(getColor(R.color.xuanz_color_blue_1978d5), false, new SmsLoginNavListener(this, 2));

        // Nothing appears in agreementText until create() runs, so it must follow the last append
        // and setClickSpan.
        spanUtils.create();

        // Both tasks are posted with a delay instead of being run inline, so they execute after
        // onCreate returns. The focus task waits a further 300 ms.
        BackgroundExecutor.postDelayed(new SmsLoginTask(this, 0), 0L);
        BackgroundExecutor.postDelayed(new DelayedSmsFocusTask(this, 0), 300L);
    }

    // 绑定视图，缺少必需视图时抛出异常
    private static XuanzActivitySmsLoginBinding bindViews(View view) {
        // id is updated before each lookup. When a lookup fails and the labelled block is left, id
        // still holds the failing resource id for the error message.
        int id;
        missingId:
        {
            id = R.id.phone_input;
            EditText phoneInput = ViewBindings.findChildViewById(view, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.code_input;
            EditText codeInput = ViewBindings.findChildViewById(view, id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.back_button;
            FrameLayout backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.code_login_button;
            FrameLayout codeLoginButton = ViewBindings.findChildViewById(view, id);
            if (codeLoginButton == null) {
                break missingId;
            }
            id = R.id.password_login_button;
            FrameLayout passwordLoginButton = ViewBindings.findChildViewById(view, id);
            if (passwordLoginButton == null) {
                break missingId;
            }
            id = R.id.phone_bar;
            FrameLayout phoneBar = ViewBindings.findChildViewById(view, id);
            if (phoneBar == null) {
                break missingId;
            }
            id = R.id.top_bar;
            FrameLayout topBar = ViewBindings.findChildViewById(view, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(view, id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.eye_icon;
            ImageView eyeIcon = ViewBindings.findChildViewById(view, id);
            if (eyeIcon == null) {
                break missingId;
            }
            id = R.id.top_panel;
            LinearLayoutCompat topPanel = ViewBindings.findChildViewById(view, id);
            if (topPanel == null) {
                break missingId;
            }
            id = R.id.panel_container;
            LinearLayoutCompat panelContainer = ViewBindings.findChildViewById(view, id);
            if (panelContainer == null) {
                break missingId;
            }
            id = R.id.bottom_panel;
            LinearLayoutCompat bottomPanel = ViewBindings.findChildViewById(view, id);
            if (bottomPanel == null) {
                break missingId;
            }
            id = R.id.panel_scroll_view;
            XuanzNoScrollHorizontalScrollView panelScrollView = ViewBindings.findChildViewById(view, id);
            if (panelScrollView == null) {
                break missingId;
            }
            id = R.id.get_code_button;
            TextView getCodeButton = ViewBindings.findChildViewById(view, id);
            if (getCodeButton == null) {
                break missingId;
            }
            id = R.id.submit_button;
            TextView submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.agreement_text;
            TextView agreementText = ViewBindings.findChildViewById(view, id);
            if (agreementText == null) {
                break missingId;
            }
            id = R.id.other_login_text;
            TextView otherLoginText = ViewBindings.findChildViewById(view, id);
            if (otherLoginText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(view, id);
            if (statusBarView == null) {
                break missingId;
            }
            // The root view is cast to LinearLayoutCompat. The layout's top-level element must
            // therefore be that type, or binding throws ClassCastException.
            return new XuanzActivitySmsLoginBinding((LinearLayoutCompat) view, phoneInput, codeInput, backButton,
                    codeLoginButton, passwordLoginButton, phoneBar, eyeIcon, topPanel, bottomPanel, panelScrollView,
                    getCodeButton, submitButton, agreementText, otherLoginText, titleText);
        }
        // Reached only through a break, so the message names the first view in the list that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so its callbacks do not keep firing against a destroyed
        // activity.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override  public final void onResume() {
        super.onResume();

    }
}
