/*
 * Displays a remote PDF in place of a web page. handleIntent keeps only the title and URL.
 * initData hides the WebView, shows the PDFView and, when a network is present, derives a file
 * name from the URL and starts PdfDownloadTask. The task saves the file in the background and then
 * loads it into the viewer; PdfLoadListener then hides the loading indicator and re-enables the
 * view. The fields url, downloadDir, pdfName and pdfFile are shared by the activity, the task and
 * PdfCacheCleanupTask, which deletes the file six seconds after onDestroy.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.zaldefen.ulifeplus.util.DeviceEventFactory;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.PermissionHelper;
import com.projectnursery.smartcameraplus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * PDF专用的WebPageActivity
 */
public class WebPageActivityCM extends WebPageActivity {
    // 下载文件目录
    String downloadDir;
    // PDF显示控件
    PDFView pdfView;
    /**
     * 保存在本地的文件名
     */
    String pdfName;
    /**
     * Source URL from the intent; it must be set before initData derives the file name from it.
     */
    String url;

    /**
     * The saved PDF. It is set only after a 200 response, reset to null after a failed write, and
     * deleted later by the cleanup task.
     */
    File pdfFile;

    /**
     * Unlike the base class, this neither stores a fallback URI nor loads anything into the
     * WebView.
     */
    @Override
    protected void handleIntent(Intent intent) {
        mTextTitle.setText(intent.getStringExtra("EXTRA_PAGE_TITLE"));
        url = intent.getStringExtra("EXTRA_URL");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 申请所需的权限
        PermissionHelper.requestStoragePermission(this);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        mWebView.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);  // 显示PDFView
        int netWorkType = DeviceEventFactory.getNetworkType(getApplicationContext());
        // The toast marks -1 as the no-network case: the view stays disabled, and nothing is
        // downloaded or shown as loading.
        if (netWorkType == -1) {
            showToast(getResources().getString(R.string.no_network));
            pdfView.setEnabled(false);  // 无网络的情况下链接不可点击
        } else {
            showLoading2();
            // 根据SD卡是否存在选择文件存储位置
            if (Environment.getExternalStorageState().equals("mounted")) {
                // downloadDir uses external storage when it is mounted, otherwise the app cache.
                downloadDir = FileUtils.getStorageDir();
            } else {
                downloadDir = getCacheDir().getAbsolutePath();
            }
            // The view stays disabled until PdfLoadListener enables it after the file loads.
            pdfView.setEnabled(false);
            // 获取文件名
            int queryIndex = url.lastIndexOf("?");
            // The name keeps its leading slash and drops any query. For .../docs/manual.pdf?v=2,
            // the slash index points at /manual.pdf, so pdfName is /manual.pdf and downloadDir +
            // pdfName forms the full path.
            pdfName = url.substring(url.lastIndexOf("/"), queryIndex == -1 ? url.length() : queryIndex);
            Log.e("pdfName", "pdfName>>" + pdfName);
            new PdfDownloadTask().execute();  // 开启异步任务开始下载显示PDF
        }
    }

    /**
     * 下载PDF并在线显示
     */
    class PdfDownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Runs off the UI thread; the returned string is null on each path and goes unused.
         */
        @Override
        protected String doInBackground(String... voids) {
            InputStream ips = null;  // 获取远程文件流
            FileOutputStream ops = null;
            HttpURLConnection conn = null;
            try {
                /**
                 * 获取URL对象
                 */
                URL mUrl = new URL(url);
                /**
                 * 获取HttpURLConnection对象
                 */
                conn = (HttpURLConnection) mUrl.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Charset", "UTF-8");
                conn.setDoInput(true);
                /**
                 * 设置从主机读取数据超时（单位：毫秒）
                 */
                conn.setReadTimeout(3000);
                conn.connect();
                // 判断请求是否成功
                if (200 == conn.getResponseCode()) {
                    // 获取网络输入流（获取远程文件流）
                    int len = 0;
                    // Data is copied 1 KB at a time. Any response code other than 200 writes
                    // nothing and leaves pdfFile unset, so onPostExecute only hides the loading
                    // indicator.
                    byte[] bt = new byte[1024];
                    ips = conn.getInputStream();
                    //保存路径
                    pdfFile = new File(downloadDir + pdfName);
                    // 判断文件目录是否存在
                    if (!pdfFile.getParentFile().exists()) {
                        pdfFile.getParentFile().mkdirs();
                    }
                    // 往PDF文件里面写内容
                    ops = new FileOutputStream(pdfFile);
                    while ((len = ips.read(bt)) > 0) {
                        ops.write(bt, 0, len);
                    }
                    ops.flush();
                    ops.close();
                    ips.close();

                }
            } catch (MalformedURLException e) {
                // This catch must come before IOException because it is a subclass of it. A
                // malformed URL leaves pdfFile unset, so nothing is displayed.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // A download cut off part way is not shown: onPostExecute hides the loading.
                FileUtils.deleteFile(pdfFile);
                pdfFile = null;
            } finally {
                // The finally block closes whatever is open on every path, including an exception
                // mid-copy; closing a stream already closed above has no effect.
                if (ops != null) {
                    try {
                        ops.close();
                    } catch (IOException ignored) {
                    }
                }
                if (ips != null) {
                    try {
                        ips.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            // Runs on the UI thread after the download; null means no file was saved.
            if (pdfFile == null) {
                hideLoading2();
                return;
            }
            // 把文件展现在PDF Viewer控件上
            pdfView.fromFile(pdfFile)
                    .defaultPage(0)
                    .swipeHorizontal(false)
                    .onLoad(new PdfLoadListener(PdfDownloadTask.this))
                    .load();
        }

        /**
         * Gives PdfLoadListener, which holds only the task, access to the outer activity.
         */
        WebPageActivityCM getActivity() {
            return WebPageActivityCM.this;
        }

    }

    @Override
    protected void onDestroy() {
        // The timer runs one delayed job on its own thread: after 6000 ms it deletes the PDF, then
        // cancels the timer so that thread ends.
        final Timer timer = new Timer();
        final TimerTask task = new PdfCacheCleanupTask(this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
                timer.cancel();
            }
        }, 6000);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed. Back calls onBackPressed directly, bypassing the base class's
        // WebView history handling, and other keys do nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return true;
    }
}
