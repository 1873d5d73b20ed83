/*
 * Declares a chainable formatter tied to a caller-supplied StringBuilder and an integer level.
 * Every value type comes in two overloads, display taking a field name and displaySimple taking a
 * separator flag, and each returns a JceDisplayer. All formatting bodies are native; only the
 * constructors and main run Java code here.
 */
package com.qq.taf.jce;

import com.ali.fixHelper;

import java.util.Collection;
import java.util.Map;

public final class JceDisplayer {
    /**
     * This is the same builder object the caller passed in, not a copy, so the caller keeps a
     * handle to it.
     */
    private StringBuilder sb;
    /**
     * Stays 0 unless the two-argument constructor supplies a value.
     */
    private int _level = 0;

    // Native method bodies are supplied by the hot-fix runtime.
    static {
       // Runs once when the class is initialized, which happens before any instance exists or any
       // of its methods can be called.
       fixHelper.fixfunc(new int[]{4900, 4901, 4902, 4903, 4904,
                4905, 4906, 4907, 4908, 4909, 4910, 4911, 4912, 4913, 4914, 4915,
                4916, 4917, 4918, 4919, 4920, 4921, 4922, 4923, 4924, 4925, 4926,
                4927, 4928, 4929, 4930, 4931, 4932, 4933, 4934, 4935, 4936, 4937,
                4938, 4939, 4940, 4941, 4942, 4943, 4944});
    }

    public native JceDisplayer display(char value, String fieldName);

    public native JceDisplayer display(boolean value, String fieldName);

    public native JceDisplayer display(byte value, String fieldName);

    public native JceDisplayer display(short value, String fieldName);

    public native JceDisplayer display(int value, String fieldName);

    public native JceDisplayer display(long value, String fieldName);

    public native JceDisplayer display(float value, String fieldName);

    public native JceDisplayer display(double value, String fieldName);

    public native JceDisplayer display(String value, String fieldName);

    /**
     * Java picks an overload from the argument's static type, so this generic version gets only
     * values that no narrower overload accepts. A HashMap variable binds to the Map overload, but
     * the same map held in an Object variable binds here.
     */
    public native <T> JceDisplayer display(T value, String fieldName);

    public native <K, V> JceDisplayer display(Map<K, V> map, String fieldName);

    public native <T> JceDisplayer display(Collection<T> collection, String fieldName);

    /**
     * T must be a reference type, so primitive arrays such as int[] cannot match here and use the
     * dedicated overloads further down.
     */
    public native <T> JceDisplayer display(T[] array, String fieldName);

    /**
     * Mirrors the display overloads value type for value type, with a separator flag in place of
     * the field name.
     */
    public native JceDisplayer displaySimple(char value, boolean hasSeparator);

    public native JceDisplayer displaySimple(boolean value, boolean hasSeparator);

    public native JceDisplayer displaySimple(byte value, boolean hasSeparator);

    public native JceDisplayer displaySimple(short value, boolean hasSeparator);

    public native JceDisplayer displaySimple(int value, boolean hasSeparator);

    public native JceDisplayer displaySimple(long value, boolean hasSeparator);

    public native JceDisplayer displaySimple(float value, boolean hasSeparator);

    public native JceDisplayer displaySimple(double value, boolean hasSeparator);

    public native JceDisplayer displaySimple(String value, boolean hasSeparator);

    public native <T> JceDisplayer displaySimple(T value, boolean hasSeparator);

    public native <T> JceDisplayer displaySimple(Collection<T> collection, boolean hasSeparator);

    public native <K, V> JceDisplayer displaySimple(Map<K, V> map, boolean hasSeparator);

    public native <T> JceDisplayer displaySimple(T[] array, boolean hasSeparator);

    public native JceDisplayer display(char[] array, String fieldName);

    public native JceDisplayer display(byte[] array, String fieldName);

    public native JceDisplayer display(short[] array, String fieldName);

    public native JceDisplayer display(int[] array, String fieldName);

    public native JceDisplayer display(long[] array, String fieldName);

    public native JceDisplayer display(float[] array, String fieldName);

    public native JceDisplayer display(double[] array, String fieldName);

    public native JceDisplayer displaySimple(char[] array, boolean hasSeparator);

    public native JceDisplayer displaySimple(byte[] array, boolean hasSeparator);

    public native JceDisplayer displaySimple(short[] array, boolean hasSeparator);

    public native JceDisplayer displaySimple(int[] array, boolean hasSeparator);

    public native JceDisplayer displaySimple(long[] array, boolean hasSeparator);

    public native JceDisplayer displaySimple(float[] array, boolean hasSeparator);

    public native JceDisplayer displaySimple(double[] array, boolean hasSeparator);

    /**
     * JceStruct is more specific than the generic T, so an argument whose static type is JceStruct
     * resolves here rather than to display(T, String).
     */
    public native JceDisplayer display(JceStruct struct, String fieldName);

    public native JceDisplayer displaySimple(JceStruct struct, boolean hasSeparator);

    private native void ps(String fieldName);

    public static void main(String[] args) {
        StringBuilder sb = new StringBuilder();
        // The cast makes this a floating-point division: 12.0 / 10 gives 1.2 and prints "1.2",
        // whereas 12 / 10 in int arithmetic would give 1.
        sb.append(((double) 12) / 10);
        System.out.println(sb.toString());
    }

    public JceDisplayer(StringBuilder sb) {
        this.sb = sb;
    }

    /**
     * Same as the one-argument form, but it also sets the starting level.
     */
    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this._level = level;
    }
}
