/*
 * Receives each native ad unit emitted by InfoDetailActivity's view model and attaches it to that
 * activity's ad container. It does so only after onLoadingFinished has set canShowNativeAd.
 */
package com.ixvelio.bloodpressure.health.view.activity;

import adunits.NativeUnit;

import runtime.Unit;

import databinding.ActivityInfoDetailBinding;

import viewmodels.InfoDetailViewModel;

import lambdas.Lambda;

import functions.Function1;

public final class LoadingLayoutObserver extends Lambda implements Function1 {
    public final InfoDetailViewModel viewModel;
    public final InfoDetailActivity activity;

    @Override
    public final Object invoke(Object o) {
        NativeUnit nativeUnit = (NativeUnit) o;
        // A unit emitted while the flag is false is dropped, and this observer does not retry it
        // later.
        if (viewModel.canShowNativeAd) {
            ActivityInfoDetailBinding binding = activity.binding;
            if (binding != null) {
                nativeUnit.attachTo(binding.layoutContainerAd);
            }
        }
        return Unit.INSTANCE;
    }

    public LoadingLayoutObserver(InfoDetailViewModel viewModel, InfoDetailActivity activity) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
