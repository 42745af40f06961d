/*
 * Global static holders for the current session source and a ready flag.
 */
package com.caldevia.translate;

public final class AppState {
    public static IdentifierSource session;
    public static boolean ready;
}
