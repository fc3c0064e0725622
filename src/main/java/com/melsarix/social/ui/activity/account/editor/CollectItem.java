/*
 * One row of the personal-info collection list: a child item under its parent category. The
 * type name is only set on the first row of a category, so the list shows it once per group.
 */
package com.melsarix.social.ui.activity.account.editor;

class CollectItem {
    final String parentKey;
    final String typeName;
    final String infoKey;
    final String infoValue;
    // the text shown in the row body
    final String content;

    CollectItem(String parentKey, String typeName, String infoKey, String infoValue) {
        this.parentKey = parentKey;
        this.typeName = typeName;
        this.infoKey = infoKey;
        this.infoValue = infoValue;
        this.content = infoValue;
    }
}
