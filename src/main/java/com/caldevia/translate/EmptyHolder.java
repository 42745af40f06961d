/*
 * Declares a final class with no members, constructors or behaviour.
 */
package com.caldevia.translate;

public final class EmptyHolder {
}
