/*
 * Lets the user pick their relation from a fixed string-array resource and returns it to the
 * calling screen. Each array entry becomes a bean whose id is its index. Tapping a row puts that
 * bean in the result intent under "prove", with result code 8, before the screen completes.
 */
package com.melsarix.social.ui.activity.project.prove;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.prove.ProjectProveRelationBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.prove.ProjectProveRelationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectProveRelationActivity extends BaseActivity {

    @BindView(R.id.lv_prove)
    ListView lvProve;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    ProjectProveRelationAdapter adapter;

    private void initViews() {
        toolbar.setTitle("我要证明");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        String[] relations = getResources()
                .getStringArray(R.array.project_prove_relations);
        List<ProjectProveRelationBean> relationBeen = new ArrayList<>();
        // Ids follow array order from zero, so the third string gets id 2.
        int i = 0;
        for (String relation : relations) {
            ProjectProveRelationBean bean = new ProjectProveRelationBean(i++, relation);
            relationBeen.add(bean);
        }
        adapter = new ProjectProveRelationAdapter(this, relationBeen);
        adapter.setListener(new ProjectProveRelationAdapter.RelationSelectListener() {
            @Override
            public void onItemClick(ProjectProveRelationBean relationBean) {
                // The editor matches on its request code, not this result code, and reads the bean
                // from the "prove" extra.
                setResult(8, new Intent().putExtra("prove", relationBean));
                onComplete();
            }
        });
        lvProve.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_prove_relation);
        ButterKnife.bind(this);
        initViews();
    }
}
