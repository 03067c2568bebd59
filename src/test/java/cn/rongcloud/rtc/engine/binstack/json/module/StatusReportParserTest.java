/*
 * Checks StatusReportParser with StatusReportExample's round and report builders and records every
 * callback in fields. setUp resets the shared statics, installs a handler and a debugCallbacks
 * hook that store what they receive, turns on send loss reporting and fills the track-to-user map.
 * resetStatics runs again after each test, so later tests start from the defaults. Each test
 * parses one or two rounds and asserts the recorded loss rates, levels and StatusReport totals.
 */
package cn.rongcloud.rtc.engine.binstack.json.module;

import static cn.rongcloud.rtc.engine.binstack.json.module.StatusReportExample.report;
import static cn.rongcloud.rtc.engine.binstack.json.module.StatusReportExample.round;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.rongcloud.rtc.RongRTCEngine;
import cn.rongcloud.rtc.RongRTCEngineEventHandler;
import cn.rongcloud.rtc.core.StatsReport;
import cn.rongcloud.rtc.engine.context.RongRTCContext;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StatusReportParserTest {
    /**
     * The last values the handler received; each keeps its default if its callback never fires, so
     * the levels check needs the callback to fire even with an empty map.
     */
    private int sentLost;
    private int receiveLost;
    private HashMap<String, String> levels;
    private String inputLevel;
    private StatusReport lastReport;
    private final HashMap<String, String> ssrcUserMap = new HashMap<>();

    @Before
    public void setUp() {
        // The same reset as after each test, run first so that statics changed elsewhere do not
        // carry over.
        resetStatics();
        RongRTCContext.ConfigParameter.enableSendLostReport = true;
        RongRTCEngine.getInstance().setRongRTCEngineEventHandler(new RongRTCEngineEventHandler() {
            @Override
            public void onNetworkSentLost(int lossRate) {
                sentLost = lossRate;
            }

            @Override
            public void onNetworkReceiveLost(int lossRate) {
                receiveLost = lossRate;
            }

            @Override
            public void onAudioReceivedLevel(HashMap<String, String> received) {
                // Copied, so later changes the parser makes to its own map cannot alter what the
                // test recorded.
                levels = new HashMap<>(received);
            }

            @Override
            public void onAudioInputLevel(String level) {
                inputLevel = level;
            }
        });
        StatusReportParser.debugCallbacks = report -> lastReport = report;
        // Only alice's two tracks are known; any other track id counts as unknown.
        ssrcUserMap.put("alice-audio", "alice");
        ssrcUserMap.put("alice-video", "alice");
    }

    @After
    public void resetStatics() {
        RongRTCEngine.getInstance().setRongRTCEngineEventHandler(null);
        StatusReportParser.debugCallbacks = null;
        RongRTCContext.ConfigParameter.enableSendLostReport = false;
        // Restored to 1.0 and false, so a change made to either setting elsewhere does not carry
        // into the next test.
        RongRTCContext.ConfigParameter.AUDIO_BITERATE_PERCENT = 1.0;
        RongRTCContext.ConfigParameter.isObserver = false;
    }

    @Test
    public void twoRoundsReportLossLevelsAndRatesSinceThePreviousRound() {
        StatusReportParser parser = new StatusReportParser();
        // Same numbers as the example: audio sent, video sent, audio received, video received, rtt.
        parser.parse(round(64000, 1000, 10, 4500, 256000, 2000, 20, 64000, 500, 0, 4500, 128000, 1500, 0, 40), ssrcUserMap);
        // Round 1 has no earlier counts, so the full totals apply: 500 + 2000 = 2500 kbit.
        assertEquals(64000 * 8 / 1024 + 256000 * 8 / 1024, lastReport.bitRateSend);
        // 64000 and 128000 bytes received give 500 + 1000 = 1500 kbit.
        assertEquals(64000 * 8 / 1024 + 128000 * 8 / 1024, lastReport.bitRateRcv);

        // Same parser, so round 2 is measured against round 1's counts.
        parser.parse(round(128000, 1500, 15, 9000, 384000, 2950, 70, 96000, 900, 40, 12000, 256000, 2000, 60, 60), ssrcUserMap);
        // Send totals come from the last sending report (video): 50 lost of 950 + 50.
        assertEquals(50 * 100 / 1000, sentLost);
        // Receive totals are summed over audio and video: 100 lost of 900 + 100.
        assertEquals(10, receiveLost);
        assertEquals("6", levels.get("alice"));   // 12000 / 1000 = index 12
        assertEquals("5", inputLevel);            // 9000 / 1000 = index 9
        // Bytes sent since round 1 are 64000 and 128000, giving 500 + 1000 = 1500 kbit.
        assertEquals((128000 - 64000) * 8 / 1024 + (384000 - 256000) * 8 / 1024, lastReport.bitRateSend);
        // Bytes received since round 1 are 32000 and 128000, giving 250 + 1000 = 1250 kbit.
        assertEquals((96000 - 64000) * 8 / 1024 + (256000 - 128000) * 8 / 1024, lastReport.bitRateRcv);
        // rtt is taken straight from googRtt and is not a difference between rounds.
        assertEquals(60, lastReport.rtt);
    }

    @Test
    public void badLevelAndUnknownTrackDoNotStopTheRest() {
        new StatusReportParser().parse(new StatsReport[]{
                // Level 33000 is past the level table, so only alice's level is skipped.
                report("ssrc", "mediaType", "audio", "googTrackId", "alice-audio", "bytesReceived", "12800",
                        "packetsReceived", "300", "packetsLost", "0", "audioOutputLevel", "33000"),
                // Not in ssrcUserMap: counted in the loss rate, not in the per-user stats.
                report("ssrc", "mediaType", "audio", "googTrackId", "stranger", "bytesReceived", "25600",
                        "packetsReceived", "600", "packetsLost", "100", "audioOutputLevel", "2000")}, ssrcUserMap);

        // The loss rate sums over both tracks, known or not: 100 lost out of 300 + 600 received
        // plus 100 lost gives 10000 / 1000 = 10.
        assertEquals(100 * 100 / (300 + 600 + 100), receiveLost);
        // Only alice appears in the per-user stats.
        assertEquals(1, lastReport.statusAudioRcvs.size());
        assertEquals(300, lastReport.statusAudioRcvs.get("alice").packets);
        // Only alice's 12800 bytes count toward bitRateRcv, giving 100 kbit; the stranger's 25600
        // bytes are left out.
        assertEquals(12800 * 8 / 1024, lastReport.bitRateRcv);
        // Neither alice's bad level nor the unknown track gives a level.
        assertTrue(levels.isEmpty());
    }

    @Test
    public void byteCountsOfALongCallGiveTheirBitRates() {
        // 300 MB sent and received: 300000000 * 8 is past the int range.
        new StatusReportParser().parse(new StatsReport[]{
                report("ssrc", "mediaType", "video", "googTrackId", "camera", "bytesSent", "300000000", "packetsSent", "250000"),
                report("ssrc", "mediaType", "video", "googTrackId", "alice-video", "bytesReceived", "300000000",
                        "packetsReceived", "250000")}, ssrcUserMap);
        // The expected value is computed as a long: 2400000000 is above Integer.MAX_VALUE,
        // 2147483647, so an int product would wrap to a negative number; the result, 2343750, fits
        // in an int.
        assertEquals(300000000L * 8 / 1024, lastReport.bitRateSend);
        assertEquals(300000000L * 8 / 1024, lastReport.bitRateRcv);
    }

}
