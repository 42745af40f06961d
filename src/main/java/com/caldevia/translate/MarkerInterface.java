/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.caldevia.translate;

public interface MarkerInterface {
}
