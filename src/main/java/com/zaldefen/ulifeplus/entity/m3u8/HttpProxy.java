package com.zaldefen.ulifeplus.entity.m3u8;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import debug.log.core.impl.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Scanner;

public class HttpProxy extends Thread {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built proxy.
     */
    private static volatile HttpProxy instance;

    private final String LocalIpAddress = "127.0.0.1";//本地地址
    private int LocalPort = 54321;                         //本地端口
    private ServerSocket mLocalServer = null;
    private M3u8Parser mM3u8Parser;
    /**
     * Set when binding fails in the constructor, so run exits at once, or by stopProxy to end the
     * accept loop.
     */
    private boolean stopServer = false;
    /**
     * Written under the parser lock by getVideoPath; each task copies the value current when its
     * connection was accepted.
     */
    private String mVideoPath;
    private WriteDataTask mTask;
    private OnM3u8ParseCompleteListener mOnM3u8ParseCompleteListener;

    private HttpProxy() {

        mM3u8Parser = new M3u8Parser();
        try {
            // Binding to the loopback address means only clients on this device can connect; the
            // backlog is 1.
            mLocalServer = new ServerSocket(LocalPort, 1, InetAddress.getByName(LocalIpAddress));
            mLocalServer.setReuseAddress(true);

        } catch (UnknownHostException e) {
            e.printStackTrace();
            stopServer = true;
        } catch (IOException e) {
            e.printStackTrace();
            stopServer = true;
        }
    }

    public static HttpProxy getInstance() {
        if (instance == null) {
            synchronized (HttpProxy.class) {
                if (instance == null) {
                    // Construction and start happen together inside the lock, so the accept thread
                    // is started once per instance.
                    instance = new HttpProxy();
                    instance.start();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty path keeps the previous path and cached playlist; a new path clears the data
     * so the next request fetches it again.
     */
    public String getVideoPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            synchronized (mM3u8Parser) {
                mVideoPath = path;
                mM3u8Parser.getM3u8Data().clearData();
            }
        }
        return "http://" + LocalIpAddress + ":" + LocalPort + "/play.m3u8";
    }

    @Override
    public void run() {
        // accept blocks; when stopProxy closes the server socket, accept throws, and the loop then
        // sees stopServer and exits.
        while (!stopServer) {
            try {
                Socket socket = mLocalServer.accept();
                // Only one response runs at a time: a new connection aborts any earlier task that
                // is still writing.
                if (mTask != null && mTask.isAlive()) {
                    mTask.stopThread();
                }
                mTask = new WriteDataTask(socket, mVideoPath);
                mTask.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Answers one connection with the playlist text, then closes the socket in its finally block.
     */
    private class WriteDataTask extends Thread {

        private Socket mLocalSocket;
        private OutputStream mLocalOutput;
        private InputStream mLocalInput;
        private String mTaskVideoPath;

        public WriteDataTask(Socket socket, String videoPath) {
            mLocalSocket = socket;
            mTaskVideoPath = videoPath;
        }

        @Override
        public void run() {
            try {
                // A linger time of 0 makes close drop unsent data and reset the connection at
                // once.
                mLocalSocket.setSoLinger(true, 0);
                mLocalInput = mLocalSocket.getInputStream();

                Scanner scan = new Scanner(mLocalInput);
                String request;
                // Request lines are only logged, so any path gets the same playlist. Scanner
                // strips line endings, so the blank line after the headers arrives as an empty
                // string and ends the loop.
                while (scan.hasNextLine()) {
                    request = scan.nextLine();
                    AppLogger.log("HttpProxy", "request.length()=" + request.length());
                    if (TextUtils.isEmpty(request) || request.equals("\n")
                            || request.equals("\r\n")) break;
                    AppLogger.log("HttpProxy", "request=" + request);
                }

                String m3u8 = null;
                // Holding the lock during the network fetch makes getVideoPath wait until this
                // parse finishes.
                synchronized (mM3u8Parser) {
                    AppLogger.log("HttpProxy", "12121211212112");
                    if (mM3u8Parser.getM3u8Data().isEmpty()) {
                        AppLogger.log("HttpProxy", "123123123123123");
                        // A malformed path throws MalformedURLException, an IOException, so
                        // nothing is written and the finally block closes the socket.
                        mM3u8Parser.parseUrl(new URL(mTaskVideoPath));
                    }
                    if (mOnM3u8ParseCompleteListener != null) {
                        // The flag passed is whether any data was parsed; it is sent on every
                        // request, including cached ones, on this task thread.
                        mOnM3u8ParseCompleteListener.onM3u8ParseComplete(!mM3u8Parser.getM3u8Data().isEmpty(), mM3u8Parser.getM3u8Data());
                    }
                    m3u8 = M3U8Maker.createM3u8Text(mM3u8Parser.getM3u8Data());

                    AppLogger.log("HttpProxy", "m3u8.size=" + mM3u8Parser.getM3u8Data().getSegmentInfoList().size());
                }
                mLocalOutput = mLocalSocket.getOutputStream();

                AppLogger.log("HttpProxy", "1111111111111111111");

                String status = "HTTP/1.1 200 OK\r\n";
                String type = "Content-Type: application/x-mpegURL\r\n";
                String length = "Content-Length: " + m3u8.length() + "\r\n";
                String end = "Connection: close \r\n";
                String other = "Server: WebServer/1.1\r\n";
                // The trailing "\r\n" leaves an empty line that ends the header block before the
                // body.
                String head = status + type+ length + end + other+"\r\n";
                mLocalOutput.write(head.getBytes());
                mLocalOutput.flush();

                AppLogger.log("HttpProxy", "2222222222222222222");

                mLocalOutput.write(m3u8.getBytes());
                mLocalOutput.flush();

                AppLogger.log("HttpProxy", "Write Data Finish !!!");

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Streams and socket are closed whether the response succeeded or failed.
                stopThread();
            }
        }

        /**
         * Called from the accept thread and from run's finally. Each close is guarded on its own,
         * so one failure does not skip the rest.
         */
        public void stopThread() {
            if (mLocalOutput != null) {
                try {
                    mLocalOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mLocalInput != null) {
                try {
                    mLocalInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mLocalSocket != null && !mLocalSocket.isClosed()) {
                try {
                    mLocalSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The listener runs on task threads, not on the main thread.
     */
    public void setOnM3u8ParseCompleteListener(OnM3u8ParseCompleteListener onM3u8ParseCompleteListener) {
        mOnM3u8ParseCompleteListener = onM3u8ParseCompleteListener;
    }

    public interface OnM3u8ParseCompleteListener {
        public void onM3u8ParseComplete(boolean isCategoryTwo, M3u8Data m3u8Data);
    }

    private MediaPlayer mediaplayer;
    private Context mcontext;

    private MediaPlayer.OnCompletionListener clistener;

    /**
     * Closing the server socket unblocks accept in run; clearing instance lets the next
     * getInstance bind a fresh proxy.
     */
    public void stopProxy() {
        stopServer = true;
        if (mTask != null && mTask.isAlive()) {
            mTask.stopThread();
        }
        if (mLocalServer != null && !mLocalServer.isClosed()) {
            try {
                mLocalServer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        instance = null;
    }

}
