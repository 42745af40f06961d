/*
 * Builds the settings screen: onCreate inflates the layout, looks up its rows, switches and text
 * views, wires click listeners, fills text from stored preferences and local stores, and starts
 * background work, while onResume repeats the background refresh and may load a reward ad. Two
 * kinds of state are shared across callbacks: the "app_configuration" preferences, which the
 * message switch writes and onCreate reads back, and a shared observable field whose changes
 * toggle the VIP icon through visibilityCallback, registered in onCreate and removed in onDestroy.
 */
package com.caldevia.translate.xuanzmodule.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;
import com.caldevia.translate.BaseImageOptions;
import com.caldevia.translate.LocalHistoryStore;
import com.caldevia.translate.CropTransformation;
import com.caldevia.translate.FadeTransitionFactory;
import com.caldevia.translate.ImageCacheStrategy;
import com.caldevia.translate.ImageRequestBuilder;
import com.caldevia.translate.ImageRequestManager;
import com.caldevia.translate.ImageTransitionOptions;
import com.caldevia.translate.NotificationPromptHelper;
import com.caldevia.translate.RewardAdLoadCallback;
import com.caldevia.translate.R;
import com.caldevia.translate.SettingsClickListener;
import com.caldevia.translate.SettingsActionClickListener;
import com.caldevia.translate.SettingsEntryClickListener;
import com.caldevia.translate.SettingsItemClickListener;
import com.caldevia.translate.SerializedTask;
import com.caldevia.translate.UiActionRunnable;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.TranslationSwitchListener;
import com.caldevia.translate.PreferenceStore;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.app.XuanzBaseAdsActivity;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzutils.XuanzSpanUtils;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;

@Deprecated
public class XuanzSettingsActivity extends XuanzBaseAdsActivity {
    public static final int DEFAULT_FLAG = 0;
    public FrameLayout headerContainer;
    public LinearLayoutCompat profileItem, feedbackItem, rateItem, upgradeItem, aboutItem, privacyItem, logoutItem, languageItem,paymentItem,contactItem;
    public LinearLayoutCompat termsItem,themeItem;
    public ConstraintLayout loggedInLayout;
    public ImageView avatarView,closeIcon;
    public TextView nicknameView;
    public TextView emailView;
    public TextView userIdView,tokenView;
    public TextView phoneView,accountView;
    public RelativeLayout loggedOutLayout;
    public SwitchCompat adSwitch,messageSwitch;
    public TextView versionView;
    public ImageView arrowView,logoView;
    public LinearLayoutCompat shareItem;
    public FrameLayout adContainer;
    public AppCompatImageView vipIcon;
    /**
     * Reads the shared observable value afresh on each change and shows the VIP icon only when it
     * is Boolean.TRUE, so null or false both hide it. It touches vipIcon, which is safe because
     * onCreate registers it only after that view has been looked up.
     */
    public Observable.OnPropertyChangedCallback visibilityCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            boolean visible = Boolean.TRUE.equals(((ObservableField) PreferenceStore.getDefaultInstance().store).get());
            vipIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    };
    public XuanzProgressLoading loadingView;

    public boolean interstitialShown = false;
    /**
     * Same file name that onCreate also spells out as a literal when reading the push token and
     * the payment flag, so renaming it here alone would split the data across two files.
     */
    private static final String PREF_NAME = "app_configuration";
    /**
     * Key for the message switch state: pushToggleListener writes it and onCreate reads it with a
     * default of true, so a fresh install shows the switch on.
     */
    private static final String KEY_ENABLED = "settings_message";
    // Stores the message switch's new state and turns push messages on or off
    public View.OnClickListener pushToggleListener = view -> {

        // SwitchCompat flips its checked state before the click listener runs, so isOpen is the
        // new value the user just chose, not the old one.
        boolean isOpen = messageSwitch.isChecked();

        SharedPreferences prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_ENABLED, isOpen);
        // apply() writes in the background, so the push enable or disable below does not wait for
        // the disk write.
        editor.apply();

        if (messageSwitch.isChecked()) {
            // Turning messages on also asks for the notification prompt before enabling push;
            // neither callback acts on the outcome, so the saved choice and the switch stay as set
            // whatever the push service reports.
            NotificationPromptHelper.showNotificationPrompt(this);
            PushAgent pushAgent = PushAgent.getInstance(XuanzApp.context);
            pushAgent.enable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {

                }

            });
        } else {
            PushAgent pushAgent = PushAgent.getInstance(XuanzApp.context);
            pushAgent.disable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                }

            });
        }
    };

    @Override
    public final boolean useDefaultStatusBar() {
        return false;
    }

    /**
     * Uses the same drawable as placeholder and error image, so a null URL (as onCreate passes) or
     * a failed load leaves that default icon in avatarView. The request then gets a fade
     * transition built with 300, memory caching, the default disk strategy, high priority and a
     * center-outside downsample with CropTransformation. The casts are needed because the chained
     * calls return a broader type than ImageRequestBuilder.
     */
    public final void loadAvatar(String avatarUrl) {
        ImageRequestManager requestManager = (ImageRequestManager) Glide.get(this).getRequestManagerRetriever().get(this);
        ImageRequestBuilder builder = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) new ImageRequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                .load(avatarUrl).error(R.drawable.icon_settings_head_vip)).placeholder(R.drawable.icon_settings_head_vip)).applyDefaults();
        ImageTransitionOptions transitionOptions = new ImageTransitionOptions();
        transitionOptions.transitionFactory = new FadeTransitionFactory(300);
        BaseImageOptions options = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) builder.transition(transitionOptions)
                .skipMemoryCache(false)).diskCacheStrategy(ImageCacheStrategy.DEFAULT)).priority(Priority.HIGH);
        ((ImageRequestBuilder) options.transform(DownsampleStrategy.CENTER_OUTSIDE, new CropTransformation())).into(avatarView);
    }

    /**
     * Switches the header to its logged-in look without checking any account state, so the
     * logged-out layout is hidden on every open; it also shows the logo, hides the close icon and
     * the theme row, and swaps the header background image.
     */
    public final void updateLoginState() {
        loggedInLayout.setVisibility(View.VISIBLE);
        loggedOutLayout.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.GONE);
        arrowView.setImageResource(R.drawable.icon_settings_head_bg_vip);
        themeItem.setVisibility(View.GONE);
    }

    /**
     * Only forwards to the base class; this activity handles no request code itself.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarStyleAndFullScreen(true);
        // The layout must be set before the findViewById calls below, otherwise they return null.
        setContentView(R.layout.xuanz_activity_settings);

        loadingView = XuanzProgressLoading.Companion.create(this, false);

        avatarView = findViewById(R.id.iv_avatar);
        logoView = findViewById(R.id.iv_logo);
        closeIcon = findViewById(R.id.iv_close);

        versionView = findViewById(R.id.tv_version);

        headerContainer = findViewById(R.id.fl_back);
        profileItem = findViewById(R.id.ll_profile);
        feedbackItem = findViewById(R.id.ll_feedback);
        rateItem = findViewById(R.id.ll_rate);
        upgradeItem = findViewById(R.id.ll_upgrade);
        termsItem = findViewById(R.id.ll_terms);
        aboutItem = findViewById(R.id.ll_about);
        LinearLayoutCompat localTranslateItem = findViewById(R.id.ll_local_translate);
        privacyItem = findViewById(R.id.ll_privacy);

        loggedInLayout = findViewById(R.id.logged_in_layout);
        loggedOutLayout = findViewById(R.id.logged_out_layout);

        nicknameView = findViewById(R.id.tv_nickname);
        accountView = findViewById(R.id.tv_account);
        emailView = findViewById(R.id.tv_email);
        userIdView = findViewById(R.id.tv_user_id);
        tokenView = findViewById(R.id.tv_token);
        adSwitch = findViewById(R.id.ad_switch);

        logoutItem = findViewById(R.id.ll_logout);
        LinearLayoutCompat paymentSettingsItem = findViewById(R.id.ll_payment_settings);
        // Each listener class takes the activity and an int code, and these class-and-code pairs
        // are the only link between a row and its action, so changing either one rewires the row.
        paymentSettingsItem.setOnClickListener(new SettingsItemClickListener(this, 5));
        languageItem = findViewById(R.id.ll_language);

        arrowView = findViewById(R.id.iv_arrow);
        adContainer = findViewById(R.id.fl_ad_container);
        vipIcon = findViewById(R.id.iv_vip_icon);
        shareItem = findViewById(R.id.ll_share);
        paymentItem = findViewById(R.id.ll_payment);
        phoneView = findViewById(R.id.tv_phone);
        messageSwitch = findViewById(R.id.message_switch);
        themeItem = findViewById(R.id.ll_theme);
        TextView tvsetting = findViewById(R.id.tv_setting);
        contactItem = findViewById(R.id.ll_contact);

        headerContainer.setOnClickListener(new SettingsClickListener(this, 1));
        profileItem.setOnClickListener(new SettingsItemClickListener(this, 2));
        feedbackItem.setOnClickListener(new SettingsClickListener(this, 3));
        rateItem.setOnClickListener(new SettingsEntryClickListener(this, 2));
        termsItem.setOnClickListener(new SettingsItemClickListener(this, 3));
        privacyItem.setOnClickListener(new SettingsClickListener(this, 2));
        aboutItem.setOnClickListener(new SettingsEntryClickListener(this, 3));
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(headerContainer);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(adContainer);
        loggedOutLayout.setOnClickListener(new SettingsItemClickListener(this, 4));
        logoutItem.setOnClickListener(new SettingsClickListener(this, 5));
        languageItem.setOnClickListener(new SettingsEntryClickListener(this, 4));
        adContainer.setOnClickListener(new SettingsEntryClickListener(this, 0));
        shareItem.setOnClickListener(new SettingsItemClickListener(this, 1));
        messageSwitch.setOnClickListener(pushToggleListener);
        themeItem.setOnClickListener(new SettingsClickListener(this, 2));
        contactItem.setOnClickListener(new SettingsEntryClickListener(this, 1));
        findViewById(R.id.ll_daily_languages).setOnClickListener(new SettingsActionClickListener(this, 5));


        loadAvatar(null);
        updateLoginState();

        // The push token is read with an empty default, so a missing token still fills the string,
        // just with an empty value.
        phoneView.setText(getString(R.string.xuanz_settings_push_token, getSharedPreferences("app_configuration", MODE_PRIVATE).getString("um_token", "")));
        shareItem.setVisibility(View.GONE);

        userIdView.setText(getString(R.string.xuanz_settings_device_id, LocalHistoryStore.getOaid(this)));
        rateItem.setVisibility(View.GONE);
        tokenView.setText(getString(R.string.xuanz_settings_engine, LocalHistoryStore.getTranslateConfig(this)));

        upgradeItem.setVisibility(View.GONE);
        upgradeItem.setOnClickListener(new SettingsItemClickListener(this, 0));

        // The payment row appears only when this stored flag is true; a missing key counts as
        // false.
        boolean isVip = getSharedPreferences("app_configuration", MODE_PRIVATE).getBoolean("pay_success_cycle_payment", false);

        if (isVip){
            paymentItem.setVisibility(View.VISIBLE);
        }else {
            paymentItem.setVisibility(View.GONE);
        }
        // The switch named adSwitch holds the local-translation setting: its state comes from
        // LocalHistoryStore and its clicks go to TranslationSwitchListener.
        adSwitch.setChecked(LocalHistoryStore.isLocalTranslationEnabled(this));
        adSwitch.setOnClickListener(new TranslationSwitchListener(this));
        messageSwitch.setChecked(Boolean.valueOf(getSharedPreferences(PREF_NAME, MODE_PRIVATE).getBoolean(KEY_ENABLED, true)));

        // The account line is built from two strings, with the second made clickable in color
        // c_1677ff and routed to SettingsClickListener with code 0; create() applies the spans to
        // accountView.
        TextView textView = accountView;
        XuanzSpanUtils spanUtils = new XuanzSpanUtils(textView);
        spanUtils.append(getString(R.string.xuanz_settings_engine_label));
        spanUtils.append(getString(R.string.xuanz_settings_engine_switch));
        spanUtils.setClickSpan(getColor(R.color.c_1677ff), false, new SettingsClickListener(this, 0));
        spanUtils.create();

        String oaid = LocalHistoryStore.getOaid(this);
        // Work keyed on the device id runs off the main thread. onResume repeats the same call and
        // always follows onCreate, so it runs twice when the screen first opens.
        BackgroundExecutor.execute(new UiActionRunnable(7, this, oaid));

        ((ObservableField) PreferenceStore.getDefaultInstance().store).addOnPropertyChangedCallback(visibilityCallback);

        // The notification prompt is requested on each open, whatever the message switch shows.
        NotificationPromptHelper.showNotificationPrompt(this);

        // The interstitial is shown only when the base class allows it for this activity.
        if (canShowInterstitialFullAd(this) ) {
            showInterstitialFullAd();
        }

    }

    /**
     * Removing the callback here keeps the shared observable field from calling into this
     * activity, or holding on to it, after it is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((ObservableField) PreferenceStore.getDefaultInstance().store).removeOnPropertyChangedCallback(visibilityCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen: the device-id work again, then a task given the
        // logged-in account id and the device id, and a reward ad load only when canLoadRewardAd
        // permits it.
        String oaid = LocalHistoryStore.getOaid(this);
        BackgroundExecutor.execute(new UiActionRunnable(7, this, oaid));
        final String aid = LocalHistoryStore.getOaid(this);
        final String accountId = LocalHistoryStore.getLoginAccountId(this);
        BackgroundExecutor.execute(new SerializedTask(this, accountId, aid, 1));
        if (canLoadRewardAd(this) ) {
            loadRewardVideoAd(new RewardAdLoadCallback() ) ;
        }
    }

}
