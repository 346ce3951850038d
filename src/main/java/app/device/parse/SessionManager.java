/*
 * A lazily created singleton that wraps the native PlatformSession. Each public request method
 * builds a request object, queues a ServerRequestTask on the configManager executor and returns at
 * once, so its return value only tells whether a request was queued. Native replies come back
 * through onRecvCallBack, where ResponseParser turns them into a PlatResult. handleResponse then
 * updates the shared user, key, heartbeat and server state on the callback thread and decides
 * whether a ReconnectTask is posted to the main thread. init stores the static context that
 * onRecvCallBack passes to ResponseParser, and it also sets the native network key.
 */
package app.device.parse;

import app.device.task.DeviceConnection;
import app.sdk.core.device.config.ConfigFactory;
import app.bean.ServerInfo;
import app.callback.ResultListener;
import app.net.request.GetBsAddressRequest;
import app.net.request.LoginResult;
import app.net.request.NetConnectResult;
import app.net.request.PlatResult;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obravia.platform.api.jni.PlatformSession;
import com.obravia.platform.api.request.AppGetBSAddressRequest;
import com.obravia.platform.api.request.BindSmartDeviceRequest;
import com.obravia.platform.api.request.CheckAppVersionRequest;
import com.obravia.platform.api.request.CheckDevcieBindStatusRequest;
import com.obravia.platform.api.request.GetDevPushStatusRequest;
import com.obravia.platform.api.request.GetDeviceListRequest;
import com.obravia.platform.api.request.GetSubDevListRecordRequest;
import com.obravia.platform.api.request.GetUserForceDevRequest;
import com.obravia.platform.api.request.GetVerifyCodeRequest;
import com.obravia.platform.api.request.LoginRequest;
import com.obravia.platform.api.request.ModifyDeviceAttrRequest;
import com.obravia.platform.api.request.ModifyPasswordByVerifyRequest;
import com.obravia.platform.api.request.ModifyUserPasswordRequest;
import com.obravia.platform.api.request.QueryNewerVersionUPSRequest;
import com.obravia.platform.api.request.RegistPushRequest;
import com.obravia.platform.api.request.RegistRequest;
import com.obravia.platform.api.request.SetDevPushStatusRequest;
import com.obravia.platform.api.request.UnbindSmartDeviceRequest;
import com.obravia.platform.api.response.BaseResponse;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SessionManager implements PlatformSession.OnRecvCallback {

	/**
	 * Pairs a parsed result with its raw JSON text so that subclasses can run work on both.
	 */
	abstract class ResponseTask implements Runnable {
		public String text;
		public PlatResult result;
		public ResponseTask(PlatResult result, String text) {
			this.result = result;
			this.text = text;
		}
	}
	
	// platform session
	PlatformSession session;
	
	// user information
	protected String userId;
	protected String userName;
	/**
	 * Holds the password exactly as it was passed to login, before any encryption.
	 * passwordEncrypted records whether the sent copy was encrypted.
	 */
	protected String password;
	protected boolean passwordEncrypted;
	protected String areaCode;
	/**
	 * sessionId and accessToken are filled only by a successful login reply; see handleResponse.
	 */
	protected String sessionId;
	protected String accessToken;
	
	// configuration
	protected int requestTimeout = 10000;
	protected int defaultPort = 6001;
	
	/**
	 * Executor that runs every task queued through postTask.
	 */
	protected ConfigFactory.ConfigStore configManager;
	protected Handler mainHandler;
	/**
	 * Holds listeners through weak references, so registering here does not keep a listener alive.
	 * Cleared references are skipped during delivery.
	 */
	protected ConcurrentLinkedQueue<WeakReference<ResultListener>> callbacks;
	
	private static SessionManager instance;
	private static Context appContext;
	
	/**
	 * Registers this object for native replies under the fixed key "CALL_BACK_PLATORM", so
	 * onRecvCallBack receives every parsed platform response.
	 */
	private SessionManager(){
		// create a platform session
		configManager = ConfigFactory.create();
		// Bound to the main looper so that ReconnectTask runs on the UI thread.
		mainHandler = new Handler(Looper.getMainLooper());
		callbacks = new ConcurrentLinkedQueue<WeakReference<ResultListener>>();
		session = PlatformSession.getSession();
		session.addOnRecvCallback("CALL_BACK_PLATORM", this);
	}
	
	/**
	 * Calls onResult on each listener that is still alive, on the calling thread. The queue's
	 * iterator is weakly consistent, so a concurrent addListener does not cause an exception.
	 */
	void notifyListeners(PlatResult result) {
		Iterator<WeakReference<ResultListener>> it = callbacks.iterator();
		while(it.hasNext()) {
			WeakReference<ResultListener> ref = it.next();
			ResultListener handler = ref.get();
			if (handler != null) {
				handler.onResult(result);
			}
		}
	}
	
	public static void init(Context appContext, String cryptkey) {
		SessionManager.appContext = appContext;
		PlatformSession.NativeNetInit(cryptkey);
	}
	
	// 处理登录应答，主要是保存用户信息
	// 返回 false 时不再把结果投递到主线程
	private boolean handleResponse(PlatResult result, String text) {
		// Results are passed on to the UI by default. Only a netConnect reply with connect type 2
		// turns this off.
		boolean toUi = true;
		int code;
		switch(result.getPlatCmd()){
		case netConnect:
			NetConnectResult connectResult = (NetConnectResult) result;
			// For connect type 0, a response code of 0 means the connection succeeded. The key is
			// set before the heartbeat starts, and startHeartbeat only queues a task, so it does
			// not block this callback.
			if (connectResult.getConnectType() == 0)
			{
				code = connectResult.getResponseCode();
				if (0 == code) {
					// 连接成功的话，需要给session设置加密密钥并启动心跳，
					if (canUseCryptKey()) {
						// The key is passed to native code together with its string length.
						session.NativeSetKey(session.cryptKey, session.cryptKey.length());
					}
					
					startHeartbeat(); 
			
				}
			}
			else if (connectResult.getConnectType() == 2) {
				// Connect type 2 results are handled silently and never reach the main thread.
				toUi = false;
			}
			break;
		case login:
			LoginResult loginResult =  (LoginResult) result;
			int responseCode = result.getResponseCode();
			if(0 == responseCode)
			{
				// On success, userId takes the reply's session id, accessToken takes its area id
				// and sessionId takes sessionIdEx. DeviceConnection is notified after all three
				// are set.
				userId = loginResult.getSessionId();
				accessToken = loginResult.getAreaId();
				sessionId = loginResult.sessionIdEx;
				DeviceConnection.onLoginSuccess();
			}
			else
			{
				// On failure, the credentials that login stored are cleared. userId, accessToken
				// and passwordEncrypted keep their earlier values.
				userName = null;
				password = null;
				areaCode = null;
				sessionId = null;
			}
			break;
		case appGetBSAddress:
			// Only a successful reply is cast to GetBsAddressRequest. A non-empty key is decrypted
			// into the session, and the returned servers are handed to ServerManager, which
			// getBsAddress reset before sending.
			if (result.getResponseCode() == 0) {
				GetBsAddressRequest addressResult = (GetBsAddressRequest) result;
				if (!TextUtils.isEmpty(addressResult.cryptKey)) {
					session.decCrypKey(addressResult.cryptKey, addressResult.cryptKey.length());
				}
				
				ServerManager.getInstance().distributeServers(addressResult.getServers());
			}
			break;
		default:
		}

		return toUi;
	}
	
	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}
	
	/**
	 * The key is used only when it is non-empty and ServerManager.testMode is set.
	 */
	private boolean canUseCryptKey() {
		return !TextUtils.isEmpty(session.cryptKey) && ServerManager.testMode;
	}
	
	/**
	 * A null or empty input is returned unchanged. Anything else is encrypted by native code using
	 * its length.
	 */
	public String encryptKey(String data) {
		if (!TextUtils.isEmpty(data))
			return session.NativeGetEncCryptKey(data, data.length());
		return data;
	}
	
	/**
	 * Compares by identity against the listeners already held, so adding the same listener twice
	 * keeps one entry. A null handler is never added.
	 */
	public void addListener(ResultListener handler) {

		Iterator<WeakReference<ResultListener>> it = callbacks.iterator();
		while(it.hasNext()) {
			WeakReference<ResultListener> ref = it.next();
			if (ref.get() == handler)
				return ;
		}

		if (handler != null)
			callbacks.add(new WeakReference<ResultListener>(handler));

	}
	
	protected void postTask(Runnable task) {
		configManager.execute(task);
	}
	
	// 关闭网络 
	public boolean closeNet(int netType)
	{
		// Always reports true, whatever the native close does.
		session.NativeNetClose(netType);
		return true;
	}
	
	// 用户注册接口
	public boolean regist(int appType, int regType, String account, String password, 
			String email, String phoneNo, String verifyCode, String language, String countryCode, boolean encrypt) {
		// The password is encrypted only when encrypt is true. The request then goes out with the
		// default requestTimeout of 10000.
		if (encrypt) password = encryptKey(password);
		RegistRequest request = new RegistRequest(appType, regType, account, password, email, phoneNo, verifyCode, language, countryCode);
		postTask(new ServerRequestTask(request, requestTimeout));
		return true;
	}
	
	
	
	// 请求验证码
	public boolean getVerifyCode(int account_type, String account,  
			   int app_type, int request_mode, String language_id) {
		GetVerifyCodeRequest request = new GetVerifyCodeRequest(account_type, account, app_type, request_mode, language_id);
		postTask(new ServerRequestTask(request, requestTimeout));
		return true;
	}
	
	// 通过验证码修改用户密码
	public boolean modifyPasswordByVerify(int account_type, String account, String password, String verifycode, boolean encrypt) {
		if (encrypt) password = encryptKey(password);
		ModifyPasswordByVerifyRequest request = new ModifyPasswordByVerifyRequest(account_type, account, password, verifycode);
		postTask(new ServerRequestTask(request, requestTimeout));
		return true;
	}
	
	
	// app获取对应的BS服务器地址
	public boolean getBsAddress(String userId, String cryptKey) {
		// The server list is cleared first, so the servers from the reply replace the old list
		// instead of merging with it.
		ServerManager.getInstance().reset();
		AppGetBSAddressRequest request = new AppGetBSAddressRequest(userId, cryptKey, new int[]{3, 4});
		postTask(new ServerRequestTask(0, request, 3000, 10, 0));
		return true;
	}
		
	// 查询手机推送开关
	public boolean getDevPushStatus(String countryCode, String phnoeType, String model, String tocken) {
		// The platform string is fixed to "android". These push requests use the five-argument
		// task form with the tag 3.
		GetDevPushStatusRequest request = new GetDevPushStatusRequest("android", countryCode, phnoeType, model, tocken);
		postTask(new ServerRequestTask(3, request, requestTimeout, 9, 0));
		return true;
	}

	// 查询手机的最新信息
	public boolean queryNewerVersion(String key, String ver, String language, String channel, String uuid, String type) {
		QueryNewerVersionUPSRequest request = new QueryNewerVersionUPSRequest(key, ver, language, channel, uuid, type);
		postTask(new ServerRequestTask(4, request, requestTimeout, 10, 0));
		return true;
	}
	
	// 设置手机推送的开关
	public boolean setDevPushStatus(String countryCode, String phnoeType, String model, String tocken, String[] devSseion, boolean[] bOpt) {
		SetDevPushStatusRequest request = new SetDevPushStatusRequest("android", countryCode, phnoeType, model, tocken, devSseion, bOpt);
		postTask(new ServerRequestTask(3, request, requestTimeout, 9, 0));
		return true;
	}

	// 用户登录接口--登录平台服务器
	public boolean login(String user, String password, String area, boolean encrypt) {
		// The plain password is saved before the local copy is encrypted, so this.password never
		// holds the encrypted form.
		userName = user;
		this.password = password;
		areaCode = area;
		passwordEncrypted = encrypt;
		
		if (encrypt) password = encryptKey(password);
		LoginRequest request = new LoginRequest(user, password, area);
		postTask(new ServerRequestTask(request, requestTimeout));
		return true;
	}
	
	// 设备用户解绑
	public boolean unbindSmartDevice(String account, String sessionId, boolean needApprove)
	{
		UnbindSmartDeviceRequest request = new UnbindSmartDeviceRequest(account, sessionId, needApprove);
		postTask(new ServerRequestTask(request, requestTimeout));
		return true;
	}
	
	// 设备用户绑定
	public boolean bindSmartDevice(String account, String password, boolean need_approval, 
			 String tokeninfo, int phoneType, String deviceId, String language_id, String country_id)
	{
		BindSmartDeviceRequest request = new BindSmartDeviceRequest(account, password, 
				need_approval, tokeninfo, phoneType, deviceId, language_id, country_id);
		postTask(new ServerRequestTask(request, requestTimeout));
		return true;
	}
	
	// 建立网络连接
	// 目前只处理 netType 为 3 的连接
	public boolean connectNet(int netType)
	{
		// Only netType 3 connects, and any other value returns false without native work. If
		// ServerManager has no server for slot 3, the native connect still runs with an empty
		// address and port 0.
		if(3 == netType)
		{
			ServerInfo serverInfo = ServerManager.getInstance().getServer(3);
			
			String addr = serverInfo == null ? "" : serverInfo.serverAddress;
			int port = serverInfo == null ? 0 : serverInfo.serverPort;
			session.NativeNetConnect(addr, port, netType);
			return true;
		}
		
		return false;
	}
	
	// 获取用户所有的设备列表-----用户sessionID
	public boolean getDeviceList(String strUserId)
	{
		GetDeviceListRequest request = new GetDeviceListRequest(strUserId);
		postTask(new ServerRequestTask(request, requestTimeout));
		return true;
	}
	
	// 请求后台检查APK版本
	public boolean checkAppVersion(String language, String appKey)
	{
		CheckAppVersionRequest request = new CheckAppVersionRequest(language, appKey);
		postTask(new ServerRequestTask(4, request, requestTimeout, 10, 0));
		return true;
	}
	
	// 修改设备属性
	public boolean modifyDeviceAttr(String id, String attr_key, String attr_value, String deviceId)
	{
		ModifyDeviceAttrRequest request = new ModifyDeviceAttrRequest(id, attr_key, attr_value, deviceId);
		postTask(new ServerRequestTask(request, requestTimeout));
		return true;
	}


	
	// 上传用户token
	public boolean registPush(String key, String token, String language, String countryCode, String account, String phoneType)
	{
		RegistPushRequest request = new RegistPushRequest("android", token, language, key, countryCode, account, phoneType);
		postTask(new ServerRequestTask(3, request, requestTimeout, 9, 0));
		return true;
	}
	
	// 修改用户密码--老密码 新密码
	public boolean modifyUserPassword(String user_id, String old_pass_word, String new_pass_word, boolean encrypt) {
		// Both passwords are encrypted, or neither, depending on the single encrypt flag.
		String oldPassWord = encrypt ? encryptKey(old_pass_word) : old_pass_word;
		String newPassWord = encrypt ? encryptKey(new_pass_word) : new_pass_word;
		
		ModifyUserPasswordRequest request = new ModifyUserPasswordRequest(user_id, oldPassWord, newPassWord);
		postTask(new ServerRequestTask(request, requestTimeout));
		return true;
	}
	
	public String getUserId() {
		return userId;
	}
	
	// 获取用户是否强制绑定设备
	public boolean getUserForceDev(String strUserId)
	{
		GetUserForceDevRequest request = new GetUserForceDevRequest(strUserId);
		postTask(new ServerRequestTask(request, requestTimeout));
		return true;
	}
	
	// 校验设备是否可以绑定
	public boolean checkDeviceBindStatus(String deviceId, String sSession)
	{
		CheckDevcieBindStatusRequest request = new CheckDevcieBindStatusRequest(deviceId, sSession);
		postTask(new ServerRequestTask(request, requestTimeout));
		return true;
	}
	
	// 启动心跳包
	public int startHeartbeat() {
		// Queues the heartbeat on the executor instead of running it inline, and always returns 0.
		postTask(new HeartbeatRunnable(this));
		return 0;
	}
	
	// 获取子设备列表记录
	public boolean getSubDevListRecord(String deviceId, String userId){
		GetSubDevListRecordRequest request = new GetSubDevListRecordRequest(deviceId, userId);
		postTask(new ServerRequestTask(request, requestTimeout));
		return true;
	}
		
	// 停止心跳包
	public int stopHeartbeat() {
		// Stops the heartbeat directly in native code instead of through the executor.
		session.NativeStopHeartBeat();
		return 0;
	}

	@Override
	public boolean onRecvCallBack(int result, int seq, String jsonValue, int sdk_seq, BaseResponse structValue) {
		// A null parse result returns false and nothing is delivered. Otherwise handleResponse
		// updates state first, then a ReconnectTask is posted only when it returns true, and the
		// method returns true even when delivery was suppressed.
		PlatResult parsedResult = ResponseParser.createMessage(
				appContext, result, seq, jsonValue, sdk_seq, structValue);

		if (parsedResult == null) {
			return false;
		}
		
		if (handleResponse(parsedResult, jsonValue)) {
			mainHandler.post(new ReconnectTask(this, parsedResult, jsonValue));
		}
		return true;
	}
	
}
