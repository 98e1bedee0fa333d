/*
 * Draws a timeline of Event items. Each row holds a left and a right copy of the same card, and
 * only one copy is shown, so cards alternate sides. convert picks the side from the list position
 * and from the position of the item with e_id "1", builds a date label and loads the image into
 * both copies with Glide. It styles system entries (e_issys "1", e_id "0") as grayscale,
 * half-opacity add prompts. It then passes new coordinates to the line views and wires clicks,
 * long clicks and add taps to the IRenShengAdapter listener.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.bean.Event;
import com.ixralin.life.utils.DensityUtil;
import com.ixralin.life.view.ImageViewRenSheng;
import com.ixralin.life.view.RenShengLine;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class RenShengAdapter extends BaseQuickAdapter<Event, BaseViewHolder> {

    private Context context;


    /**
     * These line and image fields, like time, hold only the views and label of the row bound last;
     * each convert call overwrites them.
     */
    private RenShengLine leftLine;
    private RenShengLine rightLine;

    private IRenShengAdapter iRenShengAdapter;

    /**
     * True when the item with e_id "1" sits at an even index. It is kept between binds, so if no
     * item has e_id "1" it keeps its last value, which is false before any match.
     */
    private boolean odd;

    private ImageViewRenSheng item_rensheng_recycler_left_img;
    private ImageViewRenSheng item_rensheng_recycler_right_img;

    private String time;

    public RenShengAdapter(Context context) {
        super(R.layout.item_rensheng_recycler);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Event item) {

        // The side parity is taken from the position of the item with e_id "1"
        for (int i = 0;i<mData.size();i++){
            if("1".equals(mData.get(i).getE_id())){
                odd = i%2==0;
                // Only the first match counts.
                break;
            }
        }

        // The label is empty for the system entry and is the current time as yyyy.MM.dd HH:mm for
        // the e_id "1" item. Otherwise it is the start date, then the end date after a dash. An
        // empty month, day or end-year part is dropped with its separator. For example, start
        // 2018, month 5, empty day, and end 2019 with empty month and day give 2018.5-2019.
        time = ("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?"":"1".equals(item.getE_id())? new SimpleDateFormat("yyyy.MM.dd HH:mm").format(System.currentTimeMillis()):
        item.getE_start_year()+
                ("".equals(item.getE_start_month())?
                        "": "." + item.getE_start_month()) +
                ("".equals(item.getE_start_day())?
                        "": "." + item.getE_start_day()) +

                ("".equals(item.getE_end_year())?
                        "": "-" + item.getE_end_year()) +
                ("".equals(item.getE_end_month())?
                        "": "." + item.getE_end_month()) +
                ("".equals(item.getE_end_day())?
                        "": "." + item.getE_end_day());


        // Both copies of every field are filled because which copy is visible is decided further
        // down.
        helper.setText(R.id.item_rensheng_recycler_left_time,time);
        helper.setText(R.id.item_rensheng_recycler_right_time,time);

        helper.setText(R.id.item_rensheng_recycler_left_name,item.getE_name());
        helper.setText(R.id.item_rensheng_recycler_right_name,item.getE_name());
        helper.setText(R.id.item_rensheng_recycler_left_name_system,item.getE_name());
        helper.setText(R.id.item_rensheng_recycler_right_name_system,item.getE_name());

        item_rensheng_recycler_left_img = helper.getView(R.id.item_rensheng_recycler_left_img);
        item_rensheng_recycler_right_img = helper.getView(R.id.item_rensheng_recycler_right_img);


        // The system entry's image is loaded through a grayscale transformation and all others
        // unchanged.
        if ("1".equals(item.getE_issys())&&"0".equals(item.getE_id())){

            RequestOptions requestOptions = new RequestOptions().transforms(new GrayscaleTransformation());

            Glide.with(context).load(item.getE_img()).apply(requestOptions).into(item_rensheng_recycler_left_img);
            Glide.with(context).load(item.getE_img()).apply(requestOptions).into(item_rensheng_recycler_right_img);

        }else {

            //图片
            Glide.with(context).load(item.getE_img()).into(item_rensheng_recycler_left_img);
            //图片
            Glide.with(context).load(item.getE_img()).into(item_rensheng_recycler_right_img);
        }


        // A row goes left when its index has the same parity as the "1" item's index, and right
        // otherwise. With the "1" item at index 2, indices 0, 2 and 4 show left and 1 and 3 right.
        // The index comes from indexOf, which is the first element equal to the item.
        helper.getView(R.id.item_rensheng_recycler_left).setVisibility((odd&&mData.indexOf(item)%2==0 || (!odd&&mData.indexOf(item)%2!=0)) ? View.VISIBLE :View.GONE);
        helper.getView(R.id.item_rensheng_recycler_right).setVisibility((odd&&mData.indexOf(item)%2==0 || (!odd&&mData.indexOf(item)%2!=0)) ? View.GONE :View.VISIBLE);


        // The system entry hides the normal name and tqimage views and instead shows the system
        // name, the add button and its image, on both sides.
        helper.getView(R.id.rensheng_recycler_tqimage_left).setVisibility(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?View.GONE:View.VISIBLE);
        helper.getView(R.id.rensheng_recycler_tqimage_right).setVisibility(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?View.GONE:View.VISIBLE);

        helper.getView(R.id.item_rensheng_recycler_left_name).setVisibility(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?View.GONE:View.VISIBLE);
        helper.getView(R.id.item_rensheng_recycler_right_name).setVisibility(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?View.GONE:View.VISIBLE);


        helper.getView(R.id.item_rensheng_recycler_left_name_system).setVisibility(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?View.VISIBLE:View.GONE);
        helper.getView(R.id.item_rensheng_recycler_left_name_system_add).setVisibility(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?View.VISIBLE:View.GONE);
        helper.getView(R.id.item_rensheng_recycler_left_name_system_add_image).setVisibility(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?View.VISIBLE:View.GONE);

        helper.getView(R.id.item_rensheng_recycler_right_name_system).setVisibility(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?View.VISIBLE:View.GONE);
        helper.getView(R.id.item_rensheng_recycler_right_name_system_add).setVisibility(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?View.VISIBLE:View.GONE);
        helper.getView(R.id.item_rensheng_recycler_right_name_system_add_image).setVisibility(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?View.VISIBLE:View.GONE);

        // The system entry's image, dot and line are drawn at half opacity, and all others at
        // full.
        helper.getView(R.id.item_rensheng_recycler_left_img).setAlpha(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?0.5f:1.0f);
        helper.getView(R.id.item_rensheng_recycler_left_dot).setAlpha(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?0.5f:1.0f);
        helper.getView(R.id.item_rensheng_recycler_left_line).setAlpha(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?0.5f:1.0f);

        helper.getView(R.id.item_rensheng_recycler_right_img).setAlpha(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?0.5f:1.0f);
        helper.getView(R.id.item_rensheng_recycler_right_dot).setAlpha(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?0.5f:1.0f);
        helper.getView(R.id.item_rensheng_recycler_right_line).setAlpha(("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?0.5f:1.0f);

        // Both add buttons report the same item; they are only visible on the system entry.
        helper.getView(R.id.item_rensheng_recycler_left_name_system_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iRenShengAdapter!=null){

                    iRenShengAdapter.OnAddClickListener(item);

                }

            }
        });

        helper.getView(R.id.item_rensheng_recycler_right_name_system_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iRenShengAdapter!=null){

                    iRenShengAdapter.OnAddClickListener(item);

                }

            }
        });

        // The long click is consumed only when a listener is set and the item is neither the
        // system entry nor the e_id "1" item. Otherwise it returns false so the event passes on.
        // The listener also gets this side's time TextView.
        helper.getView(R.id.item_rensheng_recycler_left).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(iRenShengAdapter!=null && !(("1".equals(item.getE_issys())&&"0".equals(item.getE_id())) || "1".equals(item.getE_id()) )){
                    iRenShengAdapter.OnLongClickListener(item,helper.getView(R.id.item_rensheng_recycler_left_time));
                    return true;
                }

                return false;
            }
        });

        helper.getView(R.id.item_rensheng_recycler_right).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The right side checks only for the system entry before passing its own time
                // view.
                if(iRenShengAdapter!=null && !("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))){
                    iRenShengAdapter.OnLongClickListener(item,helper.getView(R.id.item_rensheng_recycler_right_time));
                    return true;
                }

                return false;
            }
        });
        

        // Plain clicks on either side reach the listener for every item, the system entry
        // included.
        helper.getView(R.id.item_rensheng_recycler_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(iRenShengAdapter!=null){
                    iRenShengAdapter.OnClickListener(item);
                }


            }
        });

        helper.getView(R.id.item_rensheng_recycler_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(iRenShengAdapter!=null){
                    iRenShengAdapter.OnClickListener(item);
                }


            }
        });


        leftLine = helper.getView(R.id.item_rensheng_recycler_left_line);
        rightLine = helper.getView(R.id.item_rensheng_recycler_right_line);

        // Four dp values converted to pixels are passed to each line view. The only one that
        // varies is 90 dp for the system entry and 60 dp otherwise, passed last on the left line
        // and second on the right.
        leftLine.invalidate((float) DensityUtil.dip2px(context,102),(float) DensityUtil.dip2px(context,90),(float) DensityUtil.dip2px(context,173),(float) (("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?DensityUtil.dip2px(context,90):DensityUtil.dip2px(context,60)));
        rightLine.invalidate((float) DensityUtil.dip2px(context,0),(float) (("1".equals(item.getE_issys())&&"0".equals(item.getE_id()))?DensityUtil.dip2px(context,90):DensityUtil.dip2px(context,60)),(float) DensityUtil.dip2px(context,71),(float) DensityUtil.dip2px(context,90));

        // show is called on both image views after every bind, whichever side is visible.
        item_rensheng_recycler_left_img.show();
        item_rensheng_recycler_right_img.show();

    }

    /**
     * Until a listener is set, clicks do nothing and long clicks return false.
     */
    public void setiRenShengAdapter(IRenShengAdapter iRenShengAdapter) {
        this.iRenShengAdapter = iRenShengAdapter;
    }

    @Override
    public void setNewData(@Nullable List<Event> data) {
        super.setNewData(data);
    }

    /**
     * Callbacks for a card click, an add tap on the system entry, and a long click that also
     * receives the pressed side's time TextView.
     */
    public interface IRenShengAdapter{
        void OnClickListener(Event item);
        void OnAddClickListener(Event item);
        void OnLongClickListener(Event item,TextView time);
    }

}
