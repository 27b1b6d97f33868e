package wheel;

/** Told the index of the item a wheel settles on. */
public interface OnWheelChangedListener {
    void onItemChanged(int index);
}
