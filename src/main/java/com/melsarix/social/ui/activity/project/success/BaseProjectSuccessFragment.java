/*
 * Shows the result screen after a project has been submitted, driven by two values: the status
 * string ("publish", "update" or "verify") and the integer verifyStatus. The hosting activity
 * calls restoreState with intent extras before the fragment is attached. onCreateView then binds
 * and sets up the views, and onViewCreated either redraws at once from restored state or asks
 * ProjectSuccessPresenter to load the verification status, also loading project info unless status
 * is "update". refreshViews applies both values to the toolbar, title, explanation and action
 * cards, while click handlers open project detail, the update flow or picture links, or share
 * through the presenter.
 */
package com.melsarix.social.ui.activity.project.success;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.TextCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.interaction.event.CloseEvent;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.UriRouter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 项目成功提交之后
 */

public class BaseProjectSuccessFragment extends BaseFragment {

    @Bind(R.id.toolbar_step)
    protected Toolbar barTool;
    @Bind(R.id.iv_toolbar_step)
    protected ImageView imgToolBar;
    @Bind(R.id.title)
    protected TextView txtTitle;
    @Bind(R.id.iv_icon)
    protected ImageView titleIcon;
    @Bind(R.id.explain)
    protected TextView txtExplain;
    @Bind(R.id.rv_actions)
    RecyclerView rvActions;
    /**
     * Kept as a field so updateActions can reduce the action grid from two columns to one.
     */
    GridLayoutManager gridLayoutManager;
    /**
     * Holds the clickable action cards, told apart by cardId 1 and 2 in the click listener set up
     * in initViews.
     */
    CardAdapter actionAdapter;
    @Bind(R.id.rv_pics)
    RecyclerView rvPics;
    /**
     * Filled by setPicCards; each card opens its own uri when tapped.
     */
    CardAdapter picAdapter;
    @Bind(R.id.hint)
    protected TextView txtHint;
    @Bind(R.id.ll_hint)
    protected LinearLayout llHint;
    @Bind(R.id.share_container)
    protected View containerShare;
    @Bind(R.id.iv_share_wechat)
    protected ImageView btnWechat;
    @Bind(R.id.iv_share_wechat_moment)
    protected ImageView btnWechatMoment;
    @Bind(R.id.iv_share_qq_zone)
    protected ImageView btnQQZone;
    @Bind(R.id.iv_share_weibo)
    protected ImageView btnWeibo;

    /**
     * Created in onCreate, so it exists before onViewCreated makes its first load calls.
     */
    ProjectSuccessPresenter presenter;

    /**
     * Bundle keys shared by onSaveInstanceState and onViewCreated; the other three keys are
     * written inline as string literals in both places.
     */
    protected final String verifyStatusKey = "verifyStatus";
    protected final String statusLoadedKey = "isStatusLoaded";

    protected String uuid;
    protected String template;
    protected String status;
    /**
     * Within this class verifyStatus and isStatusLoaded change only when restored from a saved
     * bundle. verifyStatus values 0 and 3 are handled alike, 1 and 2 each have their own branch,
     * and any other value leaves the views untouched.
     */
    protected int verifyStatus;
    protected boolean isStatusLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment receive options-menu callbacks from the host activity, which is where
        // the home-as-up button enabled in initToolbar is reported.
        setHasOptionsMenu(true);
        presenter = new ProjectSuccessPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_project_finish, container, false);
        // Binding must come before initViews, which uses the bound fields straight away.
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // On recreation, the saved values replace whatever restoreState set from the intent
        // extras.
        if (savedInstanceState != null) {
            uuid = savedInstanceState.getString("uuid");
            template = savedInstanceState.getString("template");
            status = savedInstanceState.getString("status");
            verifyStatus = savedInstanceState.getInt(verifyStatusKey);
            isStatusLoaded = savedInstanceState.getBoolean(statusLoadedKey);
        }
        // Once the status has been loaded, the views are redrawn from saved values without asking
        // the presenter again.
        if (isStatusLoaded) {
            refreshViews();
        } else {
            presenter.loadVerifyStatus();
        }
        // loadProjectInfo runs on every view creation, including after a restore, for any status
        // other than "update"; a null status also triggers it.
        if (!"update".equals(status)) {
            presenter.loadProjectInfo(uuid);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("uuid", uuid);
        outState.putString("template", template);
        outState.putString("status", status);
        outState.putInt(verifyStatusKey, verifyStatus);
        outState.putBoolean(statusLoadedKey, isStatusLoaded);
    }

    /**
     * 从传入的参数中读取项目 uuid 和状态。
     */
    public void restoreState(Bundle savedInstanceState) {
        // Status is read from the extra named "flag", not "status", and template is not set here.
        // The bundle must not be null.
        this.uuid = savedInstanceState.getString("uuid");
        this.status = savedInstanceState.getString("flag");
    }

    protected void initViews() {
        initToolbar();
        // Actions are laid out two per row until updateActions sets the span to one; pictures form
        // a single vertical list.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvActions.setLayoutManager(gridLayoutManager);
        rvPics.setLayoutManager(new LinearLayoutManager(getActivity()));

        actionAdapter = new CardAdapter(getActivity());
        picAdapter = new CardAdapter(getActivity());
        rvActions.setAdapter(actionAdapter);
        rvPics.setAdapter(picAdapter);

        // Card 1 is added here once; updateActions only ever asks for card 2 to be added or
        // removed.
        actionAdapter.add(new TextCard(1, "查看项目", ApiUrls.Routes.PROJECT.toString()));

        actionAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                BaseCard card = actionAdapter.getItem(position);
                // A null card for the tapped position is ignored, and so is any cardId other than
                // 1 or 2.
                if (card == null) {
                    return;
                }
                switch (card.cardId) {
                    case 1:
                        openProjectDetail();
                        break;
                    case 2:
                        updateAndFinish();
                        break;
                }
            }
        });
        picAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                BaseCard card = picAdapter.getItem(position);
                // Cards with no uri do nothing when tapped.
                if (card == null || TextUtils.isEmpty(card.uri)) {
                    return;
                }
                UriRouter.openUri(getActivity(), Uri.parse(card.uri));
            }
        });

        // All four share buttons use one listener, which tells them apart by identity.
        btnWechat.setOnClickListener(shareClickListener);
        btnWechatMoment.setOnClickListener(shareClickListener);
        btnQQZone.setOnClickListener(shareClickListener);
        btnWeibo.setOnClickListener(shareClickListener);
    }

    protected void initToolbar() {
        FragmentActivity activity = getActivity();
        // Only an AppCompatActivity can take the toolbar as its support action bar; under any
        // other host the toolbar stays a plain view.
        if (activity != null && activity instanceof AppCompatActivity) {
            AppCompatActivity current = (AppCompatActivity) activity;
            current.setSupportActionBar(barTool);
            ActionBar actionBar = current.getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    /**
     * Order matters: updateActions runs after updateExplain and can set txtExplain's text again.
     * For example, with verifyStatus 1 and status "publish", updateExplain clears and hides the
     * view, then updateActions fills in the waiting hint, which stays hidden because the
     * visibility is still GONE.
     */
    protected void refreshViews() {
        updateToolbar();
        updateTitle();
        updateExplain();
        updateActions();
    }

    /**
     * Any status other than the three known strings leaves the toolbar title and image as they
     * were; updateTitle behaves the same way.
     */
    protected void updateToolbar() {
        if ("publish".equals(status)) {
            barTool.setTitle(null);
            imgToolBar.setImageResource(R.mipmap.ic_publish_step_three);
        } else if ("update".equals(status)) {
            barTool.setTitle(null);
            imgToolBar.setImageResource(R.mipmap.ic_project_modify_success);
        } else if ("verify".equals(status)) {
            barTool.setTitle(R.string.publish_wait_verity_info);
            // Resource id 0 clears the image.
            imgToolBar.setImageResource(0);
        }
    }

    protected void updateTitle() {
        if ("publish".equals(status)) {
            txtTitle.setText(R.string.project_publish_success);
            titleIcon.setImageResource(R.mipmap.ic_publish_success);
        } else if ("update".equals(status)) {
            txtTitle.setText(R.string.project_modify_success);
            titleIcon.setImageResource(R.mipmap.ic_publish_success);
        } else if ("verify".equals(status)) {
            txtTitle.setText(R.string.publish_wait_verity_info);
            titleIcon.setImageResource(R.mipmap.ic_result_project_wait_audit);
        }
    }

    protected void updateActions() {
        // Example: verifyStatus 0 adds card 2, shows the hint row and clears the explanation. A
        // value of 1 or 2 switches the grid to one column, asks the adapter to remove card 2 and
        // hides the hint row with INVISIBLE, so its space is kept.
        if (verifyStatus == 0 || verifyStatus == 3) {
            actionAdapter.add(new TextCard(2, "项目验证", ApiUrls.Routes.PROJECT.toString()));
            txtHint.setText(R.string.project_success_hint);
            llHint.setVisibility(View.VISIBLE);
            txtExplain.setText(null);
        } else if (verifyStatus == 1) {
            gridLayoutManager.setSpanCount(1);
            actionAdapter.removeFirstItemViewByCardId(2);
            txtExplain.setText(getString(R.string.project_verity_waiting_hint));
            txtHint.setText(null);
            llHint.setVisibility(View.INVISIBLE);
        } else if (verifyStatus == 2) {
            gridLayoutManager.setSpanCount(1);
            actionAdapter.removeFirstItemViewByCardId(2);
            txtHint.setText(null);
            llHint.setVisibility(View.INVISIBLE);
        }
    }

    protected void updateExplain() {
        // The explanation is shown only when verifyStatus is 1 and status is "verify"; every other
        // handled case hides it with GONE, so it takes no space.
        if (verifyStatus == 0 || verifyStatus == 3) {
            txtExplain.setText(null);
            txtExplain.setVisibility(View.GONE);
        } else if (verifyStatus == 1) {
            if ("verify".equals(status)) {
                txtExplain.setText(getString(R.string.project_verity_waiting_hint));
                txtExplain.setVisibility(View.VISIBLE);
            } else {
                txtExplain.setText(null);
                txtExplain.setVisibility(View.GONE);
            }
        } else if (verifyStatus == 2) {
            txtExplain.setText(null);
            txtExplain.setVisibility(View.GONE);
        }
    }

    private final View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Each button maps to its own channel code for shareProject; the numbers are passed
            // through unchanged along with the project uuid.
            if (v == btnWechat) {
                presenter.shareProject(2, uuid);
            } else if (v == btnWechatMoment) {
                presenter.shareProject(1, uuid);
            } else if (v == btnQQZone) {
                presenter.shareProject(4, uuid);
            } else if (v == btnWeibo) {
                presenter.shareProject(0, uuid);
            }
        }
    };


    protected void openProjectDetail() {
        Context context = getContext();
        // A detached fragment has no context, so the tap is dropped.
        if (context == null) {
            return;
        }
        // The CloseEvent goes to subscribers on the default bus before the detail screen opens,
        // and then this fragment's own activity is finished.
        EventBus.getDefault().post(new CloseEvent());
        UriRouter.openProjectDetail(context, uuid, template);
        getActivity().finish();
    }

    /**
     * 更新项目并关闭页面
     */
    protected void updateAndFinish() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Card 2 is only added for verifyStatus 0 or 3, and this check repeats that condition, so
        // for any other value the tap does nothing.
        if (verifyStatus == 0 || verifyStatus == 3) {
            EventBus.getDefault().post(new CloseEvent());
            openUpdateProject(context);
            getActivity().finish();
        }
    }


    protected void openUpdateProject(Context context) {
        // Reopens the category flow in "update" mode for the same uuid and template.
        UriRouter.openProjectCategory(context, uuid, "update", template, -1);
    }

    public void setPicCards(List<BaseCard> cards) {
        // Clearing first makes each call replace the picture list rather than append to it;
        // initViews must already have created picAdapter.
        picAdapter.clear();
        picAdapter.addAll(cards);
    }
}
