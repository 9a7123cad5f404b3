/*
 * Binds each user-news entry to a row of the usernewitem layout, loading its face image as a
 * circle through the static ImageCir helper and filling in nickname, creation time and message.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.entity.UserNew;
import com.example.tpp01.myapplication.utils.ImageCir;
import com.ifangsoft.painimei.R;

import java.util.List;

public class UserNewAdapter extends PxBaseAdapter<UserNew> {
    ImageCir cir=new ImageCir();
    public UserNewAdapter(Activity context, List<UserNew> list) {
        super(context, list);
    }
    @Override
    public int getItemResourceId() {

        return R.layout.usernewitem;
    }

    @Override
    public void initItemView(PxViewHolder viewHolder, List<UserNew> list,
                             int position) {

        UserNew p = list.get(position);
        ImageCir.displayImage2Circle(viewHolder.<ImageView> view(R.id.usernew_img),p.getFaceT());

        // Name, time and message are set as returned, and each bind overwrites all four views, so
        // recycled rows keep nothing from earlier entries.
        viewHolder.<TextView>view(R.id.usernew_name).setText(p.getNicknameT());
        viewHolder.<TextView>view(R.id.usernew_time).setText(p.getCreate_time());
        viewHolder.<TextView>view(R.id.usernew_msg).setText(p.getMsg());
    }
}
