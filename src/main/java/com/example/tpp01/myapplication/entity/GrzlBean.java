/*
 * Serializable holder for one Grzl; getLists returns the reference setLists last stored, or null.
 */
package com.example.tpp01.myapplication.entity;

import java.io.Serializable;

public class GrzlBean  implements Serializable{

	private static final long serialVersionUID = 1L;
	private  Grzl lists;
	public void setLists(Grzl lists){
		this.lists=lists;
	}
	public Grzl getLists(){return lists;}

}
