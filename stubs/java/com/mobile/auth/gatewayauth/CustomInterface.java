// Stand-in for the one-key login SDK's click callback of a view added to its pages.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
