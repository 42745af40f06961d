/*
 * Holds a translate-configuration response: code, msg and a DataBean with a translateApi string, a
 * selectedPayChannel int, three AdConfigBean ad entries and a TranslateConfBean of limits. Every
 * class is Parcelable, and each constructor reads its fields in exactly the order its
 * writeToParcel writes them. Nested beans go through writeParcelable and come back through
 * readParcelable with their own class loader. Adding, removing or moving a field in one method
 * without the same change in the other shifts every later read into the wrong field.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class XuanzTranslateConfigBean implements Parcelable {

    private int code;
    private String msg;
    private DataBean data;

    /**
     * The only constructor takes a Parcel, so there is no no-argument way to build this bean; it
     * reads code, msg and data in the order writeToParcel writes them.
     */
    public XuanzTranslateConfigBean(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // If data was written as null, this reads back null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild the bean from a Parcel and to make
     * arrays of it.
     */
    public static final Creator<XuanzTranslateConfigBean> CREATOR = new Creator<XuanzTranslateConfigBean>() {
        @Override
        public XuanzTranslateConfigBean createFromParcel(Parcel in) {
            return new XuanzTranslateConfigBean(in);
        }

        @Override
        public XuanzTranslateConfigBean[] newArray(int size) {
            return new XuanzTranslateConfigBean[size];
        }
    };

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        // Unlike the sibling beans, there is no empty fallback: this returns null when no data was
        // set or a null was parcelled.
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        // Written last, so the constructor must read it last.
        dest.writeParcelable(data, flags);
    }

    public static class DataBean implements Parcelable {
        /**
         * Reads one string, one int, then four nested objects, in the same order as writeToParcel;
         * each readParcelable returns null for a slot that was written as null.
         */
        public DataBean(Parcel in) {
            translateApi = in.readString();
            selectedPayChannel = in.readInt();
            // The three ad slots share the AdConfigBean type, so only their order tells them
            // apart; swapping two reads here, or two writes below, would silently exchange
            // openScreenAd, wipingScreenAd and rewardVideoAd without any error.
            openScreenAd = in.readParcelable(AdConfigBean.class.getClassLoader());
            wipingScreenAd = in.readParcelable(AdConfigBean.class.getClassLoader());
            rewardVideoAd = in.readParcelable(AdConfigBean.class.getClassLoader());
            // Read last with TranslateConfBean's class loader, matching the last write.
            translateConf = in.readParcelable(TranslateConfBean.class.getClassLoader());
        }

        private String translateApi;
        private int selectedPayChannel;
        private AdConfigBean openScreenAd;
        private AdConfigBean wipingScreenAd;
        private AdConfigBean rewardVideoAd;
        private TranslateConfBean translateConf;

        public String getTranslateApi() {
            return translateApi;
        }

        public int getSelectedPayChannel() {
            return selectedPayChannel;
        }

        public AdConfigBean getOpenScreenAd() {
            return openScreenAd;
        }

        public AdConfigBean getWipingScreenAd() {
            return wipingScreenAd;
        }

        public AdConfigBean getRewardVideoAd() {
            return rewardVideoAd;
        }

        public TranslateConfBean getTranslateConf() {
            return translateConf;
        }

        public void setTranslateApi(String translateApi) {
            this.translateApi = translateApi;
        }

        public void setSelectedPayChannel(int selectedPayChannel) {
            this.selectedPayChannel = selectedPayChannel;
        }

        public void setOpenScreenAd(AdConfigBean openScreenAd) {
            this.openScreenAd = openScreenAd;
        }

        public void setWipingScreenAd(AdConfigBean wipingScreenAd) {
            this.wipingScreenAd = wipingScreenAd;
        }

        public void setRewardVideoAd(AdConfigBean rewardVideoAd) {
            this.rewardVideoAd = rewardVideoAd;
        }

        public void setTranslateConf(TranslateConfBean translateConf) {
            this.translateConf = translateConf;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here defines the layout that the Parcel constructor above must read
            // back.
            dest.writeString(translateApi);
            dest.writeInt(selectedPayChannel);
            dest.writeParcelable(openScreenAd, flags);
            dest.writeParcelable(wipingScreenAd, flags);
            dest.writeParcelable(rewardVideoAd, flags);
            dest.writeParcelable(translateConf, flags);
        }
    }

    public static class TranslateConfBean implements Parcelable {
        /**
         * Reads six ints in the same order as writeToParcel; since all are int, a reordering is
         * never detected, and for example swapping the second and third reads would put the
         * file-translation day limit into textTransDayTimesLimit.
         */
        public TranslateConfBean(Parcel in) {
            fileTransPageLimit = in.readInt();
            fileTransDayTimesLimit = in.readInt();
            textTransDayTimesLimit = in.readInt();
            imageTransDayTimesLimit = in.readInt();
            voiceTransDayDurationLimit = in.readInt();
            syncTransDayDurationLimit = in.readInt();
        }

        private int fileTransPageLimit;
        private int fileTransDayTimesLimit;
        private int textTransDayTimesLimit;
        private int imageTransDayTimesLimit;
        private int voiceTransDayDurationLimit;
        private int syncTransDayDurationLimit;

        public int getFileTransPageLimit() {
            return fileTransPageLimit;
        }

        public int getFileTransDayTimesLimit() {
            return fileTransDayTimesLimit;
        }

        public int getTextTransDayTimesLimit() {
            return textTransDayTimesLimit;
        }

        public int getImageTransDayTimesLimit() {
            return imageTransDayTimesLimit;
        }

        public int getVoiceTransDayDurationLimit() {
            return voiceTransDayDurationLimit;
        }

        public int getSyncTransDayDurationLimit() {
            return syncTransDayDurationLimit;
        }

        public void setFileTransPageLimit(int fileTransPageLimit) {
            this.fileTransPageLimit = fileTransPageLimit;
        }

        public void setFileTransDayTimesLimit(int fileTransDayTimesLimit) {
            this.fileTransDayTimesLimit = fileTransDayTimesLimit;
        }

        public void setTextTransDayTimesLimit(int textTransDayTimesLimit) {
            this.textTransDayTimesLimit = textTransDayTimesLimit;
        }

        public void setImageTransDayTimesLimit(int imageTransDayTimesLimit) {
            this.imageTransDayTimesLimit = imageTransDayTimesLimit;
        }

        public void setVoiceTransDayDurationLimit(int voiceTransDayDurationLimit) {
            this.voiceTransDayDurationLimit = voiceTransDayDurationLimit;
        }

        public void setSyncTransDayDurationLimit(int syncTransDayDurationLimit) {
            this.syncTransDayDurationLimit = syncTransDayDurationLimit;
        }

        /**
         * Rebuilds the limits through the Parcel constructor when a DataBean reads translateConf.
         */
        public static final Creator<TranslateConfBean> CREATOR = new Creator<TranslateConfBean>() {
            @Override
            public TranslateConfBean createFromParcel(Parcel in) {
                return new TranslateConfBean(in);
            }

            @Override
            public TranslateConfBean[] newArray(int size) {
                return new TranslateConfBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The six limits go out as plain ints in a fixed order that the constructor mirrors.
            dest.writeInt(fileTransPageLimit);
            dest.writeInt(fileTransDayTimesLimit);
            dest.writeInt(textTransDayTimesLimit);
            dest.writeInt(imageTransDayTimesLimit);
            dest.writeInt(voiceTransDayDurationLimit);
            dest.writeInt(syncTransDayDurationLimit);
        }
    }

    public static class AdConfigBean implements Parcelable {


        public AdConfigBean(Parcel in) {
            // Layout read in order: a byte for switchOn (nonzero is true), three ints, the reward
            // button string, one int, then a byte for firstSwitchOn; it must match writeToParcel
            // step for step.
            switchOn = in.readByte() != 0;
            times = in.readInt();
            intervalTime = in.readInt();
            waitingTime = in.readInt();
            // A rewardBtnText written as null comes back null.
            rewardBtnText = in.readString();
            freeTimes = in.readInt();
            firstSwitchOn = in.readByte() != 0;
        }

        /**
         * Used by DataBean's readParcelable calls to rebuild each of the three ad entries.
         */
        public static final Creator<AdConfigBean> CREATOR = new Creator<AdConfigBean>() {
            @Override
            public AdConfigBean createFromParcel(Parcel in) {
                return new AdConfigBean(in);
            }

            @Override
            public AdConfigBean[] newArray(int size) {
                return new AdConfigBean[size];
            }
        };

        private boolean switchOn;
        private int times;
        private int intervalTime;
        private int waitingTime;
        private String rewardBtnText;
        private int freeTimes;
        private boolean firstSwitchOn;

        public boolean isSwitchOn() {
            return switchOn;
        }

        public int getTimes() {
            return times;
        }

        public int getIntervalTime() {
            return intervalTime;
        }

        public int getWaitingTime() {
            return waitingTime;
        }

        public String getRewardBtnText() {
            return rewardBtnText;
        }

        public int getFreeTimes() {
            return freeTimes;
        }

        public boolean isFirstSwitchOn() {
            return firstSwitchOn;
        }

        public void setSwitchOn(boolean switchOn) {
            this.switchOn = switchOn;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setIntervalTime(int intervalTime) {
            this.intervalTime = intervalTime;
        }

        public void setWaitingTime(int waitingTime) {
            this.waitingTime = waitingTime;
        }

        public void setRewardBtnText(String rewardBtnText) {
            this.rewardBtnText = rewardBtnText;
        }

        public void setFreeTimes(int freeTimes) {
            this.freeTimes = freeTimes;
        }

        public void setFirstSwitchOn(boolean firstSwitchOn) {
            this.firstSwitchOn = firstSwitchOn;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Booleans go out as byte 1 or 0, read back as nonzero means true.
            dest.writeByte((byte) (switchOn ? 1 : 0));
            dest.writeInt(times);
            dest.writeInt(intervalTime);
            dest.writeInt(waitingTime);
            dest.writeString(rewardBtnText);
            dest.writeInt(freeTimes);
            // firstSwitchOn is the last byte, so the constructor reads it last.
            dest.writeByte((byte) (firstSwitchOn ? 1 : 0));
        }
    }
}
