/*
 * Turns the report screen's two requests into network calls bound to the activity lifecycle
 * provider and passes each successful response back to the view. Only onSuccessResult is
 * overridden in either request, so the view is called only on success.
 */
package com.ixralin.life.ui.event.report;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexReportRequest;
import com.ixralin.life.request.IndexReportTypeRequest;
import com.ixralin.life.result.IndexReportTypeResult;

import java.util.List;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    public ReportPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexReportType() {
        new IndexReportTypeRequest() {
            @Override
            public void onSuccessResult(List<IndexReportTypeResult> result) {
                // The view reference is checked first, so a response arriving after the view is
                // gone is dropped instead of calling into it.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexReportTypeReturn(result);
                }
            }
        }.IndexReportType(getProvider());
    }

    @Override
    public void IndexReport(String tpid, String rtId, String rtName, String detail, String from, String from_id) {
        new IndexReportRequest() {
            @Override
            public void onSuccessResult(String result) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexReportReturn(result);
                }
            }
        }.IndexReport(getProvider(), tpid, rtId, rtName, detail, from, from_id);
    }
}
