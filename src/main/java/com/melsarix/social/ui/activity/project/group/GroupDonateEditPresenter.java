package com.melsarix.social.ui.activity.project.group;

import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.publish.love.LoveProjectBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.GenericPresenter;
import com.melsarix.social.ui.activity.project.group.service.GroupDonateDetailOutput;
import com.melsarix.social.ui.activity.project.group.service.GroupDonateEditInput;
import com.melsarix.social.ui.activity.project.group.service.GroupDonateEditOutput;
import com.melsarix.social.util.ErrorHandler2;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * 友邻集捐编辑
 * Loads the relative (love) project for a new collection or the donate project being edited, and
 * submits the form: a new collection goes on to the preview, an edit is saved at once.
 */
public class GroupDonateEditPresenter extends GenericPresenter<GroupDonateEditActivity> {

    private final SubscriptionList subscription = new SubscriptionList();

    public GroupDonateEditPresenter(GroupDonateEditActivity value) {
        super(value);
    }

    public void loadRelativeProject(String uuid) {
        value.showLoading();
        subscription.add(unwrap(ApiClient.getDefault().getMainService().getLoveProjectInfo(uuid))
                .subscribe(new Subscriber<LoveProjectBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        value.hideLoading();
                        value.showMessage(ErrorHandler2.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(LoveProjectBean project) {
                        value.hideLoading();
                        GroupDonateBean.RelativeProjectBean relativeProject = new GroupDonateBean.RelativeProjectBean();
                        relativeProject.relativeProjectId = project.uuid;
                        relativeProject.title = project.title;
                        relativeProject.total = project.totalAmount;
                        if (project.cover != null && !project.cover.isEmpty()) {
                            CommonCoverBean cover = project.cover.get(0);
                            relativeProject.coverUrl = cover.thumb;
                        }
                        value.bindRelativeProject(relativeProject);
                    }
                }));
    }

    public void loadDonateProject(String donateProjectId) {
        value.showLoading();
        subscription.add(unwrap(ApiClient.getDefault().getMainService().getGroupDonateDetail(donateProjectId))
                .subscribe(new Subscriber<GroupDonateDetailOutput>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        value.hideLoading();
                        value.showMessage(ErrorHandler2.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GroupDonateDetailOutput output) {
                        value.hideLoading();
                        GroupDonateBean groupDonate = output.toGroupDonate();
                        if (groupDonate != null) {
                            value.bindDonateProject(groupDonate);
                        }
                    }
                }));
    }

    /**
     * mode 0 takes the amount typed in as target, which must be a whole number no larger than the
     * relative project's total; any other mode is unlimited (target 0).
     */
    public void submit(String name, String explain, int mode, String money, int total,
                       String uuid, String donateProjectId) {
        if (TextUtils.isEmpty(name)) {
            value.showMessage(value.getString(R.string.group_donate_edit_error_name));
            return;
        }
        String target = "0";
        if (mode == 0) {
            if (!money.matches("\\d{1,18}") || Long.parseLong(money) <= 0 || Long.parseLong(money) > total) {
                value.showMessage(value.getString(R.string.group_donate_edit_error_target, total));
                return;
            }
            target = money;
        }
        GroupDonateEditInput input = new GroupDonateEditInput();
        input.parentProjectId = uuid;
        input.name = name;
        input.explain = explain;
        input.target = target;
        if (TextUtils.isEmpty(donateProjectId)) {
            value.openPreview(input);
        } else {
            edit(donateProjectId, input);
        }
    }

    private void edit(final String donateProjectId, GroupDonateEditInput input) {
        value.showLoading();
        subscription.add(unwrap(ApiClient.getDefault().getMainService().editGroupDonate(donateProjectId, input))
                .subscribe(new Subscriber<GroupDonateEditOutput>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        value.hideLoading();
                        value.showMessage(ErrorHandler2.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GroupDonateEditOutput output) {
                        value.hideLoading();
                        EventBus.getDefault().post(new GroupDonateRefreshEvent(donateProjectId));
                        value.finish();
                    }
                }));
    }

    private static <T> Observable<T> unwrap(Observable<AppResponse<T>> observable) {
        return observable
                .map(new Func1<AppResponse<T>, T>() {
                    @Override
                    public T call(AppResponse<T> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                    @Override
                    public Observable<T> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onDestroy() {
        subscription.unsubscribe();
    }
}
