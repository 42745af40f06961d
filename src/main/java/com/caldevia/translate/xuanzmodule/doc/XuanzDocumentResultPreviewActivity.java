/*
 * Shows a translated document in a WebView with two tabs: tab 0 loads sourceUrl and tab 1 loads
 * targetUrl. The screen opens on the target tab. The URLs and file name come from extras on the
 * launching Intent. Saving runs a background task behind a loading indicator. On Android 11 and
 * later this happens straight away; on older versions it happens only when both storage
 * permissions are granted, and otherwise a dialog asks the user to authorize. A permission result
 * with request code 100 either retries the save or shows a hint.
 */
package com.caldevia.translate.xuanzmodule.doc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caldevia.translate.R;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.TargetActionRunnable;
import com.caldevia.translate.ActivityClickListener;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.TargetPayloadClickListener;
import com.caldevia.translate.GeolocationChromeClient;
import com.caldevia.translate.MessageDialog;
import com.caldevia.translate.WebClient;
import com.caldevia.translate.TaskRunnable2;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;

/**
 * 翻译文档信息预览
 */
public class XuanzDocumentResultPreviewActivity extends XuanzBaseActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;

    // 0 - source, 1 - target
    public int selectedTab = 0;

    public TextView sourceTab;
    public TextView targetTab;
    public WebView webView;
    public XuanzProgressLoading loadingView;

    public String sourceUrl;
    public String targetUrl;
    public String exportUrl;
    public String fileName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyleAndFullScreen(true);
        setContentView(R.layout.activity_xuanz_web_result_preview);
        sourceTab = (TextView) findViewById(R.id.tab_source_menu);
        targetTab = (TextView) findViewById(R.id.tab_target_menu);
        webView = (WebView) findViewById(R.id.work_space);
        loadingView = XuanzProgressLoading.Companion.create(this, false);
        // Zoom is supported with built-in controls, but the on-screen buttons are hidden, so
        // zooming works by gesture only.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // JavaScript, DOM storage, automatic images and file access are all switched on for the
        // loaded pages.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        // Pages start at 120 percent scale.
        webView.setInitialScale(120);
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new GeolocationChromeClient());

        // Each extra is read by key and is null if the launcher did not supply it.
        sourceUrl = getIntent().getStringExtra("sourceUrl");
        targetUrl = getIntent().getStringExtra("targetUrl");
        exportUrl = getIntent().getStringExtra("exportUrl");
        fileName = getIntent().getStringExtra("filename");

        // Tab 1 is chosen first so the translated document appears on open, and showSelectedTab
        // performs the initial load.
        this.selectedTab = 1;
        this.showSelectedTab();

        findViewById(R.id.xuanz_back_btn).setOnClickListener(new ActivityClickListener(2, this));
        XuanzViewExtensionsKt.addTouchChildTransparencyListener((FrameLayout) findViewById(R.id.xuanz_back_btn));
        sourceTab.setOnClickListener(this);
        targetTab.setOnClickListener(this);

        findViewById(R.id.save_button_view).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        int tabViewId = v.getId();

        switch (tabViewId) {
            case R.id.tab_source_menu:
                // Tapping the tab that is already selected returns early, which avoids reloading
                // the same URL.
                if (this.selectedTab == 0) {
                    return;
                }
                this.selectedTab = 0;
                this.showSelectedTab();
                break;
            case R.id.tab_target_menu:
                if (this.selectedTab == 1) {
                    return;
                }
                this.selectedTab = 1;
                this.showSelectedTab();
                break;
            case R.id.save_button_view:
                // From Android 11 (API 30) onward, the save runs without the legacy storage
                // permission check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // android 11 or above
                    loadingView.showLoading();
                    BackgroundExecutor.execute(new TargetActionRunnable(4, this));
                } else {
                    // android 10 and below
                    int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other value for
                    // either permission counts as missing.
                    if (permission1 != 0 || permission2 != 0) {
                        String title = this.getString(R.string.save_doc_permission_title);
                        String message = this.getString(R.string.save_doc_permission_hint);
                        TaskRunnable2 runnable = new TaskRunnable2(5, this);
                        MessageDialog dialog = new MessageDialog(this);
                        dialog.setTitle(title);
                        dialog.setMessage(message);
                        // The positive button's listener receives both the permission runnable and
                        // the dialog.
                        dialog.setPositiveButton(R.string.xuanz_go_authorize, new TargetPayloadClickListener(3, runnable, dialog));
                        // The dialog is cancelable, so dismissing it skips the save with no
                        // further message.
                        dialog.setCancelable(true);
                        dialog.show();
                    } else {
                        loadingView.showLoading();
                        BackgroundExecutor.execute(new TargetActionRunnable(4, this));
                    }
                }
                break;
            default:
        }

    }

    public final void showSelectedTab() {
        // The active tab gets the tab background and black text, and the other tab loses its
        // background and turns grey. The matching URL is then loaded.
        if (this.selectedTab == 0) {
            sourceTab.setBackgroundResource(R.drawable.document_preview_tab_bg);
            targetTab.setBackground(null);

            sourceTab.setTextColor(getResources().getColor(R.color.black));
            targetTab.setTextColor(getResources().getColor(R.color.color666666));

            webView.loadUrl(this.sourceUrl);
        } else if (this.selectedTab == 1) {
            targetTab.setBackgroundResource(R.drawable.document_preview_tab_bg);
            sourceTab.setBackground(null);

            targetTab.setTextColor(getResources().getColor(R.color.black));
            sourceTab.setTextColor(getResources().getColor(R.color.color666666));

            webView.loadUrl(this.targetUrl);
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 100:
                // Only the first grant result is checked, even when several permissions were
                // requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadingView.showLoading();
                    BackgroundExecutor.execute(new TargetActionRunnable(4, this));
                } else {
                    // On denial, a short toast with the second permission hint is shown and no
                    // save runs.
                    Toast.makeText(this, getString(R.string.save_doc_permission_hint2), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean useDefaultStatusBar() {
        // Reports false for useDefaultStatusBar; onCreate applies its own status bar style
        // instead.
        return false;
    }

}
