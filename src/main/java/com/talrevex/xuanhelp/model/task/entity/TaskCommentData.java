/*
 * Holds thirteen String fields for one task record: task_id, task_title and task_type, then a
 * receive_ group and a release_ group of five fields each. Each setter stores its argument without
 * checks, and every field starts as null, so a reader must allow for null in any field. The class
 * is Serializable with no declared serialVersionUID, so the runtime derives one from the class
 * shape; adding or removing a field makes copies serialized earlier unreadable.
 */
package com.talrevex.xuanhelp.model.task.entity;

import java.io.Serializable;

public class TaskCommentData implements Serializable {
    /**
     * Fields have package access, so any class in this entity package can read or write them
     * directly without going through the setters.
     */
    String task_id;
    String task_title;
    String task_type;
    /**
     * The receive_ group has a matching release_ group below with the same suffixes: id, name,
     * img, stars and content.
     */
    String receive_id;
    String receive_name;
    String receive_img;
    /**
     * Stars are kept as text, so a caller that needs a number must parse it and handle null or
     * non-numeric values.
     */
    String receive_stars;
    String receive_content;
    String release_id;
    String release_name;
    String release_img;
    String release_stars;
    String release_content;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getReceive_id() {
        return receive_id;
    }

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_img() {
        return receive_img;
    }

    public void setReceive_img(String receive_img) {
        this.receive_img = receive_img;
    }

    public String getReceive_stars() {
        return receive_stars;
    }

    public void setReceive_stars(String receive_stars) {
        this.receive_stars = receive_stars;
    }

    public String getReceive_content() {
        return receive_content;
    }

    public void setReceive_content(String receive_content) {
        this.receive_content = receive_content;
    }

    public String getRelease_id() {
        return release_id;
    }

    public void setRelease_id(String release_id) {
        this.release_id = release_id;
    }

    public String getRelease_name() {
        return release_name;
    }

    public void setRelease_name(String release_name) {
        this.release_name = release_name;
    }

    public String getRelease_img() {
        return release_img;
    }

    public void setRelease_img(String release_img) {
        this.release_img = release_img;
    }

    public String getRelease_stars() {
        return release_stars;
    }

    public void setRelease_stars(String release_stars) {
        this.release_stars = release_stars;
    }

    public String getRelease_content() {
        return release_content;
    }

    public void setRelease_content(String release_content) {
        this.release_content = release_content;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, each quoted; an unset field shows as
        // task_id='null', because string concatenation turns a null reference into the text null.
        return "TaskCommentData{" +
                "task_id='" + task_id + '\'' +
                ", task_title='" + task_title + '\'' +
                ", task_type='" + task_type + '\'' +
                ", receive_id='" + receive_id + '\'' +
                ", receive_name='" + receive_name + '\'' +
                ", receive_img='" + receive_img + '\'' +
                ", receive_stars='" + receive_stars + '\'' +
                ", receive_content='" + receive_content + '\'' +
                ", release_id='" + release_id + '\'' +
                ", release_name='" + release_name + '\'' +
                ", release_img='" + release_img + '\'' +
                ", release_stars='" + release_stars + '\'' +
                ", release_content='" + release_content + '\'' +
                '}';
    }
}
