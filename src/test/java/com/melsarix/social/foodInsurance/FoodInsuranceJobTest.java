package com.melsarix.social.foodInsurance;

import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.signInFirst;
import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.foodInsurance.buy.FoodInsuranceBuyActivity;
import com.melsarix.social.foodInsurance.detail.FoodInsuranceDetailActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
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

import server.ServerData;

/**
 * A sale project's owner opens food-safety liability insurance for it, and a buyer's order placed after that is
 * insured; an unverified seller is sent to verify first.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodInsuranceJobTest {

    private ServerData data;
    private ServerData.Project project;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        ServerData.User owner = data.users.get(0);
        project = data.addProject(owner, "自家果园的脐橙", "果园直发，产地新鲜", 5000);
        data.addSale(project, System.currentTimeMillis() / 1000 + 30 * 24 * 3600);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    private FoodInsuranceDetailActivity openDetail() throws InterruptedException {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.insuranceFoodDetailUri.buildUpon()
                .appendQueryParameter("uuid", project.uuid).build());
        Intent next = shadowOf(Application.getInstance()).peekNextStartedActivity();
        if (next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            signInWhenAsked(data.users.get(0));
        }
        FoodInsuranceDetailActivity detail = Robolectric.buildActivity(FoodInsuranceDetailActivity.class,
                nextStarted(FoodInsuranceDetailActivity.class)).setup().get();
        settle();
        return detail;
    }

    @Test
    public void verifiedSellerOpensTheInsuranceForAnEmail() throws Exception {
        data.verifications.put(project.uuid, 2);
        FoodInsuranceDetailActivity detail = openDetail();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_join).getVisibility());

        tap(detail, R.id.tv_join);
        Intent started = nextStarted(FoodInsuranceBuyActivity.class);
        FoodInsuranceBuyActivity buy = Robolectric.buildActivity(FoodInsuranceBuyActivity.class, started).setup().get();
        settle();
        ((EditText) buy.findViewById(R.id.et_email)).setText("orchard@mail.example");
        tap(buy, R.id.bt_submit);
        settle();

        assertEquals("食责险开启成功", ShadowToast.getTextOfLatestToast());
        assertEquals("orchard@mail.example", data.foodInsurance(project.uuid).email);
        assertTrue(buy.isFinishing());
        shadowOf(detail).receiveResult(started, shadowOf(buy).getResultCode(), shadowOf(buy).getResultIntent());
        settle();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        assertEquals("orchard@mail.example", ((TextView) list.getChildAt(0).findViewById(R.id.tv_email)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_join).getVisibility());
    }

    @Test
    public void buyerSeesTheInsuranceOfAnOrderPlacedOnceItWasOpen() throws Exception {
        data.openFoodInsurance(project.uuid, "orchard@mail.example");
        ServerData.User buyer = data.users.get(1);
        ServerData.Order order = data.addOrder(buyer, project, 36, "", false);
        ServerData.OrderItem line = new ServerData.OrderItem();
        line.type = "normal";
        line.money = 12800;
        line.quantity = 1;
        order.items.add(line);

        signInFirst(buyer);
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.orderInsuranceFoodDetailUri.buildUpon()
                .appendQueryParameter("order_no", order.orderNo).build());
        FoodInsuranceDetailActivity detail = Robolectric.buildActivity(FoodInsuranceDetailActivity.class,
                nextStarted(FoodInsuranceDetailActivity.class)).setup().get();
        settle();

        RecyclerView list = detail.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View head = list.getChildAt(0);
        assertEquals("已投保，保障中", ((TextView) head.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("128.00", ((TextView) head.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("0.38", ((TextView) head.findViewById(R.id.tv_sum)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_join).getVisibility());
    }

    @Test
    public void unverifiedSellerIsAskedToVerifyFirst() throws Exception {
        FoodInsuranceDetailActivity detail = openDetail();

        tap(detail, R.id.tv_join);
        settle();

        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue(verify instanceof CommonDialog);
        assertTrue(verify.isShowing());
        assertNull(shadowOf(Application.getInstance()).peekNextStartedActivity());
        assertNull(data.foodInsurance(project.uuid));
    }
}
