/*
 * Shows a titled card with two radio tabs that switch between a news list and a video list built
 * from one mixed item list, plus a button that opens a more-content link for the active tab.
 * updateViewInner splits mTemplate.items by type into template101002List and template102001List,
 * hands them to the two VerticalListLayout views and shows the one matching the checked tab.
 * onCheckedChanged, registered on the RadioGroup during inflation, restyles the tabs, swaps
 * visibility and sets viewMoreAction, which onContentClick routes. ButterKnife fills the annotated
 * fields in inflateViewInner, so every other method depends on that having run first.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.business.modulation.sdk.util.LinkRouter;
import com.business.modulation.sdk.view.layout.params.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template101002;
import com.business.modulation.sdk.model.templates.Template102001;
import com.business.modulation.sdk.model.templates.Template2009;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.support.layout.VerticalListLayout;
import com.melsarix.social.R;

import java.util.ArrayList;
import java.util.List;

public class Container2009 extends ContainerBase implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_item_news_root)
    VerticalListLayout<Template101002, Container101002> llItemNewsRoot;
    @BindView(R.id.ll_item_video_root)
    VerticalListLayout<Template102001, Container102001> llItemVideoRoot;
    @BindView(R.id.btn_viewmore)
    Button btnViewmore;

    @BindView(R.id.tv_tag_title1)
    RadioButton tvTagTitle1;
    @BindView(R.id.tv_tag_title2)
    RadioButton tvTagTitle2;
    @BindView(R.id.rg_tag_root)
    RadioGroup rgTagRoot;

    /**
     * Template currently displayed; null until the first update, and checked by onCheckedChanged
     * before its actions are read.
     */
    private Template2009 mTemplate;

    /**
     * Link for the view-more button, kept in step with the checked tab: action1 for the first tab,
     * action2 for the second.
     */
    private String viewMoreAction;

    /**
     * Reusable buffers for the news-type and video-type items of the current template; created on
     * first use and cleared before each refill.
     */
    private List<Template101002> template101002List;

    private List<Template102001> template102001List;


    public Container2009(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container2009(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container2009(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TemplateBase getTemplate() {
        return mTemplate;
    }

    @Override
    protected void inflateViewInner() {

        LinearLayout.inflate(getContext(), R.layout.container_2009, this);
        // Binds the annotated fields and the button click handler; the RadioGroup listener is set
        // afterwards because rgTagRoot stays null until binding.
        ButterKnife.bind(this);
        rgTagRoot.setOnCheckedChangeListener(this);

    }

    @Override
    protected void initViewInner(TemplateBase template) {

    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        // Nothing is redrawn when ViewUtils.isSameTemplate matches the held template, so repeated
        // updates with the same data leave the user's tab choice and both lists as they are.
        if (!ViewUtils.isSameTemplate(mTemplate, template)) {

            mTemplate = (Template2009) template;

            // The tab checked at update time picks which action the button uses; a later tab
            // change overwrites it in onCheckedChanged.
            viewMoreAction = mTemplate != null && tvTagTitle1.isChecked() ? mTemplate.action1 : mTemplate.action2;

            if (tvTagTitle1.isChecked()) {
                tvTagTitle1.getPaint().setFakeBoldText(true);
            } else {
                tvTagTitle2.getPaint().setFakeBoldText(true);
            }

            //设置标题
            tvTitle.setText(mTemplate.title);
            tvTagTitle1.setText(mTemplate.action_title1);
            tvTagTitle2.setText(mTemplate.action_title2);

            List<TemplateBase> items = mTemplate.items;
            if (items != null && items.size() > 0) {


                if (template101002List == null) {
                    template101002List = new ArrayList<>();
                }

                if (template102001List == null) {
                    template102001List = new ArrayList<>();
                }

                // Clearing both lists drops the items of the previous template so they are not
                // shown alongside the new ones.
                template101002List.clear();
                template102001List.clear();

                // Items of any other type are ignored; for example [news, video, news, other]
                // yields two news entries and one video entry.
                for (TemplateBase base : mTemplate.items) {
                    if (base instanceof Template101002) {

                        template101002List.add((Template101002) base);
                    } else if (base instanceof Template102001) {

                        template102001List.add((Template102001) base);
                    }
                }

                // Only the final news entry is flagged, and only when at least one news entry
                // exists; video entries get no such flag.
                if (!template101002List.isEmpty()) {
                    template101002List.get(template101002List.size() - 1).local_runtime_last_index = true;
                }

                llItemNewsRoot.setItems(template101002List);
                llItemVideoRoot.setItems(template102001List);
                // The two lists are set to opposite states, driven by which tab is checked.
                llItemNewsRoot.setVisibility(tvTagTitle1.isChecked() ? VISIBLE : GONE);
                llItemVideoRoot.setVisibility(tvTagTitle1.isChecked() ? GONE : VISIBLE);

            } else {

                //隐藏，没有数据
                llItemNewsRoot.setVisibility(GONE);
                llItemVideoRoot.setVisibility(GONE);

            }
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Unknown ids fall to default and change nothing. Each tab branch gives the chosen tab the
        // highlight colour and bold text and resets the other tab, so the bold styling set in
        // updateViewInner is overwritten in full.
        switch (checkedId) {
            case R.id.tv_tag_title1:

                // Falls back to an empty string when no template has arrived yet, so the button
                // then routes an empty action.
                viewMoreAction = mTemplate != null ? mTemplate.action1 : "";

                tvTagTitle1.setTextColor(mContext.getResources().getColor(R.color.color_43AC43));
                tvTagTitle1.getPaint().setFakeBoldText(true);
                tvTagTitle2.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                tvTagTitle2.getPaint().setFakeBoldText(false);

                //显示资讯内容
                llItemNewsRoot.setVisibility(VISIBLE);
                llItemVideoRoot.setVisibility(GONE);

                tvTagTitle1.setChecked(true);
                tvTagTitle2.setChecked(false);


                break;

            case R.id.tv_tag_title2:

                viewMoreAction = mTemplate != null ? mTemplate.action2 : "";

                tvTagTitle1.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                tvTagTitle1.getPaint().setFakeBoldText(false);
                tvTagTitle2.setTextColor(mContext.getResources().getColor(R.color.color_43AC43));
                tvTagTitle2.getPaint().setFakeBoldText(true);
                //显示视频内容
                llItemNewsRoot.setVisibility(GONE);
                llItemVideoRoot.setVisibility(VISIBLE);

                tvTagTitle1.setChecked(false);
                tvTagTitle2.setChecked(true);

                break;
            default:
                break;
        }
    }


    /**
     * Called through the binding class's debounced click listener; routes whichever action the
     * last update or tab change stored, then records tracking for the whole template.
     */
    @OnClick(R.id.btn_viewmore)
    public void onContentClick(View view) {

        LinkRouter.route(mContext, viewMoreAction);
        LinkRouter.trackTemplate(mContext, mTemplate);
    }
}
