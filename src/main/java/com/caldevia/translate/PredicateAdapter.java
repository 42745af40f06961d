/*
 * Adapts three kinds of check to androidx Predicate, with the kind fixed once in the constructor
 * and the check carried out only in test.
 */
package com.caldevia.translate;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

/**
 * Predicate whose test depends on kind: 0 compares a ComponentName, 1 matches a Uri through
 * UriMatcherCompat, and anything else delegates to operand as a Predicate.
 */
public final class PredicateAdapter implements Predicate {
  public final int kind;
  public final Object operand;

  public PredicateAdapter(int kind, Object operand) {
    this.kind = kind;
    this.operand = operand;
  }

  @Override
  public final Predicate and(Predicate other) {
    switch (kind) {
      case 0:
      case 1:
        return Predicate.super.and(other);
      default:
        return Predicate.super.and(other);
    }
  }

  @Override
  public final Predicate negate() {
    switch (kind) {
      case 0:
      case 1:
        return Predicate.super.negate();
      default:
        return Predicate.super.negate();
    }
  }

  @Override
  public final Predicate or(Predicate other) {
    switch (kind) {
      case 0:
      case 1:
        return Predicate.super.or(other);
      default:
        return Predicate.super.or(other);
    }
  }

  @Override
  public final boolean test(Object result) {
    switch (kind) {
      case 0:
        if (!((ComponentName) operand).equals((ComponentName) result)) {
          return false;
        } else {
          return true;
        }
      case 1:
        return UriMatcherCompat.asPredicate((UriMatcher) operand).test((Uri) result);
      default:
        return ((Predicate) operand).test(result);
    }
  }
}
