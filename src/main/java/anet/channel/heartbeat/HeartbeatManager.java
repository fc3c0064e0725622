/*
 * Schedules a one-shot alarm that broadcasts a command intent to the nested Receiver, which clears
 * the shared static alarmSet flag and calls ChannelPingHandler's onPing. A process-wide instance
 * holds the AlarmManager, a PendingIntent built on first use, and the interval table. Alarms set
 * here do not repeat, so each further ping needs another scheduleHeartbeat call. On API 19 and
 * above it tries setExact and falls back to set.
 */
package anet.channel.heartbeat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import anet.channel.ChannelPingHandler;
import anet.channel.util.ALog;

import java.util.Calendar;

public final class HeartbeatManager
{
  private static boolean alarmSet = false;
  /**
   * Heartbeat intervals picked by intervalIndex; the constructor sets the index to 0, so
   * getInterval returns 20 unless the index is changed.
   */
  private static final int[] INTERVALS = { 20, 65, 70 };
  private static HeartbeatManager instance = null;
  private AlarmManager alarmManager;
  private Context context;
  private int intervalIndex;
  private long lastUpdateTime;
  private PendingIntent pendingIntent;
  private int[] retryCounts = { 0, 0, 0 };
  private boolean started = false;

  /**
   * Any failure is logged rather than thrown; if getSystemService fails, alarmManager stays null
   * and scheduleHeartbeat does nothing.
   */
  private HeartbeatManager(Context context)
  {
    try
    {
      this.context = context;
      this.intervalIndex = 0;
      this.lastUpdateTime = System.currentTimeMillis();
      this.alarmManager = ((AlarmManager)this.context.getSystemService("alarm"));
      return;
    }
    catch (Throwable e)
    {
      ALog.error("HeartbeatManager", null, e, new Object[0]);
    }
  }

  /**
   * The context from the first call is kept for the life of the process; contexts passed on later
   * calls are ignored.
   */
  public static synchronized HeartbeatManager getInstance(Context context)
  {
    if (instance == null)
      instance = new HeartbeatManager(context);
    return instance;
  }

  public final int getInterval()
  {
    return INTERVALS[this.intervalIndex];
  }

  public final synchronized void scheduleHeartbeat(int interval)
  {
    if (this.alarmManager != null)
    {
      if (this.lastUpdateTime < 0L)
        this.lastUpdateTime = System.currentTimeMillis();
      // The PendingIntent is built once and reused, so a new schedule replaces the pending alarm
      // instead of adding a second one.
      if (this.pendingIntent == null)
      {
        Intent intent = new Intent(this.context, Receiver.class);
        intent.setAction("anetwork.channel.intent.action.COMMAND");
        intent.putExtra("command", 1);
        this.pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, 0);
      }
      if (ALog.isLoggable(ALog.Level.D))
        ALog.debug("heartbeat interval:" + interval + " ms", null, new Object[0]);
      // Calendar is used only for millisecond arithmetic on the elapsed-realtime clock; for
      // example, elapsedRealtime 1,000,000 plus interval 20,000 gives a trigger time of 1,020,000.
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(SystemClock.elapsedRealtime());
      calendar.add(14, interval);
      if (Build.VERSION.SDK_INT >= 19)
      {
        // Falls back to an inexact alarm when the exact one cannot be set
        boolean exactSet = false;
        try
        {
          // Type 3 is ELAPSED_REALTIME, which is measured against SystemClock.elapsedRealtime;
          // that is why the base time comes from that clock and not from wall time.
          this.alarmManager.setExact(3, calendar.getTimeInMillis(), this.pendingIntent);
          exactSet = true;
        }
        catch (Exception e)
        {
          ALog.warn(e.toString(), null);
          e.printStackTrace();
        }
        finally
        {
          if (!exactSet)
            this.alarmManager.set(3, calendar.getTimeInMillis(), this.pendingIntent);
        }
      }
      else
      {
        this.alarmManager.set(3, calendar.getTimeInMillis(), this.pendingIntent);
      }
      // Set after either branch; Receiver clears it when the alarm fires.
      alarmSet = true;
    }
  }

  public static class Receiver extends BroadcastReceiver
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      ALog.debug("[onReceive]", null, new Object[0]);
      // The flag is cleared before the action is checked, so any broadcast reaching this receiver
      // clears it, even one that does not trigger a ping.
      HeartbeatManager.alarmSet = false;
      if (("anetwork.channel.intent.action.COMMAND".equals(intent.getAction())) && (intent.getIntExtra("command", -1) == 1))
        ChannelPingHandler.getInstance().onPing();
    }
  }
}
