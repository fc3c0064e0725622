package com.melsarix.social.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melsarix.passport.h5.H5Activity;
import com.melsarix.social.ui.activity.h5.SimpleH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import cn.sylenix.router.RouteTable;
import cn.sylenix.router.a_2;

/** A qsc:// link opens the screen that the route table names for its path. */
@RunWith(RobolectricTestRunner.class)
public class RouteLookupTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void routes() {
        a_2.a(app, new RouteTable() {
            @Override
            public void initRouterTable(Map<String, Class<? extends Activity>> registry) {
                registry.put(Router.RouterPaths.projectLovePath, SimpleH5Activity.class);
                registry.put(Router.RouterPaths.projectLoveEmergencyPayPath, H5Activity.class);
            }
        }, "");
    }

    private Intent open(String url) {
        assertTrue(a_2.a(url).open());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void placeholdersAndQueryBecomeExtras() {
        routes();
        Intent intent = open("qsc://qsc.policy/go/project/love/abc123?from=push");
        assertEquals(SimpleH5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("abc123", intent.getStringExtra("uuid"));
        assertEquals("push", intent.getStringExtra("from"));
        assertEquals("qsc://qsc.policy/go/project/love/abc123?from=push", intent.getDataString());
    }

    @Test
    public void aFixedPathWinsOverAPlaceholder() {
        routes();
        assertEquals(H5Activity.class.getName(), open("qsc://qsc.policy/go/project/love/emergencypay").getComponent().getClassName());
    }

    @Test
    public void anUnknownPathHasNoRoute() {
        routes();
        assertNull(a_2.a("qsc://qsc.policy/go/project/love/abc123/unknown"));
        assertNull(a_2.a("qsc://other.host/go/project/love/abc123"));
    }
}
