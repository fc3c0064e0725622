package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.clickText;
import static com.melsarix.social.ui.activity.account.AccountScreens.findText;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.bankcard.BankCardAddActivity;
import com.melsarix.social.ui.activity.account.bankcard.BankListNewActivity;
import com.melsarix.social.ui.activity.account.transaction.TransactionDetailActivity;
import com.melsarix.social.ui.activity.account.transaction.TransactionRecordActivity;
import com.melsarix.social.ui.activity.account.wallet.WalletActivity;
import com.melsarix.social.ui.activity.account.wallet.withdraw.WithdrawActivity;
import com.melsarix.social.ui.activity.account.wallet.withdraw.WithdrawSuccessActivity;
import com.melsarix.social.ui.fragment.account.transaction.TransactionRecordInFragment;
import com.melsarix.social.ui.fragment.account.transaction.TransactionRecordOutFragment;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.ServerData;

/** The wallet: its balance and records (all of them on the records page), a record's detail, and a withdrawal to the user's bank card. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    private ServerData data;
    private ServerData.User user;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        user = data.users.get(0);
        data.addBankCard(user, "CMB", "李梅", "6225880212345678", false);
        data.addWalletRecord(user, "settle_project", "项目到账", "1200", true);
        data.addWalletRecord(user, "cancel_support", "取消支持退款", "30.5", true);
        data.addWalletRecord(data.users.get(1), "settle_project", "项目到账", "999", true);
    }

    @After
    public void stopServer() throws InterruptedException {
        AccountScreens.signOut();
        Screens.stopServer();
    }

    @Test
    public void walletShowsTheBalanceAndRecordsAndARecordsDetail() throws Exception {
        data.addWalletRecord(user, "withdraw", "余额提现", "100", false);
        WalletActivity wallet = openSignedIn(android.net.Uri.parse(Router.RouterPaths.walletPath), user, WalletActivity.class);
        View list = wallet.findViewById(R.id.recycler_view);
        assertNotNull(findText(list, "1130.50"));
        assertNotNull(findText(list, "-100.00"));
        assertNotNull(findText(list, "取消支持退款"));
        assertNotNull(findText(list, "+30.50"));
        assertNotNull(findText(list, "+1200.00"));

        // All records, money in and money out on their tabs.
        tap(wallet.findViewById(R.id.ll_see_more));
        TransactionRecordActivity records = Robolectric.buildActivity(TransactionRecordActivity.class,
                nextStarted(TransactionRecordActivity.class)).setup().get();
        settle();
        View in = fragment(records, TransactionRecordInFragment.class).getView();
        assertNotNull(findText(in, "项目到账"));
        assertNotNull(findText(in, "取消支持退款"));
        assertNull(findText(in, "余额提现"));
        ((ViewPager) records.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        View out = fragment(records, TransactionRecordOutFragment.class).getView();
        assertNotNull(findText(out, "余额提现"));
        assertNull(findText(out, "项目到账"));

        clickText(list, "取消支持退款");
        Intent record = nextStarted(TransactionDetailActivity.class);
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, record).setup().get();
        settle();
        View shown = detail.findViewById(R.id.recycler_view);
        assertNotNull(findText(shown, "取消支持退款"));
        assertNotNull(findText(shown, "+30.50"));
    }

    @Test
    public void aRecordThatFailedToLoadIsLoadedAgainByATapOnThePage() throws Exception {
        String next = String.valueOf(2026120100001L + data.walletRecords.size());
        TransactionDetailActivity detail = openSignedIn(Router.RouterUris.walletRecordUri.buildUpon().appendPath(next)
                .appendPath("settle_project").build(), user, TransactionDetailActivity.class);
        settle();
        View window = detail.getWindow().getDecorView();
        assertNotNull(findText(window, "点击屏幕，重新加载"));
        // The whole page under the bar takes the tap, down to the screen's foot.
        Rect bar = new Rect(), page = new Rect();
        detail.findViewById(R.id.toolbar).getGlobalVisibleRect(bar);
        detail.findViewById(R.id.rv_null).getGlobalVisibleRect(page);
        assertEquals(bar.bottom, page.top);
        assertEquals(window.getHeight(), page.bottom);

        data.addWalletRecord(user, "settle_project", "项目到账", "88", true);
        tap(detail, R.id.rv_null);
        settle();
        assertNull(findText(window, "点击屏幕，重新加载"));
        assertNotNull(findText(detail.findViewById(R.id.recycler_view), "+88.00"));

        // One that failed is left by the bar's arrow, touched through the loading layer.
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.walletRecordUri.buildUpon()
                .appendPath(String.valueOf(Long.parseLong(next) + 1)).appendPath("settle_project").build());
        TransactionDetailActivity failed = Screens.startedScreen(TransactionDetailActivity.class);
        tap(Screens.find(failed.findViewById(R.id.toolbar), ImageButton.class));
        assertTrue(failed.isFinishing());
    }

    @Test
    public void aRecordsDetailShowsItsTradeTime() throws Exception {
        ServerData.WalletRecord held = data.addWalletRecord(user, "settle_project", "项目到账", "88", true);
        TransactionDetailActivity detail = openSignedIn(Router.RouterUris.walletRecordUri.buildUpon().appendPath(held.tradeNo)
                .appendPath(held.type).build(), user, TransactionDetailActivity.class);
        settle();
        View shown = detail.findViewById(R.id.recycler_view);
        assertNotNull(findText(shown, "交易时间"));
        assertNotNull(findText(shown, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(held.created * 1000))));
    }

    @Test
    public void withdrawingTakesTheAmountFromTheBalanceToTheCard() throws Exception {
        WithdrawActivity withdraw = openWithdraw(user);
        EditText amount = withdraw.findViewById(R.id.ed_money);

        // Less than a yuan is refused on the screen.
        amount.setText("0.5");
        tap(withdraw.findViewById(R.id.btn_withdraw));
        settle();
        assertEquals("金额不能少于1元", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BigDecimal("1230.50").compareTo(data.balance(user)));

        amount.setText("500");
        tap(withdraw.findViewById(R.id.btn_withdraw));
        settle();
        nextStarted(WithdrawSuccessActivity.class);
        assertEquals(0, new BigDecimal("730.50").compareTo(data.balance(user)));
        ServerData.WalletRecord held = data.walletRecords.get(data.walletRecords.size() - 1);
        assertEquals("withdraw", held.type);
        assertEquals(data.bankCards.get(0).cardId, held.cardId);
        assertEquals(new BigDecimal("10.00"), held.fee);
    }

    @Test
    public void withNoCardTheAddCardRowAddsOneAndTheWithdrawalGoesToIt() throws Exception {
        ServerData.User owner = data.users.get(2);
        data.addWalletRecord(owner, "settle_project", "项目到账", "300", true);
        WithdrawActivity withdraw = openWithdraw(owner);
        View list = withdraw.findViewById(R.id.rv);

        clickText(list, "添加银行卡");
        ShadowActivity.IntentForResult adding = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals(BankCardAddActivity.class.getName(), adding.intent.getComponent().getClassName());
        BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class, adding.intent).setup().get();
        settle();
        tap(add.findViewById(R.id.ll_bank_name));
        Intent pick = shadowOf(add).getNextStartedActivity();
        BankListNewActivity banks = Robolectric.buildActivity(BankListNewActivity.class, pick).setup().get();
        settle();
        clickText(banks.getWindow().getDecorView(), "招商银行");
        shadowOf(add).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        ((EditText) add.findViewById(R.id.et_realName)).setText("赵明");
        ((EditText) add.findViewById(R.id.et_id_no)).setText("6225880212345673");
        settle();
        tap(add.findViewById(R.id.confirm));
        settle();
        assertTrue(add.isFinishing());
        shadowOf(withdraw).receiveResult(adding.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();

        // The new card stands in the list, chosen, and the withdrawal goes to it.
        assertNotNull(findText(list, "招商银行"));
        ((EditText) withdraw.findViewById(R.id.ed_money)).setText("100");
        tap(withdraw.findViewById(R.id.btn_withdraw));
        settle();
        nextStarted(WithdrawSuccessActivity.class);
        ServerData.BankCard card = data.bankCards.get(data.bankCards.size() - 1);
        assertEquals(owner.id, card.userId);
        ServerData.WalletRecord held = data.walletRecords.get(data.walletRecords.size() - 1);
        assertEquals("withdraw", held.type);
        assertEquals(card.cardId, held.cardId);
        assertEquals(0, new BigDecimal("200.00").compareTo(data.balance(owner)));
    }

    @Test
    public void aSecondAddedCardTakesTheChoiceFromTheFirst() throws Exception {
        ServerData.User owner = data.users.get(2);
        data.addWalletRecord(owner, "settle_project", "项目到账", "300", true);
        WithdrawActivity withdraw = openWithdraw(owner);
        View list = withdraw.findViewById(R.id.rv);
        addCard(withdraw, "6225880212345673");
        addCard(withdraw, "4111111111111111");

        // The second card is chosen by a tap; the first one's check goes, and the withdrawal goes to the second.
        clickText(list, "尾号1111 *明");
        View first = (View) findText(list, "尾号5673 *明").getParent().getParent();
        assertEquals(View.INVISIBLE, first.findViewById(R.id.item_bank_checked).getVisibility());
        ((EditText) withdraw.findViewById(R.id.ed_money)).setText("100");
        tap(withdraw.findViewById(R.id.btn_withdraw));
        settle();
        nextStarted(WithdrawSuccessActivity.class);
        ServerData.WalletRecord held = data.walletRecords.get(data.walletRecords.size() - 1);
        assertEquals(data.bankCards.get(data.bankCards.size() - 1).cardId, held.cardId);
    }

    /** Adds a card of 赵明's at 招商银行 through the withdraw list's add-card row. */
    private static void addCard(WithdrawActivity withdraw, String number) throws Exception {
        clickText(withdraw.findViewById(R.id.rv), "添加银行卡");
        ShadowActivity.IntentForResult adding = shadowOf(withdraw).getNextStartedActivityForResult();
        BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class, adding.intent).setup().get();
        settle();
        tap(add.findViewById(R.id.ll_bank_name));
        Intent pick = shadowOf(add).getNextStartedActivity();
        BankListNewActivity banks = Robolectric.buildActivity(BankListNewActivity.class, pick).setup().get();
        settle();
        clickText(banks.getWindow().getDecorView(), "招商银行");
        shadowOf(add).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        ((EditText) add.findViewById(R.id.et_realName)).setText("赵明");
        ((EditText) add.findViewById(R.id.et_id_no)).setText(number);
        settle();
        tap(add.findViewById(R.id.confirm));
        settle();
        shadowOf(withdraw).receiveResult(adding.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
    }

    /** Opens the withdraw screen from the signed-in user's wallet, as a person does. */
    private static WithdrawActivity openWithdraw(ServerData.User owner) throws InterruptedException {
        WalletActivity wallet = openSignedIn(android.net.Uri.parse(Router.RouterPaths.walletPath), owner, WalletActivity.class);
        tap(wallet.findViewById(R.id.tv_withdraw));
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, nextStarted(WithdrawActivity.class))
                .setup().get();
        settle();
        return withdraw;
    }

    private static Fragment fragment(TransactionRecordActivity records, Class<? extends Fragment> type) {
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
