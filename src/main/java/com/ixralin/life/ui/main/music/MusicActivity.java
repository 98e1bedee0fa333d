/*
 * Plays background tracks from a server-fetched list. The presenter's IndexMusic request fills
 * mIndexMusicResultList, and until it arrives the buttons do nothing past the network check. The
 * chosen track is kept in mIndexMusicResult and saved as JSON through PreferencesJPush, so
 * onViewInit can show its name the next time the screen opens. A separate preference flag records
 * whether music is playing. Choosing, previous and next all go through play(), which asks for
 * storage permissions before initMediaPlayer saves state, starts the animation and calls
 * playMusic().
 */
package com.ixralin.life.ui.main.music;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.result.IndexMusicResult;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogMusic;
import com.valnorix.myapplibrary.broadcast.NetBroadcastReceiver;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.util.List;

public class MusicActivity extends BaseActivity<MusicContract.View, MusicPresenter> implements MusicContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.music_name)
    TextView musicName;
    @BindView(R.id.music_play)
    ImageView musicPlay;
    @BindView(R.id.music_play_bg)
    ImageView musicPlayBg;

    private IndexMusicResult mIndexMusicResult;
    private AnimationDrawable animationDrawable;
    private int index;
    /**
     * Static, so the player outlives this activity and a reopened screen can read whether it is
     * still playing; onViewInit only reads it.
     */
    public static MediaPlayer mMediaPlayer = null;

    @Override
    protected int bindLayout() {
        return R.layout.activity_music;
    }

    @Override
    protected MusicPresenter bindPresenter() {
        return new MusicPresenter(this);
    }

    @Override
    protected void onViewInit() {
        actionbar.reset()
                .setTitle("音乐")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The AnimationDrawable is read back from the view's background after setting it, and
        // every later start or stop uses that reference.
        musicPlayBg.setBackgroundResource(R.drawable.music_play_anim);
        animationDrawable = (AnimationDrawable) musicPlayBg.getBackground();
        // An empty stored value leaves mIndexMusicResult null and shows a fixed default name,
        // which sends the previous and next handlers into their catch blocks.
        if ("".equals(PreferencesJPush.getInstance().getMyapplicationMusicStart())) {
            musicName.setText("流水潺潺");
        } else {
            mIndexMusicResult = JSON.parseObject(PreferencesJPush.getInstance().getMyapplicationMusicStart(), IndexMusicResult.class);
            musicName.setText(mIndexMusicResult.getM_name());
        }

        // Icon and animation follow the shared player's real state rather than the saved flag;
        // with no player, both show stopped.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                musicPlay.setImageResource(R.mipmap.icon_play_40);
                animationDrawable.start();
            } else {
                musicPlay.setImageResource(R.mipmap.icon_play_stop);
                animationDrawable.stop();
            }
        } else {
            musicPlay.setImageResource(R.mipmap.icon_play_stop);
            animationDrawable.stop();
        }
    }

    @Override
    protected void sendRequest() {
        // Showing is skipped when the loading dialog is already added, so the same dialog fragment
        // is not added twice.
        if (dialogLoading != null && !dialogLoading.isAdded()) {
            dialogLoading.show(getSupportFragmentManager(), null);
        }
        getPresenter().IndexMusic();
    }

    @OnClick({R.id.music_choose, R.id.music_syg, R.id.music_next, R.id.music_play})
    public void onViewClicked(View view) {
        // The network is checked first on every button, and nothing else runs until
        // IndexMusicReturn has stored the list.
        if (!NetBroadcastReceiver.getNetWorkState(this)) {
            ToastConter.getInstance().show("网络连接失败，请检查网络");
            return;
        }
        if (mIndexMusicResultList != null) {
            switch (view.getId()) {
                case R.id.music_choose:
                    chooseMusic();
                    break;
                case R.id.music_syg:
                    // The scan goes through the whole list without breaking, so the last id match
                    // wins. The step back wraps: with 4 tracks, the one at 0 goes to 3. If the
                    // current track is not in the list, index keeps its old value.
                    try {
                        for (int i = 0; i < mIndexMusicResultList.size(); i++) {
                            if (mIndexMusicResultList.get(i).getM_id().equals(mIndexMusicResult.getM_id())) {
                                index = i == 0 ? mIndexMusicResultList.size() - 1 : i - 1;
                            }
                        }
                    } catch (Exception e) {
                        // No track chosen yet: the bundled 流水潺潺 counts as position 4, wrapped to
                        // the list's length like the steps above.
                        index = 3 % mIndexMusicResultList.size();
                    }
                    mIndexMusicResult = mIndexMusicResultList.get(index);
                    musicName.setText(mIndexMusicResult.getM_name());
                    play();
                    break;
                case R.id.music_next:
                    // This is the same scan stepping forward: with 4 tracks, the one at 3 wraps to
                    // 0. With no track chosen the comparison throws, and the catch picks 5 modulo
                    // the size, e.g. 2 for a 3-track list.
                    try {
                        for (int i = 0; i < mIndexMusicResultList.size(); i++) {
                            if (mIndexMusicResultList.get(i).getM_id().equals(mIndexMusicResult.getM_id())) {
                                index = i == mIndexMusicResultList.size() - 1 ? 0 : i + 1;
                            }
                        }
                    } catch (Exception e) {
                        index = 5 % mIndexMusicResultList.size();
                    }
                    mIndexMusicResult = mIndexMusicResultList.get(index);
                    musicName.setText(mIndexMusicResult.getM_name());
                    play();
                    break;
                case R.id.music_play:
                    // The saved flag, not the player, decides the toggle, and it is written before
                    // playMusic() in both branches so the new state is stored first.
                    if (PreferencesJPush.getInstance().getMyapplicationMusicIsstart()) {
                        PreferencesJPush.getInstance().saveMyapplicationMusicIsstart(false);
                        animationDrawable.stop();
                        musicPlay.setImageResource(R.mipmap.icon_play_stop);
                        playMusic();
                    } else {
                        animationDrawable.start();
                        musicPlay.setImageResource(R.mipmap.icon_play_40);
                        PreferencesJPush.getInstance().saveMyapplicationMusicIsstart(true);
                        playMusic();
                    }
                    break;
            }
        }
    }

    @Override
    public void IndexMusicReturn(List<IndexMusicResult> indexMusicResultList) {
        // Once this is stored, the buttons in onViewClicked start working.
        mIndexMusicResultList = indexMusicResultList;

        dialogLoading.dismiss();
    }

    private void chooseMusic() {
        // The dialog gets the list and the current pick; a null confirmation leaves the selection
        // unchanged.
        DialogMusic.getNewInstance(mIndexMusicResultList, mIndexMusicResult)
                .setiDialogMusic(new DialogMusic.IDialogMusic() {
                    @Override
                    public void confirm(IndexMusicResult indexMusicResult) {
                        if (indexMusicResult != null) {
                            mIndexMusicResult = indexMusicResult;
                            musicName.setText(mIndexMusicResult.getM_name());
                            play();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Write permission is checked before read, each with its own request code. Only when both are
     * already granted does playback start here; otherwise onRequestPermissionsResult takes over.
     */
    public void play() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            initMediaPlayer();
        }
    }

    private void initMediaPlayer() {
        // Saves the chosen track as JSON, which onViewInit parses to restore its name, and sets
        // the playing flag to true before playMusic().
        PreferencesJPush.getInstance().saveMyApplicationMusic(false);
        PreferencesJPush.getInstance().saveMyapplicationMusicStart(JSON.toJSONString(mIndexMusicResult));
        animationDrawable.start();
        musicPlay.setImageResource(R.mipmap.icon_play_40);
        PreferencesJPush.getInstance().saveMyapplicationMusicIsstart(true);
        playMusic();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 1 and 2 match the requests in play(); either grant starts playback, while a denial
        // only shows a toast.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initMediaPlayer();
                } else {
                    ToastConter.getInstance().show("没有权限授权");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initMediaPlayer();
                } else {
                    ToastConter.getInstance().show("没有权限授权");
                }
                break;
            default:
                break;
        }
    }

}
