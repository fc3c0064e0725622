/*
 * Abstract LinearLayout that hosts a three-column grid RecyclerView backed by an UploadAdapter,
 * for choosing and uploading media. The constructor reads the smallVideo flag, then loads the
 * current user from Realm, asks the subclass for the default maximum, builds the list and adapter,
 * and attaches the subclass's action listener. Picker (800) and preview (801) screens are launched
 * through the activity given to setActivity. Upload results and progress are turned into ImageBean
 * objects and handed to the adapter, which matches them by uuid.
 */
package com.melsarix.social.ui.view.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.view.QSCGridLayoutManger;
import com.melsarix.social.ui.view.upload.bean.VideoBean;
import com.melsarix.social.ui.view.upload.listener.VideoUploadListener;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.PageRouter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public abstract class UpLoadView extends LinearLayout {
    /**
     * Must be set through setActivity before openPicker, openPhotoPreview or any subclass launch.
     */
    protected Activity activity;

    /**
     * Stays null when there is no account or user; getUserAvatar and getUserName fall back to "".
     */
    private UserBean user;
    protected int maxCount;
    /**
     * Starts false, and subclasses read it before starting a recording.
     */
    protected boolean pickerEnabled = false;
    protected boolean smallVideoEnabled = false;
    protected RecyclerView recyclerView;
    protected MediaAdapter adapter;
    protected String tipMessage;

    public UpLoadView(Context context) {
        this(context, null);
    }

    public UpLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The flag must be read before setupRecyclerView, because getDefMaxNum in the subclass
        // depends on it. Subclass overrides called from here run before the subclass's own field
        // initializers.
        readSmallVideoConfig(context);
        setupRecyclerView();
    }

    private void readSmallVideoConfig(Context context) {
        if (DeadlineReminder.getInstance(context).getBooleanOrDefault("smallVideo", false)) {
            smallVideoEnabled = true;
        } else {
            smallVideoEnabled = false;
        }

    }

    private void setupRecyclerView() {
        loadCurrentUser();
        // Taken from the subclass before the adapter exists, then passed to it below.
        maxCount = getDefMaxNum();
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // The params passed to addView are the ones the RecyclerView keeps.
        addView(recyclerView, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new QSCGridLayoutManger(getContext(), 3));
        adapter = new UploadAdapter(getContext());
        adapter.setMaxCount(maxCount);
        recyclerView.setAdapter(adapter);
        // The listener is attached only after adapter is assigned, since its callbacks use
        // adapter.
        adapter.setActionListener(createActionListener());
    }

    protected abstract String getTemplate();

    protected abstract String getUuid();

    public abstract int getDefMaxNum();

    /**
     * Shared with subclasses, whose video callbacks act only while it is non-null.
     */
    public VideoBean currentVideo;

    //查询当前用户
    private void loadCurrentUser() {
        // Copies the user into a UserBean before the Realm is closed, because Realm objects cannot
        // be read after closing; the early returns still pass through finally and close it.
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm == null) return;
            UserRealm userRealm = accountRealm.getUser();
            if (userRealm == null) return;
            user = new UserBean(userRealm);

        } catch (ApiException e) {
            // On ApiException, user stays null.
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }

        }
    }

    public MediaAdapter getAdapter() {
        return adapter;
    }

    public ArrayList<ImageBean> getAdapterList() {
        // Only successful images, whereas getAdapterListSize counts every image. Example: 3
        // uploaded and 1 failed gives 3 here and 4 there.
        return adapter.getSuccessImages();
    }

    public int getAdapterListSize() {
        return adapter.getImageCount();
    }

    public List<CommonCoverBean> getCommonCoverBeans() {
        return adapter.getCommonCoverList();
    }

    public String getUserAvatar() {
        // Returns "" so that building a URI query never sees null.
        return user != null && user.avatar != null ? user.avatar : "";
    }

    public String getUserName() {
        return user != null && user.nickname != null ? user.nickname : "";
    }

    /**
     * 拍摄监听器
     * 视频删除监听器或者图片删除
     * 上传完成监听器
     * 图片预览监听器
     * 图片上传监听器
     */
    public abstract VideoUploadListener createActionListener();

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void openPhotoPreview(View imageView, int position, ArrayList<ImageBean> imageList) {
        Bundle fragmentArgs = new Bundle();
        Intent intent = new Intent(getContext(), PhotoActivity.class);
        fragmentArgs.putParcelableArrayList("imageBeans", imageList);
        fragmentArgs.putInt("position", position);
        intent.putExtras(fragmentArgs);
        // Request code 801, with the list under "imageBeans" and the start index under "position".
        activity.startActivityForResult(intent, 801);
    }

    public void openPicker(int maxCount, int defaultVideoId) {
        Bundle extras = new Bundle();
        extras.putBoolean("SHOW_CAMERA", true);
        extras.putInt("MAX_COUNT", maxCount);
        extras.putInt("SOURCE_VIEW_ID", defaultVideoId);
        // Request code 800; defaultVideoId is sent as SOURCE_VIEW_ID, and the camera option is on.
        PageRouter.startActivityForResultWithExtras(activity, PhotoPickerActivity.class, 800, extras);
    }

    public void setDefaultAddImage(int resId) {
        adapter.setDefaultAddImage(resId);
    }

    public void setMaxCount(int maxCount) {
        // Updates the view and the adapter together so the two limits do not drift apart.
        this.maxCount = maxCount;
        adapter.setMaxCount(this.maxCount);
    }

    public void onImageUploadResult(UploadImageResult result) {
        // The adapter finds the image by the result's uuid; this must run on the UI thread, as
        // ImageUploadCallback ensures by posting.
        ImageBean imageBean = new ImageBean(result);
        adapter.updateImageStatus(imageBean);
    }

    public void onImageUploadProgress(UploadImageProgress progress) {
        // Same uuid lookup as onImageUploadResult, but only the size fields are updated.
        ImageBean imageBean = new ImageBean(progress);
        adapter.updateImageProgress(imageBean);
    }
}
