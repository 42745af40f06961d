// Stand-in for the one-key login SDK's delegate of a layout added to its login page.
package com.mobile.auth.gatewayauth;

import android.view.View;

public abstract class AuthViewDelegate {
    public abstract void onViewCreated(View view);
}
