/*
 * Shows the group-on purchase screen: a three-column grid of avatars, an end-time line with
 * highlighted text, and a single price drawn struck through. onCreate binds the views, prepares
 * the grid, asks the presenter to load data and then styles the two text views. The presenter is
 * told to detach in onDestroy, before the base class tears down.
 */
package com.melsarix.social.ui.activity.publish.groupon;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.interaction.publish.groupon.buy.GroupOnBuyView;
import com.melsarix.social.interaction.publish.groupon.buy.PublishGroupOnResultPresenter;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.publish.PublishGroupOnAvatarAdapter;
import com.melsarix.social.util.ColorSpanUtils;

public class PublishGroupOnBuyActivity extends BaseActivity implements GroupOnBuyView {
    @Bind(com.melsarix.library.widget.R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tv_end_time)
    TextView endTime;
    @Bind(R.id.tv_single_price)
    TextView singlePrice;

    private PublishGroupOnAvatarAdapter avatarAdapter;
    private PublishGroupOnResultPresenter presenter;

    /**
     * The column count given to GridLayoutManager, so avatars wrap after every third one.
     */
    private int spanCount = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_group_on_buy);
        ButterKnife.bind(this);
        setupRecyclerView();
        loadData();
        setupPriceText();
    }

    private void setupPriceText() {
        String endTimeText = getString(R.string.publish_group_on_result_time_text);
        // The end-time string resource is passed to SpanUtils.highlight together with the opaque
        // ARGB colour 0xFFF25B4B and the two arguments 2 and 2.
        endTime.setText(ColorSpanUtils.createColorSpan(endTimeText, 0xFFF25B4B, 2, 2));
        singlePrice.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag with these two, which is why anti-aliasing is
        // repeated here; without it, this call would undo the setAntiAlias line above.
        singlePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    private void loadData() {
        presenter.loadData();
    }

    private void setupRecyclerView() {
        // The grid's size does not depend on its content, so adapter updates don't force a new
        // layout of the parent.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the grid does not scroll by itself, and scroll gestures go to
        // the enclosing scrolling container.
        recyclerView.setNestedScrollingEnabled(false);
        avatarAdapter = new PublishGroupOnAvatarAdapter(this);
        recyclerView.setAdapter(avatarAdapter);
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so the presenter is cut off while the activity is still
        // in a valid state.
        presenter.detach();
        super.onDestroy();
    }
}
