/*
 * Defines three ad kinds, each with a type string, an on/off switch, a times count and an
 * interval. Splash also carries a waiting time and a first-launch switch. Rewarded video also
 * carries a free-times count and a button label. Each constant picks the constructor that sets its
 * extras, and every value is exposed through getters that return the stored value unchanged.
 */
package com.caldevia.translate.xuanzads;

import com.caldevia.translate.R;
import com.caldevia.translate.app.XuanzApp;

public enum XuanzAdsEnum {
    /**
     * All three constants start with switchOn false. Splash passes waitingTime 5 and firstSwitchOn
     * false through the boolean-ending overload.
     */
    AD_SPLASH("gro_more_splash", false, 999, 0, 5, false),
    AD_INTERSTITIAL("gro_more_interstitial", false, 5, 30),
    /**
     * The label is read from XuanzApp.context when the enum class first initialises, so that
     * context must be non-null by then. The text is fixed at that moment and does not follow later
     * locale changes.
     */
    AD_REWARDED_VIDEO("gro_more_rewarded_video", false, 3, 30, 3, XuanzApp.context.getString(R.string.tv_title_ad_reward));

    private final String adType;
    private int freeTimes;
    private final int intervalTime;
    private String rewardBtnText;
    private final boolean switchOn;
    private final int times;
    private boolean firstSwitchOn;
    private int waitingTime;

    /**
     * The base constructor that both longer forms chain to. Fields a constant's constructor does
     * not set keep Java defaults, so AD_INTERSTITIAL reports waitingTime 0, freeTimes 0,
     * firstSwitchOn false and rewardBtnText null.
     */
    XuanzAdsEnum(String adType, boolean switchOn, int times, int intervalTime) {
        this.adType = adType;
        this.switchOn = switchOn;
        this.times = times;
        this.intervalTime = intervalTime;
    }

    XuanzAdsEnum(String adType, boolean switchOn, int times, int intervalTime, int waitingTime, boolean firstSwitchOn) {
        this(adType, switchOn, times, intervalTime);
        this.waitingTime = waitingTime;
        this.firstSwitchOn = firstSwitchOn;
    }

    /**
     * Overload resolution separates this form from the splash form only by the type of the last
     * argument, String versus boolean.
     */
    XuanzAdsEnum(String adType, boolean switchOn, int times, int intervalTime, int freeTimes, String rewardBtnText) {
        this(adType, switchOn, times, intervalTime);
        this.freeTimes = freeTimes;
        this.rewardBtnText = rewardBtnText;
    }

    public String getAdType() {
        return this.adType;
    }

    public int getFreeTimes() {
        return this.freeTimes;
    }

    public int getIntervalTime() {
        return this.intervalTime;
    }

    public String getRewardBtnText() {
        return this.rewardBtnText;
    }

    public int getTimes() {
        return this.times;
    }

    public int getWaitingTime() {
        return this.waitingTime;
    }

    public boolean isFirstSwitchOn() {
        return this.firstSwitchOn;
    }

    public boolean isSwitchOn() {
        return this.switchOn;
    }
}
