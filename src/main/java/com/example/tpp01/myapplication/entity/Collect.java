/*
 * Combines an item record (bases, style, tags, clothing, price, title, cover, qa_list, dipian,
 * jingxiu and counters) with person fields such as nickname, face, truename and mobile, in one
 * flat object of Strings. Setters and getters pass values through untouched, so the two halves are
 * independent. Setting mid does not fill the person fields, which stay null until set separately.
 * The whole object is written by Java serialization.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

public class Collect implements Serializable {
	/**
	 * Constant 1, so serialized forms survive added fields, which come back null. Changing it
	 * makes older forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String bases;
	private String mid;
	private String style;
	/**
	 * One String, not a list. If several values are packed into it, splitting them is left to the
	 * caller.
	 */
	private String tags;
	private String clothing;
	/**
	 * Text, not a number. Sorting or summing by price needs a parse, since "50" sorts after "100"
	 * as strings.
	 */
	private String price;
	private String title;
	private String info;
	private String cover;
	private String qa_list;
	private String dipian;
	private String jingxiu;
	private String views;
	private String  order_num;
	/**
	 * A counter kept as text. Bumping it means parse, add one, format and set, so "7" becomes "8"
	 * only through that round trip.
	 */
	private String  love_num;
	/**
	 * Independent of create_time. Nothing here sets either one automatically, so a caller changing
	 * the record must refresh update_time itself.
	 */
	private String  update_time;
	private String  listsort;
	private String  create_time;

    private String nickname;
  private String face;
  private String truename;
  private String address;
  private String province;
  private String mobile;
  private String is_check;
  private String shoot_style;
  private String shoot_type;
  private String service_content;

  /**
   * contact_tel, contactor and mobile are three separate fields, and none is derived from another.
   * A reader must pick the one it needs and expect the others may be null.
   */
  private String contact_tel;

  private String contactor;
  private String service_type;
  /**
   * Separate from info. Its accessors are setmInfo and getmInfo, which JavaBeans introspection
   * maps to the property name mInfo. Any tool that binds by property name must use that exact
   * spelling.
   */
  private String mInfo;

  public void setId(String id) {
    this.id = id;
  }

  public void setBases(String bases) {
    this.bases = bases;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public void setStyle(String style) {
    this.style = style;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public void setClothing(String clothing) {
    this.clothing = clothing;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setInfo(String info) {
    this.info = info;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setQa_list(String qa_list) {
    this.qa_list = qa_list;
  }

  public void setDipian(String dipian) {
    this.dipian = dipian;
  }

  public void setJingxiu(String jingxiu) {
    this.jingxiu = jingxiu;
  }

  public void setViews(String views) {
    this.views = views;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setFace(String face) {
    this.face = face;
  }

  public void setTruename(String truename) {
    this.truename = truename;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setIs_check(String is_check) {
    this.is_check = is_check;
  }

  public void setShoot_style(String shoot_style) {
    this.shoot_style = shoot_style;
  }

  public void setShoot_type(String shoot_type) {
    this.shoot_type = shoot_type;
  }

  public void setService_content(String service_content) {
    this.service_content = service_content;
  }

  public void setContact_tel(String contact_tel) {
    this.contact_tel = contact_tel;
  }

  public void setContactor(String contactor) {
    this.contactor = contactor;
  }

  public void setService_type(String service_type) {
    this.service_type = service_type;
  }

  public void setmInfo(String mInfo) {
    this.mInfo = mInfo;
  }

  public void setOrder_num(String order_num) {
    this.order_num = order_num;
  }

  public void setLove_num(String love_num) {
    this.love_num = love_num;
  }

  public void setUpdate_time(String update_time) {
    this.update_time = update_time;
  }

  public void setListsort(String listsort) {
    this.listsort = listsort;
  }

  public void setCreate_time(String create_time) {
    this.create_time = create_time;
  }

  public String getId() {
    return id;
  }

  public String getBases() {
    return bases;
  }

  public String getMid() {
    return mid;
  }

  public String getStyle() {
    return style;
  }

  public String getTags() {
    return tags;
  }

  public String getClothing() {
    return clothing;
  }

  public String getPrice() {
    return price;
  }

  public String getTitle() {
    return title;
  }

  public String getInfo() {
    return info;
  }

  public String getCover() {
    return cover;
  }

  public String getQa_list() {
    return qa_list;
  }

  public String getDipian() {
    return dipian;
  }

  public String getJingxiu() {
    return jingxiu;
  }

  public String getViews() {
    return views;
  }

  public String getOrder_num() {
    return order_num;
  }

  public String getLove_num() {
    return love_num;
  }

  public String getUpdate_time() {
    return update_time;
  }

  public String getListsort() {
    return listsort;
  }

  public String getCreate_time() {
    return create_time;
  }

  public String getNickname() {
    return nickname;
  }

  public String getFace() {
    return face;
  }

  public String getTruename() {
    return truename;
  }

  public String getAddress() {
    return address;
  }

  public String getProvince() {
    return province;
  }

  public String getMobile() {
    return mobile;
  }

  public String getIs_check() {
    return is_check;
  }

  public String getShoot_style() {
    return shoot_style;
  }

  public String getShoot_type() {
    return shoot_type;
  }

  public String getService_content() {
    return service_content;
  }

  public String getContact_tel() {
    return contact_tel;
  }

  public String getContactor() {
    return contactor;
  }

  public String getService_type() {
    return service_type;
  }

  public String getmInfo() {
    return mInfo;
  }
}
