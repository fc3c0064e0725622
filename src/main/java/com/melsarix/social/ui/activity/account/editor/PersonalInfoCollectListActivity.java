/*
 * Lists the personal-information items the app collects, grouped under parent categories, and
 * opens PersonalInfoCollectDetailActivity for the tapped item. loadData fetches the personal list
 * from ComplianceManager, flattens each parent's children into CollectItem rows and hands them to
 * CollectListAdapter. The adapter reports taps back through onItemClick. The request is held in a
 * CompositeSubscription that onDestroy unsubscribes.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.melsarix.social.R;
import com.melsarix.social.bean.compliance.CSRespPersonInfoItem;
import com.melsarix.social.bean.compliance.CSRespPersonalList;
import com.melsarix.social.common.ComplianceManager;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoCollectListActivity extends BaseActivity implements ItemClickListener {


    protected CompositeSubscription compositeSubscription;
    private CollectListAdapter adapter;
    private RecyclerView recyclerView;


    void loadData() {
        Subscription subscription = ComplianceManager.getInstance()
                .fetchPersonalList()
                .map(resp -> resp != null ? resp.data : null)
                .map(list -> list != null && list.personal_list != null ? list.personal_list : null)
                .filter(ComplianceManager::isNotNull)
                .flatMap(list -> {
                    List<CollectItem> result = new ArrayList<>();
                    Logger.log("bindData:", String.valueOf(list));
                    for (CSRespPersonInfoItem item : list) {
                        List<CollectItem> sub = new ArrayList<>();
                        // A null parent, or a parent without a child list, adds no rows, so
                        // childless parents never appear.
                        if (item != null && item.getList() != null) {
                            for (CSRespPersonInfoItem child : item.getList()) {
                                // Only the first child of each parent gets the parent's name,
                                // because sub is still empty then. Later children get null. For
                                // example, a parent with children A, B and C yields rows for A
                                // with the parent name, then B and C with null.
                                sub.add(new CollectItem(item.getPersonal_info_key(),
                                        sub.isEmpty() ? item.getPersonal_info_name() : null,
                                        child.getPersonal_info_key(),
                                        child.getPersonal_info_name()));
                            }
                        }
                        result.addAll(sub);
                    }
                    return Observable.just(result);
                })
                .subscribe(new Subscriber<List<CollectItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("loadData:", String.valueOf(e));
                        // Any error, including one thrown while flattening, ends here as a toast.
                        // The adapter keeps its previous rows.
                        Toast.makeText(PersonalInfoCollectListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<CollectItem> result) {
                        // Replaces the rows with the flattened list, which is empty when no parent
                        // had children.
                        adapter.setItems(result);
                    }
                });
        compositeSubscription.add(subscription);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("个人信息收集清单");
        toolbar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_collect_list);
        // Must exist before loadData, which adds its subscription to it.
        compositeSubscription = new CompositeSubscription();
        initToolbar();
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new CollectListAdapter());
        // Registers this activity for taps before the data arrives, so every row the adapter shows
        // can route to onItemClick.
        adapter.setOnItemClickListener(this);
        loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onItemClick(CollectItem item) {
        // The extras use the same names that PersonalInfoCollectDetailActivity reads in onCreate:
        // the key, the display value and the parent key, which picks its action mode.
        Intent intent = new Intent(this, PersonalInfoCollectDetailActivity.class);
        intent.putExtra("KEY_ARG_INFO_KEY", item.infoKey);
        intent.putExtra("KEY_ARG_INFO_VALUE", item.infoValue);
        intent.putExtra("KEY_ARG_INFO_PARENT_KEY", item.parentKey);
        startActivity(intent);
    }
}
