/*
 * Builds and posts status-bar notifications through NotificationManager, keyed by a caller-chosen
 * int id, so a later post with the same id replaces the earlier one and clearNotification can
 * remove it. sendResidentNoticeType0 shows a GetuiBean's title and content in a custom RemoteViews
 * layout. Tapping that layout broadcasts ACTION_CLOSE_NOTICE carrying the id and the bean under
 * NOTICE_ID_KEY and NOTICE_MODEL, so a receiver registered for that action can read both.
 * sendDefaultNotice uses the standard title and text layout with sound and vibration.
 */
package com.obrotro.pscp.electrician.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.GetuiBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyNotificationHelper {
    /**
     * 销毁消息Intent
     */
    public static final String ACTION_CLOSE_NOTICE = "com.obrotro.pscp.electrician.closenotice";
    /**
     * 销毁广播int id
     */
    public static final String NOTICE_ID_KEY = "NOTICE_ID";
    /**
     * 销毁广播model 对象
     */
    public static final String NOTICE_MODEL = "NOTICE_MODEL";
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void sendResidentNoticeType0(Context context, GetuiBean getuiPenetrate, @DrawableRes int imageResId, int noticeID) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setOngoing(false);
        mBuilder.setPriority(Notification.PRIORITY_DEFAULT);

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.local_nitification_ui);
        contentView.setImageViewResource(R.id.notificationIcon, R.mipmap.ic_launcher);
        contentView.setTextViewText(R.id.notificationTitle, getuiPenetrate.getTitle());
        contentView.setTextViewText(R.id.notificationContent, getuiPenetrate.getContent());
        // Taking the request code from uptime gives each call a different code, so each
        // notification gets its own PendingIntent. FLAG_CANCEL_CURRENT cancels any existing
        // PendingIntent that matches this code and intent before creating the new one with the
        // current extras.
        int requestCode = (int) SystemClock.uptimeMillis();
        // 关闭通知
        Intent buttonIntent = new Intent(ACTION_CLOSE_NOTICE);
        buttonIntent.putExtra(NOTICE_ID_KEY, noticeID);
        // The bean goes in as an Intent extra, so the receiver reads it back under NOTICE_MODEL
        // alongside the id under NOTICE_ID_KEY.
        buttonIntent.putExtra(NOTICE_MODEL, getuiPenetrate);
        PendingIntent intent_button_close = PendingIntent.getBroadcast(context, requestCode, buttonIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The click target is the notificationL view of the layout, so tapping that view sends the
        // close broadcast instead of opening an activity.
        contentView.setOnClickPendingIntent(R.id.notificationL, intent_button_close);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        Notification notification = mBuilder.build();

        if(getuiPenetrate.getRing()){
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.sound = Uri.withAppendedPath(
                    MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6");
        }
        if(getuiPenetrate.getVibrate()){
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            // The pattern alternates wait and vibrate durations in milliseconds: start at once,
            // vibrate 100, pause 200, vibrate 300.
            long[] vibrate = { 0, 100, 200, 300 };
            notification.vibrate = vibrate;
        }
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification =   mBuilder.build();
            // On API 16 and above, the expanded view uses the same custom layout as the collapsed
            // view.
            notification.bigContentView = contentView;
        }
        notification.contentView = contentView;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(noticeID, notification);
    }


  public static  void sendDefaultNotice(Context context,String title,String content,@DrawableRes int imageResId,int noticeID){
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // An ongoing notification cannot be swiped away by the user. It stays until
        // clearNotification is called with the same id or a new post replaces it.
        mBuilder.setOngoing(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        Notification notification = mBuilder
                .setContentTitle(title).setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.sound= Uri.parse("android.resource://" + context.getPackageName() + "/2131165186");
        notification.sound = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6");
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        long[] vibrate = { 0, 100, 200, 300 };
        notification.vibrate = vibrate;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(noticeID, notification);
    }
    private static String getTime() {
        // Formats the current time as 24-hour hours and minutes, for example 09:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.SIMPLIFIED_CHINESE);
        return simpleDateFormat.format(new Date());
    }
    /**
     * 清除指定id的通知
     *
     * @param id
     */
    public static void clearNotification(Context context, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }
}
