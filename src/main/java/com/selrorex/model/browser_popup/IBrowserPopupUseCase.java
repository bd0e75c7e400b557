package com.selrorex.model.browser_popup;

/**
 * Pages the config may open in the browser. This build opens none.
 */
public interface IBrowserPopupUseCase {
}
