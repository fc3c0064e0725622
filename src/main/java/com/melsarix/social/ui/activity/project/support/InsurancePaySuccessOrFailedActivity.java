/*
 * Shows the outcome of an insurance payment and the follow-up actions for it. onCreate hands the
 * launching intent to InsurancePresenterImpl, which drives this activity through the InsuranceView
 * callbacks. showInsuranceCards fills a grid of TextCards by insurance type and renders a styled
 * agreement text. showFailure swaps in the failure image, hides the share row and offers a single
 * support card. Card taps, share buttons and both back paths all go through the shared mPresenter.
 */
package com.melsarix.social.ui.activity.project.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.TextCard;
import com.melsarix.social.interaction.project.support.insurance.InsurancePresenter;
import com.melsarix.social.interaction.project.support.insurance.InsurancePresenterImpl;
import com.melsarix.social.interaction.project.support.insurance.InsuranceView;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleKehuDialogFragment;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.qsc.SpanTextView;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险支付成功或失败的结果页面
 */
public class InsurancePaySuccessOrFailedActivity extends BaseActivity implements InsuranceView {
    @Bind(R.id.span_content)
    SpanTextView mSpanContent;
    @Bind(R.id.iv_succeed)
    ImageView mIvSucceed;
    @Bind(R.id.ll_share)
    LinearLayout mLlShare;
    @Bind(R.id.tv_text)
    TextView mTvText;
    @Bind(R.id.rv_actions)
    RecyclerView mRvActions;//动作集合,保单导航之类的

    /**
     * The span count of mLayoutManager changes with each result: one column when there is a single
     * card, two columns for paired cards.
     */
    private CardAdapter mAdapter;
    private GridLayoutManager mLayoutManager;

    /**
     * Created in initPresenter. Every click handler and both back paths dereference it.
     */
    private InsurancePresenter mPresenter;

    /**
     * Each share handler only forwards a fixed numeric code to mPresenter.share, which does the
     * sharing.
     */
    @OnClick(R.id.wechatView)
    void mWeChat() {
        mPresenter.share(2);
    }

    @OnClick(R.id.wechatMomentView)
    void mWeChatMoment() {
        mPresenter.share(1);
    }

    @OnClick(R.id.qqView)
    void qqView() {
        mPresenter.share(4);
    }

    @OnClick(R.id.sinaView)
    void mSinaView() {
        mPresenter.share(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_pay_success);
        ButterKnife.bind(this);
        // initRecyclerView runs before initPresenter, so mAdapter and mLayoutManager already exist
        // if the presenter calls back during handleIntent.
        initRecyclerView();
        initPresenter();
    }

    private void initRecyclerView() {
        mLayoutManager = new GridLayoutManager(this, 2);
        mRvActions.setLayoutManager(mLayoutManager);
        mRvActions.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mAdapter = new CardAdapter(this);
        mRvActions.setAdapter(mAdapter);
        // The card ids set in showInsuranceCards and showFailure choose the action. For example,
        // hong_fu_e_sheng adds cards 1000 and 1001, so tapping position 0 reads card 1000 and
        // calls viewInsurance. Ids 1001 and 7 both add family protection, while 1000 and 6 call
        // different presenter methods. Unknown ids, and a null card, do nothing.
        mAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                BaseCard card = mAdapter.getItem(position);
                if (null != card) {
                    switch (card.cardId) {
                        case 1000://查看保单
                            mPresenter.viewInsurance();
                            break;
                        case 1001://添加家人
                            mPresenter.addProtectionForFamily();
                            break;
                        case 8://联系客服
                            showKefuDialog();
                            break;
                        case 7://添加家人
                            mPresenter.addProtectionForFamily();
                            break;
                        case 6://查看保单
                            mPresenter.viewPolicy();
                            break;
                        case 5://查看电子保单
                            mPresenter.viewElectronicPolicy();
                            break;
                    }
                }
            }
        });
    }

    private void initPresenter() {
        mPresenter = new InsurancePresenterImpl(this, this);
        mPresenter.handleIntent(getIntent());
    }

    @Override
    public void showInsuranceCards(String insuranceType) {
        setToolbarText(getString(R.string.leukemia_card_6));
        mTvText.setText(getString(R.string.leukemia_card_6));

        // Clearing first keeps repeated calls from stacking cards. An empty, null or unknown type
        // leaves the grid empty, with only the titles set.
        mAdapter.clear();
        //不同的保险,显示不同的样式
        if (!TextUtils.isEmpty(insuranceType) && insuranceType.equals("leukemia")) {
            mLayoutManager.setSpanCount(1);
            mAdapter.add(new TextCard(5, "查看电子保单", ""));
            List<SpanTxtBean> txtBeanList = new ArrayList<>();
            txtBeanList.add(new SpanTxtBean(13, getString(R.string.leukemia_agreement_1), "#9B9B9B", ""));
            txtBeanList.add(new SpanTxtBean("h5", 13, getString(R.string.leukemia_agreement_2), "#4FB754", getString(R.string.leukemia_agreement_2)));
            txtBeanList.add(new SpanTxtBean(13, getString(R.string.leukemia_agreement_3), "#9B9B9B", ""));
            txtBeanList.add(new SpanTxtBean("tel", 13, getString(R.string.leukemia_agreement_4), "#4FB754", getString(R.string.leukemia_agreement_4)));
            txtBeanList.add(new SpanTxtBean(13, getString(R.string.leukemia_agreement_5), "#9B9B9B", ""));
            txtBeanList.add(new SpanTxtBean("tel", 13, getString(R.string.leukemia_agreement_6), "#4FB754", getString(R.string.leukemia_agreement_6)));
            txtBeanList.add(new SpanTxtBean(13, getString(R.string.leukemia_agreement_7), "#9B9B9B", ""));
            mSpanContent.setTxtData(txtBeanList);
        }
        //安联保单
        if (!TextUtils.isEmpty(insuranceType) && insuranceType.equals("an_lian_zhen_ai")) {
            mLayoutManager.setSpanCount(2);
            mAdapter.add(new TextCard(6, "查看保单", ""));
            mAdapter.add(new TextCard(7, "再为家人添加保障", ""));
        }
        //泓福保险
        if (!TextUtils.isEmpty(insuranceType) && insuranceType.equals("hong_fu_e_sheng")) {
            mLayoutManager.setSpanCount(2);
            mAdapter.add(new TextCard(1000, "查看保单", ""));
            mAdapter.add(new TextCard(1001, "再为家人添加保障", ""));
        }
    }

    @Override
    public void showFailure() {
        // Failure reuses the same views. showInsuranceCards never resets the image or the share
        // row that this method changes.
        setToolbarText(getString(R.string.insurance_failure));
        mTvText.setText(getString(R.string.insurance_failure));
        mLayoutManager.setSpanCount(1);
        mAdapter.clear();
        mAdapter.add(new TextCard(8, getString(R.string.project_menu_support), ""));
        mIvSucceed.setImageResource(R.mipmap.ic_support_failed);
        mLlShare.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button triggers goBack, but true is returned for every item, so no item
        // reaches the default handling.
        if (item.getItemId() == android.R.id.home) {
            mPresenter.goBack();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and left to the presenter. Other keys fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the support bottom sheet. Online support builds an in-app qsc URI by splicing the
     * presenter's user name and phone between fixed JSON-style fragments. Call support opens the
     * dialer with ACTION_DIAL rather than placing the call.
     */
    private void showKefuDialog() {
        ProjectDetailSaleKehuDialogFragment dialogFragment = new ProjectDetailSaleKehuDialogFragment();
        dialogFragment.setListener(new ProjectDetailSaleKehuDialogFragment.KefuActionListener() {
            @Override
            public void onOnlineSupport() {
                Uri uri = Uri.parse(buildUrlPrefix() + mPresenter.getUserName() + "\",\"tel\":\"" + mPresenter.getUserTel() + "\"}");
                intentToUri(uri);
                Logger.log("intent : " + uri);
            }

            @NonNull
            private String buildUrlPrefix() {
                return "qsc://qsc.policy/do/jump?url=https://eco-api.meiqia.com/dist/standalone.html?eid=YOUR_EID&groupid=YOUR_GROUP_ID&metadata={\"name\":\"";
            }

            @Override
            public void onCallSupport() {
                UriRouter.openUri(InsurancePaySuccessOrFailedActivity.this, Uri.parse("tel:10100000"), Intent.ACTION_DIAL);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialogFragment, "bottomSheetKefuDialog");
        // commitAllowingStateLoss lets the sheet be added even after the activity state has been
        // saved, at the cost of the sheet not being restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the framework teardown runs.
        mPresenter.destroy();
        super.onDestroy();
    }
}
