/*
 * Shows one supported donation as a list row. The constructor inflates the row, binds its views
 * and caches the success text. bind writes the item's title, that fixed text, and the item's time
 * passed through TimeFormatter.formatRelativeTime.
 */
package com.melsarix.social.ui.activity.project.group.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.BaseViewHolder2;
import com.melsarix.social.ui.activity.project.editor.base.EditorCallback;
import com.melsarix.social.util.progress.TimeFormatter;

public class GroupDonateMySupportItemViewHolder extends BaseViewHolder2<GroupDonateSupportItem> {
    @Bind(R.id.picture)
    ImageView imgPicture;

    @Bind(R.id.title)
    TextView txtTitle;

    @Bind(R.id.state)
    TextView txtState;

    @Bind(R.id.time)
    TextView txtTime;

    final String successText;

    public GroupDonateMySupportItemViewHolder(Context context) {
        // Inflated with a null parent, so the row root's layout params are not applied.
        super(View.inflate(context, R.layout.group_donate_list_my_support_item, null));
        ButterKnife.bind(this, itemView);
        successText = context.getString(R.string.group_donate_create_list_item_progress_success);
    }

    @Override
    protected void bind(GroupDonateSupportItem item, int position, EditorCallback callback) {
        super.bind(item, position, callback);
        txtTitle.setText(item.title);
        // Every item gets the same success string here, and the item's own fields do not change
        // it.
        txtState.setText(successText);
        txtTime.setText(TimeFormatter.formatRelativeTime(item.time));
    }
}
