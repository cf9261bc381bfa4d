/*
 * The entry screen, which opens the app only after a one-time agreement stored under the
 * "isAgressment" preference. onCreate binds the views, then shows the protocol panel if the flag
 * is unset or false, and otherwise goes straight to MainWeatherActivity. Agreeing stores the flag
 * and enters the main screen. Disagreeing opens a ConfirmDialog, and disagreeing there closes the
 * splash. Both policy links open XieYiActivity with TITLE and CONTENT extras.
 */
package com.ralrobex.tooscustomproject.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.p.a_b.MainWeatherActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jydq.tuchangyinxing.R;

public class SplashActivity extends AppCompatActivity {

    public LinearLayout adView, splashView;
    public View protocolView, disagreeView;
    public Button agreeButton;
    public TextView userProtocolText, privacyProtocolText;

    public ConfirmDialog confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImmersionBar.with(SplashActivity.this).fitsSystemWindows(true).statusBarDarkFont(true).init();
        // Must run before the branch below, because showProtocolView relies on the splashView and
        // protocolView fields set here.
        bindViews();
        // Show the protocol view until the user has agreed once
        if (!SPUtil.getInstance(this).getPrefs().getBoolean("isAgressment",false)) {
            showProtocolView();
        }else {
            enterMainActivity();
        }
    }

    public final void bindViews() {
        adView = (LinearLayout) findViewById(R.id.splash_ad_view);
        splashView = (LinearLayout) findViewById(R.id.splash_view);
        protocolView = findViewById(R.id.protocol);
        agreeButton = (Button) findViewById(R.id.btn_agree2);
        disagreeView = findViewById(R.id.tv_disagree2);
        userProtocolText = (TextView) findViewById(R.id.tv_protocols_user);
        privacyProtocolText = (TextView) findViewById(R.id.tv_protocols_private);

        // The dialog is built on every launch, even when the flag is already set, but it is shown
        // only from the disagree link.
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onDisagree() {
                // Closes the splash without writing the flag, so the next launch shows the
                // protocol panel again.
                finish();
            }

            @Override
            public void onAgree() {
                // Writes the same flag as the agree button, so either agree path makes later
                // launches skip the panel.
                SPUtil.getInstance(SplashActivity.this).getPrefs().putBoolean2("isAgressment", true);
                enterMainActivity();
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil.getInstance(SplashActivity.this).getPrefs().putBoolean2("isAgressment", true);
                enterMainActivity();
            }
        });

        disagreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });

        userProtocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // XieYiActivity calls toString() on both extras, so every launch of it needs TITLE
                // and CONTENT set, as these two links do.
                Intent intent = new Intent(SplashActivity.this, XieYiActivity.class);
                intent.putExtra("TITLE","用户协议");
                intent.putExtra("CONTENT","http://api.company.example/agreement/app/user");
                SplashActivity.this.startActivity(intent);
            }
        });
        privacyProtocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, XieYiActivity.class);
                intent.putExtra("TITLE","隐私政策");
                intent.putExtra("CONTENT","http://api.company.example/agreement/app/privacy");
                SplashActivity.this.startActivity(intent);
            }
        });
    }

    public final void showConfirmDialog() {
        confirmDialog.show();
    }

    public final void showProtocolView() {
        // Swaps the splash content for the protocol panel; adView is left unchanged.
        splashView.setVisibility(View.GONE);
        protocolView.setVisibility(View.VISIBLE);
    }

    public final void enterMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainWeatherActivity.class));
        // Finishing removes the splash from the back stack, so pressing back on the main screen
        // does not return here.
        finish();
    }

}
