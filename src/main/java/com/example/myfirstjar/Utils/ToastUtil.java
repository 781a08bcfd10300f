/*
 * Shows short or long toasts through one shared instance. Each toast uses the context passed to
 * the most recent getInitialize call, so callers fetch the instance with their own context right
 * before showing.
 */
package com.example.myfirstjar.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 此处利用单例模式提供一个便利的Toast的短长工具，很方便使用
 */
public class ToastUtil {
    private static Context mContext;

    private static class InitializeToastUtil {
        static final ToastUtil TOASTUTIL = new ToastUtil();
    }

    public static ToastUtil getInitialize(Context context) {
        mContext = context;
        return InitializeToastUtil.TOASTUTIL;
    }

    public void showToastShort(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_LONG).show();
    }
}
