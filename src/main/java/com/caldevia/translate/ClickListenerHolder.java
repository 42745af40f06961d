/*
 * Holds a replaceable click listener; the field is null until something sets it.
 */
package com.caldevia.translate;

import android.view.View;

/**
 * 点击委托：MultiClickListener 14 把点击交给 listener。
 */
public final class ClickListenerHolder {
    public View.OnClickListener listener;
}
