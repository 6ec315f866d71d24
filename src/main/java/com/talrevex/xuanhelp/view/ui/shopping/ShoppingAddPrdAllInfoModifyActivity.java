/*
 * Loads an existing shop product by the id in the intent and lets the user edit and resave it. The
 * screen is one RecyclerView: its header holds the image banner, title and category, its rows are
 * SKU entries (type, price, stock), and its footer holds product type, freight, the recommend
 * switch and the rich-text detail. Category, type and detail edits come back as EventBus events
 * that overwrite productCatogary, typeId and prdDetail, and image picks come back through
 * onActivityResult into selectList. The title bar's function button checks these values and sends
 * them through iShop.addProductModify. onActionSucc treats a PRD_DETAIL_MODIFY result as the
 * loaded data and any other successful action as a finished save, which closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.talrevex.xuanhelp.eventbus.PrdDetailChangeEvent;
import com.talrevex.xuanhelp.eventbus.ProductCatogaryEvent;
import com.talrevex.xuanhelp.eventbus.SortEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.Status;
import com.talrevex.xuanhelp.model.shop.ShoppingPrdDetailModifyResult;
import com.talrevex.xuanhelp.model.shop.entity.PrdDetailModifyData;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingPrdDetailMoidfyData;
import com.talrevex.xuanhelp.model.shop.entity.SkuData;
import com.talrevex.xuanhelp.util.CalendarUtil;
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
import java.util.Date;
import java.util.List;

/**
 * The activity is its own BGABanner adapter, so fillBannerItem draws each LocalMedia in selectList
 * into a banner ImageView.
 */
@WLayout(layoutId = R.layout.activity_header_and_footer_use)
public class ShoppingAddPrdAllInfoModifyActivity extends BaseActivity implements BGABanner.Delegate<ImageView, LocalMedia>, BGABanner.Adapter<ImageView, LocalMedia>{


    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * These views come from the header and footer that getHeaderView and getFooterView inflate,
     * not from ButterKnife, and each call to those builders points the fields at the newest
     * inflated views.
     */
    BGABanner banner;
    ImageView ivRelease, ivTopicPic;
    private RecyclerView mRecyclerView;
    private HeaderAndFooterAdapter headerAndFooterAdapter;
    /**
     * Passed to the HeaderAndFooterAdapter constructor in initAdapter.
     */
    private int PAGE_SIZE = 0;
    /**
     * Banner images, in order. Server images loaded in onActionSucc are stored as LocalMedia built
     * from their URL, next to locally picked files. A gallery pick or a result from the picture
     * editor replaces the list, while a camera shot or a load appends to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    Gson gson = new Gson();
    EditText etnMainTitle;
    /**
     * Category id sent on save. It stays empty until the load result or a ProductCatogaryEvent
     * sets it, and while it is empty saving stops with a toast.
     */
    String productCatogary = "";
    /**
     * "1" while the recommend switch is on and "2" while it is off. It is sent as the last
     * argument of addProductModify.
     */
    String recomment = "2";
    private OptionsPickerView pvFee;
    TextView tvCatograyName, tvTypeName;
    /**
     * Freight sent on save. A picker choice stores the row index as text, so row 0 gives "0" and
     * row 5 gives "5", while a load stores the server's freight string as it is. While it is empty
     * saving stops.
     */
    String fee = "";
    SwitchButton switchButton;
    /**
     * Product type id. It is "0" until the load result or a SortEvent replaces it.
     */
    String typeId = "0";
    /**
     * Picker rows for the freight chooser, filled in onCreate. Row 0 is the free-shipping label
     * and row i is the text of i, for i from 1 to 100, so the chosen index equals the amount.
     */
    private ArrayList<String> stringFee = new ArrayList<>();
    TextView tvRuleFee;
    /**
     * Product id from the "classify_id" extra. The same id is used to load the product and to save
     * it.
     */
    String itemId;
    IShop iShop;
    String imgBannerJson = "";
    /**
     * HTML of the product detail. It is set by the load result and by PrdDetailChangeEvent, and on
     * save the image sources inside it are pulled out into a separate list.
     */
    String prdDetail = "";

    private int groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("HeaderAndFooter Use");
        Intent get = getIntent();
        itemId = get.getStringExtra("classify_id");
        // The load request goes out here, and its answer arrives in onActionSucc under the action
        // PRD_DETAIL_MODIFY.
        iShop = mController.getiShop(mContext,this);
        iShop.getPrdDetailModify(itemId);
    // The title bar's function button acts as the save button. Its listener is attached further
    // down.
    tvTitle.showFunction();
        tvTitle.setFunctionText("完成");
        tvTitle.setTitle("编辑商品");
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // initAdapter must run before the header and footer are added, because they are added to
        // the adapter it creates.
        initAdapter();
    DataServer.getSampleData(1);
        // add header
        View header = getHeaderView(0,v -> {
            headerAndFooterAdapter.addHeaderView(getHeaderView(1,getRemoveHeaderListener()), 0);
        });
        headerAndFooterAdapter.addHeaderView(header);

        // add footer
        View footer = getFooterView(0,v -> {
            headerAndFooterAdapter.addFooterView(getFooterView(1,getRemoveFooterListener()), 0);
        });
        // Index 0 puts the footer first among the adapter's footer views.
        headerAndFooterAdapter.addFooterView(footer, 0);

        mRecyclerView.setAdapter(headerAndFooterAdapter);
           /**
         * 发布商品信息
         */
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener(){
            @Override
            public void onFunctionClick() {
                // urlPaths collects images that are already on the server and imgPaths collects
                // local files to upload. The two lists are sent as separate arguments.
                List<String> urlPaths = new ArrayList<>();
                ArrayList<String> imgPaths = new ArrayList<>();
                // When no image is selected, nothing else is checked and only the toast asking for
                // product images is shown.
                if(selectList.size()>0){
                    for (LocalMedia media : selectList) {
                        // Only paths beginning with "http:" or "https:" count as already uploaded.
                        // These go as a JSON list of URLs, while every other path is sent as a
                        // local file to upload.
                        if (media.getPath().startsWith("http:") || media.getPath().startsWith("https:")) {
                            urlPaths.add(media.getPath());
                        } else {
                            // A file the picker has already compressed is sent through its
                            // compressed path. Any other local file is passed through
                            // WWReviewUtil.getCompressPath first.
                            if (media.isCompressed()) {
                                imgPaths.add(media.getCompressPath());
                                Log.i("图片-----》", media.getCompressPath());
                            } else {
                                imgPaths.add(WWReviewUtil.getCompressPath(media.getPath()));
                                Log.i("图片-----》", media.getPath());
                            }
                        }
                    }
                    // The checks run in this order: title, category, every SKU row, then freight.
                    // The first one that fails shows a toast and returns before the loading
                    // indicator appears, so nothing is sent.
                    if(etnMainTitle.getText().toString().equals("")){
                        ToastUtil.shortToast(mContext,"请输入标题");
                        return;
                    }
                    if(productCatogary.equals("")){
                        ToastUtil.shortToast(mContext,"请输入类目");
                        return;
                    }
                    // Every adapter row is a Status edited in the SKU list. Each row becomes one
                    // SkuData in the same order, and a missing id is sent as an empty string
                    // instead of null.
                    ArrayList<Status> dataList = (ArrayList<Status>) headerAndFooterAdapter.getData();
                    ArrayList<SkuData> skuList = new ArrayList<>();
                    for(int i=0;i<dataList.size();i++){
                        String price = dataList.get(i).getPrice();
                        String type = dataList.get(i).getType();
                        String piece = dataList.get(i).getPiece();
                        String shareProductId = dataList.get(i).getId();
                        if(shareProductId==null){
                            shareProductId = "";
                        }
                        LogUtil.e("fdasfdafdsa",shareProductId+"--");
                        // A single row with a null or empty price, type or stock stops the whole
                        // save.
                        if(price==null||type==null||piece==null||price.equals("")||type.equals("")||piece.equals("")){
                            ToastUtil.shortToast(mContext,"有未填写项");
                            return;
                        }
                        skuList.add(new SkuData(type,price,piece,shareProductId));

                    }
                    // Gson turns the SKU list into a JSON array string, which goes to
                    // addProductModify as skuListJson.
                    String skuListJson = gson.toJson(skuList);
                    LogUtil.e("fasdfsafasfs",skuListJson.toString());
                    ArrayList<String> cutImgs = new ArrayList<>();
                    // StringUtils.cutStringByImgTag splits the detail HTML. Only pieces that
                    // contain the text "< img", with its space, go to StringUtils.getImgSrc, and
                    // the results are kept in order in cutImgs, which is sent along with the full
                    // detail.
                    ArrayList<String> imgList = StringUtils.cutStringByImgTag(prdDetail);
                    for (int i=0;i<imgList.size();i++){
                        String cutStr = imgList.get(i);
                        if(cutStr.contains("< img")){
                            String result = StringUtils.getImgSrc(cutStr);
                            LogUtil.e("hhhhhhhhhhhhhh",result);
                            cutImgs.add(result);
                        }
                    }
                    for(int i=0;i<cutImgs.size();i++){
                        LogUtil.e("fdasfsafsda",cutImgs.get(i).toString());
                    }
                    for(int i=0;i<imgPaths.size();i++){
                        LogUtil.e("fdasfsafsdaImgage",imgPaths.get(i).toString());
                    }

                    if (fee.equals("")){
                        ToastUtil.shortToast(mContext,"请选择运费");
                        return;
                    }
                    // The loading indicator stays up until onActionSucc's save branch or
                    // onActionFail hides it.
                    LoadingUtil.show(mContext);
                    LogUtil.e("fdasfsafadsfdsa",itemId+"-"+etnMainTitle.getText().toString()+"-"+productCatogary+"-"+skuListJson+"-"+typeId+"-"+prdDetail+"-"+fee+"-"+recomment+"-"+imgBannerJson);
                    // Existing images go as a JSON array of URLs and new ones as a list of file
                    // paths, and the SKU list goes as JSON text.
                    iShop.addProductModify(itemId,etnMainTitle.getText().toString(),productCatogary,skuListJson,typeId,gson.toJson(urlPaths),imgPaths,prdDetail,cutImgs,fee,recomment );




                }else{
                    ToastUtil.shortToast(mContext,"请选择商品图片");
                }

            }
        });

        // Registering makes the onEvent methods below receive category, type and detail changes.
        // onDestroy unregisters the same object.
        EventBus.getDefault().register(mContext);

        // Builds the 101 freight rows.
        for(int i=0;i<101;i++){

            if(i==0){
                stringFee.add("免邮");
            }else {

                stringFee.add(i+"");
            }
        }

        // Must run after stringFee is filled, because the picker reads the list in setPicker.
        wayChoice();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);

    }

    /**
     * Inflates head_view against the RecyclerView's parent without attaching it, stores its
     * banner, title, category and image buttons in fields, and wires their clicks.
     */
    private View getHeaderView(int btnFlag, View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) mRecyclerView.getParent(), false);
        RelativeLayout rl_rule = view.findViewById(R.id.rl_rule);
        ivTopicPic = view.findViewById(R.id.iv_add_topic_pic);
        ivRelease = view.findViewById(R.id.iv_release);
        banner = view.findViewById(R.id.banner_main_default);
        etnMainTitle = view.findViewById(R.id.etn_main_title);
        tvCatograyName = view.findViewById(R.id.tv_rule_content);
        ivRelease.setVisibility(View.VISIBLE);
        // Opens the category list with TYPE_MESSAGE set to "1". The chosen category comes back as
        // a ProductCatogaryEvent.
        rl_rule.setOnClickListener(new View.OnClickListener()//创建监听对象
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(mContext, CatogaryListActivity.class);
                intent.putExtra("TYPE_MESSAGE", "1");
                startActivity(intent);

            }
        });
        // Both the add-image icon and the release icon open the same dialog, which leads to
        // callCamera or callImage.
        ivTopicPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(mContext);
                photoPickerDialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
                    @Override
                    public void onCameraPick() {
                        callCamera();
                    }

                    @Override
                    public void onGalleryPick() {
                        callImage();
                    }

                    @Override
                    public void onPostCameraPick() {

                    }
                });
                photoPickerDialog.showDialog(llMain);
            }
        });
        // Tapping a banner image opens the picture editor with the current selectList under
        // "classify_id". Its result comes back as request code 201.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, @Nullable Object model, int position) {
                //跳转图片编辑
                Intent intent = new Intent(mContext, ShoppingPrdPicModifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("classify_id", (Serializable) selectList);
                intent.putExtras(bundle);
                startActivityForResult(intent,201);
            }
        });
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
                    public void onGalleryPick() {
                        callImage();
                    }

                    @Override
                    public void onPostCameraPick() {

                    }
                });
                photoPickerDialog.showDialog(llMain);
            }
        });
        return view;
    }

    /**
     * Inflates footer_view, stores the recommend switch, freight text and type text in fields, and
     * wires the footer's rows.
     */
    private View getFooterView(int btnFlag, View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.footer_view, (ViewGroup) mRecyclerView.getParent(), false);
         switchButton = view.findViewById(R.id.recomment_switch);
        RelativeLayout rlShow = view.findViewById(R.id.rl_show);
        RelativeLayout rlInfo = view.findViewById(R.id.rl_prd_detail);
        RelativeLayout rlFee = view.findViewById(R.id.rl_fee);
        RelativeLayout rl_rule = view.findViewById(R.id.rl_rule);
         tvRuleFee = view.findViewById(R.id.tv_rule_fee);
         tvTypeName = view.findViewById(R.id.tv_rule_content);


        // Opens the sort manager with "addPrd" as classify_id. The chosen type comes back as a
        // SortEvent.
        rl_rule.setOnClickListener(new View.OnClickListener()//创建监听对象
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(mContext, ShoppingSortManagerActivity.class);
                intent.putExtra("classify_id", "addPrd");
                startActivity(intent);
            }
        });
        // pvFee is built in wayChoice, which onCreate calls after this footer exists.
        rlFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvFee.show();
            }
        });
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    recomment = "1";
                }else{
                    recomment = "2";
                }
            }
        });
        // Wraps prdDetail in a Note and opens the article editor with flag 1. The edited HTML
        // comes back as a PrdDetailChangeEvent. The Note's other fields are filled with fixed
        // values.
        rlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Note n = new Note();
                LogUtil.e("fdsafasfsafds",prdDetail);
                n.setContent(prdDetail);
                n.setTitle("");
                n.setGroupId(groupId);
                n.setGroupName("默认笔记");
                n.setType(2);
                n.setBgColor("#FFFFFF");
                n.setIsEncrypt(0);
                n.setCreateTime(CalendarUtil.date2string(new Date()));
                n.setId(Integer.parseInt("2"));
                n.setAct_id("2");
                n.setChkRemark("2");
                n.setStatus("2");

                Intent intent = new Intent(mContext, ModifyNewArticleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("note", n);
                intent.putExtra("data", bundle);
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });
        // Appends the rows from DataServer.getSampleData(1) as extra SKU entries, which the user
        // then fills in.
        rlShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerAndFooterAdapter.addData(DataServer.getSampleData(1));
                LogUtil.e("fdasfsafdsaf","fdasfsafdsa");
            }
        });
        return view;
    }

    /**
     * Returns a listener that removes the clicked view from the adapter's header views.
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
     * Returns a listener that removes the clicked view from the adapter's footer views.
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

    /**
     * Creates the adapter, sets it on the list, and gives it an item click listener that does
     * nothing. onCreate then adds the header and footer and sets the adapter again.
     */
    private void initAdapter() {
         headerAndFooterAdapter = new HeaderAndFooterAdapter(PAGE_SIZE);

        headerAndFooterAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(headerAndFooterAdapter);
        headerAndFooterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
            }
        });
        headerAndFooterAdapter.getData();

    }

    //相册
    public void callImage() {
        // Opens the gallery for up to 9 images with compression on. Passing selectList marks the
        // current images as already chosen, so the returned list is the whole new selection, which
        // onActivityResult uses to replace selectList.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .sizeMultiplier(0.5f)
                .selectionMedia(selectList)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void callCamera() {

        // Uses the same options as the gallery but opens the camera, so it returns under
        // REQUEST_CAMERA.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .sizeMultiplier(0.5f)
                .selectionMedia(selectList)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable LocalMedia model, int position) {
        //点击图片
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable LocalMedia model, int position) {
        // Glide loads the path whether it is a server URL or a local file, cropped to fill the
        // ImageView.
        Glide.with(itemView.getContext())
                .load(model.getPath())
                .centerCrop()
                .into(itemView);
    }
    /**
     * 选择图片
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Cancelled or failed results leave selectList and the banner unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera returns only the new photo, so it is appended to the current list.
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST://回调图片选择

                    // The gallery's list replaces selectList, so images from the server stay only
                    // if they are included in it.
                    if (requestCode == PictureConfig.REQUEST_CAMERA) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }
                    for (LocalMedia media : selectList) {

                        Log.i("图片-----》", media.getPath());

                    }
                    headerAndFooterAdapter.notifyDataSetChanged();
                    // With at least one image, the add-picture icon is hidden and the banner is
                    // shown, manual only, with the new list.
                    if (selectList.size() > 0) {
                        ivRelease.setVisibility(View.VISIBLE);
                        ivTopicPic.setVisibility(View.GONE);
                        banner.setVisibility(View.VISIBLE);
                        banner.setAutoPlayAble(false);
                        banner.setAdapter(this);
                        banner.setData(selectList, new ArrayList<String>());

                    }
                    break;
                // Result of the picture editor opened from a banner click. Its list under
                // "classify_id" replaces selectList and is shown again.
                case 201:
                    LogUtil.e("fdasfdsafsa","fdasfdas");
                    selectList = data.getParcelableArrayListExtra("classify_id");//集合

                    banner.setData(selectList, new ArrayList<String>());
                    break;
            }
        }
    }
    private void wayChoice() {
        //条件选择器
        pvFee = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                tvRuleFee.setText(stringFee.get(options1));
                fee = options1 + "";
                LogUtil.e("fsadfasfsa",options1+"--");
            }
        })
                .setLineSpacingMultiplier(2f)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .isDialog(false)
                .build();

        pvFee.setPicker(stringFee);

        // The bottom placement and slide animation are applied only when the picker returns a
        // dialog with a window.
        Dialog mDialog = pvFee.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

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
     * Sets the category id that saving checks and shows the category's type text.
     */
    public void onEvent(ProductCatogaryEvent event){
        productCatogary = event.getId();
        tvCatograyName.setText(event.getType());

    }
    /**
     * Sets the type id sent on save and shows the type's name in the footer.
     */
    public void onEvent(SortEvent event){
         String id = event.getId();
         String name = event.getName();
         typeId = id;
        tvTypeName.setText(name);
    }

        /**
         * Replaces the detail HTML that saving sends and scans for images.
         */
        public void onEvent(PrdDetailChangeEvent event) {
            LogUtil.e("prdDetailJ",event.getDetail());
            prdDetail = event.getDetail();
        }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only this action fills the form. Every other successful action reaches the else branch
        // below.
        if ("PRD_DETAIL_MODIFY".equals(result.getAction())) {
            ShoppingPrdDetailModifyResult res = (ShoppingPrdDetailModifyResult) result;
            ShoppingPrdDetailMoidfyData dat = res.getData();
            PrdDetailModifyData dataItem = dat.getItem();
            if(dataItem!=null){
                String name = dataItem.getName();
                String cate_name = dataItem.getCate_name();
                String type_name = dataItem.getType_name();
                String freight = dataItem.getFreight();
                String is_recommend = dataItem.getIs_recommend();
                String cate_id = dataItem.getCate_id();
                String type_id = dataItem.getType_id();
                prdDetail = dataItem.getDetail();
                ArrayList<String> imgList = dataItem.getItem_img();


                etnMainTitle.setText(name);
                tvCatograyName.setText(cate_name);
                tvTypeName.setText(type_name);
                // A freight of "0" or "0.00" shows the free-shipping label. fee still keeps the
                // server string, for example "12.00" stays "12.00", not a picker index.
                if(freight.equals("0")||freight.equals("0.00")){
                    tvRuleFee.setText("包邮");
                }else{

                    tvRuleFee.setText(freight);
                }

                productCatogary = cate_id;
                fee = freight;
                typeId = type_id;
                // Only "1" turns the switch on. Its listener then sets recomment to match.
                if(is_recommend.equals("1")){
                    switchButton.setChecked(true);
                }else{
                    switchButton.setChecked(false);
                }

                // Each server image URL becomes a LocalMedia appended to selectList and is shown
                // in the banner.
                if(!ListUtil.isEmpty(imgList)){
                    if (imgList.size()>0){
                        ivTopicPic.setVisibility(View.GONE);

                        // Server URLs are appended to selectList as LocalMedia. When saving, those
                        // starting with "http:" or "https:" go back as existing URLs instead of being uploaded
                        // again.
                        for(String url : imgList){
                            selectList.add(new LocalMedia(url));
                        }
                        banner.setVisibility(View.VISIBLE);
                        banner.setAutoPlayAble(false);
                        banner.setAdapter(this);
                        banner.setData(selectList, new ArrayList<String>());
                    }

                }

            }

            // Each SKU becomes a Status row: stock goes to piece, properties_name goes to type,
            // and the id is kept so saving sends it back as shareProductId.
            List<SkuData> sku = dat.getSku();
            if(!ListUtil.isEmpty(sku)){
                List<Status> list = new ArrayList<>();
                for(SkuData sk : sku){
                    Status s = new Status();
                    s.setPiece(sk.getStock());
                    s.setPrice(sk.getPrice());
                    s.setType(sk.getProperties_name());
                    s.setId(sk.getId());
                    list.add(s);
                }
                headerAndFooterAdapter.addData(list);
            }
        }else{
            // A successful action other than the load is the save. The activity hides the loading
            // indicator and closes.
            ToastUtil.shortToast(mContext,"商品发布成功");
            LoadingUtil.hide();
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        // Shows the server's message and hides the loading indicator, so the user can correct the
        // form and save again.
        super.onActionFail(result);

    ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }

    @OnClick({R.id.iv_back})
    void doBack(){
        finish();
    }
}
