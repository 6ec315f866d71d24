/*
 * Shows a store's customer comments filtered by rating tab and lets the store answer them.
 * onCreate asks the IShop controller for tab 0 and wires the tag bar, the list and touch handling.
 * Each server reply comes back through onActionSucc, keyed by its action string. A comments reply
 * rebuilds the four count-labelled tabs, reselects the tab held in type, and then fills the list
 * or shows the empty state. Tapping a comment's reply button stores its id in idCommend and opens
 * the input row; doSent posts the text, and a successful reply hides the input and reloads the
 * current tab.
 */
package com.talrevex.xuanhelp.view.ui.shopping.mystore;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.AllCommentData;
import com.talrevex.xuanhelp.model.AllCommentResult;
import com.talrevex.xuanhelp.model.CountData;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.order.entity.CommentsData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.CommonUtils;
import com.talrevex.xuanhelp.view.custom.RecyclerViewDivider;
import com.talrevex.xuanhelp.view.ui.common.ImagePagerActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 我的商家评价
 */
@WLayout(layoutId = R.layout.activity_my_comments_store)
public class MyStoreCommentsActivity extends BaseActivity {

  @BindView(R.id.id_flowlayout)
  TagFlowLayout idFlowlayout;
  @BindView(R.id.rv_comments)
  RecyclerView rvComments;
  @BindView(R.id.stateView)
  StateView stateView;
  @BindView(R.id.circleEt)
  EditText editText;
  @BindView(R.id.btn_sent)
  Button btnSent;
  @BindView(R.id.editTextBody)
  LinearLayout editTextBody;
  @BindView(R.id.ll_bottom_view)
  LinearLayout llBottomView;
  /**
   * Recreated on every comments reply because its labels carry the latest counts.
   */
  private TagAdapter<String> mAdapter;

  IShop iShop;
  /**
   * Index of the selected tab as text, 0 to 3, matching the labels built in onActionSucc. It is
   * resent on reloads and parsed back to reselect the tab.
   */
  String type = "0";
  String prdId;
  WBaseRecyclerAdapter<CommentsData> commentsDataWBaseRecyclerAdapter;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    prdId = getIntent().getStringExtra("classify_id");
    // The controller is given this activity, so its results arrive in onActionSucc and
    // onActionFail.
    iShop = mController.getiShop(mContext, this);
    // Loads tab 0 before any tab is chosen, matching the initial value of type.
    iShop.commentsManagerment("0", "1");
    idFlowlayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {

      }
    });
    idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
      @Override
      public void onSelected(final Set<Integer> selectPosSet) {
        // Each selected index updates type and sends its own request. With an empty set nothing is
        // sent and type keeps the previous tab.
        for (Integer i : selectPosSet) {
          type = i + "";
          iShop.commentsManagerment(i + "", "1");
          LogUtil.e("fdsafasfsa", i + "--");
        }
      }
    });

    initAdapter();
    rvComments.setLayoutManager(new LinearLayoutManager(mContext));
    rvComments.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
    rvComments.setAdapter(commentsDataWBaseRecyclerAdapter);
    // The empty view stays up until the first comments reply either hides it or leaves it shown.
    stateView.setEmptyResource(R.layout.view_empty);
    stateView.showEmpty();

    rvComments.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(final View v, final MotionEvent event) {
        // While the reply box is open, the first touch on the list only closes it and hides the
        // keyboard. Returning true consumes that touch, so it does not also scroll or tap a row.
        if (editTextBody.getVisibility() == View.VISIBLE) {
          editTextBody.setVisibility(View.GONE);
          CommonUtils.hideSoftInput(editText.getContext(), editText);
          return true;
        }
        return false;
      }
    });
  }

  private void initAdapter() {
    commentsDataWBaseRecyclerAdapter =
        new WBaseRecyclerAdapter<CommentsData>(mContext, new ArrayList<CommentsData>(),
            R.layout.item_comments_list) {
          @Override
          public void convert(ViewHolder viewHolder, ArrayList<CommentsData> datas, int position) {
            super.convert(viewHolder, datas, position);
            CommentsData data = datas.get(position);

            // 评价的id
            final String id = data.getId();
            String headimg = data.getHeadimg();
            String content = data.getContent();
            String nickname = data.getNickname();
            String stars = data.getStars();
            String create_time = data.getCreate_time();
            String answer = data.getAnswer();
            ArrayList<String> evaluate_img = data.getEvaluate_img();

            MaterialRatingBar materialRatingBar =
                (MaterialRatingBar) viewHolder.getView(R.id.library_tinted_wide_ratingbar);
            SimpleDraweeView sdvPic = (SimpleDraweeView) viewHolder.getView(R.id.sdv_pic);
            RecyclerView rvlPicList = (RecyclerView) viewHolder.getView(R.id.rvl_pic_list);
            TextView tv_content = (TextView) viewHolder.getView(R.id.tv_content);
            TextView tv_date = (TextView) viewHolder.getView(R.id.tv_date);
            TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
            Button btnReply = (Button) viewHolder.getView(R.id.btn_reply);
            final TextView tvStoreReply = (TextView) viewHolder.getView(R.id.tv_store_reply);

            tv_content.setText(content);
            tv_name.setText(nickname);

            // create_time holds seconds and is scaled to milliseconds; for example "90" becomes
            // 90000. A non-numeric value throws NumberFormatException here, and the same holds for
            // stars further down.
            String currentDate =
                CalendarUtil.getCurrentDate(Long.parseLong(create_time) * 1000);
            tv_date.setText(currentDate);
            sdvPic.setImageURI(UriUtil.getImage(headimg));
            // An empty answer means the store has not replied yet, so the reply button is offered.
            // Otherwise the prefixed reply is shown and the button hidden. answer must not be
            // null.
            if (answer.equals("")) {
              btnReply.setVisibility(View.VISIBLE);
              tvStoreReply.setVisibility(View.GONE);
            } else {
              tvStoreReply.setText("店家回复：" + answer);
              tvStoreReply.setVisibility(View.VISIBLE);
              btnReply.setVisibility(View.GONE);
            }

            btnReply.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(final View v) {
                // Records which comment the next send targets, since doSent reads this field
                // rather than the row.
                idCommend = id;
                editTextBody.setVisibility(View.VISIBLE);
                llBottomView.setVisibility(View.VISIBLE);
                editText.setText("");
                editText.setHint("说点什么吧");
                editText.requestFocus();
                CommonUtils.showSoftInput(editText.getContext(), editText);
              }
            });

            materialRatingBar.setRating(Float.parseFloat(stars));

            // A fresh picture adapter per bind starts empty, so a recycled row never keeps the
            // pictures of the comment it showed before.
            WBaseRecyclerAdapter<String> mWBaseRecyclerAdapter =
                new WBaseRecyclerAdapter<String>(MyStoreCommentsActivity.this.mContext, new ArrayList<String>(),
                    R.layout.item_comments_pic) {
                  @Override
                  public void convert(final ViewHolder viewHolder, final ArrayList<String> datas,
                      final int position) {
                    super.convert(viewHolder, datas, position);
                    String pic = datas.get(position);
                    final SimpleDraweeView sdvPic =
                        (SimpleDraweeView) viewHolder.getView(R.id.sdv_pic);
                    sdvPic.setImageURI(UriUtil.getImage(pic));

                    sdvPic.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(final View v) {
                        // The tapped thumbnail's measured size is passed along with the whole
                        // picture list and its position, so the pager opens on this picture.
                        int height = v.getMeasuredHeight();
                        int width = v.getMeasuredWidth();
                        ImagePagerActivity.ImageSize imgSize = new ImagePagerActivity.ImageSize(width, height);
                        ImagePagerActivity.startImagePagerActivity(MyStoreCommentsActivity.this.mContext, datas, position,
                            imgSize);
                      }
                    });
                  }
                };

            // Pictures are laid out four per row.
            rvlPicList.setLayoutManager(
                new GridLayoutManager(MyStoreCommentsActivity.this.mContext, 4));
            rvlPicList.setAdapter(mWBaseRecyclerAdapter);

            // With no pictures, the new empty adapter is left as it is, giving an empty grid.
            if (!ListUtil.isEmpty(evaluate_img)) {
              mWBaseRecyclerAdapter.setList(evaluate_img);
              mWBaseRecyclerAdapter.notifyDataSetChanged();
            }
          }
        };
  }

  /**
   * Id of the comment whose reply button was last tapped; it stays null until one is tapped.
   */
  String idCommend;

  @OnClick(R.id.iv_back)
  void doBack() {
    finish();
  }

  @OnClick(R.id.btn_sent)
  void doSent() {
    // Whitespace-only input counts as empty and only shows a toast, so no request is sent.
    String sendMessage = editText.getText().toString().trim();
    if (sendMessage.equals("")) {
      ToastUtil.shortToast(mContext, "请输入回复内容");
      return;
    }
    // 回复评论
    iShop.storeReplyComment(idCommend, editText.getText().toString().trim());
  }

  @Override
  public void onActionSucc(Result result) {
    super.onActionSucc(result);
    String action = result.getAction();
    if ("STORE_COMMENTS_MANAGERMENT".equals(action)) {

      // The cast relies on this action always arriving as an AllCommentResult.
      AllCommentData data = ((AllCommentResult) result).getData();
      CountData count = data.getCount();
      // Label positions match the tab indexes: 0 uses getAll, 1 getWell, 2 getGood and 3 getBad,
      // each count shown in brackets after its label.
      final String[] mVals = {
          "全部(" + count.getAll() + ")", "好评(" + count.getWell() + ")",
          "中评(" + count.getGood() + ")", "差评(" + count.getBad() + ")"
      };
      final LayoutInflater mInflater = LayoutInflater.from(mContext);
      mAdapter = new TagAdapter<String>(mVals) {

        @Override
        public View getView(FlowLayout parent, int position, String s) {
          TextView tv = (TextView) mInflater.inflate(R.layout.tv, idFlowlayout, false);
          tv.setText(s);
          return tv;
        }
      };

      idFlowlayout.setAdapter(mAdapter);
      // The new adapter starts with nothing selected, so the tab in type is reselected; with type
      // "2" the third label stays highlighted.
      mAdapter.setSelectedList(new int[] { Integer.parseInt(type) });

      ArrayList<CommentsData> commentsList = data.getComments();

      // A non-empty list replaces the rows and hides the empty view.
      if (!ListUtil.isEmpty(commentsList)) {
        if (null != stateView) {
          stateView.setVisibility(View.GONE);
        }
        commentsDataWBaseRecyclerAdapter.setList(commentsList);
        commentsDataWBaseRecyclerAdapter.notifyDataSetChanged();
      } else {
        // An empty or missing list clears the old rows, so the previous tab's comments do not
        // linger behind the empty view.
        commentsDataWBaseRecyclerAdapter.setList(new ArrayList<CommentsData>());
        commentsDataWBaseRecyclerAdapter.notifyDataSetChanged();
        if (null != stateView) {
          stateView.setVisibility(View.VISIBLE);
        }
      }
    } else if ("STORE_REPLY_COMMENTS".equals(action)) {
      // After a successful reply the input closes and the current tab reloads, so the answered
      // comment shows the store reply instead of the button.
      if (editTextBody.getVisibility() == View.VISIBLE) {
        editTextBody.setVisibility(View.GONE);
        CommonUtils.hideSoftInput(editText.getContext(), editText);
      }
      iShop.commentsManagerment(type, "1");
    }
  }

  @Override
  public void onActionFail(Result result) {
    // Failures get only the base class handling; the reply box and list are left unchanged.
    super.onActionFail(result);
  }
}
