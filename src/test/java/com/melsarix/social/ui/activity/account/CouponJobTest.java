package com.melsarix.social.ui.activity.account;

import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.coupon.CouponListActivity;
import com.melsarix.social.ui.fragment.account.coupon.CouponListFragment;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ServerData;

/** My coupons (我的红包): the signed-in user's coupons, opened by the route, each in its status tab with the counts. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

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
    public void couponsShowInTheirStatusTabsWithTheirCounts() throws Exception {
        ServerData.User user = data.users.get(1);
        long now = System.currentTimeMillis() / 1000;
        data.addCoupon(user, 5, 50, now + 86400);
        data.addCoupon(user, 10, 0, now + 7 * 86400);
        data.addCoupon(user, 20, 100, now + 86400).used = true;
        data.addCoupon(user, 8, 0, now - 60);
        data.addCoupon(data.users.get(0), 30, 0, now + 86400);

        PageRouter.openUri(Application.getInstance(), Router.RouterUris.couponUri);
        signInWhenAsked(user);
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class,
                nextStarted(CouponListActivity.class)).setup().get();
        settle();

        TabLayout tabs = coupons.findViewById(R.id.slidingTabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("未使用(2)", "已使用(1)", "已过期(1)"), titles);
        // Newest first in each tab.
        assertEquals(Arrays.asList("10", "5"), amounts(coupons, "available"));
        assertEquals(Arrays.asList("20"), amounts(coupons, "used"));
        assertEquals(Arrays.asList("8"), amounts(coupons, "expired"));
    }

    /** The amounts the tab of the given status shows. */
    private static List<String> amounts(CouponListActivity coupons, String status) {
        for (Fragment fragment : coupons.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponListFragment && status.equals(fragment.getArguments().getString("status"))) {
                RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
                List<String> shown = new ArrayList<>();
                for (int i = 0; i < list.getChildCount(); i++) {
                    shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_amount)).getText().toString());
                }
                return shown;
            }
        }
        throw new AssertionError("no " + status + " tab");
    }
}
