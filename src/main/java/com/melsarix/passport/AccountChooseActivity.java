/*
 * Lets the user pick one of several accounts and finish signing in as that account. The account
 * list and a flag arrive as Intent extras in onCreate. The adapter draws the shared userLists, and
 * tapping a row flips the isSelect flags, which onClick later scans to find the chosen entry. The
 * flag picks the request path: a newly built CenterApiService or the shared WebServiceController.
 * On success the token is saved through Passport, RESULT_OK is set and the activity finishes.
 * Avatars are fetched on background threads and kept on each entry until onDestroy recycles them.
 */
package com.melsarix.passport;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melsarix.passport.core.ui.BaseActivity;
import com.melsarix.passport.model.AccountChooseModel;
import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.LoginBaseModel;
import com.melsarix.passport.res.QSCResProxy;
import com.melsarix.passport.service.AppHeaderInterceptor;
import com.melsarix.passport.service.CenterApiService;
import com.melsarix.passport.service.PassportServiceException;
import com.melsarix.passport.service.QSCServiceFactory;
import com.melsarix.passport.service.WebServiceController;
import com.melsarix.passport.util.LogUtil;
import com.melsarix.passport.widget.RoundImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 选择账号登陆页
 */

public class AccountChooseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the parcelable list of accounts to offer; onCreate reads it with
     * getParcelableArrayListExtra.
     */
    public static final String ACCOUNT_LIST = "account_list";
    /**
     * Boolean Intent extra key; when true the choice is sent through
     * CenterApiService.phoneMultiUser rather than WebServiceController.chooseAccount.
     */
    public static final String SANYAN_AUTO_LOGIN = "from_sanyan";

    /**
     * Maps name suffixes such as "_colorPrimary" to resource ids for the configured resource type.
     * It is created in initView and also used by the view holders, so it must exist before the
     * adapter inflates any row.
     */
    private QSCResProxy resProxy;
    private WebServiceController service;

    private RecyclerView recyclerView;
    private Button btnLogin;
    private Dialog dialogLoading;
    /**
     * Shared by the activity and the adapter: each entry's isSelect flag holds the selection and
     * its bitmap field caches the downloaded avatar.
     */
    private List<LoginBaseModel.UserList> userLists;
    private ChooseAccountAdapter adapter;
    private Toolbar toolbar;
    /**
     * Copied from the SANYAN_AUTO_LOGIN extra in onCreate; false when the extra is absent.
     */
    private boolean sanyan = false;

    /**
     * Builds the dialog lazily on first use and reuses it afterwards. The second null check covers
     * a factory that returns no dialog.
     */
    @Override
    protected void showLoading() {
        if (dialogLoading == null) {
            dialogLoading = Passport.instance.newLoadingDialog(this, false, null);
        }
        if (dialogLoading != null && !dialogLoading.isShowing()) {
            dialogLoading.show();
        }
    }

    /**
     * Only dismisses a showing dialog, so calling it twice is harmless; the failure path in the
     * callbacks does exactly that.
     */
    protected void dismissLoading() {
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
    }

    /**
     * A response counts as successful only if the HTTP call succeeded, the body is non-null and
     * the body reports success. Callers read response.body().data only after this check.
     */
    protected <T> boolean isResponseSuccessful(Response<BaseResponse<T>> response) {
        return response.isSuccessful() && response.body() != null && response.body().isSuccessful();
    }


    /**
     * Must run after setContentView, because every findViewById here needs the inflated
     * activity_choose_account layout.
     */
    private void initView() {
        resProxy = new QSCResProxy(Passport.instance.getConfig().toResourceType(), getPackageName());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btnLogin = (Button) findViewById(R.id.btn_choose_account);
        // Button and toolbar colours come from resProxy, so the same layout takes the look of
        // whichever resource type the Passport config selects.
        btnLogin.setBackgroundResource(resProxy.getDrawableRes("_common_button_selected"));
        recyclerView = (RecyclerView) findViewById(R.id.recycler);

        btnLogin.setOnClickListener(this);
        toolbar.setTitle(R.string.login);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
        toolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), resProxy.getColorRes("_colorPrimary"), getTheme()));

        setSupportActionBar(toolbar);
        // Relies on setSupportActionBar having just installed the toolbar; without it
        // getSupportActionBar would return null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow just closes the activity without setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The order matters here: initView creates resProxy before the adapter's view holders need it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_account);
        initView();
        service = Passport.instance.getService();
        adapter = new ChooseAccountAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Single selection: every entry is cleared and then only the tapped one is marked, then
        // the whole list is rebound so each checkbox shows the new state.
        adapter.setOnSelect(new OnSelect() {
            @Override
            public void onSelect(LoginBaseModel.UserList userList) {
                if (userLists != null) {
                    for (LoginBaseModel.UserList user : userLists) {
                        user.isSelect = false;
                    }
                    userList.isSelect = true;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        Intent intent = getIntent();
        sanyan = intent.getBooleanExtra(SANYAN_AUTO_LOGIN, false);
        LogUtil.logD("SANYAN_AUTO_LOGIN sanyan =" + sanyan);
        // Read after the adapter is attached; getItemCount reads userLists directly, so the
        // adapter needs no copy of the list.
        userLists = intent.getParcelableArrayListExtra(ACCOUNT_LIST);
        // The first account is preselected only when there are two or more. With exactly one
        // account nothing is selected, and the button does nothing until that row is tapped.
        if (userLists != null && userLists.size() > 1) {
            userLists.get(0).isSelect = true;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The login button's handler: it finds the first entry with isSelect set and sends it down the
     * request path chosen by the sanyan flag.
     */
    @Override
    public void onClick(View v) {

        LoginBaseModel.UserList user = null;
        if (userLists == null) {
            return;
        }
        // If nothing is selected, the click does nothing and no loading dialog is shown.
        for (LoginBaseModel.UserList userList : userLists) {
            if (userList.isSelect) {
                user = userList;
                break;
            }
        }

        if (user == null) {
            return;
        }

        // The dialog is shown before the request goes out; each callback path below dismisses it.
        showLoading();
        if (sanyan) {
            sanyanChooseAccount(user);
            LogUtil.logD("sanyanChooseAccount");
        } else {
            smsChooseAccount(user);
            LogUtil.logD("smsChooseAccount");
        }
    }

    /**
     * Builds a new CenterApiService for each call against SERVICE_CENTER_API_BASE_URL, with the
     * app header and HTTP logging interceptors. The request carries only the chosen account's
     * randomNum.
     */
    private void sanyanChooseAccount(final LoginBaseModel.UserList user) {
        final CenterApiService centerApiService = QSCServiceFactory.newInstance(CenterApiService.class,
                BuildConfig.SERVICE_CENTER_API_BASE_URL, new AppHeaderInterceptor(this), new HttpLoggingInterceptor());
        AccountChooseModel.Request request = new AccountChooseModel.Request();
        request.randomNum = user.randomNum;
        centerApiService.phoneMultiUser(request).enqueue(new Callback<BaseResponse<AccountChooseModel.Result>>() {
            @Override
            public void onFailure(Call<BaseResponse<AccountChooseModel.Result>> call, Throwable e) {
                dismissLoading();
                Toast.makeText(AccountChooseActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<BaseResponse<AccountChooseModel.Result>> call, Response<BaseResponse<AccountChooseModel.Result>> response) {
                // Dismissed before the body is checked, so the dialog closes on success and on a
                // rejected response alike.
                dismissLoading();
                LogUtil.logD("sanyan phoneMultiUser call == " + call);
                LogUtil.logD("sanyan phoneMultiUser response == " + response);
                if (isResponseSuccessful(response)) {
                    AccountChooseModel.Result result = response.body().data;
                    // The result is prepared the same way as in DefaultTokenManager.newToken
                    // before its token is saved.
                    result.covertExpiresToTimestimp();
                    Passport.instance.save(result.newToken());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A rejected or empty response goes through this callback's own onFailure.
                    // That calls dismissLoading a second time, which does nothing because the
                    // dialog is no longer showing, and then shows the failure toast.
                    onFailure(call, new PassportServiceException("登录失败", response.body()));
                }
            }
        });
    }

    /**
     * Sends the choice through the shared WebServiceController with bindPhoneFlag, the configured
     * platform and randomNum. Success and failure are handled the same way as in
     * sanyanChooseAccount.
     */
    private void smsChooseAccount(final LoginBaseModel.UserList user) {
        service.chooseAccount(user.bindPhoneFlag, Passport.instance.getConfig().platform, user.randomNum, new AccountChooseModel.Callback() {
            @Override
            public void onFailure(Call<BaseResponse<AccountChooseModel.Result>> call, Throwable e) {
                // The base AccountChooseModel.Callback runs before the local handling in both
                // callbacks.
                super.onFailure(call, e);
                dismissLoading();
                Toast.makeText(AccountChooseActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<BaseResponse<AccountChooseModel.Result>> call, Response<BaseResponse<AccountChooseModel.Result>> response) {
                super.onResponse(call, response);
                dismissLoading();
                if (isResponseSuccessful(response)) {
                    AccountChooseModel.Result result = response.body().data;
                    result.covertExpiresToTimestimp();
                    Passport.instance.save(result.newToken());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A failed response also runs super.onFailure through this override, so the
                    // base callback sees both onResponse and onFailure for the same call.
                    onFailure(call, new PassportServiceException("登录失败", response.body()));
                }
            }
        });
    }

    /**
     * Frees the avatar bitmaps that bindBitmap stored on the entries.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userLists != null) {
            for (LoginBaseModel.UserList user : userLists) {
                if (user.bitmap != null) {
                    user.bitmap.recycle();
                }
            }
        }
    }

    /**
     * Draws userLists directly, without a copy, so changes to isSelect or bitmap show up on the
     * next notifyDataSetChanged.
     */
    private class ChooseAccountAdapter extends RecyclerView.Adapter {

        private OnSelect onSelect;

        @Override
        public int getItemCount() {
            // A missing list shows as an empty RecyclerView.
            return userLists == null ? 0 : userLists.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof AccountVH) {
                // Bounds check so a position beyond the current list binds nothing.
                if (userLists != null && userLists.size() > position) {
                    ((AccountVH) holder).bind(userLists.get(position));
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return new AccountVH(LayoutInflater.from(AccountChooseActivity.this).inflate(R.layout.item_account, parent, false));
        }

        public void setOnSelect(OnSelect onSelect) {
            this.onSelect = onSelect;
        }

        /**
         * One row: avatar, name, "ID : " plus userId, a status icon for commonUse accounts, and a
         * checkbox image whose selected state mirrors isSelect.
         */
        private class AccountVH extends RecyclerView.ViewHolder {

            RoundImageView ivAvatar;
            ImageView checkBox;
            TextView tvName;
            ImageView ivStatus;
            TextView tvAccountId;

            public AccountVH(View itemView) {
                super(itemView);
                ivAvatar = (RoundImageView) itemView.findViewById(R.id.iv_avatar);
                checkBox = (ImageView) itemView.findViewById(R.id.cb_checkbox);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
                tvAccountId = (TextView) itemView.findViewById(R.id.tv_account_id);
                // The checkbox drawable is set once per holder; bind only toggles setSelected, so
                // the drawable's selected state decides how a checked row looks.
                checkBox.setBackgroundResource(resProxy.getDrawableRes("_common_account_selected"));
            }

            public void bind(final LoginBaseModel.UserList user) {
                ivAvatar.setTag(user);
                // Rows are recycled, so the previous user's image is cleared first, and the tag
                // records which user this view now belongs to. bindBitmap checks that tag before
                // showing its download.
                ivAvatar.setImageDrawable(null);

                // A cached bitmap is reused. Without one a download starts, and until it finishes
                // the avatar stays empty.
                if (!TextUtils.isEmpty(user.avatarThumb)) {
                    Bitmap bitmap = user.bitmap;
                    if (bitmap == null) {
                        bindBitmap(user, ivAvatar);
                    } else {
                        ivAvatar.setImageBitmap(bitmap);
                    }
                } else {
                    // With no avatarThumb the default logo is set as the background, not the
                    // image.
                    ivAvatar.setBackgroundResource(resProxy.getMipmapRes("_default_logo"));
                }
                tvName.setText(user.nickname);
                tvAccountId.setText("ID : " + user.userId);
                // INVISIBLE rather than GONE keeps the row layout the same whether or not the icon
                // shows.
                ivStatus.setVisibility(user.commonUse ? View.VISIBLE : View.INVISIBLE);
                checkBox.setSelected(user.isSelect);
                // A new listener is set on every bind, so a recycled row reports the user it now
                // shows and not the one it held before.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSelect != null) {
                            onSelect.onSelect(user);
                        }
                    }
                });
            }
        }
    }

    /**
     * Callback from a tapped row back to the activity, which owns the selection rule.
     */
    public interface OnSelect {
        void onSelect(LoginBaseModel.UserList userList);
    }

    /**
     * Downloads user.avatarThumb on a new thread with a synchronous OkHttp call, decodes it, and
     * hands the bitmap to the main thread. The main thread stores it on the entry and shows it
     * only if the view's tag is still this user. That way a row recycled for another account
     * during the download keeps its own avatar.
     */
    public void bindBitmap(final LoginBaseModel.UserList user, final ImageView imageView) {
        imageView.setTag(user);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(user.avatarThumb).build();
                ResponseBody body = null;
                try {
                    body = client.newCall(request).execute().body();
                    // decodeStream returns null for data it cannot decode. The entry then keeps a
                    // null bitmap, and the next bind starts another download.
                    final Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                    // Both views and the shared entries are touched only on the main looper, never
                    // on this worker thread.
                    final Handler handler = new Handler(AccountChooseActivity.this.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            user.bitmap = bitmap;
                            if (imageView.getTag() == user) {
                                imageView.setImageBitmap(bitmap);
                            }
                            handler.removeCallbacks(this);
                        }
                    });
                } catch (Exception e) {
                    // Any failure, including a missing body, is only printed; the avatar stays
                    // empty.
                    e.printStackTrace();
                } finally {
                    // The body is closed whether decoding succeeded or failed, so the connection
                    // is released.
                    if (body != null) {
                        body.close();
                    }
                }
            }
        }).start();
    }

}
