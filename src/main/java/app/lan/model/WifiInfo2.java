/*
 * A mutable holder of a Wi-Fi network's name, password and signal level, set through setters and
 * printed by toString. The fields are protected and have no getters, so they are read from
 * subclasses or the same package.
 */
package app.lan.model;

public class WifiInfo2 {
	protected String ssid;// wifi名称
	protected String password;// wifi密码
	protected int signalLevel;// 信号等级
	
	public void setSignalLevel(int signalLevel) {
		this.signalLevel = signalLevel;
	}
		
	public void setPassword(String password) {
		this.password = password;
	}
		
	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
	
	@Override
	public String toString() {
		return "WifiInfo [wifiSsid=" + ssid
			+ ", password=" + password
			+ ", signalLevel=" + signalLevel
			+ "]";
	}
	   

}
