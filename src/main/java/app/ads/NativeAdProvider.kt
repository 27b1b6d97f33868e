/*
 * Loads a TUSDK native ad and renders it into the app's own views as a rewarded placement. showOn
 * starts the request and passes its continuation to NativeAdLoadListener, which saves the loaded
 * NativeAd in nativeAd. canShow needs that field to be non-null, and then builds the ad view from
 * the holder's title, subtitle, button, icon and media slots. The TUNativePrepareInfo filled along
 * the way tells the SDK which view plays which role before prepare is called. Any exception while
 * rendering makes canShow return false.
 */
package app.ads

import android.app.Application
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.VideoView
import app.ad.model.AdUnitInfo
import app.ad.model.AdViewHolder
import app.ad.model.FlaggedValue
import app.binding.BiddingBridge
import app.bootstrap.IapSetup
import mirevel.RewardedPlacement
import ad.data.RuleSyncBinding
import com.torvolia.nativead.api.NativeAd
import com.torvolia.nativead.api.TUNative
import com.torvolia.nativead.api.TUNativeAdView
import com.torvolia.nativead.api.TUNativeImageView
import com.torvolia.nativead.api.TUNativePrepareInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class NativeAdProvider(
        adUnit: AdUnitInfo,
        request: listeners.ActionRequest?,
) : RewardedPlacement(adUnit, request) {

    val application: Application =
        IapSetup.getAppComponent().getApplication()
    var nativeAd: NativeAd? = null

    override fun canShow(holder: AdViewHolder): Boolean {
        // With no loaded ad, nothing is built and the caller gets false.
        val ad = nativeAd ?: return false
        try {
            val nativeAdView = TUNativeAdView(application)
            nativeAdView.removeAllViews()

            ad.setNativeEventListener(BiddingBridge(this, 15))
            val prepareInfo = TUNativePrepareInfo()
            val nativeAdBinder =
                RuleSyncBinding.inflate(LayoutInflater.from(IapSetup.getAppComponent().getApplication()))
            val adContainer = nativeAdBinder.helper as FrameLayout
            // The holder's container is placed inside the inflated layout's helper frame. If the
            // container already has a parent, addView throws, and the catch then returns false.
            adContainer.addView(holder.container)

            // Only the action button goes into this list, so it is the only view registered
            // through setClickViewList.
            val clickViews = ArrayList<View>()

            holder.title?.let { titleView ->
                titleView.text = ad.adMaterial.title
                prepareInfo.setTitleView(titleView)
            }

            holder.subtitle?.let { subtitleView ->
                subtitleView.text = ad.adMaterial.descriptionText
                prepareInfo.setDescView(subtitleView)
            }

            holder.actionButton?.let { actionButton ->
                clickViews.add(actionButton)
                val actionText = ad.adMaterial.callToActionText
                // If the call-to-action text is null or empty, the button is hidden. It still
                // stays in the click list and is still registered as the CTA view.
                if (actionText == null || actionText.length == 0) {
                    actionButton.visibility = View.GONE
                } else {
                    actionButton.visibility = View.VISIBLE
                    actionButton.text = ad.adMaterial.callToActionText
                }
                prepareInfo.setCtaView(actionButton)
            }

            holder.frame?.let { iconContainer ->
                val adIconView = ad.adMaterial.adIconView
                // If the SDK gives no icon view, an image view loaded from iconImageUrl fills the
                // icon container instead. Either way, the view that is added is the one registered
                // as the icon view.
                if (adIconView == null) {
                    val imageView = TUNativeImageView(application)
                    imageView.setImage(ad.adMaterial.iconImageUrl)
                    prepareInfo.setIconView(imageView)
                    iconContainer.addView(
                        imageView,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                } else {
                    prepareInfo.setIconView(ad.adMaterial.adIconView)
                    iconContainer.addView(
                        ad.adMaterial.adIconView,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }

            holder.footer?.let { footerContainer ->
                val layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                val mediaView = ad.adMaterial.getAdMediaView(footerContainer)
                // The media view may already belong to another parent, so it is detached first,
                // because adding a view that has a parent throws.
                if (mediaView != null) {
                    if (mediaView.parent != null && mediaView.parent is ViewGroup) {
                        (mediaView.parent as ViewGroup).removeView(mediaView)
                    }
                    mediaView.layoutParams = layoutParams
                    footerContainer.addView(mediaView, layoutParams)
                } else {
                    val videoUrl = ad.adMaterial.videoUrl
                    // Without a media view, the main image is shown when videoUrl is null or
                    // empty. Otherwise a VideoView plays the URL straight away, and this video
                    // view is never registered with prepareInfo.
                    if (videoUrl == null || videoUrl.length == 0) {
                        val mainImageView = TUNativeImageView(application)
                        mainImageView.setImage(ad.adMaterial.mainImageUrl)
                        mainImageView.layoutParams = layoutParams
                        footerContainer.addView(mainImageView, layoutParams)
                        prepareInfo.setMainImageView(mainImageView)
                    } else {
                        val videoView = VideoView(application)
                        videoView.setVideoURI(Uri.parse(ad.adMaterial.videoUrl))
                        videoView.start()
                        videoView.layoutParams = layoutParams
                        footerContainer.addView(videoView, layoutParams)
                    }
                }
            }

            val adChoiceUrl = ad.adMaterial.adChoiceIconUrl
            val adBadgeContainer = nativeAdBinder.handler as FrameLayout
            // An ad-choice icon URL takes priority. Failing that, the SDK's logo view, if present,
            // is added, and the whole badge container is registered as the logo view. If neither
            // exists, no logo view is set.
            if (adChoiceUrl != null && adChoiceUrl.length != 0) {
                val adQuestionImage =
                    TUNativeImageView(IapSetup.getAppComponent().getApplication())
                adQuestionImage.setImage(ad.adMaterial.adChoiceIconUrl)
                adQuestionImage.visibility = View.VISIBLE
                adBadgeContainer.addView(adQuestionImage)
                prepareInfo.setAdLogoView(adQuestionImage)
            } else {
                if (ad.adMaterial.adLogoView != null) {
                    adBadgeContainer.visibility = View.VISIBLE
                    adBadgeContainer.addView(ad.adMaterial.adLogoView)
                    prepareInfo.setAdLogoView(adBadgeContainer)
                }
            }

            prepareInfo.setClickViewList(clickViews)
            // The ad is rendered into the binder's target layout and prepared before the root is
            // cleared. So a failure in either step leaves the root's earlier content as it was.
            ad.renderAdContainer(nativeAdView, nativeAdBinder.target as RelativeLayout)
            ad.prepare(nativeAdView, prepareInfo)
            val rootContainer = holder.root
            rootContainer.removeAllViews()
            rootContainer.addView(nativeAdView)
            return true
        } catch (exception: Exception) {
            return false
        }
    }

    override fun showOn(continuation: CancellableContinuation<*>) {
        // destroy runs before every new request.
        destroy()
        val holder = Ref.ObjectRef<TUNative?>()
        val placement = request.buildGroupKey()
        @Suppress("UNCHECKED_CAST")
        val listener = NativeAdLoadListener(continuation as CancellableContinuation<Any?>, this, holder)
        val tuNative = TUNative(application, placement, listener)
        // The listener has to exist before TUNative is constructed, so the holder is filled
        // afterwards. The listener reads element only when loading finishes.
        holder.element = tuNative
        // 10dp margin on each side, rounded to pixels
        val density =
            application.resources.displayMetrics.density.times(10.0f).plus(0.5f)
        val widthPx = application.resources.displayMetrics.widthPixels
        val heightPx = application.resources.displayMetrics.heightPixels
        // For example, at density 2.75, 27.5 + 0.5 truncates to 28, so paddingPx is 56, and a
        // 1080×2340 screen asks for 1024×2284.
        val paddingPx = density.toInt() * 2
        val adSize = HashMap<String, Any>()
        adSize["key_width"] = widthPx - paddingPx
        adSize["key_height"] = heightPx - paddingPx
        tuNative.setLocalExtra(adSize)
        // The request is made last, so the size extras are already set. Its result comes back
        // through NativeAdLoadListener, which resumes the continuation.
        holder.element?.makeAdRequest()
    }
}
