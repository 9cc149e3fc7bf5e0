/*
 * Plays one YouTube video inside the fragment using the android-youtube-player library. The player
 * view is initialized by hand with options that enable controls and fullscreen. When the player is
 * ready, it loads the video id stored in statikDegiskenler and wires the button to toggle
 * fullscreen. A fullscreen listener swaps the normal player view for a container holding the
 * library's fullscreen view. The player view is also registered as a lifecycle observer of this
 * fragment.
 */
package com.telleren.sncvw.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telleren.sncvw.Models.statikDegiskenler;
import com.telleren.sncvw.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class videoPlayer extends Fragment {

    YouTubePlayerView youTubePlayerView;
    IFramePlayerOptions iFramePlayerOptions;
    FrameLayout fullscreenViewContainer;
    Button enterFullscreenButton;

    View view;

    /**
     * True while the fullscreen container is shown; only the fullscreen listener changes it.
     */
    boolean isFullscreen;
    public videoPlayer() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_video_player, container, false);

        youTubePlayerView = view.findViewById(R.id.youtube_player_view);
        fullscreenViewContainer = view.findViewById(R.id.full_screen_view_container);
        enterFullscreenButton = view.findViewById(R.id.enter_fullscreen_button);

        iFramePlayerOptions=new IFramePlayerOptions.Builder().controls(1).fullscreen(1).build();

        // Automatic initialization is turned off so that the initialize call below, which passes
        // iFramePlayerOptions, controls how the player starts.
        youTubePlayerView.setEnableAutomaticInitialization(false);

        youTubePlayerView.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(@NonNull View fullscreenView, @NonNull Function0<Unit> exitFullscreen) {
                isFullscreen = true;

                youTubePlayerView.setVisibility(View.GONE);
                fullscreenViewContainer.setVisibility(View.VISIBLE);
                // The library hands over its own fullscreen view, which is shown in the container
                // while the normal player view is hidden.
                fullscreenViewContainer.addView(fullscreenView);
            }

            @Override
            public void onExitFullscreen() {
                isFullscreen = false;

                youTubePlayerView.setVisibility(View.VISIBLE);
                fullscreenViewContainer.setVisibility(View.GONE);
                // Clearing the container means the next fullscreen entry adds its view to an empty
                // container.
                fullscreenViewContainer.removeAllViews();
            }
        });

        youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer){
                super.onReady(youTubePlayer);
                // The video id must already be set in statikDegiskenler; playback starts at second
                // 0.
                youTubePlayer.loadVideo(statikDegiskenler.getVideoId(), 0);

                // The click listener is attached only once the player is ready, so tapping the
                // button before then does nothing.
                enterFullscreenButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        youTubePlayer.toggleFullscreen();
                    }
                });

            }
        }, iFramePlayerOptions);

        getLifecycle().addObserver(youTubePlayerView);

        return view;
    }

}
