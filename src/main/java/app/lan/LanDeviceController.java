/*
 * Concrete controller tied to one LanDevice, which it hands to result callbacks as the device each
 * response belongs to.
 */
package app.lan;

class LanDeviceController extends LanController {
	final LanDevice device;
	
	LanDeviceController(LanDevice dev,
			String ip, int port, 
			String name, String pwd, String workMode) {
		super(ip, port, name, pwd, workMode);
		this.device = dev;
	}

	@Override
	public LanDevice getDevice() {
		return device;
	}

}
