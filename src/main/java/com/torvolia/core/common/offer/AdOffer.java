/*
 * Holds one ad offer's creative data (URLs, texts, counters and flags) as mutable fields with
 * plain getters and setters, plus a few checks derived from them. A subclass supplies its kind,
 * title and asset lists. This base class works out whether the offer is downloadable, and its
 * creative type, from offerType, installUrl, videoUrl and the attached source OfferData. It also
 * gathers image resource keys from the getters of a T offer data object. Set the relevant fields
 * and the source offer before calling isDownloadable, resolveCreativeType or collectAssetKeys,
 * because those methods read them only at call time. Instances are Serializable, but the icon
 * bitmap is transient and does not survive serialization.
 */
package com.torvolia.core.common.offer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.torvolia.core.common.resource.AssetKeyRegistry;
import com.torvolia.core.common.resource.RegionHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

/**
 * T is bound to OfferData and types the argument of collectAssetKeys, getCtaLabelFor and the two
 * abstract asset builders. Only KIND_ONE, KIND_TWO and KIND_FOUR are compared against getOfferKind
 * in this class, inside collectAssetKeys.
 */
public abstract class AdOffer<T extends OfferData> implements Serializable {
    public static final int KIND_ONE = 1;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_TWO = 2;
    public static final int MAX_ITEMS = 10;
    public static final int VARIANT_ONE = 1;
    public static final int VARIANT_TWO = 2;
    public static final int SOURCE_ONE = 1;
    public static final int SOURCE_TWO = 2;
    protected int rewardAmount;
    protected String description;
    protected String bannerUrl;
    protected String landingUrl;
    protected String coverUrl;
    protected String clickUrl;
    protected String thumbnailUrl;
    protected String trackingId;
    protected String creativeId;
    protected String appPkg;
    protected String posterUrl;
    protected String shareUrl;
    protected String deeplinkUrl;
    protected String previewUrl;
    protected String adTitle;
    protected int templateId;
    /**
     * One-way flag: markClicked sets it to true, and nothing in this class sets it back to false.
     */
    protected boolean clicked = false;
    protected String adChannelTitle;
    protected String ctaText;
    protected int displayMode;
    protected String appName;
    protected long timestamp;
    protected int fillCount;
    private String taggedUrl;
    protected int duration;
    protected String iconUrl;
    protected String subtitle;
    private String jsonTags;
    private String labelPrimary;
    /**
     * Transient, so Java serialization skips it and a deserialized offer has a null bitmap until
     * setIconBitmap is called again.
     */
    protected transient Bitmap iconBitmap;
    private String appStoreUrl;
    protected String installUrl;
    protected int closeDelay;
    private String adChannel;
    private String nameText;
    protected String gifUrl;
    protected int priority;
    private String adCover;
    /**
     * Starts as an empty string rather than null, so getStatusText returns "" until a setter
     * replaces it. configJson and wrapperUrl follow the same rule.
     */
    private String statusText = "";
    private String adSlot;
    protected String ctaLabel;
    protected String pkgCode;
    protected int cacheMillis;
    private String configJson = "";
    private int sequenceNo;
    private int pendingCount;
    protected String iconHash;
    private String labelSecondary;
    protected String userAgent;
    protected int sortOrder;
    protected int clickWeight;
    private String wrapperUrl = "";
    /**
     * Starts at -1 instead of the int default of 0; only setMaxImpressions changes it.
     */
    protected int maxImpressions = -1;
    protected String imageUrl;
    protected int offerType;
    private String tagValue;
    private String fileUrl;
    protected String videoUrl;
    protected String iconText;
    protected String recommendText;
    protected String clickTrackUrl;
    protected String adCouponUrl;
    private String couponText;
    protected int offerTypeSource;
    /**
     * One-way flag like clicked: markReported sets it, and this class never clears it.
     */
    private boolean reported;
    /**
     * Not transient, so it is serialized together with the offer. isDownloadable and
     * resolveCreativeType read its display type, source type and key.
     */
    protected OfferData sourceOffer;

    public final String getPosterUrl() {
        return this.posterUrl;
    }

    public final String getClickTrackUrl() {
        return this.clickTrackUrl;
    }

    public final String getAdTitle() {
        return this.adTitle;
    }

    public final String getIconText() {
        return this.iconText;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getFillCount() {
        return this.fillCount;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getCloseDelay() {
        return this.closeDelay;
    }

    public final String getLandingUrl() {
        return this.landingUrl;
    }

    public final String getShareUrl() {
        return this.shareUrl;
    }

    public final String getAdChannelTitle() {
        return this.adChannelTitle;
    }

    /**
     * All four of subtitle, clickUrl, landingUrl and description must be non-empty.
     * TextUtils.isEmpty treats null and "" the same way, so either value on any one field makes
     * this false.
     */
    public final boolean hasRequiredFields() {
        if (TextUtils.isEmpty(subtitle) || TextUtils.isEmpty(clickUrl) || TextUtils.isEmpty(landingUrl) || TextUtils.isEmpty(description)) {
            return false;
        }
        return true;
    }

    public final String getCreativeId() {
        return this.creativeId;
    }

    public final Bitmap getIconBitmap() {
        return this.iconBitmap;
    }

    public final int getTemplateId() {
        return this.templateId;
    }

    public final int getClickWeight() {
        return this.clickWeight;
    }

    public final boolean hasInstallUrl() {
        return !TextUtils.isEmpty(this.installUrl);
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }

    public final int getDisplayMode() {
        return this.displayMode;
    }

    /**
     * Not final, unlike most methods here, so a subclass can override the default of false.
     */
    public boolean isDeferred() {
        return false;
    }

    public final String getDeeplinkUrl() {
        return this.deeplinkUrl;
    }

    public final int getCacheMillis() {
        return this.cacheMillis;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isReported() {
        return this.reported;
    }

    public final int getDuration() {
        return this.duration;
    }

    /**
     * Precondition: when offerType is 2, sourceOffer must already be set, because it is
     * dereferenced here without a null check. Any offerType other than 1 or 2 returns false
     * without looking at the URLs.
     */
    final public boolean isDownloadable() {
        if (this.offerType == 1) {
            return true;
        }
        if (this.offerType == 2) {
            // The int display type is turned into a string and switched on, so only the values 0
            // to 4 reach a URL check, and any other value falls to default and returns false.
            switch (String.valueOf(this.sourceOffer.getDisplayType())) {
                case "0":
                case "2":
                case "4":
                    // For display types 0, 2 and 4 the offer is downloadable only when installUrl
                    // is empty and videoUrl is set. For example, display type 2 with videoUrl "v"
                    // and no installUrl returns true, but adding any installUrl makes it false.
                    if (!TextUtils.isEmpty(this.installUrl) || TextUtils.isEmpty(this.videoUrl)) {
                        return false;
                    } else {
                        return true;
                    }
                case "1":
                case "3":
                    // For display types 1 and 3 only videoUrl matters, and installUrl is ignored.
                    return !TextUtils.isEmpty(this.videoUrl);
                default:
                    return false;
            }
        } else {
            return false;
        }

    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final boolean isClicked() {
        return this.clicked;
    }

    public final boolean isFullscreen() {
        // Full screen is decided only by displayMode being 4; displayMode is set through
        // setDisplayMode.
        return this.displayMode == 4;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void markClicked() {
        this.clicked = true;
    }

    public final String getLabelPrimary() {
        return this.labelPrimary;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public final int getSequenceNo() {
        return this.sequenceNo;
    }

    public final int getOfferType() {
        return this.offerType;
    }

    public final void markReported() {
        this.reported = true;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getMaxImpressions() {
        return this.maxImpressions;
    }

    /**
     * The bitmap has to be set again after deserialization, since the field is transient.
     */
    public final void setIconBitmap(Bitmap btp) {
        this.iconBitmap = btp;
    }

    public final void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public final String getAppPkg() {
        return this.appPkg;
    }

    public final String getConfigJson() {
        return this.configJson;
    }

    /**
     * Returns "" rather than null when no source offer is attached, so callers can pass the result
     * to string methods without a null check.
     */
    public final String getSourceOfferKey() {
        if (this.sourceOffer != null) {
            return this.sourceOffer.getKey();
        }
        return "";
    }

    /**
     * Returns 3 when a source offer is attached, its source type is 1, its key is non-empty, and
     * either its display type isn't 1 or installUrl is set. Otherwise it falls back to
     * isDownloadable: 2 if downloadable, else 1. For example, source type 1 with key "k", display
     * type 1 and no installUrl fails the last test, so an offer with offerType 1 yields 2.
     */
    public final int resolveCreativeType() {
        if (this.sourceOffer != null
                && this.sourceOffer.getSourceType() == 1
                && !TextUtils.isEmpty(this.sourceOffer.getKey())
                && (this.sourceOffer.getDisplayType() != 1 || !TextUtils.isEmpty(this.installUrl))) {
            return 3;
        } else {
            // When sourceOffer is null the first branch is skipped, and isDownloadable must then
            // not reach its offerType 2 path, which dereferences sourceOffer.
            return this.isDownloadable() ? 2 : 1;
        }
    }

    public final String getWrapperUrl() {
        return this.wrapperUrl;
    }

    public final OfferData getSourceOffer() {
        return this.sourceOffer;
    }

    public final String getLabelSecondary() {
        return this.labelSecondary;
    }

    public final String getJsonTags() {
        return this.jsonTags;
    }

    public final String getAdChannel() {
        return this.adChannel;
    }

    // Parses the stored tags as a JSON array; null when absent or malformed.
    public final JSONArray getJsonTagArray() {
        if (!TextUtils.isEmpty(this.jsonTags)) {
            try {
                return new JSONArray(this.jsonTags);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getAdCover() {
        return this.adCover;
    }

    public final String getTrackingId() {
        return this.trackingId;
    }

    public final String getAdSlot() {
        return this.adSlot;
    }

    public final String getTagValue() {
        return this.tagValue;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getCouponText() {
        return this.couponText;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final String getCtaText() {
        return this.ctaText;
    }

    public final String getUserAgent() {
        return this.userAgent;
    }

    public final String getIconHash() {
        return this.iconHash;
    }

    public final String getPkgCode() {
        return this.pkgCode;
    }

    public final void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }

    public final String getCtaLabel() {
        return this.ctaLabel;
    }

    public final String getAdCouponUrl() {
        return this.adCouponUrl;
    }

    public final String getInstallUrl() {
        return this.installUrl;
    }

    public final String getRecommendText() {
        return this.recommendText;
    }

    public final void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public final int getRewardAmount() {
        return this.rewardAmount;
    }

    public final String getGifUrl() {
        return this.gifUrl;
    }

    public final String getPreviewUrl() {
        return this.previewUrl;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public final void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public final void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    /**
     * TextUtils.equals counts two nulls as equal, so the extra non-empty check stops a null or
     * empty argument from matching an unset installUrl.
     */
    public final boolean matchesInstallUrl(String some) {
        return TextUtils.equals(this.installUrl, some) && !TextUtils.isEmpty(some);
    }

    public final void setNameText(String nameText) {
        this.nameText = nameText;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public final void setAdSlot(String adSlot) {
        this.adSlot = adSlot;
    }

    public final void setCouponText(String text) {
        this.couponText = text;
    }

    public final void setWrapperUrl(String wrapperUrl) {
        this.wrapperUrl = wrapperUrl;
    }

    public final void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public final void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public final void setJsonTags(String jsonTags) {
        this.jsonTags = jsonTags;
    }

    public final void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setLabelPrimary(String labelPrimary) {
        this.labelPrimary = labelPrimary;
    }

    public final void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public final void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public final void setAdChannel(String adChannel) {
        this.adChannel = adChannel;
    }

    public final void setAdCover(String adCover) {
        this.adCover = adCover;
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public final void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public final void setIconHash(String iconHash) {
        this.iconHash = iconHash;
    }

    public final void setRecommendText(String recommendText) {
        this.recommendText = recommendText;
    }

    public final void setAdCouponUrl(String couponUrl) {
        this.adCouponUrl = couponUrl;
    }

    public final void setCtaLabel(String ctaLabel) {
        this.ctaLabel = ctaLabel;
    }

    public final void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public final void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public final void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public final void setClickWeight(int clickWeight) {
        this.clickWeight = clickWeight;
    }

    public final void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public final void setAdChannelTitle(String adChannelTitle) {
        this.adChannelTitle = adChannelTitle;
    }

    public final void setTaggedUrl(String url) {
        this.taggedUrl = url;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    public final void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public final void setClickTrackUrl(String clickTrackUrl) {
        this.clickTrackUrl = clickTrackUrl;
    }

    /**
     * Private, so subclasses can read offerTypeSource only through this class's own code.
     * getPendingCount and getBannerUrl below are private in the same way.
     */
    private int getOfferTypeSource() {
        return this.offerTypeSource;
    }

    private int getPendingCount() {
        return pendingCount;
    }

    private String getBannerUrl() {
        return this.bannerUrl;
    }

    public final void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public final void setCloseDelay(int closeDelay) {
        this.closeDelay = closeDelay;
    }

    public final void setCacheMillis(int cacheMillis) {
        this.cacheMillis = cacheMillis;
    }

    public final void setOfferTypeSource(int offerTypeSource) {
        this.offerTypeSource = offerTypeSource;
    }

    public final void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setMaxImpressions(int maxImpressions) {
        this.maxImpressions = maxImpressions;
    }

    public final void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public final void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public final void setSourceOffer(OfferData sourceOffer) {
        this.sourceOffer = sourceOffer;
    }

    /**
     * Not final, so a subclass may derive the label from offerData. The base version ignores the
     * argument and returns the stored ctaLabel, which may be null.
     */
    public String getCtaLabelFor(T offerData) {
        return ctaLabel;
    }

    // Collects the keys of the bundled image resources the offer's layout needs.
    public final List<String> collectAssetKeys(T offerParam) {
        // The keys go into a HashSet, so a key added under several matching conditions (such as
        // g2c_finger_icon) appears only once. Because the list is built from that set, its order
        // is unspecified.
        HashSet<String> result = new HashSet<>();
        // This style check sits outside the display-type blocks, so it applies whatever the
        // display type is.
        if (offerParam.getStyle() == 1) {
            AssetKeyRegistry.getInstance().add(result, "g2c_finger_icon");
        }
        // The three display-type blocks (1, 3 and 4) are separate ifs, but since getDisplayType
        // returns a single value, at most one of them runs on each call.
        if (offerParam.getDisplayType() == 1) {
            if (offerParam.getLayoutType() == 3) {
                AssetKeyRegistry.getInstance().add(result, "ec_rp_top");
            }
            if (offerParam.getLayoutType() == 2) {
                AssetKeyRegistry.getInstance().add(result, "g2c_finger_icon");
            }
            if (offerParam.getLayoutType() == 4) {
                AssetKeyRegistry.getInstance().add(result, "ec_sec_poster");
            }
            if (offerParam.getStyle() == 1) {
                AssetKeyRegistry.getInstance().add(result, "g2c_chop");
                AssetKeyRegistry.getInstance().add(result, "g2c_gift_icon");
                AssetKeyRegistry.getInstance().add(result, "g2c_ribbon_bg");
                AssetKeyRegistry.getInstance().add(result, "g2c_finger_icon_v2");
                AssetKeyRegistry.getInstance().add(result, "g2c_lucky_bag");
                AssetKeyRegistry.getInstance().add(result, "g2c_lucky_bag_v2");
            }
            // Reads this offer's own installUrl rather than a field of offerParam, so the same
            // offerParam can yield different keys for different offers.
            if (TextUtils.isEmpty(this.installUrl) && offerParam.getSlotType() == 2) {
                AssetKeyRegistry.getInstance().add(result, "g2c_finger_icon");
            }
            if (offerParam.getBadge() == 1) {
                AssetKeyRegistry.getInstance().add(result, "g2c_finger_icon");
            }
            if (offerParam.getActionType() == 3) {
                AssetKeyRegistry.getInstance().add(result, "g2c_finger_icon_v2");
            }
            if (offerParam.getActionType() == 2) {
                // Only one of the two task-complete keys is added, chosen by RegionHelper.isChina
                // at call time.
                if (RegionHelper.isChina()) {
                    AssetKeyRegistry.getInstance().add(result, "rv_task_complete_cn");
                } else {
                    AssetKeyRegistry.getInstance().add(result, "rv_task_complete");
                }
            }
        }
        if (offerParam.getDisplayType() == 3) {
            if (offerParam.getLayoutType() == 3) {
                AssetKeyRegistry.getInstance().add(result, "ec_rp_top");
            }
            if (offerParam.getLayoutType() == 2) {
                AssetKeyRegistry.getInstance().add(result, "g2c_finger_icon");
            }
            if (offerParam.getLayoutType() == 4) {
                AssetKeyRegistry.getInstance().add(result, "ec_sec_poster");
            }
            if (offerParam.getWrapperStyle() == 2) {
                AssetKeyRegistry.getInstance().add(result, "am_bubble");
            }
            if (offerParam.getBgStyle() == 1) {
                AssetKeyRegistry.getInstance().add(result, "letter_bg");
                AssetKeyRegistry.getInstance().add(result, "letter_icon");
            }
            if (offerParam.getBadge() == 1) {
                AssetKeyRegistry.getInstance().add(result, "g2c_finger_icon");
            }
        }

        if (offerParam.getDisplayType() == 4) {
            if (offerParam.getWrapperStyle() == 2) {
                AssetKeyRegistry.getInstance().add(result, "am_bubble");
            }
            if (offerParam.getWrapperStyle() == 3) {
                AssetKeyRegistry.getInstance().add(result, "am_wrapper_top");
                AssetKeyRegistry.getInstance().add(result, "am_wrapper_right");
                AssetKeyRegistry.getInstance().add(result, "am_wrapper_left");
            }
            // The top background key is added for any positive background duration; a zero or
            // negative duration adds nothing.
            if (offerParam.getBgDuration() > 0L) {
                AssetKeyRegistry.getInstance().add(result, "sp_ec_top_bg");
            }
            if (offerParam.getBadge() == 1) {
                AssetKeyRegistry.getInstance().add(result, "g2c_finger_icon");
            }
            // Starts false and is set by at most one of the two kind checks below, then gates the
            // sp_am_bg_and key together with a bgMode of 2.
            boolean using = false;
            // For KIND_ONE, the decision depends on the argument: it must be a PlayableOffer whose
            // play mode is anything but 2.
            if (getOfferKind() == KIND_ONE && offerParam instanceof PlayableOffer) {
                PlayableOffer playableInfo = (PlayableOffer) offerParam;
                if (2 != playableInfo.getPlayMode()) {
                    using = true;
                }
            }
            // For KIND_TWO or KIND_FOUR, the decision depends on this object instead: it must be a
            // VideoOffer whose renderMode isn't 1. If this is not a VideoOffer, the flag keeps its
            // earlier value.
            if ((getOfferKind() == KIND_TWO || getOfferKind() == KIND_FOUR) && this instanceof VideoOffer) {
                VideoOffer videoInfo = (VideoOffer) this;
                using = 1 != videoInfo.renderMode;
            }
            if (using && offerParam.getBgMode() == 2) {
                AssetKeyRegistry.getInstance().add(result, "sp_am_bg_and");
            }
        }
        return new ArrayList<>(result);
    }

    public final void setLabelSecondary(String labelSecondary) {
        this.labelSecondary = labelSecondary;
    }

    public final void setPkgCode(String pkgCode) {
        this.pkgCode = pkgCode;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Compared with the KIND_ constants in collectAssetKeys, so the value a subclass returns
     * decides which background rules apply for display type 4.
     */
    public abstract int getOfferKind();

    public abstract List<String> buildRequiredAssets(T offer);

    public abstract String getTitle();

    public abstract List<String> buildExtraAssets(T offer);

    public static final class ViewMode {
        public static final int kindFirst = 2;
        public static final int kindSecond = 3;
        public static final int kindThird = 1;
    }
}
