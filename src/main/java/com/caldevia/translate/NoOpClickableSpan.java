/*
 * A ClickableSpan whose onClick does nothing, so the text is styled as a link but a click has no
 * effect.
 */
package com.caldevia.translate;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public final class NoOpClickableSpan extends ClickableSpan {
    @Override
    public void onClick(@NonNull View widget) {
    }
}
