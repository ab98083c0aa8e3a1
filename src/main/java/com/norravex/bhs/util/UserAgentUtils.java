/*
 * Builds two user-agent strings. One is put together from the system version, device brand, model
 * and app version name read through SystemUtil. The other starts from WebView's default user
 * agent, escapes every character outside printable ASCII, and then strips CJK ideographs.
 */
package com.norravex.bhs.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserAgentUtils {


    /**
     * user-agent
     *
     * @param context
     * @return
     */
    public static String getUserAgent(Context context) {
        String versionName = SystemUtil.getVersionName(context);
        String systemModel = SystemUtil.getSystemModel();
        // The fields are joined with "/", and the fixed app label is followed directly by the
        // version name with no separator.
        String agent = "Android " + SystemUtil.getSystemVersion() + "/" + SystemUtil.getDeviceBrand() + "/" + systemModel + "/" + "i车保护神app" + versionName;
        return agent;

    }

    /**
     * user-agent
     *
     * @param context
     * @return
     */
    public static String getUserNewAgent(Context context) {
        String agent=null;
        try{
            agent= WebSettings.getDefaultUserAgent(context);
        }catch (Exception e){
            // Falls back to the JVM http.agent property when WebSettings throws.
            agent= System.getProperty("http.agent");
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0, length = agent.length(); i < length; i++) {
            char c = agent.charAt(i);
            if (c <= 31 || c >= 127) {
                buffer.append(String.format("\\u%04x", (int) c));
            } else {
                buffer.append(c);
            }
        }
        return replaceChinese(buffer.toString(),"");

    }

    /**
     * 替换字符串中的中文
     *
     * @param str
     * @param rep
     * @return
     */
    public static String replaceChinese(String str, String rep) {
        String reStr = "";
        if(!TextUtils.isEmpty(str)){
            // Matches single CJK Unified Ideographs from 4E00 to 9FA5 and replaces each one with
            // rep, which can be "" to delete them; null or empty input returns "".
            String regexZh = "[\\u4e00-\\u9fa5]";
            Pattern p = Pattern.compile(regexZh);
            Matcher matcher = p.matcher(str);
            reStr = matcher.replaceAll(rep);
        }
        return reStr;
    }

}
