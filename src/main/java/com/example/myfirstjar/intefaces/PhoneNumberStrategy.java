/*
 * Each implementation is one rule, and true means the number passes that rule.
 */
package com.example.myfirstjar.intefaces;

/**
 * 运用策略模式定义对手机号码进行自验证的户所规定的行为与规则等，如长度位数，开始位数等。
 */
public interface PhoneNumberStrategy {
    boolean judgePhoneNumber(String phoneNumber);
}
