// Stand-in for the GDT banner view; ads never fill, so it stays empty.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Context context) {
        super(context);
    }

    /** No ad was loaded, so there is no extra information. */
    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }
}
