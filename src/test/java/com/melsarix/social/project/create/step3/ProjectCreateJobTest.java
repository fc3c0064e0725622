package com.melsarix.social.project.create.step3;

import static com.melsarix.social.ui.activity.Screens.clickText;
import static com.melsarix.social.ui.activity.Screens.findText;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.signIn;
import static com.melsarix.social.ui.activity.Screens.startedScreen;
import static com.melsarix.social.ui.activity.Screens.tap;
import static com.melsarix.social.ui.activity.Screens.text;
import static com.melsarix.social.ui.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.melsarix.social.ui.activity.Screens.rowAt;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.passport.LoginActivity;
import com.melsarix.social.R;
import com.melsarix.social.common.SAFTransparentActivity;
import com.melsarix.social.project.create.step3.create.ProjectCreateActivity;
import com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity;
import com.melsarix.social.project.create.step3.fund.ProjectSmartInfoActivity;
import com.melsarix.social.project.create.step3.people.ProjectPeopleInfoActivity;
import com.melsarix.social.project.create.step3.reviewstauts.ProjectReviewStatusActivity;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.project.love.ui.ProjectResultNewActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.ui.activity.h5.H5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import server.LocalServer;
import server.ServerData;

/**
 * A medical fundraising project made in the three-step wizard: step 1 (amount, patient, phone, disease), the draft
 * the server keeps resumed from the home page, step 2 (the patient's and the publisher's identity), step 3 (title,
 * text and a medical record's photo), then the page the app opens on submitting, the review result it leads to and,
 * once the project passes, the project's page;
 * a rejected project fixed from its review result (驳回修改), whose smart writing writes for the relation chosen;
 * step 3's guided writing. Everything a person touches is tapped on a phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectCreateJobTest {

    private ServerData data;
    private ServerData.User user;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        user = data.addUser("13900000009", "陈先生");
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void projectGoesFromStepOneToTheReviewResultThenToItsPage() throws Exception {
        // Step 1.
        ProjectCreateActivity step1 = openStepOne();
        type(step1.findViewById(R.id.qsc_swap_recycler_view), R.id.et_project_edit_money_content,
                "50000", "张建华", "13900000009", "急性白血病");
        tap(step1, R.id.cb_agree);
        tap(step1, R.id.btn_commit);
        settle();
        assertTrue(step1.isFinishing());
        ServerData.Draft draft = data.draftOf(user.id);
        assertEquals(Arrays.asList(1, 5000000L, "张建华", "急性白血病", "13900000009"),
                Arrays.asList(draft.status, draft.amount, draft.patientName, draft.disease, draft.phone));

        // The person leaves; the home page shows the draft the server keeps, and tapping it resumes at step 2.
        nextStarted(ProjectPeopleInfoActivity.class);
        // What the app's start stored from the server's version check (LaunchPresenter.checkVersion): not the
        // landing-only version, so a signed-in user's home tab is their projects page.
        SharedPrefsUtil.putShared("check_version_new_or_old", "A");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        settle();
        TextView draftTitle = findText(main.getWindow().getDecorView(),
                main.getString(R.string.draft_title_disease_name, "张建华", "急性白血病"));
        assertNotNull(draftTitle);
        View row = draftTitle;
        while (row.getId() != R.id.ll_root) {
            row = (View) row.getParent();
        }
        assertNotNull(findText(row, "项目未提交"));
        tap(row);
        settle();
        home.pause().stop().destroy();

        // Step 2: the patient's identity card; the publisher, a family member, gives theirs.
        ProjectPeopleInfoActivity step2 = Robolectric.buildActivity(ProjectPeopleInfoActivity.class,
                nextStarted(ProjectPeopleInfoActivity.class)).setup().get();
        settle();
        RecyclerView people = step2.findViewById(R.id.qsc_swap_recycler_view);
        assertEquals("张建华", fieldText(people, R.id.et_content));
        type(people, R.id.et_content, null, "330106201008153214", "张明", "330106196504121234");
        tap(step2, R.id.cb_agree);
        tap(step2, R.id.btn_commit);
        settle();
        assertTrue(step2.isFinishing());
        assertEquals(Arrays.asList(2, "family", "idcard", "330106201008153214", "张明", "330106196504121234"),
                Arrays.asList(draft.status, draft.relation, draft.patientCertificateType, draft.patientCertificate,
                        draft.publisherName, draft.publisherCertificate));

        // Step 3: over a phone's network its answers come after its list has shown; the person has scrolled to its end
        // by then, and there reads 我承诺 and its text once they come.
        TestScheduler network = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(io -> network);
        ProjectFundInfoActivity step3 = Robolectric.buildActivity(ProjectFundInfoActivity.class,
                nextStarted(ProjectFundInfoActivity.class)).setup().get();
        RecyclerView cards = step3.findViewById(R.id.list);
        rowAt(cards, cards.getAdapter().getItemCount() - 1);
        RxJavaHooks.setOnIOScheduler(null);
        network.triggerActions();
        settle();
        assertTrue(texts(cards).containsAll(Arrays.asList("我承诺", data.words.get("a3aec1f48cb04d22b973c2e295904dab")[1])));
        // The amount carried over; a title, the text and a photo of the diagnosis.
        assertEquals("50000", fieldText(cards, R.id.et_project_edit_money_content));
        type(cards, R.id.et_project_edit_title_content, "救救我的儿子张建华");
        type(cards, R.id.et_project_edit_main_content, "孩子十岁，确诊急性白血病，正在医院化疗，后续治疗还需要五万元。");
        attachPhoto(step3, cards);
        assertEquals(1, data.storedFiles.size());
        tap(step3, R.id.btn_commit);
        settle();

        assertEquals(3, draft.status);
        assertEquals(1, draft.review);
        ServerData.StoredFile photo = data.storedFiles.get(0);
        assertEquals(Arrays.asList(LocalServer.start() + "/files/" + photo.id + "/" + photo.name), draft.medicalImages);
        ServerData.Project project = data.project(draft.projectUuid);
        assertEquals(Arrays.asList(user.id, "救救我的儿子张建华", 50000L),
                Arrays.asList(project.userId, project.title, project.target));

        // The page the app opens on submitting is the host's success page for this project; its link leads to the
        // app's review result.
        Intent page = nextStarted(H5Activity.class);
        String url = Uri.parse(page.getData().toString()).getQueryParameter("url");
        assertEquals(project.uuid, Uri.parse(url).getQueryParameter("projuuid"));
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        settle();
        String link = "qsc://qsc.policy/go/b-release/success?uuid=" + project.uuid;
        String html = fetch(url);
        assertTrue(html, html.contains("救救我的儿子张建华") && html.contains(link));
        assertTrue(shadowOf(web(h5)).getWebViewClient().shouldOverrideUrlLoading(web(h5), link));
        ProjectResultNewActivity result = Robolectric.buildActivity(ProjectResultNewActivity.class,
                nextStarted(ProjectResultNewActivity.class)).setup().get();
        settle();
        assertEquals(step3.getString(R.string.project_love_emergency_pay_submit_success),
                ((TextView) result.findViewById(R.id.tv_result_state)).getText().toString());
        assertEquals(step3.getString(R.string.awaiting_audit_title),
                ((TextView) result.findViewById(R.id.tv_state_describe)).getText().toString());

        // The platform passes the project; the result, asking again every 30 seconds, leads to the project's page.
        draft.review = 2;
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        settle();
        assertEquals(step3.getString(R.string.audit_successed_title),
                ((TextView) result.findViewById(R.id.tv_result_state)).getText().toString());
        clickText(result.getWindow().getDecorView(), step3.getString(R.string.app_view_project));
        ProjectDetailLoveNewActivity love = startedScreen(ProjectDetailLoveNewActivity.class);
        assertEquals("救救我的儿子张建华", text(love.findViewById(R.id.qsc_swap_recycler_view), R.id.tv_project_title));
    }

    @Test
    public void anAmountOutsideTheLimitsKeepsStepOneOpen() throws Exception {
        ProjectCreateActivity step1 = openStepOne();
        type(step1.findViewById(R.id.qsc_swap_recycler_view), R.id.et_project_edit_money_content,
                "500", "张建华", "13900000009", "急性白血病");
        tap(step1, R.id.cb_agree);
        tap(step1, R.id.btn_commit);
        settle();

        assertEquals("筹款金额限填 1000元至50万元", ShadowToast.getTextOfLatestToast());
        assertFalse(step1.isFinishing());
        assertTrue(data.drafts.isEmpty());
    }

    @Test
    public void anAmountAboveTheLimitComesBackAsTypedWhenStepOneOpensAgain() throws Exception {
        ProjectCreateActivity step1 = openStepOne();
        type(step1.findViewById(R.id.qsc_swap_recycler_view), R.id.et_project_edit_money_content,
                "30000000", "张建华", "13900000009", "急性白血病");
        tap(step1, R.id.cb_agree);
        tap(step1, R.id.btn_commit);
        settle();
        assertEquals("筹款金额限填 1000元至50万元", ShadowToast.getTextOfLatestToast());

        // The person opens step 1 again: what they typed is there as they typed it.
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.publishProjectLoveStepOneUri);
        ProjectCreateActivity again = Robolectric.buildActivity(ProjectCreateActivity.class,
                nextStarted(ProjectCreateActivity.class)).setup().get();
        settle();
        assertEquals("30000000", fieldText(again.findViewById(R.id.qsc_swap_recycler_view),
                R.id.et_project_edit_money_content));
    }

    @Test
    public void rejectedProjectIsFixedAndSentForReviewAgain() throws Exception {
        ServerData.Project project = data.addProject(user, "请帮帮我的母亲", "母亲确诊肺癌，需要手术和化疗。", 80000);
        ServerData.Draft draft = new ServerData.Draft();
        draft.id = "39001";
        draft.userId = user.id;
        draft.status = 3;
        draft.amount = 8000000;
        draft.patientName = "王秀兰";
        draft.disease = "肺癌";
        draft.relation = "family";
        draft.patientCertificateType = "idcard";
        draft.patientCertificate = "330106196504121234";
        draft.publisherName = "陈明";
        draft.publisherCertificate = "330106201008153214";
        draft.title = project.title;
        draft.detail = project.content;
        draft.medicalImages.add("https://centerfiles.platform.example/files/9/diagnosis.jpg");
        draft.projectUuid = project.uuid;
        draft.review = 4;
        draft.reviewResult = "标题与病情不符，请修改标题";
        data.drafts.add(draft);

        // The review result, as the success page links it, shows the rejection and opens the page to fix it.
        PageRouter.openUri(Application.getInstance(),
                Router.RouterUris.bReleaseSuccessUri.buildUpon().appendQueryParameter("uuid", project.uuid).build());
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), user);
        ProjectResultNewActivity result = Robolectric.buildActivity(ProjectResultNewActivity.class,
                nextStarted(ProjectResultNewActivity.class)).setup().get();
        settle();
        assertEquals(result.getString(R.string.project_reviewstatus_title_reject),
                ((TextView) result.findViewById(R.id.tv_result_state)).getText().toString());
        ProjectReviewStatusActivity fix = Robolectric.buildActivity(ProjectReviewStatusActivity.class,
                nextStarted(ProjectReviewStatusActivity.class)).setup().get();
        settle();
        assertTrue(findText(fix.getWindow().getDecorView(), "标题与病情不符，请修改标题").isShown());
        RecyclerView cards = fix.findViewById(R.id.rv_view1);
        assertEquals("请帮帮我的母亲", fieldText(cards, R.id.et_project_edit_title_content));

        // 智能生成 on the amount card writes the title and the text for the relation chosen on the smart page, the
        // patient the draft names: for a wife, a daughter, then for a father.
        writeSmartly(fix, "妻子");
        assertEquals("救救我的妻子王秀兰", fieldText(cards, R.id.et_project_edit_title_content));
        writeSmartly(fix, "女儿");
        assertEquals("肺癌正在折磨我的女儿王秀兰，求好心人救救孩子", fieldText(cards, R.id.et_project_edit_title_content));
        assertTrue(fieldText(cards, R.id.et_project_edit_main_content).contains("我的女儿王秀兰"));
        writeSmartly(fix, "父亲");
        assertEquals("父亲患上肺癌，恳请大家帮帮我们", fieldText(cards, R.id.et_project_edit_title_content));
        // The story names the target in yuan (the draft's 8000000 fen are 80000 yuan) and the spent amount as typed.
        String story = fieldText(cards, R.id.et_project_edit_main_content);
        assertTrue(story, story.contains("我的父亲王秀兰") && story.contains("50000元") && story.contains("还需要80000元"));

        type(cards, R.id.et_project_edit_title_content, "母亲肺癌手术急需救助");
        tap(fix, R.id.btn_commit);
        settle();

        assertTrue(fix.isFinishing());
        assertEquals(Arrays.asList(1, "", "母亲肺癌手术急需救助", "母亲肺癌手术急需救助"),
                Arrays.asList(draft.review, draft.reviewResult, draft.title, project.title));
        assertEquals(Arrays.asList("https://centerfiles.platform.example/files/9/diagnosis.jpg"), draft.medicalImages);
        assertEquals(story, draft.detail);
        Intent page = nextStarted(H5Activity.class);
        assertEquals(project.uuid, Uri.parse(Uri.parse(page.getData().toString()).getQueryParameter("url"))
                .getQueryParameter("projuuid"));
    }

    @Test
    public void stepThreesGuidedWritingGivesTheTitleAndTextThatAreSent() throws Exception {
        // Steps 1 and 2 done: the draft the server keeps, resumed from the home page.
        ServerData.Draft draft = new ServerData.Draft();
        draft.id = "39005";
        draft.userId = user.id;
        draft.status = 2;
        draft.amount = 5000000;
        draft.patientName = "张建华";
        draft.disease = "急性白血病";
        draft.phone = user.phone;
        draft.relation = "family";
        draft.patientCertificateType = "idcard";
        draft.patientCertificate = "330106201008153214";
        draft.publisherName = "张明";
        draft.publisherCertificate = "330106196504121234";
        data.drafts.add(draft);
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), user);
        SharedPrefsUtil.putShared("check_version_new_or_old", "A");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        View row = findText(home.get().getWindow().getDecorView(),
                home.get().getString(R.string.draft_title_disease_name, "张建华", "急性白血病"));
        while (row.getId() != R.id.ll_root) {
            row = (View) row.getParent();
        }
        tap(row);
        settle();
        home.pause().stop().destroy();
        ProjectFundInfoActivity step3 = Robolectric.buildActivity(ProjectFundInfoActivity.class,
                nextStarted(ProjectFundInfoActivity.class)).setup().get();
        settle();

        // The guided writing: what the draft holds carried over; for whom, the hometown and the hospital given.
        clickText(step3.getWindow().getDecorView(), step3.getString(R.string.create_smart_write_hint));
        Intent asked = startedForResult(step3, ProjectSmartInfoActivity.class);
        ProjectSmartInfoActivity smart = Robolectric.buildActivity(ProjectSmartInfoActivity.class, asked).setup().get();
        settle();
        assertEquals("50000", ((EditText) smart.findViewById(R.id.et_goal_amount)).getText().toString());
        assertEquals("急性白血病", ((EditText) smart.findViewById(R.id.et_illness_name)).getText().toString());
        chooseRelationAndHometown(smart, "儿子");
        ((EditText) smart.findViewById(R.id.et_hospital_name)).setText("浙江大学医学院附属儿童医院");
        tap(smart, R.id.tv_commit);
        assertTrue(smart.isFinishing());
        shadowOf(step3).receiveResult(asked, shadowOf(smart).getResultCode(), shadowOf(smart).getResultIntent());
        settle();

        RecyclerView cards = step3.findViewById(R.id.list);
        String title = fieldText(cards, R.id.et_project_edit_title_content);
        String text = fieldText(cards, R.id.et_project_edit_main_content);
        assertEquals("急性白血病正在折磨我的儿子张建华，求好心人救救孩子", title);
        assertTrue(text, text.startsWith("我叫张明，家住广东广州市天河区。我的儿子张建华今年")
                && text.contains("在浙江大学医学院附属儿童医院被确诊为急性白血病"));
        attachPhoto(step3, cards);
        tap(step3, R.id.btn_commit);
        settle();

        assertEquals(Arrays.asList(3, title, text), Arrays.asList(draft.status, draft.title, draft.detail));
    }

    /** Opens step 1 by its route; signed out, the app asks for sign-in first. */
    private ProjectCreateActivity openStepOne() throws Exception {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.publishProjectLoveStepOneUri);
        signIn(Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get(), user);
        ProjectCreateActivity step1 = Robolectric.buildActivity(ProjectCreateActivity.class,
                nextStarted(ProjectCreateActivity.class)).setup().get();
        settle();
        return step1;
    }

    /**
     * Taps the medical card's add button and chooses the album; the album (the phone's own picker) hands back a photo,
     * and the card uploads it.
     */
    private void attachPhoto(ProjectFundInfoActivity step3, RecyclerView cards) throws Exception {
        View medical = null;
        for (int i = 0; i < cards.getAdapter().getItemCount() && medical == null; i++) {
            View card = rowAt(cards, i);
            if (card != null && findText(card, "上传患者医疗材料") != null) {
                medical = card;
            }
        }
        assertNotNull(medical);
        tap((View) medical.findViewById(R.id.iv_default_img).getParent());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        settle();
        Intent picker = startedForResult(step3, SAFTransparentActivity.class);

        File photo = File.createTempFile("diagnosis", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = new Intent(picker).putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath())));
        shadowOf(step3).receiveResult(picker, Activity.RESULT_OK, picked);
        settle();
    }

    private static android.webkit.WebView web(H5Activity h5) {
        return (android.webkit.WebView) ((ViewGroup) h5.findViewById(R.id.content_container)).getChildAt(0);
    }

    private static String fetch(String url) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                com.melsarix.social.engine.ServerOverride.rewrite(url)).openConnection();
        try (java.util.Scanner in = new java.util.Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * On the review page (驳回修改), taps the amount card's 智能生成 and fills the smart page as a person does: the
     * relation of that name and the hometown; its result comes back to the review page.
     */
    private static void writeSmartly(ProjectReviewStatusActivity fix, String relation) throws Exception {
        tap(fix.findViewById(R.id.rv_view1).findViewById(R.id.tv_smart));
        Intent asked = startedForResult(fix, ProjectSmartInfoActivity.class);
        ProjectSmartInfoActivity smart = Robolectric.buildActivity(ProjectSmartInfoActivity.class, asked).setup().get();
        settle();
        chooseRelationAndHometown(smart, relation);
        ((TextView) smart.findViewById(R.id.et_expenditure)).setText("50000");
        tap(smart, R.id.tv_commit);
        assertTrue(smart.isFinishing());
        shadowOf(fix).receiveResult(asked, shadowOf(smart).getResultCode(), shadowOf(smart).getResultIntent());
        settle();
    }

    /** On the smart page, chooses for whom (the relation of that name) and the hometown the picker offers first. */
    private static void chooseRelationAndHometown(ProjectSmartInfoActivity smart, String relation) throws Exception {
        tap(smart, R.id.ll_relation);
        settle();
        clickText(((android.support.v4.app.DialogFragment) smart.getSupportFragmentManager()
                .findFragmentByTag("CharacterRelationDialogFragment")).getDialog().getWindow().getDecorView(), relation);
        settle();
        assertEquals(relation, ((TextView) smart.findViewById(R.id.tv_relation)).getText().toString());
        tap(smart, R.id.ll_hometown);
        settle();
        tap(((android.support.v4.app.DialogFragment) smart.getSupportFragmentManager()
                .findFragmentByTag("WheelViewAddressDialog")).getDialog().findViewById(R.id.iv_whell_commit));
        settle();
    }

    /** The next screen the activity started for a result, of that class, skipping the others. */
    private static Intent startedForResult(Activity from, Class<?> screen) {
        Intent asked;
        do {
            asked = shadowOf(from).getNextStartedActivityForResult().intent;
        } while (!screen.getName().equals(asked.getComponent().getClassName()));
        return asked;
    }

    /**
     * Types each given text (null skips) into the list's fields of that id in the order the cards show them,
     * bringing each card on screen first as a person scrolls to it.
     */
    private static void type(RecyclerView list, int id, String... texts) {
        int next = 0;
        for (int i = 0; i < list.getAdapter().getItemCount() && next < texts.length; i++) {
            for (EditText field : inputs(rowAt(list, i), id)) {
                if (next < texts.length && texts[next++] != null) {
                    field.setText(texts[next - 1]);
                }
            }
        }
        assertEquals(texts.length, next);
    }

    /** The text of the list's first field of that id, its card brought on screen. */
    private static String fieldText(RecyclerView list, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<EditText> fields = inputs(rowAt(list, i), id);
            if (!fields.isEmpty()) {
                return fields.get(0).getText().toString();
            }
        }
        throw new AssertionError("no field " + list.getResources().getResourceEntryName(id));
    }

    /** The list's card at that position, scrolled on screen as a person does (null while it isn't bound). */
    /** The input fields of the given id under view, in the order they stand. */
    private static List<EditText> inputs(View view, int id) {
        List<EditText> found = new ArrayList<>();
        if (view != null) {
            collect(view, id, found);
        }
        return found;
    }

    private static void collect(View view, int id, List<EditText> into) {
        if (view instanceof EditText && view.getId() == id) {
            into.add((EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, into);
        }
    }
}
