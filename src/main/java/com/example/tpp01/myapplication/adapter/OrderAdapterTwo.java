/*
 * A standalone BaseAdapter that binds the same order rows as OrderAdapter, with its own view
 * recycling. getView inflates orderlistitem only when no view is passed in. It keeps the child
 * views in a ViewHolder stored as the view's tag and rebinds them for each position. The action
 * listener gets the button and state texts as they stand right after binding, so its choice
 * between detail and payment, and between "wk" and "dj", is fixed at bind time. Both listeners
 * read the Order from the list by position when clicked, so each click acts on whatever order is
 * at that index then.
 */
package com.example.tpp01.myapplication.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class OrderAdapterTwo extends BaseAdapter {
	ImageCir cir;
	private Context context;
	private LayoutInflater inflater;
	private List<Order> orders;

	public OrderAdapterTwo(Activity context, List<Order> list) {
		this.context = context;
		orders = list;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getCount returns 0 and getView is not asked for rows.
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled view already carries its ViewHolder as a tag. A new view is inflated and its
		// holder attached, so findViewById runs once per inflated view rather than once per bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.orderlistitem, null);
			holder = new ViewHolder(convertView);// 调用ViewHolder的构造器，通过逐项findViewById，来减少对findViewById的次数
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Order order = orders.get(position);
		holder.order_place.setText(order.getPrice());
		ImageCir.displayImage2Circle(holder.order_img, MyConfig.PAIPAI + order.getCover());
		String state = order.getStatus();
		int is_comment = order.getIs_comment();
		// Same status mapping as OrderAdapter. For an unmapped status the labels keep the text of
		// whichever row this recycled view showed before.
		if(state.equals("0")){
			holder.order_state.setText("未支付");
			holder.order_looka.setText("去支付");
		}else if(state.equals("1")){
			holder.order_state.setText("等待支付尾款");
			holder.order_looka.setText("支付尾款");
		}else if(state.equals("2")){
			if(is_comment==0){
				holder.order_state.setText("待评价");
				holder.order_looka.setText("查看订单");
			}else if(is_comment==1){
				holder.order_state.setText("已完成");
				holder.order_looka.setText("查看订单");
			}
		}

		holder.message_ll.setOnClickListener(new PCount(position));
		String buttonText;
		String stateText;
		// The texts are read back after the mapping, so PCount2 sees exactly what this row
		// displays, including any leftover text from an unmapped status.
		buttonText = holder.order_looka.getText().toString();
		stateText = holder.order_state.getText().toString();
		holder.order_looka.setOnClickListener(new PCount2(position,buttonText,stateText));
	    
		return convertView;
	}

	static class ViewHolder {
	    ImageView order_img;
	    TextView order_place;
	    TextView order_state;
	    TextView order_looka;
	    LinearLayout message_ll;
	    
	    public ViewHolder(View view){
	    	order_img = (ImageView) view.findViewById(R.id.order_img);
	    	order_place = (TextView) view.findViewById(R.id.order_place);
	    	order_state = (TextView) view.findViewById(R.id.order_state);
	    	order_looka = (TextView) view.findViewById(R.id.order_looka);
	    	message_ll = (LinearLayout) view.findViewById(R.id.message_ll);
	    }
	}

	/**
	 * Row-body listener that holds only the position and looks the order up when clicked.
	 */
	class PCount implements View.OnClickListener{
		public int position;
		
		public PCount(int position) {
			super();
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			Order order = OrderAdapterTwo.this.orders.get(position);
			Intent intent = new Intent(OrderAdapterTwo.this.context, OrderXActivity.class);
			intent.putExtra("id", order.getId());	
			intent.putExtra("status", order.getStatus());
			intent.putExtra("price",order.getPrice());
			intent.putExtra("Is_comment",order.getIs_comment());
			OrderAdapterTwo.this.context.startActivity(intent);
		}
	}
	
	class PCount2 implements View.OnClickListener{
		public int position;
		public String buttonText;
		public String stateText;
		
		public PCount2(int position,String buttonText,String stateText) {
			super();
			this.position = position;
		    this.buttonText = buttonText;
		    this.stateText = stateText;
		}

		@Override
		public void onClick(View v) {
			// The order is fetched on click, but the branch depends on buttonText, which was
			// captured at bind time.
			Order order = OrderAdapterTwo.this.orders.get(position);
			if(buttonText.equals("查看订单")){
				Intent intent = new Intent(OrderAdapterTwo.this.context, OrderXActivity.class);
				intent.putExtra("id", order.getId());	
				intent.putExtra("status", order.getStatus());
				intent.putExtra("price",order.getPrice());
				intent.putExtra("Is_comment",order.getIs_comment());
				OrderAdapterTwo.this.context.startActivity(intent);
			}else{
				
				Intent intent = new Intent(OrderAdapterTwo.this.context, ZjiFuActivity.class);
				intent.putExtra("work_title", order.getWork_title());
				intent.putExtra("price", order.getPrice());
				intent.putExtra("mid", order.getMid());
				intent.putExtra("to_mid", order.getWork_mid());
				intent.putExtra("order_id", order.getId());
				intent.putExtra("pay_price", order.getPay_price());
				intent.putExtra("username", order.getTruename());
				intent.putExtra("dq", order.getBook_date());
				intent.putExtra("order_no", order.getOrder_no());
				// "wk" is chosen only when the state label captured at bind was "等待支付尾款", which is
				// status "1". Every other payment case sends "dj".
				if(stateText.equals("等待支付尾款")){
					intent.putExtra("price_type", "wk");
				}else{
					intent.putExtra("price_type", "dj");
				}
				OrderAdapterTwo.this.context.startActivity(intent);
			}
		}
		
	}	
}
