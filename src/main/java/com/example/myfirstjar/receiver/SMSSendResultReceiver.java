/*
 * Reports the result of sending a text message as a toast that names the number, which is read
 * from the broadcast's phoneNumber extra.
 */
package com.example.myfirstjar.receiver;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.myfirstjar.Utils.ToastUtil;

/**
 * 自定义广播，用来验证自己程序中发送的短信是否发送成功
 */
public class SMSSendResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String phoneNumber = intent.getStringExtra("phoneNumber");
        Log.i("TAG", "接受广播");
        // The result code is the one set when the pending broadcast was fired. Only RESULT_OK
        // counts as success, and every other code, not just RESULT_CANCELED, shows the failure
        // message.
        switch (getResultCode()) {
            case RESULT_OK:
                ToastUtil.getInitialize(context).showToastShort("成功发送验证码到" + phoneNumber);
                break;
            case RESULT_CANCELED:
            default:
                ToastUtil.getInitialize(context).showToastShort("发送验证码到" + phoneNumber + "失败（权限问题）");
                break;
        }
    }
}
