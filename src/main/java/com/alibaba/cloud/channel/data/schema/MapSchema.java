/*
 * Describes a Thrift map by its key and value schemas; type() returns 13, the map code listed in
 * Schema. toString renders both, e.g. {keySchema:type:11,valueSchema:type:8} for string keys and
 * i32 values.
 */
package com.alibaba.cloud.channel.data.schema;

public class MapSchema implements Schema {
  public Schema keySchema;
  public Schema valueSchema;

  public MapSchema(Schema keySchema, Schema valueSchema)
  {
    this.keySchema = keySchema;
    this.valueSchema = valueSchema;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("{");
    sb.append("keySchema:").append(this.keySchema).append(",");
    sb.append("valueSchema:").append(this.valueSchema);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public byte type()
  {
    return 13;
  }
}
