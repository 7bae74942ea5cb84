package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/** Result of getmessageinfo. */
data class MessageSingle(
    @SerializedName("message")
    val message: MessageModel? = null
)
