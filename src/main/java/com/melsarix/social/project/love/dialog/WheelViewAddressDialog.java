/*
 * Dialog with two or three linked wheels for picking a province, district and optionally a city,
 * backed by an AddressPresenter that owns the lists. Configure it with setLevel, setTitle and
 * setAllowUnlimited before it is created, because onCreate hands the level to the presenter and
 * setupWheels reads level and title. onViewCreated binds the wheels to the presenter's lists and
 * then starts loading. Wheel selections go to the presenter, which resets wheels through the
 * RegionSelectView methods. The commit button ends in showDistricts, which passes the chosen
 * regions to the SelectListener and dismisses.
 */
package com.melsarix.social.project.love.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.project.love.BaseEditDialogFragment;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

/**
 * 地址选择（3级联动）
 */
public class WheelViewAddressDialog extends BaseEditDialogFragment implements RegionSelectView {

    /**
     * These views are filled by the binding class, which also attaches the commit and close click
     * handlers.
     */
    @BindView(R.id.id_wheel_province)
    WheelView idWheelProvince;
    @BindView(R.id.id_wheel_district)
    WheelView idWheelDistrict;
    @BindView(R.id.iv_whell_commit)
    TextView ivWhellCommit;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.id_wheel_city)
    WheelView idWheelCity;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    public SelectListener selectListener;
    private AddressPresenter presenter;
    /**
     * Read in onCreate and setupWheels; changing it afterwards leaves the presenter on the level
     * it was given.
     */
    private AddressLevel level = AddressLevel.LEVEL_SECOND;//默认选择二级，省,市
    public DismissListener dismissListener;
    private String title;
    /**
     * Returned by isActive; when true the presenter puts the wildcard entry at the top of each
     * refilled list.
     */
    private boolean allowUnlimited = false;//是否支持不限制

    public class ProvinceSelectedListener implements WheelView.OnWheelItemSelectedListener<RegionItemBean> {
        @Override
        public void onItemSelected(int position, RegionItemBean data) {
            presenter.onProvinceSelected(position, data);
        }
    }

    /**
     * At two levels district selections are dropped, since there is no third wheel to refill.
     */
    public class DistrictSelectedListener implements WheelView.OnWheelItemSelectedListener<RegionItemBean> {
        @Override
        public void onItemSelected(int position, RegionItemBean data) {
            if (level == AddressLevel.LEVEL_THREE) {
                presenter.onDistrictSelected(position, data);
            }
        }
    }

    private void setupWheels() {
        //设置风格
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 18;
        style.textSize = 16;
        style.selectedTextColor = getResources().getColor(R.color.common_green);
        style.textColor = getResources().getColor(R.color.color666);
        style.holoBorderColor = 0;
        style.backgroundColor = 0;
        style.selectedTextZoom = 1.4f;
        style.textAlpha = 0.8f;

        //选省
        idWheelProvince.setWheelAdapter(new RegionWheelAdapter(getContext()));
        idWheelProvince.setSkin(WheelView.Skin.Holo);
        idWheelProvince.setWheelData(presenter.getProvinces());
        idWheelProvince.setWheelSize(5);
        idWheelProvince.setStyle(style);
        //选市
        idWheelDistrict.setWheelAdapter(new RegionWheelAdapter(getContext()));
        idWheelDistrict.setSkin(WheelView.Skin.Holo);
        idWheelDistrict.setWheelData(presenter.getDistricts());
        idWheelDistrict.setWheelSize(5);
        idWheelDistrict.setStyle(style);
        //选区域
        if (level == AddressLevel.LEVEL_THREE) {
            rlThree.setVisibility(View.VISIBLE);
            idWheelCity.setWheelAdapter(new RegionWheelAdapter(getContext()));
            idWheelCity.setSkin(WheelView.Skin.Holo);
            idWheelCity.setWheelData(presenter.getCities());
            idWheelCity.setWheelSize(5);
            idWheelCity.setStyle(style);
        } else {
            rlThree.setVisibility(View.GONE);
        }

        //选择器监听
        idWheelProvince.setOnWheelItemSelectedListener(new ProvinceSelectedListener());
        idWheelDistrict.setOnWheelItemSelectedListener(new DistrictSelectedListener());
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_city_select;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The wheels must be bound before start, since results arrive as resets of these wheels.
        super.onViewCreated(view, savedInstanceState);
        setupWheels();
        presenter.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A dialog restored from saved state is dismissed at once instead of being rebuilt.
        if (savedInstanceState != null) {
            getDialog().dismiss();
        }
    }

    @OnClick(R.id.iv_whell_commit)
    public void onViewClicked() {
        // Reads the current wheel positions and passes -1 for the absent city at two levels.
        if (level == AddressLevel.LEVEL_THREE) {
            presenter.confirmSelection(idWheelProvince.getCurrentPosition(), idWheelDistrict.getCurrentPosition(), idWheelCity.getCurrentPosition());
        } else {
            presenter.confirmSelection(idWheelProvince.getCurrentPosition(), idWheelDistrict.getCurrentPosition(), -1);
        }

    }

    @Override
    public void showProvinces(List<RegionItemBean> regions) {
        // Despite its name, this resets the second (district) wheel; null or empty lists are
        // ignored, as are calls while the fragment is not added.
        if (isAdded() && regions != null && !regions.isEmpty()) {
            idWheelDistrict.resetDataFromTop(regions);
        }
    }

    @Override
    public void showCities(List<RegionItemBean> regions) {
        // Resets the first (province) wheel under the same conditions.
        if (isAdded() && regions != null && !regions.isEmpty()) {
            idWheelProvince.resetDataFromTop(regions);
        }
    }

    @Override
    public void showTowns(List<RegionItemBean> regions) {
        // Resets the third wheel under the same conditions.
        if (isAdded() && regions != null && !regions.isEmpty()) {
            idWheelCity.resetDataFromTop(regions);
        }
    }

    /**
     * 返回选择的地区
     *
     * @param regions 选择地区信息
     */
    @Override
    public void showDistricts(List<RegionItemBean> regions) {
        // The listener is called before the dialog is dismissed.
        if (selectListener != null) {
            selectListener.onSelect(regions);
        }
        getDialog().dismiss();
    }

    @Override
    public boolean isActive() {
        // Serves as the unlimited switch the presenter queries while refilling lists.
        return allowUnlimited;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, with the level set so far and before the view exists.
        presenter = new AddressPresenterImpl(getContext(), this, level);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter together with the view.
        presenter.onDestroy();
    }

    @Override
    public void clearSelection() {
        // Called by the presenter after a region error; it closes the dialog rather than resetting
        // the wheels.
        getDialog().dismiss();
    }

    @OnClick(R.id.iv_close)
    public void onViewCloseClicked() {
        getDialog().dismiss();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The fluent setters return this for chaining; they only take effect when called before
     * onCreate and setupWheels run.
     */
    public WheelViewAddressDialog setLevel(AddressLevel level) {
        this.level = level;
        return this;
    }

    public WheelViewAddressDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Notifies the dismiss listener whichever way the dialog closed: commit, close button,
        // region error or restored state.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public WheelViewAddressDialog setAllowUnlimited(boolean canEmpty) {//可以不选择具体地址
        this.allowUnlimited = canEmpty;
        return this;
    }


    public interface SelectListener {
        void onSelect(List<RegionItemBean> regions);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public enum AddressLevel {
        /**
         * 二级
         */
        LEVEL_SECOND,
        /**
         * 三级
         */
        LEVEL_THREE
    }

}
