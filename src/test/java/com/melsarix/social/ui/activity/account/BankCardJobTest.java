package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.signInByPassport;
import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.findText;
import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.bankcard.BankCardAddActivity;
import com.melsarix.social.ui.activity.account.bankcard.BankCardListActivity;
import com.melsarix.social.ui.activity.account.bankcard.BankListNewActivity;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.LocalServer;
import server.ServerData;

/** My bank cards: a signed-in user opens the card list by its route, adds a company card, and the list shows it. */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest {

    private static final String PHONE = "13900000021";

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
        Screens.routeTable();
        signInByPassport(PHONE);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /** Opens the card list by its route, as the wallet does. */
    private static BankCardListActivity openCardList() throws InterruptedException {
        PageRouter.openUriString(Application.getInstance(), Router.RouterPaths.settingCardPath);
        Intent route = shadowOf(Application.getInstance()).getNextStartedActivity();
        BankCardListActivity list = Robolectric.buildActivity(BankCardListActivity.class, route).setup().get();
        settle();
        return list;
    }

    /** From the list's add action: the add screen with the company tab, the bank picked and the fields filled. */
    private static BankCardAddActivity fillAddScreen(BankCardListActivity list, String bankName, String holder, String number) throws InterruptedException {
        shadowOf(list).clickMenuItem(R.id.action_add);
        BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Presses come one after another (the app's click listeners ignore a second press within one frame).
        tap(add.findViewById(R.id.v_tab2));
        settle();
        tap(add.findViewById(R.id.ll_bank_name));
        Intent pick = shadowOf(add).getNextStartedActivity();
        BankListNewActivity banks = Robolectric.buildActivity(BankListNewActivity.class, pick).setup().get();
        settle();
        clickText(banks.getWindow().getDecorView(), bankName);
        assertTrue(banks.isFinishing());
        returnResult(add, pick, banks);
        assertEquals(bankName, ((TextView) add.findViewById(R.id.tv_bank_name)).getText().toString());
        ((EditText) add.findViewById(R.id.et_realName)).setText(holder);
        ((EditText) add.findViewById(R.id.et_id_no)).setText(number);
        settle();
        return add;
    }

    @Test
    public void addedCardShowsInTheListAndStaysOnTheServer() throws Exception {
        BankCardListActivity list = openCardList();
        QSCSwapRecyclerView cards = list.findViewById(R.id.qsc_swap_recycler_view);
        assertEquals(0, cards.getAdapter().getItemCount());

        BankCardAddActivity add = fillAddScreen(list, "招商银行", "杭州乐助科技有限公司", "6225880112345678");
        assertEquals("6225 8801 1234 5678", ((EditText) add.findViewById(R.id.et_id_no)).getText().toString());
        tap(add.findViewById(R.id.confirm));
        settle();
        assertTrue(add.isFinishing());
        returnResult(list, add.getIntent(), add);
        settle();

        assertEquals(1, cards.getAdapter().getItemCount());
        assertNotNull(findText(cards, "招商银行"));
        assertNotNull(findText(cards, "**** **** **** 5678"));
        ServerData data = LocalServer.data();
        assertEquals(1, data.bankCards.size());
        ServerData.BankCard held = data.bankCards.get(0);
        assertEquals(data.userByPhone(PHONE).id, held.userId);
        assertEquals("CMB", held.bank);
        assertEquals("杭州乐助科技有限公司", held.holder);
        assertEquals("6225880112345678", held.cardNo);
        assertTrue(held.company);

        // Opened again, the list loads the card from the server.
        QSCSwapRecyclerView reloaded = openCardList().findViewById(R.id.qsc_swap_recycler_view);
        assertEquals(1, reloaded.getAdapter().getItemCount());
        assertNotNull(findText(reloaded, "*********司"));
    }

    @Test
    public void cardJustAddedIsDeletedFromTheListAndTheServer() throws Exception {
        BankCardListActivity list = openCardList();
        BankCardAddActivity add = fillAddScreen(list, "招商银行", "杭州乐助科技有限公司", "6225880112345678");
        tap(add.findViewById(R.id.confirm));
        settle();
        returnResult(list, add.getIntent(), add);
        settle();

        // The new card's manage button, the sheet's unbind item, then the confirm dialog's button.
        QSCSwapRecyclerView cards = list.findViewById(R.id.qsc_swap_recycler_view);
        tap(Screens.rowAt(cards.getCustomRecyclerView(), 0).findViewById(R.id.manager));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.bank_pop_content));
        tap(((CommonDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();

        assertEquals(list.getString(R.string.account_bank_card_delete_success_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(LocalServer.data().bankCards.isEmpty());
        assertEquals(0, cards.getAdapter().getItemCount());
    }

    @Test
    public void cardTheServerRefusesKeepsTheAddScreenOpen() throws Exception {
        ServerData data = LocalServer.data();
        data.addBankCard(data.userByPhone(PHONE), "ICBC", "杭州乐助科技有限公司", "6222020000001111", true);
        BankCardListActivity list = openCardList();

        BankCardAddActivity add = fillAddScreen(list, "工商银行", "杭州乐助科技有限公司", "6222020000001111");
        tap(add.findViewById(R.id.confirm));
        settle();

        assertFalse(add.isFinishing());
        assertEquals("该银行卡已添加", ShadowToast.getTextOfLatestToast());
        assertEquals(1, data.bankCards.size());
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity to, Intent started, Activity from) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
