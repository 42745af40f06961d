/*
 * Declares an empty final class with no members or behaviour.
 */
package com.caldevia.translate;

public final class EmptyMarker2 {
}
