/*
 * Binds each post of a paged feed into one item_xglist row. A row shows the author name, sex and
 * visibility icons, topic labels, expandable text, a four-column thumbnail grid, time, comment
 * count and like state. Taps on the more button, a topic label, a thumbnail, the grid, the like
 * icon or the row itself each hand that row's IndexXGView to the IIndexXGListAdapter set through
 * setiIndexXGListAdapter, and nothing happens while none is set. After the caller acts on a tap,
 * removeXG and updataXGLike find the post by tp_id and change the list in place.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.donkingliang.labels.LabelsView;
import com.ixralin.life.R;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.bean.Topic;
import com.ixralin.life.result.IndexXGLikeResult;
import com.ixralin.life.view.MyExpandableTextView;

import java.util.List;

public class IndexXGListAdapter extends BaseQuickAdapter<IndexXGView, BaseViewHolder> {
    /**
     * Used to build each row's grid layout manager and thumbnail adapter.
     */
    private Context context;

    /**
     * These hold the image adapter and parsed list of the row bound most recently; each convert
     * call makes fresh ones, so outside convert they describe no particular row.
     */
    private SquareImageAdapter squareImageAdapter;
    private List<String> imageList;
    private IIndexXGListAdapter iIndexXGListAdapter;



    /**
     * Views of the row being bound, refetched from the holder on every convert call; they are not
     * kept per row, so they only mean something inside convert.
     */
    TextView itemXglistUsername;
    ImageView itemXglistSex;
    ImageView itemXglistIsopen;
    ImageView itemXglistMore;
    LabelsView itemXglistLabels;
    MyExpandableTextView itemXglistContent;
    RecyclerView itemXglistImg;
    TextView itemXglistTime;
    TextView itemXglistComment;
    TextView itemXglistLike;
    ImageView itemXglistIslike;
    LinearLayout itemXglistRoot;

    public IndexXGListAdapter(Context context) {
        super(R.layout.item_xglist);
        this.context = context;
        // Replaces the default load-more footer with layout_loadmore, which must contain the three
        // ids for the loading, failed and ended states.
        setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_loadmore;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexXGView item) {
        itemXglistUsername = helper.getView(R.id.item_xglist_username);
        itemXglistSex = helper.getView(R.id.item_xglist_sex);
        itemXglistIsopen = helper.getView(R.id.item_xglist_isopen);
        itemXglistMore = helper.getView(R.id.item_xglist_more);
        itemXglistLabels = helper.getView(R.id.item_xglist_labels);
        itemXglistContent = helper.getView(R.id.item_xglist_content);
        itemXglistImg = helper.getView(R.id.item_xglist_img);
        itemXglistTime = helper.getView(R.id.item_xglist_time);
        itemXglistComment = helper.getView(R.id.item_xglist_comment);
        itemXglistLike = helper.getView(R.id.item_xglist_like);
        itemXglistIslike = helper.getView(R.id.item_xglist_islike);
        itemXglistRoot = helper.getView(R.id.item_xglist_root);

        itemXglistUsername.setText(item.getTp_username());
        // '1' picks the male icon and any other value the other icon, but the icon is visible only
        // for '1' or '2', so an empty or unknown value hides it.
        itemXglistSex.setImageResource("1".equals(item.getU_sex()) ? R.mipmap.icon_male_14 : R.mipmap.icon_famale_14);
        itemXglistSex.setVisibility("1".equals(item.getU_sex()) || "2".equals(item.getU_sex()) ? View.VISIBLE : View.GONE);
        // The isopen icon appears only when tp_isopen is exactly '2'; any other value, null
        // included, hides it.
        itemXglistIsopen.setVisibility("2".equals(item.getTp_isopen()) ? View.VISIBLE : View.GONE);
        itemXglistMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iIndexXGListAdapter != null)
                    iIndexXGListAdapter.OnMoreListener(item);
            }
        });

        // A null list and an empty list both hide the labels view; setLabels below still runs with
        // the same list.
        itemXglistLabels.setVisibility(item.getTp_topic() == null || item.getTp_topic().size() == 0 ? View.GONE : View.VISIBLE);
        itemXglistLabels.setLabels(item.getTp_topic(), new LabelsView.LabelTextProvider<Topic>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, Topic topic) {
                // Each topic renders with '#' on both sides of its title, e.g. a title of Travel
                // gives #Travel#.
                return "#" + topic.getT_title() + "#";
            }
        });
        // A tap on any label reports the whole post, not the tapped topic or its position.
        itemXglistLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (iIndexXGListAdapter != null)
                    iIndexXGListAdapter.OnClickListener(item);
            }
        });

        itemXglistContent.setText(item.getTp_content());

        // A new four-column manager on every bind; six thumbnails fill one row of four and a
        // second row of two.
        itemXglistImg.setLayoutManager(new GridLayoutManager(context, 4));
        // Only an exact empty string hides the grid, and the same test guards the JSON parse
        // below.
        itemXglistImg.setVisibility("".equals(item.getTp_img_thumb()) ? View.GONE : View.VISIBLE);
        squareImageAdapter = new SquareImageAdapter(context);
        // Removing and choosing images do nothing in this feed; viewing a thumbnail reports the
        // post just like a row tap.
        squareImageAdapter.setiReportImageAdapter(new SquareImageAdapter.IReportImageAdapter() {
            @Override
            public void removeImage(int position) {
            }

            @Override
            public void chooseImage() {
            }

            @Override
            public void lookImage(int position) {
                if (iIndexXGListAdapter != null)
                    iIndexXGListAdapter.OnClickListener(item);
            }
        });
        squareImageAdapter.setHavaDelete(false);
        itemXglistImg.setAdapter(squareImageAdapter);
        itemXglistImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iIndexXGListAdapter != null)
                    iIndexXGListAdapter.OnClickListener(item);
            }
        });
        if (!"".equals(item.getTp_img_thumb())) {
            // tp_img_thumb holds a JSON array of image strings, which fastjson turns into the list
            // the grid shows.
            imageList = JSON.parseArray(item.getTp_img_thumb(), String.class);
            squareImageAdapter.setNewData(imageList);
        }

        itemXglistTime.setText(item.getTp_time());
        // A count of '0' shows only the suffix text; any other count is put in front of it, e.g.
        // '12' gives 12 followed by the suffix.
        itemXglistComment.setText("0".equals(item.getTp_comment()) ? "评论" : item.getTp_comment() + "评论");
        // Same rule with e_label as the suffix: '0' shows e_label alone, while '5' shows 5
        // followed by e_label.
        itemXglistLike.setText("0".equals(item.getTp_like()) ? item.getE_label() : item.getTp_like() + item.getE_label());
        // islike '0' shows the plain like icon; any other value shows the red one.
        itemXglistIslike.setImageResource("0".equals(item.getIslike()) ? R.mipmap.icon_like_16 : R.mipmap.icon_like_red_16);
        itemXglistIslike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iIndexXGListAdapter != null)
                    iIndexXGListAdapter.OnLikeListener(item);
            }
        });


        itemXglistRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iIndexXGListAdapter != null)
                    iIndexXGListAdapter.OnClickListener(item);
            }
        });
    }

    public void setiIndexXGListAdapter(IIndexXGListAdapter iIndexXGListAdapter) {
        this.iIndexXGListAdapter = iIndexXGListAdapter;
    }

    public interface IIndexXGListAdapter {
        void OnMoreListener(IndexXGView mView);

        void OnLikeListener(IndexXGView mView);

        void OnClickListener(IndexXGView mView);
    }

    /**
     * Finds the first post whose tp_id equals the given one, so a separate instance of the same
     * post still matches; with no match the list is left as it is.
     */
    public void removeXG(IndexXGView mIndexXGView) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getTp_id().equals(mIndexXGView.getTp_id())) {
                // remove(i) drops the post by position, and the full refresh after it redraws
                // every row.
                remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Copies the server's like state onto the matching post, with type going into islike and count
     * into tp_like, then redraws. For example, type '1' with count '6' shows the red icon and 6
     * followed by e_label.
     */
    public void updataXGLike(IndexXGView mIndexXGView, IndexXGLikeResult indexXGLikeResult) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getTp_id().equals(mIndexXGView.getTp_id())) {
                mData.get(i).setIslike(indexXGLikeResult.getType());
                mData.get(i).setTp_like(indexXGLikeResult.getCount());
                notifyDataSetChanged();
                break;
            }
        }
    }
}
