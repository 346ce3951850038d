/*
 * Full-screen activity that plays the app's bundled tutorial video with standard playback
 * controls. When playback completes it leaves the screen through the same path as the back button.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.projectnursery.smartcameraplus.R;

public class Video_View_play extends AppCompatActivity
{

    private VideoView videoView;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupFullscreen();
        setContentView(R.layout.activity_video_view);
        initVideoView();
    }

    private void setupFullscreen()
    {
        // Must run before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    private void initVideoView()
    {
        videoView = (VideoView) findViewById(R.id.custom_video_view);
        String packageName = getPackageName();
        // The android.resource URI addresses the raw resource by package name and numeric resource
        // id, so the video plays straight from the APK without being copied to a file.
        Uri videoUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.tutorial);
        videoView.setVideoURI(videoUri);

        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);

        videoView.setOnCompletionListener(new VideoCompletionListener());

        // Playback is requested at once; VideoView holds the start until the media has been
        // prepared.
        videoView.start();

    }

    class VideoCompletionListener implements MediaPlayer.OnCompletionListener
    {
        @Override
        public void onCompletion(MediaPlayer mp)
        {
            onBackPressed();  // Simulates back press
        }
    }
}
