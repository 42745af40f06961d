package com.caldevia.translate;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.request.InvisibleFragment;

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
        // own handler, and any other value goes to a.
        switch(action) {
            default:
                InvisibleFragment.a(fragment, (ActivityResult) o);
                return;
            case 1:
                InvisibleFragment.h(fragment, (ActivityResult) o);
                return;

            case 0:
                InvisibleFragment.e(fragment, (ActivityResult) o);
                return;
        }
    }
}
