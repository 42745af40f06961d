/*
 * Builds the home screen. Inflation checks that every required child view exists and builds
 * XuanzFragmentHomeBinding from them; if any view is missing, it throws with the resource name of
 * the first missing one. onViewCreated then attaches click listeners to the text translation entry
 * and the four function items. It also prepares the language switch widget for text mode from
 * LanguageListManager and writes the recent languages into LocalHistoryStore. binding and context
 * are set only in onCreateView, so onViewCreated and showConfirmDialog depend on inflation having
 * succeeded.
 */
package com.caldevia.translate.xuanzmodule.homefragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.caldevia.translate.DialogClickListener;
import com.caldevia.translate.HomeFunctionClickListener;
import com.caldevia.translate.HomeClickListener;
import com.caldevia.translate.LanguageListManager;
import com.caldevia.translate.LocalHistoryStore;
import com.caldevia.translate.MessageDialog;
import com.caldevia.translate.MultiClickListener;
import com.caldevia.translate.R;
import com.caldevia.translate.databinding.XuanzFragmentHomeBinding;
import com.caldevia.translate.databinding.XuanzMainLayoutFunctionBinding;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.XuanzCustomScrollview;
import com.caldevia.translate.xuanzui.XuanzVipFlashView;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzHomeSwitchLanguageWidget;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzTargetEnum;

public class XuanzHomeFragment  extends Fragment {
    /**
     * Passed as index 0 to HomeClickListener and HomeFunctionClickListener; the other function
     * item wired to each of those classes gets index 1.
     */
    public static final int DEFAULT_INDEX = 0;
    public Context context;
    /**
     * Assigned only when every required view is found; otherwise onCreateView throws, so
     * onViewCreated never sees it null.
     */
    public XuanzFragmentHomeBinding binding;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xuanz_fragment_home, container, false);
        // Always holds the ID being checked right now, so the final throw names the first missing
        // view. For example, if ll_text is absent, the message names ll_text.
        int missingId = R.id.ll_content;
        // 逐个查找布局中必需的子视图，缺失时抛出异常
        bindViews:
        {
            // ll_content is only checked for presence; it is not kept in the binding.
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_content) != null) {
                missingId = R.id.ll_text;
                LinearLayoutCompat textItem = ViewBindings.findChildViewById(view, R.id.ll_text);
                if (textItem != null) {
                    missingId = R.id.layout_function;
                    View functionView = ViewBindings.findChildViewById(view, R.id.layout_function);
                    if (functionView != null) {
                        // Children of the function layout are looked up inside functionView and
                        // tracked with their own ID, so the error names them through that view's
                        // resources.
                        int functionMissingId = R.id.ll_document;
                        LinearLayoutCompat documentItem = ViewBindings.findChildViewById(functionView, R.id.ll_document);
                        if (documentItem != null) {
                            functionMissingId = R.id.ll_photo;
                            LinearLayoutCompat photoItem = ViewBindings.findChildViewById(functionView, R.id.ll_photo);
                            if (photoItem != null) {
                                functionMissingId = R.id.ll_simultaneous;
                                LinearLayoutCompat simultaneousItem = ViewBindings.findChildViewById(functionView, R.id.ll_simultaneous);
                                if (simultaneousItem != null) {
                                    functionMissingId = R.id.ll_voice;
                                    LinearLayoutCompat voiceItem = ViewBindings.findChildViewById(functionView, R.id.ll_voice);
                                    if (voiceItem != null) {
                                        // Built only after all four function items are found; the
                                        // function layout's root is expected to be a LinearLayout.
                                        XuanzMainLayoutFunctionBinding functionBinding = new XuanzMainLayoutFunctionBinding((LinearLayout) functionView,
                                                documentItem, photoItem, simultaneousItem, voiceItem);
                                        missingId = R.id.scrollView;
                                        if ((XuanzCustomScrollview) ViewBindings.findChildViewById(view, R.id.scrollView) != null) {
                                            missingId = R.id.switch_language;
                                            XuanzHomeSwitchLanguageWidget translationSwitch = ViewBindings.findChildViewById(view, R.id.switch_language);
                                            if (translationSwitch != null) {
                                                missingId = R.id.vip_layout;
                                                View vipView = ViewBindings.findChildViewById(view, R.id.vip_layout);
                                                if (vipView != null) {
                                                    // The VIP children are only checked for presence
                                                    // inside vipView; none of them is stored in the
                                                    // binding.
                                                    int vipMissingId = R.id.fl_vip_close;
                                                    if ((FrameLayout) ViewBindings.findChildViewById(vipView, R.id.fl_vip_close) != null) {
                                                        vipMissingId = R.id.fl_vip_open;
                                                        if ((FrameLayout) ViewBindings.findChildViewById(vipView, R.id.fl_vip_open) != null) {
                                                            vipMissingId = R.id.iv_vip_bg;
                                                            if ((AppCompatImageView) ViewBindings.findChildViewById(vipView, R.id.iv_vip_bg) != null) {
                                                                vipMissingId = R.id.iv_logo;
                                                                if ((XuanzVipFlashView) ViewBindings.findChildViewById(vipView, R.id.iv_logo) != null) {
                                                                    vipMissingId = R.id.tv_title;
                                                                    if ((TextView) ViewBindings.findChildViewById(vipView, R.id.tv_title) != null) {
                                                                        FrameLayout vipLayout = (FrameLayout) vipView;
                                                                        binding = new XuanzFragmentHomeBinding((FrameLayout) view,
                                                                                textItem, functionBinding, translationSwitch);
                                                                        // Context is captured only after the binding exists,
                                                                        // so a failed inflation leaves both fields unset.
                                                                        context = getContext();
                                                                        return binding.rootView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached when any of the five VIP children is
                                                    // missing; the message names the first one absent.
                                                    String resourceName = vipView.getResources().getResourceName(vipMissingId);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }
                                            }
                                        }
                                        // Reached when scrollView, switch_language or vip_layout
                                        // is missing; missingId already holds that ID for the
                                        // throw below.
                                        break bindViews;
                                    }
                                }
                            }
                        }
                        // Reached when one of the four function items is missing.
                        String resourceName = functionView.getResources().getResourceName(functionMissingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        // Reached when ll_content, ll_text or layout_function is missing, or after the break
        // above. For example, a missing layout_function gives "Missing required view with ID: "
        // followed by its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The entry points get three listener types. HomeClickListener is used with index 0 on the
        // translation entry and index 1 on the fourth item. HomeFunctionClickListener is used with
        // index 0 on the first item and index 1 on the third. The second item gets
        // MultiClickListener with code 3.
        binding.translationFactory.setOnClickListener(new HomeClickListener(this,DEFAULT_INDEX));
        binding.functionLayout.firstFunctionItem.setOnClickListener(new HomeFunctionClickListener(this,DEFAULT_INDEX));
        binding.functionLayout.secondFunctionItem.setOnClickListener(new MultiClickListener(3,this));
        binding.functionLayout.fourthFunctionItem.setOnClickListener(new HomeClickListener(this, 1));
        binding.functionLayout.thirdFunctionItem.setOnClickListener(new HomeFunctionClickListener(this,1));

        // 初始化文本翻译的语言切换控件
        XuanzHomeSwitchLanguageWidget switchWidget = binding.translationSwitch;
        // The widget fields are filled directly for TEXT mode. setFromLanguage and
        // setToLanguage run last so the widget shows the values set here.
        XuanzSwitchEnum switchType = XuanzSwitchEnum.TEXT;
        switchWidget.type = switchType;
        // Both beans come from LanguageListManager for TEXT mode, and the names and codes below
        // are copied from them.
        switchWidget.fromBean = LanguageListManager.getSourceLanguage(switchWidget.getContext(), switchType);
        switchWidget.toBean = LanguageListManager.getTargetLanguage(switchWidget.getContext(), switchType);
        switchWidget.from = switchWidget.fromBean.getName();
        switchWidget.to = switchWidget.toBean.getName();
        switchWidget.codeFrom = switchWidget.fromBean.getCode();
        switchWidget.codeTo = switchWidget.toBean.getCode();
        switchWidget.toBean.getVoiceCode();
        switchWidget.fromBean.getVoiceCode();
        // Each recent language is copied into a new bean with the final argument false, and that
        // copy is added to both the FROM and the TO history for TEXT mode.
        for (XuanzLanguageBean bean : LanguageListManager.recentLanguages) {
            XuanzLanguageBean languageBean = new XuanzLanguageBean(bean.getName(), bean.getCode(), bean.getVoiceCode(), false);
            LocalHistoryStore.addToHistory(switchWidget.getContext(), languageBean, switchType, XuanzTargetEnum.FROM);
            LocalHistoryStore.addToHistory(switchWidget.getContext(), languageBean, switchType, XuanzTargetEnum.TO);
        }
        switchWidget.setFromLanguage(switchWidget.fromBean);
        switchWidget.setToLanguage(switchWidget.toBean);
    }

    // 展示提示弹窗的方法
    public final void showConfirmDialog(String title, String message, Runnable onConfirmAction) {
        // The dialog uses the context captured in onCreateView.
        MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);

        // 设置取消按钮
        dialog.setNegativeButton(R.string.action_cancel, null);
        // Only the agree button runs onConfirmAction; it is wrapped in a DialogClickListener
        // together with the dialog and code 0.
        dialog.setPositiveButton(R.string.agree, new DialogClickListener(onConfirmAction,dialog,0));
        // Marked cancelable, so the dialog can also be dismissed without pressing either button.
        dialog.setCancelable(true);
        dialog.show();
    }
}
