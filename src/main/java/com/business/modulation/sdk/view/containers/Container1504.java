/*
 * Shows a Template1504's item list as a grid in a RecyclerView, with a divider decoration chosen
 * by orientation and a solid background color. initViewInner creates the TemplateAdapter once.
 * Each changed template then goes through updateInfo, which sets the layout manager on first use,
 * swaps the decoration, paints the background, attaches the adapter and replaces its items.
 * getTemplate returns the template last drawn.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.util2.ColorUtils;
import app.util2.TemplateUtils;
import ui.shape.DrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template1504;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.adapter.TemplateAdapter;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.DividerItemDecoration;
import com.melsarix.social.util.AndroidUtilsCompat;

public class Container1504 extends ContainerBase {
    @BindView(R.id.rv)
    RecyclerView rv;
    private Template1504 mTemplate;
    /**
     * Created in initViewInner and reused for every template, so updateInfo depends on
     * initViewInner having run first.
     */
    private TemplateAdapter baseAdapter;

    public Container1504(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container1504(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container1504(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.layout_rv_list, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewInner(TemplateBase template) {
        baseAdapter = new TemplateAdapter(getContext());
    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        if (!TemplateUtils.isSameTemplate(mTemplate, template)) {
            // The cast requires a Template1504; other template types throw ClassCastException.
            mTemplate = (Template1504) template;
            updateInfo();
        }
    }

    @Override
    public TemplateBase getTemplate() {
        return mTemplate;
    }

    private void updateInfo() {
        Context context = getContext();
        // The layout manager is created only once, with one column per item of the first template
        // shown; for example, 4 items give 4 columns, and later templates keep 4 columns even if
        // their item count differs.
        if (rv.getLayoutManager() == null)
            rv.setLayoutManager(new GridLayoutManager(context, mTemplate.items.size()));

        // Removing index 0 before adding at index 0 stops repeated updates from stacking dividers.
        // An orientation other than 0 or 1 matches no case, so the list gets no divider from this
        // method.
        if (rv.getItemDecorationCount() > 0)
            rv.removeItemDecorationAt(0);
        switch (mTemplate.orientation) {
            case 0:
                rv.addItemDecoration(new DividerItemDecoration(context, 0, R.drawable.divider_grid), 0);
                break;
            case 1:
                rv.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.divider_grid), 0);
                break;
        }
        // A missing bg_color falls back to -1, which as an ARGB int is opaque white.
        int color = !TextUtils.isEmpty(mTemplate.bg_color) ? ColorUtils.parseColor(mTemplate.bg_color) : -1;
        GradientDrawable solidDrawable = DrawableFactory.createSolidDrawable(color);
        AndroidUtilsCompat.setBackgroundCompat(rv, solidDrawable);
        // The adapter is attached before replaceAll, so the new items go to the adapter the list
        // is already showing.
        rv.setAdapter(baseAdapter);
        baseAdapter.replaceAll(mTemplate.items);

    }
}
