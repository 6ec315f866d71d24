/*
 * Sends the instant-messaging social actions: friend requests and lists, remarks, blacklist
 * changes, and group create, detail, invite, kick, quit, notice and nickname calls. Each method
 * fills the map from Controller.getParams() with its fields and makes one inherited request or
 * requestMultipart call, keyed by an action string. The server keys differ in case between calls
 * ("groupID" in some, "groupid" in others), so each method's keys must be kept as written. The
 * class keeps no fields of its own, so calls have no required order.
 */
package com.talrevex.xuanhelp.view.business.implement;

import android.content.Context;

import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.view.business.BaseImpl;
import com.talrevex.xuanhelp.view.business.IIMRongCould;

import java.io.File;
import java.util.HashMap;

/**
 * Implements the IIMRongCould contract through BaseImpl; all results go through the inherited
 * request path, not through return values.
 */
public class IMRongCloudImpl extends BaseImpl implements IIMRongCould {

    /**
     * The listener is only handed to the superclass; this class does not store it.
     */
    public IMRongCloudImpl(Context context, IActionListener listener) {
        super(context, listener);
    }

    @Override
    public void getIMFriendApply(String friendId,String applyContent) {
        HashMap<String,String> params=Controller.getParams();
        params.put("friend_id",friendId);
        params.put("msg",applyContent);
        request("IM_FRIEND_APPLY",params,"",true);
    }

    @Override
    public void getIMFriendList() {
        // List calls, including the apply list, group join and black list, send only the base
        // parameters.
        HashMap<String,String> params=Controller.getParams();
        request("IM_FRIEND_LIST",params,"",true);
    }

    @Override
    public void getIMFriendApplyList() {
        HashMap<String,String> params=Controller.getParams();
        request("IM_FRIEND_APPLY_LIST",params,"",true);
    }

    @Override
    public void getIMFriendApplyPass(String friendId) {
        HashMap<String,String> params=Controller.getParams();
        params.put("friend_id",friendId);
        // Approval sends only "friend_id", the same key used by delete, blacklist and passApply.
        request("IM_FRIEND_APPLY_SUCC",params,"",true);
    }

    @Override
    public void getIMFriendDelete(String friendId) {
        HashMap<String,String> params=Controller.getParams();
        params.put("friend_id",friendId);
        request("IM_FRIEND_DELETE",params,"",true);
    }

    @Override
    public void getIMFriendSearch(String numberPhone) {
        HashMap<String,String> params=Controller.getParams();
        // Search uses the phone-number key "number", matching the account calls in CommonImpl.
        params.put("number",numberPhone);
        request("IM_FRIEND_SEARCH",params,"",true);
    }

    @Override
    public void getIMFriendDetail(String friendId,String type) {
        HashMap<String,String> params=Controller.getParams();
        params.put("friend_id",friendId);
        // The type argument is sent under the "page" key.
        params.put("page",type);
        request("IM_FRIEND_DETAIL_BY_ID",params,"",true);
    }

    @Override
    public void getGroupJoin() {
        HashMap<String,String> params=Controller.getParams();
        request("IM_FRIEND_GROUP_JOIN",params,"",true);
    }

    @Override
    public void getGroupDetail(String group_id) {
        HashMap<String,String> params=Controller.getParams();
        // Group detail, kick, quit, notice and nickname use the capitalised "groupID" key.
        params.put("groupID",group_id);
        request("IM_FRIEND_GROUP_DETAIL",params,"",true);
    }

    @Override
    public void getGroupInvitide(String gid,String friendId) {
        HashMap<String,String> params=Controller.getParams();
        // The gid argument goes under "memberID" and friendId under "groupID"; callers must pass
        // the arguments in that order.
        params.put("memberID",gid);
        params.put("groupID",friendId);
        request("IM_FRIEND_GROUP_INIVITE",params,"",true);
    }

    @Override
    public void getPersonalModifyChange(String friendId, String remarkName, String remarkCompany, String remarkPhone) {
        HashMap<String,String> params=Controller.getParams();
        params.put("friend_id",friendId);
        params.put("remarks_name",remarkName);
        params.put("remarks_company",remarkCompany);
        params.put("remarks_telephone",remarkPhone);
        request("IM_FRIEND_REMARK",params,"",true);
    }

    @Override
    public void setUserBlack(String userId) {
        HashMap<String,String> params=Controller.getParams();
        params.put("friend_id",userId);
        request("IM_SET_BLACK",params,"",true);
    }

    @Override
    public void removeUserBlack(String userId) {
        HashMap<String,String> params=Controller.getParams();
        params.put("friend_id",userId);
        request("IM_REMOVE_BLACK",params,"",true);
    }

    @Override
    public void getBlackList() {
        HashMap<String,String> params=Controller.getParams();
        request("IM_BLACK_LIST",params,"",true);
    }

    @Override
    public void isBalckOr(String friendId) {
        HashMap<String,String> params=Controller.getParams();
        params.put("friend_id",friendId);
        request("IS_BLACK",params,"",true);
    }

    @Override
    public void openAddMore(String groupId) {
        HashMap<String,String> params=Controller.getParams();
        // Uses lowercase "groupid", as do groupTransfer and the two modify-group calls.
        params.put("groupid",groupId);
        request("OPEN_ADD_MORE",params,"",true);
    }

    @Override
    public void groupTransfer(String groupId, String trasToId) {
        HashMap<String,String> params=Controller.getParams();
        params.put("groupid",groupId);
        params.put("friend_id",trasToId);
        request("GROUP_TRANSFER",params,"",true);
    }

    @Override
    public void passApply(String strMesg) {
        HashMap<String,String> params=Controller.getParams();
        // The strMesg argument is sent as "friend_id".
        params.put("friend_id",strMesg);
        request("PASS_APPLY",params,"",true);
    }

    @Override
    public void getCreateGroup(String strMesg,String groupName,String putPath) {
        HashMap<String,String> params=Controller.getParams();
        // The member ids are sent as one string under "memberID"; this method does not split or
        // join them.
        params.put("memberID",strMesg);
        params.put("groupName",groupName);
        HashMap<String,File> fileMap=new HashMap<>();
        // The avatar path is wrapped in a File without checking that it exists. A null path throws
        // NullPointerException in the File constructor.
        File file=new File(putPath);
        fileMap.put("headimg",file);
        requestMultipart("IM_CREATE_GROUP",params,fileMap,"",true);
    }

    @Override
    public void getModifyGroupDetail(String getGroupId, String groupInfoType, String groupInfoContent, String groupPicPath) {
        HashMap<String,String> params=Controller.getParams();
        params.put("groupid",getGroupId);
        params.put("type",groupInfoType);
        params.put("text",groupInfoContent);
        HashMap<String,File> fileMap=new HashMap<>();
        File file=new File(groupPicPath);
        fileMap.put("headimg",file);
        // Group edits that include an avatar go through requestMultipart, with the image under
        // "headimg".
        requestMultipart("IM_MODIFY_GROUP_DETAIL",params,fileMap,"",true);
    }

    @Override
    public void getModifyGroupDetailName(String groupId, String groupInfoCompany, String groupInfoContent, String groupPicPath) {
        // Takes the same arguments as getModifyGroupDetail but uses its own action key and a plain
        // request call.
        HashMap<String,String> params=Controller.getParams();
        params.put("groupid",groupId);
        params.put("type",groupInfoCompany);
        params.put("text",groupInfoContent);
        HashMap<String,File> fileMap=new HashMap<>();
        File file=new File(groupPicPath);
        fileMap.put("headimg",file);
        request("IM_MODIFY_GROUP_DETAIL_NAME",params,"",true);
    }

    @Override
    public void getGroupKick(String userId, String groupId) {
        HashMap<String,String> params=Controller.getParams();
        params.put("memberID",userId);
        params.put("groupID",groupId);
        request("IM_FRIEND_GROUP_KICK",params,"",true);
    }

    @Override
    public void getGroupQuit(String groupId) {
        HashMap<String,String> params=Controller.getParams();
        params.put("groupID",groupId);
        request("IM_FRIEND_GROUP_QUIT",params,"",true);
    }

    @Override
    public void setGroupNotify(String groupId, String notifyContent) {
        HashMap<String,String> params=Controller.getParams();
        params.put("groupID",groupId);
        // The notice text is sent under "bulletin".
        params.put("bulletin",notifyContent);
        request("IM_GROUP_NOTIFY",params,"",true);
    }

    @Override
    public void getGroupDetailByCode(String groupId) {
        HashMap<String,String> params=Controller.getParams();
        params.put("groupID",groupId);
        request("IM_GROUP_DETAIL_BY_ID",params,"",true);
    }

    @Override
    public void scanAddGroup(String groupId) {
        HashMap<String,String> params=Controller.getParams();
        params.put("groupID",groupId);
        request("IM_GROUP_ADD_BY_ID",params,"",true);
    }

    @Override
    public void setGroupNickName(String getGroupId, String getGroupNickName) {
        HashMap<String,String> params=Controller.getParams();
        params.put("groupID",getGroupId);
        params.put("nickname",getGroupNickName);
        request("IM_GROUP_SET_NICK_NAME",params,"",true);
    }

}
