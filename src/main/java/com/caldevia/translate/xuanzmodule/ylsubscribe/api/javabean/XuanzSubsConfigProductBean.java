/*
 * Holds a product-configuration response with code, msg and a DataBean, and can travel through an
 * Android Parcel. DataBean's goodsPageType decides, through isTypeSingle, whether the single or
 * the multi content applies; the content objects come from XuanzSingleProductBean and
 * XuanzMultiProductBean. Parcelling writes and reads fields in one fixed order. The two content
 * objects are never written, so after a parcel round trip getMultiContent and getSingleContent
 * return null.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class XuanzSubsConfigProductBean implements Parcelable {


    /**
     * isTypeSingle compares goodsPageType against this value.
     */
    public static final String TYPE_SINGLE = "single";

    public static final String TYPE_MULTI = "multi";

    public static final int GOODS_ID_368 = 4;
    public static final int GOODS_ID_168 = 5;
    public static final int GOODS_ID_158 = 6;
    public static final int GOODS_ID_YEAR = 8;

    private int code;
    private String msg;
    private DataBean data;


    // code, msg and data are parcelled; data keeps only what DataBean parcels.
    public XuanzSubsConfigProductBean(Parcel in) {
        // Same order as writeToParcel: the int code, the msg string, then data.
        code = in.readInt();
        msg = in.readString();
        // A data written as null at writeToParcel comes back null here, and getData then hides
        // that null behind an empty DataBean.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<XuanzSubsConfigProductBean> CREATOR = new Creator<XuanzSubsConfigProductBean>() {
        @Override
        public XuanzSubsConfigProductBean createFromParcel(Parcel in) {
            return new XuanzSubsConfigProductBean(in);
        }

        @Override
        public XuanzSubsConfigProductBean[] newArray(int size) {
            return new XuanzSubsConfigProductBean[size];
        }
    };


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        // With no data set, this returns an unsaved empty DataBean whose goodsPageType is null, so
        // isTypeSingle is false and both contents are null.
        return data==null?new DataBean():data;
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
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        // Written last, so the Parcel constructor must read it last.
        dest.writeParcelable(data, flags);
    }


    public static class DataBean implements Parcelable {

        private String goodsPageType;
        private boolean agreementStatus;
        private XuanzMultiProductBean.DataBean multiContent;
        private XuanzSingleProductBean.DataBean singleContent;

        public boolean isTypeSingle(){
            // Calling equals on the constant means a null goodsPageType gives false instead of
            // throwing; every value but "single", including "multi", gives false.
            return TYPE_SINGLE.equals(getGoodsPageType());
        }

        public String getGoodsPageType() {
            return goodsPageType;
        }

        public boolean isAgreementStatus() {
            return agreementStatus;
        }

        public XuanzMultiProductBean.DataBean getMultiContent() {
            return multiContent;
        }

        public XuanzSingleProductBean.DataBean getSingleContent() {
            return singleContent;
        }


        public void setGoodsPageType(String goodsPageType) {
            this.goodsPageType = goodsPageType;
        }

        public void setAgreementStatus(boolean agreementStatus) {
            this.agreementStatus = agreementStatus;
        }

        public void setMultiContent(XuanzMultiProductBean.DataBean multiContent) {
            this.multiContent = multiContent;
        }

        public void setSingleContent(XuanzSingleProductBean.DataBean singleContent) {
            this.singleContent = singleContent;
        }

        /**
         * Used by the getData fallback; every field keeps its default of null or false.
         */
        public DataBean() {
        }

        // Only goodsPageType and agreementStatus are parcelled.
        public DataBean(Parcel in) {
            goodsPageType = in.readString();
            // Reads the single byte written for agreementStatus; any nonzero value becomes true.
            agreementStatus = in.readByte() != 0;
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
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(goodsPageType);
            // The boolean goes out as byte 1 or 0, after goodsPageType, matching the constructor's
            // read order.
            dest.writeByte((byte) (agreementStatus ? 1 : 0));
        }
    }


}
