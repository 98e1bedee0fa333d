/*
 * Robolectric tests for the report screen opened from a post's detail page. The `report` helper
 * taps a reason row, sends, waits for the screen to finish and returns the newest row of the fake
 * server's "reports" table. The test posts and comments as one account, then, signed in as a
 * second account, reports the post through the header's more button and the comment through a long
 * press on its row.
 */
package com.ixralin.life.ui.event.report;

import static com.ixralin.life.ui.event.EventActivityTest.clickHandled;
import static com.ixralin.life.ui.event.EventActivityTest.list;
import static com.ixralin.life.ui.event.EventActivityTest.post;
import static com.ixralin.life.ui.event.EventActivityTest.row;
import static com.ixralin.life.ui.event.EventActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.event.detail.XGDetailActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs with a 2000dp screen height, which gives the list views room to lay out more rows at once.
 */
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class ReportActivityTest extends AppTest {

    /** Picks the reason, sends the report and returns the row the server kept. */
    static Map<String, Object> report(ReportActivity report, String reason) {
        clickHandled(row(list(report), reason));
        clickHandled(report.findViewById(R.id.bottom_report_report));
        waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> reports = server.rows("reports");
        // The newest row is taken as the one this report created; on an empty table this index is
        // -1 and `get` throws.
        return reports.get(reports.size() - 1);
    }

    @Test
    public void reportAPostOrOneOfItsComments() {
        signIn("13817300001");
        String tpid = post("5", "第一份工资买了什么", "");
        call(API.INDEXADDCOMMENT, "tpid", tpid, "username", "路人", "content", "买了一束花", "replyid", "");
        // The comment's tpg_id is looked up on the server by the post's tpid so that the comment
        // report can be matched to it later.
        String tpgid = server.rows("comments").stream().filter(c -> String.valueOf(c.get("tpid")).equals(tpid))
                .map(c -> String.valueOf(c.get("tpg_id"))).findFirst().get();
        // The reports are sent from a second account, not from the one that wrote the post and the
        // comment.
        signIn("13817300002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XGDetailActivity.class).putExtra("tpid", tpid);
        XGDetailActivity detail = Robolectric.buildActivity(XGDetailActivity.class, intent).setup().get();
        row(list(detail), "买了一束花");

        clickHandled(detail.findViewById(R.id.header_xgdetail_more));
        ReportActivity post = next(detail, ReportActivity.class);
        assertEquals("第一份工作", text(post, R.id.header_report_tpname));
        assertEquals("第一份工资买了什么", text(post, R.id.header_report_content));
        // Sending before any reason is picked is refused with a toast and leaves the screen open,
        // so `report` below still works on it.
        clickHandled(post.findViewById(R.id.bottom_report_report));
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        Map<String, Object> kept = report(post, "人身攻击");
        assertEquals(tpid, kept.get("tpid"));
        // A post report is kept with type "3" and an empty cate, while the comment report below
        // carries cate "1" and the comment's tpgid.
        assertEquals("3", kept.get("type"));
        assertEquals("人身攻击", kept.get("content"));
        assertEquals("", kept.get("cate"));

        // A long press on the comment's row opens a second report screen for the comment instead
        // of the post.
        row(list(detail), "买了一束花").performLongClick();
        ReportActivity comment = next(detail, ReportActivity.class);
        assertEquals("买了一束花", text(comment, R.id.header_report_content));
        kept = report(comment, "垃圾广告");
        assertEquals(tpid, kept.get("tpid"));
        assertEquals("1", kept.get("cate"));
        assertEquals(tpgid, kept.get("tpgid"));
    }
}
