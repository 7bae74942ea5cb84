package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/** Result of getmessagereceivers: the groups of users a message can be sent to. */
data class ReceiverResultModel(
    @SerializedName("receivers")
    val receivers: List<UserGroupModel> = emptyList()
)
