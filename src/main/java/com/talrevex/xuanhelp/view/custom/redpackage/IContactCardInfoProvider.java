package com.talrevex.xuanhelp.view.custom.redpackage;

/**
 * Supplies contact information to the chat extension modules; the app hands one to a module's
 * constructor, and it is kept in ContactCardContext.
 */
public interface IContactCardInfoProvider {
}
