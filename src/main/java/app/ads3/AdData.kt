package app.ads3

/**
 * What an ad lookup found: the candidates to compare, or a single backup ad.
 */
abstract class AdData
