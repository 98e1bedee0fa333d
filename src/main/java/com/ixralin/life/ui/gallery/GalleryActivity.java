/*
 * Shows a list of image addresses from the launching intent as full-screen, swipeable pages,
 * opening at an index that is also passed in the intent. The ViewPager's adapter creates one
 * ImageView per page only when the pager asks for it, fills it with Glide, and removes it when the
 * pager drops that page.
 */
package com.ixralin.life.ui.gallery;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.utils.Config;

import java.util.List;

/**
 * 图片全屏浏览：左右滑动查看，从点击的那张开始
 */
public class GalleryActivity extends BaseActivity {

    @Override
    protected int bindLayout() {
        return R.layout.activity_gallery;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onViewInit() {
        final List<String> images = (List<String>) getIntent().getSerializableExtra(Config.BUNDLE_DATA);
        ViewPager galleryViewpager = findViewById(R.id.gallery_viewpager);
        galleryViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its key only when they are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GalleryActivity.this);
                Glide.with(GalleryActivity.this).load(images.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter so the pager already has pages to move to; with no index
        // extra it starts at 0, the first image.
        galleryViewpager.setCurrentItem(getIntent().getIntExtra(Config.BUNDLE_POSITION, 0));
    }
}
