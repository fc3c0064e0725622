/*
 * Links each view field of the money provider's LoveVerifyVH to its view in the inflated row by
 * id, and clears the links again. bind looks up every id in source through the Finder and casts
 * the view to the field's type. unbind sets the same thirteen fields to null. The quoted
 * description names the field in the error raised when a required view is missing or has the wrong
 * type.
 */
package com.melsarix.social.ui.adapter.providers;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveVerifyMoneyProvider$LoveVerifyVH$$ViewBinder<T extends ProjectDetailLoveVerifyMoneyProvider.LoveVerifyVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Every field set here must be in place before the holder's constructor touches tvContent1 and
     * tvContent2. If the layout lacks an id, the lookup fails and no later field is assigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView is generic and returns the field's type, so no explicit cast appears here; a
        // view of another type fails at this point.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent1 = finder.castView(finder.findRequiredView(source, R.id.tv_content1, "field 'tvContent1'"), R.id.tv_content1, "field 'tvContent1'");
        target.ivImg1 = finder.castView(finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'"), R.id.iv_img1, "field 'ivImg1'");
        target.llImg1 = finder.castView(finder.findRequiredView(source, R.id.ll_img1, "field 'llImg1'"), R.id.ll_img1, "field 'llImg1'");
        target.tvContent2 = finder.castView(finder.findRequiredView(source, R.id.tv_content2, "field 'tvContent2'"), R.id.tv_content2, "field 'tvContent2'");
        target.ivImg2 = finder.castView(finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2'"), R.id.iv_img2, "field 'ivImg2'");
        target.llImg2 = finder.castView(finder.findRequiredView(source, R.id.ll_img2, "field 'llImg2'"), R.id.ll_img2, "field 'llImg2'");
        target.tvContent3 = finder.castView(finder.findRequiredView(source, R.id.tv_content3, "field 'tvContent3'"), R.id.tv_content3, "field 'tvContent3'");
        target.ivImg3 = finder.castView(finder.findRequiredView(source, R.id.iv_img3, "field 'ivImg3'"), R.id.iv_img3, "field 'ivImg3'");
        target.llImg3 = finder.castView(finder.findRequiredView(source, R.id.ll_img3, "field 'llImg3'"), R.id.ll_img3, "field 'llImg3'");
        target.tvContent4 = finder.castView(finder.findRequiredView(source, R.id.tv_content4, "field 'tvContent4'"), R.id.tv_content4, "field 'tvContent4'");
        target.ivImg4 = finder.castView(finder.findRequiredView(source, R.id.iv_img4, "field 'ivImg4'"), R.id.iv_img4, "field 'ivImg4'");
        target.llImg4 = finder.castView(finder.findRequiredView(source, R.id.ll_img4, "field 'llImg4'"), R.id.ll_img4, "field 'llImg4'");
    }

    /**
     * Nulls every field so the holder no longer references the row's views; the holder must not
     * use them after this.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvContent1 = null;
        target.ivImg1 = null;
        target.llImg1 = null;
        target.tvContent2 = null;
        target.ivImg2 = null;
        target.llImg2 = null;
        target.tvContent3 = null;
        target.ivImg3 = null;
        target.llImg3 = null;
        target.tvContent4 = null;
        target.ivImg4 = null;
        target.llImg4 = null;
    }
}
