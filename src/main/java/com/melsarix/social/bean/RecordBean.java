package com.melsarix.social.bean;

/**
 * One row of a bonus or income record list: what it is for, when it was booked and the amount, all
 * as display strings.
 */
public class RecordBean extends BaseBean {
    public String title;
    public String time;
    public String amount;
}
