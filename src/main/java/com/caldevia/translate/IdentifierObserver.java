/*
 * ContentObserver that, on any change, reports its stored id type and id string through
 * IdentifierClient, or logs an error when it was built without a client.
 */
package com.caldevia.translate;

import android.database.ContentObserver;
import android.util.Log;

public final class IdentifierObserver extends ContentObserver {
    public IdentifierClient client;
    public int idType;
    public String oaid;

    public IdentifierObserver(IdentifierClient idClient, int type) {
        // Passing a null Handler means onChange runs directly on the thread that delivers the
        // notification, not on the main thread.
        super(null);
        this.client = idClient;
        this.idType = type;
        this.oaid = null;
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (this.client != null) {
            // oaid starts as null and nothing in this class assigns it afterward.
            IdentifierClient.reportId(this.idType, this.oaid);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
