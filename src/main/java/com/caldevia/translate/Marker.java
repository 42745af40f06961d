/*
 * Declares no methods, so implementing it adds only a type.
 */
package com.caldevia.translate;

public interface Marker {
}
