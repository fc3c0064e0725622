/*
 * Shows a project's cover and title together with a three-step progress (submit, verify, result)
 * and a modify link. A ProjectVerifyStatusPresenter is created in onCreate. Once the view exists,
 * a statusBean that is already set is drawn at once; otherwise the presenter is asked to load.
 * bindStatus maps the numeric status onto icons, texts, colors and the modify link's visibility.
 * uuid and template arrive through setters and drive the modify navigation.
 */
package com.melsarix.social.ui.activity.project.verify;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.UriRouter;
import com.squareup.picasso.Picasso;

public class BaseProjectVerifyStatusFragment extends BaseFragment {

    @Bind(R.id.toolbar)
    Toolbar barTool;
    @Bind(R.id.avatar)
    CircleImageView imgAvatar;
    @Bind(R.id.title)
    TextView txtTitle;
    @Bind(R.id.submit)
    TextView txtSubmit;
    @Bind(R.id.ic_submit)
    ImageView imgSubmit;
    @Bind(R.id.verify)
    TextView txtVerify;
    @Bind(R.id.ic_verify)
    ImageView imgVerify;
    @Bind(R.id.result)
    TextView txtResult;
    @Bind(R.id.ic_result)
    ImageView imgResult;
    @Bind(R.id.modify)
    TextView txtModify;

    protected String uuid;
    protected String template;
    protected ProjectVerifyStatusPresenter presenter;
    /**
     * This is set either through setStatusBean or by loading. bindStatus dereferences it, so it
     * must be non-null whenever bindStatus runs.
     */
    protected ProjectVerifyStatusBean statusBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built once per fragment instance, not once per view. It therefore
        // outlives view recreation and is detached only in onDestroy.
        setHasOptionsMenu(true);
        presenter = new ProjectVerifyStatusPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(
                R.layout.project_verify_status, container, false);
        ButterKnife.bind(this, view);
        initToolbar();

        // The listener is a field, so it already exists here; overriding onModifyClick changes
        // what a tap does.
        txtModify.setOnClickListener(modifyClickListener);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // A bean set before the view existed, or kept from an earlier view of this instance, is
        // drawn without a new load.
        if (statusBean == null) {
            presenter.loadData();
        } else {
            bindStatus();
        }
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    protected void initToolbar() {

        barTool.setTitle(R.string.project_verify_status_title);
        FragmentActivity activity = getActivity();
        // The toolbar becomes the action bar only when the host is an AppCompatActivity. Otherwise
        // it keeps its title but gets no up button.
        if (activity != null && activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            appCompatActivity.setSupportActionBar(barTool);
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    /**
     * The body is empty here. ProjectVerifyStatusActivity passes its data uri, and subclasses can
     * override this method to use it.
     */
    public void setUri(Uri uri) {
    }

    public void bindStatus() {
        // Drawing is skipped while the fragment is detached, since the theme below comes from
        // getActivity.
        if (isDetached()) {
            return;
        }
        Picasso.with(getContext()).load(statusBean.cover).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(imgAvatar);
        txtTitle.setText(statusBean.title);
        Resources resources = getResources();
        Resources.Theme theme = getActivity().getTheme();
        // Each case sets the same views, so rebinding with a new status fully overwrites the
        // previous one. A status outside 0 to 3 leaves the views as they were.
        switch (statusBean.status) {
            // 0-未提交，1-待审核，2-审核成功，3-审核失败
            case 0:
                imgSubmit.setImageResource(R.mipmap.ic_center_logistics_circle);
                txtSubmit.setText(R.string.project_verify_status_unsubmit);
                txtSubmit.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_red, theme));
                imgVerify.setImageResource(R.mipmap.ic_center_logistics_circle);
                txtVerify.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_color, theme));
                imgResult.setImageResource(R.mipmap.ic_center_logistics_circle);
                txtResult.setText(R.string.project_verify_status_succeed);
                txtResult.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_color, theme));
                txtModify.setVisibility(View.VISIBLE);
                break;
            // Status 1 gives the submit step the submitted text and primary color and puts the
            // doing icon on the verify step. The result step keeps the neutral look.
            case 1:
                imgSubmit.setImageResource(R.mipmap.ic_center_logistics_first);
                txtSubmit.setText(R.string.project_verify_status_submitted);
                txtSubmit.setTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, theme));
                imgVerify.setImageResource(R.mipmap.ic_center_logistics_doing);
                txtVerify.setTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, theme));
                imgResult.setImageResource(R.mipmap.ic_center_logistics_circle);
                txtResult.setText(R.string.project_verify_status_succeed);
                txtResult.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_color, theme));
                txtModify.setVisibility(View.VISIBLE);
                break;
            // Status 2 gives both earlier steps the first icon and primary color and puts the
            // doing icon on the result step. It also hides the modify link, the only case that
            // does.
            case 2:
                imgSubmit.setImageResource(R.mipmap.ic_center_logistics_first);
                txtSubmit.setText(R.string.project_verify_status_submitted);
                txtSubmit.setTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, theme));
                imgVerify.setImageResource(R.mipmap.ic_center_logistics_first);
                txtVerify.setTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, theme));
                imgResult.setImageResource(R.mipmap.ic_center_logistics_doing);
                txtResult.setText(R.string.project_verify_status_succeed);
                txtResult.setTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, theme));
                txtModify.setVisibility(View.GONE);
                break;
            // Status 3 matches status 2, except that the result text reads failed in red and the
            // modify link is shown again.
            case 3:
                imgSubmit.setImageResource(R.mipmap.ic_center_logistics_first);
                txtSubmit.setText(R.string.project_verify_status_submitted);
                txtSubmit.setTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, theme));
                imgVerify.setImageResource(R.mipmap.ic_center_logistics_first);
                txtVerify.setTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, theme));
                imgResult.setImageResource(R.mipmap.ic_center_logistics_doing);
                txtResult.setText(R.string.project_verify_status_failed);
                txtResult.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_red, theme));
                txtModify.setVisibility(View.VISIBLE);
                break;
        }
    }

    protected final View.OnClickListener modifyClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            onModifyClick();
        }
    };

    protected void onModifyClick() {
        // getContext is null when the fragment is not attached, and in that case the tap does
        // nothing.
        Context context = getContext();
        if (context != null) {
            // Opens the project category route in "update" mode with this fragment's uuid and
            // template, which must have been set beforehand.
            UriRouter.openProjectCategory(context, uuid, "update", template, -1);
        }
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Setting this before the view is created skips loading. Setting it later has no visible
     * effect until bindStatus is called.
     */
    public void setStatusBean(ProjectVerifyStatusBean status) {
        this.statusBean = status;
    }
}
