/*
 * Shows one bank-card verification entry. The constructor inflates the layout, binds its views and
 * gives the card list a vertical linear layout. bind wires those views to the model's selector:
 * the list reuses the selector's own adapter, and the selector becomes the add button's click
 * handler.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.verify;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;

public class VerifyBankcardViewHolder extends ProjectEditorViewHolder<VerifyBankcardModel> {

    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.add)
    View btnAdd;
    @BindView(R.id.bankcards)
    RecyclerView bankcardsContainer;

    public VerifyBankcardViewHolder(Activity activity) {
        super(View.inflate(activity, R.layout.project_editor_verify_bankcard, null));
        ButterKnife.bind(this, itemView);
        bankcardsContainer.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void bind(VerifyBankcardModel data, int position, ProjectEditorAdapter adapter) {
        super.bind(data, position, adapter);
        // The value is the raw int stored in the model, passed unchanged to setVisibility.
        divider.setVisibility(data.dividerVisibility);
        bankcardsContainer.setAdapter(data.bankcardHelper.getAdapter());
        btnAdd.setOnClickListener(data.bankcardHelper);
    }
}
