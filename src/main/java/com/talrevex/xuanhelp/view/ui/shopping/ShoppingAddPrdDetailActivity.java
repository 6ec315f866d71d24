/*
 * Edits a rich text body of pictures and paragraphs and keeps it as a local note. onCreate either
 * loads a passed note into the editor or starts a new one. doPic opens the gallery,
 * onActivityResult inserts the chosen pictures, and doAddProduct adds a paragraph. doFunction
 * flattens the editor into text with image tags through getEditData, writes the note through
 * NoteDao and returns RESULT_OK. showData reverses that flattening when a stored note is opened.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sendtion.xrichtext.RichTextEditor;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.richtext.Group;
import com.talrevex.xuanhelp.data.richtext.GroupDao;
import com.talrevex.xuanhelp.data.richtext.Note;
import com.talrevex.xuanhelp.data.richtext.NoteDao;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.util.common.StringUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;

import java.util.Date;
import java.util.List;

/**
 * 编辑商品详情：图文详情存为本地笔记（默认笔记），添加商品页提交时读取。
 * "flag" 1 with a "note" in the "data" bundle edits the stored note; otherwise a new one is made.
 */
@WLayout(layoutId = R.layout.activity_shopping_add_prd_detail)
public class ShoppingAddPrdDetailActivity extends BaseActivity {

    Button btnSave;
    TextView tvTitleName;
    Button btnScan;
    RelativeLayout rlTitle;
    EditText etNewTitle;
    TextView tvNewTime;
    TextView tvNewGroup;
    RichTextEditor etNewContent;
    LinearLayout contentNew;
    FloatingActionButton fabNew;
    LinearLayout llAddPic;
    LinearLayout llAddProduct;
    LinearLayout editBottomLinear;
    RelativeLayout rlMain;

    /**
     * Serves both as the label shown and as the key for the group lookup in doFunction.
     */
    private static final String GROUP_NAME = "默认笔记";
    private NoteDao noteDao;
    private GroupDao groupDao;
    /**
     * Holds the passed-in note when flag is 1, otherwise a fresh one; doFunction and doScan write
     * into it.
     */
    private Note note;
    /**
     * 0 for a new note, 1 once the note is stored.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        noteDao = new NoteDao(this);
        groupDao = new GroupDao(this);
        tvTitleName.setText("商品详情");
        tvNewGroup.setText(GROUP_NAME);
        // Flag 1 requires a "data" bundle extra that holds a Note under "note".
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 1) {
            note = (Note) getIntent().getBundleExtra("data").getSerializable("note");
            etNewTitle.setText(note.getTitle());
            // doFunction sets the creation time to the save time on every save, so the time shown
            // here changes after the next save.
            tvNewTime.setText(note.getCreateTime());
            showData(note.getContent());
        } else {
            note = new Note();
            tvNewTime.setText(CalendarUtil.date2string(new Date()));
        }
    }

    /**
     * Rebuilds the editor from the stored text, where each picture is a "< img src=..." tag.
     */
    private void showData(String html) {
        // Cleared first so the loaded pieces do not stack on top of what the editor already shows.
        etNewContent.clearAllLayout();
        // Pieces containing "< img" become pictures, and non-blank other pieces become paragraphs,
        // each appended at the end. For example, getEditData stores a paragraph "Hi" followed by
        // picture /a.jpg as Hi< img src="/a.jpg">.
        for (String text : StringUtils.cutStringByImgTag(html == null ? "" : html)) {
            text = text.trim();
            if (text.contains("< img")) {
                etNewContent.addImageViewAtIndex(etNewContent.getLastIndex(), StringUtils.getImgSrc(text));
            } else if (!text.equals("")) {
                etNewContent.addEditTextAtIndexOnly(etNewContent.getLastIndex(), text);
            }
        }
    }

    /**
     * Flattens the editor in display order, trimming each text block and writing each picture as <
     * img src="path">. An editor holding only blank text yields "", which doFunction refuses.
     */
    private String getEditData() {
        StringBuilder content = new StringBuilder();
        for (RichTextEditor.EditData itemData : etNewContent.buildEditData()) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr.toString().trim());
            } else if (itemData.imagePath != null) {
                content.append("< img src=\"").append(itemData.imagePath).append("\">");
            }
        }
        return content.toString();
    }

    void doBack() {
        finish();
    }

    /**
     * 保存：存入默认笔记后返回
     */
    void doFunction() {
        String content = getEditData();
        if (content.equals("")) {
            ToastUtil.shortToast(mContext, "请填写商品详情");
            return;
        }
        // This may be null when no group of that name exists, and the note then gets group id 0.
        Group group = groupDao.queryGroupByName(GROUP_NAME);
        note.setTitle(etNewTitle.getText().toString().trim());
        note.setContent(content);
        note.setGroupId(group == null ? 0 : group.getId());
        note.setGroupName(GROUP_NAME);
        note.setType(2);
        note.setBgColor("#FFFFFF");
        note.setIsEncrypt(0);
        // Every save stamps the current time, including when a stored note is edited.
        note.setCreateTime(CalendarUtil.date2string(new Date()));
        // The id returned by insertNote is cast to int and kept on the note, and flag 1 then
        // selects the update branch.
        if (flag == 0) {
            note.setId((int) noteDao.insertNote(note));
            flag = 1;
        } else {
            noteDao.updateNote(note);
        }
        // No data is attached to the result; only the result code tells the caller that a save
        // happened.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * As ModifyNewArticleActivity.doScan: needs a title, a body and a picture, then copies them
     * into the note without storing it.
     */
    void doScan() {
        String content = getEditData();
        String title = etNewTitle.getText().toString().trim();
        // A blank title or body returns silently, without a toast.
        if (content.equals("") || title.equals("")) {
            return;
        }
        // The check runs on the flattened text, so one picture anywhere in the body is enough.
        if (!content.contains("< img")) {
            ToastUtil.shortToast(mContext, "请至少添加一张图片");
            return;
        }
        note.setTitle(title);
        note.setContent(content);
    }

    void doPic() {
        // Allows up to nine images in a three-column grid, compressed by the picker; the answer
        // comes to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 添加文字段落
     */
    void doAddProduct() {
        // Appends an empty paragraph at the end of the editor for the user to type in.
        etNewContent.addEditTextAtIndexOnly(etNewContent.getLastIndex(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request, does nothing here.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // Uses the picker's compressed file when it made one, otherwise a path
                // WWReviewUtil gives for the original.
                String path = media.isCompressed() ? media.getCompressPath() : WWReviewUtil.getCompressPath(media.getPath());
                // Each picture is inserted at the editor's measured width, in selection order.
                etNewContent.insertImage(path, etNewContent.getMeasuredWidth());
            }
            // The text field added after the pictures leaves a place to keep typing below them.
            etNewContent.addEditTextAtIndex(etNewContent.getLastIndex(), " ");
        }
    }
}
