package com.example.tpp01.myapplication.pingluntupian.utils;

/**
 * One picture of an ImageBucket.
 */
public class ImageItem
{
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
}
