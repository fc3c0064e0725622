/*
 * Drives a ranking list screen that has a header with date and area filters and a bottom bar for
 * the user's own rank and signature. The presenter built in createPresenter is kept in
 * lovePointPresenter, and every handler goes through it. onCreate, pull-to-refresh and error
 * reload all ask it to load with "refresh", and load-more asks with "loadMore". The date popup,
 * the area wheel dialog and the signature dialog first update the header labels locally, then pass
 * the choice to the presenter. The presenter reports back through showLovePoint and showContent.
 * onCreate uses the field right after super.onCreate, so createPresenter must already have run by
 * then.
 */
package com.melsarix.social.project.loveradio.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.UserLogoView;
import com.melsarix.social.project.love.dialog.WheelViewAddressDialog;
import com.melsarix.social.project.loveradio.ReadBaseActivity;
import com.melsarix.social.project.loveradio.ReadPresenter;
import com.melsarix.social.project.loveradio.bean.LoveRadioLovePointBean;
import com.melsarix.social.project.loveradio.card.LoveRadioAreaCard;
import com.melsarix.social.project.loveradio.presenter.LoveRadioAreaPresenter;
import com.melsarix.social.project.loveradio.presenter.LoveRadioAreaView;
import com.melsarix.social.project.loveradio.view.LoveRadioLovePointView;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import java.util.List;

public class LoveRadioLovePointActivity extends ReadBaseActivity implements LoveRadioLovePointView {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_love_broadcast)
    RelativeLayout rlLoveBroadcast;
    @BindView(R.id.user_logo)
    UserLogoView userLogo;
    @BindView(R.id.tv_love_radio_ranking)
    TextView tvLoveRadioRanking;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.v_bottom_line)
    View vBottomLine;
    @BindView(R.id.ll_bottom_love_point)
    LinearLayout llBottomLovePoint;

    /**
     * Assigned only in createPresenter. It is null until then, which is why onDestroy checks it
     * before calling through.
     */
    private LoveRadioAreaView lovePointPresenter;

    @Override
    protected ReadPresenter createPresenter() {
        lovePointPresenter = new LoveRadioAreaPresenter(this, this);
        return lovePointPresenter;
    }

    /**
     * Left empty, so whole-list replacement callbacks change nothing on this screen.
     */
    @Override
    public void onDataReplaced(List<BaseCard> cards) {
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("爱心榜单");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The header filter row and the bottom rank bar both start out visible. showLovePoint
        // hides the bottom bar later if no personal rank comes back. The area label starts as the
        // nationwide text, which matches the area dialog's choice where both ids are zero.
        rlLoveBroadcast.setVisibility(View.VISIBLE);
        llBottomLovePoint.setVisibility(View.VISIBLE);
        tvArea.setText("全国");
    }

    @Override
    protected void setupRefresh() {
        super.setupRefresh();
        // Turns on both gestures, whose callbacks below map to the presenter's "refresh" and
        // "loadMore" loads.
        list.setRefreshEnabled(true);
        list.setLoadMoreEnabled(true);
    }

    @Override
    public void netErrorReload() {
        super.netErrorReload();
        // After the base class handles its error-reload UI, loading restarts with the same
        // "refresh" key that onCreate and onRefresh use.
        lovePointPresenter.onLoadFailed("refresh");
    }

    @OnClick({R.id.tv_date, R.id.tv_area, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // 显示日期选择
                showDateDialog();
                break;
            case R.id.tv_area:
                // 显示区域选择
                showAreaDialog();
                break;
            case R.id.tv_setting:
                // 签名设置
                showSignatureDialog();
                break;
        }
    }

    @Override
    public void onRefresh() {
        lovePointPresenter.onLoadFailed("refresh");
    }

    @Override
    public void onLoadMore() {
        lovePointPresenter.onLoadFailed("loadMore");
    }

    /**
     * 显示签名输入框
     */
    private void showSignatureDialog() {
        // The view is inflated with a null parent because the AlertDialog supplies its container
        // through setView.
        View view = LayoutInflater.from(LoveRadioLovePointActivity.this).inflate(R.layout.layout_commit_input, null);
        final TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("个人签名");
        // The counter starts at 0, and afterTextChanged rewrites it with the current length on
        // every edit.
        tvNum.setText(getString(R.string.center_editor_signature_input_count, 0));

        final EditText editText = (EditText) view.findViewById(R.id.msg);
        editText.setHint("请填写你的个人签名内容");
        // Typed input is capped at 12 characters, so the counter normally tops out at 12.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(getString(R.string.center_editor_signature_input_count, s.length()));
            }
        });

        TextView tvReply = (TextView) view.findViewById(R.id.tv_reply);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        final AlertDialog dialog = new AlertDialog.Builder(LoveRadioLovePointActivity.this, R.style.TransparentStyle)
                .setView(view)
                .create();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the input is checked. After trim, text made only of
                // spaces counts as empty, and the user sees the toast with the dialog already
                // gone.
                dialog.dismiss();
                String result = editText.getEditableText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    ToastUtil2.show(LoveRadioLovePointActivity.this, "请输入签名");
                    return;
                }
                // This method never writes tvContent itself. The visible signature changes only
                // when showContent or showLovePoint is called.
                lovePointPresenter.setSignature(result);
            }
        });
        dialog.show();
    }

    /**
     * 帮助区域选择
     */
    private void showAreaDialog() {
        WheelViewAddressDialog wheelViewAddressDialog = new WheelViewAddressDialog();
        wheelViewAddressDialog.setTitle("帮助区域");
        // 可显示全国选项
        wheelViewAddressDialog.setAllowUnlimited(true);
        wheelViewAddressDialog.setSelectListener(new WheelViewAddressDialog.SelectListener() {
            @Override
            public void onSelect(List<RegionItemBean> regionItemBeen) {
                // Only a two-item province-then-city result is handled. Null, or any other size,
                // leaves both the label and the presenter untouched.
                if (regionItemBeen != null && regionItemBeen.size() == 2) {
                    RegionItemBean provinceBean = regionItemBeen.get(0);
                    RegionItemBean cityBean = regionItemBeen.get(1);
                    // 省id和市id都为0则表示支持全国
                    String content = "";
                    // Example traces: province 0 and city 0 gives the nationwide text. A nonzero
                    // province with city 0 gives just the province name. Both nonzero gives
                    // "province city". Province 0 with a nonzero city gives " city" with a leading
                    // space, because content starts empty.
                    if (provinceBean.id == 0 && cityBean.id == 0) {
                        content = "全国";
                    } else {
                        if (provinceBean.id != 0) {
                            content = provinceBean.name;
                        }
                        if (cityBean.id != 0) {
                            content += " " + cityBean.name;
                        }
                    }
                    tvArea.setText(content);
                    // The argument order is city id first, then province id.
                    lovePointPresenter.onAreaChanged(cityBean.id, provinceBean.id);
                }
            }
        });
        wheelViewAddressDialog.show(getSupportFragmentManager(), WheelViewAddressDialog.class.getSimpleName());
    }

    /**
     * 显示日期选择
     */
    private void showDateDialog() {
        // While the popup is open, the arrow points up at 70% opacity. onDismiss restores the down
        // arrow at full opacity.
        setDateIcon(R.mipmap.ic_top_allow, 0.7f);
        LoveRadioAreaPopup loveRadioAreaPopup = new LoveRadioAreaPopup(this);
        // The popup's options come from the presenter's current cards. The chosen card's text
        // becomes the date label before the presenter is told of the selection.
        loveRadioAreaPopup.setCards(lovePointPresenter.getCards());
        loveRadioAreaPopup.setListener(new LoveRadioAreaPopup.OnPopupActionListener() {
            @Override
            public void onSelect(LoveRadioAreaCard card) {
                tvDate.setText(card.text);
                lovePointPresenter.onAreaSelected(card);
            }

            @Override
            public void onDismiss() {
                setDateIcon(R.mipmap.ic_bottom_allow, 1.f);
            }
        });
        // The popup is anchored to the header row that holds the date and area labels.
        loveRadioAreaPopup.show(rlLoveBroadcast);
    }

    private void setDateIcon(int iconResID, float alpha) {
        Drawable drawable = getResources().getDrawable(iconResID).mutate();
        // setCompoundDrawables does not measure the drawable, so its bounds are set here to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The alpha parameter is applied to the mutated drawable, so other users of the icon keep full opacity.
        drawable.setAlpha((int) (alpha * 255));
        tvDate.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void showLovePoint(LoveRadioLovePointBean.OwnRankItem ownRank) {
        if (null == ownRank) {
            //没有个人排名数据时，隐藏底部控件
            llBottomLovePoint.setVisibility(View.GONE);
            return;
        }
        llBottomLovePoint.setVisibility(View.VISIBLE);
        // The love point count is passed to the avatar view as a string.
        userLogo.setData(UserLogoView.Level.LEVEL_NORMAL, ownRank.avatar, String.valueOf(ownRank.lovePoint));
        tvLoveRadioRanking.setVisibility(View.VISIBLE);
        String html;
        // rank is a string. If it is null or empty, a no-rank placeholder is used instead. The
        // formatted resource is parsed as HTML so its markup renders.
        if (!TextUtils.isEmpty(ownRank.rank)) {
            html = String.format(getString(R.string.love_radio_ranking), ownRank.rank);
        } else {
            html = String.format(getString(R.string.love_radio_ranking), "暂无排名");
        }
        tvLoveRadioRanking.setText(Html.fromHtml(html));

        // With no signature, the set-signature prompt is shown and tvContent is not written. With
        // a signature, the prompt hides and the text appears.
        if (TextUtils.isEmpty(ownRank.signature)) {
            tvSetting.setVisibility(View.VISIBLE);
        } else {
            tvSetting.setVisibility(View.GONE);
            tvContent.setText(ownRank.signature);
        }
        // An empty or null name keeps whatever nickname is already on screen.
        if (!TextUtils.isEmpty(ownRank.name)) {
            tvNickname.setText(ownRank.name);
        }
    }

    @Override
    public void showContent(String signature) {
        // This reaches the same end state as showLovePoint with a signature: the text shows and
        // the set-signature prompt hides.
        tvContent.setText(signature);
        tvSetting.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAnimation(false);
        // The first load of the list, using the same "refresh" key as pull-to-refresh.
        lovePointPresenter.onLoadFailed("refresh");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != lovePointPresenter) {
            lovePointPresenter.onDestroy();
        }
    }
}
