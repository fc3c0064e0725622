/*
 * Renders one created donation project as a list row: the title, several labelled figures, a state
 * label or an action button, and a cover image. The constructor inflates the row, binds its views,
 * and caches the label strings and a primary-color span. bind fills each labelled line through
 * setHighlightedText, which reuses one SpannableStringBuilder and colors only the value part. The
 * click listeners come from the item, so whoever builds the GroupDonateCreateItem decides what a
 * tap does.
 */
package com.melsarix.social.ui.activity.project.group.list;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.project.editor.base.BaseViewHolder2;
import com.melsarix.social.ui.activity.project.editor.base.EditorCallback;
import com.squareup.picasso.Picasso;

public class GroupDonateMyCreateItemViewHolder extends BaseViewHolder2<GroupDonateCreateItem> {

    @Bind(R.id.picture)
    ImageView imgPicture;

    @Bind(R.id.title)
    TextView txtTitle;

    @Bind(R.id.current)
    TextView txtCurrent;

    @Bind(R.id.target)
    TextView txtTarget;

    @Bind(R.id.presons)
    TextView txtPresonCount;

    @Bind(R.id.progress)
    TextView txtProgress;

    @Bind(R.id.state)
    TextView txtState;

    @Bind(R.id.action)
    Button btnAction;

    final SpannableStringBuilder titleBuilder = new SpannableStringBuilder();

    final String labelCurrent;
    final String labelTarget;
    final String targetUnlimited;
    final String labelPersons;
    final String labelProgress;
    final String progressTemplate;
    final String successText;
    /**
     * One span instance serves every labelled line. Each use removes it with clearSpans before the
     * next setSpan.
     */
    final ForegroundColorSpan highlightSpan;

    public GroupDonateMyCreateItemViewHolder(Context context) {
        // Inflated with a null parent, so the row root's layout params are not resolved against
        // the RecyclerView.
        super(View.inflate(context, R.layout.group_donate_list_my_create_item, null));
        ButterKnife.bind(this, itemView);
        labelCurrent = context.getString(R.string.group_donate_create_list_item_label_current);
        labelTarget = context.getString(R.string.group_donate_create_list_item_label_target);
        targetUnlimited = context.getString(R.string.group_donate_create_list_item_target_unlimit);
        labelPersons = context.getString(R.string.group_donate_create_list_item_label_persons_count);
        labelProgress = context.getString(R.string.group_donate_create_list_item_label_progress);
        progressTemplate = context.getString(R.string.group_donate_create_list_item_progress_template);
        successText = context.getString(R.string.group_donate_create_list_item_progress_success);
        highlightSpan = new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, context.getTheme()));
    }

    @Override
    protected void bind(GroupDonateCreateItem item, int position, EditorCallback callback) {
        super.bind(item, position, callback);
        // Starts true and is cleared when the goal is unlimited or not yet reached. It decides the
        // action button's text.
        boolean isSuccess = true;
        txtTitle.setText(item.donate.title);
        setHighlightedText(txtCurrent, labelCurrent, String.valueOf(item.donate.current));
        setHighlightedText(txtPresonCount, labelPersons, String.valueOf(item.donate.presonCount));
        if (item.donate.target > 0) {
            setHighlightedText(txtTarget, labelTarget, String.valueOf(item.donate.target));
            // With target 1000, current 400 shows the progress template and the edit text, while
            // current 1000 or more shows successText and the create text.
            if (item.donate.current < item.donate.target) {
                // Every "$1" in the template is replaced by the progress value as plain text, so
                // progress 40 puts 40 in its place.
                setHighlightedText(txtProgress, labelProgress, progressTemplate.replace("$1", String.valueOf(item.donate.progress)));
                isSuccess = false;
            } else {
                setHighlightedText(txtProgress, labelProgress, successText);
            }
            txtProgress.setVisibility(View.VISIBLE);
        } else {
            // 未设置筹款目标时显示为无限制
            setHighlightedText(txtTarget, labelTarget, targetUnlimited);
            txtProgress.setVisibility(View.GONE);
            isSuccess = false;
        }
        btnAction.setText(isSuccess ? R.string.group_donate_create_list_item_project_create : R.string.group_donate_create_list_item_project_edit);

        // Only state 8192 shows the action button. Every other state shows txtState and hides the
        // button.
        if (item.donate.relativeProject.state == 8192) {
            txtState.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
        } else {
            txtState.setVisibility(View.VISIBLE);
            btnAction.setVisibility(View.GONE);
        }

        // Without a cover URL the default avatar resource is loaded, so a recycled row does not
        // keep the previous item's picture.
        if (!TextUtils.isEmpty(item.donate.relativeProject.coverUrl)) {
            Picasso.with(Application.getInstance()).load(item.donate.relativeProject.coverUrl)
                    .error(R.mipmap.ic_avatar_default)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .into(imgPicture);
        } else {
            Picasso.with(Application.getInstance()).load(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .into(imgPicture);
        }
        // Reassigned on every bind so that a recycled row takes this item's handlers.
        btnAction.setOnClickListener(item.actionClickListener);
        itemView.setOnClickListener(item.itemClickListener);
    }

    protected void setHighlightedText(TextView targetText, String label, String value) {
        // Appends the label, then the value, and colors only the value. For a 7-character label
        // and the value "500", the span covers offsets 7 to 10.
        titleBuilder.append(label).append(value);
        titleBuilder.setSpan(highlightSpan, titleBuilder.length() - value.length(), titleBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        targetText.setText(titleBuilder);
        // Leaves the builder empty with no spans, which is the state the next call's length-based
        // offsets assume.
        titleBuilder.clearSpans();
        titleBuilder.clear();
    }
}
