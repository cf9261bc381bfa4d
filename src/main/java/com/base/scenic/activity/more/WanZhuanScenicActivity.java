/*
 * Hosts a VideoListFragment inside the framelayout container of this screen.
 */
package com.base.scenic.activity.more;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.base.kld.R;

import app.video.VideoListFragment;

public class WanZhuanScenicActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wanzhuan_scenic);

		// After recreation the fragment manager restores the earlier fragment, so this check
		// avoids adding a second copy.
		if (getSupportFragmentManager().findFragmentById(R.id.framelayout) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.framelayout, new VideoListFragment()).commit();
		}
	}
}
