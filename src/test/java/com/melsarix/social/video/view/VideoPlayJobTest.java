package com.melsarix.social.video.view;

import static com.melsarix.social.ui.activity.Screens.signInFirst;
import static com.melsarix.social.ui.activity.Screens.nextStarted;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import server.ServerData;

/**
 * Playing a video full screen from its route: once the screen's surface exists the player takes the video's address,
 * prepares it and plays, and the loading dialog goes; a route without a video closes with a message.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayJobTest {

    private static final String VIDEO = "http://video.example/trend/42.mp4";

    @Before
    public void startServer() throws Exception {
        ServerData data = Screens.started();
        signInFirst(data.users.get(0));
        // The device decodes the video: a 12-second clip, prepared at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(12000, 0));
    }

    @After
    public void stopServer() {
        Screens.stopServer();
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void videoOfTheRouteIsPlayedOnceItsSurfaceExists() throws Exception {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.playVideoUri.buildUpon()
                .appendQueryParameter("video_path", VIDEO).appendQueryParameter("from_video_record", "false")
                .appendQueryParameter("video_user_desc", "化疗第三周，状态不错").build());
        VideoPlayerActivity player = openUntilItsSurfaceExists();

        assertEquals("化疗第三周，状态不错", ((TextView) player.findViewById(R.id.tobbar_user_desc)).getText().toString());
        assertEquals(View.GONE, player.findViewById(R.id.sure_bt).getVisibility());
        MediaPlayer media = playerOf(player);
        ShadowMediaPlayer shadow = Shadow.extract(media);
        assertEquals(DataSource.toDataSource(VIDEO), shadow.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        assertTrue(media.isPlaying());
    }

    @Test
    public void aVideoThatCannotBeLoadedTakesTheLoadingDialogAway() throws Exception {
        String unreachable = "http://video.example/trend/43.mp4";
        ShadowMediaPlayer.addException(DataSource.toDataSource(unreachable), new IOException("unreachable"));
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.playVideoUri.buildUpon()
                .appendQueryParameter("video_path", unreachable).appendQueryParameter("from_video_record", "false").build());
        openUntilItsSurfaceExists();
    }

    @Test
    public void routeWithoutAVideoClosesWithAMessage() throws Exception {
        PageRouter.openUri(Application.getInstance(), Router.RouterUris.playVideoUri);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, nextStarted(VideoPlayerActivity.class)).setup().get();

        assertEquals(player.getString(R.string.no_video_path), ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }

    /** Opens the routed player screen and creates its surface; its loading dialog shows until then, and is gone after. */
    private static VideoPlayerActivity openUntilItsSurfaceExists() throws Exception {
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, nextStarted(VideoPlayerActivity.class)).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        SurfaceView surface = player.findViewById(R.id.surface_view);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        settle();

        assertFalse(loading.isShowing());
        return player;
    }

    /** The screen's media player (the app's upload.cos.VideoPlayer holds it). */
    private static MediaPlayer playerOf(VideoPlayerActivity activity) throws Exception {
        java.lang.reflect.Field presenter = VideoPlayerActivity.class.getDeclaredField("player");
        presenter.setAccessible(true);
        Object videoPlayer = presenter.get(activity);
        java.lang.reflect.Field media = videoPlayer.getClass().getDeclaredField("mediaPlayer");
        media.setAccessible(true);
        return (MediaPlayer) media.get(videoPlayer);
    }
}
