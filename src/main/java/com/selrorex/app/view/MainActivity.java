package com.selrorex.app.view;

/**
 * The launcher.
 */
public final class MainActivity extends BaseMainActivity {
}
