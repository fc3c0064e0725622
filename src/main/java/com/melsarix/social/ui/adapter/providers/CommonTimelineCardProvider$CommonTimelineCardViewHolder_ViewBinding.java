/*
 * Looks up the eight views of a timeline row and assigns them to a CommonTimelineCardViewHolder:
 * the upper and lower path lines, icon, title, content, date, phone text and phone container.
 * unbind nulls the same eight fields and then the target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CommonTimelineCardProvider$CommonTimelineCardViewHolder_ViewBinding<T extends com.melsarix.social.ui.adapter.providers.CommonTimelineCardProvider.CommonTimelineCardViewHolder> implements Unbinder {
    protected T target;

    public CommonTimelineCardProvider$CommonTimelineCardViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // The path lines are fetched with findRequiredView without a type, since the holder stores
        // them as plain View.
        target.lineUp = Utils.findRequiredView(source, R.id.line_up, "field 'lineUp'");
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.lineDown = Utils.findRequiredView(source, R.id.line_down, "field 'lineDown'");
        // The id refers to the title TextView in common_timeline_item.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        // A missing required id makes the lookup throw, so the row layout must contain every one
        // of these views.
        target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.lineUp = null;
        target.ivIcon = null;
        target.lineDown = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvDate = null;
        target.tvTel = null;
        target.llTel = null;
        this.target = null;
    }
}
