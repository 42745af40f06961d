package com.caldevia.translate;

import androidx.annotation.Nullable;

import com.qq.e.comm.pi.LADI;

/**
 * A GDT ad as the ad mediation holds it.
 */
public final class GdtAdWrapper {
    @Nullable
    public LADI ad;
}
