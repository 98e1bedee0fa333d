/*
 * Declares the callback that the request classes call with their parsed result.
 */
package com.ixralin.life.result;

public interface ISuccessResult<T> {
    void onSuccessResult(T t);
}
