/*
 * Shows a list of verification choices for a sale project: a help entry, person verification,
 * business verification and, only when status is "publish", a verify-later entry. Tapping person
 * or business opens the matching verification screen with uuid, status and the "sale" template,
 * then closes this screen; the help entry opens a web page; verify-later asks for confirmation
 * before routing to the sale verify URI. The uuid and status come from the launching intent, from
 * the saved bundle after recreation, or from a new intent, and the item list is rebuilt each time.
 * On finish, a "publish" status returns RESULT_OK with the uuid.
 */
package com.melsarix.social.ui.activity.project.sale.verify;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.publish.sale.SaleVerityBusinessActivity;
import com.melsarix.social.ui.activity.publish.sale.SaleVerityPersonActivity;
import com.melsarix.social.ui.adapter.verify.love.type.VerifyTypeAdapter;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.CommonDialog;

public class SaleVerifyTypeListActivity extends BaseActivity {
    /**
     * Bundle that uuid and status were last read from; it is saved under bundleKey so a recreated
     * activity reads the same values.
     */
    private Bundle extras;
    /**
     * Built on the first verify-later tap and reused after that; it is dismissed and dropped in
     * onDestroy.
     */
    private CommonDialog dialog;

    private String uuid;
    /**
     * When this is "publish", loadItems adds the verify-later row and finishWithResult reports
     * RESULT_OK.
     */
    private String status;

    @Bind(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.list)
    RecyclerView lstContainer;

    private final String bundleKey = "bundle";
    private final VerifyTypeAdapter adapter = new VerifyTypeAdapter();
    /**
     * A tap is mapped back to its item through the adapter position stored as the row view's tag;
     * a null item is ignored.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int type;
            // The cast unboxes the tag, so each clickable view needs an Integer position tag.
            int pos = (int) v.getTag();
            VerifyTypeAdapter.VerifyTypeItem item = adapter.getItem(pos);
            if (item != null) {
                type = item.type;
                // 0: verification type, 1: help entry, 2: verify later
                if (type == 0) {
                    Intent intent;
                    Class<?> target;
                    // Any title other than the person title, the business title included, opens
                    // business verification.
                    switch (item.titleRes) {
                        case R.string.activity_publish_person_start:
                            target = SaleVerityPersonActivity.class;
                            break;
                        case R.string.activity_publish_business_start:
                        default:
                            target = SaleVerityBusinessActivity.class;
                            break;
                    }
                    intent = new Intent(getApplicationContext(), target);
                    intent.putExtra("uuid", uuid);
                    intent.putExtra("status", status);
                    intent.putExtra("template", "sale");
                    startActivity(intent);
                    // Finishing right after the start leaves the verification screen in place of
                    // this one, and a "publish" status still sends the uuid back to the caller.
                    finishWithResult();
                } else if (type == 1) {
                    String url = "http://www.crowdfunding.example/page/aid/list/3354";
                    String title = "帮助中心";
                    UriRouter.openWebPage(v.getContext(), url, title);
                } else if (type == 2) {
                    showCheckLaterDialog();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_verify_type_list);
        ButterKnife.bind(this);

        setupToolbar();

        // On first launch the intent extras hold the params; after recreation the copy stored by
        // onSaveInstanceState is used.
        if (savedInstanceState == null) {
            extras = getIntent().getExtras();
        } else {
            extras = savedInstanceState.getBundle(bundleKey);
        }
        // The launching intent must carry extras, because readParams reads from the bundle without
        // checking for null.
        readParams(extras);
        loadItems();

        adapter.itemClickListener = itemClickListener;

        lstContainer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstContainer.setAdapter(adapter);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, and its extras replace the
        // stored ones so that a later save keeps them.
        setIntent(intent);
        extras = intent.getExtras();

        readParams(extras);
        loadItems();

        // Rebuilding the items for a new status can add or drop the verify-later row, so the whole
        // list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the current extras, which may come from onNewIntent rather than from the original
        // intent.
        outState.putBundle(bundleKey, extras);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back skips super and goes through finishWithResult, so the publish result is also set
        // when the user leaves this way.
        finishWithResult();
    }

    public void finishWithResult() {
        // Only a "publish" status sets a result; otherwise no result is set and the caller sees
        // RESULT_CANCELED.
        if ("publish".equals(status)) {
            Intent intent = new Intent();
            intent.putExtra("uuid", uuid);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before destruction keeps its window from
        // outliving the activity.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        super.onDestroy();
    }

    private void setupToolbar() {
        // An empty title hides the default label, and with home/up disabled the back key handled
        // by onBackPressed is the way out.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionItem = getSupportActionBar();
        actionItem.setDisplayHomeAsUpEnabled(false);
        actionItem.setHomeButtonEnabled(false);

        ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_two);
    }

    private void readParams(Bundle bundle) {
        uuid = bundle.getString("uuid");
        status = bundle.getString("status");
    }

    private void loadItems() {
        // Clearing first means repeated calls from onNewIntent replace the rows instead of
        // duplicating them; rows appear in the order added: help, person, business, then the
        // optional verify-later row.
        adapter.items.clear();
        adapter.items.add(VerifyTypeAdapter.createItem(R.string.activity_publish_label, R.string.activity_publish_help, R.mipmap.ic_center_question_mark));
        adapter.items.add(VerifyTypeAdapter.createItem(R.string.activity_publish_person_start, R.string.activity_publish_prompt_person));
        adapter.items.add(VerifyTypeAdapter.createItem(R.string.activity_publish_business_start, R.string.activity_publish_prompt_business));
        if ("publish".equals(status)) {
            adapter.items.add(VerifyTypeAdapter.createCheckLaterItem(R.string.publish_check_later));
        }
        adapter.refresh();
    }

    /**
     * Protected hook for the dialog's message resource, so a subclass can override it to show
     * other text.
     */
    protected int getDialogContentResId() {
        return R.string.publish_check_later_dialog_content_for_sale;
    }

    private void showCheckLaterDialog() {
        // The dialog and its listener are built once, and later taps show the same instance.
        if (dialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(R.string.publish_check_later_dialog);
            builder.setMessage(getDialogContentResId());

            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    // Both buttons dismiss the dialog; only the positive button routes onward and
                    // finishes.
                    dialog.dismiss();
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // A null or empty status is sent as "publish".
                        Bundle bundle = UriRouter.buildBundle(TextUtils.isEmpty(status) ? "publish" : status, uuid, -1);
                        // Adds a trailing "sale" path segment to the verify URI;
                        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance
                        // of the target.
                        Uri uri = ApiUrls.VERIFY_URI.buildUpon().appendPath("sale").build();
                        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                        UriRouter.openUri(SaleVerifyTypeListActivity.this, uri, Intent.ACTION_VIEW, flags, 10, bundle);
                        finishWithResult();
                    }
                }
            };
            builder.setPositiveButton(R.string.action_confirm, dialogClickListener);
            builder.setNegativeButton(R.string.app_cancel, dialogClickListener);
            dialog = builder.create();
        }

        // Only a CommonDialog that is a real Dialog goes through VdsAgent.showDialog; any other is
        // shown with its own show().
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) dialog);
        } else {
            dialog.show();
        }
    }
}
