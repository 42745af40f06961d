/*
 * Abstract Dialog base whose constructors pass straight through to Dialog. Subclasses must name
 * the permissions to request and expose a positive button and, optionally, a negative one. It adds
 * no state or behaviour beyond those three abstract accessors.
 */
package com.caldevia.translate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class PermissionDialogBase extends Dialog {

    public PermissionDialogBase(@NonNull Context context) {
        super(context);
    }

    public PermissionDialogBase(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Lets callers fix cancelability and a cancel listener at construction time.
     */
    public PermissionDialogBase(@NonNull Context context, boolean cancelable,
                                @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Get permissions to request
     */
    @NonNull
    public abstract List<String> getPermissionsToRequest();

    /**
     * Get positive button view
     */
    @NonNull
    public abstract View getPositiveButton();

    /**
     * Get negative button view, or null if there is none
     */
    @Nullable
    public abstract View getNegativeButton();
}
