package com.selrorex.presenter;

/**
 * Adds the session timer and the banner.
 */
public interface IMainTrialPresenter extends IMainTypePresenter {
}
