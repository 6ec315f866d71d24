/*
 * Carries where a comment action applies (list positions, comment kind, reply target and an id)
 * plus a debug string of those fields.
 */
package com.talrevex.xuanhelp.view.custom.adapter.bean;

public class CommentConfig {
    public enum Type {
        PUBLIC("public"),
        REPLY("reply");
        private String value;

        Type(String value) {
            this.value = value;
        }
    }

    public int circlePosition;
    public int commentPosition;
    public Type commentType;
    public User replyUser;
    public String id;

    @Override
    public String toString() {
        // A missing reply user prints as an empty string rather than null; id is left out of the
        // output.
        String replyUserInfo = replyUser != null ? replyUser.toString() : "";
        return "circlePosition = " + circlePosition + "; " +
                "commentPosition = " + commentPosition + "; " +
                "commentType \uff1d " + commentType + "; " +
                "replyUser = " + replyUserInfo ;
    }
}
