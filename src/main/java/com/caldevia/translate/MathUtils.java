/*
 * Static helpers for linear interpolation, point addition, clamping, floor modulo, and collecting
 * key-path matches.
 */
package com.caldevia.translate;

import android.graphics.PointF;

import java.util.ArrayList;

public final class MathUtils {

    public static final PointF ZERO_POINT = new PointF();


    /**
     * a at percent 0, b at percent 1.
     */
    public static float lerp(float a, float b, float percent) {
        return a + percent * (b - a);
    }

    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    public static float clamp(float value, float min, float max) {
        // If min is greater than max, the result is always min.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Both floats are truncated toward zero first, and y must not truncate to zero. Example
     * floorMod(-7.5, 3): xi is -7, r is -2, the signs differ and the remainder is -1, so r becomes
     * -3 and the result is -7 - 3 * -3 = 2.
     */
    public static int floorMod(float x, float y) {
        int xi = (int) x;
        int yi = (int) y;
        int r = xi / yi;

        // if the signs are different and modulo not zero, round down
        if ((xi ^ yi) < 0 && xi % yi != 0) {
            r--;
        }
        return xi - yi * r;
    }

    /**
     * When the resolver matches the callback's name at this depth, a copy of parentContent with
     * the name appended and resolved to the callback is added to matches. Otherwise matches is
     * left unchanged.
     */
    public static void collectMatches(KeyPath resolver, int currentDepth, ArrayList<KeyPath> matches,
                               KeyPath parentContent, ComboCallback callback) {
        if (resolver.matchesKey(currentDepth, callback.getName())) {
            String name = callback.getName();
            KeyPath content = new KeyPath(parentContent);
            content.keys.add(name);
            content = new KeyPath(content);
            content.resolvedElement = callback;
            matches.add(content);
        }
    }

}
