/*
 * Shows the sub categories of one stored category as a list and opens the page named by whichever
 * entry is tapped. onCreate binds the views, then sets up the toolbar and the list adapter, starts
 * LoveIndexPresenterImpl and finally fills the adapter from the stored sub categories. The adapter
 * has to exist before loadCategories runs, so that order matters. The presenter reports back
 * through showNotice. The menu item opens a dialog built from its own layout, and the dialog field
 * always holds the most recently built dialog.
 */
package com.melsarix.social.ui.activity.publish.love;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.publish.PublishCategoryBean;
import com.melsarix.social.bean.publish.PublishReadMeBean;
import com.melsarix.social.interaction.publish.love.index.LoveIndexPresenter;
import com.melsarix.social.interaction.publish.love.index.LoveIndexPresenterImpl;
import com.melsarix.social.interaction.publish.love.index.LoveIndexView;
import com.melsarix.social.realm.CategoryRealm;
import com.melsarix.social.realm.SubCategoryRealm;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.publish.PublishCategoryAdapter;
import com.melsarix.social.util.ProjectTypeRouter;
import com.melsarix.social.util.PublishCategoryUtil;

import java.util.ArrayList;
import java.util.List;

public class LoveIndexActivity extends BaseActivity implements LoveIndexView {

    private LoveIndexPresenter presenter;

    AlertDialog dialog;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private PublishCategoryAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recyclerview);
        // Must run after setContentView so the generated binder can find the toolbar and the list
        // in the inflated layout.
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
        initPresenter();
        loadCategories();
    }

    private void initPresenter() {
        presenter = new LoveIndexPresenterImpl(this, this);
        presenter.start();
    }

    private void initToolbar() {
        toolbar.setTitle("发起项目");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_love_money_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.money_detail) {
            showDialog();
        }
        // The result of super is always returned, so showing the dialog adds to the default
        // handling rather than replacing it.
        return super.onOptionsItemSelected(item);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new PublishCategoryAdapter(this);
        categoryAdapter.setOnItemClickListener(new PublishCategoryAdapter.OnCategoryItemClickListener() {
            @Override
            public void onItemClick(PublishCategoryBean publishCategoryBean) {
                Intent intent = new Intent();
                // setClassName with a Context takes the package from this activity, so intentClazz
                // must be a fully qualified class name inside this app's package.
                intent.setClassName(LoveIndexActivity.this, publishCategoryBean.intentClazz);
                LoveIndexActivity.this.startActivity(intent);
            }
        });
        recyclerView.setAdapter(categoryAdapter);
    }

    private void showDialog() {
        // Inflated with no parent. A new view and a new dialog are built on every call, replacing
        // the reference held in the dialog field.
        View view = getLayoutInflater().inflate(R.layout.layout_love_index_dialog, null);


        Button sure = (Button) view.findViewById(R.id.btn_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks both null and isShowing, so a dialog that is already dismissed is left
                // alone.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });

        dialog = new AlertDialog.Builder(this, R.style.TransparentBackgroundDialog)
                .setView(view).create();
        dialog.show();
    }

    private void loadCategories() {
        // Looks up the CategoryRealm whose name field equals the fixed channel name and reads its
        // sub categories.
        CategoryRealm category = RealmHelper.getDefaultRealm()
                .where(CategoryRealm.class)
                .a("name", "微爱通道")
                .c();
        List<PublishCategoryBean> data = new ArrayList<>();
        for (SubCategoryRealm subCategory : category.getSubCategory()) {
            // Names that PublishCategoryUtil cannot map come back null and are dropped, so the
            // list keeps the stored order minus unknown names. For example, sub categories A, B
            // and C, where B has no mapping, give two rows: A, then C.
            PublishCategoryBean bean = PublishCategoryUtil.getCategory(subCategory.getName());
            if (bean != null) data.add(bean);
        }
        categoryAdapter.setData(data);
    }

    @Override
    public void showNotice(PublishReadMeBean readMeBean) {
        // Forwards only the notice text of the read-me to the shared read-me page, under the love
        // type.
        ProjectTypeRouter.showReadMe(this, "love", readMeBean.notice);
    }
}
