/*
 * Sets up Umeng social sharing for WeChat, WeChat Moments, QQ, Sina Weibo and Tencent Weibo, and
 * loads share content into it. The constructor stores the context in a static field and runs init,
 * which creates the shared mController and registers the platform handlers. fx then reads both
 * statics, so an instance must be built before fx is called, or mController is still null. Each fx
 * call passes one freshly built content object per platform to mController.
 */
package com.example.tpp01.myapplication.utils;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class FenXUtil {

	/**
	 * Kept static so the static fx can build images with it; the most recent constructor call
	 * decides which context is used.
	 */
	static Context context;

	public FenXUtil(Context context) {
		FenXUtil.context = context;
		init();
	}

	static UMSocialService mController;

	/**
	 * type 0 takes the image from the drawable resource id dra and ignores imgUrl; any other type
	 * loads it from imgUrl and ignores dra.
	 */
	public static void fx(int type, String url, int dra, String imgUrl) {
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setTitle("拍照就上拍你媚");
		qqShareContent.setShareContent("拍照就上拍你媚," + url);
		WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
		weiXinShareContent.setTitle("拍照就上拍你媚");
		// The WeChat text carries only the title words while the other four append url; all five
		// still receive url as their target link below.
		weiXinShareContent.setShareContent("拍照就上拍你媚,");
		CircleShareContent circleShareContent = new CircleShareContent();
		circleShareContent.setTitle("拍照就上拍你媚");
		circleShareContent.setShareContent("拍照就上拍你媚," + url);
		SinaShareContent sinaShareContent = new SinaShareContent();
		sinaShareContent.setTitle("拍照就上拍你媚");
		sinaShareContent.setShareContent("拍照就上拍你媚," + url);
		TencentWbShareContent tencentWbShareContent = new TencentWbShareContent();
		tencentWbShareContent.setTitle("拍照就上拍你媚");
		tencentWbShareContent.setShareContent("拍照就上拍你媚," + url);
		if (type == 0) {
			qqShareContent.setShareImage(new UMImage(context, dra));
			qqShareContent.setTargetUrl(url);
			weiXinShareContent.setShareImage(new UMImage(context, dra));
			weiXinShareContent.setTargetUrl(url);
			circleShareContent.setShareImage(new UMImage(context, dra));
			circleShareContent.setTargetUrl(url);
			sinaShareContent.setShareImage(new UMImage(context, dra));
			sinaShareContent.setTargetUrl(url);
			tencentWbShareContent.setShareImage(new UMImage(context, dra));
			tencentWbShareContent.setTargetUrl(url);
		} else {
			qqShareContent.setShareImage(new UMImage(context, imgUrl));
			qqShareContent.setTargetUrl(url);
			weiXinShareContent.setShareImage(new UMImage(context, imgUrl));
			weiXinShareContent.setTargetUrl(url);
			circleShareContent.setShareImage(new UMImage(context, imgUrl));
			circleShareContent.setTargetUrl(url);
			sinaShareContent.setShareImage(new UMImage(context, imgUrl));
			sinaShareContent.setTargetUrl(url);
			tencentWbShareContent.setShareImage(new UMImage(context, imgUrl));
			tencentWbShareContent.setTargetUrl(url);
		}
		// All five contents go to the same controller, one per platform type.
		mController.setShareMedia(qqShareContent);
		mController.setShareMedia(weiXinShareContent);
		mController.setShareMedia(circleShareContent);
		mController.setShareMedia(sinaShareContent);
		mController.setShareMedia(tencentWbShareContent);
	}

	private void init() {
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		// The same id and secret are passed to both the chat handler and the Moments handler.
		String appId = "YOUR_WECHAT_APP_ID";
		String appSecret = "YOUR_WECHAT_APP_SECRET";
		UMWXHandler wxHandler = new UMWXHandler(context, appId, appSecret);
		wxHandler.addToSocialSDK();
		UMWXHandler wxCircleHandler = new UMWXHandler(context, appId, appSecret);
		// Marks this second WeChat handler for posting to Moments rather than to a chat.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		// context must be an Activity here, or the cast throws ClassCastException during
		// construction.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity) context,
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqSsoHandler.addToSocialSDK();
		// Sina and Tencent Weibo get their single sign-on handlers through the controller config
		// rather than through addToSocialSDK.
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
	}
}
