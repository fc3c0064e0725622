/*
 * Shows the user's profile page: avatar, nickname, phone, project counts, balance and protection
 * state, plus rows that open other screens. The fragment is the view side of a presenter pair. It
 * creates and starts a SettingPresenterImpl in onCreate, and the presenter passes data back
 * through the SettingView methods such as showUserInfo, showProjectCounts and showSocialBalance. A
 * refresh is asked for when the page becomes visible to the user, or when it resumes while
 * visible; the userVisible flag tracks this. Most clicks start activities through UriRouter, but
 * the insurance row is handed to the presenter instead.
 */
package com.melsarix.social.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.R;
import com.melsarix.social.interaction.setting.SettingPresenter;
import com.melsarix.social.interaction.setting.SettingPresenterImpl;
import com.melsarix.social.interaction.setting.SettingView;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.ui.activity.AppAboutActivity;
import com.melsarix.social.ui.activity.account.editor.AccountEditActivity;
import com.melsarix.social.ui.activity.account.wallet.social.ConsumeBalanceActivity;
import com.melsarix.social.ui.activity.insurance.InsuranceDetailActivity;
import com.melsarix.social.ui.activity.project.ProjectBackedActivity;
import com.melsarix.social.ui.activity.project.ProjectFocusActivity;
import com.melsarix.social.ui.activity.project.ProjectLaunchActivity;
import com.melsarix.social.ui.view.wave.DynamicWaveView;
import com.melsarix.social.util.UriRouter;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

/**
 * The fragment handles its own clicks and implements SettingView, so the presenter's callbacks and
 * the tap handling meet in this class.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener, SettingView {

    @Bind(R.id.avatar)
    CircleImageView circleImageView;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.created_count)
    TextView createdCount;
    @Bind(R.id.backed_count)
    TextView backedCount;
    @Bind(R.id.followed_count)
    TextView followedCount;
    @Bind(R.id.social_balance)
    TextView socialBalance;
    @Bind(R.id.protection_state)
    TextView protectionState;
    @Bind(R.id.wave_view)
    DynamicWaveView waveView;
    @Bind(R.id.ll_setting)
    LinearLayout llSetting;
    @Bind(R.id.unavailableView)
    LinearLayout unavailableView;
    @Bind(R.id.reload)
    TextView reload;
    @Bind(R.id.tv_hint)
    TextView tvInsuranceLabel;
    @Bind(R.id.rl_insurance)
    View insuranceParent;

    /**
     * Null until onCreate, which is why setUserVisibleHint checks it. onDestroy calls destroy on
     * it.
     */
    private SettingPresenter presenter;
    /**
     * Holds the last value given to setUserVisibleHint and starts as false. onResume reads it so
     * that a page the user cannot see does not refresh on resume.
     */
    private boolean userVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    // The presenter is created and started only once per fragment instance.
    private void initPresenter() {
        if (presenter == null) {
            // onCreate runs after the fragment is attached, so getContext() has a context to hand
            // the presenter here.
            presenter = new SettingPresenterImpl(getContext(), this);
            presenter.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_setting, container, false);
        // Fills the @Bind fields from the inflated layout. setupViews reads them in onViewCreated,
        // so this binding must come first.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    private void setupViews(View view) {
        reload.setText(getString(R.string.setting_label_eighth));
        waveView.setEnabledAnimation(true);
        // Only these eight rows and reload get this listener. Each id needs a matching case in
        // onClick; the switch ignores any id without one.
        view.findViewById(R.id.ll_edit_user_info).setOnClickListener(this);
        view.findViewById(R.id.ll_launch_project).setOnClickListener(this);
        view.findViewById(R.id.ll_support_project).setOnClickListener(this);
        view.findViewById(R.id.ll_focus_project).setOnClickListener(this);
        view.findViewById(R.id.rl_consume).setOnClickListener(this);
        view.findViewById(R.id.rl_insurance).setOnClickListener(this);
        view.findViewById(R.id.rl_help_and_feedback).setOnClickListener(this);
        view.findViewById(R.id.rl_about).setOnClickListener(this);
        reload.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // An id with no case matches nothing, and the tap does nothing.
        switch (view.getId()) {
            case R.id.reload:
                UriRouter.reload(getContext());
                break;
            case R.id.ll_edit_user_info:
                UriRouter.startActivity(getActivity(), AccountEditActivity.class);
                break;
            case R.id.ll_launch_project:
                UriRouter.startActivity(getActivity(), ProjectLaunchActivity.class);
                break;
            case R.id.ll_support_project:
                UriRouter.startActivity(getActivity(), ProjectBackedActivity.class);
                break;
            case R.id.ll_focus_project:
                UriRouter.startActivity(getActivity(), ProjectFocusActivity.class);
                break;
            case R.id.rl_consume:
                UriRouter.startActivity(getActivity(), ConsumeBalanceActivity.class);
                break;
            // Insurance is the one row passed to the presenter instead of being opened here.
            case R.id.rl_insurance:
                presenter.onInsuranceClick();
                break;
            case R.id.rl_help_and_feedback:
                UriRouter.openHelpCenter(getContext());
                break;
            case R.id.rl_about:
                UriRouter.startActivity(getActivity(), AppAboutActivity.class);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openInsuranceDetail() {
        UriRouter.startActivity(getContext(), InsuranceDetailActivity.class);
    }

    @Override
    public void showUserInfo(UserRealm userInfo) {
        // A null user leaves the avatar, name and phone that were already on screen.
        if (userInfo != null) {
            // Picasso loads the thumbnail in the background. The default avatar shows while it
            // loads and stays if the load fails.
            Picasso.with(getActivity())
                    .load(userInfo.getAvatarThumb())
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
                    .into(circleImageView);
            this.nickname.setText(userInfo.getNickname());
            this.phone.setText(userInfo.getPhone());
        }
    }

    @Override
    public void showProjectCounts(int projectCreated, int projectBacked, int projectFocus) {
        // Each count is written as a plain integer, e.g. 12 becomes "12", with digits from the
        // default locale.
        createdCount.setText(String.format("%d", projectCreated));
        backedCount.setText(String.format("%d", projectBacked));
        followedCount.setText(String.format("%d", projectFocus));
    }

    @Override
    public void showSocialBalance(String balance) {
        // The formatted amount goes into the placeholder of setting_label_social, e.g. "12.5" is
        // inserted as "12.50".
        socialBalance.setText(getString(R.string.setting_label_social, formatBalance(balance)));
    }

    @Override
    public void showUnavailableView(boolean isShowing) {
        // Exactly one of the two panels is visible: the unavailable panel takes the place of the
        // whole settings list, and the reverse.
        if (isShowing) {
            unavailableView.setVisibility(View.VISIBLE);
            llSetting.setVisibility(View.GONE);
        } else {
            unavailableView.setVisibility(View.GONE);
            llSetting.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns "0.00" for null or empty input. Otherwise it parses the text and formats it to two
     * decimals, e.g. "3.456" gives "3.46" and "7" gives "7.00". Text that is not a number makes
     * Double.valueOf throw NumberFormatException. The decimal separator follows the default
     * locale.
     */
    private String formatBalance(String balance) {
        String retBalance = "0.00";
        if (!TextUtils.isEmpty(balance)) {
            double balanceDouble = Double.valueOf(balance);
            DecimalFormat mFormat = new DecimalFormat("0.00");
            retBalance = mFormat.format(balanceDouble);
        }
        return retBalance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a page the user can see reloads on resume. A hidden page waits for
        // setUserVisibleHint(true).
        if (userVisible) {
            presenter.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Becoming visible refreshes once the presenter exists; it is created in onCreate, and
        // onResume refreshes a page that became visible before then.
        if (isVisibleToUser && presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void showProtectionPlanDialog(String hospitalName) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent, because setView on the builder attaches it to the dialog.
        View dialogView = inflater.inflate(R.layout.layout_protection_plan_dialog, null);
        // The dialog uses the TransparentStyle theme around the inflated layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.TransparentStyle);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        Button btnSure = (Button) dialogView.findViewById(R.id.btn_sure);
        ((TextView) dialogView.findViewById(R.id.tv_hospital)).setText(getString(R.string.protection_plan_dialog_content, hospitalName));
        // The listener receives this fragment and the dialog that the button belongs to.
        btnSure.setOnClickListener(new ProtectionPlanDialogListener(this, dialog));
        dialog.show();
    }

    @Override
    public void setInsuranceVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden insurance row takes up no space in the list.
        insuranceParent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProtectionState(String name) {
        protectionState.setText(name);
    }

    @Override
    public void setProtectionColor(int color) {
        protectionState.setTextColor(color);
    }

    @Override
    public void setInsuranceLabelVisible(boolean isVisible) {
        tvInsuranceLabel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the fragment's own teardown in super.onDestroy.
        presenter.destroy();
        super.onDestroy();
    }

}
