/*
 * Maps an integer view type to a new editor row holder; ProjectEditorAdapter.onCreateViewHolder
 * calls it with the type that getItemViewType read from the row's model. The Context passed in is
 * narrowed to an Activity when it is one. Holders for types 1 to 8 and 10 to 18 receive that
 * Activity, while types 9 and 19 to 28 receive the plain Context. Each call builds a fresh
 * instance and keeps no state between calls, and a type outside 1 to 28 produces null.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import android.app.Activity;
import android.content.Context;

import com.melsarix.social.ui.activity.project.editor.viewholder.PickHospitalViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorActionTextViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorCenterTextViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorClickableLabelTextViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorClickableTextViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorExplainTextViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorFundPurposeViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorGapViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorGridViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorGroupTitleViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorInitiatorViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorLabelTextViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorOneButtonViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorRadioViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorTextViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorToggleViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorTwoActionGroupTitleViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.ProjectEditorUploadViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.special.IdentitySampleViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.ProjectEditorAddPictureUnitViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.ProjectEditorImageButtonUnitViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.ProjectEditorPictureUnitViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.ProjectEditorSampleViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.ProjectEditorVideoUnitViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.upload.UploadPictureUnitViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.upload.UploadPictureViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.verify.VerifyBankcardViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.verify.VerifyIdentityViewHolder;

/**
 * 默认的ViewHolder工厂
 */
public class DefaultViewHolderFactory implements ViewHolderFactory {

    /**
     * Walks the type through a chain of equality checks and stops at the first match, so each
     * accepted type builds exactly one holder. Adding a row type means adding a branch here and
     * giving its model that viewType value.
     */
    @Override
    public ProjectEditorViewHolder create(Context context, int viewType) {
        // Stays null unless a branch below matches, and that null is what the method returns for
        // type 0, for negative types such as the -1 the adapter reports for a missing model, and
        // for anything above 28.
        ProjectEditorViewHolder viewHolder = null;
        // When the Context is not an Activity instance, for example an application context or a
        // ContextThemeWrapper, this is null. The Activity-taking holders below are then built with
        // null, while the holders given the raw Context are unaffected.
        Activity activity = context != null && context instanceof Activity ? (Activity) context : null;
        // These numbers must agree with the viewType each model writes to and reads from its
        // Parcel, since restored models come back with the number they were saved with.
        if (viewType == 1) {
            viewHolder = new ProjectEditorActionTextViewHolder(activity);
        } else if (viewType == 2) {
            viewHolder = new ProjectEditorLabelTextViewHolder(activity);
        } else if (viewType == 3) {
            viewHolder = new ProjectEditorClickableLabelTextViewHolder(activity);
        } else if (viewType == 4) {
            viewHolder = new ProjectEditorExplainTextViewHolder(activity);
        } else if (viewType == 5) {
            viewHolder = new ProjectEditorUploadViewHolder(activity);
        } else if (viewType == 6) {
            viewHolder = new ProjectEditorInitiatorViewHolder(activity);
        } else if (viewType == 7) {
            viewHolder = new ProjectEditorFundPurposeViewHolder(activity);
        } else if (viewType == 8) {
            viewHolder = new ProjectEditorGroupTitleViewHolder(activity);
        } else if (viewType == 9) {
            // Unlike its neighbours, this group title type takes the Context, so it still gets a
            // usable Context when activity is null.
            viewHolder = new ProjectEditorTwoActionGroupTitleViewHolder(context);
        } else if (viewType == 10) {
            viewHolder = new ProjectEditorCenterTextViewHolder(activity);
        } else if (viewType == 11) {
            viewHolder = new VerifyIdentityViewHolder(activity);
        } else if (viewType == 12) {
            viewHolder = new VerifyBankcardViewHolder(activity);
        } else if (viewType == 13) {
            viewHolder = new PickHospitalViewHolder(activity);
        } else if (viewType == 14) {
            viewHolder = new UploadPictureUnitViewHolder(activity);
        } else if (viewType == 15) {
            viewHolder = new UploadPictureViewHolder(activity);
        } else if (viewType == 16) {
            viewHolder = new ProjectEditorClickableTextViewHolder(activity);
        } else if (viewType == 17) {
            viewHolder = new ProjectEditorOneButtonViewHolder(activity);
        } else if (viewType == 18) {
            viewHolder = new IdentitySampleViewHolder(activity);
        } else if (viewType == 19) {
            // From here through type 28, every holder takes the Context directly rather than the
            // narrowed Activity.
            viewHolder = new ProjectEditorGapViewHolder(context);
        } else if (viewType == 20) {
            viewHolder = new ProjectEditorToggleViewHolder(context);
        } else if (viewType == 21) {
            viewHolder = new ProjectEditorTextViewHolder(context);
        } else if (viewType == 22) {
            viewHolder = new ProjectEditorRadioViewHolder(context);
        } else if (viewType == 23) {
            viewHolder = new ProjectEditorGridViewHolder(context);
        } else if (viewType == 24) {
            viewHolder = new ProjectEditorImageButtonUnitViewHolder(context);
        } else if (viewType == 25) {
            viewHolder = new ProjectEditorAddPictureUnitViewHolder(context);
        } else if (viewType == 26) {
            viewHolder = new ProjectEditorPictureUnitViewHolder(context);
        } else if (viewType == 27) {
            viewHolder = new ProjectEditorSampleViewHolder(context);
        } else if (viewType == 28) {
            viewHolder = new ProjectEditorVideoUnitViewHolder(context);
        }
        // An unknown type yields null rather than an exception.
        return viewHolder;
    }

}
