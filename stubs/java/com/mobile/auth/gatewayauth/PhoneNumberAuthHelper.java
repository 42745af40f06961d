// Stand-in for the one-key login SDK: the environment is always usable and a login hands over the token onekey-<random>.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Result codes in the TokenRet JSON: "600024" the environment check passed, "600000" a login token.
 * The stand-in shows no login page: getLoginToken hands the token to the auth listener at once.
 */
public final class PhoneNumberAuthHelper {
    public static final String CODE_ENV_CHECK_SUCCESS = "600024";
    public static final String CODE_TOKEN_SUCCESS = "600000";

    private static PhoneNumberAuthHelper instance;

    private final Reporter reporter = new Reporter();
    private TokenResultListener checkListener;
    private TokenResultListener authListener;
    private String authSDKInfo;
    private AuthUIConfig authUIConfig;
    private ActivityResultListener activityResultListener;
    private AuthRegisterXmlConfig authRegisterXmlConfig;
    private final Map<String, AuthRegisterViewConfig> privacyViewConfigs = new HashMap<>();

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.checkListener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public void checkEnvAvailable(int type) {
        TokenResultListener listener = checkListener;
        if (listener != null) {
            listener.onTokenSuccess(new TokenRet(CODE_ENV_CHECK_SUCCESS, "环境检查成功", null).toJson());
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        listener.onTokenSuccess("standin");
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    /** Hands the listener set by setAuthListener a new token on a worker thread. */
    public void getLoginToken(Context context, int timeout) {
        TokenResultListener listener = authListener;
        if (listener == null) {
            return;
        }
        String token = "onekey-" + UUID.randomUUID().toString().replace("-", "");
        new Thread(() -> listener.onTokenSuccess(new TokenRet(CODE_TOKEN_SUCCESS, "获取token成功", token).toJson()), "onekey-login").start();
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        this.activityResultListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        this.authRegisterXmlConfig = config;
    }

    public void addPrivacyAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        privacyViewConfigs.put(name, config);
    }

    public void removeAuthRegisterXmlConfig() {
        authRegisterXmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
        privacyViewConfigs.clear();
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    /** No login page is ever shown, so there is none to close. */
    public void quitLoginPage() {
    }

    /** No privacy page is ever shown, so there is none to close. */
    public void quitPrivacyPage() {
    }

    public static final class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            this.loggerEnable = enable;
        }
    }
}
