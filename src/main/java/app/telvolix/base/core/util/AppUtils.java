/*
 * Reads the app's first signing certificate through the package manager. It either hashes the
 * certificate to an MD5 hex fingerprint or parses it as X.509 to compare its public key with a
 * supplied one. Lookup failures become an empty string, an empty array, null or false; only
 * certificate parsing in verify can throw.
 */
package app.telvolix.base.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import app.telvolix.base.core.SdkGlobals;
import app.util.HashUtils;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public class AppUtils {

    /** 应用签名证书的 MD5（十六进制），取不到时为空串。 */
    public static String getSignature(Context context) {
        Signature signature = firstSignature(context);
        if (signature == null) {
            return "";
        }
        try {
            // The digest covers the raw certificate bytes, so HashUtils.toHex yields 32 lowercase
            // hex characters.
            return HashUtils.toHex(MessageDigest.getInstance("MD5").digest(signature.toByteArray()));
        } catch (Exception e) {
            return "";
        }
    }

    /** Base64 解码，内容不合法时返回空数组。 */
    public static byte[] decode(String text) {
        try {
            // Surrounding whitespace is trimmed first. A null text throws NullPointerException,
            // which this catch does not handle.
            return Base64.decode(text.trim(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    /** 验签：摘要不为空，且应用的签名证书正是该公钥的持有者。 */
    public static boolean verify(byte[] digest, PublicKey publicKey) throws Exception {
        // Reads SdkGlobals.context, which init must set first. If it is still null, firstSignature
        // catches the failure and returns null, so verify returns false.
        Signature signature = firstSignature(SdkGlobals.context);
        if (digest == null || digest.length == 0 || publicKey == null || signature == null) {
            return false;
        }
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
        // The keys are compared as encoded bytes, so they match only when both serialize
        // identically.
        return Arrays.equals(cert.getPublicKey().getEncoded(), publicKey.getEncoded());
    }

    /**
     * versionName can itself be null when the manifest sets none; only lookup exceptions map to an
     * empty string.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    private static Signature firstSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first entry of the signatures array is used; any further signers are
            // ignored.
            return info.signatures == null || info.signatures.length == 0 ? null : info.signatures[0];
        } catch (Exception e) {
            return null;
        }
    }
}
