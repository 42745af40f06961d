/*
 * Shared constants: boxed Integer and Float values, scratch PointF and ScaleXY objects, a
 * ColorFilter, an empty Integer array, the default Typeface, a 1x1 placeholder bitmap and a
 * dynamic-text key. Every interface field is implicitly public static final, so each object is
 * created once, when the interface is initialized, and every user shares it.
 */
package com.caldevia.translate;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.airbnb.lottie.value.ScaleXY;

public interface ConstantsHolder {

    Integer INT_ONE = 1;
    Integer STROKE_COLOR = 2;
    Integer INT_THREE = 3;
    Integer OPACITY = 4;
    Integer INT_FIVE = 5;
    /**
     * Final fixes only the reference. These PointF objects stay mutable, so a write through one
     * field is seen by every other user of that field.
     */
    PointF scratchPointOne = new PointF();
    PointF scratchPointTwo = new PointF();
    Float FLOAT_FIFTEEN = 15f;
    Float FLOAT_SIXTEEN = 16f;
    Float FLOAT_SEVENTEEN = 17f;
    PointF scratchPointThree = new PointF();
    PointF scratchPointFour = new PointF();
    Float FLOAT_ZERO = 0f;
    PointF POSITION = new PointF();
    ScaleXY sharedHelper = new ScaleXY();
    Float FLOAT_ONE = 1f;
    /**
     * Both aliases hold the same boxed Float instance as FLOAT_ZERO, so reference comparison
     * between them is true.
     */
    Float FLOAT_ZERO_ALIAS = FLOAT_ZERO;
    Float FLOAT_ZERO_ALIAS_TWO = FLOAT_ZERO_ALIAS;
    Float STROKE_WIDTH = 2f;
    Float FLOAT_THREE = 3f;
    Float FLOAT_FOUR = 4f;
    Float FLOAT_FIVE = 5f;
    Float POLYSTAR_POINTS = 6f;
    Float POLYSTAR_ROTATION = 7f;
    Float POLYSTAR_INNER_RADIUS = 8f;
    Float POLYSTAR_OUTER_RADIUS = 9f;
    Float POLYSTAR_INNER_ROUNDEDNESS = 10f;
    Float POLYSTAR_OUTER_ROUNDEDNESS = 11f;
    Float FLOAT_TWELVE = 12f;
    Float FLOAT_TWELVE_POINT_ONE = 12.1f;
    Float FLOAT_THIRTEEN = 13f;
    Float FLOAT_FOURTEEN = 14f;
    Float FLOAT_FIFTEEN_ALIAS = FLOAT_FIFTEEN;
    Float FLOAT_SIXTEEN_ALIAS = FLOAT_SIXTEEN;
    Float FLOAT_SEVENTEEN_ALIAS = FLOAT_SEVENTEEN;
    Float FLOAT_EIGHTEEN = 18f;
    ColorFilter COLOR_FILTER = new ColorFilter();
    Integer[] emptyIntegerArray = new Integer[0];
    Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * Created during interface initialization; ALPHA_8 stores only an alpha channel per pixel.
     */
    Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    String DYNAMIC_TEXT_KEY = createDynamicTextKey();

    static String createDynamicTextKey() {
        return "dynamic_text";
    }
}
