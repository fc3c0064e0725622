package com.melsarix.social.core.mvp;

/**
 * 有详情页的view
 */
public interface DetailView<VM, P> extends MvpView<P> {

    void bindViewModel(VM viewData);
}
