package com.melsarix.social.project.detail.love;

import static com.melsarix.social.project.love.ui.Cards.shown;
import static com.melsarix.social.ui.activity.Screens.signInFirst;
import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.melsarix.social.ui.activity.Screens.rowAt;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.emergency.ProjectLoveEmergencyPayActivity;
import com.melsarix.social.project.detail.love.emergency.newemergency.ProjectEmergencyWithdrawalsActivity;
import com.melsarix.social.project.detail.love.progress.ProjectLoveEmergencyPayProgressActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ServerData;

/**
 * A fundraising project's owner has raised money paid straight to the patient's hospital: the withdrawal form opened by
 * the route the manage page opens, and the progress timeline that then shows the application.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyWithdrawalJobTest {

    private ServerData data;
    private ServerData.Project project;
    private ServerData.Hospitalization stay;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        project = data.projects.get(0);
        stay = data.addHospitalization(project, "李建国", "浙江大学医学院附属第一医院", "心胸外科", "23床", "ZY20261208",
                "中国银行", "杭州庆春支行", "356701234567891");
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void ownerAppliesAndTheTimelineShowsTheApplication() throws Exception {
        data.addSupport(project, data.users.get(2), 5000, "早日康复");
        RecyclerView form = openForm();
        assertEquals(Arrays.asList("患者姓名：李建国", "所在医院：浙江大学医学院附属第一医院", "住院号：ZY20261208", "科室：心胸外科",
                "床号：23床", "开户名称：浙江大学医学院附属第一医院", "开户银行：中国银行", "银行卡号：356701234567891",
                "开户支行：杭州庆春支行"),
                Arrays.asList(text(form, R.id.tv_patient_name), text(form, R.id.tv_hospital_name),
                        text(form, R.id.tv_hospital_number), text(form, R.id.tv_hospital_depertment),
                        text(form, R.id.tv_hospital_bed_no), text(form, R.id.tv_hospital_account_name),
                        text(form, R.id.tv_bank_account_name), text(form, R.id.tv_bank_card_account),
                        text(form, R.id.tv_subbranch_address)));
        assertEquals(Application.getInstance().getString(R.string.project_manage_withdrawals_amount, "5250"),
                text(form, R.id.tv_project_edit_help));

        ((EditText) shown(form, R.id.et_amount_number)).setText("3000.5");
        tap(shown(form, R.id.btn_commit));
        settle();

        Activity page = (Activity) form.getContext();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(1, data.withdrawals.size());
        ServerData.Withdrawal applied = data.withdrawals.get(0);
        assertEquals(Arrays.asList(project.uuid, project.userId, new BigDecimal("3000.5"), stay.admissionNumber, stay.hospitalBankId),
                Arrays.asList(applied.projectUuid, applied.userId, applied.amount, applied.admissionNumber, applied.hospitalBankId));

        // The timeline, by its route, shows the application under review, and no second one may be started meanwhile.
        PageRouter.openUri(Application.getInstance(),
                Router.RouterUris.projectLoveEmergencyTimelineUri.buildUpon().appendPath(project.uuid).build());
        ProjectLoveEmergencyPayProgressActivity progress = Robolectric.buildActivity(ProjectLoveEmergencyPayProgressActivity.class,
                nextStarted(ProjectLoveEmergencyPayProgressActivity.class)).setup().get();
        settle();
        RecyclerView timeline = progress.findViewById(com.melsarix.library.widget.R.id.recycler_view);
        // The timeline answers on an io thread; on a loaded machine that can take longer than one settle, so the rows
        // are waited for (at most about ten seconds).
        for (int i = 0; i < 10 && timeline.getChildCount() == 0; i++) {
            settle();
        }
        assertEquals(Arrays.asList("审核中", "提交取现申请 申请将3000.5元打至医院公户", "平台审核中 如有疑问请致电客服 " + data.hotline),
                rows(timeline));
        assertEquals(View.GONE, progress.findViewById(R.id.tv_bt).getVisibility());
    }

    @Test
    public void anAmountMissingOrAboveWhatWasRaisedKeepsTheFormOpen() throws Exception {
        RecyclerView form = openForm();
        Activity page = (Activity) form.getContext();

        tap(shown(form, R.id.btn_commit));
        settle();
        assertEquals("请正确填写提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // The project raised 250 yuan.
        ((EditText) shown(form, R.id.et_amount_number)).setText("300");
        tap(shown(form, R.id.btn_commit));
        settle();
        assertEquals("取现金额不能超过可提现金额250元", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals(0, data.withdrawals.size());
    }

    /**
     * The old emergency payment form, by its route as the code names it (.../project/love/emergencypay?uuid=): filled in
     * from the stay on record, it applies for the amount typed.
     */
    @Test
    public void oldEmergencyPayFormAppliesForTheAmountTyped() throws Exception {
        data.addSupport(project, data.users.get(2), 5000, "早日康复");
        signInFirst(data.user(project.userId));
        PageRouter.openUri(Application.getInstance(),
                Router.RouterUris.emergencyPayUri.buildUpon().appendQueryParameter("uuid", project.uuid).build());
        ProjectLoveEmergencyPayActivity page = Robolectric.buildActivity(ProjectLoveEmergencyPayActivity.class,
                nextStarted(ProjectLoveEmergencyPayActivity.class)).setup().get();
        settle();
        List<String> shown = Screens.texts(page);
        assertTrue(shown.toString(), shown.contains(stay.patientName) && shown.contains(stay.hospitalName)
                && shown.contains(stay.cardNumber));

        RecyclerView form = page.findViewById(R.id.rv_emergency_data);
        // The ninth row is the amount, brought on screen as a person scrolls to it.
        ((EditText) rowAt(form, 8).findViewById(R.id.content)).setText("2000");
        tap(page, R.id.action_sure);
        settle();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        ServerData.Withdrawal applied = data.withdrawals.get(0);
        assertEquals(Arrays.asList(project.uuid, new BigDecimal("2000"), stay.admissionNumber),
                Arrays.asList(applied.projectUuid, applied.amount, applied.admissionNumber));
    }

    /** Opens the withdrawal route as the manage page does; signed out, the app asks the owner to sign in first. */
    private RecyclerView openForm() throws Exception {
        PageRouter.openUri(Application.getInstance(),
                Router.RouterUris.projectLoveEmergencyPayUri.buildUpon().appendPath(project.uuid).build());
        signInWhenAsked(data.user(project.userId));
        ProjectEmergencyWithdrawalsActivity page = Robolectric.buildActivity(ProjectEmergencyWithdrawalsActivity.class,
                nextStarted(ProjectEmergencyWithdrawalsActivity.class)).setup().get();
        settle();
        // Laid out tall to read every row the form binds.
        Screens.texts(page);
        return page.findViewById(R.id.list);
    }

    /** Each timeline row as shown: a state heading, or a step's title, its subhead and the number it offers to call. */
    private static List<String> rows(RecyclerView timeline) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < timeline.getChildCount(); i++) {
            View row = timeline.getChildAt(i);
            if (row.findViewById(R.id.tv_item_head) != null) {
                rows.add(text(row, R.id.tv_item_head));
                continue;
            }
            String step = text(row, R.id.tv_title);
            if (row.findViewById(R.id.tv_content).getVisibility() == View.VISIBLE) {
                step += " " + text(row, R.id.tv_content);
            }
            if (row.findViewById(R.id.ll_tel).getVisibility() == View.VISIBLE) {
                step += " " + text(row, R.id.tv_tel);
            }
            rows.add(step);
        }
        return rows;
    }
}
