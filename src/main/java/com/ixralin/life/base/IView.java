/*
 * Empty marker interface that bounds the page type presenters attach to.
 */
package com.ixralin.life.base;

public interface IView {
}
