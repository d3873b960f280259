/*
 * Supplies ViewPager pages made of plain ImageViews. instantiateItem creates a page's view and
 * adds it, destroyItem removes it, and isViewFromObject matches the two because the view itself is
 * the key object.
 */
package com.dev.wse.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pages of the home header: one image page per drawable resource id, in the given order.
 */
public class HeaderAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<Integer> images;

    public HeaderAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each entry is a drawable resource id; for example, position 2 shows images.get(2).
        imageView.setImageResource(images.get(position));
        // The pager does not add the page view itself, so it is added here and removed again in
        // destroyItem.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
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
