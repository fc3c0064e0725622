/*
 * Base screen for editing a project as a scrolling list of editor rows, backed by
 * ProjectEditorAdapter and driven by a presenter that the subclass sets up. onCreate runs
 * initResources, then the subclass's initEditor, then restoreState, which fills the adapter from
 * presenter.loadModels or from models saved in the Bundle. The list view is only attached to the
 * adapter later, in onViewCreated. Activity results go to the model that claims the request code,
 * and the commit menu item calls presenter.commit.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ProjectEditorBaseFragment<P extends ProjectEditorBasePresenter>
        extends BaseFragment {

    /**
     * Created along with the fragment, before any view exists, so restoreState can fill it during
     * onCreate.
     */
    protected final ProjectEditorAdapter adapter = new ProjectEditorAdapter(new DefaultViewHolderFactory());

    @BindView(R.id.list)
    protected RecyclerView list;

    @BindView(R.id.action_bar)
    protected Toolbar barTool;

    /**
     * 当前编辑的项目id
     */
    protected String uuid;

    protected P presenter;

    protected MenuItem commitItem;

    protected String template;
    protected String status;

    /**
     * Root view kept across onCreateView calls, so the layout is inflated and bound only once per
     * fragment instance.
     */
    protected ViewGroup towxCardInflated;

    private void setupList() {
        setupToolbar();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
    }

    protected void setupToolbar() {
        FragmentActivity activity = getActivity();
        // Without an AppCompatActivity host, the toolbar is left as it is and no up button is set.
        if (activity != null && activity instanceof AppCompatActivity) {
            barTool.setTitle("");
            ((AppCompatActivity) activity).setSupportActionBar(barTool);
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    protected void initResources() {
        Resources resources = getResources();
        Resources.Theme theme = getContext().getTheme();
    }

    protected abstract void initEditor();

    /**
     * A null Bundle means a fresh start, so models come from the presenter. That makes presenter a
     * precondition: initEditor, which onCreate calls first, has to assign it.
     */
    protected void restoreState(Bundle savedInstanceState) {
        List<? extends ProjectEditorBaseModel> models;
        if (savedInstanceState == null) {
            models = presenter.loadModels();
        } else {
            uuid = savedInstanceState.getString("uuid");
            template = savedInstanceState.getString("template");
            status = savedInstanceState.getString("status");
            //恢复状态
            models = savedInstanceState.getParcelableArrayList("dataSource");
            // With no saved list, the fragment finishes through onComplete and the adapter is left
            // unchanged.
            if (models == null) {
                onComplete();
                return;
            }

            Map<String, Object> params = new HashMap<>();
            for (ProjectEditorBaseModel model : models) {
                // The map is refilled and then cleared for each model, so every model sees only
                // the HOST entry pointing at this fragment.
                params.put("HOST", this);
                bindModel(model, params);
                params.clear();
            }
        }

        adapter.clear();
        adapter.addModels(models);
    }

    protected void bindModel(ProjectEditorBaseModel model, Map<String, Object> params) {
        model.fillParams(params);
    }

    /**
     * Scans models in list order and hands the result to the first one whose getValues contains
     * the request code. Models returning null are skipped, and nothing is passed on to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<ProjectEditorBaseModel> models = adapter.getModels();
        for (ProjectEditorBaseModel model : models) {
            int[] ids = model.getValues();
            if (ids == null) continue;
            for (int id : ids) {
                if (id == requestCode) {
                    model.dispatch(requestCode, resultCode, data);
                    return;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        initResources();
        initEditor();
        restoreState(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.common_menu_commit, menu);
        commitItem = menu.findItem(R.id.commit);
    }

    /**
     * On a later call the cached root is returned as is, so ButterKnife binding and setupList run
     * only the first time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (towxCardInflated == null) {
            towxCardInflated = (ViewGroup) inflater.inflate(R.layout.common_list, container, false);
            ButterKnife.bind(this, towxCardInflated);
            setupList();
        }
        return towxCardInflated;
    }

    @Override
    public void onDestroy() {
        // Each model gets onDestory before hideLoading and the superclass teardown run.
        ArrayList<ProjectEditorBaseModel> models = adapter.getModels();
        for (ProjectEditorBaseModel model : models) {
            model.onDestory();
        }
        hideLoading();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Compared by identity with the item captured in onCreateOptionsMenu. Other items, such as
        // home, fall through to the superclass.
        if (item == commitItem) {
            presenter.commit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("uuid", uuid);
        outState.putString("template", template);
        outState.putString("status", status);

        // Models are released before being parceled, and the adapter's own list is stored under
        // dataSource, where restoreState reads it back.
        ArrayList<ProjectEditorBaseModel> models = adapter.getModels();
        for (ProjectEditorBaseModel model : models) {
            model.release();
        }
        outState.putParcelableArrayList("dataSource", models);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs each time the view is created and reattaches the same adapter to the cached list.
        list.setAdapter(adapter);
    }
}
