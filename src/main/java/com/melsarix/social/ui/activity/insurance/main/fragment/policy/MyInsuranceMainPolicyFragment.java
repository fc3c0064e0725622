/*
 * Lists the user's insurance policies as cards in a swipe-to-refresh, load-more recycler view. A
 * presenter does the loading: the refresh and load-more callbacks call loadData, and the presenter
 * returns cards through showPolicies and ends loading through stopRefreshing. Tapping a policy
 * card opens its redirect URI with the order number appended, but only for the three listed
 * insurance types that have a non-empty redirect. Every other policy card shows a centered toast
 * instead.
 */
package com.melsarix.social.ui.activity.insurance.main.fragment.policy;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.MyInsuranceMainPolicyCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.ToastUtils;

import java.util.List;

@SuppressWarnings("All")
public class MyInsuranceMainPolicyFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener, MyInsurancePolicyContract.MyInsurancePolicyView {

    // insurance types whose policy detail can be opened in the app
    public static String TYPE_HUA_TAI_BAIXUEBING = "hua_tai_baixuebing";
    /**
     * Checked in the item-click handler. Only these three values can open an in-app detail page.
     */
    public static String TYPE_AN_LIAN_ZHEN_AI_MEDICAL = "an_lian_zhen_ai_medical";
    public static String TYPE_HUATAI_HONGFU_E_SHENG = "huatai_hongfu_e_sheng";

    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    private MyInsurancePolicyContract.MyInsurancePolicyPresenter presenter;
    private CardAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the view exists, so onCreateView can already pass it the
        // saved state.
        presenter = new MyInsurancePolicyPresenterImpl(this.context, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_insurance_policy, container, false);
        // Binding must happen before the recycler view is used in initRecyclerView.
        ButterKnife.bind(this, view);
        // The presenter gets the saved bundle each time the view is created.
        presenter.restoreState(savedInstanceState);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        adapter = new CardAdapter(context);
        mQscSwapRecyclerView.setAdapter(adapter);
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
        mQscSwapRecyclerView.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                // Only policy cards respond to a tap. Taps on any other card type do nothing.
                if (adapter.getData().get(position) instanceof MyInsuranceMainPolicyCard) {
                    MyInsuranceMainPolicyCard insurancePolicyCard = (MyInsuranceMainPolicyCard) adapter.getData().get(position);
                    if (TYPE_HUA_TAI_BAIXUEBING.equals(insurancePolicyCard.insuranceType) || TYPE_AN_LIAN_ZHEN_AI_MEDICAL.equals(insurancePolicyCard.insuranceType) || TYPE_HUATAI_HONGFU_E_SHENG.equals(insurancePolicyCard.insuranceType)) {
                        // A listed type with an empty redirect gets the same toast as an unlisted
                        // type.
                        if (!TextUtils.isEmpty(insurancePolicyCard.redirect)) {
                            UriRouter.openUri(context, Uri.parse(insurancePolicyCard.redirect).buildUpon().appendQueryParameter("order_no", insurancePolicyCard.orderNo).build());
                        } else {
                            ToastUtils.showCenteredShort("该险种暂不支持APP查看，请关注示例公益微信公众号");
                        }
                    } else {
                        ToastUtils.showCenteredShort("该险种暂不支持APP查看，请关注示例公益微信公众号");
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first data request goes through this hook instead of onCreateView, and it always
        // starts from the first page.
        onRefresh();
    }

    // load the next page
    @Override
    public void onLoadMore() {
        presenter.loadData("loadMore");
    }

    // reload from the first page
    @Override
    public void onRefresh() {
        presenter.loadData("refresh");
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void stopRefreshing() {
        mQscSwapRecyclerView.finishLoading();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showPolicies(List<MyInsuranceMainPolicyCard> data) {
        // The adapter is cleared before the new cards are added, so each call replaces all the
        // cards shown.
        adapter.clear();
        adapter.addAll(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field once the view is gone. The presenter stays alive until
        // onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment finishes tearing down.
        presenter.destroy();
        super.onDestroy();
    }
}
