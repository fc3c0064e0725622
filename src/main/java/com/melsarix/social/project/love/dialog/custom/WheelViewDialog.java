/*
 * A dialog fragment that shows one, two or three scrolling wheels filled from a WheelViewDataBean,
 * used for region lists or for year, month and day picking. The data bean and title must be set
 * before the view is created, because setupWheels reads them once in onViewCreated to style, fill
 * and show the wheels for the chosen level. In date mode, moving the first wheel rebuilds the
 * month list and moving the second rebuilds the day list, each capped at the current date. The
 * rebuilt lists are written back into the bean. Pressing commit collects the item under each
 * visible wheel, passes them to the SelectListener and dismisses the dialog.
 */
package com.melsarix.social.project.love.dialog.custom;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.WheelViewDataBean;
import com.melsarix.social.project.love.BaseEditDialogFragment;
import com.melsarix.social.util.DateUtils;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义滚轮选择
 * 支持 省 市 区
 * 支持 年月日
 */
public class WheelViewDialog extends BaseEditDialogFragment implements WheelDialogView {
    /**
     * Sets how many wheels are shown: LEVEL_FIRST shows the first wheel only, LEVEL_SECOND adds
     * the second, and LEVEL_THREE shows all three.
     */
    public enum WheelLevel {
        LEVEL_FIRST,
        LEVEL_SECOND,
        LEVEL_THREE
    }

    /**
     * Source of every wheel's items and of the values returned on commit. While it is null, the
     * wheels stay empty and commit does nothing. The date listeners replace its second and three
     * lists in place.
     */
    private WheelViewDataBean wheelData;
    public SelectListener selectListener;
    public DismissListener dismissListener;
    /**
     * The wheel named province is the first wheel, district the second and city the third,
     * matching the first, second and three lists of wheelData.
     */
    @BindView(R.id.id_wheel_province)
    WheelView idWheelProvince;

    @BindView(R.id.id_wheel_district)
    WheelView idWheelDistrict;

    @BindView(R.id.id_wheel_city)
    WheelView idWheelCity;
    @BindView(R.id.iv_whell_commit)
    TextView ivWhellCommit;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Current date captured in onCreate; it caps the month and day lists so no future date can be
     * picked.
     */
    private Time time;
    private String title;

    public WheelViewDialog() {
        WheelLevel level = WheelLevel.LEVEL_SECOND;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_city_select;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A recreated fragment has none of the data or listeners passed in through setters, so it
        // closes at once instead of showing empty wheels.
        if (savedInstanceState != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        time = new Time();
        time.setToNow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires on every dismissal, including after a commit or the close button.
        if (dismissListener != null) dismissListener.onDismiss();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupWheels();
    }

    private void setupWheels() {
        WheelView.WheelViewStyle wheelSetting = new WheelView.WheelViewStyle();
        wheelSetting.selectedTextSize = 18;
        wheelSetting.textSize = 16;
        wheelSetting.selectedTextColor = getResources().getColor(R.color.common_green);
        wheelSetting.textColor = getResources().getColor(R.color.color666);
        wheelSetting.holoBorderColor = 0;
        wheelSetting.backgroundColor = 0;
        wheelSetting.selectedTextZoom = 1.4f;//行距
        wheelSetting.textAlpha = 0.8f;

        // Fills in any view ButterKnife left null by looking it up in rootView before the wheels
        // are configured.
        bindWheelViews();

        // Each level fills its wheels from the matching lists, shows five rows per wheel and hides
        // the containers of unused wheels.
        if (wheelData != null) {
            WheelLevel level = wheelData.level;
            if (level == WheelLevel.LEVEL_FIRST) {
                idWheelProvince.setWheelAdapter(new WheelTextAdapter(getContext()));
                idWheelProvince.setSkin(WheelView.Skin.Holo);
                idWheelProvince.setWheelData(wheelData.first);
                idWheelProvince.setWheelSize(5);
                idWheelProvince.setStyle(wheelSetting);
                rlTwo.setVisibility(View.GONE);
                rlThree.setVisibility(View.GONE);
            } else if (level == WheelLevel.LEVEL_SECOND) {
                idWheelProvince.setWheelAdapter(new WheelTextAdapter(getContext()));
                idWheelProvince.setSkin(WheelView.Skin.Holo);
                idWheelProvince.setWheelData(wheelData.first);
                idWheelProvince.setWheelSize(5);
                idWheelProvince.setStyle(wheelSetting);
                rlTwo.setVisibility(View.VISIBLE);
                idWheelDistrict.setWheelAdapter(new WheelTextAdapter(getContext()));
                idWheelDistrict.setSkin(WheelView.Skin.Holo);
                idWheelDistrict.setWheelData(wheelData.second);
                idWheelDistrict.setWheelSize(5);
                idWheelDistrict.setStyle(wheelSetting);
                rlThree.setVisibility(View.GONE);
            } else if (level == WheelLevel.LEVEL_THREE) {
                idWheelProvince.setWheelAdapter(new WheelTextAdapter(getContext()));
                idWheelProvince.setSkin(WheelView.Skin.Holo);
                idWheelProvince.setWheelData(wheelData.first);
                idWheelProvince.setWheelSize(5);
                idWheelProvince.setStyle(wheelSetting);
                rlTwo.setVisibility(View.VISIBLE);
                idWheelDistrict.setWheelAdapter(new WheelTextAdapter(getContext()));
                idWheelDistrict.setSkin(WheelView.Skin.Holo);
                idWheelDistrict.setWheelData(wheelData.second);
                idWheelDistrict.setWheelSize(5);
                idWheelDistrict.setStyle(wheelSetting);
                rlThree.setVisibility(View.VISIBLE);
                idWheelCity.setWheelAdapter(new WheelTextAdapter(getContext()));
                idWheelCity.setSkin(WheelView.Skin.Holo);
                idWheelCity.setWheelData(wheelData.three);
                idWheelCity.setWheelSize(5);
                idWheelCity.setStyle(wheelSetting);
            }
        }
        // Attached at every level. The first wheel's listener refreshes the second wheel, and the
        // second wheel's listener refreshes the third; each listener checks the level itself.
        idWheelProvince.setOnWheelItemSelectedListener(new MonthWheelListener());
        idWheelDistrict.setOnWheelItemSelectedListener(new DayWheelListener());
        // An empty or unset title leaves the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    private void bindWheelViews() {
        if (idWheelProvince == null)
            idWheelProvince = (WheelView) rootView.findViewById(R.id.id_wheel_province);
        if (idWheelDistrict == null)
            idWheelDistrict = (WheelView) rootView.findViewById(R.id.id_wheel_district);
        if (idWheelCity == null) idWheelCity = (WheelView) rootView.findViewById(R.id.id_wheel_city);
        if (ivWhellCommit == null)
            ivWhellCommit = (TextView) rootView.findViewById(R.id.iv_whell_commit);
        if (tvTitle == null)
            tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
    }

    /**
     * The listener runs before the dismiss, so it gets the selection while the dialog is still
     * showing; the dismiss then also triggers dismissListener.
     */
    public void notifySelected(List<BaseBean> baseBeans) {
        if (selectListener != null) selectListener.onSelect(baseBeans);
        getDialog().dismiss();
    }

    /**
     * Returns this for chaining; it only takes effect if called before the view is created.
     */
    public WheelViewDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setWheelData(WheelViewDataBean dateBean) {
        wheelData = dateBean;
    }

    /**
     * Ignored when the fragment is not attached or the list is empty, which leaves the wheel's
     * previous items in place.
     */
    public void setDistrictData(List<BaseBean> data) {
        if (!isAdded()) return;
        if (data == null || data.isEmpty())
            return;

        idWheelDistrict.resetDataFromTop(data);
    }

    public void setCityData(List<BaseBean> data) {
        if (!isAdded()) return;
        if (data == null || data.isEmpty())
            return;
        idWheelCity.resetDataFromTop(data);
    }

    public interface SelectListener {
        void onSelect(List<BaseBean> select);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public WheelViewDialog setCanceledOnTouchOutside2(boolean cancel) {
        return this;
    }

    /**
     * Builds the result in wheel order from the item at each wheel's current position, one entry
     * per level: at LEVEL_SECOND with positions 2 and 0 the result is first[2] then second[0].
     * Because it indexes wheelData, the listeners must keep those lists equal to what the wheels
     * display, which they do by writing rebuilt lists back.
     */
    @OnClick(R.id.iv_whell_commit)
    public void onViewClicked() {
        if (wheelData == null)
            return;
        List<BaseBean> select = new ArrayList<>();
        if (wheelData.level == WheelLevel.LEVEL_FIRST) {
            select.add(wheelData.first.get(idWheelProvince.getCurrentPosition()));
        } else if (wheelData.level == WheelLevel.LEVEL_SECOND) {
            select.add(wheelData.first.get(idWheelProvince.getCurrentPosition()));
            select.add(wheelData.second.get(idWheelDistrict.getCurrentPosition()));
        } else if (wheelData.level == WheelLevel.LEVEL_THREE) {
            select.add(wheelData.first.get(idWheelProvince.getCurrentPosition()));
            select.add(wheelData.second.get(idWheelDistrict.getCurrentPosition()));
            select.add(wheelData.three.get(idWheelCity.getCurrentPosition()));
        }
        notifySelected(select);
    }

    @OnClick(R.id.iv_close)
    public void onViewCloseClicked() {
        getDialog().dismiss();
    }

    /**
     * Listener on the second wheel; only LEVEL_THREE reacts. It reads both wheels' current
     * positions instead of its arguments, so the year and month come from what is shown now.
     */
    public class DayWheelListener implements WheelView.OnWheelItemSelectedListener<BaseBean> {

        @Override
        public void onItemSelected(int position, BaseBean baseBean) {
            if (idWheelProvince == null || idWheelDistrict == null)
                return;
            if (wheelData == null)
                return;
            if (wheelData.level == WheelLevel.LEVEL_THREE) {
                if (wheelData.isDate) {
                    BaseBean year = wheelData.first.get(idWheelProvince.getCurrentPosition());
                    BaseBean month = wheelData.second.get(idWheelDistrict.getCurrentPosition());
                    if ((year instanceof WheelBean) && (month instanceof WheelBean)) {
                        // A name that fails to parse leaves its value at 0.
                        int intYear = 0, intMonth = 0, days = 0;
                        try {
                            intYear = Integer.parseInt(((WheelBean) year).name);
                            intMonth = Integer.parseInt(((WheelBean) month).name);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (time == null) {
                            time = new Time();
                            time.setToNow();
                        }
                        // Time.month counts from 0, hence the +1. For the current year and month
                        // the list stops at today, so on day 14 it holds 14 entries. Other months
                        // take their length from DateUtils.daysInMonth.
                        if (intYear == time.year && intMonth == time.month + 1) {
                            days = time.monthDay;
                        } else {
                            days = DateUtils.daysInMonth(intYear, intMonth);
                        }

                        List<BaseBean> datas = new ArrayList<>();
                        // Newest first and zero-padded to two digits: 12 days give 12, 11, 10, 09
                        // down to 01.
                        for (int i = days; i >= 1; i--) {
                            WheelBean newMonth = new WheelBean();
                            if (i < 10) {
                                newMonth.name = "0" + i;
                            } else {
                                newMonth.name = String.valueOf(i);
                            }
                            datas.add(newMonth);
                        }
                        // Stored back so commit reads the same list the third wheel shows.
                        wheelData.three = datas;
                    }
                }
                // Outside date mode, the unchanged third list is passed to the wheel again.
                setCityData(wheelData.three);
            }
        }
    }

    /**
     * Listener on the first wheel, reacting at LEVEL_SECOND and LEVEL_THREE; in date mode it
     * rebuilds the month list for the year currently shown.
     */
    public class MonthWheelListener implements WheelView.OnWheelItemSelectedListener<BaseBean> {

        @Override
        public void onItemSelected(int position, BaseBean baseBean) {
            if (wheelData == null)
                return;
            if (wheelData.level == WheelLevel.LEVEL_SECOND || wheelData.level == WheelLevel.LEVEL_THREE) {
                if (wheelData.isDate) {
                    int intYear = 0;
                    if (idWheelProvince == null)
                        idWheelProvince = (WheelView) rootView.findViewById(R.id.id_wheel_province);
                    BaseBean year = wheelData.first.get(idWheelProvince.getCurrentPosition());
                    if (year instanceof WheelBean) {
                        try {
                            intYear = Integer.parseInt(((WheelBean) year).name);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (time == null) {
                            time = new Time();
                            time.setToNow();
                        }
                        // Past years offer all 12 months, while the current year offers only
                        // months up to now: with time.month 4 the list is 05, 04, 03, 02, 01.
                        int monthSize = 12;
                        if (intYear == time.year) {
                            monthSize = time.month + 1;
                        }
                        List<BaseBean> datas = new ArrayList<>();
                        for (int i = monthSize; i >= 1; i--) {
                            WheelBean month = new WheelBean();
                            if (i < 10) {
                                month.name = "0" + i;
                            } else {
                                month.name = String.valueOf(i);
                            }
                            datas.add(month);
                        }
                        // Written back so commit and the day listener index the same months the
                        // second wheel shows.
                        wheelData.second = datas;
                    }
                }
                setDistrictData(wheelData.second);
            }
        }
    }
}
