/*
 * Hosts a toolbar and a vertical list whose rows are ProjectEditorBaseModel models, shown by an
 * adapter built from the subclass's ViewHolderFactory. onCreate runs onPreInit and then restores
 * and binds the models. An activity result goes to the first model that lists its request code.
 * onDestroy calls onDestory on every model before the releaseResources hook.
 */
package com.melsarix.social.ui.activity.project.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;
import com.melsarix.social.ui.activity.project.editor.base.ViewHolderFactory;
import com.melsarix.social.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for list screens built from ProjectEditorBaseModel models. The models survive recreation through the
 * saved bundle and are re-attached to this fragment.
 */
@SuppressWarnings("unchecked")
public abstract class RecyclerViewFragment extends BaseFragment {

    @Bind(R.id.toolbar)
    protected Toolbar barTool;

    @Bind(R.id.list)
    protected RecyclerView list;

    /**
     * The bundle key used both when saving the model list and when restoring it.
     */
    protected final String modelsKey = "models";
    protected final ProjectEditorAdapter modelAdapter;

    protected ViewGroup rootView;

    public RecyclerViewFragment() {
        // This runs inside the base constructor, before the subclass's field initialisers, so
        // createModelSource must not depend on subclass fields.
        modelAdapter = new ProjectEditorAdapter<>(createModelSource());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // onPreInit runs before models are restored, so a subclass can prepare anything its
        // bindModel override needs.
        onPreInit();
        restoreModels(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives view recreation, so inflation, binding and initViews run once per
        // fragment instance, and later calls return the same view.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.common_list, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        list.setAdapter(modelAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ArrayList<ProjectEditorBaseModel> models = modelAdapter.getModels();
        // Each model flushes its state with release before the list is parcelled.
        for (ProjectEditorBaseModel model : models) {
            model.release();
        }
        outState.putParcelableArrayList(modelsKey, models);
    }

    @Override
    public void onDestroy() {
        // Each model is closed with onDestory before the subclass's releaseResources hook runs.
        for (ProjectEditorBaseModel model : (ArrayList<ProjectEditorBaseModel>) modelAdapter.getModels()) {
            model.onDestory();
        }
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Models are searched in list order, and the first whose getValues array contains
        // requestCode gets the result. For example, with models listing {1, 2} and {2}, code 2
        // goes only to the first. Null arrays are skipped, and an unmatched result is dropped.
        for (ProjectEditorBaseModel model : (ArrayList<ProjectEditorBaseModel>) modelAdapter.getModels()) {
            int[] requestCodes = model.getValues();
            if (requestCodes != null) {
                for (int code : requestCodes) {
                    if (code == requestCode) {
                        model.dispatch(requestCode, resultCode, data);
                        return;
                    }
                }
            }
        }
    }

    public void handleIntent(Intent intent) {
    }

    protected void restoreModels(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            List<ProjectEditorBaseModel> models = savedInstanceState.getParcelableArrayList(modelsKey);
            // One map is reused for every model and cleared after each bind, so each bindModel
            // call sees only the HOST entry plus whatever an override adds for that model.
            Map<String, Object> context = new HashMap<>();
            for (ProjectEditorBaseModel model : models) {
                context.put("HOST", this);
                bindModel(model, context);
                context.clear();
            }
            // Models reach the adapter only after every one of them is bound to this fragment.
            modelAdapter.setModels(models);
        }
    }

    protected void setupToolbar() {
        FragmentActivity activity = getActivity();
        // Only an AppCompatActivity host gets the toolbar as its action bar with an Up button; any
        // other host leaves the toolbar unattached.
        if (activity != null && activity instanceof AppCompatActivity) {
            AppCompatActivity appActivity = (AppCompatActivity) activity;
            appActivity.setSupportActionBar(barTool);
            ActionBar actionBar = appActivity.getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    protected void clearToolbarTitle() {
        barTool.setTitle(null);
    }

    protected abstract ViewHolderFactory createModelSource();

    protected void onPreInit() {
    }

    protected void releaseResources() {
    }

    /**
     * Called once from onCreateView after ButterKnife binding, so barTool and list are already set
     * here.
     */
    protected void initViews() {
        setupToolbar();
        clearToolbarTitle();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The default binding passes the context straight to fillParams. Subclasses override this to add
     * entries before attaching.
     */
    protected void bindModel(ProjectEditorBaseModel model, Map<String, Object> context) {
        model.fillParams(context);
    }
}
