/*
 * Holds one vote's listing fields: nineteen of them, eighteen Strings plus vote_img as a list of
 * Strings, each with a plain getter and setter. Nothing is validated or converted, so
 * numeric-looking values such as views, vote_total, enrol_num and max_select stay text, and unset
 * fields stay null. VoteDetailData embeds this class, so its field types must stay serializable
 * for a VoteDetailData to serialize.
 */
package com.talrevex.xuanhelp.model.vote.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class VoteListData implements Serializable {
    String id;
    String vote_title;
    String vote_rule;
    /**
     * end_time and deadline are two separate text fields; no format is enforced or parsed here.
     */
    String end_time;
    String deadline;
    String status;
    String award;
    String views;
    String vote_total;
    String vote_type;
    String enrol_num;
    /**
     * vote_img is a list here and is stored and returned by reference, so edits made through
     * getVote_img change this record.
     */
    ArrayList<String> vote_img;
    /**
     * max_select is text, so a caller comparing a count of chosen options against it must parse it
     * first and handle null.
     */
    String max_select;
    String select_type;
    String phone;
    /**
     * is_you, user_id, is_collect and vote_set are declared after phone and do not appear in
     * toString below.
     */
    String is_you;
    String user_id;
    String is_collect;
    String vote_set;

    public String getVote_set() {
        return vote_set;
    }

    public void setVote_set(String vote_set) {
        this.vote_set = vote_set;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_you() {
        return is_you;
    }

    public void setIs_you(String is_you) {
        this.is_you = is_you;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMax_select() {
        return max_select;
    }

    public void setMax_select(String max_select) {
        this.max_select = max_select;
    }

    public String getSelect_type() {
        return select_type;
    }

    public void setSelect_type(String select_type) {
        this.select_type = select_type;
    }

    public ArrayList<String> getVote_img() {
        return vote_img;
    }

    public void setVote_img(ArrayList<String> vote_img) {
        this.vote_img = vote_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVote_title() {
        return vote_title;
    }

    public void setVote_title(String vote_title) {
        this.vote_title = vote_title;
    }

    public String getVote_rule() {
        return vote_rule;
    }

    public void setVote_rule(String vote_rule) {
        this.vote_rule = vote_rule;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getVote_total() {
        return vote_total;
    }

    public void setVote_total(String vote_total) {
        this.vote_total = vote_total;
    }

    public String getVote_type() {
        return vote_type;
    }

    public void setVote_type(String vote_type) {
        this.vote_type = vote_type;
    }

    public String getEnrol_num() {
        return enrol_num;
    }

    public void setEnrol_num(String enrol_num) {
        this.enrol_num = enrol_num;
    }

    @Override
    public String toString() {
        // Prints id through phone in declaration order. The String fields are quoted, while
        // vote_img prints unquoted in ArrayList form, for example vote_img=[a.jpg, b.jpg].
        return "VoteListData{" +
                "id='" + id + '\'' +
                ", vote_title='" + vote_title + '\'' +
                ", vote_rule='" + vote_rule + '\'' +
                ", end_time='" + end_time + '\'' +
                ", deadline='" + deadline + '\'' +
                ", status='" + status + '\'' +
                ", award='" + award + '\'' +
                ", views='" + views + '\'' +
                ", vote_total='" + vote_total + '\'' +
                ", vote_type='" + vote_type + '\'' +
                ", enrol_num='" + enrol_num + '\'' +
                ", vote_img=" + vote_img +
                ", max_select='" + max_select + '\'' +
                ", select_type='" + select_type + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
