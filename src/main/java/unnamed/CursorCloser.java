package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import learn.english.words.utils.rsa.LoginConfig;

/**
 * RSA key of the login server: the Base64 X.509 key in LoginConfig, used to encrypt the password.
 */
public final class CursorCloser {
    public static PublicKey getPublicKey() throws Exception {
        byte[] encoded = Base64.decode(LoginConfig.RSA_PUBLIC_KEY, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}
