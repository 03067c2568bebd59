/*
 * Combines overall receive and send bit rates and round-trip time with per-stream StatusBeans.
 * Received audio, received video and sent video go into maps that start empty rather than null.
 * Sent audio is a single field.
 */
package cn.rongcloud.rtc.engine.binstack.json.module;

import java.util.HashMap;

public class StatusReport {
    public long bitRateRcv;
    public long bitRateSend;
    public long rtt;
    public HashMap<String, StatusBean> statusAudioRcvs = new HashMap<>();
    public HashMap<String, StatusBean> statusVideoRcvs = new HashMap<>();
    public HashMap<String, StatusBean> statusVideoSends = new HashMap<>();
    public StatusBean statusAudioSend;

}
