/*
 * A serializable, getter-only record of one comment: headimg and nickname, content, stars,
 * create_time, answer, and a list of evaluate_img strings.
 */
package com.talrevex.xuanhelp.model.order.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentsData implements Serializable {
    String id;
    String headimg;
    String nickname;
    String content;
    /**
     * stars is text, not a number, so a caller drawing a rating must parse it and cope with null.
     */
    String stars;
    String create_time;
    String answer;
    ArrayList<String> evaluate_img;

    public String getId() {
        return id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getStars() {
        return stars;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAnswer() {
        return answer;
    }

    public ArrayList<String> getEvaluate_img() {
        return evaluate_img;
    }
}
