/*
 * Drives the aided-person verification form. It builds the tip, person, diagnosis and commit
 * cards, and loads property, relation and aided-review data for the project uuid. Those three
 * results are folded into one ProjectVerifyBean2, and the cards are filled once the region names
 * are resolved. Choosing a hospital takes two steps: a region from a wheel dialog, then a hospital
 * list for that city. sickDetail is the shared form state: saveCards creates or restores it, the
 * combiner and collectCardData write into it, and restoreCards saves it, so saveCards must run
 * before refreshCards.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.melsarix.social.bean.account.region.Region;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.hospital.HospitalSelectedEvent;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.item.ImageThumbBean;
import com.melsarix.social.project.love.alert.ProjectErrorView;
import com.melsarix.social.project.love.bean.ProjectAidedVerifyResponseBean;
import com.melsarix.social.project.love.bean.ProjectVerifyAidedSickBean;
import com.melsarix.social.project.love.bean.ProjectVerifyBean2;
import com.melsarix.social.project.love.bean.RelationBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.love.card.ProjectSickDiagnoseCard;
import com.melsarix.social.project.love.card.ProjectSickPersonInfoCard;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.project.love.dialog.RegionPresenter;
import com.melsarix.social.project.love.dialog.RegionRequester;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog;
import com.melsarix.social.project.love.payee.view.MessageView;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.publish.hospital.HospitalSelectActivity;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AidedVerifyPresenterImpl extends ProjectSickCardPresenter implements AidedVerifyPresenter, MessageView {

    /**
     * Same object as the view given to the superclass, kept with its ProjectErrorView type for
     * showError and the loading calls; collectCardData casts it to Fragment, and release sets it
     * to null.
     */
    public ProjectErrorView view6;
    private AppApiService apiClient;
    /**
     * Form data for the aided person and the hospital. It is never null after saveCards on a fresh
     * screen, and both the combiner (record photos) and collectCardData write into it.
     */
    private ProjectVerifyAidedSickBean sickDetail;
    /**
     * Latest combined result from refreshCards; it is null until the first onNext, so
     * collectCardData and showWarning depend on a successful load.
     */
    private ProjectVerifyBean2 verifyResult;
    private RegionRequester addressDialog;

    public AidedVerifyPresenterImpl(Context context, ProjectErrorView view) {
        super(context, view);
        this.view6 = view;
        // This presenter, as a MessageView, is handed to the region requester; its showWarning
        // applies the aided response to the cards, while showHint only shows a toast.
        addressDialog = new RegionPresenter(getContext(), this);
    }

    @Override
    public void saveCards(Bundle savedInstanceState, Bundle arguments) {
        super.saveCards(savedInstanceState, arguments);
        // A recreated screen reads back what restoreCards stored under "sick_detail"; a fresh
        // screen starts with an empty bean.
        if (savedInstanceState != null) {
            sickDetail = savedInstanceState.getParcelable("sick_detail");
        } else {
            sickDetail = new ProjectVerifyAidedSickBean();
        }
    }

    @Override
    protected void createCards() {
        String tip = "提示：以下信息仅用于项目验证，不会被泄漏";
        ProjectTipCard tipCard = ProjectTipCard.newInstance(tip, ProjectBaseCard.newPadding(10, 0));
        cards.add(tipCard);
        ProjectSickPersonInfoCard personInfoCard = new ProjectSickPersonInfoCard("", "1", "", ProjectBaseCard.newPadding(25, 25));
        // The cardId values 2013, 2014 and 3001 are how applyAidedResponse, collectCardData and
        // onHospitalPicked find these cards, so they must stay unique and unchanged.
        personInfoCard.cardId = 2013;
        cards.add(personInfoCard);
        ProjectLineCard lineCard = new ProjectLineCard(ProjectBaseCard.newPadding(0, 0));
        cards.add(lineCard);
        ProjectSickDiagnoseCard diagnoseCard = new ProjectSickDiagnoseCard(ProjectBaseCard.newPadding(25, 25));
        diagnoseCard.cardId = 2014;
        cards.add(diagnoseCard);
        ProjectCommitBtnCard commitBtnCard = new ProjectCommitBtnCard("下一步资料上传", true, ProjectBaseCard.newPadding(30, 20));
        commitBtnCard.cardId = 3001;
        cards.add(commitBtnCard);
    }

    @Override
    public void refreshCards() {
        super.refreshCards();
        // apiClient must be set before combineVerifyInfo runs, because the three fetch methods
        // call it while building their observables.
        if (apiClient == null) {
            apiClient = ApiManager.getInstance().getApiService();
        }
        view6.showLoading();
        Subscription subscription = combineVerifyInfo(uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectVerifyBean2>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading indicator is cleared; the cards keep whatever they
                        // already held.
                        view6.hideLoading();
                    }

                    @Override
                    public void onNext(ProjectVerifyBean2 verifyResult) {
                        AidedVerifyPresenterImpl.this.verifyResult = verifyResult;
                        // When property info is mandatory (checked), the error view takes over.
                        // Otherwise, for status "1" with an aided response that has a region, the
                        // province and city ids are sent for name lookup, and showWarning fills
                        // the cards later.
                        if (verifyResult.checked) {
                            view6.showError(uuid);
                        } else if ("1".equals(status) && AidedVerifyPresenterImpl.this.verifyResult.response != null) {
                            ProjectAidedVerifyResponseBean responseBean = AidedVerifyPresenterImpl.this.verifyResult.response;
                            if (responseBean.detail != null && responseBean.detail.region != null) {
                                addressDialog.requestRegionNames(new Integer[]{verifyResult.response.detail.region.provinceId,
                                        verifyResult.response.detail.region.cityId});
                            }
                        }
                        view6.hideLoading();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Issues the three requests for one uuid and merges their values in the lambda; only the aided
     * response is kept whole, and the rest is reduced to flags and a message.
     */
    private Observable<ProjectVerifyBean2> combineVerifyInfo(String uuid) {
        return Observable.zip(fetchPropertyInfo(uuid), fetchProjectInfo(uuid), fetchAidedVerify(uuid), (propertyServerInfo, projectBaseBean, responseBean) -> {
            ProjectVerifyBean2 bean = new ProjectVerifyBean2();
            if (propertyServerInfo != null) {
                // type is the property version and picks the schema. Version 1 reads two V1
                // booleans, and 2 or higher reads V2 objects with photos, so version 3 also takes
                // the V2 branch. Version 0 or a missing property_plus leaves required and finished
                // unset by this lambda.
                bean.checked = propertyServerInfo.isPropertyMust();
                bean.status = propertyServerInfo.status;
                bean.type = propertyServerInfo.version;
                if (propertyServerInfo.property_plus != null) {
                    if (bean.type == 1 && propertyServerInfo.property_plus.medicalSecurityV1 != null) {
                        // required comes from poor_household and finished from low_security;
                        // collectCardData passes them on under those same two keys.
                        bean.required = propertyServerInfo.property_plus.medicalSecurityV1.poor_household;
                        bean.finished = propertyServerInfo.property_plus.medicalSecurityV1.low_security;
                    } else if (bean.type >= 2 && propertyServerInfo.property_plus.medicalSecurityV2 != null) {
                        if (propertyServerInfo.property_plus.medicalSecurityV2.poor_household != null) {
                            bean.required = propertyServerInfo.property_plus.medicalSecurityV2.poor_household.have;
                            List<ImageThumbBean> photos = propertyServerInfo.property_plus.medicalSecurityV2.poor_household.poor_household_image;
                            // Previews are replaced only when the server sent at least one photo;
                            // an empty or null list keeps whatever sickDetail already held, such
                            // as restored previews.
                            if (photos != null && photos.size() > 0) {
                                List<CommonCoverBean> previews = new ArrayList<>();
                                for (ImageThumbBean bean1 : photos) {
                                    previews.add(new CommonCoverBean(bean1.imageUrl, bean1.thumbUrl));
                                }
                                // Shared state is written from inside the combiner, so sickDetail
                                // must already exist when refreshCards runs.
                                sickDetail.putOnRecordPreview = previews;
                            }
                        }
                        if (propertyServerInfo.property_plus.medicalSecurityV2.low_security != null) {
                            bean.finished = propertyServerInfo.property_plus.medicalSecurityV2.low_security.have;
                            List<ImageThumbBean> photos = propertyServerInfo.property_plus.medicalSecurityV2.low_security.low_security_image;
                            if (photos != null && photos.size() > 0) {
                                List<CommonCoverBean> previews = new ArrayList<>();
                                for (ImageThumbBean bean1 : photos) {
                                    previews.add(new CommonCoverBean(bean1.imageUrl, bean1.thumbUrl));
                                }
                                sickDetail.subsistenceAllowancePreview = previews;
                            }
                        }
                    }
                }
            }
            if (projectBaseBean != null) {
                // relation becomes verifyResult.message and is forwarded by collectCardData as
                // relationship_with_patients.
                bean.message = projectBaseBean.relation;
            }
            // The response is stored as is and may be null; refreshCards checks it before reading
            // the region.
            bean.response = responseBean;
            return bean;
        });
    }

    private Observable<PropertyServerInfo> fetchPropertyInfo(String uuid) {
        return apiClient.getPropertyServerInfo(uuid)
                .map(propertyServerInfoAppResponse -> {
                    // An unsuccessful response is thrown as an ErrorCodeException carrying the
                    // server's error text and code instead of passing its data on.
                    if (!propertyServerInfoAppResponse.isSuccess()) {
                        throw new ErrorCodeException(propertyServerInfoAppResponse.error, propertyServerInfoAppResponse.code);
                    }
                    return propertyServerInfoAppResponse.data;
                }).onErrorResumeNext(e -> ErrorHandler2.networkError(e)).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<RelationBean> fetchProjectInfo(String uuid) {
        return apiClient.getPatientRelation(uuid)
                .map(projectBaseBeanAppResponse -> {
                    if (!projectBaseBeanAppResponse.isSuccess()) {
                        throw new ErrorCodeException(projectBaseBeanAppResponse.error, projectBaseBeanAppResponse.code);
                    }
                    return projectBaseBeanAppResponse.data;
                }).onErrorResumeNext(e -> ErrorHandler2.networkError(e)).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<ProjectAidedVerifyResponseBean> fetchAidedVerify(String uuid) {
        return apiClient.getAidedVerify(uuid)
                .map(projectBaseBeanAppResponse -> {
                    // Unlike the other two requests, this one accepts two codes: 0 and 10010 both
                    // pass their data on, while any other code, such as 500, is thrown as an
                    // ErrorCodeException.
                    if (projectBaseBeanAppResponse.code != 10010 && projectBaseBeanAppResponse.code != 0) {
                        throw new ErrorCodeException(projectBaseBeanAppResponse.error, projectBaseBeanAppResponse.code);
                    }
                    return projectBaseBeanAppResponse.data;
                }).onErrorResumeNext(e -> ErrorHandler2.networkError(e)).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * 展示卡片信息
     *
     * @param aidedResponse 卡片信息
     */
    private void applyAidedResponse(ProjectAidedVerifyResponseBean aidedResponse, String message) {
        // The response is copied into sickDetail first, so both cards read the same updated bean;
        // message goes only to the diagnosis card, and then the whole list is redrawn.
        sickDetail.setAidedVerifyResponse(aidedResponse);
        for (BaseCard card : cards) {
            if (card.cardId == 2013) {
                ((ProjectSickPersonInfoCard) card).setAidedInfo(sickDetail);
            } else if (card.cardId == 2014) {
                ((ProjectSickDiagnoseCard) card).setHospitalInfo(sickDetail, message);
            }
        }
        view6.notifyCardsChanged();
    }

    @Override
    protected void collectCardData() {
        // Runs from setAdapterHolder once the adapter check reports selected. It copies card input
        // into sickDetail and opens the upload page. It needs a loaded verifyResult and a
        // diagnosis card that holds both a region and a hospital.
        for (BaseCard card : cards) {
            if (card.cardId == 2013) {
                sickDetail.aidedName = ((ProjectSickPersonInfoCard) card).sickName;
                sickDetail.aidedIdType = ((ProjectSickPersonInfoCard) card).sickType;
                sickDetail.aidedIdNumber = ((ProjectSickPersonInfoCard) card).sickCode;
            } else if (card.cardId == 2014) {
                sickDetail.hospitalDisease = ((ProjectSickDiagnoseCard) card).diseaseName;
                sickDetail.hospitalProvince = String.valueOf(((ProjectSickDiagnoseCard) card).selectRegion.provinceId);
                // The city field takes the region's areaId, the same id that openHospitalSelect
                // sends as city_id.
                sickDetail.hospitalCity = String.valueOf(((ProjectSickDiagnoseCard) card).selectRegion.areaId);
                sickDetail.hospitalId = String.valueOf(((ProjectSickDiagnoseCard) card).outputHospital.id);
                sickDetail.hospitalName = ((ProjectSickDiagnoseCard) card).outputHospital.name;
            }
        }
        // The target is projectLoveNoteUri/<uuid>/verify/aided with type=3, the inherited status
        // and type as verify_state and category_id, and the chosen id type as sick_card_info.
        Uri roster = Router.RouterUris.projectLoveNoteUri.buildUpon().appendPath(uuid).appendPath("verify").appendPath("aided")
                .appendQueryParameter("type", String.valueOf(3))
                .appendQueryParameter("verify_state", status)
                .appendQueryParameter("category_id", type)
                .appendQueryParameter("sick_card_info", sickDetail.aidedIdType)
                .build();
        Bundle args = new Bundle();
        args.putParcelable("content", sickDetail);
        args.putBoolean("low_security", verifyResult.finished);
        args.putBoolean("poor_household", verifyResult.required);
        args.putString("relationship_with_patients", verifyResult.message);
        args.putInt("property_status", verifyResult.status);
        args.putInt("property_version", verifyResult.type);
        // Opened with request code 116 on behalf of the view, which must be a Fragment for this
        // cast to succeed.
        UriRouter.openUri(getContext(), roster, args, 116, (Fragment) view6);
    }

    @Override
    public void showHospitalPicker(int cardIndex, FragmentActivity activity, ProjectCardAdapter adapter) {
        // Called first, as restoreCards also does, before the card list is read or changed.
        adapter.collects();
        WheelViewAddressDialog dialog = new WheelViewAddressDialog();
        dialog.setTitle("选择医院");
        dialog.setOnSelectListener(new WheelViewAddressDialog.OnSelectListener() {
            @Override
            public void onSelect(List<Region> regions) {
                // The card is looked up by index only when the user confirms, so the index must
                // still point at the diagnosis card then; other card types are ignored.
                BaseCard aidedCard = cards.get(cardIndex);
                if (aidedCard instanceof ProjectSickDiagnoseCard) {
                    // Index 0 is the province and index 1 the city, so a non-empty list needs at
                    // least two entries. For example, [(id 11), (id 1101)] gives provinceId 11,
                    // areaId 1101, and an address of both names joined by two spaces.
                    if (regions != null && !regions.isEmpty()) {
                        ((ProjectSickDiagnoseCard) aidedCard).hospitalAddress = regions.get(0).name + "  " + regions.get(1).name;
                        RegionBean bean = new RegionBean();
                        bean.provinceId = regions.get(0).id;
                        bean.areaId = regions.get(1).id;
                        ((ProjectSickDiagnoseCard) aidedCard).selectRegion = bean;
                        ((ProjectSickDiagnoseCard) aidedCard).outputHospital = null;
                        // Only this card is redrawn; the hospital was cleared just above because
                        // it was chosen from the previous city's list.
                        adapter.notifyItemChanged(cardIndex);
                    }
                }
            }
        });
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    public void openHospitalSelect(int cardIndex, ProjectCardAdapter adapter) {
        adapter.collects();
        BaseCard aidedCard = cards.get(cardIndex);
        if (aidedCard instanceof ProjectSickDiagnoseCard) {
            // A hospital list needs a city, so without a region the user is told to choose the
            // address first and nothing opens.
            if (((ProjectSickDiagnoseCard) aidedCard).selectRegion == null) {
                ToastUtil.showShort("请先选择医院地址");
                return;
            }
            Bundle args = new Bundle();
            args.putInt("city_id", ((ProjectSickDiagnoseCard) aidedCard).selectRegion.areaId);
            Intent diagnoseIntent = new Intent(getContext(), HospitalSelectActivity.class);
            diagnoseIntent.putExtras(args);
            // Started without a request code; onHospitalPicked is where a HospitalSelectedEvent's
            // hospital is stored on the card.
            getContext().startActivity(diagnoseIntent);
        }
    }

    @Override
    public void onHospitalPicked(HospitalSelectedEvent event, ProjectCardAdapter adapter) {
        // The diagnosis card is found by id 2014 rather than by index, and its position in cards
        // is then redrawn, which relies on the adapter showing this same list.
        ProjectBaseCard baseCard = adapter.findBaseCardByCardId(2014);
        if (baseCard instanceof ProjectSickDiagnoseCard) {
            ((ProjectSickDiagnoseCard) baseCard).outputHospital = event.hospital;
            adapter.notifyItemChanged(cards.indexOf(baseCard));
        }
    }

    @Override
    public void showWarning(String message) {
        view6.hideLoading();
        // Fills the cards with the stored aided response and the given message; verifyResult is
        // needed here, and it is set before onNext starts the region lookup.
        applyAidedResponse(verifyResult.response, message);
    }

    @Override
    public void showHint(String message) {
        view6.hideLoading();
        // Only shows a toast; the cards are not filled.
        ToastUtil.showShort(message);
    }

    @Override
    public void release() {
        super.release();
        // Releases the region requester before dropping the view reference.
        if (addressDialog != null) {
            addressDialog.release();
        }
        if (view6 != null) {
            view6 = null;
        }
    }

    @Override
    public void restoreCards(Bundle outState, ProjectCardAdapter adapter) {
        super.restoreCards(outState, adapter);
        // Stored under the key that saveCards reads back, after the superclass has saved the card
        // list.
        outState.putParcelable("sick_detail", sickDetail);
    }
}
