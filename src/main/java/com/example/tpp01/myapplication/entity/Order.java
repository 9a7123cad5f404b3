/*
 * Carries one order's values as text fields plus one int, with a getter and a setter for each and
 * a partial text dump. Nothing is computed or validated: prices, payment details, flags and times
 * are stored exactly as passed, and each setter replaces the previous value. Related values come
 * in groups that share a prefix or suffix, such as the pay_ and wk_ payment fields, the card
 * fields and the receive_ contact fields. Keeping a group consistent is up to the caller. As a
 * Serializable class, its field names and types define what Java serialization writes.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

/**
 * 
 * 订单属性字段类
 *
 */
public class Order implements Serializable {

	/**
	 * Kept at 1, like the other entity classes in this package. A changed field type still breaks
	 * reading of older serialized orders even though the number matches.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Separate from id and from order_num. Each is set on its own, and nothing checks that they
	 * agree.
	 */
	private String order_no;	
	private String id;
	private String book_date;
	private String mid;
	private String work_title;
	private String clothing;
	private String bases;
	/**
	 * price, pay_price, work_price, bases_price, pk_price, car_price and card_money are all text.
	 * Totals need parsing first, because joining "100" and "20" with + gives "10020".
	 */
	private String price; 
	private String pay_price; 
	/**
	 * Stored as given with no fixed set of allowed values enforced here, so compare it with equals
	 * against the exact text received.
	 */
	private String status;
	private String pay_info;
	private String pay_type;
	private String pay_time;
	private String create_time;
	private String nickname;
	private String mobile;
	private String truename;
	private String title;
	private String address;
	private String shoot_type; 
	private String shoot_style;
	private String book_name;
	private String book_mobile;
	private String cover;
	private String views;
	/**
	 * Not the same field as order_no; each getter returns its own value unchanged.
	 */
	private String order_num;
	private String dipian;
	private String jingxiu;
	private String work_price;
	private String provice_value;
	private String aid;
	private String act_id;
	private String atitle;
	private String from_url;
	/**
	 * Pairs with bases the same way pk_price sits with pk_id and pk_name, and car_price with car.
	 * No method links a price to its item, so updating one leaves the other as it was.
	 */
	private String bases_price;
	private String pk_id;
	private String pk_name;
	private String pk_price;
	private String car;
	private String car_price;
	/**
	 * card_id with card_money, and wk_card_id with wk_card_money, form two parallel pairs; each
	 * setter writes only its own field.
	 */
	private String card_id;
	private String card_money;
	/**
	 * Flags such as is_refund, is_changed and is_receive are text, while is_comment is an int. An
	 * unset String flag reads as null, but an unset is_comment reads as 0.
	 */
	private String is_refund;
	private String is_changed;
	private String is_receive;
	private String send_msg;
	/**
	 * Starts a second payment block whose names repeat card_id, card_money, status, pay_type,
	 * pay_info and pay_time with a wk_ prefix. Both blocks can be filled at once, and neither
	 * overrides the other.
	 */
	private String wk_money;
	private String wk_card_id;
	private String wk_card_money;
	private String wk_status;
	private String wk_pay_type;
	private String wk_pay_info;
	private String wk_pay_time;
	/**
	 * receive_name, receive_tel and receive_address form a contact set apart from book_name with
	 * book_mobile and from nickname, mobile and truename; none is copied into another.
	 */
	private String receive_name;
	private String receive_tel;
	private String receive_address;
	private String tg_bumen;
	/**
	 * The only primitive field, so it defaults to 0 rather than null. A 0 therefore cannot tell
	 * "never set" apart from an explicit 0.
	 */
	private int is_comment;
	/**
	 * act_mid, work_mid and mid are separate fields; nothing here derives one from another.
	 */
	private String act_mid;
	private String work_mid;
	private String work_id;
	private String area;
	private String book_id;

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getBook_id() {
		return book_id;
	}

	public void setBook_id(String book_id) {
		this.book_id = book_id;
	}

	public String getWork_mid() {
		return work_mid;
	}

	public void setWork_mid(String work_mid) {
		this.work_mid = work_mid;
	}

	public String getWork_id() {
		return work_id;
	}

	public void setWork_id(String work_id) {
		this.work_id = work_id;
	}

	public String getAct_mid() {
		return act_mid;
	}

	public void setAct_mid(String act_mid) {
		this.act_mid = act_mid;
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public String getAct_id() {
		return act_id;
	}

	public void setAct_id(String act_id) {
		this.act_id = act_id;
	}

	public String getAtitle() {
		return atitle;
	}

	public void setAtitle(String atitle) {
		this.atitle = atitle;
	}

	public String getFrom_url() {
		return from_url;
	}

	public void setFrom_url(String from_url) {
		this.from_url = from_url;
	}

	public String getBases_price() {
		return bases_price;
	}

	public void setBases_price(String bases_price) {
		this.bases_price = bases_price;
	}

	public String getPk_id() {
		return pk_id;
	}

	public void setPk_id(String pk_id) {
		this.pk_id = pk_id;
	}

	public String getPk_name() {
		return pk_name;
	}

	public void setPk_name(String pk_name) {
		this.pk_name = pk_name;
	}

	public String getPk_price() {
		return pk_price;
	}

	public void setPk_price(String pk_price) {
		this.pk_price = pk_price;
	}

	public String getCar() {
		return car;
	}

	public void setCar(String car) {
		this.car = car;
	}

	public String getCar_price() {
		return car_price;
	}

	public void setCar_price(String car_price) {
		this.car_price = car_price;
	}

	public String getCard_id() {
		return card_id;
	}

	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}

	public String getCard_money() {
		return card_money;
	}

	public void setCard_money(String card_money) {
		this.card_money = card_money;
	}

	public String getIs_refund() {
		return is_refund;
	}

	public void setIs_refund(String is_refund) {
		this.is_refund = is_refund;
	}

	public String getIs_changed() {
		return is_changed;
	}

	public void setIs_changed(String is_changed) {
		this.is_changed = is_changed;
	}

	public String getIs_receive() {
		return is_receive;
	}

	public void setIs_receive(String is_receive) {
		this.is_receive = is_receive;
	}

	public String getSend_msg() {
		return send_msg;
	}

	public void setSend_msg(String send_msg) {
		this.send_msg = send_msg;
	}

	public String getWk_money() {
		return wk_money;
	}

	public void setWk_money(String wk_money) {
		this.wk_money = wk_money;
	}

	public String getWk_card_id() {
		return wk_card_id;
	}

	public void setWk_card_id(String wk_card_id) {
		this.wk_card_id = wk_card_id;
	}

	public String getWk_card_money() {
		return wk_card_money;
	}

	public void setWk_card_money(String wk_card_money) {
		this.wk_card_money = wk_card_money;
	}

	public String getWk_status() {
		return wk_status;
	}

	public void setWk_status(String wk_status) {
		this.wk_status = wk_status;
	}

	public String getWk_pay_type() {
		return wk_pay_type;
	}

	public void setWk_pay_type(String wk_pay_type) {
		this.wk_pay_type = wk_pay_type;
	}

	public String getWk_pay_info() {
		return wk_pay_info;
	}

	public void setWk_pay_info(String wk_pay_info) {
		this.wk_pay_info = wk_pay_info;
	}

	public String getWk_pay_time() {
		return wk_pay_time;
	}

	public void setWk_pay_time(String wk_pay_time) {
		this.wk_pay_time = wk_pay_time;
	}

	public String getReceive_name() {
		return receive_name;
	}

	public void setReceive_name(String receive_name) {
		this.receive_name = receive_name;
	}

	public String getReceive_tel() {
		return receive_tel;
	}

	public void setReceive_tel(String receive_tel) {
		this.receive_tel = receive_tel;
	}

	public String getReceive_address() {
		return receive_address;
	}

	public void setReceive_address(String receive_address) {
		this.receive_address = receive_address;
	}

	public String getTg_bumen() {
		return tg_bumen;
	}

	public void setTg_bumen(String tg_bumen) {
		this.tg_bumen = tg_bumen;
	}

	/**
	 * Returns 0 for an order whose is_comment was never set.
	 */
	public int getIs_comment() {
		return is_comment;
	}

	public void setIs_comment(int is_comment) {
		this.is_comment = is_comment;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setWork_title(String work_title) {
		this.work_title = work_title;
	}
	public void setClothing(String clothing) {
		this.clothing = clothing;
	}

	@Override
	public String toString() {
		// Covers the thirty fields from order_no to provice_value in declaration order. The fields
		// declared after them, aid through book_id including is_comment, do not appear in the
		// text.
		return "Order [order_no=" + order_no + ", id=" + id + ", book_date=" + book_date + ", mid=" + mid
				+ ", work_title=" + work_title + ", clothing=" + clothing + ", bases=" + bases + ", price=" + price
				+ ", pay_price=" + pay_price + ", status=" + status + ", pay_info=" + pay_info + ", pay_type="
				+ pay_type + ", pay_time=" + pay_time + ", create_time=" + create_time + ", nickname=" + nickname
				+ ", mobile=" + mobile + ", truename=" + truename + ", title=" + title + ", address=" + address
				+ ", shoot_type=" + shoot_type + ", shoot_style=" + shoot_style + ", book_name=" + book_name
				+ ", book_mobile=" + book_mobile + ", cover=" + cover + ", views=" + views + ", order_num=" + order_num
				+ ", dipian=" + dipian + ", jingxiu=" + jingxiu + ", work_price=" + work_price + ", provice_value="
				+ provice_value + "]";
	}

	public void setBases(String bases) {
		this.bases = bases;
	}
	/**
	 * Accepts any text, including null or an empty string; nothing checks that it parses as a
	 * number.
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	/**
	 * Independent of price: setting pay_price neither recomputes price nor compares against it.
	 */
	public void setPay_price(String pay_price) {
		this.pay_price = pay_price;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setPay_info(String pay_info) {
		this.pay_info = pay_info;
	}
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWork_price(String work_price) {
		this.work_price = work_price;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public void setBook_date(String book_date) {
		this.book_date = book_date;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setShoot_type(String shoot_type) {
		this.shoot_type = shoot_type;
	}
	public void setShoot_style(String shoot_style) {
		this.shoot_style = shoot_style;
	}
	public void setBook_name(String book_name) {
		this.book_name = book_name;
	}
	public void setBook_mobile(String book_mobile) {
		this.book_mobile = book_mobile;
	}
	public void setViews(String views) {
		this.views = views;
	}
	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}
	public void setDipian(String dipian) {
		this.dipian = dipian;
	}
	public void setJingxiu(String jingxiu) {
		this.jingxiu = jingxiu;
	}
	public void setProvice_value(String provice_value) {
		this.provice_value = provice_value;
	}
	public String getId() {
		return id;
	}
	public String getMid() {
		return mid;
	}
	public String getWork_title() {
		return work_title;
	}
	public String getClothing() {
		return clothing;
	}
	public String getBases() {
		return bases;
	}
	/**
	 * Returns the raw text, so a caller that parses it must handle null and non-numeric values
	 * itself.
	 */
	public String getPrice() {
		return price;
	}
	public String getPay_price() {
		return pay_price;
	}
	public String getStatus() {
		return status;
	}
	public String getPay_info() {
		return pay_info;
	}
	public String getPay_type() {
		return pay_type;
	}
	public String getPay_time() {
		return pay_time;
	}
	public String getNickname() {
		return nickname;
	}
	public String getMobile() {
		return mobile;
	}
	public String getTruename() {
		return truename;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Raw text like the other prices; null means setWork_price was never called or was given null.
	 */
	public String getWork_price() {
		return work_price;
	}
	public String getOrder_no() {
		return order_no;
	}
	public String getCover() {
		return cover;
	}
	public String getBook_date() {
		return book_date;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getAddress() {
		return address;
	}
	public String getShoot_type() {
		return shoot_type;
	}
	public String getShoot_style() {
		return shoot_style;
	}
	public String getBook_name() {
		return book_name;
	}
	public String getBook_mobile() {
		return book_mobile;
	}
	public String getViews() {
		return views;
	}
	public String getOrder_num() {
		return order_num;
	}
	public String getDipian() {
		return dipian;
	}
	public String getJingxiu() {
		return jingxiu;
	}
	public String getProvice_value() {
		return provice_value;
	}
}
