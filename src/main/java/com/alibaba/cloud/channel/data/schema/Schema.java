package com.alibaba.cloud.channel.data.schema;

import java.io.Serializable;

/**
 * Thrift数据模型
 */
public interface Schema extends Serializable {

	/**
	 * 数据模型类型
	 * 
	 * @return 返回Thrift预定义类型 0.STOP 1.VOID 2.BOOL 3.BYTE 4.DOUBLE 6.I16 8.I32
	 *         10.I64 11.STRING 12.STRUCT 13.MAP 14.SET 15.LIST
	 */
	public byte type();
}
