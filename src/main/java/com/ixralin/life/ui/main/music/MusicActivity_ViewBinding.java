package com.ixralin.life.ui.main.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

/**
 * Binds the four fields of MusicActivity and sends the clicks of four views to onViewClicked;
 * unbind clears them again.
 */
public class MusicActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null here is how a second unbind is detected.
   */
  private MusicActivity target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View musicPlayView;
  private View musicChooseView;
  private View musicSygView;
  private View musicNextView;

  /**
   * Call only after setContentView, since the lookups go through the decor view.
   */
  @UiThread
  public MusicActivity_ViewBinding(MusicActivity target) {
    // With no source view given, the window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.musicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'musicName'", TextView.class);
    // The message names both the field and the click method, so a missing view reports what
    // depends on it.
    view = Utils.findRequiredView(source, R.id.music_play, "field 'musicPlay' and method 'onViewClicked'");
    target.musicPlay = Utils.castView(view, R.id.music_play, "field 'musicPlay'", ImageView.class);
    musicPlayView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share onViewClicked, which has to tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // musicPlayBg has no click handler, so no view is stored for it.
    target.musicPlayBg = Utils.findRequiredViewAsType(source, R.id.music_play_bg, "field 'musicPlayBg'", ImageView.class);
    // music_choose, music_syg and music_next have no fields, only clicks; their views are kept
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.music_choose, "method 'onViewClicked'");
    musicChooseView = view;
    // The debounce flag is shared by every DebouncingOnClickListener, so taps on two of these
    // views in the same frame run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_syg, "method 'onViewClicked'");
    musicSygView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_next, "method 'onViewClicked'");
    musicNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.musicName = null;
    target.musicPlay = null;
    target.musicPlayBg = null;

    // The listeners are detached so the views no longer call into the released activity.
    musicPlayView.setOnClickListener(null);
    musicPlayView = null;
    musicChooseView.setOnClickListener(null);
    musicChooseView = null;
    musicSygView.setOnClickListener(null);
    musicSygView = null;
    musicNextView.setOnClickListener(null);
    musicNextView = null;
  }
}
