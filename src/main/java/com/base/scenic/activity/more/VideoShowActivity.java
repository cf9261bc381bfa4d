/*
 * Plays one video full-screen with ExoPlayer, using the URI from the "videoUrl" intent extra.
 * onCreate finds the PlayerView and reads the URL before initPlayer, which depends on both;
 * onDestroy releases the player.
 */
package com.base.scenic.activity.more;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.base.kld.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoShowActivity extends AppCompatActivity {
    public PlayerView playerView;
    public ExoPlayer player;
    public String videoUrl;

    public void initPlayer() {
        // A fresh player is built on each creation and attached to the view before media is set,
        // so frames go to that surface.
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        player.setMediaItem(mediaItem);
        player.prepare();
        // Playback starts as soon as preparation finishes, without user action.
        player.setPlayWhenReady(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_show);
        playerView = findViewById(R.id.playerView);
        videoUrl = getIntent().getStringExtra("videoUrl");

        initPlayer();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's decoders and other resources; after this the player instance
        // cannot be reused.
        player.release();
    }
}
