/*
 * Free users' main screen: the trial view plus showing or hiding the remove-timer control.
 */
package com.selrorex.view;

public interface IMainFreeView extends IMainTrialView {
    void showRemoveTimer(boolean show);
}
