package com.example.tpp01.myapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.tpp01.myapplication.adapter.PopupAdapter;
import com.example.tpp01.myapplication.fragment.PhotoFragment;
import com.example.tpp01.myapplication.fragment.PortFragment;
import com.ifangsoft.painimei.R;

/**
 * 筛选弹窗：一个列表（id popup），条目由 PopupAdapter 显示。
 * mode 2 为开关型，其他为普通列表；kind 为当前页（0 作品，1 摄影师）。
 */
public class PopupUtils {
	private PhotoFragment photoFragment;

	public PopupUtils() {
	}

	public PopupUtils(PhotoFragment photoFragment) {
		this.photoFragment = photoFragment;
	}

	/**
	 * @param position 列表初始滚动到的位置
	 * @param which    第几个筛选栏（类别、风格、排序）
	 */
	public PopupWindow getPopupWindow(String[] list, Context context, int mode, int kind, int position, int which,
			int switchover) {
		PopupWindow pop = create(context);
		setAdapter(pop, new PopupAdapter(context, list, mode, kind, switchover), position);
		return pop;
	}

	/** 开关型弹窗，选中后把新的地址交给 fragment（作品）或 photoFragment（摄影师） */
	public PopupWindow getPopupWindow(String[] list, Context context, int mode, int kind, int position,
			PortFragment fragment, PhotoFragment photoFragment) {
		PopupWindow pop = create(context);
		PopupAdapter adapter = new PopupAdapter(context, list, mode, kind, fragment,
				photoFragment != null ? photoFragment : this.photoFragment, pop);
		adapter.setAdapter(adapter);
		setAdapter(pop, adapter, position);
		return pop;
	}

	/** 点弹窗外部即关闭 */
	public void setpop(PopupWindow pop) {
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.setOutsideTouchable(true);
	}

	private PopupWindow create(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.popup_utils, null);
		PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		setpop(pop);
		return pop;
	}

	private void setAdapter(PopupWindow pop, PopupAdapter adapter, int position) {
		ListView listView = (ListView) pop.getContentView().findViewById(R.id.popup);
		listView.setAdapter(adapter);
		listView.setSelection(position);
	}
}
