/*
 * Exports measurement rows to a spreadsheet file in a folder under app-internal storage, named by
 * the exporter's suffix. The folder is created or emptied first, and only if that succeeds are the
 * rows read with a raw Room query. The rows are then written with jxl, one per row below a styled
 * title row. The file name joins the exporter's prefix with the current time. A failure while
 * preparing the folder or writing the file is printed and ends in a null result.
 */
package app.chart

import app.strings.StringDecoder
import androidx.room.RoomSQLiteQuery
import db.room.DBUtil
import app.binding2.AppContextHolder
import app.binding2.DateFormatter
import app.binding2.StatusPresenter
import app.db.migrations.HealthDataStore
import app.entity.MeasurementEntity
import java.io.File
import jxl.Workbook
import jxl.format.Alignment
import jxl.format.Colour
import jxl.format.Pattern
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableFont

class ExportSheetCreator(
    private val exporter: IdListBuilder,
) {

    /**
     * Clears or creates the export folder in app-internal storage, writes all
     * stored measurements to a spreadsheet file there and returns that file,
     * or null when the folder or the file can't be written.
     */
    suspend fun export(): File? {
        // wasInternal records whether the folder is ready. It is mkdir's result for a new folder
        // and true for an existing one.
        var wasInternal: Boolean
        try {
            val filesDir = File(AppContextHolder.context.filesDir.absolutePath, exporter.suffix)
            if (!filesDir.exists()) {
                wasInternal = filesDir.mkdir()
            } else {
                // list() can return null, for example on an I/O error, and then the loop is
                // skipped. Only direct children are deleted, and a failed delete, such as on a
                // non-empty subfolder, is ignored.
                val chilFiles = filesDir.list()
                if (chilFiles != null) {
                    for (child in chilFiles) {
                        val file = File(filesDir, child)
                        file.delete()
                    }
                }
                wasInternal = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            wasInternal = false
        }

        if (wasInternal) {
            val statsDao =
                HealthDataStore.sharedContainer.statsHolder
                    .dao
            // The query takes no bind arguments. Columns are read by position 0 to 6, so the
            // selected column order must match the MeasurementEntity constructor order.
            val statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
            val healthDb = statsDao.db
            // Room's check throws if this runs inside a suspending transaction, because the query
            // below blocks the current thread.
            healthDb.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(healthDb, statement, false, null)
            val entries: List<MeasurementEntity> = try {
                val list = ArrayList<MeasurementEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(
                        MeasurementEntity(
                            cursor.getLong(0),
                            cursor.getLong(1),
                            cursor.getInt(2),
                            cursor.getInt(3),
                            cursor.getInt(4),
                            cursor.getInt(5),
                            cursor.getString(6)
                        )
                    )
                }
                list
            } finally {
                cursor.close()
                statement.release()
            }

            val dataMode = exporter.prefix
            try {
                val timeStamp =
                    DateFormatter.formatDate(System.currentTimeMillis(), StringDecoder.decode(""))
                // The name is the prefix, an underscore, the formatted current time, and a decoded
                // ending, in that order.
                val name="$dataMode" + "_" + timeStamp + StringDecoder.decode("")
                // Rebuilds the same folder path used above, so the file lands in the folder that
                // was just prepared.
                val path =File(AppContextHolder.context.filesDir.absolutePath, exporter.suffix).absolutePath
                val file = File(path, name)
                val workbook = Workbook.createWorkbook(file)
                val sheet = workbook.createSheet(dataMode, 0)

                // Header cell format
                val font = WritableFont(WritableFont.createFont(StringDecoder.decode("")))
                font.setBoldStyle(WritableFont.BOLD)
                font.setColour(Colour.BLACK)
                val titileStyle = WritableCellFormat(font)
                titileStyle.setAlignment(Alignment.CENTRE)
                titileStyle.setBackground(Colour.GREY_25_PERCENT, Pattern.SOLID)

                // Row 0 holds seven title cells in columns 0 to 6, all sharing the centred, bold,
                // grey-backed style.
                sheet.addCell(
                    Label(
                        0, 0,
                        AppContextHolder.getString(2131887089),
                        titileStyle
                    )
                )
                sheet.addCell(
                    Label(
                        1, 0,
                        AppContextHolder.getString(2131887094),
                        titileStyle
                    )
                )
                sheet.addCell(
                    Label(
                        2, 0,
                        AppContextHolder.getString(2131887093),
                        titileStyle
                    )
                )
                sheet.addCell(
                    Label(
                        3, 0,
                        AppContextHolder.getString(2131887090),
                        titileStyle
                    )
                )
                sheet.addCell(
                    Label(
                        4, 0,
                        AppContextHolder.getString(2131887092),
                        titileStyle
                    )
                )
                sheet.addCell(
                    Label(
                        5, 0,
                        AppContextHolder.getString(2131887091),
                        titileStyle
                    )
                )

                sheet.addCell(
                    Label(
                        6, 0,
                        AppContextHolder.getString(2131887095),
                        titileStyle
                    )
                )



                // Each entity goes to row i + 1, below the title row; for example, the first
                // entity fills row 1.
                for ((i,entity) in entries.withIndex()) {
                    // Columns 0 and 1 both come from entity.date, each formatted with its own
                    // decoded pattern.
                    sheet.addCell(Label(0, i + 1, DateFormatter.formatDate(entity.date, StringDecoder.decode(""))))
                    sheet.addCell(
                        Label(
                            1,
                            i + 1,
                            DateFormatter.formatDate(entity.date, StringDecoder.decode(""))
                        )
                    )
                    sheet.addCell(Label(2, i + 1, "${entity.systolic}"))
                    sheet.addCell(Label(3, i + 1, "${entity.diastolic}"))
                    sheet.addCell(Label(4, i + 1, "${entity.pulse}"))
                    // Column 5 gets the names joined by IdListBuilder, and column 6 gets the label
                    // of the status built from the entity's category.
                    val labels = IdListBuilder.joinNames(entity)
                    sheet.addCell(Label(5, i + 1, labels))
                    val status= StatusPresenter.createStatusInfo(entity.category)
                    sheet.addCell(Label(6, i + 1, status.label))
                }
                // The workbook is written and then closed, and the file is returned only after
                // both succeed.
                workbook.write()
                workbook.close()
                return file
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
