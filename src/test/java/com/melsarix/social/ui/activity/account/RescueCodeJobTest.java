package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.account.AccountScreens.findText;
import static com.melsarix.social.ui.activity.account.AccountScreens.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.helpcode.RescueCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ServerData;

/** Rescue codes: the user's codes with their state; an unused one is copied, a used one is not. */
@RunWith(RobolectricTestRunner.class)
public class RescueCodeJobTest {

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
    public void anUnusedCodeIsCopiedAndAUsedOneIsNot() throws Exception {
        ServerData.User user = data.users.get(1);
        data.addRescueCode(user, "QJ7K2M9X").used = true;
        data.addRescueCode(user, "HP4R8T2C");
        data.addRescueCode(data.users.get(0), "ZZ0000ZZ");

        RescueCodeActivity codes = openSignedIn(Router.RouterUris.rescueCodeUri, user, RescueCodeActivity.class);
        View list = codes.findViewById(R.id.qsc_swap_recycler_view);
        assertNotNull(findText(list, "HP4R8T2C"));
        assertNotNull(findText(list, "QJ7K2M9X"));
        ClipboardManager clipboard = (ClipboardManager) Application.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);

        copy(list, "QJ7K2M9X");
        assertFalse(clipboard.hasPrimaryClip());

        copy(list, "HP4R8T2C");
        assertEquals("HP4R8T2C", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(codes.getString(R.string.volunteer_copy_suc), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the copy icon of the code's row. */
    private static void copy(View list, String code) throws InterruptedException {
        View row = findText(list, code);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.iv_copy));
        settle();
    }
}
