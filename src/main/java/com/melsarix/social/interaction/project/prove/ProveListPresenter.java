/*
 * Drives a project's prove list screen. handleIntent3 must run first: it takes the project uuid
 * from the Intent extras and the t and isSelf values from the Intent URI, closing the screen if
 * the uuid or t is empty. Loads and deletions go through a ProjectProvePresenterImpl given this
 * presenter as its ProjectProveView, so results return through showProveList, showError,
 * showDeleteSuccess and showDeleteError, which pass them on to the ProveListView.
 */
package com.melsarix.social.interaction.project.prove;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.bean.project.prove.ProjectProveListBean;
import com.melsarix.social.exception.ServiceException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.projectprove.ProjectProvePresenter;
import com.melsarix.social.service.projectprove.ProjectProvePresenterImpl;
import com.melsarix.social.service.projectprove.ProjectProveView;

import io.realm.Realm;

/**
 * 证实列表，根据 uuid、t 和 isSelf 参数加载
 */

public class ProveListPresenter extends BaseInteraction implements ProveView, ProjectProveView {

    private ProveListView view;
    private ProjectProvePresenter service;
    private String projectUuid;
    private boolean self;
    /**
     * Read through isLoaded; handleIntent3 sets it true only for a logged-in viewer without
     * isSelf=yes, and false otherwise.
     */
    private boolean loaded;
    private String proveType;

    public ProveListPresenter(Context context, ProveListView view) {
        super(context);
        this.view = view;
        service = new ProjectProvePresenterImpl(context, this);
        loaded = false;
    }

    @Override
    public void handleIntent3(Intent intent) {
        Uri uri = intent.getData();
        // A missing URI returns without closing the screen and leaves projectUuid, proveType and
        // loaded unchanged.
        if (uri == null) {
            return;
        }
        projectUuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            //如果项目UUID为空，无意义
            view.finishView();
            return;
        }
        proveType = uri.getQueryParameter("t");
        if (TextUtils.isEmpty(proveType)) {
            //如果proveType为空，无意义
            view.finishView();
            return;
        }

        // Reached only after both checks pass, so the service never receives an empty project
        // uuid.
        service.setProjectQuery(projectUuid);
        String s = uri.getQueryParameter("isSelf");
        // getCurrentUserUuid gives null or an empty string when no user is found or the lookup
        // fails; either counts as logged out, so isSelf is ignored for anonymous viewers.
        if (TextUtils.isEmpty(getCurrentUserUuid())) { //当用户未登录时
            view.setSelfMode(false);
            setLoaded(false);
        } else if ("yes".equals(s)) {
            self = true;
            view.setSelfMode(true);
            setLoaded(false);
        } else {
            view.setSelfMode(false);
            setLoaded(true);
        }
    }

    @Override
    public String getProjectUuid() {
        return projectUuid;
    }

    @Override
    public void loadProves() {
        view.showProveInfo(projectUuid, proveType);
    }

    @Override
    public void removeProve(String proveToken) {
        // Only hides the keyboard and asks the service to load the list for proveToken; nothing is
        // removed here.
        view.hideKeyboard();
        service.loadProveList(proveToken);
    }

    @Override
    public void showProveList(ProjectProveListBean bean, String token) {
        // token must not be null. For a refresh, a header entry is put at index 0 holding the
        // total as text, the self flag and isProved; e.g. total 12 with 5 items gives 6 rows, the
        // first with num "12". The loop below then copies verified onto every row, header
        // included.
        if (token.equals("refresh")) {
            ProjectProveBean temp = new ProjectProveBean();
            temp.num = String.valueOf(bean.total); //表示总条数
            temp.isSelf = self; //表示是不是自己，当前项目的发起人是否查看
            temp.isProved = bean.isProved; //表示是否被验证了
            bean.prove.add(0, temp);
        }
        for (int i = 0; i < bean.prove.size(); i++) {
            bean.prove.get(i).verified = bean.verified;
        }
        view.showProveList(bean.prove, token);
        view.showMessage5(token);
        view.hideLoading();
    }

    @Override
    public void showError(String code, String message) {
        view.showMessage5(message);
    }

    @Override
    public void approveProve(int position) {
        // Sends the type, project uuid and the row position as a decimal string to deleteProve,
        // e.g. position 3 is sent as "3"; the outcome returns through showDeleteSuccess or
        // showDeleteError.
        service.deleteProve(proveType, projectUuid, String.valueOf(position));
    }


    @Override
    public void showDeleteSuccess() {
        view.hideLoading();
        //删除之后更新列表
        view.reloadProves();
    }

    @Override
    public void showDeleteError(String message) {
        view.showNetworkError();
        view.showMessage(message);
    }

    /**
     * Opens the current Realm only for this lookup and closes it in finally, also on the early
     * returns. Returns null when there is no account or user, the stored uuid otherwise, and an
     * empty string on a ServiceException.
     */
    public String getCurrentUserUuid() {
        String uuid = null;
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            if (account == null) {
                return uuid;
            }
            UserRealm user = account.getUser();
            if (user == null) {
                return uuid;
            }
            uuid = user.getUuid();
            return uuid;
        } catch (ServiceException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (null != realm) {
                realm.close();
            }
        }
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    private void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public void release() {
        service.release();
    }
}
