/*
 * Binds the rows of a settings-style list. Each row gets its title from the string list and its
 * icon from the imgs array at the same index, and some positions show extra views: a version
 * label, the computed cache size, or a push on/off switch. The base adapter takes the row layout
 * from getItemResourceId and calls initItemView for each position. Flipping the switch updates
 * MyConfig.isPush, enables or disables the push agent, and stores the choice under "MPUSH", so all
 * three stay in step. imgs needs at least as many entries as the list, or imgs[position] throws.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.utils.DataCleanManager;
import com.example.tpp01.myapplication.view.MyToggleButton;
import com.example.tpp01.myapplication.view.OnSwitchListener;
import com.ifangsoft.painimei.R;
import com.umeng.message.PushAgent;

import java.util.List;

public class MoreAdapter extends PxBaseAdapter<String>{
	/**
	 * Push agent that the switch listener enables or disables.
	 */
	PushAgent mPushAgent;
	private SharedPreferences sp;
	/**
	 * Used only to work out the cache size shown at position 5.
	 */
	private Context context1 ;
	/**
	 * Icon resource ids, indexed by row position.
	 */
	private int[] imgs;
	@SuppressWarnings("deprecation")
	public MoreAdapter(Activity context, List<String> list,int[] imgs,Context context1) {
		super(context, list);
		this.imgs=imgs;
		mPushAgent = PushAgent.getInstance(context);
		// The "MPUSH" flag lives in this private "userInfo" file.
		sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		this.context1 = context1;
	}

	@Override
	public int getItemResourceId() {
		return R.layout.moreitem;
	}

	@Override
	public void initItemView(final PxViewHolder viewHolder, List<String> list,
			int position) {
		// Views are recycled, so every row first hides the switch and shows the arrow again; only
		// position 6 turns them round.
		((MyToggleButton) viewHolder.view(R.id.more_kg)).setVisibility(View.GONE);
		((ImageView) viewHolder.view(R.id.more_j)).setVisibility(View.VISIBLE);
		// Only more_j and more_kg are reset above. more_l and more_con are set only for positions
		// 1, 4, 5 and 6, so other positions leave them as the recycled view had them.
		if(position==0){
			((ImageView) viewHolder.view(R.id.more_j)).setVisibility(View.VISIBLE);
			((MyToggleButton) viewHolder.view(R.id.more_kg)).setVisibility(View.GONE);
		}else if(position==1){
			((TextView) viewHolder.view(R.id.more_l)).setVisibility(View.VISIBLE);
		} else if(position==4){
			((TextView) viewHolder.view(R.id.more_con)).setText("V1.0");
			((TextView) viewHolder.view(R.id.more_con)).setVisibility(View.VISIBLE);
			((TextView) viewHolder.view(R.id.more_l)).setVisibility(View.VISIBLE);
			((ImageView) viewHolder.view(R.id.more_j)).setVisibility(View.VISIBLE);
			
		}else if(position==5){
			// If the cache size cannot be computed, the stack trace is printed and more_con keeps
			// its earlier text. The label is still made visible below.
			try {
				String cacheSize = DataCleanManager.getTotalCacheSize(context1);
				((TextView) viewHolder.view(R.id.more_con)).setText(cacheSize);
			} catch (Exception e) {
				e.printStackTrace();
			}
			((TextView) viewHolder.view(R.id.more_con)).setVisibility(View.VISIBLE);
			((ImageView) viewHolder.view(R.id.more_j)).setVisibility(View.VISIBLE);
			((TextView) viewHolder.view(R.id.more_con)).setTag(position);
			
		}else if(position==6){
			((MyToggleButton) viewHolder.view(R.id.more_kg)).setVisibility(View.VISIBLE);
			((ImageView) viewHolder.view(R.id.more_j)).setVisibility(View.GONE);
			((TextView) viewHolder.view(R.id.more_l)).setVisibility(View.GONE);
			((TextView) viewHolder.view(R.id.more_con)).setVisibility(View.INVISIBLE);
		}
		((TextView) viewHolder.view(R.id.more_name)).setText(list.get(position));
		((ImageView) viewHolder.view(R.id.more_img)).setImageResource(imgs[position]);
		((MyToggleButton) viewHolder.view(R.id.more_kg)).setImageResource(R.drawable.switch_background, R.drawable.switch_background1, R.drawable.handle);
		((MyToggleButton) viewHolder.view(R.id.more_kg)).setSwitchState(MyConfig.isPush);

		((MyToggleButton) viewHolder.view(R.id.more_kg)).setOnSwitchStateListener(new OnSwitchListener() {

			// Every row's toggle gets this listener, but only position 6 shows its switch.
			@Override
			public void onSwitched(boolean isSwitchOn) {
				// Both branches follow the same order: the in-memory flag, then the push agent,
				// then the stored preference. apply() writes that preference in the background.
				if(isSwitchOn){
					MyConfig.isPush = true;
					mPushAgent.enable();
					sp.edit().putBoolean("MPUSH", true).apply();
				}else{
					MyConfig.isPush = false;
					mPushAgent.disable();
					sp.edit().putBoolean("MPUSH", false).apply();
				}
			
			}
		});
	}

}
