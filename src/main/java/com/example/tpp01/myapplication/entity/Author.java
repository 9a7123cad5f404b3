/*
 * Holds one person's profile fields as Strings with matching setters and getters and no other
 * behaviour. Besides the fields it shares with Atten, it carries work_years, info, and the pair
 * provice_value and city_value next to province and address. Nothing here keeps province and
 * provice_value in agreement. Every value stays null until set and is returned exactly as stored.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

public class Author implements Serializable{
	/**
	 * Fixed at 1, so instances serialized before a field was added still load, with that field
	 * null. A different value makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String mid;
	private String listsort;
	private String mobile;
	private String nickname;
	private String truename;
	/**
	 * A number kept as text. A value like "3" must be parsed before comparing, since
	 * "3".compareTo("12") is positive.
	 */
	private String work_years;
	private String info;
	/**
	 * Text, not a number. Parsing into double can round sums (0.1 + 0.2 gives
	 * 0.30000000000000004), and BigDecimal keeps cents exact.
	 */
	private String money;
	private String province;
	private String consume_money;
	private String address;
	private String face;
	private String sex;
	private String shoot_style;
	private String shoot_type;
	private String is_check;
	private String is_recommend;
	private String service_content;
	private String lensman_check;
	private String order_num;
	private String fans_num;
	private String views;
	/**
	 * As text, two times compare in order only when both share one fixed-width layout. "9:00"
	 * sorts after "10:00" because '9' > '1'.
	 */
	private String create_time;

	/**
	 * Set independently of province and of each other. A caller that writes a new province must
	 * also update these if it reads them, or they keep their old values.
	 */
	private String provice_value;
	private String city_value;

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setListsort(String listsort) {
		this.listsort = listsort;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public void setWork_years(String work_years) {
		this.work_years = work_years;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setConsume_money(String consume_money) {
		this.consume_money = consume_money;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setShoot_style(String shoot_style) {
		this.shoot_style = shoot_style;
	}

	public void setShoot_type(String shoot_type) {
		this.shoot_type = shoot_type;
	}

	public void setIs_check(String is_check) {
		this.is_check = is_check;
	}

	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}

	public void setService_content(String service_content) {
		this.service_content = service_content;
	}

	public void setLensman_check(String lensman_check) {
		this.lensman_check = lensman_check;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}

	public void setFans_num(String fans_num) {
		this.fans_num = fans_num;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setProvice_value(String provice_value) {
		this.provice_value = provice_value;
	}

	public void setCity_value(String city_value) {
		this.city_value = city_value;
	}

	public String getMid() {
		return mid;
	}

	public String getListsort() {
		return listsort;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickname() {
		return nickname;
	}

	public String getTruename() {
		return truename;
	}

	public String getWork_years() {
		return work_years;
	}

	public String getInfo() {
		return info;
	}

	public String getMoney() {
		return money;
	}

	public String getProvince() {
		return province;
	}

	public String getConsume_money() {
		return consume_money;
	}

	public String getAddress() {
		return address;
	}

	public String getFace() {
		return face;
	}

	public String getSex() {
		return sex;
	}

	public String getShoot_style() {
		return shoot_style;
	}

	public String getShoot_type() {
		return shoot_type;
	}

	public String getIs_check() {
		return is_check;
	}

	public String getIs_recommend() {
		return is_recommend;
	}

	public String getService_content() {
		return service_content;
	}

	public String getLensman_check() {
		return lensman_check;
	}

	public String getOrder_num() {
		return order_num;
	}

	public String getFans_num() {
		return fans_num;
	}

	public String getViews() {
		return views;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getProvice_value() {
		return provice_value;
	}

	public String getCity_value() {
		return city_value;
	}
}
