/*
 * Times the named segments of a long task and prints a summary of them. Segments started as
 * parallel may overlap and are stopped by name; the others follow one another, and stop() ends
 * the one running. A tracker made with print off (e.g. SILENT) records and prints nothing.
 */
package com.ellarel.rapidwright.tests;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CodePerfTracker {

    /** A tracker that records and prints nothing */
    public static final CodePerfTracker SILENT = new CodePerfTracker("", false);

    private final String name;

    private final boolean print;

    /** Accumulated runtime in nanoseconds of each segment, in the order first started */
    private final Map<String, Long> runtimes = new LinkedHashMap<>();

    /** Start times of the running parallel segments */
    private final Map<String, Long> parallelStarts = new HashMap<>();

    /** The running sequential segment, or null */
    private String current;

    private long currentStart;

    /**
     * @param name Title of the summary.
     * @param print True to record segments and print the summary.
     */
    public CodePerfTracker(String name, boolean print) {
        this.name = name;
        this.print = print;
    }

    public CodePerfTracker start(String segment) {
        return start(segment, false);
    }

    /**
     * Starts timing a segment. A sequential segment first stops the one still running.
     * @param isParallel True if the segment may run alongside others; it is then stopped with
     * stop(segment).
     */
    public synchronized CodePerfTracker start(String segment, boolean isParallel) {
        if (!print) return this;
        long now = System.nanoTime();
        runtimes.putIfAbsent(segment, 0L);
        if (isParallel) {
            parallelStarts.put(segment, now);
        } else {
            stop();
            current = segment;
            currentStart = now;
        }
        return this;
    }

    /**
     * Stops the running sequential segment, if any.
     */
    public synchronized CodePerfTracker stop() {
        if (current != null) {
            runtimes.merge(current, System.nanoTime() - currentStart, Long::sum);
            current = null;
        }
        return this;
    }

    /**
     * Stops the parallel segment of that name, or the running sequential segment if segment is
     * null.
     */
    public synchronized CodePerfTracker stop(String segment) {
        if (segment == null) return stop();
        Long start = parallelStarts.remove(segment);
        if (start != null) {
            runtimes.merge(segment, System.nanoTime() - start, Long::sum);
        }
        return this;
    }

    /**
     * Prints each segment's runtime in seconds and their sum.
     */
    public synchronized void printSummary() {
        if (!print) return;
        System.out.println("==============================================================================");
        System.out.println(name);
        System.out.println("------------------------------------------------------------------------------");
        long total = 0;
        for (Map.Entry<String, Long> e : runtimes.entrySet()) {
            System.out.printf("%50s: %10.3fs%n", e.getKey(), e.getValue() / 1e9);
            total += e.getValue();
        }
        System.out.println("------------------------------------------------------------------------------");
        System.out.printf("%50s: %10.3fs%n", "[Total]", total / 1e9);
    }
}
