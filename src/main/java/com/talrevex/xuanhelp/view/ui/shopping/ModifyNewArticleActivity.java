/*
 * Edits a rich-text body made of text blocks, images and product cards, and on save posts the
 * serialized body over EventBus before closing. initView reads the launching intent. With flag 1
 * it loads a serialized Note and rebuilds the editor off the UI thread through showDataSync and
 * showEditData; otherwise it prepares a new note stamped with the current time. getEditData is the
 * one serializer that the save, scan and persistence paths share; it turns editor blocks into a
 * tag string. Picked images reach insertImagesSync from the picture selector, request code 233 or
 * a PhotoPickConfirmEvent, and each one is placed at indexNum when that is set. onDestroy releases
 * the RxJava subscriptions and progress dialogs.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sendtion.xrichtext.RichTextEditor;
import com.sendtion.xrichtext.SDCardUtil;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.richtext.Group;
import com.talrevex.xuanhelp.data.richtext.GroupDao;
import com.talrevex.xuanhelp.data.richtext.Note;
import com.talrevex.xuanhelp.data.richtext.NoteDao;
import com.talrevex.xuanhelp.eventbus.PhotoPickConfirmEvent;
import com.talrevex.xuanhelp.eventbus.PrdDetailChangeEvent;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.util.common.ImageUtil;
import com.talrevex.xuanhelp.util.common.StringUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.dialog.InsertDialog;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@WLayout(layoutId = R.layout.activity_release_new_article)
public class ModifyNewArticleActivity extends BaseActivity {

    /**
     * Snapshot of the loaded note's title, body and time. saveNoteData and dealwithExit compare
     * the current fields against these to decide whether anything changed.
     */
    private String myContent;
    private String myTitle;
    private String myNoteTime;
    /**
     * Group name used as the lookup key in saveNoteData. It is set only on the new-note path,
     * where null or "全部笔记" becomes "默认笔记".
     */
    private String myGroupName;
    /**
     * These three views are looked up with findViewById in initView, over the same ids that
     * ButterKnife also binds. The methods below read through these copies.
     */
    private EditText et_new_title;
    private RichTextEditor et_new_content;
    private TextView tv_new_time;
    private GroupDao groupDao;
    private NoteDao noteDao;
    private Note note;
    private TextView tv_new_group;
    private int screenWidth;
    private int screenHeight;
    /**
     * 0 means not yet stored and 1 means stored. saveNoteData moves 0 to 1 after the first insert,
     * so a later save updates the row instead of inserting a second one.
     */
    private int flag;    //是编辑刚传过来的还是刚建立的。

    /**
     * Pending insert position in the editor, where -1 means none. onCameraPick sets it, and the
     * first image emitted by insertImagesSync consumes it and resets it. In a batch of three, only
     * the first goes to that index and the other two go through insertImage.
     */
    int indexNum = -1;

    ProgressDialog pd;
    /**
     * 插入图片提示框
     **/
    private ProgressDialog insertDialog;
    /**
     * 加载中加载提示框
     **/
    private ProgressDialog loadingDialog;
    private boolean progressShow;

    // 订阅RxJava
    private Subscription subsLoading;
    // 订阅RxJava
    private Subscription subsInsert;

    private static final int cutTitleLength = 20;

    /**
     * Replaced, not appended to, by each CHOOSE_REQUEST result in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();    //pic封装list

    // ButterKinfe Bind Define For Views

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_new_title)
    EditText etNewTitle;
    @BindView(R.id.et_new_content)
    RichTextEditor etNewContent;
    @BindView(R.id.content_new)
    LinearLayout contentNew;
    @BindView(R.id.fab_new)
    FloatingActionButton fabNew;
    @BindView(R.id.ll_add_product)
    LinearLayout llAddProduct;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.tv_new_time)
    TextView tvNewTime;
    @BindView(R.id.tv_new_group)
    TextView tvNewGroup;
    @BindView(R.id.edit_bottom_linear)
    LinearLayout editBottomLinear;
    @BindView(R.id.btn_scan)
    Button btnScan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the listeners below, because et_new_title and et_new_content are
        // assigned inside initView. Registering listeners earlier would dereference null fields.
        initView();

        etNewTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editData = getEditData();
                List<String> parseData = StringUtils.cutStringByImgTag(editData);

                String editTextData = getEditData();
            }
        });


        et_new_content.setOntextChange(new RichTextEditor.OnTextChangedLisener() {
            @Override
            public void onChanged(Editable s) {

                List<String> parseData = StringUtils.cutStringByImgTag(getEditData());

                String title = et_new_title.getText().toString().trim();

            }
        });

        // Hides the bottom insert bar while the title has focus, so its buttons only show while
        // the body is being edited.
        et_new_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editBottomLinear.setVisibility(View.GONE);
                } else {
                    editBottomLinear.setVisibility(View.VISIBLE);
                }
            }
        });

        // The editor reports the block position that was clicked. Both dialog choices act on that
        // position, not on the end of the content.
        et_new_content.setInsertIndexChange(new RichTextEditor.OnInsertClickLisener() {
            @Override
            public void onInsertLisener(final int index) {
                LogUtil.e("fdasfdsafdsa", index + "--");

                InsertDialog dialog = new InsertDialog(mContext);
                dialog.setListener(new InsertDialog.OnPhotoPickerListener() {
                    @Override
                    public void onCameraPick() {
                        // This option opens the picture selector. The clicked position is kept so
                        // the picked image lands there rather than at the cursor.
                        indexNum = index;
                        callGallery();
                    }

                    @Override
                    public void onPostCameraPick() {

                    }

                    @Override
                    public void onGalleryPick() {
                        // Adds an empty text block at the clicked position, without opening any
                        // picker.
                        et_new_content.addEditTextAtIndexOnly(index, "");
                    }
                });
                dialog.showDialog(rlMain);
            }
        });
    }

    @OnClick(R.id.ll_add_product)
    void doAddProduct() {
        // Appends an empty text block after the last editor block.
        et_new_content.addEditTextAtIndexOnly(et_new_content.getLastIndex(), "");
    }

    @OnClick(R.id.btn_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_scan)
    void doScan() {
        // Serializes the body and collects the src of every segment containing the unspaced
        // "<img". getEditData writes that form only for paths containing "http:", so local images
        // are not counted here.
        String editData = getEditData();
        LogUtil.e("fdsfasfasf", editData);
        String title = et_new_title.getText().toString().trim();

        ArrayList<String> parseData = StringUtils.cutStringByImgTag(editData);
        ArrayList<String> imgSrcList = new ArrayList<>();
        for (int i = 0; i < parseData.size(); i++) {
            String txt = parseData.get(i);
            if (txt.contains("<img")) {
                imgSrcList.add(StringUtils.getImgSrc(txt));
            }
        }


        LogUtil.e("fdsfasfafd", editData + "--" + title);
        // An empty body or empty title returns silently. A body with no collected image shows a
        // toast instead.
        if (editData.equals("")) {
            return;
        }

        if (title.equals("")) {
            return;
        }

        if (imgSrcList.size() == 0) {
            ToastUtil.shortToast(mContext, "请至少添加一张图片");
            return;
        }

        // Fills the in-memory note with a fixed group name, type 2, a white background,
        // unencrypted, and the current time. Nothing here writes it to noteDao.
        String noteForm = et_new_title.getText().toString().trim();
        String contentNow = getEditData();

        note.setTitle(noteForm);
        note.setContent(contentNow);
        note.setGroupName("默认笔记");
        note.setType(2);
        note.setBgColor("#FFFFFF");
        note.setIsEncrypt(0);
        note.setCreateTime(CalendarUtil.date2string(new Date()));
    }


    @OnClick(R.id.ll_add_pic)
    void doPic() {
        callGallery();
    }

    @OnClick(R.id.btn_save)
    void doFunction() {

        // Serializes the body and hands the whole string to subscribers of PrdDetailChangeEvent.
        // An empty body returns early, so nothing is posted and the screen stays open.
        String editData = getEditData();
        LogUtil.e("sssssssss", editData);
        String title = et_new_title.getText().toString().trim();

        ArrayList<String> parseData = StringUtils.cutStringByImgTag(getEditData());
        ArrayList<String> imgSrcList = new ArrayList<>();
        for (int i = 0; i < parseData.size(); i++) {
            String txt = parseData.get(i);
            if (txt.contains("<img")) {
                imgSrcList.add(StringUtils.getImgSrc(txt));
            }
        }

        if (editData.equals("")) {
            return;
        }

        PrdDetailChangeEvent prdDetailChangeEvent = new PrdDetailChangeEvent(editData);
        // Posted before finish so subscribers receive the body while this activity still exists.
        EventBus.getDefault().post(prdDetailChangeEvent);

        // finish only schedules the close, so the log line after it still runs.
        finish();

        LogUtil.e("fdsfsafas", editData);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Creates the DAOs and a blank Note, measures the screen, and builds both progress dialogs
        // before the intent decides between the edit path and the new-note path.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab_new);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        groupDao = new GroupDao(this);
        noteDao = new NoteDao(this);
        note = new Note();
        screenWidth = ScreenUtil.getScreenWidth(this);
        screenHeight = ScreenUtil.getScreenHeight(this);

        // Both dialogs ignore outside touches. They are shown for the length of an async job and
        // dismissed in its onCompleted or onError.
        insertDialog = new ProgressDialog(this);
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("图片解析中...");
        loadingDialog.setCanceledOnTouchOutside(false);

        et_new_title = (EditText) findViewById(R.id.et_new_title);
        et_new_content = (RichTextEditor) findViewById(R.id.et_new_content);
        tv_new_time = (TextView) findViewById(R.id.tv_new_time);
        tv_new_group = (TextView) findViewById(R.id.tv_new_group);

        Intent intent = getIntent();
        // A missing extra gives 0, so any launch without "flag" is treated as a new note.
        flag = intent.getIntExtra("flag", 0);
        if (flag == 1) {
            // The edit path needs a Bundle under "data" holding a Serializable "note". If the
            // bundle is missing, getBundleExtra returns null and the next line throws.
            Bundle bundle = intent.getBundleExtra("data");
            note = (Note) bundle.getSerializable("note");
            myTitle = note.getTitle();
            myContent = note.getContent();
            myNoteTime = note.getCreateTime();

            setTitle("编辑笔记");
            tv_new_time.setText(note.getCreateTime());
            tv_new_group.setText(myGroupName);
            et_new_title.setText(note.getTitle());

            // post queues the rebuild on the UI thread's message queue, so it runs after onCreate
            // finishes. clearAllLayout removes the editor's existing blocks first, so loaded
            // blocks are not appended after them.
            et_new_content.post(new Runnable() {
                @Override
                public void run() {
                    et_new_content.clearAllLayout();
                    showDataSync(note.getContent());
                }
            });

        } else {
            setTitle("新建笔记");
            // A new note has no group chosen yet, so a null or "全部笔记" name falls back to "默认笔记".
            // saveNoteData later looks this name up.
            if (myGroupName == null || "全部笔记".equals(myGroupName)) {
                myGroupName = "默认笔记";
            }
            tv_new_group.setText(myGroupName);
            myNoteTime = CalendarUtil.date2string(new Date());
            tv_new_time.setText(myNoteTime);
        }
    }

    /**
     * 异步方式显示图片
     *
     * @param html
     */
    private void showDataSync(final String html) {
        // Parsing runs on an io thread via subscribeOn, while every onNext that touches the editor
        // runs on the main thread. onBackpressureBuffer queues all segments, so none are dropped
        // if the UI falls behind.
        loadingDialog.show();
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                LogUtil.e("fadsfdasfads", html);
                showEditData(subscriber, html);
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())//生产事件在io
                .observeOn(AndroidSchedulers.mainThread())//消费事件在UI线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtil.shortToast(mContext, "解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onNext(String text) {
                        // Each segment is dispatched by tag. Unspaced "<img" is the form
                        // getEditData writes for http paths, "<prd" is a product card, and
                        // anything else is text that may still contain spaced "< img" local
                        // images.
                        if (text.contains("<img")) {
                            String imagePath = StringUtils.getImgInternetSrc(text);

                            // 判断本地文件是否存在，本地图片只取图片目录下的
                            if (new File(imagePath).exists()) {
                                // An existing local file is added only if its path lies under
                                // SDCardUtil.getPictureDir(). Existing files elsewhere are
                                // skipped.
                                if (imagePath.contains(SDCardUtil.getPictureDir())) {
                                    et_new_content.addImageViewAtIndex(et_new_content.getLastIndex(), imagePath);
                                }
                            } else {          // 不存在，按网络图片加载
                                if (text.contains("http://")) {
                                    LogUtil.e("fdsfsafas", text + "--");
                                    et_new_content.addImageViewAtIndexInternet(et_new_content.getLastIndex(), imagePath);
                                }
                            }
                        } else if (text.contains("<prd")) {

                            // Reads the four product attributes that getEditData wrote and appends
                            // a product card at the end.
                            String prdSrc = StringUtils.getPrdSrc(text);
                            String prdId = StringUtils.getPrdId(text);
                            String prdName = StringUtils.getPrdName(text);
                            String prdPrice = StringUtils.getPrdPrice(text);

                            LogUtil.e("src", prdSrc + "--" + prdId + "--" + prdName + "--" + prdPrice);

                            // 插入product到edittext后
                            et_new_content.addProdutViewAtIndex(et_new_content.getLastIndex(), prdId, prdName, prdPrice, prdSrc);

                        } else {
                            // The text is split again so that spaced "< img" segments become image
                            // blocks and the rest become text blocks, each trimmed. Block order
                            // follows the split order.
                            List<String> parseData = StringUtils.cutStringByImgTag(text);
                            for (int i = 0; i < parseData.size(); i++) {
                                String txt = parseData.get(i).trim();
                                if (txt.contains("< img")) {
                                    String imagePath = StringUtils.getImgSrc(txt);
                                    // 插入edittext之后
                                    et_new_content.addImageViewAtIndex(et_new_content.getLastIndex(), imagePath);
                                } else {
                                    // 插入edittext之后
                                    et_new_content.addEditTextAtIndexOnly(et_new_content.getLastIndex(), txt);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 显示数据
     *
     * @param subscriber
     * @param html
     */
    protected void showEditData(Subscriber<? super String> subscriber, String html) {
        // Runs on the io thread. It splits the stored html, trims each piece, and emits only
        // non-blank pieces, so "  " never reaches onNext. Any exception is turned into onError,
        // which closes the loading dialog and shows the parse-error toast.
        try {
            List<String> textList = StringUtils.cutStringInternetByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i).trim();
                if (!text.equals("")) {
                    subscriber.onNext(text);
                }
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * 封装编辑数据
     *
     * @return
     */
    private String getEditData() {
        List<RichTextEditor.EditData> editList = et_new_content.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                // Blank text blocks are dropped entirely, and kept text is trimmed on both ends.
                if (!(itemData.inputStr.toString().trim()).equals("")) {
                    content.append(itemData.inputStr.toString().trim()).append("");
                }
                Log.e("RichEditor", "commit inputStr=" + itemData.inputStr);
            } else if (itemData.imagePath != null) {        // 图片处理
                LogUtil.e("fdsafasfas", itemData.imagePath + "--");
                // The tag form marks the image kind: "<img" for paths containing "http:" and "<
                // img" with a space for everything else. showDataSync relies on this difference to
                // tell network images from local ones.
                if (itemData.imagePath.contains("http:")) {
                    content.append("<img src=\"").append(itemData.imagePath).append("\">").append("");
                } else {
                    content.append("< img src=\"").append(itemData.imagePath).append("\">").append("");
                }
                Log.e("RichEditor", "commit imgePath=" + itemData.imagePath);
            } else if (itemData.src != null) {                // 商品处理
                // A product becomes a prd tag with src, prdid, prdname and prdprice attributes,
                // followed by two spaces. showEditData trims those spaces when reloading.
                content.append("<prd src=\"").append(itemData.src).append("\"")
                        .append(" prdid=\"").append(itemData.prdid).append("\"")
                        .append(" prdname=\"").append(itemData.prdname).append("\"")
                        .append(" prdprice=\"").append(itemData.prdprice).append("\">")
                        .append("  ");
                Log.e("RichEditor", "commit imgePath=" + itemData.src);
            }
        }
        return content.toString();
    }

    /**
     * 保存笔记
     *
     * @param isBackPressed 是否在返回时触发本方法
     */
    private void saveNoteData(boolean isBackPressed) {
        // Reads title, body, group label and time label, then persists only when a Group named
        // myGroupName exists. If the lookup returns null, nothing is saved, no toast appears and
        // the activity stays open.
        String contentNow;
        String noteForm = et_new_title.getText().toString();
        contentNow = getEditData();
        String groupName = tv_new_group.getText().toString();
        String timeNow = tv_new_time.getText().toString();

        LogUtil.e("fdsfafsa", contentNow);

        List<String> cutWhiteSpace = StringUtils.cutStringByImgTag(contentNow);

        Group group = groupDao.queryGroupByName(myGroupName);
        if (group != null) {
            if (noteForm.length() == 0) {
                noteForm = "";
            }
            int groupId = group.getId();
            note.setTitle(noteForm);
            note.setContent(contentNow);
            note.setGroupId(groupId);
            note.setGroupName(groupName);
            note.setType(2);
            note.setBgColor("#FFFFFF");
            note.setIsEncrypt(0);
            // The create time is overwritten with the current time on every save, updates
            // included.
            note.setCreateTime(CalendarUtil.date2string(new Date()));

            // For a new note, an empty title and empty body shows a toast, unless this is a back
            // press, and saves nothing. Otherwise the note is inserted, its id is stored, and flag
            // becomes 1 so a repeated call updates the row.
            if (flag == 0) {    //新建笔记
                if (noteForm.length() == 0 && contentNow.length() == 0) {
                    if (!isBackPressed) {
                        Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    long noteId = noteDao.insertNote(note);
                    Log.e("", "noteId: " + noteId);
                    // The row id from insertNote is a long and is narrowed to int for the Note.
                    note.setId((int) noteId);
                    flag = 1;
                    //告诉编辑activity保存成功。
                    if (!isBackPressed) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            } else if (flag == 1) { //更新笔记
                // An update runs only if the title, body, group label or time label differs from
                // the snapshot taken at load.
                if (!noteForm.equals(myTitle) || !contentNow.equals(myContent) ||
                        !groupName.equals(myGroupName) || !timeNow.equals(myNoteTime)) {
                    noteDao.updateNote(note);
                }
                if (!isBackPressed) {
                    finish();
                }
            }
        }
    }

    /**
     * 选择图片
     */
    private void callGallery() {
        // Opens the image picker in single-selection mode with compression enabled and no camera
        // button. The result comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())  // 全部，ofImage 图片，ofVideo 视频，ofAudio 音频
                .theme(R.style.picture_QQ_style)    //主题样式
                .maxSelectNum(9)   // 最大图片选择数量
                .minSelectNum(0)    // 最小选择数量
                .imageSpanCount(3)   // 每行显示个数
                .selectionMode(PictureConfig.SINGLE)  // 多选 or 单选
                .previewImage(true)    // 是否可预览图片
                .previewVideo(false)    // 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)    // 是否显示拍照按钮
                .isZoomAnim(true)   // 图片列表点击 缩放效果
                .enableCrop(false)     // 是否裁剪
                .compress(true)       // 是否压缩
                .synOrAsy(true)     //同步或异步true or false
                .sizeMultiplier(0.5f)
                .cropCompressQuality(90)    // 裁剪压缩质量
                .minimumCompressSize(100)    // 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);    // 结果回调onActivityResult Code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are handled, and request code 1 is excluded.
        if (resultCode == RESULT_OK && data != null && requestCode != 1) {  //RESULT_OK是-1, RESULT_CANCEL是0
            // Request code 233 carries paths in the "SELECTED_PHOTOS" extra, and the Intent
            // overload copies each image to the SD card. CHOOSE_REQUEST results go through the
            // path-list overload instead.
            if (requestCode == 233) {
                insertImagesSync(data);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);

                ArrayList<String> pathList = new ArrayList<>();
                if (selectList.size() > 0) {
                    for (LocalMedia media : selectList) {

                        // Uses the library's compressed file when it has one. Otherwise
                        // WWReviewUtil derives a compress path from the original path.
                        if (media.isCompressed()) {
                            pathList.add(media.getCompressPath());
                            Log.i("图片-----》", media.getCompressPath());
                        } else {
                            String compressPath = WWReviewUtil.getCompressPath(media.getPath());
                            pathList.add(compressPath);
                            Log.i("图片-----》", media.getPath());
                        }
                    }
                }
                // An empty selection still shows and dismisses the insert dialog and shows the
                // success toast, because onCompleted fires with no items.
                insertImagesSync(pathList);


            }

        }
    }

    /**
     * 异步方式插入图片
     *
     * @param data
     */
    private void insertImagesSync(final Intent data) {
        insertDialog.show();
        // Measures with unspecified specs so getMeasuredWidth returns a value that insertImage can
        // use to size the image, even before the next layout pass.
        et_new_content.measure(0, 0);

        subsInsert = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    int width = ScreenUtil.getScreenWidth(ModifyNewArticleActivity.this);
                    int height = ScreenUtil.getScreenHeight(ModifyNewArticleActivity.this);
                    // If the extra is missing, the for-each over null throws. The catch then
                    // reports it through onError, which shows the failure toast.
                    for (String imagePath : data.getStringArrayListExtra("SELECTED_PHOTOS")) {
                        // Each image is downsampled to screen size and saved as a new file, and
                        // that new path, not the original, is emitted.
                        Bitmap bitmap = ImageUtil.getSmallBitmap(imagePath, width, height);//压缩图片
                        String imagePathNew = SDCardUtil.saveToSdCard(bitmap);   // 保存在sd卡当中
                        subscriber.onNext(imagePathNew);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())//生产事件在io
                .observeOn(AndroidSchedulers.mainThread())//消费事件在UI线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        insertDialog.dismiss();
                        // After the batch, an empty-looking text block is appended so typing
                        // continues below the last image. The path-list overload does not add one.
                        et_new_content.addEditTextAtIndex(et_new_content.getLastIndex(), " ");// 图片之后添加文字
                        ToastUtil.shortToast(mContext, "图片插入成功");

                        String s = et_new_title.getText().toString();

                    }

                    @Override
                    public void onError(Throwable e) {
                        insertDialog.dismiss();
                        ToastUtil.shortToast(mContext, "图片插入失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(String imagePath) {
                        LogUtil.e("fdasfdsafsa", indexNum + "-");
                        // With no pending index the image goes through insertImage. Otherwise it
                        // is placed at the clicked index, and the index is cleared for the rest of
                        // the batch.
                        if (indexNum == -1) {
                            et_new_content.insertImage(imagePath, et_new_content.getMeasuredWidth());
                        } else {
                            et_new_content.addImageViewAtIndex(indexNum, imagePath);
                            indexNum = -1;
                        }
                    }
                });
    }


    /**
     * 异步方式插入图片
     *
     * @param data
     */
    private void insertImagesSync(final ArrayList<String> data) {
        insertDialog.show();
        et_new_content.measure(0, 0);

        subsInsert = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    int width = ScreenUtil.getScreenWidth(ModifyNewArticleActivity.this);
                    int height = ScreenUtil.getScreenHeight(ModifyNewArticleActivity.this);
                    // Unlike the Intent overload, this version emits each original path without
                    // saving a copy. An exception while decoding still ends the batch through
                    // onError.
                    for (String imagePath : data) {
                        Bitmap bitmap = ImageUtil.getSmallBitmap(imagePath, width, height);//压缩图片
                        subscriber.onNext(imagePath);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())//生产事件在io
                .observeOn(AndroidSchedulers.mainThread())//消费事件在UI线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        insertDialog.dismiss();
                        ToastUtil.shortToast(mContext, "图片插入成功");

                        String s = et_new_title.getText().toString();

                    }

                    @Override
                    public void onError(Throwable e) {
                        insertDialog.dismiss();
                        ToastUtil.shortToast(mContext, "图片插入失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(String imagePath) {
                        if (indexNum == -1) {
                            et_new_content.insertImage(imagePath, et_new_content.getMeasuredWidth());
                        } else {
                            et_new_content.addImageViewAtIndex(indexNum, imagePath);
                            indexNum = -1;
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops queued onNext and onCompleted callbacks from touching views after
        // destruction. Dismissing both dialogs before super.onDestroy keeps them from outliving
        // the window.
        if (subsLoading != null) {
            subsLoading.unsubscribe();
        }
        if (subsInsert != null) {
            subsInsert.unsubscribe();
        }
        loadingDialog.dismiss();
        insertDialog.dismiss();
        super.onDestroy();
    }

    /**
     * 处理即将退出的情况
     */
    private void dealwithExit() {
        // Applies the same change test as saveNoteData. A new note is saved only if its title or
        // body is non-empty, and an existing one only if any of the four fields changed.
        String noteForm = et_new_title.getText().toString();
        String contentNow = getEditData();
        String groupName = tv_new_group.getText().toString();
        String timeNow = tv_new_time.getText().toString();
        if (flag == 0) {
            if (noteForm.length() > 0 || contentNow.length() > 0) {
                // saveNoteData(false) may show a toast or finish by itself. The finish below runs
                // in every case, so the screen closes either way.
                saveNoteData(false);
            }
        } else if (flag == 1) {
            if (!noteForm.equals(myTitle) || !contentNow.equals(myContent) ||
                    !groupName.equals(myGroupName) || !timeNow.equals(myNoteTime)) {
                saveNoteData(false);
            }
        }
        finish();
    }

    /**
     * EventBus handler for photos picked elsewhere. It logs each path and passes the list to the
     * path-list overload, so the paths are inserted as given, at indexNum if one is pending.
     */
    public void onEvent(PhotoPickConfirmEvent e) {
        ArrayList<String> photoPicks = e.getPhotoPicks();

        for (int i = 0; i < photoPicks.size(); i++) {
            Log.e("hahhaha", photoPicks.get(i) + "--");
        }

        insertImagesSync(photoPicks);
    }
}
