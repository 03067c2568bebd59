// Stand-in for the RTC engine's class, holding only what StatusReportParser calls.
package cn.rongcloud.rtc.engine.context;

public class RongRTCContext {

    public static class ConfigParameter {
        public static boolean enableSendLostReport = false;
        public static double AUDIO_BITERATE_PERCENT = 1.0;
        public static boolean isObserver = false;
    }

}
