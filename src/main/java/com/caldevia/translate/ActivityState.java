package com.caldevia.translate;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * State of one payment call: its context and page, whether the pay activity was created, and
 * whether the call was canceled.
 */
public final class ActivityState {
    @Nullable
    public Context context;
    public String linkToken = "";
    public String pageId = "";
    public boolean created;
    public boolean canceled;
}
