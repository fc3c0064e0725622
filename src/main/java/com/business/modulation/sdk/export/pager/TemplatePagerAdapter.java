/*
 * Supplies the pages of a ViewPager from a list of templates, turning each entry into a fragment
 * and a tab title. Bottom-tab templates that have a center key are wrapped in a fixed or scroll
 * head fragment, chosen by the top navigation style. For any other style they are handed straight
 * to FragmentRegistry. Top-tab templates go to FragmentRegistry by their view type. The list is
 * set through setTemplates after construction and read on each getItem, getPageTitle and getCount.
 */
package com.business.modulation.sdk.export.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.business.modulation.sdk.cache.template2.BottomTabTemplate;
import com.business.modulation.sdk.cache.template2.TopTabTemplate;
import com.business.modulation.sdk.export.embed.FixedHeadFragment;
import com.business.modulation.sdk.export.embed.ScrollHeadFragment;
import com.business.modulation.sdk.export.registry.FragmentRegistry;
import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

public class TemplatePagerAdapter extends FragmentPagerAdapter {

    /**
     * Null until setTemplates is called; getCount then reports 0.
     */
    private List<? extends TemplateBase> templates;

    public TemplatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTemplates(List<? extends TemplateBase> templates) {
        this.templates = templates;
    }

    @Override
    public Fragment getItem(int position) {
        // Any exception, including a null list or a bottom tab without center or top navigation,
        // is logged and falls through to a blank Fragment, so getItem never returns null.
        try {
            TemplateBase templateBase = templates.get(position);
            if (templateBase != null && templateBase instanceof BottomTabTemplate) {
                BottomTabTemplate bottomTabTemplate = (BottomTabTemplate) templateBase;
                // An empty center key also falls through to the blank Fragment.
                if (!TextUtils.isEmpty(bottomTabTemplate.mCenter.templateKey)) {
                    if ("fixed".equals(bottomTabTemplate.mTopNavigation.style)) {
                        FixedHeadFragment fragment = new FixedHeadFragment();
                        // The position lets the head fragment choose between attaching its center
                        // at once (position 0) or after a delay.
                        fragment.setTemplate(bottomTabTemplate, position);
                        return fragment;
                    } else if ("scroll".equals(bottomTabTemplate.mTopNavigation.style)) {
                        ScrollHeadFragment fragment = new ScrollHeadFragment();
                        fragment.setTemplate(bottomTabTemplate, position);
                        return fragment;
                    } else {
                        // Pages built here directly use topLevel true, whereas the head fragments
                        // create their centers with false.
                        return FragmentRegistry.createFragment(true, bottomTabTemplate.mCenter.templateKey);
                    }
                }
            } else if (templateBase != null && templateBase instanceof TopTabTemplate) {
                TopTabTemplate templateBean = (TopTabTemplate) templateBase;
                if (!TextUtils.isEmpty(templateBean.viewType)) {
                    return FragmentRegistry.createFragment(true, templateBean.viewType);
                }
            }
        } catch (Throwable t) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
        }
        return new Fragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the list fall back to the superclass title.
        if (templates != null && position < templates.size()) {
            TemplateBase templateBase = templates.get(position);
            if (templateBase != null && templateBase instanceof BottomTabTemplate) {
                BottomTabTemplate bottomTabTemplate = (BottomTabTemplate) templateBase;
                // A null bottom-tab title falls through to the later checks instead of being
                // returned.
                if (bottomTabTemplate.mBottomTab.title != null) {
                    return bottomTabTemplate.mBottomTab.title;
                }
            }
            if (templateBase != null && templateBase instanceof TopTabTemplate) {
                TopTabTemplate templateBean = (TopTabTemplate) templateBase;
                // displayName is returned as is, even when it is null.
                return templateBean.displayName;
            }
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return templates != null ? templates.size() : 0;
    }

}
