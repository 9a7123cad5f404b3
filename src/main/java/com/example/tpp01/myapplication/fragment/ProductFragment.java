/*
 * Shows a product screen whose four filter buttons each open a dropdown list of fixed option
 * labels. onCreateView inflates the layout, binds the four LinearLayout fields through xUtils
 * annotation injection, creates the popup builder and then registers this fragment as the click
 * listener. onClick picks the label array that matches the tapped button, builds a PopupWindow
 * from it and anchors it below that button. The injection must run before initClick, because the
 * fields stay null until then.
 */
package com.example.tpp01.myapplication.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.tpp01.myapplication.view.PopupUtils;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ProductFragment extends BaseFragment implements View.OnClickListener {
    @ViewInject(R.id.pro_sort)
    LinearLayout sort;
    @ViewInject(R.id.pro_style)
    LinearLayout style;
    @ViewInject(R.id.pro_rank)
    LinearLayout rank;
    @ViewInject(R.id.pro_screen)
    LinearLayout screen;
    /**
     * Each field holds only the most recent popup built for its button.
     */
    PopupWindow sortPop,stylePop,czPop,xlPop;
    PopupUtils popupUtils;

    /**
     * These arrays supply the popup items; note that the rank button shows czs and the screen
     * button shows xls.
     */
    String[] sorts = {"相册","摆台","相框","人气优先","价格最低","价格最高","其他"};
    String[] styles = {"1-20元","20-30元","30-40元","40-50元","50-60元","60-70元","79-80元"};
    String[] czs = {"韩荣水晶","绢丝","烤漆","其他"};
    String[] xls = {"销量从低到高","销量从高到低"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout =inflater.inflate(R.layout.product,container,false);
        // Fills the @ViewInject fields from this layout; initClick would hit null fields if it ran
        // first.
        ViewUtils.inject(this,layout);
        init();
        initClick();
        return layout;
    }

    private void init() {
        popupUtils = new PopupUtils();
    }

    private void initClick() {
        sort.setOnClickListener(this);
        style.setOnClickListener(this);
        rank.setOnClickListener(this);
        screen.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pro_sort:
                // A new popup is built on every tap and replaces the field's earlier reference;
                // activity comes from BaseFragment.
                sortPop = popupUtils.getPopupWindow(sorts,activity,1,0,0,0,0);
                sortPop.showAsDropDown(v);
                break;
            case R.id.pro_style:
                stylePop = popupUtils.getPopupWindow(styles,activity,1,0,0,0,0);
                stylePop.showAsDropDown(v);
                break;
            case R.id.pro_rank:
                czPop = popupUtils.getPopupWindow(czs,activity,1,0,0,0,0);
                czPop.showAsDropDown(v);
                break;
            case R.id.pro_screen:
                xlPop = popupUtils.getPopupWindow(xls,activity,1,0,0,0,0);
                xlPop.showAsDropDown(v);
                break;
        }

    }
}
