package com.ixralin.life.base;

import java.lang.ref.WeakReference;

/**
 * The presenter side of the page binding: attachView is called in onCreate and detachView in
 * onDestroy.
 */
public interface IPresenter<V extends IView> {

    /**
     * 绑定回调页面
     *
     * @param view 回调页面
     */
    void attachView(V view);

    /**
     * 解除绑定
     */
    void detachView();

    /**
     * 获取回调页面
     *
     * @return 弱引用页面
     */
    WeakReference<V> getBaseView();

    /**
     * 获取回调页面
     *
     * @return 绑定的页面
     */
    V getView();

}
