package com.zoho.mestatusiq.repository

import com.google.gson.reflect.TypeToken
import unnamed.ChatItem

/**
 * Helper class for Gson to deserialize a JSON array of chat messages into a typed list.
 * Bypasses Java/Kotlin type erasure which discards generic types like <List<unnamed.ChatItem>> at runtime.
 */
class ChatHistoryType : TypeToken<List<ChatItem>>()
