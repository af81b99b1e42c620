/*
 * Plays a YouTube video full screen from the "url" extra and records in the "is_video_finished"
 * preference that it is done. The flag is set to true when the skip or cancel button is tapped,
 * when the player reports the ENDED state, and in onPause. Because of onPause, leaving the screen
 * by any route also sets it. extractYTId turns the URL into the id the player loads once it is
 * ready, and onDestroy releases the player.
 */
package com.soldanex.subtlelabs.doodhvale.dairyapp;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.utility.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoActivity extends AppCompatActivity {

    private String videoURL ;
    private YouTubePlayerView youTubePlayerView;
    private TextView msgOverVideo;

    Button skipButton;
    Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        // The full-screen flag hides the status bar during playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video);
        videoURL = getIntent().getStringExtra("url");
        msgOverVideo = findViewById(R.id.msg_over_video);
        // Hidden at start; the text is still loaded from the "msg_over_video" preference, but
        // nothing here makes the view visible.
        msgOverVideo.setVisibility(View.GONE);
        msgOverVideo.setText(Util.getString(VideoActivity.this, "msg_over_video"));

        skipButton = findViewById(R.id.skip_btn);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip and cancel behave the same: both set the flag and close the screen without
                // waiting for the video.
                Util.putBoolean(VideoActivity.this, "is_video_finished", true);
                finish();
            }
        });

        cancelButton = findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.putBoolean(VideoActivity.this, "is_video_finished", true);
                finish();
            }
        });

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        youTubePlayerView.initialize(new YouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // Starts playback at second 0; if the URL did not match, "error" is passed as the
                // id.
                youTubePlayer.loadVideo(extractYTId(VideoActivity.this.videoURL), 0);
            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState playerState) {

                // Only the ENDED state acts; every other state is ignored.
                if(playerState == PlayerConstants.PlayerState.ENDED){
                    Log.v("Tag","Ended");
                    Util.putBoolean(VideoActivity.this,"is_video_finished",true);
                    finish();
                }
            }

            @Override
            public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality
                    ) {
            }

            @Override
            public void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate playbackRate) {

            }

            @Override
            public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError playerError) {
                // Player errors are only logged, and the screen stays open.
                Log.v("Player error", playerError.toString()+ "");
            }


            @Override
            public void onCurrentSecond(YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoDuration(YouTubePlayer youTubePlayer, float v) {
            }

            @Override
            public void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float v) {
            }



            @Override
            public void onVideoId(YouTubePlayer youTubePlayer, String s) {
            }

            @Override
            public void onApiChange(YouTubePlayer youTubePlayer) {

            }
        });


    }


    public String extractYTId(String ytUrl) {

        // The lookbehind needs youtu.be/, watch?v=, /videos/ or embed/ just before the match,
        // which then runs up to the first #, & or ?; for example, a URL ending in
        // watch?v=abc123&t=5 gives abc123.
        Pattern pattern = Pattern.compile(
                "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");

        Matcher matcher = pattern.matcher(ytUrl);

        if (matcher.find()) {
             return matcher.group();
        }

        // Returned when no marker is found, and passed on to loadVideo unchanged.
        return "error";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when the screen closes, so the flag is set even if the
        // video was not watched to the end.
        Util.putBoolean(VideoActivity.this,"is_video_finished",true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; youTubePlayerView is assigned in onCreate, so it is set by
        // the time this runs.
        youTubePlayerView.release();
    }

}
