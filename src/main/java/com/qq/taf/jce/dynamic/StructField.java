/*
 * A JceField holding child fields kept sorted by one shared static comparator; lookup and
 * replacement by tag are native.
 */
package com.qq.taf.jce.dynamic;

import com.ali.fixHelper;

import java.util.Arrays;
import java.util.Comparator;

public class StructField extends JceField {
    private static Comparator<JceField> tagComp = null;
    private JceField[] data;

    // Native method bodies are supplied by the hot-fix runtime.
    static {
       fixHelper.fixfunc(new int[]{5090, 5091, 5092, 5093});
      // Runs before any constructor, so tagComp is set before the first sort.
      initTagComparator();
    }

    public native JceField getFieldByTag(int tag);

    public native boolean setByTag(int tag, JceField field);

    public native JceField[] get();

    StructField(JceField[] data, int type) {
        this.type = type;
        this.data = data;
        // Sorts the caller's array in place, and the sort is stable, so fields with equal tags
        // keep their input order.
        Arrays.sort(this.data, tagComp);
    }

    static void initTagComparator()
    {
        tagComp = new StructFieldTagComparator();
    }
}
