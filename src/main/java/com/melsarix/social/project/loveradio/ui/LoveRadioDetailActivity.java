/*
 * Detail screen whose work goes through a LoveRadioDetailPresenterImpl created in createPresenter
 * and released in onDestroy. An optional "status" extra of "edit" switches it into confirm mode,
 * with a different title and a visible commit button that calls the presenter's submit. In any
 * other case it shows a plain detail title and hides the button.
 */
package com.melsarix.social.project.loveradio.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.ReadBaseActivity;
import com.melsarix.social.project.loveradio.ReadBasePresenter;
import com.melsarix.social.project.loveradio.b.LoveRadioDetailPresenter;
import com.melsarix.social.project.loveradio.b.LoveRadioDetailPresenterImpl;
import com.melsarix.social.project.loveradio.d.LoveRadioDetailView;

public class LoveRadioDetailActivity extends ReadBaseActivity implements LoveRadioDetailView {

    private LoveRadioDetailPresenter presenter;
    @Bind(R.id.tv_commit)
    protected TextView tvCommit;

    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras returns null when the Intent carries no extras, so this screen must be started
        // with at least one extra.
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("status")) {
            status = extras.getString("status");
        }
        // status is set before super.onCreate so that any setup the base class runs there already
        // sees the mode.
        super.onCreate(savedInstanceState);
        // Relies on the base onCreate having called createPresenter; until then the presenter
        // field is still null.
        presenter.start(savedInstanceState);
    }

    @Override
    protected ReadBasePresenter createPresenter() {
        presenter = new LoveRadioDetailPresenterImpl(this, this);
        return presenter;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // The literal comes first, so a missing (null) status gives the plain "详情" title instead
        // of throwing.
        if ("edit".equals(status)) {
            toolbar.setTitle("确认发送爱心喇叭");
        } else {
            toolbar.setTitle("详情");
        }
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        // Runs after the base updateViews; the button shows with its confirm label only in edit
        // mode and is GONE otherwise.
        if ("edit".equals(status)) {
            tvCommit.setVisibility(View.VISIBLE);
            tvCommit.setText("确定帮助");
        } else {
            tvCommit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers a destroy that happens before createPresenter has assigned the field.
        if (presenter != null) {
            presenter.release();
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        presenter.submit();
    }
}
