/*
 * An empty presenter typed to the return navigation view. It adds nothing to PresenterManager.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.base.PresenterManager;

public class ReturnFinishPriImpl extends PresenterManager<IReturnNaviContact.IReturnNaviView> {
}
