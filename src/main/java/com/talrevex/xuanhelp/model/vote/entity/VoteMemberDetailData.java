/*
 * Holds sixteen fields, fifteen Strings plus img as a list of Strings. Some describe one entry
 * (id, name, options_describe, vote_num, phone, check_state, img); views, end_time, deadline,
 * award, vote_set, vote_rule and vote_title also exist on VoteListData. Each setter stores its
 * argument unchecked, so any field may be null. It is Serializable with no declared
 * serialVersionUID, so the runtime derives one from the class shape, and field changes break
 * reading older serialized copies.
 */
package com.talrevex.xuanhelp.model.vote.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class VoteMemberDetailData implements Serializable {
    String id;
    String name;
    String options_describe;
    /**
     * vote_num is text, so parse it before arithmetic and allow for null.
     */
    String vote_num;
    String phone;
    String check_state;
    /**
     * img is a list of Strings held by reference and is separate from vote_img below, which in
     * this class is a single String.
     */
    ArrayList<String> img;
    String views;
    String end_time;
    String deadline;
    String award;
    String vote_set;
    String vote_rule;
    String vote_title;
    /**
     * vote_img is a single String here but a list in VoteMemberDetailData2 and VoteListData, so
     * copying between them needs explicit conversion.
     */
    String vote_img;
    /**
     * reason is declared last and its accessors come first in the class, but toString still prints
     * it last, following declaration order.
     */
    String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getVote_img() {
        return vote_img;
    }

    public void setVote_img(String vote_img) {
        this.vote_img = vote_img;
    }

    public String getVote_title() {
        return vote_title;
    }

    public void setVote_title(String vote_title) {
        this.vote_title = vote_title;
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

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getVote_set() {
        return vote_set;
    }

    public void setVote_set(String vote_set) {
        this.vote_set = vote_set;
    }

    public String getVote_rule() {
        return vote_rule;
    }

    public void setVote_rule(String vote_rule) {
        this.vote_rule = vote_rule;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public ArrayList<String> getImg() {
        return img;
    }

    public void setImg(ArrayList<String> img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOptions_describe() {
        return options_describe;
    }

    public void setOptions_describe(String options_describe) {
        this.options_describe = options_describe;
    }

    public String getVote_num() {
        return vote_num;
    }

    public void setVote_num(String vote_num) {
        this.vote_num = vote_num;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCheck_state() {
        return check_state;
    }

    public void setCheck_state(String check_state) {
        this.check_state = check_state;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields in declaration order. img prints unquoted in ArrayList's
        // bracketed form, and an unset String shows as 'null'.
        return "VoteMemberDetailData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", options_describe='" + options_describe + '\'' +
                ", vote_num='" + vote_num + '\'' +
                ", phone='" + phone + '\'' +
                ", check_state='" + check_state + '\'' +
                ", img=" + img +
                ", views='" + views + '\'' +
                ", end_time='" + end_time + '\'' +
                ", deadline='" + deadline + '\'' +
                ", award='" + award + '\'' +
                ", vote_set='" + vote_set + '\'' +
                ", vote_rule='" + vote_rule + '\'' +
                ", vote_title='" + vote_title + '\'' +
                ", vote_img='" + vote_img + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
