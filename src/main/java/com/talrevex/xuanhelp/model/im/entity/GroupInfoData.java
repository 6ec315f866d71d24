/*
 * Holds one group's details as plain strings, plus a list of member records, for passing through
 * Java serialization or filling from parsed data. Each field is set and read only through its
 * paired setter and getter. These store and return the given reference with no copying or checks,
 * so a null stays null and a caller can change a list it was handed. toString prints the core
 * group fields and members but leaves out nickname, group_num and bulletin.
 */
package com.talrevex.xuanhelp.model.im.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupInfoData implements Serializable {
    String group_id;
    String creator_id;
    String group_name;
    String group_headimg;
    String notice;
    String create_time;
    String update_time;


    String bulletin;
    String if_prohibit;
    /**
     * The members list is held by reference and is null until setMembers runs. getMembers returns
     * that same object, so any edit a caller makes to it shows up here.
     */
    ArrayList<GroupMemberData> members;




    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    String nickname;

    public String getGroup_num() {
        return group_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    /**
     * Like nickname, this field is declared after its accessors; where it sits in the source does
     * not change how the getter and setter use it.
     */
    String group_num;

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public String getIf_prohibit() {
        return if_prohibit;
    }

    public void setIf_prohibit(String if_prohibit) {
        this.if_prohibit = if_prohibit;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_headimg() {
        return group_headimg;
    }

    public void setGroup_headimg(String group_headimg) {
        this.group_headimg = group_headimg;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public ArrayList<GroupMemberData> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<GroupMemberData> members) {
        this.members = members;
    }

    /**
     * Each member is rendered by ArrayList's toString, which calls String.valueOf on every
     * element. A null members list prints as the word null instead of throwing.
     */
    @Override
    public String toString() {
        return "GroupInfoData{" +
                "group_id='" + group_id + '\'' +
                ", creator_id='" + creator_id + '\'' +
                ", group_name='" + group_name + '\'' +
                ", group_headimg='" + group_headimg + '\'' +
                ", notice='" + notice + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", if_prohibit='" + if_prohibit + '\'' +
                ", members=" + members +
                '}';
    }
}
