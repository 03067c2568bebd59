/*
 * Plain holder for one stream's statistics. isSend marks the sending direction. StatusReport keeps
 * these in its maps and as its audio-send field.
 */
package cn.rongcloud.rtc.engine.binstack.json.module;

public class StatusBean {
    public boolean isSend;
    public String id;
    public String codecName;
    public String mediaType;
    public long rtt;
    public long totalBitRate;
    public long bitRate;
    public long frameRate;
    public long frameWidth;
    public long frameHeight;
    public long packets;
    public long packetsLost;
    public long packetLostRate;

}
