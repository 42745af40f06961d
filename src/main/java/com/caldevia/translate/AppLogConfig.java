package com.caldevia.translate;

/**
 * Settings for one AppLog instance.
 */
public final class AppLogConfig {
    public AppLogConstants uriConfig = AppLogConstants.DEFAULT;
    public boolean trackEnabled;
    public boolean autoStart;
    public boolean logEnabled;
    // Name of the local store; also the instance's key.
    public String storeName;
}
