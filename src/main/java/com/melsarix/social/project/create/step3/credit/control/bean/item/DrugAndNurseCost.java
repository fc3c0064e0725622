/*
 * Adds "unsure" and a string "value" to the inherited "have" flag.
 */
package com.melsarix.social.project.create.step3.credit.control.bean.item;

public class DrugAndNurseCost extends ConventionBean {
    public boolean unsure;
    public String value;
}
