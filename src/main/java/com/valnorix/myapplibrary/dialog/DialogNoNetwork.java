/*
 * Shows a non-cancelable dialog with a refresh image that checks connectivity when tapped. If
 * NetBroadcastReceiver.getNetWorkState returns true, the optional IDialogNoNetwork listener is
 * asked to send its request. Otherwise a second dialog, a DialogTowChoose built in onCreateView,
 * is shown; its left choice dismisses it, and its right choice opens the system wireless settings
 * and then dismisses it.
 */
package com.valnorix.myapplibrary.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnorix.myapplibrary.R;
import com.valnorix.myapplibrary.broadcast.NetBroadcastReceiver;

public class DialogNoNetwork extends NoTitleDialogFragment {

    private DialogTowChoose dialogTowChoose;
    private View mContentView;
    private ImageView dialogNonetworkRefresh;
    private IDialogNoNetwork iDialogNoNetwork;

    public static DialogNoNetwork getNewInstance() {
        return new DialogNoNetwork();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_nonetwork, container, false);
        // Built once per view build and reused for each refresh tap made while offline.
        dialogTowChoose = DialogTowChoose.getNewInstance("网络连接未开启，是否去开启","取消" ,"去开启")
                .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                    @Override
                    public void leftClickListener() {
                        dialogTowChoose.dismiss();
                    }

                    @Override
                    public void rightClickListener() {
                        // Started from this fragment, so the settings screen opens over its host
                        // activity.
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                        dialogTowChoose.dismiss();
                    }
                });
        dialogNonetworkRefresh = mContentView.findViewById(R.id.dialog_nonetwork_refresh);
        dialogNonetworkRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses this fragment's context. A true result leads to the listener's request;
                // false shows the settings prompt.
                if(NetBroadcastReceiver.getNetWorkState(getContext())){
                    if(iDialogNoNetwork!=null){
                        iDialogNoNetwork.NetworkSendRequest();
                    }
                }else {
                    // Shown with a null tag on this fragment's FragmentManager.
                    dialogTowChoose.show(getFragmentManager(),null);
                }
            }
        });
        setCancelable(false);
        return mContentView;
    }

    /**
     * Chaining setter. The listener lives only in this field, so after the system recreates the
     * dialog, a refresh tap while online does nothing.
     */
    public DialogNoNetwork setiDialogNoNetwork(IDialogNoNetwork iDialogNoNetwork) {
        this.iDialogNoNetwork = iDialogNoNetwork;
        return this;
    }

    public interface IDialogNoNetwork{
        void NetworkSendRequest();
    }
}
