/*
 * A plain record of one device found by a LAN search, filled field by field by the native search
 * call. It also holds a lazily created controller for talking to that device.
 */
package app.lan;

public class LanDevice {
	public int status;
	public int isGroup;
	public int selfId;
	public int parentId;
	public String swVersion;
	public String hwVersion;
	public String devId;
	public String devName;
	public String keyText;
	public String dataUrl;
	public String deviceType;
	public int netType;
	public String deviceIp;
	public String macAddr;
	public String wifiSsid;
	public String wifiPassword;

	private LanController session;
	
	/**
	 * Synchronized so that concurrent first calls create a single LanDeviceController, and later
	 * calls return that same one. The controller uses deviceIp, port 5552, devId as the session
	 * name and fixed credentials, so these fields must be set before the first call.
	 */
	public synchronized LanController getSession() {
		if(session == null) {
			session = new LanDeviceController(this, deviceIp, 5552, devId, "admin", "DEVICE_PASSWORD_PLACEHOLDER");
		}
		return session;
	}
	
	@Override
	public String toString() {
		// The printed labels differ from the field names. The controller prints as its class name
		// and hash, since no class in its chain overrides toString.
		return "LanDevice [dwStatus=" + status + 
				", bIsGroup=" + isGroup + 
				", dwSelfID=" + selfId + 
				", dwParentID=" + parentId + 
				", szSWVer=" + swVersion + 
				", szHWVer=" + hwVersion + 
				", szDevID=" + devId + 
				", szDevName=" + devName + 
				", szKeyText=" + keyText + 
				", szDataURL=" + dataUrl + 
				", szDeviceType=" + deviceType + 
				", nettype=" + netType + 
				", szDeviceIP=" + deviceIp + 
				", szMacAddrLAN=" + macAddr + 
				", szWiFiSSID=" + wifiSsid + 
				", szWiFiPwd=" + wifiPassword + 
				", conn=" + session + 
				"]";
	}
	
}
