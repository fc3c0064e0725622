package com.melsarix.social.project.loveradio.ui;

import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ServerData;

/** The love-point ranking (爱心榜单): givers ranked by what they gave, my place, and my signature under my name. */
@RunWith(RobolectricTestRunner.class)
public class LoveRankJobTest {

    private ServerData data;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rankingShowsTheGiversInOrderAndTakesMySignature() throws Exception {
        ServerData.User li = data.users.get(0);
        ServerData.User wang = data.users.get(1);
        ServerData.User zhao = data.users.get(2);
        // Today 赵同学 gives more than 王先生 has given.
        data.addSupport(data.projects.get(1), zhao, 1000, "一起加油");
        LoveRadioLovePointActivity page = signInAndOpen(wang);
        assertEquals(Arrays.asList(li.nickname, zhao.nickname, wang.nickname), nicknames(page));
        assertEquals("我的排名 3", page.tvLoveRadioRanking.getText().toString());
        // On the phone's first screen the head row shows 李女士's avatar at an avatar's size, her name and what she gave.
        long given = 0;
        for (ServerData.Support support : data.supports) {
            given += support.userId.equals(li.id) ? support.amount : 0;
        }
        page.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        View head = (View) Screens.findText(page.findViewById(R.id.list), li.nickname).getParent();
        LoveBroadcastResultJobTest.assertOnFirstScreen(head, R.id.tv_nickname, li.nickname, 72);
        LoveBroadcastResultJobTest.assertOnFirstScreen(head, R.id.tv_love_value, String.valueOf(given), 72);
        // 今日榜单 under the bar, the list, and 设置签名 under the list.
        Screens.assertBelow(page.findViewById(R.id.tool_bar), page.tvDate);
        Screens.assertBelow(page.tvDate, page.findViewById(R.id.list));
        Screens.assertBelow(page.findViewById(R.id.list), page.tvSetting);

        Screens.tap(page.tvSetting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.msg)).setText("愿病友早日康复");
        Screens.tap(dialog.findViewById(R.id.tv_reply));
        settle();
        assertEquals("愿病友早日康复", wang.signature);
        assertEquals("愿病友早日康复", page.tvContent.getText().toString());
    }

    @Test
    public void emptySignatureIsRefusedOnTheScreen() throws Exception {
        ServerData.User wang = data.users.get(1);
        LoveRadioLovePointActivity page = signInAndOpen(wang);
        Screens.tap(page.tvSetting);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_reply));
        settle();

        assertEquals("请输入签名", ShadowToast.getTextOfLatestToast());
        assertEquals("", wang.signature);
    }

    @Test
    public void aGiverWithoutANicknameShowsNoOtherGiversNameOncePulledDown() throws Exception {
        ServerData.User li = data.users.get(0);
        ServerData.User zhao = data.users.get(2);
        ServerData.User wang = data.users.get(1);
        data.addSupport(data.projects.get(1), zhao, 1000, "一起加油");
        LoveRadioLovePointActivity page = signInAndOpen(wang);
        // A new giver who has set no nickname gives more than 赵同学 meanwhile; the list is pulled down.
        data.addSupport(data.projects.get(1), data.addUser("13912345678", ""), 2000, "");
        Screens.find(page.findViewById(R.id.list), SwipeToLoadLayout.class).setRefreshing(true);
        settle();

        assertEquals(Arrays.asList(li.nickname, "", zhao.nickname, wang.nickname), nicknames(page));
    }

    private static LoveRadioLovePointActivity signInAndOpen(ServerData.User user) throws InterruptedException {
        Passport.instance.toLogin(Application.getInstance(), null, user.phone);
        signInWhenAsked(user);
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.loveTopListUri);
        LoveRadioLovePointActivity page = Robolectric.buildActivity(LoveRadioLovePointActivity.class,
                nextStarted(LoveRadioLovePointActivity.class)).setup().get();
        settle();
        return page;
    }

    private static List<String> nicknames(LoveRadioLovePointActivity page) {
        RecyclerView list = ((QSCSwapRecyclerView) page.findViewById(R.id.list)).getCustomRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_nickname);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
