/*
 * Lets the user pick one report type from a list and exposes the chosen id and name through
 * getRt_id and getRt_name. A row click stores that item's id and name, then rebinds all rows so
 * the chosen one shows its image and highlight colour.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.result.IndexReportTypeResult;

public class ReportAdapter extends BaseQuickAdapter<IndexReportTypeResult,BaseViewHolder> {

    private Context context;
    /**
     * Both start empty, so the getters return empty strings until a row is clicked.
     */
    private String rt_id,rt_name;

    public ReportAdapter(Context context) {
        super(R.layout.item_report);
        this.context = context;
        this.rt_id = "";
        this.rt_name = "";
    }



    @Override
    protected void convert(BaseViewHolder helper, final IndexReportTypeResult item) {

        helper.getView(R.id.item_report_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rt_id = item.getRt_id();
                rt_name = item.getRt_name();
                notifyDataSetChanged();
            }
        });

        helper.setText(R.id.item_report_name,item.getRt_name());
        helper.setText(R.id.item_report_desc,item.getRt_desc());

        // Rows are matched to the choice by rt_id. The chosen row shows the image and both texts
        // in c_ff13f5d2, and the others use c_ffffff.
        helper.setVisible(R.id.item_report_image,rt_id.equals(item.getRt_id()));

        helper.setTextColor(R.id.item_report_name,context.getResources().getColor(rt_id.equals(item.getRt_id())? R.color.c_ff13f5d2:R.color.c_ffffff));
        helper.setTextColor(R.id.item_report_desc,context.getResources().getColor(!rt_id.equals(item.getRt_id())? R.color.c_ffffff:R.color.c_ff13f5d2));

    }

    public String getRt_id() {
        return rt_id;
    }

    public String getRt_name() {
        return rt_name;
    }
}
