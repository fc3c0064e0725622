package com.melsarix.social.ui.fragment.account.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.coupon.CouponBean;
import com.melsarix.social.ui.adapter.account.coupon.CouponListAdapterR;
import com.melsarix.social.ui.fragment.BaseFragment;

import java.util.List;

/**
 * One tab of the coupon list: the coupons of one status ("available", "used" or "expired").
 */
public class CouponListFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private String status;
    private CouponListAdapterR adapter;
    /**
     * Coupons handed over before the view exists; shown once the adapter is created.
     */
    private List<CouponBean> coupons;

    public static CouponListFragment newInstance(String status) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getString("status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CouponListAdapterR(getActivity(), status);
        recyclerView.setAdapter(adapter);
        adapter.replaceCoupons(coupons);
    }

    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
        if (adapter != null) {
            adapter.replaceCoupons(coupons);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        ButterKnife.unbind(this);
    }
}
