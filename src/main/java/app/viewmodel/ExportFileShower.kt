/*
 * Generates the export sheet on the IO dispatcher while contentVisible shows progress, then shares
 * the file through a FileProvider content URI in an activity-starting intent. A null file hides
 * the progress and shows a failure toast; exceptions while sharing are only printed.
 */
package app.viewmodel

import android.content.Intent
import androidx.core.content.FileProvider
import app.binding2.AppContextHolder
import app.binding2.showToast
import app.chart.ExportSheetCreator
import app.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.ExportFileShower() {
        // Set before the IO switch so progress shows for the whole export; both branches below
        // reset it.
        contentVisible.value = true
        val csvFile = withContext(Dispatchers.IO) {
            ExportSheetCreator(idListBuilder).export()
        }
        if (csvFile != null) {
            contentVisible.value = false
            try {
                // FileProvider throws IllegalArgumentException when the file lies outside its
                // configured paths, and the catch below absorbs it.
                val uri = FileProvider.getUriForFile(
                    AppContextHolder.getContext(),
                    StringDecoder.decode(""),
                    csvFile
                )
                val shareIntent = Intent(StringDecoder.decode("")).apply {
                    // Starting an activity from a non-activity context requires
                    // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra(StringDecoder.decode(""), uri)
                    type = StringDecoder.decode("")
                }

                AppContextHolder.getContext()
                    .startActivity(shareIntent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } else {
            contentVisible.value = false
            showToast(R.string.message_csv_export_failed)
        }

    }
