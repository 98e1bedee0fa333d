/*
 * Turns a response body into an HTTPResponse whose data has the subclass's type argument, and
 * delivers it to hooks on the main thread. OkGo passes the raw response to convertSuccess. That
 * method parses the JSON with fastjson, binds a one-item stream to the constructor's provider
 * lifecycle, and routes by code: 1 goes to onSuccess(data, message), 0 goes to the library-wide
 * error callback when one is set, and any other code goes to onFailure. Transport errors also
 * reach onFailure, carrying a fixed disconnection message that is shown as a toast by default.
 */
package com.valnorix.myapplibrary.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxDialogFragment;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.valnorix.myapplibrary.impl.MyAppLibraryImpl;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.lang.reflect.ParameterizedType;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class HTTPCallback<T> extends AbsCallback<HTTPResponse<T>> {
    /**
     * Any LifecycleProvider, and it must be non-null. A null provider passes every cast, then
     * makes bindToLifecycle throw a NullPointerException that no catch handles.
     */
    private LifecycleProvider mProvider;

    /**
     * A subclass, anonymous ones included, must extend HTTPCallback<X> directly and name X.
     * convertSuccess reads X through getGenericSuperclass, and a raw subclass or one that extends
     * another subclass breaks that lookup.
     */
    public HTTPCallback(LifecycleProvider provider) {
        this.mProvider = provider;
    }
    public static String unicodeToString(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }
    /**
     * Left empty because convertSuccess has already dispatched the result. The hooks to override
     * are onSuccess(T, String) and onFailure.
     */
    @Override
    public void onSuccess(HTTPResponse<T> thttpResponse, Call call, Response response) {

    }

    /**
     * 请求成功
     * @param data  data的数据
     * @param message 返回的message
     */
    public void onSuccess(T data, String message){

    }

    /**
     * 请求失败
     * @param e  错误message
     */
    public void onFailure(Throwable e){
        // Default failure handling shows the message through ToastConter's shared instance.
        // Overriding onFailure replaces the toast.
        ToastConter.getInstance().show(e.getMessage());
    }

    /**
     * Every transport error becomes the same Throwable, so the call, response and original
     * exception are not passed on.
     */
    @Override
    public void onError(Call call, Response response, Exception e) {
        //统一按网络连接断开处理
        onFailure(new Throwable("网络连接断开，请检查网络连接"));
    }

    //按 mProvider 的实际类型依次尝试绑定生命周期，再在主线程分发结果
    @Override
    public HTTPResponse<T> convertSuccess(Response response) throws Exception {
        // fastjson decodes unicode escapes itself, so an escaped quote stays inside its string.
        String json = StringConvert.create().convertSuccess(response);
        // T is taken from the subclass's declaration (e.g. HTTPCallback<Object>), so data comes back
        // as the subclass's real T.
        final HTTPResponse<T> HttpResponses = JSON.parseObject(json
                , new TypeReference<HTTPResponse<T>>(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()) {
                });
        // Each failed cast falls through to the next provider type; the last try binds through the
        // LifecycleProvider interface, so any other provider type works too.
        try {
            // First attempt, for an RxAppCompatActivity provider. observeOn delivers on the main
            // thread, and bindToLifecycle ends the stream at the provider's matching lifecycle end
            // event, so no hook runs after that. The same routing lambda is repeated in all four
            // branches, so a change to it must be made in each one.
            Observable.just(HttpResponses)
                    .compose(((RxAppCompatActivity)
                            mProvider).bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(httpResponse -> {
                        // Example routing: {"code":1,...} calls onSuccess with data and message.
                        // Code 0 goes to the global callback, or is dropped if none is registered.
                        // A code such as 2 becomes onFailure with the server's message.
                        if (httpResponse.getCode() == 1) {
                            onSuccess(httpResponse.getData(), httpResponse.getMessage());
                        } else if (httpResponse.getCode() == 0) {
                            // Code 0 never reaches onFailure, so this class shows no toast for it.
                            if(MyAppLibraryImpl.getIhttpCallback()!=null){
                                MyAppLibraryImpl.getIhttpCallback().onError(httpResponse.getMessage());
                            }
                        } else{
                            onFailure(new Throwable(httpResponse.getMessage()));
                        }
                    });
        } catch (ClassCastException e) {
            // Second attempt, reached only when the provider is not an RxAppCompatActivity.
            try {
                Observable.just(HttpResponses)
                        .compose(((RxFragment)
                                mProvider).bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(httpResponse -> {
                            if (httpResponse.getCode() == 1) {
                                onSuccess(httpResponse.getData(), httpResponse.getMessage());
                            } else if (httpResponse.getCode() == 0) {
                                if(MyAppLibraryImpl.getIhttpCallback()!=null){
                                    MyAppLibraryImpl.getIhttpCallback().onError(httpResponse.getMessage());
                                }
                            } else{
                                onFailure(new Throwable(httpResponse.getMessage()));
                            }
                        });
            } catch (ClassCastException e2) {
                // Third attempt, reached when the provider is neither an RxAppCompatActivity nor
                // an RxFragment.
                try {
                    Observable.just(HttpResponses)
                            .compose(((RxDialogFragment)
                                    mProvider).bindToLifecycle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(httpResponse -> {
                                if (httpResponse.getCode() == 1) {
                                    onSuccess(httpResponse.getData(), httpResponse.getMessage());
                                } else if (httpResponse.getCode() == 0) {
                                    if(MyAppLibraryImpl.getIhttpCallback()!=null){
                                        MyAppLibraryImpl.getIhttpCallback().onError(httpResponse.getMessage());
                                    }
                                } else{
                                    onFailure(new Throwable(httpResponse.getMessage()));
                                }
                            });
                } catch (ClassCastException e3){
                    // For a non-null provider this cast cannot fail, so no further fallback is
                    // needed.
                    Observable.just(HttpResponses)
                            .compose(((LifecycleProvider<?>)
                                    mProvider).bindToLifecycle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(httpResponse -> {
                                if (httpResponse.getCode() == 1) {
                                    onSuccess(httpResponse.getData(), httpResponse.getMessage());
                                } else if (httpResponse.getCode() == 0) {
                                    if(MyAppLibraryImpl.getIhttpCallback()!=null){
                                        MyAppLibraryImpl.getIhttpCallback().onError(httpResponse.getMessage());
                                    }
                                } else{
                                    onFailure(new Throwable(httpResponse.getMessage()));
                                }
                            });
                }
            }
        }
        // Returned whether or not the stream delivered it. The framework's onSuccess overload
        // above ignores it.
        return HttpResponses;
    }
}
