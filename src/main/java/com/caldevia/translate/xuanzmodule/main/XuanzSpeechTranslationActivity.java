package com.caldevia.translate.xuanzmodule.main;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.SpeechRecordListener;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.xuanzdb.XuanzSpeechTranslationDbHelper;
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.youdao.sdk.ydonlinetranslate.SpeechTranslateHelper;

import java.util.ArrayList;

// Voice translation screen, for now with only the members its callers use; a later issue fills its job (J5).
public class XuanzSpeechTranslationActivity extends XuanzBaseActivity {

    public XuanzProgressLoading progressDialog;
    public XuanzSpeechTranslationDbHelper dbHelper;
    public final ArrayList<XuanzSpeechTranslationBean> data = new ArrayList<>();

    public static void handleViewClick(XuanzSpeechTranslationActivity activity, View view) {
    }

    public static void refreshViews(XuanzSpeechTranslationActivity activity) {
    }

    public static void resetViews(XuanzSpeechTranslationActivity activity) {
    }

    public static void updateState(XuanzSpeechTranslationActivity activity) {
    }

    public static void resetFields(XuanzSpeechTranslationActivity activity) {
    }

    public static void onTranslationResult(XuanzSpeechTranslationActivity activity, XuanzSpeechTranslationBean bean) {
    }

    /**
     * Receives the translation of a recorded utterance.
     */
    public static final class AudioTranslateListener {

        public static void handleResult(SpeechTranslateHelper.Translate translate, XuanzSpeechTranslationActivity activity) {
        }

        public static void applyResult(XuanzSpeechTranslationActivity activity) {
        }
    }

    /**
     * Receives the microphone recording of one utterance.
     */
    public static final class AudioRecordListener implements SpeechRecordListener {
        public final XuanzSpeechTranslationActivity activity;

        public AudioRecordListener(XuanzSpeechTranslationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStartRecord() {
        }

        @Override
        public void onRecordData(byte[] buffer, int start, int size) {
        }

        @Override
        public void onRecordEnd() {
        }

        @Override
        public void onComplete(String text) {
        }
    }

    /**
     * Puts the given dimension above every item and below the last one, so the list has the same
     * gap between rows and at both ends.
     */
    public static final class AutoVerticalMarginDecoration extends RecyclerView.ItemDecoration {
        public final int marginRes;

        public AutoVerticalMarginDecoration(int marginRes) {
            this.marginRes = marginRes;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int margin = parent.getResources().getDimensionPixelSize(marginRes);
            outRect.top = margin;
            int position = parent.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
                outRect.bottom = margin;
            }
        }
    }
}
