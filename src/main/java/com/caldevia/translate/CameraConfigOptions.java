/*
 * Reads single options from a CameraX CameraConfig through retrieveOption, with a fixed fallback
 * for each lookup that has one: an empty use-case config factory, a caller-supplied session
 * processor, or combination rule 0.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.SessionProcessor;
import androidx.camera.core.impl.UseCaseConfigFactory;

/**
 * {@link CameraConfig} 选项读取辅助类。
 * 将配置读取逻辑集中管理。
 */
public final class CameraConfigOptions {

    @NonNull
    public static UseCaseConfigFactory getUseCaseConfigFactory(CameraConfig cameraConfig) {
        return cameraConfig.retrieveOption(CameraConfig.OPTION_USECASE_CONFIG_FACTORY,
                UseCaseConfigFactory.EMPTY_INSTANCE);
    }

    @NonNull
    public static SessionProcessor getSessionProcessor(CameraConfig cameraConfig) {
        // Unlike the other lookups here, no default is passed, so what happens when the option is
        // absent is left to CameraConfig.
        return cameraConfig.retrieveOption(CameraConfig.OPTION_SESSION_PROCESSOR);
    }

    @Nullable
    public static SessionProcessor getSessionProcessorOrDefault(CameraConfig cameraConfig,
                                                                @Nullable SessionProcessor defaultValue) {
        // Returns defaultValue, which may be null, when the config holds no session processor.
        return cameraConfig.retrieveOption(CameraConfig.OPTION_SESSION_PROCESSOR, defaultValue);
    }

    public static int getUseCaseCombinationRule(CameraConfig cameraConfig) {
        // Yields 0 when the config sets no combination rule.
        return cameraConfig.retrieveOption(CameraConfig.OPTION_USE_CASE_COMBINATION_REQUIRED_RULE, 0);
    }
}
