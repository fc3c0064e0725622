/*
 * Fills the nine view fields of ProjectDetailLoveVerifyProvider's LoveVerifyVH from the row layout
 * by id, and clears them on unbind. Each lookup goes through the Finder, which fails with the
 * quoted field name when an id is missing or the view has another type. imgCat is cast to
 * CatContentView. unbind nulls the same nine fields so the holder no longer references the views.
 */
package com.melsarix.social.ui.adapter.providers;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveVerifyProvider$LoveVerifyVH$$ViewBinder<T extends ProjectDetailLoveVerifyProvider.LoveVerifyVH> implements ButterKnife.ViewBinder<T> {
    /**
     * All nine ids must exist in the layout; the first missing one stops binding before the later
     * fields are set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvFirst = finder.castView(finder.findRequiredView(source, R.id.tvFirst, "field 'tvFirst'"), R.id.tvFirst, "field 'tvFirst'");
        target.ivFirst = finder.castView(finder.findRequiredView(source, R.id.ivFirst, "field 'ivFirst'"), R.id.ivFirst, "field 'ivFirst'");
        target.tvSecond = finder.castView(finder.findRequiredView(source, R.id.tvSecond, "field 'tvSecond'"), R.id.tvSecond, "field 'tvSecond'");
        target.ivSecond = finder.castView(finder.findRequiredView(source, R.id.ivSecond, "field 'ivSecond'"), R.id.ivSecond, "field 'ivSecond'");
        target.tvThird = finder.castView(finder.findRequiredView(source, R.id.tvThird, "field 'tvThird'"), R.id.tvThird, "field 'tvThird'");
        target.rlItem = finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvBtn = finder.castView(finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn'"), R.id.tv_btn, "field 'tvBtn'");
        target.imgCat = finder.castView(finder.findRequiredView(source, R.id.img_cat, "field 'imgCat'"), R.id.img_cat, "field 'imgCat'");
    }

    /**
     * After this, onBindViewHolder would find null fields, so it must not run on an unbound
     * holder.
     */
    @Override
    public void unbind(T target) {
        target.tvFirst = null;
        target.ivFirst = null;
        target.tvSecond = null;
        target.ivSecond = null;
        target.tvThird = null;
        target.rlItem = null;
        target.tvContent = null;
        target.tvBtn = null;
        target.imgCat = null;
    }
}
