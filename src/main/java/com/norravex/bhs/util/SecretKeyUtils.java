/*
 * Builds a timestamped signature from a parameter map. The map becomes a sorted key=value string,
 * then the secret key and an offset timestamp are appended and the whole is hashed with
 * CipherUtils.MD5. The same timestamp is put in front of the hash in the returned value.
 */
package com.norravex.bhs.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SecretKeyUtils {

    public static String getSecretKeyInfo(Map<String, String> map, String secretKey,long time) {

        // The offset is in milliseconds, e.g. time 5000 at a clock of 1000 gives time1 6000; this
        // one value is both hashed and prefixed, so the two always match.
        long time1 = System.currentTimeMillis()+time;

        Utils.log("map========="+map.toString()+",time==="+time+",time1===="+time1,101);

        String data=setSort(map)+ secretKey+time1;

        String result=CipherUtils.MD5(data);

        // Plain concatenation with no separator, e.g. "6000" followed directly by the hash text.
        String appId= time1+result;

        return appId;
    }

    public static String setSort(Map<String, String> map) {
        List<String> list = new ArrayList<>();
        for (String s : map.keySet()) {
            list.add(s);
        }
        // Sorting the keys makes the string independent of the map's iteration order: {b=2, a=1}
        // gives "a=1&b=2", and an empty map gives "".
        Collections.sort(list);
        String reValue = "";
        for (int i = 0; i < list.size(); i++) {
            if(i==list.size()-1){
                reValue = reValue + list.get(i) + "=" + map.get(list.get(i));
            }else{
                reValue = reValue + list.get(i) + "=" + map.get(list.get(i)) + "&";
            }
        }
        return reValue;
    }
}
