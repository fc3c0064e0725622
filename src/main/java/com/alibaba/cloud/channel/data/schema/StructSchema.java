/*
 * Describes a Thrift struct as the TStruct header given to the constructor plus a public,
 * initially empty list of untyped field entries. type() returns 12, and toString prints both
 * parts.
 */
package com.alibaba.cloud.channel.data.schema;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.protocol.TStruct;

public class StructSchema implements Schema {
  public List<Object> fields = new ArrayList<Object>();
  public TStruct struct;

  public StructSchema(TStruct struct) {
    this.struct = struct;
  }

  @Override
  public byte type()
  {
    return 12;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("{");
    sb.append("struct:").append(this.struct);
    sb.append(",");
    sb.append("fields:").append(this.fields);
    sb.append("}");
    return sb.toString();
  }
}
