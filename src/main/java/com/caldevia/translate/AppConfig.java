package com.caldevia.translate;

/**
 * Switches of the payment client.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    // Cancel the payment when its activity was never created.
    public boolean cancelWhenNotCreated = true;
    // Allow cached device and network strings in requests.
    public boolean cacheEnabled = true;

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
