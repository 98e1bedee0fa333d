/*
 * Holds the page view through a weak reference that attachView sets and detachView clears, plus
 * the lifecycle provider given at construction for subclasses to tie requests to.
 */
package com.ixralin.life.base;

import com.trello.rxlifecycle.LifecycleProvider;

import java.lang.ref.WeakReference;

/**
 * presenter的基类：持有页面的弱引用和请求绑定的生命周期
 */
public abstract class BasePresenter<V extends IView> implements IPresenter<V> {

    private final LifecycleProvider mProvider;
    private WeakReference<V> mView;

    public BasePresenter(LifecycleProvider provider) {
        this.mProvider = provider;
    }

    @Override
    public void attachView(V view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public WeakReference<V> getBaseView() {
        return mView;
    }

    @Override
    public V getView() {
        // Null before attachView, after detachView, or once the view has been garbage-collected,
        // so callers must check before using it.
        return mView == null ? null : mView.get();
    }

    protected LifecycleProvider getProvider() {
        return mProvider;
    }
}
