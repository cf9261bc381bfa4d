/*
 * Shows a titled web page. It reads TITLE and CONTENT from the launching intent, shows TITLE in
 * the header and loads CONTENT as a URL in the WebView. Tapping the back icon closes the screen.
 */
package com.ralrobex.tooscustomproject.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jydq.tuchangyinxing.R;

public class XieYiActivity extends AppCompatActivity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        Intent intent = getIntent();
        // Both extras are dereferenced directly, so a launch with either one missing throws a
        // NullPointerException in onCreate.
        String title = intent.getStringExtra("TITLE").toString();
        String content = intent.getStringExtra("CONTENT").toString();
        TextView titleTv = this.findViewById(R.id.title_tv);
        titleTv.setText(title);
        WebView webView = this.findViewById(R.id.webview);
        webView.loadUrl(content);
        ImageView backImg = this.findViewById(R.id.backIv);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns the user to whichever screen started this one.
                XieYiActivity.this.finish();
            }
        });
    }
}
