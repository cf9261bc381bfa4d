package com.valbelix.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.r_2;

import com.ralrobex.setting.R;

import settings.SettingsFragment;

public class BusSettingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_setting);

        // Runs on every onCreate, including recreation after a configuration change, so a new
        // SettingsFragment is built each time.
        showSettingsFragment();
    }
    public final void showSettingsFragment() {
        SettingsFragment settingsFragment = new SettingsFragment();
        r_2 fragmentTransaction = v().m();
        fragmentTransaction.r(R.id.fragment_container, settingsFragment);
        fragmentTransaction.i();
    }
}
