package com.torvolia.core.common.offer;

/**
 * The layout settings of an offer as the ad server sends them: how it is displayed, its layout and
 * wrapper styles, badge, background, action and template mode.
 */
public class OfferData extends SourceOffer {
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
    protected int templateMode;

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

    /** How a template offer is rendered (1: without a cached template file). */
    public final int getTemplateMode() {
        return templateMode;
    }
}
