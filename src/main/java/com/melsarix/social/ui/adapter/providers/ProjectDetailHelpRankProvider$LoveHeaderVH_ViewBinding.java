/*
 * Finds the seven ranking views of a LoveHeaderVH inside an inflated row and stores them in its
 * fields, and unbind sets those fields back to null. The constructor does every lookup at once.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailHelpRankProvider$LoveHeaderVH_ViewBinding<T extends ProjectDetailHelpRankProvider.LoveHeaderVH> implements Unbinder {
  /**
   * Holds the holder whose fields were filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  public ProjectDetailHelpRankProvider$LoveHeaderVH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source lacks the id or the view is not of the given class.
    // The quoted text names the field in that failure message.
    target.ivAvatarFirst = Utils.findRequiredViewAsType(source, R.id.iv_avatar_first, "field 'ivAvatarFirst'", com.melsarix.social.widget.lvmaomao.avatar.CircleImageView.class);
    target.ivAvatarSecond = Utils.findRequiredViewAsType(source, R.id.iv_avatar_second, "field 'ivAvatarSecond'", com.melsarix.social.widget.lvmaomao.avatar.CircleImageView.class);
    target.ivAvatarThree = Utils.findRequiredViewAsType(source, R.id.iv_avatar_three, "field 'ivAvatarThree'", com.melsarix.social.widget.lvmaomao.avatar.CircleImageView.class);
    target.llRanking = Utils.findRequiredViewAsType(source, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatarFirst = null;
    target.ivAvatarSecond = null;
    target.ivAvatarThree = null;
    target.llRanking = null;
    target.rlFirst = null;
    target.rlSecond = null;
    target.rlThree = null;

    // Cleared last, so the guard above rejects any later unbind call.
    this.target = null;
  }
}
