/*
 * Shows how one personal-information item has been collected. The intent supplies an info key, a
 * display name and a parent key. For a chosen time window, ComplianceManager.fetchPersonInfo
 * returns the item's purpose, content and scene list, and bindData puts them into the text views
 * and the recycler view. The window is picked in a bottom sheet, and picking a different one
 * reloads. All loads go through one CompositeSubscription that onDestroy unsubscribes.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.compliance.CSRespPersonInfo;
import com.melsarix.social.common.ComplianceManager;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.Logger;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.Collections;

public class PersonalInfoCollectDetailActivity extends BaseActivity {

    private SceneInfoAdapter adapter;
    private RecyclerView recyclerView;
    private TextView purposeView;
    private TextView actionView;
    private TextView titleView;
    private String infoKey;
    private String infoValue;
    private String parentKey;


    protected CompositeSubscription compositeSubscription;
    /**
     * Window code sent to fetchPersonInfo: 1 is 7 days, 2 is 1 month, 3 is 3 months and 4 is 1
     * year, matching the sheet rows and setDurationText. It starts at 1, and onCreate never calls
     * setDurationText, so the label keeps its layout text until the user picks a window.
     */
    private int selectedDuration = 1;
    private TextView durationView;

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // infoValue comes from the intent extra, so the toolbar and the page title show the same
        // quoted item name.
        toolbar.setTitle("「" + infoValue + "」收集情况");
        titleView.setText("「" + infoValue + "」收集情况");
        toolbar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new SceneInfoAdapter());
        actionView = findViewById(R.id.tv_action);
        purposeView = findViewById(R.id.tvPurpose);
        titleView = findViewById(R.id.title_name);
        durationView = findViewById(R.id.tvSelDuration);
        durationView.setOnClickListener(v -> showDurationDialog());

        // Under the "process" parent the action view is a "查看" link from the start. bindData sets
        // it up the same way again once data arrives.
        if ("process".equals(parentKey)) {
            actionView.setText("查看");
            actionView.setOnClickListener(v -> {
                // The route is looked up at click time by infoKey, so the click runs whatever
                // runnable is registered at that moment.
                Runnable runnable = ComplianceManager.getInstance().actionRoutes.get(infoKey);
                runnable.run();
            });
        }
    }


    /**
     * Builds a new bottom-sheet dialog on each tap. Each of the four window rows dismisses the
     * sheet and passes its code to selectDuration, and cancel only dismisses.
     */
    private void showDurationDialog() {

        Dialog dialog = new Dialog(this, R.style.DialogSheetTheme);

        View dialogView = View.inflate(this, R.layout.dialog_sheet_pop_up_duration_type, null);

        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogSheetThemeAnimStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
        //点击事件处理...
        dialog.findViewById(R.id.tv7d).setOnClickListener(v -> {
            dialog.dismiss();
            selectDuration(1);
        });

        dialog.findViewById(R.id.tv1m).setOnClickListener(v -> {
            dialog.dismiss();
            selectDuration(2);
        });

        dialog.findViewById(R.id.tv3m).setOnClickListener(v -> {
            dialog.dismiss();
            selectDuration(3);
        });

        dialog.findViewById(R.id.tv1y).setOnClickListener(v -> {
            dialog.dismiss();
            selectDuration(4);
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Choosing the window already shown does nothing, so no duplicate request goes out. For
     * example, with 1 selected, tapping "最近7天" again returns here.
     */
    public void selectDuration(int duration) {
        if (selectedDuration == duration) {
            return;
        }
        setDurationText(duration);
        loadData();
    }

    /**
     * Stores the code before showing its label. A code outside 1 to 4 is still stored and sent by
     * loadData, but the label is left unchanged.
     */
    public void setDurationText(int duration) {
        selectedDuration = duration;
        switch (selectedDuration) {
            case 1:
                durationView.setText("最近7天");
                break;
            case 2:
                durationView.setText("最近1个月");
                break;
            case 3:
                durationView.setText("最近3个月");
                break;
            case 4:
                durationView.setText("最近1年");
                break;
        }
    }


    private Subscription loadSubscription;

    /**
     * Every call cancels the previous load before adding a new subscription, so an older response
     * cannot arrive after a newer one and overwrite it.
     */
    void loadData() {
        showLoading();
        if (loadSubscription != null) {
            // CompositeSubscription.remove also unsubscribes the old subscription, which is what
            // stops its callbacks.
            compositeSubscription.remove(loadSubscription);
        }
        Subscription subscription = ComplianceManager.getInstance()
                .fetchPersonInfo(infoKey, selectedDuration)
                .subscribe(new Subscriber<CSRespPersonInfo>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        e.printStackTrace();
                        // On failure the scene list is emptied so rows from another window are not
                        // shown. The purpose and action text keep their last values.
                        adapter.setItems(Collections.emptyList());
                    }

                    @Override
                    public void onNext(CSRespPersonInfo resp) {
                        hideLoading();
                        // A null response only hides the loading view and leaves every view as it
                        // was.
                        if (resp != null) {
                            bindData(resp);
                        }
                    }
                });
        compositeSubscription.add(subscription);
        loadSubscription = subscription;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_collect_detail);
        // Created before loadData runs, because loadData adds to it.
        compositeSubscription = new CompositeSubscription();
        infoKey = getIntent().getStringExtra("KEY_ARG_INFO_KEY");
        infoValue = getIntent().getStringExtra("KEY_ARG_INFO_VALUE");
        parentKey = getIntent().getStringExtra("KEY_ARG_INFO_PARENT_KEY");
        // initView must come first, since initToolbar writes titleView and initView is what looks
        // it up.
        initView();
        initToolbar();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
    }


    void bindData(CSRespPersonInfo data) {
        Logger.log("bindData:", String.valueOf(data));
        purposeView.setText(data.getPurpose());

        // The parent key from the intent decides the mode. "process" items get a link that runs a
        // registered route. All other items show their collected content.
        if ("process".equals(parentKey)) {
            actionView.setText("查看");
            actionView.setOnClickListener(v -> {
                Runnable runnable = ComplianceManager.getInstance().actionRoutes.get(infoKey);
                runnable.run();
            });
        } else {
            // The content is masked for this info key before it is shown. An empty result keeps
            // the previous text, and the click handler is removed so the text is not a link.
            String stringValue = PersonalInfoCollector.maskSensitive(data.getPersonal_info_key(), data.getContent());

            if (!TextUtils.isEmpty(stringValue)) {
                actionView.setText(stringValue);
            }

            actionView.setOnClickListener(null);
        }

        // Replaces all rows with the response's list for the current window.
        adapter.setItems(data.getList());
    }
}
