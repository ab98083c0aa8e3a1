/*
 * Works out three base URLs once, in the static initializer, from the configuration returned by
 * InitUtils.getData(), and keeps them in public static fields next to the fixed INIT_URL. Each one
 * is either "" or ends in "/". Because this runs at class load, configuration that arrives later
 * is not seen unless the fields are reassigned.
 */
package com.norravex.bhs.network;

import com.norravex.bhs.util.InitUtils;

public class ApiConstants {
    public static String URLFILE;  //上传图片文件 等
    public static String URLV2;  //2.0服务器
    public static String URLV3;
    public static final  String INIT_URL = "https://app.example/conf/sites/";
    static {

        URLFILE = getFileUrl();
        URLV2 = getV2Url();
        URLV3 = getV3Url();

    }


    // Returns the configured URL with a trailing "/", or "" when it is missing or too short
    private static String getFileUrl(){
        if (InitUtils.getData() == null) return  "";
        String urlFile = InitUtils.getData().getFile();

        if (urlFile==null||urlFile.equals("") || urlFile.length() < 3) {
            return "";
        }
        // Example: "ab" returns "" at the length check, "abc" becomes "abc/", and a value that
        // already ends in "/" is returned unchanged.
        String overLeft = urlFile.substring(urlFile.length() - 1);
        if (!overLeft.equals("/")) urlFile = urlFile + "/";
        return  urlFile;
    }

    /**
     * Applies the same checks and slash rule as getFileUrl to the v2 value; getV3Url below repeats
     * them for v3.
     */
    private static String getV2Url(){
        if (InitUtils.getData() == null)        return "";
        String V2 = InitUtils.getData().getV2();
        if (V2 == null||V2.equals("") || V2.length() < 3) {
            return "";
        }
        String overLeft = V2.substring(V2.length() - 1);
        if (!overLeft.equals("/")) V2 = V2 + "/";
        return  V2;
    }
    private static String getV3Url(){
        if (InitUtils.getData() == null)   return "";
        String V3 = InitUtils.getData().getV3();
        if (V3 == null||V3.equals("") || V3.length() < 3) {
            return "";
        }
        String overLeft = V3.substring(V3.length() - 1);
        if (!overLeft.equals("/")) V3 = V3 + "/";
        return  V3;
    }

}
