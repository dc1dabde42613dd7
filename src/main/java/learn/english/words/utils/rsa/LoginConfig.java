/*
 * Holds a constant RSA public key string, built from several text lines joined with newline
 * characters, for use elsewhere in the app.
 */
package learn.english.words.utils.rsa;

public class LoginConfig {

    //RSA公钥
    public static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCZoQqjOZEDV0eIFu0IQB8io6qE\n" +
            "yToTR7utzDae86SsRSSOhvHbdFNCdShLUa34y4MYC9uBWfxtOLyPjnP2SJtFhLS1\n" +
            "JROC0wKsgAaHWWayVJDBAU6yg+SMjfeXQoShGWuKOUVHRAy/BR3JAqlvVUk2+aJR\n" +
            "eznsgUP0wKNSvSeTDwIDAQAB";
}
