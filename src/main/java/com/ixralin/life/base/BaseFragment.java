/*
 * Gives page fragments a shared setup: onCreateView binds the presenter, inflates the layout,
 * binds ButterKnife views, then calls onViewInit and sendRequest in that order. onDestroyView
 * detaches the presenter and unbinds the views. Subclasses supply the layout id, the presenter and
 * the view setup.
 */
package com.ixralin.life.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * fragment页面的基类
 */
public abstract class BaseFragment<V extends IView, P extends BasePresenter<V>> extends RxFragment {

    private P mPresenter;
    private Unbinder unbinder;

    // 绑定的布局id
    protected abstract int bindLayout();

    // 绑定的presenter
    protected abstract P bindPresenter();

    // 初始化布局
    protected abstract void onViewInit();

    // 逻辑性代码
    protected void sendRequest() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 绑定接口和presenter
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            // The cast is unchecked, so the subclass must itself implement V, or the mismatch only
            // shows up where the presenter uses its view.
            mPresenter.attachView((V) this);
        }
        // 设置布局
        View view = inflater.inflate(bindLayout(), container, false);
        // 注册ButterKnife
        unbinder = ButterKnife.bind(this, view);
        // 执行view初始化
        onViewInit();
        // 执行发送请求
        sendRequest();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
    }

    /**
     * 获取 presenter
     */
    protected P getPresenter() {
        // Returns null when bindPresenter gave null; after onDestroyView the presenter is still
        // returned, but its view has been detached.
        return mPresenter;
    }
}
