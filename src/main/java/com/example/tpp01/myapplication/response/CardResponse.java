/*
 * Holds a numeric code and a list of Card items; unlike most responses here it does not extend
 * PxHttpResponse.
 */
package com.example.tpp01.myapplication.response;

import com.example.tpp01.myapplication.entity.Card;

import java.util.List;

public class CardResponse {
/**
 * Defaults to 0 until setCode is called.
 */
private int code;
private List<Card> lists;

public int getCode() {
	return code;
}

public void setCode(int code) {
	this.code = code;
}

public void setLists(List<Card> lists){
	this.lists = lists;
}
public List<Card> getLists(){
	return lists;
}


}
