/*
 * Holds one mutable listener, which stays null until something assigns it.
 */
package com.caldevia.translate;

import android.view.View;

/**
 * 点击委托：MultiClickListener 20 把点击交给 remoteWrapper。
 */
public final class RemoteClickListenerHolder {
    public View.OnClickListener remoteWrapper;
}
