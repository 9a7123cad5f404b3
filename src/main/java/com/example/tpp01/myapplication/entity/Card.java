/*
 * Holds one card record as Strings: identity and number, giver and receiver, price fields, lock
 * and delete state, and timestamps, with a getter and setter for each field. No method checks
 * state changes, so setting is_lock without lock_order_id, or is_del without del_time, is accepted
 * as is. Callers that need those pairs consistent must set both. The object serializes as a whole.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

public class Card implements Serializable {
	/**
	 * Kept at 1 so that streams written before a field was added still deserialize, with that
	 * field null. Changing it makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String type;
	private String give_id;
	private String receive_id;
	private String card_no;
	private String use_url;
	private String usable_types;
	private String lensman_type;
	private String usable_dj;
	private String usable_act;
	/**
	 * Compare this against an amount only after parsing. As strings, "50" ranks above "100", so a
	 * text comparison would accept or reject the wrong amounts.
	 */
	private String min_price;
	private String price;

	/**
	 * Kept separate from price. Nothing here derives one from the other, so each must be set from
	 * its own source.
	 */
	private String real_price;
	
	private String jifen;
	private String create_time;
	
	private String create_uid;
	private String last_time;
	private String used_mid;
	/**
	 * Times as text compare in order only when both share one fixed-width layout. "9:00" sorts
	 * after "10:00" as strings.
	 */
	private String get_time;
	private String used_time;
	
	private String status;
	/**
	 * is_lock, lock_order_id and lock_type are set independently. Clearing a lock means resetting
	 * all three, or stale order and type values stay readable.
	 */
	private String is_lock;
	private String lock_order_id;
	private String lock_type;
	private String is_gived;
	
	/**
	 * Deletion is only a field value here. The object stays fully usable after is_del changes, so
	 * readers must check it themselves.
	 */
	private String is_del;
	private String del_time;
	
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getGive_id() {
		return give_id;
	}

	public void setGive_id(String give_id) {
		this.give_id = give_id;
	}

	public String getReceive_id() {
		return receive_id;
	}

	public void setReceive_id(String receive_id) {
		this.receive_id = receive_id;
	}

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public String getUse_url() {
		return use_url;
	}

	public void setUse_url(String use_url) {
		this.use_url = use_url;
	}

	public String getUsable_types() {
		return usable_types;
	}

	public void setUsable_types(String usable_types) {
		this.usable_types = usable_types;
	}

	public String getLensman_type() {
		return lensman_type;
	}

	public void setLensman_type(String lensman_type) {
		this.lensman_type = lensman_type;
	}

	public String getUsable_dj() {
		return usable_dj;
	}

	public void setUsable_dj(String usable_dj) {
		this.usable_dj = usable_dj;
	}

	public String getUsable_act() {
		return usable_act;
	}

	public void setUsable_act(String usable_act) {
		this.usable_act = usable_act;
	}

	public String getMin_price() {
		return min_price;
	}

	public void setMin_price(String min_price) {
		this.min_price = min_price;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getReal_price() {
		return real_price;
	}

	public void setReal_price(String real_price) {
		this.real_price = real_price;
	}

	public String getJifen() {
		return jifen;
	}

	public void setJifen(String jifen) {
		this.jifen = jifen;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getCreate_uid() {
		return create_uid;
	}

	public void setCreate_uid(String create_uid) {
		this.create_uid = create_uid;
	}

	public String getLast_time() {
		return last_time;
	}

	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}

	public String getUsed_mid() {
		return used_mid;
	}

	public void setUsed_mid(String used_mid) {
		this.used_mid = used_mid;
	}

	public String getGet_time() {
		return get_time;
	}

	public void setGet_time(String get_time) {
		this.get_time = get_time;
	}

	public String getUsed_time() {
		return used_time;
	}

	public void setUsed_time(String used_time) {
		this.used_time = used_time;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIs_lock() {
		return is_lock;
	}

	public void setIs_lock(String is_lock) {
		this.is_lock = is_lock;
	}

	public String getLock_order_id() {
		return lock_order_id;
	}

	public void setLock_order_id(String lock_order_id) {
		this.lock_order_id = lock_order_id;
	}

	public String getLock_type() {
		return lock_type;
	}

	public void setLock_type(String lock_type) {
		this.lock_type = lock_type;
	}

	public String getIs_gived() {
		return is_gived;
	}

	public void setIs_gived(String is_gived) {
		this.is_gived = is_gived;
	}

	public String getIs_del() {
		return is_del;
	}

	public void setIs_del(String is_del) {
		this.is_del = is_del;
	}

	public String getDel_time() {
		return del_time;
	}

	public void setDel_time(String del_time) {
		this.del_time = del_time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
