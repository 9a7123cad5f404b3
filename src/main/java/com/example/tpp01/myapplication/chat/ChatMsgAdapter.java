/*
 * Renders chat messages with two row layouts chosen by msgType. True rows use the left layout,
 * showing the sender name and the contact's face image, and false rows use the right layout,
 * showing a status label. Message text goes through FaceConversionUtil, so face codes appear as
 * emoji. updataMsg changes one row's status in place and redraws the list.
 */
package com.example.tpp01.myapplication.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ifangsoft.painimei.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Chat rows: the contact's messages on the left with the contact's face, the user's on the right
 * with their sending state.
 */
public class ChatMsgAdapter extends BaseAdapter {
	private Context context;
	private List<ChatMsgEntity> list;
	private String face;// 对方头像

	public ChatMsgAdapter(Context context, List<ChatMsgEntity> list, String face) {
		this.context = context;
		this.list = list;
		this.face = face;
	}

	/** Sets the sending state of one row ("成功" or "00" for failed) and redraws. */
	public void updataMsg(int position, String status) {
		list.get(position).setStatus(status);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Types 0 and 1 match the two layouts, so a recycled view always comes from the same
		// layout as the row it is reused for; getViewTypeCount must stay 2 to match.
		return list.get(position).getMsgType() ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatMsgEntity entity = list.get(position);
		boolean come = entity.getMsgType();
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(come ? R.layout.chat_msg_item_left : R.layout.chat_msg_item_right, parent, false);
		((TextView) convertView.findViewById(R.id.chat_time)).setText(entity.getDate());
		((TextView) convertView.findViewById(R.id.chat_content)).setText(FaceConversionUtil.getInstance().getExpressionString(context, entity.getText()));
		if (come) {
			((TextView) convertView.findViewById(R.id.chat_name)).setText(entity.getName());
			ImageLoader.getInstance().displayImage(face, (ImageView) convertView.findViewById(R.id.chat_head));
		} else {
			// Status "0" shows as sending and "00" as failed; any other value, such as "成功" or
			// null, leaves the label empty.
			String status = "0".equals(entity.getStatus()) ? "发送中" : "00".equals(entity.getStatus()) ? "发送失败" : "";
			((TextView) convertView.findViewById(R.id.chat_status)).setText(status);
		}
		return convertView;
	}
}
