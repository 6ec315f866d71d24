/*
 * Enrollment screen for a vote. The user enters a name and phone, picks a contestant introduction
 * on VoteSelectorActivity, and chooses up to five images; doSent then hands everything to
 * IVote.voteEnroll. The introduction comes back as a SelectorChangeEvent handled by onEvent, and
 * the EventBus registration in onCreate is undone in onDestroy. Picked images come back through
 * onActivityResult and replace selectList, which the grid adapter displays. onActionSucc and
 * onActionFail both hide the loading indicator that doSent shows.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.SelectorChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.custom.FullyGridLayoutManager;
import com.talrevex.xuanhelp.view.custom.adapter.GridImageAdapter;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.talrevex.xuanhelp.view.ui.vote
 * @Description: 报名页面
 */
@WLayout(layoutId = R.layout.activity_vote_part_in)
public class VotePartInActivity extends BaseActivity {

	@BindView(R.id.tv_tag)
	TextView tvTag;
	@BindView(R.id.rl_add_pic)
	RecyclerView recyclerView;
	/**
	 * Grid adapter over selectList; its add-picture callback opens the photo picker dialog.
	 */
	private GridImageAdapter adapter;
	@BindView(R.id.ll_main)
	LinearLayout llMain;
	@BindView(R.id.etn_name)
	EditText etnName;
	@BindView(R.id.etn_phone)
	EditText etnPhone;
	@BindView(R.id.tv_tag_introduce)
	TextView tvTagIntroduce;
	@BindView(R.id.tv_introduce)
	TextView tvIntroduce;
	@BindView(R.id.iv_deadline)
	ImageView ivDeadline;
	@BindView(R.id.rl_deadline)
	RelativeLayout rlDeadline;
	@BindView(R.id.ll_header)
	LinearLayout llHeader;
	@BindView(R.id.btn_sent)
	Button btnSent;

	/**
	 * Media chosen in the picker. Each picker result replaces it entirely, it is passed back to
	 * the picker as the preselection, and it must be non-empty for doSent to submit.
	 */
	private List<LocalMedia> selectList = new ArrayList<>();

	IVote iVote;

	/**
	 * Contestant introduction received from the selector screen; it starts empty, so doSent
	 * rejects submission until an event arrives.
	 */
	String introduceInfo="";
	String voteId="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The vote id arrives under the "classify_id" key and is passed unchanged to voteEnroll.
		voteId = getIntent().getStringExtra("classify_id");

		FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,
				4, GridLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(manager);
		adapter = new GridImageAdapter(mContext, onAddPicClickListener);
		adapter.setList(selectList);
		// Capped at five to match maxSelectNum in both picker calls.
		adapter.setSelectMax(5);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				if (selectList.size() > 0) {
					LocalMedia media = selectList.get(position);
					String pictureType = media.getPictureType();
					int mediaType = PictureMimeType.pictureToVideo(pictureType);
					// pictureToVideo maps the media's type string to a code: 1 opens the image
					// preview at the tapped position, 2 plays the video path, 3 plays the audio
					// path, and any other code does nothing.
					switch (mediaType) {
						case 1:
							// 预览图片
							PictureSelector.create(VotePartInActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
							break;
						case 2:
							// 预览视频
							PictureSelector.create(VotePartInActivity.this).externalPictureVideo(media.getPath());
							break;
						case 3:
							// 预览音频
							PictureSelector.create(VotePartInActivity.this).externalPictureAudio(media.getPath());
							break;
					}
				}
			}
		});

		EventBus.getDefault().register(mContext);


		iVote = mController.getIVote(mContext, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(mContext);
	}


	@Override
	public void onActionSucc(Result action) {
		super.onActionSucc(action);
		//报名
		if ("VOTE_ENROLL".equals(action.getAction())) {
			LoadingUtil.hide();
			ToastUtil.shortToast(mContext,"报名成功");
			finish();
		}
	}

	@Override
	public void onActionFail(Result action) {
		super.onActionFail(action);
		// Any failure, whatever the action, shows the result's message and hides the loader.
		ToastUtil.shortToast(mContext,action.getMsg());
		LoadingUtil.hide();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result leaves selectList untouched; only RESULT_OK together with the
		// picker's request code replaces it.
		switch (resultCode) {
			case RESULT_OK:
				if (requestCode == PictureConfig.CHOOSE_REQUEST) {
					// The picker returns the full selection, because the current list was passed
					// in as selectionMedia. The new list object must be handed to the adapter
					// again, since the adapter still holds the old reference.
					selectList = PictureSelector.obtainMultipleResult(data);
					for (LocalMedia media : selectList) {
						Log.i("图片-----》", media.getPath());
					}
					adapter.setList(selectList);
					adapter.notifyDataSetChanged();
				}
				break;
		}
	}

	/**
	 * Shows a dialog anchored to the main layout that offers gallery or camera; the post-camera
	 * callback is left empty.
	 */
	private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
		@Override
		public void onAddPicClick() {
			final PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(mContext);
			photoPickerDialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
				@Override
				public void onGalleryPick() {
					callImage();
				}

				@Override
				public void onCameraPick() {
					callCamera();
				}

				@Override
				public void onPostCameraPick() {
					//不需要
				}
			});
			photoPickerDialog.showDialog(llMain);
		}
	};

	/**
	 * 获取本地媒体库图片
	 */
	public void callImage() {
		//调用Picture模块
		PictureSelector.create(VotePartInActivity.this)
				.openGallery(PictureMimeType.ofImage())
				.theme(R.style.picture_QQ_style)
				.maxSelectNum(5)
				.minSelectNum(0)
				.imageSpanCount(3)
				.selectionMode(2)
				.previewImage(true)
				.previewVideo(false)
				.enablePreviewAudio(false)
				.isCamera(false)
				.isZoomAnim(true)
				.enableCrop(false)// 是否裁剪
				.compress(true)// 是否压缩
				.synOrAsy(true)//同步false或异步true 压缩
				.sizeMultiplier(0.5f)
				.selectionMedia(selectList)
				.cropCompressQuality(90)// 裁剪压缩质量
				.minimumCompressSize(100)// 小于多少kb的图片不压缩
				.forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
	}

	/**
	 * 拍照
	 */
	public void callCamera() {
		//调用Picture模块
		PictureSelector.create(VotePartInActivity.this)
				.openCamera(PictureMimeType.ofImage())
				.theme(R.style.picture_QQ_style)
				.maxSelectNum(5)
				.minSelectNum(0)
				.imageSpanCount(3)
				.selectionMode(2)
				.previewImage(true)
				.previewVideo(false)
				.enablePreviewAudio(false)
				.isCamera(false)
				.isZoomAnim(true)
				.enableCrop(false)// 是否裁剪
				.compress(true)// 是否压缩
				.synOrAsy(true)//同步false或异步true 压缩
				.sizeMultiplier(0.5f)
				.selectionMedia(selectList)
				.cropCompressQuality(90)// 裁剪压缩质量
				.minimumCompressSize(100)// 小于多少kb的图片不压缩
				.forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
	}

	@OnClick(R.id.iv_back)
	void doBack() {
		finish();
	}

	@OnClick(R.id.btn_sent)
	void doSent() {

		LogUtil.e("2322342342",selectList.size()+"--");

		// Checks run in the order name, phone, introduction, images. The first failure shows its
		// prompt and returns before the loader appears. Name and phone are not trimmed, so spaces
		// alone pass.
		if(etnName.getText().toString().equals("")){
			ToastUtil.shortToast(mContext,"请输入您的姓名");
			return;
		}

		if(etnPhone.getText().toString().equals("")){
			ToastUtil.shortToast(mContext,"请输入您的电话");
			return;
		}

		if(introduceInfo.equals("")){
			ToastUtil.shortToast(mContext,"请输入选手介绍");
			return;
		}

		if(selectList.size()==0){
			ToastUtil.shortToast(mContext,"至少添加一张图片");
			return;
		}

		// Only local file paths are sent; the LocalMedia objects themselves are not passed to the
		// controller.
		ArrayList<String> stringList=new ArrayList<>();
		for(LocalMedia media:selectList){
			stringList.add(media.getPath());
		}
		// The loader stays until onActionSucc or onActionFail hides it.
		LoadingUtil.show(mContext);

		iVote.voteEnroll(voteId,etnName.getText().toString(),etnPhone.getText().toString(),introduceInfo,stringList);
	}

	@OnClick(R.id.rl_deadline)
	void doIntroduce() {
		Intent intent = new Intent(mContext, VoteSelectorActivity.class);
		// The current introduction is passed under "id" for the selector; the reply comes back
		// through onEvent rather than as an activity result.
		intent.putExtra("id",introduceInfo);
		startActivity(intent);
	}

	/**
	 * Receives the selector's choice: the getCity value becomes both the stored introduction and
	 * the displayed text, which lets the introduction check in doSent pass.
	 */
	public void onEvent(SelectorChangeEvent event){
		introduceInfo=event.getCity();
		tvIntroduce.setText(event.getCity());
	}
}
