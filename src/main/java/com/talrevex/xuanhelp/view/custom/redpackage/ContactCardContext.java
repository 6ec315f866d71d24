package com.talrevex.xuanhelp.view.custom.redpackage;

/**
 * The one place where the chat extension modules keep the contact providers they are built with;
 * the module built last sets them.
 */
public class ContactCardContext {

    private static final ContactCardContext INSTANCE = new ContactCardContext();

    private IContactCardSelectListProvider contactCardSelectListProvider;
    private IContactCardInfoProvider contactCardInfoProvider;

    private ContactCardContext() {
    }

    public static ContactCardContext getInstance() {
        return INSTANCE;
    }

    public void setContactCardSelectListProvider(IContactCardSelectListProvider provider) {
        contactCardSelectListProvider = provider;
    }

    public void setContactCardInfoProvider(IContactCardInfoProvider provider) {
        contactCardInfoProvider = provider;
    }
}
