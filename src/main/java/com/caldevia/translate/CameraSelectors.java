/*
 * Builds CameraX selectors and matches camera infos by id. selectorFor wraps one camera info in a
 * filter and builds a selector from it. findCameraById scans a list for the entry whose id equals
 * the given camera's id and returns that entry alone.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CameraSelectors {
    @NonNull
    public static CameraSelector selectorFor(CameraInfoInternal cameraInfo) {
        return (new CameraSelector.Builder()).addCameraFilter(new CameraFilterImpl(cameraInfo)).build();
    }

    /**
     * Walks the list until an id matches. For example, target "1" over cameras "0" and "1" returns
     * a one-element list holding the second camera. Every element visited must be a
     * CameraInfoInternal, or checkArgument throws. An empty list, or reaching the end with no
     * match, throws IllegalStateException naming the id.
     */
    public static List findCameraById(CameraInfoInternal cameraInfo, List cameras) {
        String cameraId = cameraInfo.getCameraId();
        Iterator iterator = cameras.iterator();

        CameraInfo camera;
        do {
            if (!iterator.hasNext()) {
                throw new IllegalStateException(SpeechUtil.concatThree("Unable to find camera with id ", cameraId, " from list of available cameras."));
            }

            camera = (CameraInfo)iterator.next();
            Preconditions.checkArgument(camera instanceof androidx.camera.core.impl.CameraInfoInternal);
        } while(!((androidx.camera.core.impl.CameraInfoInternal)camera).getCameraId().equals(cameraId));

        return Collections.singletonList(camera);
    }
}
