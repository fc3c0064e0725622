/*
 * Bus message to the credit container; step picks the page and data carries the changed values.
 */
package com.melsarix.social.project.create.step3.credit.event;

public class CreditEvent {

    public int step; // 1, 第一页，2，第二页，3，第三页

    public Object data; // 被改变的值
}
