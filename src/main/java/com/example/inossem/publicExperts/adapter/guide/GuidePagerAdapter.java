/*
 * Feeds a ViewPager guide screen with one page per GuideBean, each built by inflating guide_pager
 * and filling its image, title and content from the bean at that position. Each page is attached
 * to the container and returned as its own key, so isViewFromObject compares by identity and
 * destroyItem can remove that same view.
 */
package com.example.inossem.publicExperts.adapter.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.guide.GuideBean;

import java.util.List;

/**
 * @Description 引导页适配器
 */
public class GuidePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<GuideBean> mData;

    public GuidePagerAdapter(Context context, List<GuideBean> listData) {
        mContext = context;
        mData = listData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The view is inflated with a null root because container.addView below attaches it. A
        // fresh page is built on every call, with no reuse of earlier pages.
        View view = View.inflate(mContext, R.layout.guide_pager, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView contentView = (TextView) view.findViewById(R.id.content);

        imageView.setImageResource(mData.get(position).getImagePath());
        titleView.setText(mData.get(position).getTitle());
        contentView.setText(mData.get(position).getContent());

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


}
