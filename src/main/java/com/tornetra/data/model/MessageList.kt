/*
 * Gson wrapper for the "messages" array; list is nullable, so callers must handle a missing array.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class MessageList(@SerializedName("messages") val list: List<MessageModel>?)
