// Stand-in for the RTC engine's class, holding only what StatusReportParser calls.
package cn.rongcloud.rtc.core;

public class StatsReport {
    public String type;
    public Value[] values;

    public StatsReport(String type, Value[] values) {
        this.type = type;
        this.values = values;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("type: " + type + ", values ");
        for (Value value : values) {
            text.append("[").append(value.name).append(": ").append(value.value).append("] ");
        }
        return text.toString();
    }

    public static class Value {
        public final String name;
        public final String value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

}
