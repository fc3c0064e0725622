/*
 * Describes a Thrift list by its element schema: type() reports TType.LIST, and toString nests the
 * element schema's text as {elemSchema:...}.
 */
package com.alibaba.cloud.channel.data.schema;

import org.apache.thrift.protocol.TType;

public class ListSchema implements Schema {
	public Schema elemSchema;

	public ListSchema(Schema elemSchema) {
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
	public byte type() {
		return TType.LIST;
	}
}
