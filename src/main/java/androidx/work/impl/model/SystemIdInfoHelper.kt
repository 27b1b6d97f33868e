/*
 * Lets SystemIdInfoDao lookups and removals take a WorkGenerationalId by splitting it into
 * workSpecId and generation.
 */
package androidx.work.impl.model

internal fun SystemIdInfoDao.removeSystemIdInfo(id: WorkGenerationalId) =
    removeSystemIdInfo(id.workSpecId, id.generation)

internal fun SystemIdInfoDao.getSystemIdInfo(id: WorkGenerationalId) =
    getSystemIdInfo(id.workSpecId, id.generation)
