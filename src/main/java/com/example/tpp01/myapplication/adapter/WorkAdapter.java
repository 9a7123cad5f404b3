/*
 * Shows each PortI item's image in a cell from PxBaseAdapter, loading it through a shared
 * ImageLoader. The URL is the PAIPAI host, then the item path, then a 100x100 resize suffix.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.PortI;
import com.ifangsoft.painimei.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 作品图片列表的适配器
 */

public class WorkAdapter extends PxBaseAdapter<PortI> {

    private ImageLoader imageLoader;

    public WorkAdapter(Activity context, List<PortI> list, ImageLoader imageLoader) {
        super(context, list);
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemResourceId() {
        // PxBaseAdapter inflates this layout for each cell before calling initItemView with that
        // cell's holder.
        return R.layout.workitem;
    }

    @Override
    public void initItemView(PxViewHolder holder, List<PortI> list, int position) {
        PortI portI = list.get(position);

        // IMGURL has width and height slots, so this yields "?imageView2/1/w/100/h/100".
        String img = String.format(MyConfig.IMGURL, 100, 100);
        imageLoader.displayImage(MyConfig.PAIPAI + portI.getPath() + img, (ImageView) holder.view(R.id.work_item_img));
    }
}
