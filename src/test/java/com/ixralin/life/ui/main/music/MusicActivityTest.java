/*
 * Drives the music screen and the home screen's background tune through Robolectric. Each test
 * checks three things: the static player shared through MusicActivity.mMediaPlayer, the downloaded
 * file under external storage, and the music preferences kept by PreferencesJPush. tuneOn marks
 * the tune as started before every test, then each test signs in, builds activities, clicks views
 * and waits on conditions. answering starts a local HTTP server and repoints Config.API_URL so a
 * test controls the track list. Because mMediaPlayer, mIndexMusicResultList and dialogLoading are
 * static, their values carry over from one screen instance to the next.
 */
package com.ixralin.life.ui.main.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.media.MediaPlayer;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.DialogMusic;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

public class MusicActivityTest extends AppTest {

    /**
     * True only when the shared player exists and its shadow reports STARTED. A prepared or paused
     * player counts as not playing, and so does the null left after the play button stops it.
     */
    private static boolean playing() {
        MediaPlayer player = MusicActivity.mMediaPlayer;
        return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
    }

    private static File file(String track) {
        // The path a downloaded track is expected at: the external storage root followed directly
        // by Config.DIR_MUSIC, then the track name plus ".mp3". For example, 夜空 gives a file named
        // 夜空.mp3 in that directory.
        return new File(Environment.getExternalStorageDirectory() + Config.DIR_MUSIC, track + ".mp3");
    }

    /** Whether the shared player plays the track's downloaded file. */
    private static boolean playing(String track) {
        // Builds a data source from the file path parsed as a Uri and compares it with the
        // shadow's. It matches only if the activity handed the player that same path.
        return playing() && shadowOf(MusicActivity.mMediaPlayer).getDataSource().equals(
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(file(track).getPath())));
    }

    /**
     * Runs before each test. With the started flag true, building MainActivity is enough to start
     * the tune, which the first test asserts right after setup.
     */
    @Before
    public void tuneOn() {
        PreferencesJPush.getInstance().saveMyapplicationMusicIsstart(true);
    }

    @Test
    public void theHomeScreenPlaysTheTuneAndAChosenTrackIsDownloadedPausedAndResumed() {
        signIn("13810000501");
        // Storage permissions are granted before any activity is built, so choosing a track
        // downloads and plays it without a permission request. The third test shows the request
        // that happens when they are missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(playing());
        assertTrue(MusicActivity.mMediaPlayer.isLooping());

        click(main.findViewById(R.id.actionbar_main_right));
        MusicActivity screen = next(main, MusicActivity.class);
        TextView name = screen.findViewById(R.id.music_name);
        // Before any choice the screen shows 流水潺潺, the bundled tune.
        assertEquals("流水潺潺", name.getText().toString());
        // The list must be loaded and the loading dialog gone before the chooser is opened, or the
        // dialog's page would have no rows.
        waitFor(() -> MusicActivity.mIndexMusicResultList != null && !MusicActivity.dialogLoading.isAdded());

        click(screen.findViewById(R.id.music_choose));
        DialogMusic dialog = (DialogMusic) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogMusic).findFirst().get();
        // The track rows sit in the first fragment of the dialog's own child manager, not the
        // activity's. Adapter position 1 is the second row.
        Fragment page = dialog.getChildFragmentManager().getFragments().get(0);
        RecyclerView tracks = page.getView().findViewById(R.id.fragment_dialogstar_recycler);
        click(tracks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_star_root));
        click(dialog.getView().findViewById(R.id.dialog_music_confirm));
        // The name switches as soon as the choice is confirmed, while the download and playback
        // finish later, hence the wait on the next line.
        assertEquals("夜空", name.getText().toString());

        waitFor(() -> playing("夜空"));
        // Checks by exact byte length that the whole download reached the disk.
        assertEquals(8044, file("夜空").length());
        assertTrue(MusicActivity.mMediaPlayer.isLooping());
        // After a choice, getMyApplicationMusic turns false and the saved start entry names the
        // track. The second test seeds this same state by hand.
        assertFalse(PreferencesJPush.getInstance().getMyApplicationMusic());
        assertTrue(PreferencesJPush.getInstance().getMyapplicationMusicStart().contains("夜空"));

        // The play button toggles. The first click releases the player to null and saves started
        // as false; the second click replays the same downloaded file and saves true.
        click(screen.findViewById(R.id.music_play));
        assertNull(MusicActivity.mMediaPlayer);
        assertFalse(PreferencesJPush.getInstance().getMyapplicationMusicIsstart());
        click(screen.findViewById(R.id.music_play));
        waitFor(() -> playing("夜空"));
        assertTrue(PreferencesJPush.getInstance().getMyapplicationMusicIsstart());
    }

    @Test
    public void aTrackTheServerNoLongerServesClosesTheLoadingDialog() {
        signIn("13810002101");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The saved entry carries m_id, m_name and m_music. Its URL points at a path under
        // Config.API_URL that is not served, so the download fails and no 远方.mp3 may appear.
        PreferencesJPush.getInstance().saveMyApplicationMusic(false);
        PreferencesJPush.getInstance().saveMyapplicationMusicStart("{\"m_id\":\"99\",\"m_name\":\"远方\",\"m_music\":\""
                + Config.API_URL + "music/gone.wav\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !MainActivity.dialogLoading.isAdded());
        assertFalse(playing());
        assertFalse(file("远方").exists());
    }

    @Test
    public void stepsWrapAroundTheListAndNeedTheNetworkAndStoragePermission() {
        signIn("13810000502");
        MusicActivity screen = Robolectric.buildActivity(MusicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)).setup().get();
        waitFor(() -> MusicActivity.mIndexMusicResultList != null && !MusicActivity.dialogLoading.isAdded());
        TextView name = screen.findViewById(R.id.music_name);

        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The real network info is kept so it can be restored after the offline check. While the
        // active network is null, a step shows the toast and leaves the name unchanged.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(screen.findViewById(R.id.music_next));
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals("流水潺潺", name.getText().toString());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // from the bundled 流水潺潺, the 5th track
        click(screen.findViewById(R.id.music_next));
        assertEquals("潮汐", name.getText().toString());
        // Without storage permission, the step asks for WRITE_EXTERNAL_STORAGE first. The test
        // calls the callback itself with request code 1 and a denial.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有权限授权", ShadowToast.getTextOfLatestToast());
        // After the denial the saved start entry is still empty, so no track was recorded.
        assertEquals("", PreferencesJPush.getInstance().getMyapplicationMusicStart());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(R.id.music_next));
        click(screen.findViewById(R.id.music_next));
        click(screen.findViewById(R.id.music_next));
        // With permissions granted, three more forward steps reach 清晨. One step back with
        // music_syg then shows 雪落, which must download and play.
        assertEquals("清晨", name.getText().toString());
        click(screen.findViewById(R.id.music_syg));
        assertEquals("雪落", name.getText().toString());
        waitFor(() -> playing("雪落"));
    }

    /** A server on 127.0.0.1 that answers one API path with the JSON, with Config.API_URL pointed at it. */
    public static HttpServer answering(String api, String json) throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the URL; a
        // backlog of 0 uses the system default.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // createContext matches by path prefix, so only requests under /api/ followed by the given
        // path are answered. Every answer is status 200 with the body's exact length, and the
        // exchange is closed.
        host.createContext("/api/" + api, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        host.start();
        // Config.API_URL is static, so every request the app makes from here on goes to this
        // server until the field changes again.
        Config.API_URL = "http://127.0.0.1:" + host.getAddress().getPort() + "/api/";
        return host;
    }

    @Test
    public void withNoTrackChosenTheStepsStayInAShortList() throws IOException {
        HttpServer host = answering("Index/music", "{\"code\":1,\"msg\":\"成功\",\"info\":[{\"m_id\":\"1\",\"m_name\":\"清晨\"},"
                + "{\"m_id\":\"2\",\"m_name\":\"夜空\"},{\"m_id\":\"3\",\"m_name\":\"细雨\"}]}");
        try {
            MusicActivity screen = Robolectric.buildActivity(MusicActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)).setup().get();
            // Waits for exactly the three served entries rather than any non-null list.
            waitFor(() -> MusicActivity.mIndexMusicResultList != null && MusicActivity.mIndexMusicResultList.size() == 3);
            // One forward step from a fresh screen shows 细雨, the third entry. One back step on
            // another fresh screen shows 清晨, the first.
            click(screen.findViewById(R.id.music_next));
            assertEquals("细雨", ((TextView) screen.findViewById(R.id.music_name)).getText().toString());
            MusicActivity again = Robolectric.buildActivity(MusicActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)).setup().get();
            click(again.findViewById(R.id.music_syg));
            assertEquals("清晨", ((TextView) again.findViewById(R.id.music_name)).getText().toString());
        } finally {
            // stop(0) closes the server at once. The static list is cleared so the next screen
            // loads its own list instead of these three entries.
            host.stop(0);
            MusicActivity.mIndexMusicResultList = null;
        }
    }
}
