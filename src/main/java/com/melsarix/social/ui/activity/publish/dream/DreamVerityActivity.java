/*
 * Shows a screen where the user picks individual or organization verification for a dream project,
 * or skips verification. onCreate reads the "flag" and "uuid" extras first, because the skip
 * link's visibility depends on flag. Either choice passes the incoming extras on unchanged, with
 * FLAG_ACTIVITY_FORWARD_RESULT, so the chosen screen's result goes to whoever started this one.
 * Skipping asks for confirmation, then reopens the dream publish route with flag and uuid and
 * finishes. A VerityDoneEvent also closes the screen.
 */
package com.melsarix.social.ui.activity.publish.dream;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.interaction.publish.dream.verify.VerityDoneEvent;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.CommonDialog;

public class DreamVerityActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_help)
    LinearLayout llHelp;

    @Bind(R.id.layout_person)
    LinearLayout layoutPerson;
    @Bind(R.id.layout_business)
    LinearLayout layoutBusiness;
    @Bind(R.id.tv_ignore)
    TextView tvIgnore;
    /**
     * Both are filled only from the launching intent, so they stay null when the intent lacks the
     * extras.
     */
    String uuid;
    String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dream_verify);
        ButterKnife.bind(this);
        // This must run before updateIgnoreVisibility; otherwise flag is still null there and the
        // skip link is always hidden.
        readIntentExtras(getIntent());
        updateIgnoreVisibility();
        initToolbar();
        bindClickListeners();

    }

    private void updateIgnoreVisibility() {
        // The isEmpty check covers null, so the link shows only for the exact value "publish" and
        // is gone for anything else.
        if (!TextUtils.isEmpty(flag) && flag.equals("publish")) {
            tvIgnore.setVisibility(View.VISIBLE);
        } else {
            tvIgnore.setVisibility(View.GONE);
        }
    }

    private void readIntentExtras(Intent intent) {
        if (intent != null) {
            flag = intent.getStringExtra("flag");
            uuid = intent.getStringExtra("uuid");
        }
    }

    private void initToolbar() {
        toolbar.setTitle("项目验证");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void bindClickListeners() {
        // The activity itself handles these clicks and dispatches on view id in onClick. The skip
        // link is not listed here because its click goes to ignoreVerify through the binding.
        layoutPerson.setOnClickListener(this);
        layoutBusiness.setOnClickListener(this);
        llHelp.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.layout_person:
                // With FORWARD_RESULT, the verify screen answers the caller of this activity
                // rather than this one, and the same extras carry flag and uuid along.
                UriRouter.startActivity(this, DreamVerityPersonActivity.class, getIntent().getExtras(), null, Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                break;
            case R.id.layout_business:
                UriRouter.startActivity(this, DreamVerityOrgActivity.class, getIntent().getExtras(), null, Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                break;
            case R.id.ll_help:
                UriRouter.openWebPage(this, "http://www.help-center.example/page/aid/list/3354", "帮助中心");
                break;
            default:
                break;
        }
        // The base class still receives every click after the switch has handled it.
        super.onClick(v);
    }

    /**
     * Closes the choice screen whenever a VerityDoneEvent reaches this method, whichever verify
     * path produced it.
     */
    public void onEvent(VerityDoneEvent event) {
        finish();
    }

    @OnClick(R.id.tv_ignore)
    public void ignoreVerify() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(R.string.publish_check_later_dialog);
        builder.setMessage(R.string.publish_check_later_dialog_content);
        builder.setPositiveButton(R.string.action_confirm, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();

                Bundle bundle = UriRouter.buildBundle(flag, uuid, -1);
                // CLEAR_TOP removes any activities above an existing publish screen in the task,
                // and finish then drops this screen as well.
                UriRouter.openUri(DreamVerityActivity.this,
                        ApiUrls.PROJECT_RESULT_URI.buildUpon().appendPath("dream").build(),
                        Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_CLEAR_TOP, -1, bundle);
                finish();
            }
        });

        builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
            }
        });
        CommonDialog dialog = builder.create();
        // Dialogs go through VdsAgent.showDialog; only a non-Dialog instance is shown with its own
        // show().
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }


}
