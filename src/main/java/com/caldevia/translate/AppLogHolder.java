package com.caldevia.translate;

/**
 * The default AppLog instance; initialized tells whether init has run on it.
 */
public final class AppLogHolder {
    public static final AppLogInstance instance = new AppLogInstance();
    public static boolean initialized;
}
