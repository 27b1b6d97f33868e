package app.listener;

public interface PositionCallback {

    /**
     * @param position selected position
     */
    void onPositionSelected(int position);
}
