/*
 * Declares sending a code to a phone number and later checking a number-and-code pair.
 */
package com.example.myfirstjar.intefaces;

/**
 * 根据interface方式，实现接口的方式统一NoteVerify模块各功能的实现
 */
public interface NoteVerifyInterface {
    int createVerifyNumber(String phoneNumber, String APPName);

    boolean MatePhoneNumberAndVerifyNumber(String phoneNumber, int verifyNumber);
}
