/*
 * Base screen for the app's pages. Subclasses supply a layout id, a presenter and view setup, and
 * onCreate runs them in a fixed order. It then calls sendRequest when the network is up, or shows
 * the no-network dialog when it is not. The current activity, the network-change listener and both
 * dialogs live in static fields, so whichever page ran onCreate last owns them, and their
 * callbacks reach that page. onNetChange and the no-network dialog's retry both lead back to
 * sendRequest. playMusic tears down the player shared through MusicActivity.mMediaPlayer and
 * rebuilds it from either a bundled raw file or a downloaded track, closing the loading dialog
 * once playback starts.
 */
package com.ixralin.life.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.ixralin.life.R;
import com.ixralin.life.result.IndexMusicResult;
import com.ixralin.life.ui.main.music.MusicActivity;
import com.ixralin.life.utils.ActivityManagerUtil;
import com.ixralin.life.utils.DownloadUtils;
import com.ixralin.life.utils.FileUtils;
import com.ixralin.life.utils.PreferencesJPush;
import com.valnorix.myapplibrary.broadcast.NetBroadcastReceiver;
import com.valnorix.myapplibrary.dialog.DialogLoading;
import com.valnorix.myapplibrary.dialog.DialogNoNetwork;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.io.IOException;
import java.util.List;

/**
 * activity页面的基类
 */
public abstract class BaseActivity<V extends IView, P extends BasePresenter<V>> extends RxAppCompatActivity implements NetBroadcastReceiver.INetEvevt {

    // 当前的activity
    public static Activity mActivity;
    // 判断网络变化时
    public static NetBroadcastReceiver.INetEvevt evevt;

    // 展示启动音乐的集合
    public static List<IndexMusicResult> mIndexMusicResultList;
    /**
     * Fetched in onCreate so that onKeyDown can change the music stream volume directly.
     */
    private AudioManager audio;

    // 网络加载中dialog
    public static DialogLoading dialogLoading;
    // 无网络dialog
    public static DialogNoNetwork dialogNoNetwork;

    // 绑定的布局id
    protected abstract int bindLayout();

    // 绑定的presenter
    protected abstract P bindPresenter();

    // 初始化布局
    protected abstract void onViewInit();

    // 逻辑性代码
    protected void sendRequest() {
    }

    /**
     * The presenter is attached before the layout is set and before onViewInit, so subclasses can
     * already call getPresenter while setting up views. ButterKnife binds only after
     * setContentView because it needs the inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audio = (AudioManager) this.getSystemService(this.AUDIO_SERVICE);
        // On Lollipop and up, the layout is drawn under a transparent status bar. On KitKat only
        // the translucent flag is available, and older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //当版本大于等于5
            Window window = this.getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //让布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //添加 Flag 把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //当版本大于等于4.4
            Window window = this.getWindow();
            //添加 flag 透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Every page overwrites these in onCreate, so they point at the newest page created, which
        // is not necessarily the one in front after going back.
        mActivity = this;
        evevt = this;
        // 初始化无网络弹出框
        dialogNoNetwork = DialogNoNetwork.getNewInstance().setiDialogNoNetwork(new DialogNoNetwork.IDialogNoNetwork() {
            @Override
            public void NetworkSendRequest() {
                // The retry runs sendRequest of the page that created this dialog instance, since
                // each onCreate builds a new one.
                sendRequest();
            }
        });
        //使矢量图支持5.0以下
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // 添加activity
        ActivityManagerUtil.getInstance().addActivity(this);

        // 初始化网络加载框
        dialogLoading = DialogLoading.getNewInstance();
        // May be null for pages without a presenter. attachView and detachView are guarded for
        // that, but getPresenter hands back null as is.
        mPresenter = bindPresenter();
        // 绑定接口和presenter
        if (mPresenter != null) {
            // Unchecked cast, so the subclass itself has to implement V for the presenter's calls
            // on its view to fit.
            mPresenter.attachView((V) this);
        }
        // 设置布局
        if (bindLayout() != 0) {
            // A layout id of 0 skips setContentView. bindLayout is called twice here, once to test
            // and once to set.
            setContentView(bindLayout());
        }
        // 注册ButterKnife
        ButterKnife.bind(this);
        // 执行view初始化
        onViewInit();
        // 判断是否网络正常
        boolean netState = NetBroadcastReceiver.getNetWorkState(this);
        // Connectivity is checked only once at creation; later changes arrive through onNetChange.
        if (netState) {
            // 执行发送请求
            sendRequest();
        } else {
            // The isAdded check keeps the shared dialog from being shown while it is already
            // added, which the fragment manager would reject with an exception.
            if (dialogNoNetwork != null && !dialogNoNetwork.isAdded()) {
                dialogNoNetwork.show(getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * Called with the new connectivity state. On reconnect the dialog is closed and the request is
     * sent again, so sendRequest can run several times for one page.
     */
    @Override
    public void onNetChange(boolean netStatus) {
        if (netStatus) {
            if (dialogNoNetwork.isAdded()) {
                dialogNoNetwork.dismiss();
            }
            // 有网，则执行发送请求
            sendRequest();
        } else {
            // Losing the network only shows a toast; within this class the no-network dialog is
            // shown only from onCreate.
            ToastConter.getInstance().show("请检查网络是否连接");
        }
    }

    /**
     * Set in onCreate from bindPresenter and detached in onDestroy.
     */
    private P mPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除activity
        ActivityManagerUtil.getInstance().removeActivity(this);
        if (mPresenter != null) {
            // Undoes the attachView from onCreate; the pair brackets the page's lifetime.
            mPresenter.detachView();
        }
        // 销毁加载框
        if (dialogLoading.isAdded()) {
            // The loading dialog is static, so this can close one that a newer page opened.
            dialogLoading.dismiss();
        }
        // The statics let go of this page unless a newer page has taken them over.
        if (mActivity == this) {
            // Cleared together because onCreate sets them together.
            mActivity = null;
            evevt = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session start, paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 获取 presenter
     */
    protected P getPresenter() {
        return mPresenter;
    }

    /**
     * Back and both volume keys are always consumed by returning true; every other key gets the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (dialogNoNetwork.isAdded()) {
                    // While the no-network dialog is up, back sends the whole task to the
                    // background instead of leaving this page.
                    this.moveTaskToBack(true);
                } else {
                    // Otherwise the page is only handed to ActivityManagerUtil. super.onKeyDown is
                    // never reached for back, so the framework's default back handling does not
                    // run.
                    ActivityManagerUtil.getInstance().removeActivity(this);
                }
                return true;

            case KeyEvent.KEYCODE_VOLUME_UP://调大音量
                // Always changes the music stream, whatever stream would otherwise be active, and
                // shows the volume panel with a feedback sound.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN://调小音量
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 播放音乐
     */
    public void playMusic() {
        // A previous player is stopped only if it is playing, but it is always released. So before
        // a new one is built, no old one is left.
        if (MusicActivity.mMediaPlayer != null) {
            if (MusicActivity.mMediaPlayer.isPlaying()) {
                MusicActivity.mMediaPlayer.stop();
            }
            MusicActivity.mMediaPlayer.release();
            MusicActivity.mMediaPlayer = null;
        }
        // The player is always null by now, so only the start-music preference decides whether
        // anything plays.
        if (MusicActivity.mMediaPlayer == null && PreferencesJPush.getInstance().getMyapplicationMusicIsstart()) {
            if (dialogLoading != null && !dialogLoading.isAdded()) {
                // The loading dialog stays up until the player starts, then closes 500 ms later; a
                // background thread waits and the main thread dismisses it.
                dialogLoading.show(getSupportFragmentManager(), null);
            }
            // 如果默认开机启动音乐
            if (PreferencesJPush.getInstance().getMyApplicationMusic()) {
                // MediaPlayer.create returns an already prepared player, so start can follow at
                // once. Looping keeps the track going until something releases the player.
                MusicActivity.mMediaPlayer = MediaPlayer.create(this, R.raw.start);
                MusicActivity.mMediaPlayer.setLooping(true);
                MusicActivity.mMediaPlayer.start();
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(() -> {
                            // isAdded is checked again because the dialog may already have been
                            // closed elsewhere during the wait.
                            if (dialogLoading.isAdded()) {
                                dialogLoading.dismiss();
                            }
                        });
                    }
                }.start();
            } else {
                // Without both storage permissions no download starts and the user is asked to
                // grant them.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat
                        .checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    ToastConter.getInstance().show("请授权后，再进行操作");
                    // Nothing here resumes playback after the permissions are granted.
                    ActivityCompat.requestPermissions(BaseActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6662);
                } else {
                    // 非默认启动，执行下载音乐
                    DownloadUtils.getsInstance().setListener(new DownloadUtils.OnDownloadListener() {
                        @Override
                        public void onDowload(String url) {
                            // The track passed to download is the stored start-music preference,
                            // parsed as JSON into an IndexMusicResult. Here the result arrives as
                            // a location, parsed as a Uri, and a new player is built for it each
                            // time.
                            MusicActivity.mMediaPlayer = new MediaPlayer();
                            MusicActivity.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            try {
                                MusicActivity.mMediaPlayer.setDataSource(BaseActivity.this, Uri.parse(url));
                                MusicActivity.mMediaPlayer.setLooping(true);
                                // prepareAsync returns at once; start happens in onPrepared, and
                                // the loading dialog stays up until then.
                                MusicActivity.mMediaPlayer.prepareAsync();
                                MusicActivity.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        MusicActivity.mMediaPlayer.start();
                                        // Same delayed close of the loading dialog as for the
                                        // bundled track.
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Thread.sleep(500);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                                runOnUiThread(() -> {
                                                    if (dialogLoading.isAdded()) {
                                                        dialogLoading.dismiss();
                                                    }
                                                });
                                            }
                                        }.start();
                                    }
                                });
                            } catch (IOException e) {
                                // A fresh download that cannot be used as a data source is
                                // deleted; fetching it again would give the same file, so the
                                // loading dialog is closed instead.
                                FileUtils.deleteFile(url);
                                if (dialogLoading.isAdded()) {
                                    dialogLoading.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onFailed(String errorMsg) {
                            // The fixed failure text means there is nothing to play: a player that
                            // is still playing is released and the dialog is closed.
                            if ("下载失败".equals(errorMsg)) {
                                if (MusicActivity.mMediaPlayer != null && MusicActivity.mMediaPlayer.isPlaying()) {
                                    MusicActivity.mMediaPlayer.stop();
                                    MusicActivity.mMediaPlayer.release();
                                    MusicActivity.mMediaPlayer = null;
                                }
                                if (dialogLoading.isAdded()) {
                                    dialogLoading.dismiss();
                                }
                            } else {
                                // Any other message is treated as a location to play and handled
                                // like the onDowload result.
                                MusicActivity.mMediaPlayer = new MediaPlayer();
                                MusicActivity.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                try {
                                    MusicActivity.mMediaPlayer.setDataSource(BaseActivity.this, Uri.parse(errorMsg));
                                    MusicActivity.mMediaPlayer.setLooping(true);
                                    MusicActivity.mMediaPlayer.prepareAsync();
                                    MusicActivity.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mediaPlayer) {
                                            MusicActivity.mMediaPlayer.start();
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        Thread.sleep(500);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                    runOnUiThread(() -> {
                                                        if (dialogLoading.isAdded()) {
                                                            dialogLoading.dismiss();
                                                        }
                                                    });
                                                }
                                            }.start();
                                        }
                                    });
                                } catch (IOException e) {
                                    // Unlike onDowload, a file that fails here is deleted and
                                    // playMusic starts over from the top. That tears down this
                                    // player and requests the download again.
                                    FileUtils.deleteFile(errorMsg);
                                    playMusic();
                                }
                            }
                        }
                    }).download(JSON.parseObject(PreferencesJPush.getInstance().getMyapplicationMusicStart(), IndexMusicResult.class));
                }
            }
        }
    }
}
