package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.clickText;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.bankcard.BankCardAddActivity;
import com.melsarix.social.ui.activity.account.bankcard.BankCardListActivity;
import com.melsarix.social.ui.activity.account.bankcard.BankListNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ServerData;

/** A personal bank card: its number checked (through the server replacement) before the card is added. */
@RunWith(RobolectricTestRunner.class)
public class PersonalBankCardJobTest {

    private ServerData data;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
    }

    @After
    public void stopServer() throws InterruptedException {
        AccountScreens.signOut();
        Screens.stopServer();
    }

    @Test
    public void aCardNumberThatPassesTheCheckIsAdded() throws Exception {
        ServerData.User user = data.users.get(2);
        BankCardListActivity list = openSignedIn(Uri.parse(Router.RouterPaths.settingCardPath), user, BankCardListActivity.class);
        shadowOf(list).clickMenuItem(R.id.action_add);
        BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        settle();
        // The holder's and the card number's fields say what they ask for and take the row's width.
        EditText holder = add.findViewById(R.id.et_realName);
        EditText number = add.findViewById(R.id.et_id_no);
        assertEquals("持卡人", Screens.text(add, R.id.tv_name));
        assertEquals("请输入持卡人姓名", holder.getHint().toString());
        assertEquals("请输入银行卡号", number.getHint().toString());
        int screen = add.getWindow().getDecorView().getWidth();
        assertTrue(holder.getWidth() + " of " + screen, holder.getWidth() > screen / 2);
        assertTrue(number.getWidth() + " of " + screen, number.getWidth() > screen / 2);
        assertTrue(Screens.texts(add).contains("卡号"));
        tap(add.findViewById(R.id.ll_bank_name));
        Intent pick = shadowOf(add).getNextStartedActivity();
        BankListNewActivity banks = Robolectric.buildActivity(BankListNewActivity.class, pick).setup().get();
        settle();
        clickText(banks.getWindow().getDecorView(), "招商银行");
        shadowOf(add).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        holder.setText("赵明");

        // A mistyped number fails the card check.
        number.setText("6225880212345678");
        settle();
        tap(add.findViewById(R.id.confirm));
        settle();
        assertEquals("银行卡号不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(data.bankCards.isEmpty());

        number.setText("6225880212345673");
        settle();
        tap(add.findViewById(R.id.confirm));
        settle();
        assertTrue(add.isFinishing());
        assertEquals(1, data.bankCards.size());
        assertEquals("6225880212345673", data.bankCards.get(0).cardNo);
        assertEquals(user.id, data.bankCards.get(0).userId);
        assertFalse(data.bankCards.get(0).company);
    }
}
