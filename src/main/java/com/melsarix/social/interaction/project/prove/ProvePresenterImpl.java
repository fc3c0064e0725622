/*
 * Presents the list of prove entries for one project. handleIntent reads the project uuid from the
 * extras and the prove type and isSelf flag from the data Uri's query. It hands the uuid to the
 * ProjectProvePresenter service and sets self visibility from the logged-in account in Realm. The
 * service reports back through the ProjectProveCallback methods, and showProveList prepends a
 * summary entry on refresh before passing the list to the view. The other calls read the uuid and
 * proveType that handleIntent stores.
 */
package com.melsarix.social.interaction.project.prove;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.bean.project.prove.ProjectProveListBean;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.projectprove.ProjectProveCallback;
import com.melsarix.social.service.projectprove.ProjectProvePresenter;
import com.melsarix.social.service.projectprove.ProjectProveView;

import io.realm.Realm;

public class ProvePresenterImpl extends BasePresenter implements ProvePresenter, ProjectProveCallback{

    private ProveView view;
    private ProjectProveView proveService;
    private String uuid;
    private String proveType;
    /**
     * Set only when a logged-in user's Uri carries isSelf=yes; copied into the summary entry on
     * each refresh.
     */
    private boolean selfVerified;
    private boolean isSelfProve;

    public ProvePresenterImpl(Context context, ProveView view) {
        super(context);
        this.view = view;
        this.proveService = new ProjectProvePresenter(context, this);
        isSelfProve = false;
    }

    private void setSelfProve(boolean self){
        this.isSelfProve = self;
    }

    @Override
    public String getUuid() {
        return uuid;
    }
    @Override
    public void showDeleteError(String error) {
        view.hideLoading();
        view.showMessage(error);
    }

    @Override
    public boolean isSelf() {
        return isSelfProve;
    }


    @Override
    public void showDeleteSuccess() {
        view.hideLoading();
        view.showEmpty();
    }


    @Override
    public void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        // Without a data Uri the method returns without completing the screen, leaving uuid and
        // proveType null.
        if (uri ==null){
            return;
        }
        uuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(uuid)) {
            view.onComplete();
            return;
        }
        proveType = uri.getQueryParameter("t");
        if (TextUtils.isEmpty(proveType)) {
            view.onComplete();
            return;
        }
        proveService.setProjectId(uuid);
        String self = uri.getQueryParameter("isSelf");
        // getCurrentUserUuid yields null with no account or user and an empty string after an
        // ApiException; isEmpty treats both as logged out.
        if (TextUtils.isEmpty(getCurrentUserUuid())) {
            // 未登录
            view.setSelfProveVisible(false);
            setSelfProve(false);
        } else {
            // Only the exact value "yes" counts; any other value or a missing parameter takes the
            // else branch, which makes isSelf() return true.
            if ("yes".equals(self)) {
                // 已登录且是自己证实的
                selfVerified = true;
                view.setSelfProveVisible(true);
                setSelfProve(false);
            } else {
                // 已登录但自己不是自己证实的
                view.setSelfProveVisible(false);
                setSelfProve(true);
            }
        }
    }

    @Override
    public void deleteProve( String check) {
        view.showAnimation();
        proveService.loadProveList(check);
    }

    @Override
    public void onDestroy() {
        proveService.onDestroy();
    }

    @Override
    public void openProve() {
        view.showProveDetail(uuid, proveType);
    }

    @Override
    public void loadPage(int page) {
        proveService.deleteProve(proveType, uuid, String.valueOf(page));
    }

    @Override
    public void showProveListError(String code, String error) {
        view.showNotice(error);
    }

    /**
     * Opens the current Realm only for this lookup and closes it in finally on every path,
     * including the early null returns.
     */
    public String getCurrentUserUuid() {
        Realm realm = null;
        try {
            realm =  RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            if (account == null) {
                return null;
            }
            UserRealm userRealm = account.getUser();
            if (userRealm == null) {
                return null;
            }
            return userRealm.getUuid();
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return "";
    }

    @Override
    public void showProveList(ProjectProveListBean proveListBean, String type) {
        // On a refresh a summary entry is inserted at index 0 carrying the total count,
        // selfVerified and isProved; for example total 3 with three entries gives four items, the
        // first with num "3".
        if (type.equals("refresh")) {
            // 添加证实信息
            ProjectProveBean prove = new ProjectProveBean();
            prove.num = String.valueOf(proveListBean.total);
            prove.isSelf = selfVerified;
            prove.isProved = proveListBean.isProved;
            proveListBean.prove.add(0, prove);
        }

        // Runs after the insert, so the summary entry also receives the list-wide verified flag.
        for (int i = 0; i < proveListBean.prove.size(); i++) {
            proveListBean.prove.get(i).verified = proveListBean.verified;
        }
        view.showProves(proveListBean.prove, type);
        view.showNotice(type);
        view.hideAnimation();

    }
}
