/*
 * Shows the credit step's top tip straight from its layout and opens a web page when the phone
 * icon is tapped. Binding writes nothing, so the title and description keep their inflated
 * content. The holder registers itself as the click handler for the icon only. Its onClick builds
 * a WEB_URI route carrying the url_meiqia string as the url query parameter and hands it to
 * PageRouter.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditTopTipCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.PageRouter;

public class CreditTopTipProvider extends ItemViewProvider<CreditTopTipCard, CreditTopTipProvider.ProjectTopTipS3VH> {

    public CreditTopTipProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectTopTipS3VH holder, CreditTopTipCard card) {
    }

    @Override
    public ProjectTopTipS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectTopTipS3VH(inflater.inflate
                (R.layout.item_project_credit_s1_toptip, parent, false), mOnItemClickListener);
    }

    public static class ProjectTopTipS3VH extends CommonVh implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_custom_phone)
        ImageView ivCustomPhone;

        public ProjectTopTipS3VH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            ivCustomPhone.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // v is not checked because only ivCustomPhone is given this listener.
            // appendQueryParameter encodes the address, the icon's context starts the route, and
            // the string comes from the application context.
            PageRouter.openUri(ivCustomPhone.getContext(), ApiUrls.Routes.WEB_URI.buildUpon()
                    .appendQueryParameter("url", AppContext.getContext().getString(R.string.url_meiqia)).build());
        }
    }
}
