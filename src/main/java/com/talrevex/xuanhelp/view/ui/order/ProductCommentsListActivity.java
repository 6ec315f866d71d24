/*
 * Shows a product's reviews, filtered by rating category, with a row of four selectable tags above
 * a list. onCreate reads the product id from the intent and requests category "0". It also wires
 * the tags so that each pick stores its index in type and requests that category again. Each
 * successful PRD_ALL_COMMENT_LIST result rebuilds the tags with the returned counts, reselects the
 * tag held in type, and then either fills the list or shows the empty-state view. Each list row
 * builds its own picture grid for the review's images.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.RecyclerViewDivider;
import com.talrevex.xuanhelp.view.ui.common.ImagePagerActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

//商品评论列表
@WLayout(layoutId = R.layout.activity_my_comments)
public class ProductCommentsListActivity extends BaseActivity {

    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.stateView)
    StateView stateView;
    /**
     * Request interface taken from the controller with this activity as the listener; its answers
     * arrive in onActionSucc.
     */
    IShop iShop;

    WBaseRecyclerAdapter<CommentsData> commentsDataWBaseRecyclerAdapter;
    private TagAdapter<String> mAdapter;
    String prdId;
    /**
     * Index of the selected tag, kept as a string and read back in onActionSucc to reselect that
     * tag after the tags are rebuilt; "0" matches the first tag and the first request.
     */
    String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This id is passed unchanged to every request, so every category shown belongs to the
        // same product.
        prdId = getIntent().getStringExtra("classify_id");
        iShop = mController.getiShop(mContext, this);
        // The first argument is "1" in every request; the second is the tag index used as the
        // category.
        iShop.allCommentList("1", "0", prdId);
        idFlowlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The set is empty when the user deselects a tag, so no request is made then; if
                // it holds several entries, each one sends a request and the last one is left in
                // type.
                for (Integer integer : selectPosSet) {
                    type = integer + "";
                    iShop.allCommentList("1", integer + "", prdId);
                    LogUtil.e("fdsafasfsa", integer + "--");
                }
            }
        });

        initAdapter();
        rvComments.setLayoutManager(new LinearLayoutManager(mContext));
        rvComments.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.VERTICAL));
        rvComments.setAdapter(commentsDataWBaseRecyclerAdapter);

        // The empty layout is shown until a successful result with comments hides it.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();
    }


    private void initAdapter() {
        // The adapter starts with an empty list; onActionSucc replaces it through setList.
        commentsDataWBaseRecyclerAdapter = new WBaseRecyclerAdapter<CommentsData>(mContext, new ArrayList<CommentsData>(), R.layout.item_comments_list) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<CommentsData> list, final int position) {
                super.convert(holder, list, position);
                CommentsData commentsData = list.get(position);
                String headimg = commentsData.getHeadimg();
                String content = commentsData.getContent();
                String nickName = commentsData.getNickname();
                String stars = commentsData.getStars();
                String answer = commentsData.getAnswer();
                String createTime = commentsData.getCreate_time();

                final ArrayList<String> evaluateImgs = commentsData.getEvaluate_img();
                MaterialRatingBar materialRatingBar = (MaterialRatingBar) holder.getView(R.id.library_tinted_wide_ratingbar);
                final SimpleDraweeView sdv = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                final RecyclerView rvPic = (RecyclerView) holder.getView(R.id.rvl_pic_list);

                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                TextView tvReply = (TextView) holder.getView(R.id.tv_store_reply);
                TextView tvDate = (TextView) holder.getView(R.id.tv_date);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                tvContent.setText(content);
                tvName.setText(nickName);
                // create_time holds seconds, so multiplying by 1000 gives milliseconds before
                // formatting, e.g. "1500000000" becomes 1500000000000.
                tvDate.setText(CalendarUtil.getCurrentDate(Long.parseLong(createTime) * 1000));

                sdv.setImageURI(UriUtil.getImage(headimg));

                // An empty answer hides the reply line. Visibility is set in both branches so that
                // a recycled row does not keep the previous review's reply.
                if (answer.equals("")) {
                    tvReply.setVisibility(View.GONE);
                } else {
                    tvReply.setText("店家回复：" + answer);
                    tvReply.setVisibility(View.VISIBLE);
                }

                // stars is a numeric string, e.g. "4" gives a rating of 4.0.
                materialRatingBar.setRating(Float.parseFloat(stars));

                // A new picture adapter is made on every bind, so a recycled row never shows the
                // previous review's images. Its name hides the outer adapter field inside this
                // method.
                final WBaseRecyclerAdapter<String> commentsDataWBaseRecyclerAdapter = new WBaseRecyclerAdapter<String>(ProductCommentsListActivity.this.mContext, new ArrayList<String>(), R.layout.item_comments_pic) {
                    @Override
                    public void convert(ViewHolder holderPic, final ArrayList<String> pics, final int picPosition) {
                        super.convert(holderPic, pics, picPosition);
                        String url = pics.get(picPosition);
                        SimpleDraweeView sdv = (SimpleDraweeView) holderPic.getView(R.id.sdv_pic);
                        sdv.setImageURI(UriUtil.getImage(url));
                        sdv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImagePagerActivity.ImageSize size = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                                // The whole picture list and the tapped index are passed, so the
                                // pager opens on that image, sized from the tapped thumbnail's
                                // measured width and height.
                                ImagePagerActivity.startImagePagerActivity(ProductCommentsListActivity.this.mContext, pics, picPosition, size);
                            }
                        });
                    }
                };
                // The grid holds four thumbnails per row.
                rvPic.setLayoutManager(new GridLayoutManager(ProductCommentsListActivity.this.mContext, 4));
                rvPic.setAdapter(commentsDataWBaseRecyclerAdapter);
                // With no images the grid keeps its empty list and shows nothing.
                if (!ListUtil.isEmpty(evaluateImgs)) {
                    commentsDataWBaseRecyclerAdapter.setList(evaluateImgs);
                    commentsDataWBaseRecyclerAdapter.notifyDataSetChanged();
                }
            }
        };
    }


    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Any other action coming through the same listener is passed only to the base class.
        if ("PRD_ALL_COMMENT_LIST".equals(result.getAction())) {
            AllCommentData allCommentData = ((AllCommentResult) result).getData();
            CountData countData = allCommentData.getCount();
            // Tag positions match the category sent to allCommentList: 0 uses getAll, 1 getWell, 2
            // getGood and 3 getBad, and each label shows its count.
            String[] mVals = new String[]
                    {"全部(" + countData.getAll() + ")", "好评(" + countData.getWell() + ")", "中评(" + countData.getGood() + ")", "差评(" + countData.getBad() + ")"};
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
            // A new TagAdapter starts with nothing selected, so the tag held in type is selected
            // again; e.g. after the user picks position 2, type is "2" and that tag stays
            // highlighted.
            mAdapter.setSelectedList(Integer.parseInt(type));
            ArrayList<CommentsData> commentsDataArrayList = allCommentData.getComments();
            if (!ListUtil.isEmpty(commentsDataArrayList)) {
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }

                commentsDataWBaseRecyclerAdapter.setList(commentsDataArrayList);
                commentsDataWBaseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty result clears the old rows, so comments from the previously chosen
                // category are not left under the empty view.
                commentsDataWBaseRecyclerAdapter.setList(new ArrayList<CommentsData>());
                commentsDataWBaseRecyclerAdapter.notifyDataSetChanged();

                if (stateView != null) {
                    stateView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }
}
