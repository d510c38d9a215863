package unnamed

/** A chat answer: its text and the chat id that continues the conversation, when the server gave one. */
class ChatMessage(val text: String, val chatId: String?)
