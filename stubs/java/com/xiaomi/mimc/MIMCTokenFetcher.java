// Stand-in for the unserved MIMC cloud IM SDK (no cloud service here): supplies the login token; called off the
// main thread, a null result or an exception fails the login.
package com.xiaomi.mimc;

public interface MIMCTokenFetcher {

    String fetchToken() throws Exception;
}
