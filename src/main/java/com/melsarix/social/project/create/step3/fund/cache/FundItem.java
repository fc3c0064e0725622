/*
 * Holds one fund entry as a public, mutable pair of name and value strings.
 */
package com.melsarix.social.project.create.step3.fund.cache;

public class FundItem {
    public String value;
    public String name;

    public FundItem() {

    }

    public FundItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
