// Stand-in for the RTC engine's event handler, holding only the callbacks StatusReportParser calls.
package cn.rongcloud.rtc;

import java.util.HashMap;

public interface RongRTCEngineEventHandler {
    void onNetworkSentLost(int lossRate);

    void onNetworkReceiveLost(int lossRate);

    void onAudioReceivedLevel(HashMap<String, String> levels);

    void onAudioInputLevel(String level);
}
