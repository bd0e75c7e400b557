/*
 * Shows the saved VPN protocol as a TCP/UDP radio choice and writes each change straight back to
 * the settings use case. It also fills a text line from the application's info string. There is no
 * save button: every check change is stored at once.
 */
package com.selrorex.app.view;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.lib_vpn.Protocol;
import com.selrorex.app.R;
import com.selrorex.app.VpnApplication;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.view.ISettingsView;

/**
 * The VPN protocol, which picks the port of the next connect, and the app info line.
 */
public final class SettingsActivity extends BaseActivity implements ISettingsView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_settings);

        final ISettingsUseCase settingsUseCase = getApplicationComponent().getSettingsUseCase();
        final RadioGroup rgProtocol = findViewById(R.id.rg_protocol);
        // Any protocol other than TCP shows as UDP. The initial check is set before the listener
        // is attached, so it does not write back to settings.
        rgProtocol.check(Protocol.TCP == settingsUseCase.getProtocol() ? R.id.rb_tcp : R.id.rb_udp);
        rgProtocol.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_tcp is stored as UDP.
                settingsUseCase.setProtocol(R.id.rb_tcp == checkedId ? Protocol.TCP : Protocol.UDP);
            }
        });

        ((TextView) findViewById(R.id.tv_app_info)).setText(((VpnApplication) getApplication()).getAppInfo());
    }
}
