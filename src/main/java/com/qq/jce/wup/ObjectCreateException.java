/*
 * Wraps any exception as an unchecked one and keeps it as the cause.
 */
package com.qq.jce.wup;

public class ObjectCreateException extends RuntimeException
{
  public ObjectCreateException(Exception localException)
  {
    super(localException);
  }
}
