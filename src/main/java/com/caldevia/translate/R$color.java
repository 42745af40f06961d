package com.caldevia.translate;

/**
 * Each ID reads as 0xPPTTEEEE: package byte 0x7f, type byte 0x04 for every color here, then a
 * 16-bit entry index. These compile-time constants are copied into the bytecode of callers, so a
 * caller compiled against an older ID keeps that older ID.
 */
public final class R$color {
    public static final int black = 0x7f040021;
    public static final int c_1 = 0x7f04002a;
    public static final int c_157aff = 0x7f04002b;
    public static final int c_1677ff = 0x7f04002c;
    public static final int c_2 = 0x7f04002d;
    public static final int c_222222 = 0x7f04002e;
    public static final int c_4D_ffffff = 0x7f04002f;
    public static final int c_60_ffffff = 0x7f040030;
    public static final int c_666666 = 0x7f040031;
    public static final int c_777777 = 0x7f040032;
    public static final int c_7f4d14 = 0x7f040033;
    public static final int c_80000000 = 0x7f040034;
    public static final int c_80157AFF = 0x7f040035;
    public static final int c_80999999 = 0x7f040036;
    public static final int c_80ffffff = 0x7f040037;
    public static final int c_9999999 = 0x7f040038;
    public static final int c_9f5601 = 0x7f040039;
    /**
     * The uppercase B sorts after the digits and before lowercase d, so this name falls between
     * c_9f5601 and c_dcdcdc.
     */
    public static final int c_B3ffffff = 0x7f04003a;
    public static final int c_dcdcdc = 0x7f04003b;
    public static final int c_divider = 0x7f04003c;
    public static final int c_divider_speech = 0x7f04003d;
    public static final int c_e84c4d = 0x7f04003e;
    public static final int c_eeeeee = 0x7f04003f;
    public static final int c_f26b3a = 0x7f040040;
    public static final int c_f4f4f4 = 0x7f040041;
    public static final int c_f8f8fa = 0x7f040042;
    public static final int c_f8fbfa = 0x7f040043;
    public static final int c_ff333333 = 0x7f040044;
    public static final int c_ff3500 = 0x7f040045;
    public static final int c_ff5800 = 0x7f040046;
    public static final int c_ff5e33 = 0x7f040047;
    public static final int c_ff6600 = 0x7f040048;
    public static final int c_ffaf00 = 0x7f040049;
    public static final int c_ffffff = 0x7f04004a;
    public static final int c_microsoft_text_bg = 0x7f04004b;
    public static final int c_microsoft_text_rect_bg = 0x7f04004c;
    public static final int c_microsoft_text_rect_stroke_bg = 0x7f04004d;
    public static final int c_sim_bg = 0x7f04004e;
    public static final int c_window_background = 0x7f04004f;
    /**
     * Entry indices jump from 0x4f to 0x298 here, so colors are not contiguous and no ID may be
     * computed from another.
     */
    public static final int primaryDark = 0x7f040298;
    public static final int privacy_alert_btn_color = 0x7f0402a1;
    public static final int r1 = 0x7f0402a2;
    public static final int r5 = 0x7f0402a3;
    public static final int r6 = 0x7f0402a4;
    public static final int selector_bottom_item_color = 0x7f0402ab;
    public static final int selector_get_sms_code = 0x7f0402ac;
    public static final int white = 0x7f0402bf;
}
