package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static com.melsarix.social.ui.activity.Screens.findText;
import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.address.AddressEditorActivity;
import com.melsarix.social.ui.activity.account.address.AddressListActivity;
import com.melsarix.social.ui.activity.account.region.RegionSelectActivity;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.swipe.SwipeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.LocalServer;
import server.ServerData;

/**
 * Delivery addresses: the address list route, adding one in the editor, editing and deleting one, and the list showing
 * each.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void signedInUserAddsAnAddressAndTheListShowsIt() throws Exception {
        ServerData.User user = LocalServer.data().users.get(0);
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class,
                signInThenOpen(user)).setup();
        settle();
        assertTrue(LocalServer.data().addresses.isEmpty());

        AddressEditorActivity editor = openEditor(list.get());
        ((EditText) editor.findViewById(R.id.recipientInput)).setText("李梅");
        ((EditText) editor.findViewById(R.id.phoneInput)).setText("13912345678");
        pickRegion(editor, "广东", "广州市", "天河区");
        assertEquals("广东省 广州市 天河区", ((EditText) editor.findViewById(R.id.regionInput)).getText().toString());
        ((EditText) editor.findViewById(R.id.addressInput)).setText("天河路 100 号 3 栋 201");
        tap(editor.findViewById(R.id.setDefaultView));
        shadowOf(editor).clickMenuItem(R.id.action_sure);
        settle();
        assertTrue(editor.isFinishing());

        ServerData.Address held = LocalServer.data().addresses.get(0);
        assertEquals(user.id, held.userId);
        assertEquals("李梅", held.recipient);
        assertEquals("13912345678", held.phone);
        assertEquals(10101, held.areaId);
        assertTrue(held.isDefault);

        // Back on the list, which reloads on resume.
        list.pause().resume();
        settle();
        View shown = list.get().findViewById(R.id.qsc_swap_recycler_view);
        assertNotNull(findText(shown, "李梅"));
        assertNotNull(findText(shown, "13912345678"));
        assertNotNull(findText(shown, "天河路 100 号 3 栋 201"));
        assertNotNull(findText(shown, "广东广州市天河区"));
    }

    @Test
    public void saveRefusedByTheServerKeepsTheEditorOpenWithItsMessage() throws Exception {
        ServerData.User user = LocalServer.data().users.get(1);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, signInThenOpen(user)).setup().get();
        settle();
        AddressEditorActivity editor = openEditor(list);
        ((EditText) editor.findViewById(R.id.recipientInput)).setText("王强");
        ((EditText) editor.findViewById(R.id.phoneInput)).setText("13987654321");
        pickRegion(editor, "浙江", "杭州市", "西湖区");
        ((EditText) editor.findViewById(R.id.addressInput)).setText("文三路 8 号");
        // The session has ended at the server meanwhile.
        LocalServer.data().tokens.values().removeIf(user.id::equals);
        shadowOf(editor).clickMenuItem(R.id.action_sure);
        settle();

        assertFalse(editor.isFinishing());
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertTrue(LocalServer.data().addresses.isEmpty());
    }

    @Test
    public void heldAddressIsEditedThenDeletedFromTheList() throws Exception {
        ServerData.User user = LocalServer.data().users.get(0);
        ServerData.Address held = LocalServer.data().addAddress(user, "李梅", "13912345678", "天河路 100 号", 1, 101,
                10101, true);
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class,
                signInThenOpen(user)).setup();
        settle();

        // Tapping the row opens the editor filled with the address.
        tap(row(list.get(), "李梅"));
        AddressEditorActivity editor = Robolectric.buildActivity(AddressEditorActivity.class,
                nextStarted(list.get(), AddressEditorActivity.class)).setup().get();
        settle();
        assertEquals("广东广州市天河区", ((EditText) editor.findViewById(R.id.regionInput)).getText().toString());
        ((EditText) editor.findViewById(R.id.recipientInput)).setText("李梅芳");
        ((EditText) editor.findViewById(R.id.addressInput)).setText("天河路 200 号");
        tap(editor.findViewById(R.id.confirm));
        settle();
        assertTrue(editor.isFinishing());
        assertEquals("李梅芳", held.recipient);
        assertEquals("天河路 200 号", held.address);
        assertEquals(10101, held.areaId);

        list.pause().resume();
        settle();
        View row = row(list.get(), "李梅芳");
        assertNotNull(findText(row, "天河路 200 号"));

        // The row's delete button, confirmed, deletes it at the server and the list reloads without it.
        swipeLeft((SwipeLayout) row);
        tap(row.findViewById(R.id.swipe_delete));
        tap(((CommonDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertTrue(LocalServer.data().addresses.isEmpty());
        assertNull(findText(list.get().findViewById(R.id.qsc_swap_recycler_view), "李梅芳"));
    }

    @Test
    public void userWithoutAddressesSeesTheEmptyText() throws Exception {
        ServerData.User user = LocalServer.data().users.get(0);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, signInThenOpen(user)).setup().get();
        settle();

        View empty = findText(list.findViewById(R.id.qsc_swap_recycler_view), "还没有收货地址");
        assertNotNull(empty);
        assertTrue(empty.isShown() && empty.getHeight() > 0);
    }

    /** The swipe row of the list that shows the text. */
    private static SwipeLayout row(AddressListActivity list, String text) {
        View view = findText(list.findViewById(R.id.qsc_swap_recycler_view), text);
        assertNotNull(text, view);
        while (!(view instanceof SwipeLayout)) {
            view = (View) view.getParent();
        }
        return (SwipeLayout) view;
    }

    /** A finger drawn from the row's right end to its left end, through the window, as a person reveals its menu. */
    private static void swipeLeft(SwipeLayout row) {
        Rect shown = new Rect();
        row.getGlobalVisibleRect(shown);
        View window = row.getRootView();
        long now = SystemClock.uptimeMillis();
        float y = shown.exactCenterY();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.right - 5, y, 0));
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE,
                    shown.right - 5 - i * (shown.width() - 10) / 5f, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, shown.left + 5, y, 0));
    }

    /** Opens the address route signed out, signs in on the login screen it leads to, and returns the route's intent. */
    private static Intent signInThenOpen(ServerData.User user) throws InterruptedException {
        Activity origin = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.openUri(origin, Router.RouterUris.settingAddressUri);
        Intent toLogin = shadowOf(origin).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        signIn(login, user);
        return nextStarted(login, AddressListActivity.class);
    }

    /** Presses add on the list and opens the editor it starts. */
    private static AddressEditorActivity openEditor(AddressListActivity list) throws InterruptedException {
        shadowOf(list).clickMenuItem(R.id.action_add);
        AddressEditorActivity editor = Robolectric.buildActivity(AddressEditorActivity.class,
                nextStarted(list, AddressEditorActivity.class)).setup().get();
        settle();
        return editor;
    }

    /** Taps the region field, walks province, city and area on the region screen, and hands its result back. */
    private static void pickRegion(AddressEditorActivity editor, String... names) throws InterruptedException {
        tap(editor.findViewById(R.id.regionInput));
        Intent request = nextStarted(editor, RegionSelectActivity.class);
        RegionSelectActivity picker = Robolectric.buildActivity(RegionSelectActivity.class, request).setup().get();
        settle();
        for (String name : names) {
            View row = findText(picker.findViewById(R.id.list), name);
            assertNotNull(name, row);
            tap(row);
            settle();
        }
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static Intent nextStarted(Activity from, Class<? extends Activity> type) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }
}
