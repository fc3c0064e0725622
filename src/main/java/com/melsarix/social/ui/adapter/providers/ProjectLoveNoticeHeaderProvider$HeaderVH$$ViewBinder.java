/*
 * Looks up every view of a HeaderVH in its row, stores each in the matching field, and clears
 * those fields again on unbind. bind must have run before onBindViewHolder touches the holder,
 * since every field starts null. Each lookup is required, so a layout lacking any of the 21 ids
 * fails at bind time rather than later through a null field. The order of the lookups has no
 * effect, because each pair of calls is independent.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * T is bounded by HeaderVH, so the same binder serves HeaderVH and any subclass of it.
 */
public class ProjectLoveNoticeHeaderProvider$HeaderVH$$ViewBinder<T extends ProjectLoveNoticeHeaderProvider.HeaderVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; it only carries the found view into the cast
        // that follows.
        View view;
        // findRequiredView raises an error carrying the field description when the id is absent,
        // instead of returning null.
        view = (View) finder.findRequiredView(source, R.id.iv_crown_second, "field 'ivCrownSecond'");
        // castView casts to the field's declared type, such as CircleImageView for the avatars,
        // and reports the same description if the view has another class.
        target.ivCrownSecond = finder.castView(view, R.id.iv_crown_second, "field 'ivCrownSecond'");
        view = (View) finder.findRequiredView(source, R.id.iv_avatar_second, "field 'ivAvatarSecond'");
        target.ivAvatarSecond = finder.castView(view, R.id.iv_avatar_second, "field 'ivAvatarSecond'");
        view = (View) finder.findRequiredView(source, R.id.rl_love_value_second, "field 'rlLoveValueSecond'");
        target.rlLoveValueSecond = finder.castView(view, R.id.rl_love_value_second, "field 'rlLoveValueSecond'");
        view = (View) finder.findRequiredView(source, R.id.tv_value_second, "field 'tvValueSecond'");
        target.tvValueSecond = finder.castView(view, R.id.tv_value_second, "field 'tvValueSecond'");
        view = (View) finder.findRequiredView(source, R.id.tv_name_second, "field 'tvNameSecond'");
        target.tvNameSecond = finder.castView(view, R.id.tv_name_second, "field 'tvNameSecond'");
        view = (View) finder.findRequiredView(source, R.id.tv_description_second, "field 'tvDescriptionSecond'");
        target.tvDescriptionSecond = finder.castView(view, R.id.tv_description_second, "field 'tvDescriptionSecond'");
        view = (View) finder.findRequiredView(source, R.id.tv_contribute_second, "field 'tvContributeSecond'");
        target.tvContributeSecond = finder.castView(view, R.id.tv_contribute_second, "field 'tvContributeSecond'");
        // Slot one's views follow. The lookup order differs from the field order in HeaderVH,
        // which changes nothing.
        view = (View) finder.findRequiredView(source, R.id.iv_crown_first, "field 'ivCrownFirst'");
        target.ivCrownFirst = finder.castView(view, R.id.iv_crown_first, "field 'ivCrownFirst'");
        view = (View) finder.findRequiredView(source, R.id.iv_avatar_first, "field 'ivAvatarFirst'");
        target.ivAvatarFirst = finder.castView(view, R.id.iv_avatar_first, "field 'ivAvatarFirst'");
        view = (View) finder.findRequiredView(source, R.id.rl_love_value_first, "field 'rlLoveValueFirst'");
        target.rlLoveValueFirst = finder.castView(view, R.id.rl_love_value_first, "field 'rlLoveValueFirst'");
        view = (View) finder.findRequiredView(source, R.id.tv_value_first, "field 'tvValueFirst'");
        target.tvValueFirst = finder.castView(view, R.id.tv_value_first, "field 'tvValueFirst'");
        view = (View) finder.findRequiredView(source, R.id.tv_name_first, "field 'tvNameFirst'");
        target.tvNameFirst = finder.castView(view, R.id.tv_name_first, "field 'tvNameFirst'");
        view = (View) finder.findRequiredView(source, R.id.tv_description_first, "field 'tvDescriptionFirst'");
        target.tvDescriptionFirst = finder.castView(view, R.id.tv_description_first, "field 'tvDescriptionFirst'");
        view = (View) finder.findRequiredView(source, R.id.tv_contribute_first, "field 'tvContributeFirst'");
        target.tvContributeFirst = finder.castView(view, R.id.tv_contribute_first, "field 'tvContributeFirst'");
        // Slot three's views, ending with the contribute text that onBindViewHolder colours green
        // and setVisibilityAll colours with the hint colour.
        view = (View) finder.findRequiredView(source, R.id.iv_crown_three, "field 'ivCrownThree'");
        target.ivCrownThree = finder.castView(view, R.id.iv_crown_three, "field 'ivCrownThree'");
        view = (View) finder.findRequiredView(source, R.id.iv_avatar_three, "field 'ivAvatarThree'");
        target.ivAvatarThree = finder.castView(view, R.id.iv_avatar_three, "field 'ivAvatarThree'");
        view = (View) finder.findRequiredView(source, R.id.rl_love_value_three, "field 'rlLoveValueThree'");
        target.rlLoveValueThree = finder.castView(view, R.id.rl_love_value_three, "field 'rlLoveValueThree'");
        view = (View) finder.findRequiredView(source, R.id.tv_value_three, "field 'tvValueThree'");
        target.tvValueThree = finder.castView(view, R.id.tv_value_three, "field 'tvValueThree'");
        view = (View) finder.findRequiredView(source, R.id.tv_name_three, "field 'tvNameThree'");
        target.tvNameThree = finder.castView(view, R.id.tv_name_three, "field 'tvNameThree'");
        view = (View) finder.findRequiredView(source, R.id.tv_description_three, "field 'tvDescriptionThree'");
        target.tvDescriptionThree = finder.castView(view, R.id.tv_description_three, "field 'tvDescriptionThree'");
        view = (View) finder.findRequiredView(source, R.id.tv_contribute_three, "field 'tvContributeThree'");
        target.tvContributeThree = finder.castView(view, R.id.tv_contribute_three, "field 'tvContributeThree'");
    }

    /**
     * Nulls all 21 fields. After this, the holder must be bound again before onBindViewHolder or
     * setVisibilityAll use it, or they would throw on a null field.
     */
    @Override
    public void unbind(T target) {
        target.ivCrownSecond = null;
        target.ivAvatarSecond = null;
        target.rlLoveValueSecond = null;
        target.tvValueSecond = null;
        target.tvNameSecond = null;
        target.tvDescriptionSecond = null;
        target.tvContributeSecond = null;
        target.ivCrownFirst = null;
        target.ivAvatarFirst = null;
        target.rlLoveValueFirst = null;
        target.tvValueFirst = null;
        target.tvNameFirst = null;
        target.tvDescriptionFirst = null;
        target.tvContributeFirst = null;
        target.ivCrownThree = null;
        target.ivAvatarThree = null;
        target.rlLoveValueThree = null;
        target.tvValueThree = null;
        target.tvNameThree = null;
        target.tvDescriptionThree = null;
        target.tvContributeThree = null;
    }
}
