package com.melsarix.social.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A qsc:// link opens the screen that the app's route table (ActivityRouteTable) names for its path. */
@RunWith(RobolectricTestRunner.class)
public class RouteLookupTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The table is set up as the app's start does (ui.AppInitializer). */
    @Before
    public void routes() {
        cn.sylenix.router.Router.initActivityRouter(app, new ActivityRouteTable(), "");
    }

    /** Resolves and opens a link as PageRouter.dispatchUri does. */
    private Intent open(String url) {
        assertTrue(cn.sylenix.router.Router.getRoute(url).open());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void placeholdersAndQueryBecomeExtras() {
        Intent intent = open("qsc://qsc.policy/go/project/love/abc123?from=push");
        assertEquals(ProjectDetailLoveNewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("abc123", intent.getStringExtra("uuid"));
        assertEquals("push", intent.getStringExtra("from"));
        assertEquals("qsc://qsc.policy/go/project/love/abc123?from=push", intent.getDataString());
    }

    @Test
    public void aFixedPathOpensItsScreen() {
        assertEquals(MainActivity.class.getName(), open(Router.RouterPaths.mainPath).getComponent().getClassName());
    }

    @Test
    public void anUnknownPathHasNoRoute() {
        assertNull(cn.sylenix.router.Router.getRoute("qsc://qsc.policy/go/project/love/abc123/unknown"));
        assertNull(cn.sylenix.router.Router.getRoute("qsc://other.host/go/project/love/abc123"));
    }
}
