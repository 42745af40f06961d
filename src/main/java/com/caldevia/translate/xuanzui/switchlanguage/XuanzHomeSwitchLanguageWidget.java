/*
 * Home-screen bar that shows a source and a target language with a swap button between them. The
 * two containers and the swap button get click listeners built from this widget. setFromLanguage
 * and setToLanguage update a label, notify the listener and save the choice in LocalHistoryStore
 * under the current mode. swapLanguages exchanges the two beans and the stored history. Only the
 * mode survives a state save, so the beans must be set again after a restore.
 */
package com.caldevia.translate.xuanzui.switchlanguage;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.caldevia.translate.ActivityClickListener;
import com.caldevia.translate.ArgsClickListener;
import com.caldevia.translate.TargetArgClickListener;
import com.caldevia.translate.DateUtil;
import com.caldevia.translate.LocalHistoryStore;
import com.caldevia.translate.R;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;
import com.youdao.sdk.app.Language;

public class XuanzHomeSwitchLanguageWidget extends RelativeLayout {
    public static final int DEFAULT_INDEX = 0;
    public XuanzLanguageBean fromBean;
    public XuanzLanguageBean toBean;
    public TextView fromText;
    public LinearLayoutCompat fromContainer;
    public TextView toText;
    public LinearLayoutCompat toContainer;
    public FrameLayout swapButton;
    public XuanzSwitchLanguageDialogFragment dialogFragment;
    public XuanzSwitchLanguageWidget.SwitchLanguageListener listener;
    /**
     * Mode passed to every LocalHistoryStore call; it is PHOTO until a restore replaces it.
     */
    public XuanzSwitchEnum type = XuanzSwitchEnum.PHOTO;
    /**
     * False while the source language is Language.AUTO; swapLanguages then does nothing.
     */
    public boolean swapEnabled = true;
    public HomeSwitchLanguageDialogListener dialogListener = new HomeSwitchLanguageDialogListener(this);
    public String from;
    public String codeFrom;
    public String to;
    public String codeTo;

    public XuanzHomeSwitchLanguageWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.xuanz_layout_switch_language_home, this);
        this.fromText = this.findViewById(R.id.tv_from);
        this.fromContainer = this.findViewById(R.id.ll_from);
        this.toText = this.findViewById(R.id.tv_to);
        this.toContainer = this.findViewById(R.id.ll_to);
        this.swapButton = this.findViewById(R.id.fl_swap);
        this.fromContainer.setOnClickListener(new ArgsClickListener(5, this, context));
        this.toContainer.setOnClickListener(new TargetArgClickListener(9, this, context));
        this.swapButton.setOnClickListener(new ActivityClickListener(11, this));
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(this.swapButton);
    }


    /**
     * Requires both beans to be set. From English to French becomes from French to English, and
     * the listener gets onFromListener(French) then onToListener(English). If the old target was
     * auto-detect, it becomes the source and later swaps stay blocked until setFromLanguage picks
     * another source.
     */
    public final void swapLanguages() {
        if (this.swapEnabled) {
            // Exchanges the stored from and to history for this mode; saveLastLanguage is not
            // called on this path.
            LocalHistoryStore.swapSwitchHistory(this.getContext(), this.type);
            XuanzLanguageBean tempLanguage = this.fromBean;
            this.fromBean = this.toBean;
            this.toBean = tempLanguage;
            // Tests the new source, which is the old target.
            this.swapEnabled = !this.fromBean.getName().equals(Language.AUTO.getName());
            XuanzLanguageBean fromLanguage = this.fromBean;
            if (this.fromText != null) {
                this.fromText.setText(fromLanguage.getName());
                this.fromText.setMaxWidth(DateUtil.getMaxTextWidth(this.getContext()));
            }

            if (this.listener != null) {
                this.listener.onFromListener(fromLanguage);
            }

            this.fromBean = fromLanguage;
            XuanzLanguageBean toLanguage = this.toBean;
            if (this.toText != null) {
                this.toText.setText(toLanguage.getName());
                this.toText.setMaxWidth(DateUtil.getMaxTextWidth(this.getContext()));
            }

            if (this.listener != null) {
                this.listener.onToListener(toLanguage);
            }

            this.toBean = toLanguage;

        }
    }

    /**
     * Clears swapEnabled when fromBean is Language.AUTO and sets it otherwise. The label and the
     * listener are updated before the field, and then the choice is saved as the last language and
     * added to this mode's FROM history. fromBean must not be null.
     */
    public final void setFromLanguage(XuanzLanguageBean fromBean) {
        this.swapEnabled = !fromBean.getName().equals(Language.AUTO.getName());
        if (this.fromText != null) {
            this.fromText.setText(fromBean.getName());
            this.fromText.setMaxWidth(DateUtil.getMaxTextWidth(this.getContext()));
        }

        if (this.listener != null) {
            this.listener.onFromListener(fromBean);
        }

        this.fromBean = fromBean;
        LocalHistoryStore.saveLastLanguage(this.getContext(), fromBean, this.type, XuanzTargetEnum.FROM);
        LocalHistoryStore.addToHistory(this.getContext(), this.fromBean, this.type, XuanzTargetEnum.FROM);
    }

    /**
     * Unlike setFromLanguage, this leaves swapEnabled unchanged, because only the source side is
     * compared with Language.AUTO.
     */
    public final void setToLanguage(XuanzLanguageBean toBean) {
        if (this.toText != null) {
            this.toText.setText(toBean.getName());
            this.toText.setMaxWidth(DateUtil.getMaxTextWidth(this.getContext()));
        }

        if (this.listener != null) {
            this.listener.onToListener(toBean);
        }

        this.toBean = toBean;
        LocalHistoryStore.saveLastLanguage(this.getContext(), toBean, this.type, XuanzTargetEnum.TO);
        LocalHistoryStore.addToHistory(this.getContext(), this.toBean, this.type, XuanzTargetEnum.TO);
    }

    public String getCodeFrom() {
        return this.codeFrom;
    }

    public String getCodeTo() {
        return this.codeTo;
    }

    public String getFrom() {
        return this.from;
    }

    public XuanzLanguageBean getFromBean() {
        return this.fromBean;
    }

    public String getTo() {
        return this.to;
    }

    public XuanzLanguageBean getToBean() {
        return this.toBean;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState below; the mode is restored
        // before the parent state.
        XuanzHomeSwitchLanguageWidget.SavedState savedState = (XuanzHomeSwitchLanguageWidget.SavedState) state;
        this.type = savedState.type;
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    @Nullable
    public final Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Wraps the parent state so the view keeps its own saved data, and adds only type.
        XuanzHomeSwitchLanguageWidget.SavedState saveState = new XuanzHomeSwitchLanguageWidget.SavedState(parcelable);
        saveState.type = this.type;
        return saveState;
    }

    /**
     * Disabled controls become non-clickable and are drawn at 30% opacity; enabling them restores
     * full opacity.
     */
    public void setEnable(boolean enabled) {
        this.fromContainer.setClickable(enabled);
        this.fromContainer.setEnabled(enabled);
        this.toContainer.setClickable(enabled);
        this.toContainer.setEnabled(enabled);
        this.swapButton.setClickable(enabled);
        this.swapButton.setEnabled(enabled);
        if (!enabled) {
            this.swapButton.setAlpha(0.3f);
            this.fromContainer.setAlpha(0.3f);
            this.toContainer.setAlpha(0.3f);
        } else {
            this.swapButton.setAlpha(1f);
            this.fromContainer.setAlpha(1f);
            this.toContainer.setAlpha(1f);
        }
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setListener(XuanzSwitchLanguageWidget.SwitchLanguageListener listener) {
        this.listener = listener;
    }

    public void setTo(String to) {
        this.to = to;
    }


    public static final class SavedState extends View.BaseSavedState {
        /**
         * CREATOR rebuilds the state through the Parcel constructor, which must read fields in the
         * same order writeToParcel writes them.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel in) {
                return new XuanzHomeSwitchLanguageWidget.SavedState(in);
            }

            @Override
            public Object[] newArray(int size) {
                return new XuanzHomeSwitchLanguageWidget.SavedState[size];
            }
        };
        public XuanzSwitchEnum type;

        public SavedState(Parcelable source) {
            super(source);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Written as an ordinal after the parent's data; type must be non-null here.
            dest.writeInt(this.type.ordinal());
        }

        public SavedState(Parcel in) {
            super(in);
            int index = in.readInt();
            // Turns the ordinal back into a constant, so 2 becomes PHOTO.
            this.type = XuanzSwitchEnum.values()[index];
        }
    }
}
