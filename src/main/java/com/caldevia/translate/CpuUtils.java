/*
 * Holds the processor count the runtime reports, read once when the class loads.
 */
package com.caldevia.translate;

public final class CpuUtils {
    public static int CPU_COUNT = 0;

    static{
        Runtime runtime = Runtime.getRuntime();
        CPU_COUNT = runtime.availableProcessors();
    }
}
