// Stand-in for the RTC engine's class, holding only what StatusReportParser calls.
package cn.rongcloud.rtc;

public class RongRTCEngine {
    private static final RongRTCEngine instance = new RongRTCEngine();
    private RongRTCEngineEventHandler eventHandler;

    public static RongRTCEngine getInstance() {
        return instance;
    }

    public RongRTCEngineEventHandler getRongRTCEngineEventHandler() {
        return eventHandler;
    }

    public void setRongRTCEngineEventHandler(RongRTCEngineEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

}
