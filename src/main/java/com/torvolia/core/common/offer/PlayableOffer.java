package com.torvolia.core.common.offer;

/**
 * The settings of a playable offer: its play mode (2 plays without the background layer).
 */
public class PlayableOffer extends OfferData {
    protected int playMode;

    public final int getPlayMode() {
        return playMode;
    }
}
