/*
 * Drives the credit flow inside the activity. It loads the server credit info for the project
 * uuid, checks it with isPropertyServerInfoValid, and uses its status (0, 1, 2) to show the
 * step-one, step-two or result child. Children move the flow forward by posting CreditEvent
 * objects on the default EventBus. This fragment receives them on the main thread and swaps the
 * child again, keeping serverInfo as the shared state handed to each child through its arguments.
 * It registers on the bus in onCreate and unregisters in onDestroy.
 */
package com.melsarix.social.project.create.step3.credit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.create.step3.credit.control.CreditEvent;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfoHelper;
import com.melsarix.social.project.create.step3.credit.step1.bean.PropertyStep1Post;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtil;

import de.greenrobot.event.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 项目信息页
 */
public class CreditFlowFragment extends BaseFragment {
  /**
   * Last child placed by showFragment; isLazyLoadEnabled asks it whether back is handled.
   */
  private BaseFragment currentFragment;
  private SubscriptionList subscription;
  /**
   * Latest server info: set by a valid load or a type 10 event, edited in place by a type 2 event,
   * and written into every child's arguments.
   */
  private PropertyServerInfo serverInfo;
  /**
   * Project id read from the "uuid" argument and sent with the info request.
   */
  private String uuid;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must stay paired with the unregister in onDestroy, otherwise the bus keeps delivering to a
    // destroyed fragment.
    EventBus.getDefault().register(this);
    subscription = new SubscriptionList();
    if (getArguments() != null) {
      uuid = getArguments().getString("uuid");
    }
    // A missing or empty uuid finishes the host activity and shows a toast.
    if (TextUtils.isEmpty(uuid)) {
      Context mContext = getContext();
      if (mContext != null && mContext instanceof Activity) {
        ((Activity) mContext).finish();
      }
      ToastUtil.showShort("项目id为空，无法进入增信填写页面");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_common_project_credit_container, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  private void showFragment(BaseFragment f, PropertyServerInfo info) {
    showFragment(f, info, false);
  }

  /**
   * Writes info into this fragment's own arguments bundle, or a new one, and gives that bundle to
   * f, so the child reads the server info under "project_credit_in_server". Children are tagged by
   * simple class name. With no fragment under that tag, f replaces the container; with one
   * present, the swap happens only when refresh is true. Otherwise nothing changes and
   * currentFragment keeps its old value. Example: a second type 1 event while step one is showing
   * does nothing, while a type 10 event forces the swap.
   */
  private void showFragment(BaseFragment f, PropertyServerInfo info, boolean refresh) {
    FragmentManager fm = getChildFragmentManager();
    Bundle b = getArguments();
    if (b == null) {
      b = new Bundle();
    }
    //将info信息写入参数
    PropertyServerInfoHelper.saveToBundle(b, info);
    //重新设置参数
    f.setArguments(b);
    if (fm.findFragmentByTag(f.getClass().getSimpleName()) == null) {
      // Commits at once and tolerates a saved instance state, so the screen already matches
      // currentFragment when it is set on the next line.
      fm.beginTransaction().replace(R.id.fl_credit_container, f, f.getClass().getSimpleName()).commitNowAllowingStateLoss();
      currentFragment = f;
    } else if (refresh) {
      // The old instance is removed and the new one placed in the same transaction.
      fm.beginTransaction().remove(fm.findFragmentByTag(f.getClass().getSimpleName())).replace(R.id.fl_credit_container, f, f.getClass().getSimpleName()).commitNowAllowingStateLoss();
      currentFragment = f;
    }
  }

  @Override
  protected void lazyLoad() {
    // The first load of server info happens here rather than when the view is created.
    super.lazyLoad();
    loadPropertyInfo();
  }

  @Override
  public void onRetry() {
    // A retry repeats the same load from scratch.
    loadPropertyInfo();
  }

  private void loadPropertyInfo() {
    showLoading(true, true);
    requestPropertyInfo(new Subscriber<PropertyServerInfo>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        boolean debug = AppConfig.getInstance().debug;
        showMessageRes(ErrorHandler2.getErrorCode(e));
        if (e instanceof ErrorCodeException) {
          ToastUtil.showShort(e.getMessage());
        }
      }

      @Override
      public void onNext(PropertyServerInfo propertyServerInfo) {
        handleServerInfo(propertyServerInfo);
      }

      // Routes by status: 0 opens step one, 1 opens step two and 2 opens the result. Info that
      // fails validation leaves serverInfo unchanged. An unknown status is stored but shows
      // message -1 and an error toast instead of a step.
      public void handleServerInfo(PropertyServerInfo info) {
        hideLoading();
        //处理服务端返回
        if (PropertyServerInfo.isPropertyServerInfoValid(info)) {
          serverInfo = info;
          if (serverInfo.status == 0) {
            //进入第一个输入界面
            showFragment(CreditStep1Fragment.newInstance(), serverInfo);
          } else if (serverInfo.status == 1) {
            //进入第二步界面
            showFragment(CreditStep2Fragment.newInstance(), serverInfo);
          } else if (serverInfo.status == 2){
            //进入结果界面
            showFragment(CreditResultFragment.newInstance(), serverInfo);
          }else{
            showMessageRes(-1);
            ToastUtil.showShort("服务端数据错误，请稍后重试");
          }
        } else {
          showMessageRes(-1);
          ToastUtil.showShort("服务端数据错误，请稍后重试");
        }

      }
    });
  }



  @Override
  public boolean isLazyLoadEnabled() {
    //只有Step1和Step2支持 安卓手机返回，并自行处理。Activity会去取方法调用。
    if (currentFragment != null && currentFragment instanceof CreditStep1Fragment
            && currentFragment.isLazyLoadEnabled()) {
      return true;
    } else if (currentFragment != null && currentFragment instanceof CreditStep2Fragment
            && currentFragment.isLazyLoadEnabled()) {
      return true;
    } else {
      return super.isLazyLoadEnabled();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override
  public void onDestroy() {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    // Unregisters here to match the register in onCreate.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * 加载信息
   */
  private void requestPropertyInfo(Subscriber<PropertyServerInfo> subscriber) {
    // Requests the info for uuid and adds the resulting chain, subscribed with subscriber, to
    // subscription so onDestroy can reach it.
    subscription.add(ApiManager.getInstance()
            .getApiService()
            .getPropertyServerInfo(uuid)
            .map(new Func1<AppResponse<PropertyServerInfo>, PropertyServerInfo>() {
              @Override
              public PropertyServerInfo call(AppResponse<PropertyServerInfo> response) {
                // A success flag with a non-empty error text still counts as failure, and the
                // error text becomes the exception message.
                if (response.isSuccess() && TextUtils.isEmpty(response.error)) {
                  return response.data;
                } else {
                  throw new ErrorCodeException(response.error);
                }
              }
            })
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber));
  }

  @SuppressWarnings("unused")
  public void onEventMainThread(CreditEvent e) {
    if (e != null) {
      if (e.type == 1) {
        showFragment(CreditStep1Fragment.newInstance(), serverInfo);
      } else if (e.type == 2) {
        //用第一步填写的数据更新serverInfo
        if(e.data!=null && e.data instanceof PropertyStep1Post){
          PropertyStep1Post p = (PropertyStep1Post) e.data;
          // Creates property_plus and family_property where they are null so the five fields below
          // can be written.
          PropertyServerInfoHelper.fillDefaults(serverInfo);
          serverInfo.status = 1;//切换至step2
          serverInfo.property_plus.family_property.income = p.income;
          serverInfo.property_plus.family_property.house = p.house;
          serverInfo.property_plus.family_property.car = p.car;
          serverInfo.property_plus.family_property.overdraft = p.overdraft;
          serverInfo.property_plus.family_property.financial = p.financial;
        }
        // Step two is shown even when data is not a PropertyStep1Post, with serverInfo left as it
        // was.
        showFragment(CreditStep2Fragment.newInstance(), serverInfo);
      } else if (e.type == 3) {
        showFragment(CreditResultFragment.newInstance(), serverInfo);
      } else if (e.type == 10) {
        //切换到新的表格模板去
        if(e.data!=null && e.data instanceof PropertyServerInfo
                && PropertyServerInfo.isPropertyServerInfoValid((PropertyServerInfo)e.data)){
          serverInfo = (PropertyServerInfo) e.data;
          // refresh is true because a step-one child may already be showing and would otherwise be
          // kept with the old template.
          showFragment(CreditStep1Fragment.newInstance(),serverInfo, true);
        }
      }
    }
  }
}
