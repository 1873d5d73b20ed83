package com.qq.taf.jce.dynamic;

import com.ali.fixHelper;

import java.util.Comparator;

final class StructFieldTagComparator implements Comparator {
    // Native method bodies are supplied by the hot-fix runtime.
    static {
       fixHelper.fixfunc(new int[]{945, 946, 947});
    }

    public native int compare(JceField first, JceField second);

    /**
     * Arrays.sort calls this Object overload through the raw Comparator interface.
     */
    @Override
    public native int compare(Object first, Object second);

    StructFieldTagComparator() {
    }
}
