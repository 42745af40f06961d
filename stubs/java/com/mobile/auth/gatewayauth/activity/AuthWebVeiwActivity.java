// Stand-in for the one-key login SDK's agreement web page (the stand-in never shows it).
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
