package com.melsarix.social.project.manage.pages;

import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.melsarix.social.ui.activity.Screens.rowAt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ServerData;

/** A project's owner reads the help records (each support with its message) and answers a supporter, then all. */
@RunWith(RobolectricTestRunner.class)
public class HelpRecordJobTest {

    private ServerData data;
    private ServerData.Project project;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.projects.get(0);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void ownerRepliesToASupporterThenThanksTheOthers() throws Exception {
        HelpRecordListActivity page = open(data.user(project.userId));
        // Newest support first: 赵同学's, then 王先生's.
        assertEquals("[赵同学: 加油 [], 王先生: 早日康复！ []]", rows(page).toString());

        Screens.tap(onScreen(page, 1).findViewById(R.id.ll_reply));
        answer("谢谢您的祝福");
        assertEquals("[赵同学: 加油 [], 王先生: 早日康复！ [谢谢您的祝福]]", rows(page).toString());

        Screens.tap(page, R.id.tv_help);
        answer("感谢每一位好心人");
        assertEquals("[赵同学: 加油 [感谢每一位好心人], 王先生: 早日康复！ [谢谢您的祝福]]", rows(page).toString());
        assertEquals(2, data.comments.size());

        // The owner takes the first answer back: a tap on it offers to delete it.
        RecyclerView answers = onScreen(page, 1).findViewById(R.id.rv_comment_list);
        Screens.tap(answers.getChildAt(0).findViewById(R.id.replyContent));
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals("[赵同学: 加油 [感谢每一位好心人], 王先生: 早日康复！ []]", rows(page).toString());
        assertEquals(1, data.comments.size());
    }

    @Test
    public void anEmptyReplyIsNotSent() throws Exception {
        HelpRecordListActivity page = open(data.user(project.userId));
        Screens.tap(onScreen(page, 0).findViewById(R.id.ll_reply));
        answer("");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(data.comments.isEmpty());
    }

    @Test
    public void aPullAfterLoadingMoreShowsTheNewestSupportsAgain() throws Exception {
        // Twenty-five supports in all: three pages of ten.
        for (int i = 1; i <= 23; i++) {
            data.addSupport(project, data.users.get(1 + i % 2), 10 + i, "第" + i + "份心意");
        }
        HelpRecordListActivity page = open(data.user(project.userId));
        SwipeToLoadLayout swipe = Screens.find(page.findViewById(R.id.qsc_swap_recycler_view), SwipeToLoadLayout.class);
        swipe.setLoadingMore(true);
        settle();
        assertEquals(20, rows(page).size());

        // Pulling down starts again from the newest support.
        swipe.setRefreshing(true);
        settle();
        List<String> shown = rows(page);
        assertEquals(10, shown.size());
        assertTrue(shown.get(0), shown.get(0).endsWith(": 第23份心意 []"));
    }

    /** Signs the user in, then opens the project's help records as its manage page links them. */
    private HelpRecordListActivity open(ServerData.User user) throws Exception {
        Passport.instance.toLogin(Application.getInstance(), null);
        Screens.signInWhenAsked(user);
        PageRouter.openUriString(Application.getInstance(), "qsc://qsc.policy/go/help/record/list/love/" + project.uuid
                + "?project_user_uuid=" + project.userId);
        HelpRecordListActivity page = Robolectric.buildActivity(HelpRecordListActivity.class,
                nextStarted(HelpRecordListActivity.class)).setup().get();
        settle();
        return page;
    }

    /** Types the text into the open reply dialog and sends it. */
    private static void answer(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.msg)).setText(text);
        Screens.tap(dialog.findViewById(R.id.tv_reply));
        settle();
    }

    private static RecyclerView list(HelpRecordListActivity page) {
        RecyclerView list = ((QSCSwapRecyclerView) page.findViewById(R.id.qsc_swap_recycler_view)).getCustomRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list;
    }

    /** The support row at that index, with the list scrolled to it as a person scrolls, laid out on the screen. */
    private static View onScreen(HelpRecordListActivity page, int index) {
        RecyclerView list = list(page);
        return rowAt(list, list.getChildAdapterPosition(rowView(page, index)));
    }

    private static View rowView(HelpRecordListActivity page, int index) {
        RecyclerView list = list(page);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.ll_reply) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows.get(index);
    }

    /** Each row as "name: message [comments]". */
    private static List<String> rows(HelpRecordListActivity page) {
        RecyclerView list = list(page);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.ll_reply) == null) {
                continue;
            }
            RecyclerView comments = row.findViewById(R.id.rv_comment_list);
            comments.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            comments.layout(0, 0, 720, 2000);
            List<String> said = new ArrayList<>();
            for (int j = 0; j < comments.getChildCount(); j++) {
                String line = ((TextView) comments.getChildAt(j).findViewById(R.id.replyContent)).getText().toString();
                said.add(line.substring(line.indexOf(':') + 1));
            }
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.tv_content)).getText() + " " + said);
        }
        return rows;
    }
}
