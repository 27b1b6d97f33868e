package com.torvolia.core.common.offer;

import java.io.Serializable;

/**
 * The layout settings of an offer as the ad server sends them: how it is displayed, its layout and
 * wrapper styles, badge, background and action, and the key and source of the offer itself.
 */
public class OfferData implements Serializable {
    protected String key;
    protected int sourceType;
    protected int displayType;
    protected int layoutType;
    protected int style;
    protected int slotType;
    protected int badge;
    protected int actionType;
    protected int wrapperStyle;
    protected int bgStyle;
    protected int bgMode;
    protected long bgDuration;

    public final String getKey() {
        return key;
    }

    public final int getSourceType() {
        return sourceType;
    }

    public final int getDisplayType() {
        return displayType;
    }

    public final int getLayoutType() {
        return layoutType;
    }

    public final int getStyle() {
        return style;
    }

    public final int getSlotType() {
        return slotType;
    }

    public final int getBadge() {
        return badge;
    }

    public final int getActionType() {
        return actionType;
    }

    public final int getWrapperStyle() {
        return wrapperStyle;
    }

    public final int getBgStyle() {
        return bgStyle;
    }

    public final int getBgMode() {
        return bgMode;
    }

    public final long getBgDuration() {
        return bgDuration;
    }
}
