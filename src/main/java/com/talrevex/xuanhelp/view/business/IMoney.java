/*
 * Declares the red-packet calls: sending to one user or to a group, opening, viewing a packet's
 * details and listing use over a time range. All of them take String arguments and return nothing.
 */
package com.talrevex.xuanhelp.view.business;

public interface IMoney {
    void redpackageSentSingle(String holdId, String money, String desc);
    void redpackageSentGroup(String groupId, String money, String desc, String type, String count);
    void redpackageDetail(String packageId);
    void redpackageSingleOpen(String packageId);
    void redpackageGroupOpen(String groupId, String packageId);
    void redpackageUseListDetail(String type, String startTime, String endTime);
}
