/*
 * One tab of the sale detail tab strip: its label and whether it is the checked tab.
 */
package com.melsarix.social.bean.project.detail;

public class SaleTabBean {

    public String name;
    public boolean checked;
}
