package j$.util;

import java.time.ZoneId;
import java.util.TimeZone;

/**
 * JVM stand-in for the class that D8's core-library desugaring (desugar_jdk_libs, relocated to j$)
 * provides on Android. No Maven artifact ships it under j$ (desugar_jdk_libs has
 * java/util/DesugarTimeZone, which a JVM will not load), and on a JVM java.time is native.
 */
public final class DesugarTimeZone {
  private DesugarTimeZone() {}

  public static TimeZone getTimeZone(String id) {
    return TimeZone.getTimeZone(id);
  }

  public static TimeZone getTimeZone(ZoneId zoneId) {
    return TimeZone.getTimeZone(zoneId);
  }

  public static ZoneId toZoneId(TimeZone timeZone) {
    return timeZone.toZoneId();
  }
}
