/*
 * Checks NoteVerify against Robolectric's recorded SMS and toasts. A valid number gets an SMS that
 * holds a six-digit code, and an invalid one gets a toast and no SMS. A code matches only once and
 * only for its own number, and the sent intent's result decides the toast text. Each test gets its
 * instance from setUp, which also clears the shared last-SMS record that the tests read
 * afterwards.
 */
package com.example.myfirstjar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.telephony.SmsManager;

import com.example.myfirstjar.Utils.NoteVerify;
import com.example.myfirstjar.intefaces.NoteVerifyInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteVerifyTest {
    /**
     * Eleven digits starting with 1, so it passes both the length check and the start check.
     */
    private static final String NUMBER = "13800138000";
    private NoteVerifyInterface noteVerify;

    @Before
    public void setUp() {
        noteVerify = NoteVerify.getInitialize(RuntimeEnvironment.getApplication());
        // SmsManager.getDefault() is one cached instance, so its shadow keeps the last test's SMS.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    /**
     * Returns null when nothing has been sent since setUp cleared the record.
     */
    private ShadowSmsManager.TextSmsParams lastSms() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    @Test
    public void sendsSixDigitCodeThatThenMatches() {
        int code = noteVerify.createVerifyNumber(NUMBER, "MyApp");

        assertTrue(code >= 100000 && code <= 999999);
        assertEquals(NUMBER, lastSms().getDestinationAddress());
        assertTrue(lastSms().getText().contains("MyApp"));
        assertTrue(lastSms().getText().contains(String.valueOf(code)));
        assertTrue(noteVerify.MatePhoneNumberAndVerifyNumber(NUMBER, code));
        // The same code fails on its second use, so a successful match consumes it.
        assertFalse(noteVerify.MatePhoneNumberAndVerifyNumber(NUMBER, code));
    }

    @Test
    public void rejectsWrongLengthOrStartWithoutSms() {
        // The first number is one digit short and the second starts with 2; each must be rejected
        // with 0 before any SMS is sent.
        for (String number : new String[] {"1380013800", "23800138000"}) {
            assertEquals(0, noteVerify.createVerifyNumber(number, "MyApp"));
            assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());
            // Null proves that the rejection happened before any send, since setUp cleared the
            // record.
            assertNull(lastSms());
        }
    }

    @Test
    public void matchFailsForWrongCodeOtherNumberOrNothingSaved() {
        // Nothing has been created for this number yet, so any code fails, including 0.
        assertFalse(noteVerify.MatePhoneNumberAndVerifyNumber(NUMBER, 0));
        int code = noteVerify.createVerifyNumber(NUMBER, "MyApp");
        // Picks a code that differs from the real one while staying six digits: 999999 wraps to
        // 100000, and anything else adds one.
        assertFalse(noteVerify.MatePhoneNumberAndVerifyNumber(NUMBER, code == 999999 ? 100000 : code + 1));
        // The correct code is still refused for a number that did not request it.
        assertFalse(noteVerify.MatePhoneNumberAndVerifyNumber("13900139000", code));
    }

    @Test
    public void sendResultIsReportedInToast() throws Exception {
        noteVerify.createVerifyNumber(NUMBER, "MyApp");
        lastSms().getSentIntent().send(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        // The text comes only from the RESULT_OK report and embeds the destination number.
        assertEquals("成功发送验证码到" + NUMBER, ShadowToast.getTextOfLatestToast());

        noteVerify.createVerifyNumber(NUMBER, "MyApp");
        // A generic failure result must produce the failure text rather than the success one.
        lastSms().getSentIntent().send(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发送验证码到" + NUMBER + "失败（权限问题）", ShadowToast.getTextOfLatestToast());
        // Exactly one toast per reported send result; valid createVerifyNumber calls add none of
        // their own.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
