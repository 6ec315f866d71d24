/*
 * A plain mutable bean with no logic of its own: NoteDao.queryNotesAll builds one through the
 * no-argument constructor and its setters, and NoteDao.values reads title, content, groupId and
 * createTime from it when a row is written.
 */
package com.talrevex.xuanhelp.data.richtext;

import java.io.Serializable;

/**
 * A rich-text draft (the body of a product detail): title, HTML content with image tags, the
 * group it belongs to and its time. NoteDao keeps id, title, content, group id and time.
 */
public class Note implements Serializable {
    /**
     * Row id from the table's AUTOINCREMENT key; updateNote picks its row by this value, and
     * insertNote does not set it, so the id that insertNote returns must be set here before a
     * later update.
     */
    int id;
    String title;
    String content;
    /**
     * Id of a db_group row; 0 is what queryNotesAll treats as no group chosen.
     */
    int groupId;
    String groupName;
    int type;
    String bgColor;
    int isEncrypt;
    String createTime;
    String act_id;
    String chkRemark;
    String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public void setChkRemark(String chkRemark) {
        this.chkRemark = chkRemark;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
