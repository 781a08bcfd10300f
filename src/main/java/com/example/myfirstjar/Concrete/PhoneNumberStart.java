/*
 * Accepts a phone number only when its first character is the digit 1, otherwise returning false.
 */
package com.example.myfirstjar.Concrete;

import com.example.myfirstjar.intefaces.PhoneNumberStrategy;

/**
 * 通过实现接口PhoneNumberStrategy，将检测手机号合理性的两种检测分别的给予了实现，
 * 此为自验证手机号码开始位数，手机号码须以1开头
 */
public class PhoneNumberStart implements PhoneNumberStrategy {
    @Override
    public boolean judgePhoneNumber(String phoneNumber) {
        // An empty string gives false, and a null number throws NullPointerException.
        if (phoneNumber.startsWith("1")) {
            return true;
        } else {
            return false;
        }
    }
}
