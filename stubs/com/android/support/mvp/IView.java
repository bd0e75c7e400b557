package com.android.support.mvp;

/**
 * Stand-in for the MVP support library's view: what a presenter talks to.
 */
public interface IView {
}
