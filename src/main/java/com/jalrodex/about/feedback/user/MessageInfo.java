package com.jalrodex.about.feedback.user;

/**
 * One entry of the feedback conversation: a text the user sent (client) or a reply from the
 * developer (server), with its time in milliseconds.
 */
public class MessageInfo {
    private String content;
    private long timeLong;
    private boolean fromServer;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public boolean isFromServer() {
        return fromServer;
    }

    public void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
    }
}
