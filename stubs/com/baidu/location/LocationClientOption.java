// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption (kept, not acted on).
package com.baidu.location;

public class LocationClientOption {
	private boolean openGps;
	private String coorType, addrType;
	private int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}
}
