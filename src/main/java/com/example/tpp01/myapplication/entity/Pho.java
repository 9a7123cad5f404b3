/*
 * Holds one record of two dozen text properties, each in a private String field with a setter that
 * assigns it and a getter that returns it unchanged. No constructor is declared, so the implicit
 * no-argument constructor leaves every field null until a setter runs. Nothing here parses, trims
 * or checks a value. Implementing Serializable lets instances be written by Java serialization,
 * including when they sit inside Phtographer's photo list.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

public class Pho implements Serializable {
	/**
	 * Fixed at 1, so Java serialization treats streams written before and after a field change as
	 * compatible: fields missing from an older stream come back null and extra ones in the stream
	 * are ignored, rather than failing with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String bases;
	private String mid;
	private String type;
	private String style;
	private String tags;
	private String clothing;
	/**
	 * price, views, order_num, love_num and the time fields are stored as raw text, so a caller
	 * doing arithmetic or ordering must parse them itself and handle null or non-numeric strings;
	 * comparing the strings directly puts "10" before "9".
	 */
	private String price;
	private String title;
	private String info;
	private String cover;
	private String qa_list;
	private String dipian;
	private String jingxiu;
	private String views;
	private String is_read;
	private String is_checked;
	private String check_msg;
	private String order_num;
	private String love_num;
	private String update_time;
	private String sort;
	private String listsort;
	private String create_time;
	/**
	 * Each setter stores its argument as given, null or empty string included, and overwrites any
	 * earlier value.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public void setBases(String bases) {
		this.bases = bases;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public void setType(String type) {
		this.type = type;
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
	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}
	public void setIs_checked(String is_checked) {
		this.is_checked = is_checked;
	}
	public void setCheck_msg(String check_msg) {
		this.check_msg = check_msg;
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
	public void setSort(String sort) {
		this.sort = sort;
	}
	public void setListsort(String listsort) {
		this.listsort = listsort;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	/**
	 * Getters return the stored String directly; Strings are immutable, so no caller can change
	 * the record through a returned value.
	 */
	public String getId() {
		return id;
	}
	public String getBases() {
		return bases;
	}
	public String getMid() {
		return mid;
	}
	public String getType() {
		return type;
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
	public String getIs_read() {
		return is_read;
	}
	public String getIs_checked() {
		return is_checked;
	}
	public String getCheck_msg() {
		return check_msg;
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
	public String getSort() {
		return sort;
	}
	public String getListsort() {
		return listsort;
	}
	public String getCreate_time() {
		return create_time;
	}
	

}
