package config

/** One parsed block of the remote configuration; [value] is the block's parsed form. */
class ConfigHolder(@Volatile var value: Any?)
