/*
 * Assigns the timeline row views of a TimelineCardViewHolder: the two connector lines, the status
 * icon, title, subhead, date, phone text and phone row. The holder's constructor triggers this
 * through ButterKnife.bind. Unbind nulls every field and the stored holder, so a second unbind
 * throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectLoveEmergencyPayProgressProvider$TimelineCardViewHolder_ViewBinding<T extends ProjectLoveEmergencyPayProgressProvider.TimelineCardViewHolder> implements Unbinder {

    protected T target;

    /**
     * The connector lines use plain View lookups. The other views are checked against their widget
     * class and fail with the field name when the id is missing or the view has another type.
     */
    public ProjectLoveEmergencyPayProgressProvider$TimelineCardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.lineUp = Utils.findRequiredView(source, R.id.line_up, "field 'lineUp'");
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.lineDown = Utils.findRequiredView(source, R.id.line_down, "field 'lineDown'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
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
