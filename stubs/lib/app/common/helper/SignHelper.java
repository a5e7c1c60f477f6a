// Stand-in for the host app's request signer: the hash, in hex, of the request's JSON.
package lib.app.common.helper;

import com.google.gson.Gson;

public class SignHelper {

    public static String sign(Object request) {
        return Integer.toHexString(new Gson().toJson(request).hashCode());
    }
}
