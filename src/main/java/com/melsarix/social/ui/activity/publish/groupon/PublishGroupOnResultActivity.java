/*
 * Shows a result screen with a three-column grid of avatars, a struck-through single price, a
 * person-count line and a success or failure banner. onCreate binds the views, builds the grid and
 * its adapter, then creates and starts the presenter, which sends data back through showAvatars
 * and showResult. Price views and the toolbar are set up after that. The presenter is created once
 * per activity and released in onDestroy.
 */
package com.melsarix.social.ui.activity.publish.groupon;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.publish.groupon.GroupOnAvatarBean;
import com.melsarix.social.interaction.publish.groupon.result.PublishGroupOnResultPresenter;
import com.melsarix.social.interaction.publish.groupon.result.PublishGroupOnResultPresenterImpl;
import com.melsarix.social.interaction.publish.groupon.result.PublishGroupOnResultView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.publish.PublishGroupOnAvatarAdapter;
import com.melsarix.social.util.ColorSpanUtils;

import java.util.List;

public class PublishGroupOnResultActivity extends BaseActivity implements PublishGroupOnResultView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(com.melsarix.library.widget.R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tv_project_name)
    TextView tvProjectName;
    @Bind(R.id.tv_single_price)
    TextView tvSinglePrice;
    @Bind(R.id.tv_person_num)
    TextView tvPersonNum;
    @Bind(R.id.tv_group_on_result)
    TextView tvGroupOnResult;
    @Bind(R.id.tv_group_on_result_text)
    TextView tvGroupOnResultText;
    @Bind(R.id.iv_group_on_result)
    ImageView ivGroupOnResult;

    private PublishGroupOnResultPresenter presenter;
    private PublishGroupOnAvatarAdapter avatarAdapter;

    /**
     * Column count for the avatar grid. It is read only once, when the layout manager is built, so
     * changing it later does not change the grid already shown.
     */
    private int spanCount = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_group_on_result);
        // Views must be bound before any setup step below uses them. The adapter is created before
        // the presenter starts, so showAvatars has an adapter even if start() calls back at once.
        ButterKnife.bind(this);
        initRecyclerView();
        initPresenter();
        setupPriceViews();
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setTitle("支付购买");
        // setSupportActionBar must run before getSupportActionBar, or there is no action bar for
        // the two home-button calls to act on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void setupPriceViews() {
        tvSinglePrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the whole flag set, so ANTI_ALIAS_FLAG is repeated here to keep
        // anti-aliasing alongside the strike-through.
        tvSinglePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The format argument is the literal "3", and the formatted text goes to tvPersonNum, not
        // to tvSinglePrice.
        String price = getString(R.string.publish_group_on_result_price, "3");
        tvPersonNum.setText(price);
    }

    private void initPresenter() {
        presenter = new PublishGroupOnResultPresenterImpl(this, this);
        presenter.start();
    }

    private void initRecyclerView() {
        // A fixed size lets adapter changes skip re-measuring the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        GridLayoutManager manager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(manager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // With nested scrolling off, the grid does not pass scroll deltas to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        avatarAdapter = new PublishGroupOnAvatarAdapter(this);
        recyclerView.setAdapter(avatarAdapter);
    }

    /**
     * Replaces the grid contents with the given list, using the adapter created in
     * initRecyclerView.
     */
    @Override
    public void showAvatars(List<GroupOnAvatarBean> datas) {
        avatarAdapter.setData(datas);
    }

    /**
     * Both branches set the same three views: the title text with a colour span, the detail text
     * and the icon. A later call therefore fully overwrites an earlier result.
     */
    @Override
    public void showResult(boolean isSuccess) {
        if (isSuccess) {
            String result = getString(R.string.publish_group_on_result_success);
            tvGroupOnResult.setText(ColorSpanUtils.createColorSpan(result, 0xFF43AC43, 0, 0));
            String resultText = getString(R.string.publish_group_on_result_success_text);
            tvGroupOnResultText.setText(resultText);
            ivGroupOnResult.setImageResource(R.mipmap.ic_group_on_result_success);
        } else {
            String result = getString(R.string.publish_group_on_result_failed);
            tvGroupOnResult.setText(ColorSpanUtils.createColorSpan(result, 0xFFF25B4B, 0, 0));
            String resultText = getString(R.string.publish_group_on_result_failed_text);
            tvGroupOnResultText.setText(resultText);
            ivGroupOnResult.setImageResource(R.mipmap.ic_group_on_result_failed);
        }
    }

    /**
     * The presenter is released before the superclass teardown. It is non-null here because
     * onCreate always assigns it.
     */
    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
