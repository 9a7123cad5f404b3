// Stand-in for the WeChat open SDK's com.tencent.mm.sdk.modelpay.PayReq.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
	public String appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign;

	/** ConstantsAPI.COMMAND_PAY_BY_WX */
	@Override
	public int getType() {
		return 5;
	}
}
