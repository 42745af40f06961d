/*
 * Switch modes; ordinals are persisted, so reordering the constants changes what restored values
 * mean.
 */
package com.caldevia.translate.xuanzui.switchlanguage;

public enum XuanzSwitchEnum {
    TEXT, VOICE, PHOTO, SIMULTANEOUS
}
