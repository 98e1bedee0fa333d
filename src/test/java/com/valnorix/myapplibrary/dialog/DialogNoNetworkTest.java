/*
 * Robolectric tests of the no-network dialog on two screens. Network loss is simulated by setting
 * the ConnectivityManager shadow's active network to null, and the network is restored by putting
 * back the NetworkInfo saved before. One test covers the retry button on the joined-events list,
 * first offline and then online. The other starts the home screen offline and sends a connectivity
 * broadcast, which must close the dialog and let the tabs fill. shown() idles the main looper
 * first so that dialogs shown by posted work are found, and it returns null when none of the type
 * is present.
 */
package com.valnorix.myapplibrary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.ui.main.cike.CiKeFragment;
import com.ixralin.life.ui.main.cike.CiKeFragmentTest;
import com.ixralin.life.ui.message.setting.joinevent.JoinEventActivity;
import com.ixralin.life.ui.start.StartActivity;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class DialogNoNetworkTest extends AppTest {

    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null));
    }

    @Test
    public void withoutNetworkAtStartTheRetrySendsTheRequestOnceTheNetworkIsBack() {
        signIn("13810000601");
        // Joining event 4 beforehand gives the joined-events list exactly one row to load once the
        // network is back.
        call(API.INDEXADDJOIN, "eid", "4");
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so that it can be restored later. Setting it to null makes
        // the app see no connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        JoinEventActivity screen = Robolectric.buildActivity(JoinEventActivity.class,
                new Intent(app, JoinEventActivity.class)).setup().get();
        DialogNoNetwork noNetwork = shown(screen, DialogNoNetwork.class);
        RecyclerView list = screen.findViewById(R.id.activity_list_recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(0, adapter.getData().size());

        // still offline: the retry offers the network settings
        noNetwork.getView().findViewById(R.id.dialog_nonetwork_refresh).performClick();
        // While still offline, retry must offer the network settings through a two-choice dialog
        // rather than load the list.
        DialogTowChoose settings = shown(screen, DialogTowChoose.class);
        assertEquals("网络连接未开启，是否去开启", ((TextView) settings.getView().findViewById(R.id.dialog_twochoose_content)).getText().toString());
        settings.getView().findViewById(R.id.dialog_twochoose_right).performClick();
        // The right button must start the system's wireless settings. The list stays empty because
        // nothing was loaded while offline.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(0, adapter.getData().size());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        noNetwork.getView().findViewById(R.id.dialog_nonetwork_refresh).performClick();
        // With the network restored, the same retry button must load the list, which then holds
        // the one joined event.
        waitFor(() -> adapter.getData().size() == 1);

        // the system's broadcast of the network's return closes the dialog
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // After CONNECTIVITY_ACTION is sent with the network back and the looper idled, the dialog
        // must no longer be added.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(noNetwork.isAdded());
    }

    @Test
    public void theHomeScreenStartedOfflineFillsAndItsDialogClosesOnceTheNetworkIsBack() {
        signIn("13810000602");
        // One past event, a stored birthday and a lifespan give the home tab's cike_guiji list
        // data to show once requests succeed.
        CiKeFragmentTest.addEvent("旧事", "2000", "2001");
        Preferences.getInstance().saveBirthday("1990-01-01");
        Preferences.getInstance().saveMaxage("80");
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // offline, the tabs' first requests find no server
        Config.API_URL = "http://127.0.0.1:1/";

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // MainActivity is built from the intent StartActivity started, so it receives whatever
        // that intent carries.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        DialogNoNetwork noNetwork = shown(home.get(), DialogNoNetwork.class);
        View now = last(home.get(), CiKeFragment.class).getView();
        TextView weather = now.findViewById(R.id.cike_weather);
        BaseQuickAdapter<?, ?> guiji = (BaseQuickAdapter<?, ?>) ((RecyclerView) now.findViewById(R.id.cike_guiji)).getAdapter();
        // Offline, the failed requests must show the network toast, and the weather text stays
        // empty.
        waitFor(() -> "网络连接断开，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", weather.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The network and the server address are both restored before the broadcast, so requests
        // the broadcast triggers can succeed.
        pointAtServer();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(noNetwork.isAdded());
        // A weather text of 晴 and a non-empty cike_guiji list show that the home tab reloaded
        // after the broadcast.
        waitFor(() -> "晴".equals(weather.getText().toString()) && !guiji.getData().isEmpty());
        home.pause().stop().destroy();
    }
}
