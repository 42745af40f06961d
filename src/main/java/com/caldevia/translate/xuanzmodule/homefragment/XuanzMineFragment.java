/*
 * Builds the "mine" tab of the home screen: it inflates the layout, binds its views in
 * onViewCreated, fills labels and switches from the "app_configuration" SharedPreferences and
 * LocalHistoryStore, and routes row taps to shared listener classes that receive this fragment
 * plus an integer code. hostContext is captured at the start of onViewCreated and every later
 * method reads it, so they rely on that step having run first. A shared ObservableField from
 * PreferenceStore drives the promo image through loginObserver, which is registered in
 * onViewCreated and removed in onDestroy. onResume and onViewCreated hand work to
 * BackgroundExecutor, and the message switch persists its state and turns push delivery on or off.
 */
package com.caldevia.translate.xuanzmodule.homefragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;
import com.caldevia.translate.R;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.RowClickListener;
import com.caldevia.translate.MineFragmentClickListener;
import com.caldevia.translate.LocalHistoryStore;
import com.caldevia.translate.TaskRunnable;
import com.caldevia.translate.MineItemClickListener;
import com.caldevia.translate.LocalTranslateToggleListener;
import com.caldevia.translate.CropTransformation;
import com.caldevia.translate.ActionRunnable;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.FadeTransitionFactory;
import com.caldevia.translate.NotificationPromptHelper;
import com.caldevia.translate.ImageRequestBuilder;
import com.caldevia.translate.GlideRequests;
import com.caldevia.translate.ImageTransitionOptions;
import com.caldevia.translate.PreferenceStore;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzutils.XuanzSpanUtils;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;
import com.caldevia.translate.CacheStrategy;

/**
 * 主页-我的
 */
public class XuanzMineFragment extends Fragment {
    public FrameLayout touchFrame;
    public FrameLayout promoFrame;

    public ImageView avatarImage;
    public ImageView guestImage;
    public ImageView badgeImage;
    public LinearLayoutCompat settingsRow;
    public LinearLayoutCompat updateRow;
    public TextView versionText;

    public LinearLayoutCompat accountRow;
    public LinearLayoutCompat privacyRow;
    public LinearLayoutCompat termsRow;
    public LinearLayoutCompat shareRow;
    public LinearLayoutCompat aboutRow;
    public LinearLayoutCompat logoutRow;

    public LinearLayoutCompat clearCacheRow;
    public LinearLayoutCompat helpRow;
    public LinearLayoutCompat contactRow;

    public ConstraintLayout loggedInLayout;
    public RelativeLayout loggedOutLayout;

    public TextView nameText;
    public TextView phoneText;
    public TextView agreementText;

    public TextView userIdText;
    public TextView accountText;

    public SwitchCompat autoLoginSwitch;

    public ImageView iconImage;
    public AppCompatImageView promoImage;

    public TextView umTokenText;
    public LinearLayoutCompat vipRow;

    public LinearLayoutCompat feedbackRow;

    public SwitchCompat messageSwitch;

    /**
     * Set only to its initial false in this class.
     */
    public boolean loaded = false;

    /**
     * Assigned from getContext() in onViewCreated; null until then.
     */
    public Context hostContext;

    /**
     * Base for the listener codes below, so DEFAULT_FLAG + 3 is simply 3.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Shows the promo image only when the shared store holds Boolean.TRUE; Boolean.TRUE.equals
     * makes both null and false hide it (GONE), so an unset store counts as "off".
     */
    public Observable.OnPropertyChangedCallback loginObserver = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The store is cast to a raw ObservableField, so get() returns an Object that is then
            // compared against Boolean.TRUE.
            ObservableField observableField = (ObservableField) PreferenceStore.getDefaultInstance().store;
            boolean loginFlag = Boolean.TRUE.equals(observableField.get());
            promoImage.setVisibility(loginFlag ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Loads avatarUrl into avatarImage through the app's Glide request builder, with a fade, high
     * priority, and a downsample-then-crop transform.
     */
    public final void loadAvatar(String avatarUrl) {
        GlideRequests requestManager = (GlideRequests) Glide.get(hostContext).getRequestManagerRetriever().get(hostContext);

        // Placeholder and error both use the default icon, so the view shows that icon while
        // loading and again if the load fails.
        ImageRequestBuilder<Drawable> requestBuilder = new ImageRequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                .load(avatarUrl)
                .placeholder(R.drawable.xuanz_ic_default)
                .error(R.drawable.xuanz_ic_default);

        ImageRequestBuilder<Drawable> transparentRequest = requestBuilder.applyDefaults();

        ImageTransitionOptions transitionOptions = new ImageTransitionOptions();
        transitionOptions.transitionFactory = new FadeTransitionFactory(300);

        // Keeps both memory and disk caching on, so a repeat URL can be served without another
        // fetch.
        transparentRequest = transparentRequest
                .transition(transitionOptions)
                .skipMemoryCache(false)
                .diskCacheStrategy(CacheStrategy.DEFAULT)
                .priority(Priority.HIGH);


        // CENTER_OUTSIDE scales the decoded image so it covers the target bounds, and
        // CropTransformation then trims it to the view.
        ImageRequestBuilder<Drawable> finalRequest = transparentRequest
                .transform(DownsampleStrategy.CENTER_OUTSIDE, new CropTransformation());

        finalRequest.into(avatarImage);
    }

    /**
     * Puts the header into its guest state: both the logged-in and the logged-out layouts are
     * hidden, only the guest avatar is visible, and the VIP icon and update row are reset.
     */
    public final void showGuestView(){
        loggedInLayout.setVisibility(View.GONE);
        loggedOutLayout.setVisibility(View.GONE);
        guestImage.setVisibility(View.VISIBLE);
        badgeImage.setVisibility(View.GONE);
        iconImage.setImageResource(R.drawable.xuanz_ic_icon_vip);
        updateRow.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.xuanz_activity_mime, container, false);
    }

    /**
     * PreferenceStore.getDefaultInstance() is a static, shared instance that can outlive this
     * fragment, so the callback must be removed here; otherwise the store would keep a reference
     * to the fragment and keep touching promoImage after the fragment is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ObservableField<Boolean> observableField = (ObservableField<Boolean>)
                PreferenceStore.getDefaultInstance().store;
        observableField.removeOnPropertyChangedCallback(loginObserver);
    }

    /**
     * Runs on every return to the screen, not only the first, and posts two background jobs, both
     * built from the current oaid.
     */
    @Override
    public final void onResume() {
        super.onResume();

        String userId = LocalHistoryStore.getOaid(hostContext);
        // Code 9 selects the job inside TaskRunnable. onViewCreated posts the same job, so on
        // first display it is queued twice: once there and once here.
        BackgroundExecutor.execute(new TaskRunnable(
                9,
                this,
                userId
        ));

        String oaid = LocalHistoryStore.getOaid(hostContext);
        String phone = LocalHistoryStore.getLoginAccountId(hostContext);

        // The argument order differs from TaskRunnable: the account id comes before the oaid, and
        // the code 1 comes last.
        BackgroundExecutor.execute(new ActionRunnable(this, phone, oaid, 1));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come first, because the loader, the preference reads and loadAvatar below all use
        // hostContext.
        hostContext = getContext();

        XuanzProgressLoading.Companion.create(hostContext, false);

        avatarImage = view.findViewById(R.id.ivAvatar);
        guestImage = view.findViewById(R.id.ivGuestAvatar);
        badgeImage = view.findViewById(R.id.ivAvatarBadge);

        versionText = view.findViewById(R.id.tv_version);

        touchFrame = view.findViewById(R.id.fl_touched);

        accountRow = view.findViewById(R.id.llAccountSettings);
        settingsRow = view.findViewById(R.id.llRowSettings);

        helpRow = view.findViewById(R.id.itemAppHelp);
        contactRow = view.findViewById(R.id.item_call_staff);
        shareRow = view.findViewById(R.id.itemAppShare);

        aboutRow = view.findViewById(R.id.ll_about);
        LinearLayoutCompat otherRow = view.findViewById(R.id.ll_local_translate);
        logoutRow = view.findViewById(R.id.switchUser);

        loggedInLayout = view.findViewById(R.id.visive_layout);
        loggedOutLayout = view.findViewById(R.id.invisive_layout);

        nameText = view.findViewById(R.id.username);
        agreementText = view.findViewById(R.id.agreement_story);
        phoneText = view.findViewById(R.id.phoneNumber);

        userIdText = view.findViewById(R.id.tv_num);
        accountText = view.findViewById(R.id.tv_account_num);

        autoLoginSwitch = view.findViewById(R.id.switch_login_flag);

        privacyRow = view.findViewById(R.id.itemPrivacy);
        LinearLayoutCompat moreRow = view.findViewById(R.id.ll_payment_settings);
        termsRow = view.findViewById(R.id.item_deal);
        // Three listener classes each dispatch on their own int code, and the same number means
        // different rows in different classes. For example, code 2 is used by RowClickListener for
        // settingsRow, by MineFragmentClickListener for helpRow and by MineItemClickListener for
        // loggedOutLayout.
        moreRow.setOnClickListener(new RowClickListener(this, DEFAULT_FLAG + 6));

        iconImage = view.findViewById(R.id.iv_icon);
        promoFrame = view.findViewById(R.id.flPlatformPromo);
        promoImage = view.findViewById(R.id.ivPlatformPromo);

        feedbackRow = view.findViewById(R.id.itemAppFeedback);
        vipRow = view.findViewById(R.id.itemVip);

        updateRow = view.findViewById(R.id.itemAppUpdate);

        umTokenText = view.findViewById(R.id.tv_umtoken_num);
        messageSwitch = view.findViewById(R.id.sw_message);

        TextView tvVersion = view.findViewById(R.id.tv_version);

        clearCacheRow = view.findViewById(R.id.item_clear_cache);
        accountRow.setOnClickListener(new RowClickListener(this, DEFAULT_FLAG + 1));
        settingsRow.setOnClickListener(new RowClickListener(this, DEFAULT_FLAG+2));
        helpRow.setOnClickListener(new MineFragmentClickListener(this, DEFAULT_FLAG + 2));
        shareRow.setOnClickListener(new MineItemClickListener(this, DEFAULT_FLAG + 1));
        logoutRow.setOnClickListener(new RowClickListener(this, DEFAULT_FLAG+3));
        aboutRow.setOnClickListener(new MineFragmentClickListener(this, DEFAULT_FLAG + 3));

        // Both frames get the shared touch behaviour from the view extensions before their click
        // listeners are attached.
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(touchFrame);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(promoFrame);

        loggedOutLayout.setOnClickListener(new MineItemClickListener(this,DEFAULT_FLAG + 2));

        privacyRow.setOnClickListener(new RowClickListener(this, DEFAULT_FLAG+4));
        termsRow.setOnClickListener(new MineFragmentClickListener(this, DEFAULT_FLAG + 4));

        promoFrame.setOnClickListener(new MineItemClickListener(this, DEFAULT_FLAG + 3));

        feedbackRow.setOnClickListener(new MineFragmentClickListener(this,DEFAULT_FLAG+1));

        // rowClickListener is a field initialised when the fragment is constructed, so it already
        // exists at this point even though it is declared below.
        messageSwitch.setOnClickListener(rowClickListener);

        clearCacheRow.setOnClickListener(new MineItemClickListener(this, DEFAULT_FLAG));

        // A null URL leaves the avatar on the default icon set as placeholder and error, and
        // showGuestView then forces the guest header until other code changes it.
        loadAvatar(null);
        showGuestView();
        umTokenText.setText(getString(R.string.xuanz_working_ago, hostContext.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).getString("um_token", "")));

        String userType =LocalHistoryStore.getTranslateConfig(hostContext);

        feedbackRow.setVisibility(View.GONE);
        // Each label is built from a format string that takes one value from LocalHistoryStore.
        userIdText.setText(getString(R.string.xuanz_query_translate_history, LocalHistoryStore.getOaid(hostContext)));
        helpRow.setVisibility(View.GONE);
        accountText.setText(getString(R.string.xuanz_turn_in_to_file, userType));
        contactRow.setVisibility(View.GONE);
        // The listener is attached even though the row was just hidden, so making the row visible
        // later is enough to make it tappable.
        contactRow.setOnClickListener(new RowClickListener(this,DEFAULT_FLAG));

        // The VIP row appears only when "pay_success_cycle_payment" has been stored as true; a
        // missing key defaults to false and hides it.
        boolean payCycleEnabled = hostContext.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).getBoolean("pay_success_cycle_payment", false);
        vipRow.setVisibility(payCycleEnabled ? View.VISIBLE : View.GONE);

        // This switch shows and toggles LocalHistoryStore's local-translation flag, not any login
        // setting.
        autoLoginSwitch.setChecked(LocalHistoryStore.isLocalTranslationEnabled(hostContext));
        autoLoginSwitch.setOnClickListener(new LocalTranslateToggleListener(this));

        // A missing "settings_message" key defaults to true, so the switch starts on until the
        // user turns it off.
        messageSwitch.setChecked(hostContext.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).getBoolean("settings_message", true));

        XuanzSpanUtils spanUtils = new XuanzSpanUtils(agreementText);
        spanUtils.append(getString(R.string.xuanz_long_start));
        spanUtils.append(getString(R.string.xuanz_translate_client));
        // The click span is set after the second append, and create() must run last to apply the
        // built text to agreementText.
        spanUtils.setClickSpan(hostContext.getColor(R.color.xuanz_color_blue_sky),false, new MineFragmentClickListener(this,0));
        spanUtils.create();

        String oaid = LocalHistoryStore.getOaid(hostContext);
        BackgroundExecutor.execute(new TaskRunnable(
                9,
                this,
                oaid
        ));

        // Registers loginObserver on the shared store; onDestroy removes it again.
        ObservableField<Boolean> loginFlag = (ObservableField<Boolean>) PreferenceStore.getDefaultInstance().store;
        loginFlag.addOnPropertyChangedCallback(loginObserver);
        NotificationPromptHelper.showNotificationPrompt(hostContext);
    }

    /**
     * Handles taps on the message switch. By the time onClick runs the switch has already toggled,
     * so isChecked() gives the new state.
     */
    public View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context ctx = hostContext;
            boolean newState = messageSwitch.isChecked();
            SharedPreferences prefs = ctx.getSharedPreferences("app_configuration", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("settings_message", newState);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the next read of "settings_message" already sees newState.
            editor.apply();
            // When the switch is on, push is enabled and the notification prompt is shown again;
            // when it is off, push is disabled.
            if (messageSwitch.isChecked()) {
                NotificationPromptHelper.showNotificationPrompt(hostContext);
                // Both callbacks are empty, so neither success nor failure of the push change is
                // reported, and the saved preference stays as written either way.
                PushAgent.getInstance(XuanzApp.context).enable(new UPushSettingCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                    }
                });
                // Without this return the code would fall through and disable push right after
                // enabling it.
                return;
            }
            PushAgent.getInstance(XuanzApp.context).disable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                }
            });

        }
    };
}
