/*
 * Fetches the project's property record from the API, then shows the step-one, step-two or result
 * child fragment according to its status. After that first load, CreditEvent posts on the default
 * EventBus move between the children; a step-two event copies the step-one answers into the held
 * record first. Each switch writes the current record into a bundle that becomes the child's
 * arguments. onCreate must run before any load, because it reads the uuid and creates the
 * subscription list. The fragment registers on the bus in onCreate and unregisters in onDestroy.
 */
package com.melsarix.social.project.create.step3.credit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerBundles;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.project.create.step3.credit.event.CreditEvent;
import com.melsarix.social.project.create.step3.credit.step1.bean.PropertyStep1Post;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.internal.util.SubscriptionList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CreditContainerFragment extends BaseFragment {

    /**
     * Child last put in the container by switchStepFragment; back presses are offered to it first.
     */
    private BaseFragment currentFragment;

    /**
     * Read from the "uuid" argument in onCreate and sent with the fetch request.
     */
    private String projectUuid;

    /**
     * Null until a valid server reply or a step-10 event arrives; step-2 events change this object
     * in place.
     */
    private PropertyServerInfo propertyInfo;

    /**
     * Holds the fetch subscriptions so onDestroy can cancel them all at once.
     */
    private SubscriptionList subscription;

    /**
     * Only the step-one and step-two children may consume the press; with the result child, or no
     * child, it goes straight to the base class.
     */
    @Override
    public boolean handleBackPressed() {
        boolean result = false;
        if (currentFragment != null && currentFragment instanceof CreditStep1Fragment) {
            result = currentFragment.handleBackPressed();
            if (result) {
                return true;
            }
        }
        if (currentFragment != null && currentFragment instanceof CreditStep2Fragment) {
            result = currentFragment.handleBackPressed();
            if (result) {
                return true;
            }
        }
        return super.handleBackPressed();
    }

    /**
     * The first load runs from the base class's lazy-load hook rather than from onCreate.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadPropertyInfo();
    }

    @Override
    public void netErrorReload() {
        loadPropertyInfo();
    }

    /**
     * Example: status 1 shows CreditStep2Fragment with the record, while status 5 falls to the
     * last branch, so netError(-1) runs and an error toast appears.
     */
    private void loadPropertyInfo() {
        showAnimation(true, true);
        fetchPropertyInfo(new Subscriber<PropertyServerInfo>() {

            @Override
            public void onCompleted() {
                // do nothing
            }

            @Override
            public void onError(Throwable e) {
                boolean trackLimited = DeviceInfo.getInstance().adTrackingLimited;
                // The error code comes from ErrorHandler2; only an ErrorCodeException is toasted,
                // because its message carries the server's error text.
                CreditContainerFragment.this.netError(ErrorHandler2.getErrorCode(e));
                if (e instanceof ErrorCodeException) {
                    ToastUtils.showCenteredShort(e.getMessage());
                }
            }

            @Override
            public void onNext(PropertyServerInfo propertyServerInfo) {
                CreditContainerFragment.this.hideAnimation();
                // A reply that fails validation is handled like a network error, with code -1.
                if (! PropertyServerInfo.isPropertyServerInfoValid(propertyServerInfo)) {
                    CreditContainerFragment.this.netError(-1);
                    ToastUtils.showCenteredShort("服务端数据错误，请稍后重试");
                } else {
                    // Stored before the switch so that later CreditEvents build on this record.
                    CreditContainerFragment.this.propertyInfo = propertyServerInfo;
                    if (propertyServerInfo.status == 0) {
                        showStepFragment(CreditStep1Fragment.newInstance(), CreditContainerFragment.this.propertyInfo);
                    } else if (propertyServerInfo.status == 1) {
                        showStepFragment(CreditStep2Fragment.newInstance(), CreditContainerFragment.this.propertyInfo);
                    }  else if (propertyServerInfo.status == 2) {
                        showStepFragment(CreditResultFragment.newInstance(), CreditContainerFragment.this.propertyInfo);
                    } else {
                        CreditContainerFragment.this.netError(-1);
                        ToastUtils.showCenteredShort("服务端数据错误，请稍后重试");
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must exist before lazyLoad, because fetchPropertyInfo adds to it.
        subscription = new SubscriptionList();
        if (getArguments() != null) {
            projectUuid = getArguments().getString("uuid");
        }
        // With no uuid the host activity is finished and a toast is shown.
        if (TextUtils.isEmpty(projectUuid)) {
            Context c = getContext();
            if (c != null && c instanceof Activity) {
                ((Activity)c).finish();
            }
            ToastUtils.showCenteredShort("项目id为空，无法进入增信填写页面");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_common_project_credit_container, container, false);
        ButterKnife.bind(this, result);
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels any request still in flight so that its callbacks do not reach a destroyed
        // fragment.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread. Step 1 shows step one, step 2 shows step two, step 3
     * shows the result, and step 10 swaps in a new valid record and forces step one. Any other
     * step, or a null event, is ignored.
     */
    public void onEventMainThread(CreditEvent elem) {
        if (elem == null) {
            return;
        }
        if (elem.step == 1) {
            showStepFragment(CreditStep1Fragment.newInstance(), propertyInfo);
        } else if (elem.step == 2) {
            if (elem.data != null && elem.data instanceof PropertyStep1Post) {
                PropertyStep1Post step1Post = (PropertyStep1Post)elem.data;
                // Runs before the writes below, which go through property_plus.family_property.
                PropertyServerBundles.ensureInitialized(propertyInfo);
                // Status 1 is the value that loadPropertyInfo routes to step two, so the record
                // stays consistent with the page now shown.
                propertyInfo.status = 1;
                propertyInfo.property_plus.family_property.income = step1Post.income;
                propertyInfo.property_plus.family_property.house = step1Post.house;
                propertyInfo.property_plus.family_property.car = step1Post.car;
                propertyInfo.property_plus.family_property.overdraft = step1Post.overdraft;
                propertyInfo.property_plus.family_property.financial = step1Post.financial;
            }
            // Step two is shown even when the event carries no step-one data.
            showStepFragment(CreditStep2Fragment.newInstance(), propertyInfo);
        } else if (elem.step == 3) {
            showStepFragment(CreditResultFragment.newInstance(), propertyInfo);
        } else if (elem.step == 10) {
            // Data that is missing, of the wrong type or invalid is dropped, and nothing is
            // switched.
            if (elem.data != null && elem.data instanceof PropertyServerInfo && PropertyServerInfo.isPropertyServerInfoValid((PropertyServerInfo)elem.data)) {
                this.propertyInfo = (PropertyServerInfo)elem.data;
                // remove is true here, so an existing step-one child is replaced instead of kept.
                this.switchStepFragment(CreditStep1Fragment.newInstance(), this.propertyInfo, true);
            }
        }
    }

    /**
     * Does not force the switch: if a child of the same class is already present, the call has no
     * effect on the screen.
     */
    private void showStepFragment(BaseFragment fragment, PropertyServerInfo propertyServerInfo) {
        this.switchStepFragment(fragment, propertyServerInfo, false);
    }

    /**
     * Children are tagged by class simple name. With no child under that tag, the fragment is put
     * in by replace. With one present and remove true, the old one is removed and the new one put
     * in. With one present and remove false, nothing is committed and currentFragment stays as it
     * was.
     */
    private void switchStepFragment(BaseFragment fragment, PropertyServerInfo propertyServerInfo, boolean remove) {
        FragmentManager fm = getChildFragmentManager();
        // When arguments exist, this is the same bundle as this fragment's own arguments, so the
        // record is also written into them and shared with the child.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        PropertyServerBundles.saveToBundle(bundle, propertyServerInfo);

        // Arguments are set before the commit, because a fragment cannot take new arguments once
        // it has been added.
        fragment.setArguments(bundle);
        Fragment curr = fm.findFragmentByTag(fragment.getClass().getSimpleName());
        if (curr == null) {
            // The commit runs at once, so the next lookup by tag already sees this child. Allowing
            // state loss lets a late network reply switch the child after the state has been
            // saved.
            fm.beginTransaction().replace(R.id.fl_credit_container, fragment, fragment.getClass().getSimpleName()).commitNowAllowingStateLoss();
            currentFragment = fragment;
        } else if (remove) {
            Fragment oldFragment = fm.findFragmentByTag(fragment.getClass().getSimpleName());
            fm.beginTransaction().remove(oldFragment).replace(R.id.fl_credit_container, fragment, fragment.getClass().getSimpleName()).commitNowAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    /**
     * Loads the credit information of the project.
     */
    private void fetchPropertyInfo(Subscriber<PropertyServerInfo> subscriber ) {
        // The map step turns a failed response, or one with a non-empty error, into an
        // ErrorCodeException holding the server error, which reaches onError. The request runs on
        // the io scheduler and the callbacks run on the main thread.
        this.subscription.add(ApiClient.getDefault().getMainService().getPropertyServerInfo(projectUuid)
                .map(new Func1<AppResponse<PropertyServerInfo>, PropertyServerInfo>() {
                    @Override
                    public PropertyServerInfo call(AppResponse<PropertyServerInfo> appResponse) {
                        if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                            return appResponse.data;
                        } else {
                            throw new ErrorCodeException(appResponse.error);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

}
