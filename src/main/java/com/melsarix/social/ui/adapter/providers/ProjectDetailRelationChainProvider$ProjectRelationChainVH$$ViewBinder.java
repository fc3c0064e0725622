/*
 * Connects the relation-chain holder's three fields to views in the inflated row and clears them
 * again. bind must run before any provider code touches those fields, and unbind drops the
 * references to the views.
 */
package com.melsarix.social.ui.adapter.providers;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailRelationChainProvider$ProjectRelationChainVH$$ViewBinder<T extends ProjectDetailRelationChainProvider.ProjectRelationChainVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails for a missing id, and castView converts the result to the field's
    // declared type, so a layout lacking any of these ids fails here rather than at first use.
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    target.avatarLayout = finder.castView(finder.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout'"), R.id.avatar_layout, "field 'avatarLayout'");
    target.llRelationChain = finder.castView(finder.findRequiredView(source, R.id.ll_relation_chain, "field 'llRelationChain'"), R.id.ll_relation_chain, "field 'llRelationChain'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any access to these fields by the provider throws a null-pointer error.
    target.tvCount = null;
    target.avatarLayout = null;
    target.llRelationChain = null;
  }
}
