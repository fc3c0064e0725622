/*
 * Bus message for the credit flow: type selects the action, data carries its payload.
 */
package com.melsarix.social.project.create.step3.credit.control;

/**
 * 内部通信事件
 */
public class CreditEvent {
  public int type;//1,2,3,10
  public Object data;//具体数据
}
