/*
 * Pages a ViewPager through Pho covers, building one full-size ImageView per page. Each view's id
 * is its page position plus an offset, so the shared click handler can recover the position. A
 * click opens GalleryActivity with that position and the whole alist string list.
 */
package com.example.tpp01.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.tpp01.myapplication.GalleryActivity;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Pho;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述： mViewPager 的适配器
 */

public class WorkerAdapter extends PagerAdapter implements View.OnClickListener {


    /**
     * Added to the page position to form the view id. Position 3 gives id 10003, and onClick
     * subtracts it back to 3.
     */
    public static final int OFFSET_IMAGE_VIEW = 10000;
    private List<Pho> plist;
    private Context context;
    private Intent intent;
    /**
     * Passed whole to GalleryActivity under "list"; the position extra is an index into it.
     */
    ArrayList<String> alist;
    private ImageLoader imageLoader;

    public WorkerAdapter(List<Pho> plist, Context context, ArrayList<String> alist, ImageLoader imageLoader) {
        super();
        this.plist = plist;
        this.context = context;
        this.alist = alist;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so instantiateItem is never asked for a
        // position.
        return plist != null && plist.size() > 0 ? plist.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return object == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove viewpage from container
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // the page position is encoded in the view id
        imageView.setId((OFFSET_IMAGE_VIEW + position));
        Pho pho = plist.get(position);
        // The tag carries the Pho for the page; onClick here reads only the id.
        imageView.setTag(pho);

        imageLoader.displayImage(MyConfig.PAIPAI + pho.getCover(), imageView);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Add imageView to container
        container.addView(imageView);

        // One adapter instance listens for every page; the page is told apart by the view id.
        imageView.setOnClickListener(this);
        return imageView;
    }

    @Override
    public void onClick(View v) {
        // The field is overwritten on every click; only the latest intent is held.
        intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("position", v.getId() - OFFSET_IMAGE_VIEW);
        intent.putStringArrayListExtra("list", alist);
        context.startActivity(intent);
    }
}
