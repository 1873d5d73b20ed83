/*
 * An unchecked exception that carries only a text message and no cause.
 */
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException
{
  public JceDecodeException(String paramString)
  {
    super(paramString);
  }
}
