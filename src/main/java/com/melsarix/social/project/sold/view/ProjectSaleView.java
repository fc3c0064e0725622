/*
 * View of the sale home: marks one of its two bottom tabs as left or chosen.
 */
package com.melsarix.social.project.sold.view;

public interface ProjectSaleView {

    void setTabUnselected(int index);

    void setTabSelected(int index);
}
