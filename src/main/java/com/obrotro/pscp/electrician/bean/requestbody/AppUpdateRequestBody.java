/*
 * Builds an update-check request carrying package, version and OS details.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class AppUpdateRequestBody extends BaseRequestBody {
    /**
     * appPkg : com.obrotro.pscp.electrician
     * appVer : 2
     */
    private String appPkg;
    private int appVer;
    private String osType;
    private String osVersion;


    public AppUpdateRequestBody(Context context, String appPkg, int appVer, String osType, String osVersion) {
        super(context);
        try {
            // Putting null removes the uid key that BaseRequestBody added, and token becomes empty
            // text, so no session is sent. appPkg and appVer from the base are replaced by the
            // caller's values, and a fixed secretkey entry is added.
            params.put("uid", null);
            params.put("token","");
            params.put("appPkg", appPkg);
            params.put("appVer", appVer);
            params.put("osType", osType);
            params.put("secretkey","YOUR_SECRET_KEY");
            params.put("osVersion", osVersion);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
