// Stand-in for ConvenientBanner's CBViewHolderCreator: makes a new page Holder for each page;
// written from this app's callers.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder<?>> {

    H createHolder();
}
