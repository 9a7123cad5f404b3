/*
 * Carries a fuller record than Act, adding contact, content, sorting, view, SEO and listing
 * fields, all as Strings with no logic. Each setter stores its argument unchanged, so null, empty
 * or malformed text reaches whoever reads it. The object can be written whole with Java
 * serialization, and because its fields hold only Strings, none of them blocks that.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

public class ActI implements Serializable{
	/**
	 * Kept at 1 across changes. Adding a field leaves old serialized forms readable, with the new
	 * field null, while changing this value makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String uid;
	private String contact_name;
	private String contact_tel;
	private String title;
	private String price;
	private String cover;
	private String join_type;
	/**
	 * Times held as text compare in order only when both share one fixed-width layout. For
	 * example, "9:00".compareTo("10:00") is positive because '9' > '1', so "9:00" sorts after
	 * "10:00".
	 */
	private String enroll_start;
	private String enroll_end;
	private String enroll_limit;
	/**
	 * A count kept as text, like enroll_limit. Check whether the limit is reached on parsed
	 * integers, since "9" versus "10" as strings says 9 is larger.
	 */
	private String enroll_num;
	private String act_place;
	private String act_require;
	private String content;
	/**
	 * As a String this orders records by character, so "10" comes before "2" unless both are
	 * parsed to numbers first.
	 */
	private String sort;
	/**
	 * To increment this, parse it, add one, format it and set it again: "41" becomes "42" only
	 * through that round trip.
	 */
	private String views;
	private String status;
	private String status_msg;
	private String seo_title;
	private String seo_keyword;
	private String seo_description;
	private String create_time;
	private String area;

	private String butie;
	private String qitaxianzhi;
	private String need_fenpei;
	private String  is_list;
	private String  flag;
	private String  url;


	/**
	 * Stored apart from id with no link between them. Setting one never updates the other, so a
	 * caller must fill each field it later reads.
	 */
	private String  pk_id;

	public void setId(String id) {
		this.id = id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	public void setContact_tel(String contact_tel) {
		this.contact_tel = contact_tel;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setJoin_type(String join_type) {
		this.join_type = join_type;
	}

	public void setEnroll_start(String enroll_start) {
		this.enroll_start = enroll_start;
	}

	public void setEnroll_end(String enroll_end) {
		this.enroll_end = enroll_end;
	}

	public void setEnroll_limit(String enroll_limit) {
		this.enroll_limit = enroll_limit;
	}

	public void setEnroll_num(String enroll_num) {
		this.enroll_num = enroll_num;
	}

	public void setAct_place(String act_place) {
		this.act_place = act_place;
	}

	public void setAct_require(String act_require) {
		this.act_require = act_require;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_msg(String status_msg) {
		this.status_msg = status_msg;
	}

	public void setSeo_title(String seo_title) {
		this.seo_title = seo_title;
	}

	public void setSeo_keyword(String seo_keyword) {
		this.seo_keyword = seo_keyword;
	}

	public void setSeo_description(String seo_description) {
		this.seo_description = seo_description;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setButie(String butie) {
		this.butie = butie;
	}

	public void setQitaxianzhi(String qitaxianzhi) {
		this.qitaxianzhi = qitaxianzhi;
	}

	public void setNeed_fenpei(String need_fenpei) {
		this.need_fenpei = need_fenpei;
	}

	public void setIs_list(String is_list) {
		this.is_list = is_list;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPk_id(String pk_id) {
		this.pk_id = pk_id;
	}

	public String getId() {
		return id;
	}

	public String getUid() {
		return uid;
	}

	public String getContact_name() {
		return contact_name;
	}

	public String getContact_tel() {
		return contact_tel;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public String getCover() {
		return cover;
	}

	public String getJoin_type() {
		return join_type;
	}

	public String getEnroll_start() {
		return enroll_start;
	}

	public String getEnroll_end() {
		return enroll_end;
	}

	public String getEnroll_limit() {
		return enroll_limit;
	}

	public String getEnroll_num() {
		return enroll_num;
	}

	public String getAct_place() {
		return act_place;
	}

	public String getAct_require() {
		return act_require;
	}

	public String getContent() {
		return content;
	}

	public String getSort() {
		return sort;
	}

	public String getViews() {
		return views;
	}

	public String getStatus() {
		return status;
	}

	public String getStatus_msg() {
		return status_msg;
	}

	public String getSeo_title() {
		return seo_title;
	}

	public String getSeo_keyword() {
		return seo_keyword;
	}

	public String getSeo_description() {
		return seo_description;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getArea() {
		return area;
	}

	public String getButie() {
		return butie;
	}

	public String getQitaxianzhi() {
		return qitaxianzhi;
	}

	public String getNeed_fenpei() {
		return need_fenpei;
	}

	public String getIs_list() {
		return is_list;
	}

	public String getFlag() {
		return flag;
	}

	public String getUrl() {
		return url;
	}

	public String getPk_id() {
		return pk_id;
	}
}
