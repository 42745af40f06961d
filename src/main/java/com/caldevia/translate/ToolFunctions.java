/*
 * Collects small static helpers for length checks, Kotlin ranges and unsigned boxing, string
 * building and error logging. It also serves as a Function that maps its input to null. Helpers
 * that take a StringBuilder append to it and return the whole builder's text, so earlier content
 * stays in front.
 */
package com.caldevia.translate;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;

import com.tencent.mm.opensdk.utils.Log;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.flow.FlowKt;

public final class ToolFunctions implements Function {
    /**
     * Passes both arguments and their names to NullCheckHelper before returning the sequence
     * length. The function itself is never invoked.
     */
    public static int checkedLength(CharSequence sequence, String sequenceName, Function1 function, String functionName) {
        NullCheckHelper.checkNotNull(sequence, sequenceName);
        NullCheckHelper.checkNotNull(function, functionName);
        return sequence.length();
    }

    /**
     * Range 1..5 with value 2 gives 7.
     */
    public static int addEndInclusive(IntRange range, int value)      { return range.getEndInclusive() + value; }
    /**
     * Boxes the element as the Kotlin unsigned type before invoking, so the function receives the
     * boxed value type Kotlin code would pass.
     */
    public static Object invokeUByte(byte[] array, int index, Function1 function) { return function.invoke(boxUnsigned(UByte.class, byte.class, array[index])); }
    public static Object invokeUShort(short[] array, int index, Function1 function) { return function.invoke(boxUnsigned(UShort.class, short.class, array[index])); }
    /**
     * Boxes a raw value as the given Kotlin unsigned type through its box-impl, a name Java source
     * cannot spell.
     */
    public static Object boxUnsigned(Class<?> type, Class<?> raw, Object value) {
        // A missing box-impl method or a failed call surfaces as IllegalStateException wrapping
        // the reflective cause.
        try { return type.getMethod("box-impl", raw).invoke(null, value); }
        catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
    /**
     * A builder holding "id=" with 255 yields "id=ff".
     */
    public static String appendHex(int value, StringBuilder builder) { builder.append(Integer.toHexString(value)); return builder.toString(); }
    public static String concatInt(String prefix, int value) { return prefix + value; }
    public static String concatIntString(String prefix, int value, String suffix) { return prefix + value + suffix; }
    public static String concatLong(String prefix, long value) { return prefix + value; }
    public static String appendUrl(String url, StringBuilder builder) { builder.append(UMLogUtils.makeUrl(url)); return builder.toString(); }
    public static StringBuilder newBuilder(String text) { return (new StringBuilder()).append(text); }
    /**
     * Calls FlowKt.noImpl first, and returns the new exception only if that call returns.
     */
    public static KotlinNothingValueException noImpl() { FlowKt.noImpl(); return new KotlinNothingValueException(); }
    /**
     * Both ends are included. The iterator is empty when start exceeds endInclusive.
     */
    public static IntIterator intRangeIterator(int start, int endInclusive) { return (new IntRange(start, endInclusive)).iterator(); }
    /**
     * Appends the exception message, or "null" when it has none, then logs the builder's full text
     * at error level under the tag.
     */
    public static void logError(Exception e, StringBuilder builder, String tag) { builder.append(e.getMessage()); Log.e(tag, builder.toString()); }

    @Override
    public Object apply(Object o) {
        // The cast means a non-List input throws ClassCastException, while a null input passes
        // through.
        List listx=(List) o;
        // Like the capture pipeline's own function, the results map to nothing (Void).
        return null;

    }
}
