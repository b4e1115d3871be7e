/*
 * Static one-line wrappers around platform calls: building and adding content-URI triggers on a
 * JobInfo.Builder, setting its trigger update and maximum delays, comparing a LocaleList and
 * fetching the ICU UTC time zone.
 */
package work;

import android.app.job.JobInfo;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.LocaleList;

public abstract class JobInfoCompat {
   public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri u) {
      builder.addTriggerContentUri(u);
   }

   public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
      return new JobInfo.TriggerContentUri(uri, flags);
   }

   public static void noOp() {
   }

   public static boolean localeListEquals(Object value1, LocaleList value2) {
      // equals is called on value2, so value2 must be non-null; a null value1 simply yields false.
      return value2.equals(value1);
   }

   public static TimeZone utcTimeZone() {
      return TimeZone.getTimeZone("UTC");
   }

   public static void setTriggerMaxDelay(JobInfo.Builder builder, long delayMs) {
      builder.setTriggerContentMaxDelay(delayMs);
   }

   public static void setTriggerUpdateDelay(JobInfo.Builder builder, long delayMs) {
      builder.setTriggerContentUpdateDelay(delayMs);
   }
}
