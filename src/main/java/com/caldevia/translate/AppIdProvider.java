/*
 * Declares a single accessor through which implementers supply an application identifier string.
 */
package com.caldevia.translate;

public interface AppIdProvider {
    String getAppId();
}
