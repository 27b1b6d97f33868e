package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui2.IntentViewModel;

public final class LoadingViewModel extends IntentViewModel {
    public final MutableLiveData loadingState = new MutableLiveData();

    /** Shows the loading view (the message is the screen's own text). */
    public final void showLoading(String message, Object extra) {
        loadingState.postValue(true);
    }

    public final void hideLoading() {
        loadingState.postValue(false);
    }
}
