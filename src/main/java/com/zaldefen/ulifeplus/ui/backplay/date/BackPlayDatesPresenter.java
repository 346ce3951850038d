/*
 * Requests one device's month file list and turns the answer into view calls. requestMonthFiles
 * calls showScanSuccess and asks the device for getFileForMonth(0, ""). The reply comes back
 * through onDevResult, which calls showScanProgress and passes it to handleDateResult. Code 0
 * sorts the entries newest first, drops those with a count below 1 and shows the rest. Codes 1, 2
 * and 3 show the result text, a no-data toast, or the no-SD dialog, and any other code shows
 * ErrorMessages text.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import app.net.request.PlatResult;
import app.cloud.sdk.device.entity.FileForMonth;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetFileForMonthResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.TimeUtils;
import com.projectnursery.smartcameraplus.R;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BackPlayDatesPresenter extends BasePresenter<BackPlayDatesView> implements BackPlayDatesPresenterContract {

    @Override
    public void onResult(PlatResult res) {

    }

    @Override
    public void onDevResult(String devId, DevResult res) {
        switch (res.getDevCmd()) {
            //  获取月文件返回
            case getFileForMonth: {
                showScanProgress();
                handleDateResult(res);
                break;
            }
            default:
        }
    }

    /**
     * 发出请求获取（我）年月文件
     */
    public void requestMonthFiles() {
        showScanSuccess();

        device.getFileForMonth(0,"");
    }

    private void handleDateResult(DevResult res){
        if (res == null) {
            return;
        }
        int responseCode = res.getResponseCode();
        switch (responseCode) {
            // 获取月文件成功
            case 0:{
                GetFileForMonthResult monthResult = (GetFileForMonthResult)res;
                if (monthResult == null) {
                    return;
                }
                List<FileForMonth.MonthEventEntry> datesTemp = monthResult.fileForMoth.entries;
                // Sorting changes the result's own entry list in place, and that same list is then
                // passed to the view.
                Collections.sort(datesTemp, new DateComparator());
                Iterator<FileForMonth.MonthEventEntry> datesIterator = datesTemp.iterator();
                while (datesIterator.hasNext()) {
                    FileForMonth.MonthEventEntry entry = datesIterator.next();
                    // Entries with a count of 0 or less are removed in place through the iterator,
                    // since removing from the list directly inside the loop would throw
                    // ConcurrentModificationException.
                    if (entry.count < 1) {
                        datesIterator.remove();
                    }
                }
                view.showDates(datesTemp);
                break;
            }
            // 没有数据返回
            case 2: {
                showShortToast(activity.getString(R.string.no_data));
                break;
            }
            // 显示没有SD卡的提示
            case 3: {
                view.showNoSdDialog();
                break;
            }
            case 1:
                showShortToast(res.toString());
                break;
            default:
                // Any code without a case of its own is turned into text by ErrorMessages.
                String errMsg = ErrorMessages.getErrorMessage(responseCode);
                showShortToast(errMsg);
        }
    }

    /**
     * 用于文件年月日期的降序排列
     */
    class DateComparator implements Comparator<FileForMonth.MonthEventEntry> {
        @Override
        public int compare(FileForMonth.MonthEventEntry o1, FileForMonth.MonthEventEntry o2) {
            Date d1 = TimeUtils.parseDate(o1.date, new SimpleDateFormat("yyyyMMdd"));
            Date d2 = TimeUtils.parseDate(o2.date, new SimpleDateFormat("yyyyMMdd"));
            // A later parsed date makes compare return -1, which puts it first.
            if(d1.after(d2))
                return -1;
            else
                return 1;
        }
    }
}
