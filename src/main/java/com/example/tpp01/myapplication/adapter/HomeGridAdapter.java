package com.example.tpp01.myapplication.adapter;

/**
 * Home category grid adapter: HomeFragment only declares a field of this type (its tiles are views of the layout).
 */
public class HomeGridAdapter {
}
