/*
 * Callbacks the TF record presenter uses for loaded state and save results.
 */
package com.zaldefen.ulifeplus.ui.setting.record;

interface TFRecordView {
	void setRecordChecked(boolean checked);

	void onSaved(boolean saved);
}
