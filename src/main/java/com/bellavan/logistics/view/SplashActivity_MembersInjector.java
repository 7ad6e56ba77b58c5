/*
 * Implements Dagger's MembersInjector for SplashActivity. It holds a Provider, and each
 * injectMembers call assigns a freshly provided UpdatePresenterImpl to the activity's presenter
 * field. The static injectPresenter performs the same assignment without the null check.
 */
package com.bellavan.logistics.view;

import com.bellavan.logistics.presenter.update.UpdatePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<UpdatePresenterImpl> presenterProvider;

    public SplashActivity_MembersInjector(Provider<UpdatePresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // A null target fails fast with a clear message instead of inside the field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on each injection, so whether instances are shared depends on the
        // provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<SplashActivity> create(
            Provider<UpdatePresenterImpl> presenterProvider) {

        return new SplashActivity_MembersInjector(presenterProvider);
    }

    /**
     * Injects the {@link UpdatePresenterImpl} from the given provider into the provided
     * {@link SplashActivity} instance.
     */
    public static void injectPresenter(
            SplashActivity instance, Provider<UpdatePresenterImpl> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
