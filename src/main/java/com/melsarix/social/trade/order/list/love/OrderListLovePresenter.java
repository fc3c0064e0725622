/*
 * Loads one page from getMyLoveOrders and turns it into cards. The shared cursor carries paging:
 * refresh clears it, each response sets it from its timestamp, and loadMore sends it back. Results
 * and errors go to the LoadCallback, while the view gets loading-animation, message and error calls.
 */
package com.melsarix.social.trade.order.list.love;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.DividerCard;
import com.melsarix.social.bean.card.ProjectListCard;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.trade.order.list.love.bean.OrderListLoveData;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class OrderListLovePresenter extends BaseInteraction implements OrderListLoveLoader {

  /**
   * On refresh an empty cursor means the first page; on loadMore it means there is no further
   * page.
   */
  private String cursor = "";
  OrderListLoveView view;
  private Subscription subscription;

  public OrderListLovePresenter(Context context, OrderListLoveView view) {
    super(context);
    this.view = view;
  }

  @Override
  public void load(final LoadCallback<List<BaseCard>> callback, final String action) {
    AppApiService apiService = ApiManager.getInstance().getApiService();
    if ("refresh".equals(action)) {
      cursor = "";
    } else if ("loadMore".equals(action)) {
      // An empty cursor means the last response had no usable timestamp, so paging stops: onError
      // gets an empty message and no request is made.
      if (TextUtils.isEmpty(cursor)) {
        callback.onError("", action);// 没有数据了
        return;
      }
    }
    view.showAnimation();
    subscription = apiService.getMyLoveOrders(cursor)
        .map(new Func1<AppResponse<List<OrderListLoveData>>, List<OrderListLoveData>>() {
          @Override
          public List<OrderListLoveData> call(AppResponse<List<OrderListLoveData>> listAppResponse) {
            // A non-empty error field becomes an ErrorCodeException instead of returning data.
            if (!TextUtils.isEmpty(listAppResponse.error)) {
              throw new ErrorCodeException(listAppResponse.error);
            } else {
              // The literal text "null" counts as a missing timestamp. For example, "1500" makes
              // the next loadMore send "1500", while "null" sets cursor to "" and ends paging.
              if (!TextUtils.isEmpty(listAppResponse.timestamp)
                  && !listAppResponse.timestamp.equals("null")) {
                cursor = listAppResponse.timestamp;
              } else {
                cursor = "";
              }
              return listAppResponse.data;
            }
          }
        })
        .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<OrderListLoveData>>>() {
          @Override
          public Observable<? extends List<OrderListLoveData>> call(Throwable throwable) {
            // Any failure is passed to ErrorHandler2.toErrorObservable together with a fixed
            // message.
            return ErrorHandler2.toErrorObservable(throwable, "获取支持项目信息失败");
          }
        })
        .map(new Func1<List<OrderListLoveData>, List<BaseCard>>() {
          @Override
          public List<BaseCard> call(List<OrderListLoveData> list) {
            // Each order becomes a ProjectListCard followed by a DividerCard, so 3 orders give 6
            // alternating cards.
            List<BaseCard> cardList = new ArrayList<>();
            for (OrderListLoveData item : list) {
              cardList.add(new ProjectListCard(item));
              cardList.add(new DividerCard(15
                  , 0,
                  0, getContext().getResources().getColor(R.color.common_big_divider)));
            }
            return cardList;
          }
        })
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<BaseCard>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable throwable) {
            view.showMessage(throwable.getMessage());
            view.netError(ErrorHandler2.getErrorCode(throwable));
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
            callback.onError(throwable.getMessage(), action);
          }

          @Override
          public void onNext(List<BaseCard> cardList) {
            showCards(cardList);
          }

          public void showCards(List<BaseCard> cards) {
            view.hideLoading();
            callback.onSuccess(cards, action);
          }

        });
  }


  @Override
  public void release() {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  /**
   * The activity implements this with T as List<BaseCard>; action echoes the string passed to
   * load, so the receiver knows whether to replace or append.
   */
  public interface LoadCallback<T> {
    void onSuccess(T data, String action);

    void onError(String error, String action);
  }
}
