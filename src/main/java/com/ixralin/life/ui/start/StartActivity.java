package com.ixralin.life.ui.start;

import android.content.Intent;

import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.ui.main.MainActivity;

/**
 * Entry screen that immediately forwards to MainActivity. It has no layout (0) and no presenter
 * (null).
 */
public class StartActivity extends BaseActivity {
    @Override
    protected int bindLayout() {
        return 0;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onViewInit() {
        // The screen is finished after forwarding, so Back on the home screen leaves the app.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
