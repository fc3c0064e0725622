// Stand-in for the RongCloud IM SDK: a received message (none arrives here; the app only reads its content).
package io.rong.imlib.model;

public class Message {
    private MessageContent content;

    public MessageContent getContent() {
        return content;
    }
}
