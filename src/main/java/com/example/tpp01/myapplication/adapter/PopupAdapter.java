/*
 * Supplies rows for a list popup from a string array. In mode 2 each row carries a switch, and
 * turning one on saves the chosen value under key3, rebuilds a filter URL from four saved
 * preference values and hands it to a fragment. Kind 0 targets the portfolio search and
 * PortFragment, and also refreshes the adapter given to setAdapter and closes the popup; any other
 * kind targets the photographer search and PhotoFragment. The row switched on is kept in the
 * static MyConfig.is0, which each bind reads to mark the switch that shows as on.
 */
package com.example.tpp01.myapplication.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.fragment.ClassIfication;
import com.example.tpp01.myapplication.fragment.PhotoFragment;
import com.example.tpp01.myapplication.fragment.PortFragment;
import com.example.tpp01.myapplication.utils.SharedPreferencesutils;
import com.example.tpp01.myapplication.view.MyToggleButton;
import com.example.tpp01.myapplication.view.OnSwitchListener;
import com.ifangsoft.painimei.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PopupAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private String[] list; // ListView的Item的内容
	private int switchover;


	/**
	 * Static, so it is shared by all instances and holds the last URL built by any switch.
	 */
	static String URL = "";
	/**
	 * Holds the row bound most recently; getView overwrites it on every call, and setpup acts on
	 * it.
	 */
	PopupViewHolder vh = null;

	private int mode;// ListPopupWindow模式 2：开关型View 

	/**
	 * 0 selects the portfolio path in the switch listener; any other value selects the
	 * photographer path.
	 */
	private int kind;
	/**
	 * Refreshed after a kind-0 selection; it stays null until setAdapter is called, and a kind-0
	 * switch turned on before that throws.
	 */
	private PopupAdapter adapter;
	private Context context;
	private PortFragment fragment;
	private PhotoFragment photoFragment;
	private PopupWindow popupWindow;
	
	/**
	 * Working copies of the four portfolio filter values, read again from preferences before each
	 * URL is built, so the "null" start values are replaced before use.
	 */
	private String zuoping1="null";
	private String zuoping2="null";
	private String zuoping3="null";
	private String zuoping4="null";
	
	/**
	 * Same role for the photographer filter, read from the sys1 to sys4 names.
	 */
	private String sys1="null";
	private String sys2="null";
	private String sys3="null";
	private String sys4="null";
	
	public PopupAdapter(Context context, String[] list, int mode,int kind) {
		this.list = list;
		inflater = LayoutInflater.from(context); // 创建LayoutInflater
		this.mode = mode;
		this.kind=kind;
		this.context = context;
	}

	/**
	 * Keeps switchover, which the non-switch branch of getView compares with 0 or 1; the other
	 * constructors leave it 0.
	 */
	public PopupAdapter(Context context, String[] list, int mode,int kind,int switchover) {
		this.list = list;
		inflater = LayoutInflater.from(context); // 创建LayoutInflater
		this.mode = mode;
		this.kind=kind;
		this.context = context;
		this.switchover=switchover;
	}
	/**
	 * Only this constructor sets the two fragments and the popup window that the mode-2 switch
	 * listener uses, so mode 2 needs it.
	 */
	public PopupAdapter(Context context, String[] list, int mode,
			int kind, PortFragment fragment, PhotoFragment photoFragment,
			PopupWindow popupWindow) {

		this.list = list;
		inflater = LayoutInflater.from(context); // 创建LayoutInflater
		this.mode = mode;
		this.kind = kind;
		this.fragment = fragment;
		this.photoFragment = photoFragment;
		this.context = context;
		this.popupWindow = popupWindow;
	}

	@Override
	public int getCount() {
		return list.length;
	}

	@Override
	public Object getItem(int position) {
		return list[position];
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	/*
	 * mode 为 2 时显示开关并按选中项拼接筛选URL，其他模式隐藏开关。
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new row is inflated and its holder stored as the tag; a recycled row gives back its
		// stored holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.popup_item, parent, false);
			vh = new PopupViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (PopupViewHolder) convertView.getTag();
		}

		vh.toggle.setImageResource(R.drawable.switch_background,
				R.drawable.switch_background1, R.drawable.handle);

		if (mode == 2) {
			vh.indicator.setVisibility(View.GONE);
			vh.toggle.setVisibility(View.VISIBLE);

			// Only the row whose index equals MyConfig.is0 shows as on; the state is set on each
			// bind so a recycled row does not keep an earlier row's state.
			if (position == MyConfig.is0) {
				vh.toggle.setSwitchState(true);
			} else
				vh.toggle.setSwitchState(false);

			// A final local copy lets the listener keep this row's switch after vh is overwritten
			// by later binds.
			final MyToggleButton toggle = vh.toggle;
			// A new listener is attached on each bind, so the captured position always belongs to
			// the row now shown.
			vh.toggle.setOnSwitchStateListener(new OnSwitchListener() {

				@Override
				public void onSwitched(boolean isSwitchOn) {
					if (isSwitchOn) {
						if (kind == 0) {
						// Each row writes a different value to key3: position 0 saves "2", 1 saves
						// "1", 2 saves "0" and 3 saves "3"; other positions do nothing.
						switch (position) {
						case 0:									
							SharedPreferencesutils.save("key3", "2", context,
									"zuoping3");
							// All four values are read after the save, so the URL joins the new
							// key3 value with whatever is already stored under the other keys.
							zuoping1= SharedPreferencesutils.get("key", context, "zuoping1");
							zuoping2=SharedPreferencesutils.get("key2", context, "zuoping2");
							zuoping3=SharedPreferencesutils.get("key3", context, "zuoping3");
							zuoping4=SharedPreferencesutils.get("key4", context, "zuoping4");
							
							// With values a, b, 2 and d the URL ends in
							// "/portfolio/search/choice/a_b_null__2_d/p/1/city/17": the third slot
							// is the literal null and the new choice is fifth.
							URL = MyConfig.BASEURL + "/portfolio/search/choice/"
									+ zuoping1
									+ "_"
									+ zuoping2
									+ "_null__" + zuoping3 + "_" + zuoping4+"/p/1/city/17";
							Log.i("info", URL);
							// CHANG records the chosen row as 1 to 4, one above the position.
							MyConfig.CHANG = 1;

							// The fragment gets the URL first; the popup is then refreshed and
							// closed, and MyConfig.is0 is set to this position so later binds mark
							// this row.
							fragment.setUrl(URL);
							adapter.notifyDataSetChanged();
							popupWindow.dismiss();
							MyConfig.is0 = 0;
							
							System.out.println("url" + URL + ",,,," + position);
							break;
						case 1:
							SharedPreferencesutils.save("key3", "1", context,
									"zuoping3");
							zuoping1= SharedPreferencesutils.get("key", context, "zuoping1");
							zuoping2=SharedPreferencesutils.get("key2", context, "zuoping2");
							zuoping3=SharedPreferencesutils.get("key3", context, "zuoping3");
							zuoping4=SharedPreferencesutils.get("key4", context, "zuoping4");
							
							URL = MyConfig.BASEURL + "/portfolio/search/choice/"
									+ zuoping1
									+ "_"
									+ zuoping2
									+ "_null__" + zuoping3 + "_" + zuoping4+"/p/1/city/17";
							Log.i("info", URL);
							MyConfig.CHANG = 2;

							fragment.setUrl(URL);
							adapter.notifyDataSetChanged();
							popupWindow.dismiss();

							MyConfig.is0 = 1;
							System.out.println("url" + URL + ",,,," + position);
							break;
						case 2:

							SharedPreferencesutils.save("key3", "0", context,
									"zuoping3");
							zuoping1= SharedPreferencesutils.get("key", context, "zuoping1");
							zuoping2=SharedPreferencesutils.get("key2", context, "zuoping2");
							zuoping3=SharedPreferencesutils.get("key3", context, "zuoping3");
							zuoping4=SharedPreferencesutils.get("key4", context, "zuoping4");
							
							URL = MyConfig.BASEURL + "/portfolio/search/choice/"
									+ zuoping1
									+ "_"
									+ zuoping2
									+ "_null__" + zuoping3 + "_" + zuoping4+"/p/1/city/17";
							Log.i("info", URL);
							MyConfig.CHANG = 3;

							fragment.setUrl(URL);
							adapter.notifyDataSetChanged();
							popupWindow.dismiss();

							MyConfig.is0 = 2;
							System.out.println("url" + URL + ",,,," + position);
							break;
						case 3:
							SharedPreferencesutils.save("key3", "3", context,
									"zuoping3");
							zuoping1= SharedPreferencesutils.get("key", context, "zuoping1");
							zuoping2=SharedPreferencesutils.get("key2", context, "zuoping2");
							zuoping3=SharedPreferencesutils.get("key3", context, "zuoping3");
							zuoping4=SharedPreferencesutils.get("key4", context, "zuoping4");
							
							URL = MyConfig.BASEURL + "/portfolio/search/choice/"
									+ zuoping1
									+ "_"
									+ zuoping2
									+ "_null__" + zuoping3 + "_" + zuoping4+"/p/1/city/17";
							Log.i("info", URL);
							MyConfig.CHANG = 4;

							fragment.setUrl(URL);
							adapter.notifyDataSetChanged();
							popupWindow.dismiss();
							MyConfig.is0 = 3;
							System.out.println("url" + URL + ",,,," + position);
							break;
						default:
							break;
						}
						}else{
							// The photographer path saves under the sys3 name with the same
							// position-to-value mapping and sets MyConfig.is0 before building the
							// URL; it does not refresh or close the popup or set CHANG.
							switch (position) {
							case 0:									
								SharedPreferencesutils.save("key3", "2", context,
										"sys3");
								sys1=SharedPreferencesutils.get("key", context, "sys1");
								sys2=SharedPreferencesutils.get("key2", context, "sys2");
								sys3=SharedPreferencesutils.get("key3", context, "sys3");
								sys4=SharedPreferencesutils.get("key4", context, "sys4");
								MyConfig.is0=0;
								// Here there are four slots, e.g.
								// "/photographer/index/choice/a_b_0_d/p/1/city/17" when position 2
								// is switched on.
								URL=MyConfig.BASEURL + "/photographer/index/choice/"
										+ sys1
										+ "_"
										+ sys2
										+ "_" + sys3 + "_" + sys4+"/p/1/city/17";
								Log.i("info", URL);
								photoFragment.setUrl(URL);
								break;
							case 1:
								SharedPreferencesutils.save("key3", "1", context,
										"sys3");
								sys1=SharedPreferencesutils.get("key", context, "sys1");
								sys2=SharedPreferencesutils.get("key2", context, "sys2");
								sys3=SharedPreferencesutils.get("key3", context, "sys3");
								sys4=SharedPreferencesutils.get("key4", context, "sys4");
								MyConfig.is0=1;
								URL=MyConfig.BASEURL + "/photographer/index/choice/"
										+ sys1
										+ "_"
										+ sys2
										+ "_" + sys3 + "_" + sys4+"/p/1/city/17";
								Log.i("info", URL);
								photoFragment.setUrl(URL);
								break;
							case 2:

								SharedPreferencesutils.save("key3", "0", context,
										"sys3");
								sys1=SharedPreferencesutils.get("key", context, "sys1");
								sys2=SharedPreferencesutils.get("key2", context, "sys2");
								sys3=SharedPreferencesutils.get("key3", context, "sys3");
								sys4=SharedPreferencesutils.get("key4", context, "sys4");
								MyConfig.is0=2;
								URL=MyConfig.BASEURL + "/photographer/index/choice/"
										+ sys1
										+ "_"
										+ sys2
										+ "_" + sys3 + "_" + sys4+"/p/1/city/17";
								Log.i("info", URL);
								photoFragment.setUrl(URL);
								break;
							case 3:
								SharedPreferencesutils.save("key3", "3", context,
										"sys3");
								sys1=SharedPreferencesutils.get("key", context, "sys1");
								sys2=SharedPreferencesutils.get("key2", context, "sys2");
								sys3=SharedPreferencesutils.get("key3", context, "sys3");
								sys4=SharedPreferencesutils.get("key4", context, "sys4");
								MyConfig.is0=3;
								URL=MyConfig.BASEURL + "/photographer/index/choice/"
										+ sys1
										+ "_"
										+ sys2
										+ "_" + sys3 + "_" + sys4+"/p/1/city/17";
								Log.i("info", URL);
								photoFragment.setUrl(URL);
								break;
							default:
								break;
							}
						}

					} else {
						// Turning a switch off resets it and closes the popup without changing
						// saved values, URL or MyConfig.is0.
						toggle.setSwitchState(false);
						popupWindow.dismiss();
					}

				}
			});
		} else {
			// Outside mode 2 every branch below hides the indicator, so the position and
			// switchover checks do not change what is shown.
			vh.toggle.setVisibility(View.GONE);
			if (position == ClassIfication.SORTPOP && switchover==0) {
				vh.indicator.setVisibility(View.GONE);
			}
			else if (position == ClassIfication.STYLEPOP && switchover==0){
				vh.indicator.setVisibility(View.GONE);
			}
			else if (position == ClassIfication.RANKPOP && switchover==0) {
				vh.indicator.setVisibility(View.GONE);
			}
			
			else if(position == ClassIfication.SORTPOP2 && switchover==1) {
				vh.indicator.setVisibility(View.GONE);
			}
			else if (position == ClassIfication.STYLEPOP2 && switchover==1){
				vh.indicator.setVisibility(View.GONE);
			}
			else if (position == ClassIfication.RANKPOP2 && switchover==1) {
				vh.indicator.setVisibility(View.GONE);
			}
			
			else {
				vh.indicator.setVisibility(View.GONE);
			}
		}

		vh.title.setText(list[position]);

		return convertView;
	}

	class PopupViewHolder {// 列表项的ViewHolder，通过ViewUtils注入控件

		@ViewInject(R.id.popup_dui)
		ImageView indicator;
		@ViewInject(R.id.popup_title)
		TextView title;

		@ViewInject(R.id.popup_on)
		MyToggleButton toggle;

		public PopupViewHolder(View view) {
			super();
			ViewUtils.inject(this, view);
		}
	}

	/**
	 * Gives the adapter that a kind-0 selection refreshes; the listener calls notifyDataSetChanged
	 * on it, not on this instance.
	 */
	public void setAdapter(PopupAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Switches row k on and the others off: the loop sets only the last-bound holder, so k is kept
	 * in MyConfig.is0 and every row is bound again from it; before the first getView, vh is null
	 * and this throws.
	 */
	public void setpup(int k) {
		for (int i = 0; i < 5; i++) {

			if (k == i) {
				vh.toggle.setSwitchState(true);
			} else {
				vh.toggle.setSwitchState(false);
			}

		}
		MyConfig.is0 = k;
		notifyDataSetChanged();

	}

}
