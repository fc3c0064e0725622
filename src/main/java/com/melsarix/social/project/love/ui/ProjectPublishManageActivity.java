/*
 * Extends ReadBaseActivity with a fixed bottom bar of two entries whose clicks go to a
 * ProjectPublishNavigator. One ProjectPublishPresenter2 object serves as both the base class's
 * presenter and the navigator. onCreate restores the navigator's state after the base setup, and
 * onDestroy removes the bar and ends the navigator. The activity closes itself when a request with
 * code 117 returns RESULT_OK.
 */
package com.melsarix.social.project.love.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsarix.social.R;
import com.melsarix.social.project.love.basic.ProjectRadioView;
import com.melsarix.social.project.love.verify.ProjectPublishNavigator;
import com.melsarix.social.project.love.verify.ProjectPublishPresenter2;
import com.melsarix.social.project.loveradio.ReadBaseActivity;
import com.melsarix.social.project.loveradio.ReadPresenter;
import com.melsarix.social.util.DisplayUtils;

public class ProjectPublishManageActivity extends ReadBaseActivity implements ProjectRadioView, View.OnClickListener {
    LinearLayout llSale;
    LinearLayout llDream;
    private ProjectPublishNavigator publishNavigator;

    private View bottomView;

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("发起救助");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Inflates with no parent, so the bar takes its size only from the params passed to
        // addView.
        bottomView = View.inflate(this, R.layout.layout_project_pulish_bottom, null);
        llSale = (LinearLayout) bottomView.findViewById(R.id.ll_sale);
        llDream = (LinearLayout) bottomView.findViewById(R.id.ll_dream);
        llSale.setOnClickListener(this);
        llDream.setOnClickListener(this);
        // Sets the bar's height to 50dp converted to pixels, spanning the full width.
        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dp2px(this, 50)
        );
        // An index of -1 appends the bar as the last child of llParent.
        llParent.addView(bottomView, -1, p);
    }

    @Override
    protected ReadPresenter createPresenter() {
        // The same object is kept as publishNavigator so navigator calls need no cast; it is created
        // here, before onCreate uses it.
        publishNavigator = new ProjectPublishPresenter2(this, this);
        return publishNavigator;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, as is any request code other than 117.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 117) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first. Only the two bar entries are handled here.
        super.onClick(v);
        if (v.getId() == R.id.ll_sale) {
            publishNavigator.openPublishList();
        } else if (v.getId() == R.id.ll_dream) {
            publishNavigator.openDreamTemplate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. savedInstanceState is passed straight through and is null on
        // a fresh start.
        publishNavigator.onRestoreState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (llParent != null && bottomView != null) {
            llParent.removeView(bottomView);
            // publishNavigator.onDestroy runs only when the bar was added, so it is skipped if initViews
            // never ran.
            publishNavigator.onDestroy();
        }
    }

}
