package online.fennovio.heixiu.util.update;

import android.net.TrafficStats;

/**
 * 网速
 */
public class NetSpeed {
    private static long lastRxBytes;
    private static long lastTime;

    /**
     * Bytes the uid received per second since the previous call, e.g. "35.20KB/s". The first call
     * gives 0.
     */
    public static String getNetSpeed(int uid) {
        long rxBytes = Math.max(TrafficStats.getUidRxBytes(uid), 0);
        long now = System.currentTimeMillis();
        long speed = lastTime == 0 || now == lastTime ? 0 : Math.max(rxBytes - lastRxBytes, 0) * 1000 / (now - lastTime);
        lastRxBytes = rxBytes;
        lastTime = now;
        return FormatUtil.sizeFormatNum2String(speed) + "/s";
    }
}
