package com.talrevex.xuanhelp.view.business;

/**
 * Every call is keyed by wishId. Amounts and agree-or-not states travel as strings, and this
 * interface does no parsing or checking of them.
 */
public interface IWish {
    //1.create wish
    void createWish(String wishTitle, String wishDes, String startTime);
    //2.invited lover friends
    void inviteLover(String wishId);
    //3.delduplet
    void wishDelete(String wishId);
    //4.invited friend detail
    void inviteDetail(String wishId);

    //5.get the money
    void wishDeposit(String wishId);
    //6.Take out money form the wish
    void wishTakeMoney(String wishId,String money);

    //7.Agree with the certifiy
    void wishDrawMoneyAgreeOrNot(String wishId,String state);

    //8.get the my wishPool list
    void wishMoney();
    void wishLoverAccept(String wishId,String loverId);
    void wishLoverRelationAgreeOrNot(String wishId,String state);
    void wishLoverBreakSent(String wishId,String breakReason);
    void wishLoverBrokenDetail(String wishId);
    void wishLoverTakeOutMoneyDetail(String wishId);
}
