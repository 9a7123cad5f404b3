package com.example.tpp01.myapplication.response;

/**
 * 地区
 *
 */
public class Diquresponse {
}
