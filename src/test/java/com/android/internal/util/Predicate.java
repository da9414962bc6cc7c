package com.android.internal.util;

/** Hidden platform interface that Fresco 0.12 names and android-all 15 lacks. */
public interface Predicate<T> {
    boolean apply(T t);
}
