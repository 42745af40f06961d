package com.caldevia.translate;

public final class R$attr {
    /**
     * A capital V sorts before lowercase letters, so this name takes the lowest attr index.
     */
    public static final int ViewLayoutRes = 0x7f030002;
    public static final int aspectRatio = 0x7f03003b;
    public static final int autoFocus = 0x7f03003f;
    public static final int facing = 0x7f0301b2;
    public static final int flash = 0x7f0301b9;
}
