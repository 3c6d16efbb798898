/*
 * Connects a Cocos2d-x game to a platform layer through byte messages built with NetMsg.
 * SendPlatformMsg queues each incoming message in m_waitMsg. _mainProcessPlatformMsg then takes
 * one queued message, checks its type against m_status, and calls the matching overridable method.
 * Init, Login, Logout and Pay are exclusive: only one of them is tracked in m_curOpt at a time,
 * and the others wait in the queue. Results come back through the *Result methods into _result,
 * which updates the status, merges params, sends a status message through the native SendCocosMsg
 * and schedules the next queued message. Errors raised before the first PreInit are buffered and
 * flushed when the next message arrives.
 */
package com.rennoro.platform;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.rennoro.net.bean.NetMsg;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PlatformBase implements IPlatform {
	/**
	 * Message type ids, taken from the type field of each incoming message. The same values are
	 * stored in m_curOpt and m_lastOpt.
	 */
	public static final int PlatformTp_PreInit = 99;
	public static final int PlatformTp_Init = 100;
	public static final int PlatformTp_Login = 101;
	public static final int PlatformTp_Logout = 102;
	public static final int PlatformTp_AccountCenter = 103;
	public static final int PlatformTp_UserInfo = 104;
	public static final int PlatformTp_Pay = 105;
	public static final int PlatformTp_Exit = 106;
	public static final int PlatformTp_ServiceCenter = 107;
	public static final int PlatformTp_PrePay = 108;
    public static final int PlatformTp_Binding = 109;
	public static final int PlatformTp_Facebook = 110;
	public static final int PlatformTp_Fuckout = 111;
    public static final int PlatformTp_CustomerService = 112;


    /**
     * Distinct bits, so they can be combined; for example Logout | Exit gives 0x05.
     */
    public static final int PlatformSupport_Logout = 0x01;
    public static final int PlatformSupport_AccountCenter = 0x02;
    public static final int PlatformSupport_Exit = 0x04;
	public static final int PlatformSupport_Guest = 0x08;

	/**
	 * Values of m_status, in order: before init, before login, logged in.
	 */
	public static final int Sta_BeforeInit = 1;
	public static final int Sta_BeforeLogin = 2;
	public static final int Sta_Logined = 3;

	/**
	 * Tag written before every value by WriteObject and checked first by ReadObject.
	 */
	public static final int MsgObjTp_Number = 1;
	public static final int MsgObjTp_String = 2;
	public static final int MsgObjTp_Table = 3;

	/**
	 * Type ids of the messages sent back through SendCocosMsg: status, error and command.
	 */
	public static final int CocosTp_Sta = 201;
	public static final int CocosTp_Err = 202;
	public static final int CocosTp_Cmd = 203;

	/**
	 * Single instance made by CreatePlatform. All the static message handling reads its fields
	 * directly.
	 */
	protected static PlatformBase s_platform = null;
	protected static Cocos2dxActivity s_cocosActivity = null;
	protected static boolean s_hasPlatform = false;
	
	protected int m_status = Sta_BeforeInit;
	/**
	 * Message types in this set are processed on the thread that calls SendPlatformMsg, instead of
	 * being posted to the main looper.
	 */
	protected static HashSet<Integer> m_uiThreadProcess = new HashSet<Integer>();

	/**
	 * Error texts held while m_isInit is false. SendPlatformMsg sends them in order before it
	 * handles its own message.
	 */
	protected static ArrayList<String> m_errBeforeInit = new ArrayList<String>();

	/**
	 * Set by the first accepted PreInit message. Until then SendCocosErrMsg buffers errors and
	 * SendCocosStaMsg sends nothing.
	 */
	private static boolean		m_isInit = false;
	/**
	 * FIFO of pending messages. Every access is done under m_platMutex.
	 */
	private static ArrayList<NetMsg> m_waitMsg = new ArrayList<NetMsg>();
	private static Object 		m_platMutex = new Object();
	/**
	 * The exclusive operation (Init, Login, Logout or Pay) now in flight, or 0 when none. Only
	 * _result clears it, and only for a matching opt.
	 */
	private int					m_curOpt;
	/**
	 * Start time of m_curOpt, in milliseconds.
	 */
	private long					m_curOptTime;
	private int					m_lastOpt;
	private String					m_lastErr = "";
	/**
	 * Accumulated result parameters, sent whole as a table in every status message. A later value
	 * for the same key replaces the earlier one.
	 */
	private Map<String, Object> 	m_params = new HashMap<String, Object>();
	private Handler 			m_mainThreadHandler = new Handler(Looper.getMainLooper());
	/**
	 * Non-null while the exit dialog is open, so repeated Exit calls don't stack dialogs.
	 */
	private AlertDialog.Builder 	m_exitConfirm = null;
	
	/**
	 * Returns the existing instance if there is one. Otherwise platCls must be a PlatformBase
	 * subclass with an accessible no-arg constructor. On failure the error is reported and null is
	 * returned.
	 */
	public static PlatformBase CreatePlatform(Class platCls){
		if(s_platform == null) {
			try {
				s_platform = (PlatformBase)platCls.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				SendCocosErrMsg("create platform failed " + e.getMessage());
				SendCocosExceptionMsg(e);
			}
		}
		return s_platform;
	}
	
	public static void SetCocosActivity(Cocos2dxActivity cocosActivity) {
		s_cocosActivity = cocosActivity;
	}

	public static boolean IsPlatformExist() {
		return s_hasPlatform || s_platform != null;
	}

	/**
	 * Merges params into m_params and overwrites equal keys. A null map is ignored.
	 */
	public void SaveParams(Map<String, Object> params) {
		if(params != null) {
			for(Map.Entry<String, Object> entry : params.entrySet()) {
				m_params.put(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Reads the tag as a 64-bit value. Numbers come back as Long and tables recurse per entry; an
	 * unknown tag yields null. For example, tag 3, length 1, "a", tag 1, 5 gives {a=5L}, and tag 3
	 * with length 0 gives an empty map.
	 */
	public static Object ReadObject(NetMsg msg) throws Exception {
		int objType = (int)msg.ReadLLong();
		if(MsgObjTp_Number == objType) {
			return msg.ReadLLong();
		} else if(MsgObjTp_String == objType) {
			return msg.ReadString();
		} else if(MsgObjTp_Table == objType) {
			Map<String, Object> tableMap = new HashMap<String, Object>();
			int tabLen = (int)msg.ReadLLong();
			for(int i = 0; i < tabLen; ++i) {
				String tag = msg.ReadString();
				tableMap.put(tag, ReadObject(msg));
			}
			return tableMap;
		}
		return null;
	}

	/**
	 * An Integer is written with the number tag, so reading it back yields a Long. Any value that
	 * is not a Long, Integer or String is cast to a Map of String to Object.
	 */
	public static void WriteObject(NetMsg msg, Object obj) {
		if (obj instanceof Long) {
			msg.WriteLLong(MsgObjTp_Number);
			msg.WriteLLong((Long)obj);
		} else if (obj instanceof Integer) {
			msg.WriteLLong(MsgObjTp_Number);
			msg.WriteLLong((int)obj);
		} else if (obj instanceof String) {
			msg.WriteLLong(MsgObjTp_String);
			msg.WriteString((String)obj);
		} else {
			msg.WriteLLong(MsgObjTp_Table);
			msg.WriteLLong(((Map<String, Object>)obj).size());
			for (Map.Entry<String, Object> entry : ((Map<String, Object>)obj).entrySet()) {
				msg.WriteString(entry.getKey());
				WriteObject(msg, entry.getValue());
			}
		}
	}

	/**
	 * The key "userId" looks for setUserId. The search tries a long or String setter matching the
	 * value, then an int setter for a Long, then a field with the key's name, then the superclass.
	 * An empty key throws from substring. Exceptions from a found setter are logged.
	 */
	private static void _setClassParam(Object clsObj, Class clsInfo, String paramKey, Object paramVal) {
		String funcName = "set";
		funcName += paramKey.substring(0, 1).toUpperCase();
		funcName += paramKey.substring(1);
		Method setFunc = null;
		try {
			if(paramVal instanceof Long) {
				setFunc = clsInfo.getDeclaredMethod(funcName, long.class);
			} else if(paramVal instanceof String) {
				setFunc = clsInfo.getDeclaredMethod(funcName, String.class);
			}
		} catch (NoSuchMethodException e) {
		}
		// numbers may also be accepted by an int setter
		if(paramVal instanceof Long && setFunc == null) {
			try {
				setFunc = clsInfo.getDeclaredMethod(funcName, int.class);
			} catch (NoSuchMethodException e) {
			}
			if(setFunc != null) {
				// The cast keeps the low 32 bits, so 42L becomes 42 and 4294967297L becomes 1.
				paramVal = (int)(long)(Long)paramVal;
			}
		}
		if(setFunc != null) {
			try {
				setFunc.invoke(clsObj, paramVal);
			} catch (Exception e) {
				System.out.println("SetClassParam can't call " + funcName);
			}
		} else {
			Field field = null;
			try {
				field = clsInfo.getDeclaredField(paramKey);
			} catch (NoSuchFieldException e) {
			}
			if(field != null) {
				// setAccessible lets private fields be written. A value of the wrong type throws
				// IllegalArgumentException, which is logged.
				field.setAccessible(true);
				try {
					field.set(clsObj, paramVal);
				} catch (IllegalAccessException | IllegalArgumentException e) {
					System.out.println("SetClassParam can't set field " + paramKey);
				}
			} else {
				// The recursion ends after Object, whose superclass is null.
				Class superClass = clsInfo.getSuperclass();
				if(superClass != null) {
					_setClassParam(clsObj, superClass, paramKey, paramVal);
				} else {
					System.out.println("SetClassParam can't find " + paramKey + " set function");
				}
			}
		}
	}

	/**
	 * The search starts at the runtime class of clsObj. params must not be null.
	 */
	public static void SetClassParam(Object clsObj, Map<String, Object> params) {	
		for(Map.Entry<String, Object> entry : params.entrySet()) {
			String paramKey = entry.getKey();
			Object paramVal = entry.getValue();
			_setClassParam(clsObj, clsObj.getClass(), paramKey, paramVal);
		}
	}
	
	/**
	 * setFunc is invoked with (key, value) for each entry. A failed call is printed and the loop
	 * moves on to the next entry.
	 */
	public static void SetClassParamByFunc(Object clsObj, Method setFunc, Map<String, Object> params) {
		for(Map.Entry<String, Object> entry : params.entrySet()) {
			String paramKey = entry.getKey();
			Object paramVal = entry.getValue();

			try {
				setFunc.invoke(clsObj, paramKey, paramVal);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * getDeclaredMethod sees only methods declared on the runtime class itself, not inherited
	 * ones. The found method receives the key and the value as two arguments.
	 */
	public static void SetClassParamByFuncName(Object clsObj, Map<String, Object> params, String setFuncName, Class<?>... parameterTypes) {
		Method setFunc = null;
		try {
			setFunc = clsObj.getClass().getDeclaredMethod(setFuncName, parameterTypes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		for(Map.Entry<String, Object> entry : params.entrySet()) {
			String paramKey = entry.getKey();
			Object paramVal = entry.getValue();

			try {
				setFunc.invoke(clsObj, paramKey, paramVal);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void RunOnMainThread(Runnable runnable) {
		m_mainThreadHandler.post(runnable);
	}

	/**
	 * Being static synchronized, only one run is active at a time, and each run handles at most
	 * one message. Validation and sending the status happen under m_platMutex; the platform call
	 * runs outside it.
	 */
	private static synchronized void _mainProcessPlatformMsg() {
		NetMsg msg;
		int msgType;
		// check command queue
		synchronized(m_platMutex){
			// An empty queue is normal here, for example when _result schedules a run after the
			// last message is done.
			if(m_waitMsg.size() == 0) {
				return;
			}
			try{
				// get and process command package
				msg = m_waitMsg.remove(0);
				msgType = msg.ReadType();
				System.out.println("platform get msg " + msgType + " state " + s_platform.m_status);
				// CMD type must be match platform status
				if(!m_isInit && PlatformTp_PreInit == msgType) {	// PreInit
					m_isInit = true;
				} else if((m_isInit && Sta_BeforeInit == s_platform.m_status && PlatformTp_Init == msgType)		// Init
						|| (m_isInit && Sta_BeforeLogin == s_platform.m_status && PlatformTp_Login == msgType)		// Login
						|| (m_isInit && Sta_Logined == s_platform.m_status && PlatformTp_Login == msgType)			// Switch account
						|| (m_isInit && Sta_Logined == s_platform.m_status && PlatformTp_Logout == msgType)			// Logout
						|| (m_isInit && PlatformTp_AccountCenter == msgType)			// Open account center
						|| (m_isInit && Sta_Logined == s_platform.m_status && PlatformTp_UserInfo == msgType)		// Get user info
						|| (m_isInit && Sta_Logined == s_platform.m_status && PlatformTp_Pay == msgType)			// Pay
						|| (m_isInit && PlatformTp_Exit == msgType)				// Exit
						|| (m_isInit && PlatformTp_Binding == msgType)				// Binding
						|| (m_isInit && PlatformTp_Facebook == msgType)     // FaceBook
						|| (m_isInit && PlatformTp_Fuckout == msgType)		// Fuckout
						|| (m_isInit && PlatformTp_CustomerService == msgType)		// CustomerService
				) {
				} else {
					// Rejected AccountCenter, UserInfo and Pay messages are only logged; any other
					// rejected type is reported to Cocos as an error.
					if(PlatformTp_AccountCenter == msgType || PlatformTp_UserInfo == msgType || PlatformTp_Pay == msgType) {
						System.out.println("process platform msg failed : unknow type " + msgType);
					} else {
						SendCocosErrMsg("process platform msg failed : unknow type " + msgType);
					}
					// Type 0 marks the message as rejected, so only a status message follows.
					msgType = 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
				SendCocosErrMsg("process platform msg failed : " + e.getMessage());
				SendCocosStaMsg();
				return;
			}
			// check time out or other opt running
			if (PlatformTp_Init == msgType || PlatformTp_Login == msgType || PlatformTp_Logout == msgType || PlatformTp_Pay == msgType) {
				// The message goes back to the head of the queue if a different operation is in
				// flight, or the same one started no more than 10 ms ago. For example, a Login
				// arriving while m_curOpt is 100 (Init) waits until InitResult clears m_curOpt and
				// posts a new run.
				if (s_platform.m_curOpt != 0 && (s_platform.m_curOpt != msgType || s_platform.m_curOptTime + 10 >= System.currentTimeMillis())) {
					m_waitMsg.add(0, msg);
					return;
				}
				s_platform.m_curOpt = msgType;
				s_platform.m_curOptTime = System.currentTimeMillis();
			}
		}
		if(msgType == 0) {
			SendCocosStaMsg();
			return;
		}
		// process command
		try {
			// pre init
			if (PlatformTp_PreInit == msgType) {
				// PreInit reaches the platform only while the status is still before init.
				if(Sta_BeforeInit == s_platform.m_status) {
					s_platform.PreInit();
				}
			} else if (PlatformTp_Init == msgType) {
				// ReadObject continues from where ReadType stopped. The payload must be a table,
				// or an unknown tag that yields null.
				s_platform.Init((Map<String, Object>)ReadObject(msg));
			} else if (PlatformTp_Login == msgType) {
				// Switching accounts: a successful LogoutResult first sets the status to before
				// login. Because m_curOpt is now Login, not Logout, it leaves m_curOpt alone and
				// schedules no extra run.
				if(Sta_Logined == s_platform.m_status) {
					s_platform.LogoutResult("", null);
				}
				s_platform.Login((Map<String, Object>)ReadObject(msg));
			} else if (PlatformTp_Logout == msgType) {
				s_platform.Logout();
			} else if (PlatformTp_AccountCenter == msgType) {
				s_platform.AccountCenter();
			} else if (PlatformTp_UserInfo == msgType) {
				s_platform.UserInfo((Map<String, Object>)ReadObject(msg));
			} else if (PlatformTp_Pay == msgType) {
				s_platform.Pay((Map<String, Object>)ReadObject(msg));
			} else if (PlatformTp_Exit == msgType) {
				s_platform.Exit();
			} else if (PlatformTp_Binding == msgType) {
				s_platform.Binding();
			} else if (PlatformTp_Facebook == msgType) {
				s_platform.Facebook();
			} else if (PlatformTp_Fuckout == msgType) {
				s_platform.Fuckout();
			} else if (PlatformTp_CustomerService == msgType) {
				s_platform.CustomerService((Map<String, Object>)ReadObject(msg));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The failed call ends its operation, so m_curOpt is cleared and a status is sent.
			_result("process platform msg call failed : " + e.getMessage(), null, msgType, 0);
			return;
		}
		// send result
		synchronized(m_platMutex){
			try {
				// send status && error message
				if(PlatformTp_PreInit == msgType && s_platform.m_curOpt == 0 && s_platform.m_lastErr != null && s_platform.m_lastErr.length() > 0) {
					SendCocosErrMsg(s_platform.m_lastErr);
				}
				SendCocosStaMsg();
			} catch (Exception e) {
				e.printStackTrace();
				SendCocosErrMsg("process platform msg failed : " + e.getMessage());
			}
		}
	}
	
	/**
	 * Entry point for incoming message bytes. The buffered errors are sent directly through
	 * _sendCocosMsg, so they arrive even though m_isInit may still be false.
	 */
	public static void SendPlatformMsg(byte[] msgData, int msgDataLen) {
		synchronized(m_errBeforeInit) {
			while(m_errBeforeInit.size() > 0) {
				NetMsg msg = new NetMsg();
				msg.WriteType(CocosTp_Err);
				msg.WriteString(m_errBeforeInit.remove(0));
				_sendCocosMsg(msg);
			}
		}
		if(s_platform == null) {
			NetMsg msg = new NetMsg();
			msg.WriteType(CocosTp_Err);
			msg.WriteString("platform create failed");
			_sendCocosMsg(msg);
		} else {
			try{
				NetMsg msg = new NetMsg();
				// Copies msgDataLen bytes starting at offset 0 of msgData.
				msg.WriteMemory(msgData, 0, msgDataLen);
				int msgType = 0;
				try {
					// This read only picks the thread; if it fails, msgType stays 0 and the
					// message is still queued.
					msgType = msg.ReadType();
			    } catch(Exception e) {
			    	e.printStackTrace();
			    }
				// add msg to pool
				synchronized(m_platMutex){
					m_waitMsg.add(msg);
				}
				// registered message types are processed directly on the calling thread
				if(m_uiThreadProcess.contains(msgType)) {
					_mainProcessPlatformMsg();
					System.out.println("Platform direct process msgType " + msgType);
				} else {
					// Each incoming message posts one run, and each run handles at most one queued
					// message.
					s_platform.RunOnMainThread(new Runnable() {public void run() {_mainProcessPlatformMsg();}});
				}
			} catch (Exception e) {
				e.printStackTrace();
				SendCocosErrMsg("process platform msg failed : " + e.getMessage());
				SendCocosExceptionMsg(e);
			}
		}
	}
	
	/**
	 * Returns an empty string when no activity has been set.
	 */
	public static String GetNetWorkStatus() {
		if(s_cocosActivity != null) {
			return s_cocosActivity.getNetworkStatus();
		}
		return "";
	}

    public static void CopyToClipboard(String text) {
        if(s_cocosActivity != null) {
            s_cocosActivity.copyToClipboard(text);
        }
    }
	
	/**
	 * Rewinds the read position so the whole message, type included, is copied. A failed read is
	 * ignored and the buffer is sent as it is.
	 */
	private static void _sendCocosMsg(NetMsg msg) {
		int dataLen = msg.GetTotalDataLength();
		byte[] data = new byte[dataLen];
		msg.ReadReStart();
		try {
			msg.ReadMemory(data, 0, dataLen);
		} catch (Exception e) {
		}
		SendCocosMsg(data, dataLen);
	}

	/**
	 * Sends each stack frame as its own error message with the prefix "stack:".
	 */
	protected static void SendCocosExceptionMsg(Exception e) {
		StackTraceElement[] arr = e.getStackTrace();
		for(StackTraceElement elem : arr) {
			SendCocosErrMsg("stack:" + elem.toString());
		}
	}

	protected static void SendCocosCommandMsg(String desc) {
		NetMsg msg = new NetMsg();
		msg.WriteType(CocosTp_Cmd);
		msg.WriteString(desc);
		_sendCocosMsg(msg);
	}

	protected static void SendCocosErrMsg(String desc) {
		if(!m_isInit){
			synchronized(m_errBeforeInit) {
				m_errBeforeInit.add(desc);
			}
		} else {
			NetMsg msg = new NetMsg();
			msg.WriteType(CocosTp_Err);
			msg.WriteString(desc);
			_sendCocosMsg(msg);
		}
	}
	
	/**
	 * Status layout: status, current op, last op, last error text, then m_params as a table.
	 * Nothing is sent before init or without a platform.
	 */
	protected static void SendCocosStaMsg(){
		if(s_platform != null && m_isInit) {
			NetMsg msg = new NetMsg();
			msg.WriteType(CocosTp_Sta);
			msg.WriteLLong(s_platform.m_status);
			msg.WriteLLong(s_platform.m_curOpt);
			msg.WriteLLong(s_platform.m_lastOpt);
			msg.WriteString(s_platform.m_lastErr);
			WriteObject(msg, s_platform.m_params);
			_sendCocosMsg(msg);
		}
	}
	
	/**
	 * errDesc must not be null. On error, the status and params are kept. On success, the status
	 * changes only when sta > 0 (Pay passes 0). For example, with m_curOpt 101, LoginResult("", p)
	 * sets lastOpt to 101, clears curOpt, sets the status to 3, merges p, sends the status and
	 * posts the next run.
	 */
	private static void _result(String errDesc, Map<String, Object> params, int opt, int sta) {
		System.out.println("platform get _result opt=" + opt + " sta=" + sta);
		if (s_platform != null) {
			synchronized (m_platMutex) {
				// check opt
				if (opt == s_platform.m_curOpt) {
					s_platform.m_lastOpt = s_platform.m_curOpt;
					s_platform.m_lastErr = errDesc;
					s_platform.m_curOpt = 0;
				}
				if (errDesc.length() > 0) {
					SendCocosErrMsg(errDesc);
				} else {
					if (sta > 0) {
						s_platform.m_status = sta;
					}
					s_platform.SaveParams(params);
				}
				System.out.println("platform status=" + s_platform.m_status + " lastOpt=" + s_platform.m_lastOpt + " curOpt=" + s_platform.m_curOpt);
				SendCocosStaMsg();
				if (s_platform.m_curOpt == 0) {
					// Once no operation is in flight, another run is posted to drain messages that
					// were requeued while waiting.
					s_platform.RunOnMainThread(new Runnable() {public void run() {_mainProcessPlatformMsg();}});
				}
			}
		}
	}
	
	/**
	 * Changes the status without touching the operation fields. s_platform must already exist.
	 */
	protected static void DirectChangeStatus(int sta) {
		synchronized (m_platMutex) {
			if (sta > 0) {
				s_platform.m_status = sta;
			}
			SendCocosStaMsg();
		}
	}

	public void PreInitResult(Map<String, Object> params) {
		// Opt 0 means PreInit clears the operation fields only when no exclusive operation is in
		// flight.
		_result("", params, 0, Sta_BeforeInit);
	}
	public void InitResult(String errDesc, Map<String, Object> params) {
		_result(errDesc, params, PlatformTp_Init, Sta_BeforeLogin);
	}
	public void LoginResult(String errDesc, Map<String, Object> params) {
		_result(errDesc, params, PlatformTp_Login, Sta_Logined);
	}
	public void LogoutResult(String errDesc, Map<String, Object> params) {
		_result(errDesc, params, PlatformTp_Logout, Sta_BeforeLogin);
	}
	public void PayResult(String errDesc, Map<String, Object> params) {
		_result(errDesc, params, PlatformTp_Pay, 0);
	}

	/**
	 * Implemented in native code. The JNI library must be loaded before any message is sent, or
	 * the call throws UnsatisfiedLinkError.
	 */
	private static native void SendCocosMsg(byte[] msgData, int msgDataLen);

	@Override
	public void PreInit() {
		Map<String, Object> params = new HashMap<String, Object>();
		if (s_cocosActivity != null) {
			try {
				PackageInfo pi = s_cocosActivity.getPackageManager().getPackageInfo(
						s_cocosActivity.getPackageName(), 0);
				params.put("version", pi.versionName);
				params.put("build", pi.versionCode);
				System.out.println("PreInitResult version=" + pi.versionName + " build=" + pi.versionCode);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		PreInitResult(params);
	}
	@Override
	public void Init(Map<String, Object> params) {}
	@Override
	public void Login(Map<String, Object> params) {}
	@Override
	public void Logout() {}
	@Override
	public void AccountCenter() {}
	@Override
	public void UserInfo(Map<String, Object> params) {}
	@Override
	public void Pay(Map<String, Object> params) {}

	public void Binding() {}

	public void Facebook() {}

	public void Fuckout() {}

    public void CustomerService(Map<String, Object> params) {}

	@Override
	public void Exit() {
		// The dialog is built only when none is open. Cancel clears it so the next Exit builds a
		// new one.
		if (m_exitConfirm == null && s_cocosActivity != null) {
			m_exitConfirm = new AlertDialog.Builder(s_cocosActivity);
			m_exitConfirm.setTitle("提示");
			m_exitConfirm.setMessage("退出游戏？");
			m_exitConfirm.setCancelable(false);
			m_exitConfirm.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					s_cocosActivity.finish();
					// After finish, System.exit ends the process at once.
					System.exit(0);
				}
			});
			m_exitConfirm.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					m_exitConfirm = null;
				}
			});
			m_exitConfirm.show();
		}
	}
}
