// Stands in for an obfuscated Glide internal: b(context) gives the request-manager retriever, f(context) the app's request manager.
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.caldevia.translate.GlideRequests;

public final class a_2 {
    public final RequestManagerRetriever retriever;

    public a_2(RequestManagerRetriever retriever) {
        this.retriever = retriever;
    }

    @NonNull
    public static a_2 b(@NonNull Context context) {
        return new a_2(Glide.get(context).getRequestManagerRetriever());
    }

    @NonNull
    public GlideRequests f(@NonNull Context context) {
        return (GlideRequests) retriever.get(context);
    }
}
