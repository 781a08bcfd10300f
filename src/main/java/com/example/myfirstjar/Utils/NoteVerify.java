package com.example.myfirstjar.Utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import com.example.myfirstjar.Concrete.PhoneNumberLength;
import com.example.myfirstjar.Concrete.PhoneNumberStart;
import com.example.myfirstjar.intefaces.NoteVerifyInterface;
import com.example.myfirstjar.intefaces.PhoneNumberStrategy;
import com.example.myfirstjar.receiver.SMSSendResultReceiver;

import java.security.SecureRandom;

/**
 * 通过实现接口NoteVerifyInterface实现对手机号码是否合理的判断，然后发送短信验证码我的手机，调用成功，
 * 然后将验证码给予用户，同样我们先绑定自己设定的广播，用来验证短信的发送情况，当用户验证完验证码后在录入手机号码与提供的验证码，
 * 将它们在这进行匹配操作
 * 使用单例模式，绑定好手机号码与对应的验证码同时，防止由于程序销毁导致保存的验证码值不会丢失
 */
public class NoteVerify implements NoteVerifyInterface {

    private static final String TAG = "NoteVerify";

    private NoteVerify() {}

    /**
     * Holder class: the single instance is built on the first getInitialize call, and class
     * loading makes that thread-safe.
     */
    private static class InitializeNoteVerify {
        static final NoteVerify NOTEVERIFY = new NoteVerify();
    }

    private static Context mContext = null;

    /**
     * Every call replaces the shared static context used by later sends, reads and toasts.
     */
    public static NoteVerifyInterface getInitialize(Context context) {
        mContext = context;
        return InitializeNoteVerify.NOTEVERIFY;
    }

    /**
     * use policy mode make sure that the phonenumber is reasonable
     * @param phoneNumber
     * @return boolean:reasonable or not
     * 此用户由于两次采用strategy检测的手机号码长度和合理性，此处将它们以与的方式结合为一种ture与false的选项返回
     */
    private boolean verifyPhoneNumber(String phoneNumber) {
        PhoneNumberStrategy strategyLength = new PhoneNumberLength();
        PhoneNumberStrategy strategyStart = new PhoneNumberStart();
        // A number is accepted only when both the length and the start rule pass.
        if (strategyLength.judgePhoneNumber(phoneNumber) && strategyStart.judgePhoneNumber(phoneNumber)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * the phoneNumber is reasonable will create verifyNumber
     * @param phoneNumber
     * @param APPName
     * @return verifyNumber
     * 在提供的手机号码合理后，采用等范围的随机方式，随机在100000-999999之间取一个数字，此为verifyNumber，同时组合起来一个验证码短信，
     * 其中服用了SmsManager模块来发送短信，同时我们需要定义一个广播用来接受短信发送成功或失败
     */
    @Override
    public int createVerifyNumber(String phoneNumber, String APPName) {
        // This runs before the number is checked; the receiver is registered once per application.
        registerBroadcastReceiver();
        if (verifyPhoneNumber(phoneNumber)) {
            // nextInt(900000) gives 0 to 899999, so the code is 100000 to 999999, always six
            // digits. That is why 0 can stand for failure.
            int verifyNumber = 100000 + new SecureRandom().nextInt(900000);
            SmsManager smsManager = SmsManager.getDefault();
            String smsContent = "您已收到" + APPName + "短信验证码   " + verifyNumber;
            // The action must equal the one in registerBroadcastReceiver's filter, or the sent
            // result never reaches SMSSendResultReceiver.
            Intent itSend = new Intent("startSMS");
            itSend.putExtra("phoneNumber", phoneNumber);
            PendingIntent pIntent = PendingIntent.getBroadcast(mContext, 0, itSend, PendingIntent.FLAG_ONE_SHOT);
            smsManager.sendTextMessage(phoneNumber, null, smsContent, pIntent, null);
            // Saved after the send is requested; any earlier number and code pair is replaced.
            SharedPreferencesUtil.getInitialize(mContext).saveDatas(phoneNumber, verifyNumber);
            return verifyNumber;
        } else {
            ToastUtil.getInitialize(mContext).showToastShort("手机号不合法");
        }
        // 0 means the number was rejected and no SMS was sent.
        return 0;
    }

    private static Context mReceiverContext = null;

    /**
     * register broadcast to detect the result of sending SM
     * 通过在代码中手动注册广播的方式来接受短信发送情况的报告
     */
    private void registerBroadcastReceiver() {
        // One receiver on the application context serves every send: a receiver per call would
        // show each result once per receiver and hold each caller's context.
        Context appContext = mContext.getApplicationContext();
        if (appContext == mReceiverContext) {
            return;
        }
        mReceiverContext = appContext;
        SMSSendResultReceiver broadcastReceiver = new SMSSendResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("startSMS");
        appContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * verify the phonenumber ad verifyNumber
     * @param phoneNumber
     * @param verifyNumber
     * @return true:match  false:not match
     * 此处获取SharedPreferences，取出相应的匹配值进行匹配
     */
    @Override
    public boolean MatePhoneNumberAndVerifyNumber(String phoneNumber, int verifyNumber) {
        String Datas = SharedPreferencesUtil.getInitialize(mContext).getDatas();
        // The stored text is "phone|code", split at the first bar; with nothing saved it reads
        // "error|0".
        String phoneNumbertmp = Datas.substring(0, Datas.indexOf("|"));
        String verifyNumbertmp = Datas.substring(Datas.indexOf("|") + 1);
        // The code part was written from an int, so Integer.parseInt parses it.
        if (phoneNumbertmp.equals(phoneNumber) && verifyNumber == Integer.parseInt(verifyNumbertmp)) {
            // A code is good for one match only.
            SharedPreferencesUtil.getInitialize(mContext).clearDatas();
            return true;
        } else {
            return false;
        }
    }
}
