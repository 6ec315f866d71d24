/*
 * Lazy per-instance holder for business-layer objects. Each getter creates its implementation on
 * the first call, passing that call's context and listener, and returns the same object on every
 * later call. Later arguments are ignored, so each object stays bound to the context and listener
 * it was created with. Each getter works on its own field, so the objects are created
 * independently.
 */
package com.talrevex.xuanhelp.controler;

import android.content.Context;

import com.talrevex.xuanhelp.view.business.IAccount;
import com.talrevex.xuanhelp.view.business.ICampaign;
import com.talrevex.xuanhelp.view.business.ICircle;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.business.IMoney;
import com.talrevex.xuanhelp.view.business.IOrder;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.business.ITask;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.business.IWish;
import com.talrevex.xuanhelp.view.business.implement.AccountImpl;
import com.talrevex.xuanhelp.view.business.implement.CampaignImpl;
import com.talrevex.xuanhelp.view.business.implement.CircleImpl;
import com.talrevex.xuanhelp.view.business.implement.CommonImpl;
import com.talrevex.xuanhelp.view.business.implement.IMRongCloudImpl;
import com.talrevex.xuanhelp.view.business.implement.MoneyImpl;
import com.talrevex.xuanhelp.view.business.implement.OrderImpl;
import com.talrevex.xuanhelp.view.business.implement.ShoppingImpl;
import com.talrevex.xuanhelp.view.business.implement.TaskImpl;
import com.talrevex.xuanhelp.view.business.implement.VoteImpl;
import com.talrevex.xuanhelp.view.business.implement.WishImpl;

import java.util.HashMap;

public class Controller {
    /**
     * Context passed to the constructor; the getters use their own context argument instead.
     */
    private Context mContext;
    private IIMRongCould iimRongCould;
    private ICommon iCommon;
    private ITask iTask;
    private ICircle iCircle;
    private IAccount iAccount;
    private IMoney iMoney;
    private ICampaign iCampaign;
    private IVote iVote;
    private IWish iWish;
    private IShop iShop;
    private IOrder iOrder;

    public Controller(Context context) {
        mContext = context;
    }


    /**
     * Returns a new empty map on each call, so callers can fill their own parameter set without
     * sharing state.
     */
    public static HashMap<String, String> getParams() {
        return new HashMap<>();
    }

    /**
     * With two listeners A then B, both calls return the object created with A, because the null
     * check skips construction the second time.
     */
    public IIMRongCould getIimRongCould(Context context, IActionListener action) {
        if (iimRongCould == null) {
            // The empty braces create an anonymous subclass of the implementation, not a direct
            // instance.
            iimRongCould = new IMRongCloudImpl(context, action) {
            };
        }
        return iimRongCould;
    }

    /**
     * Same caching pattern: only the first call's context and listener reach CommonImpl.
     */
    public ICommon getiCommen(Context context, IActionListener action) {
        if (iCommon == null) {
            iCommon = new CommonImpl(context, action) {
            };
        }
        return iCommon;
    }

    public ITask getiTask(Context context, IActionListener action) {
        if (iTask == null) {
            iTask = new TaskImpl(context, action) {
            };
        }
        return iTask;
    }

    /**
     * Cached like the others; a different listener passed later does not replace the stored one.
     */
    public ICircle getICircle(Context context, IActionListener action) {
        if (iCircle == null) {
            iCircle = new CircleImpl(context, action) {
            };
        }
        return iCircle;
    }

    public IAccount getIAccount(Context context, IActionListener action) {
        if (iAccount == null) {
            iAccount = new AccountImpl(context, action) {
            };
        }
        return iAccount;
    }

    /**
     * MoneyImpl is constructed at most once per Controller.
     */
    public IMoney getIMoney(Context context, IActionListener action) {
        if (iMoney == null) {
            iMoney = new MoneyImpl(context, action) {
            };
        }
        return iMoney;
    }

    public ICampaign getICampaign(Context context, IActionListener action) {
        if (iCampaign == null) {
            iCampaign = new CampaignImpl(context, action) {
            };
        }
        return iCampaign;
    }

    public IVote getIVote(Context context, IActionListener action) {
        if (iVote == null) {
            iVote = new VoteImpl(context, action) {
            };
        }
        return iVote;
    }

    public IWish getIWish(Context context, IActionListener action) {
        if (iWish == null) {
            iWish = new WishImpl(context, action) {
            };
        }
        return iWish;
    }

    /**
     * The field is typed as IShop and filled with a ShoppingImpl.
     */
    public IShop getiShop(Context context, IActionListener action) {
        if (iShop == null) {
            iShop = new ShoppingImpl(context, action) {
            };
        }
        return iShop;
    }
    /**
     * Last lazy getter; it follows the same create-once rule as the rest.
     */
    public IOrder getIOrder(Context context, IActionListener action) {
        if (iOrder == null) {
            iOrder = new OrderImpl(context, action) {
            };
        }
        return iOrder;

    }


}
