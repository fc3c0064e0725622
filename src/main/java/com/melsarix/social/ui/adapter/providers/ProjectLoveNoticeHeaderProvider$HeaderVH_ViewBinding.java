/*
 * Copies views from an inflated header layout into the 21 view fields of a
 * ProjectLoveNoticeHeaderProvider.HeaderVH, and later clears them. The constructor looks up each
 * view by id under source and casts it to the field's type. unbind sets every one of those fields
 * back to null and then drops the holder reference. Construction must come before unbind, and
 * unbind may run only once per binding object: a second call finds target null and throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

/**
 * Generic over T, so the same binding also serves subclasses of HeaderVH. Because it writes
 * straight into the holder's fields, those fields must stay non-private and keep these exact
 * names.
 */
public class ProjectLoveNoticeHeaderProvider$HeaderVH_ViewBinding<T extends ProjectLoveNoticeHeaderProvider.HeaderVH> implements Unbinder {
  /**
   * Holds the holder only between construction and unbind; null means the bindings were already
   * cleared.
   */
  protected T target;

  public ProjectLoveNoticeHeaderProvider$HeaderVH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class; the quoted field name only feeds that error message.
    target.ivCrownSecond = Utils.findRequiredViewAsType(source, R.id.iv_crown_second, "field 'ivCrownSecond'", ImageView.class);
    target.ivAvatarSecond = Utils.findRequiredViewAsType(source, R.id.iv_avatar_second, "field 'ivAvatarSecond'", CircleImageView.class);
    target.rlLoveValueSecond = Utils.findRequiredViewAsType(source, R.id.rl_love_value_second, "field 'rlLoveValueSecond'", RelativeLayout.class);
    target.tvValueSecond = Utils.findRequiredViewAsType(source, R.id.tv_value_second, "field 'tvValueSecond'", TextView.class);
    target.tvNameSecond = Utils.findRequiredViewAsType(source, R.id.tv_name_second, "field 'tvNameSecond'", TextView.class);
    target.tvDescriptionSecond = Utils.findRequiredViewAsType(source, R.id.tv_description_second, "field 'tvDescriptionSecond'", TextView.class);
    target.tvContributeSecond = Utils.findRequiredViewAsType(source, R.id.tv_contribute_second, "field 'tvContributeSecond'", TextView.class);
    target.ivCrownFirst = Utils.findRequiredViewAsType(source, R.id.iv_crown_first, "field 'ivCrownFirst'", ImageView.class);
    target.ivAvatarFirst = Utils.findRequiredViewAsType(source, R.id.iv_avatar_first, "field 'ivAvatarFirst'", CircleImageView.class);
    target.rlLoveValueFirst = Utils.findRequiredViewAsType(source, R.id.rl_love_value_first, "field 'rlLoveValueFirst'", RelativeLayout.class);
    target.tvValueFirst = Utils.findRequiredViewAsType(source, R.id.tv_value_first, "field 'tvValueFirst'", TextView.class);
    target.tvNameFirst = Utils.findRequiredViewAsType(source, R.id.tv_name_first, "field 'tvNameFirst'", TextView.class);
    target.tvDescriptionFirst = Utils.findRequiredViewAsType(source, R.id.tv_description_first, "field 'tvDescriptionFirst'", TextView.class);
    target.tvContributeFirst = Utils.findRequiredViewAsType(source, R.id.tv_contribute_first, "field 'tvContributeFirst'", TextView.class);
    target.ivCrownThree = Utils.findRequiredViewAsType(source, R.id.iv_crown_three, "field 'ivCrownThree'", ImageView.class);
    target.ivAvatarThree = Utils.findRequiredViewAsType(source, R.id.iv_avatar_three, "field 'ivAvatarThree'", CircleImageView.class);
    target.rlLoveValueThree = Utils.findRequiredViewAsType(source, R.id.rl_love_value_three, "field 'rlLoveValueThree'", RelativeLayout.class);
    target.tvValueThree = Utils.findRequiredViewAsType(source, R.id.tv_value_three, "field 'tvValueThree'", TextView.class);
    target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
    target.tvDescriptionThree = Utils.findRequiredViewAsType(source, R.id.tv_description_three, "field 'tvDescriptionThree'", TextView.class);
    target.tvContributeThree = Utils.findRequiredViewAsType(source, R.id.tv_contribute_three, "field 'tvContributeThree'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Turns a repeated unbind into an IllegalStateException instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the holder from keeping the inflated views reachable through these
    // references.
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

    // Cleared last, which arms the guard above for any later call.
    this.target = null;
  }
}
