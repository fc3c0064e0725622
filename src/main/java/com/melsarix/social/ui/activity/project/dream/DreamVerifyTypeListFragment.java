/*
 * Lists the verification choices for a dream project: a label, a person beneficiary entry, an
 * organization beneficiary entry, and a feedback row while status is "publish". tagId comes from
 * the "tag_id" intent extra, or from the "tag" key in saved state, and is written back on save.
 * Clicking an entry builds a verify-form URI carrying template, uuid, status, the item's type and
 * tagId, and opens it. getResultCode reports the numeric tag, falling back to the base result
 * code.
 */
package com.melsarix.social.ui.activity.project.dream;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.ui.activity.project.editor.viewholder.AdditionalViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.LabelViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.FeedbackViewHolder;
import com.melsarix.social.ui.activity.project.verify.ProjectVerifyTypeListBaseFragment;
import com.melsarix.social.util.StringUtils;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 梦想类认证
 */
public class DreamVerifyTypeListFragment extends ProjectVerifyTypeListBaseFragment {

    protected String tagId;        //tag Id

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under "tag", the key readArguments reads back, while the intent supplies the same
        // value as "tag_id".
        outState.putString("tag", tagId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected List<EditorItem> createEditorItems() {
        Context context = getContext();
        List<EditorItem> list = new ArrayList<>();
        list.add(LabelViewHolder.create(context, 0, 8, context.getText(R.string.activity_publish_label)));
        // Both beneficiary entries share itemClickListener, which reads the EditorItem from the
        // clicked view's tag.
        list.add(AdditionalViewHolder.create(context, 1, context.getText(R.string.publish_beneficiary_person),
                context.getText(R.string.publish_beneficiary_person_hint), 0, itemClickListener));
        list.add(AdditionalViewHolder.create(context, 3, context.getText(R.string.publish_beneficiary_organization),
                context.getText(R.string.publish_beneficiary_organization_hint), 0, itemClickListener));
        // The constant-first equals gives false when status is null, so no feedback row is added.
        if ("publish".equals(status)) {
            list.add(FeedbackViewHolder.create(context, 0, backClickListener));
        }
        return list;
    }

    @Override
    protected int getResultCode() {
        // For example, "12" gives 12, while null, "" or "abc" fall through to the base result
        // code.
        if (!TextUtils.isEmpty(tagId) && StringUtils.isNumeric(tagId)) {
            return Integer.parseInt(tagId);
        }
        return super.getResultCode();
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        if (arguments != null) {
            tagId = arguments.getString("tag");
        }
    }

    @Override
    public void readIntentExtras(Intent arguments) {
        super.readIntentExtras(arguments);
        // An absent extra sets tagId to null, which makes getResultCode fall back to the base
        // value.
        tagId = arguments.getStringExtra("tag_id");
    }

    protected final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            EditorItem item = (EditorItem) v.getTag();
            // A view with no EditorItem tag does nothing.
            if (item != null) {
                Uri.Builder builder = ApiUrls.PROJECT_VERIFY_FORM.buildUpon();
                builder.appendQueryParameter("template", template);
                builder.appendQueryParameter("uuid", projectUuid);
                builder.appendQueryParameter("status", status);
                builder.appendQueryParameter("type", String.valueOf(item.type));
                // If tagId is null, String.valueOf writes the text "null" into the query.
                builder.appendQueryParameter("tag_id", String.valueOf(tagId));
                UriRouter.openUri(getActivity(), builder.build());
                onItemOpened();
            }
        }
    };

}
