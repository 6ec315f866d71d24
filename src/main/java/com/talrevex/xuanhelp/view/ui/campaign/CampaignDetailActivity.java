/*
 * Shows one campaign's detail page. onResume asks the campaign controller for the detail of the id
 * passed in the intent, and onActionSucc fills the header, title, text, optional video, favourite
 * icon and enroll button from the reply. The campaign's image URLs are wrapped into img tags and
 * passed to showDataSync, which splits them on an io thread and appends each piece to the rich
 * text view on the main thread. The detail reply also sets userId, campaignId, isenroll, isFree,
 * activity_price and isFav, which the click handlers read later; before the first reply those
 * handlers return early or see only the field defaults.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sendtion.xrichtext.RichTextView;
import com.sendtion.xrichtext.SDCardUtil;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.campaign.CampaignDetailData;
import com.talrevex.xuanhelp.model.campaign.CampaignDetailResult;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.common.StringUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICampaign;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.MyJzvdStd;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.common.ImagePagerActivity;
import com.talrevex.xuanhelp.view.ui.common.PersonalDetailActivity;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@WLayout(layoutId = R.layout.activity_release_new_article_scan_net)
public class CampaignDetailActivity extends BaseActivity {

    /**
     * Subscription returned by showDataSync's Observable chain.
     */
    private Subscription subsLoading;
    private RichTextView tv_note_content;
    /**
     * img-tag string built from the campaign's image URLs; the posted runnable in onActionSucc
     * reads it.
     */
    private String myContent;
    private ProgressDialog insertDialog;
    private Subscription subsInsert;
    private ContactsContract.CommonDataKinds.Note note;
    /**
     * Campaign id from the "classify_id" intent extra, used both for the detail request and for
     * the favourite request.
     */
    String id;
    ICampaign iCampaign;
    @BindView(R.id.tv_note_content)
    RichTextView tvNoteContent;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.btn_sent_msg)
    Button btnSentMsg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_sent)
    Button btnSent;
    @BindView(R.id.tv_article_name)
    TextView tvTitleName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.nsv_show)
    NestedScrollView nsvShow;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_click_pic)
    LinearLayout llClickPic;

    String userId;
    ICommon iCommon;
    /**
     * "yes" or "no" from the server. It is set to "yes" locally when the viewer created the
     * campaign or when a PostEvent arrives, and doEnroll opens the enroll form only when it equals
     * "no".
     */
    String isenroll;
    /**
     * Defaults to "yes" until the detail arrives; it is forwarded to the enroll screen under the
     * "classify_id" extra.
     */
    String isFree="yes";
    String activity_price="0";
    String campaignId="";
    /**
     * Image URLs of the campaign; their order is the page order in the image pager.
     */
    ArrayList<String> strings;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    /**
     * "0" shows the not-favourite icon and any other value the filled one. It stays null until the
     * first detail reply, so an IS_FAV result before then is ignored.
     */
    String isFav;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iCampaign=mController.getICampaign(mContext,this);
        iCommon = mController.getiCommen(mContext, this);
        id=getIntent().getStringExtra("classify_id");
        // Shows the loading overlay. It is hidden on a failed action, when rendering ends or
        // errors, or when the campaign has no images.
        initView();
        // Registering lets onEvent receive PostEvent until onDestroy unregisters it.
        EventBus.getDefault().register(mContext);
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Sends a favourite request; its result comes back to onActionSucc with the action
                // "IS_FAV".
                iCommon.isFav("activity",id);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }
    private void initView() {
        LoadingUtil.show(mContext);
        tv_note_content = (RichTextView) findViewById(R.id.tv_note_content);
    }
    /**
     * Splits html on an io thread and emits each piece; onNext on the main thread appends it at
     * getLastIndex so pieces keep their order. The field type chooses the splitter: "1" checks
     * local files and "2" uses the network splitter. Any other value emits nothing. Both
     * onCompleted and onError hide the loading overlay.
     */
    private void showDataSync(final String html) {
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (type.equals("1")){
                    showEditData(subscriber, html);
                }else if (type.equals("2")){
                    showEditDataInternet(subscriber, html);
                }

            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        LoadingUtil.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingUtil.hide();
                        e.printStackTrace();
                        ToastUtil.shortToast(mContext,"解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onNext(String s) {
                        // Checks run in order: a path inside the local picture directory, then an
                        // img tag, then a prd tag, and otherwise plain text. For example, a piece
                        // holding an img tag becomes an internet image using the src that
                        // StringUtils extracts.
                        if (s.contains(SDCardUtil.getPictureDir())) {
                            tv_note_content.addImageViewAtIndex(tv_note_content.getLastIndex(), s);
                        } else if (s.contains("<img")) {
                            String imgInternetSrc = StringUtils.getImgInternetSrc(s);
                            tv_note_content.addImageViewAtIndexInternet(tv_note_content.getLastIndex(), imgInternetSrc);
                        } else if (s.contains("<prd")){
                            String prdSrc = StringUtils.getPrdSrc(s);
                            String prdId = StringUtils.getPrdId(s);
                            String prdName = StringUtils.getPrdName(s);
                            String prdPrice = StringUtils.getPrdPrice(s);
                            LogUtil.e("src111",prdSrc+"--"+prdId+"--"+prdName+"--"+prdPrice);
                            tv_note_content.addProdutViewAtIndex(tv_note_content.getLastIndex(),prdId,prdName,prdPrice,prdSrc);

                        }else {
                            tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), s);
                        }
                    }
                });
    }

    /**
     * Splits html on img tags. Each img piece's src is treated as a local file path and is emitted
     * only if that file exists; otherwise the user sees a toast naming index i. Text pieces that
     * are empty after trimming are skipped. Any exception goes to onError, which shows the
     * parse-error toast.
     */
    protected void showEditData(Subscriber<? super String> subscriber, String html) {
        try {
            List<String> textList = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i).trim();
                if (text.contains("<img")) {
                    String imagePath = StringUtils.getImgSrc(text);
                    File file = new File(imagePath);
                    if (file.exists()) {
                        subscriber.onNext(imagePath);
                    }else{
                        ToastUtil.shortToast(mContext,"图片" + i + "已丢失，请重新插入！");
                    }
                } else {
                    if (!text.equals("")) {
                        subscriber.onNext(text);
                    }
                }
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }

    }
    /**
     * Emits every non-empty trimmed piece unchanged and leaves tag parsing to onNext in
     * showDataSync.
     */
    protected void showEditDataInternet(Subscriber<? super String> subscriber, String html) {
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

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched on every resume, so coming back from the enroll or member screens
        // reloads the enroll state.
        iCampaign.getCampaignDetail(id);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action=result.getAction();
        // The action must match this exact spelling for the detail branch to run.
        if ("CAPMAIGN_DETAIL".equals(action)){
            // Scroll content stays hidden until detail data has arrived.
            nsvShow.setVisibility(View.VISIBLE);
            CampaignDetailData data=((CampaignDetailResult)result).getData();
            String nickname=data.getNickname();
            String headimg=data.getHeadimg();
            userId=data.getUser_id();
            String activity_content=data.getActivity_content();
            String activity_title=data.getActivity_title();
            isFree=data.getIs_free();
            campaignId=data.getId();
            isenroll=data.getIs_enrol();
            activity_price=data.getActivity_price();
            isFav=data.getIs_collect();
            String activity_video = data.getActivity_video();
            String activity_video_img = data.getActivity_video_img();
            //如果视频地址不为空则显示出来
            if (!TextUtils.isEmpty(activity_video)){
                llShow.setVisibility(View.VISIBLE);
                MyJzvdStd jzVideo = findViewById(R.id.jz_video);
                // The video is set up with its URL and an empty title, and Glide loads the cover
                // image into the player's thumbnail.
                jzVideo.setUp(
                        activity_video, "");
                Glide.with(this)
                        .load(activity_video_img)
                        .into(jzVideo.thumbImageView);
            }else {
                llShow.setVisibility(View.GONE);
            }
            // The rlShow block is hidden for any isFree value other than "yes".
            if (!isFree.equals("yes")){
                rlShow.setVisibility(View.GONE);
            }
            if (isFav.equals("0")) {
                tvTitle.setmRightImage(R.mipmap.icon_task_fav);
            } else {
                tvTitle.setmRightImage(R.mipmap.shoucang2);
            }
            tvTitleName.setText(activity_title);
            tvContent.setText(activity_content);
            sdvPic.setImageURI(UriUtil.getImage(headimg));
            tvName.setText(nickname);
            // If the viewer's stored member id equals the creator's id, isenroll is forced to
            // "yes", so doEnroll opens the member list instead of the enroll form.
            if (isenroll.equals("yes")){
                btnSent.setText("查看报名成员");
            }else {
                if (userId.equals(SPUser.getMember_id(mContext))){
                    isenroll="yes";
                    btnSent.setText("查看报名成员");
                }else {
                    btnSent.setText("报名");
                }
            }



            strings=data.getActivity_img();
            // Copies the image list and looks for the tapped url; the last match wins and the
            // position is 0 if nothing matches. For example, with images [a, b, c] a tap on b
            // opens the pager at position 1, sized to the rich text view.
            tv_note_content.setOnSinglePic(new RichTextView.OnSinglePic() {
                @Override
                public void onSinglePic(String url) {
                    ArrayList<String> imagePaths = new ArrayList<>();
                    imagePaths.addAll(strings);
                    int currentPosition = 0;
                    for (int i = 0; i < imagePaths.size(); i++) {
                        String imgSrc = imagePaths.get(i);
                        if (url.equals(imgSrc)) {
                            currentPosition = i;
                        }
                    }

                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(tv_note_content.getMeasuredWidth(), tv_note_content.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(mContext, imagePaths, currentPosition, imageSize);
                }
            });
            // Each URL becomes an img tag followed by two spaces. Two URLs u1 and u2 give two tags
            // with two spaces after each, and myContent ends up as this string through the
            // assignment after the loop.
            if (!ListUtil.isEmpty(strings)) {
                StringBuffer stringBuffer = new StringBuffer();
                for (String string : strings) {
                    stringBuffer.append("<img src=\"");
                    stringBuffer.append(string);
                    stringBuffer.append("\">");
                    stringBuffer.append("  ");
                    myContent = JSON.toJSONString(strings);
                }
                Log.e("fdsafsafsa", stringBuffer.toString());
                myContent=stringBuffer.toString();
                // Posted to the view's message queue. It clears earlier content first, so a
                // repeated fetch in onResume does not append the images twice.
                tv_note_content.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_note_content.clearAllLayout();
                        showDataSync(myContent);
                    }
                });
            }else {
                // With no images showDataSync never runs, so the loading overlay has to be hidden
                // here.
                LoadingUtil.hide();
            }
        }else if ("IS_FAV".equals(action) && isFav != null){
            // This flips the local state on an IS_FAV success once the detail has set it, assuming
            // the server toggled to the opposite value.
            if (isFav.equals("0")) {
                isFav = "1";
                tvTitle.setmRightImage(R.mipmap.shoucang2);
            } else {
                isFav =   "0";
                tvTitle.setmRightImage(R.mipmap.icon_task_fav);
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        // Every failed action shows the server message and clears the loading overlay.
        super.onActionFail(result);
        ToastUtil.shortToast(mContext,result.getMsg());
        LoadingUtil.hide();
    }
    @OnClick({R.id.sdv_pic, R.id.tv_name})
    void doPersonal(){
        // Opens the creator's profile, passing userId as the "classify_id" extra; nothing happens
        // before the detail reply.
        if (userId!=null){
            Intent intent=new Intent(mContext,PersonalDetailActivity.class);
            intent.putExtra("classify_id",userId);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_sent_msg)
    void doSentMsg(){
        if (userId==null)return;
        // Opens a private RongIM conversation with the creator, using the shown nickname as its
        // title.
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, userId, tvName.getText().toString());
    }

    @OnClick(R.id.ll_click_pic)
    void doClickPic(){
        Log.e("fsdafdsafsa","fdsafasfdas");
    }
    /**
     * Field initializers run before onCreate, so showDataSync sees "2" (the network splitter) even
     * though the field is declared here.
     */
    String type="2";//1是本地，2是网络

    @OnClick(R.id.btn_sent)
    void doEnroll(){
        // campaignId is empty until the detail arrives, so clicks before then are ignored.
        if (campaignId.equals("")){
            return;
        }
        // Only "no" opens the enroll form, with isFree, the price and the campaign id as extras.
        // Any other value, including a value set locally to "yes", opens the member list.
        if (isenroll.equals("no")){
            Intent intent=new Intent(mContext,CampaignEnrollActivity.class);
            intent.putExtra("classify_id",isFree);
            intent.putExtra("price",activity_price);
            intent.putExtra("order_id",campaignId);
            startActivity(intent);
        }else {
            Intent intent=new Intent(mContext,CampaignMemeberListActivity.class);
            intent.putExtra("classify_id",campaignId);
            startActivity(intent);
        }
    }
    /**
     * Called through EventBus for any PostEvent. It does not check which campaign the event is
     * for; it marks the user enrolled, relabels the button and shows a toast.
     */
    public void onEvent(PostEvent pEvent) {
        isenroll="yes";
        btnSent.setText("查看报名成员");
        ToastUtil.shortToast(mContext,"报名成功");
    }
    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handles the back press itself, such as
        // leaving fullscreen; the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player when the activity pauses, so playback does not go on in the
        // background.
        Jzvd.releaseAllVideos();
    }
}
