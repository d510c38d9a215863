package unnamed

/** One capability the assistant offers as a suggestion: its intent name and the request it shows. */
class CommandEntry(@JvmField val id: String, @JvmField val label: String)

/** A suggestion matched to a capability: what the resolver named it, and the request shown. */
class CommandResult(@JvmField val id: String, @JvmField val label: String)
