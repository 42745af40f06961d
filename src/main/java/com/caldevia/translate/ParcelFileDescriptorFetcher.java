/*
 * Glide fetcher that opens a content Uri read-only as a ParcelFileDescriptor and closes it at
 * cleanup. The base class calls f in loadData and c in cleanup.
 */
package com.caldevia.translate;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class ParcelFileDescriptorFetcher extends LocalUriFetcher {
    public ParcelFileDescriptorFetcher(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }

    @Override
    @NonNull
    public final Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final void c(Object data) throws IOException {
        // Closes the descriptor that f returned. The base class calls this from cleanup to release it.
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor)data;
        parcelFileDescriptor.close();
    }

    @Override
    public final Object f(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = resolver.openAssetFileDescriptor(uri, "r");
        // A null from the resolver is turned into FileNotFoundException, so the base reports a
        // load failure instead of delivering null.
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        // Only the inner descriptor is returned, and that object is what c later closes.
        return assetFileDescriptor.getParcelFileDescriptor();
    }
}
