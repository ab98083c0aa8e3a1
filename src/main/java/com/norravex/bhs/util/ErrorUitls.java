package com.norravex.bhs.util;

import com.google.gson.JsonParseException;
import com.norravex.bhs.language.NowLanguage;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a request error into the text shown to the user.
 */
public class ErrorUitls {

    /**
     * No connection, timeouts and other I/O failures give the network text, an HTTP error status
     * the server text, an unreadable body the data text. Anything else shows its own message.
     */
    public static String getMessage(Throwable e) {
        Utils.log("request error=========" + e, 119);
        if (e instanceof HttpException) {
            return NowLanguage.getLanguageString("a_init_message1");
        } else if (e instanceof IOException) {
            return NowLanguage.getLanguageString("a_my_setting_pay_tips11");
        } else if (e instanceof JsonParseException) {
            return NowLanguage.getLanguageString("a_message_net_error");
        }
        return e.getMessage() == null ? NowLanguage.getLanguageString("a_message_net_error") : e.getMessage();
    }
}
