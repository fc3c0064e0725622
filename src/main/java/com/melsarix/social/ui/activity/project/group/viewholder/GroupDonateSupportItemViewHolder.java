/*
 * Shows one donation support entry in a list: avatar, info text, comment and a relative time. The
 * constructor inflates the item layout, binds the annotated fields and reads the divider indent.
 * After that, bindData fills the views for each item. The listener's item count decides whether
 * this row's divider is indented or runs full width, so the row's position changes its appearance
 * as well as its data.
 */
package com.melsarix.social.ui.activity.project.group.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.project.editor.base.BaseViewHolder2;
import com.melsarix.social.ui.activity.project.editor.base.EditorCallback;
import com.melsarix.social.util.progress.TimeFormatter;
import com.squareup.picasso.Picasso;

public class GroupDonateSupportItemViewHolder extends BaseViewHolder2<SupportItemData> {
    /**
     * Divider indent in pixels for rows that are not last, read once in the constructor.
     */
    private final int textLeftMargin;
    @Bind(R.id.avatar)
    ImageView imgAvatar;
    @Bind(R.id.info)
    TextView txtInfo;
    @Bind(R.id.comment)
    TextView txtComment;
    @Bind(R.id.time)
    TextView txtTime;
    @Bind(R.id.divider)
    View divider;

    public GroupDonateSupportItemViewHolder(Context context) {
        super(View.inflate(context, R.layout.group_donate_support_item, null));
        // Binding must come after inflation because the annotated fields are looked up inside
        // itemView.
        ButterKnife.bind(this, itemView);
        textLeftMargin = context.getResources().getDimensionPixelSize(R.dimen.group_donate_support_item_text_left_margin);
    }

    @Override
    protected void bindData(SupportItemData data, int whichIndex, EditorCallback listener) {
        super.bindData(data, whichIndex, listener);
        txtInfo.setText(data.info);
        txtComment.setText(data.comment);
        txtTime.setText(TimeFormatter.formatRelativeTime(data.time));
        // A null or empty URL still goes through Picasso with the default drawable, so a reused
        // holder does not keep the previous item's avatar.
        if (!TextUtils.isEmpty(data.avatarUrl)) {
            Picasso.with(Application.getInstance()).load(data.avatarUrl).error(R.mipmap.ic_avatar_default).placeholder(R.mipmap.ic_avatar_default).into(imgAvatar);
        } else {
            Picasso.with(Application.getInstance()).load(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).placeholder(R.mipmap.ic_avatar_default).into(imgAvatar);
        }
        // The divider is indented for every item except the last one, where it spans the full width
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) divider.getLayoutParams();
        // With 5 items, indexes 0 to 3 get textLeftMargin and index 4 gets a margin of 0.
        if (whichIndex < listener.getItemCount() - 1) {
            // requestLayout runs only when the margin actually changes, so rebinding a row at the
            // same position does not trigger a relayout.
            if (param.leftMargin != textLeftMargin) {
                param.leftMargin = textLeftMargin;
                divider.requestLayout();
            }
        } else {
            if (param.leftMargin != 0) {
                param.leftMargin = 0;
                divider.requestLayout();
            }
        }
    }
}
