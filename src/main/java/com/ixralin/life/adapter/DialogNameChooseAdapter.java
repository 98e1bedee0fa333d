/*
 * Shows UserUsedNameResult entries in item_dialognamechoose rows, each with a name and a use count
 * followed by "次". Tapping a row hands its entry to the listener set through
 * setiDialogNameChooseAdapter.
 */
package com.ixralin.life.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.result.UserUsedNameResult;

import java.util.List;

/**
 * 历史使用名称
 */

public class DialogNameChooseAdapter extends BaseQuickAdapter<UserUsedNameResult, BaseViewHolder> {

    public interface IDialogNameChooseAdapter {
        void onClick(UserUsedNameResult mUserUsedNameResult);
    }

    /**
     * The list is given to the base adapter at construction, so rows appear without a later data
     * call.
     */
    public DialogNameChooseAdapter(List<UserUsedNameResult> datas) {
        super(R.layout.item_dialognamechoose, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserUsedNameResult item) {
        helper.getView(R.id.item_dialognamechoose_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogNameChooseAdapter != null)
                    iDialogNameChooseAdapter.onClick(item);
            }
        });
        helper.setText(R.id.item_dialognamechoose_name, item.getUn_name());
        // The count is joined to the "次" suffix by string concatenation; for example, 3 shows as
        // "3次".
        helper.setText(R.id.item_dialognamechoose_count, item.getUn_count() + "次");
    }


    private IDialogNameChooseAdapter iDialogNameChooseAdapter;

    public void setiDialogNameChooseAdapter(IDialogNameChooseAdapter iDialogNameChooseAdapter) {
        this.iDialogNameChooseAdapter = iDialogNameChooseAdapter;
    }
}
