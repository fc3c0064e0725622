/*
 * Shows a support detail screen with three clickable views, and each is routed in onClick. The
 * project row shows a short toast, the trade detail button opens TransactionDetailActivity, and
 * the logistics row opens LogisticsActivity through UriRouter. onCreate sets the content view
 * before initToolbar and bindClickListeners, because both look up views in that layout.
 */
package com.melsarix.social.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.account.transaction.TransactionDetailActivity;
import com.melsarix.social.util.UriRouter;

public class SupportProjectAdvanceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_support_detail_advance);
        initToolbar();
        bindClickListeners();
    }

    protected void bindClickListeners() {
        // Passing this as the listener means BaseActivity implements View.OnClickListener, and
        // every click lands in the onClick override below.
        findViewById(R.id.rl_project_detail).setOnClickListener(this);
        findViewById(R.id.rl_logistics_info).setOnClickListener(this);
        findViewById(R.id.btn_trade_detail).setOnClickListener(this);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("支持详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs before the id switch, and ids not listed in the switch get no
        // further action here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_project_detail:
                Toast.makeText(this, "项目详情", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_trade_detail:
                UriRouter.startActivity(this, TransactionDetailActivity.class);
                break;
            case R.id.rl_logistics_info:
                UriRouter.startActivity(this, LogisticsActivity.class);
                break;
        }
    }
}
