/*
 * Turns a list of templates into pager pages and titles. A BottomTabTemplate with a center
 * viewType is wrapped in a fixed-head or scroll-head fragment according to mTopNavigation.type. If
 * that type is neither, the router's fragment is used directly, with scene true. A TopTabTemplate
 * goes straight to the router. Anything unmatched, and any failure, yields a blank Fragment.
 */
package app.template.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import app.template.cache.tab.BottomTabTemplate;
import app.template.cache.tab.TopTabTemplate;
import app.template.head.FixedHeadFragment;
import app.template.head.ScrollHeadFragment;
import app.template.router.TemplateRouter;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

public class TemplatePagerAdapter extends FragmentPagerAdapter {

    private List<? extends TemplateBase> templates;

    public TemplatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTemplates(List<? extends TemplateBase> templates) {
        // Keeps the caller's list itself; getCount and getItem read from it, and null means zero
        // pages.
        this.templates = templates;
    }

    @Override
    public int getCount() {
        return templates != null ? templates.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Exceptions are caught below, so a null mCenter or mTopNavigation, or an index outside
        // the list, ends in the blank Fragment at the bottom.
        try {
            TemplateBase templateBase = templates.get(position);
            if (templateBase != null && templateBase instanceof BottomTabTemplate) {
                BottomTabTemplate template = (BottomTabTemplate) templateBase;
                if (!TextUtils.isEmpty(template.mCenter.viewType)) {
                    if ("fixed".equals(template.mTopNavigation.type)) {
                        //create template fragment with fixed head
                        FixedHeadFragment f = new FixedHeadFragment();
                        // Hands over the template and page index. Index 0 makes a preloaded center
                        // attach immediately rather than after one second.
                        f.bindTemplate(template, position);
                        return f;
                    } else if ("scroll".equals(template.mTopNavigation.type)) {
                        //create template fragment with scroll head
                        ScrollHeadFragment f = new ScrollHeadFragment();
                        f.bindTemplate(template, position);
                        return f;
                    }
                    // A navigation type other than "fixed" or "scroll" gives the bare center
                    // fragment with no top bar.
                    return TemplateRouter.createFragment(true, template.mCenter.viewType);
                }
            } else if (templateBase != null && templateBase instanceof TopTabTemplate) {
                TopTabTemplate template = (TopTabTemplate) templateBase;
                if (!TextUtils.isEmpty(template.viewType)) {
                    return TemplateRouter.createFragment(true, template.viewType);
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return new Fragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A BottomTabTemplate with a null title falls through to the TopTabTemplate check and then
        // to the default title from super.
        if (templates != null && position < templates.size()) {
            TemplateBase templateBase = templates.get(position);
            if (templateBase != null && templateBase instanceof BottomTabTemplate) {
                BottomTabTemplate template = (BottomTabTemplate) templateBase;
                if (template.mBottomTab.title != null) {
                    return template.mBottomTab.title;
                }
            }
            if (templateBase != null && templateBase instanceof TopTabTemplate) {
                TopTabTemplate template = (TopTabTemplate) templateBase;
                return template.displayName;
            }
        }
        return super.getPageTitle(position);
    }
}
