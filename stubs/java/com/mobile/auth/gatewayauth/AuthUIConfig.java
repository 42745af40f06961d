// Stand-in for the one-key login SDK's page look: the builder only holds the values it is given.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public final class AuthUIConfig {
    /** Each setter's value under its name without "set" (lower camel case). */
    public final Map<String, Object> values;

    AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setStatusBarColor(int value) {
            values.put("statusBarColor", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            values.put("numFieldOffsetY", value);
            return this;
        }

        public Builder setNumberSizeDp(int value) {
            values.put("numberSizeDp", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            values.put("numberColor", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            values.put("sloganOffsetY", value);
            return this;
        }

        public Builder setSloganTextSizeDp(int value) {
            values.put("sloganTextSizeDp", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("sloganTextColor", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            values.put("logBtnOffsetY", value);
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            values.put("privacyOffsetY", value);
            return this;
        }

        public Builder setDialogHeight(int value) {
            values.put("dialogHeight", value);
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            values.put("webNavTextColor", value);
            return this;
        }

        public Builder setWebNavColor(int value) {
            values.put("webNavColor", value);
            return this;
        }

        public Builder setBottomNavColor(int value) {
            values.put("bottomNavColor", value);
            return this;
        }

        public Builder setPrivacyAlertAlignment(int value) {
            values.put("privacyAlertAlignment", value);
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int value) {
            values.put("privacyAlertBackgroundColor", value);
            return this;
        }

        public Builder setPrivacyAlertWidth(int value) {
            values.put("privacyAlertWidth", value);
            return this;
        }

        public Builder setPrivacyAlertHeight(int value) {
            values.put("privacyAlertHeight", value);
            return this;
        }

        public Builder setPrivacyAlertTitleOffsetY(int value) {
            values.put("privacyAlertTitleOffsetY", value);
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int value) {
            values.put("privacyAlertBtnTextColor", value);
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int value) {
            values.put("privacyAlertTitleTextSize", value);
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int value) {
            values.put("privacyAlertTitleColor", value);
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int value) {
            values.put("privacyAlertContentTextSize", value);
            return this;
        }

        public Builder setPrivacyAlertContentColor(int value) {
            values.put("privacyAlertContentColor", value);
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(int value) {
            values.put("privacyAlertContentBaseColor", value);
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int value) {
            values.put("privacyAlertContentHorizontalMargin", value);
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int value) {
            values.put("privacyAlertContentVerticalMargin", value);
            return this;
        }

        public Builder setPrivacyAlertContentAlignment(int value) {
            values.put("privacyAlertContentAlignment", value);
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int value) {
            values.put("privacyAlertBtnHeigth", value);
            return this;
        }

        public Builder setPrivacyAlertBtnTextSize(int value) {
            values.put("privacyAlertBtnTextSize", value);
            return this;
        }

        public Builder setPrivacyAlertBtnOffsetX(int value) {
            values.put("privacyAlertBtnOffsetX", value);
            return this;
        }

        public Builder setPrivacyAlertBtnOffsetY(int value) {
            values.put("privacyAlertBtnOffsetY", value);
            return this;
        }

        public Builder setPrivacyAlertBtnVerticalMargin(int value) {
            values.put("privacyAlertBtnVerticalMargin", value);
            return this;
        }

        public Builder setCheckBoxMarginTop(int value) {
            values.put("checkBoxMarginTop", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            values.put("navHidden", value);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            values.put("logBtnToastHidden", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            values.put("switchAccHidden", value);
            return this;
        }

        public Builder setTapAuthPageMaskClosePage(boolean value) {
            values.put("tapAuthPageMaskClosePage", value);
            return this;
        }

        public Builder setDialogBottom(boolean value) {
            values.put("dialogBottom", value);
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean value) {
            values.put("privacyAlertIsNeedShow", value);
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean value) {
            values.put("privacyAlertIsNeedAutoLogin", value);
            return this;
        }

        public Builder setPrivacyAlertMaskIsNeedShow(boolean value) {
            values.put("privacyAlertMaskIsNeedShow", value);
            return this;
        }

        public Builder setPageBackgroundPath(String value) {
            values.put("pageBackgroundPath", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("logBtnText", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            values.put("vendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            values.put("vendorPrivacySuffix", value);
            return this;
        }

        public Builder setPrivacyAlertTitleContent(String value) {
            values.put("privacyAlertTitleContent", value);
            return this;
        }

        public Builder setPrivacyAlertBtnContent(String value) {
            values.put("privacyAlertBtnContent", value);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable value) {
            values.put("checkedImgDrawable", value);
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable value) {
            values.put("uncheckedImgDrawable", value);
            return this;
        }

        public Builder setWebNavReturnImgDrawable(Drawable value) {
            values.put("webNavReturnImgDrawable", value);
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable value) {
            values.put("privacyAlertBtnBackgroundImgDrawable", value);
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] value) {
            values.put("privacyAlertCornerRadiusArray", value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            values.put("appPrivacyOne", new String[]{name, url});
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            values.put("appPrivacyTwo", new String[]{name, url});
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
