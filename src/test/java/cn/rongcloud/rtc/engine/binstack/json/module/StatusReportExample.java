/*
 * Runs StatusReportParser on two hand-built rounds of stats and prints every callback it raises.
 * main installs an engine event handler and the parser's debugCallbacks hook, both process-wide
 * statics, and turns on send loss reporting. It then parses both rounds with one parser, so the
 * second round is measured against the first. round builds the five reports of a round, and report
 * packs name-value pairs into a StatsReport; the test class reuses both with the same numbers.
 */
package cn.rongcloud.rtc.engine.binstack.json.module;

import cn.rongcloud.rtc.RongRTCEngine;
import cn.rongcloud.rtc.RongRTCEngineEventHandler;
import cn.rongcloud.rtc.core.StatsReport;
import cn.rongcloud.rtc.engine.context.RongRTCContext;

import java.util.HashMap;

/**
 * Feeds two rounds of stats into StatusReportParser and prints what it reports.
 */
public class StatusReportExample {

    public static void main(String[] args) {
        RongRTCEngine.getInstance().setRongRTCEngineEventHandler(new RongRTCEngineEventHandler() {
            @Override
            public void onNetworkSentLost(int lossRate) {
                System.out.println("  send loss rate:    " + lossRate + "%");
            }

            @Override
            public void onNetworkReceiveLost(int lossRate) {
                System.out.println("  receive loss rate: " + lossRate + "%");
            }

            @Override
            public void onAudioReceivedLevel(HashMap<String, String> levels) {
                System.out.println("  received levels:   " + levels);
            }

            @Override
            public void onAudioInputLevel(String level) {
                System.out.println("  input level:       " + level);
            }
        });
        // Static setting shared with every other use of the parser; the test class resets it to
        // false after each test.
        RongRTCContext.ConfigParameter.enableSendLostReport = true;
        // Receives the StatusReport from each parse; the test's bit rate checks compute these
        // rates as bytes * 8 / 1024.
        StatusReportParser.debugCallbacks = report -> System.out.println("  bitRateSend=" + report.bitRateSend
                + " kbit, bitRateRcv=" + report.bitRateRcv + " kbit, rtt=" + report.rtt + " ms");

        // Both tracks received from alice map to her; the test shows that a track missing from
        // this map is left out of the per-user stats.
        HashMap<String, String> ssrcUserMap = new HashMap<>();
        ssrcUserMap.put("alice-audio", "alice");
        ssrcUserMap.put("alice-video", "alice");

        // One parser serves both rounds because it keeps the previous cumulative counts, so round
        // 2's rates come from differences, such as 128000 - 64000 audio bytes sent.
        StatusReportParser parser = new StatusReportParser();
        System.out.println("round 1:");
        // Round 1 has no earlier counts, so it uses the full totals: 64000 and 256000 bytes sent
        // give 500 + 2000 = 2500 kbit, and 64000 and 128000 received give 1500 kbit.
        parser.parse(round(64000, 1000, 10, 4500, 256000, 2000, 20, 64000, 500, 0, 4500, 128000, 1500, 0, 40), ssrcUserMap);
        System.out.println("round 2:");
        // Round 2 adds 50 lost packets to 950 more video packets sent, and 100 lost to 900 more
        // packets received, so the printed loss rates are 5% and 10%.
        parser.parse(round(128000, 1500, 15, 9000, 384000, 2950, 70, 96000, 900, 40, 12000, 256000, 2000, 60, 60), ssrcUserMap);
    }

    /**
     * One round: audio and video sent from this device, audio and video received from alice,
     * and the active candidate pair. Byte and packet counts are cumulative, as the engine reports them.
     */
    static StatsReport[] round(int audioBytesSent, int audioPacketsSent, int audioSendLost, int inputLevel,
                               int videoBytesSent, int videoPacketsSent, int videoSendLost,
                               int audioBytesRcv, int audioPacketsRcv, int audioRcvLost, int outputLevel,
                               int videoBytesRcv, int videoPacketsRcv, int videoRcvLost, int rtt) {
        // Each value is passed as a string, as report requires; the active candidate pair's
        // googRtt supplies the report's rtt.
        return new StatsReport[]{
                report("ssrc", "mediaType", "audio", "googTrackId", "mic", "bytesSent", "" + audioBytesSent,
                        "packetsSent", "" + audioPacketsSent, "packetsLost", "" + audioSendLost, "audioInputLevel", "" + inputLevel),
                report("ssrc", "mediaType", "video", "googTrackId", "camera", "bytesSent", "" + videoBytesSent,
                        "packetsSent", "" + videoPacketsSent, "packetsLost", "" + videoSendLost),
                report("ssrc", "mediaType", "audio", "googTrackId", "alice-audio", "bytesReceived", "" + audioBytesRcv,
                        "packetsReceived", "" + audioPacketsRcv, "packetsLost", "" + audioRcvLost, "audioOutputLevel", "" + outputLevel),
                report("ssrc", "mediaType", "video", "googTrackId", "alice-video", "bytesReceived", "" + videoBytesRcv,
                        "packetsReceived", "" + videoPacketsRcv, "packetsLost", "" + videoRcvLost),
                report("googCandidatePair", "googActiveConnection", "true", "googRtt", "" + rtt)};
    }

    static StatsReport report(String type, String... namesAndValues) {
        // Pairs are read two at a time, so ("bytesSent", "64000") becomes one Value; integer
        // division drops an odd trailing name.
        StatsReport.Value[] values = new StatsReport.Value[namesAndValues.length / 2];
        for (int i = 0; i < values.length; i++) {
            values[i] = new StatsReport.Value(namesAndValues[2 * i], namesAndValues[2 * i + 1]);
        }
        return new StatsReport(type, values);
    }

}
