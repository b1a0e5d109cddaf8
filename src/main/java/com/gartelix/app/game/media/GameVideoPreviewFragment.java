/*
 * Plays one game video with an ExoPlayer bound to the layout's video view. initView builds the
 * player with movie audio attributes and no autoplay, then attaches it to the view. initData reads
 * the GameMediaBody from the "game_media" argument, then sets its URL, seeks to its stored
 * position and prepares the player. Every step in initData checks the player for null, so media is
 * only loaded when initView ran first. onPause pauses playback, and onDestroyView releases the
 * player and clears the field.
 */
package com.gartelix.app.game.media;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

import com.gartelix.app.databinding.FragmentGameVideoPreviewBinding;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.model.GameMediaBody;
import com.yhjy.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

public final class GameVideoPreviewFragment extends BaseFragment<FragmentGameVideoPreviewBinding> {

    /**
     * Null before initView creates it and again after onDestroyView releases it.
     */
    public ExoPlayer player;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_video_preview;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        final GameMediaBody media;
        if (Build.VERSION.SDK_INT >= 33) {
            media = bundle.getParcelable("game_media", GameMediaBody.class);
        } else {
            final Parcelable parcelable = bundle.getParcelable("game_media");
            media = parcelable instanceof GameMediaBody ? (GameMediaBody) parcelable : null;
        }

        if (media != null) {
            if (player != null) {
                final androidx.media3.common.MediaItem mediaItem = androidx.media3.common.MediaItem.fromUri(media.getMediaUrl());
                // Passing true resets the position; the seekTo below then moves playback to the
                // saved position.
                player.setMediaItem(mediaItem, true);
            }

            if (player != null) {
                // The stored playback position goes straight to seekTo, so it is read as
                // milliseconds.
                player.seekTo(media.getPlaybackPosition());
            }

            if (player != null) {
                // prepare starts buffering, but playWhenReady was set false in initView, so the
                // video waits for the user to start it.
                player.prepare();
            }
        }
    }

    @Override
    public void initView() {
        getBinding().getRoot().setBackgroundColor(Color.TRANSPARENT);

        player = new ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(requireContext()))
                .build();

        if (player != null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build();
            // Passing false for handleAudioFocus means the player does not request or react to
            // audio focus itself.
            player.setAudioAttributes(audioAttributes, false);
        }

        if (player != null) {
            player.setPlayWhenReady(false);
        }

        getBinding().videoView.setPlayer(player);
        getBinding().videoView.setDefaultVolume(false);
        getBinding().videoView.setDefaultFullscreen(true);
        // Leaving fullscreen closes the preview screen.
        getBinding().videoView.setOnFullscreenClickListener(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean fullscreen) {
                // The Boolean flag is ignored, so every fullscreen click finishes the host
                // activity.
                requireActivity().finish();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the player; it is created again in initView whenever the view comes back.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (player != null) {
            // Pausing here stops playback whenever the fragment leaves the foreground; the player
            // is kept until the view is destroyed.
            player.pause();
        }
        super.onPause();
    }
}
