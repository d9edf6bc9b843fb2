/** Stand-in for the maker's notification parser: one message read from a notification. */
package com.sybefen.whatsextractors;

public class ReceivedWhatsAppMessage {

    /** A message someone sent to the user, the only kind a notification shows. */
    public static final int TYPE_RECEIVED = 0;

    private final String converName;
    private final String text;
    private final boolean fromGroup;
    private final boolean relevant;
    private final int type;
    private long time;

    ReceivedWhatsAppMessage(String converName, String text, boolean fromGroup, boolean relevant, int type) {
        this.converName = converName;
        this.text = text;
        this.fromGroup = fromGroup;
        this.relevant = relevant;
        this.type = type;
    }

    public String getConverName() {
        return converName;
    }

    public String getText() {
        return text;
    }

    public boolean isfromGroup() {
        return fromGroup;
    }

    public boolean isRelevant() {
        return relevant;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
