/*
 * Runnable that asks for the camera permission on behalf of the home fragment through PermissionX
 * and sends the outcome to PermissionResultCallback with code 6.
 */
package com.caldevia.translate;

import com.permissionx.guolindev.PermissionMediator;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzHomeFragment;

public final class CameraPermissionRequester implements Runnable {

    public final XuanzHomeFragment homeFragment;

    public  CameraPermissionRequester(XuanzHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void run() {
        // Throws NullPointerException here if the fragment is null, before any request is built.
        homeFragment.getClass();
        // Requests only CAMERA. When the user must go to settings, ActivityResultListener 3
        // handles it.
        new PermissionMediator(homeFragment).permissions("android.permission.CAMERA").onForwardToSettings(new ActivityResultListener(3, homeFragment)).request(new PermissionResultCallback(6, homeFragment));
    }
}
