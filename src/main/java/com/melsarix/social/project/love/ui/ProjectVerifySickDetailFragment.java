/*
 * Drives the patient-information step of project verification as a card list. An
 * AidedVerifyPresenter handles card clicks, address picking and hospital picks, while this class
 * handles dialogs, a help web panel and card-image recognition. Recognition runs as a chain: the
 * photo picker's result arrives in onActivityResult, and uploadRecognizeImage posts the image as a
 * multipart form on an IO thread. On a success code, fillSickInfo writes the recognized name and
 * number into every patient info card. The upload's wait dialog and Rx subscription are kept in
 * fields so onDestroyView can dismiss and cancel them, and EventBus registration follows the
 * view's lifetime.
 */
package com.melsarix.social.project.love.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.bean.RecognizeImageResultBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.interaction.hospital.HospitalPickedEvent;
import com.melsarix.social.project.love.basic.ProjectErrorView;
import com.melsarix.social.project.love.card.ProjectSickPersonInfoCard;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.project.love.dialog2.ProjectDetailView;
import com.melsarix.social.project.love.verify.ProjectVerifyPresenterView;
import com.melsarix.social.project.love.verify.AidedVerifyContract;
import com.melsarix.social.project.love.verify.AidedVerifyPresenter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.adapter.providers.ProjectSickPersonInfoProvider;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.Subscriber;
import rx.Subscription;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectVerifySickDetailFragment extends ProjectVerifyBaseFragment implements ProjectErrorView, ProjectDetailView {

    /**
     * Full-screen wait dialog built by showUploadDialog. Each upload replaces it, and a response,
     * an error or onDestroyView dismisses it.
     */
    private CommonDialog uploadDialog;
    /**
     * Built on first use by showCallConfirmDialog and reused afterwards; its positive button reads
     * phoneDialogUri only at click time.
     */
    private AlertDialog.Builder phoneDialogBuilder;
    private Uri phoneDialogUri;
    /**
     * Kept so onDestroyView can cancel an upload still in flight and stop its callbacks from
     * reaching a destroyed view.
     */
    private Subscription uploadSubscription;

    /**
     * Set only by createVerifyPresenter. onItemCompleted, onItemYielded and onEventMainThread use
     * it without a null check, so they rely on the base class having called that method first.
     */
    private AidedVerifyContract aidedVerifyPresenter;

    /**
     * Blocks the page with a non-cancelable prompt, and both of its exits finish the host
     * activity. The button opens the supplement-materials page with the uuid as a query parameter,
     * so uuid "a1" gives SUPPLEMENT_MATERIALS?uuid=a1. The back key finishes the activity without
     * opening anything.
     */
    private void showIncompleteInfoDialog(final String uuid) {
        View uploadDialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_create_project, null);
        final TextView createProjectButton = (TextView) uploadDialogView.findViewById(R.id.tv_new_create_project);
        TextView titleTv = (TextView) uploadDialogView.findViewById(R.id.tv_title);
        TextView tvDesc = (TextView) uploadDialogView.findViewById(R.id.tv_desc);
        // The description view is hidden, so the title alone carries the message and gets 20 dp of
        // padding on each side.
        titleTv.setPadding(DisplayUtils.dp2px(20), 0, DisplayUtils.dp2px(20), 0);
        tvDesc.setVisibility(View.GONE);
        createProjectButton.setText("补充增信材料");
        titleTv.setText("您的项目信息不完整，需要补充增信材料，才可以开始筹款~\n");
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.TransparentStyle)
                .setView(uploadDialogView)
                .setCancelable(false)
                .create();
        createProjectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Uri uri = ApiUrls.Web.SUPPLEMENT_MATERIALS
                        .buildUpon()
                        .appendQueryParameter("uuid", uuid)
                        .build();
                PageRouter.openUri(getContext(), uri);
                getActivity().finish();
            }
        });
        // Because setCancelable(false) stops back from dismissing the dialog, the back key is
        // caught here and finishes the activity instead. Other keys are left to the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens the presenter's address picker for the card at this position and passes the adapter
     * along.
     */
    @Override
    public void onItemCompleted(int position) {
        aidedVerifyPresenter.showAddressPicker(position, getActivity(), adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
    }

    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.wv_webview)
    WebView wvWebview;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The guide banner is hidden and the tip dialog is shown straight away. Tapping the banner
        // hides it and shows the same tip again.
        rlGuide.setVisibility(View.GONE);
        DialogUtil.showStringDialog(getContext(), "温馨提示", getResources().getString(R.string.description_of_verification_entry), (ClickCallback) null);
        rlGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuide.setVisibility(View.GONE);
                // 添加页面提示
                DialogUtil.showStringDialog(getContext(), "温馨提示", getResources().getString(R.string.description_of_verification_entry), (ClickCallback) null);
            }
        });
        // JavaScript and DOM storage are enabled for the pages loaded into the help panel.
        wvWebview.getSettings().setJavaScriptEnabled(true);
        wvWebview.getSettings().setDomStorageEnabled(true);
        wvWebview.requestFocus(View.FOCUS_DOWN);

        wvWebview.setWebViewClient(new WebViewClient() {
            // An empty url returns false, so the WebView handles it itself. A tel: link opens the
            // call confirmation instead of dialling. Any other url is loaded into this same
            // WebView, and returning true keeps that navigation inside the panel.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("tel")) {
                    showCallConfirmDialog(uri);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // The help icon is looked up from rootView rather than bound. Tapping it shows the web
        // panel and loads the patient FAQ page, and the close icon hides the panel again.
        ImageView iv = (ImageView) rootView.findViewById(R.id.iv_kf);
        tvTitle.setText("填写【患者信息】常见问题");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llWeb.setVisibility(View.GONE);
            }
        });
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llWeb.setVisibility(View.VISIBLE);
                wvWebview.loadUrl("https://m2.crowdfund.example/project/apptips/faq-patient.html");
            }
        });
        // Three seconds after setup, logs the simple class name of every card in the adapter's
        // data, one line per card, e.g. ProjectSickPersonInfoCard.
        if (iv != null) {
            iv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (BaseCard baseCard : adapter.getData()) {
                        Log.e("Applicatin", "card ===> " + baseCard.getClass().getSimpleName());
                    }
                }
            }, 3000);
        }
    }

    /**
     * Keeps the presenter under its AidedVerifyContract type for this class's own calls. The same
     * object goes to the base class as its ProjectVerifyPresenterView.
     */
    @Override
    protected ProjectVerifyPresenterView createVerifyPresenter() {
        aidedVerifyPresenter = new AidedVerifyPresenter(getContext(), this);
        return aidedVerifyPresenter;
    }

    /**
     * Called by ProjectVerifyAiaseAcitivity on the first touch. For each row holding a
     * ProjectSickPersonInfoCard, it resolves the provider for that row's view type. If that
     * provider is a ProjectSickPersonInfoProvider, it is asked to hide the camera tips; rows of
     * other card types are skipped.
     */
    public void hideSickCameraTips() {
        CardAdapter adapter = getAdapter();
        List<BaseCard> items = adapter.getList();
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position) instanceof ProjectSickPersonInfoCard) {
                ItemViewProvider itemViewProvider = adapter.getProviderByViewType(adapter.getItemViewType(position));
                if (itemViewProvider instanceof ProjectSickPersonInfoProvider) {
                    ProjectSickPersonInfoProvider provider = (ProjectSickPersonInfoProvider) itemViewProvider;
                    provider.hideCameraTips();
                }
            }
        }
    }

    /**
     * Covers the screen below the toolbar. The window is pinned to the top, offset by the
     * toolbar's bottom edge and sized to the full display. For example, a toolbar bottom of 168 px
     * on a 1080x1920 display gives a 1080x1920 window starting 168 px down. The attributes and the
     * upload layout are applied after show(), once the dialog window exists.
     */
    public void showUploadDialog() {
        int height = barTool.getBottom();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        uploadDialog = new CommonDialog(context, R.style.DialogAnimation);
        uploadDialog.setCanceledOnTouchOutside(true);
        uploadDialog.show();

        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        Window window = uploadDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.TOP);
        layoutParams.width = size.x;
        layoutParams.height = size.y;
        layoutParams.y = height;
        window.setAttributes(layoutParams);

        window.setContentView(R.layout.layout_upload_image_to_recognize);
    }

    /**
     * The presenter reports a page error with a uuid, which becomes the blocking incomplete-info
     * prompt that leads to the supplement page.
     */
    @Override
    public void showPageError(String errorUuid) {
        showIncompleteInfoDialog(errorUuid);
    }

    /**
     * Each appearance and each button tap is tracked. Retry dismisses the dialog and reopens the
     * photo picker for a single photo with the camera allowed. The picker is started with
     * getActivity() as caller and position as the request argument. ProjectVerifyAiaseAcitivity
     * forwards a 1000 result back here, so the upload and retry loop can repeat.
     */
    public void showRecognizeFailDialog(String message, int position) {
        EventTracker.trackEvent("PopupTrack", "APP_WA_Pop_RecognitionFailure", "", "source=APP_WA_Pop_RecognitionFailure");
        View recognizeFailView = LayoutInflater.from(context).inflate(R.layout.layout_card_recognize_dialog, null);
        Button cancelButton = (Button) recognizeFailView.findViewById(R.id.btn_id_recognize_cancel);
        Button retryButton = (Button) recognizeFailView.findViewById(R.id.btn_id_recognize_retry);
        TextView reasonTv = (TextView) recognizeFailView.findViewById(R.id.tv_project_create_recognize_fail_reason);
        reasonTv.setText(message);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(recognizeFailView)
                .create();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("FileClick", "Button_CancelClick", "APP_WA_Pop_RecognitionFailure", "source=APP_WA_Pop_RecognitionFailure_Button_CancelClick");
                dialog.dismiss();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("FileClick", "Button_UploadAgainClick", "APP_WA_Pop_RecognitionFailure", "source=APP_WA_Pop_RecognitionFailure_Button_UploadAgainClick");
                dialog.dismiss();
                Bundle chooseBundle = new Bundle();
                chooseBundle.putInt("MAX_COUNT", 1);
                chooseBundle.putBoolean("SHOW_CAMERA", true);
                PageRouter.startActivityForResultWithExtras(getActivity(), PhotoPickerActivity.class, position, chooseBundle);
            }
        });
        dialog.show();
    }

    /**
     * Shows the wait dialog, then posts the image as a multipart form with card_type 1. The key
     * part and the file part both take the file's name, so the path /x/card.jpg gives card.jpg.
     * subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) lets the
     * callbacks touch dialogs and the adapter.
     */
    public void uploadRecognizeImage(final String imgPath, final int position) {
        showUploadDialog();
        uploadSubscription = rx.Observable.just(imgPath).flatMap(path -> {
            RequestBody requestFile;
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            File imgFile = new File(path);
            requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            builder.addFormDataPart("key", imgFile.getName());
            builder.addFormDataPart("card_type", "1");
            builder.addFormDataPart("file", imgFile.getName(), requestFile);
            List<MultipartBody.Part> parts = builder
                    .build()
                    .parts();
            return ApiClient.getDefault()
                    .getMainService()
                    .uploadOcrCard(parts);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AppResponse<RecognizeImageResultBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any error in the chain dismisses the wait dialog and offers the retry
                        // dialog with a fixed failure message.
                        e.printStackTrace();
                        Logger.log("图片上传失败");
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                        showRecognizeFailDialog("图片上传失败", position);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.log("图片上传ok");
                    }

                    @Override
                    public void onNext(AppResponse<RecognizeImageResultBean> result) {
                        // The upload dialog is dismissed on a response as well as on error.
                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                        // Code 0 fills the patient cards, and 101 logs out and opens the login
                        // page. 103 only shows the server message in a toast. Any other code shows
                        // the server message in the retry dialog.
                        int responseCode = result.code;
                        if (0 == responseCode) {
                            RecognizeImageResultBean data = result.data;
                            fillSickInfo(data, position);
                        } else if (101 == responseCode) {
                            ApiClient.logout2();
                            Passport passport = Passport.instance;
                            passport.toLogin(Application.getInstance(),null);
                        } else if (103 == responseCode) {
                            ToastUtils.showLong(result.msg);
                        } else {
                            showRecognizeFailDialog(result.msg, position);
                        }
                    }

                });
    }

    /**
     * Only request code 1000 with data is handled, and only the first selected photo is used. The
     * path is wrapped in a file URI and its path part is taken back out before upload. requestCode
     * is passed on as the position, so a retry from the failure dialog reuses 1000. The host
     * activity has already checked RESULT_OK before forwarding.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 1000:
                    ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (paths != null && !paths.isEmpty()) {
                        String imgPath = "file:///" + paths.get(0);
                        Uri imgUri = Uri.parse(imgPath);
                        uploadRecognizeImage(imgUri.getPath(), requestCode);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers with EventBus as soon as the fragment is created and tracks the page view once
        // per creation.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        EventTracker.trackEventWithInfo("AppPageView", "APP_WA_PatientsAudit", null, null);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the first pass the check skips the registration already made in onCreate, which
        // greenrobot EventBus would reject as a duplicate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in onDestroyView; onViewCreated registers again when the view is
        // recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Tears down the presenter, cancels any in-flight upload and dismisses the wait dialog, so
        // no callback updates views that are gone.
        if (aidedVerifyPresenter != null) {
            aidedVerifyPresenter.onDestroy();
        }

        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    /**
     * greenrobot EventBus calls this method on the main thread because of its onEventMainThread
     * name. It hands the picked hospital and the adapter to the presenter.
     */
    public void onEventMainThread(HospitalPickedEvent pickedEvent) {
        aidedVerifyPresenter.onHospitalPicked(pickedEvent, adapter);
    }

    /**
     * Clicks on the card at a position are handed to the presenter together with the adapter.
     */
    @Override
    public void onItemYielded(int position) {
        aidedVerifyPresenter.onCardItemClick(position, adapter);
    }

    /**
     * 展示拨打电话确认框
     */
    private void showCallConfirmDialog(final Uri uri) {
        // The builder is created once and dials the most recently tapped uri; each call shows a
        // new dialog from it.
        phoneDialogUri = uri;
        if (phoneDialogBuilder == null) {
            phoneDialogBuilder = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("确认拨打电话：12345678 吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            PageRouter.openUri(getContext(), phoneDialogUri);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
        }
        phoneDialogBuilder.show();
    }

    /**
     * Writes the recognition result into every ProjectSickPersonInfoCard: the name from
     * data.card.entity, the number from data.card.number, and camera tips turned off.
     * notifyItemChanged runs for every index, matching or not. For example, five cards with the
     * patient card at index 2 update one card but rebind all five rows.
     */
    private void fillSickInfo(RecognizeImageResultBean data, int position) {
        ProjectCardAdapter adapter = getAdapter();
        List<BaseCard> items = adapter.getList();
        for (int i = 0; i < items.size(); i++) {
            BaseCard rawCard = items.get(i);
            if (rawCard instanceof ProjectSickPersonInfoCard) {
                ProjectSickPersonInfoCard card = (ProjectSickPersonInfoCard) rawCard;
                card.sickName = data.card.entity;
                card.sickCode = data.card.number;
                card.isShowCameraTips = false;
            }
            adapter.notifyItemChanged(i);
        }
    }
}
