// Stand-in for the WeChat open SDK's com.tencent.mm.sdk.modelpay.PayResp.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
	/** ConstantsAPI.COMMAND_PAY_BY_WX */
	@Override
	public int getType() {
		return 5;
	}
}
