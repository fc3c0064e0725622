package com.melsarix.social.ui.adapter.project;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melsarix.social.bean.category.CategoryTagBean;
import com.melsarix.social.bean.category.CategoryTemplateBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.ui.fragment.project.main.tag.ProjectTagFragment;
import com.melsarix.social.ui.fragment.project.main.template.ProjectTemplateFragment;
import com.melsarix.social.ui.fragment.project.main.template.ProjectTemplateLoveFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the browse screen: first one page per template, then one per tag. The love template
 * gets its login-aware list, every other template the plain one.
 */
public class ProjectBrowsePagerAdapter extends FragmentPagerAdapter {

    private final List<CategoryTemplateBean> templates = new ArrayList<>();
    private final List<CategoryTagBean> tags = new ArrayList<>();

    public ProjectBrowsePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTemplates(List<CategoryTemplateBean> templates) {
        this.templates.clear();
        this.templates.addAll(templates);
        notifyDataSetChanged();
    }

    public void setTags(List<CategoryTagBean> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (position < templates.size()) {
            String template = templates.get(position).template;
            Fragment fragment = "love".equals(template) ? new ProjectTemplateLoveFragment() : new ProjectTemplateFragment();
            Bundle bundle = new Bundle();
            bundle.putString("template", template);
            fragment.setArguments(bundle);
            return fragment;
        }
        CategoryTagBean tag = tags.get(position - templates.size());
        return ProjectTagFragment.newInstance(new TagBean(tag.tagId, tag.name));
    }

    /**
     * Pages are kept by their template or tag, so a page stays with its tab when the tags change.
     */
    @Override
    public long getItemId(int position) {
        if (position < templates.size()) {
            return templates.get(position).template.hashCode();
        }
        return ((long) tags.get(position - templates.size()).tagId) << 32;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return templates.size() + tags.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position < templates.size()) {
            return templates.get(position).name;
        }
        return tags.get(position - templates.size()).name;
    }
}
