package com.valbelix.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ralrobex.setting.R;

public class BusSettingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_setting);

        // Runs on every onCreate, including recreation after a configuration change, so a new
        // settings page is built each time.
        showSettingsFragment();
    }
    public final void showSettingsFragment() {
        SettingToolFragment settingsFragment = new SettingToolFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, settingsFragment);
        fragmentTransaction.commit();
    }
}
