/*
 * An immutable pair of two values of any types, read back with getFirst and getSecond.
 */
package com.ellarel.rapidwright.util;

public class Pair<T, U> {

    private final T first;

    private final U second;

    public Pair(T first, U second) {
        this.first = first;
        this.second = second;
    }

    public T getFirst() {
        return first;
    }

    public U getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
