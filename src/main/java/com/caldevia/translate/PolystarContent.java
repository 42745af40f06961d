/*
 * Builds and caches an Android Path for an animated star or regular polygon from keyframe
 * animations of point count, position, rotation, radii and roundness. The constructor creates
 * these animations from the shape model, registers them with the layer and listens to each one.
 * Any update clears the cache flag and invalidates the drawable, so the next getPath call rebuilds
 * the geometry. Simultaneous trim paths gathered in setContents are applied to every rebuilt path.
 * addValueCallback routes value overrides by property key to the matching animation.
 */
package com.caldevia.translate;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class PolystarContent implements PathSource, BaseKeyframeAnimation.AnimationListener, ComboCallback {
    /**
     * True means path already holds the current geometry and getPath returns it unchanged;
     * onValueChanged sets it false to force a rebuild.
     */
    public boolean dirty;
    public final Path path = new Path();
    /**
     * Holds the trim path contents gathered by setContents, which are applied to path at the end
     * of each rebuild.
     */
    public final PreferenceStore trimPaths = new PreferenceStore(1);
    public final LottieDrawable drawable;
    public final String name;
    public final PolystarShape.Type type;
    public final boolean isShapeHidden;
    public final boolean isReversed;
    public final FloatKeyframeAnimation pointCount;
    public final BaseKeyframeAnimation<?, PointF> position;
    public final FloatKeyframeAnimation rotation;
    public final FloatKeyframeAnimation outerRadius;
    public final FloatKeyframeAnimation outerRoundness;

    /**
     * Set only for STAR shapes; for POLYGON both inner fields stay null, and getPath reads them
     * only in the STAR case.
     */
    @Nullable
    public final FloatKeyframeAnimation innerRadius;

    @Nullable
    public final FloatKeyframeAnimation innerRoundness;

    /**
     * Only earlier contents in the group that are trim paths of type SIMULTANEOUSLY are kept, and
     * this content registers as a listener on each one; later contents and other trim types are
     * ignored. Each call appends, so calling it twice adds the same trims twice.
     */
    @Override
    public final void setContents(List<ContentModel> contentsBefore, List<ContentModel> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentModel contentModel = contentsBefore.get(i);
            if ((contentModel instanceof TrimPathContent) && ((TrimPathContent) contentModel).type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPathContent = (TrimPathContent) contentModel;
                ((List) this.trimPaths.store).add(trimPathContent);
                trimPathContent.addListener(this);
            }
        }
    }

    /**
     * Inner radius and inner roundness animations exist only for STAR shapes. Every animation
     * created here is added to the layer and gets this as its update listener, so a change to any
     * of them ends in onValueChanged.
     */
    public PolystarContent(LottieDrawable lottieDrawable, BaseLayer layer, PolystarShape polystarShape) {
        this.drawable = lottieDrawable;
        this.name = polystarShape.getName();
        this.type = polystarShape.getType();
        this.isShapeHidden = polystarShape.isHidden();
        this.isReversed = polystarShape.isReversed();
        BaseKeyframeAnimation<Float, Float> createAnimation = polystarShape.getPoints().createAnimation();
        this.pointCount = (FloatKeyframeAnimation) createAnimation;
        BaseKeyframeAnimation<?, PointF> createAnimation2 = polystarShape.getPosition().createAnimation();
        this.position = createAnimation2;
        BaseKeyframeAnimation<Float, Float> createAnimation3 = polystarShape.getRotation().createAnimation();
        this.rotation = (FloatKeyframeAnimation) createAnimation3;
        BaseKeyframeAnimation<Float, Float> createAnimation4 = polystarShape.getOuterRadius().createAnimation();
        this.outerRadius = (FloatKeyframeAnimation) createAnimation4;
        BaseKeyframeAnimation<Float, Float> createAnimation5 = polystarShape.getOuterRoundedness().createAnimation();
        this.outerRoundness = (FloatKeyframeAnimation) createAnimation5;
        if (this.type == PolystarShape.Type.STAR) {
            this.innerRadius = (FloatKeyframeAnimation) polystarShape.getInnerRadius().createAnimation();
            this.innerRoundness = (FloatKeyframeAnimation) polystarShape.getInnerRoundedness().createAnimation();
        } else {
            this.innerRadius = null;
            this.innerRoundness = null;
        }
        layer.addAnimation(createAnimation);
        layer.addAnimation(createAnimation2);
        layer.addAnimation(createAnimation3);
        layer.addAnimation(createAnimation4);
        layer.addAnimation(createAnimation5);
        if (this.type == PolystarShape.Type.STAR) {
            layer.addAnimation(this.innerRadius);
            layer.addAnimation(this.innerRoundness);
        }
        createAnimation.addUpdateListener(this);
        createAnimation2.addUpdateListener(this);
        createAnimation3.addUpdateListener(this);
        createAnimation4.addUpdateListener(this);
        createAnimation5.addUpdateListener(this);
        if (this.type == PolystarShape.Type.STAR) {
            this.innerRadius.addUpdateListener(this);
            this.innerRoundness.addUpdateListener(this);
        }
    }

    /**
     * Only clears the cache flag instead of rebuilding, so several animations changing in one
     * frame cost one rebuild on the next getPath; invalidateSelf requests a redraw.
     */
    @Override
    public final void onValueChanged() {
        this.dirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * A hidden shape gives an empty path, which is cached like any other. Otherwise the geometry
     * is built around the origin, moved by the animated position, closed and trimmed, and the
     * result stays cached until the next value change.
     */
    @Override
    public final Path getPath() {
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        if (this.isShapeHidden) {
            this.dirty = true;
            return this.path;
        }
        switch (this.type) {
            case STAR: {
                float points = (Float) this.pointCount.getValue();
                // Rotation is in degrees and 90 is subtracted, so with rotation 0 the angle is
                // -90°: cos is 0 and sin is -1, which puts the first vertex at (0, -radius),
                // straight up on a canvas whose y grows downward.
                double radians = Math.toRadians((this.rotation != null ? ((Float) this.rotation.getValue()).floatValue() : 0.0) - 90.0);
                double numPoints = points;
                // A full circle is divided among the points, and each point is split into half
                // steps between outer and inner vertices. For example, 5 points give 72° per point
                // and 36° per half step; reversed shapes negate the step so the vertices run the
                // other way round.
                float anglePerPoint = (float) (6.283185307179586 / numPoints);
                if (this.isReversed) {
                    anglePerPoint *= -1.0F;
                }
                float halfAnglePerPoint = anglePerPoint / 2.0F;
                // fraction of a point when the point count is not whole
                float partialPointAmount = points - (int) points;
                boolean hasPartialPoint = partialPointAmount != 0.0F;
                // For a fractional count such as 5.5, the fraction is 0.5 and the start angle
                // moves on by (1 - 0.5) × 32.7° ≈ 16.4°, where 32.7° is half of 360/5.5.
                if (hasPartialPoint) {
                    radians += (double) ((1.0F - partialPointAmount) * halfAnglePerPoint);
                }
                float outer = (Float) this.outerRadius.getValue();
                float inner = (Float) this.innerRadius.getValue();
                // Roundness values are percentages, so 50 becomes 0.5; a missing animation counts
                // as 0, which means no rounding.
                float innerRound = this.innerRoundness != null ? (Float) this.innerRoundness.getValue() / 100.0F : 0.0F;
                float outerRound = this.outerRoundness != null ? (Float) this.outerRoundness.getValue() / 100.0F : 0.0F;
                float partialPointRadius;
                float x;
                float y;
                double currentAngle;
                // With a fractional count, the path starts at a radius taken from MathUtils.lerp
                // of inner, outer and the fraction, and the first step is only the fraction of a
                // half step. A whole count starts on the outer radius with a full half step, and
                // partialPointRadius stays 0 to mark that case in the loop.
                if (hasPartialPoint) {
                    partialPointRadius = MathUtils.lerp(inner, outer, partialPointAmount);
                    double radius = partialPointRadius;
                    x = (float) (Math.cos(radians) * radius);
                    y = (float) (radius * Math.sin(radians));
                    this.path.moveTo(x, y);
                    currentAngle = radians + anglePerPoint * partialPointAmount / 2.0F;
                } else {
                    double radius = outer;
                    x = (float) (Math.cos(radians) * radius);
                    y = (float) (Math.sin(radians) * radius);
                    this.path.moveTo(x, y);
                    currentAngle = radians + halfAnglePerPoint;
                    partialPointRadius = 0.0F;
                }
                // There are two segments per point, rounded up, so 5 points give 10 segments and
                // 5.5 give 12. Because longSegment starts false, the first segment ends on the
                // inner radius, after a start vertex that lies on the outer or partial radius.
                double numSegments = Math.ceil(numPoints) * 2.0;
                boolean longSegment = false;
                for (int i = 0; i < numSegments; i++) {
                    float radius = longSegment ? outer : inner;
                    float dTheta;
                    // In the fractional case, the step taken after segment numSegments - 2 is only
                    // the fraction of a half step, and the last segment ends on
                    // partialPointRadius, the same radius as the start vertex.
                    if (partialPointRadius != 0.0F && i == numSegments - 2.0) {
                        dTheta = anglePerPoint * partialPointAmount / 2.0F;
                    } else {
                        dTheta = halfAnglePerPoint;
                    }
                    if (partialPointRadius != 0.0F && i == numSegments - 1.0) {
                        radius = partialPointRadius;
                    }
                    double segmentRadius = radius;
                    float nextX = (float) (Math.cos(currentAngle) * segmentRadius);
                    float nextY = (float) (segmentRadius * Math.sin(currentAngle));
                    // With both roundness values 0, segments are straight lines. Otherwise each is
                    // a cubic whose control points lie along the tangent at each end, found as the
                    // atan2 angle minus a quarter turn.
                    if (innerRound == 0.0F && outerRound == 0.0F) {
                        this.path.lineTo(nextX, nextY);
                    } else {
                        double cp1Theta = (float) (Math.atan2(y, x) - 1.5707963267948966);
                        float cp1Dx = (float) Math.cos(cp1Theta);
                        float cp1Dy = (float) Math.sin(cp1Theta);
                        double cp2Theta = (float) (Math.atan2(nextY, nextX) - 1.5707963267948966);
                        float cp2Dx = (float) Math.cos(cp2Theta);
                        float cp2Dy = (float) Math.sin(cp2Theta);
                        // cp1 is scaled by the radius and roundness of the vertex the segment
                        // leaves and cp2 by those of the vertex it reaches. On the first segment,
                        // longSegment is false, so cp1 uses outer values and cp2 uses inner
                        // values.
                        float cp1Radius = (longSegment ? inner : outer) * (longSegment ? innerRound : outerRound) * 0.47829F;
                        float cp1x = cp1Dx * cp1Radius;
                        float cp1y = cp1Radius * cp1Dy;
                        float cp2Radius = (longSegment ? outer : inner) * (longSegment ? outerRound : innerRound) * 0.47829F;
                        float cp2x = cp2Dx * cp2Radius;
                        float cp2y = cp2Radius * cp2Dy;
                        // In the fractional case, the handle leaving the first vertex and the
                        // handle reaching the last vertex shrink by the fraction, so 0.5 halves
                        // them.
                        if (hasPartialPoint) {
                            if (i == 0) {
                                cp1x *= partialPointAmount;
                                cp1y *= partialPointAmount;
                            } else if (i == numSegments - 1.0) {
                                cp2x *= partialPointAmount;
                                cp2y *= partialPointAmount;
                            }
                        }
                        this.path.cubicTo(x - cp1x, y - cp1y, nextX + cp2x, nextY + cp2y, nextX, nextY);
                    }
                    currentAngle += (double) dTheta;
                    longSegment = !longSegment;
                    x = nextX;
                    y = nextY;
                }
                PointF value = this.position.getValue();
                this.path.offset(value.x, value.y);
                this.path.close();
                break;
            }
            case POLYGON: {
                // Polygons floor the count, so 5.7 draws 5 sides. Every vertex lies on the outer
                // radius, one full step apart: 6 sides give 60° steps.
                int points = (int) Math.floor(((Float) this.pointCount.getValue()).floatValue());
                double radians = Math.toRadians((this.rotation != null ? ((Float) this.rotation.getValue()).floatValue() : 0.0) - 90.0);
                double numPoints = points;
                // Both handles of each curve use radius × roundness × 0.25, where roundness is the
                // percentage divided by 100.
                float roundedness = (Float) this.outerRoundness.getValue() / 100.0F;
                float radius = (Float) this.outerRadius.getValue();
                double radiusValue = radius;
                float x = (float) (Math.cos(radians) * radiusValue);
                float y = (float) (Math.sin(radians) * radiusValue);
                this.path.moveTo(x, y);
                double anglePerPoint = (float) (6.283185307179586 / numPoints);
                // The loop runs once per side, and after the last step the angle has grown by a
                // full circle, so the final segment ends back on the start vertex.
                double currentAngle = radians + anglePerPoint;
                double numSegments = Math.ceil(numPoints);
                for (int i = 0; i < numSegments; i++) {
                    float nextX = (float) (Math.cos(currentAngle) * radiusValue);
                    float nextY = (float) (Math.sin(currentAngle) * radiusValue);
                    if (roundedness != 0.0F) {
                        double cp1Theta = (float) (Math.atan2(y, x) - 1.5707963267948966);
                        float cp1Dx = (float) Math.cos(cp1Theta);
                        float cp1Dy = (float) Math.sin(cp1Theta);
                        double cp2Theta = (float) (Math.atan2(nextY, nextX) - 1.5707963267948966);
                        float cp2Dx = (float) Math.cos(cp2Theta);
                        float cp2Dy = (float) Math.sin(cp2Theta);
                        float cpRadius = radius * roundedness * 0.25F;
                        this.path.cubicTo(x - cp1Dx * cpRadius, y - cp1Dy * cpRadius, nextX + cp2Dx * cpRadius, nextY + cpRadius * cp2Dy, nextX, nextY);
                    } else {
                        this.path.lineTo(nextX, nextY);
                    }
                    currentAngle += anglePerPoint;
                    y = nextY;
                    x = nextX;
                }
                PointF value = this.position.getValue();
                this.path.offset(value.x, value.y);
                this.path.close();
                break;
            }
            default:
                break;
        }
        // These steps run for every type; an unmatched type leaves the reset, empty path, which is
        // then cached.
        this.path.close();
        this.trimPaths.applyTransforms(this.path);
        this.dirty = true;
        return this.path;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        // Key path matching is delegated to MathUtils.collectMatches, with this content as the
        // candidate.
        MathUtils.collectMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /**
     * Properties are compared by reference to ConstantsHolder keys. An inner key on a polygon,
     * whose inner fields are null, falls through to the later checks, matches none of them, and
     * the callback is dropped; unknown keys are also ignored.
     */
    @Override
    public final void addValueCallback(@Nullable AnimationValueCallback keyPath, Object property) {
        if (property == ConstantsHolder.POLYSTAR_POINTS) {
            this.pointCount.setValueCallback(keyPath);
        } else if (property == ConstantsHolder.POLYSTAR_ROTATION) {
            this.rotation.setValueCallback(keyPath);
        } else if (property == ConstantsHolder.POSITION) {
            this.position.setValueCallback(keyPath);
        } else {
            if (property == ConstantsHolder.POLYSTAR_INNER_RADIUS) {
                BaseKeyframeAnimation innerRadius = this.innerRadius;
                if (innerRadius != null) {
                    innerRadius.setValueCallback(keyPath);
                    return;
                }
            }
            if (property == ConstantsHolder.POLYSTAR_OUTER_RADIUS) {
                this.outerRadius.setValueCallback(keyPath);
            } else {
                if (property == ConstantsHolder.POLYSTAR_INNER_ROUNDEDNESS) {
                    BaseKeyframeAnimation innerRoundness = this.innerRoundness;
                    if (innerRoundness != null) {
                        innerRoundness.setValueCallback(keyPath);
                        return;
                    }
                }
                if (property == ConstantsHolder.POLYSTAR_OUTER_ROUNDEDNESS) {
                    this.outerRoundness.setValueCallback(keyPath);
                }
            }
        }
    }
}
