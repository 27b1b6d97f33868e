package androidx.work.impl.model

/** Insert `tags` into database. */
internal fun WorkTagDao.insertTags(id: String, tags: MutableSet<String>) {
    for (tag in tags) {
        insert(WorkTag(tag, id))
    }
}
