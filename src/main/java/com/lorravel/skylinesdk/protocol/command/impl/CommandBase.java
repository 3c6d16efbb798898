/*
 * Base for server commands. doCommand first makes sure a device idfa lookup has run, then that
 * ServiceInfo holds a dvk and uid, running CmdInitialize when they are missing. Only then does it
 * send a SkyRequest built from the url, the command name and parJSONObject. Results arrive through
 * the HttpCallBackListener methods. onCompleted parses code, msg and result, runs the subclass
 * preprocessInfo hook on success and then calls commandListener. The command name, parameters and
 * listener must be set before doCommand, because every path reads them without a null check.
 */
package com.lorravel.skylinesdk.protocol.command.impl;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorravel.skylinelib.http.HttpCallBackListener;
import com.lorravel.skylinesdk.SkyGameSDK;
import com.lorravel.skylinesdk.protocol.base.SkyRequest;
import com.lorravel.skylinesdk.protocol.base.info.DeviceInfo;
import com.lorravel.skylinesdk.protocol.base.info.GetIdfa;
import com.lorravel.skylinesdk.protocol.base.info.ServiceInfo;
import com.lorravel.skylinesdk.protocol.base.info.SkyOnGetIdfaLisener;
import com.lorravel.skylinesdk.protocol.command.CmdListener;
import com.lorravel.skylinesdk.util.GLog;
import com.lorravel.skylinesdk.util.SdkLanguage;
import com.lorravel.skylinesdk.util.StringValues;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommandBase implements HttpCallBackListener {
    JSONObject parJSONObject;
    CmdListener commandListener;
    String url;//服务器地址
    String command;//command的参数名
    SkyRequest skyRequest;
    /**
     * isFailedNeedToSave holds the flag from the latest doCommand call and is what the handler
     * path reads, while mIsFailedNeedToSave is set in mDoCommand and used on the initialize
     * success path.
     */
    boolean isFailedNeedToSave;
    boolean mIsFailedNeedToSave;
    /**
     * Set to the current time in milliseconds each time a request is sent, and stays -1 until the
     * first send.
     */
    long startTime = -1;
    /**
     * Reset to empty on each completed response and set to a formatted error text on an exception
     * or an unusable response.
     */
    String commandErrMsg = "";

    public CommandBase(String url) {
        this.url = url;
    }

    /**
     * 设置command的参数名
     * @param command
     */
    public void setCommandName(String command) {
        this.command = command;
    }


    public void doCommand() {
        this.doCommand(false);
    }

    /**
     * 开始执行操作
     *
     * @param isFailedNeedToSave 是否网络请求失败，需要保存 true为是，false为否
     */
    public void doCommand(boolean isFailedNeedToSave) {
        this.isFailedNeedToSave = isFailedNeedToSave;
        // An empty stored idfa starts a lookup unless GetIdfa reports it already finished, and the
        // command then resumes through mHandler rather than directly from the callback.
        if (DeviceInfo.getInstance().getIdfa().equals("")) {
            if (!GetIdfa.getFinish) {
                GetIdfa getIdfa = new GetIdfa();
                getIdfa.ini_Idfa(new SkyOnGetIdfaLisener() {

                    @Override
                    public void OnFinish(String idfa) {
                        // The lookup results "-1" and "-2" are not stored, so the idfa stays
                        // empty, but the command still proceeds.
                        if (!(idfa.equals("-1") || idfa.equals("-2"))) {
                            DeviceInfo.getInstance().setIdfa(idfa);
                        }

                        mHandler.sendEmptyMessage(1001);
                    }

                });
            } else
                mDoCommand(isFailedNeedToSave);
        } else
            mDoCommand(isFailedNeedToSave);
    }

    private void mDoCommand(boolean isFailedNeedToSave) {
        mIsFailedNeedToSave = isFailedNeedToSave;
        // The initialize command is sent as is, while every other command needs a non-empty dvk
        // and uid in ServiceInfo or runs initialization first.
        if (command.equals("initialize"))//如果当前command是initialize的那么不判断，直接执行请求操作
            doRequest(mIsFailedNeedToSave);
        else if (ServiceInfo.getInstance().getDvk().equals("") || ServiceInfo.getInstance().getUid().equals("")) {
            GLog.d("需要重新初始化");
            doInitialize();
        } else
            doRequest(mIsFailedNeedToSave);
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the command, and message 1001 runs mDoCommand there.
     */
    protected Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    mDoCommand(isFailedNeedToSave);
                    break;
            }
        }
    };

    private void doInitialize() {
        // The CmdInitialize object is not kept. Its success sends the pending request with the
        // flag saved in mIsFailedNeedToSave, and its failure goes to commandListener.
        new CmdInitialize(new CmdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                commandListener.onError(errCode, errMsg);
            }

            @Override
            public void onSuccess(JSONObject data, String msg) {
                doRequest(mIsFailedNeedToSave);
            }
        });
    }

    private void doRequest(boolean isFailedNeedToSave) {
        startTime = System.currentTimeMillis();
        // The request uses the parJSONObject and command name set at this moment, and reports back
        // to this object's onCompleted or onException.
        skyRequest = new SkyRequest(isFailedNeedToSave, url, command, parJSONObject, this);
    }

    /**
     * 执行命令后请求的参数
     * @param parJSONObject
     */
    public void setParJSONObject(JSONObject parJSONObject) {
        this.parJSONObject = parJSONObject;
    }

    /**
     * 请求成功失败后的回调类
     * @param commandListener
     */
    public void setCommandListener(CmdListener commandListener) {
        this.commandListener = commandListener;
    }

    private void showSuccMsg(JSONObject result, String msg) {
        if (command.equals("skylogin") || command.equals("regnameaccount") || command.equals("thirdlogin") || command.equals("guestlogin")) {
            if (result.has("accountname")) {
                try {
                    result.getString("accountname");
                } catch (JSONException e) {
                    e.printStackTrace();
                    GLog.d(e.getMessage());
                }
            }
            if (isFailedNeedToSave) {
            }
            if (SkyGameSDK.isForKakao) {
            }

        }
    }


    private void showErrorMsg(String msg) {
    }

    @Override
    public void onException(String errMsg) {
        // 网络请求的catch的错误，如超时，服务器无回应等。
        commandErrMsg = errMsg;
        showErrorMsg("(" + StringValues.NETERROR[0] + ")" + StringValues.NETERROR[SdkLanguage.INDEX]);
        // The error code is the numeric first entry of NETERROR, and the message is the entry for
        // the current language.
        commandListener.onError(Integer.parseInt(StringValues.NETERROR[0]), StringValues.NETERROR[SdkLanguage.INDEX]);
    }


    @Override
    public void onCompleted(String response) {
        GLog.d("返回的数据--->" + response);
        commandErrMsg = "";
        try {
            JSONObject responseJson = new JSONObject(response);
            if (responseJson.has("code")) {
                String code = responseJson.optString("code");
                String msg = responseJson.optString("msg");
                JSONObject result;
                // A missing result becomes an empty object, so preprocessInfo and onSuccess always
                // receive a non-null object.
                if (responseJson.has("result"))
                    result = responseJson.getJSONObject("result");
                else {
                    result = new JSONObject();
                }
                int reCode = Integer.parseInt(code);
                // Example: {"code":"0","msg":"ok"} runs preprocessInfo on an empty result and then
                // onSuccess, while {"code":"12","msg":"x"} calls onError(12, "x").
                if (reCode == 0) {
                    preprocessInfo(result);
                    CommandBase.this.showSuccMsg(result, msg);
                    Log.i("tj123", result.toString());
                    commandListener.onSuccess(result, msg);
                } else {
                    CommandBase.this.showErrorMsg(msg);
                    commandListener.onError(reCode, msg);
                }
            } else {
                // A response without code counts as malformed. commandErrMsg keeps the entry at
                // index 1, while the listener gets the current-language entry.
                commandErrMsg = "(" + StringValues.RESPONSEJSONERROR[0] + ")" + StringValues.RESPONSEJSONERROR[1];
                CommandBase.this.showErrorMsg("(" + StringValues.RESPONSEJSONERROR[0] + ")" + StringValues.RESPONSEJSONERROR[SdkLanguage.INDEX]);
                commandListener.onError(Integer.parseInt(StringValues.RESPONSEJSONERROR[0]), StringValues.RESPONSEJSONERROR[SdkLanguage.INDEX]);
            }
        } catch (JSONException e) {
            //返回错误
            GLog.d(e.toString());
            // Unparseable text, or a result that is not a JSON object, ends here with the same
            // malformed-response error.
            commandErrMsg = "(" + StringValues.RESPONSEJSONERROR[0] + ")" + StringValues.RESPONSEJSONERROR[1];
            CommandBase.this.showErrorMsg("(" + StringValues.RESPONSEJSONERROR[0] + ")" + StringValues.RESPONSEJSONERROR[SdkLanguage.INDEX]);
            commandListener.onError(Integer.parseInt(StringValues.RESPONSEJSONERROR[0]), StringValues.RESPONSEJSONERROR[SdkLanguage.INDEX]);
        }
    }

    /**
     * Subclass hook run on every success response before showSuccMsg and the listener, so it sees
     * result first and can change it.
     */
    abstract void preprocessInfo(JSONObject result);
}
