/*
 * Shows a header picture above a set of tags, each holding a list of link texts, with the texts of
 * one tag listed below. When the template carries a single unnamed tag, the tag strip is hidden
 * and its texts are listed directly. Otherwise the named tags go into a TagFlowLayout, the first
 * is preselected, and selecting another refills the text list through setTagTextAdapter.
 * lastTagSelected is shared by the click and select listeners so that a selection can be restored
 * when a click would leave none. Views are found in initViewInner, which must run before
 * updateViewInner.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.business.modulation.sdk.util.LinkRouter;

import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.CollectionUtils;
import com.melsarix.social.util.StringUtils;
import app.util.stream.ItemStream;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template3001;
import com.business.modulation.sdk.model.templates.items.ItemTag;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.support.adapter.TagFlowAdapter;
import com.business.modulation.sdk.view.support.adapter.TagTextAdapter;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.util.AppContext;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class Container3001 extends ContainerBase {

    private Template3001 template;
    private ImageView ivTopPic;
    private TagFlowLayout flowLayout;
    private RecyclerView rvTagTexts;
    private TagTextAdapter tagTextAdapter;
    /**
     * Index into the filtered tag list, not into the template's raw tags.
     */
    private int lastTagSelected;//上一次选中的Tag
    private View line1;

    public Container3001(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container3001(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container3001(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TemplateBase getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_3001, this);
    }

    @Override
    protected void initViewInner(TemplateBase template) {
        ivTopPic = findViewById(R.id.ivTopPic);
        flowLayout = findViewById(R.id.flowLayout);
        line1 = findViewById(R.id.line1);

        rvTagTexts = findViewById(R.id.rvTagTexts);
        int spacing = DisplayUtils.dp2px(14f);

        // The decoration is added once here; adding it in updateViewInner would stack another
        // spacing on every refresh.
        rvTagTexts.addItemDecoration(new GridSpaceDecoration(spacing, 11));

    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        // A null or foreign template leaves the previous Template3001 in place and the view is
        // rebuilt from it; with none held yet, nothing is drawn.
        if (template != null && template instanceof Template3001) {
            this.template = (Template3001) template;
        }
        if (this.template == null) return;
        String topImgUrl = this.template.image_url;
        if (!StringUtils.isEmpty(topImgUrl) && !AppContext.isActivityFinishing(getContext())) {
            GlideRequest<Drawable> glide = GlideApp.with(getContext()).load(topImgUrl);
            glide.placeholder(R.mipmap.ic_ill_top);
            glide.error(R.mipmap.ic_ill_top);
            glide.transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                    DisplayUtils.dp2px(8f), 0));
            glide.into(ivTopPic);
        }

        List<ItemTag> tags = this.template.item_tags;
        if (!CollectionUtils.isEmpty(tags)) {
            //初始化标签文字适配器
            tagTextAdapter = new TagTextAdapter();
            rvTagTexts.setLayoutManager(new LinearLayoutManager(getContext()));
            // Nested scrolling is off so the list moves with the enclosing page instead of
            // scrolling on its own.
            rvTagTexts.setNestedScrollingEnabled(false);
            rvTagTexts.setAdapter(tagTextAdapter);
            //只有一个Tag，并且Tag没有名字。就不显示流式布局
            if (tags.size() == 1 && StringUtils.isEmpty(tags.get(0).tag_name)) {
                flowLayout.setVisibility(GONE);
                line1.setVisibility(GONE);
                setTagTextAdapter(tags.get(0));
            } else {
                // Null and unnamed tags are filtered out. If none are left, no texts are shown.
                List<ItemTag> itemTagList = ItemStream.of(tags).filter(value -> value != null && !StringUtils.isEmpty(value.tag_name)).toList();

                TagAdapter flowAdapter = new TagFlowAdapter(itemTagList);
                flowLayout.setAdapter(flowAdapter);
                // Position 0 is preselected and recorded before the listeners are set, matching
                // the texts loaded just below.
                flowAdapter.setSelectedList(0);//默认选中第一个
                lastTagSelected = 0;
                if (!itemTagList.isEmpty()) {
                    setTagTextAdapter(itemTagList.get(0));
                }

                // Returning true marks the click as handled; the position is stored for the select
                // listener to fall back on.
                flowLayout.setOnTagClickListener((view, position, parent) -> {
                    lastTagSelected = position;
                    return true;
                });

                flowLayout.setOnSelectListener(selectPosSet -> {
                    // An empty selection set would leave no tag chosen, so lastTagSelected is
                    // selected again instead and the texts shown stay the same.
                    if (CollectionUtils.isEmpty(selectPosSet)) {
                        flowAdapter.setSelectedList(lastTagSelected);
                    } else {
                        // Only the first position in the set is used; for a set {2} the texts of
                        // the third filtered tag are shown.
                        for (Integer selectPos : selectPosSet) {
                            setTagTextAdapter(itemTagList.get(selectPos));
                            break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Points the text list at the texts of one tag; tagTextAdapter must already exist, which holds
     * because this is only called after updateViewInner creates it. The click handler indexes the
     * list captured here, so a tap on row 1 routes texts.get(1).action and then tracks the whole
     * template.
     */
    private void setTagTextAdapter(ItemTag selectTag) {
        List<ItemTag.Text> tagTexts = selectTag.texts;
        tagTextAdapter.setOnItemClickListener((adapter, view, position) -> {
            LinkRouter.route(mContext, tagTexts.get(position).action);
            LinkRouter.trackTemplate(mContext, template);
        });
        tagTextAdapter.setNewData(tagTexts);
    }
}
