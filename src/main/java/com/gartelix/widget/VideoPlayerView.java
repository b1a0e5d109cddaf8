package com.gartelix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import com.yhjy.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 视频播放控件: shows a media3 player's video (kept to the video's aspect ratio, centred) with a
 * play / pause button, a sound toggle and a fullscreen toggle. The fullscreen toggle only flips
 * its own state and tells the listener the new state; the host decides what fullscreen means.
 */
public class VideoPlayerView extends FrameLayout {
	private final TextureView textureView;
	private final LoadingView loadingView;
	private final ImageView playButton;
	private final ImageView volumeButton;
	private final TextView fullscreenButton;
	private final Player.Listener playerListener = new Player.Listener() {
		@Override
		public void onIsPlayingChanged(boolean isPlaying) {
			updatePlayButton();
		}

		@Override
		public void onPlaybackStateChanged(int playbackState) {
			updatePlayButton();
			updateLoading();
		}

		@Override
		public void onVolumeChanged(float volume) {
			updateVolumeButton();
		}

		@Override
		public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
			setVideoSize(videoSize);
		}
	};

	@Nullable
	private Player player;
	private boolean volumeOn = true;
	private boolean fullscreen = false;
	/**
	 * Width / height of the video; 0 while unknown (the video then fills the view).
	 */
	private float videoAspectRatio = 0f;
	@Nullable
	private Function1<? super Boolean, Unit> onFullscreenClickListener;

	public VideoPlayerView(@NonNull Context context) {
		this(context, null);
	}

	public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View.inflate(context, R.layout.widget_video_player, this);
		textureView = findViewById(R.id.video_player_texture);
		loadingView = findViewById(R.id.video_player_loading);
		playButton = findViewById(R.id.video_player_play);
		volumeButton = findViewById(R.id.video_player_volume);
		fullscreenButton = findViewById(R.id.video_player_fullscreen);

		playButton.setOnClickListener(v -> togglePlay());
		volumeButton.setOnClickListener(v -> setVolumeOn(!volumeOn));
		// The state flips before the listener runs, so the listener receives the new value.
		fullscreenButton.setOnClickListener(v -> {
			setFullscreen(!fullscreen);
			if (onFullscreenClickListener != null) {
				onFullscreenClickListener.invoke(fullscreen);
			}
		});
		updatePlayButton();
		updateVolumeButton();
		updateFullscreenButton();
	}

	/**
	 * Shows this player's video here and follows its state; null detaches the current one.
	 */
	public void setPlayer(@Nullable Player player) {
		// Returning here also keeps the same listener from being added twice.
		if (this.player == player) {
			return;
		}
		// The old player's listener and surface are released before the new player takes the
		// texture.
		if (this.player != null) {
			this.player.removeListener(playerListener);
			this.player.clearVideoTextureView(textureView);
		}
		this.player = player;
		if (player != null) {
			player.setVideoTextureView(textureView);
			player.addListener(playerListener);
			// The view's sound state is pushed onto the new player, replacing that player's own
			// volume.
			player.setVolume(volumeOn ? 1f : 0f);
			setVideoSize(player.getVideoSize());
		} else {
			// With no player the ratio is 0, so the video fills the view again.
			setVideoSize(VideoSize.UNKNOWN);
		}
		updatePlayButton();
		updateLoading();
		updateVolumeButton();
	}

	@Nullable
	public Player getPlayer() {
		return player;
	}

	/**
	 * Whether the sound is on at the start: false starts the video muted. The sound button
	 * switches it afterwards.
	 */
	public void setDefaultVolume(boolean volumeOn) {
		// Also applies at once to a player that is already set.
		setVolumeOn(volumeOn);
	}

	/**
	 * Whether the view starts in the fullscreen state, so that the first press of the fullscreen
	 * button leaves it.
	 */
	public void setDefaultFullscreen(boolean fullscreen) {
		setFullscreen(fullscreen);
	}

	public boolean isFullscreen() {
		return fullscreen;
	}

	/**
	 * Called after a press of the fullscreen button with the new state (true = fullscreen).
	 */
	public void setOnFullscreenClickListener(@Nullable Function1<? super Boolean, Unit> listener) {
		onFullscreenClickListener = listener;
	}

	private void togglePlay() {
		if (player == null) {
			return;
		}
		if (player.isPlaying()) {
			player.pause();
			return;
		}
		// A finished video starts over; an idle player (stopped or failed) is prepared again.
		if (player.getPlaybackState() == Player.STATE_ENDED) {
			player.seekTo(0L);
		} else if (player.getPlaybackState() == Player.STATE_IDLE) {
			player.prepare();
		}
		player.play();
	}

	private void setVolumeOn(boolean volumeOn) {
		this.volumeOn = volumeOn;
		if (player != null) {
			player.setVolume(volumeOn ? 1f : 0f);
		}
		updateVolumeButton();
	}

	private void setFullscreen(boolean fullscreen) {
		this.fullscreen = fullscreen;
		updateFullscreenButton();
	}

	private void setVideoSize(@NonNull VideoSize videoSize) {
		float ratio = videoSize.width > 0 && videoSize.height > 0
				? videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height : 0f;
		// Layout is requested only when the ratio actually changes.
		if (ratio != videoAspectRatio) {
			videoAspectRatio = ratio;
			requestLayout();
		}
	}

	private void updatePlayButton() {
		boolean playing = player != null && player.isPlaying();
		playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
		playButton.setContentDescription(getContext().getString(playing ? R.string.video_player_pause : R.string.video_player_play));
	}

	private void updateLoading() {
		boolean buffering = player != null && player.getPlaybackState() == Player.STATE_BUFFERING;
		// Hiding the spinner with GONE also pauses its spin, since LoadingView only turns while
		// shown.
		loadingView.setVisibility(buffering ? View.VISIBLE : View.GONE);
	}

	private void updateVolumeButton() {
		// With a player its real volume decides, so a volume changed elsewhere still shows;
		// without one the stored choice is used.
		boolean on = player != null ? player.getVolume() > 0f : volumeOn;
		volumeButton.setImageResource(on ? android.R.drawable.ic_lock_silent_mode_off : android.R.drawable.ic_lock_silent_mode);
		volumeButton.setContentDescription(getContext().getString(on ? R.string.video_player_mute : R.string.video_player_unmute));
	}

	private void updateFullscreenButton() {
		fullscreenButton.setText(fullscreen ? R.string.video_player_exit_fullscreen : R.string.video_player_enter_fullscreen);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super measures every child first; the texture is then measured again at the fitted size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With an unknown ratio the texture keeps the size super gave it.
		if (videoAspectRatio <= 0f) {
			return;
		}
		// The video keeps its aspect ratio inside the view (letterboxed), centred by its gravity.
		int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
		if (width <= 0 || height <= 0) {
			return;
		}
		// Example: a 1080x1080 view with a 16:9 video is taller than the video, so the width stays
		// 1080 and the height becomes 608.
		if (width / (float) height > videoAspectRatio) {
			width = Math.round(height * videoAspectRatio);
		} else {
			height = Math.round(width / videoAspectRatio);
		}
		textureView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
