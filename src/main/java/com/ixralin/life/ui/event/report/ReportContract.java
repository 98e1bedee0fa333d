/*
 * Pairs the report screen's view callbacks with its presenter requests. ReportActivity implements
 * View and receives the type list and the report result, while ReportPresenter implements
 * Presenter.
 */
package com.ixralin.life.ui.event.report;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.IndexReportTypeResult;

import java.util.List;

public class ReportContract {
    interface View extends IView {
        void IndexReportTypeReturn(List<IndexReportTypeResult> result);

        void IndexReportReturn(String result);
    }

    interface Presenter extends IPresenter<View> {
        void IndexReportType();

        /**
         * ReportActivity passes empty from and from_id for a post report, and "1" with the guest
         * id for a guest report.
         */
        void IndexReport(String tpid, String rtId, String rtName, String detail, String from, String from_id);
    }
}
