package com.melsarix.social.ui.activity.insurance;

import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.insurance.details.leukemia.MyInsuranceLeukemiaDetailsActivity;
import com.melsarix.social.ui.activity.project.support.InsurancePaySuccessOrFailedActivity;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LocalServer;
import server.ServerData;

/** A user's insurance policy: from the pay result page to the policy's people and total; another's policy is refused. */
@RunWith(RobolectricTestRunner.class)
public class InsurancePolicyJobTest {

    private ServerData data;

    @Before
    public void startServer() throws Exception {
        Screens.startServer();
        Screens.pastFirstStart();
        data = LocalServer.data();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void payResultOpensThePolicyWithItsPeopleAndTotal() throws Exception {
        ServerData.User user = data.users.get(0);
        ServerData.Policy policy = data.addPolicy(user, "leukemia");
        policy.addPerson("0", "李梅", "13912345678", "110101198001011234", null, 0);
        policy.addPerson("1", "李小雨", "13912345678", "110101201501011234", "子女", 6500);
        policy.addPerson("1", "张伟", "13900001111", "110101197801011234", "配偶", 12850);

        PageRouter.openUri(Application.getInstance(), Router.RouterUris.leukemiaPaySuccessFailedUri.buildUpon()
                .appendQueryParameter("template", "leukemia").appendQueryParameter("order", policy.orderNo).build());
        signInWhenAsked(user);
        InsurancePaySuccessOrFailedActivity result = Robolectric.buildActivity(InsurancePaySuccessOrFailedActivity.class,
                nextStarted(InsurancePaySuccessOrFailedActivity.class)).setup().get();
        clickText(result.findViewById(R.id.rv_actions), "查看电子保单");

        MyInsuranceLeukemiaDetailsActivity details = Robolectric.buildActivity(MyInsuranceLeukemiaDetailsActivity.class,
                nextStarted(MyInsuranceLeukemiaDetailsActivity.class)).setup().get();
        settle();
        String applicant = details.getString(R.string.insurance_applicant);
        String insured = details.getString(R.string.insured_person);
        assertEquals(Arrays.asList(applicant, "李梅 13912345678", insured, "李小雨 13912345678 子女 65.00", insured,
                "张伟 13900001111 配偶 128.50", details.getString(R.string.insurance_count) + "193.50"), rows(details));
    }

    @Test
    public void aTotalBelowOneYuanShowsItsLeadingZero() throws Exception {
        ServerData.User user = data.users.get(0);
        ServerData.Policy policy = data.addPolicy(user, "leukemia");
        policy.addPerson("0", "李梅", "13912345678", "110101198001011234", null, 0);
        policy.addPerson("1", "李小雨", "13912345678", "110101201501011234", "子女", 50);

        PageRouter.openUri(Application.getInstance(), ApiUrls.INSURANCE_DETAIL.buildUpon()
                .appendQueryParameter("uuid", policy.orderNo).build());
        signInWhenAsked(user);
        MyInsuranceLeukemiaDetailsActivity details = Robolectric.buildActivity(MyInsuranceLeukemiaDetailsActivity.class,
                nextStarted(MyInsuranceLeukemiaDetailsActivity.class)).setup().get();
        settle();

        List<String> rows = rows(details);
        assertEquals(details.getString(R.string.insurance_count) + "0.50", rows.get(rows.size() - 1));
    }

    @Test
    public void anotherUsersPolicyIsRefusedWithTheServersMessage() throws Exception {
        ServerData.Policy policy = data.addPolicy(data.users.get(1), "leukemia");
        policy.addPerson("0", "王强", "13987654321", "310101198001011234", null, 9900);

        PageRouter.openUri(Application.getInstance(), ApiUrls.INSURANCE_DETAIL.buildUpon()
                .appendQueryParameter("uuid", policy.orderNo).build());
        signInWhenAsked(data.users.get(0));
        MyInsuranceLeukemiaDetailsActivity details = Robolectric.buildActivity(MyInsuranceLeukemiaDetailsActivity.class,
                nextStarted(MyInsuranceLeukemiaDetailsActivity.class)).setup().get();
        settle();

        assertEquals("无权查看该保单", ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<String>(), rows(details));
    }

    /** The rows of the policy list as shown: role titles, "name phone [relation premium]" of each person, the total. */
    private static List<String> rows(MyInsuranceLeukemiaDetailsActivity details) {
        RecyclerView list = details.findViewById(R.id.rv_content);
        // A screen tall enough to lay out every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_role) != null) {
                rows.add(text(row, R.id.tv_role));
            } else if (row.findViewById(R.id.tv_total_price) != null) {
                rows.add(text(row, R.id.tv_total_price));
            } else {
                String person = text(row, R.id.tv_name) + " " + text(row, R.id.tv_phone_number);
                if (row.findViewById(R.id.ll_person_relation).getVisibility() == View.VISIBLE) {
                    person += " " + text(row, R.id.tv_person_relation);
                }
                if (row.findViewById(R.id.tv_price).getVisibility() == View.VISIBLE) {
                    person += " " + text(row, R.id.tv_price);
                }
                rows.add(person);
            }
        }
        return rows;
    }
}
