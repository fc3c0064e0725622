/*
 * Bottom-sheet dialog that edits a PropertyBean of income, house, car and insurance details.
 * onCreate reads the bean from the arguments, turns it into a list of cards and wraps them in a
 * ProjectCardAdapter; the view is inflated and bound, given a layout manager, and in
 * onActivityCreated the window is sized, the content slides in and the adapter is attached. On
 * confirm the adapter collects and checks the card inputs, the values are copied from the cards
 * with known ids into a new PropertyBean, and the listener receives it before the dialog closes.
 * Without a bean in the arguments the dialog dismisses itself as soon as it is shown.
 */
package com.melsarix.social.project.love;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.bean.PropertyBean;
import com.melsarix.social.project.love.bean.PropertyIncomeBean;
import com.melsarix.social.project.love.bean.PropertyItemBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectIncomeCard;
import com.melsarix.social.project.love.card.ProjectInsuranceInfoCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.love.card.ProjectPropertyCard;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.project.love.dialog2.ProjectBaseView;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectPropertyBottomDialog extends DialogFragment {
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Confirm does nothing, not even validation, while this is null; set it through setListener
     * before the user can confirm.
     */
    public ProjectPropertyBottomDialog.ProjectPropertyBottomDialogListener listener;
    protected View contentView = null;
    private ProjectCardAdapter adapter;
    /**
     * Built by buildCards and stays null when the arguments carry no property.
     */
    public List<BaseCard> cards;
    /**
     * Used by the slide-in only; the slide-out has its own fixed 500 ms.
     */
    protected int animationDuration = 600;

    /**
     * Needs cards from readArguments, so onCreate calls it after readArguments.
     */
    private void initAdapter() {
        adapter = new ProjectCardAdapter(getContext());
        adapter.addAll(cards);
        adapter.setOnItemClickListener(new ProjectBaseView() {
            @Override
            public void onItemOnclick(int type) {

            }

            @Override
            public void onConfirmClicked(int type) {
                if (listener != null) {
                    // Inputs are gathered into the cards first so that check and the field reads
                    // below see the user's latest values.
                    adapter.collects();
                    ProjectFilter result = adapter.check();
                    // When check fails its keyword is shown as a toast and the dialog stays open
                    // for correction.
                    if (!result.visible) {
                        ToastUtils.showCenteredShort(result.keyword);
                        return;
                    }
                    PropertyBean propertyBean = new PropertyBean();
                    // The ids looked up here are the ones buildCards assigns; the casts depend on
                    // each id belonging to that card type.
                    propertyBean.income = ((ProjectIncomeCard) adapter.findBaseCardByCardId(2060)).income;
                    propertyBean.houses = ((ProjectPropertyCard) adapter.findBaseCardByCardId(2007)).property;
                    propertyBean.car = ((ProjectPropertyCard) adapter.findBaseCardByCardId(2008)).property;
                    ProjectInsuranceInfoCard insuranceInfoCard = (ProjectInsuranceInfoCard) adapter.findBaseCardByCardId(2009);
                    propertyBean.insurance = insuranceInfoCard.insurance;
                    propertyBean.socialSecurity = insuranceInfoCard.socialSecurity;
                    propertyBean.lowSecurity = insuranceInfoCard.lowSecurity;
                    propertyBean.govAssistance = insuranceInfoCard.govAssistance;
                    propertyBean.noInsurance = insuranceInfoCard.noInsurance;
                    // The listener is told before the dialog closes.
                    listener.onPropertySaved(propertyBean);
                    getDialog().dismiss();
                }
            }
        });
    }

    protected void slideOutView() {
        // Moves the content from its place to one parent height upward.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f);
        animation.setDuration(500);
        animation.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.anim.accelerate_decelerate_interpolator));
        contentView.startAnimation(animation);
        animation.start();
    }

    protected void configureWindow() {
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // Full screen width; height is the screen height less 100 dp, for example 1920 px minus
        // 300 px gives 1620 px when 100 dp converts to 300 px, and the window sits at the bottom.
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        attributes.height = getResources().getDisplayMetrics().heightPixels - DisplayUtils.dp2px(getContext(), 100);
        attributes.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(attributes);
    }

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment; data
     * arrives through the arguments instead.
     */
    public ProjectPropertyBottomDialog() {
    }

    protected void slideInView() {
        // Starts one parent height below and ends in place, so the content rises from the bottom.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(animationDuration);
        animation.setInterpolator(AnimationUtils.loadInterpolator(getContext(),
                android.R.anim.accelerate_decelerate_interpolator));
        contentView.startAnimation(animation);
        animation.start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window settings need the dialog, which exists by this callback.
        configureWindow();
        slideInView();
        // The layout manager was set in onViewCreated, so the list is ready when the adapter
        // arrives.
        list.setAdapter(adapter);
        // No property means no cards to edit, so the dialog closes right away.
        if (property == null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, hence its place in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.project_edit_assest_dialog);
        readArguments(getArguments());
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view inflated earlier is reused; binding still runs each time so the fields point at
        // it.
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutResId(), container, false);
        }
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Started before the view is torn down so the content can animate out.
        slideOutView();
        super.onDestroyView();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        getDialog().dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            // The bean is passed in under the key "Supplement_Key".
            property = arguments.getParcelable("Supplement_Key");
            // Cards are built only when a property exists; otherwise cards stays null and property
            // stays null.
            if (property != null) {
                buildCards(property);
            }
        }
    }
    private PropertyBean property;

    /**
     * Builds nine cards in display order: tip, income, line, house, line, car, line, insurance,
     * commit. Income, house and car fall back to new empty beans when the source field is null, so
     * those cards never hold null, and each card's isChecked mirrors its bean.
     */
    private void buildCards(PropertyBean bean) {
        cards = new ArrayList<>();
        BaseCard tip = ProjectTipCard.newInstance("增信内容将公开展示给爱⼼人⼠，虚构、隐瞒等不实情况，需承担相应的法律责任。", ProjectBaseCard.newPadding(20, 0));
        tip.cardId = 2011;
        cards.add(tip);

        ProjectIncomeCard incomeCard = new ProjectIncomeCard(ProjectBaseCard.newPadding(30, 20));
        if (bean.income != null) {
            incomeCard.income = bean.income;
        } else {
            incomeCard.income = new PropertyIncomeBean();
        }
        incomeCard.cardId = 2060;
        incomeCard.isChecked = incomeCard.income.isChecked();
        cards.add(incomeCard);
        ProjectLineCard lineCard1 = new ProjectLineCard(ProjectBaseCard.newPadding(0, 0));
        cards.add(lineCard1);
        ProjectPropertyCard houseCard = ProjectPropertyCard.newHouseInfo(ProjectBaseCard.newPadding(30, 20));
        if (bean.houses != null) {
            houseCard.property = bean.houses;
        } else {
            houseCard.property = new PropertyItemBean();
        }
        houseCard.cardId = 2007;
        houseCard.isChecked = houseCard.property.isChecked();
        cards.add(houseCard);
        ProjectLineCard lineCard2 = new ProjectLineCard(ProjectBaseCard.newPadding(0, 0));
        cards.add(lineCard2);
        ProjectPropertyCard carCard = ProjectPropertyCard.newCarInfo(ProjectBaseCard.newPadding(30, 20));
        if (bean.car != null) {
            carCard.property = bean.car;
        } else {
            carCard.property = new PropertyItemBean();
        }
        carCard.cardId = 2008;
        carCard.isChecked = carCard.property.isChecked();
        cards.add(carCard);
        ProjectLineCard lineCard3 = new ProjectLineCard(ProjectBaseCard.newPadding(0, 0));
        cards.add(lineCard3);
        ProjectInsuranceInfoCard insuranceInfoCard = new ProjectInsuranceInfoCard(ProjectBaseCard.newPadding(20, 40));
        // The insurance flags are copied one by one; confirm copies them back from this card.
        insuranceInfoCard.noInsurance = bean.noInsurance;
        insuranceInfoCard.socialSecurity = bean.socialSecurity;
        insuranceInfoCard.insurance = bean.insurance;
        insuranceInfoCard.lowSecurity = bean.lowSecurity;
        insuranceInfoCard.govAssistance = bean.govAssistance;
        insuranceInfoCard.isChecked = bean.isInsChecked();
        insuranceInfoCard.cardId = 2009;
        cards.add(insuranceInfoCard);

        ProjectCommitBtnCard commitCard = new ProjectCommitBtnCard("确认", true, ProjectBaseCard.newPadding(20, 20));
        // The commit card carries id 3001; the confirm handler reads the four data cards by id.
        commitCard.cardId = 3001;
        cards.add(commitCard);
    }

    /**
     * Held only in this field, so a fragment recreated by the framework has no listener until it
     * is set again.
     */
    public void setListener(ProjectPropertyBottomDialog.ProjectPropertyBottomDialogListener listener) {
        this.listener = listener;
    }

    public interface ProjectPropertyBottomDialogListener {
        void onPropertySaved(PropertyBean bean);
    }

    private int getLayoutResId() {
        return R.layout.dialog_project_bottom;
    }
}
