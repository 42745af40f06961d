/*
 * Gives the app's activities a shared status bar setup. onCreate applies dark status bar text and
 * the bottom_btn_color background unless a subclass overrides useDefaultStatusBar to return false.
 * The public helpers let subclasses change the color or switch to a transparent full-screen bar
 * later, and the static block enables vector drawables from resources when the class loads.
 */
package com.caldevia.translate.app;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.caldevia.translate.R;

public class XuanzBaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean useDefaultStatusBar = this.useDefaultStatusBar();
        if (useDefaultStatusBar) {
            this.defaultStatusBar();
        }
    }

    static {
        // 允许从资源中加载矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void defaultStatusBar() {
        this.setStatusBarTextColor(true);
        this.setStatusBarColor(R.color.bottom_btn_color);
    }

    public boolean useDefaultStatusBar() {
        return true;
    }

    public void setStatusBarColor(@ColorRes int colorRes) {
        this.getWindow().setStatusBarColor(this.getResources().getColor(colorRes));
    }

    public void setStatusBarStyleAndFullScreen(boolean darkText) {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        // darkText picks one of two flag values, and the decor view is only updated when its
        // current flags differ.
        int visibility = !darkText ? 1280 : 9216;
        if (this.getWindow().getDecorView().getSystemUiVisibility() != visibility) {
            this.getWindow().getDecorView().setSystemUiVisibility(visibility);
        }
    }

    public void setStatusBarTextColor(boolean statusBarTextColorBlack) {
        if (statusBarTextColorBlack) {
            // Replaces the decor view's whole visibility value with the light status bar flag
            // alone. Passing false leaves the current flags unchanged.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

}
