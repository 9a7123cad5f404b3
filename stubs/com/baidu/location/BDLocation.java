// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (one position fix).
package com.baidu.location;

public class BDLocation {
	private final double latitude, longitude;
	private final String city, addrStr;

	/**
	 * Package-private here, while the SDK's BDLocation has a public no-argument constructor.
	 */
	BDLocation(double latitude, double longitude, String city, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public String getAddrStr() {
		return addrStr;
	}

	@Override
	public String toString() {
		return latitude + "," + longitude + "," + city + "," + addrStr;
	}
}
