package com.caldevia.translate;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.lang.reflect.Method;

public final class InvisibleFragmentResultCallback implements ActivityResultCallback {
    public final int action;
    public final InvisibleFragment fragment;

    public InvisibleFragmentResultCallback(InvisibleFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        // The action picks the fragment handler for the result. Actions 0 and 1 each have their
        // own handler, and any other value goes to the overlay-permission one.
        switch(action) {
            default:
                deliver("requestSystemAlertWindowLauncher$lambda-2", fragment, (ActivityResult) o);
                return;
            case 1:
                deliver("requestManageExternalStorageLauncher$lambda-4", fragment, (ActivityResult) o);
                return;

            case 0:
                deliver("requestWriteSettingsLauncher$lambda-3", fragment, (ActivityResult) o);
                return;
        }
    }

    /**
     * PermissionX 1.7.1 keeps its result handlers private, so they are reached by name.
     */
    private static void deliver(String handler, InvisibleFragment fragment, ActivityResult result) {
        try {
            Method method = InvisibleFragment.class.getDeclaredMethod(handler, InvisibleFragment.class, ActivityResult.class);
            method.setAccessible(true);
            method.invoke(null, fragment, result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
