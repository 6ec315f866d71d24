/*
 * Routes a jump request to a screen: given a type keyword and an id, it picks one detail Activity
 * and starts it from the supplied Context, passing the id under the extra key "classify_id". Each
 * branch builds its own Intent, so every target screen reads the id from that same key.
 */
package com.talrevex.xuanhelp.util;

import android.content.Context;
import android.content.Intent;

import com.talrevex.xuanhelp.view.ui.campaign.CampaignDetailActivity;
import com.talrevex.xuanhelp.view.ui.common.WebViewActivity;
import com.talrevex.xuanhelp.view.ui.community.TaskDetailActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingPrdDetailActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingStoreDetailActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteDetailActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteMoreSelectDetailActivity;

public class WWWebUtil {
  /**
   * Matching is exact and case-sensitive, and a type not listed starts nothing. A null type throws
   * NullPointerException because equals is called on it.
   */
  public static void doHandleJump(Context context, String type, String jumpId) {
    // Logs the id before dispatch, so it appears even when no branch matches.
    LogUtil.e("fdasfasfas",jumpId);
    if (type.equals("task")) {
      Intent detailIntent = new Intent(context, TaskDetailActivity.class);
      detailIntent.putExtra("classify_id", jumpId);
      context.startActivity(detailIntent);
    } else if (type.equals("activity")) {
      Intent detailIntent = new Intent(context, CampaignDetailActivity.class);
      detailIntent.putExtra("classify_id", jumpId);
      context.startActivity(detailIntent);
    } else if (type.equals("article")) {
      // "article" and "url" both open the web view with the id as the only extra, so that screen
      // cannot tell the two cases apart.
      Intent detailIntent = new Intent(context, WebViewActivity.class);
      detailIntent.putExtra("classify_id", jumpId);
      context.startActivity(detailIntent);
    } else if (type.equals("url")) {
      Intent detailIntent = new Intent(context, WebViewActivity.class);
      detailIntent.putExtra("classify_id", jumpId);
      context.startActivity(detailIntent);
    } else if (type.equals("vote1")) {
      Intent detailIntent = new Intent(context, VoteDetailActivity.class);
      detailIntent.putExtra("classify_id", jumpId);
      context.startActivity(detailIntent);
    } else if (type.equals("vote2")) {
      Intent detailIntent = new Intent(context, VoteMoreSelectDetailActivity.class);
      detailIntent.putExtra("classify_id", jumpId);
      context.startActivity(detailIntent);
    }
    else if (type.equals("prdDetail"))
    {
      // "prdDetail" and "goods" likewise open the same product screen with identical Intents.
      Intent detailIntent = new Intent(context, ShoppingPrdDetailActivity.class);
      detailIntent.putExtra("classify_id", jumpId);
      context.startActivity(detailIntent);

    }else if (type.equals("goods"))
    {
      Intent detailIntent = new Intent(context, ShoppingPrdDetailActivity.class);
      detailIntent.putExtra("classify_id", jumpId);
      context.startActivity(detailIntent);
    }
    else if (type.equals("shop"))
    {
      // "shop" opens the store screen. It is the last case, so any other type falls through with
      // no effect.
      Intent detailIntent = new Intent(context, ShoppingStoreDetailActivity.class);
      detailIntent.putExtra("classify_id", jumpId);
      context.startActivity(detailIntent);
    }
  }
}
