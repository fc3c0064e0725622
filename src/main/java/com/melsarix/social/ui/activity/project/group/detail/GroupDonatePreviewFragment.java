/*
 * Shows a preview of a donation project built from the edit input passed in the intent, and
 * submits that input when the finish button is pressed. parseIntent builds a GroupDonateBean from
 * the edit input, the related project and the presenter's current user, and closes the page when
 * any of the three is missing. Because it reads presenter.user, the presenter must already exist
 * when parseIntent runs. initViews wires the list and both buttons to one listener.
 * openProjectDetail routes to a project's detail page and then posts a CloseEvent.
 */
package com.melsarix.social.ui.activity.project.group.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.interaction.event.CloseEvent;
import com.melsarix.social.ui.activity.project.group.GroupDonateBean;
import com.melsarix.social.ui.activity.project.group.service.GroupDonateEditInput;
import com.melsarix.social.ui.view.swap.EmptyWrapperAdapter;
import com.melsarix.social.util.UriRouter;

import de.greenrobot.event.EventBus;

/**
 * 爱心筹发起
 */
public class GroupDonatePreviewFragment extends DetailBaseFragment<GroupDonatePreviewPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.group_donate_preview;
    }

    /**
     * Both buttons share this listener. Finish does nothing while editInput is null, which stays
     * true until parseIntent has accepted the intent.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (v == btnBack) {
                closePage();
            } else if (v == btnFinish && editInput != null) {
                presenter.createProject(GroupDonatePreviewFragment.this.editInput);
            }
        }
    };

    @Override
    protected void createPresenter() {
        presenter = new GroupDonatePreviewPresenter(this);
    }

    @Override
    public void parseIntent(Intent intent) {
        GroupDonateEditInput editInput = intent.getParcelableExtra("donate_project_data");
        GroupDonateBean.RelativeProjectBean relativeProject = intent.getParcelableExtra("donate_relative_project");
        // A null user is handled the same way as a missing extra: the page is closed.
        UserBean user = presenter.user;
        if (editInput != null && user != null && relativeProject != null) {
            GroupDonateBean donateDetail = new GroupDonateBean();
            donateDetail.relativeProject = relativeProject;
            donateDetail.title = editInput.name;
            donateDetail.detail = editInput.explain;
            // target arrives as text and is parsed here, so "5000" becomes 5000. Text that is not
            // an integer throws NumberFormatException.
            donateDetail.target = Integer.parseInt(editInput.target);
            GroupDonateBean.UserBean donateUser = new GroupDonateBean.UserBean();
            donateUser.userId = user.userId;
            donateUser.avatarUrl = user.avatarThumb;
            donateUser.nickname = user.nickname;
            donateDetail.user = donateUser;
            // Both fields are set only on this path, so a non-null editInput means donateDetail
            // was built as well.
            this.donateDetail = donateDetail;
            this.editInput = editInput;
        } else {
            closePage();
        }
    }

    @Bind(R.id.list)
    RecyclerView list;

    @Bind(R.id.back)
    Button btnBack;

    @Bind(R.id.finish)
    Button btnFinish;

    private GroupDonateEditInput editInput;

    @Override
    protected void initViews() {
        super.initViews();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new EmptyWrapperAdapter(adapter));

        btnBack.setOnClickListener(clickListener);
        btnFinish.setOnClickListener(clickListener);

        barBottom.setVisibility(View.VISIBLE);
    }

    void openProjectDetail(String projectId) {
        // Opens the detail target for projectId with auto_share=true and passes
        // FLAG_ACTIVITY_CLEAR_TOP to the router. A CloseEvent is then posted on the default
        // EventBus.
        UriRouter.openUri(getActivity(), ApiUrls.GROUP_DONATE_URI.buildUpon()
                .appendQueryParameter("target", "detail")
                .appendQueryParameter("donate_project_id", projectId)
                .appendQueryParameter("auto_share", String.valueOf(true))
                .build(), Intent.FLAG_ACTIVITY_CLEAR_TOP, 0);
        EventBus.getDefault().post(new CloseEvent());
    }
}
