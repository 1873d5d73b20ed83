/*
 * Holds a ByteBuffer over encoded input, built from a caller's buffer or a wrapped byte array,
 * plus a server-encoding string; reading JceField values and setting the encoding are native.
 */
package com.qq.taf.jce.dynamic;

import com.ali.fixHelper;
import com.qq.taf.jce.JceInputStream;

import java.nio.ByteBuffer;

public final class DynamicInputStream {
    private ByteBuffer bs;
    private String sServerEncoding;

    // Native method bodies are supplied by the hot-fix runtime.
    static {
       fixHelper.fixfunc(new int[]{2031, 2032, 2033, 2034, 2035});
    }

    private native JceField readString(JceInputStream.HeadData hd, int classz);

    public native JceField read();

    public native int setServerEncoding(String encoding);

    public DynamicInputStream(ByteBuffer bs) {
        this.bs = bs;
    }

    /**
     * ByteBuffer.wrap shares the array rather than copying it, so later writes to the array are
     * visible through the buffer.
     */
    public DynamicInputStream(byte[] bs) {
        this.bs = ByteBuffer.wrap(bs);
    }
}
