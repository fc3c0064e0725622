/*
 * Binds the fragment's RecyclerView field from rv_profession, failing at bind time if the view is
 * missing or cannot be cast. The unbind method nulls the field again so the fragment keeps no
 * reference to a destroyed view.
 */
package com.melsarix.social.insurance.an_lian.profession;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProfessionFragment$$ViewBinder<T extends ProfessionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_profession, "field 'mRvProfession'");
    target.mRvProfession = finder.castView(view, R.id.rv_profession, "field 'mRvProfession'");
  }

  @Override public void unbind(T target) {
    target.mRvProfession = null;
  }
}
