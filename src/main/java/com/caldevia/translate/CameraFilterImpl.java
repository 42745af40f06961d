package com.caldevia.translate;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Identifier;

import java.util.List;

/**
 * Passes the candidate list to CameraSelectors.findCameraById with the stored camera info. The
 * identifier is CameraFilter's default one.
 */
public final class CameraFilterImpl implements CameraFilter {
    public final CameraInfoInternal cameraInfo;

    public CameraFilterImpl(CameraInfoInternal cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final List filter(List cameras) {
        return CameraSelectors.findCameraById(this.cameraInfo, cameras);
    }

    @Override
    public final Identifier getIdentifier() {
        return CameraFilter.super.getIdentifier();
    }
}
