/*
 * Keeps the app's session state in two places: the logged-in member and member-center beans live
 * only in static fields of this class, while the token, uid, saved login, location, push client
 * id, etype, system info, upgrade download id and session parameters go to named preference stores
 * through PreferenceHelper. Each save method has a matching read that must use the same store and
 * key name, including spellings such as getuiCientId. cleanLocalData resets the in-memory beans
 * and the memberInfo store only, and every other store keeps its values until overwritten.
 */
package com.obrotro.pscp.electrician.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evrevex.frame.lllibrary.utils.IIIPreferenceHelper;
import com.obrotro.pscp.electrician.bean.CitySelectBean;
import com.obrotro.pscp.electrician.bean.LocationBean;
import com.obrotro.pscp.electrician.bean.MemberCenterOutputBean;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;

import java.util.Iterator;
import java.util.Map;

public class CConfigure {
    /**
     * Starts as null, so getMemberOutputBeanInfo returns null until saveMemberInfo or
     * cleanLocalData runs. It is held in memory only and is lost when the process ends.
     */
    private static MemberOutputBean sMemberOutputBeanInfo = null;
    private static MemberCenterOutputBean sCenterInfo = null;

    private static void saveMemberOutputBeanInfo(MemberOutputBean memberOutputBeanInfo) {
        CConfigure.sMemberOutputBeanInfo = memberOutputBeanInfo;
    }

    /**
     * Replaces both beans with fresh empty instances rather than null, so the getters return
     * non-null objects after this call. It also cleans the memberInfo store, which holds the token
     * written by saveToken.
     */
    public static void cleanLocalData(Context context) {
        saveMemberOutputBeanInfo(new MemberOutputBean());
        saveCenterInfo(new MemberCenterOutputBean());
        PreferenceHelper.clean(context, "memberInfo");
    }

    public static MemberOutputBean getMemberOutputBeanInfo() {
        return sMemberOutputBeanInfo;
    }

    public static void saveCenterInfo(MemberCenterOutputBean centerOutputBean) {
        sCenterInfo = centerOutputBean;
    }

    public static MemberCenterOutputBean getCenterInfo() {
        return sCenterInfo;
    }


    /**
     * Writes the same three locationInfo keys as saveLocation, so whichever of the two ran last
     * decides what obtainLatitude, obtainLongitude and obtainCity return.
     */
    public static void saveCitySelected(Context context, CitySelectBean location) {
        PreferenceHelper.writeString(context, "locationInfo", "latitude", location.getLatitude());
        PreferenceHelper.writeString(context, "locationInfo", "longitude", location.getLongitude());
        PreferenceHelper.writeString(context, "locationInfo", "city", location.getCityName());
    }

    public static void saveLocation(Context context, LocationBean location) {
        PreferenceHelper.writeString(context, "locationInfo", "latitude", String.valueOf(location.latitude));
        PreferenceHelper.writeString(context, "locationInfo", "longitude", String.valueOf(location.longitude));
        // String.valueOf turns a null city into the text null, which is then stored like any other
        // city name.
        PreferenceHelper.writeString(context, "locationInfo", "city", String.valueOf(location.address.city));
    }

    public static void saveTokenAndUid(Context context, MemberOutputBean memberOutput) {
        // A null bean or an empty token stores an empty token and leaves the stored uid untouched.
        // The uid is written only when a token is present and member info is attached.
        if (memberOutput != null && !TextUtils.isEmpty(memberOutput.getToken())) {
            saveToken(context, memberOutput.getToken());
            if (memberOutput!=null && memberOutput.getMemberInfo()!=null) {
                saveUid(context,memberOutput.getMemberInfo().getUid());
            }
        } else {
            saveToken(context, "");
        }
    }
    /**
     * Reads through IIIPreferenceHelper rather than PreferenceHelper, so setNeedToMessageActivity
     * must use the same helper, store and key for the flag to round-trip.
     */
    public static boolean isNeedToMessageActivity(Context context) {
        return IIIPreferenceHelper.readBoolean(context, "push_notifity", "message");
    }
    public static void setNeedToMessageActivity(Context context,boolean isNeedToMessageActivity) {
        IIIPreferenceHelper.writeBoolean(context, "push_notifity", "message",isNeedToMessageActivity);
    }
    /**
     * Keeps the bean in memory only: nothing is written to preferences here, and the context is
     * not used.
     */
    public static void saveMemberInfo(Context context, MemberOutputBean memberOutput) {
        saveMemberOutputBeanInfo(memberOutput);
    }

    public static String obtainGeTuiClientId(Context context) {
        return PreferenceHelper.readString(context, "getuiCientId", "clientId");
    }
    public static void saveEType(Context context, int etype) {
        PreferenceHelper.writeInt(context, "electricaltype", "etype", etype);
    }
    /**
     * getUsername and getPassword read back these same loginfo keys.
     */
    public static void saveLoginfo(Context context, String username,String password) {
        PreferenceHelper.writeString(context, "loginfo", "username", username);
        PreferenceHelper.writeString(context, "loginfo", "password", password);
    }
    public static String getUsername(Context context) {
        return PreferenceHelper.readString(context, "loginfo", "username");
    }
    public static String getPassword(Context context) {
        return PreferenceHelper.readString(context, "loginfo", "password");
    }
    public static int obtainEType(Context context) {
        return PreferenceHelper.readInt(context, "electricaltype", "etype");
    }
    public static void saveGetuiClientId( Context context,String clientId) {
        PreferenceHelper.writeString(context, "getuiCientId", "clientId", clientId);
    }
    public static void saveUid(Context context,int uid) {
        PreferenceHelper.writeInt(context, "uid", "uid", uid);
    }
    public static int obtainUid(Context context) {
        return PreferenceHelper.readInt(context, "uid", "uid");
    }
    public static String obtainToken(Context context) {
        return PreferenceHelper.readString(context, "memberInfo", "token");
    }

    public static void saveToken(Context context, String token) {
        PreferenceHelper.writeString(context, "memberInfo", "token", token);
    }

    public static String obtainLatitude(Context context) {
        return PreferenceHelper.readString(context, "locationInfo", "latitude");
    }

    public static String obtainLongitude(Context context) {
        return PreferenceHelper.readString(context, "locationInfo", "longitude");

    }

    public static String obtainCity(Context context) {
        return PreferenceHelper.readString(context, "locationInfo", "city");
    }

    public static String obtainSytemInfo(Context context) {
        return PreferenceHelper.readString(context, "system", "systemInfo");
    }

    public static void saveSytemInfo(Context context, String sytemInfo) {
        PreferenceHelper.writeString(context, "system", "systemInfo", sytemInfo);
    }

    public static void saveUpgradeInfo(Context context, long downloadId) {
        PreferenceHelper.writeLong(context, "upgrade", "downloadId",downloadId);
    }
    public static long readDownloadId(Context context){
      // Returns -1 when no download id has been stored under upgrade/downloadId.
      return  PreferenceHelper.readLong(context,"upgrade","downloadId",-1);
    }

    /**
     * Writes every entry into the sessionInfo store under its own key, so an empty map writes
     * nothing. Keys not in the map keep their earlier values until cleanSessionInfo runs, and
     * obtainMsgId reads the msgCodeId entry written here.
     */
    public static void saveSession(Context context, Map<String, String> sessionParamMap) {

        Iterator iter = sessionParamMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry) iter.next();
            PreferenceHelper.writeString(context, "sessionInfo", entry.getKey(), entry.getValue());
        }
    }

    public static String obtainMsgId(Context context) {
        return PreferenceHelper.readString(context, "sessionInfo", "msgCodeId");
    }

    public static void cleanSessionInfo(Context context) {
        PreferenceHelper.clean(context, "sessionInfo");
    }
}
