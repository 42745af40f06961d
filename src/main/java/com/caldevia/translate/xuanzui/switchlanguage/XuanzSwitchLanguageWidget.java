/*
 * Compound view showing the current source and target languages with a swap button. init loads the
 * saved pair for a category, seeds both histories with the recent languages, and passes each bean
 * through applyFromLanguage or applyToLanguage. Those methods update the label, notify the
 * listener, cache the name, code and voice code, and persist the choice through LocalHistoryStore.
 * swapLanguages exchanges the two beans after swapping the stored history and is blocked while the
 * source is auto-detect. View state saving keeps only switchEnum, so the languages come back
 * through init.
 */
package com.caldevia.translate.xuanzui.switchlanguage;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.caldevia.translate.ArgsClickListener;
import com.caldevia.translate.ClickActionListener;
import com.caldevia.translate.TargetPayloadClickListener;
import com.caldevia.translate.LanguageListManager;
import com.caldevia.translate.LocalHistoryStore;
import com.caldevia.translate.DateUtil;
import com.caldevia.translate.R;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;
import com.youdao.sdk.app.Language;

import java.util.Collections;

public class XuanzSwitchLanguageWidget extends RelativeLayout {
    public static final int DEFAULT_CODE = 0;

    /***
     * 默认是图像
     */
    public XuanzSwitchEnum switchEnum = XuanzSwitchEnum.PHOTO;
    public TextView fromLabel;
    /**
     * The containers and swapView are dereferenced in the constructor and in setEnable without
     * null checks, so any custom layoutRes must provide from_container, to_container and
     * mm_translator_swap.
     */
    public LinearLayoutCompat fromContainer;
    public TextView toLabel;
    public LinearLayoutCompat toContainer;
    public FrameLayout swapView;
    /**
     * False while the source language's name equals the auto-detect language's name;
     * applyFromLanguage and swapLanguages recompute it.
     */
    public boolean swapEnabled = true;

    /**
     * Cached name, code and voice code of fromBean and toBean, refreshed together whenever a bean
     * changes; setFrom and setTo overwrite only the name.
     */
    public String codeFrom;
    public String codeTo;
    public String voiceCodeFrom;
    public String voiceCodeTo;
    public String from;
    public String to;
    public XuanzLanguageBean fromBean;
    public XuanzLanguageBean toBean;

    /**
     * Also handed to XuanzSwitchLanguageDialogFragment by callers; set it before init, or the
     * initial pair is not reported.
     */
    public SwitchLanguageListener listener;

    /***
     * 自定义属性：布局资源
     */
    public int layoutRes = R.layout.xuanz_layout_switch_language;
    public SwitchLanguageDialogListener dialogListener;
    public XuanzSwitchLanguageDialogFragment dialogFragment;

    /**
     * The cast assumes the state came from this class's onSaveInstanceState. Only the category is
     * restored, and the labels and beans stay as they are until init runs again.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // Load state
        WidgetSavedState ss = (WidgetSavedState) state;

        switchEnum = ss.switchEnum;

        // Restore super
        super.onRestoreInstanceState(ss.getSuperState());
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        WidgetSavedState ss = new WidgetSavedState(superState);

        ss.switchEnum = switchEnum;

        return ss;
    }

    public XuanzSwitchLanguageWidget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XuanzSwitchLanguageWidget);
            // Falls back to the default layout when the attribute is absent from the XML.
            layoutRes = typedArray.getResourceId(R.styleable.XuanzSwitchLanguageWidget_ViewLayoutRes, R.layout.xuanz_layout_switch_language);
            typedArray.recycle();
        }

        dialogListener = new SwitchLanguageDialogListener(this);
        // Inflating with this view as root attaches the layout's children directly, which is why
        // findViewById below can reach them.
        LayoutInflater.from(context).inflate(layoutRes, this);

        // Init
        fromLabel = findViewById(R.id.from_label);
        fromContainer = findViewById(R.id.from_container);
        toLabel = findViewById(R.id.to_label);
        toContainer = findViewById(R.id.to_container);
        swapView = findViewById(R.id.mm_translator_swap);

        fromContainer.setOnClickListener(new TargetPayloadClickListener(10, this, context));
        toContainer.setOnClickListener(new ArgsClickListener(6, this, context));
        swapView.setOnClickListener(new ClickActionListener(18, this));
        XuanzViewExtensionsKt.addTouchChildTransparencyListenerV(fromContainer, Collections.singletonList(findViewById(R.id.from_down)));
        XuanzViewExtensionsKt.addTouchChildTransparencyListenerV(toContainer, Collections.singletonList(findViewById(R.id.to_down)));
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(swapView);
    }

    /**
     * Does nothing while swapEnabled is false, which is the case when the source is auto-detect.
     */
    public void swapLanguages() {
        // Example: English to Chinese becomes Chinese to English. The listener receives Chinese
        // and then English, and the cached names and codes follow. A pair whose target is
        // auto-detect swaps once, and swapEnabled then becomes false.
        if (swapEnabled) {
            // 交换历史记录
            LocalHistoryStore.swapSwitchHistory(getContext(), switchEnum);

            // 原来的目标语言现在是源语言
            XuanzLanguageBean oldFrom = fromBean;
            XuanzLanguageBean oldTo = toBean;

            fromBean = oldTo;
            toBean = oldFrom;

            // 新的源语言是"自动检测"时禁用交换按钮
            swapEnabled = !fromBean.getName().equals(Language.AUTO.getName());

            // 更新源语言标签
            if (fromLabel != null) {
                fromLabel.setText(fromBean.getName());
                fromLabel.setMaxWidth(DateUtil.getMaxTextWidth(getContext()));
            }
            if (listener != null) {
                listener.onFromListener(fromBean);
            }
            fromBean = oldTo;

            // 更新目标语言标签
            XuanzLanguageBean newTo = toBean;

            if (toLabel != null) {
                toLabel.setText(newTo.getName());
                toLabel.setMaxWidth(DateUtil.getMaxTextWidth(getContext()));
            }
            if (listener != null) {
                listener.onToListener(newTo);
            }
            toBean = newTo;
            // The cached strings are refreshed only after both listener calls, so a listener
            // reading getFrom or getCodeFrom inside onFromListener still sees the old source.
            from = fromBean.getName();
            codeFrom = fromBean.getCode();
            voiceCodeFrom = fromBean.getVoiceCode();
            to = toBean.getName();
            codeTo = toBean.getCode();
            voiceCodeTo = toBean.getVoiceCode();
        }
    }

    /***
     * 初始化切换语言视图
     * @param enumType 决定是初始化文本还是图像
     */
    public void init(XuanzSwitchEnum enumType) {
        // switchEnum must be set first because the apply methods store the last language and the
        // history under it.
        switchEnum = enumType;

        // 获取当前类别下的源语言和目标语言
        fromBean = LanguageListManager.getSourceLanguage(getContext(), enumType);
        toBean = LanguageListManager.getTargetLanguage(getContext(), enumType);

        from = fromBean.getName();
        to = toBean.getName();
        codeFrom = fromBean.getCode();
        codeTo = toBean.getCode();
        voiceCodeTo = toBean.getVoiceCode();
        voiceCodeFrom = fromBean.getVoiceCode();

        // 将预置语言分别加入源语言和目标语言的历史记录
        for (XuanzLanguageBean lang : LanguageListManager.recentLanguages) {
            // Each recent language goes into a new bean object, so the histories hold their own
            // instances and not the shared recentLanguages entries.
            XuanzLanguageBean copy = new XuanzLanguageBean(lang.getName(), lang.getCode(), lang.getVoiceCode(), false);
            LocalHistoryStore.addToHistory(getContext(), copy, enumType, XuanzTargetEnum.FROM);
            LocalHistoryStore.addToHistory(getContext(), copy, enumType, XuanzTargetEnum.TO);
        }
        // 应用源语言设置到UI和记录
        applyFromLanguage(fromBean);
        // 应用目标语言设置到UI和记录
        applyToLanguage(toBean);
    }

    /**
     * Order: label and listener first, then fields, then storage. While onFromListener runs,
     * fromBean and the cached strings still hold the previous source.
     */
    public void applyFromLanguage(XuanzLanguageBean language) {
        swapEnabled = !language.getName().equals(Language.AUTO.getName());
        // 更新源语言UI标签
        if (fromLabel != null) {
            fromLabel.setText(language.getName());
            fromLabel.setMaxWidth(DateUtil.getMaxTextWidth(getContext()));
        }
        // 回调通知监听器源语言已更改
        if (listener != null) {
            listener.onFromListener(language);
        }

        // 更新内部源语言对象引用
        fromBean = language;
        from = language.getName();
        codeFrom = language.getCode();
        voiceCodeFrom = language.getVoiceCode();
        // 保存所选的源语言
        LocalHistoryStore.saveLastLanguage(getContext(), language, switchEnum, XuanzTargetEnum.FROM);
        // 将源语言添加至历史记录
        LocalHistoryStore.addToHistory(getContext(), fromBean, switchEnum, XuanzTargetEnum.FROM);
    }

    /**
     * Follows the same order as applyFromLanguage but leaves swapEnabled alone, since that flag
     * depends only on the source name.
     */
    public void applyToLanguage(XuanzLanguageBean language) {
        if (toLabel != null) {
            toLabel.setText(language.getName());
            toLabel.setMaxWidth(DateUtil.getMaxTextWidth(getContext()));
        }
        // 回调通知监听器目标语言已更改
        if (listener != null) {
            listener.onToListener(language);
        }

        // 更新内部目标语言对象引用
        toBean = language;
        to = language.getName();
        codeTo = language.getCode();
        voiceCodeTo = language.getVoiceCode();
        // 保存所选的目标语言
        LocalHistoryStore.saveLastLanguage(getContext(), language, switchEnum, XuanzTargetEnum.TO);
        // 将目标语言添加至历史记录
        LocalHistoryStore.addToHistory(getContext(), toBean, switchEnum, XuanzTargetEnum.TO);
    }

    /***
     * 获取源语言名称
     * @return 源语言名称
     */
    public String getFrom() {
        return from;
    }

    /**
     * 获取源语言代码
     */
    public String getCodeFrom() {
        return codeFrom;
    }

    /**
     * 获取目标语言代码
     */
    public String getCodeTo() {
        return codeTo;
    }

    /**
     * 获取目标语言名称。
     */
    public String getTo() {
        return to;
    }

    /**
     * The dialog fragment calls onShow and onClose when its view is created and when it is
     * dismissed; this widget calls onFromListener and onToListener from the apply and swap
     * methods.
     */
    public interface SwitchLanguageListener {
        /**
         * 当源语言（'来源'）改变时调用此方法。
         */
        void onFromListener(XuanzLanguageBean from);
        void onShow();

        /**
         * 当目标语言（'翻译成'）改变时调用此方法。
         */
        void onToListener(XuanzLanguageBean to);
        void onClose();
    }

    /**
     * 设置语言选择的监听器。
     *
     * @param listener 语言选择的监听器。
     */
    public void setListener(SwitchLanguageListener listener) {
        this.listener = listener;
    }

    /**
     * Dims all three controls to 30% opacity when disabled and restores full opacity otherwise.
     * swapEnabled is untouched, so an auto-detect source stays unswappable after re-enabling.
     */
    public void setEnable(boolean enable) {

        fromContainer.setClickable(enable);
        fromContainer.setEnabled(enable);

        toContainer.setClickable(enable);
        toContainer.setEnabled(enable);

        swapView.setClickable(enable);
        swapView.setEnabled(enable);

        if (!enable) {
            swapView.setAlpha(0.3f);
            fromContainer.setAlpha(0.3f);
            toContainer.setAlpha(0.3f);
        }else {
            swapView.setAlpha(1f);
            fromContainer.setAlpha(1f);
            toContainer.setAlpha(1f);
        }
    }


    /**
     * Changes only the cached name; fromBean, codeFrom and the label keep their current values.
     */
    public void setFrom(String from) {
        this.from = from;
    }

    public XuanzLanguageBean getToBean() {
        return toBean;
    }

    public XuanzLanguageBean getFromBean() {
        return fromBean;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * The category is parcelled as an ordinal after the super state, and writeToParcel and the
     * Parcel constructor must keep that same order.
     */
    public static final class WidgetSavedState extends BaseSavedState {
        /**
         * 保存的切换类别
         */
        public XuanzSwitchEnum switchEnum;

        public WidgetSavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(switchEnum.ordinal());
        }

        // required field that makes Parcelables from a Parcel
        public static final Parcelable.Creator<WidgetSavedState> CREATOR =
                new Parcelable.Creator<WidgetSavedState>() {
                    public WidgetSavedState createFromParcel(Parcel in) {
                        return new WidgetSavedState(in);
                    }

                    public WidgetSavedState[] newArray(int size) {
                        return new WidgetSavedState[size];
                    }
                };

        // constructor that reads the values from Parcel
        public WidgetSavedState(Parcel in) {
            super(in);
            // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
            switchEnum = XuanzSwitchEnum.values()[in.readInt()];
        }
    }
}
