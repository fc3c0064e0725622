package com.melsarix.social.ui.activity.publish.hospital;

import static com.melsarix.social.project.love.ui.Cards.shownText;
import static com.melsarix.social.ui.activity.Screens.signInFirst;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static com.melsarix.social.ui.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.emergency.ProjectLoveEmergencyPayActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.ui.activity.account.region.RegionSelectActivity;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ServerData;

/**
 * Picking a hospital by city: on the emergency payment form the hospital row opens the region picker (province, then
 * city), then the hospitals of that city, searched by name; the hospital picked shows on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalPickerJobTest {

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
    public void hospitalPickedInACityShowsOnTheForm() throws Exception {
        ServerData.Project project = data.projects.get(0);
        data.addHospitalization(project, "李建国", "浙江大学医学院附属第一医院", "心胸外科", "23床", "ZY20261208",
                "中国银行", "杭州庆春支行", "356701234567891");
        signInFirst(data.user(project.userId));
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.emergencyPayUri.buildUpon()
                .appendQueryParameter("uuid", project.uuid).build());
        ProjectLoveEmergencyPayActivity form = Robolectric.buildActivity(ProjectLoveEmergencyPayActivity.class,
                nextStarted(ProjectLoveEmergencyPayActivity.class)).setup().get();
        settle();
        View list = form.findViewById(R.id.rv_emergency_data);
        assertTrue(texts(layOut(list)).contains("浙江大学医学院附属第一医院"));

        tap(shownText((RecyclerView) list, "浙江大学医学院附属第一医院"));
        Intent regionStarted = nextStarted(RegionSelectActivity.class);
        RegionSelectActivity region = Robolectric.buildActivity(RegionSelectActivity.class, regionStarted).setup().get();
        settle();
        tap(shownText(region.findViewById(R.id.list), "广东"));
        settle();
        tap(shownText(region.findViewById(R.id.list), "广州市"));
        assertTrue(region.isFinishing());
        shadowOf(form).receiveResult(regionStarted, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());

        HospitalSelectActivity hospitals = Robolectric.buildActivity(HospitalSelectActivity.class,
                nextStarted(HospitalSelectActivity.class)).setup().get();
        settle();
        View found = hospitals.findViewById(R.id.lvHospital);
        assertEquals(3, texts(layOut(found)).size());
        ((EditText) hospitals.findViewById(R.id.et_search_input)).setText("中山");
        settle();
        assertTrue(texts(layOut(found)).contains("中山大学附属第一医院"));
        tap(shownText((RecyclerView) found, "中山大学附属第一医院"));
        settle();

        assertTrue(hospitals.isFinishing());
        List<String> shown = texts(layOut(list));
        assertEquals(java.util.Arrays.asList("患者姓名", "李建国", "中山大学附属第一医院"), shown.subList(0, 3));
    }

    private static View layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        return list;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
