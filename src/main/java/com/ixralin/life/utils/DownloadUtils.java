/*
 * Downloads a song's MP3 into a music folder on external storage and reports the outcome to one
 * listener. Work runs on a single background thread, and results come back as messages to a
 * Handler created in download, so callbacks run on the thread that called download. Control
 * bounces between the two. The background task sends GET_MP3_URL, the handler then schedules the
 * actual file download, and that task sends a success, exists or failure message.
 */
package com.ixralin.life.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.ixralin.life.result.IndexMusicResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.ParserConfigurationException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 歌曲下载工具类，单例模式
 */
public class DownloadUtils {
	/**
	 * Message codes that the handler in download switches on.
	 */
	private static final int SUCCESS_LRC = 0x01;
	private static final int FAILED_LRC = 0x02;
	private static final int SUCCESS_MP3 = 0x03;
	private static final int FAILED_MP3 = 0x04;
	private static final int GET_MP3_URL = 0x05;
	private static final int GET_FAILED_MP3_URL = 0x06;
	private static final int MUSIC_EXISTS = 0x07;
	private static DownloadUtils sInstance;

	/**
	 * The last target path. Each SUCCESS or EXISTS message carries its own path, so a later
	 * download overwriting this field does not change an earlier result.
	 */
	private String target;
	/**
	 * One thread, so downloads and their file checks never overlap and run in the order they were
	 * submitted.
	 */
	private ExecutorService mThreadPool = Executors.newSingleThreadExecutor();
	private static final String DOWNLOAD_URL = "/download?_o=%2Fsearch%2Fsong";

	/**
	 * Shared by every download; results of all pending downloads go to whichever listener was set
	 * last.
	 */
	private OnDownloadListener mListener;

	public DownloadUtils setListener(OnDownloadListener listener) {
		this.mListener = listener;
		return this;
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized DownloadUtils getsInstance() {
		if (sInstance == null) {
			try {
				sInstance = new DownloadUtils();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
		}
		return sInstance;
	}

	private DownloadUtils() throws ParserConfigurationException {
	}

	/**
	 * 下载歌曲
	 *
	 * @param indexMusicResult
	 */
	public void download(final IndexMusicResult indexMusicResult) {
		// new Handler() binds to the calling thread's Looper, so download must be called on a
		// thread that has one, such as the main thread.
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case SUCCESS_LRC:
						if (mListener != null) {
							mListener.onDowload("歌词下载成功");
						}
						break;
					case FAILED_LRC:
						if (mListener != null) {
							mListener.onFailed("歌词下载失败");
						}
						break;
					case SUCCESS_MP3:
						if (mListener != null) {
							mListener.onDowload((String) msg.obj);
						}
						break;
					case FAILED_MP3:
						if (mListener != null) {
							mListener.onFailed("下载失败");
						}
						break;
					case GET_MP3_URL:
						// Runs on the handler's thread and hands the name and address back to the
						// executor for the real download.
						downloadMusic(indexMusicResult.getM_name(), indexMusicResult.getM_music(), this);
						break;
					case GET_FAILED_MP3_URL:
						if (mListener != null) {
							mListener.onFailed("下载失败,该歌曲为收费或VIP类型");
						}
						break;
					// An existing file is reported through onFailed with its path, so the song is
					// not downloaded twice.
					case MUSIC_EXISTS:
						if (mListener != null) {
							mListener.onFailed((String) msg.obj);
						}
						break;
				}
			}
		};
		getDownloadMusicURL(indexMusicResult, handler);
	}

	/**
	 * 获取歌曲mp3下载链接
	 *
	 * @param indexMusicResult 歌曲资源
	 * @param handler 异步消息处理器
	 */
	private void getDownloadMusicURL(final IndexMusicResult indexMusicResult, final Handler handler) {
		mThreadPool.execute(new Runnable() {

			@Override
			public void run() {
				// 获取下载页面url地址
				String url = indexMusicResult.getM_music();
				System.out.println("下载页面url = " + url);

				Message msg = handler.obtainMessage(GET_MP3_URL, indexMusicResult.getM_music());
				msg.sendToTarget();
			}
		});
	}

	/**
	 * 下载歌曲
	 *
	 * @param url  歌曲下载url
	 * @param handler 异步消息处理器
	 */
	private void downloadMusic(String name, String url, final Handler handler) {
		mThreadPool.execute(new Runnable() {

			@Override
			public void run() {
				File musicDirFile = new File(Environment.getExternalStorageDirectory() + Config.DIR_MUSIC);
				if (!musicDirFile.exists()) { // 目录不存在 则创建
					musicDirFile.mkdirs();
				}
				String mp3url = url;
				// The song name becomes the file name: name "Song" gives <music dir>/Song.mp3.
				target = musicDirFile + "/" + name + ".mp3";
				System.out.println(mp3url);
				System.out.println(target);
				File fileTarget = new File(target);
				// A name whose path parts lead out of the music folder fails before any request is
				// made.
				if (!isInsideDir(musicDirFile, fileTarget)) {
					handler.obtainMessage(FAILED_MP3).sendToTarget();
				} else if (fileTarget.exists()) {
					// 如果文件已经存在
					handler.obtainMessage(MUSIC_EXISTS, target).sendToTarget();
				} else {
					OkHttpClient client = new OkHttpClient();
					Request request = new Request.Builder().url(mp3url).build();
					System.out.println(request);
					try {
						Response response = client.newCall(request).execute();
						if (response.isSuccessful()) {
							// The whole body is read into memory before the file is written.
							byte[] bytes = response.body().bytes();
							try (FileOutputStream ps = new FileOutputStream(fileTarget)) {
								ps.write(bytes, 0, bytes.length);
							}
							handler.obtainMessage(SUCCESS_MP3, target).sendToTarget();
						} else {
							response.close();
							handler.obtainMessage(FAILED_MP3).sendToTarget();
						}
					} catch (IOException e) {
						e.printStackTrace();
						// A partly written file is removed, so it is not taken for the song later.
						fileTarget.delete();
						handler.obtainMessage(FAILED_MP3).sendToTarget();
					}
				}
			}
		});
	}
	
	/**
	 * Canonical paths resolve ".." and links; the trailing separator keeps a sibling such as
	 * /sdcard/rensheng_music2 from matching /sdcard/rensheng_music. Any IOException counts as
	 * outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 下载回调接口
	 */
	public interface OnDownloadListener {

		void onDowload(String url);

		void onFailed(String error);
	}
}
