/*
 * Turns every nullable constructor string into an empty string, so the text and language
 * properties are never null. Parcelable is written by hand, and CREATOR reads the fields back in
 * the same order that writeToParcel writes them.
 */
package com.caldevia.translate.xuanztranslation.language

import android.os.Parcel
import android.os.Parcelable

/**
 * 一条翻译记录：原文与译文及各自的语言代码、发音代码。time 为创建时间，也是数据库中的键。
 * left 为语音翻译中左侧气泡，checked 为历史列表的勾选状态。
 */
class XuanzSpeechTranslationBean(
    val time: Long,
    srcLanguage: String?,
    srcVoice: String?,
    srcText: String?,
    targetLanguage: String?,
    targetVoice: String?,
    targetText: String?,
) : Parcelable {
    /**
     * A null argument becomes an empty string, and the setters accept only non-null strings.
     */
    var srcLanguage: String = srcLanguage ?: ""
    var srcVoice: String = srcVoice ?: ""
    var srcText: String = srcText ?: ""
    var targetLanguage: String = targetLanguage ?: ""
    var targetVoice: String = targetVoice ?: ""
    var targetText: String = targetText ?: ""
    var left: Boolean = false
    /**
     * Not written to the parcel, so a record rebuilt from a parcel always starts unchecked.
     */
    var checked: Boolean = false

    override fun describeContents(): Int = 0

    /**
     * Order matters: time, then the six strings, then left as 1 or 0; createFromParcel must read
     * in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(time)
        dest.writeString(srcLanguage)
        dest.writeString(srcVoice)
        dest.writeString(srcText)
        dest.writeString(targetLanguage)
        dest.writeString(targetVoice)
        dest.writeString(targetText)
        dest.writeInt(if (left) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<XuanzSpeechTranslationBean> {
            override fun createFromParcel(source: Parcel) = XuanzSpeechTranslationBean(
                source.readLong(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString()
            ).also { it.left = source.readInt() == 1 }

            override fun newArray(size: Int) = arrayOfNulls<XuanzSpeechTranslationBean>(size)
        }
    }
}
