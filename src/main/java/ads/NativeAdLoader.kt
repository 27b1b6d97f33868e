/*
 * Loads a Google native ad for an ad unit and binds it into a caller-supplied view holder. showOn
 * starts an AdLoader whose listeners receive the load outcome and the ad. canShow inflates a
 * NativeAdView, registers the holder's views as its icon, headline, body, media and call-to-action
 * slots, and fills them from nativeAd. It then swaps the ad view into the holder's root, and it
 * returns false while nativeAd is null.
 */
package ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import mirevel.RewardedPlacement
import app.ad.model.AdUnitInfo
import app.ad.model.AdViewHolder
import app.bootstrap.AppInitializer
import app.bootstrap.IapSetup
import listeners.AdPlacementListener
import app.coroutine.SessionCoordinator
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CancellableContinuation

class NativeAdLoader(adUnit: AdUnitInfo, listener: AdPlacementListener?) : RewardedPlacement(adUnit, listener) {

    /**
     * Nothing in this class assigns it, so createContent returns null and canShow returns false
     * until it is set from outside.
     */
    @JvmField
    var nativeAd: NativeAd? = null

    override fun createContent(): Any? {
        return nativeAd
    }

    override fun canShow(holder: AdViewHolder): Boolean {
        val nativeAd = nativeAd ?: return false
        try {
            AppInitializer.helper.javaClass
            // The layout is inflated with the application context and no parent, and its root is
            // cast to NativeAdView below; a root of any other type throws, and the catch turns
            // that into false.
            val rootView = LayoutInflater.from(IapSetup.getAppComponent().getApplication()).inflate(2131558452, null as ViewGroup?, false)
            val contentFrame = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131362673)
            if (contentFrame != null) {
                val adView = rootView as NativeAdView
                contentFrame.addView(holder.container)
                val mediaContainer = holder.frame
                // The icon slot gets a new ImageView only when the holder has a frame; without one
                // no icon view is registered, and both icon branches further down then do nothing.
                if (mediaContainer != null) {
                    val mediaView = ImageView(IapSetup.getAppComponent().getApplication())
                    mediaContainer.addView(mediaView)
                    adView.setIconView(mediaView)
                }
                // A holder without a title leaves the headline view null, so the TextView cast
                // before the body is read throws, and canShow returns false.
                holder.title?.let{
                    adView.setHeadlineView(it)
                }
                holder.subtitle?.let{
                    adView.setBodyView(it)
                }
                holder.footer?.let{container->
                    val mediaView = MediaView(IapSetup.getAppComponent().getApplication())
                    container.addView(mediaView)
                    adView.setMediaView(mediaView)
                }
                holder.actionButton?.let{
                    adView.setCallToActionView(it)
                }
                val icon = nativeAd.getIcon()
                if (icon != null) {
                    val iconView: View? = adView.getIconView()
                    if (iconView is ImageView) {
                        ((adView.getIconView()) as ImageView).setImageDrawable(icon.getDrawable())
                    }
                } else {
                    // A missing icon hides the icon view with GONE, freeing its space, whereas a
                    // missing body or call-to-action uses INVISIBLE, which keeps the space.
                    adView.getIconView()?.setVisibility(8)
                }
                (adView.getHeadlineView() as TextView).setText(nativeAd.getHeadline())
                val body = nativeAd.getBody()
                if (body == null) {
                    adView.getBodyView()?.setVisibility(4)
                } else if (adView.getBodyView() is TextView) {
                    val view = (adView.getBodyView()) as TextView
                    view.setVisibility(0)
                    view.setText(body)
                }
                // Media is bound only when the ad has media content and the holder supplied a
                // footer to host a MediaView; FIT_XY stretches the image to fill that view.
                val mediaContent = nativeAd.getMediaContent()
                if (mediaContent != null) {
                    val mediaView = adView.getMediaView()
                    if (mediaView != null) {
                        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
                        mediaView.setMediaContent(mediaContent)
                    }
                }
                val callToAction = nativeAd.getCallToAction()
                if (callToAction == null) {
                    adView.getCallToActionView()?.setVisibility(4)
                } else if (adView.getCallToActionView() is TextView) {
                    val view = (adView.getCallToActionView()) as TextView
                    view.setVisibility(0)
                    view.setText(callToAction)
                }
                // The ad is attached only after every asset view is registered. The calls that
                // follow make media, advertiser, headline, icon and body non-clickable and leave
                // the call-to-action view as it was.
                adView.setNativeAd(nativeAd)
                adView.getMediaView()?.setClickable(false)
                adView.getAdvertiserView()?.setClickable(false)
                adView.getHeadlineView()?.setClickable(false)
                adView.getIconView()?.setClickable(false)
                adView.getBodyView()?.setClickable(false)
                // The root is cleared first, so after a successful call it holds exactly one
                // child, the new ad view.
                val frameLayout = holder.root
                frameLayout.removeAllViews()
                frameLayout.addView(adView as android.view.View)
                return true
            } else {
                // A missing content frame becomes an exception carrying the resource name, but the
                // catch below swallows it, so the result is still false.
                val resourceName = rootView.getResources().getResourceName(2131362673)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        } catch (exception: Exception) {
        }
        // Reached after any exception in the binding steps, such as a failed inflation, cast or
        // lookup.
        return false
    }

    override fun showOn(impl: CancellableContinuation<*>) {
        // destroy() runs on this placement before every new load request.
        destroy()
        SessionCoordinator.cacheHolder.javaClass
        val sessionComponent = IapSetup.getSessionComponent()
        sessionComponent.javaClass
        // When SessionCoordinator.isFeatureEnabled() is true, a fixed unit id string is used;
        // otherwise the id comes from request.buildGroupKey().
        val unitId = if (SessionCoordinator.isFeatureEnabled()) "ca-app-pub-3940256099942544/2247696110" else
            request.buildGroupKey()
        AppInitializer.helper.javaClass
        val appComponent = IapSetup.getAppComponent()
        // Load outcomes reach impl through BannerListener, and the loaded ad goes to
        // NativeAdLoadedListener.
        AdLoader.Builder(appComponent.getApplication(), unitId)
            .withAdListener(BannerListener(this, impl, 0)).forNativeAd(NativeAdLoadedListener(this)).build().loadAd(
                AdRequest.Builder().build()
            )
    }
}
