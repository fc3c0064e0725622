/*
 * Shows the accounts of one third-party platform (QQ, Weibo or the default platform) that are
 * bound to the user, and lets the user bind a new one or unbind an existing one. Binding starts
 * with ThirdpartyManager authorization, whose listener passes the result to Passport.bind.
 * bindCallback then turns the outcome into a finish or a message posted through a Handler, and
 * handleMessage shows that message. Unbinding goes through a confirmation dialog to
 * ThirdAccountUnbindPresenter, which calls back onUnbindSuccess or onUnbindFailed. The label
 * passed in the intent picks both the platform type and the result code sent back to the caller.
 */
package com.melsarix.social.ui.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.passport.Passport;
import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.ThirdpartyBindModel;
import com.melsarix.passport.service.PassportServiceException;
import com.melsarix.passport.thirdparty.Thirdparty;
import com.melsarix.passport.thirdparty.ThirdpartyListener;
import com.melsarix.passport.thirdparty.ThirdpartyManager;
import com.melsarix.social.R;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.setting.ThirdAccountListBean;
import com.melsarix.social.passport.PassportConfigProvider;
import com.melsarix.social.interaction.setting.ThirdAccountUnbindPresenter;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.base.BaseListAdapter;
import com.melsarix.social.ui.adapter.setting.ThirdAccountAdapter;
import com.melsarix.social.util.CommonDialog;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

public class BindThirdAccountActivity extends BaseActivity implements Handler.Callback, BaseListAdapter.OnItemClickListener {

    @Bind(2131297817)
    Toolbar toolbar;

    @Bind(R.id.mAccountRV)
    RecyclerView mAccountRV;

    private ThirdAccountAdapter adapter;
    private String accountLabel;
    private ArrayList<ThirdAccountListBean.ThirdAccountBean> accountList;

    /**
     * One message type carries every bind failure: arg1 holds a string resource id when it is
     * positive, otherwise obj holds a PassportServiceException.
     */
    private final int bindMessageCode = 2;
    /**
     * The Handler is created while the activity is constructed, so it uses the looper of that
     * thread. handleMessage, and with it the loading and message calls, therefore always runs
     * there, whatever thread posts the message.
     */
    private final Handler handler = new Handler(this);
    private final ThirdAccountUnbindPresenter thirdAccountPresenter = new ThirdAccountUnbindPresenter(this);

    private ThirdpartyManager thirdpartyManager;
    private final ThirdpartyListener thirdpartyListener = new ThirdpartyListener() {
        @Override
        public void onComplete(Thirdparty thirdparty) {
            // A completed authorization goes straight into binding, and bindCallback receives the
            // outcome.
            Passport.instance.bind(thirdparty, PassportConfigProvider.getConfig(), bindCallback);
        }

        @Override
        public void onError(Thirdparty thirdparty, Object data) {
            // Service exceptions travel in obj so that their own text is shown. Any other error
            // posts the generic auth error id in arg1.
            if (data instanceof PassportServiceException) {
                handler.sendMessage(handler.obtainMessage(bindMessageCode, data));
            } else {
                handler.sendMessage(handler.obtainMessage(bindMessageCode, R.string.thirdparty_auth_error, 0));
            }
        }

        @Override
        public void onCancel(Thirdparty thirdparty) {
            // With a message id of 0, cancelling only dismisses the loading indicator and shows no
            // text.
            showErrorMessage(0);
        }

        @Override
        public void onUninstallError(Thirdparty thirdparty) {
            showErrorMessage(0);
        }
    };

    private final ThirdpartyBindModel.Callback bindCallback = new ThirdpartyBindModel.Callback() {

        @Override
        public void onResponse(Call<BaseResponse<ThirdpartyBindModel.Result>> call, Response<BaseResponse<ThirdpartyBindModel.Result>> response) {
            super.onResponse(call, response);
            // On failure a PassportServiceException is built from baseResponse.msg when that is
            // non-empty, and otherwise from the thirdparty_auth_error text. For example, a null
            // baseResponse gives the generic text. It is then handed to onFailure, so both failure
            // routes end up posting the same kind of message.
            if (isResponseSuccessful(response)) {
                finishView();
            } else {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null && !TextUtils.isEmpty(baseResponse.msg)) {
                    onFailure(call, new PassportServiceException(baseResponse.msg, baseResponse));
                } else {
                    onFailure(call, new PassportServiceException(getString(R.string.thirdparty_auth_error), baseResponse));
                }
            }

        }

        @Override
        public void onFailure(Call<BaseResponse<ThirdpartyBindModel.Result>> request, Throwable throwable) {
            super.onFailure(request, throwable);
            // Exceptions other than PassportServiceException, for example a network error, show
            // the fixed bind_fail text instead of their own message.
            if (throwable instanceof PassportServiceException) {
                handler.sendMessage(handler.obtainMessage(bindMessageCode, throwable));
            } else {
                handler.sendMessage(handler.obtainMessage(bindMessageCode, R.string.bind_fail, 0));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The manager is created before the layout so that it exists for both onActivityResult and
        // bindNewAccount.
        thirdpartyManager = new ThirdpartyManager(this, PassportConfigProvider.getConfig(), thirdpartyListener);

        initLayout();

    }

    @Override
    protected void onDestroy() {
        // Dropping queued bind messages first means no failure text is shown after the activity is
        // gone.
        handler.removeMessages(bindMessageCode);
        thirdpartyManager.onDestory();
        thirdAccountPresenter.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded so that the manager can finish a third-party
        // authorization that returns through startActivityForResult.
        thirdpartyManager.onActivityResultForThirdparty(requestCode, resultCode, data);
    }

    private void initLayout() {
        setContentView(R.layout.activity_bind_third_account);
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAccountRV.setLayoutManager(new LinearLayoutManager(this));
        mAccountRV.setHasFixedSize(false);
        mAccountRV.setItemAnimator(new DefaultItemAnimator());
        initAdapter();
    }

    private void initAdapter() {
        adapter = new ThirdAccountAdapter(this);
        // A missing or empty "third_account_list" extra leaves the adapter empty. The same item
        // list is later sent back in returnResult, so it must stay an ArrayList.
        accountList = getIntent().getParcelableArrayListExtra("third_account_list");
        if (accountList != null && accountList.size() > 0) {
            adapter.getItems().addAll(accountList);
        }
        adapter.setListener(this);
        mAccountRV.setAdapter(adapter);
    }

    private void initToolbar() {
        // accountLabel is compared by text equality against localized strings in bindNewAccount
        // and returnResult, so the caller must pass exactly one of those string values.
        accountLabel = getIntent().getStringExtra("third_account_label");
        toolbar.setTitle(accountLabel);//设置Toolbar标题
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Maps the label to a platform type: the qq string gives 2, share_weibo gives 3, and any other
     * label, including null, gives 1. prepareBind runs before the authorization starts.
     */
    @OnClick(R.id.layout_add)
    public void bindNewAccount() {
        showLoading();
        int type;
        if (getString(R.string.qq).equals(accountLabel)) {
            type = 2;
        } else if (getString(R.string.share_weibo).equals(accountLabel)) {
            type = 3;
        } else {
            type = 1;
        }

        thirdpartyManager.loginForThirdpart(type);
    }

    @Override
    public void onItemClick(BaseBean bean) {
        // Items of other types are ignored. An account item opens a confirmation dialog, and only
        // its red positive button starts the unbind, with the result coming back through
        // onUnbindSuccess or onUnbindFailed.
        if (bean instanceof ThirdAccountListBean.ThirdAccountBean) {
            final ThirdAccountListBean.ThirdAccountBean account = (ThirdAccountListBean.ThirdAccountBean) bean;
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitleRes(R.string.account_unbind);
            builder.setPositiveButtonResStyled(R.string.make_unbind, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    thirdAccountPresenter.unbindThirdAccount(account);
                }
            }, R.drawable.common_red_corner_selector);
            builder.setNegativeButtonRes(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * A successful unbind closes the screen with RESULT_OK, the same as a successful bind.
     */
    public void onUnbindSuccess(ThirdAccountListBean.ThirdAccountBean account) {
        finishView();
    }

    public void onUnbindFailed(ThirdAccountListBean.ThirdAccountBean account) {
        showMessage(getString(R.string.unbind_fail));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow takes the same path as the back key, so the caller gets the
            // current account list either way.
            case android.R.id.home:
                returnResult();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press that is not an auto-repeat returns the list and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            returnResult();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Sends the current adapter items under "third_account_num" with result code 4 for
     * share_wechat, 3 for qq and 2 for share_weibo. A label that matches none of these sets no
     * result before finish. Note that bindNewAccount treats any unmatched label as type 1, but
     * this method only answers for the exact share_wechat text.
     */
    private void returnResult() {
        Intent i = new Intent();
        if (getString(R.string.share_wechat).equals(accountLabel)) {
            i.putParcelableArrayListExtra("third_account_num", (ArrayList) adapter.getItems());
            setResult(4, i);
        } else if (getString(R.string.qq).equals(accountLabel)) {
            i.putParcelableArrayListExtra("third_account_num", (ArrayList) adapter.getItems());
            setResult(3, i);
        } else if (getString(R.string.share_weibo).equals(accountLabel)) {
            i.putParcelableArrayListExtra("third_account_num", (ArrayList) adapter.getItems());
            setResult(2, i);
        }
        finish();
    }

    @Override
    public void finishView() {
        // RESULT_OK, with no list attached, tells the caller that something changed after a bind
        // or an unbind.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A positive arg1 takes precedence over obj. Returning false lets the Handler's own
        // handleMessage run as well.
        if (msg.what == bindMessageCode) {
            if (msg.arg1 > 0) {
                showErrorMessage(msg.arg1);
            } else if (msg.obj instanceof PassportServiceException) {
                showError((PassportServiceException) msg.obj);
            }
        }
        return false;
    }

    private void showErrorMessage(int msgId) {
        // The loading indicator is always dismissed, even when the id is 0 and no text is shown.
        hideLoading();
        if (msgId > 0) {
            showMessage(getString(msgId));
        }
    }

    private void showError(PassportServiceException e) {
        hideLoading();
        showMessage(e.getMessage());
    }

    private <T> boolean isResponseSuccessful(Response<BaseResponse<T>> response) {
        // All three checks must hold. The && chain stops before isSuccessful is called when the
        // middle check finds null.
        return response.isSuccessful() && response.body() != null && response.body().isSuccessful();
    }
}
