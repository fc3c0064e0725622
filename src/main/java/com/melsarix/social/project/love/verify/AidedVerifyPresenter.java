/*
 * Runs the screen where a patient's identity and diagnosing hospital are entered for project
 * verification. onReload fetches three server responses in parallel, zips them into one
 * ProjectAidedVerifyState, then fills the patient card from the server data or from JSON cached in
 * SharedPreferences. The region and hospital pickers write into the diagnose card. onCheckPassed
 * copies both cards into aidedBean and opens the upload page with it. aidedBean is created or
 * restored only in restoreState, so that call must come before any load or submit, and saveState
 * writes it back under the same key.
 */
package com.melsarix.social.project.love.verify;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.hospital.HospitalPickedEvent;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.item.ImageThumbBean;
import com.melsarix.social.project.love.basic.ProjectErrorView;
import com.melsarix.social.project.love.bean.ProjectAidedVerifyResponseBean;
import com.melsarix.social.project.love.bean.ProjectAidedVerifyState;
import com.melsarix.social.project.love.bean.ProjectVerifyAidedSickBean;
import com.melsarix.social.project.love.bean.RelationBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.love.card.ProjectSickDiagnoseCard;
import com.melsarix.social.project.love.card.ProjectSickPersonInfoCard;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.project.love.dialog.AddressModel;
import com.melsarix.social.project.love.dialog.RegionPresenter;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog;
import com.melsarix.social.project.love.model.callback.MessageView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.publish.hospital.HospitalSelectActivity;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

public class AidedVerifyPresenter extends ProjectVerifyFragmentPresenter implements AidedVerifyContract, MessageView {

    private QschouApiService verifyService;
    /**
     * Request payload sent as "content" on submit; also collects image previews from the property
     * response.
     */
    private ProjectVerifyAidedSickBean aidedBean;
    /**
     * Combined result of the last successful load; null until onNext runs, and it stays null if
     * every load fails.
     */
    private ProjectAidedVerifyState verifyResponse;
    /**
     * Region loader built with this presenter as its MessageView, so its messages arrive in
     * showInfo and showWarning.
     */
    private AddressModel addressDialog;


    /**
     * Reads the JSON written by saveSickInfo; missing keys become empty strings, except the ID
     * type, which defaults to "1". Malformed JSON throws JSONException to the caller.
     */
    private ProjectAidedVerifyResponseBean.AidedVerifyDetail.AidedBean parseSickInfo(String sickJson) throws JSONException {
        ProjectAidedVerifyResponseBean.AidedVerifyDetail.AidedBean sickInfo = new ProjectAidedVerifyResponseBean.AidedVerifyDetail.AidedBean();
        JSONObject object = new JSONObject(sickJson);
        sickInfo.name = object.optString("sick_name","");
        sickInfo.aidedIdType = object.optString("sick_type","1");
        sickInfo.id = object.optString("sick_code","");
        return sickInfo;
    }

    public ProjectErrorView view;

    public AidedVerifyPresenter(Context context, ProjectErrorView view) {
        super(context, view);
        this.view = view;
        addressDialog = new RegionPresenter(getContext(), this);
    }

    /**
     * Card 2013 supplies the patient identity and card 2014 the disease, region and hospital. The
     * identity is also cached, so it can be offered again on the next visit.
     */
    @Override
    protected void onCheckPassed() {
        EventTracker.trackEvent("FileClick","Button_NextStepDataUpload","APP_WA_PatientsAudit","");
        for (BaseCard card : cards) {
            switch (card.cardId) {
                case 2013:
                    ProjectSickPersonInfoCard infoCard = (ProjectSickPersonInfoCard) card;
                    aidedBean.aidedName = infoCard.sickName;
                    aidedBean.aidedIdType = infoCard.sickType;
                    aidedBean.aidedIdNumber = infoCard.sickCode;
                    saveSickInfo(infoCard.sickName, infoCard.sickType, infoCard.sickCode);
                    break;
                case 2014:
                    ProjectSickDiagnoseCard diagnosedCard = (ProjectSickDiagnoseCard) card;
                    aidedBean.hospitalDisease = diagnosedCard.diseaseName;
                    // Dereferences selectRegion and outputHospital, so both pickers must have set
                    // them by the time the check passes.
                    aidedBean.hospitalProvince = String.valueOf(diagnosedCard.selectRegion.provinceId);
                    aidedBean.hospitalCity = String.valueOf(diagnosedCard.selectRegion.areaId);
                    aidedBean.hospitalId = String.valueOf(diagnosedCard.outputHospital.id);
                    aidedBean.hospitalName = diagnosedCard.outputHospital.name;
                    break;
            }
        }

        // For uuid "abc" the path becomes PROJECT_AIDED_URI/abc/verify/aided, with type=3 plus the
        // current status, category and patient ID type as query parameters.
        Uri uri = ApiUrls.PROJECT_AIDED_URI.buildUpon()
                .appendPath(uuid)
                .appendPath("verify")
                .appendPath("aided")
                .appendQueryParameter("type", String.valueOf(3))
                .appendQueryParameter("verify_state", status)
                .appendQueryParameter("category_id", type)
                .appendQueryParameter("sick_card_info", aidedBean.aidedIdType)
                .build();

        //数据上传
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", aidedBean);
        // The property values go in only after a load has succeeded: finished becomes
        // low_security, message becomes the relationship, status stays status, and count becomes
        // property_version.
        if (verifyResponse != null) {
            bundle.putBoolean("low_security", verifyResponse.finished);
            bundle.putString("relationship_with_patients", verifyResponse.message);
            bundle.putInt("property_status", verifyResponse.status);
            bundle.putInt("property_version", verifyResponse.count);
        }
        // Request code 116 sends the result back to the view, which must be a Fragment for this
        // cast to succeed.
        PageRouter.openUriWithBundleForFragment(getContext(), uri, bundle, 116, (Fragment) this.view);
    }

    @Override
    public void showInfo(String info) {
        view.hideAnimation();
        ToastUtils.showCenteredShort(info);
    }

    /**
     * Puts the warning text on the diagnose card together with the loaded hospital response; it
     * reads verifyResponse, so it relies on an earlier successful load.
     */
    @Override
    public void showWarning(String warning) {
        view.hideAnimation();
        showHospital(verifyResponse.aidedVerifyResponse, warning);
    }

    @Override
    public void restoreState(Bundle savedInstanceState, Bundle arguments) {
        super.restoreState(savedInstanceState, arguments);
        if (savedInstanceState != null) {
            // The key "sick_detail" matches the one written in saveState.
            aidedBean = savedInstanceState.getParcelable("sick_detail");
        } else {
            aidedBean = new ProjectVerifyAidedSickBean();
        }

    }

    /**
     * Keys the cache per project; for example, uuid "abc" gives "abc_verification" inside the
     * "verification_info" preferences.
     */
    private String cacheKey() {
        return uuid + "_verification";
    }

    /**
     * Stores the three identity values as a single JSON string, which parseSickInfo later reads
     * back.
     */
    private void saveSickInfo(String sickName,String sickType,String sickCode) {
        Map infoMap = new HashMap();
        infoMap.put("sick_name",sickName);
        infoMap.put("sick_type",sickType);
        infoMap.put("sick_code",sickCode);
        JSONObject o = new JSONObject(infoMap);
        Logger.logDebug("------>>>saveInfo:"+o.toString());
        SharedPrefsUtil.putValue("verification_info", context, cacheKey(), (Object) o.toString());
    }

    /**
     * Linear scan that returns the first card with the given id, or null when there are no cards
     * or none matches.
     */
    private BaseCard findCard(int id) {
        if (cards != null && cards.size() > 0) {
            for (BaseCard card : cards) {
                if(card.cardId == id){
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * Picks the identity to show. If the server detail has a patient and a hospital, the server's
     * patient wins. If it has a patient but no hospital, the cached JSON wins when present. If the
     * server has no patient at all, only the cache is used. A parse failure leaves nothing to
     * show.
     */
    private void restoreSickInfo(){
        String sickJson = (String) SharedPrefsUtil.getValue("verification_info", context, cacheKey(), (Object) "");
        ProjectAidedVerifyResponseBean.AidedVerifyDetail.AidedBean aidedBean = null;
        if (verifyResponse != null && verifyResponse.aidedVerifyResponse != null && verifyResponse.aidedVerifyResponse.detail != null
                && verifyResponse.aidedVerifyResponse.detail.aided != null) {
            if (verifyResponse.aidedVerifyResponse.detail.hospital == null) {
                if (TextUtils.isEmpty(sickJson)) {
                    aidedBean = verifyResponse.aidedVerifyResponse.detail.aided;
                } else {
                    try {
                        aidedBean = parseSickInfo(sickJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                aidedBean = verifyResponse.aidedVerifyResponse.detail.aided;
            }
        } else {
            if (!TextUtils.isEmpty(sickJson)) {
                try {
                    aidedBean = parseSickInfo(sickJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (aidedBean != null) {
            // A missing ID type falls back to "1", the same default the patient card is created
            // with in loadCards.
            if (aidedBean.aidedIdType == null) {
                aidedBean.aidedIdType = "1";
            }
            showSickInfo(aidedBean.name, aidedBean.aidedIdType, aidedBean.id);
        }
    }

    private void persistSickInfo() {
        BaseCard card = findCard(2013);
        if(card != null) {
            ProjectSickPersonInfoCard sickPersonInfoCard = (ProjectSickPersonInfoCard) card;
            saveSickInfo(sickPersonInfoCard.sickName, sickPersonInfoCard.sickType, sickPersonInfoCard.sickCode);
        }
    }
    
    @Override
    public void onDestroy() {
        // Saves the patient card's current input before the base teardown runs, so a later visit
        // can restore it through restoreSickInfo.
        persistSickInfo();
        super.onDestroy();
        if (addressDialog != null) {
            addressDialog.onDestroy();
        }
        if (view != null) {
            view = null;
        }

    }

    /**
     * Does nothing when the patient card is absent, for example before loadCards has run.
     */
    private void showSickInfo(String name, String numberType, String number) {
        BaseCard card = findCard(2013);
        if(card != null) {
            ((ProjectSickPersonInfoCard) card).setAidedInfo(name, numberType, number);
            view.refreshAdapter();
        }
    }


    private void showHospital(ProjectAidedVerifyResponseBean response, String tip) {
        BaseCard card = findCard(2014);
        if (card != null) {
            if (response != null)
                aidedBean.setAidedVerifyResponse(response);
            ((ProjectSickDiagnoseCard) card).setHospitalInfo(aidedBean, tip);
            view.refreshAdapter();
        }
    }

    /**
     * Builds the fixed card order: tip, patient card (id 2013), divider, diagnose card (id 2014),
     * then the submit button (id 3001). The ids are what findCard, onCheckPassed and
     * onHospitalPicked look up.
     */
    @Override
    protected void loadCards() {
        BaseCard card;
        card = ProjectTipCard.newInstance("提示：以下信息仅用于项目验证，不会被泄漏。", ProjectBaseCard.newPadding(10, 0));
        this.cards.add(card);
        card = new ProjectSickPersonInfoCard("", "1", "", ProjectBaseCard.newPadding(25, 25));
        card.cardId = 2013;
        this.cards.add(card);
        card = new ProjectLineCard(ProjectBaseCard.newPadding(0, 0));
        this.cards.add(card);
        card = new ProjectSickDiagnoseCard(ProjectBaseCard.newPadding(25, 25));
        card.cardId = 2014;
        this.cards.add(card);
        card = new ProjectCommitBtnCard("下一步资料上传", true, ProjectBaseCard.newPadding(30, 20));
        card.cardId = 3001;
        this.cards.add(card);
    }

    private rx.Observable<ProjectAidedVerifyResponseBean> requestVerifyDetail(String uuid) {
        return verifyService.getAidedVerify(uuid)
                .map(response -> {
                    // Codes 0 and 10010 both count as success here; any other code becomes an
                    // ErrorCodeException, which ErrorHandler2 then maps.
                    if (response.code != 10010 && response.code != 0) {
                        throw new ErrorCodeException(response.error, response.code);
                    } else {
                        return response.data;
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Same pattern as requestVerifyDetail, except that success is decided by isSuccess() rather
     * than by explicit codes.
     */
    private rx.Observable<PropertyServerInfo> requestPropertyInfo(String uuid) {
        return verifyService.getPropertyServerInfo(uuid)
                .map(response -> {
                    if (response.isSuccess()) {
                        return response.data;
                    } else {
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Fetches the patient relationship, which later becomes state.message.
     */
    private rx.Observable<RelationBean> requestAidedVerify(String uuid) {
        return verifyService.getPatientRelation(uuid)
                .map(response -> {
                    if (response.isSuccess()) {
                        return response.data;
                    } else {
                        throw new ErrorCodeException(response.error, response.code);
                    }
                })
                .onErrorResumeNext(throwable -> ErrorHandler2.networkError(throwable))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * zip emits only once all three requests succeed; an error in any one of them fails the whole
     * load and reaches onError instead.
     */
    private rx.Observable<ProjectAidedVerifyState> buildLoader(String uuid) {
        return rx.Observable.zip(
                requestPropertyInfo(uuid),
                requestAidedVerify(uuid),
                requestVerifyDetail(uuid),
                (propertyBean, aidedVerifyBean, aidVeridyWrapper) -> {
                    ProjectAidedVerifyState state = new ProjectAidedVerifyState();
                    if (propertyBean != null) {
                        // passed comes from isPropertyMust and decides in onNext whether the
                        // page-error view is shown.
                        state.passed = propertyBean.isPropertyMust();
                        state.status = propertyBean.status;
                        state.count = propertyBean.version;
                        if (propertyBean.property_plus != null) {
                            // Property version 1 reads only the low_security flag from the V1
                            // block. Version 2 or higher also turns the poor-household and
                            // low-security images into cover previews on aidedBean.
                            if (state.count == 1 && propertyBean.property_plus.medicalSecurityV1 != null) {
                                boolean inception = propertyBean.property_plus.medicalSecurityV1.poor_household;
                                state.finished = propertyBean.property_plus.medicalSecurityV1.low_security;
                            } else if (state.count >= 2) {
                                if (propertyBean.property_plus.medicalSecurityV2 != null) {
                                    boolean havePoorHousehould = false;
                                    List<ImageThumbBean> poorHousehouldImages = null;
                                    if (propertyBean.property_plus.medicalSecurityV2.poor_household != null) {
                                        havePoorHousehould = propertyBean.property_plus.medicalSecurityV2.poor_household.have;
                                        poorHousehouldImages = propertyBean.property_plus.medicalSecurityV2.poor_household.poor_household_image;
                                        if (poorHousehouldImages != null && poorHousehouldImages.size() > 0) {
                                            List<CommonCoverBean> putOnRecordPreview = new ArrayList<>();
                                            for (ImageThumbBean imageBean : poorHousehouldImages) {
                                                putOnRecordPreview.add(new CommonCoverBean(imageBean.image, imageBean.thumb));
                                            }
                                            aidedBean.putOnRecordPreview = putOnRecordPreview;
                                        }
                                    }
                                    if (propertyBean.property_plus.medicalSecurityV2.low_security != null) {
                                        state.finished = propertyBean.property_plus.medicalSecurityV2.low_security.have;
                                        List<ImageThumbBean> lowSecurityImages = propertyBean.property_plus.medicalSecurityV2.low_security.low_security_image;
                                        if (lowSecurityImages != null && lowSecurityImages.size() > 0) {
                                            List<CommonCoverBean> subsistenceAllowancePreview = new ArrayList<>();
                                            for (ImageThumbBean imageBean : lowSecurityImages) {
                                                subsistenceAllowancePreview.add(new CommonCoverBean(imageBean.image, imageBean.thumb));
                                            }
                                            aidedBean.subsistenceAllowancePreview = subsistenceAllowancePreview;
                                        }
                                    }

                                }
                            }
                        }

                    }
                    if (aidedVerifyBean != null) {
                        state.message = aidedVerifyBean.relation;
                    }
                    // The detail response is stored even when null; restoreSickInfo and onNext
                    // check it for null before use.
                    state.aidedVerifyResponse = aidVeridyWrapper;
                    return state;
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        if (verifyService == null) {
            // The service is fetched lazily on the first reload and then reused.
            verifyService = ApiClient.getDefault().getMainService();
        }
        view.showAnimation();
        subscriptions.add(buildLoader(uuid).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe
                (new rx.Subscriber<ProjectAidedVerifyState>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideAnimation();
                        // The cached patient identity is still restored when the load fails, so
                        // typed data survives a network error.
                        restoreSickInfo();
                    }

                    @Override
                    public void onNext(ProjectAidedVerifyState aidedVerifyState) {
                        verifyResponse = aidedVerifyState;
                        restoreSickInfo();
                        // When the property check passes, the page-error view replaces the form;
                        // otherwise, with status "1" and a stored hospital, its province and city
                        // are loaded so the region can be shown again.
                        if (aidedVerifyState.passed) {
                            view.showPageError(uuid);
                        } else {
                            if ("1".equals(status)) {
                                if (verifyResponse.aidedVerifyResponse != null &&
                                        verifyResponse.aidedVerifyResponse.detail != null &&
                                        verifyResponse.aidedVerifyResponse.detail.hospital != null) {
                                    addressDialog.loadRegionsByIds(verifyResponse.aidedVerifyResponse.detail.hospital.province, verifyResponse.aidedVerifyResponse.detail.hospital.city);
                                }
                            }

                        }
                        view.hideAnimation();
                    }

                }));
    }

    @Override
    public void onCardItemClick(int position,ProjectCardAdapter adapter) {
        // collects() is called first so values typed into the cards are kept before the click is
        // handled.
        adapter.collects();
        BaseCard baseCard = cards.get(position);
        if (baseCard instanceof ProjectSickDiagnoseCard) {
            ProjectSickDiagnoseCard card = (ProjectSickDiagnoseCard) baseCard;
            // The hospital list is filtered by city, so a region has to be picked first; otherwise
            // a toast is shown and nothing opens.
            if (card.selectRegion == null) {
                ToastUtils.showCenteredShort("请先选择医院地址");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("city_id", card.selectRegion.areaId);
            // The chosen hospital comes back as a HospitalPickedEvent, which is handled in
            // onHospitalPicked.
            Intent intent = new Intent(getContext(), HospitalSelectActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void showAddressPicker(int position, FragmentActivity activity, ProjectCardAdapter adapter) {
        adapter.collects();
        WheelViewAddressDialog addressDialog = new WheelViewAddressDialog();
        addressDialog.setTitle("选择医院");
        addressDialog.setSelectListener(new WheelViewAddressDialog.SelectListener() {
            @Override
            public void onSelect(List<RegionItemBean> dataList) {
                BaseCard baseCard = cards.get(position);
                // The first selected item is the province and the second the city; for example,
                // "A" and "B" are shown as "A  B", with two spaces between them.
                if (baseCard instanceof ProjectSickDiagnoseCard && dataList != null && !dataList.isEmpty()) {
                    ProjectSickDiagnoseCard diagnoseCard = (ProjectSickDiagnoseCard) baseCard;
                    diagnoseCard.hospitalAddress = dataList.get(0).name + "  " + dataList.get(1).name;
                    RegionBean region = new RegionBean();
                    region.provinceId = dataList.get(0).id;
                    region.areaId = dataList.get(1).id;
                    diagnoseCard.selectRegion = region;
                    // Clears the hospital, since the old one belongs to the previous city.
                    diagnoseCard.outputHospital = null;
                    adapter.notifyItemChanged(position);
                }
            }
        });
        addressDialog.show(activity.getSupportFragmentManager(), WheelViewAddressDialog.class.getSimpleName());
    }

    @Override
    public void onHospitalPicked(HospitalPickedEvent event,ProjectCardAdapter adapter) {
        ProjectBaseCard baseCard = adapter.findBaseCardByCardId(2014);
        if (baseCard instanceof ProjectSickDiagnoseCard) {
            ProjectSickDiagnoseCard card = (ProjectSickDiagnoseCard) baseCard;
            card.outputHospital = event.hospital;
            // The position passed to notify is the card's index in cards, so cards and the adapter
            // are expected to share the same order.
            adapter.notifyItemChanged(cards.indexOf(baseCard));
        }
    }

    @Override
    public void saveState(Bundle outState, ProjectCardAdapter adapter) {
        super.saveState(outState, adapter);
        // Paired with restoreState so the collected payload survives recreation.
        outState.putParcelable("sick_detail", aidedBean);
    }
}
