package com.caldevia.translate;

/**
 * Six anim IDs run consecutively from 0x7f01004d to 0x7f010052, in name order.
 */
public final class R$anim {
    public static final int xuanz_bottom = 0x7f01004d;
    public static final int xuanz_bottom_slide_in = 0x7f01004e;
    public static final int xuanz_pop_exit = 0x7f01004f;
    public static final int xuanz_scale_pro = 0x7f010050;
    public static final int xuanz_slide_out = 0x7f010051;
    public static final int xuanz_trans_animation = 0x7f010052;
}
