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

class ExportSheetCreator(
    private val exporter: IdListBuilder,
) {

    /**
     * Clears or creates the export folder in app-internal storage, writes all
     * stored measurements to a spreadsheet file there and returns that file,
     * or null when the folder or the file can't be written.
     */
    suspend fun export(): File? {
        var wasInternal: Boolean
        try {
            val filesDir = File(AppContextHolder.context.filesDir.absolutePath, exporter.suffix)
            if (!filesDir.exists()) {
                wasInternal = filesDir.mkdir()
            } else {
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
                HealthDataStore.sharedContainer.getSessionContainer().getStatsHolder()
                    .getStatsDao()
            val statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
            val healthDb = statsDao.getDatabase()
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
                val name="$dataMode" + "_" + timeStamp + StringDecoder.decode("")
                val path =File(AppContextHolder.context.filesDir.absolutePath, exporter.suffix).absolutePath
                val file = File(path, name)
                val workbook = r.O_2.EE(file)
                val sheet = workbook.EE(dataMode)

                // Header cell format
                val font = sheet.format.CC_2(A0.EE_2(StringDecoder.decode("")))
                val fontLocked = font.CC
                if (fontLocked) {
                    throw h1.ppp_2("Attempt to modify a referenced format")
                }
                J.ww_2.UU(!fontLocked)
                font.LLL = 700
                val colour = f1.O_2.uu.eee
                val fontLockedAgain = font.CC
                if (fontLockedAgain) {
                    throw h1.ppp_2("Attempt to modify a referenced format")
                }
                J.ww_2.UU(!fontLockedAgain)
                font.O = colour
                val titileStyle = g1.yy_2(font)
                val alignment = f1.eee_2.LLL
                val styleLocked = titileStyle.K
                if (styleLocked) {
                    throw h1.ppp_2("Attempt to modify a referenced format")
                }
                J.ww_2.UU(!styleLocked)
                titileStyle.CC = alignment
                titileStyle.uu = titileStyle.uu or 0x10
                val border = f1.O_2.CC
                val borderStyle = f1.yy_2.LLL
                val styleLockedAgain = titileStyle.K
                if (styleLockedAgain) {
                    throw h1.ppp_2("Attempt to modify a referenced format")
                }
                J.ww_2.UU(!styleLockedAgain)
                titileStyle.Z = border
                titileStyle.qq = borderStyle
                titileStyle.uu = titileStyle.uu or 0x40
                titileStyle.yy(16384)

                sheet.eee(
                    sheet.format.LLL(
                        0,
                        AppContextHolder.getString(2131887089),
                        titileStyle
                    )
                )
                sheet.eee(
                    sheet.format.LLL(
                        1,
                        AppContextHolder.getString(2131887094),
                        titileStyle
                    )
                )
                sheet.eee(
                    sheet.format.LLL(
                        2,
                        AppContextHolder.getString(2131887093),
                        titileStyle
                    )
                )
                sheet.eee(
                    sheet.format.LLL(
                        3,
                        AppContextHolder.getString(2131887090),
                        titileStyle
                    )
                )
                sheet.eee(
                    sheet.format.LLL(
                        4,
                        AppContextHolder.getString(2131887092),
                        titileStyle
                    )
                )
                sheet.eee(
                    sheet.format.LLL(
                        5,
                        AppContextHolder.getString(2131887091),
                        titileStyle
                    )
                )

                sheet.eee(
                    sheet.format.LLL(
                        6,
                        AppContextHolder.getString(2131887095),
                        titileStyle
                    )
                )



                for ((i,entity) in entries.withIndex()) {
                    sheet.eee(sheet.format.LLL(0, i + 1, DateFormatter.formatDate(entity.date, StringDecoder.decode(""))))
                    sheet.eee(
                        sheet.format.LLL(
                            1,
                            i + 1,
                            DateFormatter.formatDate(entity.date, StringDecoder.decode(""))
                        )
                    )
                    sheet.eee(sheet.format.LLL(2, i + 1, "${entity.systolic}"))
                    sheet.eee(sheet.format.LLL(3, i + 1, "${entity.diastolic}"))
                    sheet.eee(sheet.format.LLL(4, i + 1, "${entity.pulse}"))
                    val labels = IdListBuilder.joinNames(entity)
                    sheet.eee(sheet.format.LLL(5, i + 1, labels))
                    val status= StatusPresenter.createStatusInfo(entity.category)
                    sheet.eee(sheet.format.LLL(6, i + 1, status.label))
                }
                workbook.LLL()
                workbook.eee()
                return file
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
