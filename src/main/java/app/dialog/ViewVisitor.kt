package app.dialog

/** Marks the object that reads view states and walks the children during a viewability tree walk. */
interface ViewVisitor
