/*
 * Keeps one phone number and its verification code in a private preferences file, and each save
 * overwrites both. Every method uses the context from the latest getInitialize call, which is held
 * in a shared static field, so callers get the instance again with their own context before each
 * use.
 */
package com.example.myfirstjar.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 利用SharedPreferences，将数据保存起来
 */
public class SharedPreferencesUtil {
    private static Context mContext;
    private static final String SPNAME = "phoneNumebrVerifyNumber";
    private static final int SPPERMISSION = Context.MODE_PRIVATE;

    /**
     * 利用静态内部类的机制确保单例模式的延迟加载且线程安全
     */
    private static class InitializeSharedPreferencesUtil {
        /**
         * Created only when the holder class is first loaded, on the first getInitialize call.
         */
        static final SharedPreferencesUtil SHAREDPREFERENCESUTIL = new SharedPreferencesUtil();
    }

    public static SharedPreferencesUtil getInitialize(Context context) {
        mContext = context;
        return InitializeSharedPreferencesUtil.SHAREDPREFERENCESUTIL;
    }

    public void saveDatas(String phoneNumber, int verifyNumber) {
        SharedPreferences sp = mContext.getSharedPreferences(SPNAME, SPPERMISSION);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phoneNumber", phoneNumber);
        editor.putInt("verifyNumber", verifyNumber);
        editor.commit();
    }

    public void clearDatas() {
        SharedPreferences sp = mContext.getSharedPreferences(SPNAME, SPPERMISSION);
        // Removes both keys, so a later getDatas returns the defaults.
        sp.edit().clear().commit();
    }

    public String getDatas() {
        SharedPreferences sp = mContext.getSharedPreferences(SPNAME, SPPERMISSION);
        // Joins the two values as phone|code, for example "13800138000|123456". With nothing saved
        // it returns "error|0", so the result always contains the | that callers split on.
        return (sp.getString("phoneNumber", "error") + "|" + sp.getInt("verifyNumber", 0));
    }
}
