/*
 * Renders a fixed tip row whose text contains a tappable phone number that opens the dialer. The
 * provider only inflates the layout; all setup happens once in the holder constructor, which
 * formats the string resource with the number, finds it in the result and attaches dialSpan over
 * it. onBindViewHolder leaves the row unchanged, so a recycled row keeps the text set when its
 * holder was built.
 */
package com.melsarix.social.project.create.step3.create.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.create.step3.create.card.ProjectBottomTipS3Card;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppContext;

/**
 * S3 ProviderController
 */
public class ProjectBottomTipS3Provider extends ItemViewProvider<ProjectBottomTipS3Card, ProjectBottomTipS3Provider.ProjectTopTipS3VH> {

    public ProjectBottomTipS3Provider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectTopTipS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectTopTipS3VH(inflater.inflate(R.layout.item_project_s3_bottom_tip, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectTopTipS3VH mHolder, ProjectBottomTipS3Card card) {

    }

    public static class ProjectTopTipS3VH extends CommonVh {

        @BindView(R.id.tv_tip_content)
        TextView tvTip;

        /**
         * Opens the dialer with the number prefilled rather than placing a call.
         */
        public final ClickableSpan dialSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:55501234"));
                Context context = widget.getContext();
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, so it is added only in that case.
                if (!(context instanceof Activity)) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(it);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the base link styling, then removes the underline and applies a fixed
                // colour.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#86df85"));
            }
        };

        public ProjectTopTipS3VH(View itemView, CardAdapter.OnItemClickListener clickListener) {
            super(itemView, clickListener);
            // The number is substituted into the resource's format placeholder, so its position in
            // str depends on the resource text.
            String str = AppContext.getApplication().getString(R.string.project_bottom_tip_s3, "55501234");
            // If the number does not appear in str, start is -1 and setSpan below throws.
            int start = str.lastIndexOf("55501234");
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
            // The span covers start to start + 8, the eight characters of the number.
            stringBuilder.setSpan(dialSpan, start, start + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTip.setText(stringBuilder);
            // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the span
            // is drawn but onClick never runs.
            tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
