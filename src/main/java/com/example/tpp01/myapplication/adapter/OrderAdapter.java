/*
 * Binds order rows through the base adapter. Each row shows the price, a circular cover image from
 * MyConfig.PAIPAI plus the cover path, and a state label and action label worked out from status
 * and is_comment. Tapping the row body opens OrderXActivity with the order's id, status, price and
 * comment flag. Tapping the action label does the same or opens ZjiFuActivity with payment extras,
 * depending on the label's text when it is clicked. Each listener takes its Order from the list
 * when it is built, so it holds the order that sat at that position at bind time.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tpp01.myapplication.OrderXActivity;
import com.example.tpp01.myapplication.ZjiFuActivity;
import com.example.tpp01.myapplication.config.MyConfig;
import com.example.tpp01.myapplication.entity.Order;
import com.example.tpp01.myapplication.utils.ImageCir;
import com.ifangsoft.painimei.R;

import java.util.List;

/**
 * order and stateView are shared fields that every bind overwrites, so they hold only the last bound
 * row.
 */
public class OrderAdapter extends PxBaseAdapter<Order> {
	/**
	 * Shared by every PCount2 click and replaced on each click before it is started.
	 */
	Intent intent;
	Order order = null;
	TextView stateView;
	ImageCir cir;

	public OrderAdapter(Activity context, List<Order> list) {
		super(context, list);
	}

	@Override
	public int getItemResourceId() {
		return R.layout.orderlistitem;
	}

	@Override
	public void initItemView(PxViewHolder viewHolder, List<Order> list, int position) {

		order = list.get(position);
		((TextView) viewHolder.view(R.id.order_place)).setText(order.getPrice());
		ImageCir.displayImage2Circle((ImageView) viewHolder.view(R.id.order_img), MyConfig.PAIPAI + order.getCover());
		((ImageView) viewHolder.view(R.id.order_img)).setClickable(false);
		String state = order.getStatus();
		int is_comment = order.getIs_comment();
		// "0" gives "未支付"/"去支付" and "1" gives "等待支付尾款"/"支付尾款". "2" gives "待评价" when is_comment is
		// 0 and "已完成" when it is 1, both with "查看订单". Any other status, or status "2" with another
		// is_comment, leaves both labels as they were. A null status throws NullPointerException
		// here.
		if(state.equals("0")){
			((TextView) viewHolder.view(R.id.order_state)).setText("未支付");
			((TextView) viewHolder.view(R.id.order_looka)).setText("去支付");
		}else if(state.equals("1")){
			((TextView) viewHolder.view(R.id.order_state)).setText("等待支付尾款");
			((TextView) viewHolder.view(R.id.order_looka)).setText("支付尾款");
		}else if(state.equals("2")){
			if(is_comment==0){
				((TextView) viewHolder.view(R.id.order_state)).setText("待评价");
				((TextView) viewHolder.view(R.id.order_looka)).setText("查看订单");
			}else if(is_comment==1){
				((TextView) viewHolder.view(R.id.order_state)).setText("已完成");
				((TextView) viewHolder.view(R.id.order_looka)).setText("查看订单");
			}
		}

		((LinearLayout) viewHolder.view(R.id.message_ll)).setOnClickListener(new PCount(position));
		// After binding finishes, stateView points at the state label of the most recently bound
		// row, not necessarily the row that gets clicked.
		stateView = (TextView) viewHolder.view(R.id.order_state);
		((TextView) viewHolder.view(R.id.order_looka)).setOnClickListener(new PCount2(position));

	}

	/**
	 * Row-body listener that opens the order detail screen for the order fetched once in its
	 * constructor.
	 */
	class PCount implements View.OnClickListener{
		public int position;
		Order order;
		
		public PCount(int position) {
			super();
			order = OrderAdapter.this.list.get(position);
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(OrderAdapter.this.context, OrderXActivity.class);
			intent.putExtra("id", order.getId());	
			intent.putExtra("status", order.getStatus());
			intent.putExtra("price",order.getPrice());
			intent.putExtra("Is_comment",order.getIs_comment());
			OrderAdapter.this.context.startActivity(intent);
		}
	}
	
	class PCount2 implements View.OnClickListener{
		Order order;
		public int position;
		
		public PCount2(int position) {
			super();
			order = OrderAdapter.this.list.get(position);
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			TextView button = (TextView) v;
			// The label text is read at click time, and initItemView set it from the status. Only
			// "查看订单" opens the detail screen; any other text goes to the payment screen with the
			// full set of payment extras.
			if(button.getText().equals("查看订单")){
				intent = new Intent(OrderAdapter.this.context, OrderXActivity.class);
				intent.putExtra("id", order.getId());	
				intent.putExtra("status", order.getStatus());
				intent.putExtra("price",order.getPrice());
				intent.putExtra("Is_comment",order.getIs_comment());
				OrderAdapter.this.context.startActivity(intent);
			}else{
				
				intent = new Intent(OrderAdapter.this.context, ZjiFuActivity.class);
				intent.putExtra("work_title", order.getWork_title());
				intent.putExtra("price", order.getPrice());
				intent.putExtra("mid", order.getMid());
				intent.putExtra("to_mid", order.getWork_mid());
				intent.putExtra("order_id", order.getId());
				intent.putExtra("pay_price", order.getPay_price());
				intent.putExtra("username", order.getTruename());
				intent.putExtra("dq", order.getBook_date());
				intent.putExtra("order_no", order.getOrder_no());
				// The choice between the final payment "wk" and the deposit "dj" comes from this
				// row's own order: status "1" awaits the final payment.
				if(order.getStatus().equals("1")){
					intent.putExtra("price_type", "wk");
				}else{
					intent.putExtra("price_type", "dj");
				}
				OrderAdapter.this.context.startActivity(intent);
			}
			
			
		}
		
	}
}
