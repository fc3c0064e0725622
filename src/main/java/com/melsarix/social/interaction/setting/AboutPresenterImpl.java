/*
 * Builds the About screen's card list and runs the app-upgrade check. It is both the screen's
 * presenter and the callback view of the UpgradePresenter it creates in its constructor.
 * checkUpdate shows loading and hands off to the upgrader. Each upgrade callback (optional,
 * forced, none, error) hides that loading, then shows an update prompt or a message. cancelUpgrade
 * and startDownload forward to the upgrader. onDestroy itself leaves the upgrader alone; only
 * cancelUpgrade calls the upgrader's onDestroy.
 */
package com.melsarix.social.interaction.setting;

import android.content.Context;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.DividerCard;
import com.melsarix.social.bean.card.FourColCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.account.upgrade.UpgradeContract;
import com.melsarix.social.service.account.upgrade.UpgradePresenter;
import com.melsarix.social.service.account.upgrade.UpgradeView;

import java.util.ArrayList;
import java.util.List;

public class AboutPresenterImpl extends BasePresenter implements AboutPresenter, UpgradeView {

    private AboutView view;
    private UpgradeContract upgrader;

    public AboutPresenterImpl(Context context, AboutView view) {
        super(context);
        this.view = view;
        // Passing this as the UpgradeView means the upgrader reports back through the show*
        // methods at the end of this class.
        upgrader = new UpgradePresenter(context, this);
    }

    /**
     * Optional and forced updates both end here, so the view receives the same title and url
     * either way.
     */
    private void showUpdate(String title, String url) {
        view.showUpdate(title, url);
    }

    @Override
    public void loadCards() {
        // The list alternates an entry card with a divider card: check update, feedback and about,
        // each followed by a divider, six cards in all.
        List<BaseCard> cards = new ArrayList<>();
        cards.add(new FourColCard(4, -1, -1, "检查更新", null, null));
        cards.add(new DividerCard(1, 0, 0, context.getResources().getColor(R.color.common_divider)));
        // buildUpon works on a copy of the immutable Uri, so ApiUrls.feedbackUrl itself keeps no
        // url or title parameters.
        cards.add(new FourColCard(-1, R.mipmap.ic_pointer, "意见反馈", "",
                ApiUrls.feedbackUrl
                        .buildUpon()
                        .appendQueryParameter("url", "https://forms.example/f/feedback")
                        .appendQueryParameter("title", "意见反馈")
                        .build()
                        .toString()
        ));
        cards.add(new DividerCard(1, 0, 0, context.getResources().getColor(R.color.common_divider)));
        cards.add(new FourColCard(-1, R.mipmap.ic_pointer, "关于示例应用", "",
                ApiUrls.aboutUrl
                        .toString()));
        cards.add(new DividerCard(1, 0, 0, context.getResources().getColor(R.color.common_divider)));
        view.showCards(cards);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void cancelUpgrade() {
        // Cancelling tears down the upgrader through its onDestroy.
        upgrader.onDestroy();
    }

    @Override
    public void startDownload() {
        upgrader.startDownload();
    }

    @Override
    public void checkUpdate() {
        view.showLoading();
        // Every upgrade callback below hides the loading shown here. showError also shows the
        // error message.
        upgrader.checkUpdate();
    }

    @Override
    public void showOptionalUpdate(String title, String url) {
        view.hideLoading();
        showUpdate(title, url);
    }

    @Override
    public void showNoUpdate() {
        view.hideLoading();
        view.showMessage("已经是最新版本");
    }

    /**
     * A forced update shows the same prompt as an optional one.
     */
    @Override
    public void showForceUpdate(String title, String url) {
        view.hideLoading();
        showUpdate(title, url);
    }

    @Override
    public void showError(String message) {
        view.hideLoading();
        view.showMessage(message);
    }
}
