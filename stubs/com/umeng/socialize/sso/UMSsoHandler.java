// Stand-in for the Umeng share SDK's com.umeng.socialize.sso.UMSsoHandler (base of the SSO handlers).
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
	public void addToSocialSDK() {
		SocializeConfig.getSocializeConfig().setSsoHandler(this);
	}
}
