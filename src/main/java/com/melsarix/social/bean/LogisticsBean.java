package com.melsarix.social.bean;

/**
 * One step of a shipment's logistics trace: when it happened and what the carrier reported.
 */
public class LogisticsBean extends BaseBean {
    public String time;
    public String content;
}
