/*
 * Static, process-wide state: an int defaulting to 3 and a mutable list of activities.
 */
package com.example.tpp01.myapplication.pingluntupian.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay
{
	public static int num = 3;
	public static List<Activity> activityList = new ArrayList<Activity>();
}
