/*
 * Drives the settings screen. buildCards assembles a fixed list of FourColCard rows separated by
 * DividerCard lines and hands it to the view, while checkUpdate delegates to an
 * UpgradePresenterImpl. The presenter passes itself as the UpgradeView, so the upgrade component
 * reports back through showError, showForceUpdate, showOptionalUpdate and showNoUpdate. Each of
 * these first calls showNetworkError, matching the showEmptyState that checkUpdate called.
 * release2 starts the APK download.
 */
package com.melsarix.social.interaction.setting;

import android.content.Context;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.DividerCard;
import com.melsarix.social.bean.card.FourColCard;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.account.upgrade.UpgradeContract;
import com.melsarix.social.service.account.upgrade.UpgradePresenter;
import com.melsarix.social.service.account.upgrade.UpgradeView;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter extends BaseInteraction implements SettingView, UpgradeView {
    private SettingCardView view;
    private UpgradeContract upgradeManager;

    public SettingPresenter(Context context, SettingCardView view) {
        super(context);
        this.view = view;
        // Passing this makes the presenter the UpgradeView callback target, so upgrade results
        // come back into the show methods below.
        upgradeManager = new UpgradePresenter(context, this);
    }

    @Override
    public void buildCards() {
        List<BaseCard> cards = new ArrayList<>();

        // 通用设置
        cards.add(new FourColCard(4, -1, -1, "检查更新", null, null));
        cards.add(new DividerCard(1, 0, 0, context.getResources().getColor(R.color.common_divider)));

        // 意见反馈
        cards.add(new FourColCard(-1, R.mipmap.ic_pointer,
                "意见反馈", "", Router.RouterUris.jumpUri.buildUpon()
                .appendQueryParameter("url", "https://jinshuju.net/f/pJ4f67")
                .appendQueryParameter("title", "意见反馈")
                .build().toString()));
        cards.add(new DividerCard(1, 0, 0, context.getResources().getColor(R.color.common_divider)));

        // 关于页面
        cards.add(new FourColCard(-1, R.mipmap.ic_pointer,
                "关于示例应用", "", Router.RouterUris.aboutUri.toString()));
        cards.add(new DividerCard(1, 0, 0, context.getResources().getColor(R.color.common_divider)));


        view.showCards(cards);
    }


    @Override
    public void checkUpdate() {
        view.showEmptyState();
        upgradeManager.checkUpdate();
    }

    @Override
    public void release2() {
        // The upgrade component is asked to download the APK here, not to release anything.
        upgradeManager.startDownload();
    }

    @Override
    public void release() {

    }

    @Override
    public void showError(String errMsg) {
        view.showNetworkError();
        view.showMessage(errMsg);
    }

    @Override
    public void showForceUpdate(String versionName, String description) {
        // Forced and optional updates take the same path, so from showUpgradeResult alone the view
        // cannot tell them apart.
        view.showNetworkError();
        showUpgradeInfo(versionName, description);
    }

    @Override
    public void showOptionalUpdate(String versionName, String description) {
        view.showNetworkError();
        showUpgradeInfo(versionName, description);
    }

    @Override
    public void showNoUpdate() {
        // The up-to-date case shows no dialog, only a plain message on the view.
        view.showNetworkError();
        view.showMessage("已经是最新版本");
    }

    private void showUpgradeInfo(String versionName, String description) {
        view.showUpgradeResult(versionName, description);
    }
}
