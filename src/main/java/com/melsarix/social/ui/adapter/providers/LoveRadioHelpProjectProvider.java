/*
 * Provides the list row for a help project: a switch, an image, a title and three counters, where
 * the switch opens and closes the detail container. The provider inflates the row, and its inner
 * holder copies card fields into the views on bind. Flipping the switch writes the new state into
 * the card the holder shows and then reports the row's adapter position to the provider's
 * listener. alphaAnimation fades the detail container and hides it when the fade ends.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.project.loveradio.card.LoveRadioHelpProjectCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;

public class LoveRadioHelpProjectProvider extends ProjectItemProvider<LoveRadioHelpProjectCard, LoveRadioHelpProjectProvider.LoveRadioHelpProjectVH> {

    public LoveRadioHelpProjectProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public LoveRadioHelpProjectVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with attachToRoot false lets the list attach the row itself while the parent
        // still supplies its layout params.
        return new LoveRadioHelpProjectVH(inflater.inflate(R.layout.item_love_radio_help_project, parent, false));
    }

    @Override
    public ProjectFilter check(LoveRadioHelpProjectCard data) {
        return null;
    }

    public class LoveRadioHelpProjectVH extends ProjectVH<LoveRadioHelpProjectCard, LoveRadioHelpProjectVH> {

        @BindView(R.id.switchBtn)
        SwitchView switchBtn;
        @BindView(R.id.iv_img)
        RoundImageView ivImg;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_help_num)
        TextView tvHelpNum;
        @BindView(R.id.tv_prove_num)
        TextView tvProveNum;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.v_bottom)
        View vBottom;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        public LoveRadioHelpProjectVH(View itemView) {
            // The one-argument form passes no listener to the base holder; switch changes still
            // reach the provider's listener through toggle.
            this(itemView, null);
        }

        public LoveRadioHelpProjectVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // The views are used right after super returns, so they must already be bound by then;
            // the bottom view and status text stay hidden for every row because bind never shows
            // them.
            vBottom.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            switchBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void toggleToOff(View view) {
                    toggle(false);
                }

                @Override
                public void toggleToOn(View view) {
                    toggle(true);
                }
            });
        }

        private void toggle(boolean toggle) {
            // The instanceof check skips the write when no card of this type is bound yet, but the
            // listener is still notified.
            if (baseCard instanceof LoveRadioHelpProjectCard) {
                ((LoveRadioHelpProjectCard) baseCard).toggle = toggle;
            }
            // Notify the provider's listener so the list can react to the switch change
            CardAdapter.OnItemClickListener mOnItemClickListener = LoveRadioHelpProjectProvider.this.mOnItemClickListener;
            if (mOnItemClickListener != null) {
                // The position is read when the switch changes, so it reflects where the row is
                // now rather than where it was when bound.
                mOnItemClickListener.onItemOnclick(getAdapterPosition());
            }
        }

        @Override
        protected void bind(LoveRadioHelpProjectCard data) {
            switchBtn.setOpened(data.toggle);
            // The container follows the state saved in the card, so a row that scrolls back in is
            // open or closed the way the user last left it.
            llContainer.setVisibility(data.toggle ? View.VISIBLE : View.GONE);
            // The load is skipped when there is no URL or the row's activity is finishing, so no
            // load starts against an activity being torn down.
            if (!TextUtils.isEmpty(data.imageUrl) && !AppContext.isActivityFinishing(itemView.getContext())) {
                GlideApp.with(itemView.getContext()).load(data.imageUrl).into(ivImg);
            }

            if (!TextUtils.isEmpty(data.imageUrl) && !AppContext.isActivityFinishing(itemView.getContext())) {
                GlideApp.with(itemView.getContext()).load(data.imageUrl).into(ivImg);
            }

            // An empty title clears whatever text the recycled view last showed.
            if (!TextUtils.isEmpty(data.title)) {
                tvTitle.setText(data.title);
            } else {
                tvTitle.setText("");
            }

            // Counts become strings before formatting; with supportNum 12 the help-number resource
            // receives the argument "12".
            tvHelpNum.setText(itemView.getContext().getString(R.string.love_radio_detail_help_num, String.valueOf(data.supportNum)));
            tvProveNum.setText(itemView.getContext().getString(R.string.love_radio_detail_prove_num, String.valueOf(data.proveNum)));
            tvProgress.setText(String.format(itemView.getContext().getString(R.string.love_radio_detail_progress), String.valueOf(data.progress)));
        }

        @Override
        protected void collect(LoveRadioHelpProjectCard data) {

        }

        public void alphaAnimation(float start, float end, long duration) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(llContainer, "alpha", start, end);
            animator.setDuration(duration);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The container is hidden when the fade finishes whatever the end value, and
                    // its alpha is left at that end value.
                    llContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }
}
