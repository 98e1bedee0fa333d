/*
 * Shows a report form for a post or a guest entry. The form has a header describing the reported
 * item, a list of report types loaded from the server, and a footer with submit and cancel
 * buttons. The post and the guest entry arrive as serializable intent extras, and the header is
 * filled from whichever is present. Pulling to refresh calls sendRequest, which asks the presenter
 * for types and locks the refresh control until IndexReportTypeReturn fills the adapter.
 * Submitting hands the adapter's selected type to the presenter, and IndexReportReturn shows the
 * server message and closes the screen.
 */
package com.ixralin.life.ui.event.report;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixralin.life.R;
import com.ixralin.life.adapter.ReportAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.result.IndexGuestListResult;
import com.ixralin.life.result.IndexReportTypeResult;
import com.ixralin.life.view.ActionBarLogin;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.util.List;

public class ReportActivity extends BaseActivity<ReportContract.View, ReportPresenter> implements ReportContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.activity_list_swiperefresh)
    SwipeRefreshLayout activityListSwiperefresh;
    @BindView(R.id.activity_list_recycler)
    RecyclerView activityListRecycler;

    private View HeaderView;
    private View FooterView;


    private ReportAdapter reportAdapter;

    /**
     * Reported post, read from the "indexXGView" extra; null when that extra is absent.
     */
    private IndexXGView indexXGView;
    /**
     * Guest entry, read from the "indexGuestListResult" extra; when set, the submit button sends a
     * guest report instead of a post report.
     */
    private IndexGuestListResult indexGuestListResult;

    private TextView headerReportTpname;
    private TextView headerReportUsername;
    private ImageView headerReportSex;
    private TextView headerReportContent;
    private TextView bottomReportConture;
    private TextView bottomReportCancel;


    @Override
    protected int bindLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected ReportPresenter bindPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void onViewInit() {

        indexXGView = (IndexXGView) getIntent().getSerializableExtra("indexXGView");
        indexGuestListResult = (IndexGuestListResult) getIntent().getSerializableExtra("indexGuestListResult");

        actionbar.reset().setTitle("").setBackImage(R.mipmap.icon_nav_left_24).addBackImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportActivity.this.finish();
            }
        });

        activityListRecycler.setLayoutManager(new LinearLayoutManager(this));

        reportAdapter = new ReportAdapter(this);

        HeaderView = LayoutInflater.from(this).inflate(R.layout.header_report, null);

        headerReportTpname = HeaderView.findViewById(R.id.header_report_tpname);
        headerReportUsername = HeaderView.findViewById(R.id.header_report_username);
        headerReportSex = HeaderView.findViewById(R.id.header_report_sex);
        headerReportContent = HeaderView.findViewById(R.id.header_report_content);

        // Post values are written first, so when a guest entry is also present the block below
        // overwrites the username and content while the post's name stays.
        if (indexXGView != null) {
            headerReportTpname.setText(indexXGView.getE_name());
            headerReportUsername.setText(indexXGView.getTp_username());
            headerReportSex.setImageResource("1".equals(indexXGView.getU_sex()) ? R.mipmap.icon_male_14 : R.mipmap.icon_famale_14);
            // The icon is only shown for "1" or "2"; any other value hides it even though the line
            // above picked the female icon.
            headerReportSex.setVisibility(("1".equals(indexXGView.getU_sex()) || "2".equals(indexXGView.getU_sex())) ? View.VISIBLE : View.GONE);
            headerReportContent.setText(indexXGView.getTp_content());
        }
        if (indexGuestListResult != null) {
            headerReportUsername.setText(indexGuestListResult.getTpg_username());
            // The guest entry supplies no sex value, so the icon is hidden whatever the post block
            // set.
            headerReportSex.setVisibility(View.GONE);
            headerReportContent.setText(indexGuestListResult.getTpg_content());
        }
        // Header and footer are attached to the adapter, so they scroll together with the type
        // list.
        reportAdapter.setHeaderView(HeaderView);

        FooterView = LayoutInflater.from(this).inflate(R.layout.bottom_report, null);

        bottomReportConture = FooterView.findViewById(R.id.bottom_report_report);
        bottomReportConture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter holds the selected type id; while it is empty a toast asks for a
                // type and no request is sent.
                if ("".equals(reportAdapter.getRt_id())) {
                    ToastConter.getInstance().show("请选择举报类型");
                } else {
                    // A guest report sends "1" as from and the guest id as from_id, while a post
                    // report leaves both empty; both send the post's tp_id and an empty detail.
                    if (indexGuestListResult != null) {
                        getPresenter().IndexReport(indexXGView.getTp_id(), reportAdapter.getRt_id(), reportAdapter.getRt_name(), "", "1", indexGuestListResult.getTpg_id());
                    } else if (indexXGView != null) {
                        getPresenter().IndexReport(indexXGView.getTp_id(), reportAdapter.getRt_id(), reportAdapter.getRt_name(), "", "", "");
                    }
                }
            }
        });
        bottomReportCancel = FooterView.findViewById(R.id.bottom_report_cancel);
        bottomReportCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportActivity.this.finish();
            }
        });
        reportAdapter.setFooterView(FooterView);

        activityListSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest();
            }
        });

        // The adapter is set only after its header and footer are attached.
        activityListRecycler.setAdapter(reportAdapter);
    }

    @Override
    protected void sendRequest() {
        // Disabling the refresh control while loading stops a second pull from starting a parallel
        // request; IndexReportTypeReturn turns it back on.
        activityListSwiperefresh.setRefreshing(true);
        activityListSwiperefresh.setEnabled(false);
        getPresenter().IndexReportType();
    }

    @Override
    public void IndexReportTypeReturn(final List<IndexReportTypeResult> result) {
        // setNewData replaces the whole list, and loadMoreEnd marks it complete because the types
        // come in one response.
        reportAdapter.setNewData(result);
        reportAdapter.loadMoreEnd();
        activityListSwiperefresh.setRefreshing(false);
        activityListSwiperefresh.setEnabled(true);
    }

    @Override
    public void IndexReportReturn(String result) {
        // The server's message is shown first, then the screen closes after every successful
        // report.
        ToastConter.getInstance().show(result);
        finish();
    }

}
