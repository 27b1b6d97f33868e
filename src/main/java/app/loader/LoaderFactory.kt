package app.loader

/** The set of loader factories a new loader may build on. */
interface LoaderFactory
