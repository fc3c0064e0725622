/*
 * Lists bank branches and lets the user search them. The starting intent supplies a parcelable
 * request bean, and a presenter is created. The list and the search field get listeners
 * constructed with this activity. Results arrive through showBranches, which replaces the whole
 * list each time.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankBranchBean;
import com.melsarix.social.bean.account.bankcard.BankBranchPostBean;
import com.melsarix.social.interaction.account.bankcard.BankBranchPresenter;
import com.melsarix.social.interaction.account.bankcard.BankBranchPresenterImpl;
import com.melsarix.social.interaction.account.bankcard.BankBranchView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.bankcard.BankBranchAdapter;

import java.util.List;

public class BankBranchListActivity extends BaseActivity implements BankBranchView {
    /**
     * Package-visible so the binder class can assign it directly.
     */
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.et_search_text)
    EditText etSearchText;

    BankBranchPresenter presenter;
    private BankBranchAdapter adapter;

    BankBranchPostBean postBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_branch_list);
        ButterKnife.bind(this);
        // Requires the intent to carry extras holding a parcelable under this key; the value is
        // kept in postBean.
        postBean = getIntent().getExtras().getParcelable("bankBranchPostBean");
        initPresenter();
        initViews();
    }

    private void initPresenter() {
        presenter = new BankBranchPresenterImpl(this, this);
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("支行名称");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankBranchAdapter(this);
        // The divider is also drawn below the last row.
        recyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider()
                .build());
        adapter.setOnItemClickListener(new BankBranchItemClickListener(this));
        recyclerView.setAdapter(adapter);

        etSearchText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void showBranches(List<BankBranchBean> branchBeans) {
        // Clearing first makes each result replace the list, so an empty result leaves the list
        // empty.
        adapter.clear();
        adapter.addAll(branchBeans);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }
}
