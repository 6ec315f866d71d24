/*
 * Declares the friend, blacklist and group calls a screen can ask for. Every method returns void
 * and takes only String arguments, so any result has to reach the caller some other way than a
 * return value.
 */
package com.talrevex.xuanhelp.view.business;

/**
 * Ids are passed as String throughout, so callers turn numeric ids into text before calling.
 * Because the argument types are all the same, two swapped arguments still compile.
 */
public interface IIMRongCould {
    void getIMFriendApply(String friendId,String applyContent);
    void getIMFriendList();
    void getIMFriendApplyList();
    void getIMFriendApplyPass(String friendId);
    void getIMFriendDelete(String friendId);
    void getIMFriendSearch(String numberPhone);
    void getIMFriendDetail(String friendId,String type);
    void getGroupJoin();
    void getGroupDetail(String group_id);
    void getGroupInvitide(String gid,String friendId);
    void getPersonalModifyChange(String friendId, String remarkName, String remarkCompany, String remarkPhone);
    void setUserBlack(String userId);
    void removeUserBlack(String userId);
    void getBlackList();
    void isBalckOr(String friendId);
    void openAddMore(String groupId);
    void groupTransfer(String groupId, String trasToId);
    void passApply(String strMesg);
    void getCreateGroup(String strMesg,String groupName,String putPath);
    /**
     * This method and getModifyGroupDetailName both take four Strings in a similar order, so at
     * call sites only the method name tells them apart.
     */
    void getModifyGroupDetail(String getGroupId, String groupInfoType, String groupInfoContent, String groupPicPath);
    void getModifyGroupDetailName(String groupId, String groupInfoCompany, String groupInfoContent, String groupPicPath);
    void getGroupKick(String userId, String groupId);
    void getGroupQuit(String groupId);
    void setGroupNotify(String groupId, String notifyContent);
    void getGroupDetailByCode(String groupId);
    void scanAddGroup(String groupId);
    void setGroupNickName(String getGroupId, String getGroupNickName);
}
