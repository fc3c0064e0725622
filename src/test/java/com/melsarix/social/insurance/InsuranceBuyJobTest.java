package com.melsarix.social.insurance;

import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.signInWhenAsked;
import static com.melsarix.social.ui.activity.Screens.startedScreen;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.insurance.an_lian.profession.ProfessionPopFragment;
import com.melsarix.social.insurance.an_lian.project.AnLianProjectDetailActivity;
import com.melsarix.social.insurance.an_lian.support.AnLianSupportDetailActivity;
import com.melsarix.social.insurance.hfes.confirm.InsuranceHFESConfirmActivity;
import com.melsarix.social.insurance.hfes.order.InsuranceHFESOrderActivity;
import com.melsarix.social.insurance.hfes.project.InsuranceHFESProjectActivity;
import com.melsarix.social.insurance.hfes.support.InsuranceHFESSupportActivity;
import com.melsarix.social.insurance.leukemia.feature.detail.LeukemiaProductDetailActivity;
import com.melsarix.social.insurance.leukemia.feature.edit.ApplicantInfoActivity;
import com.melsarix.social.insurance.leukemia.feature.edit.AssuredInfoActivity;
import com.melsarix.social.insurance.leukemia.feature.support.LeukemiaSupportDetailActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.insurance.details.alza.MyInsuranceALZADetailsActivity;
import com.melsarix.social.ui.activity.insurance.details.leukemia.MyInsuranceLeukemiaDetailsActivity;
import com.melsarix.social.ui.activity.insurance.main.MyInsuranceMainActivity;
import com.melsarix.social.ui.activity.project.support.InsurancePaySuccessOrFailedActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportStateActivity;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.LocalServer;
import server.ServerData;

/**
 * Buying leukemia insurance: the product page's cover, the applicant and insured forms, the order held unpaid on the
 * server (no WeChat here), and the policy in the user's insurance with its people (Allianz and Huatai policies too).
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceBuyJobTest {

    private ServerData data;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /**
     * Opens the product page by its route, which asks the user to sign in first, picks 200,000 yuan of cover and goes
     * on to the order page.
     */
    private static LeukemiaSupportDetailActivity orderPage(ServerData.User user) throws InterruptedException {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.insuranceBaixuebingDetailUri);
        signInWhenAsked(user);
        LeukemiaProductDetailActivity product = startedScreen(LeukemiaProductDetailActivity.class);
        tap(product.findViewById(R.id.tv_money_second));
        assertEquals("保额20万元  保费：30元/年", ((TextView) product.findViewById(R.id.total)).getText().toString());
        tap(product, R.id.confirm);
        return startedScreen(LeukemiaSupportDetailActivity.class);
    }

    /** Fills the insured form opened from the order page with the relation picked from its list, saves, and returns. */
    private static void addInsured(LeukemiaSupportDetailActivity order, String relation, String name, String idCard,
            String phone) throws InterruptedException {
        tapRow(order.findViewById(R.id.leukemia_detail_recycler_view), "+ 添加被保人");
        Intent started = nextStarted(AssuredInfoActivity.class);
        AssuredInfoActivity assured = Robolectric.buildActivity(AssuredInfoActivity.class, started).setup().get();
        assertEquals(java.util.Arrays.asList("姓名：请输入姓名", "身份证号：请输入身份证号", "手机号：请输入手机号"),
                fields(assured, R.id.et_name, R.id.et_card_no, R.id.et_phone_number));
        tap(assured, R.id.ll_relation);
        tapRow(assured.findViewById(R.id.list), relation);
        assertEquals(relation, ((TextView) assured.findViewById(R.id.tv_relation)).getText().toString());
        ((EditText) assured.findViewById(R.id.et_name)).setText(name);
        ((EditText) assured.findViewById(R.id.et_card_no)).setText(idCard);
        ((EditText) assured.findViewById(R.id.et_phone_number)).setText(phone);
        tap(assured, R.id.save);
        if (assured.isFinishing()) {
            shadowOf(order).receiveResult(started, shadowOf(assured).getResultCode(), shadowOf(assured).getResultIntent());
        }
        settle();
    }

    @Test
    public void leukemiaInsuranceIsOrderedUnpaidAndShownInMyPolicies() throws Exception {
        ServerData.User user = data.users.get(0);
        LeukemiaSupportDetailActivity order = orderPage(data.users.get(0));

        // The applicant's row follows its heading.
        View heading = row(order.findViewById(R.id.leukemia_detail_recycler_view), "投保人信息");
        RecyclerView list = (RecyclerView) heading.getParent();
        tap(shownRow(list, list.getChildAdapterPosition(heading) + 1));
        Intent started = nextStarted(ApplicantInfoActivity.class);
        ApplicantInfoActivity applicant = Robolectric.buildActivity(ApplicantInfoActivity.class, started).setup().get();
        assertEquals(java.util.Arrays.asList("姓名：请输入姓名", "身份证号：请输入身份证号", "手机号：请输入手机号"),
                fields(applicant, R.id.et_name, R.id.et_card_no, R.id.et_phone_number));
        ((EditText) applicant.findViewById(R.id.et_name)).setText("李梅");
        ((EditText) applicant.findViewById(R.id.et_card_no)).setText("110101198001011232");
        ((EditText) applicant.findViewById(R.id.et_phone_number)).setText("13912345678");
        tap(applicant, R.id.save);
        shadowOf(order).receiveResult(started, shadowOf(applicant).getResultCode(), shadowOf(applicant).getResultIntent());
        addInsured(order, "子女", "李小雨", "110101201501011233", "13912345678");
        addInsured(order, "配偶", "张伟", "110101197801011236", "13900001111");
        assertEquals("合计：60元", ((TextView) order.findViewById(R.id.total)).getText().toString());

        // Pay: 立即支付 opens the insured people to check over the page, 确认支付 below them pays.
        tap(order, R.id.confirm);
        settle();
        List<String> people = texts(layOut(order.findViewById(R.id.list)));
        assertTrue(people.toString(), people.containsAll(java.util.Arrays.asList("李小雨", "张伟")));
        assertEquals(order.getString(R.string.leukemia_btn_b), ((TextView) order.findViewById(R.id.confirm)).getText().toString());
        tap(order, R.id.confirm);
        settle();

        // The order is held on the server as a policy not yet in force; WeChat is not on this machine.
        assertEquals(1, data.policies.size());
        ServerData.Policy policy = data.policies.get(0);
        assertEquals(user.id, policy.userId);
        assertEquals(0, policy.state);
        assertEquals(6000, policy.total());
        Dialog install = ShadowDialog.getLatestDialog();
        assertNotNull(install.findViewById(R.id.btn_sure));
        assertTrue(install.isShowing());
        // 取消 ends the pay unpaid: the loading closes over the order page.
        tap(install.findViewById(R.id.btn_cancel));
        settle();
        Screens.assertLoadingClosed();

        // My policies list it; its page shows the people on it and their premiums.
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.insuranceBillUri);
        MyInsuranceMainActivity mine = startedScreen(MyInsuranceMainActivity.class);
        tap(mine, R.id.tab1);
        settle();
        View listed = row(mine.getSupportFragmentManager().findFragmentByTag("tab-index1").getView(), "白血病保障计划");
        assertEquals("未生效", ((TextView) listed.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("60.00", ((TextView) listed.findViewById(R.id.tv_total_price)).getText().toString());
        // Its cover period shows its two dates in green.
        Spanned period = (Spanned) ((TextView) listed.findViewById(R.id.tv_time_interval)).getText();
        List<String> green = new ArrayList<>();
        for (ForegroundColorSpan span : period.getSpans(0, period.length(), ForegroundColorSpan.class)) {
            green.add(period.subSequence(period.getSpanStart(span), period.getSpanEnd(span)).toString());
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(java.util.Arrays.asList(day.format(new Date(policy.start * 1000)), day.format(new Date(policy.end * 1000))), green);
        tapRow(mine.getSupportFragmentManager().findFragmentByTag("tab-index1").getView(), "白血病保障计划");
        MyInsuranceLeukemiaDetailsActivity details = startedScreen(MyInsuranceLeukemiaDetailsActivity.class);
        List<String> texts = texts(layOut(details.findViewById(R.id.rv_content)));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("李梅", "李小雨", "子女", "张伟", "配偶", "30.00")));

        // Once paid (only a test pays here), the pay state page that the order page opens reads the policy in force and
        // opens the result page, whose 查看电子保单 opens the policy's page.
        policy.state = 1;
        PageRouter.openSupportState(order, policy.orderNo, "leukemia", policy.orderNo);
        startedScreen(ProjectSupportStateActivity.class);
        InsurancePaySuccessOrFailedActivity result = startedScreen(InsurancePaySuccessOrFailedActivity.class);
        clickText(result.findViewById(R.id.rv_actions), "查看电子保单");
        MyInsuranceLeukemiaDetailsActivity paid = startedScreen(MyInsuranceLeukemiaDetailsActivity.class);
        assertTrue(texts(layOut(paid.findViewById(R.id.rv_content))).containsAll(java.util.Arrays.asList("李梅", "李小雨", "张伟")));
    }

    @Test
    public void allianzInsuranceFromMyInsuranceProductsIsOrderedWithAProfession() throws Exception {
        ServerData.User user = data.users.get(0);
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.insuranceBillUri);
        signInWhenAsked(user);
        MyInsuranceMainActivity mine = startedScreen(MyInsuranceMainActivity.class);
        View products = mine.getSupportFragmentManager().findFragmentByTag("tab-index0").getView();
        assertEquals("140", ((TextView) row(products, "安联臻爱医疗保险").findViewById(R.id.tv_price)).getText().toString());
        tapRow(products, "安联臻爱医疗保险");

        AnLianProjectDetailActivity product = startedScreen(AnLianProjectDetailActivity.class);
        pick(product, product.findViewById(R.id.leukemia_detail_recycler_view), "被保人年龄：请选择", "18-40周岁");
        assertEquals("保费：172元起", ((TextView) product.findViewById(R.id.total)).getText().toString());
        tap(product, R.id.confirm);

        AnLianSupportDetailActivity order = startedScreen(AnLianSupportDetailActivity.class);
        View form = order.findViewById(R.id.leukemia_detail_recycler_view);
        fillOrderUpToProfession(order, form);
        tapRow(form, "职业：请选择");
        settle();
        for (String level : new String[]{"一般职业", "机关团体公司", "内勤人员"}) {
            ProfessionPopFragment picker = (ProfessionPopFragment) order.getSupportFragmentManager().findFragmentByTag("ProfessionPopFragment");
            tapRow(picker.getView(), level);
            settle();
        }
        assertNotNull(row(form, "职业：内勤人员"));
        assertEquals("保费（18-40周岁）：172元", ((TextView) order.findViewById(R.id.total)).getText().toString());
        tap(order, R.id.confirm);
        settle();
        tap(order, R.id.confirm);
        settle();

        assertEquals(1, data.policies.size());
        ServerData.Policy policy = data.policies.get(0);
        assertEquals("an_lian_zhen_ai", policy.template);
        assertEquals(0, policy.state);
        assertEquals(17200, policy.total());
        assertEquals("王芳", policy.people.get(1).name);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once paid (here the insurer's doing: the pay stand-in answers unpaid) and issued, the policy's page offers the
        // electronic policy for download.
        policy.state = 1;
        policy.insuranceUrl = LocalServer.start() + "/files/" + data.storeFile("policy.pdf", "application/pdf", new byte[]{1, 2, 3}).id + "/policy.pdf";
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.insuranceBillUri);
        MyInsuranceMainActivity policies = startedScreen(MyInsuranceMainActivity.class);
        tap(policies, R.id.tab1);
        settle();
        tapRow(policies.getSupportFragmentManager().findFragmentByTag("tab-index1").getView(), "安联臻爱医疗保险");
        MyInsuranceALZADetailsActivity details = startedScreen(MyInsuranceALZADetailsActivity.class);
        List<String> texts = texts(layOut(details.findViewById(R.id.rv_content)));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("王芳", "内勤人员", "13912345678")));
        tap(details, R.id.btn_insurance);
        tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        DownloadManager downloads = (DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(policy.insuranceUrl, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    /** A premium priced in whole yuan ("15元") shows its figure and its 元 in my insurance's product list. */
    @Test
    public void productPricedInWholeYuanShowsItsUnit() throws Exception {
        data.insuranceProducts.get(0).price = "15元";
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.insuranceBillUri);
        signInWhenAsked(data.users.get(0));
        MyInsuranceMainActivity mine = startedScreen(MyInsuranceMainActivity.class);
        View product = row(mine.getSupportFragmentManager().findFragmentByTag("tab-index0").getView(), "白血病保障计划");
        assertEquals("15", ((TextView) product.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("元", ((TextView) product.findViewById(R.id.tv_price_unit)).getText().toString());
    }

    /**
     * 立即支付 tapped before a profession is picked asks for one; the profession picker then opens over the order page
     * and its pick fills the row.
     */
    @Test
    public void allianzProfessionPickerOpensAfterPayAskedForAProfession() throws Exception {
        ServerData.User user = data.users.get(0);
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.insuranceBillUri);
        signInWhenAsked(user);
        MyInsuranceMainActivity mine = startedScreen(MyInsuranceMainActivity.class);
        tapRow(mine.getSupportFragmentManager().findFragmentByTag("tab-index0").getView(), "安联臻爱医疗保险");
        AnLianProjectDetailActivity product = startedScreen(AnLianProjectDetailActivity.class);
        pick(product, product.findViewById(R.id.leukemia_detail_recycler_view), "被保人年龄：请选择", "18-40周岁");
        tap(product, R.id.confirm);

        AnLianSupportDetailActivity order = startedScreen(AnLianSupportDetailActivity.class);
        View form = order.findViewById(R.id.leukemia_detail_recycler_view);
        fillOrderUpToProfession(order, form);
        tap(order, R.id.confirm);
        settle();
        assertEquals("请选择职业", ShadowToast.getTextOfLatestToast());

        tapRow(form, "职业：请选择");
        settle();
        ProfessionPopFragment picker = (ProfessionPopFragment) order.getSupportFragmentManager().findFragmentByTag("ProfessionPopFragment");
        assertTrue(picker.isVisible());
        for (String level : new String[]{"一般职业", "机关团体公司", "内勤人员"}) {
            tapRow(picker.getView(), level);
            settle();
        }
        assertNotNull(row(form, "职业：内勤人员"));
        assertFalse(picker.isVisible());
    }

    /**
     * Huatai 泓福e生: the product page's insured person, the order form, then its confirm page before the order. Declined,
     * nothing is submitted; confirmed, the order is held unpaid as a policy (WeChat is not on this machine).
     */
    @Test
    public void huataiInsuranceIsOrderedThroughItsConfirmPage() throws Exception {
        ServerData.User user = data.users.get(0);
        Screens.signInFirst(user);
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.hongfuEShengDetailUri);
        InsuranceHFESProjectActivity product = startedScreen(InsuranceHFESProjectActivity.class);
        pick(product, product.findViewById(R.id.leukemia_detail_recycler_view), "被保人：请选择", "父母");
        tap(product, R.id.confirm);

        InsuranceHFESSupportActivity order = startedScreen(InsuranceHFESSupportActivity.class);
        View form = order.findViewById(R.id.leukemia_detail_recycler_view);
        type(form, "姓名", "陈建国");
        type(form, "身份证号", "110101195001011239");
        type(form, "手机号", "13912345678");
        type(form, "邮箱", "chenjianguo@mail.example");
        pick(order, form, "有无社保：请选择", "无社保");
        pick(order, form, "被保人年龄：请选择", "51-60周岁");
        assertEquals("保费：1308元", ((TextView) order.findViewById(R.id.total)).getText().toString());

        // Pay: the insured person to check, then the confirm page, declined.
        tap(order, R.id.confirm);
        settle();
        tap(order, R.id.confirm);
        Intent started = nextStarted(InsuranceHFESConfirmActivity.class);
        InsuranceHFESConfirmActivity confirm = Robolectric.buildActivity(InsuranceHFESConfirmActivity.class, started).setup().get();
        tap(confirm, R.id.btn_cancel);
        shadowOf(order).receiveResult(started, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        settle();
        assertEquals("已取消投保", ShadowToast.getTextOfLatestToast());
        assertTrue(data.policies.isEmpty());

        // Again, confirmed.
        tap(order, R.id.confirm);
        settle();
        tap(order, R.id.confirm);
        started = nextStarted(InsuranceHFESConfirmActivity.class);
        confirm = Robolectric.buildActivity(InsuranceHFESConfirmActivity.class, started).setup().get();
        tap(confirm, R.id.btn_confirm);
        shadowOf(order).receiveResult(started, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        settle();

        assertEquals(1, data.policies.size());
        ServerData.Policy policy = data.policies.get(0);
        assertEquals("hong_fu_e_sheng", policy.template);
        assertEquals(user.id, policy.userId);
        assertEquals(0, policy.state);
        assertEquals(130800, policy.total());
        assertEquals("陈建国", policy.people.get(1).name);
        assertEquals("父母", policy.people.get(1).relation);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void huataiPolicyOpensFromMyPoliciesWithItsInsuredPerson() throws Exception {
        ServerData.User user = data.users.get(0);
        ServerData.Policy policy = data.addPolicy(user, "hong_fu_e_sheng");
        policy.addPerson("0", "陈静", "13912345678", "110101198001011232", null, 0);
        policy.addPerson("1", "陈静", "13912345678", "110101198001011232", "本人", 29600);
        com.google.gson.JsonObject form = new com.google.gson.JsonObject();
        form.addProperty("social_security", "1");
        form.addProperty("age_scope", "41-50周岁");
        data.policyForms.put(policy.orderNo, form);

        PageRouter.openUri(Application.getInstance(), Router.RouterUris.insuranceBillUri);
        signInWhenAsked(user);
        MyInsuranceMainActivity mine = startedScreen(MyInsuranceMainActivity.class);
        tap(mine, R.id.tab1);
        settle();
        tapRow(mine.getSupportFragmentManager().findFragmentByTag("tab-index1").getView(), "华泰泓福e生");

        InsuranceHFESOrderActivity order = startedScreen(InsuranceHFESOrderActivity.class);
        List<String> texts = texts(layOut(order.findViewById(R.id.rv_content)));
        // Social security reads as the purchase's pop offered it.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("陈静", "13912345678", "41-50周岁", "有社保")));
        assertTrue(texts.toString(), texts.toString().contains("296.00"));
    }

    @Test
    public void insuredFormRefusesAWrongIdNumber() throws Exception {
        LeukemiaSupportDetailActivity order = orderPage(data.users.get(0));

        addInsured(order, "父母", "李建国", "110101195001011234", "13912345678");

        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals("合计：0元", ((TextView) order.findViewById(R.id.total)).getText().toString());
        assertFalse(texts(order.findViewById(R.id.leukemia_detail_recycler_view)).contains("李建国"));
    }

    /** Fills the Allianz order form, all but its profession: the insured's details, hospital, start tomorrow, health. */
    private static void fillOrderUpToProfession(AnLianSupportDetailActivity order, View form) throws InterruptedException {
        type(form, "姓名", "王芳");
        type(form, "身份证号", "110101198001011232");
        type(form, "手机号", "13912345678");
        type(form, "邮箱", "wangfang@mail.example");
        pick(order, form, "就诊医院：请选择", "二级及以上公立医院普通部");
        String tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        pick(order, form, "生效日期：请选择", tomorrow);
        pick(order, form, "健康告知：请选择", "被保人健康状况符合投保要求");
    }

    /** Opens the choices of a list's row and picks one from the page's pop-up list. */
    private static void pick(BasePopBottomActivity page, View list, String rowText, String choice) throws InterruptedException {
        tapRow(list, rowText);
        settle();
        tapRow(page.findViewById(R.id.list), choice);
        settle();
    }

    /** Taps the row of a list that shows the text, once the list is scrolled to it as a person scrolls. */
    private static void tapRow(View root, String text) {
        View row = row(root, text);
        RecyclerView list = (RecyclerView) row.getParent();
        tap(shownRow(list, list.getChildAdapterPosition(row)));
    }

    /**
     * The list scrolled to the position as a person scrolls, laid out on the screen and drawn for a second as a phone
     * draws its frames (a pager slides to its page only as it is drawn): the row shown there.
     */
    private static View shownRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.getRootView().requestLayout();
        Screens.drawFrames(list.getRootView());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Each field of the form as a person sees it on the phone's screen: the label its row starts with and the hint it
     * shows, the field taking the rest of the row.
     */
    private static List<String> fields(android.app.Activity form, int... ids) {
        View window = form.getWindow().getDecorView();
        window.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        List<String> shown = new ArrayList<>();
        for (int id : ids) {
            EditText field = form.findViewById(id);
            TextView label = (TextView) ((ViewGroup) field.getParent()).getChildAt(0);
            assertTrue(field.isShown() && label.isShown() && field.getWidth() > window.getWidth() / 2);
            shown.add(label.getText() + "：" + field.getHint());
        }
        return shown;
    }

    /** Types into the text field of a form row with the label. */
    private static void type(View list, String label, String text) {
        ((EditText) row(list, label).findViewById(R.id.content)).setText(text);
    }

    /** Lays a list out on a screen tall enough for every row. */
    private static View layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list;
    }

    /** The row of a list (the item view under a RecyclerView) that shows the text. */
    private static View row(View root, String text) {
        if (root instanceof RecyclerView) {
            layOut(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            if (root instanceof RecyclerView && texts(child).contains(text)) {
                return child;
            }
            View found = child.getVisibility() == View.VISIBLE ? row(child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
