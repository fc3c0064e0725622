/*
 * Enumerates scalar Thrift types, each carrying the byte that type() returns. CHAR shares 6 with
 * I16 and DATE shares 10 with I64, so type() and toString cannot tell those pairs apart.
 */
package com.alibaba.cloud.channel.data.schema;

public enum PrimitiveSchema
  implements Schema
{
  STOP((byte)0),
  VOID((byte)1),
  BOOL((byte)2),
  BYTE((byte)3),
  DOUBLE((byte)4),
  I16((byte)6),
  CHAR((byte)6),
  I32((byte)8),
  I64((byte)10),
  STRING((byte)11),
  DATE((byte)10);

  private final byte type;

  private PrimitiveSchema(byte type)
  {
    this.type = type;
  }

  @Override
  public final String toString() {
    return "type:" + this.type;
  }

  @Override
  public final byte type() {
    return this.type;
  }
}
