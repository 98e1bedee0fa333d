/*
 * Binds Event objects to item_addevent rows, showing each event's name and its dot-joined start
 * and end dates, or an add view when the start year is empty. Tapping a row and long-pressing it
 * both forward the row's Event to the listener given through setiAddEventAdapter. updataEvent
 * swaps in a new Event matched by system id. deleteEvent instead blanks the dates and reminder
 * fields of the row matched by e_id and keeps the row, so the next bind draws it in its add state
 * again.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.bean.Event;

public class AddEventAdapter extends BaseQuickAdapter<Event, BaseViewHolder> {

    public interface IAddEventAdapter {
        void onClick(Event mEvent);

        void onLongClick(Event mEvent);
    }

    private Context context;

    public AddEventAdapter(Context context) {
        super(R.layout.item_addevent);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Event item) {
        helper.getView(R.id.item_addevent_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAddEventAdapter != null)
                    iAddEventAdapter.onClick(item);
            }
        });
        helper.getView(R.id.item_addevent_root).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // An event with an empty e_id is not forwarded, yet the long press still returns
                // true and is consumed.
                if (iAddEventAdapter != null && !"".equals(item.getE_id()))
                    iAddEventAdapter.onLongClick(item);
                return true;
            }
        });
        helper.setText(R.id.item_addevent_name, item.getE_name());
        // The month and day each get a leading dot only when non-empty. For example, year "2020",
        // month "3" and day "" give "2020.3", and all-empty fields give "".
        helper.setText(R.id.item_addevent_starttime, item.getE_start_year() + ("".equals(item.getE_start_month()) ? item.getE_start_month() : ("." + item.getE_start_month())) + ("".equals(item.getE_start_day()) ? item.getE_start_day() : ("." + item.getE_start_day())));
        helper.setText(R.id.item_addevent_endtime, item.getE_end_year() + ("".equals(item.getE_end_month()) ? item.getE_end_month() : ("." + item.getE_end_month())) + ("".equals(item.getE_end_day()) ? item.getE_end_day() : ("." + item.getE_end_day())));
        // An empty start year marks an event with no dates yet: the add view shows and the time
        // views hide.
        helper.getView(R.id.item_addevent_add).setVisibility("".equals(item.getE_start_year()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.item_addevent_time).setVisibility("".equals(item.getE_start_year()) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.item_addevent_starttime).setVisibility("".equals(item.getE_start_year()) ? View.GONE : View.VISIBLE);
        // The end time hides on its own empty end year, so an event with only a start shows just
        // the start.
        helper.getView(R.id.item_addevent_endtime).setVisibility("".equals(item.getE_end_year()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Stays null until setiAddEventAdapter is called; each click handler checks for null first.
     */
    private IAddEventAdapter iAddEventAdapter;

    public void setiAddEventAdapter(IAddEventAdapter iAddEventAdapter) {
        this.iAddEventAdapter = iAddEventAdapter;
    }


    /**
     * Matches on getSystemid rather than e_id and replaces only the first match; with no match
     * nothing changes. equals is called on the stored item's id, so a null id there throws
     * NullPointerException.
     */
    public void updataEvent(Event mEvent) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getSystemid().equals(mEvent.getSystemid())) {
                mData.set(i, mEvent);
                notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * Matches on e_id and edits the stored Event in place: reminder is reset to "0" and the other
     * fields to "". The name and ids stay, so the row is redrawn as an undated entry.
     */
    public void deleteEvent(Event event) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getE_id().equals(event.getE_id())) {
                mData.get(i).setE_imgid("");
                mData.get(i).setE_start_year("");
                mData.get(i).setE_start_month("");
                mData.get(i).setE_start_day("");
                mData.get(i).setE_end_year("");
                mData.get(i).setE_end_month("");
                mData.get(i).setE_end_day("");
                mData.get(i).setE_remind("0");
                mData.get(i).setE_remind_title("");
                mData.get(i).setE_remind_time("");
                mData.get(i).setE_remind_repeat("");
                mData.get(i).setE_remind_voice("");
                notifyDataSetChanged();
                break;
            }
        }
    }


}
