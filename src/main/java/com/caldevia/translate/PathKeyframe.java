package com.caldevia.translate;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * Blends two path shapes and draws the result into one reused Path. The Path it returns is
 * overwritten on every call.
 */
public final class PathKeyframe extends h1 {

    public final PathShape tempShape = new PathShape();
    public final Path tempPath = new Path();
    public List<PathModifier> pathModifiers;

    public PathKeyframe(List list) {
        super(list);
    }

    /**
     * f is the blend fraction: 0 gives the first shape and 1 gives the second.
     */
    @Override
    public final Object g(zb keyframe, float f) {
        PathShape shapeData = (PathShape) keyframe.b;
        PathShape shapeData2 = (PathShape) keyframe.c;

        PathShape target = this.tempShape;
        if (target.initialPoint == null) {
            target.initialPoint = new PointF();
        }
        // The result is closed when either input is closed.
        target.closed = shapeData.closed || shapeData2.closed;

        // A count mismatch is only logged. The blend still runs over the shorter curve list.
        if (shapeData.curves.size() != shapeData2.curves.size()) {
            LogHelper.warn(ToolFunctions.newBuilder("Curves must have the same number of control points. Shape 1: ").append(shapeData.curves.size()).append("\tShape 2: ").append(shapeData2.curves.size()).toString());
        }
        // Resizes the reused target list to the smaller count, adding or removing at the end.
        // After this, every index below min exists in all three lists.
        int min = Math.min(shapeData.curves.size(), shapeData2.curves.size());
        if (target.curves.size() < min) {
            for (int size = target.curves.size(); size < min; size++) {
                target.curves.add(new CurveSegment());
            }
        } else if (target.curves.size() > min) {
            for (int size2 = target.curves.size() - 1; size2 >= min; size2--) {
                List list = target.curves;
                list.remove(list.size() - 1);
            }
        }
        PointF pointF = shapeData.initialPoint;
        PointF pointF2 = shapeData2.initialPoint;
        float f2 = pointF.x;
        float f3 = pointF2.x;
        PointF pointF3 = MathUtils.ZERO_POINT;
        // Linear blend a + (b - a) * f. For example, x going from 10 to 30 at f = 0.25 gives 15.
        target.setInitialPoint(f2 + ((f3 - f2) * f), pointF.y + ((pointF2.y - pointF.y) * f));
        for (int size3 = target.curves.size() - 1; size3 >= 0; size3--) {
            CurveSegment cubicCurveData = (CurveSegment) shapeData.curves.get(size3);
            CurveSegment cubicCurveData2 = (CurveSegment) shapeData2.curves.get(size3);
            PointF pointF4 = cubicCurveData.control1;
            PointF pointF5 = cubicCurveData.control2;
            PointF pointF6 = cubicCurveData.vertex;
            PointF pointF7 = cubicCurveData2.control1;
            PointF pointF8 = cubicCurveData2.control2;
            PointF pointF9 = cubicCurveData2.vertex;
            ((CurveSegment) target.curves.get(size3)).control1.set(pointF4.x + ((pointF7.x - pointF4.x) * f), pointF4.y + ((pointF7.y - pointF4.y) * f));
            ((CurveSegment) target.curves.get(size3)).control2.set(pointF5.x + ((pointF8.x - pointF5.x) * f), pointF5.y + ((pointF8.y - pointF5.y) * f));
            ((CurveSegment) target.curves.get(size3)).vertex.set(pointF6.x + ((pointF9.x - pointF6.x) * f), pointF6.y + ((pointF9.y - pointF6.y) * f));
        }
        PathShape shape = this.tempShape;
        List<PathModifier> list2 = this.pathModifiers;
        if (list2 != null) {
            // Modifiers run from last to first, and each one receives the output of the one before
            // it.
            for (int size4 = list2.size() - 1; size4 >= 0; size4--) {
                shape = ((PathModifier) this.pathModifiers.get(size4)).modify(shape);
            }
        }
        Path path = this.tempPath;
        path.reset();
        PointF pointF10 = shape.initialPoint;
        path.moveTo(pointF10.x, pointF10.y);
        // ZERO_POINT is reused as the current pen position so the next segment can be compared
        // with it.
        MathUtils.ZERO_POINT.set(pointF10.x, pointF10.y);
        for (int i = 0; i < shape.curves.size(); i++) {
            CurveSegment cubicCurveData3 = (CurveSegment) shape.curves.get(i);
            PointF pointF11 = cubicCurveData3.control1;
            PointF pointF12 = cubicCurveData3.control2;
            PointF pointF13 = cubicCurveData3.vertex;
            // A segment whose first control equals the previous point and whose second control
            // equals its vertex is drawn as a straight line.
            if (pointF11.equals(MathUtils.ZERO_POINT) && pointF12.equals(pointF13)) {
                path.lineTo(pointF13.x, pointF13.y);
            } else {
                path.cubicTo(pointF11.x, pointF11.y, pointF12.x, pointF12.y, pointF13.x, pointF13.y);
            }
            MathUtils.ZERO_POINT.set(pointF13.x, pointF13.y);
        }
        if (shape.closed) {
            path.close();
        }
        // Callers get the shared tempPath. To keep a frame past the next call, they must copy it.
        return this.tempPath;
    }
}
