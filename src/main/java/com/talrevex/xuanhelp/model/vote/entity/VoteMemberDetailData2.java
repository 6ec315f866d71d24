/*
 * Repeats the fields of VoteMemberDetailData except reason, turns vote_img into a list of Strings,
 * and adds max_select, select_type, an options list of VoteItemData and theme_img, for nineteen
 * fields. Neither class extends the other, so code that accepts one cannot take the other, and
 * shared values must be copied field by field. Serializing an instance also serializes the
 * elements of options, img and vote_img, so VoteItemData must itself be serializable for that to
 * succeed.
 */
package com.talrevex.xuanhelp.model.vote.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class VoteMemberDetailData2 implements Serializable {
    String id;
    String name;
    String options_describe;
    String vote_num;
    String phone;
    String check_state;
    ArrayList<String> img;
    String views;
    String end_time;
    String deadline;
    String award;
    String vote_set;
    String vote_rule;
    String vote_title;
    /**
     * vote_img is a list here, unlike the single String of the same name in VoteMemberDetailData.
     */
    ArrayList<String> vote_img;
    /**
     * max_select and select_type are unchecked text, so no limit on how many options may be chosen
     * is enforced in this class.
     */
    String max_select;
    String select_type;
    /**
     * options, img and vote_img are stored and returned by reference, so changes made through a
     * getter alter this record; each is null until set.
     */
    ArrayList<VoteItemData> options;
    String theme_img;

    /**
     * theme_img is declared last but its accessors come first, and toString still prints it last.
     */
    public String getTheme_img() {
        return theme_img;
    }

    public void setTheme_img(String theme_img) {
        this.theme_img = theme_img;
    }

    public ArrayList<VoteItemData> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<VoteItemData> options) {
        this.options = options;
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
        // Prints all nineteen fields in declaration order. The three lists img, vote_img and
        // options print unquoted in ArrayList form, and each options element prints through
        // VoteItemData's toString.
        return "VoteMemberDetailData2{" +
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
                ", vote_img=" + vote_img +
                ", max_select='" + max_select + '\'' +
                ", select_type='" + select_type + '\'' +
                ", options=" + options +
                ", theme_img='" + theme_img + '\'' +
                '}';
    }
}
