/*
 * Declares a callback that receives an error as a message string.
 */
package com.ixralin.life.result;

public interface IErrrorResult {
    void onErrorResult(String error);
}
