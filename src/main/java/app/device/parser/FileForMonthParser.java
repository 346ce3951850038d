/*
 * Turns a month-file JSON reply into a FileForMonth whose entries come from the pipe-separated
 * page_data string, one MonthEventEntry per piece. The result is stored in the inherited
 * fileForMoth field, and the handleCode given at construction is kept on the instance.
 */
package app.device.parser;

import android.text.TextUtils;

import app.cloud.sdk.device.entity.FileForMonth;
import com.obravia.platform.device.result.GetFileForMonthResult;
import com.obravia.platform.device.ulife.response.GetFileForMonthResponse;

import java.util.ArrayList;

public class FileForMonthParser extends GetFileForMonthResult {
	
	/**
	 * The value passed up as the first argument is always 0, and handleCode is assigned only after
	 * the superclass constructor has run.
	 */
	public FileForMonthParser(int channelNo, int streamID, String deviceID, int handleCode) {
		super(0, channelNo, streamID, deviceID);
		this.handleCode = handleCode;
	}

	@Override
	protected void parserJson(String json) {
		GetFileForMonthResponse response = gson.fromJson(json, GetFileForMonthResponse.class);
		// A null reply, body or parameter block returns early and leaves fileForMoth untouched.
		if (response == null || response.Body == null || response.Body.DeviceParam == null) {
			return;
		}
		fileForMoth = new FileForMonth();
		fileForMoth.entries = new ArrayList<FileForMonth.MonthEventEntry>();
		String str = response.Body.DeviceParam.page_data;
		// A null or empty page_data still yields a FileForMonth with an empty list. For "a|b" the
		// split gives two entries, and "a|b|" also gives two because String.split drops trailing
		// empty strings.
		if (!TextUtils.isEmpty(str)) {
			String[] entryStrings = str.split("\\|");
			for (int i = 0; entryStrings != null && i < entryStrings.length; i++) {
				// Each entry is built from one piece through the inner-class constructor, so it is
				// bound to this FileForMonth instance.
				FileForMonth.MonthEventEntry entry = fileForMoth.new MonthEventEntry(entryStrings[i]);
				fileForMoth.entries.add(entry);
			}
		}
	}

}
