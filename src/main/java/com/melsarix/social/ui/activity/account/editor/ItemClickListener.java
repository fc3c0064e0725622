/*
 * Callback that receives the CollectItem whose row the user tapped.
 */
package com.melsarix.social.ui.activity.account.editor;

interface ItemClickListener {
    void onItemClick(CollectItem item);
}
