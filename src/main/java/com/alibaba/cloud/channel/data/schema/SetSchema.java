/*
 * Describes a Thrift set by its element schema; type() returns 14, the set code, and toString uses
 * the same {elemSchema:...} format as ListSchema.
 */
package com.alibaba.cloud.channel.data.schema;

public class SetSchema implements Schema {
  public Schema elemSchema;

  public SetSchema(Schema elemSchema) {
    this.elemSchema = elemSchema;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("{");
    sb.append("elemSchema:").append(this.elemSchema);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public byte type()
  {
    return 14;
  }
}
