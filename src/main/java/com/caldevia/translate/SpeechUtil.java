/*
 * Groups unrelated static helpers: combining a name hash with a class hash, wrapping a property
 * handle, applying a Kotlin function to one char or one unsigned long, building strings, storing
 * fresh lists in maps, logging, and null-checked iteration. The methods share no state, so each
 * can be called on its own, provided the builders and maps passed in are not shared between
 * threads.
 */
package com.caldevia.translate;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.cognitiveservices.speech.PropertyCollection;
import com.microsoft.cognitiveservices.speech.util.Contracts;
import com.microsoft.cognitiveservices.speech.util.IntRef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.jvm.functions.Function1;

public final class SpeechUtil {

    public static int hashCombine(String name, int kClassHash, int multiplier) {
        // Example: name "a" (hash 97), kClassHash 3 and multiplier 31 give (97 + 3) * 31 = 3100;
        // int overflow wraps silently.
        return (name.hashCode() + kClassHash) * multiplier;
    }

    public static PropertyCollection createPropertyCollection(long handle, IntRef pError) {
        // The handle is used only as the result passed to throwIfFail; the collection itself is
        // built from pError alone.
        Contracts.throwIfFail(handle);
        return new PropertyCollection(pError);
    }

    public static Object invokeOnChar(CharSequence sequence, int index, Function1 function) {
        // charAt throws for an index outside 0 to length - 1 before the function runs, and the
        // char is autoboxed to Character.
        return function.invoke(sequence.charAt(index));
    }

    public static Object invokeOnULong(long[] values, int index, Function1 function) {
        // The raw long is boxed as a ULong through ToolFunctions, so the function receives an
        // unsigned value; an index outside the array throws ArrayIndexOutOfBoundsException.
        return function.invoke(ToolFunctions.boxUnsigned(ULong.class, long.class, values[index]));
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder stringBuilder) {
        // The view, adapter, layout manager and context are appended after a leading space, and
        // the returned text includes whatever the builder already held.
        stringBuilder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return stringBuilder.toString();
    }

    public static String concatThree(String part0, String part1, String part2) {
        return part0 + part1 + part2;
    }

    public static String appendIntAndString(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendCharAndString(StringBuilder builder, String prefix, char suffix) {
        builder.append(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    /**
     * Both put helpers replace any list already stored under the key and return the new empty list
     * for the caller to fill.
     */
    public static ArrayList putNewList(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    public static ArrayList putNewListInMap(Map map, Object key) {
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    public static void logError(String message, Exception e, String tag) {
        // Message and exception are joined with no separator; for example, "failed: " with a
        // message-less IOException logs "failed: java.io.IOException".
        Log.e(tag, message + e);
    }

    public static Iterator iteratorOf(Iterable iterable, String str, Function1 function1, String str2) {
        // Both arguments are checked before the iterator is created, with str and str2 passed to
        // the checks alongside them; function1 is only checked, never called.
        NullCheckHelper.checkNotNull(iterable, str);
        NullCheckHelper.checkNotNull(function1, str2);
        return iterable.iterator();
    }

    public static void appendThree(StringBuilder sb, String str, char c, String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }
}
