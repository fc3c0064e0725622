/*
 * Plain mutable holder for one public int count, with no logic.
 */
package com.melsarix.social.project.detail.sale;

public final class SaleStatsHolder {
    public int count;
}
