/*
 * Turns each screen call into a request object, with page numbers sent as text and items named by
 * tp id. Each success result is routed back to a view method. Every callback first checks that the
 * view holder is non-null and still holds a view, so replies arriving after the screen is gone are
 * dropped.
 */
package com.ixralin.life.ui.message.setting.xglike;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.request.IndexXGDelRequest;
import com.ixralin.life.request.IndexXGLikeRequest;
import com.ixralin.life.request.UserXGCommentRequest;
import com.ixralin.life.request.UserXGLikeRequest;
import com.ixralin.life.result.IndexXGLikeResult;

import java.util.List;

public class XGLikePresenter extends BasePresenter<XGLikeContract.View> implements XGLikeContract.Presenter{

    public XGLikePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void UserXGLike(int page) {

        // The page is converted with page + "" and sent along with the lifecycle provider.
        new UserXGLikeRequest(){

            @Override
            public void onSuccessResult(List<IndexXGView> indexXGViewList) {
                // Returns without touching the screen when the view holder is null or empty.
                if(getBaseView() == null
                        || getBaseView().get() == null) {
                    return ;
                }

                getView().UserXGLikeReturn(indexXGViewList);
            }
        }.UserXGLike(getProvider(), page + "");

    }

    @Override
    public void UserXGComment(int page) {

        // The commented list is requested the same way, with the page sent as text.
        new UserXGCommentRequest(){

            @Override
            public void onSuccessResult(List<IndexXGView> indexXGViewList) {
                if(getBaseView() == null
                        || getBaseView().get() == null) {
                    return ;
                }

                // The result is delivered through UserXGLikeReturn, which handles paging
                // identically to UserXGCommentReturn.
                getView().UserXGLikeReturn(indexXGViewList);
            }
        }.UserXGComment(getProvider(), page + "");

    }

    @Override
    public void IndexXGDel(String tpid) {

        // Deletes by tp id. The server's message string is passed on to IndexXGDelReturn for
        // display.
        new IndexXGDelRequest(){

            @Override
            public void onSuccessResult(String message) {
                if(getBaseView() == null
                        || getBaseView().get() == null) {
                    return ;
                }

                getView().IndexXGDelReturn(message);
            }
        }.IndexXGDel(getProvider(), tpid);

    }

    @Override
    public void IndexXGLike(String tpid) {

        // Likes by tp id. The returned result object goes to IndexXGLikeReturn, which updates the
        // stored row.
        new IndexXGLikeRequest(){

            @Override
            public void onSuccessResult(IndexXGLikeResult indexXGLikeResult) {
                if(getBaseView() == null
                        || getBaseView().get() == null) {
                    return ;
                }

                getView().IndexXGLikeReturn(indexXGLikeResult);
            }
        }.IndexXGLike(getProvider(), tpid);

    }
}
