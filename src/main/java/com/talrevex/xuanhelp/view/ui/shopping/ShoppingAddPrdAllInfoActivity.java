/*
 * Publishes a new shop product from one screen. A RecyclerView carries the form: its header
 * collects images, title and category, its rows are SKU entries, and its footer holds the SKU add
 * button, the detail editor link, the fee picker, the sort choice and the recommend switch.
 * Choices made on other screens come back through EventBus onEvent methods or onActivityResult and
 * are kept in fields such as selectList, productCatogary, typeId and fee. The title-bar function
 * button checks everything in a fixed order, builds SKU JSON with Gson, reads the detail text from
 * NoteDao and passes it all to iShop.addProduct. onActionSucc or onActionFail then hides the
 * loading indicator.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.adapter.HeaderAndFooterAdapter;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.DataServer;
import com.talrevex.xuanhelp.data.richtext.Note;
import com.talrevex.xuanhelp.data.richtext.NoteDao;
import com.talrevex.xuanhelp.eventbus.ProductCatogaryEvent;
import com.talrevex.xuanhelp.eventbus.SortEvent;
import com.talrevex.xuanhelp.eventbus.StorePrdPicEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.Status;
import com.talrevex.xuanhelp.model.shop.entity.SkuData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.util.common.StringUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;
import com.talrevex.xuanhelp.view.ui.catogary.CatogaryListActivity;

import io.rong.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 带头布局与尾部布局的Activity
 */
@WLayout(layoutId = R.layout.activity_header_and_footer_use)
public class ShoppingAddPrdAllInfoActivity extends BaseActivity implements BGABanner.Delegate<ImageView, LocalMedia>, BGABanner.Adapter<ImageView, LocalMedia> {

    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Key for NoteDao queries of the detail note, used both when opening the detail editor and
     * when submitting. The shown code never assigns it, so those queries use 0.
     */
    private int groupId;

    /**
     * Passed to the HeaderAndFooterAdapter constructor in initAdapter.
     */
    private int PAGE_SIZE = 1;
    /**
     * Holds the SKU rows (Status items) between the header and footer. Its getData() list is what
     * the submit handler checks row by row.
     */
    private HeaderAndFooterAdapter headerAndFooterAdapter;
    //选择图片
    EditText etnMainTitle;
    TextView tvCatograyName;
    ImageView ivRelease;
    ImageView ivTopicPic;
    BGABanner banner;
    /**
     * Current product images. Gallery results, the picture-management screen (request 201) and
     * StorePrdPicEvent replace it, and camera results are appended. The banner shows it, and
     * submit requires it to be non-empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Obtained from mController in onCreate. addProduct is called on it, and the loading indicator
     * shown before that call is hidden in onActionSucc or onActionFail.
     */
    IShop iShop;

    private RecyclerView mRecyclerView;
    Gson gson = new Gson();
    /**
     * Category id set by ProductCatogaryEvent. The empty default makes submit stop with a category
     * prompt.
     */
    String productCatogary = "";//类目

    /**
     * Recommend flag sent to addProduct: "1" when the footer switch is on and "2" otherwise, which
     * is also the starting value.
     */
    String recomment = "2";//是否是推荐；
    /**
     * Index of the chosen fee option as text, set in the picker callback. Empty means no fee has
     * been picked yet, and submit stops there.
     */
    String fee = "";//运费
    /**
     * Sort id from SortEvent, sent as it is. If no sort is ever picked, "0" is sent.
     */
    String typeId = "0";//分类


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("HeaderAndFooter Use");

        iShop = mController.getiShop(mContext, this);
        tvTitle.showFunction();
        tvTitle.setFunctionText("完成");
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // initAdapter must run before the header and footer are added, because it creates
        // headerAndFooterAdapter.
        initAdapter();
        DataServer.getSampleData(1);

        //添加Header
        View headerView = getHeaderView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerAndFooterAdapter.addHeaderView(getHeaderView(1, getRemoveHeaderListener()), 0);
            }
        });
        // The header is the image, title and category section above the SKU rows.
        headerAndFooterAdapter.addHeaderView(headerView);

        //添加Footer
        View footerView = getFooterView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerAndFooterAdapter.addFooterView(getFooterView(1, getRemoveFooterListener()), 0);
            }
        });

        // The footer holds the SKU add, fee, sort, detail and recommend controls below the rows.
        headerAndFooterAdapter.addFooterView(footerView, 0);

        mRecyclerView.setAdapter(headerAndFooterAdapter);

        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Upload paths: a compressed media item uses its compress path; otherwise
                // WWReviewUtil.getCompressPath is applied to the original path.
                ArrayList<String> imgPath = new ArrayList<String>();
                // Checks run in this order, and the first failure shows a toast and returns:
                // images, title, category, every SKU field, detail note, fee. Only when all of
                // them pass is the loading indicator shown and addProduct called.
                if (selectList.size() > 0) {
                    for (LocalMedia media : selectList) {
                        if(media.isCompressed()) {
                            imgPath.add(media.getCompressPath());
                            Log.i("图片-----》", media.getCompressPath());

                        }else{
                            imgPath.add(WWReviewUtil.getCompressPath(media.getPath()));
                            Log.i("图片-----》", media.getPath());

                        }
                    }
                    String title=etnMainTitle.getText().toString();
                    // Only an exactly empty title is rejected. The same text is read again from
                    // the field for the addProduct call.
                    if(title.equals("")){
                        ToastUtil.shortToast(mContext,"请输入标题");
                        return;
                    }
                    if(productCatogary.equals("")){
                        ToastUtil.shortToast(mContext,"请输入类目");
                        return;
                    }
                    // Each adapter row becomes one SkuData built from its type, price and piece
                    // values.
                    ArrayList<Status> data= (ArrayList<Status>) headerAndFooterAdapter.getData();
                    List<SkuData> skuDatas=new ArrayList<SkuData>();
                    String content="";
                 for(int i=0;i<data.size();i++){
                         String price=data.get(i).getPrice();
                         String num=data.get(i).getType();
                         String stock=data.get(i).getPiece();
                         // A row counts as incomplete if any of its three values is null or empty.
                         // For example, with two rows where the second has no price, the loop
                         // reaches i=1, logs the three values, shows the toast and sends nothing.
                         if(price==null||num==null||stock==null||price.equals("")||num.equals("")||stock.equals("")){
                             Log.e("fdsafdsafs",price+"--");
                             Log.e("fdsafdsafs",num+"--");
                             Log.e("fdsafdsafs",stock+"--");

                             ToastUtil.shortToast(mContext,"有未填写项");
                             return;
                         }else{
                             // SkuData receives the values in the order type, price, piece, which
                             // is num, price, stock here.
                             SkuData skuData=new SkuData(num,price,stock);
                             skuDatas.add(skuData);
                         }
                  }
                  // The whole SKU list goes to addProduct as one JSON string.
                  String skuJson=gson.toJson(skuDatas);
                    LogUtil.e("fasdfsafasfs",skuJson.toString());
                   NoteDao noteDao=new NoteDao(mContext);
                   // The detail written in the detail editor is read back from NoteDao here, not
                   // from any view on this screen.
                   ArrayList<Note> notes=noteDao.queryNotesAll(groupId);
                ArrayList<String> imgNet=new ArrayList<String>();
                // When the query gives no notes, the check below takes the missing-detail branch.
                if(ListUtil.isEmpty(notes)){
                    notes=new ArrayList<Note>();
                }
                //获取详情
                if(!ListUtil.isEmpty(notes)){
                    // Only the first stored note is used as the product detail.
                    Note note=notes.get(0);
                    // The detail text is the note's content. An empty one blocks the submit just
                    // like a missing note.
                    String content1=note.getContent();
                    LogUtil.e("fdasfsafsda",content1);
                   if(content1.equals("")){
                       ToastUtil.shortToast(mContext,"请填写商品详情");
                       return;
                   }
                    // The HTML detail is split around image tags. Each piece containing the image
                    // marker checked below yields one src value, and these are collected in imgNet
                    // and sent alongside the content.
                    ArrayList<String> imgPaths= StringUtils.cutStringByImgTag(content1);
                    for(int i=0;i<imgPaths.size();i++){
                        String imgPath1=imgPaths.get(i);
                        if(imgPath1.contains("< img")){
                        String imgNet1=StringUtils.getImgSrc(imgPath1);
                            LogUtil.e("hhhhhhhhhhhhhh",imgNet1);
                            imgNet.add(imgNet1);
                        }
                    }
                    for(int i=0;i<imgNet.size();i++){
                        LogUtil.e("fdasfsafsda",imgNet.get(i).toString());
                    }
                    // The full note content, image tags included, is what addProduct receives as
                    // the detail.
                    content=content1;
                }else{
                    ToastUtil.shortToast(mContext,"请填写商品详情");
                    return;
                }
               if(fee.equals("")){
                   ToastUtil.shortToast(mContext,"请选择运费");
                   return;
               }

                    // The indicator stays up until onActionSucc or onActionFail hides it.
                    LoadingUtil.show(mContext);
                    iShop.addProduct(etnMainTitle.getText().toString(), productCatogary,skuJson,content,  typeId,  imgPath, imgNet,  fee,  recomment);
                } else {
                    ToastUtil.shortToast(mContext, "请选择商品图片");
                }

            }
        });
        // Registration lets the onEvent methods below receive category, sort and image-list
        // events. onDestroy unregisters the same object.
        EventBus.getDefault().register(mContext);
        // Builds the fee picker now, because the footer's fee row only calls pvFee.show().
        wayChoice();
        NoteDao noteDao=new NoteDao(mContext);
        // Clears stored notes so a new product starts with no detail. Until the user writes one,
        // submit stops at the detail check.
        noteDao.deleteNoteAll();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(mContext);
    }

    /**
     * @param where:加号
     * @param header
     * @return
     */
    private View getHeaderView(int where, View.OnClickListener header) {
        // Inflated against the RecyclerView's parent without attaching it, so layout params come
        // from that parent while the adapter adds the view itself.
        View headerView = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) mRecyclerView.getParent(), false);
        // Each call rebinds the shared header fields to this header's views.
        ivRelease = (ImageView) headerView.findViewById(R.id.iv_release);
        RelativeLayout rl_rule;
        rl_rule = (RelativeLayout) headerView.findViewById(R.id.rl_rule);
        ivTopicPic = (ImageView) headerView.findViewById(R.id.iv_add_topic_pic);
        banner = (BGABanner) headerView.findViewById(R.id.banner_main_default);
        etnMainTitle = (EditText) headerView.findViewById(R.id.etn_main_title);
        tvCatograyName = (TextView) headerView.findViewById(R.id.tv_rule_content);
        //选择类目
        rl_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CatogaryListActivity.class);
                intent.putExtra("TYPE_MESSAGE", "1");
                startActivity(intent);
            }
        });
        // Shown while there are no images. The dialog offers camera or gallery, and both end in
        // onActivityResult.
        ivTopicPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(mContext);
                photoPickerDialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
                    @Override
                    public void onCameraPick() {
                        callCamera();
                    }

                    @Override
                    public void onPostCameraPick() {

                    }

                    @Override
                    public void onGalleryPick() {
                        callImage();
                    }
                });
                photoPickerDialog.showDialog(llMain);
            }

        });
        //点击调转到图片管理
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, @Nullable Object model, int position) {
                Intent intentImg = new Intent(mContext, ShoppingPrdPicModifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("classify_id", (Serializable) selectList);
                intentImg.putExtras(bundle);
                startActivityForResult(intentImg, 201);
            }

        });
        // ivRelease becomes visible once images exist and opens the same picker dialog as the
        // empty-state image.
        ivRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(mContext);
                photoPickerDialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
                    @Override
                    public void onCameraPick() {
                        callCamera();
                    }

                    @Override
                    public void onPostCameraPick() {

                    }

                    @Override
                    public void onGalleryPick() {
                        callImage();
                    }
                });
                photoPickerDialog.showDialog(llMain);
            }
        });
        return headerView;
    }

    TextView tvTypeName;
    TextView tvRuleFee;
    /**
     * 增加footView
     *
     * @param where:加号
     * @param listener
     * @return
     */
    private View getFooterView(int where, View.OnClickListener listener) {
        // Built the same way as the header, against the RecyclerView's parent without attaching.
        View footerView = getLayoutInflater().inflate(R.layout.footer_view, (ViewGroup) mRecyclerView.getParent(), false);
        SwitchButton recommentSwitch = (SwitchButton) footerView.findViewById(R.id.recomment_switch);
        RelativeLayout rlShow;
        rlShow = (RelativeLayout) footerView.findViewById(R.id.rl_show);
        RelativeLayout rl_prd_detail;
        rl_prd_detail = (RelativeLayout) footerView.findViewById(R.id.rl_prd_detail);
        RelativeLayout rl_fee;
        rl_fee = (RelativeLayout) footerView.findViewById(R.id.rl_fee);
        RelativeLayout rl_rule;
        rl_rule = (RelativeLayout) footerView.findViewById(R.id.rl_rule);
        // tvRuleFee shows the picked fee text, and tvTypeName shows the sort name from SortEvent.
        // Both fields are reassigned each time a footer is built.
        tvRuleFee = (TextView) footerView.findViewById(R.id.tv_rule_fee);
        tvTypeName = (TextView) footerView.findViewById(R.id.tv_rule_content);
        //调转分类管理
        rl_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentRule = new Intent(mContext, ShoppingSortManagerActivity.class);
                intentRule.putExtra("classify_id", "addPrd");
                startActivity(intentRule);
            }
        });
        //选择邮费的方式
        rl_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pvFee is created in wayChoice during onCreate, before any click can reach this
                // handler.
                pvFee.show();
            }
        });


        //设置推荐与否的状态
        recommentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    recomment = "1";
                } else {
                    recomment = "2";
                }
            }
        });
        //编辑商品详情
        rl_prd_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteDao noteDao=new NoteDao(mContext);
                ArrayList<Note> notes=noteDao.queryNotesAll(groupId);
                if(!ListUtil.isEmpty(notes)){
                    Note bean=notes.get(0);
                     LogUtil.e("fdsafdsafas",bean.getContent());
                    Intent intent = new Intent(mContext, ShoppingAddPrdDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("note", bean);
                    intent.putExtra("data", bundle);
                    intent.putExtra("flag", 1);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, ShoppingAddPrdDetailActivity.class);
                    mContext.startActivity(intent);
                }

            }

        });
        //添加sku
        rlShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap appends what DataServer.getSampleData(1) returns as new SKU rows, which
                // the submit loop then requires to be filled in.
                headerAndFooterAdapter.addData(DataServer.getSampleData(1));
                LogUtil.e("fdasfsafdsaf","fdasfsafdsa");

            }
        });
        return footerView;
    }

    /**
     * Removes whichever header view received the click.
     */
    private View.OnClickListener getRemoveHeaderListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerAndFooterAdapter.removeHeaderView(v);
            }
        };
    }

    /**
     * Removes whichever footer view received the click.
     */
    private View.OnClickListener getRemoveFooterListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("fdasfdsafdsa","fadsfdsaf");
                headerAndFooterAdapter.removeFooterView(v);
            }
        };
    }

    /*
     * 开始加载 Adapter
     */
    private void initAdapter() {
        // The adapter is set on the list here and again in onCreate after the header and footer
        // are added.
        headerAndFooterAdapter = new HeaderAndFooterAdapter(PAGE_SIZE);
        headerAndFooterAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(headerAndFooterAdapter);
        headerAndFooterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        headerAndFooterAdapter.getData();
    }

    //    选择图片
    public void callImage() {
        // The gallery result replaces selectList. Passing selectList as selectionMedia shows the
        // current images as already chosen.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_QQ_style)//主题样式设置 具体参考 values/styles
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .minimumCompressSize(100)// 小于*kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    public void callCamera() {
        // The camera result is appended to selectList in onActivityResult rather than replacing
        // it.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_QQ_style)//主题样式设置 具体参考 values/styles
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .minimumCompressSize(100)// 小于*kb的图片不压缩
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
    }

    //    该方法用来填充轮播图 Banner 中每一页要显示的 View 模型数据，你在实现该方法时，要将 itemView 中相应的控件赋值为 model 中的信息
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable LocalMedia model, int position) {
        // Loads each image from its local path, cropped to fill the banner page.
        Glide.with(itemView.getContext())
                .load(model.getPath())
                .centerCrop()
                .into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView view, @Nullable LocalMedia model, int position) {

    }


    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                // The camera returns only the new photo, so it is appended to the current list.
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    if (requestCode == PictureConfig.REQUEST_CAMERA) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    headerAndFooterAdapter.notifyDataSetChanged();
                    // With at least one image, the empty-state picker is hidden, the add button
                    // and banner are shown, autoplay is turned off and this activity becomes the
                    // banner adapter. An empty result leaves the views as they were.
                    if(selectList.size()>0){
                        ivRelease.setVisibility(View.VISIBLE);
                        ivTopicPic.setVisibility(View.GONE);
                        banner.setVisibility(View.VISIBLE);
                        banner.setAutoPlayAble(false);
                        banner.setAdapter(this);
                        banner.setData(selectList, new ArrayList<>());
                    }
                    break;
                case 201:
                    LogUtil.e("fdasfdsafsa", "fdasfdas");
                    // This key is the same "classify_id" used when launching the
                    // picture-management screen.
                    selectList = data.getParcelableArrayListExtra("" +
                            "classify_id");
                    banner.setData(selectList, new ArrayList<>());
                    break;
            }
    }

    private OptionsPickerView pvFee;

    // 邮费填选择的内容
    private ArrayList<String> stringFee = new ArrayList<>();

    //选择邮费的方式
    private void wayChoice() {
        // options1 is an index into stringFee. Index 0 is free shipping, so picking it stores fee
        // "0"; picking the row showing 5 stores "5" and displays "5".
        pvFee = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String feeText = stringFee.get(options1);
                tvRuleFee.setText(feeText);
                fee = options1 + "";
                LogUtil.e("fsadfasfsa",options1+"--");
            }
        }).setLineSpacingMultiplier(2.0f).setDividerColor(0xFF444444).setContentTextSize(20).isDialog(false)
        .build();
        // 101 options: free shipping at index 0, then 1 to 100. For every paid option the index
        // equals the number shown.
        for (int i = 0; i < 101; i++) {
            if (i == 0) {
                stringFee.add("免邮");
            } else {
                stringFee.add(i + "");
            }
        }
        pvFee.setPicker(stringFee);
        // getDialog may return null because the picker is built with isDialog(false). The null
        // checks skip the window changes in that case.
        Dialog mDialog = pvFee.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
    /**
     * From the category list: the id feeds productCatogary for submit, and the type text is shown
     * in the header.
     */
    public void onEvent(ProductCatogaryEvent event) {
        this.productCatogary = event.getId();
        tvCatograyName.setText(event.getType());
        LogUtil.e("fdsafsafsa", event.getId() + event.getType());

    }
    /**
     * From the sort manager: the id becomes typeId, and the name fills the footer sort label.
     */
    public void onEvent(SortEvent event) {
        this.typeId = event.getId();
        LogUtil.e("fdsafsafsa", event.getId() + event.getName());
        String name=event.getName();
        tvTypeName.setText(name);
    }
    /**
     * From the picture-management flow: replaces the image list and refreshes the banner without
     * changing the visibility set in onActivityResult.
     */
    public void onEvent(StorePrdPicEvent event) {
        LogUtil.e("adsfasfsa", "fdsafdasfas");
        this.selectList = event.getLocalMedia();
        banner.setData(selectList, new ArrayList<>());
    }
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        ToastUtil.shortToast(mContext,"商品发布成功");
        LoadingUtil.hide();
        finish();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext,result.getMsg());
        LoadingUtil.hide();

    }
    /**
     * Back closes the screen, and nothing entered is sent.
     */
    @OnClick(R.id.btn_back)
    void doBack() {
        finish();
    }
}
