/*
 * Pairs an enabled flag with an integer count, both set by the constructor and publicly writable.
 */
package com.melsarix.social.project.create.step3.fund.cache;

public class FundStatus {
    public boolean enabled;
    public int count;

    public FundStatus(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
