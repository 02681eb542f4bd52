package com.melranex.hy.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.melranex.hy.R;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Foreground service that broadcasts a tick every second for as long as it runs.
 */
public class MelranexTrailService extends Service
{
  private ScheduledExecutorService scheduledExecutorService;
  private TimerTask task;

  @Override
  public void onCreate()
  {
    super.onCreate();
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
    {
      //  创建通道
      NotificationChannel notificationChannel = new NotificationChannel("com.melranex.hy", "掌图", NotificationManager.IMPORTANCE_HIGH);
      notificationChannel.enableLights(true);
      notificationChannel.setLightColor(Color.RED);
      notificationChannel.setShowBadge(true);
      notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
      NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      manager.createNotificationChannel(notificationChannel);
    }

    Notification.Builder builder;
    // On O and later, the channel id given here is replaced below by "com.melranex.hy", the channel
    // created above. The ids must match or the notification is not shown.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      builder = new Notification.Builder(getApplicationContext(), "default");
    else
      builder = new Notification.Builder(getApplicationContext());

    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_app));
    builder.setContentTitle("正在记录轨迹").setSmallIcon(R.mipmap.ic_launcher_app)
        .setContentText("掌图").setWhen(System.currentTimeMillis());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      builder.setChannelId("com.melranex.hy");

    // Id 1 must stay non-zero, since startForeground rejects 0.
    startForeground(1, builder.build());

    // Broadcast a tick every second while the trail is being recorded
    task = new TimerTask()
    {
      @Override
      public void run()
      {
        Intent intent = new Intent();
        intent.setAction("com.melranex.MelranexTrailService");
        sendBroadcast(intent);
      }
    };
    scheduledExecutorService = Executors.newScheduledThreadPool(1);
    // The first tick comes after 1 s, then one every 1 s on a single thread. Receivers must listen
    // for the action "com.melranex.MelranexTrailService".
    scheduledExecutorService.scheduleAtFixedRate(task, 1000, 1000, TimeUnit.MILLISECONDS);

  }

  @Override
  public void onDestroy()
  {
    // false leaves the notification posted. Shutting down the executor stops the ticks.
    stopForeground(false);
    if (scheduledExecutorService != null)
    {
      scheduledExecutorService.shutdown();
      scheduledExecutorService.shutdownNow();
    }
    super.onDestroy();
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent)
  {
    // Null means the service can be started but not bound.
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {

    // START_STICKY lets the system recreate the service after it is killed, and onCreate then
    // restarts the ticks.
    return START_STICKY;
  }

  class MyBinder extends Binder
  {

    public void startTrail()
    {
    }
  }
}
