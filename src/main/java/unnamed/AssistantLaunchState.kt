package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Set by MainActivity when an OPEN_VOICE_ASSISTANT launch asks for the voice assistant. */
class AssistantLaunchState {
    val state = MutableStateFlow(false)
}
