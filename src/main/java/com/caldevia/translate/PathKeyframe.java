/*
 * Lottie keyframe animation that turns a pair of shape keyframes into one Android Path for a given
 * progress. getValueAt linearly interpolates the initial point and each control point and vertex
 * into a reused ShapeData. It then passes that shape through the optional pathModifiers and draws
 * the result into a reused Path. Both temporaries are fields, so each call overwrites the previous
 * result and the same Path instance is returned every time.
 */
package com.caldevia.translate;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.animation.content.ShapeModifierContent;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class PathKeyframe extends BaseKeyframeAnimation {

    public final ShapeData tempShape = new ShapeData();
    public final Path tempPath = new Path();
    /**
     * Optional modifiers for the interpolated shape; null skips modification.
     */
    public List<ShapeModifierContent> pathModifiers;

    public PathKeyframe(List list) {
        super(list);
    }

    @Override
    public final Object getValueAt(Keyframe keyframe, float f) {
        ShapeData shapeData = (ShapeData) keyframe.startValue;
        ShapeData shapeData2 = (ShapeData) keyframe.endValue;

        ShapeData target = this.tempShape;
        // The result is closed if either end shape is closed.
        target.setClosed(shapeData.isClosed() || shapeData2.isClosed());

        // Mismatched curve counts only log a warning, and interpolation continues over the shorter
        // count.
        if (shapeData.getCurves().size() != shapeData2.getCurves().size()) {
            Logger.warning(ToolFunctions.newBuilder("Curves must have the same number of control points. Shape 1: ").append(shapeData.getCurves().size()).append("\tShape 2: ").append(shapeData2.getCurves().size()).toString());
        }
        int min = Math.min(shapeData.getCurves().size(), shapeData2.getCurves().size());
        // Resizes the reused curve list to the shorter count. With 5 cached curves and min 3, the
        // last two are removed; with 1 cached curve and min 3, two new CubicCurveData are
        // appended.
        if (target.getCurves().size() < min) {
            for (int size = target.getCurves().size(); size < min; size++) {
                target.getCurves().add(new CubicCurveData());
            }
        } else if (target.getCurves().size() > min) {
            for (int size2 = target.getCurves().size() - 1; size2 >= min; size2--) {
                List list = target.getCurves();
                list.remove(list.size() - 1);
            }
        }
        PointF pointF = shapeData.getInitialPoint();
        PointF pointF2 = shapeData2.getInitialPoint();
        float f2 = pointF.x;
        float f3 = pointF2.x;
        // Linear interpolation a + (b - a) * f: a start x of 0, an end x of 10 and f of 0.5 give
        // 5.
        target.setInitialPoint(f2 + ((f3 - f2) * f), pointF.y + ((pointF2.y - pointF.y) * f));
        // Each curve's two control points and vertex are interpolated the same way, from the
        // matching index in both shapes.
        for (int size3 = target.getCurves().size() - 1; size3 >= 0; size3--) {
            CubicCurveData cubicCurveData = shapeData.getCurves().get(size3);
            CubicCurveData cubicCurveData2 = shapeData2.getCurves().get(size3);
            PointF pointF4 = cubicCurveData.getControlPoint1();
            PointF pointF5 = cubicCurveData.getControlPoint2();
            PointF pointF6 = cubicCurveData.getVertex();
            PointF pointF7 = cubicCurveData2.getControlPoint1();
            PointF pointF8 = cubicCurveData2.getControlPoint2();
            PointF pointF9 = cubicCurveData2.getVertex();
            target.getCurves().get(size3).setControlPoint1(pointF4.x + ((pointF7.x - pointF4.x) * f), pointF4.y + ((pointF7.y - pointF4.y) * f));
            target.getCurves().get(size3).setControlPoint2(pointF5.x + ((pointF8.x - pointF5.x) * f), pointF5.y + ((pointF8.y - pointF5.y) * f));
            target.getCurves().get(size3).setVertex(pointF6.x + ((pointF9.x - pointF6.x) * f), pointF6.y + ((pointF9.y - pointF6.y) * f));
        }
        ShapeData shape = this.tempShape;
        List<ShapeModifierContent> list2 = this.pathModifiers;
        if (list2 != null) {
            // Modifiers run from the last in the list to the first, each taking the previous
            // output.
            for (int size4 = list2.size() - 1; size4 >= 0; size4--) {
                shape = this.pathModifiers.get(size4).modifyShape(shape);
            }
        }
        Path path = this.tempPath;
        path.reset();
        PointF pointF10 = shape.getInitialPoint();
        path.moveTo(pointF10.x, pointF10.y);
        // ZERO_POINT serves as the running previous point: it starts at the initial point and
        // moves to each vertex after that segment is drawn.
        MathUtils.ZERO_POINT.set(pointF10.x, pointF10.y);
        for (int i = 0; i < shape.getCurves().size(); i++) {
            CubicCurveData cubicCurveData3 = shape.getCurves().get(i);
            PointF pointF11 = cubicCurveData3.getControlPoint1();
            PointF pointF12 = cubicCurveData3.getControlPoint2();
            PointF pointF13 = cubicCurveData3.getVertex();
            // A segment whose first control point sits on the previous point and whose second sits
            // on its own vertex is straight, so lineTo is used instead of cubicTo.
            if (pointF11.equals(MathUtils.ZERO_POINT) && pointF12.equals(pointF13)) {
                path.lineTo(pointF13.x, pointF13.y);
            } else {
                path.cubicTo(pointF11.x, pointF11.y, pointF12.x, pointF12.y, pointF13.x, pointF13.y);
            }
            MathUtils.ZERO_POINT.set(pointF13.x, pointF13.y);
        }
        if (shape.isClosed()) {
            path.close();
        }
        return this.tempPath;
    }
}
