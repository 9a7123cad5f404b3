/*
 * Collects one record of text properties together with two lists: photo, which holds Pho objects,
 * and slider, an untyped list. Every field is private and reached only through setters that assign
 * and getters that return, with no validation, parsing or copying, so a list handed in is the same
 * list later returned. The implicit no-argument constructor leaves all fields null, the lists
 * included, so readers of getPhoto or getSlider must allow for null as well as an empty list.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;
import java.util.List;

public class Phtographer  implements Serializable{
	/**
	 * Kept at 1 so that adding or removing fields does not make older serialized streams
	 * unreadable; a field missing from the stream simply comes back null.
	 */
	private static final long serialVersionUID = 1L;
	private String mid;
	private String listsort;
	private String mappoint;
	private String mobile;
	private String nickname;
	private String truename;
	/**
	 * money, consume_money, work_years, order_num, fans_num and views are all held as text, so the
	 * caller must parse them and cope with null before any sum or comparison.
	 */
	private String money;
	private String province;
	private String consume_money;
	private String address;
	private String face;
	private String sex;
	private String shoot_style;
	private String shoot_type;
	private String is_checked;
	private String is_recommend;
	private String service_content;
	private String work_years;
	private String lensman_check;
	private String order_num;
	private String fans_num;
	private String views;
	private String create_time;
	private String provice_value;
	private String city_value;
	/**
	 * Serializing a Phtographer also writes this list and each Pho in it; the list object itself
	 * must be a Serializable implementation such as ArrayList, or writeObject throws
	 * NotSerializableException.
	 */
	private List<Pho> photo;
	/**
	 * Declared as a raw List, so elements come back as Object and callers must cast; serializing
	 * the record succeeds only if every element is Serializable.
	 */
	private List slider;
	private String type;
	private String token;
	private String info;
	private String sign_info; 
	public String getMappoint() {
		return mappoint;
	}
	public void setMappoint(String mappoint) {
		this.mappoint = mappoint;
	}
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
	public void setIs_checked(String is_checked) {
		this.is_checked = is_checked;
	}
	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}
	public void setService_content(String service_content) {
		this.service_content = service_content;
	}
	public void setWork_years(String work_years) {
		this.work_years = work_years;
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
	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getPhoto.
	 */
	public void setPhoto(List<Pho> photo) {
		this.photo = photo;
	}
	/**
	 * setslider and setSlider below both write the same field, so whichever is called last decides
	 * the stored list.
	 */
	public void setslider(List slider) {
		this.slider = slider;
	}
	public void setSlider(List slider) {
		this.slider = slider;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setSign_info(String sign_info) {
		this.sign_info = sign_info;
	}
	/**
	 * Getters return the stored references; for photo and slider that is the live list, so a
	 * caller that adds or removes items changes this record.
	 */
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
	public String getIs_checked() {
		return is_checked;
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
	public List<Pho> getPhoto() {
		return photo;
	}
	public List getSlider() {
		return slider;
	}
	public String getType() {
		return type;
	}
	public String getToken() {
		return token;
	}
	public String getInfo() {
		return info;
	}
	public String getSign_info() {
		return sign_info;
	}
	public String getWork_years() {
		return work_years;
	} 
}
