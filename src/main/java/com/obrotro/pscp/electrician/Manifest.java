/*
 * Holds the app's custom permission name as a string constant.
 */
package com.obrotro.pscp.electrician;

public final class Manifest {
    public static final class permission {
        public static final String electrician = "getui.permission.GetuiService.com.obrotro.pscp.electrician";
    }
}
