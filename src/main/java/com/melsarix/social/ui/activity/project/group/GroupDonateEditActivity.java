/*
 * Screen for creating or editing a group donation tied to a related project. It reads a uuid and
 * an optional donate project id from the launch intent, and uses the id to choose between create
 * and edit wording and between loading the related project and loading the existing donation
 * through GroupDonateEditPresenter. bindRelativeProject and bindDonateProject fill the views from
 * a loaded result and set loaded, so later loadProject calls do nothing. The mode field switches
 * between a fixed target amount (0) and unlimited (any other value), driven by the unlimited label
 * and by focus on the money field. Pressing next passes the trimmed form values to the presenter,
 * and openPreview routes a given input to the preview page.
 */
package com.melsarix.social.ui.activity.project.group;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.interaction.event.CloseEvent;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.group.service.GroupDonateEditInput;
import com.melsarix.social.ui.activity.project.group.widget.ProjectInfoView;
import com.melsarix.social.util.UriRouter;

import de.greenrobot.event.EventBus;

/**
 * 友邻集捐和众筹
 */
public class GroupDonateEditActivity extends BaseActivity {

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate, and both must use the same key for
     * each value.
     */
    private final String donateProjectKey = "group_donate_project";
    private final String relativeProjectKey = "relative_project";
    private final String modeKey = "mode";
    private final String idKey = "id";
    private final String loadedKey = "loaded";

    /**
     * Used only to build the counter text: 12 typed characters show as 12/140.
     */
    private final int maxLength = 140;//最多140字

    /**
     * Built with this activity when the fields are set up, so it exists before onCreate runs.
     */
    private final GroupDonateEditPresenter presenter = new GroupDonateEditPresenter(this);

    @Bind(R.id.toolBar)
    Toolbar barTool;
    @Bind(R.id.info)
    ProjectInfoView viewProjectInfo;
    @Bind(R.id.name)
    EditText edtName;
    @Bind(R.id.explain)
    EditText edtExplain;
    @Bind(R.id.count)
    TextView txtCount;
    @Bind(R.id.unlimit)
    TextView txtUnlimit;
    @Bind(R.id.container)
    View viewMoneyContainer;
    @Bind(R.id.money)
    EditText edtMoney;
    @Bind(R.id.unit)
    TextView txtUnit;
    @Bind(R.id.next)
    Button btnNext;

    /**
     * Set by bindDonateProject when editing and by bindRelativeProject when creating, and both
     * survive recreation through the saved state.
     */
    GroupDonateBean donateProject;
    GroupDonateBean.RelativeProjectBean relativeProject;
    String uuid, donateProjectId;
    /**
     * Stays -1 until a mode is chosen, and setMode treats every value other than 0 as unlimited.
     */
    int mode = -1;
    /**
     * True once a bind method has stored data, which stops loadProject from fetching again after
     * recreation or a new intent.
     */
    boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_donate_edit);

        // Must run before setupViews, which reads donateProjectId to pick the create or edit
        // title.
        readIntentParams();

        // Binding must come before setupViews because setupViews works on the bound views.
        ButterKnife.bind(this);

        setupViews();

        // A fresh start posts DonateProjectRequestEvent. After recreation, the saved project,
        // mode, loaded flag and ids replace those read from the intent, and setMode repaints the
        // mode that setupViews drew as -1.
        if (savedInstanceState == null) {
            EventBus.getDefault().post(new DonateProjectRequestEvent());
        } else {
            donateProject = savedInstanceState.getParcelable(donateProjectKey);
            relativeProject = savedInstanceState.getParcelable(relativeProjectKey);
            mode = savedInstanceState.getInt(modeKey);
            loaded = savedInstanceState.getBoolean(loadedKey);
            // Index 0 holds donateProjectId and index 1 holds uuid, matching the order written in
            // onSaveInstanceState.
            String[] ids = savedInstanceState.getStringArray(idKey);
            donateProjectId = ids[0];
            uuid = ids[1];
            setMode(mode);
        }

        // Does nothing when loaded was restored as true.
        loadProject();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Posts the request event again and retries loading with the ids already held, and
        // loadProject skips the load if a result is already bound.
        EventBus.getDefault().post(new DonateProjectRequestEvent());
        loadProject();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(donateProjectKey, donateProject);
        outState.putParcelable(relativeProjectKey, relativeProject);
        outState.putInt(modeKey, mode);
        outState.putBoolean(loadedKey, loaded);
        // Both ids travel in one string array, and either entry may be null.
        String[] ids = new String[2];
        ids[0] = donateProjectId;
        ids[1] = uuid;
        outState.putStringArray(idKey, ids);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    boolean isDonateIdEmpty() {
        return TextUtils.isEmpty(donateProjectId);
    }

    /**
     * With no donate project id it loads the related project by uuid, which may itself be null,
     * and otherwise it loads the existing donation.
     */
    private void loadProject() {
        if (!loaded) {
            if (isDonateIdEmpty()) {
                presenter.loadRelativeProject(uuid);
            } else {
                presenter.loadDonateProject(donateProjectId);
            }
        }
    }

    /**
     * A data URI takes priority over extras. Its non-empty uuid and donate_project_id query
     * parameters are copied and the extras are ignored, while without a URI both values come
     * straight from the extras and may be null.
     */
    private void readIntentParams() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String strUUID = uri.getQueryParameter("uuid");
            if (!TextUtils.isEmpty(strUUID)) {
                uuid = strUUID;
            }
            String strDonateProjectId = uri.getQueryParameter("donate_project_id");
            if (!TextUtils.isEmpty(strDonateProjectId)) {
                donateProjectId = strDonateProjectId;
            }
        } else {
            uuid = intent.getStringExtra("uuid");
            donateProjectId = intent.getStringExtra("donate_project_id");
        }
    }

    private void setupViews() {
        setSupportActionBar(barTool);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        //设置监听器
        edtExplain.addTextChangedListener(textWatcher);
        // txtUnlimit and btnNext share one click listener that tells them apart by identity, and
        // focus on the money field, not a click, selects fixed mode.
        txtUnlimit.setOnClickListener(clickListener);
        btnNext.setOnClickListener(clickListener);
        edtMoney.setOnFocusChangeListener(focusListener);
        //初始化按钮状态
        updateCount(edtExplain.length());
        // mode is still -1 here on every onCreate, so the unlimited style is drawn first.
        setMode(mode);
        //判断新项目还是编辑项目
        if (isDonateIdEmpty()) {
            // An empty donate project id means a new donation, so the button leads to the next
            // step instead of saving edits.
            barTool.setTitle(R.string.group_donate_edit_title_create);
            btnNext.setText(R.string.action_next);
        } else {
            barTool.setTitle(R.string.group_donate_edit_title_edit);
            btnNext.setText(R.string.group_donate_edit_submit_edit);
        }
    }

    private void updateCount(int length) {
        txtCount.setText(length + "/" + maxLength);
    }

    /**
     * Mode 0 highlights the money box and unit and greys the unlimited label. Any other value does
     * the reverse, empties the amount and clears its focus, so a later tap on the money field
     * gains focus again and switches back to 0 through focusListener.
     */
    private void setMode(int mode) {
        if (mode == 0) {
            txtUnlimit.setBackgroundResource(R.drawable.common_gray_border_corner_transparent_bg);
            txtUnlimit.setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_text_gray, getTheme()));
            txtUnit.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
            viewMoneyContainer.setBackgroundResource(R.drawable.common_green_border_corner_transparent_bg);
        } else {
            txtUnlimit.setBackgroundResource(R.drawable.common_green_border_corner_transparent_bg);
            txtUnlimit.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
            txtUnit.setTextColor(ResourcesCompat.getColor(getResources(), R.color.common_text_gray, getTheme()));
            viewMoneyContainer.setBackgroundResource(R.drawable.common_gray_border_corner_transparent_bg);
            edtMoney.setText(null);
            edtMoney.clearFocus();
        }
        this.mode = mode;
    }


    /**
     * The total defaults to Integer.MAX_VALUE when no related project is known. A related project
     * on the loaded donation wins over one stored by bindRelativeProject: totals of 500 and 300
     * submit 500.
     */
    private void submit() {
        //获取项目相关信息
        int total = Integer.MAX_VALUE;
        if (null != donateProject && null != donateProject.relativeProject) {
            total = donateProject.relativeProject.total;
        } else if (null != relativeProject) {
            total = relativeProject.total;
        }
        //提交
        presenter.submit(edtName.getText().toString().trim(),
                edtExplain.getText().toString().trim(),
                mode,
                edtMoney.getText().toString().trim(),
                total,
                uuid,
                donateProjectId);
    }

    /**
     * Shows the related project's cover, title and id, and keeps it for submit and openPreview.
     */
    void bindRelativeProject(GroupDonateBean.RelativeProjectBean relativeProject) {
        viewProjectInfo.setCover(relativeProject.coverUrl);
        viewProjectInfo.setTitle(relativeProject.title);
        viewProjectInfo.setProjectId(relativeProject.relativeProjectId);
        this.relativeProject = relativeProject;
        this.loaded = true;
    }

    /**
     * A positive target fills the money field and selects mode 0, while zero or less clears it and
     * selects unlimited. Setting the explain text also refreshes the counter through textWatcher.
     */
    void bindDonateProject(GroupDonateBean groupDonate) {
        if (groupDonate.relativeProject != null) {
            viewProjectInfo.setCover(groupDonate.relativeProject.coverUrl);
            viewProjectInfo.setTitle(groupDonate.relativeProject.title);
            viewProjectInfo.setProjectId(groupDonate.relativeProject.relativeProjectId);
        }
        edtName.setText(groupDonate.title);
        edtExplain.setText(groupDonate.detail);
        if (groupDonate.target > 0) {
            edtMoney.setText(String.valueOf(groupDonate.target));
            setMode(0);
        } else {
            edtMoney.setText(null);
            setMode(-1);
        }
        this.donateProject = groupDonate;
        this.loaded = true;
    }
    /**
     * Retries only while no result has been bound, because loadProject checks loaded.
     */
    void reloadData() {
        loadProject();
    }

    /**
     * relativeProject holds whatever bindRelativeProject or the saved state stored, possibly null.
     */
    void openPreview(GroupDonateEditInput input) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("donate_project_data", input);
        bundle.putParcelable("donate_relative_project", relativeProject);
        // 131072 is passed straight to UriRouter.openUri as given.
        UriRouter.openUri(this,
                ApiUrls.GROUP_DONATE_URI.buildUpon().appendQueryParameter("target", "preview").build(),
                Intent.ACTION_VIEW,
                131072,
                0,
                bundle);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Compares against the bound views by identity, and clicks on any other view are
            // ignored.
            if (v == txtUnlimit) {
                setMode(-1);
            } else if (v == btnNext) {
                submit();
            }
        }
    };

    private final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus leaves the mode unchanged, and only gaining focus picks the fixed
            // amount.
            if (hasFocus) {
                setMode(0);
            }
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the whole current text after each change, including text set from code.
            updateCount(s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Finishes the screen whenever a CloseEvent is delivered to it.
     */
    public void onEvent(CloseEvent event) {
        finish();
    }

}
