/*
 * Supplies the fixed texts and visibility for a project's success state through the
 * EditActionListener callbacks. It shows a long notice in the content view, a large centred
 * headline when text is cleared, and a return label when text is edited.
 */
package com.melsarix.social.project.love;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melsarix.social.project.love.basic.ProjectDetailView;
import com.melsarix.social.ui.view.CatContentView;
import com.melsarix.social.util.DisplayUtils;

public class ProjectSuccessPage implements EditActionListener {

    /**
     * The view is not kept, so each callback works only on the view passed into it.
     */
    public ProjectSuccessPage(ProjectDetailView view) {

    }

    @Override
    public void onContentSelected(CatContentView catContentView) {
        catContentView.setCatContent("您的项目已成功被推荐到首页，及时回复支持者感谢，不定时更新患者近况，会有助于你的项目筹款。", Gravity.START | Gravity.CENTER_VERTICAL, 1);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onTextCleared(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder("首页推荐成功，展示中");
        // dp2px turns 21dp into pixels for the screen density, and the span covers the whole text,
        // from 0 to its length.
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(21)), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        textView.setGravity(Gravity.CENTER);
    }

    @Override
    public void onFocusText(TextView textView) {
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSave() {

    }

    @Override
    public void onTextEdited(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText("返回项目");
    }
}
