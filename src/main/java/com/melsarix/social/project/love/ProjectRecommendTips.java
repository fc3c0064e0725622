/*
 * Holds tip content for the project pages. RecommendSuccessTips fills a host view's content,
 * title, hint and count parts with the notice shown once a project has been recommended to the
 * home page. The host calls each bind method with its own views, and the loading callbacks do
 * nothing here.
 */
package com.melsarix.social.project.love;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melsarix.social.project.love.alert.ProjectPageView;
import com.melsarix.social.ui.view.CatContentView;
import com.melsarix.social.util.DisplayUtils;

/**
 * 项目推荐相关提示
 */
public interface ProjectRecommendTips {

    /**
     * 首页推荐成功的提示内容
     */
    class RecommendSuccessTips implements EditViewCallback {
        private ProjectPageView presenter;

        public RecommendSuccessTips(ProjectPageView presenter) {
            this.presenter = presenter;
        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void bindContentView(CatContentView contentView) {
            // The body text aligns to the start edge and centres vertically.
            contentView.setCatContent("您的项目已成功被推荐到首页，及时回复支持者感谢，不定时更新患者近况，会有助于你的项目筹款。", Gravity.START | Gravity.CENTER_VERTICAL, 1);
        }

        @Override
        public void bindTitleView(TextView textView) {
            SpannableStringBuilder style = new SpannableStringBuilder("首页推荐成功，展示中");
            // The size span covers the whole title at 21dp converted to pixels, because
            // AbsoluteSizeSpan's int constructor takes pixels. INCLUSIVE_EXCLUSIVE extends the
            // span to text inserted at the start but not at the end.
            style.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(21)), 0, style.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(style);
            textView.setGravity(Gravity.CENTER);
        }

        @Override
        public void bindHintView(TextView textView) {
            // The hint view is forced visible whatever its previous state and labelled as the
            // return action.
            textView.setVisibility(View.VISIBLE);
            textView.setText("返回项目");
        }

        @Override
        public void bindCountView(TextView textView) {
            // Only visibility is set; the count text is left as the host supplied it.
            textView.setVisibility(View.VISIBLE);
        }

    }

}
