// Stand-in for the RongCloud IM SDK (not served on Maven Central; the real one is native): the conversation types
// that the app's push receiver compares. No conversation is ever opened here.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        NONE("none"), PRIVATE("private"), DISCUSSION("discussion"), GROUP("group"), CHATROOM("chatroom");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public int getValue() {
            return ordinal();
        }

        public String getName() {
            return name;
        }
    }
}
