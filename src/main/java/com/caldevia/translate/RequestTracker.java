/*
 * Tracks image load requests so they can be cleared or restarted. Requests are kept in a weakly
 * keyed set, plus a strongly held set for requests whose restart was deferred. remove clears a
 * request found in either set. restartRequests clears each incomplete, uncleared request and
 * begins it again, or moves it to the pending set while isPaused is true.
 */
package com.caldevia.translate;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker {
    public boolean isPaused;
    /**
     * Weak keys let requests that nothing else references drop out without being removed; only
     * entries also in pendingRequests stay strongly reachable.
     */
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap());
    public final HashSet pendingRequests = new HashSet();

    /**
     * A null request counts as removed. A request found in neither set is not cleared, and the
     * method returns false.
     */
    public final boolean remove(@Nullable Request request) {
        if (request == null) {
            return true;
        }
        boolean remove = this.requests.remove(request);
        boolean remove2 = this.pendingRequests.remove(request);
        if (remove2 || remove) {
            request.clear();
            return true;
        }
        return false;
    }

    public final void restartRequests() {
        // Iterating a snapshot means changes to the weak set during the loop do not disturb the
        // iteration.
        for (Request request : Util.getSnapshot(this.requests)) {
            if (!request.isComplete()) {
                if (!request.isCleared()) {
                    request.clear();
                    if (!this.isPaused) {
                        request.begin();
                    } else {
                        this.pendingRequests.add(request);
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.isPaused + "}";
    }
}
