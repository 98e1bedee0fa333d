/*
 * Sends the fields of a caller-supplied Event to Index/addevent, then returns that same Event with
 * its id replaced by the server's reply. The name, cover, reminder flag, system id, event id and
 * the six date parts are always sent. The four reminder details go out only when non-empty, and
 * API.buildRequest adds the time stamp and hash last.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.bean.Event;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexAddEventRequest implements ISuccessResult<Event> {
    public void IndexAddEvent(LifecycleProvider mProvider, Event event) {
        HttpParams params = API.getUserParams();
        params.put("name", event.getE_name());                    // 需要添加的事件的名称
        params.put("imgid", event.getE_imgid());                  // 需要添加的事件的封面
        params.put("remind", event.getE_remind());                // 是否提醒
        params.put("systemid", event.getSystemid());              // 是否系统事件
        // Reminder text, time, repeat and voice are each skipped when empty, so an event without
        // reminder details posts none of these keys.
        if (!"".equals(event.getE_remind_title())) {
            params.put("remind_title", event.getE_remind_title());      // 提醒文案
        }
        if (!"".equals(event.getE_remind_time())) {
            params.put("remind_time", event.getE_remind_time());       // 提醒时间
        }
        if (!"".equals(event.getE_remind_repeat())) {
            params.put("remind_repeat", event.getE_remind_repeat());    // 循环选项
        }
        if (!"".equals(event.getE_remind_voice())) {
            params.put("remind_voice", event.getE_remind_voice());      // 铃声
        }
        // The current id is sent whatever its value, and it is overwritten with the response once
        // the call succeeds.
        params.put("eid", event.getE_id());                       // 事件id
        params.put("start_year", event.getE_start_year());        // 开始时间年
        params.put("start_month", event.getE_start_month());      // 开始时间月
        params.put("start_day", event.getE_start_day());          // 开始时间日
        params.put("end_year", event.getE_end_year());            // 结束时间年
        params.put("end_month", event.getE_end_month());          // 结束时间月
        params.put("end_day", event.getE_end_day());              // 结束时间日
        API.buildRequest(params, API.INDEXADDEVENT)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        try {
                            // This changes the Event the caller passed in, so the caller's own
                            // reference sees the new id; the response data is turned into a string
                            // with no shape check.
                            event.setE_id(object.toString());
                            onSuccessResult(event);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
