/*
 * Shows the app-update notification and keeps it current while a download runs. One builder is
 * kept for each platform path, the native one with a channel on Android 8.0 and later and the
 * compat one below that, and every post reuses one notification id so each replaces the last. The
 * first build sets the title and text for either a forced update (update == 2) or a normal one
 * with a progress bar; later builds change the progress or switch to failure text, and only for
 * normal updates. On 8.0 and later, buildNotification or createChannel must run before the show
 * methods, because those post to the channel without creating it.
 */
package app.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.jy.hotwheel.R;

public class UpdateNotifier extends ContextWrapper {
    private static final String TAG = UpdateNotifier.class.getSimpleName();
    public static final int NOTIFICATION_ID = 100;
    public static final String CHANNEL_ID = "channel_2";
    public static final String CHANNEL_NAME = "升级通知";
    /**
     * Filled lazily by getNotificationManager, so read it through that method rather than
     * directly.
     */
    private NotificationManager notificationManager;

    /**
     * Builders are created on first use and then kept, so the update value of the first call
     * decides which texts the notification starts with.
     */
    private Notification.Builder nativeBuilder;
    private NotificationCompat.Builder compatBuilder;

    public UpdateNotifier(Context context) {
        super(context);
    }

    private NotificationManager getNotificationManager() {
        if (null == notificationManager) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Removes the notification last posted under NOTIFICATION_ID.
     */
    public void cancelNotification() {
        getNotificationManager().cancel(NOTIFICATION_ID);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannel() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        // Clearing the sound makes every post on this channel silent, each progress update
        // included.
        channel.setSound(null, null);
        getNotificationManager().createNotificationChannel(channel);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder buildNativeBuilder(int update, int progress, boolean success) {
        if (null == nativeBuilder) {
            nativeBuilder = new Notification.Builder(getApplicationContext(), CHANNEL_ID);
            // Forced updates get no progress bar, and later calls never change them.
            if (update == 2) {
                //强制更新
                nativeBuilder.setContentTitle(getString(R.string.force_updating_title))
                        .setContentText(getString(R.string.force_updating_content))
                        .setWhen(System.currentTimeMillis())
                        .setOngoing(true)
                        .setSmallIcon(R.mipmap.ic_launcher);
            } else {
                nativeBuilder.setContentTitle(getString(R.string.updating_title))
                        .setContentText(getString(R.string.update_text_begin))
                        .setWhen(System.currentTimeMillis())
                        .setProgress(100, 0, false)
                        .setOngoing(true)
                        .setSmallIcon(R.mipmap.ic_launcher);
            }
        } else {
            if (update != 2) {
                if (success) {
                    // E.g. progress 40 shows "40%" and fills the bar to 40 of 100.
                    nativeBuilder.setContentText(progress + "%")
                            .setProgress(100, progress, false);
                } else {
                    // On failure the notification becomes dismissible, and passing zero as the
                    // maximum removes the progress bar.
                    nativeBuilder.setContentTitle(getString(R.string.update_fail))
                            .setContentText(getString(R.string.update_text_begin))
                            .setOngoing(false)
                            .setProgress(0, 0, false);
                }
            }
        }
        return nativeBuilder;
    }

    /**
     * Builds the starting notification without posting it, for a caller to use; on 8.0 and later
     * it first makes sure the channel exists.
     */
    public Notification buildNotification(int update) {
        Notification notification;
        //android系统版本>=Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this again with an existing channel id does not reset that channel's
            // settings, so repeating it on each build is harmless.
            createChannel();
            notification = buildNativeBuilder(update, 0, true).build();
        } else {
            notification = buildCompatBuilder(update, 0, true).build();
        }
        return notification;
    }

    public NotificationCompat.Builder buildCompatBuilder(int update, int progress, boolean success) {
        if (null == compatBuilder) {
            // This constructor takes no channel id; within this class it is reached only below
            // Android 8.0, where channels do not apply.
            compatBuilder = new NotificationCompat.Builder(getApplicationContext());
            if (update == 2) {
                //强制更新
                compatBuilder.setContentTitle(getString(R.string.force_updating_title))
                        .setContentText(getString(R.string.force_updating_content))
                        .setWhen(System.currentTimeMillis())
                        .setOngoing(true)
                        .setSmallIcon(R.mipmap.ic_launcher);
            } else {
                compatBuilder.setContentTitle(getString(R.string.updating_title))
                        .setContentText(getString(R.string.update_text_begin))
                        .setWhen(System.currentTimeMillis())
                        .setProgress(100, 0, false)
                        .setOngoing(true)
                        .setSmallIcon(R.mipmap.ic_launcher);
            }
        } else {
            if (update != 2) {
                if (success) {
                    compatBuilder.setContentText(progress + "%")
                            .setProgress(100, progress, false);
                } else {
                    compatBuilder.setContentTitle(getString(R.string.update_fail))
                            .setContentText(getString(R.string.update_text_begin))
                            .setOngoing(false)
                            .setProgress(0, 0, false);
                }
            }
        }
        return compatBuilder;
    }

    public void showNotification(int update) {
        Notification notification;
        //android系统版本>=Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = buildNativeBuilder(update, 0, true).build();
        } else {
            notification = buildCompatBuilder(update, 0, true).build();
        }
        // FLAG_NO_CLEAR keeps the clear-all action from removing the notification.
        notification.flags = Notification.FLAG_NO_CLEAR;
        getNotificationManager().notify(NOTIFICATION_ID, notification);
    }

    /**
     * Changes the text to failure only if a builder already exists; called first, it gives the
     * starting notification instead.
     */
    public void showFailedNotification(int update) {
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = buildNativeBuilder(update, 0, false).build();
        } else {
            notification = buildCompatBuilder(update, 0, false).build();
        }
        getNotificationManager().notify(NOTIFICATION_ID, notification);
    }

    /**
     * Meant to be called repeatedly as progress rises, and each post replaces the previous one
     * under NOTIFICATION_ID.
     */
    public void showProgressNotification(int update, int progress) {
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = buildNativeBuilder(update, progress, true).build();
        } else {
            notification = buildCompatBuilder(update, progress, true).build();
        }
        getNotificationManager().notify(NOTIFICATION_ID, notification);
    }
}
