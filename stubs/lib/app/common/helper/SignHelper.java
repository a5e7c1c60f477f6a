// Stand-in for the host app's request signer: the MD5, in hex, of the request's JSON.
package lib.app.common.helper;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignHelper {

    public static String sign(Object request) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
