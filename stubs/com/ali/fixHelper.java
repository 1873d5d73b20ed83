package com.ali;

/**
 * Stand-in for the hot-fix runtime that bound the app's native methods to a native library.
 * That library does not exist: the methods have Java bodies now, so fixfunc binds nothing.
 */
public class fixHelper {
    public static void fixfunc(int[] ids) {
    }
}
