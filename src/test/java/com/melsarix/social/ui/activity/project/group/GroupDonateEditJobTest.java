package com.melsarix.social.ui.activity.project.group;

import static org.junit.Assert.assertEquals;
import static com.melsarix.social.ui.activity.Screens.settle;

import android.widget.EditText;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import server.ServerData;

/** A project's owner starts a group donation for it on the group donate editor, opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class GroupDonateEditJobTest {

    @Before
    public void startServer() throws Exception {
        Screens.started();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void aTargetTooLongForANumberIsRefused() throws Exception {
        ServerData.Project project = LocalServer.data().projects.get(0);
        GroupDonateEditActivity editor = Screens.openRoute(
                Router.RouterPaths.groupDonateEditorPath + "?uuid=" + project.uuid, GroupDonateEditActivity.class);

        ((EditText) editor.findViewById(R.id.name)).setText("一起捐");
        Screens.tap(editor, R.id.money);
        ((EditText) editor.findViewById(R.id.money)).setText("100000000000000000000");
        Screens.tap(editor, R.id.next);
        settle();

        assertEquals("目标金额须为1至" + project.target + "元的整数", ShadowToast.getTextOfLatestToast());
    }
}
