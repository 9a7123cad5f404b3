// Stand-in for the Umeng share SDK's com.umeng.socialize.media.BaseShareContent (base of the per-platform contents).
package com.umeng.socialize.media;

public abstract class BaseShareContent {
	private String title, shareContent, targetUrl;
	private UMImage shareImage;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareImage(UMImage shareImage) {
		this.shareImage = shareImage;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
