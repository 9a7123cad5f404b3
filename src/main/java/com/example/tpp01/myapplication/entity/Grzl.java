/*
 * Holds one record of text fields plus a list of Pho objects, with a getter and a setter per field
 * and a toString that prints most of them. Every field except photo is a String that starts as
 * null. Nothing is parsed, checked or derived, so numbers, flags and times keep whatever text a
 * setter was given. No constructor is declared, so an instance starts empty and is filled by
 * setters in any order, each call replacing the earlier value. As a Serializable class, its field
 * names and types define what Java serialization writes.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;
import java.util.List;

public class Grzl implements Serializable{
	
	/**
	 * Fixed at 1, so streams are matched by this number rather than by a computed hash. Added or
	 * removed fields still read back, with missing ones as null, but a changed field type makes
	 * reading fail.
	 */
	private static final long serialVersionUID = 1L;
	private String mid;
	private String listsort;
	private String type;
	private String token;
	private String mobile;
	private String nickname;
	private String truename;
	private String work_years;
	private String info;
	/**
	 * Amounts are text, so money and consume_money must be parsed before doing arithmetic: "10" +
	 * "5" with + gives "105", not 15.
	 */
	private String money;
	private String consume_money;
	private String province;
	private String address;
	private String face;
	private String sex;
	private String shoot_style;
	private String shoot_type;
	/**
	 * Flags such as is_check, is_recommend and lensman_check are strings, so compare them with
	 * equals; == compares references and can fail for equal text.
	 */
	private String is_check;
	private String is_recommend;
	private String service_content;
	private String lensman_check;
	private String order_num;
	/**
	 * Counts held as text order wrongly when compared as text: "9" sorts after "10", so parse
	 * order_num, fans_num and views before ranking.
	 */
	private String fans_num;
	private String views;
	private String create_time;
	/**
	 * Independent of province; a setter for either one leaves the other unchanged.
	 */
	private String provice_value;
	/**
	 * Serializing works only if the stored List object and each element in it are serializable at
	 * run time; otherwise writeObject throws NotSerializableException.
	 */
	private List <Pho> photo;
	private String sign_info;
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSign_info() {
		return sign_info;
	}

	public void setSign_info(String sign_info) {
		this.sign_info = sign_info;
	}

	public void setListsort(String listsort){
		this.listsort=listsort;
	}
	public void setMobile(String mobile){
		this.mobile=mobile;
	}
	public void setNickname(String nickname){
		this.nickname=nickname;
	}
	public void setTruename(String truename){
		this.truename=truename;
	}
	public void setMoney(String money){
		this.money=money;
	}
	public void setProvince(String province){
		this.province=province;
	}
	public void setConsume_money(String consume_money){
		this.consume_money=consume_money;
	}
	public void setAddress(String address){
		this.address=address;
	}
	public void setFace(String face){
		this.face=face;
	}
	public void setSex(String sex){
		this.sex=sex;
	}
	public void setShoot_style(String shoot_style){
		this.shoot_style=shoot_style;
	}
	public void setShoot_type(String shoot_type){
		this.shoot_type=shoot_type;
	}
	public void setIs_check(String is_check){
		this.is_check=is_check;
	}
	public void setIs_recommend(String is_recommend){
		this.is_recommend=is_recommend;
	}
	public void setService_content(String service_content){
		this.service_content=service_content;
	}
	public void setType(String type){
		this.type=type;
	}
	public void setToken(String token){
		this.token=token;
	}
	public void setWork_years(String work_years){
		this.work_years=work_years;
	}
	public void setInfo(String info){
		this.info=info;
	}
	public void setLensman_check(String lensman_check){
		this.lensman_check=lensman_check;
	}
	public void setOrder_num(String order_num){
		this.order_num=order_num;
	}
	public void setFans_num(String fans_num){
		this.fans_num=fans_num;
	}
	public void setViews(String views){
		this.views=views;
	}
	public void setCreate_time(String create_time){
		this.create_time=create_time;
	}
	public void setProvice_value(String provice_value){
		this.provice_value=provice_value;
	}
	/**
	 * Keeps the caller's list itself, so later edits to that list show through getPhoto and
	 * toString.
	 */
	public void setPhoto(List<Pho> photo){
		this.photo=photo;
	}
	public String getListsort(){
		return listsort;
	}
	
	@Override
	public String toString() {
		// Joins name=value pairs from mid to photo in a fixed order, without sign_info and id.
		// Null fields print as null, and photo prints through the list's own toString.
		return "Grzl [mid=" + mid + ", listsort=" + listsort + ", type=" + type + ", token=" + token + ", mobile="
				+ mobile + ", nickname=" + nickname + ", truename=" + truename + ", work_years=" + work_years
				+ ", info=" + info + ", money=" + money + ", province=" + province + ", consume_money="
				+ consume_money + ", address=" + address + ", face=" + face + ", sex=" + sex + ", shoot_style="
				+ shoot_style + ", shoot_type=" + shoot_type + ", is_check=" + is_check + ", is_recommend="
				+ is_recommend + ", service_content=" + service_content + ", lensman_check=" + lensman_check
				+ ", order_num=" + order_num + ", fans_num=" + fans_num + ", views=" + views + ", create_time="
				+ create_time + ", provice_value=" + provice_value + ", photo=" + photo + "]";
	}

	public String getMobile(){
		return mobile;
	}
	public String getNickname(){
		return nickname;
	}
	public String getTruename(){
		return truename;
	}
	public String getMoney(){
		return money;
	}
	public String getProvince(){
		return province;
	}
	public String getConsume_money(){
		return consume_money;
	}
	public String getAddress(){
		return address;
	}
	public String getFace(){
		return face;
	}
	public String getSex(){
		return sex;
	}
	public String getShoot_style(){
		return shoot_style;
	}
	public String getShoot_type(){
		return shoot_type;
	}
	public String getIs_check(){
		return is_check;
	}
	public String getIs_recommend(){
		return is_recommend;
	}
	public String getService_content(){
		return service_content;
	}
	public String getLensman_check(){
		return lensman_check;
	}
	public String getOrder_num(){
		return order_num;
	}
	public String getFans_num(){
		return fans_num;
	}
	public String getViews(){
		return views;
	}
	public String getCreate_time(){
		return create_time;
	}
	public String getProvice_value(){
		return provice_value;
	}
	/**
	 * Returns the stored list rather than a copy, or null if setPhoto was never called.
	 */
	public List<Pho> getPhoto(){
		return photo;
	}
	public String getType() {
		return type;
	}
	public String getToken() {
		return token;
	}
	public String getWork_years() {
		return work_years;
	}
	public String getInfo() {
		return info;
	}
	public String getMid() {
		return mid;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
}
