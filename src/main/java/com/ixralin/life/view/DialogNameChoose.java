package com.ixralin.life.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixralin.life.R;
import com.ixralin.life.adapter.DialogNameChooseAdapter;
import com.ixralin.life.result.UserUsedNameResult;

import java.util.List;

/**
 * Bottom sheet of previously used names; picking one reports it through the callback and closes
 * the dialog.
 */
public class DialogNameChoose extends NoTitleDialogFragment {
    /**
     * The context belongs to this dialog only, so no destroyed activity is kept. The list is
     * static, so it is shared by every instance and overwritten by the next getNewInstance call;
     * the dialog shows whatever list was passed last.
     */
    private Context mContext;
    private static List<UserUsedNameResult> mUserUsedNameResultList;
    private DialogNameChooseAdapter adapter;
    /**
     * 点击回调
     */
    private IDialogNameChoose iDialogNameChoose;
    private RecyclerView dialogNamechooseRecycler;

    public static DialogNameChoose getNewInstance(Context context, List<UserUsedNameResult> userUsedNameResultList) {
        DialogNameChoose dialogNameChoose = new DialogNameChoose();
        // Neither value is kept in arguments, so a dialog recreated by the system has no context
        // and only the list still held in the static field.
        dialogNameChoose.mContext = context;
        mUserUsedNameResultList = userUsedNameResultList;
        return dialogNameChoose;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.dialog_namechoose, container, false);

        // A tap on the root view outside the list closes the dialog.
        mContentView.findViewById(R.id.dialog_namechoose_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialogNamechooseRecycler = mContentView.findViewById(R.id.dialog_namechoose_recycler);
        // Relies on the context from getNewInstance; it is null if that factory was never called.
        dialogNamechooseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DialogNameChooseAdapter(mUserUsedNameResultList);
        adapter.setiDialogNameChooseAdapter(new DialogNameChooseAdapter.IDialogNameChooseAdapter() {
            @Override
            public void onClick(UserUsedNameResult userUsedNameResult) {
                // The listener is optional; without one a pick only closes the dialog.
                if (iDialogNameChoose != null) {
                    iDialogNameChoose.onClickListener(userUsedNameResult);
                }
                dismiss();
            }
        });
        dialogNamechooseRecycler.setAdapter(adapter);
        return mContentView;
    }


    /**
     * Returns this so it can be chained after getNewInstance.
     */
    public DialogNameChoose setiDialogNameChoose(IDialogNameChoose iDialogNameChoose) {
        this.iDialogNameChoose = iDialogNameChoose;
        return this;
    }

    public interface IDialogNameChoose {
        void onClickListener(UserUsedNameResult userUsedNameResult);
    }
}
