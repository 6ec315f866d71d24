/*
 * Searches for a user by phone number and shows the match as a tappable card. A text watcher shows
 * the search button only while the input is non-empty and hides the result and scan panels on
 * every edit. doSearch rejects empty input and sends getIMFriendSearch. A successful
 * IM_FRIEND_SEARCH reply fills the card's avatar and name and wires the card to open
 * PersonalDetailActivity for that user. Any failed action shows the server message as a toast.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.FriendData;
import com.talrevex.xuanhelp.model.im.SearchResult;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.ui.common.PersonalDetailActivity;

@WLayout(layoutId = R.layout.activity_im_add_friend)
public class IMAddFriendActivity extends BaseActivity {


    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.sdv_pic_search)
    SimpleDraweeView sdvPicSearch;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_friend)
    RelativeLayout rlFriend;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;

    /**
     * Obtained with this activity as receiver, so search replies reach onActionSucc and
     * onActionFail.
     */
    IIMRongCould iimRongCould;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iimRongCould = mController.getIimRongCould(mContext, this);
        // Every edit re-runs this watcher, so the button and panels always follow the current
        // input.
        etType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "1" shows the button; deleting back to empty text hides it again.
                if (s.length() > 0) {
                    btnSearch.setVisibility(View.VISIBLE);
                } else {
                    btnSearch.setVisibility(View.GONE);
                }
                // Hiding the result on each edit keeps a card from an earlier search from standing
                // next to a changed number.
                rlFriend.setVisibility(View.GONE);
                rlScan.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_search)
    void doSearch() {
        // Only the exact empty string is rejected; input of spaces is sent as it is.
        if (etType.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入手机号");
            return;
        }
        iimRongCould.getIMFriendSearch(etType.getText().toString());
    }


    /**
     * An empty handler: taps on the scan panel do nothing here.
     */
    @OnClick(R.id.rl_scan)
    void rlScan() {

    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // The result is cast to SearchResult only after its action string has been checked.
        if ("IM_FRIEND_SEARCH".equals(result.getAction())) {
            rlFriend.setVisibility(View.VISIBLE);
            rlScan.setVisibility(View.GONE);
            FriendData data = ((SearchResult) result).getData();
            // Declared final so the anonymous click listener below can capture it.
            final String id = data.getId();
            String nickname = data.getNickname();
            String headimg = data.getHeadimg();
            sdvPicSearch.setImageURI(UriUtil.getImage(headimg));
            tvName.setText(nickname);

            // The listener is replaced on each successful search, so a tap opens the most recent
            // match.
            rlFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonalDetailActivity.class);
                    // The user id is passed under the "classify_id" key.
                    intent.putExtra("classify_id", id);
                    startActivity(intent);


                }
            });
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Failures of any action are shown, not only failures of the search.
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
