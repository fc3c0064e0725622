/*
 * Presenter behind a verification card list that loads the user's bank cards, opens the bank list
 * or a photo picker when a card is tapped, and routes each result back to the card that asked for
 * it. The link between a tap and its result is the card's requestCode, which onActivityResult
 * looks up with findBaseCardByRequestCode. A picked photo is sent as a multipart OCR upload, and
 * the recognised name or number is written into the card before the adapter row is refreshed.
 * uuid, status, type, backType and bankCardList survive recreation through saveState and
 * restoreState. The constructor registers with EventBus and onDestroy unregisters, so the two must
 * be paired. Subclasses supply updateView and addNavigationCard.
 */
package com.melsarix.social.project.love.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.bean.RecognizeImageResultBean;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.project.love.ProjectImagePlaceholder;
import com.melsarix.social.project.love.basic.ProjectToggleView;
import com.melsarix.social.project.love.card.ProjectBankCard;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectHospitalAccountCard;
import com.melsarix.social.project.love.card.ProjectPayeeInfoCard;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationCard;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationUnitCard;
import com.melsarix.social.project.love.model.BankCardPresenter;
import com.melsarix.social.project.love.model.BankCardPresenterImpl;
import com.melsarix.social.project.love.model.callback.BankCardView;
import com.melsarix.social.project.love.ui.ProjectVerifySickPayeeFragment;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.account.bankcard.BankListNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseVerifyPresenter extends AbstractProjectCardPresenter implements ProjectCardCallback,BankCardView {
    /**
     * Read from the "uuid" key; returned as the title text and passed on to the detail route in
     * finishVerify.
     */
    protected String uuid;
    /**
     * Starts as "0", but restoreState overwrites it; Bundle.getString gives null when the key is
     * absent.
     */
    protected String status = "0";
    /**
     * Filled from the "category_id" argument, or from the "type" key of saved state.
     */
    protected String type;
    /**
     * Set to null in onDestroy, so nothing here may call it after that point.
     */
    private ProjectToggleView fragmentView;
    /**
     * Built with this as its BankCardView, so loaded lists come back through showBankCards and
     * showMoreBankCards.
     */
    protected BankCardPresenter verifyModel;
    /**
     * Latest list from showBankCards; saveState writes it under "bank_card_info" and restoreState
     * reads it back only from saved state.
     */
    protected List<BankCardBean> bankCardList;

    /**
     * Replaced on every showUploadDialog call; it is dismissed by either upload callback or by
     * onDestroy.
     */
    private CommonDialog uploadDialog;
    /**
     * Holds only the most recent upload, which is the one onDestroy unsubscribes.
     */
    private Subscription uploadSubscription;
    /**
     * Non-empty means finishVerify also opens the detail route; it is also returned as the hint
     * text.
     */
    protected String backType;

    /**
     * Registration happens here, so every instance must reach onDestroy or the event bus keeps a
     * reference to it.
     */
    public BaseVerifyPresenter(Context context, ProjectToggleView fragmentView) {
        super(context, fragmentView);
        this.fragmentView = fragmentView;
        this.verifyModel = new BankCardPresenterImpl(context, this);
        EventBus.getDefault().register(this);
    }

    /**
     * Shows a progress dialog that covers the screen below the title bar. For a 1080x1920 display
     * and a bar whose bottom is at 168, the window becomes 1080 wide and 1920 high and is placed
     * at y=168 with top gravity. The cast means the view must be a ProjectVerifySickPayeeFragment,
     * or a ClassCastException is thrown.
     */
    public void showUploadDialog() {
        View view = ((ProjectVerifySickPayeeFragment) fragmentView).barTool;

        // getBottom is measured in the parent's coordinates, so this is the offset where the
        // dialog should begin.
        int titleBarH = view.getBottom();

        WindowManager wm = (WindowManager) context.getSystemService
                (Context.WINDOW_SERVICE);

        uploadDialog = new CommonDialog(context, R.style.DialogAnimation);
        uploadDialog.setCanceledOnTouchOutside(true);
        uploadDialog.show();

        Display d = wm.getDefaultDisplay();

        Point p = new Point();
        d.getSize(p);

        Window window = uploadDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int width = p.x;

        // full-screen dialog placed right below the title bar
        window.setGravity(Gravity.TOP);
        params.width = width;
        params.height = p.y;
        params.y = titleBarH;
        window.setAttributes(params);
        window.setContentView(R.layout.layout_upload_image_to_recognize);

    }

    @Override
    public String getTitleText() {
        return uuid;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showCenteredShort(msg);
    }

    @Override
    public void onReload() {
        super.onReload();
        fragmentView.showAnimation(false);
        verifyModel.loadBankCards("all", false);
    }

    @Override
    public String getHintText() {
        return backType;
    }

    @Override
    public void showBankCards(List<BankCardBean> entityList) {
        bankCardList = entityList;
        updateView();
    }

    protected abstract void updateView();

    @Override
    public void onCardSelected(int position) {
        fragmentView.getAdapter().collects();
        int requestCode = ((ProjectBaseCard) cards.get(position)).requestCode;
        Intent intent = new Intent(getContext(), BankListNewActivity.class);
        ((Fragment) fragmentView).startActivityForResult(intent, requestCode);
    }

    @Override
    public void showMoreBankCards(List<BankCardBean> entityList) {
        onBankCardsUpdated(entityList);
    }

    protected void onBankCardsUpdated(List<BankCardBean> entityList) {

    }

    @Override
    public void onCardRefresh(int position) {
        fragmentView.getAdapter().collects();
        int cardId = cards.get(position).cardId;
        Uri uri;
        int requestCode;
        if (cardId == 2023) {
            requestCode = ((ProjectBaseCard) cards.get(position)).requestCode;
            uri = ApiUrls.Routes.BANK_CARD_LIST.buildUpon()
                    .appendQueryParameter("status", "click")
                    .appendQueryParameter("type", "all")
                    .build();
            PageRouter.openUriForFragment(getContext(), uri, requestCode, (Fragment) fragmentView);
        } else if (cardId == 2041) {
            requestCode = ((ProjectBaseCard) cards.get(position)).requestCode;
            uri = ApiUrls.Routes.BANK_CARD_LIST.buildUpon()
                    .appendQueryParameter("status", "click")
                    .appendQueryParameter("type", "company")
                    .build();
            PageRouter.openUriForFragment(getContext(), uri, requestCode, (Fragment) fragmentView);
        }
    }

    @Override
    public void onCardUpdated(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("MAX_COUNT", 1);
        bundle.putBoolean("SHOW_CAMERA", true);
        int requestCode = ((ProjectBaseCard) cards.get(position)).requestCode;
        PageRouter.startFragmentForResult((Fragment) fragmentView, PhotoPickerActivity.class, requestCode, bundle);


        Log.e("Applicatin", "ProjectBaseVerifyPresenterImpl onCameraClick " + (" position =" + position));
        Log.e("Applicatin", "ProjectBaseVerifyPresenterImpl onCameraClick " + (" requestCode =" + requestCode));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if (fragmentView != null) {
            fragmentView = null;
        }
        if (verifyModel != null) {
            verifyModel.onDestroy();
        }
    }

    /**
     * The greenrobot EventBus delivers methods with this name on the main thread; any
     * ProjectImagePlaceholder event reloads all bank cards with true.
     */
    public void onEventMainThread(ProjectImagePlaceholder imagePlaceholder) {
        verifyModel.loadBankCards("all", true);
    }

    /**
     * Looks only at the first card and returns the first unit whose isSelect is set. It returns
     * null if there are no cards, if the first card is not a ProjectVerifyNavigationCard, or if no
     * unit is selected.
     */
    protected ProjectVerifyNavigationUnitCard getSelectedNavigationUnit() {
        if (cards == null || cards.isEmpty()) {
            return null;
        }
        BaseCard card = cards.get(0);
        if (card instanceof ProjectVerifyNavigationCard) {
            ProjectVerifyNavigationCard cardImpl = (ProjectVerifyNavigationCard) card;
            if (cardImpl.navigationData != null && !cardImpl.navigationData.isEmpty()) {
                for (BaseCard cardIn : cardImpl.navigationData) {
                    if (cardIn instanceof ProjectVerifyNavigationUnitCard) {
                        ProjectVerifyNavigationUnitCard unitCard = (ProjectVerifyNavigationUnitCard) cardIn;
                        if (unitCard.isSelect) {
                            return unitCard;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Called by refreshCards after every card except 2032 has been removed; it must append the
     * cards for the given unit.
     */
    protected abstract void addNavigationCard(ProjectVerifyNavigationUnitCard selectedNavigationUnit);

    /**
     * The detail route opens only when backType is non-empty, but the result is always set to
     * RESULT_OK and the view is always completed.
     */
    protected void finishVerify() {
        if (!TextUtils.isEmpty(backType)) {
            PageRouter.openDetailRoute(getContext(), uuid, type, status, "verify_success");
        }
        fragmentView.setResult(Activity.RESULT_OK, null);
        fragmentView.onComplete();
    }

    @Override
    public void restoreState(Bundle savedState, Bundle arguments) {
        super.restoreState(savedState, arguments);
        if (savedState != null) {
            uuid = savedState.getString("uuid");
            status = savedState.getString("status");
            type = savedState.getString("type");
            bankCardList = savedState.getParcelableArrayList("bank_card_info");
            backType = savedState.getString("back_type");
        } else if (arguments != null) {
            uuid = arguments.getString("uuid");
            status = arguments.getString("verify_state");
            type = arguments.getString("category_id");
            backType = arguments.getString("type");
        } else {
            fragmentView.onComplete();
        }
    }

    @Override
    public void saveState(Bundle outState, ProjectCardAdapter adapter) {
        super.saveState(outState, adapter);
        outState.putParcelableArrayList("bank_card_info", (bankCardList == null ? new ArrayList<>() : (ArrayList<? extends Parcelable>) bankCardList));
        outState.putString("uuid", uuid);
        outState.putString("status", status);
        outState.putString("type", type);
        outState.putString("back_type", backType);
    }

    @Override
    public void updateCard(int position, int index, ProjectCardAdapter cardAdapter) {
        fragmentView.setToggled(false);
        BaseCard card = cards.get(position);
        cardAdapter.collects();
        if (card instanceof ProjectVerifyNavigationCard) {
            List<ProjectVerifyNavigationUnitCard> navigationUnits = ((ProjectVerifyNavigationCard) card).navigationData;
            for (BaseCard unitCard : navigationUnits) {
                if (unitCard instanceof ProjectVerifyNavigationUnitCard) {
                    ((ProjectVerifyNavigationUnitCard) unitCard).isSelect = false;
                }
            }
            navigationUnits.get(index).isSelect = true;
            refreshCards(navigationUnits.get(index), cardAdapter);
        }
    }

    private void refreshCards(ProjectVerifyNavigationUnitCard navigationUnit, CardAdapter cardAdapter) {
        // Removing through the iterator avoids a ConcurrentModificationException. For example,
        // cards [2032, 2023, 2022] shrink to [2032] before addNavigationCard appends the new ones.
        Iterator<BaseCard> iterator = cards.iterator();
        BaseCard fragmentCard;
        // keep only the navigation card, then rebuild the rest for the selected unit
        while (iterator.hasNext()) {
            fragmentCard = iterator.next();
            switch (fragmentCard.cardId) {
                case 2032:
                    continue;
                default:
                    iterator.remove();
                    continue;
            }
        }
        addNavigationCard(navigationUnit);
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, Intent data, ProjectCardAdapter cardAdapter) {
        super.onActivityResult(requestCode, data, cardAdapter);
        BaseCard card = cardAdapter.findBaseCardByRequestCode(requestCode);
        if (null == card) {
            return;
        }
        // This local hides the type field, so within this method type is the card id.
        final int type = card.cardId;
        switch (type) {
            case 2039:
                if (null == data) {
                    return;
                }
                final ProjectHospitalAccountCard projectHospitalCard = (ProjectHospitalAccountCard) card;
                final List<String> photoPathsHospital = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (null != photoPathsHospital && !photoPathsHospital.isEmpty()) {
                    Uri uri = Uri.parse("file:///" + photoPathsHospital.get(0));
                    String filePath = uri.getPath();
                    // cards.indexOf gives the adapter position that the upload callback will
                    // refresh.
                    uploadBankCardImage(filePath, requestCode, cards.indexOf(card), cardAdapter, projectHospitalCard, null);
                    break;
                } else {
                    // The hospital card takes only the "bank" extra; the bank card cases below
                    // also read "content".
                    Parcelable bank = data.getParcelableExtra("bank");
                    if (bank instanceof BankBean) {
                        projectHospitalCard.bankBean = (BankBean) bank;
                    }
                    cardAdapter.notifyItemChanged(cards.indexOf(card));
                    break;
                }
            case 2023:
                if (null == data) {
                    return;
                }
                final ProjectBankCard bankCardItem = (ProjectBankCard) card;
                final List<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (null != photoPaths && !photoPaths.isEmpty()) {
                    Uri uri = Uri.parse("file:///" + photoPaths.get(0));
                    String filePath = uri.getPath();
                    uploadBankCardImage(filePath, requestCode, cards.indexOf(card), cardAdapter, null, bankCardItem);
                    break;
                } else {
                    Parcelable item = data.getParcelableExtra("content");
                    if (item instanceof BankCardBean) {
                        bankCardItem.bankCardBean = (BankCardBean) item;
                    }
                    Parcelable bank = data.getParcelableExtra("bank");
                    if (bank instanceof BankBean) {
                        bankCardItem.bankBean = (BankBean) bank;
                    }
                    cardAdapter.notifyItemChanged(cards.indexOf(card));
                    break;
                }
            case 2041:
                if (null == data) {
                    return;
                }
                final ProjectBankCard bankCardItem2 = (ProjectBankCard) card;
                final List<String> photoPaths2 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (null != photoPaths2 && !photoPaths2.isEmpty()) {
                    Uri uri = Uri.parse("file:///" + photoPaths2.get(0));
                    String filePath = uri.getPath();
                    uploadBankCardImage(filePath, requestCode, cards.indexOf(card), cardAdapter, null, bankCardItem2);
                    break;
                } else {
                    Parcelable item = data.getParcelableExtra("content");
                    if (item instanceof BankCardBean) {
                        bankCardItem2.bankCardBean = (BankCardBean) item;
                    }
                    Parcelable bank = data.getParcelableExtra("bank");
                    if (bank instanceof BankBean) {
                        bankCardItem2.bankBean = (BankBean) bank;
                    }
                    cardAdapter.notifyItemChanged(cards.indexOf(card));
                    break;
                }
            // Card 2022 uses only picked photos, sent as an ID card upload; without photos it
            // changes nothing.
            case 2022:
                if (null == data) {
                    return;
                }
                final ProjectPayeeInfoCard projectPayeeInfoCard = (ProjectPayeeInfoCard) card;
                final List<String> photoIdCardPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (null != photoIdCardPaths && !photoIdCardPaths.isEmpty()) {
                    Uri uri = Uri.parse("file:///" + photoIdCardPaths.get(0));
                    String filePath = uri.getPath();
                    uploadIdCardImage(filePath, requestCode, cards.indexOf(card), cardAdapter, projectPayeeInfoCard);
                    break;
                }
        }
    }

    /**
     * Sends the photo with card_type "1". subscribeOn(io) makes the flatMap build the multipart
     * body and call uploadOcrCard off the main thread, and observeOn delivers the result on the
     * main thread. Code 0 fills payeeName and payeeIdCard from the recognised card, and the row is
     * refreshed. Code 101 logs out and opens login, code 103 toasts msg, and any other code offers
     * the retry dialog.
     */
    public void uploadIdCardImage(String filePath, int requestCode, int positionCard, ProjectCardAdapter cardAdapter, ProjectPayeeInfoCard projectPayeeInfoCard) {
        showUploadDialog();
        uploadSubscription = Observable.just(filePath)
                .flatMap(s -> {
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            File file = new File(filePath);
                            Log.e(Application.class.getSimpleName(), "uploadImageFile file path  = " + filePath);
                            Log.e(Application.class.getSimpleName(), "uploadImageFile file length  = " + file.length());
                            Log.e(Application.class.getSimpleName(), "uploadImageFile  file.getName()  = " + file.getName());
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("key", file.getName());
                            builder.addFormDataPart("card_type", "1");
                            builder.addFormDataPart("file", file.getName(), fileBody);
                            List<MultipartBody.Part> parts = builder.build().parts();
                            return ApiClient.getDefault().getMainService().uploadOcrCard(parts);
                        }

                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AppResponse<RecognizeImageResultBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On a network error the upload dialog is closed and the retry dialog
                        // is offered.
                        e.printStackTrace();
                        Logger.log("图片上传失败");
                        if (null != uploadDialog) {
                            uploadDialog.dismiss();
                        }
                        showRecognizeFailDialog(e.getMessage(), requestCode, false);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.log("图片上传ok");
                    }

                    @Override
                    public void onNext(AppResponse<RecognizeImageResultBean> recognizeCardResultBeanAppResponse) {
                        if (null != uploadDialog) {
                            uploadDialog.dismiss();
                        }

                        Log.e(Application.class.getSimpleName(), "uploadImageFile onNext = " + (recognizeCardResultBeanAppResponse));
                        int code = recognizeCardResultBeanAppResponse.code;
                        if (0 == code) {
                            projectPayeeInfoCard.isCameraTips = false;
                            projectPayeeInfoCard.isCameraShow = true;
                            projectPayeeInfoCard.payeeName = recognizeCardResultBeanAppResponse.data.card.entity;
                            projectPayeeInfoCard.payeeIdCard = recognizeCardResultBeanAppResponse.data.card.number;
                            cardAdapter.notifyItemChanged(positionCard);
                        } else if (101 == code) {
                            ApiClient.logout2();
                            Passport.instance.toLogin(Application.getInstance(), null);
                        } else if (103 == code) {
                            ToastUtils.showLong(recognizeCardResultBeanAppResponse.msg);
                        } else {
                           showRecognizeFailDialog(recognizeCardResultBeanAppResponse.msg, requestCode, false);
                        }
                    }
                });
    }

    /**
     * Works like uploadIdCardImage but sends card_type "2" and writes the recognised number into
     * whichever card is not null. onActivityResult always passes exactly one of the two. A failure
     * offers the retry dialog in its bank card form.
     */
    public void uploadBankCardImage(String filePath, int requestCode, int positionCard, ProjectCardAdapter cardAdapter, ProjectHospitalAccountCard projectHospitalCard, ProjectBankCard bankCardItem) {
        showUploadDialog();
        uploadSubscription = Observable.just(filePath)
                .flatMap(s -> {
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            File file = new File(filePath);
                            Log.e(Application.class.getSimpleName(), "uploadImageFile file path  = " + filePath);
                            Log.e(Application.class.getSimpleName(), "uploadImageFile file length  = " + file.length());
                            Log.e(Application.class.getSimpleName(), "uploadImageFile  file.getName()  = " + file.getName());
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("key", file.getName());
                            builder.addFormDataPart("card_type", "2");
                            builder.addFormDataPart("file", file.getName(), fileBody);
                            List<MultipartBody.Part> parts = builder.build().parts();
                            return ApiClient.getDefault().getMainService().uploadOcrCard(parts);
                        }

                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AppResponse<RecognizeImageResultBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.log("图片上传失败");
                        if (null != uploadDialog) {
                            uploadDialog.dismiss();
                        }
                        showRecognizeFailDialog(e.getMessage(), requestCode, true);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.log("图片上传ok");
                    }

                    @Override
                    public void onNext(AppResponse<RecognizeImageResultBean> recognizeCardResultBeanAppResponse) {
                        if (null != uploadDialog) {
                            uploadDialog.dismiss();
                        }
                        int code = recognizeCardResultBeanAppResponse.code;
                        if (0 == code) {
                            if (null != bankCardItem) {
                                bankCardItem.showCameraTips = false;
                                bankCardItem.cardNo = recognizeCardResultBeanAppResponse.data.card.number;
                            }
                            if (null != projectHospitalCard) {
                                projectHospitalCard.showCameraTips = false;
                                projectHospitalCard.hospitalBankAccountNumber = recognizeCardResultBeanAppResponse.data.card.number;
                            }
                            cardAdapter.notifyItemChanged(positionCard);
                        } else if (101 == code) {
                            ApiClient.logout2();
                            Passport.instance.toLogin(Application.getInstance(), null);
                        } else if (103 == code) {
                            ToastUtils.showLong(recognizeCardResultBeanAppResponse.msg);
                        } else {
                            showRecognizeFailDialog(recognizeCardResultBeanAppResponse.msg, requestCode, true);
                        }
                    }
                });
    }

    /**
     * Shows the reason text, and for bank cards swaps the tips image. Retry reopens the
     * single-photo picker with the same requestCode, so the new photo returns through
     * onActivityResult to the same card and is uploaded again. Each showing and button press is
     * tracked.
     */
    public void showRecognizeFailDialog(String msg,int requestCode,boolean isBankCard) {
        EventTracker.trackEvent("PopupTrack", "APP_WA_Pop_RecognitionFailure", "", "source=APP_WA_Pop_RecognitionFailure");
        AlertDialog.Builder builder = null;
        //显示对话框
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_card_recognize_dialog, null);
        if(isBankCard){
        ImageView iv_recognise_card_tips = (ImageView) view.findViewById(R.id.iv_recognise_card_tips);
            iv_recognise_card_tips.setBackground(context.getResources().getDrawable(R.mipmap.project_create_bank_recognize_bg));
        }

        Button cancelLinear = (Button) view.findViewById(R.id.btn_id_recognize_cancel);
        Button retryButton = (Button) view.findViewById(R.id.btn_id_recognize_retry);
        TextView recognizeFailTip = (TextView) view.findViewById(R.id.tv_project_create_recognize_fail_reason);
        recognizeFailTip.setText(msg);
        builder = new AlertDialog.Builder(context)
                .setView(view);
        AlertDialog dialog = builder.create();
        cancelLinear.setOnClickListener(new View.OnClickListener() {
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
                Bundle bundle = new Bundle();
                bundle.putInt("MAX_COUNT", 1);
                bundle.putBoolean("SHOW_CAMERA", true);
                PageRouter.startFragmentForResult((Fragment) fragmentView, PhotoPickerActivity.class, requestCode, bundle);

            }
        });
        dialog.show();
    }
}
