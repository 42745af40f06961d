package com.caldevia.translate;

/**
 * Where an AppLog instance reports to. Events stay on this device, so the default is the only
 * choice and names no address.
 */
public final class AppLogConstants {
    public static final AppLogConstants DEFAULT = new AppLogConstants("default");

    public final String name;

    private AppLogConstants(String name) {
        this.name = name;
    }
}
