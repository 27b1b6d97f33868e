/*
 * Routes several unrelated callbacks to one held object, casting it to a different type in each.
 * The OkHttp factory hands back the target as the event listener for every call, and the insets
 * listener pads the view by cutout, system bar and keyboard insets. A successful task starts
 * FetchRemoteStringTask on the IO dispatcher in the target's SyncGate scope, and a consent update
 * failure logs an error event and sends the StartViewModel exit event. Each callback only works
 * when the target has the matching type; otherwise the cast throws ClassCastException.
 */
package app.viewmodel

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.AnalyticsLogger as Tracking
import app.ui2.BindingActivity
import app.bloodpressure.notification.FetchRemoteStringTask
import app.bloodpressure.notification.SyncGate
import picker.util.PickerMarker
import app.strings.StringDecoder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.EventListener

class ConsentCallback(
  private val target: Any

) : ConsentInformation.OnConsentInfoUpdateFailureListener,
    OnApplyWindowInsetsListener,
    EventListener.Factory,
    OnCompleteListener<Any>,
    PickerMarker    {

    override fun create(
    call: Call
    ): EventListener {
      return target as EventListener
    }


    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val invoke = insets
            .getInsets(
                WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.statusBars() or
                        WindowInsetsCompat.Type.navigationBars() or
                        WindowInsetsCompat.Type.ime()

            )

        // Information activities keep their content under the status bar: top padding is 0 there,
        // while left, right and bottom still take the combined insets.
        val topInsets = if ((this.target as BindingActivity<*, *>)
            .isInformationActivity()) 0 else invoke.top

        view.setPadding(invoke.left, topInsets, invoke.right, invoke.bottom)

        // The insets are returned without being consumed, so child views still receive them.
        return insets
    }

    override fun onComplete(it: Task<Any>) {
      // A failed task starts nothing.
      if (
        it.isSuccessful
      ) {
        (target as SyncGate)
          .scope
          .launch(
            Dispatchers.IO
          ) {
            FetchRemoteStringTask(
              target
            ).run()
          }
      }
    }

    override fun onConsentInfoUpdateFailure(
      formError: FormError
    ) {

      val viewModel = (
        target
            as StartViewModel
        )

      viewModel.screenName
      StringDecoder.decode("")
      formError.errorCode
      StringDecoder.decode("")
      formError.message

      val eventName = StringDecoder.decode("")

      val hashMap = LinkedHashMap<String, String?>()

      // The form error message goes under the reason parameter; the map accepts null values, so a
      // missing message is logged as null.
      hashMap[Tracking.reasonParam] =
          formError.message

      Tracking.logEvent(
        eventName,
        hashMap,
        EventCategory.P_HOME,
        EventAction.ERROR
      )

      viewModel
          .sendExitEvent()
    }
}
