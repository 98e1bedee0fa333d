/*
 * Shows a static about screen: the layout comes from bindLayout, no presenter is attached, and
 * onViewInit sets the action bar title and a back arrow that closes the activity. sendRequest is
 * empty because the screen loads no data.
 */
package com.ixralin.life.ui.setting.about;

import android.view.View;

import butterknife.BindView;

import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.view.ActionBarLogin;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;

    @Override
    protected int bindLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onViewInit() {
        actionbar.reset()
                .setTitle("关于我们")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              finish();
                                          }
                                      }
                );

    }

    @Override
    protected void sendRequest() {

    }
}
