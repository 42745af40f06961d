// Stand-in for the one-key login SDK's login page (the stand-in never shows it).
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
