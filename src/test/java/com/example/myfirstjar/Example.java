/*
 * Runs one send-and-match cycle of the verification code under Robolectric and prints each step.
 * It requests a code for a number and reads the SMS that the shadow SmsManager recorded. It then
 * reports the send result to raise a toast and tries matching a wrong code and then the right one.
 */
package com.example.myfirstjar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.SmsManager;

import com.example.myfirstjar.Utils.NoteVerify;
import com.example.myfirstjar.intefaces.NoteVerifyInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The example: plays the host app and the radio around one send and one match.
 * Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The application context is the only setup needed, and the returned interface is used for
        // both sending and matching.
        NoteVerifyInterface noteVerify = NoteVerify.getInitialize(context);

        // Returns the six-digit code that is also placed in the SMS text, or 0 when the number is
        // rejected and nothing is sent.
        int code = noteVerify.createVerifyNumber("13800138000", "MyApp");
        System.out.println("code returned: " + code);

        // No real SMS goes out; the shadow only records the last send's destination, text and sent
        // intent.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        System.out.println("SMS to " + sms.getDestinationAddress() + ": " + sms.getText());

        // The radio reports the send as done.
        sms.getSentIntent().send(Activity.RESULT_OK);
        // Sending the intent only queues the result, so the main looper must be idled for the
        // receiver to run and show the toast before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        // The wrong code first: a match uses the code up.
        System.out.println("wrong code matches: " + noteVerify.MatePhoneNumberAndVerifyNumber("13800138000", code == 999999 ? 100000 : code + 1));
        System.out.println("right code matches: " + noteVerify.MatePhoneNumberAndVerifyNumber("13800138000", code));
    }
}
