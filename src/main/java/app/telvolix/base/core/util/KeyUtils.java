/*
 * Parses X.509-encoded key bytes into an RSA PublicKey; malformed input surfaces as a
 * GeneralSecurityException such as InvalidKeySpecException.
 */
package app.telvolix.base.core.util;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class KeyUtils {

    /** X.509 编码的 RSA 公钥。 */
    public static PublicKey getPublicKey(byte[] encoded) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}
