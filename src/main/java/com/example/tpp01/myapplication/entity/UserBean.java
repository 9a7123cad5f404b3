/*
 * Wraps a single User as the payload of a PxHttpResponse, so the two are handled together.
 */
package com.example.tpp01.myapplication.entity;

import com.example.tpp01.myapplication.httpUtils.PxHttpResponse;

public class UserBean extends PxHttpResponse {
    private static final long serialVersionUID = 1L;

    /**
     * lists holds one User object, not a collection, and stays null until setLists runs.
     */
    private User lists;

    public User getLists() {
        return lists;
    }

    public void setLists(User lists){
        this.lists = lists;
    }


}
