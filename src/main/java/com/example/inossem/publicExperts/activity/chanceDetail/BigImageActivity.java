/*
 * Full-screen image pager. It reads a start index and a list of image paths from the launching
 * Intent and shows each path in a zoomable PhotoView loaded with Glide. The title bar's right text
 * is a "current/total" counter that is updated on every page change, and the back image finishes
 * the activity.
 */
package com.example.inossem.publicExperts.activity.chanceDetail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 查看大图，可以左右滑动；
 */
public class BigImageActivity extends BaseTitleActivity {

    /**
     * Intent extra keys: callers put the start index under POSITION and the path list under
     * IMAGE_LIST; TITLE is not read here.
     */
    public static final String POSITION = "position";
    public static final String IMAGE_LIST = "paths";
    public static final String TITLE = "title";

    @BindView(R.id.big_img_vp)
    ViewPager bigImgVp;

    private int position;
    private ArrayList<String> paths;


    @Override
    public int initLayout() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.white);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing index defaults to 0. For example, position 2 with five paths makes the counter
        // "3/5", and a missing list gives "1/0".
        position = intent.getIntExtra(POSITION, 0);
        paths = intent.getStringArrayListExtra(IMAGE_LIST);
        //初始化右上角的text显示为【第几张图，共几张图】
        setRightText((position + 1) + "/" + (paths == null ? 0 : paths.size()), R.color.black);

        bigImgVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list yields an empty pager.
                return paths == null ? 0 : paths.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is inflated fresh, and its view is returned as the page key, which
                // isViewFromObject matches by identity and destroyItem removes.
                View view = LayoutInflater.from(BigImageActivity.this).inflate(R.layout.item_big_img, null);
                PhotoView photoView = view.findViewById(R.id.flaw_img);
                Glide.with(BigImageActivity.this).load(paths.get(position)).into(photoView);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        //设置监听，当图片发生滑动是，改变文字
        bigImgVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // i is zero-based, so the first page shows "1/n".
                setRightText((i + 1) + "/" + paths.size(), R.color.black);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //将点击选择的图片显示
        bigImgVp.setCurrentItem(position, true);
    }

    @Override
    public void initClick() {
        setOnLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
