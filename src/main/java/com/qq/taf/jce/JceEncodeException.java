/*
 * An unchecked exception that carries only a text message and no cause.
 */
package com.qq.taf.jce;

public class JceEncodeException extends RuntimeException
{
  public JceEncodeException(String paramString)
  {
    super(paramString);
  }
}
