/*
 * Abstract frame layout that holds its host activity and a version string, checked against "v1".
 */
package com.caldevia.translate;

import android.app.Activity;
import android.widget.FrameLayout;

public abstract class VersionedFrameLayout extends FrameLayout {
    public static final int DEFAULT_FLAGS = 0;
    public Activity activity;
    public final String version;


    public VersionedFrameLayout(Activity activity, String version) {
        super(activity);
        this.activity = activity;
        this.version = version;
    }

    public final boolean isVersionOne() {
        // Calling equals on the literal makes a null version give false.
        return "v1".equals(version);
    }
}
