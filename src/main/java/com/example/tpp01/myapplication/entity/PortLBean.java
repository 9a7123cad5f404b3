/*
 * Carries the same twenty-four String fields as Pho, in the same order, plus images, a list of
 * PortI, and author, a single Author object. All state sits in private fields behind setters that
 * assign and getters that return, with no checks or copies, and the implicit constructor leaves
 * everything null. toString is the one method with logic: it joins every field into one bracketed
 * name=value line.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;
import java.util.List;

public class PortLBean  implements Serializable{  
	/**
	 * Fixed at 1; while it stays unchanged, Java serialization accepts streams written before a
	 * field was added and leaves the new field null.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String bases;
	private String mid;
	private String type;
	private String style;
	private String tags;
	private String clothing;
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
	 * Only the reference is stored; serializing this bean also writes the list and each PortI, and
	 * throws NotSerializableException if any of them is not Serializable.
	 */
	private List<PortI> images;
	/**
	 * Same rule as images: author is written along with the bean, so its runtime class must be
	 * Serializable for writeObject to succeed.
	 */
	private Author author;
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
	 * Keeps the caller's list itself, so items added to that list afterwards appear in getImages
	 * and in toString.
	 */
	public void setImages(List<PortI> images) {
		this.images = images;
	}
	public void setAuthor(Author author) {
		this.author = author;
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
	public List<PortI> getImages() {
		return images;
	}
	public Author getAuthor() {
		return author;
	}
	/**
	 * Concatenates all 26 instance fields in declaration order. A null field prints as the text
	 * null, images prints through the list's own toString, which calls toString on each PortI, and
	 * author prints through its class's toString. A field added to the class is not shown until it
	 * is added here by hand. For example, with only id set to "7", the output starts "PortLBean
	 * [id=7, bases=null, mid=null" and ends "images=null, author=null]".
	 */
	@Override
	public String toString() {
		return "PortLBean [id=" + id + ", bases=" + bases + ", mid=" + mid + ", type=" + type + ", style=" + style
				+ ", tags=" + tags + ", clothing=" + clothing + ", price=" + price + ", title=" + title + ", info="
				+ info + ", cover=" + cover + ", qa_list=" + qa_list + ", dipian=" + dipian + ", jingxiu=" + jingxiu
				+ ", views=" + views + ", is_read=" + is_read + ", is_checked=" + is_checked + ", check_msg="
				+ check_msg + ", order_num=" + order_num + ", love_num=" + love_num + ", update_time=" + update_time
				+ ", sort=" + sort + ", listsort=" + listsort + ", create_time=" + create_time + ", images=" + images
				+ ", author=" + author + "]";
	}
	
	
	
}
