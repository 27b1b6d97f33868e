package app.viewmodel

/** The handler the water-history list binding is given: the screen's [FlowViewModel]. */
interface DetailHandler
