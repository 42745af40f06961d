/*
 * Provides helpers for trimming paths, measuring matrix scale, reading screen density and closing
 * quietly. Each thread keeps its own PathMeasure, two scratch Paths and a four-float buffer, so
 * repeated calls reuse them instead of allocating. trimPath rewrites its path argument in place.
 */
package com.caldevia.translate;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Trace;

import java.io.Closeable;

public final class PathMeasureUtils {
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2) / 2);
    public static final ThreadLocal<PathMeasure> measureLocal = new ThreadLocal<PathMeasure>() {
        @Override
        public final PathMeasure initialValue() {
            return new PathMeasure();
        }
    };
    public static final ThreadLocal<Path> pathLocal = new ThreadLocal<Path>() {
        @Override
        public final Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<Path> path2Local = new ThreadLocal<Path>() {
        @Override
        public final Path initialValue() {
            return new Path();
        }
    };
    /**
     * Holds two points, x0 y0 x1 y1, for matrixScale.
     */
    public static final ThreadLocal<float[]> matrixPointsLocal = new ThreadLocal<float[]>() {
        @Override
        public final float[] initialValue() {
            return new float[4];
        }
    };

    /**
     * Keeps only the part of the path between fractions start and end of its length, shifted by
     * offsetRatio of the length. A span that crosses either end of the contour is joined from two
     * pieces. Example: length 100, start 0.5, end 0.9, offset 0.3 gives 80..120. The first piece
     * is 80..100, and since 120 passes the end, 0..20 is added.
     */
    public static void trimPath(Path path, float start, float end, float offsetRatio) {
        PathMeasure measure = measureLocal.get();
        Path segment = pathLocal.get();
        Path scratch = path2Local.get();
        measure.setPath(path, false);
        float length = measure.getLength();
        // The path is left untouched when start is 1 and end is 0, when it is shorter than one
        // unit, or when the span is within 0.01 of the whole length.
        if (start == 1.0f && end == 0.0f) {
            Trace.endSection();
        } else if (length < 1.0f || Math.abs((end - start) - 1.0f) < 0.01d) {
            Trace.endSection();
        } else {
            float sStart = length * start;
            float sEnd = length * end;
            // Taking min and max lets callers pass start and end in either order. Start 0.8 with
            // end 0.3 becomes 30..80 on a length of 100.
            float start2 = Math.min(sStart, sEnd);
            float end2 = Math.max(sStart, sEnd);
            float offset = length * offsetRatio;
            start2 += offset;
            end2 += offset;
            if (start2 >= length && end2 >= length) {
                start2 = MathUtils.floorMod(start2, length);
                end2 = MathUtils.floorMod(end2, length);
            }
            if (start2 < 0.0f) {
                start2 = MathUtils.floorMod(start2, length);
            }
            if (end2 < 0.0f) {
                end2 = MathUtils.floorMod(end2, length);
            }
            // Equal ends after wrapping mean an empty span, so the path is cleared.
            if (start2 == end2) {
                path.reset();
                Trace.endSection();
                return;
            }
            // When wrapping leaves start at or past end, start moves back by one length. The span
            // then runs from a negative start through zero, and the part below zero is filled from
            // the tail of the contour.
            if (start2 >= end2) {
                start2 -= length;
            }
            segment.reset();
            // getSegment clamps to 0..length, which is why spans past either end need the second
            // piece below.
            measure.getSegment(start2, end2, segment, true);
            if (end2 > length) {
                scratch.reset();
                measure.getSegment(0.0f, end2 % length, scratch, true);
                segment.addPath(scratch);
            } else if (start2 < 0.0f) {
                scratch.reset();
                measure.getSegment(start2 + length, length, scratch, true);
                segment.addPath(scratch);
            }
            path.set(segment);
            Trace.endSection();
        }
    }

    /**
     * Estimates the matrix's scale by mapping a diagonal unit vector. The points (0,0) and (√2/2,
     * √2/2) are one unit apart, so the mapped distance is the scale. A 2x scale maps the second
     * point to about (1.414, 1.414), a distance of 2. Translation cancels because it moves both
     * points equally.
     */
    public static float matrixScale(Matrix matrix) {
        float[] points = matrixPointsLocal.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[3] = HALF_SQRT2;
        points[2] = HALF_SQRT2;
        matrix.mapPoints(points);
        return (float) Math.hypot((double) (points[2] - points[0]), (double) (points[3] - points[1]));
    }

    public static float displayDensity() {
        // System resources give the default display's density, independent of any activity
        // configuration.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Null is ignored. Checked exceptions from close are swallowed, while runtime exceptions
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception e) {
            }
        }
    }
}
