package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui2.IntentViewModel;

public final class LoadingViewModel extends IntentViewModel {
    public final MutableLiveData loadingState = new MutableLiveData();
}
