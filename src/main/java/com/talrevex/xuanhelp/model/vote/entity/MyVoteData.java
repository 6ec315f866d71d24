/*
 * Holds ten String fields for one vote entry, with plain accessors and a toString that prints them
 * all in declaration order. It is Serializable with no declared serialVersionUID, so the runtime
 * derives one from the class shape, and changing the fields breaks reading older serialized
 * copies.
 */
package com.talrevex.xuanhelp.model.vote.entity;

import java.io.Serializable;

public class MyVoteData implements Serializable {
    String id;
    String vote_id;
    String vote_title;
    /**
     * enrol_num is text, not an int, so parse it before any arithmetic and expect null when it is
     * unset.
     */
    String enrol_num;
    /**
     * status and status_name are stored independently, so setting one never updates the other.
     */
    String status;
    String theme_img;
    String vote_type;
    /**
     * vote_img is a single String here, whereas VoteListData and VoteMemberDetailData2 hold
     * vote_img as a list of Strings, so values cannot move between them without conversion.
     */
    String vote_img;
    String status_name;
    /**
     * check_state is declared last but its accessors come first, and toString still prints it
     * last.
     */
    String check_state;

    public String getCheck_state() {
        return check_state;
    }

    public void setCheck_state(String check_state) {
        this.check_state = check_state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVote_id() {
        return vote_id;
    }

    public void setVote_id(String vote_id) {
        this.vote_id = vote_id;
    }

    public String getVote_title() {
        return vote_title;
    }

    public void setVote_title(String vote_title) {
        this.vote_title = vote_title;
    }

    public String getEnrol_num() {
        return enrol_num;
    }

    public void setEnrol_num(String enrol_num) {
        this.enrol_num = enrol_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTheme_img() {
        return theme_img;
    }

    public void setTheme_img(String theme_img) {
        this.theme_img = theme_img;
    }

    public String getVote_type() {
        return vote_type;
    }

    public void setVote_type(String vote_type) {
        this.vote_type = vote_type;
    }

    public String getVote_img() {
        return vote_img;
    }

    public void setVote_img(String vote_img) {
        this.vote_img = vote_img;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    @Override
    public String toString() {
        return "MyVoteData{" +
                "id='" + id + '\'' +
                ", vote_id='" + vote_id + '\'' +
                ", vote_title='" + vote_title + '\'' +
                ", enrol_num='" + enrol_num + '\'' +
                ", status='" + status + '\'' +
                ", theme_img='" + theme_img + '\'' +
                ", vote_type='" + vote_type + '\'' +
                ", vote_img='" + vote_img + '\'' +
                ", status_name='" + status_name + '\'' +
                ", check_state='" + check_state + '\'' +
                '}';
    }
}
